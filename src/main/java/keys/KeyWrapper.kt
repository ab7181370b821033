/*
 * Equality and hashing use only the key, and only exact KeyWrapper instances compare equal; the
 * handler is ignored.
 */
package keys

public class KeyWrapper(public val key: Any, public val handler: () -> Any?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other?.javaClass != KeyWrapper::class.java) {
      return false
    }

    val that = other as KeyWrapper
    return if (key != that.key) false else true
  }

  override fun hashCode(): Int = key.hashCode()
}
