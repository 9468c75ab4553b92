/*
 * Shows the onboarding choice between registering, logging in and continuing as a guest, and
 * records in shared preferences that the screen was shown. onCreate reads the optional back-button
 * extra into textViewFlag. Both the text setup and the click handlers branch on that flag. When it
 * is set, the screen shows alternate texts and the register and login buttons swap destinations.
 * Login navigation and the guest exit are also reported to analytics.
 */
package cl.obmetro.onboarding

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import cl.obmetro.R
import cl.obmetro.analytics.AnalyticsManager
import cl.obmetro.analytics.CatalystPageType
import cl.obmetro.analytics.CatalystTrackActions
import cl.obmetro.common.ActivityReferenceType
import cl.obmetro.common.BaseActivity
import cl.obmetro.common.FirstLaunchSharedPrefRepository
import cl.obmetro.common.LoginScreenType
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.views.ButtonAquaBlue
import cl.obmetro.common.views.ButtonAquaBlueOutline
import cl.obmetro.common.views.ButtonGhost
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular
import org.koin.android.ext.android.inject

class NewOnBoardingLoginActivity : BaseActivity() {

    private val userProfileHelper: UserProfileHelper by inject()
    private val onBoardingSharedPref: FirstLaunchSharedPrefRepository by inject()
    private val analyticsManager: AnalyticsManager by inject()
    /**
     * Stays false when the launching intent lacks the extra, so the layout's own texts and the
     * default button routes are kept.
     */
    var textViewFlag: Boolean = false
    /**
     * Character offsets [start, end) of the bold span in the benefits text. The resource string
     * must be at least end characters long, or setSpan throws.
     */
    private val start = 98
    private val end = 131

    private fun getBundleExtras() {
        intent.extras?.let {
            if (it.containsKey("Key_back_button_flag")) {
                textViewFlag = it.getBoolean("Key_back_button_flag")
            }
        }
    }

    private fun setUpView() {

        if (textViewFlag) {
            findViewById<TextViewLatoBold>(R.id.tvCreateAccount).text =
                resources.getString(R.string.reset_onboadring_create_obmetro_account)

            val builder = SpannableStringBuilder(
                resources
                    .getString(R.string.reset_onboarding_enjoy_benifits)
            )
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary out of the bold
            // range.
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<TextViewLatoRegular>(R.id.tvEnjoyBenifits).text = builder
            findViewById<ButtonAquaBlueOutline>(R.id.btnLogin).text = resources
                .getString(R.string.reset_onboarding_login_register)
            findViewById<ButtonAquaBlue>(R.id.btnRegister).text = resources.getString(
                R.string.reset_onboarding_login_access_account
            )
            findViewById<ButtonGhost>(R.id.btnContinueGuest).text = getString(
                R.string.reset_onboarding_countinue_as_guest
            )

        }
    }

    private fun setupOnclickListeners() {

        findViewById<ButtonAquaBlue>(R.id.btnRegister).setOnClickListener {

            // With the flag set, setUpView relabels this button as account access, so it opens
            // login here instead of registration; btnLogin below mirrors this swap.
            if (textViewFlag) {
                navigator.goToLoginPage(
                    activityReferenceType = ActivityReferenceType.HOME,
                    loginScreenType = LoginScreenType.ON_BOARDING_LOGIN
                )
                analyticsManager.catalystTracking(
                    CatalystPageType.MY_ACCOUNT,
                    true,
                    Bundle(),
                    action = CatalystTrackActions.CATALYST_LOGIN_INTENTION.action
                )

            } else {
                navigator.goToRegistrationPage(userProfileHelper.countryCode(), ActivityReferenceType.HOME)
            }
        }
        findViewById<ButtonAquaBlueOutline>(R.id.btnLogin).setOnClickListener {

            if (textViewFlag) {
                // The swapped route for the relabelled login button, which here leads to
                // registration and sends no analytics event.
                navigator.goToRegistrationPage(
                    userProfileHelper.countryCode(),
                    ActivityReferenceType.HOME
                )

            } else {
                navigator.goToLoginPage(
                    activityReferenceType = ActivityReferenceType.HOME,
                    loginScreenType = LoginScreenType.ON_BOARDING_LOGIN
                )
                analyticsManager.catalystTracking(
                    CatalystPageType.MY_ACCOUNT,
                    true,
                    Bundle(),
                    action = CatalystTrackActions.CATALYST_LOGIN_INTENTION.action
                )
            }
        }
        findViewById<ButtonGhost>(R.id.btnContinueGuest).setOnClickListener {
            // Passes data as an empty string, whereas the login tracking calls omit it.
            analyticsManager.catalystTracking(
                CatalystPageType.MY_ACCOUNT,
                true,
                Bundle(),
                data = "",
                CatalystTrackActions.CONTIUNE_AS_GUEST_CLICK.action
            )
            navigator.goToHomePage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Closes onboarding once a launched activity returns RESULT_OK for request code 102; any
        // other result leaves the screen open.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) finish()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every findViewById call in setUpView and setupOnclickListeners, which
        // otherwise find no views.
        setContentView(R.layout.new_onboarding_login_activity)
        // Runs on each creation, including recreation. The returned stream is subscribed with no
        // callbacks, so its outcome is not observed here.
        onBoardingSharedPref.persist("on_boarding_login_screen_visibility_flag").subscribe()
        // setUpView reads textViewFlag only once, so the extra has to be read before it; the click
        // handlers read the flag at click time.
        getBundleExtras()
        setUpView()
        setupOnclickListeners()
    }
}
