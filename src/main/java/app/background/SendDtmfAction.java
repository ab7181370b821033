/*
 * A CallAction carrying one DTMF digit, with equality based on that digit alone.
 */
package app.background;

public final class SendDtmfAction extends CallAction {
    public final char digit;

    public SendDtmfAction(char digit) {
        this.digit = digit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendDtmfAction)) {
            return false;
        }
        // Example: two actions built with '5' are equal and share Character.hashCode('5'); null or
        // another action type gives false.
        return this.digit == ((SendDtmfAction) other).digit;
    }

    @Override
    public int hashCode() {
        return Character.hashCode(this.digit);
    }

    @Override
    public String toString() {
        return "SendDtmf(digit=" + this.digit + ")";
    }
}
