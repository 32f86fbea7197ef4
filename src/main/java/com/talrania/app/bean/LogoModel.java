package com.talrania.app.bean;

/**
 * Home logo setting; content is the logo picture url.
 */
public class LogoModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
