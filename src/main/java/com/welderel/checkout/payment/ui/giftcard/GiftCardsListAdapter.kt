/*
 * Displays saved gift cards in a RecyclerView, binding each SavedGiftCard to an inflated row and
 * reporting taps on its cross icon through deleteGiftCardLiveData. Observers of that LiveData
 * receive the tapped card and decide what happens next.
 */
package com.welderel.checkout.payment.ui.giftcard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.welderel.checkout.base.BaseRecyclerViewAdapter
import com.welderel.checkout.base.BaseViewHolder
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.databinding.ItemGiftCardCcBinding

import core.mobile.payment.viewstate.SavedGiftCard

class GiftCardsListAdapter : BaseRecyclerViewAdapter<SavedGiftCard>() {

    /**
     * Holds the last card whose cross icon was tapped; assigning value must happen on the main
     * thread.
     */
    var deleteGiftCardLiveData: MutableLiveData<SavedGiftCard> = MutableLiveData<SavedGiftCard>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemGiftCardBinding =
            ItemGiftCardCcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftCardViewHolder(itemGiftCardBinding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class GiftCardViewHolder(private val itemGiftCardBinding: ItemGiftCardCcBinding) :
        BaseViewHolder(itemGiftCardBinding.root) {

        override fun onBind(position: Int) {
            // The cast assumes itemList holds only SavedGiftCard entries.
            val model = itemList[position] as SavedGiftCard

            itemGiftCardBinding.card = model

            // The listener is set again on every bind, so it always captures this row's current
            // model.
            itemGiftCardBinding.imgCross.clickWithDebounce {
                deleteGiftCardLiveData.value = model
            }
        }
    }
}
