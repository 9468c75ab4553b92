/*
 * Lists ExtraWarranty options in a RecyclerView, as checkboxes when isMultipleService is true and
 * as radio buttons otherwise; the flag sets one row type for the whole list. Service rows record
 * each toggle in selectedServices or unSelectedServices and copy it into the item's isSelected
 * flag. Warranty rows move the isSelected flag from the previously selected item to the tapped
 * one, redraw both rows and store the tapped item in selectedWarranty. Callers read these public
 * fields after the user has interacted.
 */
package com.welderel.checkout.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.R
import com.welderel.checkout.cart.model.ExtraWarranty
import com.welderel.uidesignsystem.components.FACheckBox
import com.welderel.uidesignsystem.components.FARadioButton
import core.mobile.common.orEmpty
import core.mobile.common.orFalse

class CartProductServiceAdapter(var itemList: ArrayList<ExtraWarranty>?, var isMultipleService: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by a warranty-row tap that changes the selection; stays null until then.
     */
    var selectedWarranty: ExtraWarranty? = null
    /**
     * Items the user checked in service mode, with no duplicates; an item is removed again when it
     * is unchecked.
     */
    var selectedServices = arrayListOf<ExtraWarranty>()
    /**
     * Items the user unchecked in service mode, added once each and never removed, so an item
     * checked again later sits in both lists.
     */
    var unSelectedServices = arrayListOf<ExtraWarranty>()

    override fun getItemCount(): Int {
        // A null itemList is turned into a count by orEmpty instead of throwing.
        return itemList?.size.orEmpty()
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on the adapter flag, so every position gets the same layout.
        return if (isMultipleService) KEY_DIALOG_TYPE_SERVICE else KEY_DIALOG_TYPE_WARRANTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the view type, decides which bind runs, and a null entry in
        // itemList leaves the row unbound.
        when (holder) {
            is CartProductServiceViewHolder -> {
                itemList?.get(position)?.let { extraWarranty ->
                    holder.bind(extraWarranty)
                }
            }
            is CartProductWarrantyViewHolder -> {
                itemList?.get(position)?.let { extraWarranty ->
                    holder.bind(extraWarranty)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            KEY_DIALOG_TYPE_SERVICE -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.cart_product_service_item_cc, parent, false)
                CartProductServiceViewHolder(view)
            }
            KEY_DIALOG_TYPE_WARRANTY -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.cart_product_warranty_item_cc, parent, false)
                CartProductWarrantyViewHolder(view)
            }
            else -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.cart_product_warranty_item_cc, parent, false)
                CartProductWarrantyViewHolder(view)
            }
        }
    }

    inner class CartProductServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val serviceTitle: AppCompatTextView? = view.findViewById(R.id.service_title)
        val checkBoxService: FACheckBox? = view.findViewById(R.id.checkbox_service)

        fun bind(item: ExtraWarranty) {
            // The old listener is detached first, because setting isChecked on a recycled view
            // would otherwise fire the previous item's listener and change the lists.
            checkBoxService?.setOnCheckedChangeListener(null)
            checkBoxService?.isChecked = item.isSelected
            serviceTitle?.text = item.label
            // Example: checking an unselected item adds it to selectedServices; unchecking it adds
            // it to unSelectedServices and removes it from selectedServices.
            checkBoxService?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && !selectedServices.contains(item)) {
                    selectedServices.add(item)
                    item.isSelected = true
                } else {
                    if(!unSelectedServices.contains(item)) {
                        unSelectedServices.add(item)
                    }
                    selectedServices.remove(item)
                    item.isSelected = false
                }
            }
        }
    }

    inner class CartProductWarrantyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val warrantyTitle: AppCompatTextView? = view.findViewById(R.id.warranty_title)
        val radioButtonWarranty: FARadioButton? = view.findViewById(R.id.radio_button_warranty)

        fun bind(item: ExtraWarranty) {
            radioButtonWarranty?.isChecked = item.isSelected
            warrantyTitle?.text = item.label
            // The click reads adapterPosition at tap time, so it uses the row's current position
            // rather than the position it was bound at.
            radioButtonWarranty?.setOnClickListener {
                // Single selection: clear the previously selected warranty and select this one
                if (!(itemList?.get(adapterPosition)?.isSelected.orFalse())) {
                    // Example: items A, B, C with B selected; tapping C finds index 1, clears B,
                    // sets C, then redraws rows 1 and 2.
                    val prevSelectedWarrantyPos = itemList?.indexOfFirst { it.isSelected }.orEmpty()
                    if (prevSelectedWarrantyPos >= 0) {
                        itemList?.get(prevSelectedWarrantyPos)?.isSelected = false
                    }
                    itemList?.get(adapterPosition)?.isSelected = true
                    // Both rows are redrawn so the old radio button shows unchecked and the new
                    // one shows checked.
                    notifyItemChanged(prevSelectedWarrantyPos)
                    notifyItemChanged(adapterPosition)
                    selectedWarranty = item
                }
            }
        }
    }

    companion object {
        private const val KEY_DIALOG_TYPE_SERVICE = 0
        private const val KEY_DIALOG_TYPE_WARRANTY = 1
    }
}
