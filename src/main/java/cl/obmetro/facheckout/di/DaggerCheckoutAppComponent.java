/*
 * Builds the checkout's object graph and injects the checkout's activities, fragments, sheets and
 * views from it. Factory.create calls the private constructor, which keeps the analytics module
 * and runs initialize to assign every provider field, so no inject call can come before create
 * returns. inject(application) stores a dispatching injector in the application; each later
 * Android injection looks the object's class up in the map from
 * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf and runs the injector found there. Providers
 * passed through singleton give every injected object the same cached instance for this
 * component's life, while the rest build or fetch a value on each get.
 */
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
import com.welderel.checkout.base.BaseMvvmActivity_MembersInjector;
import com.welderel.checkout.base.components.CustomBottomSheet;
import com.welderel.checkout.base.components.CustomBottomSheet_MembersInjector;
import com.welderel.checkout.base.BaseMvvmFragmentCC_MembersInjector;
import com.welderel.checkout.base.helper.CheckoutAnalyticsHelper;
import com.welderel.checkout.cart.CartViewModel;
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet;
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet_MembersInjector;
import com.welderel.checkout.payment.ui.bottomsheet.AddExternalDebitCardBottomSheet;
import com.welderel.checkout.payment.ui.bottomsheet.AddExternalDebitCardBottomSheet_MembersInjector;
import com.welderel.checkout.payment.ui.bottomsheet.AddWelderelDebitCardBottomSheet;
import com.welderel.checkout.payment.ui.bottomsheet.AddWelderelDebitCardBottomSheet_MembersInjector;
import com.welderel.checkout.payment.ui.externalcreditcard.ExternalCreditCardListFragment;
import com.welderel.checkout.payment.ui.externalcreditcard.ExternalCreditCardListFragment_MembersInjector;
import com.welderel.checkout.payment.ui.externaldebit.ExternalDebitCardListFragment;
import com.welderel.checkout.payment.ui.externaldebit.SaveExternalCreditFragment;
import com.welderel.checkout.shipping.ShippingDeliveryOptionsViewModel;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.welderel.checkout.base.BaseMvvmFragmentCC;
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
import com.welderel.checkout.base.helper.CheckoutUtilHelper;
import com.welderel.checkout.base.helper.session.CheckoutSessionHelper;
import com.welderel.checkout.base.utils.CheckoutUtility;
import com.welderel.checkout.base.utils.TrustDefenderManager;
import com.welderel.checkout.cart.CartActivity;
import com.welderel.checkout.cart.CartFragment;
import com.welderel.checkout.cart.CartViewModelModule;
import com.welderel.checkout.cart.bottomsheet.CartBottomSheet;
import com.welderel.checkout.cart.bottomsheet.CartBottomSheet_MembersInjector;
import com.welderel.checkout.cart.bottomsheet.PromotionsBottomSheetFragment;
import com.welderel.checkout.cart.bottomsheet.PromotionsBottomSheetFragment_MembersInjector;
import com.welderel.checkout.cart.bottomsheet.WarrantyServicesBottomSheetFragment;
import com.welderel.checkout.cart.bottomsheet.WarrantyServicesBottomSheetFragment_MembersInjector;
import com.welderel.checkout.cart.helper.CheckoutCartAnalyticsHelper;
import com.welderel.checkout.cart.util.CartHelper;
import com.welderel.checkout.payment.customview.PaymentCustomToast;
import com.welderel.checkout.payment.daggerModule.PaymentFragmentModule_BindPaymentOptionsListFragment;
import com.welderel.checkout.payment.daggerModule.PaymentFragmentModule_BindGiftCardListFragment;
import com.welderel.checkout.payment.ui.giftcard.GiftCardListFragment;
import com.welderel.checkout.payment.ui.split.SplitPaymentFragment;
import com.welderel.checkout.payment.ui.split.SplitPaymentFragment_MembersInjector;
import com.welderel.checkout.payment.daggerModule.PaymentViewModelModule;
import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper;
import com.welderel.checkout.payment.ui.PaymentActivity;
import com.welderel.checkout.payment.ui.PaymentActivity_MembersInjector;
import com.welderel.checkout.payment.ui.PaymentOptionsListFragment;
import com.welderel.checkout.payment.ui.PaymentOptionsListFragment_MembersInjector;
import com.welderel.checkout.payment.ui.PuntosWebviewValidationFragment;
import com.welderel.checkout.payment.ui.PuntosWebviewValidationFragment_MembersInjector;
import com.welderel.checkout.payment.ui.bottomsheet.CmrQuotaBottomSheetFragment;
import com.welderel.checkout.payment.ui.bottomsheet.CmrQuotaBottomSheetFragment_MembersInjector;
import com.welderel.checkout.payment.ui.bottomsheet.ExtCcQuotaBottomSheetFragment;
import com.welderel.checkout.payment.ui.bottomsheet.ExtCcQuotaBottomSheetFragment_MembersInjector;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;
import com.welderel.checkout.ocp.OrderConfirmationFragment;
import com.welderel.checkout.ocp.viewmodel.OrderConfirmationViewModel;
import com.welderel.checkout.shipping.helper.CheckoutShippingAnalyticsHelper;
import com.welderel.checkout.shipping.ui.customview.PromiseIdExpirySnackBar;
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import core.mobile.cart.api.CartApi;
import core.mobile.cart.api.CartRepository;
import core.mobile.common.CurrencyNumberFormatter;
import core.mobile.payment.api.PaymentApi;
import core.mobile.payment.api.PaymentRepositoryInterface;
import core.mobile.session.common.CoreUserProfileHelper;
import core.mobile.common.DateFormatter;
import core.mobile.payment.converters.PriceConverter;
import core.mobile.payment.converters.SavedCardConverter;
import cl.obmetro.common.SimpleDateFormatter;
import com.welderel.checkout.payment.converter.CaptureIntentConverter;
import com.welderel.checkout.payment.daggerModule.GiftCardConverterModule;
import com.welderel.checkout.payment.daggerModule.GiftCardConverterModule_ProvidesCaptureIntentConverterFactory;
import com.welderel.checkout.payment.daggerModule.PaymentConverterModule;
import com.welderel.checkout.payment.daggerModule.PaymentConverterModule_ProvidesPriceConverterFactory;
import com.welderel.checkout.payment.daggerModule.PaymentConverterModule_ProvidesSavedCardConverterFactory;
import com.welderel.checkout.payment.daggerModule.PseConverterModule;
import com.welderel.checkout.payment.daggerModule.PseConverterModule_ProvidesPseSetPaymentIntentMethodConverterFactory;
import com.welderel.checkout.payment.converter.SetPaymentIntentMethodConverter;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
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

  /**
   * Kept because initialize reads it when it builds the theme manager provider.
   */
  private final CheckoutAnalyticsModule checkoutAnalyticsModule;

  /**
   * Field initializers run before the constructor body, so these module instances already exist
   * when initialize hands them, or method references bound to them, to providers.
   */
  private final PaymentViewModelModule paymentViewModelModule = new PaymentViewModelModule();
  private final CartViewModelModule cartViewModelModule = new CartViewModelModule();
  private final PaymentConverterModule paymentConverterModule = new PaymentConverterModule();
  private final PseConverterModule pseConverterModule = new PseConverterModule();
  private final GiftCardConverterModule giftCardConverterModule = new GiftCardConverterModule();

  /**
   * Every provider field below is assigned in initialize and is null until then; the lambdas that
   * read them do so only when get() runs.
   */
  private Provider<Context> contextProvider;
  private Provider<CoreUserProfileHelper> coreUserProfileHelperProvider;
  private Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider;
  private Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider;
  private Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider;
  private Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider;
  private Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider;
  private Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider;
  private Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider;
  private Provider<FaThemeFactory> faThemeFactoryProvider;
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
  private Provider<DateFormatter> dateFormatterProvider;
  private Provider<PriceConverter> priceConverterProvider;
  private Provider<SavedCardConverter> savedCardConverterProvider;
  private Provider<CaptureIntentConverter> captureIntentConverterProvider;
  private Provider<SetPaymentIntentMethodConverter> setPaymentIntentMethodConverterProvider;
  private Provider<PaymentRepositoryInterface> paymentRepositoryProvider;
  /**
   * Typed as plain ViewModel so it fits the view model map next to the cart, shipping and
   * confirmation view models.
   */
  private Provider<ViewModel> paymentViewModelProvider;
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private Provider<PaymentFragmentModule_BindPaymentOptionsListFragment.PaymentOptionsListFragmentSubcomponent.Factory> paymentOptionsListFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> paymentActivitySubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> customBottomSheetSubcomponentFactoryProvider;
  /**
   * Not cached: each get() builds a new dispatching injector over a newly built class map.
   */
  private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
  private Provider<CheckoutAnalyticsHelper> checkoutAnalyticsHelperProvider;
  private Provider<PaymentFragmentModule_BindGiftCardListFragment.GiftCardListFragmentSubcomponent.Factory> giftCardListFragmentSubcomponentFactoryProvider;
  private Provider<ViewModel> cartViewModelProvider;
  private Provider<ViewModel> shippingDeliveryOptionsViewModelProvider;
  private Provider<ViewModel> orderConfirmationViewModelProvider;
  private Provider<AndroidInjector.Factory<?>> orderConfirmationFragmentSubcomponentFactoryProvider;
  private Provider<CartApi> cartApiProvider;
  private Provider<CartRepository> cartRepositoryProvider;
  private Provider<AndroidInjector.Factory<?>> cartActivitySubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> cartFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> promotionsBottomSheetFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> warrantyServicesBottomSheetFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> cartBottomSheetSubcomponentFactoryProvider;
  private Provider<CheckoutUtilHelper> checkoutUtilHelperProvider;
  private Provider<AndroidInjector.Factory<?>> puntosWebviewValidationFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> cmrQuotaBottomSheetFragmentSubcomponentFactoryProvider;
  private Provider<AndroidInjector.Factory<?>> extCcQuotaBottomSheetFragmentSubcomponentFactoryProvider;

  /**
   * Private, so the component is built only by Factory.create; the module is stored before
   * initialize because the theme manager provider is built from it.
   */
  private DaggerCheckoutAppComponent(Context context, CheckoutAnalyticsModule checkoutAnalyticsModule) {
    this.checkoutAnalyticsModule = checkoutAnalyticsModule;
    initialize(context);
  }

  public static CheckoutAppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * DoubleCheck makes the first get() compute the value and every later get() return that same
   * instance, with locking so that two threads do not build it twice.
   */
  private static <T> Provider<T> singleton(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  /**
   * Each statement only stores a provider. Lambdas read other provider fields when get() runs, so
   * for them the order of these lines does not matter; it does matter where a provider field is
   * passed as a value, as to the converter factories and to the view model factory, which must
   * follow the lines that set what they receive. Example: priceConverterProvider gets
   * currencyNumberFormatterProvider, assigned three lines earlier; moved above it, the factory
   * would receive null.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Context context) {
    // Wraps the context given to Factory.create; each get() returns that same object, which
    // several helpers below receive.
    this.contextProvider = InstanceFactory.create(context);
    // Cached once and shared: the utility, session helper, cart helper, currency formatter and the
    // payment, cart and shipping view models all read this one profile helper.
    this.coreUserProfileHelperProvider = singleton(() -> new CoreUserProfileHelper(contextProvider.get()));
    // Helpers with no-argument constructors are created by constructor reference on their first
    // get().
    this.checkoutLoggerHelperProvider = singleton(CheckoutLoggerHelper::new);
    this.checkoutUtilityHelperProvider = singleton(CheckoutUtilityHelper::new);
    // Context-taking helpers read contextProvider when first built, not when this line runs.
    this.checkoutFeatureFlagHelperProvider = singleton(() -> new CheckoutFeatureFlagHelper(contextProvider.get()));
    this.checkoutFirebaseHelperProvider = singleton(CheckoutFirebaseHelper::new);
    this.checkoutNavigatorHelperProvider = singleton(CheckoutNavigatorHelper::new);
    this.checkoutSharedPrefsHelperProvider = singleton(() -> new CheckoutSharedPrefsHelper(contextProvider.get()));
    this.checkoutFirebaseCrashlyticsHelperProvider = singleton(CheckoutFirebaseCrashlyticsHelper::new);
    this.faThemeFactoryProvider = singleton(() -> new FaThemeFactory(contextProvider.get()));
    // The analytics helpers are obtained from RecordingAnalytics.INSTANCE.of with the helper's
    // class, not constructed here; singleton keeps the first one it returns.
    this.checkoutCiamAnalyticsHelperProvider = singleton(() -> RecordingAnalytics.INSTANCE.of(CheckoutCiamAnalyticsHelper.class));
    // Reads two other cached providers when first built, so asking for the utility also builds the
    // profile helper if nothing has asked for it yet.
    this.checkoutUtilityProvider = singleton(() -> new CheckoutUtility(contextProvider.get(), coreUserProfileHelperProvider.get()));
    this.imageLoaderProvider = singleton(() -> new ImageLoader(contextProvider.get()));
    this.checkoutSessionHelperProvider = singleton(() -> new CheckoutSessionHelper(coreUserProfileHelperProvider.get()));
    this.checkoutCommonAnalyticsHelperProvider = singleton(CheckoutCommonAnalyticsHelper::new);
    this.trustDefenderManagerProvider = singleton(TrustDefenderManager::new);
    this.checkoutPaymentAnalyticsHelperProvider = singleton(() -> RecordingAnalytics.INSTANCE.of(CheckoutPaymentAnalyticsHelper.class));
    this.checkoutShippingAnalyticsHelperProvider = singleton(() -> RecordingAnalytics.INSTANCE.of(CheckoutShippingAnalyticsHelper.class));
    // Only the payment options list's injector receives this cart analytics helper.
    this.checkoutCartAnalyticsHelperProvider = singleton(() -> RecordingAnalytics.INSTANCE.of(CheckoutCartAnalyticsHelper.class));
    // Unlike its neighbours this provider is not wrapped, so each get() constructs a new toast;
    // the snack bar provider below works the same way.
    this.paymentCustomToastProvider = PaymentCustomToast::new;
    this.promiseIdExpirySnackBarProvider = PromiseIdExpirySnackBar::new;
    // Cached like the other helpers; only the payment options list's injector receives it.
    this.checkoutPaymentOCPViewModelsHelperProvider = singleton(CheckoutPaymentOCPViewModelsHelper::new);
    // Built on first get() from the shared profile helper, like the session helper and the
    // currency formatter.
    this.cartHelperProvider = singleton(() -> new CartHelper(coreUserProfileHelperProvider.get()));
    // Provider types are invariant, so the module's factory is stored here through a raw cast; it
    // is not wrapped in singleton.
    this.themeManagerProvider = (Provider) CheckoutAnalyticsModule_ProvideObmetroThemeManagerFactory.create(checkoutAnalyticsModule);
    // Read only by the payment options list's injector.
    this.checkoutFirebaseAnalyticsHelperProvider = singleton(CheckoutFirebaseAnalyticsHelper::new);
    // Cached; the converters, both repositories and the confirmation view model all format through
    // this one instance.
    this.currencyNumberFormatterProvider = singleton(() -> new CurrencyNumberFormatter(coreUserProfileHelperProvider.get()));
    // The module's payment API is built on the first get() and then reused by every payment
    // repository.
    this.paymentApiProvider = singleton(paymentViewModelModule::providesPaymentApi);
    // The app's SimpleDateFormatter serves as the checkout's DateFormatter, built once.
    this.dateFormatterProvider = singleton(SimpleDateFormatter::new);
    // These factories receive provider fields as values, not their results, so those fields must
    // already be assigned: the price converter gets the currency formatter, the saved-card
    // converter that and the date formatter.
    this.priceConverterProvider = PaymentConverterModule_ProvidesPriceConverterFactory.create(paymentConverterModule, currencyNumberFormatterProvider);
    this.savedCardConverterProvider = PaymentConverterModule_ProvidesSavedCardConverterFactory.create(paymentConverterModule, currencyNumberFormatterProvider, dateFormatterProvider);
    // These two converter factories take only their modules, so no other field has to be set
    // before them.
    this.captureIntentConverterProvider = GiftCardConverterModule_ProvidesCaptureIntentConverterFactory.create(giftCardConverterModule);
    this.setPaymentIntentMethodConverterProvider = PseConverterModule_ProvidesPseSetPaymentIntentMethodConverterFactory.create(pseConverterModule);
    // Not cached: each get() calls providesPaymentRepository again with eight values, the API and
    // formatters from their cached providers and the four converters from their providers. The
    // payment, shipping and confirmation view model providers each call it, so every view model
    // they create asks the module for its own repository.
    this.paymentRepositoryProvider = () -> paymentViewModelModule.providesPaymentRepository(contextProvider.get(), paymentApiProvider.get(), currencyNumberFormatterProvider.get(),
        dateFormatterProvider.get(), priceConverterProvider.get(), savedCardConverterProvider.get(), captureIntentConverterProvider.get(),
        setPaymentIntentMethodConverterProvider.get());
    // Each get() asks the module for a payment view model from a repository and the shared profile
    // helper; the view model map is how the factory reaches it.
    this.paymentViewModelProvider = () -> paymentViewModelModule.providesPaymentViewModel(paymentRepositoryProvider.get(), coreUserProfileHelperProvider.get());
    // Cached like the payment API; the cart repository below is, like the payment one, requested
    // again on each get().
    this.cartApiProvider = singleton(cartViewModelModule::providesCartApi);
    this.cartRepositoryProvider = () -> cartViewModelModule.providesCartRepository(contextProvider.get(), cartApiProvider.get(), currencyNumberFormatterProvider.get());
    // The cart view model gets a repository requested on this get() and the shared profile helper.
    this.cartViewModelProvider = () -> cartViewModelModule.providesCartViewModel(cartRepositoryProvider.get(), coreUserProfileHelperProvider.get());
    // Built here directly and needs both repositories, so creating one triggers a payment
    // repository request and a cart repository request.
    this.shippingDeliveryOptionsViewModelProvider = () -> new ShippingDeliveryOptionsViewModel(paymentRepositoryProvider.get(), coreUserProfileHelperProvider.get(), cartRepositoryProvider.get());
    // Confirmation view models get a payment repository from a fresh request and the shared
    // currency formatter.
    this.orderConfirmationViewModelProvider = () -> new OrderConfirmationViewModel(paymentRepositoryProvider.get(), currencyNumberFormatterProvider.get());
    // Each get() builds a new LinkedHashMap with four entries keyed by view model class; a further
    // view model class needs its own entry here to be in the map.
    this.viewModelMapProvider = () -> {
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
      // Example: looking up CartViewModel.class yields cartViewModelProvider, whose get() requests
      // a cart repository and then asks the module for the view model.
      viewModels.put(PaymentViewModel.class, paymentViewModelProvider);
      viewModels.put(CartViewModel.class, cartViewModelProvider);
      viewModels.put(ShippingDeliveryOptionsViewModel.class, shippingDeliveryOptionsViewModelProvider);
      viewModels.put(OrderConfirmationViewModel.class, orderConfirmationViewModelProvider);
      return viewModels;
    };
    // The factory receives the map provider, not a map; the raw cast stores it under the
    // ViewModelProvider.Factory type. It must follow the assignment of viewModelMapProvider, since
    // the field's current value is what gets passed.
    this.viewModelFactoryProvider = (Provider) MainBaseAppViewModelFactory_Factory.create(viewModelMapProvider);
    // Constructor references: each get() returns a new factory object of the inner class, bound to
    // this component.
    this.paymentActivitySubcomponentFactoryProvider = PaymentActivitySubcomponentFactory::new;
    this.paymentOptionsListFragmentSubcomponentFactoryProvider = PaymentOptionsListFragmentSubcomponentFactory::new;
    this.customBottomSheetSubcomponentFactoryProvider = CustomBottomSheetSubcomponentFactory::new;
    this.checkoutAnalyticsHelperProvider = singleton(() -> RecordingAnalytics.INSTANCE.of(CheckoutAnalyticsHelper.class));
    // The remaining subcomponent factories are constructor references too, so each get() returns a
    // fresh factory object.
    this.giftCardListFragmentSubcomponentFactoryProvider = GiftCardListFragmentSubcomponentFactory::new;
    this.orderConfirmationFragmentSubcomponentFactoryProvider = OrderConfirmationFragmentSubcomponentFactory::new;
    this.cartActivitySubcomponentFactoryProvider = CartActivitySubcomponentFactory::new;
    this.cartFragmentSubcomponentFactoryProvider = CartFragmentSubcomponentFactory::new;
    this.promotionsBottomSheetFragmentSubcomponentFactoryProvider = PromotionsBottomSheetFragmentSubcomponentFactory::new;
    this.warrantyServicesBottomSheetFragmentSubcomponentFactoryProvider = WarrantyServicesBottomSheetFragmentSubcomponentFactory::new;
    this.cartBottomSheetSubcomponentFactoryProvider = CartBottomSheetSubcomponentFactory::new;
    // Each get() builds the class map anew and a new dispatching injector over it; the
    // string-keyed map is empty, so only class keys can match. Example: a CartFragment being
    // injected is found under CartFragment.class, its factory provider gives a
    // CartFragmentSubcomponentFactory, and the injector that factory returns sets the fragment's
    // fields.
    this.dispatchingAndroidInjectorProvider = () -> DispatchingAndroidInjector_Factory.<Object>newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    // Cached; only the CmrQuotaBottomSheetFragment injector reads it.
    this.checkoutUtilHelperProvider = singleton(() -> new CheckoutUtilHelper(contextProvider.get()));
    // Each is a provider of a factory of an injector: the factory ignores the object given to
    // create, and the injector passes the object it injects to the private inject method of the
    // same name.
    this.puntosWebviewValidationFragmentSubcomponentFactoryProvider = () -> instance -> this::injectPuntosWebviewValidationFragment;
    this.cmrQuotaBottomSheetFragmentSubcomponentFactoryProvider = () -> instance -> this::injectCmrQuotaBottomSheetFragment;
    this.extCcQuotaBottomSheetFragmentSubcomponentFactoryProvider = () -> instance -> this::injectExtCcQuotaBottomSheetFragment;
  }

  /**
   * Called on every dispatchingAndroidInjectorProvider.get(), so the map and the lambdas in it are
   * created again each time. A class with no entry here cannot be injected through the dispatching
   * injector.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Keys are classes, so each Android class has one entry; a second put for the same class would
    // replace the first.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    map.put(PaymentActivity.class, paymentActivitySubcomponentFactoryProvider);
    // Raw cast because this provider's type is the module's own subcomponent factory type rather
    // than AndroidInjector.Factory<?>; the gift card entry below needs the same.
    map.put(PaymentOptionsListFragment.class, (Provider) paymentOptionsListFragmentSubcomponentFactoryProvider);
    map.put(CustomBottomSheet.class, customBottomSheetSubcomponentFactoryProvider);
    map.put(GiftCardListFragment.class, (Provider) giftCardListFragmentSubcomponentFactoryProvider);
    // Each factory call makes a new ExternalCreditCardListFragmentInjector; the instance passed to
    // create is not used.
    map.put(ExternalCreditCardListFragment.class, () -> (AndroidInjector.Factory) instance -> new ExternalCreditCardListFragmentInjector());
    // Injected by a private method below that sets the base-fragment fields and then three of the
    // list's own.
    map.put(ExternalDebitCardListFragment.class, () -> (AndroidInjector.Factory) instance -> (AndroidInjector) this::injectExternalDebitCardListFragment);
    // Receives only the base-fragment fields, through injectBaseFragment.
    map.put(SaveExternalCreditFragment.class, () -> (AndroidInjector.Factory) instance -> (AndroidInjector) target -> injectBaseFragment((BaseMvvmFragmentCC<?, ?>) target));
    // Each injection builds a members injector and applies it to the cast object. This sheet gets
    // four providers; the two debit card sheets after it get only the dispatching injector and the
    // view model factory.
    map.put(AddCardBottomSheet.class, () -> (AndroidInjector.Factory) instance -> (AndroidInjector) target ->
        AddCardBottomSheet_MembersInjector.create((Provider) dispatchingAndroidInjectorProvider, viewModelFactoryProvider,
            checkoutAnalyticsHelperProvider, checkoutFirebaseHelperProvider).injectMembers((AddCardBottomSheet) target));
    map.put(AddExternalDebitCardBottomSheet.class, () -> (AndroidInjector.Factory) instance -> (AndroidInjector) target ->
        AddExternalDebitCardBottomSheet_MembersInjector.create((Provider) dispatchingAndroidInjectorProvider, viewModelFactoryProvider)
            .injectMembers((AddExternalDebitCardBottomSheet) target));
    map.put(AddWelderelDebitCardBottomSheet.class, () -> (AndroidInjector.Factory) instance -> (AndroidInjector) target ->
        AddWelderelDebitCardBottomSheet_MembersInjector.create((Provider) dispatchingAndroidInjectorProvider, viewModelFactoryProvider)
            .injectMembers((AddWelderelDebitCardBottomSheet) target));
    // The entries from here to the quota sheets reuse factory providers assigned in initialize.
    map.put(OrderConfirmationFragment.class, orderConfirmationFragmentSubcomponentFactoryProvider);
    map.put(CartActivity.class, cartActivitySubcomponentFactoryProvider);
    map.put(CartFragment.class, cartFragmentSubcomponentFactoryProvider);
    map.put(PromotionsBottomSheetFragment.class, promotionsBottomSheetFragmentSubcomponentFactoryProvider);
    map.put(WarrantyServicesBottomSheetFragment.class, warrantyServicesBottomSheetFragmentSubcomponentFactoryProvider);
    map.put(CartBottomSheet.class, cartBottomSheetSubcomponentFactoryProvider);
    map.put(PuntosWebviewValidationFragment.class, puntosWebviewValidationFragmentSubcomponentFactoryProvider);
    map.put(CmrQuotaBottomSheetFragment.class, cmrQuotaBottomSheetFragmentSubcomponentFactoryProvider);
    map.put(ExtCcQuotaBottomSheetFragment.class, extCcQuotaBottomSheetFragmentSubcomponentFactoryProvider);
    // Twenty providers, positional: the first sixteen follow the base-fragment fields in the order
    // injectBaseFragment sets them, and the feature-flag provider appears a second time among the
    // fragment's own four. Two providers of the same type swapped in place would still compile but
    // fill the wrong fields.
    map.put(SplitPaymentFragment.class, () -> (AndroidInjector.Factory) instance -> (AndroidInjector) target ->
        SplitPaymentFragment_MembersInjector.create(
            dispatchingAndroidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider,
            checkoutSharedPrefsHelperProvider, checkoutFirebaseHelperProvider, checkoutCiamAnalyticsHelperProvider,
            checkoutUtilityProvider, checkoutUtilityHelperProvider, checkoutLoggerHelperProvider,
            checkoutNavigatorHelperProvider, imageLoaderProvider, checkoutSessionHelperProvider,
            checkoutFeatureFlagHelperProvider, checkoutCommonAnalyticsHelperProvider, faThemeFactoryProvider,
            checkoutFirebaseCrashlyticsHelperProvider, checkoutFeatureFlagHelperProvider, trustDefenderManagerProvider,
            checkoutAnalyticsHelperProvider, cartHelperProvider).injectMembers((SplitPaymentFragment) target));
    // Named in full because these classes are not imported; both use the private inject methods at
    // the end of the class.
    map.put(com.welderel.checkout.payment.ui.cmr.CmrCardListFragment.class, () -> (AndroidInjector.Factory) instance -> (AndroidInjector) this::injectCmrCardListFragment);
    map.put(com.welderel.checkout.payment.ui.CMRPuntosSplitFragment.class, () -> (AndroidInjector.Factory) instance -> (AndroidInjector) this::injectCMRPuntosSplitFragment);
    // Both onboarding layouts receive only the theme factory, through a members injector made on
    // each injection.
    map.put(com.welderel.checkout.cart.CartOnBoardingLayout.class, () -> (AndroidInjector.Factory) instance -> (AndroidInjector) target ->
        com.welderel.checkout.cart.CartOnBoardingLayout_MembersInjector.create(faThemeFactoryProvider)
            .injectMembers((com.welderel.checkout.cart.CartOnBoardingLayout) target));
    map.put(com.welderel.checkout.cart.ShippingCfgOnboardingLayout.class, () -> (AndroidInjector.Factory) instance -> (AndroidInjector) target ->
        com.welderel.checkout.cart.ShippingCfgOnboardingLayout_MembersInjector.create(faThemeFactoryProvider)
            .injectMembers((com.welderel.checkout.cart.ShippingCfgOnboardingLayout) target));
    return map;
  }

  /**
   * The one entry point for the application: it only forwards to the private method below.
   */
  @Override
  public void inject(ObmetroApplication arg0) {
    injectObmetroApplication(arg0);
  }

  private ObmetroApplication injectObmetroApplication(ObmetroApplication instance) {
    // Stores a fresh dispatching injector, with its own class map, in the application; Android
    // classes later injected through the application use this one.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    return instance;
  }

  /**
   * create passes its arguments straight to the private constructor, so each call builds a
   * separate component with its own cached singletons.
   */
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
      // The activity passed to create is not used; the injector is a reference to the method
      // below, run when inject is called.
      return this::injectPaymentActivity;
    }

    private void injectPaymentActivity(PaymentActivity instance) {
      // Twelve providers, positional. The first eleven are the base-activity ones in the order
      // CartActivitySubcomponentFactory sets them, from the dispatching injector to
      // checkoutFirebaseCrashlyticsHelperProvider; the theme factory comes last.
      MembersInjector<PaymentActivity> injector = PaymentActivity_MembersInjector.create(
          dispatchingAndroidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider,
          checkoutLoggerHelperProvider, checkoutUtilityHelperProvider, checkoutFeatureFlagHelperProvider,
          checkoutFirebaseHelperProvider, checkoutNavigatorHelperProvider, checkoutSharedPrefsHelperProvider,
          contextProvider, checkoutFirebaseCrashlyticsHelperProvider, faThemeFactoryProvider);
      // A new members injector is built on each injection and then applied to the activity.
      injector.injectMembers(instance);
    }
  }

  private final class PaymentOptionsListFragmentSubcomponentFactory
      implements PaymentFragmentModule_BindPaymentOptionsListFragment.PaymentOptionsListFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      // Each create returns a new Impl; the instance argument is not used, and inject casts the
      // object it receives.
      return new PaymentOptionsListFragmentSubcomponentImpl();
    }
  }

  private final class PaymentOptionsListFragmentSubcomponentImpl
      implements PaymentFragmentModule_BindPaymentOptionsListFragment.PaymentOptionsListFragmentSubcomponent {
    @Override
    public void inject(Object instance) {
      // The map entry keyed by PaymentOptionsListFragment.class is what routes objects here, so
      // the cast matches that key.
      injectPaymentOptionsListFragment((PaymentOptionsListFragment) instance);
    }

    private PaymentOptionsListFragment injectPaymentOptionsListFragment(PaymentOptionsListFragment instance) {
      // Twenty-seven providers, positional: the sixteen base-fragment ones in injectBaseFragment's
      // order, the feature-flag provider again, then ten of the fragment's own, among them the
      // uncached toast and snack bar providers and the theme manager provider.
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
      // No dispatching injector or view model factory is passed, only four helper providers; a new
      // members injector is made on each create and its injectMembers becomes the injector.
      return CustomBottomSheet_MembersInjector.create(cartHelperProvider, coreUserProfileHelperProvider,
          checkoutLoggerHelperProvider, faThemeFactoryProvider)::injectMembers;
    }
  }

  private final class GiftCardListFragmentSubcomponentFactory
      implements PaymentFragmentModule_BindGiftCardListFragment.GiftCardListFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      // A new Impl on each create; the instance argument is not used.
      return new GiftCardListFragmentSubcomponentImpl();
    }
  }

  /** GiftCardListFragment has no members injector: its base's injector, then its own two fields. */
  private final class GiftCardListFragmentSubcomponentImpl
      implements PaymentFragmentModule_BindGiftCardListFragment.GiftCardListFragmentSubcomponent {
    @Override
    public void inject(Object instance) {
      GiftCardListFragment fragment = (GiftCardListFragment) instance;
      // These lines repeat injectBaseFragment's sixteen steps in the same order, so a field added
      // to the base fragment must be added in both places.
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
      // The two fragment fields are assigned directly, after all base fields.
      fragment.checkoutFeatureFlagHelper = checkoutFeatureFlagHelperProvider.get();
      fragment.checkoutAnalyticsHelper = checkoutAnalyticsHelperProvider.get();
    }
  }
  /** The saved credit cards' list (PaymentFragmentModule.bindExternalCreditCardListFragment). */
  private final class ExternalCreditCardListFragmentInjector implements AndroidInjector<Object> {
    @Override
    public void inject(Object instance) {
      // Twenty providers, positional: the sixteen base ones, the feature-flag provider again, then
      // three more of the fragment's own. A new members injector is built on each inject.
      ExternalCreditCardListFragment_MembersInjector.create(
          dispatchingAndroidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider,
          checkoutSharedPrefsHelperProvider, checkoutFirebaseHelperProvider, checkoutCiamAnalyticsHelperProvider,
          checkoutUtilityProvider, checkoutUtilityHelperProvider, checkoutLoggerHelperProvider,
          checkoutNavigatorHelperProvider, imageLoaderProvider, checkoutSessionHelperProvider,
          checkoutFeatureFlagHelperProvider, checkoutCommonAnalyticsHelperProvider, faThemeFactoryProvider,
          checkoutFirebaseCrashlyticsHelperProvider, checkoutFeatureFlagHelperProvider, trustDefenderManagerProvider,
          checkoutPaymentAnalyticsHelperProvider, checkoutShippingAnalyticsHelperProvider)
          .injectMembers((ExternalCreditCardListFragment) instance);
    }
  }

  /** The fields every FA fragment has (BaseMvvmFragmentCC and DaggerFragment's), for fragments without an injector of their own. */
  private void injectBaseFragment(BaseMvvmFragmentCC<?, ?> instance) {
    // Sets the dispatching injector field and fifteen base-fragment fields, in a fixed order.
    // Singleton providers give every fragment the same helper instances, while the dispatching
    // injector is a new one on each call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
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
    BaseMvvmFragmentCC_MembersInjector.injectSessionHelper(instance, checkoutSessionHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectFeatureFlagHelper(instance, checkoutFeatureFlagHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutCommonAnalyticsHelper(instance, checkoutCommonAnalyticsHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectFaThemeFactory(instance, faThemeFactoryProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutFirebaseCrashlyticsHelper(instance, checkoutFirebaseCrashlyticsHelperProvider.get());
  }

  /** The debit cards' list has no injector (PaymentFragmentModule.bindExternalDebitCardListFragment): its fields are set here. */
  private void injectExternalDebitCardListFragment(Object target) {
    // The cast matches because only the map entry for ExternalDebitCardListFragment.class calls
    // this method.
    ExternalDebitCardListFragment instance = (ExternalDebitCardListFragment) target;
    // Base fields first, then the three fields this list adds, all from cached providers.
    injectBaseFragment(instance);
    instance.trustDefenderManager = trustDefenderManagerProvider.get();
    instance.checkoutFeatureFlagHelper = checkoutFeatureFlagHelperProvider.get();
    instance.checkoutAnalyticsHelper = checkoutAnalyticsHelperProvider.get();
  }

  /** The order confirmation page (no generated injector): its fields are set here. */
  private final class OrderConfirmationFragmentSubcomponentFactory implements AndroidInjector.Factory<OrderConfirmationFragment> {
    @Override
    public AndroidInjector<OrderConfirmationFragment> create(OrderConfirmationFragment instance) {
      // Sets the dispatching injector and three fields directly; the object passed to create is
      // not used.
      return fragment -> {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorProvider.get());
        fragment.viewModelFactory = viewModelFactoryProvider.get();
        fragment.checkoutUtility = checkoutUtilityProvider.get();
        fragment.coreUserProfileHelper = coreUserProfileHelperProvider.get();
      };
    }
  }

  /** The cart activity's subcomponent (CartModuleCC.bindCartActivity); it has no injector of its own. */
  private final class CartActivitySubcomponentFactory implements AndroidInjector.Factory<CartActivity> {
    @Override
    public AndroidInjector<CartActivity> create(CartActivity instance) {
      // As with the payment activity, the instance argument is not used and injection runs when
      // inject is called.
      return this::injectCartActivity;
    }

    private void injectCartActivity(CartActivity instance) {
      // Eleven base-activity fields; the payment activity's injector takes the same providers in
      // this order and adds the theme factory.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseMvvmActivity_MembersInjector.injectCoreUserProfileHelper(instance, coreUserProfileHelperProvider.get());
      BaseMvvmActivity_MembersInjector.injectCheckoutLoggerHelper(instance, checkoutLoggerHelperProvider.get());
      BaseMvvmActivity_MembersInjector.injectCheckoutUtilityHelper(instance, checkoutUtilityHelperProvider.get());
      BaseMvvmActivity_MembersInjector.injectCheckoutFeatureFlagHelper(instance, checkoutFeatureFlagHelperProvider.get());
      BaseMvvmActivity_MembersInjector.injectCheckoutFirebaseHelper(instance, checkoutFirebaseHelperProvider.get());
      BaseMvvmActivity_MembersInjector.injectCheckoutNavigatorHelper(instance, checkoutNavigatorHelperProvider.get());
      BaseMvvmActivity_MembersInjector.injectCheckoutSharedPrefsHelper(instance, checkoutSharedPrefsHelperProvider.get());
      BaseMvvmActivity_MembersInjector.injectContext(instance, contextProvider.get());
      BaseMvvmActivity_MembersInjector.injectCheckoutFirebaseCrashlyticsHelper(instance, checkoutFirebaseCrashlyticsHelperProvider.get());
    }
  }

  /** The cart fragment's subcomponent (CartModuleCC.bindCartFragment); its fields are injected here. */
  private final class CartFragmentSubcomponentFactory implements AndroidInjector.Factory<CartFragment> {
    @Override
    public AndroidInjector<CartFragment> create(CartFragment instance) {
      return this::injectCartFragment;
    }

    /**
     * Sets the dispatching injector and five fields directly; all five come from singleton-wrapped
     * providers except viewModelFactoryProvider.
     */
    private void injectCartFragment(CartFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
      instance.viewModelFactory = viewModelFactoryProvider.get();
      instance.checkoutUtility = checkoutUtilityProvider.get();
      instance.checkoutFeatureFlagHelper = checkoutFeatureFlagHelperProvider.get();
      instance.coreUserProfileHelper = coreUserProfileHelperProvider.get();
      instance.checkoutFirebaseHelper = checkoutFirebaseHelperProvider.get();
      instance.checkoutSharedPrefsHelper = checkoutSharedPrefsHelperProvider.get();
    }
  }

  /** CartModuleCC_BindPromotionsBottomSheetFragment's subcomponent. */
  private final class PromotionsBottomSheetFragmentSubcomponentFactory
      implements com.welderel.checkout.cart.CartModuleCC_BindPromotionsBottomSheetFragment.PromotionsBottomSheetFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      // The factory ignores the instance given to create; the returned injector builds a members
      // injector on each call and casts the object it injects.
      return fragment -> PromotionsBottomSheetFragment_MembersInjector.create((Provider) dispatchingAndroidInjectorProvider, viewModelFactoryProvider)
          .injectMembers((PromotionsBottomSheetFragment) fragment);
    }
  }

  /** CartModuleCC_BindWarrantyServicesBottomSheetFragment's subcomponent. */
  private final class WarrantyServicesBottomSheetFragmentSubcomponentFactory
      implements com.welderel.checkout.cart.CartModuleCC_BindWarrantyServicesBottomSheetFragment.WarrantyServicesBottomSheetFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      // Like the promotions sheet, with the theme factory as a third provider.
      return fragment -> WarrantyServicesBottomSheetFragment_MembersInjector.create((Provider) dispatchingAndroidInjectorProvider, viewModelFactoryProvider, faThemeFactoryProvider)
          .injectMembers((WarrantyServicesBottomSheetFragment) fragment);
    }
  }

  /** The cart summary sheet view's subcomponent (CustomUIComponentModule.bindCartBottomSheet). */
  private final class CartBottomSheetSubcomponentFactory implements AndroidInjector.Factory<CartBottomSheet> {
    @Override
    public AndroidInjector<CartBottomSheet> create(CartBottomSheet instance) {
      // Four helper providers only; the members injector is made once per create and its
      // injectMembers becomes the injector.
      return CartBottomSheet_MembersInjector.create(checkoutFeatureFlagHelperProvider, checkoutSharedPrefsHelperProvider,
          checkoutLoggerHelperProvider, faThemeFactoryProvider)::injectMembers;
    }
  }

  /** PaymentFragmentModule.bindPuntosValidationFragment's subcomponent. */
  private void injectPuntosWebviewValidationFragment(Object instance) {
    // Eighteen providers, positional: the sixteen base-fragment ones, the feature-flag provider
    // again, and the payment analytics helper.
    PuntosWebviewValidationFragment_MembersInjector.create(
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider,
        checkoutSharedPrefsHelperProvider, checkoutFirebaseHelperProvider, checkoutCiamAnalyticsHelperProvider,
        checkoutUtilityProvider, checkoutUtilityHelperProvider, checkoutLoggerHelperProvider,
        checkoutNavigatorHelperProvider, imageLoaderProvider, checkoutSessionHelperProvider,
        checkoutFeatureFlagHelperProvider, checkoutCommonAnalyticsHelperProvider, faThemeFactoryProvider,
        checkoutFirebaseCrashlyticsHelperProvider, checkoutFeatureFlagHelperProvider,
        checkoutPaymentAnalyticsHelperProvider).injectMembers((PuntosWebviewValidationFragment) instance);
  }

  /** PaymentFragmentModule.bindCmrQuotaBottomSheetFragment's subcomponent. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void injectCmrQuotaBottomSheetFragment(Object instance) {
    // Eight providers in this sheet's own order, not the base-fragment order;
    // checkoutUtilHelperProvider is read only here.
    CmrQuotaBottomSheetFragment_MembersInjector.create(
        (Provider) dispatchingAndroidInjectorProvider, viewModelFactoryProvider, checkoutFirebaseHelperProvider,
        coreUserProfileHelperProvider, checkoutUtilityProvider, checkoutUtilHelperProvider,
        checkoutLoggerHelperProvider, currencyNumberFormatterProvider).injectMembers((CmrQuotaBottomSheetFragment) instance);
  }

  /** PaymentFragmentModule.bindExtCcQuotaBottomSheetFragment's subcomponent. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void injectExtCcQuotaBottomSheetFragment(Object instance) {
    // Four providers: the dispatching injector, view model factory, utility and one helper.
    ExtCcQuotaBottomSheetFragment_MembersInjector.create(
        (Provider) dispatchingAndroidInjectorProvider, viewModelFactoryProvider, checkoutUtilityProvider,
        checkoutFirebaseHelperProvider).injectMembers((ExtCcQuotaBottomSheetFragment) instance);
  }

  /** PaymentFragmentModule.bindCmrCardListFragment's subcomponent. */
  private void injectCmrCardListFragment(Object instance) {
    // Nineteen providers, positional: the sixteen base ones, the feature-flag provider again, then
    // two of the fragment's own.
    com.welderel.checkout.payment.ui.cmr.CmrCardListFragment_MembersInjector.create(
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider,
        checkoutSharedPrefsHelperProvider, checkoutFirebaseHelperProvider, checkoutCiamAnalyticsHelperProvider,
        checkoutUtilityProvider, checkoutUtilityHelperProvider, checkoutLoggerHelperProvider,
        checkoutNavigatorHelperProvider, imageLoaderProvider, checkoutSessionHelperProvider,
        checkoutFeatureFlagHelperProvider, checkoutCommonAnalyticsHelperProvider, faThemeFactoryProvider,
        checkoutFirebaseCrashlyticsHelperProvider, checkoutFeatureFlagHelperProvider, trustDefenderManagerProvider,
        checkoutAnalyticsHelperProvider).injectMembers((com.welderel.checkout.payment.ui.cmr.CmrCardListFragment) instance);
  }

  /** PaymentFragmentModule.bindCMRPuntosFragment's subcomponent. */
  private void injectCMRPuntosSplitFragment(Object instance) {
    // Twenty-one providers, positional: the sixteen base ones, then cartHelperProvider ahead of
    // the repeated feature-flag provider, then three more. The split payment injector puts the
    // cart helper last instead, so an argument list copied from one of these injectors to the
    // other would not match.
    com.welderel.checkout.payment.ui.CMRPuntosSplitFragment_MembersInjector.create(
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider,
        checkoutSharedPrefsHelperProvider, checkoutFirebaseHelperProvider, checkoutCiamAnalyticsHelperProvider,
        checkoutUtilityProvider, checkoutUtilityHelperProvider, checkoutLoggerHelperProvider,
        checkoutNavigatorHelperProvider, imageLoaderProvider, checkoutSessionHelperProvider,
        checkoutFeatureFlagHelperProvider, checkoutCommonAnalyticsHelperProvider, faThemeFactoryProvider,
        checkoutFirebaseCrashlyticsHelperProvider, cartHelperProvider, checkoutFeatureFlagHelperProvider,
        trustDefenderManagerProvider, checkoutShippingAnalyticsHelperProvider,
        checkoutPaymentAnalyticsHelperProvider).injectMembers((com.welderel.checkout.payment.ui.CMRPuntosSplitFragment) instance);
  }
}
