/*
 * Renders the order-details block of an order confirmation screen as nested lists. The holder's
 * bind casts the incoming state and hands its sub-order list to a vertical ProductSummaryAdapter,
 * which draws a divider under each row. Each sub-order row shows its number and, when there is
 * more than one sub-order, an index-of-total label. Each row also holds a horizontal
 * ProductDetailInfoAdapter of its order lines, drawn as image badges with quantities. Both
 * adapters keep a plain list reference set through setItems right after the adapter is attached,
 * before any layout pass.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationComponentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderDetailInfoViewState
import cl.obmetro.checkout.andes.payment.viewstate.PaymentSubOrder
import cl.obmetro.common.getValue
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular
import cl.obmetro.myordersv2.adapter.ProductOrderStatusType
import cl.obmetro.myordersv2.views.OrderDetailImageBadgeView

class AndesOrderConfirmationOrderDetailInfoViewHolder(inflater: LayoutInflater, parent: ViewGroup) : AndesOrderConfirmationViewHolder(inflater, parent, R.layout.andes_layout_orders_confirmation_order_detail_info) {

    /**
     * Throws ClassCastException if the component state is not an AndesOrderDetailInfoViewState,
     * and builds a fresh adapter on every bind.
     */
    override fun bind(viewState: AndesOrderConfirmationComponentViewState) {
        val viewStateTemp = viewState as AndesOrderDetailInfoViewState
        setUpOrdersProductAdapter(viewStateTemp.subOrderList)
    }

    /**
     * Each call replaces the layout manager and adapter of orderProductsList and adds one more
     * SimpleDividerItemDecoration to it.
     */
    private fun setUpOrdersProductAdapter(subOrderList: List<PaymentSubOrder>) {
        val productAdapter = ProductSummaryAdapter()
        itemView.findViewById<RecyclerView>(R.id.orderProductsList).layoutManager = LinearLayoutManager(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.orderProductsList).addItemDecoration(SimpleDividerItemDecoration(itemView.findViewById<RecyclerView>(R.id.orderProductsList).context, R.drawable.line_divider))
        itemView.findViewById<RecyclerView>(R.id.orderProductsList).adapter = productAdapter
        productAdapter.setItems(subOrderList)
    }

    /**
     * Draws the divider drawable as a strip directly under every visible child, including the last
     * one.
     */
    inner class SimpleDividerItemDecoration(context: Context, dividerRes: Int) : RecyclerView.ItemDecoration() {
        /**
         * The non-null assertion means a dividerRes that resolves to no drawable makes
         * construction throw NullPointerException.
         */
        private val mDivider: Drawable = ContextCompat.getDrawable(context, dividerRes)!!

        override fun onDrawOver(c: Canvas, parent: RecyclerView) {
            val left = parent.paddingLeft
            // The horizontal extent is the RecyclerView's width minus its left and right padding,
            // so dividers line up with the padded content.
            val right = parent.width - parent.paddingRight

            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)

                val params = child.layoutParams as RecyclerView.LayoutParams

                // The divider starts below the child's bottom margin; a child ending at 200 px
                // with a 10 px margin and a 2 px drawable gets bounds from 210 to 212.
                val top = child.bottom + params.bottomMargin
                val bottom = top + mDivider.intrinsicHeight

                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(c)
            }
        }
    }

    inner class ProductSummaryAdapter : RecyclerView.Adapter<ProductSummaryAdapter.ViewHolder>() {
        /**
         * Starts empty, so getItemCount returns 0 until setItems is called.
         */
        private var orderProducts: List<PaymentSubOrder> = emptyList()

        /**
         * No change notification is sent; the new list appears on the next layout, which is why it
         * is set right after the adapter is attached.
         */
        fun setItems(lineItems: List<PaymentSubOrder>) {
            orderProducts = lineItems
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_order_detail_product_info, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(orderProducts[position], position)
        }

        override fun getItemCount(): Int {
            return orderProducts.size
        }

        inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The position is the adapter position and is used only to build the sequence label.
             */
            fun bind(viewState: PaymentSubOrder, position: Int) {
                setUpOrdersProductInfoAdapter(viewState.orderLines)
                displayProductView(viewState)

                // The sequence label is made visible only when there are several sub-orders; with
                // a single sub-order, the layout's own visibility for it is left as it is.
                if (orderProducts.size > 1) {
                    itemView.findViewById<TextViewLatoRegular>(R.id.txtVw_order_sequence).text = getSequenceNumberOnlyOneShipment(position, orderProducts.size)
                    itemView.findViewById<TextViewLatoRegular>(R.id.txtVw_order_sequence).visibility = View.VISIBLE
                }
            }

            private fun displayProductView(subOrder: PaymentSubOrder) {
                itemView.findViewById<TextViewLatoBold>(R.id.tvOrderNumber).text = subOrder.subOrderNumber
            }

            /**
             * A null order-line list is shown as an empty horizontal strip.
             */
            private fun setUpOrdersProductInfoAdapter(orderLineList: List<PaymentSubOrder.OrderLine>?) {
                val productInfoAdapter = ProductDetailInfoAdapter()
                itemView.findViewById<RecyclerView>(R.id.orderProductsInfoList).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                itemView.findViewById<RecyclerView>(R.id.orderProductsInfoList).adapter = productInfoAdapter
                productInfoAdapter.setItems(orderLineList ?: emptyList())
            }

            /**
             * Formats with a one-based index, so position 0 of 3 sub-orders passes 1 and 3 to the
             * sequence string resource.
             */
            private fun getSequenceNumberOnlyOneShipment(currentIndex: Int, totalOrderLine: Int): String {
                return String.format(itemView.context.resources.getString(R.string.order_detail_order_sequence_number), currentIndex + 1, totalOrderLine)
            }
        }
    }

    inner class ProductDetailInfoAdapter : RecyclerView.Adapter<ProductDetailInfoAdapter.ViewHolder>() {
        private var orderProducts: List<PaymentSubOrder.OrderLine> = emptyList()

        fun setItems(lineItems: List<PaymentSubOrder.OrderLine>) {
            orderProducts = lineItems
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_order_detail_image_badge_view, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(orderProducts[position])
        }

        override fun getItemCount(): Int {
            return orderProducts.size
        }

        inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            fun bind(viewState: PaymentSubOrder.OrderLine) {
                displayProductView(viewState)
            }

            /**
             * Hides the blank placeholder and passes the line's image URL and quantity text to the
             * badge view, with a fixed IN_PROCESS status and both trailing flags false.
             */
            private fun displayProductView(orderLine: PaymentSubOrder.OrderLine?) {
                itemView.findViewById<View>(R.id.imageBlankSpace).visibility = View.GONE
                itemView.findViewById<OrderDetailImageBadgeView>(R.id.layoutBadgeView).setImage(orderLine?.imageUrl.getValue(), orderLine?.quantity.toString(), ProductOrderStatusType.IN_PROCESS, false, false)
            }
        }
    }
}
