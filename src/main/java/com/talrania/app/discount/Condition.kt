/*
 * Filter of an optional change type and start and end date strings, passed between screens as a
 * Serializable Intent extra.
 */
package com.talrania.app.discount

import java.io.Serializable

data class Condition(
    var type: ChangeType?,
    var startTime: String = "",
    var endTime: String = "",
) : Serializable {

}
