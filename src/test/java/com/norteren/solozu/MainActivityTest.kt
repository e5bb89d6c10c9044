package com.norteren.solozu

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.LinearLayout
import android.widget.TextView
import com.norteren.solozu.fragments.HomeFragment
import com.norteren.solozu.fragments.SettingsFragment
import com.norteren.solozu.fragments.ZuhaoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTest() {

    @Test
    fun launchShowsHomeAndTheBarSwitchesTabs() {
        val activity = launch()
        assertTrue(activity.shown is HomeFragment)
        assertEquals(listOf("首页", "租号", "我的"), listOf(R.id.nav_home, R.id.nav_zuhao, R.id.nav_mine).map {
            (activity.findViewById<LinearLayout>(it).getChildAt(1) as TextView).text.toString()
        })
        activity.assertSelected(R.id.nav_home)
        assertTrue(activity.tap(R.id.nav_zuhao).shown is ZuhaoFragment)
        activity.assertSelected(R.id.nav_zuhao)
        assertTrue(activity.tap(R.id.nav_mine).shown is SettingsFragment)
        activity.assertSelected(R.id.nav_mine)
        assertTrue(activity.tap(R.id.nav_home).shown is HomeFragment)
        activity.assertSelected(R.id.nav_home)
    }

    @Test
    fun afterRecreationTheBarLightsTheRestoredTab() {
        for ((tab, fragment) in listOf(R.id.nav_zuhao to ZuhaoFragment::class.java, R.id.nav_mine to SettingsFragment::class.java)) {
            launch().tap(tab)
            val activity = controller.recreate().get()
            assertTrue(fragment.isInstance(activity.shown))
            activity.assertSelected(tab)
        }
    }

    private fun agreed(activity: MainActivity) =
        activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("privacy_agreed", false)

    @Test
    fun agreeingToThePrivacyDialogIsRemembered() {
        val activity = launch(agreed = false)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("服务协议与隐私政策", dialog.findViewById<TextView>(R.id.tv_privacy_title).text.toString())
        val content = dialog.findViewById<TextView>(R.id.tv_privacy_content).text.toString()
        assertTrue(content.contains("《服务协议》") && content.contains("《隐私政策》"))
        dialog.findViewById<TextView>(R.id.btn_agree).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(agreed(activity))

        ShadowDialog.reset()
        launch(agreed = agreed(activity))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun disagreeingOpensMustAgreeDialogWhereContinueAgreesAndExitLeaves() {
        for ((button, agrees) in listOf(R.id.btn_must_agree_continue to true, R.id.btn_must_agree_exit to false)) {
            val activity = launch(agreed = false)
            val privacy = ShadowDialog.getLatestDialog()
            privacy.findViewById<TextView>(R.id.btn_disagree).performClick()
            idle()
            assertFalse(privacy.isShowing)
            assertFalse(agreed(activity))
            val mustAgree = ShadowDialog.getLatestDialog()
            assertTrue(mustAgree.isShowing)
            assertTrue(mustAgree.findViewById<TextView>(R.id.tv_must_agree_content).text.contains("《隐私政策》"))
            mustAgree.findViewById<TextView>(button).performClick()
            idle()
            assertFalse(mustAgree.isShowing)
            assertEquals(agrees, agreed(activity))
            assertEquals(!agrees, activity.isFinishing)
        }
    }

    @Test
    fun privacyLinkInBothDialogsOpensThePolicyPage() {
        val activity = launch(agreed = false)
        for (content in listOf(R.id.tv_privacy_content, R.id.tv_must_agree_content)) {
            val dialog = ShadowDialog.getLatestDialog()
            val text = dialog.findViewById<TextView>(content)
            val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
            assertEquals(1, spans.size)
            assertEquals("《隐私政策》", text.text.subSequence((text.text as Spanned).getSpanStart(spans[0]),
                (text.text as Spanned).getSpanEnd(spans[0])).toString())
            spans[0].onClick(text)
            assertEquals("https://m.rental-site.example/pages/news-center/details?id=4606", openedUrl())
            dialog.findViewById<TextView>(R.id.btn_disagree)?.performClick()
            idle()
        }
        assertFalse(agreed(activity))
    }
}
