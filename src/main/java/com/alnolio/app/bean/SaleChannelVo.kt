package com.alnolio.app.bean

import com.google.gson.annotations.SerializedName

/*
 *销售渠道
 */
data class SaleChannelVo(
    @SerializedName("1")
    var online: MutableList<ChannelVO> = mutableListOf(),//线上

    @SerializedName("2")
    var offline: MutableList<ChannelVO> = mutableListOf(),//线下
)
