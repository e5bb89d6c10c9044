/*
 * Builds a settings screen in which every row or icon opens a web page. onCreateView inflates the
 * layout, then onViewCreated finds each view and gives it a click listener that calls
 * WebViewActivity.start with a fixed address. No state is kept between taps; each listener passes
 * only the current context and its own address. onCreateView must run first, because the lookups
 * in onViewCreated search the view it returned.
 */
package com.norteren.solozu.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.norteren.solozu.R
import com.norteren.solozu.WebViewActivity

class SettingsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup needs its id to exist in fragment_settings with the stated view type. A
        // missing id gives a null view, and the chained setOnClickListener call throws; a view of
        // another type throws a cast error. requireContext runs only when the view is tapped, so a
        // tap after the fragment has been detached would throw.
        view.findViewById<LinearLayout>(R.id.mine_info).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/my/index")
        }

        view.findViewById<LinearLayout>(R.id.yr_btn).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/finance/index")
        }

        view.findViewById<LinearLayout>(R.id.sc_btn).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/my/collected-list")
        }

        view.findViewById<LinearLayout>(R.id.hb_btn).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/my/my-redpacket-list")
        }

        // The five order rows, from here through btn_all_orders, all open the same order-list
        // page, and none of them passes a query parameter.
        view.findViewById<LinearLayout>(R.id.btn_pending_payment).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/rent-order-list/index")
        }

        view.findViewById<LinearLayout>(R.id.btn_renting).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/rent-order-list/index")
        }

        view.findViewById<LinearLayout>(R.id.btn_reserved).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/rent-order-list/index")
        }

        view.findViewById<LinearLayout>(R.id.btn_rights_protection).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/rent-order-list/index")
        }

        view.findViewById<LinearLayout>(R.id.btn_all_orders).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/rent-order-list/index")
        }

        view.findViewById<LinearLayout>(R.id.btn_suggest).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/suggestions-submit/index")
        }

        // This row opens the same page as the mine_service icon at the end.
        view.findViewById<LinearLayout>(R.id.btn_feedback).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/custom-service/index")
        }

        view.findViewById<LinearLayout>(R.id.dlmm).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/my/change-pwd")
        }

        view.findViewById<LinearLayout>(R.id.bzzx).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/news-center/help-list")
        }

        view.findViewById<LinearLayout>(R.id.hbsj).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/my/bind-phone")
        }

        view.findViewById<LinearLayout>(R.id.zfsz).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/my/payment-password")
        }

        view.findViewById<LinearLayout>(R.id.smrz).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/realname-auth/realname-auth-success")
        }

        view.findViewById<LinearLayout>(R.id.zxzh).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/cancle-account/index")
        }

        view.findViewById<LinearLayout>(R.id.yszc).setOnClickListener {
            // This is the only target that carries a query parameter, and its id is fixed in the
            // code.
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/news-center/details?id=4606")
        }

        // The last two listeners are on ImageViews rather than rows, so these ids must be image
        // views in the layout.
        view.findViewById<ImageView>(R.id.mine_notice).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/news-center/news-list")
        }

        view.findViewById<ImageView>(R.id.mine_service).setOnClickListener {
            WebViewActivity.start(requireContext(), "https://m.app.example/pages/custom-service/index")
        }
    }
}
