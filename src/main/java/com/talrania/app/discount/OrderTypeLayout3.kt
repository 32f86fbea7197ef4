/*
 * Returns the same given layout for every model and position.
 */
package com.talrania.app.discount

class OrderTypeLayout3(private val layout : Int)  : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
