/*
 * Single shared settings entry for bottom navigation, with route "settings", a Unicode-escaped
 * title and the filled Settings icon.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SettingsNavItem extends BottomNavItem {

    public static final SettingsNavItem instance = new SettingsNavItem(
            "settings",
            "\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a",
            SettingsKt.getSettings(Icons.Filled.INSTANCE)
    );

    /**
     * Any two SettingsNavItem objects compare equal, so a single constant hash code keeps hashCode
     * in line with equals.
     */
    @Override
    public final int hashCode() {
        return 1000325169;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsNavItem)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "Settings";
    }

    public SettingsNavItem(String route, String title, ImageVector icon) {
        super(route, title, icon);
    }
}
