/*
 * Closeable wrapper whose close simply closes the wrapped Editor.
 */
package app.disklru;

import java.io.Closeable;

public final class Snapshot implements Closeable {

    public final Editor editor;

    public Snapshot(final Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void close() {
        editor.close();
    }
}
