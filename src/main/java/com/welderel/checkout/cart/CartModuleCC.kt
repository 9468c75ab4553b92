/*
 * Declares the dagger-android subcomponents for the cart activity, the cart fragment and its two
 * bottom sheets. Each one then receives its injector when dagger-android injection runs for it.
 */
package com.welderel.checkout.cart

import com.welderel.base.di.scope.FragmentScoped
import com.welderel.checkout.cart.bottomsheet.PromotionsBottomSheetFragment
import com.welderel.checkout.cart.bottomsheet.WarrantyServicesBottomSheetFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The cart screens that dagger-android injects (the shipping screens join as they come into the build). */
@Module
abstract class CartModuleCC {

    @ContributesAndroidInjector
    abstract fun bindCartActivity(): CartActivity

    /**
     * FragmentScoped puts the scope on this fragment's subcomponent, so a scoped binding is shared
     * inside one fragment and not across fragments.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun bindCartFragment(): CartFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun bindPromotionsBottomSheetFragment(): PromotionsBottomSheetFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun bindWarrantyServicesBottomSheetFragment(): WarrantyServicesBottomSheetFragment
}
