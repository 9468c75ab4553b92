/*
 * Binds one consent row, a checkbox and its text, shown only for atomic templates, and turns
 * highlighted phrases into colored clickable links. Check changes and link taps go to the
 * adapter's listener, and a check change sends a copy of the view state with the new flag.
 */
package cl.obmetro.checkout.andes.payment.adapter

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.R
import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.catalystregistration.HighLightTextViewState
import cl.obmetro.common.getList
import cl.obmetro.common.views.TextViewLatoRegular

class AndesConsentViewHolder(view: View, val listener: AndesConsentAdapter.Listener) : RecyclerView.ViewHolder(view) {

    /**
     * Each call rebuilds the text from the TextView's current content, and SpannableString copies
     * existing spans, so links added by earlier calls survive. For example, "Términos" in "Acepto
     * los Términos" gets the span 11..19.
     */
    private fun makeLinks(textView: TextViewLatoRegular, vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(textView.text)
        var startIndexOfLink = -1
        links.forEach {
            val clickableSpan = object : ClickableSpan() {

                override fun onClick(view: View) {
                    val textView = view as TextViewLatoRegular
                    val spannable = textView.text as Spannable
                    // Moving the selection to 0 clears the highlight that a link tap leaves before
                    // the view is redrawn.
                    Selection.setSelection(spannable, 0)
                    view.invalidate()
                    it.second.onClick(view)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    // super is not called, so the default link underline is not drawn and only the
                    // color changes.
                    textPaint.color = ContextCompat.getColor(textView.context, R.color.secondary)
                }
            }
            startIndexOfLink = textView.text.toString().indexOf(it.first, startIndexOfLink + 1)
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + it.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod routes touches on the text to its ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    fun bind(viewState: AndesPaymentConsentTemplateViewState) {
        if (viewState.templateAtomic == true) {
            itemView.findViewById<CheckBox>(R.id.cbVw_Consent).visibility = View.VISIBLE
            itemView.findViewById<TextViewLatoRegular>(R.id.txVw_consent_text).visibility = View.VISIBLE
            itemView.findViewById<TextViewLatoRegular>(R.id.txVw_consent_text).setText(viewState.displayText)
            // The old listener is detached first because the holder may be recycled, and setting
            // isChecked would otherwise fire it with the previous row's state.
            itemView.findViewById<CheckBox>(R.id.cbVw_Consent).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.cbVw_Consent).isChecked = viewState.isChecked
            if (viewState.isChecked) {
                // Reports an already-checked consent on every bind, not only when the user ticks
                // it.
                listener.onConsentChecked(viewState)
            }
            if (viewState.highLightTexts.getList().isNotEmpty()) {
                for (linkText in viewState.highLightTexts) {
                    // Each call passes one link, so the search index starts again at 0 for every
                    // phrase.
                    makeLinks(itemView.findViewById(R.id.txVw_consent_text), Pair(linkText.text, View.OnClickListener {
                        listener.onClickConsent(linkText)
                    }))
                }
            }
            itemView.findViewById<CheckBox>(R.id.cbVw_Consent).setOnCheckedChangeListener { _, isChecked ->
                val copy = viewState.copy(isChecked = isChecked)
                listener.onConsentChecked(copy)
            }
        } else {
            itemView.findViewById<CheckBox>(R.id.cbVw_Consent).visibility = View.GONE
            itemView.findViewById<TextViewLatoRegular>(R.id.txVw_consent_text).visibility = View.GONE
        }
    }
}
