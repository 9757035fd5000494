/*
 * Checks that closing a CloseableCoroutineScope cancels the job it wraps, and that a second close
 * throws nothing.
 */
package app.coroutine;

import static org.junit.Assert.assertTrue;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class CloseableCoroutineScopeTest {
    @Test
    public void closeCancelsTheScopeJobAndMayRepeat() {
        CompletableJob job = JobKt.Job(null);
        CloseableCoroutineScope scope = new CloseableCoroutineScope(job);
        scope.close();
        scope.close();
        assertTrue(job.isCancelled());
    }
}
