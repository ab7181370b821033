// Stand-in for Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform): FormError.
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() { return message; }
}
