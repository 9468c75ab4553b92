/*
 * Covers how the FA landing page loads and what its actions start. It checks that options are kept
 * when the page is shown again, that the CMR Puntos switch saves lines the points cannot pay for
 * and opens the split screen, that the promise-expiry toast is shown, and that choosing the
 * external credit row with no saved card retries a failed capture and opens the add-card sheet.
 * Setup reuses PaymentActivityTest.startWithCart but saves only a CMR card. Each test starts the
 * activity through startLandingPage, then finds the current screen through the navigation host,
 * and checks the backend's request log and state.
 */
package com.welderel.checkout.payment;

import static com.welderel.checkout.payment.PaymentActivityTest.layOut;
import static com.welderel.checkout.payment.PaymentActivityTest.texts;
import static com.welderel.checkout.payment.PaymentActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import cl.obmetro.stubs.backend.FaCart;
import cl.obmetro.stubs.backend.FaCartLine;
import cl.obmetro.stubs.backend.FaSavedCard;
import cl.obmetro.stubs.backend.ShopBackend;

import com.welderel.checkout.R;
import com.welderel.checkout.payment.ui.CMRPuntosSplitFragment;
import com.welderel.checkout.payment.ui.PaymentActivity;
import com.welderel.checkout.payment.ui.PaymentOptionsListFragment;
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The FA landing page's loading (GetPaymentOptionsAction) and what it starts: cached options, CMR Puntos, promise toast, new card. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentLandingLoadingTest {

    private ShopBackend backend;
    /**
     * Kept as a field so that currentScreen can find the navigation host after the test navigates
     * away and back.
     */
    private PaymentActivity activity;

    @Before
    public void startBackend() {
        backend = new ShopBackend();
        PaymentActivityTest.startWithCart(backend);
        // Only a CMR card is saved, so the external credit row has no card. The last test relies
        // on this.
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-cmr", "CMR_CREDIT_CARD", "CMR", "1234"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private PaymentOptionsListFragment startLandingPage(Intent intent) {
        // The intent is passed to buildActivity so that extras such as promiseIdExpiry reach the
        // activity.
        activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        PaymentOptionsListFragment landing = (PaymentOptionsListFragment) currentScreen();
        RecyclerView list = landing.getViewDataBinding().paymentLandingRecyclerview;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        return landing;
    }

    private Fragment currentScreen() {
        // The primary navigation fragment of the host's child manager is the screen on top of the
        // back stack. It changes after navigate and popBackStack.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View withText(View view, String text) {
        // Depth-first, and the first exact match wins. Visibility is ignored, and the method
        // returns null when no TextView carries the text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private long paymentIntentLoads() {
        // Counts only exact matches of the method and path, so a load for another cart or of
        // another kind is not counted.
        return backend.getRequests().stream().filter(r -> r.equals("POST /catalyst/v1/carts/cart-7/payment-intents")).count();
    }

    @Test
    public void pageShownAgainShowsTheOptionsAndSummaryItHoldsWithoutLoadingThemAgain() {
        startLandingPage(new Intent());
        NavController navController = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_nav_host_fragment)).getNavController();
        navController.navigate(R.id.puntosWebviewFragment);
        // The idle lets the navigation take effect before it is popped.
        shadowOf(Looper.getMainLooper()).idle();
        navController.popBackStack();
        // The landing fragment's view is rebuilt after the pop, so the test waits for a non-null
        // view and not just the fragment type.
        waitFor(() -> currentScreen() instanceof PaymentOptionsListFragment && currentScreen().getView() != null);

        PaymentOptionsListFragment again = (PaymentOptionsListFragment) currentScreen();
        assertEquals(5, again.getViewDataBinding().paymentLandingRecyclerview.getAdapter().getItemCount());
        assertEquals("$ 48.990", again.getViewDataBinding().paymentBottomSheet.getBinding().tvTotalAmount.getText().toString());
        // A count of 1 shows that returning to the page reused the data it already held.
        assertEquals(1, paymentIntentLoads());
    }

    @Test
    public void cmrPuntosWithALineTheyCantPaySaveItForLaterAndOpenTheSplitScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // The flag and token are written before the activity starts, so they are in place when the
        // page loads.
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit().putBoolean("cmr_puntos_payment_enabled", true).commit();
        app.getSharedPreferences("user_profile", Context.MODE_PRIVATE).edit().putString("andes_auth_token", "token-1").commit();
        // A balance of 20000 is shown in the banner with a dot as the thousands separator, as
        // "20.000".
        backend.getState().getFaCmrPuntosBalances().put("cart-7", 20000L);
        backend.getState().getFaPuntosValidatedUsers().add("cart-7");
        backend.getState().getFaPuntosIncompatibleLines().add("line-2");
        PaymentOptionsListFragment landing = startLandingPage(new Intent());

        // The banner shows the points; turned on, the switch asks first about the chair, which the points can't pay.
        assertEquals(View.VISIBLE, landing.getViewDataBinding().layoutPuntos.getVisibility());
        assertEquals("Use 20.000 CMR Puntos", landing.getViewDataBinding().puntosHeader.paymentMethodLabel.getText().toString());
        landing.getViewDataBinding().puntosHeader.puntosSwitcher.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        List<String> shown = new ArrayList<>();
        texts(popup.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Some products can't be paid with CMR Puntos"));
        // The first tap on the switch only opens the warning; no points are redeemed before the
        // user confirms.
        assertTrue(backend.getState().getFaCmrPuntosRedeemed().isEmpty());

        // Going on saves the chair for later; the page loads again and the points pay on the split screen.
        withText(popup.getWindow().getDecorView(), "Save them for later and use CMR Puntos").performClick();
        waitFor(() -> currentScreen() instanceof CMRPuntosSplitFragment && currentScreen().getView() != null);
        assertEquals("Chair", backend.getState().getFaCarts().get("cart-7").getSavedForLater().get(0).getName());
        // The redemption is keyed by the view model's payment intent id and is for the whole 20000
        // balance.
        assertEquals(20000L, (long) backend.getState().getFaCmrPuntosRedeemed().get(landing.getPaymentViewModel().getPaymentIntentId()));
    }

    @Test
    public void cmrPuntosWithTwoLinesTheyCantPaySavesBothForLater() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit().putBoolean("cmr_puntos_payment_enabled", true).commit();
        app.getSharedPreferences("user_profile", Context.MODE_PRIVATE).edit().putString("andes_auth_token", "token-1").commit();
        // Replaces the cart before the activity starts, adding a 5.000 rug as line-3.
        backend.getState().getFaCarts().put("cart-7", new FaCart("cart-7", Arrays.asList(new FaCartLine("line-1", "Lamp", 2, 10000),
                new FaCartLine("line-2", "Chair", 1, 25000), new FaCartLine("line-3", "Rug", 1, 5000)), "CL", 3990, 10));
        backend.getState().getFaCmrPuntosBalances().put("cart-7", 20000L);
        backend.getState().getFaPuntosValidatedUsers().add("cart-7");
        backend.getState().getFaPuntosIncompatibleLines().addAll(Arrays.asList("line-2", "line-3"));
        PaymentOptionsListFragment landing = startLandingPage(new Intent());
        landing.getViewDataBinding().puntosHeader.puntosSwitcher.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save them for later and use CMR Puntos").performClick();
        waitFor(() -> currentScreen() instanceof CMRPuntosSplitFragment && currentScreen().getView() != null);
        List<String> saved = new ArrayList<>();
        for (FaCartLine line : backend.getState().getFaCarts().get("cart-7").getSavedForLater()) saved.add(line.getName());
        // Checks the order as well as the contents: Chair before Rug, in cart-line order.
        assertEquals(Arrays.asList("Chair", "Rug"), saved);
    }

    @Test
    public void promiseExpiryIsToldOnceThePageIsLoaded() {
        PaymentOptionsListFragment landing = startLandingPage(new Intent().putExtra("promiseIdExpiry", "15 minutes"));
        // Waits for the view model's flag rather than the text, because the toast is only shown
        // after the page has loaded.
        waitFor(() -> landing.getPaymentViewModel().isPromiseIdExpiryToastShown());
        List<String> shown = new ArrayList<>();
        texts(landing.getView(), shown);
        assertTrue(shown.toString(), shown.contains("Your delivery is reserved for 15 minutes"));
    }

    @Test
    public void creditCardOptionWithoutACardOpensTheCapturePageAndACaptureFailureIsRetried() {
        PaymentOptionsListFragment landing = startLandingPage(new Intent());
        RecyclerView list = landing.getViewDataBinding().paymentLandingRecyclerview;
        // The removed intent is kept so that it can be put back under the same id before the
        // retry.
        Object intent = backend.getState().getFaPaymentIntents().remove("pi-1");

        // No external credit card saved: the row asks for a capture intent, which fails while the payment intent is gone.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The error dialog is identified by its btnAccept button, which is the retry action.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept) != null);
        assertTrue(backend.getState().getFaCaptureIntents().isEmpty());

        // Trying again creates it and opens its card page in the add-card sheet.
        backend.getState().getFaPaymentIntents().put("pi-1", (cl.obmetro.stubs.backend.FaPaymentIntent) intent);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        // The sheet is added to the landing fragment's child manager, so the test looks there and
        // not in the activity's manager.
        waitFor(() -> landing.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddCardBottomSheet));
        // The one capture intent that was created is for the external credit option, the row at
        // position 1.
        assertEquals("EXTERNAL_CREDIT_CARD", backend.getState().getFaCaptureIntents().values().iterator().next().getPaymentOptionType());
    }
}
