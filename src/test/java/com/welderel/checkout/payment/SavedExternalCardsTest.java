/*
 * Exercises the saved external credit and debit card screens reached from the landing page's
 * change-card buttons, under Robolectric with a paused main looper, against a ShopBackend seeded
 * with a one-line cart and two saved cards of each type. openCardList starts PaymentActivity once
 * per test and taps the edit button of a landing row. waitForScreen polls the nav host's current
 * fragment, chooseCard and deleteCard drive the card pager, and enterCard plays the card-capture
 * web page over plain HTTP and hands its redirect to the sheet's WebViewClient. Assertions read
 * back the payment intent, the saved cards and the screens' view models.
 */
package com.welderel.checkout.payment;

import static com.welderel.checkout.payment.PaymentActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cl.obmetro.stubs.RecordingAnalytics;
import cl.obmetro.stubs.backend.FaCart;
import cl.obmetro.stubs.backend.FaCartLine;
import cl.obmetro.stubs.backend.FaPaymentIntent;
import cl.obmetro.stubs.backend.FaSavedCard;
import cl.obmetro.stubs.backend.ShopBackend;

import com.welderel.checkout.R;
import com.welderel.checkout.payment.ui.PaymentActivity;
import com.welderel.checkout.payment.ui.PaymentOptionsListFragment;
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet;
import com.welderel.checkout.payment.ui.bottomsheet.AddExternalDebitCardBottomSheet;
import com.welderel.checkout.payment.ui.bottomsheet.ExtCcQuotaBottomSheetFragment;
import com.welderel.checkout.payment.ui.externalcreditcard.ExternalCreditCardListFragment;
import com.welderel.checkout.payment.ui.externaldebit.ExternalDebitCardListFragment;
import com.welderel.checkout.payment.ui.externaldebit.SaveExternalCreditFragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The saved external credit and debit cards of the FA payment (lists, the card sheet and the debit
 * card enrollment), from PaymentActivity against a cart in the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SavedExternalCardsTest {

    /**
     * Adapter positions of the external credit and external debit options in the landing list,
     * used by openCardList and landingRow.
     */
    private static final int EXTERNAL_CREDIT_ROW = 1;
    private static final int EXTERNAL_DEBIT_ROW = 3;

    private ShopBackend backend;
    /**
     * Null until the first openCardList call builds it; later calls reuse it, so the test keeps
     * returning to the same landing page.
     */
    private PaymentActivity activity;

    @Before
    public void startBackend() {
        backend = new ShopBackend();
        // startWithCart's return value is not needed here; the cart-7 it seeded is replaced next
        // by one with the lamps alone.
        PaymentActivityTest.startWithCart(backend);
        // The lamps alone.
        backend.getState().getFaCarts().put("cart-7", new FaCart("cart-7", Arrays.asList(
                new FaCartLine("line-1", "Lamp", 2, 10000)), "CL", 3990, 10));
        // Two credit cards, at pager positions 0 and 1, and two debit cards, so tests can choose
        // position 1 and delete position 0.
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-visa", "EXTERNAL_CREDIT_CARD", "VISA", "4321"));
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-master", "EXTERNAL_CREDIT_CARD", "MASTERCARD", "5454"));
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-webpay", "EXTERNAL_DEBIT_CARD", "VISA", "1111"));
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-webpay-2", "EXTERNAL_DEBIT_CARD", "MASTERCARD", "2222"));
        // RecordingAnalytics.INSTANCE persists across tests, so its calls are cleared before each
        // one; the failure test searches these calls.
        RecordingAnalytics.INSTANCE.getCalls().clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private Fragment screen() {
        // The current destination inside the nav host.
        return activity.getSupportFragmentManager().findFragmentById(R.id.payment_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T waitForScreen(Class<T> type) {
        // Polls until the current destination has the wanted type and its view exists, so callers
        // can reach its binding.
        waitFor(() -> type.isInstance(screen()) && screen().getView() != null);
        return (T) screen();
    }

    private FaPaymentIntent intent() {
        // The landing page's single payment intent, the one the card screens update.
        return backend.getState().getFaPaymentIntents().values().iterator().next();
    }

    private long savedCards(String type) {
        // Counts saved cards of one type in the backend, for example 2 seeded plus 1 after a
        // successful add gives 3.
        return backend.getState().getFaSavedCards().stream().filter(card -> card.getType().equals(type)).count();
    }

    /** The landing page (started once), then the "change card" of the option in [row]. */
    private void openCardList(int row) {
        if (activity == null) activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        PaymentOptionsListFragment landing = waitForScreen(PaymentOptionsListFragment.class);
        RecyclerView list = landing.getViewDataBinding().paymentLandingRecyclerview;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // AT_MOST 4000 tall leaves room for every landing row, so even the row at position 3 gets
        // a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        // The edit button of that row opens the card list for its option.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.editPaymentMethod).performClick();
    }

    /** Swipes the pager of the list on screen to [page] and taps "continue". */
    private void chooseCard(Fragment cards, ViewPager2 pager, View continueButton, int page) {
        // Pager pages get view holders only after layout.
        layOut(cards.getView());
        // false jumps without smooth scrolling, so the page is current at once; idling then runs
        // the pager's callbacks before continue reads the selection.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        continueButton.performClick();
        // Continue navigates back to the landing page; waiting here keeps callers from reading the
        // intent before the screen returns.
        waitForScreen(PaymentOptionsListFragment.class);
    }

    /** Taps the delete icon of the card on [page] and confirms in the dialog. */
    private void deleteCard(Fragment cards, ViewPager2 pager, int page) {
        layOut(cards.getView());
        // ViewPager2 keeps its pages in a RecyclerView as its first child, so this reaches the
        // holder of the given page.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.image_view_delete_card).performClick();
        // The delete icon opened a confirmation dialog; its accept button performs the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
    }

    private static void layOut(View view) {
        // An exact 1080 by 1920 measure gives the view a phone-sized area; idling afterwards runs
        // what the layout posted.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Fragment> T waitForChild(Fragment host, Class<T> type) {
        // Queried afresh on every poll, since sheets reach the host's child fragment manager only
        // after the main looper runs.
        Supplier<Fragment> child = () -> host.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
        waitFor(() -> child.get() != null && child.get().getView() != null);
        return type.cast(child.get());
    }

    private static String http(String method, String url, String form) throws Exception {
        // Talks to the backend directly, outside the WebView, taking the part of the browser.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        // A null form sends no body; otherwise the form goes out url-encoded as UTF-8.
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws from getInputStream on error status codes, so a failing page
        // ends the test with an exception rather than a wrong body.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * What the card page the sheet loaded does with [cardNumber]: the page is fetched, its form sent,
     * and the address the answer sends the browser on to is handed to the sheet's own web client.
     */
    static void enterCard(AddCardBottomSheet sheet, String cardNumber, String expectedTitle) throws Exception {
        WebView webView = sheet.getViewDataBinding().webviewAddCard;
        // Robolectric's WebView shadow records the last address the sheet loaded, which is the
        // card page.
        String page = shadowOf(webView).getLastLoadedUrl();
        // Checks the title of the page, "Add a card" for credit cards or the enrollment title for
        // debit.
        assertTrue(http("GET", page, null).contains(expectedTitle));
        // The form is posted to the same address with /page replaced by /card.
        String answer = http("POST", page.replace("/page", "/card"), "cardNumber=" + cardNumber);
        // The answer redirects by script through location.replace; the regex captures the quoted
        // target address.
        Matcher redirect = Pattern.compile("location.replace\\(\"([^\"]+)\"\\)").matcher(answer);
        assertTrue(answer, redirect.find());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The sheet's client must claim the redirect by returning true; that call is where the
        // sheet reads success or failure.
        assertTrue(client.shouldOverrideUrlLoading(webView, request(redirect.group(1))));
        // Runs what the client posted, such as closing the sheet or navigating.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebResourceRequest request(String url) {
        // Minimal request for shouldOverrideUrlLoading: a main-frame GET redirect without gesture
        // or headers.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void b7CreditCardListSwipesToACardAndChoosesItAndDeletesOne() {
        openCardList(EXTERNAL_CREDIT_ROW);
        ExternalCreditCardListFragment cards = waitForScreen(ExternalCreditCardListFragment.class);
        // The two seeded credit cards fill the pager.
        assertEquals(2, cards.getViewDataBinding().viewpagerSwipeableCards.getAdapter().getItemCount());

        // The second card, swiped to and chosen, becomes the payment intent's method and the list closes.
        chooseCard(cards, cards.getViewDataBinding().viewpagerSwipeableCards, cards.getViewDataBinding().buttonSelectCard, 1);
        assertEquals("EXTERNAL_CREDIT_CARD", intent().getPaymentOptionType());
        assertEquals("card-master", intent().getCardId());
        // The list's view model marks a card selected after the choice.
        assertTrue(cards.getViewModel().getSelectedExternalCCDetail().isCardSelected());

        // Deleting the first card (confirmed in the dialog) removes it in the stand-in and from the pager.
        openCardList(EXTERNAL_CREDIT_ROW);
        ExternalCreditCardListFragment again = waitForScreen(ExternalCreditCardListFragment.class);
        ViewPager2 pager = again.getViewDataBinding().viewpagerSwipeableCards;
        // Page 0 is card-visa; after deletion the pager holds only the other card.
        deleteCard(again, pager, 0);
        waitFor(() -> pager.getAdapter().getItemCount() == 1);
        assertEquals(1, savedCards("EXTERNAL_CREDIT_CARD"));
        // The payment intent keeps card-master, since the deleted card was not the chosen one.
        assertEquals("card-master", intent().getCardId());
    }

    /** The texts of the landing page's row [row], its bindings run. */
    private List<String> landingRow(int row) {
        // Assumes the landing page is the current screen.
        RecyclerView list = ((PaymentOptionsListFragment) screen()).getViewDataBinding().paymentLandingRecyclerview;
        PaymentActivityTest.layOut(list);
        View view = list.findViewHolderForAdapterPosition(row).itemView;
        // Runs pending bindings so texts sees the row's current values.
        DataBindingUtil.getBinding(view).executePendingBindings();
        List<String> into = new ArrayList<>();
        PaymentActivityTest.texts(view, into);
        return into;
    }

    @Test
    public void b7AndB8CardsChosenInTheListsAndTheInstallmentsShowOnTheirLandingRows() {
        openCardList(EXTERNAL_CREDIT_ROW);
        ExternalCreditCardListFragment cards = waitForScreen(ExternalCreditCardListFragment.class);
        chooseCard(cards, cards.getViewDataBinding().viewpagerSwipeableCards, cards.getViewDataBinding().buttonSelectCard, 1);
        assertTrue(landingRow(EXTERNAL_CREDIT_ROW).toString(), landingRow(EXTERNAL_CREDIT_ROW).contains("**** 5454"));

        // 6 installments (row 2) chosen in the row's quota sheet.
        PaymentOptionsListFragment landing = (PaymentOptionsListFragment) screen();
        // The credit row's installments button opens the quota sheet, added under the tag
        // EXT_CC_BOTTOM_SHEET.
        landing.getViewDataBinding().paymentLandingRecyclerview.findViewHolderForAdapterPosition(EXTERNAL_CREDIT_ROW).itemView
                .findViewById(R.id.installmentsNumberButton).performClick();
        waitFor(() -> landing.getChildFragmentManager().findFragmentByTag("EXT_CC_BOTTOM_SHEET") != null);
        ExtCcQuotaBottomSheetFragment sheet = (ExtCcQuotaBottomSheetFragment) landing.getChildFragmentManager().findFragmentByTag("EXT_CC_BOTTOM_SHEET");
        PaymentActivityTest.layOut(sheet.getViewDataBinding().quotasRv);
        // Clicking selects a quota; the sheet's accept button then applies it to the row.
        sheet.getViewDataBinding().quotasRv.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet.getViewDataBinding().btnAccept.performClick();
        // The row keeps showing the chosen card alongside the installments.
        waitFor(() -> landingRow(EXTERNAL_CREDIT_ROW).contains("6 installments"));
        assertTrue(landingRow(EXTERNAL_CREDIT_ROW).toString(), landingRow(EXTERNAL_CREDIT_ROW).contains("**** 5454"));

        openCardList(EXTERNAL_DEBIT_ROW);
        ExternalDebitCardListFragment debitCards = waitForScreen(ExternalDebitCardListFragment.class);
        // Position 1 of the debit pager is card-webpay-2, ending in 2222.
        chooseCard(debitCards, debitCards.getViewDataBinding().viewpagerSwipeableCards, debitCards.getViewDataBinding().buttonSelectCard, 1);
        assertTrue(landingRow(EXTERNAL_DEBIT_ROW).toString(), landingRow(EXTERNAL_DEBIT_ROW).contains("**** 2222"));
    }

    @Test
    public void b10CardSheetLoadsTheCapturePageAndTheSuccessAddressSavesTheCardForTheList() throws Exception {
        openCardList(EXTERNAL_CREDIT_ROW);
        ExternalCreditCardListFragment cards = waitForScreen(ExternalCreditCardListFragment.class);
        cards.getViewDataBinding().textviewAddNewCreditCard.performClick();
        AddCardBottomSheet sheet = waitForChild(cards, AddCardBottomSheet.class);

        // The backend accepts this number and saves the card; the sheet then takes the app back to
        // the landing page.
        enterCard(sheet, "4111111111111111", "Add a card");
        waitForScreen(PaymentOptionsListFragment.class);
        assertEquals(3, savedCards("EXTERNAL_CREDIT_CARD"));
        // card-ci-1 is the id derived from the capture, and 1111 the last four digits of the
        // number entered.
        assertEquals("card-ci-1", cards.getViewModel().getSelectedExternalCCDetail().getSelectedCardId());
        assertEquals("1111", cards.getViewModel().getSelectedExternalCCDetail().getSelectedCardLast4Digits());
    }

    @Test
    public void b10FailureAddressClosesTheSheetWithTheErrorAndSavesNothing() throws Exception {
        openCardList(EXTERNAL_CREDIT_ROW);
        ExternalCreditCardListFragment cards = waitForScreen(ExternalCreditCardListFragment.class);
        cards.getViewDataBinding().textviewAddNewCreditCard.performClick();
        AddCardBottomSheet sheet = waitForChild(cards, AddCardBottomSheet.class);

        // A four-digit number makes the page redirect to the failure address.
        enterCard(sheet, "1234", "Add a card");
        waitFor(() -> !sheet.isAdded());
        assertEquals(2, savedCards("EXTERNAL_CREDIT_CARD"));
        // The failure is reported through errorAnalytics with the text "card input failure".
        assertTrue(RecordingAnalytics.INSTANCE.getCalls().stream().anyMatch(call ->
                call.getMethod().equals("errorAnalytics") && call.getArgs().contains("card input failure")));
        // The credit card list stays on screen after the sheet closes.
        assertTrue(screen() instanceof ExternalCreditCardListFragment);
    }

    @Test
    public void b8DebitCardListChoosesAWebpayCardAndDeletesOne() {
        openCardList(EXTERNAL_DEBIT_ROW);
        ExternalDebitCardListFragment cards = waitForScreen(ExternalDebitCardListFragment.class);
        // The activity's title follows the debit list.
        assertEquals("Webpay debit card", activity.getTitle().toString());
        assertEquals(2, cards.getViewDataBinding().viewpagerSwipeableCards.getAdapter().getItemCount());

        chooseCard(cards, cards.getViewDataBinding().viewpagerSwipeableCards, cards.getViewDataBinding().buttonSelectCard, 1);
        assertEquals("EXTERNAL_DEBIT_CARD", intent().getPaymentOptionType());
        assertEquals("card-webpay-2", intent().getCardId());
        // The debit list's view model records card-webpay-2 as selected.
        assertEquals("card-webpay-2", cards.getViewModel().getSelectedExternalDebitDetail().getSelectedCardId());

        openCardList(EXTERNAL_DEBIT_ROW);
        ExternalDebitCardListFragment again = waitForScreen(ExternalDebitCardListFragment.class);
        ViewPager2 pager = again.getViewDataBinding().viewpagerSwipeableCards;
        deleteCard(again, pager, 0);
        waitFor(() -> pager.getAdapter().getItemCount() == 1);
        assertEquals(1, savedCards("EXTERNAL_DEBIT_CARD"));
    }

    @Test
    public void b11WebpaySheetOpensTheEnrollmentAndComesBackWithTheSavedCard() throws Exception {
        openCardList(EXTERNAL_DEBIT_ROW);
        ExternalDebitCardListFragment cards = waitForScreen(ExternalDebitCardListFragment.class);
        cards.getViewDataBinding().textviewAddNewExtDebitCard.performClick();
        AddExternalDebitCardBottomSheet sheet = waitForChild(cards, AddExternalDebitCardBottomSheet.class);
        sheet.getViewDataBinding().buttonLaunchExtDebitCardWebview.performClick();

        // The debit sheet's button navigates to the enrollment screen, which opens its own card
        // sheet.
        SaveExternalCreditFragment enrollment = waitForScreen(SaveExternalCreditFragment.class);
        enrollment.getViewDataBinding().buttonLaunchExtDebitCardWebview.performClick();
        AddCardBottomSheet page = waitForChild(enrollment, AddCardBottomSheet.class);
        enterCard(page, "5555555555554444", "WebPay enrollment");

        // After enrollment the app returns to the debit list, which reloads with 3 cards and
        // selects the new one.
        ExternalDebitCardListFragment back = waitForScreen(ExternalDebitCardListFragment.class);
        assertEquals(3, savedCards("EXTERNAL_DEBIT_CARD"));
        waitFor(() -> back.getViewDataBinding().viewpagerSwipeableCards.getAdapter().getItemCount() == 3);
        assertEquals("card-ci-1", back.getViewModel().getSelectedExternalDebitDetail().getSelectedCardId());
    }

    @Test
    public void b10ACardAddedInTheCreditCardListPaysTheOrderRatherThanTheCardChosenBefore() throws Exception {
        // Signs in by writing the token before openCardList first builds the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_profile", Context.MODE_PRIVATE).edit()
                .putString("andes_auth_token", "token-1").commit();
        openCardList(EXTERNAL_CREDIT_ROW);
        ExternalCreditCardListFragment cards = waitForScreen(ExternalCreditCardListFragment.class);
        chooseCard(cards, cards.getViewDataBinding().viewpagerSwipeableCards, cards.getViewDataBinding().buttonSelectCard, 1);
        assertEquals("card-master", intent().getCardId());

        // A card added in the list afterwards is the one chosen, and the one the order is paid with.
        openCardList(EXTERNAL_CREDIT_ROW);
        ExternalCreditCardListFragment again = waitForScreen(ExternalCreditCardListFragment.class);
        again.getViewDataBinding().textviewAddNewCreditCard.performClick();
        enterCard(waitForChild(again, AddCardBottomSheet.class), "4111111111111111", "Add a card");
        PaymentOptionsListFragment landing = waitForScreen(PaymentOptionsListFragment.class);
        // The new card replaces card-master on the payment intent.
        waitFor(() -> "card-ci-1".equals(intent().getCardId()));
        landing.getViewDataBinding().layoutContinuePayment.btnPurchase.performClick();
        waitFor(() -> !backend.getState().getFaOrders().isEmpty());
        // The order carries the new card's last four digits 1111, not 5454 of the card chosen
        // before.
        assertEquals("1111", backend.getState().getFaOrders().values().iterator().next().getCardLast4Digits());
    }
}
