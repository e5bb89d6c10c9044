/*
 * Builds the home tab: a three-image banner carousel with dot indicators, a grid of game icons,
 * and a set of buttons and images that each open a fixed page in WebViewActivity. Views are looked
 * up in onViewCreated, which also wires the adapters and click listeners and starts the carousel
 * timer. Auto-scroll is a self-reposting Runnable on a main-thread Handler; onPause removes it,
 * onResume posts it again, and onDestroy removes it once more. Page changes, whether swiped or
 * timed, go through the ViewPager2 callback, which records currentPage and redraws the dots. The
 * all-games entries do not open a page themselves but click MainActivity's nav_zuhao item.
 */
package com.norteren.solozu.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.norteren.solozu.MainActivity
import com.norteren.solozu.R
import com.norteren.solozu.WebViewActivity
import com.norteren.solozu.adapter.BannerAdapter
import com.norteren.solozu.adapter.GameIconAdapter
import com.norteren.solozu.model.GameIcon

class HomeFragment : Fragment() {

    /**
     * Bound in onViewCreated, and reading them before that throws
     * UninitializedPropertyAccessException. The timer and dot updates touch them, so both must run
     * only after that.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var dot1: ImageView
    private lateinit var dot2: ImageView
    private lateinit var dot3: ImageView
    private lateinit var gameIconsGrid: GridView

    /**
     * Bound to the main looper so the scroll runnable runs on the UI thread, where ViewPager2 may
     * be changed.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var currentPage = 0

    // 图片资源列表
    private val bannerList = listOf(
        R.mipmap.banner_1,
        R.mipmap.banner_4,
        R.mipmap.banner_3
    )

    // 游戏图标列表（带链接）
    private val gameIcons = listOf(
        GameIcon(R.mipmap.wzry, "王者荣耀", "https://m.rental-site.example/pages/rent-list/index?gameId=A2705&platformId=A2705PT1002&type="),
        GameIcon(R.mipmap.hyrz, "火影忍者", "https://m.rental-site.example/pages/rent-list/index?gameId=A2884&platformId=A2884C002&type="),
        GameIcon(R.mipmap.hpjy, "和平精英", "https://m.rental-site.example/pages/rent-list/index?gameId=CJZC001&platformId=CJZC001PT1002&type="),
        GameIcon(R.mipmap.cyhx, "穿越火线", "https://m.rental-site.example/pages/rent-list/index?gameId=G68&platformId=&type="),
        GameIcon(R.mipmap.sybcf, "手游版CF", "https://m.rental-site.example/pages/rent-list/index?gameId=A2804&platformId=A2804PT1002&type="),
        GameIcon(R.mipmap.jcczz, "金铲铲之战", "https://m.rental-site.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P001&type="),
        GameIcon(R.mipmap.bkmdjj, "宝可梦大集结", "https://m.rental-site.example/pages/rent-list/index?gameId=BKMDJJ001&platformId=BKMDJJ001P001&type="),
        GameIcon(R.mipmap.dzpd, "蛋仔派对", "https://m.rental-site.example/pages/rent-list/index?gameId=BKMDJJ001&platformId=BKMDJJ001P001&type="),
        GameIcon(R.mipmap.jdqs, "绝地求生", "https://m.rental-site.example/pages/rent-list/index?gameId=578080&platformId=&type="),
        GameIcon(R.mipmap.all_game, "全部游戏", "https://m.rental-site.example/pages/rent-list/index?gameId=A2705&platformId=A2705PT1002&type=")
    )

    companion object {
        const val BASE_URL = "https://m.rental-site.example/pages"
    }

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            // Wraps to the first page after the last: with three banners, item 2 gives (2 + 1) % 3
            // = 0.
            val nextPage = (viewPager.currentItem + 1) % bannerList.size
            viewPager.setCurrentItem(nextPage, true)
            // Reposting itself keeps the loop going until removeCallbacks clears it in
            // stopAutoScroll.
            handler.postDelayed(this, 3000) // 3秒切换一次
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    // 页面视图创建完成后初始化组件
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取控件
        viewPager = view.findViewById(R.id.banner_viewpager)
        dot1 = view.findViewById(R.id.dot1)
        dot2 = view.findViewById(R.id.dot2)
        dot3 = view.findViewById(R.id.dot3)
        gameIconsGrid = view.findViewById(R.id.game_icons_grid)

        // 全部游戏点击事件
        view.findViewById<LinearLayout>(R.id.all_games).setOnClickListener {
            // The safe cast yields null when the host is not MainActivity or the fragment is
            // detached, and then the tap does nothing.
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                // Clicking the navigation item reuses that item's own listener to switch tabs,
                // rather than opening a page.
                mainActivity.findViewById<LinearLayout>(R.id.nav_zuhao).performClick()
            }
        }

        // 设置轮播图适配器
        viewPager.adapter = BannerAdapter(bannerList)
        // 设置游戏图标网格适配器
        gameIconsGrid.adapter = GameIconAdapter(requireContext(), gameIcons)

        // 游戏图标点击事件
        gameIconsGrid.setOnItemClickListener { _, _, position, _ ->
            // 最后一个图标为全部游戏，切换到租号导航页
            if (position == gameIcons.size - 1) {
                // The last grid position, 9 for the ten icons, is treated as all games. Its url is
                // never opened, and it switches tabs the same way the all_games layout does.
                val mainActivity = activity as? MainActivity
                if (mainActivity != null) {
                    mainActivity.findViewById<LinearLayout>(R.id.nav_zuhao).performClick()
                }
                return@setOnItemClickListener
            }
            // 其他图标跳转到对应游戏页面
            WebViewActivity.start(requireContext(), gameIcons[position].url)
        }

        // 确保轮播图初始化在第一页，并设置正确的指示点
        viewPager.setCurrentItem(0, false)
        // The dots are drawn by hand here because the page callback is registered only afterwards
        // and so has not reported the first page.
        currentPage = 0
        updateDots(currentPage)

        // 监听页面切换，更新指示点
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Called for swipes and for the timer's setCurrentItem alike, so the dots follow both.
            override fun onPageSelected(position: Int) {
                currentPage = position
                updateDots(currentPage)
            }
        })

        // 轮播图自动滚动
        startAutoScroll()

        // 顶部搜索框点击事件
        view.findViewById<LinearLayout>(R.id.search_layout).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.rental-site.example/pages/home/home-search")
        }

        // 搜索按钮点击事件
        view.findViewById<Button>(R.id.btn_search).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.rental-site.example/pages/home/home-search")
        }

        // 本地游戏广告点击事件
        view.findViewById<ImageView>(R.id.local_game).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.rental-site.example/pages/rent-list/index?gameId=A2705&platformId=A2705PT1002&type=")
        }

        // 广告图点击事件
        view.findViewById<ImageView>(R.id.yxlm_ad).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.rental-site.example/pages/rent-list/index?gameId=G603&platformId=&type=")
        }

        // 防沉迷广告点击事件
        view.findViewById<ImageView>(R.id.anti_addiction).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.rental-site.example/pages/news-center/details?id=4383")
        }

        // 顶部最新公告点击事件
        view.findViewById<LinearLayout>(R.id.notice_layout).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.rental-site.example/pages/news-center/news-list")
        }

        // 帮助中心按钮点击事件
        view.findViewById<Button>(R.id.btn_help).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.rental-site.example/pages/news-center/help-list")
        }

        // 在线客服按钮点击事件
        view.findViewById<Button>(R.id.btn_service).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.rental-site.example/pages/custom-service/index")
        }

        // 个人中心按钮点击事件
        view.findViewById<LinearLayout>(R.id.btn_personal_center).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.rental-site.example/pages/my/index")
        }
    }

    /**
     * Resets all three dots, then marks and fades in the one for position. A position outside 0 to
     * 2 leaves every dot unselected, so the dots cover only the three banners in bannerList.
     */
    private fun updateDots(position: Int) {
        // 重置所有指示点
        dot1.setBackgroundResource(R.drawable.dot_normal)
        dot2.setBackgroundResource(R.drawable.dot_normal)
        dot3.setBackgroundResource(R.drawable.dot_normal)
        // 设置当前页指示点为选中状态
        when (position) {
            0 -> {
                dot1.setBackgroundResource(R.drawable.dot_selected)
                // A fresh fade-in animation is loaded on each selection, so the chosen dot fades
                // in every time the page changes.
                dot1.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
            }
            1 -> {
                dot2.setBackgroundResource(R.drawable.dot_selected)
                dot2.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
            }
            2 -> {
                dot3.setBackgroundResource(R.drawable.dot_selected)
                dot3.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
            }
        }
    }

    private fun startAutoScroll() {
        // The first switch happens after 3000 ms, not immediately. A pending run is removed first,
        // so onViewCreated and onResume together leave only one.
        stopAutoScroll()
        handler.postDelayed(autoScrollRunnable, 3000)
    }

    private fun stopAutoScroll() {
        // Removes every pending post of this runnable, so calling it when none is queued is
        // harmless.
        handler.removeCallbacks(autoScrollRunnable)
    }

    override fun onResume() {
        super.onResume()
        // onPause stopped the banner, so it starts again here.
        startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        // Stopping here keeps the banner from flipping while the fragment is not in the
        // foreground.
        stopAutoScroll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any post still queued, so the handler does not run the runnable against this
        // fragment after it is destroyed.
        stopAutoScroll()
    }
}
