/*
 * Shows one web page in a WebView, taking the address from the "url" extra and the toolbar title
 * from the "name" extra. onCreate sets the layout and system bar styling, then initView installs
 * the toolbar as the action bar and creates the WebView inside web_frame. The up arrow finishes
 * the activity, and onDestroy detaches and destroys the WebView.
 */
package com.talrania.app.activity

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar
import com.talrania.app.R

class SimpleWebViewActivity : AppCompatActivity() {
    private var webView: WebView? = null
    /**
     * The lazy values read the intent on first use, inside initView.
     */
    private val pageTitle: String? by lazy {
        val intent = intent
        intent.getStringExtra("name")
    }
    private val url: String by lazy {
        val intent = intent
        // A missing url extra becomes an empty string, which is still passed to loadUrl.
        intent.getStringExtra("url") ?: ""
    }
    /**
     * These lazies call findViewById and declare non-null types, so they must not be read before
     * setContentView has run.
     */
    private val frameLayout: FrameLayout by lazy { findViewById<FrameLayout>(R.id.web_frame) }
    private val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_simple)
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init()

        initView()
    }

    private fun initView() {
        setSupportActionBar(toolbar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
        toolbar.findViewById<TextView>(R.id.toolbar_title).text = pageTitle

        // Built in code rather than inflated, so onDestroy can remove and destroy this exact
        // instance.
        webView = WebView(this)
        webView?.apply {
            this.isHorizontalScrollBarEnabled = false
            this.isVerticalScrollBarEnabled = false
            frameLayout.addView(this, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        webView?.loadUrl(url)

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Every menu item is reported as handled, not only the up arrow.
        return true
    }


    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from its parent before destroy, and the field is cleared so no
        // later call reaches a destroyed view.
        frameLayout.removeView(webView)
        webView?.let {
            it.destroy()
            webView = null
        }
    }

}
