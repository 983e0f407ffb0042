/*
 * Wraps Yieldlove banner and interstitial ads and a Taboola widget behind one shared companion
 * state. initAds stores the application name, the base URL and the ad-free check that later
 * requests read. requestAds records the AdInfo in latestAdInfo, empties its cells, loads its
 * banners and handles the interstitial. A banner view is stored on its AdObject and put into its
 * bannerCell by displayBanner, both when the ad loads and when setAdCellTop or setAdCellBottom
 * supplies a cell, so either can come first.
 */
package com.cyrolio.utils

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.taboola.android.PublisherInfo
import com.taboola.android.Taboola
import com.taboola.android.TaboolaWidget
import com.yieldlove.adIntegration.AdFormats.YieldloveBannerAd
import com.yieldlove.adIntegration.AdFormats.YieldloveBannerAdListener
import com.yieldlove.adIntegration.AdFormats.YieldloveBannerAdView
import com.yieldlove.adIntegration.AdFormats.YieldloveInterstitialAd
import com.yieldlove.adIntegration.AdFormats.YieldloveInterstitialAdListener
import com.yieldlove.adIntegration.AdFormats.YieldloveInterstitialAdView
import com.yieldlove.adIntegration.Yieldlove
import com.yieldlove.adIntegration.YieldloveAdView
import com.yieldlove.adIntegration.exceptions.YieldloveException

/**
 * Static ads util wrapper class which can be used for
 * common tasks used by different app listeners.
 */
