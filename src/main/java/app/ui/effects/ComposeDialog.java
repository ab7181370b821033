/*
 * Navigation destination for a dialog under a DialogNavigator. It marks itself as a FloatingWindow
 * and carries default DialogProperties along with the composable content to show.
 */
package app.ui.effects;

import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.FloatingWindow;
import androidx.navigation.NavDestination;
import androidx.navigation.compose.DialogNavigator;
import kotlin.jvm.functions.Function3;

public final class ComposeDialog extends NavDestination implements FloatingWindow {
    public final Function3 content;
    public final DialogProperties properties;

    public ComposeDialog(DialogNavigator navigator, Function3 content) {
        super(navigator);
        this.properties = new DialogProperties();
        this.content = content;
    }
}
