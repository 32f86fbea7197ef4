/*
 * Payment channels, with separate unselected states for Alipay and WeChat.
 */
package com.talrania.app.pay;

public enum Type {
    ALIPAY,
    WEIXIN,
    UNALIPAY,//没选中
    UNWEIXIN,//没选中
    LIANLIAN,
    OFFLINE,
    WALLET,
    CAILIAN
}
