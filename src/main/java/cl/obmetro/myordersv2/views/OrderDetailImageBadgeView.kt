package cl.obmetro.myordersv2.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cl.obmetro.R
import cl.obmetro.common.views.ObmetroImageView
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.imageloader.ImageLoader
import cl.obmetro.myordersv2.adapter.ProductOrderStatusType

/** A product's thumbnail in an order with a badge that tells how many of it were bought. */
class OrderDetailImageBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_order_detail_image_badge, this)
    }

    /**
     * Loads the thumbnail and shows the quantity in the badge (hidden for a blank quantity), in the
     * colour of the status. isOrderDetail and couponUsed change nothing in this placeholder.
     */
    fun setImage(
        imageUrl: String,
        quantity: String,
        status: ProductOrderStatusType,
        isOrderDetail: Boolean,
        couponUsed: Boolean
    ) {
        val image = findViewById<ObmetroImageView>(R.id.imgVwBadgeProduct)
        if (imageUrl.isNotBlank()) ImageLoader(context).load(imageUrl).into(image)
        val badge = findViewById<TextViewLatoBold>(R.id.txtVwBadgeQuantity)
        badge.text = quantity
        badge.setBackgroundResource(
            when (status) {
                ProductOrderStatusType.IN_PROCESS -> R.drawable.bg_order_badge_in_process
            }
        )
        badge.visibility = if (quantity.isNotBlank()) View.VISIBLE else View.GONE
    }
}
