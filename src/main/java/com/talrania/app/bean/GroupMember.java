package com.talrania.app.bean;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

/**
 * A member of a chat group as the group screens list it (the IM module's member, sorted by the
 * pinyin of the nick).
 */
public class GroupMember extends com.talrania.app.msg.bean.GroupMember {

    public GroupMember() {
    }

    public GroupMember(String position, String account, TeamMemberType type, String teamNick) {
        super(position, account, type, teamNick, null);
    }
}
