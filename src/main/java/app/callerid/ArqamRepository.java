package app.callerid;

/**
 * Caller-ID operations: blockCaller, lookupCaller, observeHistory and reportSpam, declared as
 * suspending functions in {@link CallerIdRepository}.
 */
public interface ArqamRepository extends CallerIdRepository {
}
