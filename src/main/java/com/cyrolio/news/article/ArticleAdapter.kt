/*
 * Renders an article as RecyclerView rows. setItems fills the Model list, getItemViewType reads
 * each Model's type, onCreateViewHolder maps that type to a layout and holder, and
 * onBindViewHolder passes the Model to that holder's bind. Web-based rows (quiz, iframe, embed,
 * video, Tipser) and the slider pager are built once and cached on their Model. A later bind moves
 * that same view into the new holder instead of loading it again. Social embeds and video first
 * check stored consent and otherwise show a placeholder whose button records consent. Link, teaser
 * and tag taps are not handled here but passed to the listener lambdas the host sets.
 */
package com.cyrolio.news.article

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.airbnb.paris.extensions.style
import com.cyrolio.news.Constants
import com.cyrolio.news.R
import com.cyrolio.news.fromHtml
import com.cyrolio.news.handleUrlClicks
import com.cyrolio.news.inflate
import com.cyrolio.news.loadImage
import com.cyrolio.news.trimTrailingWhiteSpace
import com.cyrolio.news.Tipser
import com.cyrolio.news.TipserWebClient
import com.cyrolio.news.WrapContentViewPager
import com.cyrolio.news.api.ComposerService
import com.cyrolio.news.api.HONService
import com.cyrolio.news.databinding.EmbedPlaceholderBinding
import com.cyrolio.news.databinding.ParagraphAdditionalLinksBinding
import com.cyrolio.news.databinding.ParagraphAmazonBinding
import com.cyrolio.news.databinding.ParagraphAuthorBoxBinding
import com.cyrolio.news.databinding.ParagraphContentBoxBinding
import com.cyrolio.news.databinding.ParagraphHeaderBinding
import com.cyrolio.news.databinding.ParagraphHorizontalLineBinding
import com.cyrolio.news.databinding.ParagraphHotOrNotBinding
import com.cyrolio.news.databinding.ParagraphImageBinding
import com.cyrolio.news.databinding.ParagraphInterlineBinding
import com.cyrolio.news.databinding.ParagraphQuoteBinding
import com.cyrolio.news.databinding.ParagraphRelatedTagsBinding
import com.cyrolio.news.databinding.ParagraphSliderBinding
import com.cyrolio.news.databinding.ParagraphSliderItemBinding
import com.cyrolio.news.databinding.ParagraphTableBinding
import com.cyrolio.news.databinding.ParagraphTeaserBinding
import com.cyrolio.news.databinding.ParagraphTeaserGroupBinding
import com.cyrolio.news.databinding.ParagraphTeaserGroupItemBinding
import com.cyrolio.news.databinding.ParagraphTeaserTextBinding
import com.cyrolio.news.databinding.ParagraphTextBinding
import com.cyrolio.news.models.Embed
import com.cyrolio.news.models.GalleryItemsItem
import com.cyrolio.news.models.HONResponse
import com.cyrolio.news.models.Image
import com.cyrolio.news.models.Quiz
import com.cyrolio.news.models.Teaser
import com.cyrolio.utils.AdUtils
import com.cyrolio.utils.ConsentUtils
import com.cyrolio.utils.SystemUtils
import com.cyrolio.utils.WebViewUtils
import com.cyrolio.utils.view.CustomWebView
import com.taboola.android.TaboolaWidget
import com.yieldlove.adIntegration.YieldloveAdView

import io.reactivex.schedulers.Schedulers

import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holders read the adapter's state directly as inner classes, and several write cached views and
 * results back into the Models they show.
 */
class ArticleAdapter : RecyclerView.Adapter<ArticleAdapter.BaseViewHolder>() {
    /**
     * The adapter's own backing list. Holders index it with adapterPosition inside click handlers
     * and async callbacks, and store webView, slider and voting on its Models.
     */
    private val items: MutableList<Model> = mutableListOf()
    /**
     * Read before onAttachedToRecyclerView has assigned it, this lateinit field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var taboolaWidget: TaboolaWidget

    /**
     * Receives a URL and a flag. Every call in this adapter passes false, except the buy button in
     * AmazonViewHolder, which passes true. A null listener makes link taps do nothing.
     */
    internal var onUrlClickListener: ((String, Boolean) -> Unit)? = null
    /**
     * Receives a tag's URL from the buttons built in RelatedTagsViewHolder. While it is null, tag
     * taps do nothing.
     */
    private var onTagClickListener: ((String) -> Unit)? = null

    /**
     * Replaces any earlier listener. Holders read the field at tap time, so a new listener also
     * applies to rows that are already bound.
     */
    fun setUrlClickListener(onClick: (String, Boolean) -> Unit) {
        onUrlClickListener = onClick
    }

    /**
     * Replaces any earlier tag listener. As with URLs, the field is read at tap time rather than
     * captured at bind time.
     */
    fun setTagClickListener(onClick: (String) -> Unit) {
        onTagClickListener = onClick
    }

    /**
     * Holds the RecyclerView this adapter was last attached to; onAttachedToRecyclerView sets it.
     */
    internal var recyclerView: RecyclerView? = null

