/*
 * Zero-argument callbacks that act on one call-log entry, each by starting an Activity through the
 * stored context. Every case first sets the stored MutableState to false before it launches
 * anything. The first two constructors take the same values and differ only in parameter order.
 */
package app.calllog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import calllog.CallLogEntry;

import kotlin.text.StringsKt;

import java.util.NoSuchElementException;

/**
 * Contact action callback; kind selects dial, SMS, wa.me link, share or save contact. The third
 * constructor always uses kind 2.
 */
public final class ContactActions implements kotlin.jvm.functions.Function0<Object> {

    /**
     * Set to false at the start of every action, before the Activity starts.
     */
    public final MutableState state;
    public final CallLogEntry entry;
    public final Context context;
    public final int kind;

    public ContactActions(final Context context, final MutableState state, final CallLogEntry entry, final int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.entry = entry;
    }

    public ContactActions(final Context context, final CallLogEntry entry, final MutableState state, final int kind) {
        this.kind = kind;
        this.context = context;
        this.entry = entry;
        this.state = state;
    }

    public ContactActions(final CallLogEntry entry, final Context context, final MutableState state) {
        this.kind = 2;
        this.entry = entry;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CallLogScreenKt.setStateValue(state, false);
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entry.getNumber()));
                context.startActivity(phoneIntent);
                return Unit.INSTANCE;

            case 1:
                CallLogScreenKt.setStateValue(state, false);
                // The smsto: scheme with ACTION_SENDTO targets messaging apps, with the number as
                // the recipient.
                Intent smsIntent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + entry.getNumber()));
                context.startActivity(smsIntent);
                return Unit.INSTANCE;

            case 2:
                state.setValue(Boolean.FALSE);
                // The number is normalized to digits and any leading plus is dropped, so "+9665…"
                // and "9665…" yield the same string.
                String rawNumber = CallLogScreenKt.normalizeDigits(entry.getNumber());
                String sanitized = StringsKt.removePrefix(rawNumber, "+");

                // local numbers get the 966 country code
                if (!StringsKt.startsWith(sanitized, "966", false)) {
                    // A number with a leading 0 and 10 or more digits loses that 0 and gains 966;
                    // for example, 0512345678 becomes 966512345678.
                    if (StringsKt.startsWith(sanitized, "0", false) && sanitized.length() >= 10) {
                        sanitized = "966".concat(StringsKt.drop(sanitized, 1));
                    } else if (sanitized.length() == 9) {
                        if (sanitized.length() == 0) {
                            throw new NoSuchElementException("Char sequence is empty.");
                        }
                        // A nine-digit number starting with 5 gains the prefix; for example,
                        // 512345678 becomes 966512345678. Other nine-digit numbers, shorter
                        // 0-prefixed numbers and numbers already starting with 966 pass through
                        // unchanged.
                        if (sanitized.charAt(0) == '5') {
                            sanitized = "966".concat(sanitized);
                        }
                    }
                }

                // The digits become the path of a wa.me URL, which is opened with ACTION_VIEW.
                String waUrl = "https://wa.me/" + sanitized;
                Intent waIntent = new Intent("android.intent.action.VIEW", Uri.parse(waUrl));
                context.startActivity(waIntent);
                return Unit.INSTANCE;

            case 3:
                CallLogScreenKt.setStateValue(state, false);
                // Opens a plain-text share sheet whose text is the name, or the fixed fallback
                // label when the name is null, then ": " and the number.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                String displayName = entry.getName();
                if (displayName == null) {
                    displayName = "\u0631\u0642\u0645"; // "Number" in Arabic
                }
                String shareText = displayName + ": " + entry.getNumber();
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                context.startActivity(shareIntent);
                return Unit.INSTANCE;

            // Every kind other than 0 to 3 reaches this branch, including 4.
            default:
                CallLogScreenKt.setStateValue(state, false);
                // ACTION_INSERT with the raw_contact directory type opens a new-contact form. The
                // phone and name extras prefill it; the name is trimmed, and it is left out when
                // null.
                Intent saveIntent = new Intent("android.intent.action.INSERT");
                saveIntent.setType("vnd.android.cursor.dir/raw_contact");
                saveIntent.putExtra("phone", entry.getNumber());
                String contactName = entry.getName();
                if (contactName != null) {
                    saveIntent.putExtra("name", StringsKt.trim(contactName).toString());
                }
                context.startActivity(saveIntent);
                return Unit.INSTANCE;
        }
    }
}
