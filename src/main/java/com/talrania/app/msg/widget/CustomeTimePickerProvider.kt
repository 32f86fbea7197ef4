/*
 * Supplies a three-level linked wheel with days, hours and minutes. The lower levels ignore the
 * chosen parent index, so every wheel keeps the same list whatever is selected.
 */
package com.talrania.app.msg.widget

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

class CustomeTimePickerProvider : LinkageProvider {
    override fun provideFirstData(): MutableList<*> =
            mutableListOf<String>().let {
                // There are 31 entries, so index i means i days.
                for (i in 0..30) {
                    it.add("${i}天")
                }
                it
            }

    override fun linkageSecondData(firstIndex: Int): MutableList<*> =
            mutableListOf<String>().let {
                // Index i means i hours, for 24 entries.
                for (i in 0..23) {
                    it.add("${i}小时")
                }
                it
            }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): MutableList<*> =
            mutableListOf<String>().let {
                // The list starts at 1, so index i means i+1 minutes and there is no zero-minute
                // entry.
                for (i in 1..59) {
                    it.add("${i}分")
                }
                it
            }

    /**
     * Every lookup returns index 0, so each wheel opens on its first item.
     */
    override fun findFirstIndex(firstValue: Any?) = 0
    override fun findSecondIndex(firstIndex: Int, secondValue: Any?) = 0
    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?) = 0

    /**
     * Together with the third level, this keeps all three wheels shown.
     */
    override fun firstLevelVisible(): Boolean {
        return  true;
    }

    override fun thirdLevelVisible(): Boolean {
        return  true;
    }
}
