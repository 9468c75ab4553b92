/*
 * Robolectric tests that drive PaymentActivity's CMR screens (card list, quota sheets, CMR Puntos
 * validation and split) against a ShopBackend holding a cart plus one saved CMR card and one saved
 * Visa card. Each test opens the activity through startLandingPage and moves on by clicks or the
 * NavController. It then checks both the views and what the backend recorded: payment intents,
 * redeemed points, saved cards, orders and requests. Under the paused looper, posted work runs
 * only when the main looper is idled or inside waitFor, so each click is followed by one of these.
 * The backend and activity fields are shared by the helpers and rebuilt for every test.
 */
package com.welderel.checkout.payment;

import static com.welderel.checkout.payment.PaymentActivityTest.layOut;
import static com.welderel.checkout.payment.PaymentActivityTest.texts;
import static com.welderel.checkout.payment.PaymentActivityTest.waitFor;
import static com.welderel.checkout.payment.SavedExternalCardsTest.enterCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cl.obmetro.stubs.backend.FaSavedCard;
import cl.obmetro.stubs.backend.ShopBackend;

import com.welderel.checkout.R;
import com.welderel.checkout.databinding.RowInstallmentCcBinding;
import com.welderel.checkout.payment.ui.CMRPuntosSplitFragment;
import com.welderel.checkout.payment.ui.PaymentActivity;
import com.welderel.checkout.payment.ui.PaymentOptionsListFragment;
import com.welderel.checkout.payment.ui.PuntosWebviewValidationFragment;
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet;
import com.welderel.checkout.payment.ui.bottomsheet.CmrQuotaBottomSheetFragment;
import com.welderel.checkout.payment.ui.bottomsheet.EditPointsRangeBottomSheetFragment;
import com.welderel.checkout.payment.ui.cmr.CmrCardListFragment;
import com.welderel.checkout.payment.ui.bottomsheet.ExtCcQuotaBottomSheetFragment;
import com.welderel.checkout.payment.viewmodel.PaymentViewModel;

