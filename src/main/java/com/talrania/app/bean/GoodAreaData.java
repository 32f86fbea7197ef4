package com.talrania.app.bean;

/**
 * A place of origin in the search filter: shown name and the value sent.
 */
public class GoodAreaData {

    private String name;
    private String value;

    public GoodAreaData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
