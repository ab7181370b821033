/*
 * Provider that builds a new ExecutorWorker on each get call, pulling the executor, event store,
 * scheduling callback and task guard from their injected sources and passing 15 as the last
 * argument.
 */
package scheduling;

import inject.InstanceProvider;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import referrer.InstallReferrerCallback;

import runtime.CallStateManager;

import storage.EventStore;

import sync.TaskGuard;

import workers.ExecutorWorker;

public final class ExecutorWorkerFactory implements InstanceProvider {
    public final Provider executor;
    public final Provider dbProvider;
    public final CallStateManager eventStore;
    public final Provider clock;

    public ExecutorWorkerFactory(Provider executor, Provider dbProvider, CallStateManager eventStore, Provider clock) {
        this.executor = executor;
        this.dbProvider = dbProvider;
        this.eventStore = eventStore;
        this.clock = clock;
    }

    @Override
    public final Object get() {
        Executor executor = (Executor) this.executor.get();
        EventStore store = (EventStore) this.dbProvider.get();
        // The field named eventStore is a CallStateManager, and its get result is cast to
        // InstallReferrerCallback, not to an EventStore.
        InstallReferrerCallback installReferrerCallback = (InstallReferrerCallback) this.eventStore.get();
        // The provider named clock supplies the TaskGuard; any other type there fails here with
        // ClassCastException.
        return new ExecutorWorker(executor, store, installReferrerCallback, (TaskGuard) this.clock.get(), 15);
    }
}
