/*
 * Shows installment plans as selectable rows. Each bind copies the adapter's stored selection,
 * deferred-month index and amount strings into the row's data binding, and taps report back
 * through the injected handler. The setters only store values, so the owner sets them and then
 * triggers a rebind for the rows to change.
 */
package com.welderel.checkout.payment.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.databinding.RowInstallmentCcBinding
import com.welderel.checkout.payment.event_handlers.SelectInstallmentEventHandler
import core.mobile.payment.viewstate.InstallmentViewState

class QuotaListAdapter(private val selectInstallmentEventHandler: SelectInstallmentEventHandler) :
    RecyclerView.Adapter<QuotaListAdapter.InstallmentViewHolder>() {

    private var installmentList: List<InstallmentViewState> = listOf()
    /**
     * Defaults to 0, so the first plan shows as selected until a position is set.
     */
    private var selectedItemPosition = 0
    /**
     * Only applied to the row at selectedItemPosition; other rows never receive this string or the
     * CTC string.
     */
    private var selectedInstallmentAmount: String = ""
    private var ctcForSelectedInstallmentAmount: String = ""
    /**
     * Index into each installment's deferred-month list. It decides whether amounts show and is
     * used to look up the interest-free promotion.
     */
    private var deferredInstallmentPosition = 0

    class InstallmentViewHolder(
        val binding: RowInstallmentCcBinding,
        private val selectInstallmentEventHandler: SelectInstallmentEventHandler
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            installment: InstallmentViewState,
            position: Int,
            defaultPosition: Int,
            deferredInstallmentPosition: Int,
            selectedInstallmentAmount: String,
            ctcForSelectedInstallmentAmount: String
        ) {
            val isSelected = defaultPosition == position
            binding.installment = installment
            binding.isSelected = isSelected
            // Amount and CTC show when a deferral is chosen or the plan has more than one payment.
            // A plan with count 1 and deferral 0 hides them, while count 1 with deferral 2 shows
            // them.
            binding.showInstallmentAmountAndCtc =
                deferredInstallmentPosition > 0 || installment.count > 1

            val deferredMonthInstallment =
                installment.deferredMonthsViewState.getOrNull(deferredInstallmentPosition)
            binding.withoutInterest =
                deferredMonthInstallment?.quotaPromotions?.status == "ENABLED"

            if (isSelected) {
                binding.installmentAmount = selectedInstallmentAmount
                binding.ctc = ctcForSelectedInstallmentAmount
            }

            binding.root.setOnClickListener {
                // Sends (row index, installment) as captured at this bind.
                selectInstallmentEventHandler.onSelect(Pair(position, installment))
            }
        }
    }

    override fun getItemCount(): Int {
        return installmentList.size
    }

    override fun onBindViewHolder(holderInstallments: InstallmentViewHolder, listPosition: Int) {
        holderInstallments.bind(
            installmentList[listPosition],
            listPosition,
            selectedItemPosition,
            deferredInstallmentPosition,
            selectedInstallmentAmount,
            ctcForSelectedInstallmentAmount
        )
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): InstallmentViewHolder {
        return InstallmentViewHolder(
            binding = RowInstallmentCcBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            ),
            selectInstallmentEventHandler = selectInstallmentEventHandler
        )
    }

    fun setCtcForSelectedInstallmentAmount(value: String) {
        this.ctcForSelectedInstallmentAmount = value
    }

    fun setDeferredInstallmentPosition(position: Int) {
        this.deferredInstallmentPosition = position
    }

    fun setItemsList(list: List<InstallmentViewState>) {
        this.installmentList = list
    }

    fun setSelectedInstallmentAmount(value: String) {
        selectedInstallmentAmount = value
    }

    fun setSelectedItemPosition(position: Int) {
        this.selectedItemPosition = position
    }

}
