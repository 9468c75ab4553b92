/*
 * Lists nearby stores, one NearStoreItemViewHolder per SelectedStoreViewState with a single view
 * type. The adapter keeps its own copy of the list, and loadNearStores swaps in a new list and
 * redraws every row.
 */
package cl.obmetro.instore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.selfscan.manual.viewstate.SelectedStoreViewState

class NearStoresAdapter : RecyclerView.Adapter<NearStoreItemViewHolder>() {

    private val dataSource = mutableListOf<SelectedStoreViewState>()

    override fun onBindViewHolder(holder: NearStoreItemViewHolder, position: Int) {
        holder.bind(dataSource[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearStoreItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NearStoreItemViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = dataSource.size

    /**
     * Each call replaces the previous stores entirely. Passing an empty list leaves zero rows, and
     * the stores keep the order they were given in.
     */
    fun loadNearStores(nearStores: List<SelectedStoreViewState>) {
        dataSource.clear()
        dataSource.addAll(nearStores)
        notifyDataSetChanged()
    }
}
