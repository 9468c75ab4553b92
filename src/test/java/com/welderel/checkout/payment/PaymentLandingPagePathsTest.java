/*
 * Drives the payment landing page of PaymentActivity under Robolectric with a paused main looper,
 * against a ShopBackend whose in-memory state each test seeds before the activity starts and reads
 * afterwards to see what the app sent. Each test opens the page through startLandingPage, which
 * waits for the option list to fill and lays it out so row view holders exist. Tests then click
 * views and fill dialogs or bottom sheets, and poll with waitFor until the backend or the screen
 * reaches the expected state. Helpers such as chooseCmrAndPay, enterCoupon, askForFactura and
 * guestOrderConfirmation bundle flows that several tests share. Preferences and remote config are
 * written before startLandingPage, and the remote config key is removed again in stopBackend.
 */
package com.welderel.checkout.payment;

import static com.welderel.checkout.payment.PaymentActivityTest.layOut;
import static com.welderel.checkout.payment.PaymentActivityTest.texts;
import static com.welderel.checkout.payment.PaymentActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import cl.obmetro.stubs.RemoteConfigStore;
import cl.obmetro.stubs.backend.AndesConsentTemplate;
import cl.obmetro.stubs.backend.FaCiamAccount;
import cl.obmetro.stubs.backend.FaCart;
import cl.obmetro.stubs.backend.FaCartLine;
import cl.obmetro.stubs.backend.FaCoupon;
import cl.obmetro.stubs.backend.FaDeliveryGroup;
import cl.obmetro.stubs.backend.FaOrder;
import cl.obmetro.stubs.backend.FaPsePayment;
import cl.obmetro.stubs.backend.FaSavedCard;
import cl.obmetro.stubs.backend.FaCaptureIntent;
import cl.obmetro.stubs.backend.FaPaymentIntent;
import com.welderel.checkout.payment.event_handlers.SaveCardEventData;
import core.mobile.payment.converters.PaymentOptionType;
import core.mobile.payment.viewstate.PaymentOption;
import cl.obmetro.stubs.backend.ShopBackend;

