/*
 * Hosts the navigation graph behind a toolbar and drawer, then starts the consent flow once the
 * views exist. A back press goes first to the shown navigation fragment if it implements
 * OnBackPressedListener. Next it goes to a web view registered through setWebView, if that view
 * can go back. Only then does the default handling run.
 */
package com.cyrolio.intouch

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.cyrolio.intouch.databinding.ActivityMainBinding
import com.cyrolio.utils.ConsentUtils
import com.lorrefen.gdpr_cmplibrary.GDPRConsentLib
import dagger.android.support.DaggerAppCompatActivity

class MainActivity : DaggerAppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Set by DetailFragment while it shows a web view; back walks its history first.
     */
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // These four destinations count as top level, so on them the toolbar shows the drawer
        // toggle instead of an up arrow.
        appBarConfiguration = AppBarConfiguration.Builder(setOf(R.id.nav_feed, R.id.nav_favorites, R.id.nav_settings, R.id.nav_contact))
            .setOpenableLayout(binding.drawerLayout)
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(binding.navView, navController)

        // The ready callback is empty, so nothing here waits for consent.
        ConsentUtils.init(this, binding.root, GDPRConsentLib.OnConsentReadyCallback { })
    }

    /**
     * The nav controller gets the first try, and on top-level screens it opens the drawer;
     * otherwise the default up handling runs.
     */
    override fun onSupportNavigateUp(): Boolean =
        NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()

    fun setWebView(webView: WebView?) {
        this.webView = webView
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment
        // A listener that returns true consumes the press, so neither the web view nor the default
        // handling sees it.
        if (fragment is OnBackPressedListener && fragment.onBackPressed()) return
        webView?.takeIf { it.canGoBack() }?.let { it.goBack(); return }
        super.onBackPressed()
    }
}
