/*
 * Holds an icon resource, a label and a link; url has a default when it is omitted.
 */
package com.norteren.solozu.model

data class GameIcon(
    val imageResId: Int,
    val name: String,
    val url: String = "https://www.baidu.com"
)
