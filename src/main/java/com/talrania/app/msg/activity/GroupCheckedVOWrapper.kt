/*
 * Wraps a list of GroupCheckedVO items in one records property.
 */
package com.talrania.app.msg.activity

data class GroupCheckedVOWrapper(
    val records: List<GroupCheckedVO>
)
