/*
 * Boots the app under Robolectric with a local ShopBackend, optionally opens one Activity, and
 * dumps its visible text to standard output. start() writes the backend's URL into the settings
 * before launch runs. It stops the backend in a finally block, whatever launch does.
 */
package cl.obmetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import cl.obmetro.stubs.backend.ShopBackend;

/**
 * The app's start under Robolectric, its host here (README: start command). Starts ObmetroApplication
 * and the backend stand-in (ShopBackend, empty; the "base_url" setting points at it) and, when
 * -Dlaunch.activity names one, that Activity with the extras of -Dlaunch.extras
 * ("name=text,name:b=true,name:i=3,name:l=3"), then prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started " + app.getClass().getName() + " (" + app.getString(R.string.app_name) + ")");
        ShopBackend backend = new ShopBackend();
        String baseUrl = backend.start();
        try {
            // commit writes synchronously, so base_url is stored before any Activity created below
            // reads it.
            app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("base_url", baseUrl).commit();
            System.out.println("backend " + baseUrl);
            launch(app);
        } finally {
            backend.stop();
        }
    }

    private static void launch(Application app) throws Exception {
        String name = System.getProperty("launch.activity", "");
        if (name.isEmpty()) return;
        Intent intent = new Intent().setClassName(app, name);
        // An unset property yields a single empty entry, which is skipped below. For example,
        // "id=7,n:i=3" puts the String "7" under id and the int 3 under n.
        for (String extra : System.getProperty("launch.extras", "").split(",")) {
            if (extra.isEmpty()) continue;
            // The key ends at the first '=', so a value may contain further '=' characters but no
            // comma. An entry with no '=' makes substring throw.
            String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
            // The suffix picks the extra's type and is then cut off: "ok:b=true" puts the boolean
            // true under "ok". An unparsable :i or :l value throws NumberFormatException, while :b
            // yields false for anything other than "true", ignoring case.
            if (key.endsWith(":b")) intent.putExtra(key.substring(0, key.length() - 2), Boolean.parseBoolean(value));
            else if (key.endsWith(":i")) intent.putExtra(key.substring(0, key.length() - 2), Integer.parseInt(value));
            else if (key.endsWith(":l")) intent.putExtra(key.substring(0, key.length() - 2), Long.parseLong(value));
            else intent.putExtra(key, value);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work posted to the main thread, so text that is set after setup is on screen
        // before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen " + name);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree. Buttons and
        // EditTexts print too, because they are TextViews.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
