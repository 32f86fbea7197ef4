/*
 * Callbacks that SoftKeyBoardListener makes when the visible window height shrinks or grows by
 * more than 200 pixels.
 */
package com.talrania.app.util

interface OnSoftKeyBoardChangeListener {
    fun keyBoardShow()
    fun keyBoardHide()
}
