/*
 * Lists saved cards for a RecyclerView, optionally cut down to the first few for a show-more view.
 * setListener must run before any row is created, because onCreateViewHolder reads the lateinit
 * listener.
 */
package cl.obmetro.checkout.andes.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.checkout.andes.payment.viewstate.AndesSavedPaymentViewHolder
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard

class AndesSavedPaymentsAdapter(
) : RecyclerView.Adapter<AndesSavedPaymentViewHolder>() {

    private val list: MutableList<SavedCard> = mutableListOf()
    /**
     * Reading it before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: AndesPaymentOptionsAdapter.Listener
    private var paymentIntentId: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AndesSavedPaymentViewHolder {
        return AndesSavedPaymentViewHolder(LayoutInflater.from(parent.context), parent, listener)
    }

    override fun onBindViewHolder(holder: AndesSavedPaymentViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun setListener(listener: AndesPaymentOptionsAdapter.Listener) {
        this.listener = listener
    }

    fun updateData(cards: Int, list: List<SavedCard>, paymentIntentId: String, isShowMoreEnabled: Boolean) {
        this.list.clear()
        val cardsList = mutableListOf<SavedCard>()
        // Takes the first cards entries: with cards = 2 and five saved cards, entries 0 and 1 are
        // shown, and cards = 0 shows none. cards must not exceed the list size.
        if (isShowMoreEnabled) {
            for (i in 1..cards) {
                cardsList.add(list[i - 1])
            }
            this.list.addAll(cardsList)
        } else {
            this.list.addAll(list)
        }
        this.paymentIntentId = paymentIntentId
        notifyDataSetChanged()
    }
}
