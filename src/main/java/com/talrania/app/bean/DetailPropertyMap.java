package com.talrania.app.bean;

/**
 * 商品属性键值对
 * 
 */
public class DetailPropertyMap {
    /**
     * 键
     */
    public String key;
    /**
     * 值
     */
    public String value;
}
