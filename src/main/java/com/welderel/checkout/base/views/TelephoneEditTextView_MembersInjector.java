/*
 * Fills three dependency fields of a TelephoneEditTextView through Dagger's MembersInjector
 * contract. The constructor, or the equivalent static create, stores one Provider per dependency.
 * injectMembers then asks each Provider for a value at call time and passes it to a static setter
 * that assigns the view's field directly. Those fields must be reachable from this package for the
 * assignments to compile. Each static setter can also be called on its own to set a single field
 * without any Provider.
 */
package com.welderel.checkout.base.views;

import com.welderel.checkout.base.utils.CheckoutUtility;
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import core.mobile.session.common.CoreUserProfileHelper;

import dagger.MembersInjector;

public final class TelephoneEditTextView_MembersInjector implements MembersInjector<TelephoneEditTextView> {
    /**
     * Providers are kept instead of values, so every injectMembers call runs get() again. Whether
     * that returns a shared or a new instance is up to the Provider's binding.
     */
    private final javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider;
    private final javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider;
    private final javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider;

    public TelephoneEditTextView_MembersInjector(javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider, javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider, javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
        this.checkoutUtilityProvider = checkoutUtilityProvider;
        this.coreUserProfileHelperProvider = coreUserProfileHelperProvider;
        this.faThemeFactoryProvider = faThemeFactoryProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor. It returns the injector
     * through the MembersInjector interface.
     */
    public static MembersInjector<TelephoneEditTextView> create(javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider, javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider, javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
        return new TelephoneEditTextView_MembersInjector(checkoutUtilityProvider, coreUserProfileHelperProvider, faThemeFactoryProvider);
    }

    /**
     * Plain field assignment with no null check. A null argument leaves the view's field null.
     */
    public static void injectCheckoutUtility(TelephoneEditTextView telephoneEditTextView, CheckoutUtility checkoutUtility) {
        telephoneEditTextView.checkoutUtility = checkoutUtility;
    }

    public static void injectCoreUserProfileHelper(TelephoneEditTextView telephoneEditTextView, CoreUserProfileHelper coreUserProfileHelper) {
        telephoneEditTextView.coreUserProfileHelper = coreUserProfileHelper;
    }

    public static void injectFaThemeFactory(TelephoneEditTextView telephoneEditTextView, FaThemeFactory faThemeFactory) {
        telephoneEditTextView.faThemeFactory = faThemeFactory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(TelephoneEditTextView telephoneEditTextView) {
        // Fields are set in a fixed order: utility, profile helper, theme factory. If one Provider
        // throws, the fields before it stay set and the ones after it are never touched.
        injectCheckoutUtility(telephoneEditTextView, this.checkoutUtilityProvider.get());
        injectCoreUserProfileHelper(telephoneEditTextView, this.coreUserProfileHelperProvider.get());
        injectFaThemeFactory(telephoneEditTextView, this.faThemeFactoryProvider.get());
    }
}
