package app.image.keys

import android.content.ContentResolver
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.net.Uri
import app.image.options.Options

/**
 * Builds cache keys from a Uri; only android.resource URIs get the night-mode bits, so other
 * schemes share one key across themes.
 */
internal class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        // Adjust the key for resources so that they get reloaded when the night mode changes.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            data.toString() + '-' + (options.context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
    }
}
