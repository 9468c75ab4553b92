/*
 * Tests paying with the FPay wallet (job A9, Chile) and paying at an agency (job A11, Peru) in the
 * Andes checkout. Each test calls startBackend with its country, because the class has no @Before,
 * then picks a payment option by index through shared helpers and follows the fragments that open.
 * The wallet test marks the FPay app as installed, reads link targets from the page the iframe
 * fragment loaded, and feeds them to the WebViewClient as if the page had navigated. The agency
 * test pays, then builds the confirmation activity from the intent the payment started. Both look
 * up the placed order in the backend by the number the confirmation carries.
 */
package cl.obmetro.checkout.andes.payment;

import static cl.obmetro.checkout.andes.payment.AndesCardPaymentTest.chooseOption;
import static cl.obmetro.checkout.andes.payment.AndesCardPaymentTest.pay;
import static cl.obmetro.checkout.andes.payment.AndesCardPaymentTest.top;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.CART;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.PROMISE;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.find;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.start;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import cl.obmetro.R;
import cl.obmetro.checkout.andes.payment.fpay.AndesPaymentFpayIFrameFragment;
import cl.obmetro.checkout.andes.payment.fpay.AndesPaymentFpayProcessFragment;
import cl.obmetro.checkout.andes.payment.orderConfirmation.AndesPaymentOrderConfirmationActivity;
import cl.obmetro.checkout.andes.payment.paybycash.AndesPaymentPayByCashProcessFragment;
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState;
import cl.obmetro.common.BaseActivity;
import cl.obmetro.stubs.backend.AndesOrder;
import cl.obmetro.stubs.backend.ShopBackend;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs A9 (FPay wallet) and A11 (pay at an agency) of the Andes checkout, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AndesWalletAndAgencyPaymentTest {

    /**
     * Set only by startBackend; a test that skips that call leaves it null and stopBackend throws
     * NullPointerException.
     */
    ShopBackend backend;

    /**
     * The country code decides which options the checkout offers: CL for the wallet test, PE for
     * the agency test.
     */
    void startBackend(String country) {
        backend = new ShopBackend();
        AndesECommercePaymentActivityTest.startWithCart(backend, country, false);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The address of the link [id] on the stand-in's page at [url]. */
    static String link(String url, String id) throws Exception {
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher matcher = Pattern.compile("id=\"" + id + "\" href=\"([^\"]+)\"").matcher(page);
        assertTrue(matcher.find());
        // HTML-escaped ampersands are restored, so href="a?x=1&amp;y=2" becomes a?x=1&y=2.
        return matcher.group(1).replace("&amp;", "&");
    }

    @Test
    public void a9WalletPaysInTheFpayAppAndItsReturnPlacesTheOrder() throws Exception {
        startBackend("CL");
        // Registered with Robolectric's package manager before start(), so the activity finds an
        // app under FPAY_PACKAGE from the beginning.
        PackageInfo fpay = new PackageInfo();
        fpay.packageName = BaseActivity.FPAY_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(fpay);
        AndesECommercePaymentActivity activity = start();
        // The wallet option is third in the list (index 2) and opens the FPay process fragment.
        chooseOption(activity, 2);
        assertTrue(top(activity) instanceof AndesPaymentFpayProcessFragment);
        top(activity).requireView().findViewById(R.id.btnContinue).performClick();

        waitUntil(() -> top(activity) instanceof AndesPaymentFpayIFrameFragment);
        Fragment wallet = top(activity);
        WebView webView = wallet.requireView().findViewById(R.id.fPayIFrameWebView);
        // The iframe URL is set asynchronously, so this polls until a URL has been loaded.
        waitUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        String page = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link(page, "pay"));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("fpay://pay"));

        // The "return" link is followed the same way. peek does not consume, so the wait sees only
        // activities started after the fpay intent was taken.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link(page, "return"));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirmation = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndesPaymentOrderConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        // The confirmation intent carries the order as a parcelable, and its number keys the
        // backend's order map.
        AndesCreateOrderViewState order = confirmation.getParcelableExtra("key_payment_order_confirmation");
        assertEquals("WALLET", backend.getState().getAndesOrders().get(order.getOrderNumber()).getPaymentOptionName());
    }

    @Test
    public void a11PayAtAgencyShowsTheCollectionTimeAndTheConfirmationShowsTheCashToken() {
        // Peru is the country used for the pay-at-agency option.
        startBackend("PE");
        AndesECommercePaymentActivity activity = start();
        // The agency option is at index 3.
        chooseOption(activity, 3);
        Fragment process = top(activity);
        assertTrue(process instanceof AndesPaymentPayByCashProcessFragment);
        TextView time = process.requireView().findViewById(R.id.tvVwAlertMessage);
        // Polls until the alert message shows the collection time, which contains "hrs.".
        waitUntil(() -> time.getText().toString().contains("hrs."));

        // pay clicks btnContinue on the process fragment and returns the intent it started.
        Intent open = pay(activity, process, R.id.btnContinue);
        AndesCreateOrderViewState order = open.getParcelableExtra("key_payment_order_confirmation");
        AndesOrder placed = backend.getState().getAndesOrders().get(order.getOrderNumber());
        assertEquals("PAY_AT_AGENCY", placed.getPaymentOptionName());
        // Built from the same intent, so the confirmation activity receives the order extra.
        AndesPaymentOrderConfirmationActivity confirmation =
                Robolectric.buildActivity(AndesPaymentOrderConfirmationActivity.class, open).setup().get();
        RecyclerView list = confirmation.findViewById(R.id.rcVwOrderConfirmation);
        // Waits for the list to get rows, then idles so their bindings run before find searches
        // them.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The cash token the backend assigned to the order must appear in the row, and the
        // pay-by-cash view must be on screen.
        assertTrue(((TextView) find(list, R.id.textPayWithCashToken)).getText().toString().contains(placed.getCashToken()));
        assertTrue(find(list, R.id.payByCashView).isShown());
    }
}
