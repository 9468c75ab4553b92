/*
 * Lists a store's opening hours, one InStoreAttentionHourItemViewHolder per StoreTimingViewState.
 * Holders use a single view type. Callers replace the whole list through loadAttentionHours, which
 * then redraws every row.
 */
package cl.obmetro.instore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.instore.viewstate.StoreTimingViewState

class InStoreAttentionHoursAdapter() : RecyclerView.Adapter<InStoreAttentionHourItemViewHolder>() {

    /**
     * The adapter owns this list. addAll copies the elements in, so a caller editing its own list
     * afterwards does not change what is shown.
     */
    private val dataSource = mutableListOf<StoreTimingViewState>()

    override fun onBindViewHolder(holder: InStoreAttentionHourItemViewHolder, position: Int) {
        holder.bind(dataSource[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InStoreAttentionHourItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return InStoreAttentionHourItemViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = dataSource.size

    /**
     * Clearing first makes each call a full replacement rather than an append. An empty list
     * leaves zero rows.
     */
    fun loadAttentionHours(attentionHours: List<StoreTimingViewState>) {
        dataSource.clear()
        dataSource.addAll(attentionHours)
        notifyDataSetChanged()
    }
}
