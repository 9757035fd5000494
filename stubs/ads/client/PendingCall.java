package ads.client;

// Stand-in for a deferred job's critical section: loads the pending events of the request's
// backend from the runner.

import java.util.concurrent.Callable;

import jobs.JobRequest;
import jobs.JobRunner;

public final class PendingCall implements Callable<Object> {
    private final JobRunner runner;
    private final JobRequest request;

    public PendingCall(JobRunner runner, JobRequest request) {
        this.runner = runner;
        this.request = request;
    }

    @Override
    public Object call() {
        return runner.loadPending(request);
    }
}
