package com.talrania.app.bean.req

/**
 * 删除
 * @property orderType String
 * @property ids List<String>
 */
data class CartDelReq(val orderType:String,val ids:List<String>,val packageIds:List<String>? = null)
