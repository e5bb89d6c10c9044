/*
 * Holds an icon, a name and a required url; imageUrl stays null unless it is given.
 */
package com.norteren.solozu.model

data class GameItem(
    val iconResId: Int,
    val name: String,
    val url: String,
    val imageUrl: String? = null
)
