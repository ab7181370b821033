package db;

import b9.Result;

import g9.CoroutineSingletons;

import h9.ContinuationImpl;

/**
 * Continuation for LocalDataSource.load that holds resume state.
 */
public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalDataSource source;

    public FetchContinuation(LocalDataSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit tells load that this call is a resumption rather than a fresh call.
        label |= Integer.MIN_VALUE;
        Object outcome = source.load(this);
        // Suspension passes straight through; only a completed value is wrapped.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
