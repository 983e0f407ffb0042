/*
 * Models one article paragraph as a paragraphType string plus one nullable payload field per kind
 * of content, all defaulting to null so a paragraph can carry any subset. The computed viewType
 * turns paragraphType into an integer view type from Constants. It reads embed only to pick
 * between two view types, and reads no other payload field.
 */
package com.cyrolio.news.models

import com.cyrolio.news.Constants

/**
 * Model for Paragraphs Item
 *
 */
data class ParagraphsItem(
    val childTagsTeaserGroup: ChildTagsTeaserGroup? = null,
    val slider: Slider? = null,
    val video: Video? = null,
    val paragraphType: String? = null,
    val quote: Quote? = null,
    val pageableTeaserGroup: PageableTeaserGroup? = null,
    val contentBox: ContentBox? = null,
    val horizontalLine: HorizontalLine? = null,
    val text: String? = null,
    val embed: Embed? = null,
    val iframe: Iframe? = null,
    val webForm: WebForm? = null,
    val quiz: Quiz? = null,
    val image: Image? = null,
    val teaserGroup: TeaserGroup? = null,
    val interline: Interline? = null,
    val hotOrNot: HotOrNot? = null,
    val relatedTags: RelatedTags? = null,
    val authorBox: Teaser? = null,
    val additionalLinks: List<Teaser?>? = null,
    val teaser: Teaser? = null,
    val table: Table? = null,
    val tipserIntegration: TipserIntegration? = null
) {
    /**
     * Recomputed on each read and declared in the class body, so it is left out of the data class
     * equals, hashCode, toString and copy. A paragraphType with no case, such as null,
     * "pageableTeaserGroup" or "childTagsTeaserGroup", yields null. A matched type is returned
     * even when its payload is absent: "quote" with a null quote still gives VIEW_TYPE_QUOTE.
     */
    val viewType: Int?
        get() {
            // Matching is exact and case-sensitive. "iframe" and "webForm" both give the iframe
            // type. An "embed" paragraph gives the amazon type only when embed is present with
            // embedType "amazon"; a null embed gives the embed type.
            return when (paragraphType) {
                "text" -> Constants.VIEW_TYPE_TEXT
                "image" -> Constants.VIEW_TYPE_IMAGE
                "interline" -> Constants.VIEW_TYPE_INTERLINE
                "teaser" -> Constants.VIEW_TYPE_TEASER
                "embed" -> if (embed !=  null && embed.embedType == "amazon") Constants.VIEW_TYPE_AMAZON else Constants.VIEW_TYPE_EMBED
                "video" -> Constants.VIEW_TYPE_VIDEO
                "slider" -> Constants.VIEW_TYPE_SLIDER
                "iframe" -> Constants.VIEW_TYPE_IFRAME
                "webForm" -> Constants.VIEW_TYPE_IFRAME
                "contentBox" -> Constants.VIEW_TYPE_CONTENT_BOX
                "quote" -> Constants.VIEW_TYPE_QUOTE
                "horizontalLine" -> Constants.VIEW_TYPE_HORIZONTAL_LINE
                "relatedTags" -> Constants.VIEW_TYPE_RELATED_TAGS
                "additionalLinks" -> Constants.VIEW_TYPE_ADDITIONAL_LINKS
                "hotOrNot" -> Constants.VIEW_TYPE_HOT_OR_NOT
                "teaserGroup" -> Constants.VIEW_TYPE_TEASER_GROUP
                "table" -> Constants.VIEW_TYPE_TABLE
                "authorBox" -> Constants.VIEW_TYPE_AUTHOR_BOX
                "tipserIntegration" -> Constants.VIEW_TYPE_TIPSER
                "quiz" -> Constants.VIEW_TYPE_QUIZ
                else -> null
            }
        }
}
