/*
 * Shows a list of cart products as plain text tiles, each bound to its product's display name.
 */
package com.welderel.checkout.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welderel.uidesignsystem.components.FATextView
import core.mobile.cart.model.CartProduct

/** The products of a popup, one tile each with the product's name. */
class IncompatibleImagesAdapter : RecyclerView.Adapter<IncompatibleImagesAdapter.ProductViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller has to trigger a notify
     * after changing items.
     */
    var items: ArrayList<CartProduct> = arrayListOf()

    class ProductViewHolder(val textView: FATextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductViewHolder(FATextView(parent.context))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.textView.text = items[position].displayName
    }

    override fun getItemCount(): Int = items.size

    /**
     * The id is the hash of the cart line id. Different line ids can therefore share an id, and
     * the ids are used only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long = items[position].cartItemId.cartLineId.hashCode().toLong()
}
