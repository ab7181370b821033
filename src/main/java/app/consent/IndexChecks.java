package app.consent;

/**
 * Index checks of the immutable lists (app.collect), with Guava's messages.
 */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index < 0
                    ? "index (" + index + ") must not be negative"
                    : "index (" + index + ") must be less than size (" + size + ")");
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || start > size) {
            throw new IndexOutOfBoundsException(positionIndexMessage(start, size, "start index"));
        }
        if (end < start || end > size) {
            throw new IndexOutOfBoundsException(end > size ? positionIndexMessage(end, size, "end index")
                    : "end index (" + end + ") must not be less than start index (" + start + ")");
        }
    }

    public static String positionIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
