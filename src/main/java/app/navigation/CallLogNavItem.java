/*
 * Single shared call-log entry for bottom navigation, with route "call_log", a Unicode-escaped
 * title and the filled Call icon.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class CallLogNavItem extends BottomNavItem {

    public static final CallLogNavItem instance = new CallLogNavItem(
            "call_log",
            "\u0627\u0644\u0633\u062c\u0644",
            CallKt.getCall(Icons.Filled.INSTANCE)
    );

    /**
     * Every CallLogNavItem equals every other one, so one fixed hash code keeps hashCode
     * consistent with equals.
     */
    @Override
    public final int hashCode() {
        return -1543606728;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallLogNavItem)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "CallLog";
    }

    public CallLogNavItem(String route, String title, ImageVector icon) {
        super(route, title, icon);
    }
}
