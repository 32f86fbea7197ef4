/*
 * Holds the two order payment-method event labels, for WeChat and Alipay.
 */
package com.talrania.app.constants;

public interface IYouMengConstants {
	String WEIXIN = "订单_微信支付";
	String ALIPAY = "订单_支付宝支付";
}
