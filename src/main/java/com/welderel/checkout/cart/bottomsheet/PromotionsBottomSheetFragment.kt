/*
 * Shows a bottom sheet with a title and a horizontal list of promotional cart products, both
 * passed in through the arguments bundle that newInstance builds. When the user taps an item, the
 * adapter calls onPromotionsSelected. That method hands the product to the registered
 * PromotionBottomSheetListener and closes the sheet. newInstance does not take the listener, so
 * the caller must register it with setPromotionBottomSheetListener after creating the fragment.
 */
package com.welderel.checkout.cart.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welderel.base.views.base.BaseRatioLayoutManager
import com.welderel.checkout.BR
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseBottomSheetDialogFragment
import com.welderel.checkout.cart.CartViewModel
import com.welderel.checkout.cart.adapter.PromotionsAdapter
import com.welderel.checkout.databinding.FragmentCartPromotionsBottomSheetCcBinding
import com.welderel.uidesignsystem.components.FARecyclerView
import core.mobile.cart.model.CartProduct

class PromotionsBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentCartPromotionsBottomSheetCcBinding, CartViewModel>(),
    PromotionsAdapter.OnPromotionsSelectedListener {

    /**
     * Must be assigned before cartViewModel is first read through getViewModel, because the
     * viewModels delegate reads it lazily and an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment's own ViewModelStore, so the instance lives and is cleared with this
     * sheet.
     */
    private val cartViewModel: CartViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Stays null until a listener is registered; in that case a selection only dismisses the
     * sheet.
     */
    private var promotionBottomSheetListener: PromotionBottomSheetListener? = null

    override fun getLayoutId(): Int = R.layout.fragment_cart_promotions_bottom_sheet_cc

    override fun getViewModel(): CartViewModel = cartViewModel

    override fun getBindingVariable(): Int = BR.cartViewModel

    /**
     * Uses requireView, so it must run after the view exists, which is why onViewCreated calls it.
     * orEmpty turns missing arguments or a missing list into an empty adapter.
     */
    private fun initRecyclerView() {
        val layoutManager = BaseRatioLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val adapter = PromotionsAdapter()
        adapter.items = arguments?.getParcelableArrayList<CartProduct>(KEY_PROMOTIONAL_PRODUCTS).orEmpty()
        adapter.setOnPromotionsSelectedListener(this)
        requireView().findViewById<FARecyclerView>(R.id.promotions_recycler_view).apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
    }

    /**
     * Forwards the product before dismissing, so the caller receives the choice even though the
     * sheet closes right after.
     */
    override fun onPromotionsSelected(cartProduct: CartProduct) {
        promotionBottomSheetListener?.onPromotionsSelected(cartProduct = cartProduct)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no title key, the text is set to null.
        requireView().findViewById<AppCompatTextView>(R.id.txt_title).apply {
            text = arguments?.getString(KEY_PROMOTION_TITLE)
        }
        initRecyclerView()
    }

    fun setPromotionBottomSheetListener(listener: PromotionBottomSheetListener) {
        this.promotionBottomSheetListener = listener
    }

    companion object {
        private const val KEY_PROMOTIONAL_PRODUCTS = "promotional_products"
        private const val KEY_PROMOTION_TITLE = "promotion_title"

        /**
         * The argument keys are private, so this is the way to build arguments that onViewCreated
         * and initRecyclerView can read.
         */
        fun newInstance(
            promotionalProducts: List<CartProduct>,
            title: String
        ): PromotionsBottomSheetFragment {
            return PromotionsBottomSheetFragment().apply {
                arguments = bundleOf(
                    KEY_PROMOTIONAL_PRODUCTS to promotionalProducts,
                    KEY_PROMOTION_TITLE to title
                )
            }
        }
    }

    fun interface PromotionBottomSheetListener {
        fun onPromotionsSelected(cartProduct: CartProduct)
    }
}
