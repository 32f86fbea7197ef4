package com.talrania.app.msg.bean;

/**
 * Answer of the IM backend's BrandProductList endpoint; the app reads none of its fields.
 */
public class BrandProductListVo {
}
