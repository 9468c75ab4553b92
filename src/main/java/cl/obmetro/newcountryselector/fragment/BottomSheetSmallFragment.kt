package cl.obmetro.newcountryselector.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A small bottom sheet that shows a view made by its caller (setUpView), such as a loader. */
class BottomSheetSmallFragment : BottomSheetDialogFragment() {

    private var contentView: View? = null

    fun setUpView(view: View) {
        contentView = view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        contentView?.also { (it.parent as? ViewGroup)?.removeView(it) }

    companion object {
        fun newInstance(): BottomSheetSmallFragment = BottomSheetSmallFragment()
    }
}
