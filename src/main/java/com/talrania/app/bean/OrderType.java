package com.talrania.app.bean;

/**
 * 订单类型
 *
 */
public enum OrderType {
    ORDER_DETAIL,           // 订单详情返回
    TUIKUAN_APPLY,          // 申请退款返回
    TUIKUAN_ORDER,          // 退款订单返回
    TUIKUAN_ORDER_DETAIL,   // 退款订单详情（我的订单）返回
    PLATFORM_ORDER_DETAIL,  // 平台发出的订单详情返回
    PLATFORM_TUIKUAN_APPLY, // 平台发出的申请退款返回
    /**
     * These are reserve-order counterparts of the two apply-refund values above.
     */
    TUIKUAN_RESERVE_APPLY,
    PLATFORM_TUIKUAN_RESERVE_APPLY
}
