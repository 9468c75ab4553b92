package cl.obmetro.myordersv2.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cl.obmetro.R
import cl.obmetro.common.views.ObmetroImageView
import cl.obmetro.imageloader.ImageLoader

/** A product's picture in an order, with a frame that marks a combo (a product sold with others). */
class OrderComboProductImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_order_combo_product_image, this)
    }

    /** Loads the picture; isCombo shows the combo frame around it. */
    fun setImage(imageUrl: String, isCombo: Boolean) {
        val image = findViewById<ObmetroImageView>(R.id.imgVwOrderProduct)
        if (imageUrl.isNotBlank()) ImageLoader(context).load(imageUrl).into(image)
        findViewById<View>(R.id.vwOrderComboFrame).visibility = if (isCombo) View.VISIBLE else View.GONE
    }
}
