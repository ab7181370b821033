/*
 * Navigation destination owned by a ComposeNavigator that stores a four-argument content function.
 * Its four callback fields start null and can be assigned after construction.
 */
package app.ui.effects;

import androidx.navigation.NavDestination;
import androidx.navigation.compose.ComposeNavigator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class DialogHost extends NavDestination {
    public final Function4 content;
    public Function1 onCancel;
    public Function1 onConfirm;
    public Function1 onDismiss;
    public Function1 onItemSelected;

    public DialogHost(ComposeNavigator navigator, Function4 content) {
        super(navigator);
        this.content = content;
    }
}
