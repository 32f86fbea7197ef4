/*
 * Holds the shared path and the type codes for rich-text detail pages, and builds the full page
 * address from a type and an ID.
 */
package com.talrania.app.msg.util

/**富文本详情页面统一地址*/
object RichTextInfoUtil {
    const val url = "sm/cms/introduction?"

    const val GOODS_DETAIL = "1"                // 商品
    const val MEMBER_DETAIL = "2"               // 内购
    const val ACTIVITY_DETAIL = "3"             // 活动
    const val NETRED_DETAIL = "4"               // 种草
    const val SHOP_DETAIL = "5"                 // 店铺
    const val BRAND_DETAIL = "6"                // 品牌
    const val RESEARCH_DETAIL = "7"             // 调研
    const val FACTORY_DETAIL = "8"              // 工厂
    const val SERVICE_DETAIL = "9"              // 客服统一问题

    /**
     * Plain string joining: type "1" with id "42" gives a query ending in richTextCode=1&id=42,
     * and a null id is written as the text "null".
     */
    fun getIntroductionRitchText(type: String, id: String?): String {
        return "https://api.shop.example/" + url + "richTextCode=" + type + "&id=" + id
    }
}
