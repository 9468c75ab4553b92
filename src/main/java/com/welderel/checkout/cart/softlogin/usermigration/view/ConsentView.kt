package com.welderel.checkout.cart.softlogin.usermigration.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.uidesignsystem.components.FATextView
import core.mobile.session.viewstate.CatalystConsentTemplateViewState

/**
 * The list of consents shown before paying or registering: one switch a consent, and its text,
 * which opens the legal text.
 */
class ConsentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told when a consent is switched or its text is tapped. */
    interface ConsentClickListener {
        fun consentOptionClick(consentViewState: CatalystConsentTemplateViewState, isChecked: Boolean)
        fun consentOptionLinkClick(consentViewState: CatalystConsentTemplateViewState)
    }

    private var listener: ConsentClickListener? = null

    init {
        orientation = VERTICAL
    }

    fun setListener(listener: ConsentClickListener) {
        this.listener = listener
    }

    /** Replaces the rows with one row a consent, each switch showing whether it is accepted. */
    fun showConsents(consents: List<CatalystConsentTemplateViewState>) {
        removeAllViews()
        consents.forEach { consent ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            val switch = SwitchCompat(context).apply {
                isChecked = consent.isSwitchEnabled
                setOnCheckedChangeListener { _, checked ->
                    consent.isSwitchEnabled = checked
                    listener?.consentOptionClick(consent, checked)
                }
            }
            val text = FATextView(context).apply {
                text = consent.displayText
                setOnClickListener { listener?.consentOptionLinkClick(consent) }
            }
            row.addView(switch)
            row.addView(text, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(row)
        }
    }

    /** Shows [consents] as [showConsents] does; the callers hand the checkout's utility along. */
    @Suppress("UNUSED_PARAMETER")
    fun setData(consents: List<CatalystConsentTemplateViewState>, checkoutUtility: CheckoutUtility) = showConsents(consents)
}
