/*
 * Collects stateless helpers used by layout and UI code: string builders that append ints, chars
 * and strings in a fixed order, vector path builders, integer-code lookups, a spacer composable, a
 * resource closer, and two null checks that throw NullPointerException. The two null checks flag
 * failure with a zero int rather than a boolean, build their message, and pass the exception
 * through sanitizeStackTrace before throwing it. No helper keeps state between calls, so they can
 * be called in any order.
 */
package app.compose.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.consent.SingletonComponentImpl
import app.consent.SingletonSwitchingProvider
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlin.jvm.internal.Intrinsics

object Helpers {

    // Drops the frames up to and including the last one of the named class (the Kotlin runtime's
    // own helper is package-private).
    private fun sanitizeStackTrace(ex: Throwable, className: String) {
        val trace = ex.stackTrace
        val last = trace.indexOfLast { it.className == className }
        // If no frame matches, indexOfLast gives -1 and the range starts at 0, so the trace is
        // kept whole; a match on the final frame leaves an empty trace.
        ex.stackTrace = trace.copyOfRange(last + 1, trace.size)
    }

    /**
     * Only 4 and 6 give true; every other value, negatives included, gives false.
     */
    fun isAxisFlag(flag: Int): Boolean = when (flag) {
        6, 4 -> true
        else -> false
    }

    /**
     * Maps 1 and 2 to false and 3 and 4 to true; any other code throws NullPointerException, so
     * callers must pass only 1 to 4.
     */
    fun isEdgeCode(code: Int): Boolean = when (code) {
        1 -> false
        2 -> false
        3 -> true
        4 -> true
        else -> throw NullPointerException()
    }

    /**
     * Returns a fresh builder with a move and one relative horizontal line, e.g. (10, 5, 20) draws
     * from (10, 5) to (30, 5).
     */
    fun buildHorizontalPath(startX: Float, startY: Float, dx: Float): PathBuilder {
        val pb = PathBuilder()
        pb.moveTo(startX, startY)
        pb.horizontalLineToRelative(dx); return pb
    }

    /**
     * Two moves with nothing drawn between them leave the pen at (startX + dx, startY + dy), e.g.
     * (1, 1, 2, 3) ends at (3, 4).
     */
    fun buildMovePath(startX: Float, startY: Float, dx: Float, dy: Float): PathBuilder {
        val pb = PathBuilder()
        pb.moveTo(startX, startY)
        pb.moveToRelative(dx, dy); return pb
    }

    // Wraps a switching provider of the component in a cached, double-checked provider.
    fun cachedSwitchingProvider(component: SingletonComponentImpl, switchId: Int): Provider<Any?> =
        DoubleCheck.provider(SingletonSwitchingProvider(component, switchId) as Provider<Any?>)

    // Only dereferences the value (throwing on null) and returns a fresh exception for the caller to throw.
    fun exceptionWithClassName(o: Any?): ClassCastException {
        o!!.javaClass
        return ClassCastException()
    }

    /**
     * The char goes last even though it is the first parameter: ('!', "a", "b") gives "ab!".
     */
    fun concatWithChar(charSuffix: Char, prefix: String, name: String): String =
        StringBuilder(prefix).append(name).append(charSuffix).toString()

    /**
     * capacity only presizes the builder and never reaches the output: (16, 7, "n=") gives "n=7".
     */
    fun concatIntsAndString(capacity: Int, value: Int, prefix: String): String =
        StringBuilder(capacity).append(prefix).append(value).toString()

    /**
     * Mutates the caller's builder and returns its whole contents, not just the appended part.
     */
    fun appendIntChar(sb: StringBuilder, num: Int, charDelim: Char): String {
        sb.append(num)
        sb.append(charDelim)
        return sb.toString()
    }

    /**
     * As in appendIntChar, the appended text stays in the caller's builder after the call.
     */
    fun appendTwo(sb: StringBuilder, arg1: String, arg2: String): String {
        sb.append(arg1)
        sb.append(arg2)
        return sb.toString()
    }

    fun appendThree(sb: StringBuilder, arg1: String, arg2: String, arg3: String): String {
        sb.append(arg1)
        sb.append(arg2)
        sb.append(arg3)
        return sb.toString()
    }

    /**
     * Returns the builder itself so callers can keep appending; (3, "x", "y") holds "x3y".
     */
    fun buildStringWithInt(value: Int, arg1: String, arg2: String): StringBuilder =
        StringBuilder(arg1).append(value).append(arg2)

    fun buildMixedString(a1: String, n2: Int, a2: String, n3: Int, a3: String): StringBuilder =
        StringBuilder(a1).append(n2).append(a2).append(n3).append(a3)

    fun concatThree(a: String, m: String, b: String): StringBuilder =
        StringBuilder(a).append(m).append(b)

