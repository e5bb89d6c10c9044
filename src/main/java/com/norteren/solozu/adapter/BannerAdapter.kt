/*
 * Feeds an endlessly scrolling image carousel. It reports Int.MAX_VALUE items and wraps each
 * position back onto the drawable list with modulo. Tapping a page opens a fixed address in
 * WebViewActivity.
 */
package com.norteren.solozu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norteren.solozu.R
import com.norteren.solozu.WebViewActivity

class BannerAdapter(private val images: List<Int>) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    // 定义每个banner对应的URL
    private val bannerUrls = listOf(
        "https://m.news-portal.example/pages/news-center/details?id=4324", // 第一个banner
        "https://m.news-portal.example/pages/news-center/details?id=4321", // 第二个banner
        "https://m.news-portal.example/pages/news-center/details?id=4421"  // 第三个banner
    )

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.banner_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // With 3 images, position 7 maps to index 1, the second image.
        val actualPosition = position % images.size
        holder.imageView.setImageResource(images[actualPosition])
        
        // 设置点击事件，打开对应的WebViewActivity
        holder.itemView.setOnClickListener {
            // The link index wraps by the URL list's own size, not by images.size. With 3 URLs,
            // position 7 again picks the second one.
            val url = bannerUrls[position % bannerUrls.size]
            // A blank entry simply makes that banner inert.
            if (url.isNotEmpty()) {
                WebViewActivity.start(holder.itemView.context, url)
            }
        }
    }

    override fun getItemCount(): Int = Int.MAX_VALUE // 无限滚动
}
