/*
 * Feeds a RecyclerView from a flat list of FeedModel rows: each model's type picks a view holder,
 * and every holder reads its model back from items by adapterPosition. Menu, child-tag and
 * teaser-group rows host nested lists whose adapters are built on first bind and cached on the
 * model, so rebinding reuses them. Teaser rows also place banner ads at fixed offsets from the
 * first teaser, using url, adsActivated, altAdInfo and the shared lastBannerWasUpper flag. A
 * single Taboola widget, fetched on attach, is moved into whichever Taboola row binds.
 */
package com.cyrolio.news.feed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.paris.extensions.layoutMarginTopDp
import com.airbnb.paris.extensions.style
import com.cyrolio.news.Constants
import com.cyrolio.news.FavoriteState
import com.cyrolio.news.R
import com.cyrolio.news.SharedPrefs
import com.cyrolio.news.api.ComposerService
import com.cyrolio.news.inflate
import com.cyrolio.news.loadImage
import com.cyrolio.news.models.Teaser
import com.cyrolio.utils.AdInfo
import com.cyrolio.utils.AdUtils
import com.cyrolio.utils.SystemUtils
import com.taboola.android.TaboolaWidget
import com.yieldlove.adIntegration.YieldloveAdView

class FeedAdapter : RecyclerView.Adapter<FeedAdapter.BaseViewHolder>() {

    /**
     * Backing rows; positions in this list are the adapter positions every holder indexes with.
     */
    private val items = mutableListOf<FeedModel>()
    /**
     * Set only when the user is not ad-free. Binding a Taboola row without it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var taboolaWidget: TaboolaWidget
    /**
     * Receives a url and a target; child-tag rows always pass "_self" as the target, while menu
     * rows forward whatever the menu adapter reports.
     */
    private var onClickListener: ((String, String) -> Unit)? = null
    private var onTeaserClickListener: ((Teaser) -> Unit)? = null
    /**
     * Passed to every ad request and assigned to each teaser-group adapter when that adapter is
     * first built, so later changes do not reach adapters already cached on models.
     */
    var url: String? = null
    /**
     * Gates both fixed banner slots and setAd; when false, every teaser row hides its ad
     * container.
     */
    var adsActivated: Boolean = true
    /**
     * Supplies the banner objects for the slot at first teaser plus five and for setAd; when it is
     * null those slots show the container but request nothing.
     */
    var altAdInfo: AdInfo? = null
    /**
     * Shared by all teaser holders and flipped by each setAd call, so which cell a slot gets
     * depends on the order in which rows are bound, not on position alone.
     */
    var lastBannerWasUpper = false

