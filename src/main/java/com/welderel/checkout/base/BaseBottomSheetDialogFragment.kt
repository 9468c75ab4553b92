/*
 * Base for bottom sheets that inflate a data-binding layout, put a view model into it and offer a
 * blocking progress dialog and toasts. onCreateView builds the binding from the three abstract
 * getters and keeps it in viewDataBinding. onDestroyView first dismisses any open dialog and then
 * clears the binding.
 */
package com.welderel.checkout.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment

/**
 * The base of the FA checkout's bottom sheets: the data-binding layout ([getLayoutId]) bound to
 * the view model ([getViewModel]) under [getBindingVariable].
 */
abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding, VM : BaseViewModel> : DaggerBottomSheetDialogFragment() {

    /** The inflated layout's binding, from onCreateView to onDestroyView. */
    var viewDataBinding: B? = null
        private set

    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    abstract fun getViewModel(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
        // A variable id of 0 skips setVariable, so a layout without a view model variable still
        // inflates.
        if (getBindingVariable() != 0) binding.setVariable(getBindingVariable(), getViewModel())
        // Lets LiveData expressions in the layout update only while this fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        dismissProgressDialog()
        viewDataBinding = null
        super.onDestroyView()
    }

    private var progressDialog: ProgressDialog? = null

    @Suppress("DEPRECATION")
    fun showProgressDialog() {
        // A second call while the dialog is showing returns early instead of stacking another
        // dialog on top.
        if (progressDialog?.isShowing == true) return
        progressDialog = ProgressDialog(requireContext()).apply {
            setCancelable(false)
            show()
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
