/*
 * Shows the cart's products as order summary rows. addItems replaces the adapter's own list and
 * redraws, and ProductViewHolder fills each row from one CartProduct. The adapter keeps its own
 * copy of the list, so later changes to the caller's list do not reach the rows until addItems
 * runs again.
 */
package com.welderel.checkout.payment.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.R
import core.mobile.cart.model.CartProduct

/** The cart's lines in the order summary sheet: name with quantity, and price. */
class OrderSummaryProductAdapter : RecyclerView.Adapter<OrderSummaryProductAdapter.ProductViewHolder>() {

    private val items = mutableListOf<CartProduct>()

    fun addItems(products: List<CartProduct>) {
        // Clearing first makes each call a full replacement, and an empty list leaves the summary
        // blank.
        items.clear()
        items.addAll(products)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_summary_product_cc, parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    /** One cart line. */
    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.tvOrderSummaryProductName)
        private val price: TextView = view.findViewById(R.id.tvOrderSummaryProductPrice)

        fun bind(product: CartProduct) {
            // For example, quantity 2 of "Lamp" reads "2 x Lamp".
            name.text = "${product.quantity.quantity} x ${product.displayName}"
            price.text = product.formattedPrice
        }
    }
}
