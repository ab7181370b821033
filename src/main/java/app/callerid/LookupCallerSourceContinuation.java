/*
 * Saves the suspended state of CallerIdRepositoryImpl2.lookupCaller; resuming stores the value,
 * sets the top bit of label and re-enters lookupCaller with a null first argument and this object.
 */
package app.callerid;

import b9.Result;
import g9.CoroutineSingletons;
import h9.ContinuationImpl;

public final class LookupCallerSourceContinuation extends ContinuationImpl {
    public Object result;
    public final CallerIdRepositoryImpl2 source;
    public int label;

    public LookupCallerSourceContinuation(CallerIdRepositoryImpl2 callerIdRepositoryImpl2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.source = callerIdRepositoryImpl2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE changes only bit 31, so a label of 0 becomes 0x80000000.
        this.label |= Integer.MIN_VALUE;
        Object objLookupCaller = this.source.lookupCaller(null, this);
        return objLookupCaller == CoroutineSingletons.COROUTINE_SUSPENDED ? objLookupCaller : new Result(objLookupCaller);
    }
}
