/*
 * A fragment that shows games in a grid under four tabs: all, mobile, PC and Steam. Tapping a game
 * opens its URL in WebViewActivity. The three platform tabs read hard-coded lists. The "all" tab
 * reads a list built from a POST request that starts as the view is created; the JSON reply is
 * walked for gameId/gameName pairs. Those fetched entries also overwrite the URLs of same-named
 * games in the three lists. The network callback runs off the main thread and hands its work to a
 * main-looper Handler, which then touches latestHotGames, the three lists, currentTabIndex and the
 * adapter. Views and the adapter must be bound before any tab is selected.
 */
package com.norteren.solozu.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.norteren.solozu.R
import com.norteren.solozu.WebViewActivity
import com.norteren.solozu.adapter.GameGridAdapter
import com.norteren.solozu.model.GameItem

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * All game data lives in fields of the fragment instance, while the lateinit view fields are bound
 * again on each onViewCreated, so a fetched list and remapped URLs outlive a view being destroyed
 * and recreated.
 */
class ZuhaoFragment : Fragment() {

    /**
     * Stays null until the first response callback sets it, and no code here resets it to null.
     * Once set, it replaces hotGames both as the "all" tab's data and as the lookup source for URL
     * matching. It may hold an empty list if the reply had no usable entries.
     */
    private var latestHotGames: List<GameItem>? = null
    /**
     * Each entry is an icon resource, a display name and a rent-list URL. It is a var because
     * updatePhoneGamesUrls swaps in a remapped list. The display name is the key matched against
     * fetched names, so editing a name changes which fetched URL, if any, it picks up.
     */
    private var phoneGames = listOf(
        GameItem(R.mipmap.wzry, "王者荣耀", "https://m.rentlist.example/pages/rent-list/index?gameId=A2705&platformId=A2705PT1002&type="),
        GameItem(R.mipmap.hyrz, "火影忍者", "https://m.rentlist.example/pages/rent-list/index?gameId=A2884&platformId=A2884C002&type="),
        GameItem(R.mipmap.hpjy, "和平精英", "https://m.rentlist.example/pages/rent-list/index?gameId=CJZC001&platformId=CJZC001PT1002&type="),
        GameItem(R.mipmap.sybcf, "手游版CF", "https://m.rentlist.example/pages/rent-list/index?gameId=A2804&platformId=A2804PT1002&type="),
        GameItem(R.mipmap.sgsydb, "三国杀移动版", "https://m.rentlist.example/pages/rent-list/index?gameId=SGSONLINE&type="),
        GameItem(R.mipmap.smzhsy, "使命召唤手游", "https://m.rentlist.example/pages/rent-list/index?gameId=SMZHSY001&platformId=SMZHSY001P1002&type="),
        GameItem(R.mipmap.qqfcsy, "QQ飞车手游", "https://m.rentlist.example/pages/rent-list/index?gameId=A4869&platformId=A4869P0002&type="),
        GameItem(R.mipmap.jcczz, "金铲铲之战", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.bkmdjj, "宝可梦大集结", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.dzpd, "蛋仔派对", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.dwrg, "第五人格", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.trssj, "塔瑞斯世界", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.gy, "光遇", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.yxlmsy, "英雄联盟手游", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.zqnba, "最强NBA", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.qqdzz, "球球大作战", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.sgsszn, "三国杀十周年", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hxjysy, "火线精英手游", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.aqtw, "暗区突围", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ys, "原神", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ymzx, "圆梦之星", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.tpbsn, "逃跑吧！少年", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.bzsyhj, "B站手游合集", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.nsh, "逆水寒", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.sjzxdsy, "三角洲行动手游", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.xcpd, "香肠派对", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.mrzh, "明日之后", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.jpfcjj, "极品飞车：集结", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hyld, "荒野乱斗", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.qmxjqpd, "全明星街球派对", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.dfjs, "巅峰极速", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ssjjsy, "生死狙击游戏", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.dxcyysqy, "地下城与勇士：起源", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.qpzdj, "奇葩战斗家", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.gnyx, "高能英雄", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.wpjs, "王牌竞速", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hhwrxhx, "航海王热血航海", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.bhxqtd, "崩坏：星穹铁道", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.wxsh, "妄想山海", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.blct, "部落冲突", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.mhls, "猫和老鼠", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ttkp, "天天酷跑", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.jdqswlzy, "绝地求生：未来之役", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.wzrytyf, "王者荣耀体验服", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.sybcftyf, "手游版CF体验服", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hyxd, "荒野行动", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.qqxwsy, "QQ炫舞手游", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.sgyx, "曙光英雄", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ht, "幻塔", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hjdtjx, "合金弹头：觉醒", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.csxb, "重生细胞", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ppkdcsy, "跑跑卡丁车手游", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hlptmfjx, "哈利波特：魔法觉醒", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.lmjxsj, "黎明觉醒：生机", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.skzy, "深空之眼", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.tymydsy, "天涯明月刀手游", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.yxlmsygjf, "英雄联盟手游-国际服", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ylxdj, "英雄联盟电竞经理", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.rldlmj, "人类跌落梦境", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hxjy2, "火线精英2", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.mwzfwyb, "漫威争锋网易版", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hzwxxzz, "航海王壮志雄心", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.lyzur, "恋与制作人", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.mrzy, "摩尔庄园", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.wjdlglr, "无尽的拉格朗日", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.nba2kallstr, "NBA2K AII Star", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.yhzrkdb, "英魂之刃口袋版", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.yys, "阴阳师", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.yjwjsy, "永劫无间手游", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hssm, "黑色沙漠", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.lzhx, "龙族幻想", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.mhxysy, "梦幻西游手游", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.cfdg, "重返帝国", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.mxdfzcs, "冒险岛：枫之传说", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.nyzx, "诺亚之心", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.sgyml, "三国云梦录", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type=")
    )
    /**
     * Data for tab 2, remapped by updatePCGamesUrls. Some names also occur in another list, such
     * as "绝地求生" and "CS:GO" in steamGames and "漫威争锋网易版" in phoneGames, so one fetched entry with
     * that name updates both lists.
     */
    private var pcGames = listOf(
        GameItem(R.mipmap.cyhx, "穿越火线", "https://m.rentlist.example/pages/rent-list/index?gameId=G68&platformId=&type="),
        GameItem(R.mipmap.yxlm, "英雄联盟", "https://m.rentlist.example/pages/rent-list/index?gameId=G603&platformId=&type="),
        GameItem(R.mipmap.jdqs, "绝地求生", "https://m.rentlist.example/pages/rent-list/index?gameId=578080&platformId=&type="),
        GameItem(R.mipmap.wwqy, "无畏契约", "https://m.rentlist.example/pages/rent-list/index?gameId=WWQY001&platformId=&type="),
        GameItem(R.mipmap.csgo, "CS:GO", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ydzy, "云顶之弈", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.qqfc, "QQ飞车", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.nz, "逆战", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.jwkc, "界外狂潮", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.nba2kol2, "NBA2KOL2", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ssjj, "生死狙击", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hshwkwegame, "黑神话:悟空wegame版", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hxjy2, "火线精英", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.fkjyol, "反恐精英OL", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.tpbsndy, "逃跑吧少年端游", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.sjzhddy, "三角洲行动端游", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.valorant, "Valorant", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.cfhd, "CFHD", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.zd, "战地", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.yysls, "燕云十六声", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.fifaonline4, "FIFA online4", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.apexyxsteam, "APEX英雄-EA", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.qsj, "枪神纪", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.nba2kol, "NBA2KOL", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.tksj, "坦克世界", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.jssjdz, "僵尸世界大战", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.dxcys, "地下城与勇士", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.smzhxdzz, "使命召唤：现代战争", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ssjj2, "生死狙击2", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.tltkf, "逃离塔科夫", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.tymyd, "天涯明月刀", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.zjsj, "战舰世界", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.smzh15, "使命召唤15", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.qqxw, "QQ炫舞", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ss3, "杀手三", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.fifaon3, "FIFA online3", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ppkdc, "跑跑卡丁车", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.mwzfwyb, "漫威争锋网易版", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.jl, "剑灵", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.wxywegame, "武侠乂wegame", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.jws, "剑网三", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.originsy, "Origin游戏", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.swxf, "守望先锋", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.mssjhjf, "魔兽世界怀旧服", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type=")
    )
    /**
     * Data for tab 3, remapped by updateSteamGamesUrls under the same name-matching rule as the
     * other two lists.
     */
    private var steamGames = listOf(
        GameItem(R.mipmap.jdqs, "绝地求生", "https://m.rentlist.example/pages/rent-list/index?gameId=578080&platformId=&type="),
        GameItem(R.mipmap.ckxty, "刺客信条:影", "https://m.rentlist.example/pages/rent-list/index?gameId=WWQY001&platformId=&type="),
        GameItem(R.mipmap.csgo, "CS:GO", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hshwk, "黑神话:悟空steam版", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.xdlcs5, "侠盗猎车手5", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.steamys, "STEAM游戏", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.srcx, "双人成行", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hydbksteam, "荒野大镖客2steam平台", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.mspd, "猛兽派对", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.lmsj, "黎明杀机", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.sjzxdsteam, "三角洲行动steam版", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.syqj, "双影奇境", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.swxf2, "守望先锋2", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.mwzfsteam, "漫威争锋steam版", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.apexyxsteam, "Apex英雄steam", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.smzh19xdzz, "使命召唤19:现代战争2", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.sbpk2077, "赛博朋克2077", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.dreadhunger, "Dread Hunger", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.rlybtd, "人类一败涂地", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.aadfh, "艾尔登法环", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.wxysteam, "武侠乂steam", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.gdjh, "孤岛惊魂5", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.hspl, "幻兽帕鲁", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.tdr, "糖豆人", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ylxdj, "幽灵线：东京", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.ch6h, "彩虹6号", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.shwj8cz, "生化危机8：村庄", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.wxfz, "无限法则", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.qmzzsg, "全面战争：三国", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type="),
        GameItem(R.mipmap.cjtp, "超击突破", "https://m.rentlist.example/pages/rent-list/index?gameId=YDSY001&platformId=YDSY001P002&type=")
    )

    // 选中的tab索引，0全部，1手游，2PC，3Steam
    private var currentTabIndex = 0

    private lateinit var tabLayout: TabLayout
    /**
     * The tab containers, labels and indicators are bound only in initViews. Reading any of them
     * earlier, for example by calling selectTab before initViews, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabAll: LinearLayout
    private lateinit var tabMobile: LinearLayout
    private lateinit var tabPc: LinearLayout
    private lateinit var tabSteam: LinearLayout
    private lateinit var tvAll: TextView
    private lateinit var tvMobile: TextView
    private lateinit var tvPc: TextView
    private lateinit var tvSteam: TextView
    private lateinit var indicatorAll: View
    private lateinit var indicatorMobile: View
    private lateinit var indicatorPc: View
    private lateinit var indicatorSteam: View
    /**
     * Bound in onViewCreated after initViews, rather than inside it.
     */
    private lateinit var gridView: GridView

    /**
     * Created once per view in onViewCreated. After that it only receives new data, from selectTab
     * and from the response block in postGames.
     */
    private lateinit var adapter: GameGridAdapter

    /**
     * OkHttp delivers callbacks on its own worker threads, so every view update and list
     * reassignment triggered by the network goes through this main-looper handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The fallback wherever latestHotGames is still null. Before the fetch lands, the "all" tab is
     * therefore empty and the three URL updates find nothing to match.
     */
    private val hotGames = emptyList<GameItem>()
    /**
     * Replaces the url of each phone game whose name exactly equals a name in the fetched list (or
     * hotGames before it arrives), and the first match wins. Similar names don't match, so
     * "王者荣耀体验服" is not matched by "王者荣耀". Games with no match keep their own url.
     */
    private fun updatePhoneGamesUrls() {
        // Each game scans the whole fetched list once, so the cost is the list size times the
        // number of fetched entries.
        phoneGames = phoneGames.map { game ->
            val hotGame = (latestHotGames ?: hotGames).firstOrNull { it.name == game.name }
            if (hotGame != null) game.copy(url = hotGame.url) else game
        }
    }
    /**
     * Applies the same exact-name rule to pcGames. For example, a fetched ("X1", "英雄联盟") turns
     * that entry's URL into the one built in onResponse with gameId=X1. Its icon R.mipmap.yxlm is
     * kept, because copy changes only url.
     */
    private fun updatePCGamesUrls() {
        pcGames = pcGames.map { game ->
            val hotGame = (latestHotGames ?: hotGames).firstOrNull { it.name == game.name }
            if (hotGame != null) game.copy(url = hotGame.url) else game
        }
    }
    /**
     * Applies the same rule to steamGames. Because the lists are remapped independently, a name
     * shared with pcGames picks up the same fetched URL in both lists.
     */
    private fun updateSteamGamesUrls() {
        steamGames = steamGames.map { game ->
            val hotGame = (latestHotGames ?: hotGames).firstOrNull { it.name == game.name }
            if (hotGame != null) game.copy(url = hotGame.url) else game
        }
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to its
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_zuhao, container, false)

    /**
     * The call order matters. The views must exist before listeners are set, and the adapter must
     * exist before selectTab(0), which calls adapter.updateData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts before any view is bound. That works because its result block is
        // posted to the main looper and can only run after this method returns, by which time the
        // adapter exists.
        postGames()
        initViews(view)
        setupClickListeners()
        // On a first creation latestHotGames is null, so these leave the lists unchanged. When the
        // view is recreated after a fetch, they reapply the fetched URLs, which gives the same
        // result again.
        updatePhoneGamesUrls()
        updatePCGamesUrls()
        updateSteamGamesUrls()
        gridView = view.findViewById(R.id.grid_view)
        // 使用热门列表作为初始数据
        adapter = GameGridAdapter(requireContext(), latestHotGames ?: hotGames)
        // At this point the grid shows the fetched list, or nothing if no reply has arrived yet.
        gridView.adapter = adapter
        // Highlights the "all" tab and pushes its data again. Tab 0 is also the only tab that a
        // later response refreshes directly.
        selectTab(0)
        // The position indexes whatever list the adapter last received, which is the selected
        // tab's data or a refreshed "all" list.
        gridView.setOnItemClickListener { _, _, position, _ ->
            val game = adapter.getItem(position)
            WebViewActivity.start(requireContext(), game.url)
        }
    }
    /**
     * The fetched list feeds the "all" tab and the URL remapping. A failure leaves latestHotGames
     * untouched and only shows a toast.
     */
    private fun postGames() {
        // A new client is built on every call; nothing here reuses or shuts one down.
        val client = OkHttpClient()
        // A JVM system property named solozu.games.url overrides the endpoint; without it, the
        // default is used.
        val url = System.getProperty("solozu.games.url", "https://api.rentlist.example/api/goods/category/games")
        // The body is the literal two characters "{}", sent with a text/plain content type rather
        // than a JSON one.
        val body = "{}".toRequestBody("text/plain;charset=UTF-8".toMediaType())

        val request = Request.Builder()
            .url(url)
            .post(body)
            .build()

        // enqueue returns at once. Both onFailure and onResponse run on an OkHttp worker thread,
        // which is why each hands its UI work to the handler.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    // A fragment that the user has left has no context, and shows no Toast.
                    context?.let { Toast.makeText(it, "POST失败: ${e.message}", Toast.LENGTH_SHORT).show() }
                }
            }

            // The HTTP status is not checked, so any body is parsed. A body without
            // gameId/gameName pairs yields an empty list, and that empty list still replaces the
            // fallback.
            override fun onResponse(call: Call, response: Response) {
                // The whole body is read into one string on this worker thread. A null body
                // becomes "" through orEmpty, and buildGameIdNameMap returns an empty map for
                // that.
                val responseBody = response.body?.string()
                val mapping = buildGameIdNameMap(responseBody.orEmpty())
                // The mapping keeps the order in which pairs were first found, because
                // mutableMapOf preserves insertion order. The grid therefore lists games in the
                // order they appear in the reply.
                val list = mapping.map { (id, name) ->
                    val logoUrl = "https://img.gamelogos.example/zuhao/images/logo/2023/350/$id.png"
                    // Every fetched item gets R.mipmap.wzry as its icon resource. Its URL carries
                    // the fetched id with an empty platformId, and the logo URL is the fourth
                    // argument.
                    GameItem(
                        R.mipmap.wzry,
                        name,
                        "https://m.rentlist.example/pages/rent-list/index?gameId=$id&platformId=&type=",
                        logoUrl
                    )
                }
                // Set before posting, so the main-thread block and any later selectTab(0) both
                // read the new list.
                latestHotGames = list
                handler.post {
                    // Remaps all three lists, but the grid shows the new URLs on tabs 1 to 3 only
                    // after that tab is selected again, because the adapter still holds the list
                    // it was given then.
                    updatePhoneGamesUrls()
                    updatePCGamesUrls()
                    updateSteamGamesUrls()
                    // The refreshed list is pushed only while the "all" tab is selected; on
                    // another tab it appears at the next selectTab(0). The isInitialized check
                    // avoids touching an adapter that has not been set.
                    if (::adapter.isInitialized && currentTabIndex == 0) {
                        adapter.updateData(list)
                    }
                }
            }
        })
    }

    /**
     * Turns a JSON reply into an id-to-name map. For example,
     * {"data":[{"gameId":"A2705","gameName":"王者荣耀"}]} gives {"A2705"="王者荣耀"}.
     */
    private fun buildGameIdNameMap(jsonString: String): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // A blank or empty reply gives an empty map without attempting a parse.
        if (jsonString.isBlank()) return map
        try {
            when {
                // The first non-space character decides whether the text is parsed as an object or
                // an array. Text starting with anything else falls through both branches and
                // yields an empty map.
                jsonString.trim().startsWith("{") -> {
                    val obj = JSONObject(jsonString.trim())
                    collectGameEntries(map, obj)
                }
                jsonString.trim().startsWith("[") -> {
                    val arr = JSONArray(jsonString.trim())
                    collectGameEntries(map, arr)
                }
            }
        } catch (_: JSONException) { }
        // Malformed JSON throws in the JSONObject or JSONArray constructor before any entry is
        // collected, so the swallowed exception leaves the map empty.
        return map
    }

    // 递归遍历 JSON，收集同时含有 gameId 和 gameName 的对象
    private fun collectGameEntries(map: MutableMap<String, String>, any: Any?) {
        // Values that are neither objects nor arrays, such as strings, numbers and booleans, match
        // no branch and end the recursion. Recursion depth equals the nesting depth of the JSON.
        when (any) {
            is JSONObject -> {
                // Both keys must be present, but their values are checked only after conversion to
                // strings.
                if (any.has("gameId") && any.has("gameName")) {
                    try {
                        // optString turns non-string values into text, so a numeric gameId such as
                        // 578080 becomes "578080".
                        val id = any.optString("gameId", "")
                        val name = any.optString("gameName", "")
                        // Pairs where either value is blank are skipped. When the same id occurs
                        // again later, its name overwrites the earlier one, but the id keeps its
                        // first position in the map.
                        if (id.isNotBlank() && name.isNotBlank()) map[id] = name
                    } catch (_: Exception) { }
                }

                // A matching object is still searched, so an entry nested inside another entry is
                // collected as well.
                val keys = any.keys()
                while (keys.hasNext()) {
                    collectGameEntries(map, any.opt(keys.next()))
                }
            }
            is JSONArray -> {
                // Elements are visited in index order, which fixes the order of entries found in
                // arrays.
                for (i in 0 until any.length()) {
                    collectGameEntries(map, any.opt(i))
                }
            }
        }
    }

    /**
     * Every id must exist in the fragment_zuhao layout. This method must run before
     * setupClickListeners and selectTab, which read these fields.
     */
    private fun initViews(view: View) {
        tabAll = view.findViewById(R.id.tab_all)
        tabMobile = view.findViewById(R.id.tab_mobile)
        tabPc = view.findViewById(R.id.tab_pc)
        tabSteam = view.findViewById(R.id.tab_steam)
        tvAll = view.findViewById(R.id.tv_all)
        tvMobile = view.findViewById(R.id.tv_mobile)
        tvPc = view.findViewById(R.id.tv_pc)
        tvSteam = view.findViewById(R.id.tv_steam)
        indicatorAll = view.findViewById(R.id.indicator_all)
        indicatorMobile = view.findViewById(R.id.indicator_mobile)
        indicatorPc = view.findViewById(R.id.indicator_pc)
        indicatorSteam = view.findViewById(R.id.indicator_steam)
    }

    /**
     * The indices passed here are the same 0 to 3 values that selectTab stores in currentTabIndex.
     */
    private fun setupClickListeners() {
        tabAll.setOnClickListener { selectTab(0) }
        tabMobile.setOnClickListener { selectTab(1) }
        tabPc.setOnClickListener { selectTab(2) }
        tabSteam.setOnClickListener { selectTab(3) }
    }

    /**
     * Switches the highlight, records the tab and pushes that tab's current list to the adapter. A
     * later reassignment of a list does not reach the grid until this runs again.
     */
    private fun selectTab(position: Int) {
        // Resetting first means exactly one tab is highlighted afterwards. For a position outside
        // 0 to 3, all tabs are left unhighlighted, while currentTabIndex and the grid stay as they
        // were.
        resetAllTabs()
        when (position) {
            0 -> {
                currentTabIndex = 0
                tvAll.textSize = 15f
                indicatorAll.visibility = View.VISIBLE
                // Before a reply this passes the empty hotGames, so the grid is empty.
                adapter.updateData(latestHotGames ?: hotGames)
            }
            1 -> {
                currentTabIndex = 1
                tvMobile.textSize = 15f
                indicatorMobile.visibility = View.VISIBLE
                adapter.updateData(phoneGames)
            }
            2 -> {
                currentTabIndex = 2
                tvPc.textSize = 15f
                indicatorPc.visibility = View.VISIBLE
                adapter.updateData(pcGames)
            }
            3 -> {
                currentTabIndex = 3
                tvSteam.textSize = 15f
                indicatorSteam.visibility = View.VISIBLE
                adapter.updateData(steamGames)
            }
            else -> return
        }
    }

    /**
     * Returns every tab to the unselected look: 13sp labels and hidden indicators. selectTab then
     * enlarges one label to 15sp.
     */
    private fun resetAllTabs() {
        tvAll.textSize = 13f
        tvMobile.textSize = 13f
        tvPc.textSize = 13f
        tvSteam.textSize = 13f
        indicatorAll.visibility = View.GONE
        indicatorMobile.visibility = View.GONE
        indicatorPc.visibility = View.GONE
        indicatorSteam.visibility = View.GONE
    }
}
