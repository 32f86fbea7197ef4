package com.talrania.app.msg.bean;

/**
 * Answer of the IM backend's GoodsDetail endpoint; the app reads none of its fields.
 */
public class GoodsDetailVo {
}
