package app.navigation

import android.net.Uri
import androidx.navigation.NavHostController

/** Navigation the tab screens use to open other destinations of the main NavHost. */
class AppNavigator(val navController: NavHostController) {

    /** Opens the details screen (caller-ID result and call history) of one number. */
    fun openNumber(number: String) {
        navController.navigate("details/" + Uri.encode(number))
    }

    fun openSearch(query: String) {
        navController.navigate("search?init=" + Uri.encode(query))
    }

    fun navigateBack() {
        navController.popBackStack()
    }
}
