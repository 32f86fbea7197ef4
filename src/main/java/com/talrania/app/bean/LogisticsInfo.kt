/*
 * Carrier, tracking number and icon, plus optional tracking entries.
 */
package com.talrania.app.bean

data class LogisticsInfo(
    val logisticsCode:String,          //物流单号
    val logisticsCompany:String,       //物流名称
    val companyIcon:String,            //物流图标
    val logisticsId:String,
    val updateTime: String,
    val logistics: List<Logistics>?          //物流详情
)
