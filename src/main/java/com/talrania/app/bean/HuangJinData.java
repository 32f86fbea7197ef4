package com.talrania.app.bean;

/**
 * A server environment the test switcher offers: name, base url, whether it is the chosen one.
 */
public class HuangJinData {

    private int id;
    private String name;
    private String url;
    private boolean check;

    public HuangJinData(int id, String name, String url, boolean check) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
