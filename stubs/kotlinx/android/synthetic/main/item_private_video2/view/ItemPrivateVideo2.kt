/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_private_video2: the views
 * PrivateVideoItemHolder reads through `kotlinx.android.synthetic.main.item_private_video2.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_private_video2.view

import android.view.View
import android.widget.ImageView
import com.valtabex.android.R

/**
 * Each accessor throws on a missing id; synthetic ones give null.
 */
val View.iv_cover: ImageView get() = findViewById<ImageView>(R.id.iv_cover)!!
val View.iv_play_icon: ImageView get() = findViewById<ImageView>(R.id.iv_play_icon)!!
