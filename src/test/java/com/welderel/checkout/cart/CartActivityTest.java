/*
 * Tests the FA cart shown by CartActivity against a ShopBackend holding cart-9, with 2 lamps at
 * 10.000 and a chair at 25.000. Setup stores the backend's base URL and the cart id in
 * SharedPreferences before any activity starts. startCart takes CartFragment from the nav host and
 * waits for the cart LiveData. cell lays out the list so row views exist for clicking and reading.
 * After each action the test waits for the summary total to reach the expected sum, then checks
 * both the row and the backend's stored cart. The looper is PAUSED, so queued main-thread work
 * runs only when a helper idles it.
 */
package com.welderel.checkout.cart;

import static com.welderel.checkout.payment.PaymentActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import cl.obmetro.stubs.backend.FaCart;
import cl.obmetro.stubs.backend.FaCartExtra;
import cl.obmetro.stubs.backend.FaCartLine;
import cl.obmetro.stubs.backend.FaCartOffer;
import cl.obmetro.stubs.backend.FaCartPromotion;
import cl.obmetro.stubs.backend.ShopBackend;

import com.welderel.checkout.R;
import com.welderel.checkout.cart.bottomsheet.PromotionsBottomSheetFragment;
import com.welderel.checkout.cart.bottomsheet.WarrantyServicesBottomSheetFragment;
import com.welderel.checkout.databinding.LayoutCartSummaryCcBinding;
import com.welderel.checkout.payment.ui.PaymentActivity;

