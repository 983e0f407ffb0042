package com.cyrolio.news.models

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
     * Returns null when paragraphType is null or not listed below, so callers must handle a
     * missing view type.
     */
    val viewType: Int?
        get() {
            // Matching is exact and case-sensitive. "iframe" and "webForm" both give 9. An "embed"
            // paragraph gives 6 only when embed is present with embedType "amazon"; a null embed
            // gives 5.
            return when (paragraphType) {
                "text" -> 1
                "image" -> 2
                "interline" -> 3
                "teaser" -> 4
                "embed" -> if (embed !=  null && embed.embedType == "amazon") 6 else 5
                "video" -> 7
                "slider" -> 8
                "iframe" -> 9
                "webForm" -> 9
                "contentBox" -> 10
                "quote" -> 11
                "horizontalLine" -> 12
                "relatedTags" -> 13
                "additionalLinks" -> 14
                "hotOrNot" -> 15
                "teaserGroup" -> 16
                "table" -> 17
                "authorBox" -> 19
                "tipserIntegration" -> 20
                "quiz" -> 21
                else -> null
            }
        }
}
