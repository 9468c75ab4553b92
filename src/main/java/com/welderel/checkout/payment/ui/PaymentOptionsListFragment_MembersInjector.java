/*
 * Copies 27 dependency providers into final fields, then on each injectMembers call fetches one
 * value from every provider and writes it into a PaymentOptionsListFragment. Inherited fields are
 * filled through the static helpers of the superclass injectors, and the fragment's own fields
 * through this class's static inject methods. Apart from the providers, the injector keeps no
 * state, so one instance can fill any number of fragments. Each call fetches values again, and
 * whether they are new or shared objects depends on how each provider is bound. The inherited
 * fields are always written before the fragment's own.
 */
package com.welderel.checkout.payment.ui;

import androidx.lifecycle.ViewModelProvider;

import com.welderel.base.theme.BaseThemeManager;
import com.welderel.checkout.base.BaseMvvmFragmentCC_MembersInjector;
import com.welderel.checkout.base.helper.CheckoutCiamAnalyticsHelper;
import com.welderel.checkout.base.helper.CheckoutCommonAnalyticsHelper;
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseAnalyticsHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseCrashlyticsHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper;
import com.welderel.checkout.base.helper.CheckoutLoggerHelper;
import com.welderel.checkout.base.helper.CheckoutNavigatorHelper;
import com.welderel.checkout.base.helper.CheckoutPaymentOCPViewModelsHelper;
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper;
import com.welderel.checkout.base.helper.CheckoutUtilityHelper;
import com.welderel.checkout.base.helper.session.CheckoutSessionHelper;
import com.welderel.checkout.base.utils.CheckoutUtility;
import com.welderel.checkout.base.utils.TrustDefenderManager;
import com.welderel.checkout.cart.helper.CheckoutCartAnalyticsHelper;
import com.welderel.checkout.cart.util.CartHelper;
import com.welderel.checkout.payment.customview.PaymentCustomToast;
import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper;
import com.welderel.checkout.shipping.helper.CheckoutShippingAnalyticsHelper;
import com.welderel.checkout.shipping.ui.customview.PromiseIdExpirySnackBar;
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import core.mobile.session.common.CoreUserProfileHelper;

import dagger.MembersInjector;

/**
 * Sets the dependency fields of a PaymentOptionsListFragment from 27 providers. The first goes
 * through dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector. The next 15 fill base-class fields through
 * BaseMvvmFragmentCC_MembersInjector. The last 11 are assigned straight to fields declared on
 * PaymentOptionsListFragment.
 */
public final class PaymentOptionsListFragment_MembersInjector implements MembersInjector<PaymentOptionsListFragment> {
   /**
    * Supplies the DispatchingAndroidInjector handed to the superclass, and is the first provider
    * read in injectMembers.
    */
   private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider;
   /**
    * From here through checkoutFirebaseCrashlyticsHelperProvider, each provider feeds a field
    * inherited from the MVVM base fragment, in the same order as the base-class inject calls.
    */
   private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
   private final javax.inject.Provider<core.mobile.session.common.CoreUserProfileHelper> coreUserProfileHelperProvider;
   private final javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider;
   private final javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider;
   private final javax.inject.Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider;
   private final javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider;
   private final javax.inject.Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider;
   private final javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider;
   private final javax.inject.Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider;
   private final javax.inject.Provider<com.welderel.base.imageLoader.ImageLoader> imageLoaderProvider;
   private final javax.inject.Provider<CheckoutSessionHelper> sessionHelperProvider;
   /**
    * Fills the inherited featureFlagHelper field. It is a separate provider from
    * checkoutFeatureFlagHelperProvider below, even though both give a CheckoutFeatureFlagHelper.
    */
   private final javax.inject.Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider;
   private final javax.inject.Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider;
   private final javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider;
   private final javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider;
   /**
    * Second provider of CheckoutFeatureFlagHelper, for the fragment's own
    * checkoutFeatureFlagHelper field. Its type is the same as featureFlagHelperProvider's, so the
    * compiler cannot catch the two being swapped in an argument list.
    */
   private final javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider;
   private final javax.inject.Provider<TrustDefenderManager> trustDefenderManagerProvider;
   /**
    * Typed CheckoutPaymentAnalyticsHelper despite its name, and it fills the fragment field
    * checkoutAnalyticsHelper.
    */
   private final javax.inject.Provider<CheckoutPaymentAnalyticsHelper> checkoutAnalyticsHelperProvider;
   private final javax.inject.Provider<CheckoutShippingAnalyticsHelper> checkoutShippingAnalyticsHelperProvider;
   private final javax.inject.Provider<CheckoutCartAnalyticsHelper> checkoutCartAnalyticsHelperProvider;
   private final javax.inject.Provider<PaymentCustomToast> paymentCustomToastProvider;
   private final javax.inject.Provider<PromiseIdExpirySnackBar> promiseIdExpirySnackBarProvider;
   private final javax.inject.Provider<CheckoutPaymentOCPViewModelsHelper> checkoutPaymentOCPViewModelsHelperProvider;
   private final javax.inject.Provider<CartHelper> cartHelperProvider;
   private final javax.inject.Provider<BaseThemeManager> themeManagerProvider;
   private final javax.inject.Provider<CheckoutFirebaseAnalyticsHelper> checkoutFirebaseAnalyticsHelperProvider;

