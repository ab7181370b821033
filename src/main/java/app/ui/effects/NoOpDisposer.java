/*
 * Disposal result that does nothing, for effects with no cleanup.
 */
package app.ui.effects;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposer implements DisposableEffectResult {
    public final void dispose() {
    }
}
