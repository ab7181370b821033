/*
 * Forwarding sink that catches IOExceptions from write, flush and close, so they do not reach the
 * caller. Each caught failure sets hasErrored and is reported to onError. Once hasErrored is set,
 * write skips the requested bytes in the source instead of sending them. The caller's buffer is
 * still consumed as if written, and later data never reaches the delegate.
 */
package app.disklru;

import bc.w_2;

import dd.j0_2;
import dd.k;
import dd.s;

import java.io.IOException;

public final class FaultHidingSink extends s {

    public final w_2 onError;
    public boolean hasErrored;

    public FaultHidingSink(final j0_2 delegate, final w_2 onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void close() {
        try {
            // makes the IOException handler below legal in Java
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            hasErrored = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            hasErrored = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void write(final k source, final long byteCount) {
        // Skipping rather than returning early keeps the source's read position where a successful
        // write would have left it.
        if (hasErrored) {
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            hasErrored = true;
            this.onError.invoke(e);
        }
    }
}
