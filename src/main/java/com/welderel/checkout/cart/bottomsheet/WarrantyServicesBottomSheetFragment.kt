/*
 * Shows a bottom sheet with a vertical list of ExtraWarranty options, set up as either an
 * extra-warranty picker or an additional-services picker depending on the type stored in its
 * arguments. newInstance packs the type, the options and an optional info URL into arguments.
 * onViewCreated reads them to adjust the title, the description and the learn-more link, and then
 * fills the list. Picking an option marks it selected, publishes it through a LiveData that
 * callers observe via getWarrantySelectionLiveData, and dismisses the sheet. The learn-more link
 * opens the URL through the parent fragment's navigation.
 */
package com.welderel.checkout.cart.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welderel.checkout.BR
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseBottomSheetDialogFragment
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.cart.CartViewModel
import com.welderel.checkout.cart.adapter.ExtraWarrantyAdapter
import com.welderel.checkout.cart.model.ExtraWarranty
import com.welderel.checkout.cart.util.RecyclerItemDecorator
import com.welderel.checkout.databinding.FragmentCartPromotionsBottomSheetCcBinding
import com.welderel.uidesignsystem.components.FARecyclerView
import com.welderel.uidesignsystem.theme.FaThemeFactory

class WarrantyServicesBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentCartPromotionsBottomSheetCcBinding, CartViewModel>(),
    ExtraWarrantyAdapter.OnWarrantySelectedListener,
    View.OnClickListener {

    /**
     * Must be set before cartViewModel is first read, because the delegate uses it lazily.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Must be set before initRecyclerView runs, because the adapter is built with it.
     */
    lateinit var faThemeFactory: FaThemeFactory

    /**
     * Activity-scoped, so this sheet shares the CartViewModel instance held by its activity
     * instead of owning one.
     */
    private val cartViewModel: CartViewModel by activityViewModels<CartViewModel> {
        viewModelFactory
    }
    /**
     * Set in onWarrantySelected. LiveData keeps the latest value, so an observer attached later
     * still receives the last selection.
     */
    private val warrantyServicesSelectedLiveData = MutableLiveData<ExtraWarranty>()

    override fun getLayoutId(): Int = R.layout.fragment_extra_warranty_promotions_bottom_sheet_cc

    override fun getViewModel(): CartViewModel = cartViewModel

    override fun getBindingVariable(): Int = BR.cartViewModel

    /**
     * Uses requireView, so it is called only from onViewCreated, once the view exists.
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val decorator = RecyclerItemDecorator(
            bottomPadding = RECYCLERVIEW_BOTTOM_SPACE
        )
        val adapter = ExtraWarrantyAdapter(faThemeFactory)
        adapter.addItems(arguments?.getParcelableArrayList(KEY_WARRANTY_DATA))
        adapter.setOnWarrantySelectedListener(this)
        requireView().findViewById<FARecyclerView>(R.id.extra_warranty_recycler_view).apply {
            this.layoutManager = layoutManager
            this.addItemDecoration(decorator)
            this.adapter = adapter
        }
    }

    fun getWarrantySelectionLiveData(): MutableLiveData<ExtraWarranty> = warrantyServicesSelectedLiveData

    /**
     * Nothing happens if there is no URL argument or no parent fragment. The URL is forwarded to
     * the web view destination under the same key.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.txt_learn_more_benefits -> {
                arguments?.getString(KEY_WARRANTY_URL)?.let {
                    val bundle = bundleOf(KEY_WARRANTY_URL to it)

                    (parentFragment)?.findNavController()?.navigate(
                        R.id.action_cartFragment_to_webViewFragment,
                        bundle
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatTextView>(R.id.txt_learn_more_benefits).apply {
            this.clickWithDebounce(this@WarrantyServicesBottomSheetFragment)
        }

        // getInt returns 0 when the key is absent, so a bundle without a type is shown as extra
        // warranty. With no arguments at all, neither branch runs and the layout keeps its
        // defaults. Any other type value also leaves the defaults.
        when (arguments?.getInt(KEY_BOTTOM_SHEET_TYPE)) {
            // extra warranty
            0 -> {
                requireView().findViewById<View>(R.id.warranties_description_layout).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.txt_description).visibility = View.GONE
            }

            // additional service
            1 -> {
                requireView().findViewById<AppCompatTextView>(R.id.txt_title).setText(R.string.add_additional_services)
                requireView().findViewById<AppCompatTextView>(R.id.txt_description).setText(R.string.why_additional_service)
                requireView().findViewById<View>(R.id.warranties_description_layout).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.txt_description).visibility = View.VISIBLE
                // The learn-more group is hidden only in this mode; type 0 leaves it as laid out.
                requireView().findViewById<Group>(R.id.group_learn_more_benefits).visibility = View.GONE
            }
        }
        initRecyclerView()
    }

    /**
     * Mutates the passed item before publishing it, so observers see isSelected as true. Setting
     * value is synchronous and must happen on the main thread.
     */
    override fun onWarrantySelected(selectedWarranty: ExtraWarranty) {
        selectedWarranty.isSelected = true
        warrantyServicesSelectedLiveData.value = selectedWarranty
        dismiss()
    }

    companion object {
        private const val KEY_BOTTOM_SHEET_TYPE = "bottom_sheet_type"
        private const val KEY_WARRANTY_DATA = "warranty_data"
        private const val KEY_WARRANTY_URL = "url"
        private const val RECYCLERVIEW_BOTTOM_SPACE = 16

        /**
         * bottomSheetType picks the mode in onViewCreated: 0 means extra warranty and 1 means
         * additional services. If warrantyUrl stays null, tapping learn-more does nothing.
         */
        fun newInstance(
            bottomSheetType: Int,
            warrantyData: List<ExtraWarranty>,
            warrantyUrl: String? = null
        ): WarrantyServicesBottomSheetFragment {
            return WarrantyServicesBottomSheetFragment().apply {
                arguments = bundleOf(
                    KEY_BOTTOM_SHEET_TYPE to bottomSheetType,
                    KEY_WARRANTY_DATA to warrantyData,
                    KEY_WARRANTY_URL to warrantyUrl
                )
            }
        }
    }
}
