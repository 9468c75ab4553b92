/*
 * Checks how AndesPriceFormatter divides an amount by its fraction and formats the result for each
 * country.
 */
package cl.obmetro.andes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The Andes price rules: centAmount / fraction, written as each country writes money. */
public class AndesPriceFormatterTest {

    @Test
    public void chileGroupsWithDotsWithoutDecimals() {
        assertEquals("12.990", AndesPriceFormatter.INSTANCE.formatPrice("CL", 12990.0, 1.0));
        // 129900000 / 100 = 1299000, grouped with dots and shown with no decimals.
        assertEquals("1.299.000", AndesPriceFormatter.INSTANCE.formatPrice("CL", 129900000.0, 100.0));
    }

    @Test
    public void peruKeepsTwoDecimals() {
        // 129990 / 100 = 1299.90, grouped with commas and shown with a dot before two decimals.
        assertEquals("1,299.90", AndesPriceFormatter.INSTANCE.formatPrice("PE", 129990.0, 100.0));
    }

    @Test
    public void zeroFractionCountsAsOne() {
        assertEquals(450.0, AndesPriceFormatter.INSTANCE.formatPriceDecimal(450.0, 0.0), 0.0);
    }
}
