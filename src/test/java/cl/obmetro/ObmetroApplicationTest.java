/*
 * Checks that Robolectric boots the manifest's Application. The instance Robolectric made must be
 * the one ObmetroApplication.getInstance returns, the app name and theme resources must resolve,
 * and Koin's global context must be available after startup.
 */
package cl.obmetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObmetroApplicationTest {

    @Test
    public void applicationStartsWithItsManifestResourcesAndKoin() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, ObmetroApplication.getInstance());
        assertEquals("Obmetro", app.getString(R.string.app_name));
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
        // This call yields a value only once Koin has been started, so reaching the assert shows
        // that application startup started it.
        assertNotNull(GlobalContext.INSTANCE.get());
    }
}
