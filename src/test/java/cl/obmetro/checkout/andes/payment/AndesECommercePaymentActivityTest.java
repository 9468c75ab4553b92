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
import androidx.recyclerview.widget.RecyclerView;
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

    static final String CART = "cart-1";
    static final String PROMISE = "promise-1";

    ShopBackend backend;

    @Before
    public void startBackend() {
        backend = new ShopBackend();
        String baseUrl = backend.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("base_url", baseUrl).commit();
        app.getSharedPreferences(UserProfileHelper.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(UserProfileHelper.COUNTRY_CODE, "CL").putString(UserProfileHelper.AUTH_TOKEN, "token-1").commit();
        backend.getState().getAndesCarts().put(CART, new AndesCart(CART, "CL", Arrays.asList(
                new AndesCartLine("sku-1", "Lamp", "Lumo", 2, 10000, ""),
                new AndesCartLine("sku-2", "Chair", "Sitt", 1, 25000, "")), 3990, null));
        backend.getState().getAndesPromises().put(PROMISE, new AndesPromise(PROMISE, CART, true));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static AndesECommercePaymentActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndesECommercePaymentActivity.class)
                .putExtra("selected_cart_id", CART)
                .putExtra("user_id", "user-1")
                .putExtra("promise_id", PROMISE)
                .putParcelableArrayListExtra("key_shipping_details_viewstate", new ArrayList<DeliveryDetailsGroupInfo>())
                .putExtra("key_shipping_method_viewstate", AndesShippingSelectedComponentsData.Companion.getEMPTY());
        return Robolectric.buildActivity(AndesECommercePaymentActivity.class, intent).setup().get();
    }

    static RecyclerView optionsList(AndesECommercePaymentActivity activity) {
        return activity.findViewById(R.id.rcVwPayment);
    }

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
        waitUntil(() -> backend.getState().getAndesPaymentIntents().size() == 1);

        pushScreen(activity);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());

        pushScreen(activity);
        pushScreen(activity);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        waitUntil(() -> !backend.getState().getAndesPromises().get(PROMISE).getReserved());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        waitUntil(() -> backend.getState().getAndesPaymentIntents().isEmpty());
    }
}