   /**
    * Static factory that forwards its 27 providers, in the same order, to the public constructor.
    * Nothing is checked for null, so a null provider fails only when injectMembers calls get on
    * it.
    */
   public static MembersInjector<PaymentOptionsListFragment> create(
        javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider,
        javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
        javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
        javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
        javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
        javax.inject.Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider,
        javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider,
        javax.inject.Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider,
        javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
        javax.inject.Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider,
        javax.inject.Provider<com.welderel.base.imageLoader.ImageLoader> imageLoaderProvider,
        javax.inject.Provider<CheckoutSessionHelper> sessionHelperProvider,
        javax.inject.Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider,
        javax.inject.Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider,
        javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider,
        javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider,
        javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
        javax.inject.Provider<TrustDefenderManager> trustDefenderManagerProvider,
        javax.inject.Provider<CheckoutPaymentAnalyticsHelper> checkoutAnalyticsHelperProvider,
        javax.inject.Provider<CheckoutShippingAnalyticsHelper> checkoutShippingAnalyticsHelperProvider,
        javax.inject.Provider<CheckoutCartAnalyticsHelper> checkoutCartAnalyticsHelperProvider,
        javax.inject.Provider<PaymentCustomToast> paymentCustomToastProvider,
        javax.inject.Provider<PromiseIdExpirySnackBar> promiseIdExpirySnackBarProvider,
        javax.inject.Provider<CheckoutPaymentOCPViewModelsHelper> checkoutPaymentOCPViewModelsHelperProvider,
        javax.inject.Provider<CartHelper> cartHelperProvider,
        javax.inject.Provider<BaseThemeManager> themeManagerProvider,
        javax.inject.Provider<CheckoutFirebaseAnalyticsHelper> checkoutFirebaseAnalyticsHelperProvider) {
    // Arguments must follow the constructor's parameter order. Most slots have distinct generic
    // types, so a mismatch would not compile, but the two CheckoutFeatureFlagHelper providers
    // would swap silently.
    return new PaymentOptionsListFragment_MembersInjector(androidInjectorProvider,viewModelFactoryProvider,coreUserProfileHelperProvider,checkoutSharedPrefsHelperProvider,checkoutFirebaseHelperProvider,checkoutCiamAnalyticsHelperProvider,checkoutUtilityProvider,checkoutUtilityHelperProvider,checkoutLoggerHelperProvider,checkoutNavigatorHelperProvider,imageLoaderProvider,sessionHelperProvider,featureFlagHelperProvider,checkoutCommonAnalyticsHelperProvider,faThemeFactoryProvider,checkoutFirebaseCrashlyticsHelperProvider,checkoutFeatureFlagHelperProvider,trustDefenderManagerProvider,checkoutAnalyticsHelperProvider,checkoutShippingAnalyticsHelperProvider,checkoutCartAnalyticsHelperProvider,paymentCustomToastProvider,promiseIdExpirySnackBarProvider,checkoutPaymentOCPViewModelsHelperProvider,cartHelperProvider,themeManagerProvider,checkoutFirebaseAnalyticsHelperProvider
    );
}

/**
 * Stores each provider without calling it, so building the injector creates no dependencies.
 * Values are fetched only in injectMembers.
 */
public PaymentOptionsListFragment_MembersInjector(
         javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider,
         javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
         javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
         javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
         javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
         javax.inject.Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider,
         javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider,
        javax.inject.Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider,
         javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
         javax.inject.Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider,
         javax.inject.Provider<com.welderel.base.imageLoader.ImageLoader> imageLoaderProvider,
         javax.inject.Provider<CheckoutSessionHelper> sessionHelperProvider,
         javax.inject.Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider,
         javax.inject.Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider,
         javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider, 
         javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider,
         javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
         javax.inject.Provider<TrustDefenderManager> trustDefenderManagerProvider,
         javax.inject.Provider<CheckoutPaymentAnalyticsHelper> checkoutAnalyticsHelperProvider,
         javax.inject.Provider<CheckoutShippingAnalyticsHelper> checkoutShippingAnalyticsHelperProvider,
         javax.inject.Provider<CheckoutCartAnalyticsHelper> checkoutCartAnalyticsHelperProvider,
         javax.inject.Provider<PaymentCustomToast> paymentCustomToastProvider,
         javax.inject.Provider<PromiseIdExpirySnackBar> promiseIdExpirySnackBarProvider,
         javax.inject.Provider<CheckoutPaymentOCPViewModelsHelper> checkoutPaymentOCPViewModelsHelperProvider,
         javax.inject.Provider<CartHelper> cartHelperProvider,
         javax.inject.Provider<BaseThemeManager> themeManagerProvider,
         javax.inject.Provider<CheckoutFirebaseAnalyticsHelper> checkoutFirebaseAnalyticsHelperProvider
 ) {
    // Each final field must be assigned exactly once in this constructor, or the class will not
    // compile.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.coreUserProfileHelperProvider=coreUserProfileHelperProvider;
    this.checkoutSharedPrefsHelperProvider=checkoutSharedPrefsHelperProvider;
    this.checkoutFirebaseHelperProvider=checkoutFirebaseHelperProvider;
    this.checkoutCiamAnalyticsHelperProvider=checkoutCiamAnalyticsHelperProvider;
    this.checkoutUtilityProvider=checkoutUtilityProvider;
    this.checkoutUtilityHelperProvider=checkoutUtilityHelperProvider;
    this.checkoutLoggerHelperProvider=checkoutLoggerHelperProvider;
    this.checkoutNavigatorHelperProvider=checkoutNavigatorHelperProvider;
    this.imageLoaderProvider=imageLoaderProvider;
    this.sessionHelperProvider=sessionHelperProvider;
    this.featureFlagHelperProvider=featureFlagHelperProvider;
    this.checkoutCommonAnalyticsHelperProvider=checkoutCommonAnalyticsHelperProvider;
    this.faThemeFactoryProvider = faThemeFactoryProvider;
    this.checkoutFirebaseCrashlyticsHelperProvider=checkoutFirebaseCrashlyticsHelperProvider;
    this.checkoutFeatureFlagHelperProvider=checkoutFeatureFlagHelperProvider;
    this.trustDefenderManagerProvider=trustDefenderManagerProvider;
    this.checkoutAnalyticsHelperProvider=checkoutAnalyticsHelperProvider;
    this.checkoutShippingAnalyticsHelperProvider=checkoutShippingAnalyticsHelperProvider;
    this.checkoutCartAnalyticsHelperProvider=checkoutCartAnalyticsHelperProvider;
    this.paymentCustomToastProvider=paymentCustomToastProvider;
    this.promiseIdExpirySnackBarProvider=promiseIdExpirySnackBarProvider;
    this.checkoutPaymentOCPViewModelsHelperProvider=checkoutPaymentOCPViewModelsHelperProvider;
    this.cartHelperProvider=cartHelperProvider;
    this.themeManagerProvider=themeManagerProvider;
    this.checkoutFirebaseAnalyticsHelperProvider=checkoutFirebaseAnalyticsHelperProvider;
}

/**
 * Takes an already constructed fragment and calls get once on each of the 27 providers, passing
 * the value to a setter. Repeated calls can therefore give the fragment fresh objects from
 * unscoped providers. If a provider throws, injection stops there: the fields set before it keep
 * their values and those after it stay unset.
 */
@Override
public void injectMembers(PaymentOptionsListFragment instance) {
    // The android-injector field is declared on the DaggerFragment superclass, so it is set
    // through that class's static injector rather than written here.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These base-class setters write fields declared on the MVVM base fragment; this class only
    // supplies the values.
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
    BaseMvvmFragmentCC_MembersInjector.injectFeatureFlagHelper(instance, featureFlagHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutCommonAnalyticsHelper(instance, checkoutCommonAnalyticsHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectFaThemeFactory(instance, faThemeFactoryProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutFirebaseCrashlyticsHelper(instance, checkoutFirebaseCrashlyticsHelperProvider.get());
    // From here on, values go into fields that PaymentOptionsListFragment declares itself, through
    // the static methods below, and only after every inherited field is set.
    PaymentOptionsListFragment_MembersInjector.injectCheckoutFeatureFlagHelper(instance,checkoutFeatureFlagHelperProvider.get());
    PaymentOptionsListFragment_MembersInjector.injectTrustDefenderManager(instance,trustDefenderManagerProvider.get());
    PaymentOptionsListFragment_MembersInjector.injectCheckoutAnalyticsHelper(instance,checkoutAnalyticsHelperProvider.get());
    PaymentOptionsListFragment_MembersInjector.injectCheckoutShippingAnalyticsHelper(instance,checkoutShippingAnalyticsHelperProvider.get());
    PaymentOptionsListFragment_MembersInjector.injectCheckoutCartAnalyticsHelper(instance,checkoutCartAnalyticsHelperProvider.get());
    PaymentOptionsListFragment_MembersInjector.injectPaymentCustomToast(instance,paymentCustomToastProvider.get());
    PaymentOptionsListFragment_MembersInjector.injectPromiseIdExpirySnackBar(instance,promiseIdExpirySnackBarProvider.get());
    PaymentOptionsListFragment_MembersInjector.injectCheckoutPaymentOCPViewModelsHelper(instance,checkoutPaymentOCPViewModelsHelperProvider.get());
    PaymentOptionsListFragment_MembersInjector.injectCartHelper(instance,cartHelperProvider.get());
    PaymentOptionsListFragment_MembersInjector.injectThemeManager(instance,themeManagerProvider.get());
    PaymentOptionsListFragment_MembersInjector.injectCheckoutFirebaseAnalyticsHelper(instance,checkoutFirebaseAnalyticsHelperProvider.get());

}

  /**
   * Each static inject method writes one field directly, so the matching field on
   * PaymentOptionsListFragment must not be private. Being public and static, these methods can
   * also be called alone to set a single field without running injectMembers.
   */
  public static void injectCheckoutFeatureFlagHelper(
      PaymentOptionsListFragment instance,CheckoutFeatureFlagHelper checkoutFeatureFlagHelper) {
    instance.checkoutFeatureFlagHelper = checkoutFeatureFlagHelper;
  }
  public static void injectTrustDefenderManager(
      PaymentOptionsListFragment instance,TrustDefenderManager trustDefenderManager) {
    instance.trustDefenderManager = trustDefenderManager;
  }
  /**
   * The parameter type is CheckoutPaymentAnalyticsHelper, so the fragment's
   * checkoutAnalyticsHelper field must accept that type.
   */
  public static void injectCheckoutAnalyticsHelper(
      PaymentOptionsListFragment instance,CheckoutPaymentAnalyticsHelper checkoutAnalyticsHelper) {
    instance.checkoutAnalyticsHelper = checkoutAnalyticsHelper;
  }

    public static void injectCheckoutShippingAnalyticsHelper(
            PaymentOptionsListFragment instance,CheckoutShippingAnalyticsHelper checkoutShippingAnalyticsHelper) {
        instance.checkoutShippingAnalyticsHelper = checkoutShippingAnalyticsHelper;
    }

    public static void injectCheckoutCartAnalyticsHelper(
            PaymentOptionsListFragment instance,CheckoutCartAnalyticsHelper checkoutCartAnalyticsHelper) {
        instance.checkoutCartAnalyticsHelper = checkoutCartAnalyticsHelper;
    }

    public static void injectPaymentCustomToast(
            PaymentOptionsListFragment instance,PaymentCustomToast paymentCustomToast) {
        instance.paymentCustomToast = paymentCustomToast;
    }

    public static void injectPromiseIdExpirySnackBar(
            PaymentOptionsListFragment instance,PromiseIdExpirySnackBar promiseIdExpirySnackBar) {
        instance.promiseIdExpirySnackBar = promiseIdExpirySnackBar;
    }

    /**
     * Null is stored as given; none of the inject methods here checks its argument.
     */
    public static void injectCheckoutPaymentOCPViewModelsHelper(PaymentOptionsListFragment instance,CheckoutPaymentOCPViewModelsHelper checkoutPaymentOCPViewModelsHelper) {
        instance.checkoutPaymentOCPViewModelsHelper = checkoutPaymentOCPViewModelsHelper;
    }
    public static void injectCartHelper(PaymentOptionsListFragment instance,CartHelper cartHelper) {
        instance.cartHelper = cartHelper;
    }
    public static void injectThemeManager(PaymentOptionsListFragment instance,BaseThemeManager themeManager) {
        instance.themeManager = themeManager;
    }
    /**
     * Last write in injectMembers, so once it runs, every field this injector covers has been set.
     */
    public static void injectCheckoutFirebaseAnalyticsHelper(PaymentOptionsListFragment instance,CheckoutFirebaseAnalyticsHelper checkoutFirebaseAnalyticsHelper) {
        instance.checkoutFirebaseAnalyticsHelper = checkoutFirebaseAnalyticsHelper;
    }
}
