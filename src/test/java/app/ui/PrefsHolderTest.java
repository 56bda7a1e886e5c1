/*
 * Checks that PrefsHolder gives a non-null device id, that a second instance on the same
 * application gives the same id, and that the id is stored under the AndroidId key of its static
 * prefs.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHolderTest {

    @Test
    public void theDeviceIdIsKeptAndIsTheOneSavedWorkSends() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String id = new PrefsHolder(app).getUniqueId();
        assertNotNull(id);
        assertEquals(id, new PrefsHolder(app).getUniqueId());
        assertEquals(id, PrefsHolder.prefs.getString("AndroidId", null));
    }
}
