// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

public class TeamMember {
    /**
     * Kept with no getter, unlike the SDK's TeamMember, which offers getTid.
     */
    private final String tid;
    private final String account;
    private TeamMemberType type;
    private String teamNick;

    public TeamMember(String tid, String account, TeamMemberType type) {
        this.tid = tid;
        this.account = account;
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public TeamMemberType getType() {
        return type;
    }

    public String getTeamNick() {
        return teamNick;
    }

    public void setTeamNick(String teamNick) {
        this.teamNick = teamNick;
    }
}
