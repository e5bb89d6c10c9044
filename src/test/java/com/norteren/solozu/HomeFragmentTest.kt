package com.norteren.solozu

import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norteren.solozu.fragments.HomeFragment
import com.norteren.solozu.fragments.ZuhaoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class HomeFragmentTest : AppTest() {
    private val page = "https://m.rental-site.example/pages"

    private fun MainActivity.grid() = shown!!.requireView().findViewById<GridView>(R.id.game_icons_grid)

    private fun MainActivity.dots() = listOf(R.id.dot1, R.id.dot2, R.id.dot3).map {
        shadowOf(shown!!.requireView().findViewById<ImageView>(it).background).createdFromResId
    }

    @Test
    fun homeShowsBannerAndGameIcons() {
        val activity = launch()
        assertTrue(activity.shown is HomeFragment)
        val grid = activity.grid()
        val names = (0 until grid.adapter.count).map {
            grid.adapter.getView(it, null, grid).findViewById<TextView>(R.id.game_name).text.toString()
        }
        assertEquals(listOf("王者荣耀", "火影忍者", "和平精英", "穿越火线", "手游版CF", "金铲铲之战", "宝可梦大集结",
            "蛋仔派对", "绝地求生", "全部游戏"), names)
        val cell = grid.adapter.getView(0, null, grid).findViewById<ImageView>(R.id.game_icon)
        assertEquals(R.mipmap.wzry, shadowOf(cell.drawable).createdFromResId)
        assertEquals(listOf(R.drawable.dot_selected, R.drawable.dot_normal, R.drawable.dot_normal), activity.dots())
    }

    @Test
    fun bannerWrapsItsImagesAndAdvancesEveryThreeSecondsWithItsDots() {
        val activity = launch()
        val pager = activity.shown!!.requireView().findViewById<ViewPager2>(R.id.banner_viewpager)
        @Suppress("UNCHECKED_CAST")
        val adapter = pager.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(pager.getChildAt(0) as RecyclerView, 0)
        val images = (0 until 6).map {
            adapter.bindViewHolder(holder, it)
            shadowOf((holder.itemView as ImageView).drawable).createdFromResId
        }
        assertEquals(listOf(R.mipmap.banner_1, R.mipmap.banner_4, R.mipmap.banner_3).let { it + it }, images)
        holder.itemView.performClick()
        assertEquals("https://m.news-portal.example/pages/news-center/details?id=4421", openedUrl())

        val selected = R.drawable.dot_selected
        val normal = R.drawable.dot_normal
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, pager.currentItem)
        for ((item, dots) in listOf(1 to listOf(normal, selected, normal), 2 to listOf(normal, normal, selected),
            0 to listOf(selected, normal, normal))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(if (item == 1) 1 else 3))
            assertEquals(item, pager.currentItem)
            assertEquals(dots, activity.dots())
        }
    }

    @Test
    fun bannerTurnsAgainAfterAPause() {
        val pager = launch().shown!!.requireView().findViewById<ViewPager2>(R.id.banner_viewpager)
        controller.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0, pager.currentItem)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun lastIconAndAllGamesSwitchToTheZuhaoTab() {
        for (open in listOf<(MainActivity) -> Unit>(
            { it.grid().performItemClick(null, 9, 9) },
            { it.findViewById<View>(R.id.all_games).performClick() }
        )) {
            val activity = launch()
            open(activity)
            idle()
            assertTrue(activity.shown is ZuhaoFragment)
            activity.assertSelected(R.id.nav_zuhao)
            assertNull(openedUrl())
        }
    }

    @Test
    fun homeEntriesOpenTheirPages() {
        val activity = launch()
        val view = activity.shown!!.requireView()
        mapOf(
            R.id.search_layout to "$page/home/home-search",
            R.id.btn_search to "$page/home/home-search",
            R.id.local_game to "$page/rent-list/index?gameId=A2705&platformId=A2705PT1002&type=",
            R.id.yxlm_ad to "$page/rent-list/index?gameId=G603&platformId=&type=",
            R.id.anti_addiction to "$page/news-center/details?id=4383",
            R.id.notice_layout to "$page/news-center/news-list",
            R.id.btn_help to "$page/news-center/help-list",
            R.id.btn_service to "$page/custom-service/index",
            R.id.btn_personal_center to "$page/my/index"
        ).forEach { (id, url) ->
            view.findViewById<View>(id).performClick()
            assertEquals(url, openedUrl())
        }
        activity.grid().performItemClick(null, 3, 3)
        assertEquals("$page/rent-list/index?gameId=G68&platformId=&type=", openedUrl())
    }
}
