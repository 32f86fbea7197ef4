/*
 * Holds one page of square groups as plain data. records is the only page content, and each
 * RecordsDTO is a flat set of strings plus one int status. The getters and setters store and
 * return values unchanged, with no checking or parsing.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * A page of the group square: groups open to join.
 */
public class GroupSquare {

    /**
     * Null until setRecords runs. The getter returns this very list, so a caller that edits it
     * edits the page.
     */
    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    /** A group on the square; auditStatus 1/2 is the state of the user's join request, openStatus whether anyone may join. */
    public static class RecordsDTO {

        private String groupId;
        private String groupName;
        private String groupIcon;
        private String groupIntro;
        /**
         * As a primitive int it reads 0 until set, and 0 is neither of the two states the class
         * comment names, so an unset status can be told apart.
         */
        private int auditStatus;
        private String auditStatusDesc;
        /**
         * Kept as a string, unlike auditStatus, so any check against it is a string comparison
         * rather than a number test.
         */
        private String openStatus;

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

        public String getGroupIntro() {
            return groupIntro;
        }

        public void setGroupIntro(String groupIntro) {
            this.groupIntro = groupIntro;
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

        public String getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(String openStatus) {
            this.openStatus = openStatus;
        }
    }
}
