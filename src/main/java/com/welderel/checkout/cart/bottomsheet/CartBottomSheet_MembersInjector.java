/*
 * Wires four collaborators into a CartBottomSheet: a feature-flag helper, a shared-preferences
 * helper, a logger helper and a theme factory. Providers come in through the constructor or
 * create. injectMembers pulls one value from each Provider and routes it through a matching static
 * setter that assigns the sheet's field directly. Nothing here caches values, so repeated
 * injection asks every Provider again. The setters can be used alone to set a single field.
 */
package com.welderel.checkout.cart.bottomsheet;

import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper;
import com.welderel.checkout.base.helper.CheckoutLoggerHelper;
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper;
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import dagger.MembersInjector;

public final class CartBottomSheet_MembersInjector implements MembersInjector<CartBottomSheet> {
    /**
     * Fields are declared alphabetically, but the constructor takes them in another order, and
     * that order is the one that matters to callers.
     */
    private final javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider;
    private final javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider;
    private final javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider;
    private final javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider;

    /**
     * Parameter order is feature flag, shared prefs, logger, theme. The differing generic types
     * make a swapped argument a compile error as long as the Providers are not raw.
     */
    public CartBottomSheet_MembersInjector(javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider, javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider, javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider, javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
        this.checkoutFeatureFlagHelperProvider = checkoutFeatureFlagHelperProvider;
        this.checkoutSharedPrefsHelperProvider = checkoutSharedPrefsHelperProvider;
        this.checkoutLoggerHelperProvider = checkoutLoggerHelperProvider;
        this.faThemeFactoryProvider = faThemeFactoryProvider;
    }

    /**
     * Takes its arguments in the same order as the constructor and simply forwards them.
     */
    public static MembersInjector<CartBottomSheet> create(javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider, javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider, javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider, javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
        return new CartBottomSheet_MembersInjector(checkoutFeatureFlagHelperProvider, checkoutSharedPrefsHelperProvider, checkoutLoggerHelperProvider, faThemeFactoryProvider);
    }

    /**
     * Each static setter writes one field with no check, so passing null clears that dependency on
     * the sheet.
     */
    public static void injectCheckoutFeatureFlagHelper(CartBottomSheet cartBottomSheet, CheckoutFeatureFlagHelper checkoutFeatureFlagHelper) {
        cartBottomSheet.checkoutFeatureFlagHelper = checkoutFeatureFlagHelper;
    }

    public static void injectCheckoutLoggerHelper(CartBottomSheet cartBottomSheet, CheckoutLoggerHelper checkoutLoggerHelper) {
        cartBottomSheet.checkoutLoggerHelper = checkoutLoggerHelper;
    }

    public static void injectCheckoutSharedPrefsHelper(CartBottomSheet cartBottomSheet, CheckoutSharedPrefsHelper checkoutSharedPrefsHelper) {
        cartBottomSheet.checkoutSharedPrefsHelper = checkoutSharedPrefsHelper;
    }

    public static void injectFaThemeFactory(CartBottomSheet cartBottomSheet, FaThemeFactory faThemeFactory) {
        cartBottomSheet.faThemeFactory = faThemeFactory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CartBottomSheet cartBottomSheet) {
        // Injection follows constructor order, not field order. If a Provider throws partway
        // through, only the fields before it are set.
        injectCheckoutFeatureFlagHelper(cartBottomSheet, this.checkoutFeatureFlagHelperProvider.get());
        injectCheckoutSharedPrefsHelper(cartBottomSheet, this.checkoutSharedPrefsHelperProvider.get());
        injectCheckoutLoggerHelper(cartBottomSheet, this.checkoutLoggerHelperProvider.get());
        injectFaThemeFactory(cartBottomSheet, this.faThemeFactoryProvider.get());
    }
}
