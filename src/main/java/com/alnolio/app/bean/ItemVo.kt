/*
 * Holds one item's icon and name, nullable strings defaulting to empty.
 */
package com.alnolio.app.bean

data class ItemVo(

    /**
     * icon
     */
    var itemIcon:String?="",

    /**
     * 名称
     */
    var itemName:String?="",

)
