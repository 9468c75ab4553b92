/*
 * Lists a store's services as plain names. Each name is bound by InStoreServiceItemViewHolder,
 * which derives the icon from the text itself. loadServices replaces the whole list.
 */
package cl.obmetro.instore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class InStoreServiceAdapter() : RecyclerView.Adapter<InStoreServiceItemViewHolder>() {

    private val dataSource = mutableListOf<String>()

    override fun onBindViewHolder(holder: InStoreServiceItemViewHolder, position: Int) {
        holder.bind(dataSource[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InStoreServiceItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return InStoreServiceItemViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = dataSource.size

    /**
     * Duplicate names are kept and show as separate rows. notifyDataSetChanged redraws everything
     * without item animations.
     */
    fun loadServices(services: List<String>) {
        dataSource.clear()
        dataSource.addAll(services)
        notifyDataSetChanged()
    }
}
