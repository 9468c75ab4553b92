/*
 * Row holder for the saved-cards section, which fills a nested RecyclerView with an adapter from
 * Koin. bind casts the component to a saved-card state and stores its isShowMore flag. With more
 * than two cards, it then calls seeMoreCallback, which reads that flag.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.view.LayoutInflater
import android.view.ViewGroup

import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.adapter.AndesPaymentOptionsAdapter
import cl.obmetro.checkout.andes.payment.adapter.AndesSavedPaymentsAdapter

import kotlinx.android.synthetic.main.row_e_commerce_saved_payment_view.view.*

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AndesSavedPaymentsParentViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: AndesPaymentOptionsAdapter.Listener
) : AndesPaymentOptionsViewHolder(
    inflater,
    parent,
    R.layout.row_e_commerce_saved_payment_view
), KoinComponent {

    /**
     * Must be set from the bound state before seeMoreCallback reads it.
     */
    private var isShowMoreShow = false

    /**
     * Lazily injected on first use, then reused by every later bind of this holder.
     */
    private val adapter: AndesSavedPaymentsAdapter by inject()


    private fun seeMoreCallback(viewState: AndesPaymentOptionSavedCardViewState) {
        if (isShowMoreShow) {
            adapter.updateData(
                viewState.savedCards.size,
                viewState.savedCards,
                viewState.paymentIntentId,
                true
            )
        } else {
            adapter.updateData(2, viewState.savedCards, viewState.paymentIntentId, true)
        }
    }

    override fun bind(viewState: AndesPaymentComponentViewState) {
        viewState as AndesPaymentOptionSavedCardViewState
        itemView.rcVwSavedPayments.adapter = adapter
        isShowMoreShow = viewState.isShowMore
        adapter.setListener(listener)
        // With five cards, for example, the count passed is 5 when isShowMore is true and 2
        // otherwise. Two or fewer cards pass 2 with a false last argument.
        if (viewState.savedCards.isNotEmpty() && viewState.savedCards.size > 2) {
            seeMoreCallback(viewState)
        } else {
            adapter.updateData(2, viewState.savedCards, viewState.paymentIntentId, false)
        }
    }

}
