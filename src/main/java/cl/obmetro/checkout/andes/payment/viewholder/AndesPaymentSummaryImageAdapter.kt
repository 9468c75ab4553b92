/*
 * Lists products as image tiles, each showing its image, loaded through the given ImageLoader, and
 * its quantity text. Every row uses the same layout, and the product list is replaced as a whole
 * through setItems.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.R
import cl.obmetro.common.views.TextViewLatoRegular
import cl.obmetro.imageloader.ImageLoader
import cl.obmetro.shipping.viewstate.Product

class AndesPaymentSummaryImageAdapter(
    val imageLoader: ImageLoader,
    private val shouldShowComboBadge: Boolean
) :
    RecyclerView.Adapter<AndesPaymentSummaryImageAdapter.ViewHolder>() {

    private var productList: List<Product> = emptyList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.socatalyst_order_confirmation_image_view,
            parent, false
        )
        // Every holder receives the adapter's imageLoader and combo-badge flag, so all rows share
        // them.
        return ViewHolder(view, imageLoader, shouldShowComboBadge)
    }

    override fun getItemCount(): Int = productList.size

    /**
     * Only the list reference is replaced and no notify method is called, so rows already on
     * screen change only when the RecyclerView is notified or lays out again.
     */
    fun setItems(productList: List<Product>) {
        this.productList = productList
    }

    inner class ViewHolder(
        val view: View,
        val imageLoader: ImageLoader,
        private val shouldShowComboBadge: Boolean
    ) : RecyclerView.ViewHolder(view) {

        fun bind(viewState: Product) {
            with(itemView) {
                // The image request starts again on each bind, loading this product's URL into the
                // row's image view.
                imageLoader.load(viewState.imageUrl).into(findViewById<ImageView>(R.id.shippingImageVw))
                findViewById<TextViewLatoRegular>(R.id.shippingProductQuantity).text =
                    viewState.productQuanity
            }
        }
    }
}
