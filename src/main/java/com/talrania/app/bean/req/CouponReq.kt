package com.talrania.app.bean.req

/**
 * 优惠券列表请求: status filters the user's coupons, content is the search text bound to the
 * search box, couponCode / couponTemplateId pick one coupon.
 */
class CouponReq {
    var status: Int? = null
    var content: String? = null
    var couponCode: String? = null
    var couponTemplateId: Int? = null
}
