/*
 * Drives the payment landing page of PaymentActivity through Robolectric against a ShopBackend
 * that holds cart-7 and two saved cards. Each test builds the activity, then uses waitFor to wait
 * until the option list has rows, and layOut so that the rows are bound. It then reads what is on
 * screen with texts and reads what the backend recorded. Because the looper is PAUSED, posted work
 * runs only when a test idles the main looper, which waitFor does on every pass. The static
 * helpers are also used by PaymentLandingLoadingTest, so changing them affects both classes.
 */
package com.welderel.checkout.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cl.obmetro.stubs.backend.FaCart;
import cl.obmetro.stubs.backend.FaCartLine;
import cl.obmetro.stubs.backend.FaPaymentIntent;
import cl.obmetro.stubs.backend.FaSavedCard;
import cl.obmetro.stubs.backend.ShopBackend;

import com.welderel.checkout.R;
import com.welderel.checkout.base.components.CustomBottomSheet;
import com.welderel.checkout.databinding.RowExternalCreditCardPaymentMethodV2CcBinding;
import com.welderel.checkout.payment.ui.PaymentActivity;
import com.welderel.checkout.payment.ui.PaymentOptionsListFragment;

import core.mobile.shipping.model.ShippingPromotionDiscounts;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The FA payment landing page from PaymentActivity, against a cart in the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentActivityTest {

    /**
     * Created fresh for each test in startBackend and stopped in stopBackend, so no cart, card or
     * intent carries over between tests.
     */
    private ShopBackend backend;

    @Before
    public void startBackend() {
        backend = new ShopBackend();
        // The cart must exist before the cards are added, because startWithCart is what starts the
        // backend and returns its state.
        startWithCart(backend);
        // The CMR card is added first and the VISA card second; the assertions expect the CMR row
        // at position 0 and the external credit row at position 1.
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-cmr", "CMR_CREDIT_CARD", "CMR", "1234"));
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-visa", "EXTERNAL_CREDIT_CARD", "VISA", "4321"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Starts [backend] with cart-7 (2 lamps at $ 10.000 and a chair at $ 25.000, $ 3.990 delivery, 10% off the products with CMR)
     * and points the app at it and that cart; returns its base URL. The FA tests share it.
     */
    static String startWithCart(ShopBackend backend) {
        // Start comes first because the URL it returns is what gets written to app_settings below.
        String baseUrl = backend.start();
        backend.getState().getFaCarts().put("cart-7", new FaCart("cart-7", Arrays.asList(
                new FaCartLine("line-1", "Lamp", 2, 10000), new FaCartLine("line-2", "Chair", 1, 25000)), "CL", 3990, 10));
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so both preferences are stored before the activity is
        // built in the test.
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("base_url", baseUrl).commit();
        app.getSharedPreferences("user_profile", Context.MODE_PRIVATE).edit().putString("cart_id", "cart-7").commit();
        return baseUrl;
    }

    /** Runs the main looper until [condition] holds (the stand-in answers on OkHttp threads); the FA tests share it. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time, and the condition is checked again after
        // every idle and 20 ms sleep.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle after the condition holds, so that main-looper work queued by the same
        // response also runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts under [view], in order; the FA tests share it. */
    public static void texts(View view, List<String> into) {
        // Walks depth-first in pre-order, so the texts come out in layout order. Only the
        // TextView's own visibility is checked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    private static List<String> rowTexts(RecyclerView list, int position) {
        List<String> into = new ArrayList<>();
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so
        // layOut must have run on the list first.
        texts(list.findViewHolderForAdapterPosition(position).itemView, into);
        return into;
    }

    private PaymentOptionsListFragment startLandingPage() {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        PaymentOptionsListFragment fragment = (PaymentOptionsListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.payment_nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = fragment.getViewDataBinding().paymentLandingRecyclerview;
        // The options load asynchronously, so an adapter with no items yet means the page has not
        // loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        return fragment;
    }

    /** Lays [view] out 1080 wide and up to 4000 high, so that a list binds its rows; the FA tests share it. */
    public static void layOut(View view) {
        // The width is exact and the height is capped. RecyclerView binds rows during layout, so
        // this is the step that creates the view holders that rowTexts reads.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 4000);
    }

    private static FaPaymentIntent intent(ShopBackend backend) {
        // Takes the first payment intent the backend holds. It throws NoSuchElementException if
        // the page has not created one yet.
        return backend.getState().getFaPaymentIntents().values().iterator().next();
    }

    @Test
    public void b1LandingPageListsTheCartsOptionsAndSavedCardsAndSelectingOneSetsTheMethod() {
        PaymentOptionsListFragment fragment = startLandingPage();
        RecyclerView list = fragment.getViewDataBinding().paymentLandingRecyclerview;

        // Chile: CMR, external credit, Banco debit, external debit, gift card; CMR first with its card and CMR price.
        assertEquals(5, list.getAdapter().getItemCount());
        List<String> cmrRow = rowTexts(list, 0);
        // The CMR price is 45.000 in products, less 10% (4.500), plus 3.990 delivery, which gives
        // 44.490. The VISA row below carries no discount: 45.000 + 3.990 = 48.990.
        assertTrue(cmrRow.toString(), cmrRow.contains("**** 1234") && cmrRow.contains("$ 44.490"));
        List<String> visaRow = rowTexts(list, 1);
        assertTrue(visaRow.toString(), visaRow.contains("**** 4321") && visaRow.contains("$ 48.990"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Both the backend intent and the view model's selection are waited on, so that the
        // assertions below see both the server side and the UI side of the click.
        waitFor(() -> "EXTERNAL_CREDIT_CARD".equals(intent(backend).getPaymentOptionType())
                && !fragment.getPaymentViewModel().getViewDataHolder().getSelectedOptionId().isEmpty());
        assertEquals("card-visa", intent(backend).getCardId());
        assertEquals("opt-external-credit-card", fragment.getPaymentViewModel().getViewDataHolder().getSelectedOptionId());
        // Lays out again so that the list rebinds the clicked row before its binding is read.
        layOut(list);
        RowExternalCreditCardPaymentMethodV2CcBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(row.getRowData().isSelected());
    }

    @Test
    public void b13SummaryShowsTheProductsCountAndTotalAndFollowsTheCmrDiscount() {
        PaymentOptionsListFragment fragment = startLandingPage();
        CustomBottomSheet summary = fragment.getViewDataBinding().paymentBottomSheet;
        // The count is 3 because it is the sum of the quantities (2 lamps + 1 chair), not the
        // number of lines.
        assertEquals("3 products", fragment.getViewDataBinding().contentBottomSheetPayment.tvOrderQuantity.getText().toString());
        assertEquals("$ 48.990", summary.getBinding().tvTotalAmount.getText().toString());
        TextView barTotal = fragment.getViewDataBinding().layoutContinuePayment.tvCartTotalAmount;
        assertEquals("$ 48.990", barTotal.getText().toString());

        // Position 0 is the CMR row. Choosing it should move both totals from 48.990 to 44.490.
        fragment.getViewDataBinding().paymentLandingRecyclerview.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> summary.getBinding().tvTotalAmount.getText().toString().equals("$ 44.490"));
        assertEquals("$ 44.490", barTotal.getText().toString());
        assertEquals("CMR_CREDIT_CARD", intent(backend).getPaymentOptionType());
        List<String> discounts = new ArrayList<>();
        texts(summary.getBinding().couponDiscountLayout, discounts);
        // The discount is 10% of 45.000 in products, which is 4.500. The delivery is not
        // discounted.
        assertEquals(Arrays.asList("Products discount", "-$ 4.500"), discounts);
        // The refresh keeps a single divider on the summary's products list.
        assertEquals(1, fragment.getViewDataBinding().contentBottomSheetPayment.recyclerviewProducts.getItemDecorationCount());
    }

    @Test
    public void b13TheDiscountInfoIconShowsTheCartLinePromotions() {
        PaymentOptionsListFragment fragment = startLandingPage();
        CustomBottomSheet summary = fragment.getViewDataBinding().paymentBottomSheet;
        // Feeds the sheet a single hand-built promotion directly instead of waiting for one from
        // the backend. The last argument is a Kotlin callback that does nothing and returns Unit.
        summary.setBottomSheetPriceData(fragment.getPaymentViewModel().getOrderSummaryPrice(), new ArrayList<>(),
                Arrays.asList(new ShippingPromotionDiscounts("promo-1", "Two lamps", "-$ 2.000", null, null)), true,
                fragment.getCheckoutFeatureFlagHelper(), fragment.getCheckoutFirebaseHelper(), () -> Unit.INSTANCE);
        summary.getBinding().imgInfoShipping.performClick();
        // The dialog is only shown once the main looper runs the posted click work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The promotion's name and amount are joined with two spaces in the dialog message.
        assertEquals("Two lamps  -$ 2.000", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
