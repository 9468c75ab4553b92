/*
 * Shows a list of payment consents in a RecyclerView and reports checkbox changes to a single
 * listener. The adapter is injected through Koin and wired in init. A highlight-text click is
 * passed straight to the listener. A checkbox toggle goes to updateList, which rebuilds the list,
 * gives it back to the adapter and hands the new list to the listener. onAcceptDynamicConsent
 * follows the same path when a consent is accepted from outside, ticking entries by template id.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cl.obmetro.R
import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.catalystregistration.HighLightTextViewState
import cl.obmetro.checkout.andes.payment.adapter.AndesConsentAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PaymentConsentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    private val andesConsentAdapter: AndesConsentAdapter by inject()

    /**
     * Starts as the no-op listener, so callbacks that fire before setListener are dropped rather
     * than failing.
     */
    private var paymentConsentViewListener: Listener = Listener.NO_OP

    init {
        View.inflate(context, R.layout.view_consent_layout, this)
        initializeRecyclerView()
    }

    private fun initializeRecyclerView() {
        findViewById<RecyclerView>(R.id.rcVw_consent).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rcVw_consent).adapter = andesConsentAdapter
        andesConsentAdapter.setListener(object : AndesConsentAdapter.Listener {
            override fun onClickConsent(viewState: HighLightTextViewState) {
                paymentConsentViewListener.onConsentHighlightTextClicked(viewState)
            }

            override fun onConsentChecked(viewState: AndesPaymentConsentTemplateViewState) {
                updateList(viewState)
            }
        })
    }

    /**
     * Works on a mutable copy of the adapter's current list, so the adapter only sees the change
     * through updateList.
     */
    private fun updateList(viewState: AndesPaymentConsentTemplateViewState) {
        val updatedList = andesConsentAdapter.getList().toMutableList()
        updatedList.forEachIndexed { index, andesPaymentConsentTemplateViewState ->
            if (andesPaymentConsentTemplateViewState.displayText == viewState.displayText) {
                updatedList[index] = andesPaymentConsentTemplateViewState.copy(isChecked = viewState.isChecked)
            }
        }
        andesConsentAdapter.updateList(updatedList)
        paymentConsentViewListener.onConsentCheckboxClicked(updatedList)
    }

    fun bind(consents: List<AndesPaymentConsentTemplateViewState>) {
        andesConsentAdapter.setList(consents)
    }

    fun onAcceptDynamicConsent(consentTemplateId: String?) {
        // A null or empty id leaves the list and listener untouched.
        if (!consentTemplateId.isNullOrEmpty()) {
            invalidate()
            val updatedList = andesConsentAdapter.getList().toMutableList()
            // An entry is ticked if any of its highlight texts carries the accepted template id;
            // several entries can match, and entries that already match stay checked.
            updatedList.forEachIndexed { index, andesPaymentConsentTemplateViewState ->
                andesPaymentConsentTemplateViewState.highLightTexts.forEach {
                    if (it.templateId == consentTemplateId) {
                        updatedList[index] = andesPaymentConsentTemplateViewState.copy(isChecked = true)
                    }
                }
            }
            andesConsentAdapter.updateList(updatedList)
            paymentConsentViewListener.onConsentCheckboxClicked(updatedList)
            // The full refresh is skipped while the RecyclerView is laying out, because
            // RecyclerView rejects data-change notifications during a layout pass.
            if (!findViewById<RecyclerView>(R.id.rcVw_consent).isComputingLayout) {
                andesConsentAdapter.notifyDataSetChanged()
            }
        }
    }

    fun setListener(listener: Listener) {
        paymentConsentViewListener = listener
    }

    interface Listener {
        fun onConsentHighlightTextClicked(viewState: HighLightTextViewState)
        fun onConsentCheckboxClicked(viewState: List<AndesPaymentConsentTemplateViewState>)

        companion object {
            // Shared stateless default that ignores both callbacks.
            val NO_OP: Listener = object : Listener {
                override fun onConsentHighlightTextClicked(viewState: HighLightTextViewState) {}

                override fun onConsentCheckboxClicked(viewState: List<AndesPaymentConsentTemplateViewState>) {}
            }
        }
    }
}
