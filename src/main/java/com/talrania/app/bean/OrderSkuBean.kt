package com.talrania.app.bean

/**
 * Only the last four fields may be null; every other field must be set. Status and type are plain
 * strings, so values outside the listed codes are kept unchecked. Equality compares every field.
 */
data class OrderSkuBean(
    val boxBuy: Boolean, //一箱购
    val boxPrice: Double,
    val jumpLinkParam: String,
    val purchaseSubOrderId: String, //主订单id
    val packagePic: String, //礼包图片
    val payPrice: Double,
    val price: Double,
    val purchaseSubOrderNum: String,  //主订单编号
    val sequences: Int,
    val skuCount: Int,
    val skuPic: String,
    val specification: String,
    val spuTitle: String,
    val packageTitle: String,   //礼包标题
    val status: String,  //状态码 ToBePaid待支付、ToBeDelivered待发货、Shipped已发货、ToBeSure待确认、Completed已完成、Cancelled已取消、Refunded已退款
    val statusDescription: String, //状态说明
    //定金支付时间
    val depositMoneyPayTime: String,
    val tailMoneyPayTime: String,
    val type: String, //Ordinary 普通订单、Package 礼包订单、StorePrestore 现货预存订单、StoreOrdinary 现货普通订单、HKOrdinary港货普通订单、F4OrdinaryForMonth自营城市仓/月结普通订单
    val orderNum: String,
    val isAgent: Boolean, //是否代购 isAgent
    val hasUnFinishRefund: Boolean, //是否有售后中的商品
    val realPrice: Double, //商品实付
    val originPrice: String?,//原订单实付
    val totalPayablePrice: String?,//新订单付款
    val rebateAmount: Double?,//返利金额
    val refundRebateAmount: Double?,// 	退款返利金额
)
