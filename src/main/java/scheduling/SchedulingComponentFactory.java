/*
 * Provider that assembles the shared d_2 component used by the scheduling tasks, creating a new
 * one on each get call. It reads the context, backend config, event store, scheduling callback,
 * executor, task guard and store monitor from injected sources and stores them in fields a through
 * i, together with two new CodedInstance objects. Those letter fields are read elsewhere by
 * letter: a as Context, c as the event store, d as the callback and f as the guard, so which value
 * goes into which field must stay in step with those readers.
 */
package scheduling;

import android.content.Context;

import backend.BackendConfig;

import common.CodedInstance;

import inject.InstanceProvider;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import referrer.InstallReferrerCallback;

import runtime.CallStateManager;

import storage.EventStore;
import storage.StoreMonitor;

import sync.TaskGuard;

public final class SchedulingComponentFactory implements InstanceProvider {
    public final Provider context;
    public final Provider config;
    public final Provider dbProvider;
    public final CallStateManager eventStore;
    public final Provider executor;
    public final Provider clock;
    public final Provider schedulerProvider;

    public SchedulingComponentFactory(Provider context, Provider config, Provider dbProvider, CallStateManager eventStore, Provider executor, Provider clock, Provider schedulerProvider) {
        this.context = context;
        this.config = config;
        this.dbProvider = dbProvider;
        this.eventStore = eventStore;
        this.executor = executor;
        this.clock = clock;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.context.get();
        BackendConfig backendConfig = (BackendConfig) this.config.get();
        EventStore store = (EventStore) this.dbProvider.get();
        // The CallStateManager's get result is cast to InstallReferrerCallback, as in
        // ExecutorWorkerFactory.
        InstallReferrerCallback schedulingConfigProvider = (InstallReferrerCallback) this.eventStore.get();
        Executor executor = (Executor) this.executor.get();
        // The provider named clock supplies the TaskGuard that ends up in field f.
        TaskGuard guard = (TaskGuard) this.clock.get();
        CodedInstance firstInstance = new CodedInstance(13);
        CodedInstance secondInstance = new CodedInstance(12);
        StoreMonitor storeMonitor = (StoreMonitor) this.schedulerProvider.get();
        com.google.android.gms.internal.consent_sdk.d_2 component = new com.google.android.gms.internal.consent_sdk.d_2(0);
        component.a = context;
        component.b = backendConfig;
        component.c = store;
        component.d = schedulingConfigProvider;
        component.e = executor;
        component.f = guard;
        component.g = firstInstance;
        component.h = secondInstance;
        component.i = storeMonitor;
        return component;
    }
}
