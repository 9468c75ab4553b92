/*
 * Supplies the single theme-factory field of a CartOnBoardingLayout. The Provider is stored at
 * construction. injectMembers reads it and assigns the result through the static setter, which can
 * also be called directly with a ready value.
 */
package com.welderel.checkout.cart;

import com.welderel.uidesignsystem.theme.FaThemeFactory;

import dagger.MembersInjector;

public final class CartOnBoardingLayout_MembersInjector implements MembersInjector<CartOnBoardingLayout> {
    private final javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider;

    public CartOnBoardingLayout_MembersInjector(javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
        this.faThemeFactoryProvider = faThemeFactoryProvider;
    }

    public static MembersInjector<CartOnBoardingLayout> create(javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
        return new CartOnBoardingLayout_MembersInjector(faThemeFactoryProvider);
    }

    public static void injectFaThemeFactory(CartOnBoardingLayout cartOnBoardingLayout, FaThemeFactory faThemeFactory) {
        cartOnBoardingLayout.faThemeFactory = faThemeFactory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CartOnBoardingLayout cartOnBoardingLayout) {
        // get() runs on every injectMembers call. Injecting the same layout twice overwrites the
        // field with whatever the Provider returns at that moment.
        injectFaThemeFactory(cartOnBoardingLayout, this.faThemeFactoryProvider.get());
    }
}
