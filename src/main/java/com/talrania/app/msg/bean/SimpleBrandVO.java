package com.talrania.app.msg.bean;

/**
 * A brand in a factory's brand list.
 */
public class SimpleBrandVO {
}
