package cl.obmetro.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet that shows a view made by its caller (setUpView) and tells when it closes. */
class AppBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /** Hears that the sheet closed, by any means. */
    interface Listener {
        fun onDismiss()
    }

    /** The finer events of a sheet: cancelled by the user, its dismiss button, or closed. */
    interface BottomSheetClickListener {
        fun onBottomSheetCanceled()
        fun onDismissClicked()
        fun onBottomSheetDismissed()
    }

    private var contentView: View? = null
    private var listener: Listener? = null
    private var clickListener: BottomSheetClickListener? = null

    fun setUpView(view: View) {
        contentView = view
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setBottomSheetClickListener(listener: BottomSheetClickListener) {
        clickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        contentView?.also { (it.parent as? ViewGroup)?.removeView(it) }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        clickListener?.onBottomSheetCanceled()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
        clickListener?.onBottomSheetDismissed()
    }

    /** Closes the sheet already shown under tag, if any, then shows this one. */
    fun dismissAndShow(manager: FragmentManager, tag: String) {
        (manager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
        show(manager, tag)
    }

    companion object {
        fun newInstance(): AppBottomSheetDialogFragment = AppBottomSheetDialogFragment()
    }
}
