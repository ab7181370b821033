// Stand-in for Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform): ConsentRequestParameters.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) { return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
