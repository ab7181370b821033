/*
 * Bottom navigation entry holding a route string, a display title and an icon; each subclass here
 * exposes one shared instance.
 */
package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class BottomNavItem {
    public final String route;
    public final String title;
    public final ImageVector icon;

    public BottomNavItem(String route, String title, ImageVector icon) {
        this.route = route;
        this.title = title;
        this.icon = icon;
    }
}
