/**
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout item_charming2: the views
 * RankingHolder reads through `kotlinx.android.synthetic.main.item_charming2.view.*`,
 * each looked up by id in the view it is called on.
 */
package kotlinx.android.synthetic.main.item_charming2.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.valtabex.android.R

/**
 * Each accessor here throws on a missing id, while the generated synthetic property gives null.
 */
val View.iv_rank_item_header: RoundedImageView get() = findViewById<RoundedImageView>(R.id.iv_rank_item_header)!!
val View.iv_vip: ImageView get() = findViewById<ImageView>(R.id.iv_vip)!!
val View.tv_rank_item_gift: TextView get() = findViewById<TextView>(R.id.tv_rank_item_gift)!!
val View.tv_rank_item_name: TextView get() = findViewById<TextView>(R.id.tv_rank_item_name)!!
val View.tv_rank_position: TextView get() = findViewById<TextView>(R.id.tv_rank_position)!!