    fun add(models: List<FeedModel>) {
        items.addAll(models)
        // Appends and then rebinds every row, since no changed range is reported.
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setClickListener(onClick: (String, String) -> Unit) {
        onClickListener = onClick
    }

    fun setTeaserClickListener(onClick: (Teaser) -> Unit) {
        onTeaserClickListener = onClick
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!AdUtils.isUserAdFree()) {
            // A new widget is fetched on each attach; ad-free users never get one, so their feeds
            // can hold no Taboola rows.
            taboolaWidget = AdUtils.getTaboolaWidget(recyclerView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            Constants.VIEW_TYPE_MENU -> MenuViewHolder(parent.inflate(R.layout.feed_horizontal_recycler))
            Constants.VIEW_TYPE_CHILD_TAGS -> ChildTagsViewHolder(parent.inflate(R.layout.feed_horizontal_recycler))
            Constants.VIEW_TYPE_CATEGORY -> CategoryViewHolder(parent.inflate(R.layout.feed_category))
            Constants.VIEW_TYPE_TEASER_GROUP_FEED -> TeaserGroupViewHolder(parent.inflate(R.layout.feed_teaser_group))
            Constants.VIEW_TYPE_TEASER_GROUP_HEADLINE -> TeaserGroupHeadlineViewHolder(parent.inflate(R.layout.feed_teaser_group_headline))
            Constants.VIEW_TYPE_TEASER_FEED -> TeaserViewHolder(parent.inflate(R.layout.teaser))
            Constants.VIEW_TYPE_AD_TABOOLA -> TaboolaViewHolder(parent.inflate(R.layout.paragraph_ad))
            else -> object : BaseViewHolder(parent.inflate(R.layout.paragraph)) {
                override fun bind() {
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TeaserViewHolder) {
            // Drops the banner view so a recycled holder does not carry a previous row's ad into a
            // new position.
            holder.adContainer?.removeAllViews()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    fun getFirstTeaserPosition(): Int {
        // Returns -1 when no teaser exists; it is a linear scan, and teaser binding calls it up to
        // three times per row.
        return items.indexOfFirst { it.type == Constants.VIEW_TYPE_TEASER_FEED }
    }

    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind()
    }

    inner class TeaserViewHolder(itemView: View) : BaseViewHolder(itemView) {

        var title: TextView? = itemView.findViewById(R.id.title)
        var image: ImageView? = itemView.findViewById(R.id.image)
        var roofline: TextView? = itemView.findViewById(R.id.roofline)
        var adContainer: YieldloveAdView? = itemView.findViewById(R.id.ad_container)
        var favorite: ImageButton? = itemView.findViewById(R.id.favorite)


        init {
            favorite?.setOnClickListener {
                // Toggles the stored favorite, then rebinds this row so bind() picks the matching
                // bookmark icon. A tap while the list is being changed finds no row and is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The !! assumes every teaser-type model carries a teaser.
                val teaser = items[adapterPosition].teaser!!
                if (!FavoriteState.isFavorite(teaser)) {
                    SharedPrefs.addFavorite(itemView.context, teaser)
                    notifyItemChanged(adapterPosition)
                } else {
                    SharedPrefs.removeFavorite(itemView.context, teaser)
                    notifyItemChanged(adapterPosition)
                }
            }

            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onTeaserClickListener?.invoke(items[adapterPosition].teaser!!)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // clipToOutline exists only from API 21, so older devices draw the row unclipped.
                itemView.clipToOutline = true
            }
        }

        override fun bind() {
            // Cleared first because a reused holder may still contain an earlier banner.
            adContainer?.removeAllViews()
            // With the first teaser at position 2: position 2 gets the top cell and a
            // bottom-banner request, position 7 gets the bottom cell with altAdInfo's top banner,
            // positions 12, 17 and so on go through setAd, and every other teaser hides the
            // container.
            if (adsActivated && adapterPosition == getFirstTeaserPosition()) {
                adContainer?.visibility = View.VISIBLE
                AdUtils.setAdCellTop(adContainer)
                AdUtils.requestBannerBottom(itemView.context, url)
            } else if (adsActivated && adapterPosition == getFirstTeaserPosition() + 5) {
                adContainer?.visibility = View.VISIBLE
                AdUtils.setAdCellBottom(adContainer)
                altAdInfo?.bannerTop?.let { adObject ->
                    AdUtils.requestBanner(itemView.context, adObject, url) {
                    }
                }
            } else if ((adapterPosition - getFirstTeaserPosition()) % 5 == 0) {
                setAd()
            } else {
                adContainer?.visibility = View.GONE
            }

            val teaser = items[adapterPosition].teaser!!

            title?.text = teaser.titleLong?.trim()

            image?.loadImage(getImageUrl(teaser, itemView.context))

            // A null or empty roofline hides the view rather than leaving an empty gap.
            if (teaser.roofline != null && teaser.roofline!!.isNotEmpty()) {
                roofline?.visibility = View.VISIBLE
                roofline?.text = teaser.roofline
            } else {
                roofline?.visibility = View.GONE
            }


            // Evaluated again after each favorite toggle, because the click handler rebinds this
            // row through notifyItemChanged.
            val bookmarkRes = if (FavoriteState.isFavorite(teaser)) R.drawable.ic_save_on else R.drawable.ic_save
            favorite?.setImageResource(bookmarkRes)
        }

        private fun setAd() {
            if (adsActivated) {
                adContainer?.visibility = View.VISIBLE
                if (lastBannerWasUpper) {
                    AdUtils.setAdCellBottom(adContainer, altAdInfo)
                    altAdInfo?.bannerTop?.let { adObject ->
                        AdUtils.requestBanner(itemView.context, adObject, url) {

                        }
                    }
                } else {
                    AdUtils.setAdCellTop(adContainer, altAdInfo)
                    altAdInfo?.bannerBottom?.let { adObject ->
                        AdUtils.requestBanner(itemView.context, adObject, url) {

                        }
                    }
                }
                // Alternate between the top and bottom ad cell on each ad slot
                lastBannerWasUpper = !lastBannerWasUpper
            } else {
                adContainer?.visibility = View.GONE
            }
        }

    }

    inner class TaboolaViewHolder(val view: View) : BaseViewHolder(view) {
        override fun bind() {
            if (view is FrameLayout) {
                // A View can have only one parent, so the shared widget is detached from the row
                // it last filled before being added here; adding it while still attached throws
                // IllegalStateException. Non-FrameLayout roots show nothing.
                if (taboolaWidget.parent != null) {
                    (taboolaWidget.parent as ViewGroup).removeView(taboolaWidget)
                }
                view.addView(taboolaWidget)
            }
        }

    }

    inner class TeaserGroupViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind() {
            val recycler = itemView.findViewById<RecyclerView>(R.id.recycler)
            // The nested adapter is built once per model and kept on it, so scrolling back reuses
            // its state; null teasers in the group are dropped.
            if (items[adapterPosition].teaserAdapter == null) {
                val teasers = mutableListOf<Teaser>()
                items[adapterPosition].teaserGroup?.teasers?.filterNotNull()?.let {
                    teasers.addAll(it)
                }
                items[adapterPosition].teaserAdapter = TeaserAdapter().apply {
                    addTeasers(teasers)
                    setClickListener {
                        this@FeedAdapter.onTeaserClickListener?.invoke(it)
                    }
                    url = this@FeedAdapter.url
                }
            }
            // Asks ancestor views not to intercept touch events for this nested list.
            recycler.requestDisallowInterceptTouchEvent(true)
            recycler.adapter = items[adapterPosition].teaserAdapter
            recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)

            val headline = itemView.findViewById<TextView>(R.id.headline)
            // A missing group or headline shows an empty string, so a reused holder does not keep
            // an old headline.
            headline.text = items[adapterPosition].teaserGroup?.headline ?: ""
        }
    }

    inner class TeaserGroupHeadlineViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val title: TextView? = itemView.findViewById(R.id.headline)

        override
        fun bind() {
            // Null text clears the title, since the holder may have shown another row before.
            items[adapterPosition].text?.let { text ->
                title?.let {
                    title.text = text
                }
            } ?: run { title?.text = "" }
        }
    }

