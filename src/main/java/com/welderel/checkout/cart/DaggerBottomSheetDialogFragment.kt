/*
 * Gives bottom sheets the same injection that dagger-android gives fragments. Members are injected
 * when the sheet attaches, and the sheet then serves as the injector for its own child fragments.
 */
package com.welderel.checkout.cart

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/** A bottom sheet injected by dagger-android when it attaches, like dagger-android's DaggerFragment. */
abstract class DaggerBottomSheetDialogFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var mChildFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // fragment callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = mChildFragmentInjector as AndroidInjector<Any>
}