    /**
     * Runs when a RecyclerView takes this adapter. The Taboola widget is built from that
     * RecyclerView's context, so there is one widget per attach, shared by every Taboola row.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // taboolaWidget stays unassigned for ad-free users; only binding a Taboola item reads it.
        if(AdUtils.isUserAdFree().not()) {
            taboolaWidget = AdUtils.getTaboolaWidget(recyclerView.context)
        }
        this.recyclerView = recyclerView
    }

    /**
     * Layouts are shared: the iframe, Tipser and quiz types all use paragraph_webview, and the
     * top, center and bottom ad types use paragraph_ad. Any other type falls back to a plain text
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        Constants.VIEW_TYPE_TEXT -> TextViewHolder(parent.inflate(R.layout.paragraph_text))
        Constants.VIEW_TYPE_IMAGE -> ImageViewHolder(parent.inflate(R.layout.paragraph_image))
        Constants.VIEW_TYPE_INTERLINE -> InterlineViewHolder(parent.inflate(R.layout.paragraph_interline))
        Constants.VIEW_TYPE_TEASER -> TeaserViewHolder(parent.inflate(R.layout.paragraph_teaser))
        Constants.VIEW_TYPE_EMBED -> EmbedViewHolder(parent.inflate(R.layout.paragraph_embed))
        Constants.VIEW_TYPE_AMAZON -> AmazonViewHolder(parent.inflate(R.layout.paragraph_amazon))
        Constants.VIEW_TYPE_VIDEO -> VideoViewHolder(parent.inflate(R.layout.paragraph_video))
        Constants.VIEW_TYPE_SLIDER -> SliderViewHolder(parent.inflate(R.layout.paragraph_slider))
        Constants.VIEW_TYPE_IFRAME -> WebViewViewHolder(parent.inflate(R.layout.paragraph_webview))
        Constants.VIEW_TYPE_CONTENT_BOX -> ContentBoxViewHolder(parent.inflate(R.layout.paragraph_content_box))
        Constants.VIEW_TYPE_QUOTE -> QuoteViewHolder(parent.inflate(R.layout.paragraph_quote))
        Constants.VIEW_TYPE_HORIZONTAL_LINE -> HorizontalLineViewHolder(parent.inflate(R.layout.paragraph_horizontal_line))
        Constants.VIEW_TYPE_RELATED_TAGS -> RelatedTagsViewHolder(parent.inflate(R.layout.paragraph_related_tags))
        Constants.VIEW_TYPE_ADDITIONAL_LINKS -> AdditionalLinksViewHolder(parent.inflate(R.layout.paragraph_additional_links))
        Constants.VIEW_TYPE_HOT_OR_NOT -> HoNViewHolder(parent.inflate(R.layout.paragraph_hot_or_not))
        Constants.VIEW_TYPE_TEASER_GROUP -> TeaserGroupViewHolder(parent.inflate(R.layout.paragraph_teaser_group))
        Constants.VIEW_TYPE_TABLE -> TableViewHolder(parent.inflate(R.layout.paragraph_table))
        Constants.VIEW_TYPE_HEADER -> HeaderViewHolder(parent.inflate(R.layout.paragraph_header))
        Constants.VIEW_TYPE_AUTHOR_BOX -> AuthorBoxViewHolder(parent.inflate(R.layout.paragraph_author_box))
        Constants.VIEW_TYPE_TIPSER -> TipserViewHolder(parent.inflate(R.layout.paragraph_webview))
        Constants.VIEW_TYPE_QUIZ -> QuizViewHolder(parent.inflate(R.layout.paragraph_webview))
        Constants.VIEW_TYPE_AD_TOP, Constants.VIEW_TYPE_AD_CENTER, Constants.VIEW_TYPE_AD_BOTTOM ->
            AdViewHolder(parent.inflate(R.layout.paragraph_ad))
        // The Taboola type gets a plain container layout, not paragraph_ad. AdViewHolder therefore
        // tells it apart from the other ad types by the class of its root view together with the
        // model type.
        Constants.VIEW_TYPE_AD_TABOOLA -> AdViewHolder(parent.inflate(R.layout.container))
        else -> object : BaseViewHolder(parent.inflate(R.layout.paragraph)) {
            private val text = itemView.findViewById<TextView>(R.id.text_paragraph)

            override fun bind(model: Model) {
                text?.text = items[adapterPosition].paragraphsItem?.paragraphType ?: "Type undefined"
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * The Model's type picks both the layout in onCreateViewHolder and, through the holder class,
     * which bind runs.
     */
    override fun getItemViewType(position: Int) = items[position].type

    /**
     * No payloads are used, so each notifyItemChanged call from a holder leads to a full bind of
     * that row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(items[position])

    /**
     * Copies the given elements into the adapter's own list after clearing it. No change is
     * notified here, so the list only redraws when a notify call follows. Cached web views on the
     * old Models leave with them.
     */
    fun setItems(items: List<Model>) {
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * Inner, so every holder can reach items, both listeners and notifyItemChanged of the
     * enclosing adapter.
     */
    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(model: Model)
    }

    /**
     * Fills the article header from model.header. When header is null, bind does nothing and the
     * views keep what an earlier bind set.
     */
    inner class HeaderViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphHeaderBinding.bind(view)

