/*
 * Groups stateless helpers in the companion object with instance implementations of several
 * interfaces. The static helpers resolve a view-model provider from an owner and do small
 * conversions: class-file name checks, statement binding, Base64, hex and UTF-8 decoding or
 * encoding, path building, and parsing a function kind and arity from a class name. The instance
 * side picks a module by comparing remote and local versions, builds an open helper from a
 * configuration, and forwards version lookups to ModuleLoader. No state is shared between members,
 * so the helpers can be called in any order.
 */
package app.support

import android.content.Context
import android.graphics.Path
import android.os.Bundle

import androidx.lifecycle.b1_2
import androidx.lifecycle.e1_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.j_2
import androidx.lifecycle.o_2
import androidx.lifecycle.r0_2
import androidx.recyclerview.widget.n_2

import com.google.android.gms.internal.ads.jp0
import com.google.android.gms.internal.ads.s5_2

import bufferutils.HexDigits
import bufferutils.PathRules
import buffers.Bounds
import buffers.Buffer
import buffers.FilePath
import buffers.ImmutableBytes
import dbframework.FrameworkOpenHelper
import dbhelper.OpenHelper
import dbhelper.OpenHelperFactory
import dynamite.ModuleLoader
import dynamite.ModuleVersions
import dynamite.VersionPolicy
import functions.FunctionKind
import functions.KindWithArity
import modelfactories.DefaultModelFactory
import names.QualifiedName
import navigation.BackStackEntry
import navigation.Destination
import navigation.ViewModelStoreSource
import records.Entry
import services.ShutdownHandle
import sqlite.Statement
import viewmodels.EmptyModelExtras
import viewmodels.ExtrasKey
import viewmodels.ModelExtras

import java.io.File
import java.util.UUID

