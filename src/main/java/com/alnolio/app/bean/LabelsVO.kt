/*
 * Carries a label's id, name and a chosen flag starting false.
 */
package com.alnolio.app.bean

data class LabelsVO(

    /**
     * 标签ID
     */
    var labelsId:String?="",
    /**
     * 标签名称
     */
    var labelName:String?="",
    /**
     * 是否已选中
     */
    var isChosed:Boolean=false,
)
