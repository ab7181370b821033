/*
 * Single shared contacts entry for bottom navigation, with route "contacts", a Unicode-escaped
 * title and the filled Contacts icon.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContactsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ContactsNavItem extends BottomNavItem {

    public static final ContactsNavItem instance = new ContactsNavItem(
            "contacts",
            "\u0627\u0644\u062c\u0647\u0627\u062a",
            ContactsKt.getContacts(Icons.Filled.INSTANCE)
    );

    /**
     * Every ContactsNavItem is equal to every other, so a constant hash code is all that
     * consistency with equals needs.
     */
    @Override
    public final int hashCode() {
        return -1001757599;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsNavItem)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "Contacts";
    }

    public ContactsNavItem(String route, String title, ImageVector icon) {
        super(route, title, icon);
    }
}