import core.mobile.common.ResponseState;
import core.mobile.payment.viewstate.CMRPuntosViewState;
import core.mobile.payment.viewstate.PaymentInstallmentsCMRCardViewState;
import core.mobile.payment.viewstate.PaymentInstallmentsExternalCCViewState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The CMR screens of the FA payment (Puntos validation page, installment sheets) from PaymentActivity, against a cart in the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CmrPaymentScreensTest {

    private ShopBackend backend;
    /**
     * Root URL returned by startWithCart; the validation URLs expected by the Puntos tests are
     * built on it.
     */
    private String baseUrl;
    /**
     * Set by startLandingPage; navHost and currentScreen read it, so they must not be called
     * before it.
     */
    private PaymentActivity activity;

    @Before
    public void startBackend() {
        backend = new ShopBackend();
        // Starts the server with the cart whose id, cart-7, the request filter and the balance
        // keys below rely on.
        baseUrl = PaymentActivityTest.startWithCart(backend);
        // Saved before the activity starts, so the first options load already offers this CMR
        // card; tests that need more CMR cards add them before calling startLandingPage.
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-cmr", "CMR_CREDIT_CARD", "CMR", "1234"));
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-visa", "EXTERNAL_CREDIT_CARD", "VISA", "4321"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private NavHostFragment navHost() {
        // The nav host holds every payment screen, so the current screen is looked up through it
        // rather than in the activity's own fragment manager.
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_nav_host_fragment);
    }

    private Fragment currentScreen() {
        // The navigation component marks the shown destination as primary navigation fragment, so
        // this is the screen reached by the latest navigate or back step.
        return navHost().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The landing page with the cart's options loaded; returns the payment view model the screens share. */
    private PaymentViewModel startLandingPage() {
        // setup() runs the activity through create, start and resume, so the landing fragment
        // already exists when it is looked up on the next line.
        activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        PaymentOptionsListFragment landing = (PaymentOptionsListFragment) currentScreen();
        RecyclerView list = landing.getViewDataBinding().paymentLandingRecyclerview;
        // The options come from a backend call, so the test waits until the adapter holds at least
        // one row before any row is used.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return landing.getPaymentViewModel();
    }

    /** The amount a quota row shows. */
    private static String amountShown(RecyclerView quotas, int position) {
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layOut(quotas);
        RowInstallmentCcBinding row = DataBindingUtil.getBinding(quotas.findViewHolderForAdapterPosition(position).itemView);
        // Data binding applies changes on a later frame; running the pending bindings makes the
        // text reflect the latest chosen quota or deferred month.
        row.executePendingBindings();
        return row.quotaAmountText.getText().toString();
    }

    private long paymentIntentLoads() {
        // Counts only exact matches of this request line, so loads of other carts or other methods
        // are ignored; b3 expects two, the first landing load and the reload after validation.
        return backend.getRequests().stream().filter(r -> r.equals("POST /catalyst/v1/carts/cart-7/payment-intents")).count();
    }

    @Test
    public void b3PuntosValidationMessageReturnsToTheLandingPageWhichReloadsTheOptions() {
        PaymentViewModel viewModel = startLandingPage();
        NavController navController = navHost().getNavController();
        Bundle args = new Bundle();
        // Passed as a navigation argument, so the page can be opened directly without the activate
        // button; the test below checks the page keeps the URL unchanged.
        args.putString("validationUrl", baseUrl + "cmr-puntos/validation?user=token-1");
        navController.navigate(R.id.puntosWebviewFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        PuntosWebviewValidationFragment page = (PuntosWebviewValidationFragment) currentScreen();
        assertEquals(baseUrl + "cmr-puntos/validation?user=token-1", page.validationUrl);

        // A message without a finished login keeps the page.
        page.new ValidationJavaScriptInterface().postMessage("{\"loginFinished\":false}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.puntosWebviewFragment, navController.getCurrentDestination().getId());

        // A finished login pops back to the landing page, which sets the reuse flag and asks the
        // backend for the options again.
        page.new ValidationJavaScriptInterface().postMessage("{\"loginFinished\":true}");
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.paymentLandingPageFragment);
        assertTrue(viewModel.getShouldCallPaymentOptionsAPIWithReuseAsTrue());
        // Two intent loads confirm the reload happened; the options are read only once the new
        // intent id is set.
        waitFor(() -> paymentIntentLoads() == 2 && !viewModel.getPaymentIntentId().isEmpty());
        assertEquals(5, viewModel.getOptionsList().size());
    }

    @Test
    public void b9CmrQuotaSheetAsksTheServerForTheAmountAndKeepsTheChosenInstallments() {
        PaymentViewModel viewModel = startLandingPage();
        PaymentOptionsListFragment landing = (PaymentOptionsListFragment) currentScreen();
        // The CMR card is the method: $ 44.490 with the CMR discount.
        landing.onPaymentOptionClicked(viewModel.getOptionsList().get(0), 0);
        // The click is confirmed on the backend side: the first payment intent's option type turns
        // to CMR_CREDIT_CARD once the patch arrives.
        waitFor(() -> "CMR_CREDIT_CARD".equals(backend.getState().getFaPaymentIntents().values().iterator().next().getPaymentOptionType()));
        viewModel.getSelectedCMRDetail().setSelectedCardId("card-cmr");

        // A one-element array, because the observer lambda can only capture effectively final
        // locals yet must hand back the latest state.
        ResponseState<?>[] installments = new ResponseState<?>[1];
        // observeForever needs no lifecycle owner, so the LiveData is active here without a screen
        // observing it.
        viewModel.getCMRCardInstallmentList(Collections.emptyMap()).observeForever(state -> installments[0] = state);
        waitFor(() -> installments[0] instanceof ResponseState.Success);
        PaymentInstallmentsCMRCardViewState offered = (PaymentInstallmentsCMRCardViewState) ((ResponseState.Success<?>) installments[0]).getResponse();
        assertEquals(4, offered.getInstallments().size());

        // The sheet is built from the backend's installment list and shown on the activity's
        // manager, not from a landing row.
        CmrQuotaBottomSheetFragment sheet = CmrQuotaBottomSheetFragment.Companion.newInstance(offered.getInstallments());
        sheet.show(activity.getSupportFragmentManager(), "CMR_BOTTOM_SHEET");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView quotas = sheet.getViewDataBinding().quotasRv;
        RecyclerView months = sheet.getViewDataBinding().deferredMonthsRv;
        layOut(quotas);
        layOut(months);

        // 3 installments (row 1) paid from now: no interest; then deferred 1 month (row 1): 7% interest on $ 44.490.
        quotas.findViewHolderForAdapterPosition(1).itemView.performClick();
        // With no deferral the amount is the total split evenly: 44.490 / 3 = 14.830.
        waitFor(() -> amountShown(quotas, 1).equals("Installments of $ 14.830"));
        months.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The deferred amount is computed by the backend: 3 × 15.869 = 47.607, about 7% over
        // 44.490.
        waitFor(() -> amountShown(quotas, 1).equals("Installments of $ 15.869"));

        sheet.getViewDataBinding().btnAccept.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accept copies the chosen row and month into the shared CMR detail; the interest flag is
        // false because the deferral adds interest.
        assertEquals(3, viewModel.getSelectedCMRDetail().getEmiNumber());
        assertEquals(1, viewModel.getSelectedCMRDetail().getDeferredMonth());
        assertEquals("$ 15.869", viewModel.getSelectedCMRDetail().getInstallmentAmount());
        assertFalse(viewModel.getSelectedCMRDetail().getInstallmentsWithoutInterest());
    }

    @Test
    public void b9ExternalCardQuotaSheetKeepsTheChosenInstallments() {
        PaymentViewModel viewModel = startLandingPage();
        viewModel.getSelectedExternalCCDetail().setSelectedCardId("card-visa");
        ResponseState<?>[] installments = new ResponseState<?>[1];
        // Same pattern as the CMR test, but through the external card installment call with the
        // Visa card selected.
        viewModel.getExternalCreditCardInstallmentList(Collections.emptyMap()).observeForever(state -> installments[0] = state);
        waitFor(() -> installments[0] instanceof ResponseState.Success);
        PaymentInstallmentsExternalCCViewState offered = (PaymentInstallmentsExternalCCViewState) ((ResponseState.Success<?>) installments[0]).getResponse();

        ExtCcQuotaBottomSheetFragment sheet = ExtCcQuotaBottomSheetFragment.Companion.newInstance(offered.getInstallments());
        sheet.show(activity.getSupportFragmentManager(), "EXT_CC_BOTTOM_SHEET");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView quotas = sheet.getViewDataBinding().quotasRv;
        layOut(quotas);
        // The external card sheet offers three installment rows; row 1 is chosen below and is
        // expected to mean 3 installments without interest.
        assertEquals(3, quotas.getAdapter().getItemCount());

        quotas.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet.getViewDataBinding().btnAccept.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, viewModel.getSelectedExternalCCDetail().getEmiNumber());
        assertTrue(viewModel.getSelectedExternalCCDetail().getInstallmentsWithoutInterest());
        // Accepting the sheet also marks the external card as selected, not only its installments.
        assertTrue(viewModel.getSelectedExternalCCDetail().isCardSelected());
    }

    /** The texts of the landing page's row at [position], its bindings run. */
    private List<String> landingRow(int position) {
        // Looked up again on each call, because after navigation the landing page can be a new
        // fragment with a new list.
        RecyclerView list = ((PaymentOptionsListFragment) currentScreen()).getViewDataBinding().paymentLandingRecyclerview;
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        DataBindingUtil.getBinding(row).executePendingBindings();
        List<String> into = new ArrayList<>();
        // texts is expected to collect the strings of the row's text views into the list, which
        // the tests search for the card's last digits and the installment text.
        texts(row, into);
        return into;
    }

    @Test
    public void b6AndB9CmrCardAndInstallmentsChosenShowOnTheLandingRow() {
        // Two more CMR cards give three pages, so page 2 is the card ending 9012.
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-cmr-2", "CMR_CREDIT_CARD", "CMR", "5678"));
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-cmr-3", "CMR_CREDIT_CARD", "CMR", "9012"));
        startLandingPage();
        CmrCardListFragment cards = openCmrCards();
        // smoothScroll false moves to the page at once, so one idle is enough before the choice is
        // made.
        cards.getViewDataBinding().viewpagerSwipeableCards.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        cards.getViewDataBinding().buttonSelectCard.performClick();
        // Waits for the view as well, because the landing fragment can be primary before its view
        // is created.
        waitFor(() -> currentScreen() instanceof PaymentOptionsListFragment && currentScreen().getView() != null);
        // The row's texts are the failure message, so a failing run shows what the row held.
        assertTrue(landingRow(0).toString(), landingRow(0).contains("**** 9012"));

        // 6 installments (row 2) chosen in the row's quota sheet.
        PaymentOptionsListFragment landing = (PaymentOptionsListFragment) currentScreen();
        landing.getViewDataBinding().paymentLandingRecyclerview.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.installmentsNumberButton).performClick();
        // The quota sheet is added in the landing fragment's own child manager under this tag, so
        // it is looked up there.
        waitFor(() -> landing.getChildFragmentManager().findFragmentByTag("CMR_BOTTOM_SHEET") != null);
        CmrQuotaBottomSheetFragment sheet = (CmrQuotaBottomSheetFragment) landing.getChildFragmentManager().findFragmentByTag("CMR_BOTTOM_SHEET");
        RecyclerView quotas = sheet.getViewDataBinding().quotasRv;
        layOut(quotas);
        // Row 2 stands for 6 installments, which the landing row is expected to show afterwards.
        quotas.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> amountShown(quotas, 2).startsWith("Installments of"));
        sheet.getViewDataBinding().btnAccept.performClick();
        waitFor(() -> landingRow(0).contains("6 installments"));
        assertTrue(landingRow(0).toString(), landingRow(0).contains("**** 9012"));
        // The chosen card must also be on the server's payment intent, not only shown on the row.
        assertEquals("card-cmr-3", backend.getState().getFaPaymentIntents().values().iterator().next().getCardId());
    }

    @Test
    public void b3ActivateButtonOfAUserNotValidatedOpensTheBanksValidationPage() {
        // The user has a points balance but is not in the validated users, so the header offers
        // activation instead of the switch.
        backend.getState().getFaCmrPuntosBalances().put("cart-7", 20000L);
        startLandingPage();
        ((PaymentOptionsListFragment) currentScreen()).getViewDataBinding().puntosHeader.btnActivate.performClick();
        waitFor(() -> currentScreen() instanceof PuntosWebviewValidationFragment && currentScreen().getView() != null);
        // The validation URL's user parameter is the cart id here, unlike the token passed by hand
        // in the first test.
        assertEquals(baseUrl + "cmr-puntos/validation?user=cart-7", ((PuntosWebviewValidationFragment) currentScreen()).validationUrl);
    }

    /** The landing page's "change card" of the CMR option opens the saved CMR cards. */
    private CmrCardListFragment openCmrCards() {
        RecyclerView list = ((PaymentOptionsListFragment) currentScreen()).getViewDataBinding().paymentLandingRecyclerview;
        // Layout is redone inside the wait, because the row can appear only after the options
        // arrive.
        waitFor(() -> {
            layOut(list);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        // Row 0 is the CMR option; its edit control opens the CMR card list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editPaymentMethod).performClick();
        waitFor(() -> currentScreen() instanceof CmrCardListFragment && currentScreen().getView() != null);
        CmrCardListFragment cards = (CmrCardListFragment) currentScreen();
        // The card pager needs a laid-out screen before its pages and buttons can be used.
        layOutScreen(cards);
        return cards;
    }

    private static void layOutScreen(Fragment screen) {
        View root = screen.getView();
        // Exact 1080 by 1920 specs give the screen a phone-sized frame, so the ViewPager2 lays out
        // its current page.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long cmrCards() {
        // Counts CMR cards on the server, to check deletion and addition there and not only in the
        // pager.
        return backend.getState().getFaSavedCards().stream().filter(card -> card.getType().equals("CMR_CREDIT_CARD")).count();
    }

    @Test
    public void b6CmrCardListChoosesASwipedCardDeletesOneAndAddsOne() throws Exception {
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-cmr-2", "CMR_CREDIT_CARD", "CMR", "5678"));
        PaymentViewModel viewModel = startLandingPage();

        // The second card, swiped to and chosen, becomes the payment intent's method and the list closes.
        CmrCardListFragment cards = openCmrCards();
        ViewPager2 pager = cards.getViewDataBinding().viewpagerSwipeableCards;
        // The pager holds only the CMR cards, not the saved Visa card.
        assertEquals(2, pager.getAdapter().getItemCount());
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        cards.getViewDataBinding().buttonSelectCard.performClick();
        waitFor(() -> currentScreen() instanceof PaymentOptionsListFragment);
        assertEquals("card-cmr-2", backend.getState().getFaPaymentIntents().values().iterator().next().getCardId());
        assertEquals("card-cmr-2", viewModel.getSelectedCMRDetail().getSelectedCardId());

        // Deleting the chosen card, confirmed in the dialog, removes it in the stand-in and clears the choice.
        CmrCardListFragment again = openCmrCards();
        ViewPager2 pages = again.getViewDataBinding().viewpagerSwipeableCards;
        ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_view_delete_card).performClick();
        // The delete icon only opens a confirmation dialog; the card goes only after its accept
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        waitFor(() -> pages.getAdapter().getItemCount() == 1);
        assertEquals(1, cmrCards());
        // Deleting the chosen card leaves the selection as an empty string, not null.
        assertEquals("", viewModel.getSelectedCMRDetail().getSelectedCardId());

        // A card added through the capture page is saved and chosen, and the list closes.
        again.getViewDataBinding().textviewAddNewCreditCard.performClick();
        waitFor(() -> again.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddCardBottomSheet && f.getView() != null));
        AddCardBottomSheet sheet = (AddCardBottomSheet) again.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof AddCardBottomSheet).findFirst().get();
        // enterCard fills and submits the capture sheet; the backend saves the card with the id
        // card-ci-1, and its last four digits come from the number typed.
        enterCard(sheet, "4111111111111111", "Add a card");
        waitFor(() -> currentScreen() instanceof PaymentOptionsListFragment);
        assertEquals(2, cmrCards());
        assertEquals("card-ci-1", viewModel.getSelectedCMRDetail().getSelectedCardId());
        assertEquals("1111", viewModel.getSelectedCMRDetail().getSelectedCardLast4Digits());
    }

    @Test
    public void b2CmrPuntosPayThePointsChosenAndTheCmrCardTheRest() {
        backend.getState().getFaSavedCards().add(new FaSavedCard("card-cmr-2", "CMR_CREDIT_CARD", "CMR", "8420"));
        backend.getState().getFaCmrPuntosBalances().put("cart-7", 20000L);
        backend.getState().getFaPuntosValidatedUsers().add("cart-7");
        PaymentViewModel viewModel = startLandingPage();
        // The points view state is filled from the landing load; 20000 points are shown with a
        // thousands dot.
        CMRPuntosViewState puntos = viewModel.getCmrPuntosViewState();
        assertEquals("20.000", puntos.getPointsInDecimal());

        // The landing page's CMR Puntos switch sets them on the payment intent and opens the split screen with the whole balance redeemed.
        ((PaymentOptionsListFragment) currentScreen()).getViewDataBinding().puntosHeader.puntosSwitcher.performClick();
        waitFor(() -> currentScreen() instanceof CMRPuntosSplitFragment && currentScreen().getView() != null);
        CMRPuntosSplitFragment split = (CMRPuntosSplitFragment) currentScreen();
        String intentId = viewModel.getPaymentIntentId();
        // Redeemed points are keyed by payment intent id, so the id read from the view model must
        // match the server's.
        assertEquals(20000L, (long) backend.getState().getFaCmrPuntosRedeemed().get(intentId));
        assertEquals("Use 20.000 CMR Puntos", split.getViewDataBinding().puntosHeader.paymentMethodLabel.getText().toString());

        // The CMR row opens the saved CMR cards; the second of the two, chosen there, stays chosen and pays the rest.
        RecyclerView rows = split.getViewDataBinding().recyclerviewPuntosPaymentOptions;
        layOut(rows);
        // Row 0 of the split options is the CMR card row.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> currentScreen() instanceof CmrCardListFragment && currentScreen().getView() != null);
        CmrCardListFragment cards = (CmrCardListFragment) currentScreen();
        layOutScreen(cards);
        // Page 1 is card-cmr-2, the second CMR card saved, ending 8420.
        cards.getViewDataBinding().viewpagerSwipeableCards.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        cards.getViewDataBinding().buttonSelectCard.performClick();
        waitFor(() -> currentScreen() instanceof CMRPuntosSplitFragment && currentScreen().getView() != null);
        // The choice made from the split screen updates the same intent, so the split flow keeps
        // its redeemed points.
        assertEquals("card-cmr-2", backend.getState().getFaPaymentIntents().get(intentId).getCardId());
        CMRPuntosSplitFragment back = (CMRPuntosSplitFragment) currentScreen();
        assertEquals("card-cmr-2", viewModel.getSelectedCMRDetail().getSelectedCardId());

        // Half the points, picked in the points sheet, are redeemed instead.
        back.getViewDataBinding().puntosHeader.icEditPoints.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditPointsRangeBottomSheetFragment sheet = (EditPointsRangeBottomSheetFragment) back.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditPointsRangeBottomSheetFragment).findFirst().get();
        // The sheet offers four point amounts to pick from.
        assertEquals(4, sheet.getRangePoints().size());
        // check(2) selects the radio button whose view id is 2, which the test expects to stand
        // for half the balance.
        sheet.rangeGroup.check(2);
        sheet.acceptButton.performClick();
        // Half of the 20000 balance: 10000 are redeemed instead.
        waitFor(() -> backend.getState().getFaCmrPuntosRedeemed().get(intentId) == 10000L);
        assertEquals("Use 10.000 CMR Puntos", back.getViewDataBinding().puntosHeader.paymentMethodLabel.getText().toString());
        // Changing the points does not change the card already chosen.
        assertEquals("card-cmr-2", backend.getState().getFaPaymentIntents().get(intentId).getCardId());

        // Paying places the order: the CMR card chosen pays the total less the points.
        waitFor(() -> back.getViewDataBinding().cmrPaymentBottomSheet.getBinding().buttonProcessPayment.isEnabled());
        back.getViewDataBinding().cmrPaymentBottomSheet.getBinding().buttonProcessPayment.performClick();
        waitFor(() -> navHost().getNavController().getCurrentDestination().getId() == R.id.paymentConfirmationFragment);
        assertEquals(1, backend.getState().getFaOrders().size());
        assertEquals("8420", backend.getState().getFaOrders().values().iterator().next().getCardLast4Digits());
        // Placing the order takes the 10000 redeemed points off the balance: 20000 − 10000 =
        // 10000.
        assertEquals(10000L, (long) backend.getState().getFaCmrPuntosBalances().get("cart-7"));
    }

    @Test
    public void b2PuntosSwitchTurnedOffOnTheSplitScreenTakesThePointsOffAndResetsTheLandingSwitch() {
        backend.getState().getFaCmrPuntosBalances().put("cart-7", 20000L);
        backend.getState().getFaPuntosValidatedUsers().add("cart-7");
        PaymentViewModel viewModel = startLandingPage();
        ((PaymentOptionsListFragment) currentScreen()).getViewDataBinding().puntosHeader.puntosSwitcher.performClick();
        waitFor(() -> currentScreen() instanceof CMRPuntosSplitFragment && currentScreen().getView() != null);
        String intentId = viewModel.getPaymentIntentId();

        // Turned off on the split screen, the points leave the payment intent and the landing page's switch is off again.
        ((CMRPuntosSplitFragment) currentScreen()).getViewDataBinding().puntosHeader.puntosSwitcher.performClick();
        waitFor(() -> currentScreen() instanceof PaymentOptionsListFragment && currentScreen().getView() != null);
        // The redeemed entry is removed from the server, not set to zero.
        assertFalse(backend.getState().getFaCmrPuntosRedeemed().containsKey(intentId));
        // The landing switch is read from the fragment shown after returning, so the reset must
        // reach the recreated view.
        assertFalse(((PaymentOptionsListFragment) currentScreen()).getViewDataBinding().puntosHeader.puntosSwitcher.isChecked());
    }
}
