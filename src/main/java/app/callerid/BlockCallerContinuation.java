/*
 * Saves the suspended state of CallerIdRepositoryImpl.blockCaller: invokeSuspend stores the
 * resumed value, marks label and calls blockCaller again with itself and a null first argument.
 */
package app.callerid;

import b9.Result;
import g9.CoroutineSingletons;
import h9.ContinuationImpl;

public final class BlockCallerContinuation extends ContinuationImpl {
    public final CallerIdRepositoryImpl repository;
    public Object result;
    public int label;

    public BlockCallerContinuation(CallerIdRepositoryImpl callerIdRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = callerIdRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the top bit, so a label of 1 becomes 0x80000001
        // and the low bits survive.
        this.label |= Integer.MIN_VALUE;
        Object objBlockCaller = this.repository.blockCaller(null, this);
        return objBlockCaller == CoroutineSingletons.COROUTINE_SUSPENDED ? objBlockCaller : new Result(objBlockCaller);
    }
}
