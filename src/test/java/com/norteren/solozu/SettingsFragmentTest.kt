package com.norteren.solozu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norteren.solozu.fragments.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsFragmentTest : AppTest() {

    @Test
    fun mineRowsAndIconsOpenTheirPages() {
        val fragment = launch().tap(R.id.nav_mine).shown as SettingsFragment
        val page = "https://m.app.example/pages"
        val orders = "$page/rent-order-list/index"
        val rows = mapOf(
            R.id.mine_info to "$page/my/index", R.id.yr_btn to "$page/finance/index",
            R.id.sc_btn to "$page/my/collected-list", R.id.hb_btn to "$page/my/my-redpacket-list",
            R.id.btn_pending_payment to orders, R.id.btn_renting to orders, R.id.btn_reserved to orders,
            R.id.btn_rights_protection to orders, R.id.btn_all_orders to orders,
            R.id.btn_suggest to "$page/suggestions-submit/index", R.id.btn_feedback to "$page/custom-service/index",
            R.id.dlmm to "$page/my/change-pwd", R.id.bzzx to "$page/news-center/help-list",
            R.id.hbsj to "$page/my/bind-phone", R.id.zfsz to "$page/my/payment-password",
            R.id.smrz to "$page/realname-auth/realname-auth-success", R.id.zxzh to "$page/cancle-account/index",
            R.id.yszc to "$page/news-center/details?id=4606"
        )
        val icons = mapOf(R.id.mine_notice to "$page/news-center/news-list", R.id.mine_service to "$page/custom-service/index")
        (rows + icons).forEach { (id, url) ->
            val view = fragment.requireView().findViewById<View>(id)
            if (id in rows) assertTrue(((view as ViewGroup).getChildAt(0) as TextView).text.isNotBlank())
            view.performClick()
            assertEquals(url, openedUrl())
        }
    }
}
