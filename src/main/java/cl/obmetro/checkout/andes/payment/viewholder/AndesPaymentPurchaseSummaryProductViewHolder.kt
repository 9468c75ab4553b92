/*
 * Shows the product list of the purchase summary as a row that the user can expand or collapse.
 * Each bind copies the expansion flag from the view state into isExpand and renders that state.
 * The "view more/less" button then notifies the listener, flips isExpand locally, updates its own
 * text and re-renders without any new bind. Expanding builds a fresh ProductSummaryAdapter for the
 * nested RecyclerView, while collapsing only hides that list. The nested adapter chooses a
 * detailed row or an image-badge row for all its items from the boolean given at construction.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.R
import cl.obmetro.cart.views.AndesPriceContainerView
import cl.obmetro.catalyst.viewstate.ApiPriceTypes
import cl.obmetro.checkout.andes.payment.adapter.AndesPaymentOptionsAdapter
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentPurchaseResumeProductsViewState
import cl.obmetro.common.views.ButtonGhost
import cl.obmetro.common.views.TextViewLatoRegular
import cl.obmetro.myordersv2.adapter.ProductOrderStatusType
import cl.obmetro.myordersv2.views.OrderComboProductImageLayout
import cl.obmetro.myordersv2.views.OrderDetailImageBadgeView
import cl.obmetro.shipping.viewstate.AndesDeliveryOptionProduct

class AndesPaymentPurchaseSummaryProductViewHolder(
    inflater: LayoutInflater,
    val parent: ViewGroup,
    val listener: AndesPaymentOptionsAdapter.Listener
) : AndesPaymentOptionsViewHolder(
    inflater,
    parent,
    R.layout.andes_purchase_summary_product_row_layout
) {
    /**
     * This is a local copy of the expansion state. bind sets it from the view state, and clicks
     * flip it without writing anything back to the view state, so the next bind resets it to
     * whatever the view state holds.
     */
    private var isExpand: Boolean = false

    /**
     * Only hides the nested list; the adapter attached by the last expand stays set on the
     * RecyclerView.
     */
    private fun collapseState(
        products: List<AndesDeliveryOptionProduct>,
        listener: AndesPaymentOptionsAdapter.Listener
    ) {
        itemView.findViewById<RecyclerView>(R.id.purchaseSummaryProductsList).visibility = View.GONE
    }

    /**
     * Creates and attaches a new adapter on every expand, always in detailed mode (true), so the
     * nested rows use the product detail layout.
     */
    private fun expandedState(
        products: List<AndesDeliveryOptionProduct>,
        listener: AndesPaymentOptionsAdapter.Listener
    ) {
        itemView.findViewById<RecyclerView>(R.id.purchaseSummaryProductsList).visibility = View.VISIBLE
        val adapter = ProductSummaryAdapter(true)

        itemView.findViewById<RecyclerView>(R.id.purchaseSummaryProductsList)
            .layoutManager =
            LinearLayoutManager(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.purchaseSummaryProductsList)
            .adapter = adapter
        // setItems only swaps the list reference and triggers no notify call. The items are set
        // right after the adapter is attached, before the RecyclerView's next layout pass reads
        // the item count.
        adapter.setItems(products)
        adapter.setListener(listener)
    }

    /**
     * The button reads "less details" while the list is expanded and "more details" while it is
     * collapsed.
     */
    private fun updateViewMoreText(expand: Boolean) {
        if (expand) {
            itemView.findViewById<ButtonGhost>(R.id.viewMoreLessText).text =
                itemView.context.getString(R.string.andes_shipping_purchase_resume_less_details)

        } else {
            itemView.findViewById<ButtonGhost>(R.id.viewMoreLessText).text =
                itemView.context.getString(R.string.andes_shipping_purchase_resume_more_details)
        }
    }

    override fun bind(viewState: AndesPaymentComponentViewState) {
        with(viewState as AndesPaymentPurchaseResumeProductsViewState) {
            isExpand = isExpanded
            if (isExpand) {
                expandedState(productList, listener)
            } else {
                collapseState(productList, listener)
            }
            updateViewMoreText(isExpand)
            // The listener is told about the state before the toggle. From collapsed, a tap calls
            // onSeeMoreClicked, sets isExpand to true, changes the text to "less details" and
            // shows the list built from productList.
            itemView.findViewById<ButtonGhost>(R.id.viewMoreLessText).setOnClickListener {
                if (isExpand) {
                    listener.onSeeLessClicked()
                } else {
                    listener.onSeeMoreClicked()
                }

                isExpand = !isExpand
                updateViewMoreText(isExpand)

                if (isExpand) {
                    expandedState(productList, listener)
                } else {
                    collapseState(productList, listener)
                }
            }
            // The change-cart button is hidden on every bind of this row.
            itemView.findViewById<ButtonGhost>(R.id.changeCartText).visibility = View.GONE
        }
    }

    /**
     * The isExpanded flag is fixed per instance and decides both the inflated layout and the bind
     * path for every item; viewType is not consulted.
     */
    inner class ProductSummaryAdapter(private val isExpanded: Boolean) :
        RecyclerView.Adapter<ProductSummaryAdapter.ViewHolder>() {

        private var orderProducts: List<AndesDeliveryOptionProduct> = emptyList()
        /**
         * Starts as NO_OP, so the field is never null before setListener is called.
         */
        private var listener: AndesPaymentOptionsAdapter.Listener =
            AndesPaymentOptionsAdapter.Listener.NO_OP

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The adapter position is passed on so that the first row can be styled differently
            // from the rest.
            holder.bind(orderProducts[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (isExpanded) {
                true -> {
                    val view = inflater.inflate(
                        R.layout.row_andes_shipping_product_detail_view,
                        parent, false
                    )
                    ViewHolder(view)
                }
                false -> {
                    val view = inflater.inflate(
                        R.layout.row_order_detail_image_badge_view,
                        parent, false
                    )
                    ViewHolder(view)
                }
            }
        }

        override fun getItemCount() = orderProducts.size

        fun setItems(lineItems: List<AndesDeliveryOptionProduct>) {
            orderProducts = lineItems
        }

        fun setListener(listener: AndesPaymentOptionsAdapter.Listener) {
            this.listener = listener
        }

        inner class ViewHolder(val view: View) :
            RecyclerView.ViewHolder(view) {
            fun bind(viewState: AndesDeliveryOptionProduct, position: Int) {
                when (isExpanded) {
                    true -> displayExpandedProductView(viewState, position)
                    false -> displayCollapseProductView(viewState, position)
                }
            }

            private fun displayExpandedProductView(
                viewState: AndesDeliveryOptionProduct,
                position: Int
            ) {
                // The divider is hidden only on the first row, so dividers fall between rows; with
                // 3 products, rows 1 and 2 show one above them.
                if (position == 0) {
                    itemView.findViewById<View>(R.id.productVwDivider).visibility = View.GONE
                } else {
                    itemView.findViewById<View>(R.id.productVwDivider).visibility = View.VISIBLE
                }
                with(itemView) {
                    findViewById<OrderComboProductImageLayout>(R.id.imVw_product)
                        .setImage(viewState.imageUrl, false)
                    findViewById<TextViewLatoRegular>(R.id.txtVw_BrandName).text =
                        viewState.brand
                    findViewById<TextViewLatoRegular>(R.id.txtVw_ProductName).text =
                        viewState.productName
                    // The quantity is shown with a trailing "x", so a quantity of 2 reads "2x".
                    findViewById<TextViewLatoRegular>(R.id.txtVw_ProductQuantity).text =
                        "${viewState.quantity}x"

                    // The price container is aligned to the end and uses the SHIPPING screen price
                    // type.
                    findViewById<AndesPriceContainerView>(R.id.andesPriceView).setUp(
                        viewState.priceViewState,
                        Gravity.END,
                        "",
                        ApiPriceTypes.ScreenPriceType.SHIPPING
                    )

                    findViewById<ConstraintLayout>(R.id.ctLy_productDetailParentLayout)
                        .setOnClickListener {
                        }
                }
            }

            private fun displayCollapseProductView(
                viewState: AndesDeliveryOptionProduct,
                position: Int
            ) {

                // The blank spacer appears only before the first image, and each later row hides
                // it so that recycled views do not keep it.
                if (position == 0) {
                    itemView.findViewById<View>(R.id.imageBlankSpace).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<View>(R.id.imageBlankSpace).visibility = View.GONE
                }

                // Each collapsed item shows its image with its quantity as a badge, always using
                // the IN_PROCESS status and with both flags set to false.
                itemView.findViewById<OrderDetailImageBadgeView>(R.id.layoutBadgeView)
                    .setImage(
                        viewState.imageUrl,
                        viewState.quantity,
                        ProductOrderStatusType.IN_PROCESS,
                        isOrderDetail = false,
                        couponUsed = false
                    )
                itemView.findViewById<OrderDetailImageBadgeView>(R.id.layoutBadgeView)
                    .setOnClickListener {

                    }
            }
        }
    }
}
