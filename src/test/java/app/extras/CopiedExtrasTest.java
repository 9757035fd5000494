/*
 * Checks that CopiedExtras copies an EmptyExtras map in insertion order and answers lookups from
 * the copy, and that the shared empty instance and a zero-sized copy hold nothing.
 */
package app.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class CopiedExtrasTest {
    @Test
    public void copyKeepsEntriesInOrderAndEmptyHasNone() {
        // Each anonymous key is a distinct object, so the three keys stay three separate map
        // entries.
        CreationExtras.Key<String> a = new CreationExtras.Key<String>() {};
        CreationExtras.Key<String> b = new CreationExtras.Key<String>() {};
        CreationExtras.Key<String> c = new CreationExtras.Key<String>() {};
        EmptyExtras initial = new EmptyExtras(3);
        initial.values.put(c, "3");
        initial.values.put(a, "1");
        initial.values.put(b, "2");
        CopiedExtras copy = new CopiedExtras(initial);
        // The keys were inserted as c, a, b, and the copy must list them in that order rather than
        // sorted.
        assertEquals(Arrays.asList(c, a, b), new ArrayList<>(copy.values.keySet()));
        assertEquals("2", copy.get(b));
        assertNull(EmptyExtras.INSTANCE.get(a));
        assertEquals(0, new CopiedExtras(0).values.size());
    }
}