class AdUtils {
	companion object {
		/**
		 * Holds the interstitial from the latest load; it is only shown on the next requestAds
		 * call, not when it finishes loading.
		 */
		private var interstitialAd: YieldloveInterstitialAd? = null
		/**
		 * Source for the requestBanner wrappers and resetAds, and the default AdInfo for the
		 * setAdCell functions.
		 */
		var latestAdInfo: AdInfo? = null
		private var baseUrl: String = ""
		/**
		 * Read on every banner and interstitial request, so a change takes effect on the next
		 * request.
		 */
		var isUserAdFree: () -> Boolean = { false }

		val targetingAfB1 = listOf("moad2x1", "moad3x1", "moad4x1", "moad6x1", "mpres2x1", "mpres3x1", "mpres4x1", "mpres6x1")
		val targetingAfB2 = listOf("moad2x1", "moad3x1", "moad4x1", "moad6x1", "mrec")
		val targetingAsB1 = listOf("topmobile")
		val targetingAsB2 = listOf("topmobile2")
		val targetingAsB3 = listOf("topmobile3")
		val targetingAsB4 = listOf("topmobile4")

		/**
		 * Init function for ads to be called on start of a new app launch session
		 * @param[applicationName]  Must be kept static and persistent
		 */
		fun initAds(applicationName: String, baseUrl: String, isUserAdFree: () -> Boolean = { false }) {
			Yieldlove.setApplicationName(applicationName)
			this.baseUrl = baseUrl
			this.isUserAdFree = isUserAdFree
		}

		/**
		 * Clears the current banners, requests the banners of the given ad info
		 * and shows / reloads the interstitial.
		 * @param[requestLower] also requests the center and bottom banners.
		 */
		fun requestAds(context: Context, adInfo: AdInfo, requestLower: Boolean, interstitialId: String, url: String?) {
			// latestAdInfo is replaced before resetAds, so the cells cleared are those of this
			// AdInfo.
			latestAdInfo = adInfo
			resetAds()
			requestBannerTop(context, url)
			if (requestLower) {
				requestBannerCenter(context, url)
				requestBannerBottom(context, url)
			}
			reinitializeInterstitial(context, interstitialId, url)
		}

		/**
		 * Within this class it only changes from true to false, after an interstitial loads; from
		 * then on reinitializeInterstitial stops creating and loading new ones.
		 */
		var shouldRequestInterstitial = true
		private fun reinitializeInterstitial(context: Context, id: String, url: String?) {
			// show runs before the ad-free and flag checks, so an interstitial loaded by the
			// previous call is shown even when no new one is requested.
			interstitialAd?.show()
			if (isUserAdFree() || !shouldRequestInterstitial) return
			// Replaces the earlier instance, which is not referenced here afterwards.
			interstitialAd = YieldloveInterstitialAd(context)
			interstitialAd!!.load(id, object : YieldloveInterstitialAdListener {
				override fun onAdRequestBuild(): AdManagerAdRequest.Builder {
					val builder = AdManagerAdRequest.Builder()
						.addCustomTargeting("af", "int")
						.addCustomTargeting("adslot", "interstitial")
						.addCustomTargeting("as", "interstitial")
					// The content URL is baseUrl followed by url, e.g. baseUrl plus "/news/1";
					// with a null url none is set.
					url?.let { builder.setContentUrl(baseUrl + it) }
					return builder
				}

				override fun onAdLoaded(adView: YieldloveInterstitialAdView?) {
					shouldRequestInterstitial = false
				}

				override fun onAdFailedToLoad(adView: YieldloveInterstitialAdView?, error: YieldloveException?) {
				}
			})
		}

		fun requestBannerTop(context: Context, url: String? = null, onLoaded: () -> Unit = {}) {
			// Does nothing when there is no latest AdInfo or it has no top banner; the center and
			// bottom variants work the same way.
			latestAdInfo?.bannerTop?.let {
				requestBanner(context, it, url, onLoaded)
			}
		}

		fun requestBannerCenter(context: Context, url: String? = null, onLoaded: () -> Unit = {}) {
			latestAdInfo?.bannerCenter?.let {
				requestBanner(context, it, url, onLoaded)
			}
		}

		fun requestBannerBottom(context: Context, url: String? = null, onLoaded: () -> Unit = {}) {
			latestAdInfo?.bannerBottom?.let {
				requestBanner(context, it, url, onLoaded)
			}
		}

		fun requestBanner(context: Context, obj: AdObject, url: String? = null, onLoaded: (() -> Unit)) {
			// Checked per call, so no banner is created for an ad-free user.
			if (isUserAdFree()) return
			val banner = YieldloveBannerAd(context)
			banner.load(obj.id, object : YieldloveBannerAdListener {
				override fun onAdRequestBuild(): AdManagerAdRequest.Builder {
					// The "as" value is also sent as "adslot".
					val builder = AdManagerAdRequest.Builder()
						.addCustomTargeting("af", obj.targetingAf)
						.addCustomTargeting("as", obj.targetingAs)
						.addCustomTargeting("adslot", obj.targetingAs)
					url?.let { builder.setContentUrl(baseUrl + it) }
					return builder
				}

				override fun onAdLoaded(adView: YieldloveBannerAdView?) {
					// Stored on the AdObject so a cell supplied later by setAdCellTop or
					// setAdCellBottom can still receive this view.
					obj.adView = adView?.adView
					// With no bannerCell yet, the view is added to nothing, while onLoaded is
					// still called.
					displayBanner(obj)
					onLoaded()
				}

				// Failures are ignored, so obj.adView keeps any view from an earlier successful
				// load.
				override fun onAdFailedToLoad(adView: YieldloveBannerAdView?, error: YieldloveException?) {

				}

				override fun onAdImpression(adView: YieldloveBannerAdView?) {

				}

				override fun onAdClosed(adView: YieldloveBannerAdView?) {

				}

				override fun onAdClicked(adView: YieldloveBannerAdView?) {

				}

				override fun onAdOpened(adView: YieldloveBannerAdView?) {

				}
			})
		}

		fun setAdCellTop(cell: YieldloveAdView?, adInfo: AdInfo? = latestAdInfo) {
			// A null cell leaves the previously stored cell in place.
			if (cell == null) return
			adInfo?.bannerTop?.bannerCell = cell
			// Shows an already loaded banner right away in the new cell.
			adInfo?.bannerTop?.let { displayBanner(it) }
		}

		fun setAdCellBottom(cell: YieldloveAdView?, adInfo: AdInfo? = latestAdInfo) {
			if (cell == null) return
			adInfo?.bannerBottom?.bannerCell = cell
			adInfo?.bannerBottom?.let { displayBanner(it) }
		}

		internal fun displayBanner(obj: AdObject) {
			obj.adView?.let {
				// An Android view may have only one parent, so its old parent is emptied, removing
				// that parent's other children as well, before the view is added to the new cell.
				if (it.parent != null) (it.parent as ViewGroup).removeAllViews()
				obj.bannerCell?.addView(it)
			}
		}

		fun resetAds() {
			// Only the top and bottom cells are emptied; the loaded views stay on their AdObjects.
			latestAdInfo?.bannerTop?.bannerCell?.removeAllViews()
			latestAdInfo?.bannerBottom?.bannerCell?.removeAllViews()
		}

		fun initTaboola(context: Context) {
			// The publisher name comes from string resources, the same one getTaboolaWidget sets
			// on each widget.
			Taboola.init(PublisherInfo(context.resources.getString(R.string.taboola_publisher)))
		}

		fun getTaboolaWidget(context: Context): TaboolaWidget {
			val taboolaWidget = TaboolaWidget(context)
			taboolaWidget.setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
			taboolaWidget.setMode(context.resources.getString(R.string.taboola_mode))
			taboolaWidget.setPageType(context.resources.getString(R.string.taboola_page_type))
			taboolaWidget.setPlacement(context.resources.getString(R.string.taboola_placement))
			taboolaWidget.setPublisher(context.resources.getString(R.string.taboola_publisher))
			taboolaWidget.setPageUrl(context.resources.getString(R.string.taboola_url))
			val extraProperties: MutableMap<String?, String?> = HashMap()
			extraProperties["useOnlineTemplate"] = "true"
			taboolaWidget.setExtraProperties(extraProperties)
			taboolaWidget.setInterceptScroll(true)
			// Content fetching starts here, so the caller receives a widget that is already
			// loading.
			taboolaWidget.fetchContent()
			return taboolaWidget
		}
	}
}
