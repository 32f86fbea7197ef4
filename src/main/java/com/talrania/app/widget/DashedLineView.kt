/*
 * Draws one horizontal dashed line through the view's vertical centre, from the left padding to
 * the right padding. The line uses a fixed colour, a 5 px stroke and a pattern of 10 px dashes
 * with 10 px gaps.
 */
package com.talrania.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.talrania.app.R

class DashedLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text_c7) // 设置颜色
        strokeWidth = 5f // 设置线的宽度
        style = Paint.Style.STROKE // 只绘制线条
        // The phase of 1 shifts where the dash pattern starts by one pixel.
        pathEffect = DashPathEffect(floatArrayOf(10F, 10F), 1F) // 每段 10 像素，间隔 10 像素
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制一个虚线（这里是一条水平的虚线，可根据需要调整坐标）
        val startX = paddingLeft.toFloat()
        // Both ends share the same Y, so the line stays horizontal whatever the view height.
        val startY = height / 2f // 竖直居中
        val endX = (width - paddingRight).toFloat() // 结束的 X 坐标
        val endY = height / 2f // 竖直居中
        canvas.drawLine(startX, startY, endX, endY, paint)
    }
}
