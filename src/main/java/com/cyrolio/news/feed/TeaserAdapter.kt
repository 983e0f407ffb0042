/*
 * Binds teasers to rows inflated from a chosen layout, with favorite toggling and optional ad
 * slots. addTeasers appends and redraws, and each holder reads the shared list by adapterPosition
 * at bind and tap time. On ad positions, setAd alternates between two banner cells using the
 * adapter-wide lastBannerWasUpper flag, so the banner chosen depends on the order rows are bound.
 * getImageUrl builds a screen-sized image address unless square images are requested.
 */
package com.cyrolio.news.feed

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.news.FavoriteState
import com.cyrolio.news.R
import com.cyrolio.news.SharedPrefs
import com.cyrolio.news.api.ComposerService
import com.cyrolio.news.loadImage
import com.cyrolio.news.models.Teaser
import com.cyrolio.utils.AdUtils
import com.cyrolio.utils.SystemUtils
import com.yieldlove.adIntegration.YieldloveAdView

/**
 * layoutId picks the row layout for every holder. Views missing from that layout stay null, and
 * every use of them goes through a safe call.
 */
class TeaserAdapter(private val layoutId: Int = R.layout.teaser, val useAds: Boolean = false) : RecyclerView.Adapter<TeaserAdapter.TeaserViewHolder>() {
    private val teasers = mutableListOf<Teaser>()

    /**
     * Passed unchanged to every banner request made from setAd.
     */
    var url: String? = null
    var useSquareImage = false

    /**
     * Shared by all holders, so it flips once per ad slot bound, in whatever order rows are bound
     * or rebound.
     */
    var lastBannerWasUpper = false

    /**
     * Does not notify, so the rows shown stay stale until addTeasers or another notify runs.
     */
    fun clear() {
        teasers.clear()
    }

    fun addTeasers(teasers: List<Teaser>) {
        this.teasers.addAll(teasers)
        notifyDataSetChanged()
    }

    private var onClickListener: ((teaser: Teaser) -> Unit)? = null
    fun setClickListener(onClick: (teaser: Teaser) -> Unit) {
        onClickListener = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeaserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return TeaserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return teasers.size
    }

    override fun onBindViewHolder(holder: TeaserViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Empties the ad container on recycle so a reused view keeps no ad views from its former
     * position.
     */
    override fun onViewRecycled(holder: TeaserViewHolder) {
        holder.itemView.findViewById<FrameLayout>(R.id.ad_container)?.removeAllViews()
        super.onViewRecycled(holder)
    }

    inner class TeaserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView? = null
        var image: ImageView? = null
        var roofline: TextView? = null
        var favorite: ImageButton? = null
        var adContainer: YieldloveAdView? = null

        init {
            title = view.findViewById(R.id.title)
            image = view.findViewById(R.id.image)
            roofline = view.findViewById(R.id.roofline)
            favorite = view.findViewById(R.id.favorite)

            favorite?.setOnClickListener {
                // Looked up at tap time; the row is then redrawn so bind picks the new icon from
                // FavoriteState.
                val teaser = teasers[adapterPosition]
                if (!FavoriteState.isFavorite(teaser)) {
                    SharedPrefs.addFavorite(itemView.context, teaser)
                    notifyItemChanged(adapterPosition)
                } else {
                    SharedPrefs.removeFavorite(itemView.context, teaser)
                    notifyItemChanged(adapterPosition)
                }
            }
            adContainer = view.findViewById(R.id.ad_container)

            view.setOnClickListener { onClickListener?.invoke(teasers[adapterPosition]) }
            // clipToOutline exists only from API 21, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.clipToOutline = true
            }
        }

        fun bind() {

            // Every fifth position carries an ad slot
            if (useAds && adapterPosition % 5 == 0) {
                setAd()
            } else {
                adContainer?.visibility = View.GONE
            }

            val teaser = teasers[adapterPosition]
            title?.text = teaser.titleShort
            // With useSquareImage set, the teaser's own imageUrl is used as is; otherwise a sized
            // url is built.
            image?.loadImage(
                if (useSquareImage) teaser.imageUrl else getImageUrl(
                    teaser,
                    itemView.context
                )
            )
            if (!teaser.roofline.isNullOrEmpty()) {
                roofline?.visibility = View.VISIBLE
                roofline?.text = teaser.roofline
            } else {
                roofline?.visibility = View.GONE
            }

            favorite?.setImageResource(
                if (FavoriteState.isFavorite(teaser)) {
                    R.drawable.ic_save_on
                } else {
                    R.drawable.ic_save
                }
            )
        }

        private fun setAd() {
            adContainer?.visibility = View.VISIBLE
            // The first ad slot bound gets the top cell and requests the bottom banner only when
            // there are more than five teasers. The next slot gets the bottom cell and requests
            // the top banner.
            if (lastBannerWasUpper) {
                AdUtils.setAdCellBottom(adContainer)
                AdUtils.requestBannerTop(itemView.context, url)
                lastBannerWasUpper = false
            } else {
                AdUtils.setAdCellTop(adContainer)
                if (teasers.size > 5) {
                    AdUtils.requestBannerBottom(itemView.context, url)
                }
                lastBannerWasUpper = true
            }
        }
    }

    private fun getImageUrl(value: Teaser, context: Context): String {
        val landscape = value.croppings?.landscape
        // A landscape cropping appends its corners: x1=0, y1=10, x2=800, y2=460 gives
        // ",ca=0,10,800,460". Without one, nothing is appended.
        val croppingsUrl = if (landscape != null) {
            with(landscape) {
                ",ca=" + x1 + "," + y1 + "," + x2 + "," + y2
            }
        } else {
            ""
        }

        val screenWidth = SystemUtils.getScreenWidth(context).let {
            if (SystemUtils.isTablet(context)) {
                // Images are requested at 30% of the screen width on tablets
                (it * 0.30).toInt()
            } else {
                it
            }
        }

        // On a tablet a 1200 px screen width becomes w=360. A missing seoName becomes "image".
        return "https://images.media.example/${value.seoName ?: "image"},id=${value.imageId},b=${ComposerService.brand},w=${screenWidth}$croppingsUrl"
    }
}
