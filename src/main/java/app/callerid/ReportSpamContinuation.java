/*
 * Saves the suspended state of CallerIdRepositoryImpl.reportSpam; invokeSuspend records the
 * resumed value, flags label and re-enters reportSpam with itself, wrapping any answer other than
 * the suspension marker in Result.
 */
package app.callerid;

import b9.Result;
import g9.CoroutineSingletons;
import h9.ContinuationImpl;

public final class ReportSpamContinuation extends ContinuationImpl {
    public final CallerIdRepositoryImpl repository;
    public Object result;
    public int label;

    public ReportSpamContinuation(CallerIdRepositoryImpl callerIdRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = callerIdRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes; a label of 1 turns into 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object objReportSpam = this.repository.reportSpam(null, this);
        return objReportSpam == CoroutineSingletons.COROUTINE_SUSPENDED ? objReportSpam : new Result(objReportSpam);
    }
}
