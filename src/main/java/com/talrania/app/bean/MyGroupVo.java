/*
 * Carries one page of the user's groups as plain data. Each record holds only id, name, icon and
 * introduction strings, read and written through getters and setters with no logic.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * A page of the groups the user is in.
 */
public class MyGroupVo {

    /**
     * Null until setRecords is called; both accessors pass the same list reference through without
     * copying.
     */
    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    /** A group: its id, name, icon and introduction. */
    public static class RecordsDTO {

        /**
         * Nothing in this class checks the id for null or empty.
         */
        private String groupId;
        private String groupName;
        private String groupIcon;
        private String groupIntro;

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
    }
}
