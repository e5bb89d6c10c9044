/*
 * Backs a grid of GameItem cells, each showing a name and an icon. A cell with an image URL loads
 * it through Glide with rounded corners, using the local iconResId while loading and on failure. A
 * cell without a URL shows the local icon directly. updateData swaps the whole list and redraws
 * every cell.
 */
package com.norteren.solozu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norteren.solozu.R
import com.norteren.solozu.model.GameItem

class GameGridAdapter(
    private val context: Context,
    private var gameList: List<GameItem>
) : BaseAdapter() {
    
    override fun getCount(): Int = gameList.size
    
    override fun getItem(position: Int): GameItem = gameList[position]
    
    /**
     * Ids are just positions, so they do not follow an item across updateData.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled cell is reused as is, so every field below must be reset for the new item.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_game_grid, parent, false)
        val item = getItem(position)
        val ivIcon = view.findViewById<ImageView>(R.id.iv_game_icon)
        val imageUrl = item.imageUrl
        if (!imageUrl.isNullOrBlank()) {
            Glide.with(context)
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                .placeholder(item.iconResId)
                .error(item.iconResId)
                .into(ivIcon)
        } else {
            // A load still pending from this cell's last item would overwrite the local icon.
            Glide.with(context).clear(ivIcon)
            ivIcon.setImageResource(item.iconResId)
        }
        val tvName = view.findViewById<TextView>(R.id.tv_game_name)
        tvName.text = item.name
        return view
    }

    // 提供数据更新方法
    fun updateData(newList: List<GameItem>) {
        // The caller's list is kept by reference, not copied.
        gameList = newList
        notifyDataSetChanged()
    }
}
