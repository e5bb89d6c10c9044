/*
 * Shows a blocking notice that the user must accept before going on. Back presses and outside taps
 * are turned off, so only its two buttons close it. The body text gets a tappable span over the
 * first 《隐私政策》 keyword, and tapping it opens a page through WebViewActivity. Continue dismisses
 * the dialog and then runs the caller's onContinue callback. Exit dismisses it and finishes
 * ownerActivity when one is set; otherwise it only closes the dialog.
 */
package com.norteren.solozu.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.norteren.solozu.R
import com.norteren.solozu.WebViewActivity

// 必须同意提示弹窗
class MustAgreeDialog(context: Context, private val onContinue: () -> Unit) : Dialog(context, R.style.LoadingDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_must_agree)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(android.view.WindowManager.LayoutParams.WRAP_CONTENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        findViewById<TextView>(R.id.tv_must_agree_title)?.text = context.getString(R.string.privacy_policy_title)

        // 设置富文本
        val tvContent = findViewById<TextView>(R.id.tv_must_agree_content)
        val fullText = context.getString(R.string.must_agree_content)
        val privacyKeyword = "《隐私政策》"
        val privacyStart = fullText.indexOf(privacyKeyword)
        // When the keyword is missing, indexOf gives -1 and this end becomes 5, but the guard
        // below keeps that range from being used. With the keyword at index 10, the span covers 10
        // to 16.
        val privacyEnd = privacyStart + privacyKeyword.length
        val spannable = SpannableString(fullText)
        // 隐私政策可点击
        if (privacyStart >= 0) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(context, "https://m.rental-site.example/pages/news-center/details?id=4606")
                }
            }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvContent?.text = spannable
        // Without a link movement method the ClickableSpan receives no taps.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()

        findViewById<Button>(R.id.btn_must_agree_continue)?.setOnClickListener {
            dismiss()
            onContinue()
        }
        findViewById<Button>(R.id.btn_must_agree_exit)?.setOnClickListener {
            dismiss()
            // 退出：不保存同意状态，关闭所属页面
            ownerActivity?.finish()
        }
    }
}
