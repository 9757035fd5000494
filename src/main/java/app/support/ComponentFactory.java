/*
 * Builds one of three objects on demand behind the Provider interface, choosing by kind and
 * casting the two stored objects to whatever that branch needs. Nothing is cached, so each get()
 * call builds or schedules anew. Kind 2, set by the two-argument constructor, reaches the
 * NamedPreferences branch, as does any value other than 0 or 1.
 */
package app.support;

import ads.client.PendingCall;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.internal.DataCollectionConfigStorage;

import com.google.firebase.events.Publisher;

import com.google.firebase.inject.Provider;

import jobs.JobRequest;
import jobs.JobRunner;

import prefs.NamedPreferences;

/**
 * kind selects what get() builds. 0 builds the data-collection storage from the Context in primary and the
 * holder's name in secondary. 1 runs the JobRequest in secondary on the runner's scheduler. Any
 * other value builds NamedPreferences.
 */
public final class ComponentFactory implements Provider {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                FirebaseApp provider = (FirebaseApp) secondary;
                String cctBackendName = provider.getName();
                Publisher publisher = provider.get(Publisher.class);

                return new DataCollectionConfigStorage((Context) primary, cctBackendName, publisher);
                }

            case 1:
                {
                JobRequest request = (JobRequest) secondary;

                // Dereferences the request so that a null one fails here with a
                // NullPointerException before the PendingCall is built.
                request.getClass();

                JobRunner backend = (JobRunner) primary;

                return backend.scheduler.run(new PendingCall(backend, request));
                }

            default:
                return new NamedPreferences((Context) primary, (String) secondary);
        }
    }

    /**
     * The argument order is secondary, kind, primary. Casts happen only inside get(), so a
     * mismatched pair fails there with ClassCastException.
     */
    public ComponentFactory(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ComponentFactory(Context context, String backendName) {
        this.kind = 2;
        this.primary = context;
        this.secondary = backendName;
    }

}
