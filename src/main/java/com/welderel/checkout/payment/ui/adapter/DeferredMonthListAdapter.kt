/*
 * Shows a list of month counts as selectable rows, highlights the row whose index matches the
 * stored selection, and reports taps through the injected handler. The owner sets the list and the
 * selected index through the setters, which only store values, so rows reflect them only after the
 * next bind.
 */
package com.welderel.checkout.payment.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.databinding.RowDeferredMonthCcBinding
import com.welderel.checkout.payment.event_handlers.SelectDeferredMonthEventHandler

class DeferredMonthListAdapter(private val selectDeferredMonthEventHandler: SelectDeferredMonthEventHandler) :
    RecyclerView.Adapter<DeferredMonthListAdapter.DeferredMonthsViewHolder>() {

    private var deferredMonthsList: List<Int> = listOf()
    /**
     * Starts at 0, so the first row shows as selected until a position is set. An index past the
     * end of the list highlights no row.
     */
    private var selectedItemPosition = 0

    class DeferredMonthsViewHolder(
        val binding: RowDeferredMonthCcBinding,
        private val selectDeferredMonthEventHandler: SelectDeferredMonthEventHandler
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each tap sends (row index, month value) as captured at bind time: tapping row 2 of [3,
         * 6, 9] sends (2, 9).
         */
        fun bind(item: Int, position: Int, defaultPosition: Int) {
            binding.deferredMonth = item
            binding.isSelected = position == defaultPosition
            binding.root.setOnClickListener {
                selectDeferredMonthEventHandler.onSelect(Pair(position, item))
            }
        }
    }

    override fun getItemCount() = deferredMonthsList.size

    override fun onBindViewHolder(holderInstallments: DeferredMonthsViewHolder, listPosition: Int) {
        holderInstallments.bind(
            item = deferredMonthsList[listPosition],
            position = listPosition,
            defaultPosition = selectedItemPosition
        )
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): DeferredMonthsViewHolder {
        return DeferredMonthsViewHolder(
            binding = RowDeferredMonthCcBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            ),
            selectDeferredMonthEventHandler = selectDeferredMonthEventHandler
        )
    }

    fun setSelectedItemPosition(position: Int) {
        selectedItemPosition = position
    }

    fun setItemsList(list: List<Int>) {
        this.deferredMonthsList = list
    }
}
