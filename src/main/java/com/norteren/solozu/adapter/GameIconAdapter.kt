/*
 * Shows a fixed list of GameIcon entries as cells with a local image and a name. The list is set
 * once at construction and never changes, and each getView call fills a recycled or newly inflated
 * cell from the entry at that position.
 */
package com.norteren.solozu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.norteren.solozu.R
import com.norteren.solozu.model.GameIcon

class GameIconAdapter(private val context: Context, private val gameIcons: List<GameIcon>) : BaseAdapter() {
    
    override fun getCount(): Int = gameIcons.size
    
    override fun getItem(position: Int): GameIcon = gameIcons[position]
    
    override fun getItemId(position: Int): Long = position.toLong()
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Recycled cells are reused, and both fields are overwritten below so no stale content
        // remains.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_game_icon, parent, false)
        
        val gameIcon = view.findViewById<ImageView>(R.id.game_icon)
        val gameName = view.findViewById<TextView>(R.id.game_name)
        
        val gameIconData = gameIcons[position]
        gameIcon.setImageResource(gameIconData.imageResId)
        gameName.text = gameIconData.name
        
        return view
    }
}
