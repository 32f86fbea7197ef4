package com.alnolio.app.bean

import com.talrania.app.msg.bean.CustomerServiceVO

/**
 * 一机一案：研究案例详情实体类
 */
data class ResearchDetailVo(
    var researchName: String? = "",//案例标题

    var researchImage: String? = "",//案例主图（默认第一张图片）

    var researchRotation: String? = "",//案例轮播图

    var cityList: MutableList<String> = mutableListOf(),//所在城市

    var categoryList: MutableList<String> = mutableListOf(),//研究案品牌

    var introduction: String? = "",//型池介绍

    var memberNumber: String? = "",//固定会员数量

    var brandNumber: String? = "",//研究品牌数量

    var formulaNumber: String? = "",//研究配方数量

    var dailyOutput: String? = "",//食品日产量

    var customerServiceVO: CustomerServiceVO = CustomerServiceVO(),//客服信息
)
