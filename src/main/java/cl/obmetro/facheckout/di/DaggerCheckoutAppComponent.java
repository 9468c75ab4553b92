package cl.obmetro.facheckout.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cl.obmetro.ObmetroApplication;
import cl.obmetro.stubs.RecordingAnalytics;

import com.welderel.base.di.scope.MainBaseAppViewModelFactory_Factory;
import com.welderel.base.di.uicomponent.CustomUIComponentModule;
import com.welderel.base.imageLoader.ImageLoader;
import com.welderel.base.theme.BaseThemeManager;
import com.welderel.checkout.base.components.CustomBottomSheet;
import com.welderel.checkout.base.components.CustomBottomSheet_MembersInjector;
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
import com.welderel.checkout.payment.daggerModule.PaymentFragmentModule_BindPaymentOptionsListFragment;
import com.welderel.checkout.payment.daggerModule.PaymentFragmentModule_BindGiftCardListFragment;
import com.welderel.checkout.payment.ui.giftcard.GiftCardListFragment;
import com.welderel.checkout.payment.daggerModule.PaymentFragmentModule_BindAddCardBottomSheet;
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet;
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet_MembersInjector;
import com.welderel.checkout.base.BaseMvvmFragmentCC_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.welderel.checkout.base.helper.CheckoutAnalyticsHelper;
import com.welderel.checkout.payment.daggerModule.PaymentViewModelModule;
import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper;
import com.welderel.checkout.payment.ui.PaymentActivity;
import com.welderel.checkout.payment.ui.PaymentActivity_MembersInjector;
import com.welderel.checkout.payment.ui.PaymentOptionsListFragment;
import com.welderel.checkout.payment.ui.PaymentOptionsListFragment_MembersInjector;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.checkout.shipping.helper.CheckoutShippingAnalyticsHelper;
import com.welderel.checkout.shipping.ui.customview.PromiseIdExpirySnackBar;
import com.welderel.uidesignsystem.theme.c;

import core.mobile.common.CurrencyNumberFormatter;
import core.mobile.payment.api.PaymentApi;
import core.mobile.payment.api.PaymentRepositoryInterface;
import core.mobile.session.common.CoreUserProfileHelper;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The implementation of {@link CheckoutAppComponent}, in the shape Dagger generates it: the
 * constructor builds one provider per binding (the helpers are singletons), the inject methods run
 * the members injectors, and the dispatching injector maps each injected Android class (the
 * activity, the landing fragment, the summary sheet view) to the factory of its subcomponent.
 */
public final class DaggerCheckoutAppComponent implements CheckoutAppComponent {

  private final DaggerCheckoutAppComponent checkoutAppComponent = this;

  private final CheckoutAnalyticsModule checkoutAnalyticsModule;

  private final PaymentViewModelModule paymentViewModelModule = new PaymentViewModelModule();

  private Provider<Context> contextProvider;
  private Provider<CoreUserProfileHelper> coreUserProfileHelperProvider;
  private Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider;
  private Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider;
  private Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider;
  private Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider;
  private Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider;
  private Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider;
  private Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider;
  private Provider<c> faThemeFactoryProvider;
  private Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider;
  private Provider<CheckoutUtility> checkoutUtilityProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<CheckoutSessionHelper> checkoutSessionHelperProvider;
  private Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider;
  private Provider<TrustDefenderManager> trustDefenderManagerProvider;
  private Provider<CheckoutPaymentAnalyticsHelper> checkoutPaymentAnalyticsHelperProvider;
  private Provider<CheckoutShippingAnalyticsHelper> checkoutShippingAnalyticsHelperProvider;
  private Provider<CheckoutCartAnalyticsHelper> checkoutCartAnalyticsHelperProvider;
  private Provider<PaymentCustomToast> paymentCustomToastProvider;
  private Provider<PromiseIdExpirySnackBar> promiseIdExpirySnackBarProvider;
  private Provider<CheckoutPaymentOCPViewModelsHelper> checkoutPaymentOCPViewModelsHelperProvider;
  private Provider<CartHelper> cartHelperProvider;
  private Provider<BaseThemeManager> themeManagerProvider;
  private Provider<CheckoutFirebaseAnalyticsHelper> checkoutFirebaseAnalyticsHelperProvider;
  private Provider<CurrencyNumberFormatter> currencyNumberFormatterProvider;
  private Provider<PaymentApi> paymentApiProvider;
  private Provider<PaymentRepositoryInterface> paymentRepositoryProvider;
  private Provider<ViewModel> paymentViewModelProvider;
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private Provider<PaymentFragmentModule_BindPaymentOptionsListFragment.PaymentOptionsListFragmentSubcomponent.Factory> paymentOptionsListFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> paymentActivitySubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> customBottomSheetSubcomponentFactoryProvider;
  private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
  private Provider<CheckoutAnalyticsHelper> checkoutAnalyticsHelperProvider;
  private Provider<PaymentFragmentModule_BindAddCardBottomSheet.AddCardBottomSheetSubcomponent.Factory> addCardBottomSheetSubcomponentFactoryProvider;
  private Provider<PaymentFragmentModule_BindGiftCardListFragment.GiftCardListFragmentSubcomponent.Factory> giftCardListFragmentSubcomponentFactoryProvider;

