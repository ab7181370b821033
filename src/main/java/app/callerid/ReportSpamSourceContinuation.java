/*
 * Saves the suspended state of CallerIdRepositoryImpl2.reportSpam: it stores the resumed value,
 * sets the top bit of label and calls reportSpam again with a null first argument and this object.
 */
package app.callerid;

import b9.Result;
import g9.CoroutineSingletons;
import h9.ContinuationImpl;

public final class ReportSpamSourceContinuation extends ContinuationImpl {
    public Object result;
    public final CallerIdRepositoryImpl2 source;
    public int label;

    public ReportSpamSourceContinuation(CallerIdRepositoryImpl2 callerIdRepositoryImpl2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.source = callerIdRepositoryImpl2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE leaves the low bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object objReportSpam = this.source.reportSpam(null, this);
        return objReportSpam == CoroutineSingletons.COROUTINE_SUSPENDED ? objReportSpam : new Result(objReportSpam);
    }
}
