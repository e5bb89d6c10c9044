package com.norteren.solozu

import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import com.norteren.solozu.fragments.ZuhaoFragment
import com.norteren.solozu.model.GameItem
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch

class ZuhaoFragmentTest : AppTest() {
    private val rentList = "https://m.rentlist.example/pages/rent-list/index?gameId="

    private fun MainActivity.zuhao() = tap(R.id.nav_zuhao).shown as ZuhaoFragment

    private fun ZuhaoFragment.grid() = requireView().findViewById<GridView>(R.id.grid_view)

    private fun ZuhaoFragment.names() = grid().let { grid ->
        (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as GameItem).name }
    }

    /** The games list that the answer of the games server gave the fragment. */
    @Suppress("UNCHECKED_CAST")
    private fun ZuhaoFragment.hotGames(): List<GameItem>? =
        ZuhaoFragment::class.java.getDeclaredField("latestHotGames").also { it.isAccessible = true }.get(this) as List<GameItem>?

    @Test
    fun eachTabShowsItsGamesAndLooksChosen() {
        val fragment = launch().zuhao()
        val view = fragment.requireView()
        val tabs = listOf(R.id.tab_all, R.id.tab_mobile, R.id.tab_pc, R.id.tab_steam)
        val labels = listOf(R.id.tv_all, R.id.tv_mobile, R.id.tv_pc, R.id.tv_steam).map { view.findViewById<TextView>(it) }
        val indicators = listOf(R.id.indicator_all, R.id.indicator_mobile, R.id.indicator_pc, R.id.indicator_steam)
            .map { view.findViewById<View>(it) }
        assertEquals(listOf("全部", "手游", "PC", "Steam"), labels.map { it.text.toString() })
        val sp = { size: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, view.resources.displayMetrics) }
        val firsts = listOf(null, "王者荣耀" to R.mipmap.wzry, "穿越火线" to R.mipmap.cyhx, null)
        for (chosen in 3 downTo 0) {
            view.findViewById<View>(tabs[chosen]).performClick()
            labels.forEachIndexed { i, label -> assertEquals(sp(if (i == chosen) 15f else 13f), label.textSize, 0.01f) }
            indicators.forEachIndexed { i, it -> assertEquals(if (i == chosen) View.VISIBLE else View.GONE, it.visibility) }
            val grid = fragment.grid()
            assertEquals(chosen != 0, grid.adapter.count > 0)
            firsts[chosen]?.let { (name, icon) ->
                val cell = grid.adapter.getView(0, null, grid)
                assertEquals(name, cell.findViewById<TextView>(R.id.tv_game_name).text.toString())
                assertEquals(icon, shadowOf(cell.findViewById<ImageView>(R.id.iv_game_icon).drawable).createdFromResId)
            }
            if (chosen != 0) {
                grid.performItemClick(null, 0, 0)
                assertEquals((grid.adapter.getItem(0) as GameItem).url, openedUrl())
            }
        }
        view.findViewById<View>(R.id.tab_mobile).performClick()
        fragment.grid().performItemClick(null, 2, 2)
        assertEquals("${rentList}CJZC001&platformId=CJZC001PT1002&type=", openedUrl())
    }

    @Test
    fun allTabShowsTheGamesServersGames() {
        gamesBody = """{"code":200,"data":[{"gameId":"A2705","gameName":"王者荣耀"},{"gameId":"G68","gameName":"穿越火线"}]}"""
        val fragment = launch().zuhao()
        waitFor { fragment.grid().adapter.count == 2 }
        assertEquals(listOf("王者荣耀", "穿越火线"), fragment.names())
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("{}", request.body.readUtf8())
        val grid = fragment.grid()
        assertEquals("穿越火线", grid.adapter.getView(1, null, grid).findViewById<TextView>(R.id.tv_game_name).text.toString())
        grid.performItemClick(null, 1, 1)
        assertEquals("${rentList}G68&platformId=&type=", openedUrl())
        // A late answer leaves a tab that the user has moved to alone.
        fragment.requireView().findViewById<View>(R.id.tab_pc).performClick()
        fragment.requireView().findViewById<View>(R.id.tab_all).performClick()
        assertEquals(listOf("王者荣耀", "穿越火线"), fragment.names())
    }

    @Test
    fun withNoServerAToastShowsAndTheOtherTabsStillWork() {
        server.shutdown()
        val fragment = launch().zuhao()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("POST失败: "))
        assertEquals(0, fragment.grid().adapter.count)
        fragment.requireView().findViewById<View>(R.id.tab_steam).performClick()
        assertTrue(fragment.grid().adapter.count > 0)
    }

    @Test
    fun aFailureAfterTheUserLeftShowsNothing() {
        val answer = CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                answer.await()
                return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
            }
        }
        launch().apply { zuhao() }.tap(R.id.nav_home)
        answer.countDown()
        repeat(200) { if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(25) }
        idle()
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun answersGiveTheGamesOfEveryIdAndNamePair() {
        val activity = launch()
        mapOf(
            """{"data":{"hot":[{"gameId":"A1","gameName":"甲","more":{"list":[{"gameId":"B2","gameName":"乙"}]}}]}}"""
                to listOf("甲", "乙"),
            """ [{"gameId":"C3","gameName":"丙"}]""" to listOf("丙"),
            """[{"gameId":"","gameName":"空"},{"gameId":"D4","gameName":" "},{"gameId":"E5","gameName":"戊"}]"""
                to listOf("戊"),
            """[{"gameId":"A1","gameName":"甲"},{"gameId":"B2","gameName":"乙"},{"gameId":"A1","gameName":"新甲"}]"""
                to listOf("新甲", "乙"),
            """{"gameId":"A1","name":"甲"}""" to listOf(),
            """{"data":[{"gameId":"A1","gameName":"甲"}""" to listOf(),
            "<html>busy</html>" to listOf()
        ).forEach { (body, names) ->
            gamesBody = body
            val fragment = activity.zuhao()
            // The list is stored before the main thread is handed the grid's update, so wait for both.
            waitFor { fragment.hotGames() != null && fragment.names() == names }
        }
    }
}