  private DaggerCheckoutAppComponent(Context context, CheckoutAnalyticsModule checkoutAnalyticsModule) {
    this.checkoutAnalyticsModule = checkoutAnalyticsModule;
    initialize(context);
  }

  public static CheckoutAppComponent.Factory factory() {
    return new Factory();
  }

  private static <T> Provider<T> singleton(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Context context) {
    this.contextProvider = InstanceFactory.create(context);
    this.coreUserProfileHelperProvider = singleton(() -> new CoreUserProfileHelper(contextProvider.get()));
    this.checkoutLoggerHelperProvider = singleton(CheckoutLoggerHelper::new);
    this.checkoutUtilityHelperProvider = singleton(CheckoutUtilityHelper::new);
    this.checkoutFeatureFlagHelperProvider = singleton(() -> new CheckoutFeatureFlagHelper(contextProvider.get()));
    this.checkoutFirebaseHelperProvider = singleton(CheckoutFirebaseHelper::new);
    this.checkoutNavigatorHelperProvider = singleton(CheckoutNavigatorHelper::new);
    this.checkoutSharedPrefsHelperProvider = singleton(() -> new CheckoutSharedPrefsHelper(contextProvider.get()));
    this.checkoutFirebaseCrashlyticsHelperProvider = singleton(CheckoutFirebaseCrashlyticsHelper::new);
    this.faThemeFactoryProvider = singleton(() -> new c(contextProvider.get()));
    this.checkoutCiamAnalyticsHelperProvider = singleton(() -> RecordingAnalytics.INSTANCE.of(CheckoutCiamAnalyticsHelper.class));
    this.checkoutUtilityProvider = singleton(() -> new CheckoutUtility(contextProvider.get(), coreUserProfileHelperProvider.get()));
    this.imageLoaderProvider = singleton(() -> new ImageLoader(contextProvider.get()));
    this.checkoutSessionHelperProvider = singleton(() -> new CheckoutSessionHelper(coreUserProfileHelperProvider.get()));
    this.checkoutCommonAnalyticsHelperProvider = singleton(CheckoutCommonAnalyticsHelper::new);
    this.trustDefenderManagerProvider = singleton(TrustDefenderManager::new);
    this.checkoutPaymentAnalyticsHelperProvider = singleton(() -> RecordingAnalytics.INSTANCE.of(CheckoutPaymentAnalyticsHelper.class));
    this.checkoutShippingAnalyticsHelperProvider = singleton(() -> RecordingAnalytics.INSTANCE.of(CheckoutShippingAnalyticsHelper.class));
    this.checkoutCartAnalyticsHelperProvider = singleton(() -> RecordingAnalytics.INSTANCE.of(CheckoutCartAnalyticsHelper.class));
    this.paymentCustomToastProvider = PaymentCustomToast::new;
    this.promiseIdExpirySnackBarProvider = PromiseIdExpirySnackBar::new;
    this.checkoutPaymentOCPViewModelsHelperProvider = singleton(CheckoutPaymentOCPViewModelsHelper::new);
    this.cartHelperProvider = singleton(() -> new CartHelper(coreUserProfileHelperProvider.get()));
    this.themeManagerProvider = (Provider) CheckoutAnalyticsModule_ProvideObmetroThemeManagerFactory.create(checkoutAnalyticsModule);
    this.checkoutFirebaseAnalyticsHelperProvider = singleton(CheckoutFirebaseAnalyticsHelper::new);
    this.currencyNumberFormatterProvider = singleton(() -> new CurrencyNumberFormatter(coreUserProfileHelperProvider.get()));
    this.paymentApiProvider = singleton(paymentViewModelModule::providesPaymentApi);
    this.paymentRepositoryProvider = () -> paymentViewModelModule.providesPaymentRepository(contextProvider.get(), paymentApiProvider.get(), currencyNumberFormatterProvider.get());
    this.paymentViewModelProvider = () -> paymentViewModelModule.providesPaymentViewModel(paymentRepositoryProvider.get(), coreUserProfileHelperProvider.get());
    this.viewModelMapProvider = () -> Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PaymentViewModel.class, paymentViewModelProvider);
    this.viewModelFactoryProvider = (Provider) MainBaseAppViewModelFactory_Factory.create(viewModelMapProvider);
    this.paymentActivitySubcomponentFactoryProvider = PaymentActivitySubcomponentFactory::new;
    this.paymentOptionsListFragmentSubcomponentFactoryProvider = PaymentOptionsListFragmentSubcomponentFactory::new;
    this.customBottomSheetSubcomponentFactoryProvider = CustomBottomSheetSubcomponentFactory::new;
    this.checkoutAnalyticsHelperProvider = singleton(() -> RecordingAnalytics.INSTANCE.of(CheckoutAnalyticsHelper.class));
    this.giftCardListFragmentSubcomponentFactoryProvider = GiftCardListFragmentSubcomponentFactory::new;
    this.addCardBottomSheetSubcomponentFactoryProvider = AddCardBottomSheetSubcomponentFactory::new;
    this.dispatchingAndroidInjectorProvider = () -> DispatchingAndroidInjector_Factory.<Object>newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    map.put(PaymentActivity.class, paymentActivitySubcomponentFactoryProvider);
    map.put(PaymentOptionsListFragment.class, (Provider) paymentOptionsListFragmentSubcomponentFactoryProvider);
    map.put(CustomBottomSheet.class, customBottomSheetSubcomponentFactoryProvider);
    map.put(GiftCardListFragment.class, (Provider) giftCardListFragmentSubcomponentFactoryProvider);
    map.put(AddCardBottomSheet.class, (Provider) addCardBottomSheetSubcomponentFactoryProvider);
    return map;
  }

  @Override
  public void inject(ObmetroApplication arg0) {
    injectObmetroApplication(arg0);
  }

  private ObmetroApplication injectObmetroApplication(ObmetroApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    return instance;
  }

  private static final class Factory implements CheckoutAppComponent.Factory {
    @Override
    public CheckoutAppComponent create(Context context, CheckoutAnalyticsModule checkoutAnalyticsModule) {
      return new DaggerCheckoutAppComponent(context, checkoutAnalyticsModule);
    }
  }

  /** The activity's subcomponent (from a @ContributesAndroidInjector of the activity). */
  private final class PaymentActivitySubcomponentFactory implements AndroidInjector.Factory<PaymentActivity> {
    @Override
    public AndroidInjector<PaymentActivity> create(PaymentActivity instance) {
      return this::injectPaymentActivity;
    }

    private void injectPaymentActivity(PaymentActivity instance) {
      MembersInjector<PaymentActivity> injector = PaymentActivity_MembersInjector.create(
          dispatchingAndroidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider,
          checkoutLoggerHelperProvider, checkoutUtilityHelperProvider, checkoutFeatureFlagHelperProvider,
          checkoutFirebaseHelperProvider, checkoutNavigatorHelperProvider, checkoutSharedPrefsHelperProvider,
          contextProvider, checkoutFirebaseCrashlyticsHelperProvider, faThemeFactoryProvider);
      injector.injectMembers(instance);
    }
  }

  private final class PaymentOptionsListFragmentSubcomponentFactory
      implements PaymentFragmentModule_BindPaymentOptionsListFragment.PaymentOptionsListFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      return new PaymentOptionsListFragmentSubcomponentImpl();
    }
  }

  private final class PaymentOptionsListFragmentSubcomponentImpl
      implements PaymentFragmentModule_BindPaymentOptionsListFragment.PaymentOptionsListFragmentSubcomponent {
    @Override
    public void inject(Object instance) {
      injectPaymentOptionsListFragment((PaymentOptionsListFragment) instance);
    }

    private PaymentOptionsListFragment injectPaymentOptionsListFragment(PaymentOptionsListFragment instance) {
      PaymentOptionsListFragment_MembersInjector.create(
          dispatchingAndroidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider,
          checkoutSharedPrefsHelperProvider, checkoutFirebaseHelperProvider, checkoutCiamAnalyticsHelperProvider,
          checkoutUtilityProvider, checkoutUtilityHelperProvider, checkoutLoggerHelperProvider,
          checkoutNavigatorHelperProvider, imageLoaderProvider, checkoutSessionHelperProvider,
          checkoutFeatureFlagHelperProvider, checkoutCommonAnalyticsHelperProvider, faThemeFactoryProvider,
          checkoutFirebaseCrashlyticsHelperProvider, checkoutFeatureFlagHelperProvider, trustDefenderManagerProvider,
          checkoutPaymentAnalyticsHelperProvider, checkoutShippingAnalyticsHelperProvider,
          checkoutCartAnalyticsHelperProvider, paymentCustomToastProvider, promiseIdExpirySnackBarProvider,
          checkoutPaymentOCPViewModelsHelperProvider, cartHelperProvider, themeManagerProvider,
          checkoutFirebaseAnalyticsHelperProvider).injectMembers(instance);
      return instance;
    }
  }

  /** The summary sheet view's subcomponent (CustomUIComponentModule.bindCustomBottomSheet). */
  private final class CustomBottomSheetSubcomponentFactory implements AndroidInjector.Factory<CustomBottomSheet> {
    @Override
    public AndroidInjector<CustomBottomSheet> create(CustomBottomSheet instance) {
      return CustomBottomSheet_MembersInjector.create(cartHelperProvider, coreUserProfileHelperProvider,
          checkoutLoggerHelperProvider, faThemeFactoryProvider)::injectMembers;
    }
  }

  private final class GiftCardListFragmentSubcomponentFactory
      implements PaymentFragmentModule_BindGiftCardListFragment.GiftCardListFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      return new GiftCardListFragmentSubcomponentImpl();
    }
  }

  /** GiftCardListFragment has no members injector: its base's injector, then its own two fields. */
  private final class GiftCardListFragmentSubcomponentImpl
      implements PaymentFragmentModule_BindGiftCardListFragment.GiftCardListFragmentSubcomponent {
    @Override
    public void inject(Object instance) {
      GiftCardListFragment fragment = (GiftCardListFragment) instance;
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectCoreUserProfileHelper(fragment, coreUserProfileHelperProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectCheckoutSharedPrefsHelper(fragment, checkoutSharedPrefsHelperProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectCheckoutFirebaseHelper(fragment, checkoutFirebaseHelperProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectCheckoutCiamAnalyticsHelper(fragment, checkoutCiamAnalyticsHelperProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectCheckoutUtility(fragment, checkoutUtilityProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectCheckoutUtilityHelper(fragment, checkoutUtilityHelperProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectCheckoutLoggerHelper(fragment, checkoutLoggerHelperProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectCheckoutNavigatorHelper(fragment, checkoutNavigatorHelperProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectImageLoader(fragment, imageLoaderProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectSessionHelper(fragment, checkoutSessionHelperProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectFeatureFlagHelper(fragment, checkoutFeatureFlagHelperProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectCheckoutCommonAnalyticsHelper(fragment, checkoutCommonAnalyticsHelperProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectFaThemeFactory(fragment, faThemeFactoryProvider.get());
      BaseMvvmFragmentCC_MembersInjector.injectCheckoutFirebaseCrashlyticsHelper(fragment, checkoutFirebaseCrashlyticsHelperProvider.get());
      fragment.checkoutFeatureFlagHelper = checkoutFeatureFlagHelperProvider.get();
      fragment.checkoutAnalyticsHelper = checkoutAnalyticsHelperProvider.get();
    }
  }

  /** The card-capture sheet's subcomponent (PaymentFragmentModule.bindAddCardBottomSheet). */
  private final class AddCardBottomSheetSubcomponentFactory
      implements PaymentFragmentModule_BindAddCardBottomSheet.AddCardBottomSheetSubcomponent.Factory {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public AndroidInjector create(Object instance) {
      return sheet -> AddCardBottomSheet_MembersInjector.create((Provider) dispatchingAndroidInjectorProvider,
          viewModelFactoryProvider, checkoutAnalyticsHelperProvider, checkoutFirebaseHelperProvider)
          .injectMembers((AddCardBottomSheet) sheet);
    }
  }
}