open class AppUtils : ExtrasKey, ModuleVersions, OpenHelperFactory, ShutdownHandle, androidx.core.view.a0_2,
    VersionPolicy {
    companion object {
        /** Bit 2 of [defaultsMask] replaces [factory] with the owner's default factory. */
        @JvmStatic
        fun createViewModelProvider(
            owner: g1_2,
            factory: r0_2?,
            defaultsMask: Int,
        ): e1_2 {
            // resolvedFactory starts as the caller's factory. When the value-2 bit of defaultsMask
            // is set, it is replaced: a j_2 owner supplies its own default factory and any other
            // owner gets DefaultModelFactory. With the bit clear, factory must be non-null for the
            // !! below.
            var resolvedFactory: b1_2? = factory
            if ((defaultsMask and 2) != 0) {
                resolvedFactory =
                    if (owner is j_2) {
                        owner.defaultViewModelProviderFactory
                    } else {
                        DefaultModelFactory
                    }
            }
            // Extras depend only on whether the owner is a j_2, not on defaultsMask; any other
            // owner gets EmptyModelExtras.
            val resolvedExtras: ModelExtras =
                if (owner is j_2) {
                    owner.defaultViewModelCreationExtras
                } else {
                    EmptyModelExtras
                }
            return e1_2(owner.viewModelStore, resolvedFactory!!, resolvedExtras)
        }

        @JvmStatic
        fun isNotClassFileName(path: FilePath): Boolean {
            var name = path.bytes
            // Cuts the path to its last segment after the last '/', falling back to the last '\\'
            // only when there is no slash. Example: "dir/Foo.CLASS" becomes "Foo.CLASS", which
            // ends with ".class" ignoring case, so the result is false.
            var lastIndex = name.lastIndexOf(PathRules.SLASH)
            if (lastIndex == -1) {
                lastIndex = path.bytes.lastIndexOf(PathRules.BACKSLASH)
            }
            if (lastIndex != -1) {
                name = name.substring(lastIndex + 1)
            } else if (path.volumeLetter() != null && name.size() == 2) {
                name = ImmutableBytes.EMPTY
            }
            return !name.utf8().endsWith(".class", true)
        }

        @JvmStatic
        fun bindEntry(
            statement: Statement,
            entity: Any,
        ) {
            // entity must be an Entry. Placeholders are 1-based and filled in order 1 to 7; the
            // nullable fields at 5 and 6 are bound with bindNull instead of a value.
            val entry = entity as Entry
            statement.bindLong(1, entry.id.toLong())
            statement.bindText(2, entry.firstText)
            statement.bindText(3, entry.secondText)
            statement.bindText(4, entry.thirdText)
            val optionalText = entry.optionalText
            if (optionalText == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, optionalText)
            }
            val optionalNumber = entry.optionalNumber
            if (optionalNumber == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, optionalNumber.toLong())
            }
            statement.bindLong(7, entry.number.toLong())
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: Destination,
            arguments: Bundle?,
            hostLifecycleState: o_2,
            destinationViewModel: ViewModelStoreSource?,
        ): BackStackEntry {
            // Each call builds a new entry with a freshly generated random UUID string as its id.
            return BackStackEntry(
                context,
                destination,
                arguments,
                hostLifecycleState,
                destinationViewModel,
                UUID.randomUUID().toString(),
                null,
            )
        }

        /**
         * Decodes standard or URL-safe Base64; trailing padding and whitespace are ignored.
         * Returns null on an invalid character or a dangling single symbol.
         */
        @JvmStatic
        fun decodeBase64(s: String): ImmutableBytes? {
            // Trims trailing '=', newline, CR, space and tab so padding never reaches the decoding
            // loop. An input made only of these leaves limit at 0 and gives empty bytes.
            var limit = s.length
            while (limit > 0) {
                val c = s[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') break
                limit--
            }
            // Capacity assumes every kept char is a symbol: limit*6/8 bytes, computed in Long so
            // large lengths cannot overflow. Example: "QQ==" gives limit 2 and capacity 1. Inner
            // whitespace makes this too large, and the copyOf below trims it.
            val outCapacity = (limit * 6L / 8L).toInt()
            var buffer = ByteArray(outCapacity)
            var index = 0
            var symbolCount = 0
            var accumulator = 0
            var i = 0
            while (i < limit) {
                val code = s[i].code
                val bits: Int
                when {
                    // Maps A–Z to 0–25, a–z to 26–51 and digits to 52–61. Both '+' and '-' map to
                    // 62, and both '/' and '_' map to 63, so either alphabet decodes. Inner
                    // whitespace is skipped; any other char returns null.
                    code in 65..90 -> bits = code - 65
                    code in 97..122 -> bits = code - 71
                    code in 48..57 -> bits = code + 4
                    code == 43 || code == 45 -> bits = 62
                    code == 47 || code == 95 -> bits = 63
                    code == 10 || code == 13 || code == 32 || code == 9 -> {
                        i += 1
                        continue
                    }
                    else -> return null
                }
                // Each symbol adds 6 bits. After every fourth symbol the low 24 bits hold three
                // bytes, written high to low. Bits shifted above bit 23 are never read, so the
                // accumulator is never reset.
                accumulator = (accumulator shl 6) or bits
                symbolCount += 1
                if (symbolCount % 4 == 0) {
                    buffer[index++] = (accumulator shr 16).toByte()
                    buffer[index++] = (accumulator shr 8).toByte()
                    buffer[index++] = accumulator.toByte()
                }
                i += 1
            }
            // Leftover symbols: one symbol carries only 6 bits and cannot form a byte, so the
            // result is null; two symbols (12 bits) give one byte; three (18 bits) give two.
            // Example "QQ": 16 shl 6 or 16 = 1040, and 1040 shl 12 shr 16 = 65, one byte.
            when (symbolCount % 4) {
                1 -> {
                    return null
                }
                2 -> {
                    buffer[index++] = (accumulator shl 12 shr 16).toByte()
                }
                3 -> {
                    // Shifting the 18 bits left by 6 aligns them as a 24-bit group, so the same
                    // shr 16 and shr 8 extraction used for a full group applies.
                    val shifted = accumulator shl 6
                    buffer[index++] = (shifted shr 16).toByte()
                    buffer[index++] = (shifted shr 8).toByte()
                }
            }
            // Copies only when skipped inner whitespace left part of the capacity unused.
            if (index != outCapacity) {
                buffer = buffer.copyOf(index)
            }
            return ImmutableBytes(buffer)
        }

        @JvmStatic
        fun decodeHex(s: String): ImmutableBytes {
            // Odd lengths are rejected before decoding. Each pair becomes one byte with the first
            // digit as the high nibble; for example "1f" gives 1 shl 4 + 15 = 31.
            if (s.length % 2 != 0) throw IllegalArgumentException("Unexpected hex string: $s")
            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val high = HexDigits.decodeHexDigit(s[i * 2]) shl 4
                result[i] = (HexDigits.decodeHexDigit(s[i * 2 + 1]) + high).toByte()
            }
            return ImmutableBytes(result)
        }

        @JvmStatic
        fun encodeUtf8(s: String): ImmutableBytes {
            // Stores the source string in cachedUtf8 alongside the encoded bytes.
            val array = s.toByteArray(Charsets.UTF_8)
            val result = ImmutableBytes(array)
            result.cachedUtf8 = s
            return result
        }

        @JvmStatic
        fun stringToPath(s: String): FilePath {
            // Goes through a Buffer so PathRules.toPath parses the UTF-8 bytes of s; fileToPath
            // reuses this with File.toString().
            val buffer = Buffer()
            buffer.writeUtf8(s)
            return PathRules.toPath(buffer, false)
        }

        @JvmStatic
        fun fileToPath(file: File): FilePath {
            return stringToPath(file.toString())
        }

        @JvmStatic
        fun createLinePath(
            x0: Float,
            y0: Float,
            x1: Float,
            y1: Float,
        ): Path {
            return Path().apply {
                // One open straight segment from (x0, y0) to (x1, y1).
                moveTo(x0, y0)
                lineTo(x1, y1)
            }
        }

        @JvmStatic
        fun toByteString(array: ByteArray): ImmutableBytes {
            val count = array.size
            // Offset 0 with the full size is always in range here. The copy keeps later writes to
            // array out of the returned bytes.
            Bounds.checkOffsetAndCount(array.size, 0, count)
            return ImmutableBytes(array.copyOfRange(0, count))
        }

        /** Splits a class name into its function kind prefix and a decimal arity suffix. */
        @JvmStatic
        fun parseFileSpec(
            name: String,
            packageFqName: QualifiedName,
        ): KindWithArity? {
            // Only the first kind whose package equals packageFqName and whose prefix starts name
            // is used. If its suffix is not a number, no other kind is tried.
            var kind: FunctionKind? = null
            for (candidate in FunctionKind.values()) {
                if (candidate.packageName == packageFqName && name.startsWith(candidate.classNamePrefix)) {
                    kind = candidate
                    break
                }
            }
            if (kind != null) {
                val numPart = name.substring(kind.classNamePrefix.length)
                var num: Int? = null
                // The suffix must be non-empty and all decimal digits, or the result is null.
                // Example: a kind with prefix P and name "P12" gives arity 12; "P" and "P1a" give
                // null.
                if (numPart.isNotEmpty()) {
                    var value = 0
                    var digitsOnly = true
                    for (ch in numPart) {
                        val digit = ch - '0'
                        if (digit < 0 || digit >= 10) {
                            digitsOnly = false
                            break
                        }
                        value = value * 10 + digit
                    }
                    if (digitsOnly) {
                        num = value
                    }
                }
                if (num != null) {
                    return KindWithArity(kind, num)
                }
            }
            return null
        }
    }

    override fun onScrollLimit(
        p0: Int,
        p1: Int,
        p2: Int,
        p3: Boolean,
    ) {
    }

    override fun onScrollProgress(
        p0: Int,
        p1: Int,
        p2: Int,
        p3: Int,
    ) {
    }

    override fun isReady(): Boolean = true

    override fun selectModule(
        context: Context,
        input: String,
        provider: ModuleVersions,
    ): n_2 {
        // The remote version is asked first, with true. A nonzero result goes to result.b with c =
        // 1, and the local lookup is skipped. Otherwise the local version goes to result.a, and c
        // becomes -1 only when it is nonzero; if both are zero, c keeps n_2's initial value.
        // Lookups go through provider, not this object.
        val result = n_2()
        result.b = provider.remoteVersion(context, input, true)
        if (result.b != 0) {
            result.c = 1
            return result
        }
        result.a = provider.localVersion(context, input)
        if (result.a != 0) {
            result.c = -1
        }
        return result
    }

    override fun shutdown() {
    }

    /**
     * Unpacks configuration's x, y, z and w by cast; a field of a different type makes the cast
     * throw.
     */
    override fun create(configuration: s5_2): OpenHelper =
        FrameworkOpenHelper(
            configuration.x as Context,
            configuration.y as String?,
            configuration.z as jp0,
            configuration.w,
        )

    /**
     * Both version lookups forward straight to ModuleLoader; selectModule reaches them only
     * through its provider argument.
     */
    override fun remoteVersion(
        context: Context,
        name: String,
        b: Boolean,
    ): Int = ModuleLoader.remoteVersion(context, name, b)

    override fun localVersion(
        context: Context,
        name: String,
    ): Int = ModuleLoader.localVersion(context, name)
}
