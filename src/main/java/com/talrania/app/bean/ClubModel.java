/*
 * Holds one academy name and its list of classes as plain fields with no logic. The nested
 * ClubDetailBean is also used by CampusVO, so changing its fields alters both shapes.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * An academy of the beauty school with its classes (clubs).
 */
public class ClubModel {

    private String academyName;
    /**
     * Null until set; nothing here guards against a null list.
     */
    private List<ClubDetailBean> clubDetail;

    public String getAcademyName() {
        return academyName;
    }

    public void setAcademyName(String academyName) {
        this.academyName = academyName;
    }

    public List<ClubDetailBean> getClubDetail() {
        return clubDetail;
    }

    public void setClubDetail(List<ClubDetailBean> clubDetail) {
        this.clubDetail = clubDetail;
    }

    /** A class: title, cover picture, member count text, tags and whether the user has joined ("Y"). */
    public static class ClubDetailBean {
        /**
         * A primitive long, so a missing id reads as 0 rather than null.
         */
        private long id;
        private String title;
        private String clubUrl;
        /**
         * Kept as text, so any arithmetic on it needs parsing.
         */
        private String clubNumber;
        /**
         * The status is a String, so the joined check depends on the exact text compared.
         */
        private String clubStatus;
        /**
         * Null until set; an empty list and a missing one differ.
         */
        private List<String> labels;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getClubUrl() {
            return clubUrl;
        }

        public void setClubUrl(String clubUrl) {
            this.clubUrl = clubUrl;
        }

        public String getClubNumber() {
            return clubNumber;
        }

        public void setClubNumber(String clubNumber) {
            this.clubNumber = clubNumber;
        }

        public String getClubStatus() {
            return clubStatus;
        }

        public void setClubStatus(String clubStatus) {
            this.clubStatus = clubStatus;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }
    }
}
