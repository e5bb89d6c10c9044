/*
 * Runs a single-activity shell in which a custom three-item bottom bar swaps fragments into one
 * container and lights the chosen item. The window draws under the system bars, and the bar is
 * pushed up by the bottom inset instead. On a fresh start the home tab is loaded. After recreation
 * the bar is synced to whichever fragment the fragment manager restored. A boolean in the
 * "app_prefs" preferences decides whether the privacy dialog chain runs. The chain is a first
 * dialog and then, on refusal, a second one, and only an agree path sets the flag.
 */
package com.norteren.solozu

import android.content.SharedPreferences
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.norteren.solozu.dialog.MustAgreeDialog
import com.norteren.solozu.dialog.PrivacyPolicyDialog
import com.norteren.solozu.fragments.HomeFragment
import com.norteren.solozu.fragments.SettingsFragment
import com.norteren.solozu.fragments.ZuhaoFragment

class MainActivity : AppCompatActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 允许布局延伸到系统栏区域
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(R.layout.activity_main)
        
        // 清除窗口背景
        window.setBackgroundDrawable(null)
        
        // 处理窗口插入，为底部导航栏添加底部margin以避免被系统导航栏遮挡
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<LinearLayout>(R.id.custom_bottom_nav)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The margin equals the system bar height. For example, a 48px navigation bar gives a
            // bottomMargin of 48 so the items stay tappable.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = systemBars.bottom
            // Reassigning the params is what makes the view lay out again with the new margin.
            view.layoutParams = layoutParams
            // Returning CONSUMED stops the insets from being dispatched on to the bar's child
            // views.
            WindowInsetsCompat.CONSUMED
        }
        
        // 默认加载首页
        if (savedInstanceState == null) {
            // Skipped on recreation because the restored fragment is already in the container and
            // would otherwise be replaced by a new home page.
            loadFragment(HomeFragment())
            updateNavigationState(R.id.nav_home)
        } else {
            // The fragment manager has restored the tab that was shown, so its bar item is lit again.
            updateNavigationState(when (supportFragmentManager.findFragmentById(R.id.fragment_container)) {
                is ZuhaoFragment -> R.id.nav_zuhao
                is SettingsFragment -> R.id.nav_mine
                else -> R.id.nav_home
            })
        }
        
        // 设置自定义底部导航栏的点击监听器
        findViewById<LinearLayout>(R.id.nav_home).setOnClickListener {
            // Each tap builds a new fragment, even for the tab already shown, so that tab's page
            // is recreated from scratch.
            loadFragment(HomeFragment())
            updateNavigationState(R.id.nav_home)
        }
        findViewById<LinearLayout>(R.id.nav_zuhao).setOnClickListener {
            loadFragment(ZuhaoFragment())
            updateNavigationState(R.id.nav_zuhao)
        }
        findViewById<LinearLayout>(R.id.nav_mine).setOnClickListener {
            loadFragment(SettingsFragment())
            updateNavigationState(R.id.nav_mine)
        }
        
        // 检查隐私协议是否已同意
        val sharedPreferences = getSharedPreferences("app_prefs", MODE_PRIVATE)
        // A missing key reads as false, so a first launch always shows the dialog.
        val hasAgreed = sharedPreferences.getBoolean("privacy_agreed", false)
        if (!hasAgreed) {
            showPrivacyDialog(sharedPreferences)
        }
    }
    
    private fun loadFragment(fragment: Fragment) {
        // Replace removes whatever fragment the container holds. commit() only schedules the
        // change, so it is applied later on the main thread.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(0, 0) // 去除切换动画
            .replace(R.id.fragment_container, fragment)
            .commit()
    }
    
    private fun updateNavigationState(selectedId: Int) {
        // Every item is repainted on each call, so the previous selection is cleared without being
        // tracked. An id outside this list leaves all three items unselected.
        val navItems = listOf(R.id.nav_home, R.id.nav_zuhao, R.id.nav_mine)
        
        navItems.forEach { navId ->
            val isSelected = navId == selectedId
            val linearLayout = findViewById<LinearLayout>(navId)
            // Each bar item must hold its icon at child 0 and its label at child 1, or these casts
            // throw.
            val imageView = linearLayout.getChildAt(0) as ImageView
            val textView = linearLayout.getChildAt(1) as TextView
            
            // 更新文字颜色
            val textColor = if (isSelected) R.color.selected_color else R.color.unselected_color
            textView.setTextColor(ContextCompat.getColor(this, textColor))
            
            // 更新图标
            when (navId) {
                R.id.nav_home -> {
                    imageView.setImageResource(if (isSelected) R.mipmap.home_sel else R.mipmap.home_nor)
                }
                R.id.nav_zuhao -> {
                    imageView.setImageResource(if (isSelected) R.mipmap.zuhao_sel else R.mipmap.zuhao_nor)
                }
                R.id.nav_mine -> {
                    imageView.setImageResource(if (isSelected) R.mipmap.mine_sel else R.mipmap.mine_nor)
                }
            }
        }
    }
    
    private fun showPrivacyDialog(sharedPreferences: SharedPreferences) {
        // Agreeing here ends the flow. Refusing hands over to the second dialog rather than saving
        // anything.
        val privacyDialog = PrivacyPolicyDialog(this, 
            onAgree = {
                // 用户同意，保存状态并继续使用
                sharedPreferences.edit().putBoolean("privacy_agreed", true).apply()
            },
            onDisagree = {
                // 用户不同意，显示必须同意对话框
                showMustAgreeDialog(sharedPreferences)
            }
        )
        privacyDialog.show()
    }
    
    private fun showMustAgreeDialog(sharedPreferences: SharedPreferences) {
        // Only agreeing saves a flag, the same one as the first dialog. Exiting finishes the owner
        // activity.
        val mustAgreeDialog = MustAgreeDialog(this, 
            onContinue = {
                // 用户选择同意，保存状态并继续使用
                sharedPreferences.edit().putBoolean("privacy_agreed", true).apply()
            }
        )
        mustAgreeDialog.setOwnerActivity(this)
        mustAgreeDialog.show()
    }
}
