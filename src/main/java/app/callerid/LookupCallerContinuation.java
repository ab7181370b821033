/*
 * Saves the suspended state of CallerIdRepositoryImpl.lookupCaller: invokeSuspend records the
 * resumed value, flags label and calls lookupCaller again with itself, wrapping any answer other
 * than the suspension marker in Result.
 */
package app.callerid;

import b9.Result;
import g9.CoroutineSingletons;
import h9.ContinuationImpl;

public final class LookupCallerContinuation extends ContinuationImpl {
    public final CallerIdRepositoryImpl repository;
    public Object result;
    public int label;

    public LookupCallerContinuation(CallerIdRepositoryImpl callerIdRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = callerIdRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits intact; a label of 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object objLookupCaller = this.repository.lookupCaller(null, this);
        return objLookupCaller == CoroutineSingletons.COROUTINE_SUSPENDED ? objLookupCaller : new Result(objLookupCaller);
    }
}
