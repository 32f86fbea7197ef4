package com.talrania.app.bean.req

/**
 * {"orderType":"commonBuy","allChecked":false,"supplierList":[{"supplierId":"100177","itemList":[{"itemId":"57934","skuList":[{"skuId":"91637","count":5,"readMe":true}]}],"couponIdList":[]}],"checkedCartDetailIds":["5238","5298","19634"]}
 */
data class CartCalculateReq(
    val orderType:String,
    val allChecked:Boolean,
    val supplierList:MutableList<Supplier>,
    val checkedCartDetailIds:MutableList<String>
)
