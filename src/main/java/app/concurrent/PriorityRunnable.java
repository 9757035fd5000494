/*
 * Wraps a Runnable and chooses how run executes it from kind: 0 sets the calling thread's priority
 * to 0 first, 1 runs it as is, and any other value runs it but catches and logs any Exception
 * instead of rethrowing it. toString shows the task only for kind 1.
 */
package app.concurrent;

import app.support.SdkCompat;

public final class PriorityRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public PriorityRunnable(Runnable runnable, int kind) {
        this.kind = kind;
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Runnable runnable = this.task;
        switch (kind) {
            case 0:
                // The priority stays on the thread after the task returns; it is not restored.
                android.os.Process.setThreadPriority(0);
                runnable.run();
                return;
            case 1:
                runnable.run();
                return;
            default:
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    SdkCompat.logError("Executor", "Background execution failure.", e);
                    return;
                }
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (kind) {
            case 1:
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
