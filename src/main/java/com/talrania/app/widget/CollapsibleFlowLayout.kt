/*
 * Arranges visible children left to right, wrapping to a new row when the next child's
 * margin-inclusive width would exceed the padded width, and shows only the first collapsedLines
 * rows unless expanded. onMeasure builds the rows into allLines and lineHeights, reports overflow
 * to the listener, then trims both lists to the visible rows. onLayout places children from those
 * trimmed lists, so it relies on onMeasure having run first. Changing isExpanded requests a new
 * layout pass that rebuilds the rows.
 */
package com.talrania.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.talrania.app.R
import com.netease.nim.uikit.common.util.log.LogUtil

class CollapsibleFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    // 当前展开/折叠状态
    var isExpanded: Boolean = false
        set(value) {
            // Returning early on an equal value avoids a needless layout pass.
            if (field == value) return
            field = value
            requestLayout()
        }

    // 是否发生了溢出（总行数超出 collapsedLines）
    private var isOverflow: Boolean = false

    // 溢出状态变化的监听器
    private var overflowListener: OnOverflowChangeListener? = null

    // 配置项
    private var collapsedLines = 1
    private var lineSpacing = 0

    // 所有行（缓存测量结果）
    private val allLines = mutableListOf<List<View>>()
    private val lineHeights = mutableListOf<Int>()

    /**
     * Reads the spacing and collapsed row count from XML, defaulting to 0 px and 1 row.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.CollapsibleFlowLayout).apply {
            lineSpacing = getDimensionPixelSize(R.styleable.CollapsibleFlowLayout_lineSpacing, 0)
            collapsedLines = getInt(R.styleable.CollapsibleFlowLayout_collapsedLines, 1)
            recycle()
        }
    }

    /**
     * The listener fires only on a real change, so repeated measure passes with the same row count
     * do not notify it again.
     */
    private fun setOverflow(value: Boolean) {
        if (isOverflow != value) {
            isOverflow = value
            overflowListener?.onOverflowChanged(isOverflow)
            LogUtil.d("FlowLayout", "isOverflow changed to $value")
        }
    }

    // 提供给外部使用的设置监听器方法
    fun setOnOverflowChangeListener(listener: OnOverflowChangeListener?) {
        overflowListener = listener
    }

    fun toggle() {
        isExpanded = !isExpanded
    }

    fun toggleExpanded() = toggle()

    // 定义外部接口
    fun interface OnOverflowChangeListener {
        fun onOverflowChanged(isOverflow: Boolean)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both lists are rebuilt on every pass because onMeasure can run several times before
        // layout, and old rows would otherwise be appended to.
        allLines.clear()
        lineHeights.clear()

        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val availableWidth = maxWidth - paddingLeft - paddingRight

        var currentLine = mutableListOf<View>()
        var lineWidth = 0
        var lineHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            // measureChildWithMargins subtracts the parent padding and the child margins itself,
            // so zero is passed as the used width and height.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)

            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // A child wider than the row still goes on an empty row instead of creating an empty
            // row. For example, with 300 px available, widths of 120, 120 and 100 give rows [120,
            // 120] and [100], because 240 + 100 > 300.
            if (lineWidth + childWidth > availableWidth && currentLine.isNotEmpty()) {
                allLines.add(currentLine)
                lineHeights.add(lineHeight)
                currentLine = mutableListOf()
                lineWidth = 0
                lineHeight = 0
            }

            currentLine.add(child)
            lineWidth += childWidth
            lineHeight = maxOf(lineHeight, childHeight)
        }

        // The loop never closes the last row, so it is added here.
        if (currentLine.isNotEmpty()) {
            allLines.add(currentLine)
            lineHeights.add(lineHeight)
        }

        // 判断是否发生了溢出（即是否超过默认行数）
        setOverflow(allLines.size > collapsedLines)

        // When the layout is collapsed and has fewer rows than collapsedLines, take() simply
        // returns every row.
        val visibleLineCount = if (isExpanded) allLines.size else collapsedLines

        val visibleLines = allLines.take(visibleLineCount)
        val visibleLineHeights = lineHeights.take(visibleLineCount)

        // Trimming the cached rows here means onLayout positions only the visible rows.
        allLines.clear()
        allLines.addAll(visibleLines)
        lineHeights.clear()
        lineHeights.addAll(visibleLineHeights)

        // Spacing is added only between rows. For example, three 40 px rows with 8 px spacing give
        // 40*3 + 8*2 = 136 px before vertical padding.
        var totalHeight = 0
        for ((index, lh) in lineHeights.withIndex()) {
            totalHeight += lh
            if (index > 0) totalHeight += lineSpacing
        }
        setMeasuredDimension(maxWidth, totalHeight + paddingTop + paddingBottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var currentTop = paddingTop
        var currentLeft = paddingLeft

        for ((lineIndex, line) in allLines.withIndex()) {
            for (child in line) {
                val lp = child.layoutParams as MarginLayoutParams
                val left = currentLeft + lp.leftMargin
                val top = currentTop + lp.topMargin
                val right = left + child.measuredWidth
                val bottom = top + child.measuredHeight
                child.layout(left, top, right, bottom)
                currentLeft += child.measuredWidth + lp.leftMargin + lp.rightMargin
            }
            // Each row advances by its tallest child, and every child in the row is top-aligned at
            // its own top margin.
            currentTop += lineHeights[lineIndex] + lineSpacing
            currentLeft = paddingLeft
        }
    }

    /**
     * These overrides must produce MarginLayoutParams, because onMeasure and onLayout cast every
     * child's params to that type.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams =
        MarginLayoutParams(p)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
