/*
 * Holds one e2_2 instance, created with each holder and kept for its lifetime.
 */
package app.dispatch2;

import androidx.appcompat.widget.e2_2;

public final class ToolbarHolder {
    public final e2_2 content = new e2_2();
}
