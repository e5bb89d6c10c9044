package com.norteren.solozu

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app as Robolectric does, with the 租号 tab's games server on this machine. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server = MockWebServer()
    /** What the games server answers. */
    var gamesBody = "{}"

    @Before
    fun startGamesServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(gamesBody)
        }
        System.setProperty("solozu.games.url", server.url("/api/goods/category/games").toString())
    }

    @After
    fun stopGamesServer() = server.shutdown()

    /** Drives the activity that [launch] started through its lifecycle. */
    lateinit var controller: ActivityController<MainActivity>

    fun launch(agreed: Boolean = true): MainActivity {
        // A page opens only through an activity that the manifest registers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("privacy_agreed", agreed).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get()
    }

    fun MainActivity.tap(id: Int): MainActivity {
        findViewById<View>(id).performClick()
        idle()
        return this
    }

    val MainActivity.shown: Fragment? get() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the games server's answer reach the main thread until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** The bar lights [selected] alone: its `_sel` icon and colour, and the others' `_nor` ones. */
    fun MainActivity.assertSelected(selected: Int) {
        val icons = mapOf(
            R.id.nav_home to (R.mipmap.home_sel to R.mipmap.home_nor),
            R.id.nav_zuhao to (R.mipmap.zuhao_sel to R.mipmap.zuhao_nor),
            R.id.nav_mine to (R.mipmap.mine_sel to R.mipmap.mine_nor)
        )
        icons.forEach { (id, icon) ->
            val item = findViewById<LinearLayout>(id)
            val on = id == selected
            assertEquals(if (on) icon.first else icon.second,
                shadowOf((item.getChildAt(0) as ImageView).drawable).createdFromResId)
            assertEquals(ContextCompat.getColor(this, if (on) R.color.selected_color else R.color.unselected_color),
                (item.getChildAt(1) as TextView).currentTextColor)
        }
    }

    /** The url of the page the last tap opened in WebViewActivity, or null. */
    fun openedUrl(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let {
        assertEquals(WebViewActivity::class.java.name, it.component?.className)
        it.getStringExtra("url")
    }
}
