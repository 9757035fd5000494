package jobs;

// Stand-in for the key of a deferred job's pending work (a backend by name).

public final class JobRequest {
    public final String backendName;

    public JobRequest(String backendName) {
        this.backendName = backendName;
    }
}
