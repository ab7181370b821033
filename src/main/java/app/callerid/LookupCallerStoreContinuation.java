/*
 * Saves the suspended state of SampleCallerIdRepository.lookupCaller; on resume it keeps the
 * value, flags label and calls lookupCaller again with itself, returning the suspension marker as
 * is and wrapping anything else in Result.
 */
package app.callerid;

import b9.Result;
import g9.CoroutineSingletons;
import h9.ContinuationImpl;

public final class LookupCallerStoreContinuation extends ContinuationImpl {
    /**
     * Holds a phone number across the suspension; it is never assigned in this class.
     */
    public String number;
    public Object result;
    public int label;
    public final SampleCallerIdRepository store;

    public LookupCallerStoreContinuation(SampleCallerIdRepository sampleCallerIdRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.store = sampleCallerIdRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the top bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        Object objLookupCaller = this.store.lookupCaller(null, this);
        return objLookupCaller == CoroutineSingletons.COROUTINE_SUSPENDED ? objLookupCaller : new Result(objLookupCaller);
    }
}
