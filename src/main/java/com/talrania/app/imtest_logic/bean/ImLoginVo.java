/*
 * Carries the lists a login response fills in: account details, group details, and for each group
 * its member list. The lists are stored and returned by reference, and any of them stays null when
 * not set.
 */
package com.talrania.app.imtest_logic.bean;

import java.util.List;

public class ImLoginVo {

    private List<UserInfo> accountDetailList;

    private List<GroupInfo> groupDetailList;

    private List<OneGroupAccount> oneGroupAccountList;

    public List<GroupInfo> getGroupDetailList() {
        return groupDetailList;
    }

    public void setGroupDetailList(List<GroupInfo> groupDetailList) {
        this.groupDetailList = groupDetailList;
    }

    public List<OneGroupAccount> getOneGroupAccountList() {
        return oneGroupAccountList;
    }

    public void setOneGroupAccountList(List<OneGroupAccount> oneGroupAccountList) {
        this.oneGroupAccountList = oneGroupAccountList;
    }

    public List<UserInfo> getAccountDetailList() {
        return accountDetailList;
    }


    public void setAccountDetailList(List<UserInfo> accountDetailList) {
        this.accountDetailList = accountDetailList;
    }

    /**
     * Pairs one group id, a boxed Long, with its members. MemberInfo keeps its own groupId as a
     * String, so linking members to this id needs a conversion.
     */
    public static class OneGroupAccount {

        private Long groupId;

        private List<MemberInfo> groupAccountDetailList;

        public Long getGroupId() {
            return groupId;
        }

        public void setGroupId(Long groupId) {
            this.groupId = groupId;
        }

        public List<MemberInfo> getGroupAccountDetailList() {
            return groupAccountDetailList;
        }

        public void setGroupAccountDetailList(List<MemberInfo> groupAccountDetailList) {
            this.groupAccountDetailList = groupAccountDetailList;
        }
    }

}
