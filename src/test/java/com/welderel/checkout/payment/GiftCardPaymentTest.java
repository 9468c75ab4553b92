/*
 * Robolectric tests of PaymentActivity's gift card flow against a ShopBackend holding a cart with
 * a total of 48.990 and two gift cards, one covering it and one saved that does not. Tests reach
 * the gift card list from the landing page's gift card row, or add a card on the landing page when
 * none is saved. Cards that cover the total become the payment method. Cards that do not cover it
 * open the split page, where a saved or guest credit card pays the rest. Assertions read the
 * backend's intents, splits, orders and card balances alongside the views. The two FaGiftCard
 * fields are the backend's own objects, so balance and saved changes made by the server can be
 * read on them directly.
 */
package com.welderel.checkout.payment;

import static com.welderel.checkout.payment.PaymentActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cl.obmetro.stubs.RemoteConfigStore;
import cl.obmetro.stubs.backend.FaDeliveryGroup;
import cl.obmetro.stubs.backend.FaOrder;
import cl.obmetro.stubs.backend.FaSavedCard;
import cl.obmetro.stubs.backend.FaGiftCard;
import cl.obmetro.stubs.backend.FaPaymentIntent;
import cl.obmetro.stubs.backend.ShopBackend;

import com.welderel.checkout.R;
import com.welderel.checkout.payment.ui.PaymentActivity;
import com.welderel.checkout.payment.ui.PaymentOptionsListFragment;
import com.welderel.checkout.payment.ui.bottomsheet.AddGiftCardBottomSheet;
import com.welderel.checkout.payment.ui.externalcreditcard.ExternalCreditCardListFragment;
import com.welderel.checkout.payment.ui.giftcard.GiftCardListFragment;
import com.welderel.checkout.payment.ui.split.SplitPaymentFragment;
import com.welderel.checkout.ocp.OrderConfirmationFragment;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;

import core.mobile.payment.converters.GiftCardStatus;
import core.mobile.payment.converters.PaymentOptionType;
import core.mobile.payment.viewstate.PaymentOption;
import core.mobile.payment.viewstate.SavedGiftCard;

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
import org.robolectric.util.ReflectionHelpers;

