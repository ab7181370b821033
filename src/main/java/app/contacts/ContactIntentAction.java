/*
 * Starts a system activity for one contact, chosen by an action code: 0 shares a text line through
 * a chooser, 1 opens the contact editor, 2 opens the dialer, 3 opens an SMS composer, and any
 * other code opens a web link built from the number. Codes 1 and up do nothing when the contact
 * has no lookup URI or no primary number. A throwable from starting an activity reaches the caller
 * unchanged. The link branch is the exception: it first retries once without a target package.
 */
package app.contacts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;


public final class ContactIntentAction implements kotlin.jvm.functions.Function0<Object> {
    public final ContactEntry contact;
    public final Context context;
    public final int action;

    /**
     * The two-argument form always builds the share action, code 0.
     */
    public ContactIntentAction(Context context, ContactEntry contact) {
        this.action = 0;
        this.context = context;
        this.contact = contact;
    }

    /**
     * Values outside 0 to 3 fall through to the link branch in invoke.
     */
    public ContactIntentAction(ContactEntry contact, Context context, int action) {
        this.action = action;
        this.contact = contact;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            Intent intent;
            switch (this.action) {
                case 0:
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");

                    String name = contact.getName();
                    String number = contact.getPrimaryNumber();
                    if (number == null) {
                        number = "";
                    }
                    // With no number the joined text ends in the separator, and trim only strips
                    // surrounding whitespace. For example, name "X" with a null number gives "X
                    // —".
                    String textToShare = kotlin.text.StringsKt.trim(name + " — " + number).toString();

                    shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare);

                    // The chooser makes the user pick the receiving app instead of going to a
                    // default handler.
                    Intent shareChooser = Intent.createChooser(shareIntent, "مشاركة جهة الاتصال");

                    context.startActivity(shareChooser);
                    break;

                case 1:
                    Uri uri = contact.getLookupUri();
                    if (uri != null) {
                        Intent editContactIntent = new Intent("android.intent.action.EDIT");
                        editContactIntent.setDataAndType(uri, "vnd.android.cursor.item/contact");
                        // This extra asks the contacts editor to finish once the edit is saved,
                        // which returns the user to the calling screen.
                        editContactIntent.putExtra("finishActivityOnSaveCompleted", true);

                        context.startActivity(editContactIntent);
                        break;
                    }
                    break;
                case 2:
                    String dialingNumber = contact.getPrimaryNumber();
                    if (dialingNumber != null) {
                        // ACTION_DIAL only fills in the dialer; the user still has to place the
                        // call.
                        intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(dialingNumber)));
                        context.startActivity(intent);
                        break;
                    }
                    break;

                case 3:
                    String smsNumber = contact.getPrimaryNumber();
                    if (smsNumber != null) {
                        Intent smsIntent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:".concat(smsNumber)));
                        context.startActivity(smsIntent);
                    }
                    break;

                default:
                    String waNumber = contact.getPrimaryNumber();
                    if (waNumber != null) {
                        StringBuilder sb = new StringBuilder();
                        int length = waNumber.length();
                        // Keeps only digits and plus signs, so "+12 (345) 678" becomes
                        // "+12345678". Character.isDigit also keeps non-ASCII digits.
                        for (int i = 0; i < length; i++) {
                            char c = waNumber.charAt(i);
                            if (Character.isDigit(c) || c == '+') {
                                sb.append(c);
                            }
                        }
                        String cleanedNumber = sb.toString();

                        Intent waIntent = new Intent(Intent.ACTION_VIEW);
                        // Leading plus signs are stripped from the link path, so the example above
                        // yields "12345678". A number with no digits gives an empty path.
                        waIntent.setData(Uri.parse("https://wa.me/" + kotlin.text.StringsKt.trimStart(cleanedNumber, new char[] {'+'})));
                        // Pinning the package targets one app directly. If no activity matches,
                        // startActivity throws and the catch below retries without the package.
                        waIntent.setPackage("com.whatsapp");

                        try {
                            context.startActivity(waIntent);
                        } catch (Exception e) {
                            // The same link without a package, so any handler such as a browser
                            // can open it. A failure here propagates.
                            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + kotlin.text.StringsKt.trimStart(cleanedNumber, new char[] {'+'})));
                            context.startActivity(fallbackIntent);
                        }
                    }
                    break;

            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            // Routing through the helper rethrows checked exceptions as they are, without wrapping
            // them or declaring them.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
