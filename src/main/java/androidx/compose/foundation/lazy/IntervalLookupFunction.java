/*
 * Wraps an index lookup as a one-argument callback: invoke() unboxes the argument as an Integer
 * and passes it, with the stored source, to one of two LazyListIntervalContent helpers chosen by
 * variant.
 */
package androidx.compose.foundation.lazy;

public final class IntervalLookupFunction implements functions.Callback1 {
    // 0 delegates to LazyListIntervalContent.c, anything else to LazyListIntervalContent.b
    public final int $variant;
    public final Object $source;

    public IntervalLookupFunction(Object source, int variant) {
        this.$variant = variant;
        this.$source = source;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int variant = this.$variant;
        // A non-Integer argument throws ClassCastException and null throws NullPointerException on
        // unboxing. For example, variant 3 with index 5 takes the default branch and calls b(5,
        // source).
        int intValue = (Integer) indexArg;
        switch (variant) {
            case 0:
                return LazyListIntervalContent.c(intValue, this.$source);
            default:
                return LazyListIntervalContent.b(intValue, this.$source);
        }
    }
}
