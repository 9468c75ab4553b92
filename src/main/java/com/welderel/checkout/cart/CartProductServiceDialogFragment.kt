/*
 * Shows a non-cancelable dialog listing extra warranties or services for a cart product and hands
 * the user's choice back through callback properties. The dialog type from the arguments decides
 * single or multiple selection in onViewCreated. That flag must be set before the adapter and
 * listeners are built, because both read it. The adapter starts with the items already marked
 * selected. On accept, the adapter's current selection is wrapped in LiveData and passed to
 * whichever callbacks the host has set, and then the dialog closes.
 */
package com.welderel.checkout.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welderel.base.utils.bindingExtensions.setUnderLinedText
import com.welderel.base.utils.bindingExtensions.toArrayList
import com.welderel.base.utils.bindingExtensions.toHtmlSpan
import com.welderel.checkout.R
import com.welderel.checkout.cart.adapter.CartProductServiceAdapter
import com.welderel.checkout.cart.model.ExtraWarranty
import com.welderel.checkout.databinding.LayoutCartProductServiceDialogCcBinding
import com.welderel.uidesignsystem.components.FAButton
import com.welderel.uidesignsystem.components.FARecyclerView

import kotlin.to

class CartProductServiceDialogFragment : DialogFragment() {
    // Called on accept in single-selection mode; if the host leaves it null, the choice is
    // dropped.
    var getSelectedWarranty: ((MutableLiveData<ExtraWarranty>) -> Unit)? = null
    // Called on accept in multiple-selection mode with the adapter's selected services.
    var getSelectedServices: ((MutableLiveData<ArrayList<ExtraWarranty>>) -> Unit)? = null
    // Called alongside getSelectedServices with the adapter's unselected services.
    var getUnSelectedServices: ((MutableLiveData<ArrayList<ExtraWarranty>>) -> Unit)? = null
    private lateinit var binding: LayoutCartProductServiceDialogCcBinding
    // Set from the dialog type in onViewCreated; a value assigned before that is overwritten.
    var isMultipleServiceSelection: Boolean = false
    private lateinit var serviceAdapterAdapter: CartProductServiceAdapter

    companion object {
        private const val KEY_DIALOG_TYPE = "dialog_type"
        private const val KEY_WARRANTY_DATA = "warranty_data"
        private const val KEY_WARRANTY_URL = "url"

        /**
         * Packs the dialog type, the warranty list and an optional learn-more URL into the
         * fragment arguments, which the view setup reads back later.
         */
        fun newInstance(
            dialogType: Int,
            warrantyData: List<ExtraWarranty>,
            warrantyUrl: String? = null
        ): CartProductServiceDialogFragment {
            return CartProductServiceDialogFragment().apply {
                arguments = bundleOf(
                    KEY_DIALOG_TYPE to dialogType,
                    KEY_WARRANTY_DATA to warrantyData,
                    KEY_WARRANTY_URL to warrantyUrl
                )
            }
        }

    }

    // Builds the adapter from the warranty list in the arguments and attaches it to the recycler
    // with a vertical layout.
    private fun setExtraWarrantyRecyclerView() {
        val warranties: ArrayList<ExtraWarranty>? =
            arguments?.getParcelableArrayList(KEY_WARRANTY_DATA)
        serviceAdapterAdapter =
            CartProductServiceAdapter(warranties, isMultipleServiceSelection)
        requireView().findViewById<FARecyclerView>(R.id.recycler_view)?.apply {
            // The list is hidden when the arguments hold no list or an empty one, and shown
            // otherwise.
            visibility = if (warranties.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        }
        requireView().findViewById<FARecyclerView>(R.id.recycler_view)?.apply {
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager
            adapter = serviceAdapterAdapter
        }
        // Seeds the adapter with the preselected state: every item flagged isSelected goes into
        // selectedServices, and only the first flagged item becomes selectedWarranty. For example,
        // with items A (selected), B and C (selected), the services are [A, C] and the warranty is
        // A.
        if (warranties != null) {
            serviceAdapterAdapter.selectedServices = warranties.filter { it.isSelected }.toArrayList()
            serviceAdapterAdapter.selectedWarranty = warranties.firstOrNull { it.isSelected }
        }
    }


    // The close icon and the cancel text both dismiss without calling any callback, so only accept
    // reports a result.
    private fun setListeners() {
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        binding.warrantiesDescriptionLayout.txtLearnMoreBenefits.setOnClickListener {
            // Nothing happens when no URL was passed. Otherwise the URL is forwarded under the
            // same key to the web view destination, using the parent fragment's navigation
            // controller.
            arguments?.getString(KEY_WARRANTY_URL)?.let { url ->
                val bundle = bundleOf(KEY_WARRANTY_URL to url)
                parentFragment?.let {
                    it.findNavController()?.navigate(
                        R.id.action_cartFragment_to_webViewFragment,
                        bundle
                    )
                }
            }
        }
        // One LiveData instance per mode is created here and reused on each accept click. Each
        // callback receives a LiveData that already holds the adapter's current selection.
        if (isMultipleServiceSelection) {
            var warrantyServicesSelectedLiveData = MutableLiveData<ArrayList<ExtraWarranty>>()
            var warrantyServicesUnSelectedLiveData = MutableLiveData<ArrayList<ExtraWarranty>>()
            requireView().findViewById<FAButton>(R.id.btn_accept).setOnClickListener {
                warrantyServicesSelectedLiveData.value = serviceAdapterAdapter.selectedServices
                warrantyServicesUnSelectedLiveData.value = serviceAdapterAdapter.unSelectedServices
                getSelectedServices?.invoke(warrantyServicesSelectedLiveData)
                getUnSelectedServices?.invoke(warrantyServicesUnSelectedLiveData)
                dismiss()
            }
        } else {
            var warrantySelectedLiveData = MutableLiveData<ExtraWarranty>()
            requireView().findViewById<FAButton>(R.id.btn_accept).setOnClickListener {
                warrantySelectedLiveData.value = serviceAdapterAdapter.selectedWarranty
                getSelectedWarranty?.invoke(warrantySelectedLiveData)
                dismiss()
            }
        }
    }

    // Setting isCancelable to false stops back presses and outside taps from dismissing the
    // dialog, which leaves only the close, cancel and accept controls.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_cart_product_service_dialog_cc, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog width is 95% of the screen width, truncated to whole pixels. For example,
        // 1080 px gives 1026 px, and the height wraps the content.
        var displayMetrics = this.resources.displayMetrics
        var width = (displayMetrics.widthPixels * 0.95).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        context?.apply {
            requireView().findViewById<AppCompatTextView>(R.id.tv_cancel).setUnderLinedText(
                getString(R.string.cancel)
            )
        }
        // Type 3 switches to multiple selection and replaces the header with the HTML-formatted
        // multi-service text. Type 2, any other value or missing arguments keep single selection.
        val type = arguments?.getInt(KEY_DIALOG_TYPE)
        isMultipleServiceSelection = when (type) {
            2 -> false
            3 -> {
                requireView().findViewById<AppCompatTextView>(R.id.extra_warranties_header_tv)?.apply {
                    text = String.format(getString(R.string.cart_multiple_service_description_text1)).toHtmlSpan()
                }
                true
            }
            else -> false
        }
        // This order is needed: the binding flag and the adapter both take the mode chosen above,
        // and the accept listener branches on it.
        binding.isMultipleServices = isMultipleServiceSelection
        setExtraWarrantyRecyclerView()
        setListeners()
    }

}
