/*
 * Converts one kind of image-request data into another. The conversion is chosen by the mode fixed
 * at construction: a byte array becomes a ByteBuffer, a file-style Uri becomes a File, an HttpUrl
 * becomes a string, a resource id or a name-based resource Uri becomes an id-based
 * android.resource Uri, and any other mode parses a String. map returns null for inputs it does
 * not handle. Data of the wrong type for the mode throws ClassCastException.
 */
package fetch

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.request.Options
import util.Defaults
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

class ContentMapper {

    val mode: Int
    constructor(mode: Int) {
        this.mode = mode
    }

    fun map(data: Any, options: Options): Any? {
        when (mode) {
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                return if (Defaults.isExcludedUri(uri)) {
                    null
                } else {
                    if (uri.scheme != null && uri.scheme != "file") {
                        null
                    } else {
                        // The path must be absolute with at least one segment, so "/" alone is
                        // rejected. A scheme-less Uri becomes a File from its whole string; a file
                        // Uri becomes a File from its path.
                        if ((uri.path ?: "").startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme != "file") File(data.toString())
                            else data.path?.let { File(it) }
                        } else {
                            null
                        }
                    }
                }
            }
            2 -> return (data as HttpUrl).toString()
            3 -> {
                val resId = (data as Number).toInt()
                val context = options.context
                // An id unknown to this app's resources throws NotFoundException and maps to null.
                try {
                    if (context.resources.getResourceEntryName(resId) == null) return null
                } catch (_: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://${context.packageName}/$resId")
            }
            4 -> {
                val uri = data as Uri

                return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                    !uri.authority.isNullOrBlank() &&
                    uri.pathSegments.size == 2
                ) {
                    val packageName = uri.authority ?: ""
                    val resources = options.context.packageManager.getResourcesForApplication(packageName)

                    val (type, entry) = uri.pathSegments
                    val id = resources.getIdentifier(entry, type, packageName)
                    // getIdentifier returns 0 for an unknown type/name pair; that case throws
                    // instead of returning null.
                    if (id == 0) {
                        error("Invalid android.resource URI: $uri")
                    }
                    Uri.parse("android.resource://$packageName/$id")
                } else {
                    null
                }
            }
            else -> {
                return Uri.parse(data as String)
            }
        }
    }
}
