package db;

import b9.Result;

import g9.CoroutineSingletons;

import h9.ContinuationImpl;

/**
 * Continuation for LocalDataSource.search that holds resume state.
 */
public final class ReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalDataSource source;

    public ReadContinuation(LocalDataSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit tells search that this call is a resumption rather than a fresh call.
        label |= Integer.MIN_VALUE;
        Object outcome = source.search(null, this);
        // Suspension passes straight through; only a completed value is wrapped.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
