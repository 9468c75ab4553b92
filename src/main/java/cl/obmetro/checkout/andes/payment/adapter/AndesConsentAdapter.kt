/*
 * Holds consent templates for a RecyclerView and hands each bound row to AndesConsentViewHolder
 * along with the current listener. setList copies the entries in and refreshes every row, while
 * updateList adopts the caller's list and sends no notification. The listener is passed in when a
 * holder is created, so setListener has to run before rows are created.
 */
package cl.obmetro.checkout.andes.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.R
import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.catalystregistration.HighLightTextViewState

class AndesConsentAdapter : RecyclerView.Adapter<AndesConsentViewHolder>() {
    private var consentList: MutableList<AndesPaymentConsentTemplateViewState> = mutableListOf()
    /**
     * The NO_OP default lets holders call the listener without null checks before setListener
     * runs.
     */
    private var listener: Listener = Listener.NO_OP

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AndesConsentViewHolder =
        AndesConsentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_consent, parent, false), listener)

    override fun onBindViewHolder(holder: AndesConsentViewHolder, position: Int) = holder.bind(consentList[position])

    override fun getItemCount(): Int = consentList.size

    fun setList(consents: List<AndesPaymentConsentTemplateViewState>) {
        consentList.clear()
        consentList.addAll(consents)
        notifyDataSetChanged()
    }

    fun getList(): List<AndesPaymentConsentTemplateViewState> = consentList

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun updateList(consents: MutableList<AndesPaymentConsentTemplateViewState>) {
        // Keeps the caller's list object itself, so later edits the caller makes change what this
        // adapter reports.
        consentList = consents
    }

    interface Listener {

        fun onClickConsent(viewState: HighLightTextViewState)
        fun onConsentChecked(viewState: AndesPaymentConsentTemplateViewState)
        companion object {

            val NO_OP: Listener = object :
                Listener {
                override fun onClickConsent(viewState: HighLightTextViewState) {}
                override fun onConsentChecked(viewState: AndesPaymentConsentTemplateViewState) {}
            }
        }
    }
}