        override fun bind(model: Model): Unit = with(binding) {
            model.header?.also {
                // The roofline is shown only when present and non-empty and is hidden otherwise,
                // so a reused holder never shows an old roofline.
                it.roofline?.takeIf(String::isNotEmpty)?.also { text -> roofline.text = text; roofline.visibility = VISIBLE } ?: run { roofline.visibility = GONE }
                it.headline?.also(headline::setText)
                // With an author, the name line and the CardView around the author image are made
                // visible. Without one, both are hidden.
                it.author?.also { author ->
                    binding.author.visibility = VISIBLE
                    (binding.authorImage.parent as CardView?)?.also { it.visibility = VISIBLE }
                    // The name line is titleLong, then ", " and jobTitle when it is set. A
                    // titleLong A with jobTitle B gives "A, B".
                    binding.author.text = StringBuilder().apply {
                        author.titleLong?.also { append(it) }
                        author.jobTitle?.also { append(", $it") }
                    }
                    binding.authorImage.loadImage(author.imageUrl)
                } ?: run {
                    binding.author.visibility = GONE
                    (binding.authorImage.parent as CardView?)?.also { it.visibility = GONE }
                }
                // Reformats a timestamp in yyyy-MM-dd'T'HH:mm:ss form to dd.MM.yyyy and drops the
                // time. parse reads from the start and may stop before the end, so trailing text
                // after the seconds does not stop the date from showing. A null displayDate leaves
                // the date field as it was.
                it.displayDate?.also { date ->
                    try {
                        val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        val parsedDate = input.parse(date)

                        val output = SimpleDateFormat("dd.MM.yyyy",Locale.getDefault())
                        parsedDate?.also { binding.date.text = output.format(it) }
                    } catch (e: Exception) {
                        // An unparseable date leaves the date field empty
                    }
                }
                // Links inside the introduction HTML are routed to onUrlClickListener with the
                // flag false.
                it.introductionText?.also { introductionText ->
                    introduction.text = introductionText.fromHtml().trimTrailingWhiteSpace()
                    introduction.handleUrlClicks { url ->
                        onUrlClickListener?.invoke(url, false)
                    }
                }
            }
        }
    }

    inner class QuoteViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphQuoteBinding.bind(view)

        override fun bind(model: Model): Unit = with(binding) {
            model.paragraphsItem?.quote?.let {
                // Wraps the quote text in low and high typographic quotation marks. A null author
                // leaves the previous author text.
                it.text?.also { quote.text = "„$it“" }
                it.author?.also(author::setText)
            }
        }
    }

    inner class TextViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphTextBinding.bind(view)

        override fun bind(model: Model): Unit = with(binding) {
            // bindText renders the HTML and wires link taps. A null text skips the call and leaves
            // the previous content.
            model.paragraphsItem?.text?.also { bindText(text, it) }
        }
    }

    inner class ImageViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphImageBinding.bind(view)

        override fun bind(model: Model): Unit = with(binding) {
            // bindImage loads a URL sized to the device's image width and builds the caption from
            // description and credit.
            model.paragraphsItem?.image?.also { bindImage(it, image, caption) }
        }
    }

    inner class InterlineViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphInterlineBinding.bind(view)

        override fun bind(model: Model): Unit = with(binding) {
            // Always assigns the text, with an empty fallback, so a reused holder shows no stale
            // interline.
            text.text = model.paragraphsItem?.interline?.text?.fromHtml()?.trimTrailingWhiteSpace() ?: ""

            val heading = model.paragraphsItem?.interline?.heading
            // Only the exact heading "h2" gets the h2 style; any other value, null included, gets
            // the h3 style. The style is set on every bind because a holder may be reused for the
            // other heading level.
            text.style(if (heading == "h2") R.style.Paragraph_Interline else R.style.Paragraph_Interline_h3)
        }
    }

    inner class TeaserViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphTeaserBinding.bind(view)

        init {
            // Set once per holder. The item is looked up by adapterPosition at tap time, so the
            // click follows whichever row the holder is bound to. The !! expects every teaser row
            // to have a paragraphsItem.
            itemView.setOnClickListener {
                items[adapterPosition].paragraphsItem!!.teaser?.url?.also {
                    onUrlClickListener?.invoke(it, false)
                }
            }
        }

        override fun bind(model: Model): Unit = with(binding) {
            val teaser = model.paragraphsItem?.teaser
            // A missing teaser gives an empty title and passes a null URL to loadImage.
            title.text = teaser?.titleShort?.fromHtml()?.trimTrailingWhiteSpace() ?: ""
            image.loadImage(teaser?.imageUrl)
        }
    }

    inner class TeaserGroupViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphTeaserGroupBinding.bind(view)

        init {
            // Not recyclable, so RecyclerView does not hand this holder to another row. Each bind
            // still builds a fresh TeaserPagerAdapter.
            setIsRecyclable(false)
        }

        override fun bind(model: Model): Unit = with(binding) {
            model.paragraphsItem?.teaserGroup?.teasers?.also {
                // Null entries in the teaser list are dropped before paging. With no teasers list
                // at all, the pager keeps its previous adapter.
                teaserPager.adapter = TeaserPagerAdapter(it.filterNotNull())
            }
        }

        /**
         * Builds one page view per teaser on demand and removes it when the pager destroys that
         * page.
         */
        inner class TeaserPagerAdapter(private val teaser: List<Teaser>) : PagerAdapter() {
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Inflated without a parent; it is attached to the container only after it is
                // filled.
                val binding = ParagraphTeaserGroupItemBinding.inflate(LayoutInflater.from(itemView.context))
                binding.apply {
                    this@TeaserGroupViewHolder.apply {
                        title.text = teaser[position].titleShort ?: ""
                        image.loadImage(teaser[position].imageUrl)
                        // The tap reads the teaser at this page's position. A teaser with no url
                        // does nothing.
                        root.setOnClickListener {
                            teaser[position].url?.also {
                                onUrlClickListener?.invoke(it, false)
                            }

                        }
                    }
                }

                container.addView(binding.root)
                return binding.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            /**
             * The page view itself is the key returned by instantiateItem, so this check is just
             * identity.
             */
            override fun isViewFromObject(view: View, `object`: Any) = view == `object`

            override fun getCount() = teaser.size
        }
    }

    inner class QuizViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Empties the frame first. With no cached view, a new WebView is built for the quiz and
         * stored on the Model. Otherwise the cached WebView is moved here, so the loaded quiz
         * survives scrolling.
         */
        override fun bind(model: Model): Unit = with(itemView as FrameLayout) {
            removeAllViews()

            // A row with no quiz builds nothing and caches nothing, so the frame stays empty and
            // the next bind tries again.
            if (model.webView == null) {
                model.paragraphsItem!!.quiz?.also { quiz ->
                    WebViewUtils.setWebView(this).also { webView ->
                        webView.webChromeClient = WebChromeClient()

                        bindQuiz(quiz, webView)

                        // Stored through items[adapterPosition]. On a normal bind this is the same
                        // Model that was passed in.
                        items[adapterPosition].webView = webView
                    }
                }
            } else {
                (model.webView!!.parent as FrameLayout?)?.removeAllViews()
                addView(model.webView)
            }
        }

        private fun bindQuiz(quiz: Quiz, webView: WebView) {
            // Changes the height on the layout params the WebView already has from
            // WebViewUtils.setWebView. Wrap content lets the page set the row height.
            webView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The page comes from a local template but gets a fixed https base URL, so relative
            // URLs and scripts in it resolve against that site. The !! expects every quiz to carry
            // a quizId.
            webView.loadDataWithBaseURL(
                    "https://www.quiz-portal.example/",
                    getHtml(itemView.context, quiz.quizId!!),
                    "text/html",
                    "UTF-8",
                    null
            )
        }

        /**
         * Reads assets/quiz.html as a whole and replaces every #QUIZ_ID# marker with the quiz id.
         */
        private fun getHtml(context: Context, quizId: String): String {
            var html = ""

            try {
                val inputStream = context.assets.open("quiz.html")
                // The buffer is sized from available(), and a single read is made into it.
                val buffer = ByteArray(inputStream.available())

                inputStream.read(buffer)
                inputStream.close()

                // String(ByteArray) decodes with the platform default charset, which is UTF-8 on
                // Android. Only FileNotFoundException is caught, so other IO errors reach the
                // caller.
                html = String(buffer)
                html = html.replace("#QUIZ_ID#", quizId)
            } catch (e: FileNotFoundException) {
                // A missing quiz asset yields an empty page
            }

            return html
        }
    }

    inner class WebViewViewHolder(view: View) : BaseViewHolder(view) {

        override fun bind(model: Model): Unit = with(itemView as FrameLayout) {
            removeAllViews()

            if (model.webView == null) {
                var url: String? = null

                // iframe rows load iframe.url, and webForm rows build a form URL from jotFormId.
                // Any other type gets a blank WebView.
                when (model.paragraphsItem?.paragraphType) {
                    "iframe" -> url = model.paragraphsItem?.iframe?.url
                    "webForm" -> {
                        url = model.paragraphsItem?.webForm?.jotFormId
                        url = "https://forms.publisher.example/$url"
                    }
                }

                // Unlike the quiz and embed rows, this builds the WebView directly instead of
                // through WebViewUtils and adds it to the frame itself.
                val webView = CustomWebView(itemView.context)
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to another app.
                webView.webViewClient = WebViewClient()
                addView(webView)
                url?.also(webView::loadUrl)
                // Cached even when url is null, so such a row stays blank on later binds instead
                // of being rebuilt.
                model.webView = webView
            } else {
                (model.webView!!.parent as FrameLayout?)?.removeAllViews()
                addView(model.webView)
            }
        }
    }

    inner class EmbedViewHolder(view: View) : BaseViewHolder(view) {

        override fun bind(model: Model): Unit = with(itemView as LinearLayout) {
            removeAllViews()

            // The !! expects every embed row to have a paragraphsItem, while the embed itself may
            // be null.
            val embedItem = model.paragraphsItem!!.embed
            val embedType = embedItem?.embedType

            // The four social types need their own stored consent. Every other type, null
            // included, counts as consented.
            val hasConsent = when (embedType) {
                "instagram" -> ConsentUtils.instagramHasConsent(itemView.context)
                "twitter" -> ConsentUtils.twitterHasConsent(itemView.context)
                "pinterest" -> ConsentUtils.pinterestHasConsent(itemView.context)
                "facebook" -> ConsentUtils.facebookHasConsent(itemView.context)
                else -> true
            }

            if (hasConsent) {
                if (model.webView == null) {
                    // A null embed builds and caches nothing; with its null type no opt-out link
                    // follows either, so the row stays empty.
                    if (embedItem != null) {
                        val webView = WebViewUtils.setWebView(this)
                        bindEmbed(embedItem, webView)
                        items[adapterPosition].webView = webView
                    }
                } else {
                    (model.webView!!.parent as? ViewGroup)?.removeAllViews()
                    addView(model.webView)
                }

                // For the four social types an opt-out link follows the content. Tapping it stores
                // false under consent_<type> and rebinds the row, so the consent check runs again.
                when (embedType) {
                    "instagram", "twitter", "pinterest", "facebook" -> {
                        val disableLink = TextView(itemView.context).apply {
                            text = "Externe Inhalte von ${embedType?.capitalize()} deaktivieren."
                            style(R.style.Text_Link)
                            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                            setOnClickListener {
                                ConsentUtils.setAdditionalConsent(itemView.context, "consent_$embedType", false)
                                notifyItemChanged(adapterPosition)
                            }
                        }

                        addView(disableLink)
                    }
                }
            } else {
                // Only the four social types can reach this branch, since every other type counts
                // as consented. The !! lookups therefore expect getEmbedConfigs to hold an entry
                // for each of them.
                val binding = EmbedPlaceholderBinding.inflate(LayoutInflater.from(itemView.context))
                binding.apply {
                    placeholderImage.setImageResource(ConsentUtils.getEmbedConfigs()[embedType]!!.imageId)
                    // The %VENDOR% marker in the shared placeholder text is replaced by the
                    // config's vendorName.
                    val text = ConsentUtils.genericPlaceholderText.replace("%VENDOR%", ConsentUtils.getEmbedConfigs()[embedType]!!.vendorName)
                    this@ArticleAdapter.bindPlaceholderText(placeholderText, text)
                    consentBtn.setOnClickListener {
                        // Once consent is granted, the opt-in is stored and the row rebound, which
                        // then shows the content and the opt-out link.
                        ConsentUtils.consentTo(embedType, EmbedConsentClick(this@EmbedViewHolder, embedItem!!, this@ArticleAdapter))
                    }
                }
                addView(binding.root)
            }
        }
    }

    /**
     * Shared by text rows and slide paragraphs. It renders HTML, trims trailing whitespace and
     * sends link taps to onUrlClickListener with false. A null textView makes it a no-op.
     */
    private fun bindText(textView: TextView?, text: String) {
        textView?.text = text.fromHtml().trimTrailingWhiteSpace()
        textView?.handleUrlClicks {
            onUrlClickListener?.invoke(it, false)
        }
    }

    /**
     * Like bindText, except that a link whose target is exactly #open_pm opens the privacy manager
     * instead of reaching the listener.
     */
    private fun bindPlaceholderText(textView: TextView?, text: String) {
        textView?.text = text.fromHtml().trimTrailingWhiteSpace()
        textView?.handleUrlClicks { url ->
            if(url == "#open_pm")
                ConsentUtils.showPrivacyManager()
            else
                onUrlClickListener?.invoke(url, false)
        }
    }

    /**
     * The image URL is chosen for the width SystemUtils reports. The caption is description, three
     * spaces, then "Foto: " and the credit, so description D with credit C gives "D   Foto: C".
     * With neither, the caption is set to empty.
     */
    private fun bindImage(image: Image, imageView: ImageView?, caption: TextView?) {
        imageView?.also { it.loadImage(image.getImageUrl(SystemUtils.getImageWidth(it.context))) }
        caption?.text = StringBuilder().apply {
            image.imageDescription?.plain?.also {
                append(it)
                append("   ")
            }
            image.imageCredit?.also { append("Foto: ${it}") }
        }.toString()
    }

    /**
     * Its value is that of the chosen branch, which callers ignore; the work is loading the
     * WebView.
     */
    private fun bindEmbed(embed: Embed, webView: WebView) = when (embed.embedType) {
        "youtube" -> {
            // Expects raw to contain src=". The URL is the text after its first occurrence, up to
            // the next double quote.
            embed.raw!!
                    .split("src=\"")[1]
                    .split("\"")[0].also {
                        webView.apply {
                            // Height is nine sixteenths of the screen width, divided first in
                            // integer steps. A 1080 px screen gives 1080 / 16 = 67, then 67 * 9 =
                            // 603 px.
                            webView.layoutParams.height = SystemUtils.getScreenWidth(context) / 16 * 9
                            loadUrl(it)
                        }
                    }
        }
        else -> {
            // All non-YouTube embeds size to their content.
            webView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // The Pinterest and Facebook types are placed into a WebViewUtils snippet at its #RAW#
            // marker. Other types load raw as it is, and a null raw loads nothing.
            when (embed.embedType) {
                "pinterest" -> WebViewUtils.htmlSnippetPinterest
                        .replace("#RAW#", embed.raw.toString())
                "facebook" -> WebViewUtils.htmlSnippetFacebook
                        .replace("#RAW#", embed.raw.toString())
                else -> embed.raw
            }?.also {
                // An https base URL gives the page that origin, so relative URLs and scripts in
                // the embed resolve against it.
                webView.loadDataWithBaseURL("https://www.magazine.example/", it, "text/html", "utf-8", null)
            }
        }
    }

    inner class AmazonViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphAmazonBinding.bind(view)

        init {
            binding.buttonBuy.setOnClickListener {
                // Looks the item up by adapterPosition at tap time. A missing affiliateUrl does
                // nothing.
                items[adapterPosition].paragraphsItem?.embed?.amazon?.affiliateUrl?.also {
                    onUrlClickListener?.invoke(it, true)
                }
            }
        }

        override fun bind(model: Model): Unit = with(binding) {
            // The !! chain expects paragraphsItem, embed and amazon to all be present on an Amazon
            // row.
            model.paragraphsItem!!.embed!!.amazon!!.let {
                listPrice.apply {
                    // When the list price equals the lowest new price, only the new price shows;
                    // otherwise the list price is struck through. Two null prices also count as
                    // equal and hide it.
                    if (it.listPrice == it.lowestNewPrice) {
                        visibility = GONE
                    } else {
                        visibility = VISIBLE
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
                it.listPrice?.also { price -> listPrice.text = "UVP: ${getPriceInEuro(price)}" }
                it.lowestNewPrice?.also { price -> newPrice.text = getPriceInEuro(price) }
                title.text = it.title
                image.loadImage(it.image?.url)
                // The Prime badge shows only for an explicit true; null or false hides it.
                imagePrime.visibility = if (it.isEligibleForPrime == true) VISIBLE else GONE
            }
        }

        // Prices are given in cents
        private fun getPriceInEuro(price: Int): String {
            // Splits cents into euros and cents, so 1999 gives "19,99 EUR" and 100 gives "1,00
            // EUR". Below 100 the cents are padded, so 5 gives "-,05 EUR".
            return if (price < 100) {
                "-,${price.toString().padStart(2, '0')} EUR"
            } else {
                val priceText = price.toString()
                "${priceText.substring(0, priceText.length - 2)},${priceText.substring(priceText.length - 2)} EUR"
            }
        }
    }

    inner class VideoViewHolder(view: View) : BaseViewHolder(view) {

        override fun bind(model: Model): Unit = with(itemView as FrameLayout) {
            removeAllViews()

            // The player needs jw consent. Without it, a placeholder with a consent button takes
            // the frame.
            if (ConsentUtils.jwHasConsent()) {
                if (model.webView == null) {
                    model.paragraphsItem!!.video?.also { videoItem ->
                        videoItem.html?.also { videoIframe ->
                            val videoHtml = WebViewUtils.getVideoSnippet(itemView.context, videoIframe, ConsentUtils.ivwHasConsent())
                            val webView = WebViewUtils.setVideoWebView(this)

                            // Runs on whatever document the WebView holds at this point, before
                            // the load below, and prints the returned value to standard output.
                            webView.evaluateJavascript("javascript:(function() {" +
                                    "document.location.host = 'https://proxy.media-cdn.example/'; " +
                                    "return document.location.host;})()") {
                                println(it)
                            }

                            // The page is the snippet WebViewUtils builds from the video html and
                            // the ivw consent flag, loaded under a fixed https base URL.
                            webView.loadDataWithBaseURL("https://www.video-portal.example/", videoHtml, "text/html", "utf-8", null)
                            // Cached so that scrolling back reattaches the running player instead
                            // of loading it again.
                            items[adapterPosition].webView = webView
                        }
                    }
                } else {
                    (model.webView!!.parent as FrameLayout?)?.removeAllViews()
                    addView(model.webView)
                }
            } else {
                val binding = EmbedPlaceholderBinding.inflate(LayoutInflater.from(itemView.context))
                binding.apply {
                    placeholderImage.setImageResource(ConsentUtils.getEmbedConfigs()["jw"]!!.imageId)
                    this@ArticleAdapter.bindPlaceholderText(placeholderText, ConsentUtils.videoPlaceHolderText)
                    consentBtn.setOnClickListener {
                        // Once ConsentUtils runs this callback, the row is rebound and the jw
                        // check then takes the player branch.
                        ConsentUtils.consentTo("jw") {
                            notifyItemChanged(adapterPosition)
                        }
                    }
                }
                addView(binding.root)
            }
        }
    }

    inner class SliderViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphSliderBinding.bind(view)

        init {
            // The arrows step the cached pager by one page and wrap at both ends.
            binding.slideLeft.setOnClickListener { paginate(-1) }
            binding.slideRight.setOnClickListener { paginate(1) }
        }

        /**
         * childCount counts the pager's page views. offscreenPageLimit is set to the item count,
         * so every page stays instantiated and childCount matches the page count. With 4 pages,
         * left from 0 gives -1, which wraps to 3, and right from 3 gives 4, which wraps to 0.
         */
        private fun paginate(value: Int) {
            items[adapterPosition].slider!!.apply {
                var nextItem = currentItem + value

                if (nextItem < 0)
                    nextItem = childCount - 1
                else if (nextItem >= childCount)
                    nextItem = 0

                this.currentItem = nextItem
            }
        }

        override fun bind(model: Model): Unit = with(binding) {
            // The pager is built once and cached on model.slider, so the current page and loaded
            // embeds survive scrolling.
            if (model.slider == null) {
                val pager = WrapContentViewPager(itemView.context)
                // Every page change asks for a rebind of this row through notifyItemChanged, which
                // takes the cached-pager branch below.
                pager.onPageChangeListener = {
                    notifyItemChanged(adapterPosition)
                }
                model.paragraphsItem?.slider?.galleryItems?.also {
                    val adapter = SliderPagerAdapter(it.filterNotNull())
                    pager.adapter = adapter
                    // With 5 gallery items the limit is 5, more than any neighbour needs, so no
                    // page is ever destroyed and rebuilt. The count includes null entries that
                    // filterNotNull dropped.
                    pager.offscreenPageLimit = it.size
                }
                model.slider = pager
                viewPager.addView(pager)
            } else {
                // The cast expects the cached pager to still be attached somewhere. When that
                // parent is not itemView, the pager is moved into this holder's viewPager
                // container.
                val parent = model.slider!!.parent as ViewGroup
                if (parent != itemView) {
                    parent.removeView(model.slider)
                    viewPager.addView(model.slider)
                }
            }
        }

        /**
         * Each page stacks whatever its gallery item holds, in this order: embed, image, video,
         * teaser, then text paragraphs.
         */
        inner class SliderPagerAdapter(private val sliderItems: List<GalleryItemsItem>) : PagerAdapter() {
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = sliderItems[position]
                val layoutInflater = LayoutInflater.from(itemView.context)

                val binding = ParagraphSliderItemBinding.inflate(layoutInflater)
                val root = binding.root
                binding.apply {
                    this@SliderViewHolder.apply {
                        item.embed?.also { embed ->
                            //embed
                            val embedType = embed.embedType

                            // Same consent rule as EmbedViewHolder: only the four social types
                            // need stored consent.
                            val hasConsent = when (embedType) {
                                "instagram" -> ConsentUtils.instagramHasConsent(itemView.context)
                                "twitter" -> ConsentUtils.twitterHasConsent(itemView.context)
                                "pinterest" -> ConsentUtils.pinterestHasConsent(itemView.context)
                                "facebook" -> ConsentUtils.facebookHasConsent(itemView.context)
                                else -> true
                            }

                            if (hasConsent) {
                                // Slide embeds are not cached on the Model, so each page
                                // instantiation loads them again.
                                val embedLayout = root.inflate(R.layout.paragraph_embed) as LinearLayout
                                val webView = WebViewUtils.setWebView(embedLayout)
                                bindEmbed(embed, webView)
                                root.addView(embedLayout)

                                when (embedType) {
                                    "instagram", "twitter", "pinterest", "facebook" -> {
                                        val disableLink = TextView(itemView.context).apply {
                                            text = "Externe Inhalte von ${embedType?.capitalize()} deaktivieren."
                                            style(R.style.Text_Link)
                                            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                                            setOnClickListener {
                                                ConsentUtils.setAdditionalConsent(itemView.context, "consent_${embed.embedType}", false)
                                                // Stores the opt-out under consent_<type> and asks
                                                // the adapter to rebind the slider row.
                                                this@ArticleAdapter.notifyItemChanged(adapterPosition)
                                            }
                                        }

                                        root.addView(disableLink)
                                    }
                                }
                            } else {
                                val binding = EmbedPlaceholderBinding.inflate(LayoutInflater.from(itemView.context))
                                binding.apply {
                                    placeholderImage.setImageResource(ConsentUtils.getEmbedConfigs()[embed.embedType]!!.imageId)
                                    val text = ConsentUtils.genericPlaceholderText.replace("%VENDOR%", ConsentUtils.getEmbedConfigs()[embed.embedType]!!.vendorName)
                                    this@ArticleAdapter.bindPlaceholderText(placeholderText, text)
                                    consentBtn.setOnClickListener {
                                        // On consent, the loaded embed is added and the
                                        // placeholder removed inside the same page, without
                                        // rebuilding it. SliderConsentClick is then invoked with
                                        // the holder, embed, adapter and row position.
                                        ConsentUtils.consentTo(embed.embedType) {
                                            val embedLayout = root.inflate(R.layout.paragraph_embed) as LinearLayout
                                            val webView = WebViewUtils.setWebView(embedLayout)
                                            bindEmbed(embed, webView)
                                            root.addView(embedLayout)

                                            root.removeView(binding.root)
                                            SliderConsentClick(this@SliderViewHolder, embed, this@ArticleAdapter, adapterPosition)()
                                        }
                                    }
                                }
                                root.addView(binding.root)
                            }
                        }

                        //image
                        item.image?.also {
                            // Image pages reuse the image row layout and bindImage, so sizing and
                            // caption follow the same rules.
                            val imageBinding = ParagraphImageBinding.inflate(layoutInflater)
                            bindImage(it, imageBinding.image, imageBinding.caption)
                            root.addView(imageBinding.root)
                        }

                        //video
                        item.video?.also {
                            it.html?.also { embed ->
                                val videoLayout = root.inflate(R.layout.paragraph_video) as FrameLayout

                                // A fresh video WebView is built on each page instantiation from
                                // the html and the ivw consent flag.
                                val videoHtml = WebViewUtils.getVideoSnippet(itemView.context, embed, ConsentUtils.ivwHasConsent())

                                val webView = WebViewUtils.setVideoWebView(videoLayout)
                                webView.loadDataWithBaseURL("https://www.magazine.example/", videoHtml, "text/html", "utf-8", null)

                                root.addView(videoLayout)
                            }
                        }

                        //teaser
                        item.teaser?.also {
                            val teaserBinding = ParagraphTeaserTextBinding.inflate(layoutInflater)
                            // The outer lambda argument is named _, so it inside still means the
                            // teaser. Its url is checked at tap time.
                            teaserBinding.root.setOnClickListener { _ ->
                                it.url?.also {
                                    onUrlClickListener?.invoke(it, false)
                                }
                            }
                            teaserBinding.title.text = it.titleShort?.fromHtml()?.trimTrailingWhiteSpace() ?: ""
                            teaserBinding.text.text = it.textShort?.fromHtml()?.trimTrailingWhiteSpace() ?: ""
                            teaserBinding.image.loadImage(it.imageUrl)
                            root.addView(teaserBinding.root)
                        }
                        //paragraph
                        item.paragraphs?.forEach { p ->
                            p?.takeIf { it.viewType == Constants.VIEW_TYPE_TEXT && p.text != null }?.also { paragraph ->
                                val paragraphBinding = ParagraphTextBinding.inflate(layoutInflater)
                                // Only paragraphs with the text view type and a non-null text
                                // reach here; other paragraphs on a slide are skipped.
                                bindText(paragraphBinding.text, paragraph.text!!)
                                root.addView(paragraphBinding.root)
                            }
                        }
                    }
                }

                // The page root is both attached and returned, and isViewFromObject then matches
                // it by identity.
                container.addView(binding.root)
                return binding.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun isViewFromObject(view: View, `object`: Any) = view == `object`

            override fun getCount() = sliderItems.size
        }
    }

    inner class ContentBoxViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphContentBoxBinding.bind(view)

        override fun bind(model: Model): Unit = with(binding) {
            model.paragraphsItem?.also {
                it.contentBox?.also { contentBox ->
                    if (contentBox.contentBoxType == "info") {
                        itemView.style(R.style.Paragraph_ContentBox_Info_Container)
                        contentBoxTitle.style(R.style.Paragraph_ContentBox_Info_Title)
                        contentBoxContent.style(R.style.Paragraph_ContentBox_Info_Content)
                    } else {
                        itemView.style(R.style.Paragraph_ContentBox_Conclusion_Container)
                        contentBoxTitle.style(R.style.Paragraph_ContentBox_Conclusion_Title)
                        contentBoxContent.style(R.style.Paragraph_ContentBox_Conclusion_Content)
                    }

                    contentBoxTitle.text = contentBox.title ?: ""
                    // Missing title or content become empty, so a reused holder shows nothing
                    // stale.
                    contentBoxContent.text = contentBox.content?.fromHtml()?.trimTrailingWhiteSpace() ?: ""
                }
            }
        }
    }

    inner class HorizontalLineViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphHorizontalLineBinding.bind(view)

        override fun bind(model: Model): Unit = with(binding) {
            model.paragraphsItem?.horizontalLine?.also {
                // A null lineTitle leaves the previous title text in place.
                it.lineTitle?.also(horizontalLineTitle::setText)
            }
        }
    }

    inner class AdditionalLinksViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphAdditionalLinksBinding.bind(view)

        override fun bind(model: Model): Unit = with(binding) {
            model.paragraphsItem?.also {
                it.additionalLinks?.also { additionalLinks ->
                    // Links from an earlier bind of this holder are dropped first.
                    additionalLinksList.removeAllViews()
                    // Null entries still get a row. Each link's text prefers teaser.text, then
                    // titleLong, and ends in " »", so an entry with neither shows just " »".
                    additionalLinks.forEach { teaser ->
                        val additionalLinkView = TextView(itemView.context).apply {
                            style(R.style.Paragraph_Additional_Links_Item)
                            setOnClickListener {
                                teaser?.url?.also {
                                    onUrlClickListener?.invoke(it, false)
                                }
                            }
                            text = "${teaser?.text ?: teaser?.titleLong ?: ""} »"
                        }

                        additionalLinksList.addView(additionalLinkView)
                    }
                }
            }
        }
    }

    inner class RelatedTagsViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphRelatedTagsBinding.bind(view)

        override fun bind(model: Model): Unit = with(binding) {
            model.paragraphsItem?.also {
                it.relatedTags?.also { tags ->
                    relatedTagsTitle.text = tags.title ?: ""
                    // Buttons from an earlier bind of this holder are dropped first.
                    flow.referencedIds.forEach { id -> relatedTagsContainer.removeView(relatedTagsContainer.findViewById(id)) }
                    // Clears the Flow's reference list so that it lays out only the buttons added
                    // below.
                    flow.referencedIds = IntArray(0)

                    tags.tags?.forEach { tag ->
                        tag?.also {
                            val relatedTagView = Button(itemView.context).apply {
                                // Flow refers to views by id, so each button needs a fresh
                                // generated id.
                                this.id = View.generateViewId()
                                style(R.style.Paragraph_Related_Tags_Item)
                                text = it.name
                                setOnClickListener {
                                    tag.url?.also {
                                        onTagClickListener?.invoke(it)
                                    }
                                }
                            }

                            // A button is placed only when it is both a child of the container and
                            // referenced by the flow; both calls are needed.
                            relatedTagsContainer.addView(relatedTagView)
                            flow.addView(relatedTagView)
                        }
                    }
                }
            }
        }
    }

    inner class TableViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphTableBinding.bind(view)

        /**
         * Rows are only ever added, so a second build would append duplicates; the flag lets a
         * holder build its table once. It is set even when the model had no table, and such a
         * holder then stays empty.
         */
        private var initialized = false

        init {
            setIsRecyclable(false)
        }

        override fun bind(model: Model): Unit = with(binding) {
            if (initialized.not()) {
                model.paragraphsItem?.also { paragraphsItem ->
                    paragraphsItem.table?.also { table ->
                        tableTitle.text = table.title ?: ""
                        // Column 0 of the head and of every body row goes into tableFixedColumn,
                        // and the remaining columns go into table. This keeps the first column in
                        // its own container beside the others.
                        val head = TableRow(itemView.context)
                        val fixedColumns = TableRow(itemView.context)
                        //head
                        table.head?.forEachIndexed { index, columnTitle ->
                            val textView = TextView(itemView.context).apply {
                                style(R.style.Paragraph_Table_Header_Item)
                                text = columnTitle.fromHtml()?.trimTrailingWhiteSpace()
                            }

                            // A head of Name, A, B puts Name in fixedColumns and A and B in head.
                            when (index) {
                                0 -> fixedColumns.addView(textView)
                                else -> head.addView(textView)
                            }
                        }

                        binding.table.addView(head)
                        binding.tableFixedColumn.addView(fixedColumns)

                        table.body?.forEachIndexed { _, row ->
                            val scrollableRow = TableRow(itemView.context).apply {
                                style(R.style.Paragraph_Table_Row)
                            }

                            val fixedRow = TableRow(itemView.context).apply {
                                style(R.style.Paragraph_Table_Row)
                            }

                            row?.forEachIndexed { index, item ->
                                val textView = TextView(itemView.context).apply {
                                    style(R.style.Paragraph_Table_Item)
                                    text = item?.content?.fromHtml()?.trimTrailingWhiteSpace()
                                }

                                when (index) {
                                    0 -> fixedRow.addView(textView)
                                    else -> scrollableRow.addView(textView)
                                }
                            }

                            // Each body row adds one row to both containers, even when the row is
                            // null or empty, so the fixed and scrollable sides keep the same row
                            // count.
                            binding.table.addView(scrollableRow)
                            binding.tableFixedColumn.addView(fixedRow)
                        }
                    }
                }

                initialized = true
            }
        }
    }

    inner class HoNViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The service is created lazily, on the first vote this holder posts.
         */
        private val honService by lazy { HONService.create() }
        private val binding = ParagraphHotOrNotBinding.bind(view)
        /**
         * Blocks a second vote while a request is in flight and is reset on error so the user can
         * try again. The holder is not recyclable, so the flag stays with one row.
         */
        private var isVoted = false

        init {
            setIsRecyclable(false)

            binding.apply {
                yesButton.setOnClickListener {
                    // A vote goes out only when none is in flight and the Model has no stored
                    // result yet.
                    if (!isVoted && items[adapterPosition].voting == null) {
                        isVoted = true

                        // The yes button sends HONResponse(1, 0) and the no button HONResponse(0,
                        // 1).
                        postVote(HONResponse(1, 0))
                    }
                }
                noButton.setOnClickListener {
                    if (!isVoted && items[adapterPosition].voting == null) {
                        isVoted = true

                        postVote(HONResponse(0, 1))
                    }
                }
            }
        }

        private fun postVote(voting : HONResponse) {
            items[adapterPosition].paragraphsItem?.hotOrNot?.reference?.assetId?.also {
                // The path is brand/assetId. The request runs on the io scheduler with no
                // observeOn, so the callback is off the main thread and the item, isVoted and view
                // updates are posted to the main looper.
                honService.postVote("${ComposerService.brand}/$it", voting).subscribeOn(Schedulers.io()).subscribe { voting, error ->
                    voting?.also {
                        Handler(Looper.getMainLooper()).post {
                            // Storing the result on the Model makes later binds show the counts
                            // and blocks further votes.
                            items[adapterPosition].voting = it
                            updateCount(it)
                        }
                    }
                    error?.also {
                        Handler(Looper.getMainLooper()).post {
                            // Resetting the flag lets the user tap again after the error toast.
                            isVoted = false
                            Toast.makeText(itemView.context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        override fun bind(model: Model): Unit = with(binding) {
            model.paragraphsItem?.hotOrNot?.question?.also(question::setText)
            // Counts appear only once a result is stored. A Model without voting leaves the count
            // fields as the layout set them.
            model.voting?.also(::updateCount)
        }

        private fun updateCount(voting : HONResponse) {
            binding.yesCount.text = voting.yes.toString()
            binding.noCount.text = voting.no.toString()
        }
    }

    inner class AuthorBoxViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ParagraphAuthorBoxBinding.bind(view)

        override fun bind(model: Model): Unit = with(binding) {
            model.paragraphsItem?.also {
                it.authorBox?.also { authorBox ->
                    author.text = authorBox.titleLong ?: ""
                    authorImage.loadImage(authorBox.imageUrl)
                    // Missing fields become empty, so a reused holder shows nothing stale.
                    text.text = authorBox.textLong?.fromHtml()?.trimTrailingWhiteSpace() ?: ""
                }
            }
        }
    }

    inner class TipserViewHolder(view: View) : BaseViewHolder(view) {

        override fun bind(model: Model): Unit = with(itemView as FrameLayout) {
            removeAllViews()

            if (model.webView == null) {
                val tipserIntegration = model.paragraphsItem?.tipserIntegration

                // Product integrations render all their ids through Tipser.getProductsHtml.
                // Collections use only the first id in the tipser_collection.html template. Any
                // other type, or an empty id list, gives an empty string.
                val html = if (tipserIntegration?.integrationType == "product") {
                    val productList = tipserIntegration.integrationIds
                    if (!productList.isNullOrEmpty()) {
                        Tipser.getProductsHtml(context, productList)
                    } else ""
                } else if (tipserIntegration?.integrationType == "collection") {
                    val ids = tipserIntegration.integrationIds
                    if (!ids.isNullOrEmpty()) {
                        Tipser.getHtml(context, "tipser_collection.html", ids[0])
                    } else ""
                } else ""

                // Empty html builds and caches no WebView, so the frame stays empty and the next
                // bind tries again.
                if (html.isNotEmpty()) {
                    // The shop id comes from string resources and is passed to TipserWebClient.
                    val shopId = context.getString(R.string.tipser_shop_id)

                    val webView = CustomWebView(context)
                    webView.webChromeClient = WebChromeClient()
                    webView.webViewClient = TipserWebClient(context, shopId)
                    // Cached before loading, like the other web rows, so scrolling back reattaches
                    // the same page.
                    model.webView = webView
                    addView(webView)

                    Tipser.load(webView, html)
                }
            } else {
                (model.webView!!.parent as FrameLayout?)?.removeAllViews()
                addView(model.webView)
            }
        }
    }

    inner class AdViewHolder(private val view: View) : BaseViewHolder(view) {
        init {
            // Not recyclable, so an ad view is never handed to a different row.
            setIsRecyclable(false)
        }
        override fun bind(model: Model): Unit = with(view) {
            // The root's class separates the cases. A YieldloveAdView root is a display ad, and a
            // FrameLayout root with the Taboola type hosts the shared Taboola widget.
            if (this is YieldloveAdView) {
                // Only the top and bottom ad types are set up here, the bottom one only in
                // portrait. The center ad type gets no setup.
                when (model.type) {
                    Constants.VIEW_TYPE_AD_TOP -> AdUtils.setAdCellTop(this)
                    Constants.VIEW_TYPE_AD_BOTTOM -> if (SystemUtils.isLandscape(context).not()) AdUtils.setAdCellBottom(this)
                }
            } else if (this is FrameLayout  && model.type == Constants.VIEW_TYPE_AD_TABOOLA) {
                // There is one TaboolaWidget per adapter, so it is detached from whatever
                // container held it before it is added to this row.
                if(taboolaWidget.parent != null) (taboolaWidget.parent as ViewGroup).removeView(taboolaWidget)
                this.addView(taboolaWidget)
            }
        }
    }
}
