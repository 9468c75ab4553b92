package com.welderel.checkout.base.views;

import com.welderel.checkout.base.utils.CheckoutUtility;
import com.welderel.uidesignsystem.theme.c;

import core.mobile.session.common.CoreUserProfileHelper;

import dagger.a;

/**
 * Fills the three injected fields of a TelephoneEditTextView. It holds only the providers, so one
 * instance can serve any number of views.
 */
public final class TelephoneEditTextView_MembersInjector implements a<TelephoneEditTextView> {
    private final javax.inject.a<CheckoutUtility> checkoutUtilityProvider;
    private final javax.inject.a<CoreUserProfileHelper> coreUserProfileHelperProvider;
    private final javax.inject.a<c> faThemeFactoryProvider;

    public TelephoneEditTextView_MembersInjector(javax.inject.a<CheckoutUtility> checkoutUtilityProvider, javax.inject.a<CoreUserProfileHelper> coreUserProfileHelperProvider, javax.inject.a<c> faThemeFactoryProvider) {
        this.checkoutUtilityProvider = checkoutUtilityProvider;
        this.coreUserProfileHelperProvider = coreUserProfileHelperProvider;
        this.faThemeFactoryProvider = faThemeFactoryProvider;
    }

    /**
     * Takes its arguments in the same order as the constructor.
     */
    public static a<TelephoneEditTextView> create(javax.inject.a<CheckoutUtility> checkoutUtilityProvider, javax.inject.a<CoreUserProfileHelper> coreUserProfileHelperProvider, javax.inject.a<c> faThemeFactoryProvider) {
        return new TelephoneEditTextView_MembersInjector(checkoutUtilityProvider, coreUserProfileHelperProvider, faThemeFactoryProvider);
    }

    /**
     * Writes the field directly, so the field must stay visible to this package. A null argument
     * is stored as given.
     */
    public static void injectCheckoutUtility(TelephoneEditTextView telephoneEditTextView, CheckoutUtility checkoutUtility) {
        telephoneEditTextView.checkoutUtility = checkoutUtility;
    }

    public static void injectCoreUserProfileHelper(TelephoneEditTextView telephoneEditTextView, CoreUserProfileHelper coreUserProfileHelper) {
        telephoneEditTextView.coreUserProfileHelper = coreUserProfileHelper;
    }

    public static void injectFaThemeFactory(TelephoneEditTextView telephoneEditTextView, c faThemeFactory) {
        telephoneEditTextView.faThemeFactory = faThemeFactory;
    }

    @Override // dagger.a
    public void injectMembers(TelephoneEditTextView telephoneEditTextView) {
        // Each provider is queried again on every call, so whether two views share an instance
        // depends on the provider.
        injectCheckoutUtility(telephoneEditTextView, this.checkoutUtilityProvider.get());
        injectCoreUserProfileHelper(telephoneEditTextView, this.coreUserProfileHelperProvider.get());
        injectFaThemeFactory(telephoneEditTextView, this.faThemeFactoryProvider.get());
    }
}
