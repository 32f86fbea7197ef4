package com.talrania.app.bean;

/**
 * A filter option of the search: shown name, the request key it sets and the value (numId).
 */
public class CategoryListData {

    private String name;
    private String key;
    private String numId;

    public CategoryListData(String name, String numId) {
        this.name = name;
        this.numId = numId;
    }

    public CategoryListData(String name, String key, String numId) {
        this.name = name;
        this.key = key;
        this.numId = numId;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getNumId() {
        return numId;
    }
}
