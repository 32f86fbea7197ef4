package com.talrania.app.bean

/**
 * Prices are kept as String rather than numbers, except refundRebateAmount, which is a nullable
 * Double. The last four fields are nullable, so readers must handle their absence.
 */
data class Goods(
    val boxBuy:Boolean,                //箱购
    val boxPrice:String,               //箱购价
    val packagePic:String,             //主图
    val packageTitle:String,           //套装名
    val payPrice:String,               //支付价格
    val price:String,                  //市场参考价
    val purchaseSubOrderNum:String,    //采购子订单号
    val sequences:Int,                 //箱数
    val skuCount:Int,                  //购买数量
    val skuPic:String,                 //sku图片
    val specification:String,          //规格
    val spuTitle:String,               //商品名
    val status:String,                 //状态
    val statusDescription:String,      //状态描述
    val type:String,                   //类型
    val refundRebateAmount: Double?,            //退返利金额
    val originPrice: String?,           //原价格
    val totalPayablePrice: String?,            //计算后的总价
    val rebateAmount: String?
)
