package com.alnolio.app.bean

/**
 *  **显示订单VO**
 */
data class OrderDetailVO(

	/*
	 * 订单编号
	 */
    var id: String? = "",
    /*
     * 品牌名称
     */
    var brandName: String? = "",
    /*
     * 订单状态
     */
    var orderStatus:  String? = "",

    /*
     * 订单状态描述
     */
    var statusDesc: String? = "",

    /*
     * 商品总价
     */
    var itemTotalPrice: String? = "",

    /*
     * 收货地址
     */
    var street: String? = "",

    /*
     * 收货人
     */
    var receiver: String? = "",

    /*
     * 收货人手机号
     */
    var receiverPhone: String? = "",

    /*
     * 商品详情
     */
    var detailVoList: List<OrderDetailGoods> = arrayListOf(),

    /*
     * 过期时间
     */
    var expireTime: Long? = 0,

    /*
     * 创建时间
     */
    var createTime: String? = "",

    /*
     * 支付时间
     */
    var payTime: String? = "",

    /*
     * 订单备注
     */
    var remark: String? = "",

    /*
     * 客服Id
     */
    var customerServiceId: String? = "",

    /*
     * 客服电话
     */
    var customerServicePhone: String? = "",

    /*
     * 查询物流的实体
     */
    var lastTrackInfo: NewTrackInfo = NewTrackInfo(),

    /*
     * 是否多包裹标识
     */
    var multiPackageFlag: Int? = 0,

    /*
     * 多包裹总展示个数
     */

    var packageCount: Int? = 0,

    /*
     * 物流状态
     */
    var logisticsStatus: Int? = 0,

    /*
     *签收后具体自动确认时间
     */
    var autoConfirmTime: String? = ""

)
