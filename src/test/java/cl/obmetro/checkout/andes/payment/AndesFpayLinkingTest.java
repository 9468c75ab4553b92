/*
 * Tests linking the FPay wallet from AndesECommercePaymentActivity in Robolectric, against a
 * ShopBackend holding a one-line cart. openLinkingPage waits for the options list to offer
 * linking, clicks the linking row and returns the web fragment that opens. pressOnPage then plays
 * the page's part: it POSTs the chosen action to the URL the WebView was given, pulls the
 * postMessage code out of the answer and hands it to the fragment's JavaScript interface. The
 * tests check the app's session flag, the backend's linked users and the options list after each
 * action.
 */
package cl.obmetro.checkout.andes.payment;

import static cl.obmetro.checkout.andes.payment.AndesCardPaymentTest.all;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.CART;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.PROMISE;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.inList;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.rows;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.start;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import cl.obmetro.R;
import cl.obmetro.authsession.AuthSharedPrefRepository;
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionSavedCardViewState;
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionSuitViewState;
import cl.obmetro.checkout.andes.payment.vinculation.AndesPaymentFpayLinkingWebFragment;
import cl.obmetro.stubs.backend.AndesCart;
import cl.obmetro.stubs.backend.AndesCartLine;
import cl.obmetro.stubs.backend.AndesSavedCard;
import cl.obmetro.stubs.backend.ShopBackend;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job A10 of the Andes checkout (link the FPay wallet), run from its activity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AndesFpayLinkingTest {

    ShopBackend backend;

    @Before
    public void startBackend() {
        backend = new ShopBackend();
        // The shared helper prepares the backend first; the put below runs after it, so any cart
        // it stored under CART is replaced by the one-lamp cart.
        AndesECommercePaymentActivityTest.startWithCart(backend, "CL", true);
        // One lamp, no delivery cost.
        backend.getState().getAndesCarts().put(CART, new AndesCart(CART, "CL",
                Collections.singletonList(new AndesCartLine("sku-1", "Lamp", "Lumo", 1, 10000, "")), 0, null));
    }

    @After
    public void stopBackend() {
        // Stopped after each test so the next @Before can start a fresh backend.
        backend.stop();
    }

    /** Presses the linking page's button [action] as the user would, and hands the app the message the answer page posts. */
    static void pressOnPage(AndesPaymentFpayLinkingWebFragment fragment, String action) throws IOException {
        // The WebView here does not render the page, so the test requests the last URL the
        // fragment loaded itself, the way a browser would submit the page's button.
        WebView webView = fragment.requireView().findViewById(R.id.webView);
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        // The body is a single form field, so pressing "close" sends action=close, UTF-8 encoded.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("action=" + action).getBytes(StandardCharsets.UTF_8));
        }
        String page;
        try (InputStream in = connection.getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the upper-case code inside postMessage('...'); an answer containing
        // postMessage('ABC_DEF' yields ABC_DEF.
        Matcher message = Pattern.compile("postMessage\\('([A-Z_]+)'").matcher(page);
        // The whole answer page is the failure message, so a page without a postMessage call is
        // shown in full. On success the code is wrapped in double quotes, ABC becoming "ABC",
        // before it reaches the interface registered as javascript_obj.
        assertTrue(page, message.find());
        ((AndesPaymentFpayLinkingWebFragment.FPayJavaScriptInterface) shadowOf(webView).getJavascriptInterface("javascript_obj"))
                .postMessage("\"" + message.group(1) + "\"");
        // Runs the work the message queued on the main thread, so callers can assert right after
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Can be called again after the page was closed: each call waits, clicks the linking row anew
     * and returns the newly opened fragment, failing with the top fragment's toString when
     * something else opened.
     */
    static AndesPaymentFpayLinkingWebFragment openLinkingPage(AndesECommercePaymentActivity activity) {
        // Polls until some suite row carries a non-empty linking URL, and only then checks and
        // clicks the linking row.
        waitUntil(() -> rows(activity).stream().anyMatch(row -> row instanceof AndesPaymentOptionSuitViewState
                && !((AndesPaymentOptionSuitViewState) row).getFpayLinkingUrl().isEmpty()));
        assertEquals(View.VISIBLE, inList(activity, R.id.vWVinculationLinking).getVisibility());
        inList(activity, R.id.vWVinculationLinking).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentView);
        assertTrue(String.valueOf(top), top instanceof AndesPaymentFpayLinkingWebFragment);
        return (AndesPaymentFpayLinkingWebFragment) top;
    }

    @Test
    public void a10ClosingTheLinkingPageLeavesFpayUnlinkedAndLinkingItUpdatesTheOptionsFromTheStatus() throws IOException {
        // The repository reads the linking status the app persisted, so it can be checked directly
        // after each page action.
        AndesECommercePaymentActivity activity = start();
        AuthSharedPrefRepository session = new AuthSharedPrefRepository(activity);

        // Closing must pop the page, keep the stored status false, leave the backend's linked
        // users empty and keep the linking row visible.
        pressOnPage(openLinkingPage(activity), "close");
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentView) instanceof AndesPaymentFpayLinkingWebFragment);
        assertFalse(session.getFpayLinkingStatus());
        assertTrue(backend.getState().getAndesFpayLinkedUsers().isEmpty());
        assertEquals(View.VISIBLE, inList(activity, R.id.vWVinculationLinking).getVisibility());

        // The second page reached through the same row; "link" makes the backend record the user
        // "token-1".
        pressOnPage(openLinkingPage(activity), "link");
        assertTrue(backend.getState().getAndesFpayLinkedUsers().contains("token-1"));
        // The status is asked again, and the options follow it.
        waitUntil(() -> Collections.frequency(backend.getRequests(), "GET /fpay/linking") == 2);
        // The row is hidden only once the new status has been applied, so this waits for that
        // before the session flag and the returning options fragment are checked.
        waitUntil(() -> inList(activity, R.id.vWVinculationLinking).getVisibility() == View.GONE);
        assertTrue(session.getFpayLinkingStatus());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentView) instanceof AndesPaymentOptionsViewFragment);
    }

    /** Whether the options list shows the saved card at [index] as chosen (the payment-method answer came back). */
    static boolean cardShownSelected(AndesECommercePaymentActivity activity, int index) {
        // Looks in every saved-card row; get(index) throws IndexOutOfBoundsException if a row has
        // fewer cards than index + 1.
        return rows(activity).stream().anyMatch(row -> row instanceof AndesPaymentOptionSavedCardViewState
                && ((AndesPaymentOptionSavedCardViewState) row).getSavedCards().get(index).isSelected());
    }

    @Test
    public void a10TheLinkingPageOpensAfterASavedCardIsChosen() {
        // Two saved cards for "token-1", wrapped in an ArrayList so the backend's list is
        // resizable.
        backend.getState().getAndesSavedCards().put("token-1", new ArrayList<>(Arrays.asList(
                new AndesSavedCard("card-1", "CMR_CREDIT_CARD", "6060", "VISA", "CREDIT"),
                new AndesSavedCard("card-2", "EXTERNAL_CREDIT_CARD", "7171", "AMEX", "CREDIT"))));
        AndesECommercePaymentActivity activity = start();
        // Right after start the first card must come back as the chosen one.
        waitUntil(() -> cardShownSelected(activity, 0));
        // all collects every option row container under rcVwPayment; the second one collected is
        // clicked.
        all(activity.findViewById(R.id.rcVwPayment), R.id.paymentOptionRowContainer, new ArrayList<>()).get(1).performClick();
        waitUntil(() -> cardShownSelected(activity, 1));
        // Reads the first payment intent in the backend's map, which must now point at card-2.
        assertEquals("card-2", backend.getState().getAndesPaymentIntents().values().iterator().next().getCardId());

        // After a card change the linking page must still open on the linking-page address with a
        // session parameter.
        WebView page = openLinkingPage(activity).requireView().findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/pages/fpay-linking?session="));
    }
}
