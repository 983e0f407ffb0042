/*
 * Stateless Kotlin extension helpers for Android views and text, each usable on its own. Only the
 * link helper changes how a view reacts to touch; the rest either return a new value or set a
 * view's content.
 */
package com.cyrolio.news

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.bumptech.glide.Glide

import kotlin.math.roundToInt

fun ImageView.loadImage(imageUrl: String?) {
    // A null URL returns before Glide is called, so the view keeps whatever image it already
    // shows.
    if (imageUrl == null) return
    Glide.with(this.context).load(imageUrl).fitCenter().into(this)
}

fun String.fromHtml(): Spanned {
    // On API 24 and up the flagged overload is used; older devices fall back to the
    // single-argument call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

fun CharSequence.trimTrailingWhiteSpace(): CharSequence {
    // Starts at length and pre-decrements. For "ab  " the index visits 3 and 2 (spaces), stops at
    // 1 ('b'), and returns subSequence(0, 2) = "ab". An all-whitespace or empty input ends at -1
    // and gives an empty sequence.
    var i = this.length
    // loop back to the first non-whitespace character
    while (--i >= 0 && Character.isWhitespace(this[i])) {
    }
    return this.subSequence(0, i + 1)
}

fun Int.toDp(context: Context): Int {
    // Scales by screen density and rounds to the nearest pixel; for example, 16 at density 2.75
    // gives 44.
    val density = context.resources.displayMetrics.density
    return (this * density).roundToInt()
}

/*
* Handles click for url mentions (aka web url)
* */
fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    // Each URLSpan is swapped for a ClickableSpan over the same range that passes the span's URL
    // to onClicked. With a null callback, the links still look tappable but do nothing.
    val spannableText = SpannableStringBuilder.valueOf(this.text)
    val urls = spannableText.getSpans(0, spannableText.length, URLSpan::class.java)
    for (urlSpan in urls) {

        spannableText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClicked?.invoke(urlSpan.url)
            }
        }, spannableText.getSpanStart(urlSpan),
            spannableText.getSpanEnd(urlSpan),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // URLSpan is itself clickable, so leaving it in place would also trigger its default open
        // action on tap.
        spannableText.removeSpan(urlSpan)
    }
    this.text = spannableText
    // ClickableSpans only receive taps when the TextView uses LinkMovementMethod.
    this.movementMethod = LinkMovementMethod.getInstance()

}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    // With attachToRoot false, the parent only supplies layout params and the new view is returned
    // unattached.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
