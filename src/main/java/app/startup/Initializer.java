/*
 * Contract for a startup component: its dependency classes, then creation from a Context.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer {
    Object create(Context context);

    List dependencies();
}
