/*
 * Coroutine exception handler tied to an image loader. Its handling is only owner.getClass(), so
 * the exception is neither rethrown nor recorded here.
 */
package imageloader;

import f9.Continuation2;
import f9.a_2;

import app.ui.composables.v_2;
import app.ui.composables.w_2;

public final class LoggingExceptionHandler extends a_2 implements w_2 {
    public final ImageLoaderImpl owner;

    public LoggingExceptionHandler(final ImageLoaderImpl owner) {
        super(v_2.w);
        this.owner = owner;
    }

    @Override
    public final void handleException(Continuation2 context, Throwable exception) {
        owner.getClass();
    }
}