    inner class ChildTagsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind() {
            // The inflated root must be a RecyclerView or this cast throws; menu rows rely on the
            // same layout.
            val recycler = itemView as RecyclerView
            if (items[adapterPosition].childTagsAdapter == null) {
                items[adapterPosition].childTagsAdapter = TeaserAdapter(R.layout.teaser_child_tag).apply {
                    // The !! requires child-tag models to carry a list; each tapped tag opens its
                    // url with target "_self".
                    addTeasers(this@FeedAdapter.items[adapterPosition].childTags!!)
                    setClickListener {
                        this@FeedAdapter.onClickListener?.invoke(it.url!!, "_self")
                    }
                }
            }
            recycler.adapter = items[adapterPosition].childTagsAdapter
            recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.HORIZONTAL, false)
        }
    }

    inner class CategoryViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind() {
            itemView.style {
                // Only a category at the very top of the feed gets a 12 dp top margin; others are
                // set to 0 so a reused view loses it.
                layoutMarginTopDp(if (adapterPosition == 0) 12 else 0)
            }
            (itemView as TextView).text = items[adapterPosition].category ?: ""
        }
    }

    inner class MenuViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bind() {
            val recycler = itemView as RecyclerView
            if (items[adapterPosition].menuAdapter == null) {
                items[adapterPosition].menuAdapter = MenuAdapter().apply {
                    // The !! requires menu models to carry items; clicks pass url and target
                    // straight to onClickListener.
                    setItems(this@FeedAdapter.items[adapterPosition].menu!!)
                    setClickListener { url, target ->
                        this@FeedAdapter.onClickListener?.invoke(url, target)
                    }
                }
            }
            recycler.adapter = items[adapterPosition].menuAdapter
            recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * Builds the image address from comma-separated key=value segments: seoName (or "image"), id,
     * brand, width, and the landscape crop when present. On a 1000 px tablet with crop
     * 10,20,300,200 the tail reads ",w=300,ca=10,20,300,200"; on a phone it reads ",w=1000" with
     * the same crop.
     */
    private fun getImageUrl(value: Teaser, context: Context): String {
        val crop = value.croppings?.landscape
        val cropString =
            if (crop != null) {
                ",ca=${crop.x1},${crop.y1},${crop.x2},${crop.y2}"
            } else {
                ""
            }

        var width = SystemUtils.getScreenWidth(context)
        if (SystemUtils.isTablet(context)) {
            // Tablets load images at 30% of screen width, truncated toward zero; for example, 1366
            // becomes 409.
            width = (width * 0.3).toInt()
        }

        return "https://images.cdn.example/" +
                (value.seoName ?: "image") +
                ",id=" +
                value.imageId +
                ",b=" +
                ComposerService.brand +
                ",w=" +
                width +
                cropString
    }
}
