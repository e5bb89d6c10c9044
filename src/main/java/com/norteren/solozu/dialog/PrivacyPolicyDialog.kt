/*
 * Asks the user to agree to or decline the privacy policy in a modal dialog that back presses and
 * outside taps cannot close. The first 《隐私政策》 keyword in the body text becomes a tappable span
 * that opens a page through WebViewActivity. Each button first dismisses the dialog and then runs
 * its own callback, onAgree or onDisagree, so the caller decides what agreeing or declining does.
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

// 隐私政策弹窗
class PrivacyPolicyDialog(
    context: Context,
    private val onAgree: () -> Unit,
    private val onDisagree: () -> Unit
) : Dialog(context, R.style.LoadingDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_policy)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(android.view.WindowManager.LayoutParams.WRAP_CONTENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        // 设置标题
        findViewById<TextView>(R.id.tv_privacy_title)?.text = context.getString(R.string.privacy_policy_title)

        // 设置富文本
        val tvContent = findViewById<TextView>(R.id.tv_privacy_content)
        val fullText = context.getString(R.string.privacy_policy_content)
        val privacyKeyword = "《隐私政策》"
        // Only the first match of the keyword is found.
        val privacyStart = fullText.indexOf(privacyKeyword)
        // With no match this is 5 (-1 plus the keyword's 6 characters) and stays unused, because
        // the span is only set when the start is 0 or more.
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
        // LinkMovementMethod routes touches to the ClickableSpan; without it the keyword would not
        // react to taps.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()

        // 按钮点击
        findViewById<Button>(R.id.btn_agree)?.setOnClickListener {
            dismiss()
            onAgree()
        }
        findViewById<Button>(R.id.btn_disagree)?.setOnClickListener {
            dismiss()
            onDisagree()
        }
    }
}
