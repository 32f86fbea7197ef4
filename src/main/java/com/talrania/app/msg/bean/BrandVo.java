package com.talrania.app.msg.bean;

/**
 * Answer of the IM backend's Brand endpoint; the app reads none of its fields.
 */
public class BrandVo {
}
