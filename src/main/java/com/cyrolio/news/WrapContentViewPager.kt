/*
 * ViewPager that sizes its height to the current page instead of filling the space it is offered.
 * A page-change listener added in each constructor asks for a new layout when a page is selected.
 * It then calls the optional onPageChangeListener callback.
 */
package com.cyrolio.news

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class WrapContentViewPager : ViewPager {

    /**
     * Invoked after the relayout request on every page selection; null means no callback.
     */
    var onPageChangeListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initPageChangeListener()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPageChangeListener()
    }

    private fun initPageChangeListener() {
        this.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // re-measure for the newly selected page
                this@WrapContentViewPager.requestLayout()
                this@WrapContentViewPager.onPageChangeListener?.invoke()
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // The child at index currentItem is used as the current page. When there is no such child,
        // the incoming height spec is used unchanged.
        val view = getChildAt(currentItem)
        if (view != null) {
            // An UNSPECIFIED height lets the page report its natural height, which then becomes an
            // EXACTLY spec for the pager.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            var h = view.measuredHeight
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