import core.mobile.cart.model.CartProduct;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The FA cart from CartActivity, against a cart of two lines in the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CartActivityTest {

    private ShopBackend backend;
    /**
     * Kept so a test can read the intents the activity started and reach its nav host.
     */
    private CartActivity activity;

    @Before
    public void startBackend() {
        backend = new ShopBackend();
        // start returns the address the app must call, which is saved to preferences below.
        String baseUrl = backend.start();
        // 2 lamps at $ 10.000 (3 at most; a shade offered at $ 5.000 instead of $ 8.000; 1 or 2 years of
        // extended warranty; gift wrap at $ 1.000) and a chair at $ 25.000.
        FaCartLine lamp = new FaCartLine("line-1", "Lamp", 2, 10000, "lamp", 3, 10000,
                new FaCartPromotion("promo-1", "Shade at half price", Collections.singletonList(new FaCartOffer("shade", "Shade", 8000, 5000))),
                Arrays.asList(new FaCartExtra("w-1", "1 year", "WARRANTY", 2000), new FaCartExtra("w-2", "2 years", "WARRANTY", 3500)),
                Collections.singletonList(new FaCartExtra("s-1", "Gift wrap", "SERVICE", 1000)), Collections.emptyList());
        // The chair has a badge, can't be picked up in a store and is sold by a marketplace seller.
        FaCartLine chair = new FaCartLine("line-2", "Chair", 1, 25000, "chair", 10, 25000, null, Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), Collections.singletonList("Last units"), true, false, "Casa Norte");
        // Line order matters: tests reach the lamp through list position 0 and backend line index
        // 0, and the chair through position 1.
        backend.getState().getFaCarts().put("cart-9", new FaCart("cart-9", Arrays.asList(lamp, chair)));
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both values are stored before startCart builds the
        // activity.
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("base_url", baseUrl).commit();
        app.getSharedPreferences("user_profile", Context.MODE_PRIVATE).edit().putString("cart_id", "cart-9").commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void layOut(View view) {
        // Exactly 1080 px wide and at most 4000 px high, so the list gets a size and binds its
        // rows. findViewHolderForAdapterPosition returns null for a row that was never laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private FaCart cart() {
        return backend.getState().getFaCarts().get("cart-9");
    }

    private CartFragment startCart() {
        activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.cart_nav_host_fragment);
        // The cart screen is the nav host's primary navigation fragment.
        CartFragment fragment = (CartFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits until the first cart answer has been posted to the LiveData.
        waitFor(() -> fragment.getCartViewModel().getCartLiveData().getValue() != null);
        return fragment;
    }

    /**
     * Searches the current LiveData value by cart line id and throws an AssertionError naming the
     * id when no line matches.
     */
    private static CartProduct line(CartFragment fragment, String cartLineId) {
        for (CartProduct product : fragment.getCartViewModel().getCartLiveData().getValue().getLineItems()) {
            if (product.getCartItemId().getCartLineId().equals(cartLineId)) return product;
        }
        throw new AssertionError("no line " + cartLineId);
    }

    /** The cell of the list's row [position], laid out with the rows' bindings run. */
    private static View cell(CartFragment fragment, int position) {
        RecyclerView lines = fragment.requireView().findViewById(R.id.cart_recycler_view);
        // Runs the queued adapter updates, lays out, runs what binding posted, then lays out
        // again, so the returned row shows the latest data.
        shadowOf(Looper.getMainLooper()).idle();
        layOut(lines);
        shadowOf(Looper.getMainLooper()).idle();
        layOut(lines);
        // Throws NullPointerException if position is not among the laid-out rows.
        return lines.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the first cell's [layout] and returns the sheet of [type] that it opens. */
    private static <T> T openSheet(CartFragment fragment, int layout, Class<T> type) {
        // Always clicks in row 0, the lamp, which has the promotion, warranties and service.
        cell(fragment, 0).findViewById(layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by a tag equal to its class's simple name; cast returns null when
        // no such sheet was added.
        return type.cast(fragment.getChildFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private static String total(CartFragment fragment) {
        // The summary total, used as the signal that the cart has reloaded after each change.
        return fragment.cartBottomSheet.cartSummaryBinding().tvTotalAmount.getText().toString();
    }

    @Test
    public void b14LinesAndSummaryAndContinueOpensThePayment() {
        CartFragment fragment = startCart();
        assertEquals("Lamp", text(cell(fragment, 0), R.id.textView_product_name));
        assertEquals("2", text(cell(fragment, 0), R.id.txtQuantity));
        assertEquals("Chair", text(cell(fragment, 1), R.id.textView_product_name));
        // The chair has a seller, so its row names it.
        assertEquals("Sold by Casa Norte", text(cell(fragment, 1), R.id.txtOtherSeller));
        // Its decorations: the badge as a sticker, and its shipping modes, pickup marked unavailable.
        assertEquals("Last units", text(cell(fragment, 1).findViewById(R.id.stickers), R.id.txtBadge));
        ShippingInfoView shipping = cell(fragment, 1).findViewById(R.id.shippingInfo);
        // Two shipping modes, with store pickup second; it is shown even though the chair cannot
        // be picked up in a store.
        assertEquals(2, shipping.getChildCount());
        assertEquals("Store pickup", text(shipping.getChildAt(1), R.id.txtShippingLabel));
        LayoutCartSummaryCcBinding summary = fragment.cartBottomSheet.cartSummaryBinding();
        // The count adds quantities: 2 lamps + 1 chair = 3.
        assertEquals("Products (3)", summary.tvSubTotal.getText().toString());
        // 2 × 10.000 + 25.000 = 45.000.
        assertEquals("$ 45.000", summary.tvTotalAmount.getText().toString());
        assertTrue(summary.btnContinuePurchase.isEnabled());

        summary.btnContinuePurchase.performClick();
        // The continue button must start PaymentActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void b14QuantityChangeUpdatesTheLineAndTotals() {
        CartFragment fragment = startCart();
        // One more lamp: 3 × 10.000 + 25.000 = 55.000, and the backend line must store quantity 3.
        cell(fragment, 0).findViewById(R.id.view_increase_qty).performClick();
        waitFor(() -> total(fragment).equals("$ 55.000"));
        assertEquals(3, cart().getLines().get(0).getQuantity());
        assertEquals("3", text(cell(fragment, 0), R.id.txtQuantity));
    }

    @Test
    public void b14QuantityBeyondTheLinesLimitSetsTheLimit() {
        CartFragment fragment = startCart();
        EditText quantity = cell(fragment, 0).findViewById(R.id.txtQuantity);
        // 4 is above the line's limit of 3, so the quantity is set to 3 and the total becomes
        // 55.000, the same as for one increase.
        quantity.setText("4");
        quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> total(fragment).equals("$ 55.000"));
        assertEquals(3, cart().getLines().get(0).getQuantity());
        assertEquals("3", text(cell(fragment, 0), R.id.txtQuantity));
        // The row also shows the limit message with the limit of 3.
        assertEquals("You can buy up to 3 units of this product.", text(cell(fragment, 0), R.id.txtAlertErrorMsg));
    }

    @Test
    public void b14SaveForLaterMovesTheLineOutOfTheCart() {
        CartFragment fragment = startCart();
        // Saving the chair leaves 2 × 10.000 = 20.000. The chair moves to the backend's
        // saved-for-later list, and one line is left in the cart.
        cell(fragment, 1).findViewById(R.id.txt_save_for_later).performClick();
        waitFor(() -> total(fragment).equals("$ 20.000"));
        assertEquals("Chair", cart().getSavedForLater().get(0).getName());
        assertEquals(1, cart().getLines().size());
        // The saved line is in the carousel after the cart's lines.
        RecyclerView carousel = cell(fragment, 1).findViewById(R.id.recyclerSflCarousel);
        // The carousel is a nested list, so it needs its own layout before its first row exists.
        layOut(carousel);
        assertEquals("Chair", text(carousel.findViewHolderForAdapterPosition(0).itemView, R.id.textView_product_name));

        // Its add-to-cart puts it back in the cart.
        carousel.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAddCart).performClick();
        // Adding the chair back restores 45.000 and empties the saved list, and the chair is again
        // the second row.
        waitFor(() -> total(fragment).equals("$ 45.000"));
        assertTrue(cart().getSavedForLater().isEmpty());
        assertEquals("Chair", text(cell(fragment, 1), R.id.textView_product_name));
    }

    @Test
    public void b15ChoosingAPromotionAddsItsProductAtThePromotionPrice() {
        CartFragment fragment = startCart();
        // Opens the promotions sheet from the lamp's add-promotion area.
        PromotionsBottomSheetFragment sheet = openSheet(fragment, R.id.layout_add_promotion, PromotionsBottomSheetFragment.class);
        RecyclerView promotions = sheet.requireView().findViewById(R.id.promotions_recycler_view);
        layOut(promotions);
        View row = promotions.findViewHolderForAdapterPosition(0).itemView;
        // The offer row shows the promotion price of 5.000, not the regular 8.000.
        assertEquals("$ 5.000 (Offer)", ((android.widget.TextView) row.findViewById(R.id.txtPromotionPrice)).getText().toString());

        // Adding the shade gives 45.000 + 5.000 = 50.000 and appends it as the third backend line.
        row.findViewById(R.id.btn_add_promotion).performClick();
        waitFor(() -> total(fragment).equals("$ 50.000"));
        assertEquals("Shade", cart().getLines().get(2).getName());
        // The discount is the difference 8.000 − 5.000 = 3.000, shown as a negative amount.
        assertEquals("-$ 3.000", fragment.cartBottomSheet.cartSummaryBinding().tvDiscountTotal.getText().toString());
    }

    @Test
    public void b16ChoosingAWarrantyAddsItToTheLine() {
        CartFragment fragment = startCart();
        WarrantyServicesBottomSheetFragment sheet = openSheet(fragment, R.id.layout_warranty, WarrantyServicesBottomSheetFragment.class);
        RecyclerView warranties = sheet.requireView().findViewById(R.id.extra_warranty_recycler_view);
        layOut(warranties);
        // Both warranty extras of the lamp are listed.
        assertEquals(2, warranties.getAdapter().getItemCount());

        // Choosing the second one (w-2, 3.500) gives 52.000 = 45.000 + 2 × 3.500, the price
        // counted once per lamp.
        warranties.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> total(fragment).equals("$ 52.000"));
        assertEquals("w-2", cart().getLines().get(0).getExtras().get(0).getVariantId());
        assertEquals("2 years", text(cell(fragment, 0).findViewById(R.id.layout_warranty), R.id.txtAddedWarranty));

        // The sheet's info link opens the warranties' terms in the cart's web view.
        WarrantyServicesBottomSheetFragment again = openSheet(fragment, R.id.layout_warranty, WarrantyServicesBottomSheetFragment.class);
        // Opening the sheet again and clicking the info link moves the nav host to
        // webViewFragment, with a url argument ending in the warranty-terms path.
        again.requireView().findViewById(R.id.txt_learn_more_benefits).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.cart_nav_host_fragment);
        assertEquals(R.id.webViewFragment, host.getNavController().getCurrentDestination().getId());
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment().requireArguments().getString("url").endsWith("catalyst/v1/pages/warranty-terms"));
    }

    @Test
    public void b16ChoosingAServiceAddsItToTheLine() {
        CartFragment fragment = startCart();
        // The same sheet class, opened from the services area, lists the services and carries its
        // own title.
        WarrantyServicesBottomSheetFragment sheet = openSheet(fragment, R.id.layout_services, WarrantyServicesBottomSheetFragment.class);
        assertEquals("Add additional services", text(sheet.requireView(), R.id.txt_title));
        RecyclerView services = sheet.requireView().findViewById(R.id.extra_warranty_recycler_view);
        layOut(services);

        // Gift wrap at 1.000 gives 47.000 = 45.000 + 2 × 1.000, also counted once per lamp, and
        // the row shows the service's name.
        services.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> total(fragment).equals("$ 47.000"));
        assertEquals("s-1", cart().getLines().get(0).getExtras().get(0).getVariantId());
        assertEquals("Gift wrap", text(cell(fragment, 0).findViewById(R.id.layout_services), R.id.txtAddedWarranty));
    }
}
