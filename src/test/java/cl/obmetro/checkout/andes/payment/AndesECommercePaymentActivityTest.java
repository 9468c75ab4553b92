/*
 * Runs the payment activity under Robolectric against an in-process ShopBackend that each test
 * starts fresh and stops afterwards, seeding it through startWithCart. Tests open the activity
 * with start and then poll with waitUntil, which keeps draining the main looper until a backend or
 * view condition holds, because backend answers do not arrive on the main thread in step with the
 * test. Views inside the options RecyclerView are reached through inList and find, which force a
 * fixed-size measure and layout so rows are bound before the search. The factura and DNI tests
 * import these static helpers and constants too.
 */
package cl.obmetro.checkout.andes.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import cl.obmetro.checkout.andes.payment.adapter.AndesPaymentOptionsAdapter;
import cl.obmetro.checkout.andes.payment.credit.AndesPaymentCreditProcessFragment;
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState;
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionSavedCardViewState;
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState;
import cl.obmetro.stubs.backend.AndesCoupon;
import cl.obmetro.stubs.backend.AndesPaymentIntent;
import cl.obmetro.stubs.backend.AndesSavedCard;
import java.util.List;
import java.util.stream.Collectors;
import cl.obmetro.R;
import cl.obmetro.cart.viewstate.AndesShippingSelectedComponentsData;
import cl.obmetro.common.UserProfileHelper;
import cl.obmetro.shipping.viewstate.DeliveryDetailsGroupInfo;
import cl.obmetro.stubs.backend.AndesCart;
import cl.obmetro.stubs.backend.AndesCartLine;
import cl.obmetro.stubs.backend.AndesPromise;
import cl.obmetro.stubs.backend.ShopBackend;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs A1-A3 of the Andes checkout, run from its activity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AndesECommercePaymentActivityTest {

    /**
     * start sends these ids as extras and startWithCart stores the cart and promise under them, so
     * both sides must agree.
     */
    static final String CART = "cart-1";
    static final String PROMISE = "promise-1";

    ShopBackend backend;

    @Before
    public void startBackend() {
        // A new backend for each test, so carts, intents and coupons written by one test cannot
        // reach the next.
        backend = new ShopBackend();
        startWithCart(backend, "CL", true);
    }

    /**
     * Starts [backend] and points the app at it, for user token-1 in [country], with the cart of 2 lamps at 10.000 and a chair
     * at 25.000 ($ 3.990 delivery) and its promise, [reserved] or not. The Andes tests share it.
     */
    static void startWithCart(ShopBackend backend, String country, boolean reserved) {
        // The backend is started first because start returns the address that is then saved as
        // base_url.
        String baseUrl = backend.start();
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the settings are in place before start builds the
        // activity.
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("base_url", baseUrl).commit();
        app.getSharedPreferences(UserProfileHelper.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(UserProfileHelper.COUNTRY_CODE, country).putString(UserProfileHelper.AUTH_TOKEN, "token-1").commit();
        // Subtotal 2 × 10000 + 25000 = 45000, plus 3990 delivery, gives the $ 48.990 that the
        // total assertions expect.
        backend.getState().getAndesCarts().put(CART, new AndesCart(CART, country, Arrays.asList(
                new AndesCartLine("sku-1", "Lamp", "Lumo", 2, 10000, ""),
                new AndesCartLine("sku-2", "Chair", "Sitt", 1, 25000, "")), 3990, null));
        // a1 later waits for this reservation to be cleared.
        backend.getState().getAndesPromises().put(PROMISE, new AndesPromise(PROMISE, CART, reserved));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Checks the condition for up to 10 seconds, running queued main-looper tasks and sleeping 20
     * ms between checks, and throws AssertionError "timed out" once the deadline passes. A
     * condition that is already true returns without idling.
     */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so that callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Sends the shared cart, user and promise ids with an empty shipping-details list and an empty
     * shipping-method state; setup() moves the activity through create, start and resume before it
     * is returned.
     */
    static AndesECommercePaymentActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndesECommercePaymentActivity.class)
                .putExtra("selected_cart_id", CART)
                .putExtra("user_id", "user-1")
                .putExtra("promise_id", PROMISE)
                .putParcelableArrayListExtra("key_shipping_details_viewstate", new ArrayList<DeliveryDetailsGroupInfo>())
                .putExtra("key_shipping_method_viewstate", AndesShippingSelectedComponentsData.Companion.getEMPTY());
        return Robolectric.buildActivity(AndesECommercePaymentActivity.class, intent).setup().get();
    }

    /**
     * Reads the adapter's list of view states rather than bound views, so it works without any
     * layout; the cast fails for any other adapter type.
     */
    static List<AndesPaymentComponentViewState> rows(AndesECommercePaymentActivity activity) {
        return ((AndesPaymentOptionsAdapter) ((RecyclerView) activity.findViewById(R.id.rcVwPayment)).getAdapter()).getList();
    }

    /**
     * Stays empty until a total is shown, so tests poll on it to tell that the first load has
     * finished.
     */
    static String stickyTotal(AndesECommercePaymentActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtVwStickyTotal)).getText().toString();
    }

    /** The first view with [id] shown in the options list, nested lists included. */
    static View inList(AndesECommercePaymentActivity activity, int id) {
        // Idling first applies pending adapter updates before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rcVwPayment);
        // With no layout manager no row could be laid out, so the test fails early and reports the
        // row count.
        if (list.getLayoutManager() == null) throw new AssertionError("no layout manager, " + list.getAdapter().getItemCount() + " rows");
        // An exact 1080 by 8000 measure and layout makes the list bind and attach rows as children
        // that find can walk; rows below 8000 px are not attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        View found = find(list, id);
        if (found == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " in the list of "
                + list.getChildCount() + " shown rows, " + list.getAdapter().getItemCount() + " rows, visible " + list.isShown());
        return found;
    }

    /**
     * Depth-first search that returns the first view carrying id, the view itself included, or
     * null when nothing matches. Nested RecyclerViews are measured and laid out in the same way
     * before their children are searched, so their rows are attached.
     */
    static View find(View view, int id) {
        if (view.getId() == id) return view;
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 8000);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Puts an empty fragment on the back stack over fragmentView to act as a stacked screen, then
     * idles so the commit has run before back is pressed.
     */
    static void pushScreen(AndesECommercePaymentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentView, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void a1OpensWithTitleAndBackFollowsTheStackedScreens() {
        AndesECommercePaymentActivity activity = start();
        assertEquals(activity.getString(R.string.payments_shipping_title_text),
                ((TextView) activity.findViewById(R.id.obmetroToolbar).findViewById(R.id.txtToolbarTitle)).getText().toString());
        // Opening the activity creates exactly one payment intent.
        waitUntil(() -> backend.getState().getAndesPaymentIntents().size() == 1);

        // With one screen stacked, back pops it and leaves the activity open.
        pushScreen(activity);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());

        // With two screens stacked, a single back still empties the stack and the promise
        // reservation is released.
        pushScreen(activity);
        pushScreen(activity);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        waitUntil(() -> !backend.getState().getAndesPromises().get(PROMISE).getReserved());

        // Back with nothing stacked finishes the activity, and its payment intent is removed from
        // the backend.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        waitUntil(() -> backend.getState().getAndesPaymentIntents().isEmpty());
    }

    @Test
    public void a2ShowsSavedCardsMethodsAndSummaryAndChoosingACardSetsTheMethodThenContinues() {
        // Saved cards are keyed by the auth token that startWithCart stored.
        backend.getState().getAndesSavedCards().put("token-1", new ArrayList<>(Arrays.asList(
                new AndesSavedCard("card-1", "CMR_CREDIT_CARD", "4242", "VISA", "CREDIT"),
                new AndesSavedCard("card-2", "CMR_CREDIT_CARD", "6060", "VISA", "CREDIT"),
                new AndesSavedCard("card-3", "EXTERNAL_CREDIT_CARD", "7171", "AMEX", "CREDIT"))));
        AndesECommercePaymentActivity activity = start();
        waitUntil(() -> !stickyTotal(activity).isEmpty());
        assertEquals(activity.getString(R.string.text_save_card_show_more), ((TextView) inList(activity, R.id.txtVwShowMoreLess)).getText().toString());

        // 45000 of goods plus 3990 delivery.
        assertEquals("$ 48.990", stickyTotal(activity));
        AndesPaymentOptionSavedCardViewState saved = (AndesPaymentOptionSavedCardViewState) rows(activity).stream()
                .filter(row -> row instanceof AndesPaymentOptionSavedCardViewState).findFirst().get();
        assertEquals("4242", saved.getSavedCards().get(0).getLastFourDigits());
        // Only plain method rows are listed here, in adapter order; saved-card rows are filtered
        // out.
        assertEquals("[CMR_CREDIT_CARD, EXTERNAL_CREDIT_CARD, BANCO_WELDEREL_DEBIT_CARD, EXTERNAL_DEBIT_CARD]", rows(activity).stream()
                .filter(row -> row instanceof AndesPaymentOptionsViewState)
                .map(row -> ((AndesPaymentOptionsViewState) row).getType().name()).collect(Collectors.toList()).toString());

        // Clicking the first row container picks card-1, which the backend records on the single
        // intent together with the option id.
        inList(activity, R.id.paymentOptionRowContainer).performClick();
        AndesPaymentIntent intent = backend.getState().getAndesPaymentIntents().values().iterator().next();
        waitUntil(() -> "card-1".equals(intent.getCardId()));
        assertEquals("po-CMR_CREDIT_CARD", intent.getPaymentOptionId());

        // Continue is enabled only once the choice is accepted; it then shows the credit process
        // fragment in fragmentView.
        waitUntil(() -> activity.findViewById(R.id.btnStickyContinue).isEnabled());
        activity.findViewById(R.id.btnStickyContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentView) instanceof AndesPaymentCreditProcessFragment);
    }

    @Test
    public void a3CouponChangesTheTotalAndRemovingItRestoresItAndAnUnknownCodeIsNotEligible() {
        backend.getState().getAndesCoupons().put("SAVE5", new AndesCoupon("SAVE5", 5000));
        AndesECommercePaymentActivity activity = start();
        waitUntil(() -> !stickyTotal(activity).isEmpty());
        // With a method chosen the list is redrawn from each coupon answer (the row then offers removal).
        inList(activity, R.id.vwPaymentPayOption).performClick();
        inList(activity, R.id.txtVwGiftCard).performClick();

        ((EditText) inList(activity, R.id.edtTxtInput)).setText("");
        // An empty code leaves the total at $ 48.990; a single idle is enough because nothing is
        // expected to change.
        inList(activity, R.id.btn_Coupon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$ 48.990", stickyTotal(activity));

        ((EditText) inList(activity, R.id.edtTxtInput)).setText("nope");
        // An unknown code shows the not-eligible message and keeps the total.
        inList(activity, R.id.btn_Coupon).performClick();
        waitUntil(() -> activity.getString(R.string.coupon_not_eligible_text)
                .equals(((TextView) inList(activity, R.id.txtVwInputMessage)).getText().toString()));
        assertEquals("$ 48.990", stickyTotal(activity));

        ((EditText) inList(activity, R.id.edtTxtInput)).setText("save5");
        inList(activity, R.id.btn_Coupon).performClick();
        waitUntil(() -> "$ 43.990".equals(stickyTotal(activity)));
        assertEquals("SAVE5", backend.getState().getAndesCarts().get(CART).getCouponCode());

        // With the coupon applied, the same button removes it, which brings back 48990.
        inList(activity, R.id.btn_Coupon).performClick();
        waitUntil(() -> "$ 48.990".equals(stickyTotal(activity)));
    }
}
