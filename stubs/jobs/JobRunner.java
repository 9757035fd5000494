package jobs;

// Stand-in for the owner of deferred jobs: the pending events of each backend, and a scheduler
// that runs critical sections one at a time under its lock.

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class JobRunner {
    public final Scheduler scheduler = new Scheduler();
    public final Map<String, List<Object>> pending = new HashMap<>();

    /** The pending events of the request's backend; call under the scheduler. */
    public List<Object> loadPending(JobRequest request) {
        List<Object> events = pending.get(request.backendName);
        return events == null ? new ArrayList<>() : new ArrayList<>(events);
    }

    public static final class Scheduler {
        public synchronized Object run(Object criticalSection) {
            try {
                return ((Callable<?>) criticalSection).call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
