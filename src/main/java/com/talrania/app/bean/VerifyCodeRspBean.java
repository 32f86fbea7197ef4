/*
 * Carries three booleans from a verification response: whether the captcha passed, whether the
 * user exists, and a business result.
 */
package com.talrania.app.bean;

public class VerifyCodeRspBean {
    private boolean bizResult;
    private boolean captchaVerify;
    private boolean userExist;

    public VerifyCodeRspBean() {
    }

    /**
     * Arguments come in the order captchaVerify, userExist, bizResult, which differs from the
     * field declaration order. The no-arg constructor leaves all three false.
     */
    public VerifyCodeRspBean(boolean captchaVerify, boolean userExist, boolean bizResult) {
        this.captchaVerify = captchaVerify;
        this.userExist = userExist;
        this.bizResult = bizResult;
    }

    public boolean isBizResult() {
        return bizResult;
    }

    public void setBizResult(boolean bizResult) {
        this.bizResult = bizResult;
    }

    public boolean isCaptchaVerify() {
        return captchaVerify;
    }

    public void setCaptchaVerify(boolean captchaVerify) {
        this.captchaVerify = captchaVerify;
    }

    public boolean isUserExist() {
        return userExist;
    }

    public void setUserExist(boolean userExist) {
        this.userExist = userExist;
    }
}
