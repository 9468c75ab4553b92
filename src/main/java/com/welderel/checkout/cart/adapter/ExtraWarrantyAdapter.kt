/*
 * Shows ExtraWarranty items from the base adapter's itemList as cards the user can pick one at a
 * time. Each bind styles the card from the item's isSelected flag, using faThemeFactory for the
 * selected look and fixed resources for the unselected look. A tap on an unselected card moves the
 * flag to it, redraws the old and new rows and reports the new choice through the listener set
 * with setOnWarrantySelectedListener.
 */
package com.welderel.checkout.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.base.BaseViewHolder
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.cart.model.ExtraWarranty
import com.welderel.checkout.databinding.ItemCartExtraWarrantyCcBinding
import com.welderel.uidesignsystem.components.FATextView
import com.welderel.uidesignsystem.theme.FaThemeFactory

class ExtraWarrantyAdapter(private val faThemeFactory: FaThemeFactory) :
    BaseRecyclerViewAdapter<ExtraWarranty>() {

    /**
     * Optional; when it is unset a tap still changes the selection and the styling, but no one is
     * notified.
     */
    private var onWarrantySelectedListener: OnWarrantySelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemCartExtraWarrantyCcBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ExtraWarrantyViewHolder(binding)
    }

    fun setOnWarrantySelectedListener(onWarrantySelectedListener: OnWarrantySelectedListener) {
        this.onWarrantySelectedListener = onWarrantySelectedListener
    }

    inner class ExtraWarrantyViewHolder(
        private val itemCartExtraWarrantyBinding: ItemCartExtraWarrantyCcBinding
    ) : BaseViewHolder(itemCartExtraWarrantyBinding.root) {
        override fun onBind(position: Int) {
            val extraWarranty: ExtraWarranty = itemList[position]
            // Hands the item to the layout's data binding and then sets the label text directly as
            // well.
            itemCartExtraWarrantyBinding.setExtraWarranty(extraWarranty)
            itemCartExtraWarrantyBinding.txtWarranty.text = extraWarranty.label
            // The tick image is changed only in this branch; the unselected branch just hides the
            // tick.
            if (extraWarranty.isSelected) {
                itemCartExtraWarrantyBinding.imgTick.visibility = View.VISIBLE
                itemCartExtraWarrantyBinding.warrantyCartContainer
                    .setBackgroundResource(faThemeFactory.selectedCardBackground())
                itemCartExtraWarrantyBinding.txtWarranty.setTextColor(
                    ContextCompat.getColor(
                        itemCartExtraWarrantyBinding.txtWarranty.context,
                        faThemeFactory.selectedCardTextColor()
                    )
                )
                itemCartExtraWarrantyBinding.imgTick.setImageResource(faThemeFactory.selectedCardTick())

            } else {
                // Unselected cards use fixed drawable and color resources, not the theme factory.
                itemCartExtraWarrantyBinding.warrantyCartContainer
                    .setBackgroundResource(R.drawable.extra_warranty_bg_drawable_unselected)
                itemCartExtraWarrantyBinding.imgTick.visibility = View.INVISIBLE
                itemCartExtraWarrantyBinding.txtWarranty.setTextColor(
                    ContextCompat.getColor(
                        itemCartExtraWarrantyBinding.txtWarranty.context,
                        R.color.label_black
                    )
                )
            }
            // A new click handler is attached on each bind and reads adapterPosition at tap time,
            // so the row's current position is used.
            itemCartExtraWarrantyBinding.root.clickWithDebounce {
                // Example: B at index 1 is selected and C at index 2 is tapped; B is cleared, C is
                // set, rows 1 and 2 rebind with the new styling, and the listener receives C.
                if (!itemList[adapterPosition].isSelected) {
                    val prevSelectedWarrantyPos = itemList.indexOfFirst { it.isSelected }
                    if (prevSelectedWarrantyPos >= 0) {
                        itemList[prevSelectedWarrantyPos].isSelected = false
                    }
                    itemList[adapterPosition].isSelected = true
                    notifyItemChanged(prevSelectedWarrantyPos)
                    notifyItemChanged(adapterPosition)
                    // Called after the flags change, so the listener sees the new item already
                    // marked as selected.
                    onWarrantySelectedListener?.run {
                        onWarrantySelected(itemList[adapterPosition])
                    }
                }
            }
        }
    }

    /**
     * Implemented by the screen that hosts this list to learn which warranty the user picked.
     */
    interface OnWarrantySelectedListener {
        fun onWarrantySelected(selectedWarranty: ExtraWarranty)
    }
}
