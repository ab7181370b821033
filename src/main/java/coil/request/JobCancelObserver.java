/*
 * Lifecycle observer that cancels the given coroutine Job when its lifecycle is destroyed. On
 * GlobalLifecycle, which never sends onDestroy, the job is never cancelled this way.
 */
package coil.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

public final class JobCancelObserver implements DefaultLifecycleObserver {

    public final Lifecycle lifecycle;
    public final Job job;

    public JobCancelObserver(Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // A null cause makes the job cancel with a default CancellationException.
        job.cancel((CancellationException) null);
    }
}
