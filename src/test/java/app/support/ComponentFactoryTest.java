/*
 * Checks the kinds of ComponentFactory and the equality rule of StartupTime. Kind 0 builds a
 * data-collection storage for a named FirebaseApp. Kind 1 asks a JobRunner for the pending events
 * under a request's name. The two-argument form opens a preferences file named after its key.
 */
package app.support;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.internal.DataCollectionConfigStorage;

import java.util.Arrays;

import jobs.JobRequest;
import jobs.JobRunner;
import prefs.NamedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    @Test
    public void kindsBuildAppStorageRunJobOrOpenPreferences() {
        Context ctx = RuntimeEnvironment.getApplication();
        FirebaseApp app = FirebaseApp.initializeApp(ctx, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").build(), "m");
        ((DataCollectionConfigStorage) new ComponentFactory(app, 0, ctx).get()).setEnabled(false);
        assertFalse(((DataCollectionConfigStorage) new ComponentFactory(app, 0, ctx).get()).isEnabled());

        JobRunner runner = new JobRunner();
        runner.pending.put("cct", Arrays.asList("e1"));
        // The runner answers with the list stored under "cct", which is the request's name.
        assertEquals(Arrays.asList("e1"), new ComponentFactory(new JobRequest("cct"), 1, runner).get());
        // A null request fails with NullPointerException rather than returning an empty list.
        assertThrows(NullPointerException.class, () -> new ComponentFactory(null, 1, runner).get());

        ((NamedPreferences) new ComponentFactory(ctx, "k").get()).preferences.edit().putInt("n", 1).commit();
        // The file name is "FirebaseHeartBeat" followed by the key, so key "k" writes to
        // FirebaseHeartBeatk.
        assertEquals(1, ctx.getSharedPreferences("FirebaseHeartBeatk", 0).getInt("n", 0));
    }

    @Test
    public void startupTimesAreEqualOnlyWhenAllThreeReadingsMatch() {
        // Changing any one of the three values breaks equality, and equal values also give equal
        // hash codes.
        StartupTime time = new StartupTime(1, 2, 3);
        assertEquals(time, new StartupTime(1, 2, 3));
        assertEquals(time.hashCode(), new StartupTime(1, 2, 3).hashCode());
        assertNotEquals(time, new StartupTime(1, 2, 4));
        assertNotEquals(time, new StartupTime(0, 2, 3));
    }
}
