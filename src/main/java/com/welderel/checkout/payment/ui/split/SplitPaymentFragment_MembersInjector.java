/*
 * Fills the dependency fields of a SplitPaymentFragment from twenty javax.inject providers under
 * Dagger's MembersInjector contract. The static create method builds an injector that holds the
 * providers. Later, injectMembers pulls one object from each provider and hands it on in a fixed
 * order: first to the DaggerFragment injector, then to the BaseMvvmFragmentCC setters for
 * inherited fields, and last to the four static setters declared here. The only state is the final
 * provider references, so one injector can fill any number of fragment instances.
 */
package com.welderel.checkout.payment.ui.split;

import androidx.lifecycle.ViewModelProvider;

import com.welderel.base.imageLoader.ImageLoader;
import com.welderel.checkout.base.BaseMvvmFragmentCC_MembersInjector;
import com.welderel.checkout.base.helper.CheckoutAnalyticsHelper;
import com.welderel.checkout.base.helper.CheckoutCiamAnalyticsHelper;
import com.welderel.checkout.base.helper.CheckoutCommonAnalyticsHelper;
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseCrashlyticsHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper;
import com.welderel.checkout.base.helper.CheckoutLoggerHelper;
import com.welderel.checkout.base.helper.CheckoutNavigatorHelper;
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper;
import com.welderel.checkout.base.helper.CheckoutUtilityHelper;
import com.welderel.checkout.base.helper.session.CheckoutSessionHelper;
import com.welderel.checkout.base.utils.CheckoutUtility;
import com.welderel.checkout.base.utils.TrustDefenderManager;
import com.welderel.checkout.cart.util.CartHelper;
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import core.mobile.session.common.CoreUserProfileHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class SplitPaymentFragment_MembersInjector implements MembersInjector<SplitPaymentFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that injectMembers sets before any other field,
   * through DaggerFragment_MembersInjector.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider;

  private final javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider;

  private final javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider;

  private final javax.inject.Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider;

  private final javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider;

  private final javax.inject.Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider;

  private final javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider;

  private final javax.inject.Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<CheckoutSessionHelper> sessionHelperProvider;

  /**
   * Feeds the inherited featureFlagHelper field through BaseMvvmFragmentCC_MembersInjector. A
   * second provider of the same type, checkoutFeatureFlagHelperProvider, feeds the fragment's own
   * checkoutFeatureFlagHelper field. Whether the two hand back one object or two depends on how
   * each is bound, not on this class.
   */
  private final javax.inject.Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider;

  private final javax.inject.Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider;

  private final javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider;

  private final javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider;

  /**
   * Has the same type as featureFlagHelperProvider but is a separate argument. The compiler cannot
   * tell the two apart, so the constructor and create match them only by position, and swapping
   * them would compile without any error.
   */
  private final javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider;

  private final javax.inject.Provider<TrustDefenderManager> trustDefenderManagerProvider;

  private final javax.inject.Provider<CheckoutAnalyticsHelper> checkoutAnalyticsHelperProvider;

  private final javax.inject.Provider<CartHelper> cartHelperProvider;

  /**
   * Stores each provider without calling it, so no dependency object is created until
   * injectMembers runs. Arguments must arrive in exactly the order that create passes them.
   */
  public SplitPaymentFragment_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
      javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      javax.inject.Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider,
      javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider,
      javax.inject.Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider,
      javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      javax.inject.Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<CheckoutSessionHelper> sessionHelperProvider,
      javax.inject.Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider,
      javax.inject.Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider,
      javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider,
      javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider,
      javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
      javax.inject.Provider<TrustDefenderManager> trustDefenderManagerProvider,
      javax.inject.Provider<CheckoutAnalyticsHelper> checkoutAnalyticsHelperProvider,
      javax.inject.Provider<CartHelper> cartHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.coreUserProfileHelperProvider = coreUserProfileHelperProvider;
    this.checkoutSharedPrefsHelperProvider = checkoutSharedPrefsHelperProvider;
    this.checkoutFirebaseHelperProvider = checkoutFirebaseHelperProvider;
    this.checkoutCiamAnalyticsHelperProvider = checkoutCiamAnalyticsHelperProvider;
    this.checkoutUtilityProvider = checkoutUtilityProvider;
    this.checkoutUtilityHelperProvider = checkoutUtilityHelperProvider;
    this.checkoutLoggerHelperProvider = checkoutLoggerHelperProvider;
    this.checkoutNavigatorHelperProvider = checkoutNavigatorHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionHelperProvider = sessionHelperProvider;
    this.featureFlagHelperProvider = featureFlagHelperProvider;
    this.checkoutCommonAnalyticsHelperProvider = checkoutCommonAnalyticsHelperProvider;
    this.faThemeFactoryProvider = faThemeFactoryProvider;
    this.checkoutFirebaseCrashlyticsHelperProvider = checkoutFirebaseCrashlyticsHelperProvider;
    this.checkoutFeatureFlagHelperProvider = checkoutFeatureFlagHelperProvider;
    this.trustDefenderManagerProvider = trustDefenderManagerProvider;
    this.checkoutAnalyticsHelperProvider = checkoutAnalyticsHelperProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  /**
   * Calls get() on every provider on each call. An unscoped binding therefore yields a fresh
   * object per fragment, while a scoped one is shared. The order runs from the DaggerFragment
   * superclass, through BaseMvvmFragmentCC, down to the fragment's own fields. If a provider
   * throws, injection stops at that line and the later fields stay unset for that instance.
   */
  public void injectMembers(SplitPaymentFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These fifteen calls set fields that belong to BaseMvvmFragmentCC through that class's own
    // injector. How those fields are laid out is handled there, not here.
    BaseMvvmFragmentCC_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCoreUserProfileHelper(instance, coreUserProfileHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutSharedPrefsHelper(instance, checkoutSharedPrefsHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutFirebaseHelper(instance, checkoutFirebaseHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutCiamAnalyticsHelper(instance, checkoutCiamAnalyticsHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutUtility(instance, checkoutUtilityProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutUtilityHelper(instance, checkoutUtilityHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutLoggerHelper(instance, checkoutLoggerHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutNavigatorHelper(instance, checkoutNavigatorHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectSessionHelper(instance, sessionHelperProvider.get());
    // Takes featureFlagHelperProvider, not checkoutFeatureFlagHelperProvider; the latter goes to
    // the fragment's own field at the end of this method.
    BaseMvvmFragmentCC_MembersInjector.injectFeatureFlagHelper(instance, featureFlagHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutCommonAnalyticsHelper(instance, checkoutCommonAnalyticsHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectFaThemeFactory(instance, faThemeFactoryProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutFirebaseCrashlyticsHelper(instance, checkoutFirebaseCrashlyticsHelperProvider.get());
    // The last four dependencies go through this class's static setters, which write the
    // fragment's fields directly.
    injectCheckoutFeatureFlagHelper(instance, checkoutFeatureFlagHelperProvider.get());
    injectTrustDefenderManager(instance, trustDefenderManagerProvider.get());
    injectCheckoutAnalyticsHelper(instance, checkoutAnalyticsHelperProvider.get());
    injectCartHelper(instance, cartHelperProvider.get());
  }

  /**
   * Static factory used to obtain the injector; it only forwards the twenty providers, in the same
   * order, to the constructor. Adding a dependency therefore means extending the field list, the
   * constructor, this signature and injectMembers together, keeping one order across all four.
   */
  public static MembersInjector<SplitPaymentFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
      javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      javax.inject.Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider,
      javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider,
      javax.inject.Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider,
      javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      javax.inject.Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<CheckoutSessionHelper> sessionHelperProvider,
      javax.inject.Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider,
      javax.inject.Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider,
      javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider,
      javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider,
      javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
      javax.inject.Provider<TrustDefenderManager> trustDefenderManagerProvider,
      javax.inject.Provider<CheckoutAnalyticsHelper> checkoutAnalyticsHelperProvider,
      javax.inject.Provider<CartHelper> cartHelperProvider) {
    return new SplitPaymentFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider, checkoutSharedPrefsHelperProvider, checkoutFirebaseHelperProvider, checkoutCiamAnalyticsHelperProvider, checkoutUtilityProvider, checkoutUtilityHelperProvider, checkoutLoggerHelperProvider, checkoutNavigatorHelperProvider, imageLoaderProvider, sessionHelperProvider, featureFlagHelperProvider, checkoutCommonAnalyticsHelperProvider, faThemeFactoryProvider, checkoutFirebaseCrashlyticsHelperProvider, checkoutFeatureFlagHelperProvider, trustDefenderManagerProvider, checkoutAnalyticsHelperProvider, cartHelperProvider);
  }

  /**
   * Static, so the field can be set without an injector instance. It assigns by direct field
   * access, so cartHelper on SplitPaymentFragment must stay non-private and non-final for this
   * package to compile.
   */
  public static void injectCartHelper(SplitPaymentFragment instance, CartHelper cartHelper) {
    instance.cartHelper = cartHelper;
  }

  /**
   * Plain assignment with no null check, like the other setters; whatever
   * checkoutAnalyticsHelperProvider returned is stored as is.
   */
  public static void injectCheckoutAnalyticsHelper(SplitPaymentFragment instance,
      CheckoutAnalyticsHelper checkoutAnalyticsHelper) {
    instance.checkoutAnalyticsHelper = checkoutAnalyticsHelper;
  }

  /**
   * Sets the fragment's own checkoutFeatureFlagHelper, which is separate from the inherited
   * featureFlagHelper field set earlier in injectMembers.
   */
  public static void injectCheckoutFeatureFlagHelper(SplitPaymentFragment instance,
      CheckoutFeatureFlagHelper checkoutFeatureFlagHelper) {
    instance.checkoutFeatureFlagHelper = checkoutFeatureFlagHelper;
  }

  /**
   * Runs after injectCheckoutFeatureFlagHelper in injectMembers and stores the
   * TrustDefenderManager without any further setup.
   */
  public static void injectTrustDefenderManager(SplitPaymentFragment instance,
      TrustDefenderManager trustDefenderManager) {
    instance.trustDefenderManager = trustDefenderManager;
  }
}
