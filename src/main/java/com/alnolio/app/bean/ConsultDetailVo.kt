/*
 * Holds a nullable introduction and a non-null CustomerServiceVO built by its default constructor.
 */
package com.alnolio.app.bean

import com.talrania.app.msg.bean.CustomerServiceVO

data class ConsultDetailVo(
    var introduction:String?="",
    var customerServiceVO: CustomerServiceVO=CustomerServiceVO()
)
