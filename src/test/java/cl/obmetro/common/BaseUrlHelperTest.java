package cl.obmetro.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseUrlHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private BaseUrlHelper helper() {
        return new BaseUrlHelper(context, new UserProfileHelper(context), new FeatureFlagManager(context));
    }

    @Test
    public void urlsStartAtTheLocalStandInUntilTheSettingPointsElsewhere() {
        assertEquals("http://127.0.0.1:8080/payment-intents/pi-1/method",
                String.format(helper().getPaymentIntentMethodUrl(), "pi-1"));

        context.getSharedPreferences(BaseUrlHelper.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(BaseUrlHelper.BASE_URL, "http://localhost:5000").commit();
        BaseUrlHelper helper = helper();
        assertEquals("http://localhost:5000/payment-intents/pi-2/coupons/add",
                String.format(helper.getCouponAddUrl(), "pi-2"));
        assertEquals("http://localhost:5000/payment-intents/pi-2/invoice-factura",
                helper.getInvoiceFacturaUrl("pi-2"));
        assertEquals("http://localhost:5000/invoice-factura/economic-giros",
                String.format(helper.getInvoiceFacturaEconomicGiroUrl()));
    }

    @Test
    public void andesCountriesFollowTheFeatureFlagSetting() {
        assertTrue(helper().isAndesCountry());

        context.getSharedPreferences(FeatureFlagManager.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(FeatureFlagManager.ANDES_COUNTRIES, "PE").commit();
        assertFalse(helper().isAndesCountry());
    }
}
