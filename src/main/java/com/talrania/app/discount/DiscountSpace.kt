/*
 * Declares an empty singleton object with no members or state.
 */
package com.talrania.app.discount

object DiscountSpace {
}
