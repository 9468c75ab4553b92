/*
 * Shows one day's opening hours in a row of the hours list, filling the day label and the hour
 * range from StoreTimingViewState through the formatting extensions, then styling the row by
 * whether the store is open that day. The base class inflates the ATTENTION_HOURS layout, and
 * InStoreAttentionHoursAdapter creates and binds these holders.
 */
package cl.obmetro.instore.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cl.obmetro.R
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular
import cl.obmetro.instore.viewstate.InStoreServiceViewState
import cl.obmetro.instore.viewstate.StoreTimingViewState

class InStoreAttentionHourItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) : InStoreServiceViewHolder<StoreTimingViewState>(inflater, parent, InStoreServiceViewState.Type.ATTENTION_HOURS) {
    override fun bind(value: StoreTimingViewState) {
        val context = itemView.context
        // The day text is an empty string when dayOfWeek falls outside 0..6, so such a row shows
        // no day name.
        itemView.findViewById<TextViewLatoRegular>(R.id.txtVwAttentionHourDay).text = value.getFormattedDayOfWeek(context)
        itemView.findViewById<TextViewLatoBold>(R.id.txtVwAttentionHourValues).text = value.getFormattedHours(context)

        // Both branches set the closed label's visibility and both text colours. A recycled holder
        // keeps whatever its last bind set, so a branch that changed less would carry a closed
        // day's grey into an open day.
        if(value.isOpen) {
            itemView.findViewById<TextViewLatoRegular>(R.id.txtVwAttentionDayClosedLabel).visibility = View.GONE
            itemView.findViewById<TextViewLatoRegular>(R.id.txtVwAttentionHourDay).setTextColor(ContextCompat.getColor(context, R.color.dark_grey))
            itemView.findViewById<TextViewLatoBold>(R.id.txtVwAttentionHourValues).setTextColor(ContextCompat.getColor(context, R.color.dark_grey))
        } else {
            // A closed day still shows its hour text from getFormattedHours, only in grey beside
            // the closed label.
            itemView.findViewById<TextViewLatoRegular>(R.id.txtVwAttentionDayClosedLabel).visibility = View.VISIBLE
            itemView.findViewById<TextViewLatoRegular>(R.id.txtVwAttentionHourDay).setTextColor(ContextCompat.getColor(context, R.color.grey_979797))
            itemView.findViewById<TextViewLatoBold>(R.id.txtVwAttentionHourValues).setTextColor(ContextCompat.getColor(context, R.color.grey_979797))
        }
    }
}
