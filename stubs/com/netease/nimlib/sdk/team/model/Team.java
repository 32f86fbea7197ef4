// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class Team {
    private final String id;
    private final TeamTypeEnum type;
    private final String creator;
    private String name, icon, introduce, announcement;
    private int memberCount;
    private TeamAllMuteModeEnum muteMode = TeamAllMuteModeEnum.Cancel;
    private final Map<String, TeamMessageNotifyTypeEnum> notifyTypes = new HashMap<>();

    public Team(String id, TeamTypeEnum type, String creator) {
        this.id = id;
        this.type = type;
        this.creator = creator;
    }

    public String getId() {
        return id;
    }

    public TeamTypeEnum getType() {
        return type;
    }

    public String getCreator() {
        return creator;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public TeamAllMuteModeEnum getMuteMode() {
        return muteMode;
    }

    public void setMuteMode(TeamAllMuteModeEnum muteMode) {
        this.muteMode = muteMode;
    }

    /** The logged-in account's notify setting for this team. */
    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        TeamMessageNotifyTypeEnum t = notifyTypes.get(NimCore.account);
        return t == null ? TeamMessageNotifyTypeEnum.All : t;
    }

    public void setMessageNotifyType(String account, TeamMessageNotifyTypeEnum type) {
        notifyTypes.put(account, type);
    }
}