    /**
     * checkParameterNotNull uses this to build the start of its message.
     */
    fun concatFive(a: String, m: String, b: String, c: String, d: String): StringBuilder =
        StringBuilder(a).append(m).append(b).append(c).append(d)

    @Composable
    fun addVerticalSpacer(heightDp: Float, modifier: Modifier.Companion) {
        // Starts from the empty Modifier companion, so the spacer has no other modifiers, and
        // heightDp 0 gives a zero-height spacer.
        Spacer(
            modifier = modifier.height(heightDp.dp),
        )
    }

    // When flag is 0, throws the Kotlin-style NPE naming the first caller outside Intrinsics.
    fun checkParameterNotNull(flag: Int, paramName: String) {
        // Any nonzero flag returns at once; only 0 builds and throws the exception.
        if (flag == 0) {
            val stackTrace = Thread.currentThread().stackTrace
            val name = Intrinsics::class.java.name
            var index = 0
            // Skips the frames below Intrinsics first and then the Intrinsics frames, so element
            // is the first frame after them; with no Intrinsics frame it is the caller of this
            // helper.
            while (index < stackTrace.size && stackTrace[index].className != name) index++
            if (index == stackTrace.size) index = stackTrace.indexOfLast { it.className == Helpers::class.java.name } + 1
            while (index < stackTrace.size && stackTrace[index].className == name) index++
            val element = stackTrace[index]
            // For a caller frame of class a.Foo, method bar and paramName "x", the message is
            // "Parameter specified as non-null is null: method a.Foo.bar, parameter x".
            val message = concatFive(
                "Parameter specified as non-null is null: method ", element.className, ".",
                element.methodName, ", parameter "
            ).append(paramName).toString()
            val ex = NullPointerException(message)
            // The new exception's trace is trimmed past its last Intrinsics frame; with no such
            // frame it is kept whole, starting at this helper.
            sanitizeStackTrace(ex, Intrinsics::class.java.name)
            throw ex
        }
    }

    /**
     * Closing first ends the current subpath, so the move starts a separate contour whose line
     * ends at (x + dx, y).
     */
    fun closeAndMoveHorizontal(pb: PathBuilder, x: Float, y: Float, dx: Float) {
        pb.close()
        pb.moveTo(x, y)
        pb.horizontalLineToRelative(dx)
    }

    /**
     * Draws an L shape from the current point to (x, y), then vertically by dy, then across by dx,
     * ending at (x + dx, y + dy).
     */
    fun buildLinePath(pb: PathBuilder, x: Float, y: Float, dy: Float, dx: Float) {
        pb.lineTo(x, y)
        pb.verticalLineToRelative(dy)
        pb.horizontalLineToRelative(dx)
    }

    // Any non-null resource is closed by the first branch; null ends in IllegalArgumentException.
    @Throws(Exception::class)
    fun closeResource(resource: AutoCloseable?) {
        when (resource) {
            is AutoCloseable -> resource.close()
            is java.util.concurrent.ExecutorService -> {
                if (resource === java.util.concurrent.ForkJoinPool.commonPool() || resource.isTerminated) return
                resource.shutdown()
                var interrupted = false
                var terminated = false
                while (!terminated) {
                    try {
                        terminated = resource.awaitTermination(1L, java.util.concurrent.TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            resource.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) Thread.currentThread().interrupt()
            }
            is android.content.res.TypedArray -> resource.recycle()
            is android.media.MediaMetadataRetriever -> resource.release()
            is android.media.MediaDrm -> resource.release()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Unlike the other append helpers this returns nothing; callers read the builder themselves.
     */
    fun appendFour(sb: StringBuilder, a: String, mid: String, b: String, c: String) {
        sb.append(a)
        sb.append(mid)
        sb.append(b)
        sb.append(c)
    }

    /**
     * checkNotNull(0, "view") throws NullPointerException("view must not be null"); nonzero flags
     * do nothing.
     */
    fun checkNotNull(flag: Int, message: String) {
        if (flag == 0) {
            val ex = NullPointerException("$message must not be null")
            sanitizeStackTrace(ex, Intrinsics::class.java.name)
            throw ex
        }
    }

    /**
     * Codes 1 to 9 map to names; any other code throws NullPointerException instead of returning a
     * default.
     */
    fun alignmentName(alignment: Int): String = when (alignment) {
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> throw NullPointerException()
    }

    /**
     * Unlike alignmentName, an unknown code returns the four-letter string "null", not a null
     * reference, and throws nothing.
     */
    fun originName(code: Int): String = when (code) {
        1 -> "DECLARATION"
        2 -> "FAKE_OVERRIDE"
        3 -> "DELEGATION"
        4 -> "SYNTHESIZED"
        else -> "null"
    }
}
