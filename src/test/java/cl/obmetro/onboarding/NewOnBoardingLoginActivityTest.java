/*
 * Tests NewOnBoardingLoginActivity: its texts, the intents its three buttons start, the analytics
 * events they log, and how a login result is handled. start builds the activity with or without
 * the "Key_back_button_flag" extra. click presses a view and takes the intent it started.
 * lastEventName reads the newest event from the shared AnalyticsEventLog, which is emptied before
 * every test.
 */
package cl.obmetro.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;
import cl.obmetro.R;
import cl.obmetro.common.Navigator;
import cl.obmetro.stubs.AnalyticsEventLog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NewOnBoardingLoginActivityTest {

    @Before
    public void clearEvents() {
        // The log is a singleton that lives across tests, so events from an earlier test would
        // otherwise be counted here.
        AnalyticsEventLog.INSTANCE.getEvents().clear();
    }

    private NewOnBoardingLoginActivity start(Boolean backButtonFlag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOnBoardingLoginActivity.class);
        // Null leaves the extra out altogether, which is a separate case from passing false.
        if (backButtonFlag != null) intent.putExtra("Key_back_button_flag", backButtonFlag);
        return Robolectric.buildActivity(NewOnBoardingLoginActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns and gives null if the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String lastEventName() {
        // Throws IndexOutOfBoundsException when no event has been logged.
        return AnalyticsEventLog.INSTANCE.getEvents().get(AnalyticsEventLog.INSTANCE.getEvents().size() - 1).getName();
    }

    @Test
    public void withoutFlagShowsLayoutTextsAndRegisterOpensRegistration() {
        NewOnBoardingLoginActivity activity = start(null);
        assertEquals("Welcome to Obmetro", text(activity, R.id.tvCreateAccount));
        assertEquals("Create account", text(activity, R.id.btnRegister));
        // Opening the screen must store the visibility flag in the "first_launch" preferences.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("first_launch", Context.MODE_PRIVATE)
                .getBoolean("on_boarding_login_screen_visibility_flag", false));

        Intent registration = click(activity, R.id.btnRegister);
        assertEquals(Navigator.ACTION_REGISTRATION, registration.getAction());
        assertEquals("CL", registration.getStringExtra(Navigator.EXTRA_COUNTRY_CODE));
        // Register is the only button here that logs no event.
        assertTrue(AnalyticsEventLog.INSTANCE.getEvents().isEmpty());

        // Login carries the screen type, and it logs login-intention.
        Intent login = click(activity, R.id.btnLogin);
        assertEquals(Navigator.ACTION_LOGIN, login.getAction());
        assertEquals("ON_BOARDING_LOGIN", login.getStringExtra(Navigator.EXTRA_LOGIN_SCREEN_TYPE));
        assertEquals("login-intention", lastEventName());

        // Continuing as a guest opens home and logs continue-as-guest.
        assertEquals(Navigator.ACTION_HOME, click(activity, R.id.btnContinueGuest).getAction());
        assertEquals("continue-as-guest", lastEventName());
    }

    @Test
    public void withFlagSwapsTextsAndTargets() {
        // With the flag, the two buttons swap both their texts and their targets.
        NewOnBoardingLoginActivity activity = start(true);
        assertEquals("Access my account", text(activity, R.id.btnRegister));
        assertEquals("Create an account", text(activity, R.id.btnLogin));
        Spanned benefits = (Spanned) ((TextView) activity.findViewById(R.id.tvEnjoyBenifits)).getText();
        // Takes the first StyleSpan on the text; it must be bold and cover exactly the members
        // phrase.
        StyleSpan bold = benefits.getSpans(0, benefits.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("exclusive offers only for members",
                benefits.subSequence(benefits.getSpanStart(bold), benefits.getSpanEnd(bold)).toString());

        // btnRegister now opens login and logs the same login-intention event that btnLogin logs
        // without the flag.
        assertEquals(Navigator.ACTION_LOGIN, click(activity, R.id.btnRegister).getAction());
        assertEquals("login-intention", lastEventName());
        assertEquals(Navigator.ACTION_REGISTRATION, click(activity, R.id.btnLogin).getAction());
    }

    @Test
    public void onlyAnOkLoginResultClosesIt() {
        NewOnBoardingLoginActivity activity = start(false);
        ShadowActivity shadow = shadowOf(activity);
        Intent login = click(activity, R.id.btnLogin);
        // receiveResult answers the login intent as its result: a cancel keeps the screen open,
        // and only RESULT_OK finishes it.
        shadow.receiveResult(login, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadow.receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
