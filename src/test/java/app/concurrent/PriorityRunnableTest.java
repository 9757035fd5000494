/*
 * Checks the three kinds of PriorityRunnable wrapped around one task: kind 0 resets the thread
 * priority to 0 before running it, kind 1 runs it as is and reports the task's own toString, and
 * kind 2 catches the task's exception and logs it.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;

import android.os.Process;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PriorityRunnableTest {
    @Test
    public void eachKindRunsTheTaskItsWay() {
        // Each run records the thread priority it saw, so the first entry shows the priority that
        // kind 0 set.
        List<String> runs = new ArrayList<>();
        Runnable task = new Runnable() {
            public void run() { runs.add("priority " + Process.getThreadPriority(Process.myTid())); }
            public String toString() { return "task"; }
        };
        // Starting at 10 means "priority 0" can only come from kind 0 changing the priority, not
        // from the thread's starting value.
        Process.setThreadPriority(10);
        new PriorityRunnable(task, 0).run();
        assertEquals("priority 0", runs.get(0));
        PriorityRunnable plain = new PriorityRunnable(task, 1);
        plain.run();
        assertEquals(2, runs.size());
        assertEquals("task", plain.toString());
        // The exception must not escape run(); the test then finds it in the log under the
        // executor tag, with its message.
        new PriorityRunnable(() -> { throw new IllegalStateException("boom"); }, 2).run();
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("TRuntime.Executor").get(0);
        assertEquals("Background execution failure.", logged.msg);
        assertEquals("boom", logged.throwable.getMessage());
    }
}
