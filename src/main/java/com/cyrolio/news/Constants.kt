/*
 * Integer view-type identifiers, grouped by number range: content blocks use 1 to 21, navigation
 * items 100 to 102, feed teaser layouts 103 to 105, and ad slots 300 to 303. Every value is
 * distinct, so code that switches on them can tell each type apart. A new constant must keep that
 * uniqueness and should fit its group's range.
 */
package com.cyrolio.news

object Constants {
    const val VIEW_TYPE_TEXT = 1
    const val VIEW_TYPE_IMAGE = 2
    const val VIEW_TYPE_INTERLINE = 3
    const val VIEW_TYPE_TEASER = 4
    const val VIEW_TYPE_EMBED = 5
    const val VIEW_TYPE_AMAZON = 6
    const val VIEW_TYPE_VIDEO = 7
    const val VIEW_TYPE_SLIDER = 8
    const val VIEW_TYPE_IFRAME = 9
    const val VIEW_TYPE_CONTENT_BOX = 10
    const val VIEW_TYPE_QUOTE = 11
    const val VIEW_TYPE_HORIZONTAL_LINE = 12
    const val VIEW_TYPE_RELATED_TAGS = 13
    const val VIEW_TYPE_ADDITIONAL_LINKS = 14
    const val VIEW_TYPE_HOT_OR_NOT = 15
    const val VIEW_TYPE_TEASER_GROUP = 16
    const val VIEW_TYPE_TABLE = 17
    const val VIEW_TYPE_HEADER = 18
    const val VIEW_TYPE_AUTHOR_BOX = 19
    const val VIEW_TYPE_TIPSER = 20
    const val VIEW_TYPE_QUIZ = 21

    /**
     * Starts a new range at 100, leaving room for further content block types below it.
     */
    const val VIEW_TYPE_MENU = 100
    const val VIEW_TYPE_CATEGORY = 101
    const val VIEW_TYPE_CHILD_TAGS = 102

    const val VIEW_TYPE_TEASER_GROUP_FEED = 103
    const val VIEW_TYPE_TEASER_FEED = 104
    const val VIEW_TYPE_TEASER_GROUP_HEADLINE = 105

    /**
     * Ad slots sit at 300 and above, apart from the content and feed ranges.
     */
    const val VIEW_TYPE_AD_TOP = 300
    const val VIEW_TYPE_AD_CENTER = 301
    const val VIEW_TYPE_AD_BOTTOM = 302
    const val VIEW_TYPE_AD_TABOOLA = 303
}
