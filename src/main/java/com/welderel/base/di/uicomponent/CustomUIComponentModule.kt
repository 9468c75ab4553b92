/*
 * Makes dagger-android create an injector for CustomBottomSheet and for CartBottomSheet, so
 * ComponentDIImpl.inject finds one when either view passes itself in.
 */
package com.welderel.base.di.uicomponent

import com.welderel.checkout.base.components.CustomBottomSheet
import com.welderel.checkout.cart.bottomsheet.CartBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The custom views that inject themselves through ComponentDI. */
@Module
abstract class CustomUIComponentModule {

    @ContributesAndroidInjector
    abstract fun bindCustomBottomSheet(): CustomBottomSheet

    @ContributesAndroidInjector
    abstract fun bindCartBottomSheet(): CartBottomSheet
}
