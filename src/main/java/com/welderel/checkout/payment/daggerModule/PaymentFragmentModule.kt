package com.welderel.checkout.payment.daggerModule

import com.welderel.base.di.scope.FragmentScoped
import com.welderel.checkout.payment.ui.PaymentOptionsListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The payment screens that dagger-android injects (the other payment screens join as they come into the build). */
@Module
abstract class PaymentFragmentModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun bindPaymentOptionsListFragment(): PaymentOptionsListFragment
}
