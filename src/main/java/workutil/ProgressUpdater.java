package workutil;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.WorkProgressUpdater;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

import app.task.BackgroundTask;

/**
 * WorkManager's progress updater with its database and log tag open to the update job, which
 * updateProgress runs on the task thread as BackgroundTask case 5.
 */
public final class ProgressUpdater extends WorkProgressUpdater {
    /**
     * Log tag for the update job, carrying WorkManager's tag prefix.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");

    public final WorkDatabase database;
    private final TaskExecutor executor;

    public ProgressUpdater(WorkDatabase database, TaskExecutor executor) {
        // The base class gets the same database and executor; this class keeps its own references
        // for the update job.
        super(database, executor);
        this.database = database;
        this.executor = executor;
    }

    @Override
    public ListenableFuture<Void> updateProgress(Context context, UUID id, Data data) {
        // The returned future completes only when BackgroundTask sets it. This method returns
        // before the update runs.
        SettableFuture<Void> future = SettableFuture.create();
        executor.executeOnTaskThread(new BackgroundTask(id, data, future, this, 5));
        return future;
    }
}
