/*
 * Renders each delivery group of a purchase as one row. A row has a numbered heading when there
 * are several groups, labels and values chosen by delivery method, and a horizontal strip of
 * product images. The caller supplies groups through setItems. onBindViewHolder hands each group
 * and its position to the inner ViewHolder, which picks the setup methods by the deliveryMethod
 * string. Those methods write into the row's views by id. Store pickup hides the time views that
 * home delivery shows, so a recycled row does not keep the other method's layout.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cl.obmetro.R
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular
import cl.obmetro.imageloader.ImageLoader
import cl.obmetro.shipping.viewstate.DeliveryDetailsGroupInfo
import cl.obmetro.shipping.viewstate.Product
import org.koin.core.component.KoinComponent

class AndesPaymentDeliveryDetailsAdapter(
    private val imageLoader: ImageLoader,
    private val shouldShowComboBadge: Boolean,
    private val purchaseViewState: AndesPaymentDeliveryDetailsViewState
) : RecyclerView.Adapter<AndesPaymentDeliveryDetailsAdapter.ViewHolder>(), KoinComponent {

    /**
     * Starts empty, so getItemCount returns zero until setItems runs.
     */
    private var productList: List<DeliveryDetailsGroupInfo> = listOf()

    /**
     * Stores the given list reference and sends no change notification to RecyclerView.
     */
    fun setItems(productList: List<DeliveryDetailsGroupInfo>) {
        this.productList = productList
    }

    /**
     * Every row uses the same layout, whatever the delivery method; RecyclerView attaches the
     * inflated view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.andes_payment_deliverydetails_view, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = productList.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productList[position], position)
    }

    /**
     * Inner so bind can read the adapter's itemCount, imageLoader and shouldShowComboBadge and
     * call its setup methods.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(viewState: DeliveryDetailsGroupInfo, position: Int) {
            with(itemView.context.resources) {
                when {
                    // Numbering shows only for more than one group. For example, position 1 of 3
                    // gives prefix, " 2 ", suffix, " 3". With one group this visibility is left as
                    // the layout inflates it.
                    itemCount > 1 -> {
                        itemView.findViewById<TextViewLatoRegular>(R.id.deliveryGroupNumberText).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextViewLatoRegular>(R.id.deliveryGroupNumberText).text = TextUtils.concat(
                            getString(R.string.andes_shipping_delivery_group_title_prefix),
                            " ${position + 1} ",
                            getString(R.string.andes_shipping_delivery_group_title_suffix),
                            " $itemCount"
                        ).toString()
                    }
                }

                // The four home delivery strings share one setup. Any other value except
                // storePickUp, null included, fills only the image strip and leaves the text views
                // as they were.
                when (viewState.deliveryMethod) {
                    "homeDeliverySpecificDateTime",
                    "expressSameDayDelivery",
                    "homeDeliveryDateRange",
                    "homeDelivery" -> {
                        setUpHomeDeliveryDetails(viewState, itemView, this)
                        setUpImageList(viewState.productList, view, shouldShowComboBadge)
                    }

                    "storePickUp" -> {
                        setUpStorePickUpDetails(viewState, itemView, this)
                        setUpImageList(viewState.productList, view, shouldShowComboBadge)
                    }

                    else -> {
                        setUpImageList(viewState.productList, view, shouldShowComboBadge)
                    }
                }
            }
        }
    }

    /**
     * Shows the group's products in a horizontal list, or hides the list when the group has none.
     */
    private fun setUpImageList(productList: List<Product>, view: View, shouldShowComboBadge: Boolean) {

        // Hidden before the empty check, so a recycled row whose group has no products does not
        // show the previous group's strip.
        view.findViewById<RecyclerView>(R.id.orderConfirmationImagesListVw).visibility = View.GONE

        if (productList.isEmpty()) return

        view.findViewById<RecyclerView>(R.id.orderConfirmationImagesListVw).visibility = View.VISIBLE

        view.findViewById<RecyclerView>(R.id.orderConfirmationImagesListVw).layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)

        // A new adapter is built on each bind. It receives the negation of shouldShowComboBadge,
        // so the false passed by the delivery details holder arrives here as true.
        val adapter = AndesPaymentSummaryImageAdapter(imageLoader, !shouldShowComboBadge)
        adapter.setItems(productList)
        view.findViewById<RecyclerView>(R.id.orderConfirmationImagesListVw).adapter = adapter
    }

    /**
     * Fills the labels, address, date and recipient for home delivery, then sets the group title
     * from deliveryMethod.
     */
    private fun setUpHomeDeliveryDetails(
        viewState: DeliveryDetailsGroupInfo,
        itemView: View,
        resources: Resources
    ) {
        with(viewState) {
            // Two lines: the trimmed first name and first last name joined by a space, then the
            // country code and number joined by a space.
            val receipientNameString =
                recipient?.recipientName?.firstName?.trim().orEmpty() +
                    " " +
                    recipient?.recipientName?.lastName1?.trim() +
                    "\n" +
                    recipient?.recipientPhoneNumber?.countryCode +
                    " " +
                    recipient?.recipientPhoneNumber?.number

            itemView.findViewById<TextViewLatoBold>(R.id.tvDeliveryTimeLabel).text =
                resources.getString(R.string.payment_summary_deivery_label)
            itemView.findViewById<TextViewLatoBold>(R.id.tvWillReceiveLabel).text =
                resources.getString(R.string.payment_summary_receive_label)
            itemView.findViewById<TextViewLatoBold>(R.id.tvDeliveryAddressLabel).text =
                resources.getString(R.string.payment_summary_direction_label)
            itemView.findViewById<TextViewLatoRegular>(R.id.tvDeliveryAddressValue).text = shippingAddress

            // Set visible explicitly because setUpStorePickUpDetails hides these two views, and
            // rows are reused across groups.
            itemView.findViewById<TextViewLatoBold>(R.id.tvDeliveryTimeLabel).isVisible = true
            itemView.findViewById<TextViewLatoRegular>(R.id.tvDeliveryTimeValue).isVisible = true

            itemView.findViewById<TextViewLatoRegular>(R.id.tvDeliveryTimeValue).text = viewState.deliveryDate

            // RECEPTION shows a fixed leave-at-door text instead of a person. Any other type, a
            // null recipient included, shows the name and phone string.
            when (viewState.recipient?.recipientType) {
                "RECEPTION" -> {
                    itemView.findViewById<TextViewLatoRegular>(R.id.tvWillReceiveLabelValue).text =
                        resources.getString(R.string.shipping_leave_it_at_door_HD)
                }
                else -> {
                    itemView.findViewById<TextViewLatoRegular>(R.id.tvWillReceiveLabelValue).text = receipientNameString
                }
            }

            // Each home delivery method sets the group title here. Plain homeDelivery shares the
            // date range title.
            when (viewState.deliveryMethod) {
                "homeDeliverySpecificDateTime" -> itemView.findViewById<TextViewLatoBold>(R.id.deliveryGroupText).text =
                    resources.getString(R.string.andes_shipping_home_delivery_programmed)
                "expressSameDayDelivery" -> itemView.findViewById<TextViewLatoBold>(R.id.deliveryGroupText).text =
                    resources.getString(R.string.andes_shipping_express_same_day_delivery)
                "homeDeliveryDateRange",
                "homeDelivery" -> itemView.findViewById<TextViewLatoBold>(R.id.deliveryGroupText).text =
                    resources.getString(R.string.andes_shipping_home_delivery_normal)
            }
        }
    }

    /**
     * For store pickup the time views are hidden. The will-receive value holds the store
     * description, and the address value slot holds the recipient name and phone.
     */
    private fun setUpStorePickUpDetails(
        viewState: DeliveryDetailsGroupInfo,
        itemView: View,
        resources: Resources
    ) {
        with(viewState) {
            // Uses the same two-line name and phone format as the home delivery setup.
            val receipientNameString =
                recipient?.recipientName?.firstName?.trim().orEmpty() +
                    " " +
                    recipient?.recipientName?.lastName1?.trim() +
                    "\n" +
                    recipient?.recipientPhoneNumber?.countryCode +
                    " " +
                    recipient?.recipientPhoneNumber?.number

            itemView.findViewById<TextViewLatoBold>(R.id.tvDeliveryTimeLabel).isVisible = false
            itemView.findViewById<TextViewLatoRegular>(R.id.tvDeliveryTimeValue).isVisible = false

            itemView.findViewById<TextViewLatoBold>(R.id.tvDeliveryAddressLabel).text =
                resources.getString(R.string.payment_summary_storepickup_receive_label)
            itemView.findViewById<TextViewLatoBold>(R.id.tvWillReceiveLabel).text =
                resources.getString(R.string.payment_summary_storepickup_deivery_label)
            itemView.findViewById<TextViewLatoBold>(R.id.deliveryGroupText).text =
                resources.getString(R.string.store_withdrawal)
            itemView.findViewById<TextViewLatoRegular>(R.id.tvWillReceiveLabelValue).text =
                viewState.selectedStoreDescription
            itemView.findViewById<TextViewLatoRegular>(R.id.tvDeliveryAddressValue).text = receipientNameString
        }
    }
}