/** The FA gift-card screen (B4) from PaymentActivity, against a cart and gift cards in the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GiftCardPaymentTest {

    private ShopBackend backend;
    // The cart's total is $ 48.990: the first card covers it, the second (saved) does not.
    private final FaGiftCard covering = new FaGiftCard("gc-1", "6001000011112222", "1234", 60000, "ACTIVE", "2030-12-31", false);
    /**
     * Named with a trailing underscore because short is a Java keyword; its balance of 20000 is
     * 28.990 short of the total.
     */
    private final FaGiftCard short_ = new FaGiftCard("gc-2", "6001000033334444", "5678", 20000, "ACTIVE", "2030-12-31", true);

    @Before
    public void startBackend() {
        backend = new ShopBackend();
        // Its return value is not kept, because these tests build no URLs on it.
        PaymentActivityTest.startWithCart(backend);
        backend.getState().getFaGiftCards().add(covering);
        backend.getState().getFaGiftCards().add(short_);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // RemoteConfigStore.INSTANCE is one object shared by all tests, so the reservation flag
        // one test sets is removed to keep it out of later tests.
        RemoteConfigStore.INSTANCE.getDefaults().remove("is_payment_reservation");
    }

    private static Fragment current(PaymentActivity activity) {
        // The nav host's primary navigation fragment is the shown payment screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.payment_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private FaPaymentIntent intent() {
        // Takes the first payment intent; each test is expected to create only one.
        return backend.getState().getFaPaymentIntents().values().iterator().next();
    }

    /** Opens the landing page and taps its gift card row, which opens the gift cards with the saved ones. */
    private GiftCardListFragment openGiftCards(PaymentActivity activity) {
        tapGiftCardRow(activity);
        waitFor(() -> current(activity) instanceof GiftCardListFragment && current(activity).getView() != null);
        return (GiftCardListFragment) current(activity);
    }

    private static PaymentOptionsListFragment tapGiftCardRow(PaymentActivity activity) {
        // Returned so callers can reach sheets the landing fragment opens in its child manager.
        PaymentOptionsListFragment landing = (PaymentOptionsListFragment) current(activity);
        RecyclerView list = landing.getViewDataBinding().paymentLandingRecyclerview;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // AT_MOST 4000 leaves room for every option row, so the holder at position 4 exists after
        // layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        // Position 4, the fifth row, is the gift card option.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return landing;
    }

    /** Without saved gift cards, the landing page's gift card row opens the sheet to add one on the page itself. */
    private void addGiftCardOnTheLandingPage(PaymentActivity activity, FaGiftCard card) {
        PaymentOptionsListFragment landing = tapGiftCardRow(activity);
        // The add sheet is tagged with the host's simple class name, here
        // PaymentOptionsListFragment; in the list it is GiftCardListFragment.
        View view = ((AddGiftCardBottomSheet) landing.getChildFragmentManager()
                .findFragmentByTag(PaymentOptionsListFragment.class.getSimpleName())).requireView();
        ((EditText) view.findViewById(R.id.et_gift_card_number)).setText(card.getNumber());
        ((EditText) view.findViewById(R.id.et_gift_card_pin)).setText(card.getPin());
        view.findViewById(R.id.btn_add_gift_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void b4AGiftCardAddedOnTheLandingPageThatCoversTheTotalIsValidatedAndBecomesThePaymentMethod() {
        // With no card saved, the gift card row opens the add sheet on the landing page instead of
        // the list.
        short_.setSaved(false);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        addGiftCardOnTheLandingPage(activity, covering);
        // The backend validates the card and then sets it as the intent's card.
        waitFor(() -> "gc-1".equals(intent().getCardId()));
        // Adding on the landing page also saves the card on the server.
        assertTrue(covering.getSaved());
        assertEquals("GIFT_CARD", intent().getPaymentOptionType());
        PaymentOptionsListFragment landing = (PaymentOptionsListFragment) current(activity);
        waitFor(() -> "gc-1".equals(landing.getPaymentViewModel().getViewDataHolder().getSelectedCardId()));
    }

    @Test
    public void b5AGiftCardAddedOnTheLandingPageThatDoesNotCoverTheTotalPaysItsBalanceAndOpensTheSplitPage() {
        short_.setSaved(false);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        addGiftCardOnTheLandingPage(activity, short_);
        // gc-2's 20000 does not cover 48.990, so the flow goes to the split page instead of back
        // to the landing page.
        waitFor(() -> current(activity) instanceof SplitPaymentFragment);
        assertTrue(short_.getSaved());
        assertEquals("gc-2", intent().getCardId());
        // The rest is the total less the card's balance: 48.990 − 20.000 = 28.990.
        assertEquals(28990, backend.getState().getFaGiftCardSplits().get(intent().getId()).getRestAmount());
    }

    private static void addGiftCard(GiftCardListFragment fragment, String number, String pin) {
        fragment.getViewDataBinding().tvAddNewGiftCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add sheet is a child of the list fragment, so it is found in that fragment's
        // manager.
        AddGiftCardBottomSheet sheet = (AddGiftCardBottomSheet) fragment.getChildFragmentManager()
                .findFragmentByTag(GiftCardListFragment.class.getSimpleName());
        View view = sheet.requireView();
        ((EditText) view.findViewById(R.id.et_gift_card_number)).setText(number);
        ((EditText) view.findViewById(R.id.et_gift_card_pin)).setText(pin);
        view.findViewById(R.id.btn_add_gift_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void b4AddingAGiftCardThatCoversTheTotalSavesAndValidatesItAndReturnsWithItChosen() {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        GiftCardListFragment fragment = openGiftCards(activity);
        // The saved card (gc-2) is listed.
        assertEquals(1, fragment.getViewDataBinding().viewpagerSwipeableCards.getAdapter().getItemCount());

        addGiftCard(fragment, covering.getNumber(), covering.getPin());
        waitFor(() -> current(activity) instanceof PaymentOptionsListFragment
                && fragment.getPaymentViewModel().getSelectedGiftCardDetail().get() != null);

        assertTrue(covering.getSaved());
        SavedGiftCard chosen = fragment.getPaymentViewModel().getSelectedGiftCardDetail().get();
        assertEquals("gc-1", chosen.getId());
        // 60.000 covers 48.990, so the card is marked sufficient.
        assertTrue(chosen.isBalanceSufficient());
        waitFor(() -> "gc-1".equals(intent().getCardId()));
    }

    @Test
    public void b4ASavedGiftCardThatDoesNotCoverTheTotalIsShownAsInsufficientAndIsDeletedAfterConfirmation() {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        GiftCardListFragment fragment = openGiftCards(activity);
        TextView insufficient = fragment.getViewDataBinding().textviewGiftcardInsuffientAmount;

        waitFor(() -> insufficient.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.insufficient_balance_chose_another_gc_or_split), insufficient.getText().toString());
        // The swiped item is the single saved card, gc-2.
        assertFalse(fragment.getPaymentViewModel().getPagerSwipedItem().get().isBalanceSufficient());
        // Still enabled despite the warning: choosing an insufficient card leads to the split
        // page, which openSplitPage relies on.
        assertTrue(fragment.getViewDataBinding().buttonSelectGiftcard.isEnabled());

        RecyclerView pages = (RecyclerView) fragment.getViewDataBinding().viewpagerSwipeableCards.getChildAt(0);
        // The pager's internal RecyclerView needs a layout pass before its first page's holder
        // exists.
        waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgCross).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cross only opens a confirmation dialog; the card stays saved until its accept
        // button.
        assertTrue(short_.getSaved());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        // After confirmation the card is unsaved on the server and the view model's list is empty.
        waitFor(() -> !short_.getSaved() && fragment.getPaymentViewModel().getGiftCardList().isEmpty());
    }

    @Test
    public void b4AGiftCardWithAWrongPinIsRefused() {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        GiftCardListFragment fragment = openGiftCards(activity);

        // The right card number with a wrong PIN.
        addGiftCard(fragment, covering.getNumber(), "9999");
        // The error dialog is shown after the backend replies, so the test waits until it is
        // showing with its description view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_description) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.gift_card_security_error),
                ((TextView) dialog.findViewById(R.id.txt_description)).getText().toString());
        assertFalse(covering.getSaved());
        // A refused card leaves the list screen in place and the card unsaved.
        assertTrue(current(activity) instanceof GiftCardListFragment);
    }

    @Test
    public void b4ASavedGiftCardPastItsExpiryIsShownAsExpiredThoughTheServerCallsItActive() {
        backend.getState().getFaGiftCards().remove(short_);
        // A saved card whose expiry has passed while its status field still reads ACTIVE.
        backend.getState().getFaGiftCards().add(new FaGiftCard("gc-3", "6001000055556666", "4321", 20000, "ACTIVE", "2020-01-31", true));
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        GiftCardListFragment fragment = openGiftCards(activity);

        SavedGiftCard card = fragment.getPaymentViewModel().getPagerSwipedItem().get();
        // The expiry string is shown as day/month/two-digit year.
        assertEquals("31/01/20", card.getExpiry());
        // The app marks it EXPIRED from the date, whatever the status field says.
        assertEquals(GiftCardStatus.EXPIRED, card.getStatus());
    }

    /** From the gift cards, the saved card that does not cover the total is chosen: the split page opens. */
    private SplitPaymentFragment openSplitPage(PaymentActivity activity) {
        GiftCardListFragment fragment = openGiftCards(activity);
        // The insufficient note marks that the swiped card's balance has been checked.
        waitFor(() -> fragment.getViewDataBinding().textviewGiftcardInsuffientAmount.getVisibility() == View.VISIBLE);
        // gc-2 does not cover the total, so choosing it opens the split page.
        fragment.getViewDataBinding().buttonSelectGiftcard.performClick();
        waitFor(() -> current(activity) instanceof SplitPaymentFragment && current(activity).getView() != null);
        return (SplitPaymentFragment) current(activity);
    }

    /** The split page's credit card [row] opens its cards; the first one is chosen and the split page comes back. */
    private static SplitPaymentFragment chooseFirstCreditCardOfSplitRow(PaymentActivity activity, SplitPaymentFragment split, int row) {
        // Lays out the split page so the row's view holder exists before it is clicked.
        layOut(split.getView());
        split.getViewDataBinding().recyclerviewSplitPayment.findViewHolderForAdapterPosition(row).itemView.performClick();
        waitFor(() -> current(activity) instanceof ExternalCreditCardListFragment && current(activity).getView() != null);
        ExternalCreditCardListFragment cards = (ExternalCreditCardListFragment) current(activity);
        layOut(cards.getView());
        // Page 0 is the first saved card; smoothScroll false moves to it at once.
        cards.getViewDataBinding().viewpagerSwipeableCards.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        cards.getViewDataBinding().buttonSelectCard.performClick();
        // Choosing the card pops back to the split page, which comes back as the shown fragment.
        waitFor(() -> current(activity) instanceof SplitPaymentFragment && current(activity).getView() != null);
        return (SplitPaymentFragment) current(activity);
    }

    private static void layOut(View view) {
        // AT_MOST lets the view take its content height, up to 4000, and layout then uses that
        // measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        // Idling the looper runs work posted during layout, such as bottom sheet setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void b5AGiftCardThatDoesNotCoverTheTotalPaysItsBalanceAndASavedCardPaysTheRestToAnOrder() {
        // A saved auth token in the user_profile preferences; the RUT tests below set none and get
        // the guest form.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_profile", Context.MODE_PRIVATE).edit()
                .putString("andes_auth_token", "token-1").commit();
        // Turns on reservation, so paying first reserves the delivery, which is checked as
        // RESERVED below.
        RemoteConfigStore.INSTANCE.getDefaults().put("is_payment_reservation", "true");
        backend.getState().getFaDeliveryGroups().put("dg-1", new FaDeliveryGroup("dg-1", "cart-7", "2026-12-20", 3));
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-visa", "EXTERNAL_CREDIT_CARD", "VISA", "4242"));
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("promiseId", "dg-1")).setup().get();
        SplitPaymentFragment split = openSplitPage(activity);

        // Dragging the summary half open lifts the page's bottom margin half way from the peek to the sheet's height.
        layOut(split.getView());
        View sheet = split.getViewDataBinding().contentBottomSheet.bottomSheetPaymentLayout;
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        // BottomSheetBehavior keeps its callbacks in a private field; reading it lets the test
        // call onSlide without a drag gesture.
        List<BottomSheetBehavior.BottomSheetCallback> callbacks = ReflectionHelpers.getField(behavior, "callbacks");
        // Loops over a copy, so a callback that changes the list cannot break the loop.
        for (BottomSheetBehavior.BottomSheetCallback callback : new ArrayList<>(callbacks)) callback.onSlide(sheet, 0.5f);
        int peek = behavior.getPeekHeight();
        // The sheet must be taller than the peek, or half way would equal the peek and the margin
        // check would prove nothing.
        assertTrue(sheet.getHeight() + " > " + peek, sheet.getHeight() > peek + 1);
        // Margin = peek + (height − peek) × 0.5; for example a 200 peek and 600 height give 400.
        assertEquals(peek + (int) ((sheet.getHeight() - peek) * 0.5f),
                ((ViewGroup.MarginLayoutParams) split.getViewDataBinding().scrollview.getLayoutParams()).bottomMargin);

        // The gift card pays its balance ($ 20.000); the card options are priced at the rest ($ 28.990).
        assertEquals(28990, backend.getState().getFaGiftCardSplits().get(intent().getId()).getRestAmount());
        PaymentViewModel viewModel = split.getViewModel();
        int row = 0;
        while (viewModel.getSplitPaymentOptionsList().get(row).getType() != PaymentOptionType.EXTERNAL_CREDIT_CARD) row++;
        // The amount is cast to long so it compares as 28990 without a decimal part.
        assertEquals("28990", String.valueOf((long) viewModel.getSplitPaymentOptionsList().get(row).getAmount().getAmount()));

        // The external credit card's row opens its saved cards; the card chosen there is set for the rest.
        SplitPaymentFragment back = chooseFirstCreditCardOfSplitRow(activity, split, row);
        View pay = back.getViewDataBinding().splitPaymentBottomSheet.getBinding().buttonProcessPayment;
        // The pay button turns on only after the card choice reaches the intent.
        waitFor(pay::isEnabled);
        assertEquals("card-visa", intent().getCardId());

        // Paying reserves the delivery and places the order: the card pays the rest, the gift card its balance.
        pay.performClick();
        waitFor(() -> current(activity) instanceof OrderConfirmationFragment);
        FaOrder order = backend.getState().getFaOrders().values().iterator().next();
        assertEquals("EXTERNAL_CREDIT_CARD", order.getPaymentOptionType());
        assertEquals("4242", order.getCardLast4Digits());
        assertEquals("RESERVED", backend.getState().getFaReservations().get(0).getStatus());
        // The whole 20.000 balance of gc-2 is spent.
        assertEquals(0, short_.getBalance());

        // The confirmation page's totals row shows both: the card as the split's second method, and the gift card's part.
        View page = current(activity).getView();
        // The order list must hold at least two items before the totals row can be read.
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.orderConfirmationList)).getAdapter().getItemCount() >= 2);
        layOut(page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.splitPaymentView).getVisibility());
        assertEquals("**** 4242", ((TextView) page.findViewById(R.id.splitPaymentView).findViewById(R.id.card_number1)).getText().toString());
        // The gift card is the primary method and shows the last four digits of its number.
        assertEquals("**** 4444", ((TextView) page.findViewById(R.id.primaryPaymentView).findViewById(R.id.card_number1)).getText().toString());
        assertEquals("Paid with Credit card", ((TextView) page.findViewById(R.id.txtPrimaryPaymentLabel)).getText().toString());
        assertEquals("$ 20.000", ((TextView) page.findViewById(R.id.txtGiftCardPaymentCost)).getText().toString());
    }

    @Test
    public void b5AGuestsMalformedRutIsRefusedAndAValidOneFetchesTheGuestsSavedCards() {
        // Guest cards are keyed by the RUT's digits without dots or dash.
        backend.getState().getFaGuestCards().put("123456785",
                new ArrayList<>(Arrays.asList(new FaSavedCard("guest-cmr", "CMR_CREDIT_CARD", "CMR", "9876"))));
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        SplitPaymentFragment split = openSplitPage(activity);
        assertEquals(View.VISIBLE, split.getViewDataBinding().formLayout.getVisibility());
        EditText rut = split.getViewDataBinding().etRutNumber;

        // A RUT whose check digit does not match its number is refused, and nothing is fetched.
        rut.setText("12.345.678-9");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(split.getViewModel().isInValidGuestRUT().get());
        assertEquals(activity.getString(R.string.guest_rut_error_message), String.valueOf(split.getViewDataBinding().layoutRutNumber.getError()));
        // An invalid RUT is not stored; the guest's RUT stays empty, so nothing is fetched.
        assertEquals("", split.getViewModel().getGuestUser().get().getRutNumber());

        // A valid one is kept (formatted as it is written) and the guest's saved cards are fetched with it.
        rut.setText("123456785");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(split.getViewModel().isInValidGuestRUT().get());
        // The field shows dots and dash, while the view model keeps only the digits.
        assertEquals("12.345.678-5", rut.getText().toString());
        assertEquals("123456785", split.getViewModel().getGuestUser().get().getRutNumber());
        // The guest's CMR card arrives in the CMR option's saved card list after the fetch.
        waitFor(() -> {
            for (PaymentOption option : split.getViewModel().getOptionsList()) {
                if (option.getType() == PaymentOptionType.CMR_CREDIT_CARD && !option.getSavedcardList().isEmpty()
                        && option.getSavedcardList().get(0).getId().equals("guest-cmr")) return true;
            }
            return false;
        });
    }

    @Test
    public void b4AGiftCardAddedInTheListThatCoversTheTotalPaysTheOrderPlacedOnTheLandingPage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_profile", Context.MODE_PRIVATE).edit()
                .putString("andes_auth_token", "token-1").commit();
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // The added card covers the total, so the list returns to the landing page with it chosen.
        addGiftCard(openGiftCards(activity), covering.getNumber(), covering.getPin());
        waitFor(() -> current(activity) instanceof PaymentOptionsListFragment && current(activity).getView() != null);

        ((PaymentOptionsListFragment) current(activity)).getViewDataBinding().layoutContinuePayment.btnPurchase.performClick();
        waitFor(() -> current(activity) instanceof OrderConfirmationFragment);
        FaOrder order = backend.getState().getFaOrders().values().iterator().next();
        assertEquals("GIFT_CARD", order.getPaymentOptionType());
        assertEquals(covering.getNumber(), order.getGiftCardNumber());
        // The order takes the total from the card: 60.000 − 48.990 = 11.010.
        assertEquals(11010, covering.getBalance());
    }

    @Test
    public void b5AGuestsSavedCardFetchedWithTheRutIsOfferedOnTheSplitPageAndPaysTheRest() {
        backend.getState().getFaGuestCards().put("123456785", new ArrayList<>(Arrays.asList(
                new FaSavedCard("guest-visa", "EXTERNAL_CREDIT_CARD", "VISA", "6262"), new FaSavedCard("guest-cmr", "CMR_CREDIT_CARD", "CMR", "7373"))));
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        SplitPaymentFragment split = openSplitPage(activity);
        PaymentViewModel viewModel = split.getViewModel();
        split.getViewDataBinding().etRutNumber.setText("123456785");

        // The split page's rows offer the guest's cards; the credit card row opens them and the one chosen pays the rest.
        waitFor(() -> viewModel.getSplitPaymentOptionsList().stream().anyMatch(option -> !option.getSavedcardList().isEmpty()));
        int row = 0;
        while (viewModel.getSplitPaymentOptionsList().get(row).getType() != PaymentOptionType.EXTERNAL_CREDIT_CARD) row++;
        SplitPaymentFragment back = chooseFirstCreditCardOfSplitRow(activity, split, row);
        // The guest's data, with the RUT (its field is empty again).
        back.getViewDataBinding().etRutNumber.setText("123456785");
        back.getViewDataBinding().edittextFirstname.setText("Ana");
        back.getViewDataBinding().edittextLastname.setText("Rojas");
        back.getViewDataBinding().etEmail.setText("ana@example.com");
        back.getViewDataBinding().etPhone.setText("912345678");
        // The guest's details are filled before the wait, since payment is expected to unlock only
        // with them in place.
        View pay = back.getViewDataBinding().splitPaymentBottomSheet.getBinding().buttonProcessPayment;
        waitFor(pay::isEnabled);
        pay.performClick();
        waitFor(() -> current(activity) instanceof OrderConfirmationFragment);
        FaOrder order = backend.getState().getFaOrders().values().iterator().next();
        assertEquals("6262", order.getCardLast4Digits());
        // The gift card part is gc-2's full balance, 20000; the guest's Visa pays the rest.
        assertEquals(20000, order.getGiftCardAmount());
    }
}
