/*
 * Base for the in-store list holders. The view type's layoutId picks which layout is inflated, and
 * subclasses fill that view in bind.
 */
package cl.obmetro.instore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cl.obmetro.instore.viewstate.InStoreServiceViewState

/**
 * The view is inflated with attachToRoot false because RecyclerView attaches item views itself. T
 * is contravariant, so a holder only ever receives values to bind.
 */
abstract class InStoreServiceViewHolder<in T : Any>(inflater: LayoutInflater, parent: ViewGroup, type: InStoreServiceViewState.Type) : RecyclerView.ViewHolder(inflater.inflate(type.layoutId(), parent, false)) {

    abstract fun bind(value: T)

    open fun unbind() {
        // No-op
    }
}
