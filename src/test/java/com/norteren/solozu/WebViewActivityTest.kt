package com.norteren.solozu

import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class WebViewActivityTest : AppTest() {

    @Test
    fun pageLoadsTheUrlItWasStartedWithAndBackClosesIt() {
        launch().tap(R.id.nav_mine).findViewById<View>(R.id.yszc).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = shadowOf(page.findViewById<WebView>(R.id.webview))
        assertEquals("https://m.app.example/pages/news-center/details?id=4606", webView.lastLoadedUrl)
        assertNotNull(webView.webViewClient)
        page.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(page.isFinishing)
    }
}
