package com.cyrolio.news

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Every child is measured with unlimited height, and the pager is pinned to the tallest one.
     * For example, pages of 200 and 350 px give 350.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec

        var height = 0
        var child: View? = null
        val childCount = childCount
        if (childCount > 0) {
            var i = 0
            while (true) {
                child = getChildAt(i)
                child!!.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                val h = child.measuredHeight
                if (h > height) height = h
                if (i+1 >= childCount) {
                    break
                }
                i++
            }
        }
        // If every child is 0 tall, or there are none, the parent's spec is kept.
        if (height != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // child is the last child measured, and is null when there are none. With height 0 and a
        // non-EXACTLY spec, the result is 0.
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, child))
    }

    /**
     * Determines the height of this view
     *
     * @param measureSpec
     * A measureSpec packed into an int
     * @param view
     * the base view with already measured height
     *
     * @return The height of the view, honoring constraints from measureSpec
     */
    private fun measureHeight(measureSpec: Int, view: View?): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize
        } else {
            // Measure the height
            result = view?.measuredHeight ?: 0
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize)
            }
        }
        return result
    }
}
