package uuid

import java.io.Serializable

class Uuid : Comparable<Uuid>, Serializable {

    val mostSignificantBits: Long
    val leastSignificantBits: Long

    /**
     * Constructs a new `Uuid` using the specified data.
     *
     * @param mostSignificantBits the `long` forming the most significant 64 bits.
     * @param leastSignificantBits the `long` forming the least significant 64 bits.
     */
    constructor(mostSignificantBits: Long, leastSignificantBits: Long) {
      this.mostSignificantBits = mostSignificantBits
      this.leastSignificantBits = leastSignificantBits
    }

    /**
     * Compares this UUID with the specified UUID.
     *
     * <p>The first of two UUIDs is <em>greater</em> than the second if the most
     * significant field in which the UUIDs differ is greater for the first UUID.
     *
     * @param other {@code UUID} to which this {@code UUID} is to be compared
     *
     * @return -1, 0 or 1 as this {@code UUID} is less than, equal to, or greater
     * than {@code other}
     */
    override fun compareTo(other: Uuid): Int {
      // The halves are compared unsigned. For example, 0x8000000000000000 sorts after
      // 0x7FFFFFFFFFFFFFFF, where a signed compare would reverse them.
      return if (mostSignificantBits != other.mostSignificantBits) {
        java.lang.Long.compareUnsigned(mostSignificantBits, other.mostSignificantBits)
      } else java.lang.Long.compareUnsigned(leastSignificantBits, other.leastSignificantBits)
    }

    /**
     * Returns `true` if `obj` contains the same UUID data as this object.
     *
     * @param obj the reference object with which to compare.
     * @return `true` if this object is the same as the obj argument; `false` otherwise.
     */
    override fun equals(obj: Any?): Boolean {
      if (this === obj) {
        return true
      }
      if (obj !is Uuid) {
        return false
      }
      return (mostSignificantBits == obj.mostSignificantBits
          && leastSignificantBits == obj.leastSignificantBits)
    }

    /** Returns a hash code for this [Uuid].  */
    override fun hashCode(): Int {
      // Long.hashCode folds the two 32-bit halves together. Equal bit halves cancel in the xor, so
      // Uuid(5, 5) hashes to 0.
      return java.lang.Long.hashCode(mostSignificantBits xor leastSignificantBits)
    }

    /** Returns the object identifier formatted as a hex string. */
    override fun toString(): String {
      // 36 bytes are 32 hex digits plus 4 hyphens, in the 8-4-4-4-12 layout.
      val buffer = ByteArray(ENCODED_SIZE)
      writeHex(mostSignificantBits, buffer, offset = 0, startByte = 0, endByte = 4)
      buffer[8] = '-'.code.toByte()
      writeHex(mostSignificantBits, buffer, offset = 9, startByte = 4, endByte = 6)
      buffer[13] = '-'.code.toByte()
      writeHex(mostSignificantBits, buffer, offset = 14, startByte = 6, endByte = 8)
      buffer[18] = '-'.code.toByte()
      // The fourth group takes the top 2 bytes of the low half. The last group takes the remaining
      // 6.
      writeHex(leastSignificantBits, buffer, offset = 19, startByte = 0, endByte = 2)
      buffer[23] = '-'.code.toByte()
      writeHex(leastSignificantBits, buffer, offset = 24, startByte = 2, endByte = 8)

      // Every byte is ASCII, so decoding yields exactly one char per byte.
      return buffer.decodeToString()
    }

    companion object {
        /** A uuid containing all zeros.  */
        val NIL : Uuid =Uuid(0L ,0L)

        private const val ENCODED_SIZE = 36

        private val HEX_DIGITS = "0123456789abcdef".encodeToByteArray()

        /**
         * Writes the bytes [startByte] until [endByte] of [value], counted from the most significant end,
         * as hex digits into [data] starting at [offset].
         */
        private fun writeHex(value: Long, data: ByteArray, offset: Int, startByte: Int, endByte: Int) {
            var index = offset
            for (i in startByte until endByte) {
                // Byte 0 is the most significant, so i = 0 gives a shift of 56 and i = 7 gives a
                // shift of 0.
                val shift = (7 - i) * 8
                val hexInt = ((value shr shift) and 0xFFL).toInt()
                // The high nibble is written first, so 0xA5 becomes "a5".
                data[index++] = HEX_DIGITS[hexInt shr 4]
                data[index++] = HEX_DIGITS[hexInt and 0xF]
            }
        }
    }
}
