// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.extension;

public class GroupShareAttachment extends CustomAttachment {
    private String groupId;
    private String groupName;
    private String groupIcon;
    private String groupMark;
    private String invitationCode;

    public GroupShareAttachment() {
        super(GROUP_SHARE);
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getGroupMark() {
        return groupMark;
    }

    public void setGroupMark(String groupMark) {
        this.groupMark = groupMark;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
