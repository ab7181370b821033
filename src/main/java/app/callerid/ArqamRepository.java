package app.callerid;

import h9.ContinuationImpl;

/**
 * Caller-ID operations. Suspending methods take a continuation and return a result or the
 * suspension marker.
 */
public interface ArqamRepository {

    Object blockCaller(String number, ContinuationImpl continuationImpl);

    Object lookupCaller(String number, ContinuationImpl continuationImpl);

    mc.i_2 observeHistory();

    Object reportSpam(String number, ContinuationImpl continuationImpl);
}
