/*
 * Checks NumberFormatter for Chile and Peru: symbol attachment, parsing back to BigDecimal, the
 * currency code and analytics prices. formatterFor commits the country code to UserProfileHelper's
 * preferences before building the formatter, so the formatter reads the intended country.
 */
package cl.obmetro.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NumberFormatterTest {

    private NumberFormatter formatterFor(String countryCode) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(UserProfileHelper.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(UserProfileHelper.COUNTRY_CODE, countryCode).commit();
        return new NumberFormatter(new UserProfileHelper(context));
    }

    @Test
    public void chileanPricesTakeThePesoSignAndReadBackWithoutGrouping() {
        NumberFormatter formatter = formatterFor("CL");
        assertEquals("$ 12.990", formatter.attachCurrencySymbol("12.990"));
        // In Chile the dot groups thousands, so "$ 12.990" parses to 12990 and not 12.99.
        assertEquals(new BigDecimal("12990"), formatter.parseFrom("$ 12.990"));
        assertEquals("CLP", formatter.getCurrencySymbol());
    }

    @Test
    public void peruvianPricesTakeSolesAndKeepTheirDecimals() {
        NumberFormatter formatter = formatterFor("PE");
        assertEquals("S/ 1,299.50", formatter.attachCurrencySymbol("1,299.50"));
        // In Peru the comma groups and the dot separates decimals; BigDecimal equality includes
        // scale, so the result must be exactly 1299.50.
        assertEquals(new BigDecimal("1299.50"), formatter.parseFrom("S/ 1,299.50"));
        assertEquals("PEN", formatter.getCurrencySymbol());
    }

    @Test
    public void analyticsPricesAreTheAmountOverTheFractionWithoutGrouping() {
        NumberFormatter formatter = formatterFor("CL");
        // The amount is divided by the fraction: 1299000 / 100 = 12990 and 1299 / 100 = 12.99. A
        // fraction of 0 leaves 500 unchanged.
        assertEquals("12990", formatter.formatAnalyticsPrice(1299000.0, 100.0));
        assertEquals("12.99", formatter.formatAnalyticsPrice(1299.0, 100.0));
        assertEquals("500", formatter.formatAnalyticsPrice(500.0, 0.0));
    }
}
