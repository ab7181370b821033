/*
 * Single shared search entry for bottom navigation; its route is a template whose init query value
 * sits in braces, and it carries a Unicode-escaped title and the filled Search icon.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SearchNavItem extends BottomNavItem {

    public static final SearchNavItem instance = new SearchNavItem(
            "search?init={init}",
            "\u0628\u062d\u062b",
            SearchKt.getSearch(Icons.Filled.INSTANCE)
    );

    /**
     * Every SearchNavItem equals every other one, so the hash code is a fixed constant.
     */
    @Override
    public final int hashCode() {
        return 134550838;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchNavItem)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "Search";
    }

    public SearchNavItem(String route, String title, ImageVector icon) {
        super(route, title, icon);
    }
}
