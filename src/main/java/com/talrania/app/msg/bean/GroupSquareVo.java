package com.talrania.app.msg.bean;

import java.util.List;

/**
 * A page of the group square: the groups one may join, with the caller's join (audit) state.
 */
public class GroupSquareVo {

    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    /**
     * One group of the square. groupMark "1" shows the badge, "2" marks a group the caller is in; openStatus "1"
     * opens the group's session; auditStatus 1 = may apply, 2 = in review, other = joined.
     */
    public static class RecordsDTO {
        private String groupId;
        private String groupName;
        private String groupIntro;
        private String groupIcon;
        private String groupMark;
        private String openStatus;
        private int auditStatus;
        private String auditStatusDesc;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupIntro() {
            return groupIntro;
        }

        public String getGroupIcon() {
            return groupIcon;
        }

        public String getGroupMark() {
            return groupMark;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditStatusDesc() {
            return auditStatusDesc;
        }

        public void setAuditStatusDesc(String auditStatusDesc) {
            this.auditStatusDesc = auditStatusDesc;
        }
    }
}
