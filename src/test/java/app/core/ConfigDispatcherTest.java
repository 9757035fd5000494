/*
 * Sends one event of each kind through ConfigDispatcher to a recording DispatchManager and checks
 * which dispatch methods fire. Kind 0 takes a Configuration, kind 1 a trim level, kind 2
 * multi-window info and kind 3 picture-in-picture info. The manager's isAttached answer gates
 * every kind.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;

import events.MultiWindowModeInfo;
import events.PictureInPictureModeInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ConfigDispatcherTest {
    /**
     * Returns the recorded calls in order; with attached false the same five events must leave the
     * list empty.
     */
    static List<String> sendEachKind(boolean attached) {
        var calls = new ArrayList<String>();
        DispatchManager manager = new DispatchManager() {
            public boolean isAttached() { return attached; }
            public void dispatchConfigurationChanged(boolean r) { calls.add("config"); }
            public void dispatchLowMemory(boolean r) { calls.add("lowMemory"); }
            // The mode flag is appended so the test can see that the on value passes through
            // unchanged.
            public void dispatchMultiWindowModeChanged(boolean on, boolean r) { calls.add("multiWindow " + on); }
            public void dispatchPictureInPictureModeChanged(boolean on, boolean r) { calls.add("pip " + on); }
        };
        new ConfigDispatcher(manager, 0).accept(new Configuration());
        // Of the two trim levels only 80 is expected to reach dispatchLowMemory and 40 is dropped,
        // which is why five events give four calls.
        new ConfigDispatcher(manager, 1).accept(40);
        new ConfigDispatcher(manager, 1).accept(80);
        new ConfigDispatcher(manager, 2).accept(new MultiWindowModeInfo(true));
        new ConfigDispatcher(manager, 3).accept(new PictureInPictureModeInfo(false));
        return calls;
    }

    @Test
    public void attachedManagerGetsEachKindAndOnlyTheSevereTrimLevel() {
        assertEquals(Arrays.asList("config", "lowMemory", "multiWindow true", "pip false"), sendEachKind(true));
    }

    @Test
    public void detachedManagerGetsNothing() {
        assertEquals(0, sendEachKind(false).size());
    }
}
