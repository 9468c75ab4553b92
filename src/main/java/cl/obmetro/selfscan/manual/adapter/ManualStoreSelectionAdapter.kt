/*
 * Lists store names in a RecyclerView and narrows them with a text search over a saved full list.
 * The caller stores the full list with saveOriginalStoresList and shows rows by assigning
 * storeList. filter rebuilds storeList from that saved list, so filter returns nothing until
 * saveOriginalStoresList has been called. Tapping a row passes that row's item to the current
 * listener.
 */
package cl.obmetro.selfscan.manual.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.R
import cl.obmetro.selfscan.manual.viewstate.SelectedStoreViewState

class ManualStoreSelectionAdapter : RecyclerView.Adapter<ManualStoreSelectionAdapter.ViewHolder>() {
    var storeList: List<SelectedStoreViewState> = emptyList()
        set(data) {
            // Assigning the property swaps the data and redraws every row, whichever items
            // changed.
            field = data
            notifyDataSetChanged()
        }

    private var originalList: List<SelectedStoreViewState> = emptyList()

    var listener: Listener = Listener.NO_OP

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(storeList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_manual_self_scan_store_view_holder, parent, false)
        return ViewHolder(view)
    }

    fun filter(text: CharSequence?) {
        val filteredList = ArrayList<SelectedStoreViewState>()


        val characters = text.toString().lowercase()
        if (characters.isEmpty()) {
            filteredList.addAll(originalList)
        } else {
            // A store matches when its lowercased name contains the lowercased text, so "lid"
            // matches "Lider Centro".
            filteredList.addAll(originalList.filter {
                val item = it.storeName.lowercase()
                if (item.contains(characters)) {
                    true
                } else {
                    false
                }
            }.toList())
        }
        this.storeList = filteredList
    }

    override fun getItemCount(): Int = storeList.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(viewState: SelectedStoreViewState) {
            itemView.findViewById<TextView>(R.id.tvVwStoreName).text = viewState.storeName
            // The listener is read when the tap happens, so assigning a new listener later also
            // applies to rows already bound.
            itemView.setOnClickListener { listener.onStoreClick(viewState) }
        }
    }

    fun saveOriginalStoresList(list: List<SelectedStoreViewState>) {
        // The argument must be a MutableList at runtime, or this cast throws ClassCastException.
        this.originalList = list as MutableList<SelectedStoreViewState>
    }


    interface Listener {
        companion object {
            val NO_OP = object : Listener {
                override fun onStoreClick(viewState: SelectedStoreViewState) {
                }
            }
        }

        fun onStoreClick(viewState: SelectedStoreViewState)
    }
}