import com.welderel.checkout.R;
import com.welderel.checkout.ocp.OrderConfirmationFragment;
import com.welderel.checkout.ocp.adapter.OrderConfirmationViewRegistrationViewHolder;
import com.welderel.checkout.ocp.adapter.OrderConfirmationViewUserLoginViewHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.welderel.checkout.payment.ui.PaymentActivity;
import com.welderel.checkout.payment.ui.PaymentOptionsListFragment;
import com.welderel.checkout.payment.ui.PseViewHolder;
import com.welderel.checkout.payment.ui.PseWebViewFragment;
import com.welderel.checkout.payment.ui.bottomsheet.PseFormBottomsheet;
import com.welderel.checkout.databinding.FragmentPaymentOptionsCcBinding;
import androidx.fragment.app.Fragment;
import com.welderel.checkout.payment.ui.ReservationAlertPopUpDialog;
import com.welderel.checkout.payment.ui.bottomsheet.GuestUserFormBottomSheet;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The FA payment landing page's other paths from PaymentActivity, against a cart in the backend
 * stand-in: coupons, the invoice, the guest's form, PSE, placing the order (B1), the reservation
 * alert (B12) and the order confirmation page (B15).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentLandingPagePathsTest {

    /**
     * Fresh backend per test; its state is both where tests seed carts, cards, coupons and
     * consents and where they read back the orders, invoices and payments the app created.
     */
    private ShopBackend backend;
    /**
     * Base address returned by startWithCart; only the PSE test uses it, to check the bank
     * redirect and to build the return address it hands to the web view client.
     */
    private String baseUrl;

    @Before
    public void startBackend() {
        backend = new ShopBackend();
        // The tests read cart-7 from this state afterwards, so startWithCart is expected to have
        // seeded it; the next lines add a saved card and a coupon on top.
        baseUrl = PaymentActivityTest.startWithCart(backend);
        // This saved card, ending in 1234, is the one chooseCmrAndPay picks through row 0, and the
        // placed order is later expected to carry 1234 as its last four digits.
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-cmr", "CMR_CREDIT_CARD", "CMR", "1234"));
        // The coupon is keyed in upper case with a 5000 discount; the coupon test types it in
        // lower case and still expects it applied and stored on the cart as DESC5000.
        backend.getState().getFaCoupons().put("DESC5000", new FaCoupon("DESC5000", 5000));
    }

    @After
    public void stopBackend() {
        // Stops the backend so the next test's ShopBackend starts from nothing.
        backend.stop();
        // RemoteConfigStore.INSTANCE is a singleton that outlives the test, so the reservation
        // flag set by the B12 test is removed here rather than carried into later tests.
        RemoteConfigStore.INSTANCE.getDefaults().remove("is_payment_reservation");
    }

    private static void signIn() {
        // Writes an auth token into the user_profile preferences before the page starts; tests
        // that skip this run as a guest, which is why pressing pay opens the guest form in the
        // guest tests.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_profile", Context.MODE_PRIVATE).edit()
                .putString("andes_auth_token", "token-1").commit();
    }

    /**
     * Set by startLandingPage; navHost and the B12 result-code check read it.
     */
    private PaymentActivity activity;

    private PaymentOptionsListFragment startLandingPage(Intent intent) {
        // setup() takes the activity through create, start and resume, so the nav host has placed
        // its start destination when the next line asks for it.
        activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // The nav host's primary navigation fragment is its current destination, here the landing
        // page.
        PaymentOptionsListFragment fragment = (PaymentOptionsListFragment) navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = fragment.getViewDataBinding().paymentLandingRecyclerview;
        // The options arrive from the backend asynchronously, so the adapter is polled until it
        // has at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Laying out the list is what gives rows view holders; without it
        // findViewHolderForAdapterPosition in the helpers below returns null.
        layOut(list);
        return fragment;
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_nav_host_fragment);
    }

    /**
     * Text of the bottom sheet's total, formatted like "$ 48.990" with a dot as thousands
     * separator; tests compare the whole string.
     */
    private String total(PaymentOptionsListFragment fragment) {
        return fragment.getViewDataBinding().paymentBottomSheet.getBinding().tvTotalAmount.getText().toString();
    }

    /** Chooses the CMR card (the first row) and taps the pay button. */
    private void chooseCmrAndPay(PaymentOptionsListFragment fragment) {
        // Row 0 is the CMR card option; clicking it makes the app update the payment intent held
        // by the backend.
        fragment.getViewDataBinding().paymentLandingRecyclerview.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Pay is pressed only after both the backend intent carries CMR_CREDIT_CARD and the view
        // model holds a selected option id; iterator().next() relies on the backend holding a
        // single payment intent.
        waitFor(() -> "CMR_CREDIT_CARD".equals(backend.getState().getFaPaymentIntents().values().iterator().next().getPaymentOptionType())
                && !fragment.getPaymentViewModel().getViewDataHolder().getSelectedOptionId().isEmpty());
        fragment.getViewDataBinding().layoutContinuePayment.btnPurchase.performClick();
        // Runs what the pay click posted to the main looper, so the guest sheet, the reservation
        // call or the navigation has started when the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void enterCoupon(PaymentOptionsListFragment fragment, String code) {
        // The coupon view opens a dialog; idling lets it show so getLatestDialog returns it.
        fragment.getViewDataBinding().couponView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.couponCodeInput)).setText(code);
        // Only submits; applying the coupon goes through the backend, so callers wait for its
        // result themselves.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void couponTakesItsDiscountOffTheTotalAndRemovingItRestoresIt() {
        signIn();
        PaymentOptionsListFragment fragment = startLandingPage(new Intent());
        // 48.990 is the cart's 45.000 of products plus 3.990 delivery, as the rows checked in the
        // B15 test show.
        assertEquals("$ 48.990", total(fragment));

        enterCoupon(fragment, "desc5000");
        // 48.990 minus the coupon's 5.000 gives 43.990.
        waitFor(() -> total(fragment).equals("$ 43.990"));
        List<String> discounts = new ArrayList<>();
        // texts collects the visible texts under the discount layout in order, giving the label
        // and then the amount.
        texts(fragment.getViewDataBinding().paymentBottomSheet.getBinding().couponDiscountLayout, discounts);
        assertEquals(Arrays.asList("Coupon discount", "-$ 5.000"), discounts);
        assertEquals("DESC5000", backend.getState().getFaCarts().get("cart-7").getCouponCode());
        assertEquals("Coupon DESC5000", fragment.getViewDataBinding().couponDescription.getText().toString());
        assertEquals(View.VISIBLE, fragment.getViewDataBinding().removeCoupon.getVisibility());

        fragment.getViewDataBinding().removeCoupon.performClick();
        waitFor(() -> total(fragment).equals("$ 48.990"));
        // Removing the coupon clears it on the backend cart as well, and the remove button hides
        // again.
        assertNull(backend.getState().getFaCarts().get("cart-7").getCouponCode());
        assertEquals(View.GONE, fragment.getViewDataBinding().removeCoupon.getVisibility());
    }

    @Test
    public void b1MandatoryPaymentConsentIsSwitchedOnInTheSummaryAndThenThePaymentGoesOn() {
        // One consent template flagged true; the test expects pay disabled until its switch is
        // turned on.
        backend.getState().getAndesConsentTemplates().put("PAYMENT", new ArrayList<>(Arrays.asList(
                new AndesConsentTemplate("pay-terms", "I accept the payment terms", true, new ArrayList<>()))));
        signIn();
        PaymentOptionsListFragment fragment = startLandingPage(new Intent());
        ViewGroup consents = fragment.getViewDataBinding().paymentBottomSheet.getBinding().bottomsheetConsentView;
        View pay = fragment.getViewDataBinding().layoutContinuePayment.btnPurchase;
        // The consent row appears only after the templates are fetched, so the test waits for
        // exactly one child before checking pay.
        waitFor(() -> consents.getChildCount() == 1);
        assertFalse(pay.isEnabled());
        assertTrue(consents.isShown());

        ((ViewGroup) consents.getChildAt(0)).getChildAt(0).performClick();
        // Turning on the single mandatory consent is enough to enable pay.
        assertTrue(pay.isEnabled());
        chooseCmrAndPay(fragment);
        // One order in the backend shows the payment went on past the consent.
        waitFor(() -> backend.getState().getFaOrders().size() == 1);
    }

    @Test
    public void unknownCouponIsRefusedAndTheTotalStays() {
        signIn();
        PaymentOptionsListFragment fragment = startLandingPage(new Intent());
        enterCoupon(fragment, "NOPE");
        // The refusal is reported only as a toast; the total, the backend cart and the coupon
        // description must all stay as before.
        waitFor(() -> "The coupon NOPE does not exist".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("$ 48.990", total(fragment));
        assertNull(backend.getState().getFaCarts().get("cart-7").getCouponCode());
        assertEquals("Add a discount coupon", fragment.getViewDataBinding().couponDescription.getText().toString());
    }

    @Test
    public void guestGivesTheirDataInTheAboutYouFormBeforePaying() {
        // Guest cards are keyed by document number; the form below enters this same document, so
        // the CMR option should afterwards list guest-cmr.
        backend.getState().getFaGuestCards().put("12345678-5",
                new ArrayList<>(Arrays.asList(new FaSavedCard("guest-cmr", "CMR_CREDIT_CARD", "CMR", "9876"))));
        // No signIn here, so the landing page runs as a guest and pay opens the guest form.
        PaymentOptionsListFragment fragment = startLandingPage(new Intent());
        chooseCmrAndPay(fragment);
        // The guest sheet is added to the landing page's child fragment manager under the tag
        // "PaymentOptionsListFragment"; null here means pay did not open it.
        GuestUserFormBottomSheet sheet = (GuestUserFormBottomSheet) fragment.getChildFragmentManager().findFragmentByTag("PaymentOptionsListFragment");
        assertNotNull(sheet);
        View form = sheet.getView();
        ((EditText) form.findViewById(R.id.guestName)).setText("Ana Rojas");
        ((EditText) form.findViewById(R.id.guestEmail)).setText("ana-at-mail");
        ((EditText) form.findViewById(R.id.guestPhone)).setText("+56 9 1234 5678");
        ((EditText) form.findViewById(R.id.guestDocument)).setText("12345678-5");
        // The email entered has no at sign, so saving must fail on that field alone: the name
        // keeps no error and no guest user reaches the backend.
        form.findViewById(R.id.guestSave).performClick();
        waitFor(() -> ((EditText) form.findViewById(R.id.guestEmail)).getError() != null);
        assertNull(((EditText) form.findViewById(R.id.guestName)).getError());
        assertTrue(backend.getState().getFaGuestUsers().isEmpty());

        ((EditText) form.findViewById(R.id.guestEmail)).setText("ana@mail.cl");
        // With a well-formed email the save goes through: the backend stores the guest and the
        // sheet is removed.
        form.findViewById(R.id.guestSave).performClick();
        waitFor(() -> !backend.getState().getFaGuestUsers().isEmpty() && !sheet.isAdded());
        assertEquals("ana@mail.cl", backend.getState().getFaGuestUsers().values().iterator().next().getEmail());
        // The guest's saved cards are fetched with the document they gave.
        waitFor(() -> {
            // Polls the view model's options until the CMR option's first saved card is the
            // guest's one.
            for (PaymentOption option : fragment.getPaymentViewModel().getOptionsList()) {
                if (option.getType() == PaymentOptionType.CMR_CREDIT_CARD && !option.getSavedcardList().isEmpty()
                        && option.getSavedcardList().get(0).getId().equals("guest-cmr")) return true;
            }
            return false;
        });
        // The purchase button reads Pay once the guest's data is saved.
        waitFor(() -> "Pay".equals(fragment.getViewDataBinding().layoutContinuePayment.btnPurchase.getText().toString()));

        // This second press places the order with the guest's card.
        fragment.getViewDataBinding().layoutContinuePayment.btnPurchase.performClick();
        waitFor(() -> backend.getState().getFaOrders().size() == 1);
    }

    @Test
    public void cardCapturedInTheCardSheetIsSavedAndBecomesThePaymentMethod() {
        signIn();
        PaymentOptionsListFragment fragment = startLandingPage(new Intent());
        // The landing page created one payment intent; the capture intent below is tied to its id.
        FaPaymentIntent intent = backend.getState().getFaPaymentIntents().values().iterator().next();
        // Capture intent ci-9 records a captured EXTERNAL_CREDIT_CARD ending in 4242, attached to
        // the landing page's payment intent.
        backend.getState().getFaCaptureIntents().put("ci-9", new FaCaptureIntent("ci-9", intent.getId(), "EXTERNAL_CREDIT_CARD", "", "", "4242", "VISA"));
        // Stays empty if no EXTERNAL_CREDIT_CARD option exists; when several match, the loop keeps
        // the last one's id.
        String optionId = "";
        for (PaymentOption option : fragment.getPaymentViewModel().getOptionsList()) {
            if (option.getType() == PaymentOptionType.EXTERNAL_CREDIT_CARD) optionId = option.getId();
        }
        // What the card sheet sends once its page reaches the success address.
        fragment.getPaymentViewModel().getSaveCardResponseHandler().onSave(new SaveCardEventData("ci-9", PaymentOptionType.EXTERNAL_CREDIT_CARD, optionId));
        // The test expects the saved card to be named card-ci-9 after the capture id and set on
        // the payment intent, and the view model's selected card to follow.
        waitFor(() -> "card-ci-9".equals(intent.getCardId()));
        assertEquals("EXTERNAL_CREDIT_CARD", intent.getPaymentOptionType());
        waitFor(() -> "card-ci-9".equals(fragment.getPaymentViewModel().getViewDataHolder().getSelectedCardId()));
    }

    @Test
    public void b1PlacingTheOrderCreatesItFromTheCartAndOpensTheConfirmationPage() {
        signIn();
        PaymentOptionsListFragment fragment = startLandingPage(new Intent());
        chooseCmrAndPay(fragment);
        // After pay, the nav controller moves to the confirmation destination once the backend has
        // created the order.
        waitFor(() -> navHost().getNavController().getCurrentDestination().getId() == R.id.paymentConfirmationFragment);

        // The order map holds a single order, so its first value is the one just placed.
        FaOrder order = backend.getState().getFaOrders().values().iterator().next();
        assertEquals(1, backend.getState().getFaOrders().size());
        assertEquals("CMR_CREDIT_CARD", order.getPaymentOptionType());
        assertEquals("1234", order.getCardLast4Digits());
        // 44490 is 45000 of products minus a 4500 CMR discount plus 3990 delivery, the same
        // figures the B15 test reads on screen.
        assertEquals(44490, order.getTotal());
        assertEquals(2, order.getLines().size());
        OrderConfirmationFragment page = (OrderConfirmationFragment) navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        // The confirmation page receives the order number as its orderId argument.
        assertEquals(order.getOrderNumber(), page.getArguments().getString("orderId"));
    }

    @Test
    public void b15ConfirmationPageShowsTheCreatedOrdersNumberTotalAndProducts() {
        signIn();
        chooseCmrAndPay(startLandingPage(new Intent()));
        waitFor(() -> navHost().getChildFragmentManager().getPrimaryNavigationFragment() instanceof OrderConfirmationFragment);
        OrderConfirmationFragment page = (OrderConfirmationFragment) navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = page.getView().findViewById(R.id.orderConfirmationList);
        // The confirmation list fills from the backend, so the test waits for at least two rows
        // before laying the page out.
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        // Lays out the whole page so texts reaches every bound row.
        layOut(page.getView());

        List<String> shown = new ArrayList<>();
        texts(page.getView(), shown);
        String number = backend.getState().getFaOrders().keySet().iterator().next();
        // Passing shown.toString() as the message prints every collected text when an assertion
        // fails.
        assertTrue(shown.toString(), shown.contains("Order " + number + " confirmed"));
        assertTrue(shown.toString(), shown.contains("Total paid: $ 44.490"));
        // The delivery is numbered as the order number with a -1 suffix.
        assertTrue(shown.toString(), shown.contains("Delivery " + number + "-1"));
        assertTrue(shown.toString(), shown.contains("2 x Lamp $ 20.000") && shown.contains("1 x Chair $ 25.000"));
        // The totals-and-payment row: products, delivery, the CMR discount and the total, paid by the CMR card.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("$ 45.000", "$ 3.990", "- $ 4.500", "$ 44.490")));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("CMR Welderel", "**** 1234")));
    }

    @Test
    public void b12ProductOutOfStockAtTheReservationIsSavedForLaterAndTheUserGoesBackToShipping() {
        signIn();
        // Switches on the reservation step through remote config before the activity starts;
        // stopBackend removes it again.
        RemoteConfigStore.INSTANCE.getDefaults().put("is_payment_reservation", "true");
        // Delivery group dg-1 on cart-7, passed to the activity as the promiseId extra below.
        backend.getState().getFaDeliveryGroups().put("dg-1", new FaDeliveryGroup("dg-1", "cart-7", "2026-12-20", 3));
        // Zero stock for Chair makes the reservation of that line fail, which is what raises the
        // alert.
        backend.getState().getFaStock().put("Chair", 0);
        PaymentOptionsListFragment fragment = startLandingPage(new Intent().putExtra("promiseId", "dg-1"));
        chooseCmrAndPay(fragment);
        // The alert appears only after pay reaches the reservation, so the latest dialog is polled
        // until it has this type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReservationAlertPopUpDialog);

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) alert.findViewById(R.id.reservationAlertDescription)).getText().toString().contains("Chair"));
        // The backend recorded the reservation attempt as NOT_RESERVED.
        assertEquals("NOT_RESERVED", backend.getState().getFaReservations().get(0).getStatus());
        LinearLayout buttons = alert.findViewById(R.id.reservationAlertButtons);
        assertEquals("Save them for later and continue", ((TextView) buttons.getChildAt(0)).getText().toString());
        // The first button saves the unreserved products for later.
        buttons.getChildAt(0).performClick();

        // Saving for later ends the activity; the test expects result code 510, Chair moved from
        // the cart lines to saved-for-later, one line left and no order placed.
        waitFor(() -> activity.isFinishing());
        assertEquals(510, shadowOf(activity).getResultCode());
        assertEquals("Chair", backend.getState().getFaCarts().get("cart-7").getSavedForLater().get(0).getName());
        assertEquals(1, backend.getState().getFaCarts().get("cart-7").getLines().size());
        assertTrue(backend.getState().getFaOrders().isEmpty());
    }

    private void askForFactura(FragmentPaymentOptionsCcBinding page, String rut) {
        // The request button opens the factura dialog; idling shows it so getLatestDialog returns
        // it.
        page.layoutInvoiceRoot.btnRequest.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.facturaCompanyName)).setText("Muebles Sur SpA");
        ((EditText) form.findViewById(R.id.facturaRut)).setText(rut);
        // Submits without waiting; the caller polls for the toast that reports the outcome.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void facturaAskedForIsShownAndDeletingItGoesBackToABoleta() {
        signIn();
        FragmentPaymentOptionsCcBinding page = startLandingPage(new Intent()).getViewDataBinding();
        // The request area is visible before any invoice exists.
        assertEquals(View.VISIBLE, page.clInvoice.getVisibility());
        // 76.086.428-4 differs from the accepted RUT only in its check digit; the modulo-11 check
        // digit of 76086428 is 5, so -4 is refused and nothing is stored.
        askForFactura(page, "76.086.428-4");
        waitFor(() -> "The RUT 76.086.428-4 is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.getState().getFaInvoices().isEmpty());

        askForFactura(page, "76.086.428-5");
        waitFor(() -> "Your invoice details were saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("FACTURA", backend.getState().getFaInvoices().values().iterator().next().getInvoiceType());
        // Saving swaps the request area for the detail area, which shows the company name entered.
        assertEquals(View.VISIBLE, page.clInvoiceDetail.getVisibility());
        assertEquals(View.GONE, page.clInvoice.getVisibility());
        assertEquals("Muebles Sur SpA", page.layoutInvoiceDetailRoot.txtInvoiceName.getText().toString());

        // Deleting removes the invoice on the backend and brings back the request area, that is,
        // the boleta case.
        page.layoutInvoiceDetailRoot.imgDeleteInvoice.performClick();
        waitFor(() -> backend.getState().getFaInvoices().isEmpty() && page.clInvoice.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.clInvoiceDetail.getVisibility());
    }

    @Test
    public void pseBankChosenInTheFormPaysAtTheBanksPageAndOpensTheConfirmation() {
        signIn();
        // Country CO and cart id cart-co are written before the activity starts so the landing
        // page loads cart-co rather than cart-7.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_profile", Context.MODE_PRIVATE).edit()
                .putString("country_code", "CO").putString("cart_id", "cart-co").commit();
        // cart-co holds a single Lamp line in country CO.
        backend.getState().getFaCarts().put("cart-co", new FaCart("cart-co", Arrays.asList(new FaCartLine("line-1", "Lamp", 1, 90000)), "CO", 5000, 0));
        // Two banks keyed by code; the spinner below waits until it lists both.
        backend.getState().getFaPseBanks().put("1007", "Bancolombia");
        backend.getState().getFaPseBanks().put("1051", "Davivienda");
        PaymentOptionsListFragment fragment = startLandingPage(new Intent());
        RecyclerView list = fragment.getViewDataBinding().paymentLandingRecyclerview;
        View pseRow = null;
        // Scans every row for the PseViewHolder instead of relying on a fixed position; pseRow
        // stays null, and the click below throws, if none is found.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.findViewHolderForAdapterPosition(i) instanceof PseViewHolder) pseRow = list.findViewHolderForAdapterPosition(i).itemView;
        }
        pseRow.performClick();
        // Selecting the row sets the payment intent to PSE before the edit button opens the form.
        waitFor(() -> "PSE".equals(backend.getState().getFaPaymentIntents().values().iterator().next().getPaymentOptionType()));
        pseRow.findViewById(R.id.editPaymentMethod).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PseFormBottomsheet sheet = null;
        // The form sheet is found by type among the landing page's child fragments, since no tag
        // is used here.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof PseFormBottomsheet) sheet = (PseFormBottomsheet) child;
        }
        View form = sheet.getView();
        Spinner banks = form.findViewById(R.id.pseBank);
        waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 2);
        // Spinner position 1; the assertion below expects it to carry bank code 1051.
        banks.setSelection(1);
        ((EditText) form.findViewById(R.id.pseDocumentId)).setText("1020304050");
        // Continue stores the bank and document; pay then creates the order and navigates to the
        // bank web view.
        form.findViewById(R.id.pseContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getViewDataBinding().layoutContinuePayment.btnPurchase.performClick();
        waitFor(() -> navHost().getNavController().getCurrentDestination().getId() == R.id.pseWebViewFragment);

        String number = backend.getState().getFaOrders().keySet().iterator().next();
        // PSE payments are keyed by order number; the form took only the number, yet the test
        // expects document type CC alongside it.
        FaPsePayment payment = backend.getState().getFaPsePayments().get(number);
        assertEquals("1051", payment.getBankCode());
        assertEquals("CC 1020304050", payment.getDocumentType() + " " + payment.getDocumentId());
        PseWebViewFragment bankPage = (PseWebViewFragment) navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        // The bank page receives a redirect address made of the backend base URL, pse/bank/ and
        // the order number.
        assertTrue(bankPage.getArguments().getString("redirectUrl").startsWith(baseUrl + "pse/bank/" + number));
        // Calls the page's web view client directly with the return address carrying the order
        // number and status APPROVED, as the bank's page would redirect, which moves the app to
        // the confirmation destination.
        bankPage.getWebViewClient().shouldOverrideUrlLoading((WebView) bankPage.getView(),
                baseUrl + "catalyst/v1/pse/return?orderNumber=" + number + "&status=APPROVED");
        waitFor(() -> navHost().getNavController().getCurrentDestination().getId() == R.id.paymentConfirmationFragment);
        assertEquals(number, navHost().getChildFragmentManager().getPrimaryNavigationFragment().getArguments().getString("orderId"));
    }

    /** A guest (Ana Rojas, [email]) pays with CMR and reaches the confirmation page with its account row. */
    private RecyclerView guestOrderConfirmation(String email) {
        // Runs as a guest, since callers do not call signIn.
        PaymentOptionsListFragment fragment = startLandingPage(new Intent());
        chooseCmrAndPay(fragment);
        // Pay opened the guest sheet; saving it with valid data turns the purchase button into
        // Pay.
        View form = ((GuestUserFormBottomSheet) fragment.getChildFragmentManager().findFragmentByTag("PaymentOptionsListFragment")).getView();
        ((EditText) form.findViewById(R.id.guestName)).setText("Ana Rojas");
        ((EditText) form.findViewById(R.id.guestEmail)).setText(email);
        ((EditText) form.findViewById(R.id.guestPhone)).setText("+56 9 1234 5678");
        ((EditText) form.findViewById(R.id.guestDocument)).setText("12345678-5");
        form.findViewById(R.id.guestSave).performClick();
        waitFor(() -> "Pay".equals(fragment.getViewDataBinding().layoutContinuePayment.btnPurchase.getText().toString()));
        fragment.getViewDataBinding().layoutContinuePayment.btnPurchase.performClick();
        // The second press places the order and navigates to the confirmation page.
        waitFor(() -> navHost().getChildFragmentManager().getPrimaryNavigationFragment() instanceof OrderConfirmationFragment);
        RecyclerView list = navHost().getChildFragmentManager().getPrimaryNavigationFragment().getView().findViewById(R.id.orderConfirmationList);
        // Three rows, of which position 2 is the account row whose holder type depends on whether
        // the email already has an account.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        layOut(list);
        return list;
    }

    private static View accountRow(RecyclerView list) {
        layOut(list);
        // Position 2 is the account row; layOut first so its holder exists.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        // Runs pending data bindings so the row's views show current values before the test reads
        // or clicks them.
        DataBindingUtil.getBinding(row).executePendingBindings();
        return row;
    }

    @Test
    public void guestWithoutAnAccountCreatesOneOnceThePasswordMeetsTheRulesAndTheMandatoryConsentIsOn() {
        // terms-1 is flagged true and offers-1 false; only the switched-on consent ends up on the
        // account.
        backend.getState().getAndesConsentTemplates().put("REGISTRATION", new ArrayList<>(Arrays.asList(
                new AndesConsentTemplate("terms-1", "I accept the terms", true, new ArrayList<>()),
                new AndesConsentTemplate("offers-1", "Send me offers", false, new ArrayList<>()))));
        // No account exists for this email, so the account row is the registration holder.
        RecyclerView list = guestOrderConfirmation("ana@mail.cl");
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof OrderConfirmationViewRegistrationViewHolder);
        View row = accountRow(list);
        EditText password = row.findViewById(R.id.etPasswordCiam);
        View create = row.findViewById(R.id.btn_create);

        // All lowercase with digits: the uppercase rule turns red, the number rule shows valid,
        // and create stays disabled.
        password.setText("mueble2026");
        assertFalse(create.isEnabled());
        assertEquals(row.getContext().getColor(R.color.error_security_passsowrd_red), ((TextView) row.findViewById(R.id.txt_one_uppercase)).getCurrentTextColor());
        assertEquals(row.getContext().getColor(R.color.password_valid), ((TextView) row.findViewById(R.id.txt_one_number)).getCurrentTextColor());
        // Meets the rules shown, yet create stays disabled until the mandatory consent's switch is
        // on.
        password.setText("Mueble2026");
        assertFalse(create.isEnabled());
        ((ViewGroup) ((ViewGroup) row.findViewById(R.id.consentViewOC)).getChildAt(0)).getChildAt(0).performClick();
        // With the rules met and terms-1 switched on, create is enabled.
        assertTrue(create.isEnabled());

        // Passes the local rules, so create is enabled, but clicking it yields the
        // too-easy-to-guess error and create is disabled again.
        password.setText("Password1");
        create.performClick();
        assertEquals("This password is not secure: it is too easy to guess", ((TextInputLayout) row.findViewById(R.id.tl_password)).getError().toString());
        assertFalse(create.isEnabled());

        password.setText("Mueble2026");
        create.performClick();
        // After creation the account row is removed, leaving two rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Your account was created", ShadowToast.getTextOfLatestToast());
        FaCiamAccount account = backend.getState().getFaCiamAccounts().get("ana@mail.cl");
        // Password, first name, first last name, document and consents sent on registration; the
        // name typed in the guest form is split into first name and last name, and consents hold
        // only terms-1 because offers-1 was never switched on.
        assertEquals("Mueble2026 Ana Rojas 12345678-5 [terms-1]", account.getPassword() + " " + account.getFirstName() + " "
                + account.getLastName1() + " " + account.getDocument() + " " + account.getConsents());
    }

    @Test
    public void guestWithAnAccountGetsTheLoginRowWhereAWrongPasswordShowsTheError() {
        // An account already existing for the guest's email makes the confirmation page show the
        // login row instead of registration.
        backend.getState().getFaCiamAccounts().put("ana@mail.cl", new FaCiamAccount("ana@mail.cl", "Mueble2026", "Ana", "Rojas", "", new ArrayList<>()));
        RecyclerView list = guestOrderConfirmation("ana@mail.cl");
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof OrderConfirmationViewUserLoginViewHolder);
        List<String> shown = new ArrayList<>();
        // The login row shows the guest's email.
        texts(accountRow(list), shown);
        assertTrue(shown.toString(), shown.contains("ana@mail.cl"));

        ((EditText) accountRow(list).findViewById(R.id.etPasswordCiam)).setText("Mueble2025");
        // With a wrong password the error lands on tlPassword; String.valueOf turns a missing
        // error into "null", so the poll keeps failing until the error is set.
        accountRow(list).findViewById(R.id.buttonLogin).performClick();
        waitFor(() -> "Incorrect email or password".equals(String.valueOf(((TextInputLayout) accountRow(list).findViewById(R.id.tlPassword)).getError())));

        ((EditText) accountRow(list).findViewById(R.id.etPasswordCiam)).setText("Mueble2026");
        // The right password logs in, the login row is removed and a toast confirms it.
        accountRow(list).findViewById(R.id.buttonLogin).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("You are logged in", ShadowToast.getTextOfLatestToast());
    }
}
