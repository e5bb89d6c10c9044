package com.norteren.solozu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app in its host as a first-time user would, agrees to the consent dialog, opens each
 * tab from the bottom bar and prints the words each screen shows. Not part of the test suite; the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    private fun words(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is AdapterView<*> -> (0 until view.adapter.count).flatMap { words(view.adapter.getView(it, null, view)) }
        is ViewGroup -> (0 until view.childCount).flatMap { words(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val consent = ShadowDialog.getLatestDialog()
        println("consent dialog: " + words(consent.window!!.decorView))
        consent.findViewById<View>(R.id.btn_agree).performClick()
        for ((tab, name) in listOf(R.id.nav_home to "首页", R.id.nav_zuhao to "租号", R.id.nav_mine to "我的")) {
            activity.findViewById<View>(tab).performClick()
            // Gives the games server time to answer the 租号 tab.
            repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            println("$name tab: " + words(activity.findViewById(R.id.fragment_container)))
        }
    }
}
