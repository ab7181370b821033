package startup

import android.content.Context
import androidx.startup.AppInitializer

/** Runs the androidx.startup initializers declared in the manifest, if not already run. */
object StartupInitializer {
    fun initialize(context: Context): AppInitializer? = AppInitializer.getInstance(context.applicationContext)
}
