/*
 * Pairs one group's details with the accounts listed for it, reusing IMsg.GroupJoin as the element
 * type.
 */
package com.talrania.app.imtest_logic.bean;

import java.util.List;

public class JoinGroup {

    private GroupInfo groupDetail;

    private List<IMsg.GroupJoin> accountList;

    public GroupInfo getGroupDetail() {
        return groupDetail;
    }

    public void setGroupDetail(GroupInfo groupDetail) {
        this.groupDetail = groupDetail;
    }

    public List<IMsg.GroupJoin> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<IMsg.GroupJoin> accountList) {
        this.accountList = accountList;
    }
}
