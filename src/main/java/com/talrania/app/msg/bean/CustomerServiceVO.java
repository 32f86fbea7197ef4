package com.talrania.app.msg.bean;

/**
 * The customer service contact of a factory, research or consult page.
 */
public class CustomerServiceVO {
}
