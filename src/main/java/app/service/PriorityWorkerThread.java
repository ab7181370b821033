/*
 * Runs queued tasks on a dedicated thread that must first take a permit from its owner, then polls
 * the shared queue until it has stayed empty through a timed wait. The thread sleeps on its own
 * lock between tasks, while the final emptiness check and terminate both hold the owner's monitor.
 * On exit, terminate gives the permit back, wakes threads waiting on that monitor, and clears
 * whichever owner slot refers to this thread.
 */
package app.service;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Queue;
import java.util.concurrent.BlockingQueue;

/**
 * Consumes runnables from a queue, running each one at the thread priority it asks for.
 * The thread exits once the queue stays empty for a 30 second wait.
 */
public final class PriorityWorkerThread extends Thread {

    // The lock protects the wakeup of this thread during a period of inactivity.
    public final Object lock = new Object();

    public final TaskOwner owner;
    public final BlockingQueue queue;

    // Indicates whether the thread has already exited.
    public boolean finished = false;

    /**
     * Throws if queue is null, before the field is assigned.
     */
    public PriorityWorkerThread(TaskOwner owner, String threadName, BlockingQueue queue) {
        this.owner = owner;
        Preconditions.checkNotNull(queue);
        this.queue = queue;
        setName(threadName);
    }

    /**
     * Runs at most once per thread because of the finished flag, so the normal exit and the
     * finally block can both call it. The permit release and notifyAll let a waiter on the owner's
     * monitor start a new thread for this slot.
     */
    public final void terminate() {
        TaskOwner owner = this.owner;
        synchronized (owner.monitor) {
            if (!finished) {
                owner.permits.release();
                owner.monitor.notifyAll();
                // Only the slot that still holds this thread is cleared, so a slot already given
                // to another thread stays as it is.
                if (this == owner.workerThread) {
                    owner.workerThread = null;
                } else if (this == owner.networkThread) {
                    owner.networkThread = null;
                } else {
                    AppContext.checkLogger(((AppContext) owner.context).logger);
                    ((AppContext) owner.context).logger.fallback.log("Current scheduler thread is neither worker nor network");
                }
                finished = true;
            }
        }
    }

    @Override
    public final void run() {
        // Despite its name, the flag turns true once a permit is acquired; each interruption is
        // logged and the acquire is retried.
        boolean interrupted = false;
        while (!interrupted) {
            try {
                owner.permits.acquire();
                interrupted = true;
            } catch (InterruptedException e) {
                AppContext.checkLogger(((AppContext) owner.context).logger);
                ((AppContext) owner.context).logger.error.logArg(e, String.valueOf(getName()).concat(" was interrupted"));
            }
        }

        try {
            // The priority at start is kept so that high-priority tasks run at it and all others
            // run at 10, Android's background level.
            int priority = Process.getThreadPriority(Process.myTid());
            for (;;) {
                PriorityTask scheduledTask = (PriorityTask) queue.poll();
                if (scheduledTask != null) {
                    Process.setThreadPriority(scheduledTask.highPriority ? priority : 10);
                    scheduledTask.run();
                } else {
                    synchronized (lock) {
                        // Checked again under the lock so the thread does not sleep when a task
                        // arrived after the poll.
                        if (queue.peek() == null) {
                            owner.getClass();
                            try {
                                // Waits up to 30 seconds, or less if another thread notifies on
                                // lock.
                                lock.wait(30000L);
                            } catch (InterruptedException e) {
                                AppContext.checkLogger(((AppContext) owner.context).logger);
                                ((AppContext) owner.context).logger.error.logArg(e, String.valueOf(getName()).concat(" was interrupted"));
                            }
                        }
                    }
                    synchronized (owner.monitor) {
                        // Checked under the owner's monitor, the lock that terminate also takes.
                        if (queue.peek() == null) {
                            terminate();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also reached when a task throws, so the permit is always returned.
            terminate();
        }
    }
}
