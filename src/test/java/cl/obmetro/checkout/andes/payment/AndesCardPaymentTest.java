/*
 * Drives the Andes payment activity through card payments under Robolectric, with a fresh
 * ShopBackend for each test whose recorded saved cards, orders, promises and carts the asserts
 * read. A test reaches a process screen in one of two ways: through chooseOption and enterCard,
 * which capture a new card by posting to the backend's capture page and handing the redirect to
 * the WebView's client, or through toCreditProcessWithSavedCard. pay then presses the pay button
 * and returns the next Intent the activity started. top idles the main looper before every
 * fragment lookup. start, waitUntil, find, inList, stickyTotal, CART and PROMISE are shared with
 * AndesECommercePaymentActivityTest.
 */
package cl.obmetro.checkout.andes.payment;

import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.CART;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.PROMISE;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.find;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.inList;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.start;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.stickyTotal;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import cl.obmetro.R;
import cl.obmetro.checkout.andes.payment.credit.AndesPaymentCreditCardIFrameFragment;
import cl.obmetro.checkout.andes.payment.credit.AndesPaymentCreditProcessFragment;
import cl.obmetro.checkout.andes.payment.debit.AndesPaymentDebitCardIFrameFragment;
import cl.obmetro.checkout.andes.payment.debit.AndesPaymentDebitProcessFragment;
import cl.obmetro.checkout.andes.payment.orderConfirmation.AndesPaymentOrderConfirmationActivity;
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState;
import cl.obmetro.stubs.backend.AndesConsentLink;
import cl.obmetro.stubs.backend.AndesConsentTemplate;
import cl.obmetro.stubs.backend.AndesCustomer;
import cl.obmetro.stubs.backend.AndesOrder;
import cl.obmetro.stubs.backend.AndesSavedCard;
import cl.obmetro.stubs.backend.ShopBackend;
import com.threatmetrix.TrustDefender.TMXProfiling;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs A5-A8, A13, A14 and A16 of the Andes checkout: paying by card from the payment activity,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AndesCardPaymentTest {

    /**
     * A new backend for each test, kept in a field so the tests can seed and read its state. Saved
     * cards and customers are keyed by "token-1".
     */
    ShopBackend backend;

    @Before
    public void startBackend() {
        backend = new ShopBackend();
        AndesECommercePaymentActivityTest.startWithCart(backend, "CL", false);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Idling first lets pending fragment transactions commit, so the fragment returned is the one
     * now shown in R.id.fragmentView rather than the previous one.
     */
    static Fragment top(AndesECommercePaymentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentView);
    }

    /** Every view with [id] under [view], nested lists laid out. */
    static List<View> all(View view, int id, List<View> found) {
        // The walk is depth first, with each parent before its children, and chooseOption's
        // positions index into this order. found is filled and returned as is, so each caller
        // passes a new list.
        if (view.getId() == id) found.add(view);
        if (view instanceof RecyclerView) find(view, -1);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    /** Chooses the new-card option at [position] of the options list and continues. */
    static void chooseOption(AndesECommercePaymentActivity activity, int position) {
        // Waiting for the sticky total keeps the clicks below from running against a page that has
        // not yet shown its data.
        waitUntil(() -> !stickyTotal(activity).isEmpty());
        inList(activity, R.id.vwPaymentPayOption);
        // Positions as the tests use them: 0 captures a CMR credit card, 1 an external credit card
        // and 3 a debit card, as the option names of the saved cards in a5 and a7 show.
        all(activity.findViewById(R.id.rcVwPayment), R.id.vwPaymentPayOption, new ArrayList<>()).get(position).performClick();
        activity.findViewById(R.id.btnStickyContinue).performClick();
    }

    /** Enters [cardNumber] on the stand-in's capture page shown by the iframe screen, as the page posts it, and follows its redirect. */
    void enterCard(Fragment iframe, String cardNumber) throws Exception {
        WebView webView = iframe.requireView().findViewById(R.id.fPayIFrameWebView);
        // The shadowed WebView only records the URLs it loads, so the test waits for the capture
        // URL and makes the page's POST itself.
        waitUntil(() -> shadowOf(webView).getLastLoadedUrl() != null && shadowOf(webView).getLastLoadedUrl().contains("card-capture"));
        HttpURLConnection post = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The body is form-encoded, so '+' stands for a space in the holder's name.
            out.write(("cardNumber=" + cardNumber + "&holder=Ana+Perez").getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = post.getInputStream()) {
            in.transferTo(body);
        }
        // The reply is JSON whose redirectUrl is where the page would navigate. Passing it to the
        // installed WebViewClient's shouldOverrideUrlLoading reproduces that navigation for the
        // screen.
        String redirect = new JSONObject(body.toString("UTF-8")).getString("redirectUrl");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);
    }

    AndesECommercePaymentActivity toCreditProcessWithSavedCard(String optionName) {
        // Seeded before start, so the options page lists card-9 (last digits 4242) for the user.
        // put replaces any cards already saved under token-1.
        backend.getState().getAndesSavedCards().put("token-1", new ArrayList<>(Collections.singletonList(
                new AndesSavedCard("card-9", optionName, "4242", "VISA", "CREDIT"))));
        AndesECommercePaymentActivity activity = start();
        waitUntil(() -> !stickyTotal(activity).isEmpty());
        inList(activity, R.id.paymentOptionRowContainer).performClick();
        // Continue is enabled once the saved card is selected; the test waits for that state
        // rather than for a fixed delay.
        waitUntil(() -> activity.findViewById(R.id.btnStickyContinue).isEnabled());
        activity.findViewById(R.id.btnStickyContinue).performClick();
        return activity;
    }

    static Intent pay(AndesECommercePaymentActivity activity, Fragment process) {
        // The credit process screen pays with btnPagar. The debit screen uses btnContinue, which
        // is passed explicitly, as in a8.
        return pay(activity, process, R.id.btnPagar);
    }

    /** Presses the process screen's pay button [button] and returns the screen it opens. */
    static Intent pay(AndesECommercePaymentActivity activity, Fragment process, int button) {
        View pagar = process.requireView().findViewById(button);
        // The button stays disabled until the screen is ready, for example until every mandatory
        // consent is checked, as checkConsentsOneByOne shows.
        waitUntil(pagar::isEnabled);
        pagar.performClick();
        ShadowActivity shadow = shadowOf(activity);
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        // getNextStartedActivity removes the Intent it returns, so a later call sees only
        // Activities started after this one.
        return shadow.getNextStartedActivity();
    }

    @Test
    public void a5NewCreditCardIsCapturedSavedAndOpensTheProcessScreenOnEachVisit() throws Exception {
        AndesECommercePaymentActivity activity = start();
        chooseOption(activity, 0);
        assertTrue(top(activity) instanceof AndesPaymentCreditCardIFrameFragment);

        // The backend stores this card's last four digits, 1111, as last4Digits.
        enterCard(top(activity), "4111111111111111");
        waitUntil(() -> top(activity) instanceof AndesPaymentCreditProcessFragment);
        AndesSavedCard saved = backend.getState().getAndesSavedCards().get("token-1").get(0);
        assertEquals("1111", saved.getLast4Digits());
        assertEquals("CMR_CREDIT_CARD", saved.getOptionName());

        // Back to the options and "Credit card": the activity's one capture screen loads its page again.
        activity.onBackPressed();
        waitUntil(() -> top(activity) instanceof AndesPaymentOptionsViewFragment);
        chooseOption(activity, 1);
        assertTrue(top(activity) instanceof AndesPaymentCreditCardIFrameFragment);
        enterCard(top(activity), "4012888888881881");
        // Waiting for two saved cards shows that the second capture is added to the user's list
        // rather than replacing the first card.
        waitUntil(() -> backend.getState().getAndesSavedCards().get("token-1").size() == 2);
        waitUntil(() -> top(activity) instanceof AndesPaymentCreditProcessFragment);
        assertEquals("EXTERNAL_CREDIT_CARD", backend.getState().getAndesSavedCards().get("token-1").get(1).getOptionName());
    }

    @Test
    public void a6AndA16CmrCardPaysInInstallmentsAndTheOrderIsFingerprinted() {
        // A saved CMR card goes straight from the options to the credit process screen, with no
        // capture page.
        AndesECommercePaymentActivity activity = toCreditProcessWithSavedCard("CMR_CREDIT_CARD");
        Fragment process = top(activity);
        assertTrue(process instanceof AndesPaymentCreditProcessFragment);
        TextView cuotas = process.requireView().findViewById(R.id.spinnerCuotas);
        TextView amount = process.requireView().findViewById(R.id.tvSinCuotasText);
        // The one-installment amount first, as the user sees it: a later answer for it would replace the six's.
        waitUntil(() -> cuotas.getText().toString().startsWith("1 ") && amount.getText().toString().contains("48.990"));
        // Opens the installments sheet as a dialog. Its rows are then searched by their text, such
        // as "6 " followed by the cuotas string.
        process.requireView().findViewById(R.id.spinnerCuotas).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        all(sheet, R.id.txtVwSizeName, new ArrayList<>()).stream()
                .filter(row -> ((TextView) row).getText().toString().equals("6 " + activity.getString(R.string.cuotas)))
                .findFirst().get().performClick();
        // 48.990 in 6 CMR installments at the stand-in's monthly rate of 1.5 %: 8.900 a month.
        waitUntil(() -> amount.getText().toString().contains("8.900"));
        Intent confirmation = pay(activity, process);

        assertEquals(AndesPaymentOrderConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        AndesCreateOrderViewState order = confirmation.getParcelableExtra("key_payment_order_confirmation");
        AndesOrder placed = backend.getState().getAndesOrders().get(order.getOrderNumber());
        // The order keeps the cart total, 48990, not the sum of the six payments (6 × 8900 =
        // 53400).
        assertEquals(48990, placed.getTotal());
        assertEquals("card-9", placed.getCardId());
        assertEquals(Integer.valueOf(6), placed.getInstallments());
        // Placing the order removes the paid cart from the backend.
        assertFalse(backend.getState().getAndesCarts().containsKey(CART));
        // The profiled session id is "obmetro_cl" followed by the order number; for example, order
        // 1001 gives obmetro_cl1001.
        assertTrue(TMXProfiling.getInstance().getProfiledSessions().contains("obmetro_cl" + order.getOrderNumber()));
    }

    @Test
    public void a7NewDebitCardIsCapturedSavedAndOpensTheDebitProcessScreen() throws Exception {
        AndesECommercePaymentActivity activity = start();
        // Position 3 is the debit capture, which opens the debit iframe screen.
        chooseOption(activity, 3);
        assertTrue(top(activity) instanceof AndesPaymentDebitCardIFrameFragment);
        // A wrong check digit closes the capture screen; the retry opens it (the same screen) on a new capture.
        enterCard(top(activity), "5555555555554445");
        // No wait is needed here: enterCard hands the redirect over on the main thread, and top
        // idles the looper before it reads the fragment.
        assertTrue(top(activity) instanceof AndesPaymentOptionsViewFragment);
        chooseOption(activity, 3);
        assertTrue(top(activity) instanceof AndesPaymentDebitCardIFrameFragment);

        // The valid number ends in 4444, and the backend records it as a MASTERCARD debit card.
        enterCard(top(activity), "5555555555554444");
        waitUntil(() -> top(activity) instanceof AndesPaymentDebitProcessFragment);
        AndesSavedCard saved = backend.getState().getAndesSavedCards().get("token-1").get(0);
        assertEquals("EXTERNAL_DEBIT_CARD", saved.getOptionName());
        assertEquals("MASTERCARD", saved.getProvider());
    }

    @Test
    public void a8DebitCardPaysAndOpensTheConfirmation() throws Exception {
        AndesECommercePaymentActivity activity = start();
        chooseOption(activity, 3);
        enterCard(top(activity), "5555555555554444");
        waitUntil(() -> top(activity) instanceof AndesPaymentDebitProcessFragment);
        Fragment process = top(activity);
        // The debit process screen pays with btnContinue instead of btnPagar.
        Intent confirmation = pay(activity, process, R.id.btnContinue);
        AndesCreateOrderViewState order = confirmation.getParcelableExtra("key_payment_order_confirmation");
        assertEquals("EXTERNAL_DEBIT_CARD", backend.getState().getAndesOrders().get(order.getOrderNumber()).getPaymentOptionName());
    }

    @Test
    public void a13AcceptingAConsentsLegalTextMarksItOnTheProcessScreen() throws Exception {
        // Adds one mandatory template under the key Pago_Welderel, whose link text matches part of
        // the consent text. The link's id, legal-1, and its HTML are what the legal screen shows
        // and what the order records.
        backend.getState().getAndesConsentTemplates().put("Pago_Welderel", new ArrayList<>(Collections.singletonList(
                new AndesConsentTemplate("tpl-1", "Acepto los términos y condiciones", true, Collections.singletonList(
                        new AndesConsentLink("términos y condiciones", "Términos", "legal-1", "<p>Texto legal de pago</p>"))))));
        AndesECommercePaymentActivity activity = start();
        chooseOption(activity, 0);
        enterCard(top(activity), "4111111111111111");
        waitUntil(() -> top(activity) instanceof AndesPaymentCreditProcessFragment);
        Fragment process = top(activity);
        RecyclerView consents = process.requireView().findViewById(R.id.rcVw_consent);
        waitUntil(() -> consents.getAdapter().getItemCount() == 1);
        TextView text = (TextView) find(consents, R.id.txVw_consent_text);
        Spanned spanned = (Spanned) text.getText();
        // The link is rendered as a ClickableSpan. Robolectric records the Intent started by
        // clicking it without creating the Activity, so the test builds that Activity below from
        // the Intent.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);

        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndesDynamicConsentViewActivity.class.getName(), open.getComponent().getClassName());
        AndesDynamicConsentViewActivity consentScreen = Robolectric.buildActivity(AndesDynamicConsentViewActivity.class, open).setup().get();
        // The toolbar shows the link's title, which is the second field of AndesConsentLink.
        assertEquals("Términos", ((TextView) consentScreen.findViewById(R.id.txtToolbarCancelTitle)).getText().toString());
        WebView legal = consentScreen.findViewById(R.id.htmlTextView);
        // The legal HTML is loaded with loadDataWithBaseURL, and the test waits for it because it
        // may arrive after setup.
        waitUntil(() -> shadowOf(legal).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(legal).getLastLoadDataWithBaseURL().data.contains("Texto legal de pago"));
        consentScreen.findViewById(R.id.btnVwAcceptTerms).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(consentScreen).getResultCode());

        // Robolectric does not pass results between Activities, so the consent screen's result is
        // handed back to the payment activity here. The looper is then idled so the adapter can
        // update.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(consentScreen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((cl.obmetro.checkout.andes.payment.adapter.AndesConsentAdapter) consents.getAdapter()).getList().get(0).isChecked());
        Intent confirmation = pay(activity, process);
        AndesCreateOrderViewState order = confirmation.getParcelableExtra("key_payment_order_confirmation");
        // The order records the accepted link's id, legal-1, not the template id, tpl-1.
        assertEquals(Collections.singletonList("legal-1"), backend.getState().getAndesOrders().get(order.getOrderNumber()).getConsentsGiven());
    }

    @Test
    public void a14InsufficientFundsShowsTheDialogAndGoesBackToTheOptions() {
        // Marks card-9 as lacking funds, so paying with it fails.
        backend.getState().getAndesCardsWithoutFunds().add("card-9");
        AndesECommercePaymentActivity activity = toCreditProcessWithSavedCard("EXTERNAL_CREDIT_CARD");
        Fragment process = top(activity);
        View pagar = process.requireView().findViewById(R.id.btnPagar);
        waitUntil(pagar::isEnabled);
        // Pressed directly rather than through pay, because a failed payment starts no Activity to
        // wait for.
        pagar.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtAlertTitle) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.payments_error_title_insufficent_cmr_noncmr_text),
                ((TextView) dialog.findViewById(R.id.txtAlertTitle)).getText().toString());
        // After the failure the backend releases the promise PROMISE, so the test waits until it
        // is no longer reserved.
        waitUntil(() -> !backend.getState().getAndesPromises().get(PROMISE).getReserved());

        dialog.findViewById(R.id.btnAlertFirst).performClick();
        // The dialog's first button returns to the options list, and no order has been created.
        assertTrue(top(activity) instanceof AndesPaymentOptionsViewFragment);
        assertTrue(backend.getState().getAndesOrders().isEmpty());
    }

    @Test
    public void a14bDebitAndCreditPayOnlyOnceEveryMandatoryConsentIsChecked() throws Exception {
        // Two mandatory consents with no links, which appear on both the debit and the credit
        // process screens.
        backend.getState().getAndesConsentTemplates().put("Pago_Welderel", new ArrayList<>(java.util.Arrays.asList(
                new AndesConsentTemplate("tpl-1", "Acepto los términos", true, Collections.emptyList()),
                new AndesConsentTemplate("tpl-2", "Acepto la política de datos", true, Collections.emptyList()))));
        AndesECommercePaymentActivity debit = start();
        chooseOption(debit, 3);
        enterCard(top(debit), "5555555555554444");
        waitUntil(() -> top(debit) instanceof AndesPaymentDebitProcessFragment);
        checkConsentsOneByOne(top(debit).requireView(), R.id.btnContinue);

        // Starts a second activity on the same backend. Its saved card replaces the debit card
        // captured above, because put overwrites token-1's list.
        AndesECommercePaymentActivity credit = toCreditProcessWithSavedCard("EXTERNAL_CREDIT_CARD");
        waitUntil(() -> top(credit) instanceof AndesPaymentCreditProcessFragment);
        checkConsentsOneByOne(top(credit).requireView(), R.id.btnPagar);
    }

    /** Checks the screen's two mandatory consents in turn: [button] enables only after the second. */
    private static void checkConsentsOneByOne(View screen, int button) {
        // The rows are looked up again for each click, and the looper is idled after it, so the
        // button state that is read reflects that click.
        waitUntil(() -> all(screen, R.id.cbVw_Consent, new ArrayList<>()).size() == 2);
        all(screen, R.id.cbVw_Consent, new ArrayList<>()).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Checking only one of the two mandatory consents still leaves the pay button disabled.
        assertFalse(screen.findViewById(button).isEnabled());
        all(screen, R.id.cbVw_Consent, new ArrayList<>()).get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(button).isEnabled());
    }

    @Test
    public void a15ConfirmationListsTheOrderAsksForARatingAndLeavesToOrdersOrHome() {
        // The customer stored under token-1 supplies the first name in the greeting and the e-mail
        // address shown on the confirmation.
        backend.getState().getAndesCustomers().put("token-1", new AndesCustomer("Lucía", "Fuentes", "lucia@example.cl", "912345678", "12.345.678-5"));
        AndesECommercePaymentActivity payment = toCreditProcessWithSavedCard("EXTERNAL_CREDIT_CARD");
        Intent open = pay(payment, top(payment));
        AndesCreateOrderViewState order = open.getParcelableExtra("key_payment_order_confirmation");
        // Built from the Intent that pay returned, as the started Activity would receive it.
        AndesPaymentOrderConfirmationActivity activity =
                Robolectric.buildActivity(AndesPaymentOrderConfirmationActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcVwOrderConfirmation);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        TextView number = (TextView) find(list, R.id.tvOrderNumber);
        assertTrue(number.getText().toString().contains(order.getOrderNumber()));
        assertEquals(activity.getString(R.string.order_confirmation_text, "Lucía"), ((TextView) find(list, R.id.tvPaymentConfirmationText)).getText().toString());
        assertTrue(((TextView) find(list, R.id.tvUserEmailTitle)).getText().toString().contains("lucia@example.cl"));
        // 48990 in the CL format, grouped with a dot and shown with no decimals.
        assertEquals("$ 48.990", ((TextView) find(list, R.id.totalPriceValue)).getText().toString());
        assertTrue(activity.findViewById(R.id.layout_footer).isShown());

        // The rating dialog opens together with the confirmation. Confirming it opens the app's
        // store page by package name.
        View rating = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        rating.findViewById(R.id.btnAppRatingConfirm).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.button_go_to_home).performClick();
        // Each footer button starts a Navigator action, and the test reads these in turn from the
        // shadow. The activity is finishing after it has been left.
        assertEquals(cl.obmetro.common.Navigator.ACTION_HOME, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.button_go_to_orders).performClick();
        assertEquals(cl.obmetro.common.Navigator.ACTION_ORDERS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }
}
