/*
 * Single shared dialpad entry for bottom navigation, with route "dialpad", a Unicode-escaped title
 * and the filled Dialpad icon.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DialpadKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DialpadNavItem extends BottomNavItem {

    public static final DialpadNavItem instance = new DialpadNavItem(
            "dialpad",
            "\u0627\u062a\u0635\u0627\u0644",
            DialpadKt.getDialpad(Icons.Filled.INSTANCE)
    );

    /**
     * Equality depends only on the class, so every DialpadNavItem returns the same constant hash
     * code.
     */
    @Override
    public final int hashCode() {
        return -437194411;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialpadNavItem)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "Dialpad";
    }

    public DialpadNavItem(String route, String title, ImageVector icon) {
        super(route, title, icon);
    }
}
