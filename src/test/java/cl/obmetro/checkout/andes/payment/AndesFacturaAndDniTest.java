/*
 * Runs the factura and DNI flows of the payment activity against a ShopBackend started fresh for
 * each test, reusing the launch, list-search and polling helpers of
 * AndesECommercePaymentActivityTest. startBackend only sets base_url; each test then calls shopIn
 * to write the profile and store a one-lamp cart of 10000 with no delivery and a reserved promise,
 * so shopIn must run before start. top drains the looper and returns the fragment in fragmentView,
 * while pick and type fill form fields.
 */
package cl.obmetro.checkout.andes.payment;

import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.CART;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.PROMISE;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.inList;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.start;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.stickyTotal;
import static cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import cl.obmetro.R;
import cl.obmetro.address.view.EditTextInputLayout;
import cl.obmetro.address.view.PhoneNumberInputLayout;
import cl.obmetro.authsession.AuthSharedPrefRepository;
import cl.obmetro.checkout.andes.payment.credit.AndesPaymentCreditCardIFrameFragment;
import cl.obmetro.checkout.andes.payment.factura.AndesFacturaFormFragment;
import cl.obmetro.checkout.andes.payment.view.DniVerificationBottomSheetFragment;
import cl.obmetro.common.UserProfileHelper;
import cl.obmetro.stubs.backend.AndesCart;
import cl.obmetro.stubs.backend.AndesCartLine;
import cl.obmetro.stubs.backend.AndesInvoice;
import cl.obmetro.stubs.backend.AndesPromise;
import cl.obmetro.stubs.backend.ShopBackend;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs A4 (boleta / factura) and A12 (DNI check) of the Andes checkout, run from its activity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AndesFacturaAndDniTest {

    ShopBackend backend;

    @Before
    public void startBackend() {
        backend = new ShopBackend();
        // backend.start() runs inside the chain, so the URL is known before it is written.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", backend.start()).commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Writes country, token and name into the profile and replaces the cart and promise under the
     * shared ids; it must run before start, because the activity reads them when it opens.
     */
    void shopIn(String country) {
        RuntimeEnvironment.getApplication().getSharedPreferences(UserProfileHelper.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(UserProfileHelper.COUNTRY_CODE, country).putString(UserProfileHelper.AUTH_TOKEN, "token-1")
                .putString(UserProfileHelper.FIRST_NAME, "Ana").putString(UserProfileHelper.LAST_NAME, "Rojas").commit();
        backend.getState().getAndesCarts().put(CART, new AndesCart(CART, country,
                Collections.singletonList(new AndesCartLine("sku-1", "Lamp", "Lumo", 1, 10000, "")), 0, null));
        backend.getState().getAndesPromises().put(PROMISE, new AndesPromise(PROMISE, CART, true));
    }

    /**
     * Idling first runs pending fragment transactions, so the fragment returned is the current
     * one.
     */
    static Fragment top(AndesECommercePaymentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentView);
    }

    /** Picks the entry named [name] in the drop-down [id] of [form], once the list has come. */
    static void pick(View form, int id, String name) {
        // Polls until an entry equal to name appears at position 1 or later (position 0 is never
        // chosen), then calls the selection listener directly with that position; if the entry
        // never appears, waitUntil times out.
        Spinner spinner = form.findViewById(id).findViewById(R.id.spnrObmetro);
        waitUntil(() -> {
            for (int i = 1; i < spinner.getCount(); i++) {
                if (name.equals(spinner.getItemAtPosition(i))) {
                    spinner.getOnItemSelectedListener().onItemSelected(spinner, null, i, i);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The cast fails if id is not an EditTextInputLayout.
     */
    static void type(View form, int id, String text) {
        ((EditTextInputLayout) form.findViewById(id)).editText().setText(text);
    }

    @Test
    public void a4FacturaFormWithValidRutSavesTheFacturaShownOnTheRowWhichEditReopensAndDeleteClears() {
        shopIn("CL");
        AndesECommercePaymentActivity activity = start();
        waitUntil(() -> !stickyTotal(activity).isEmpty());
        // The single intent created on opening; the invoice is stored under its id.
        String intentId = backend.getState().getAndesPaymentIntents().keySet().iterator().next();

        // Choosing the bill option opens the factura form on top.
        inList(activity, R.id.rdBtnBill).performClick();
        assertTrue(top(activity) instanceof AndesFacturaFormFragment);
        View form = top(activity).requireView();
        type(form, R.id.razonSocialLayout, "Lumo SpA");
        type(form, R.id.ContactoLayout, "Lucía Fuentes");
        type(form, R.id.direccionLayout, "Av. Providencia 1234");
        ((PhoneNumberInputLayout) form.findViewById(R.id.phoneNoLayout)).editText().setText("912345678");
        pick(form, R.id.facturaGiroLayoutVw, "Actividades de programación informática");
        pick(form, R.id.facturaRegionVw, "Metropolitana");
        pick(form, R.id.facturaCityView, "Providencia");

        EditTextInputLayout rut = form.findViewById(R.id.rutInputLayout);
        // The nine digits are shown formatted as 12.345.678-9, and this check digit makes the RUT
        // invalid, which keeps register disabled.
        rut.editText().setText("123456789");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.345.678-9", rut.getText());
        waitUntil(() -> !rut.isValid());
        assertFalse(form.findViewById(R.id.btnRegister).isEnabled());

        // Only the last digit changes, to 5, which passes validation and enables register.
        rut.editText().setText("123456785");
        waitUntil(() -> form.findViewById(R.id.btnRegister).isEnabled());
        form.findViewById(R.id.btnRegister).performClick();
        // Saving returns to the options list, where the bill block shows the saved name, formatted
        // RUT and activity.
        waitUntil(() -> inList(activity, R.id.lytBill).getVisibility() == View.VISIBLE);
        assertEquals("Lumo SpA", ((TextView) inList(activity, R.id.faturaName)).getText().toString());
        assertEquals("12.345.678-5", ((TextView) inList(activity, R.id.facturaRut)).getText().toString());
        assertEquals("Actividades de programación informática", ((TextView) inList(activity, R.id.faturaEconimicData)).getText().toString());
        // The backend keeps the invoice per intent id as a FACTURA with the code of the chosen
        // activity.
        AndesInvoice invoice = backend.getState().getAndesInvoices().get(intentId);
        assertEquals("FACTURA", invoice.getInvoiceType());
        assertEquals("620100", invoice.getGiroCode());

        // Edit reopens the form filled with the saved values; back then returns to the options
        // fragment.
        inList(activity, R.id.facturaEdit).performClick();
        View edited = top(activity).requireView();
        assertEquals("Lumo SpA", ((EditTextInputLayout) edited.findViewById(R.id.razonSocialLayout)).getText());
        assertEquals("Lucía Fuentes", ((EditTextInputLayout) edited.findViewById(R.id.ContactoLayout)).getText());
        assertEquals("12.345.678-5", ((EditTextInputLayout) edited.findViewById(R.id.rutInputLayout)).getText());
        activity.onBackPressed();
        assertTrue(top(activity) instanceof AndesPaymentOptionsViewFragment);

        // Delete turns the invoice back into a BOLETA and hides the bill block.
        inList(activity, R.id.facturaDelete).performClick();
        waitUntil(() -> "BOLETA".equals(backend.getState().getAndesInvoices().get(intentId).getInvoiceType()));
        waitUntil(() -> inList(activity, R.id.lytBill).getVisibility() == View.GONE);
    }

    @Test
    public void a12EmptyDniShowsItsErrorAndAValidDniIsVerifiedSavedInTheProfileAndThePaymentGoesOn() {
        shopIn("PE");
        // Marking token-1 as needing a DNI makes continue open the DNI sheet.
        backend.getState().getAndesDniRequiredUsers().add("token-1");
        AndesECommercePaymentActivity activity = start();
        waitUntil(() -> !stickyTotal(activity).isEmpty());
        inList(activity, R.id.vwPaymentPayOption).performClick();
        waitUntil(() -> activity.findViewById(R.id.btnStickyContinue).isEnabled());
        activity.findViewById(R.id.btnStickyContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet is a child of the top fragment and is found by its tag.
        DniVerificationBottomSheetFragment sheet = (DniVerificationBottomSheetFragment) top(activity).getChildFragmentManager()
                .findFragmentByTag(DniVerificationBottomSheetFragment.Companion.getTAG());
        View view = sheet.requireView();
        // The sheet opens showing the empty-DNI error with its button disabled.
        assertEquals(activity.getString(R.string.registration_lite_dni_empty_error_string),
                ((TextView) view.findViewById(R.id.edVw_dni).findViewById(R.id.txtVwInputMessage)).getText().toString());
        assertFalse(view.findViewById(R.id.btnDniValidation).isEnabled());

        ((EditTextInputLayout) view.findViewById(R.id.edVw_dni)).editText().setText("12345678");
        assertTrue(view.findViewById(R.id.btnDniValidation).isEnabled());
        view.findViewById(R.id.btnDniValidation).performClick();
        // After verification the flow moves on to the card iframe, the DNI is saved in the
        // profile, the backend and local requirement flags are cleared, and the sheet is removed.
        waitUntil(() -> top(activity) instanceof AndesPaymentCreditCardIFrameFragment);
        assertEquals("12345678", new UserProfileHelper(activity).nationalId());
        assertTrue(backend.getState().getAndesDniRequiredUsers().isEmpty());
        assertFalse(new AuthSharedPrefRepository(activity).getIsDNIVerifyRequired());
        assertFalse(sheet.isAdded());
    }
}
