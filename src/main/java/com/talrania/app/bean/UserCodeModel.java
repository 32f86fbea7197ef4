/*
 * Groups user codes into two lists, BUY and INVITE. Each list holds CodeBean entries with a code,
 * owner id, status, type and validity time. There is no parsing logic here, and values arrive only
 * through the setters.
 */
package com.talrania.app.bean;

import java.util.List;

public class UserCodeModel {

    /**
     * Both lists stay null until their setters run, so callers must check for null before
     * iterating.
     */
    private List<CodeBean> BUY;
    private List<CodeBean> INVITE;

    public List<CodeBean> getBUY() {
        return BUY;
    }

    public void setBUY(List<CodeBean> BUY) {
        this.BUY = BUY;
    }

    public List<CodeBean> getINVITE() {
        return INVITE;
    }

    public void setINVITE(List<CodeBean> INVITE) {
        this.INVITE = INVITE;
    }

    public static class CodeBean {

        private String code;
        private String userId;
        /**
         * This is a boxed Integer, so a status that was never set is null rather than 0, and
         * unboxing it throws a NullPointerException.
         */
        private Integer status;
        private String typeEnum;
        private String validityTime;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getTypeEnum() {
            return typeEnum;
        }

        public void setTypeEnum(String typeEnum) {
            this.typeEnum = typeEnum;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }
    }
}
