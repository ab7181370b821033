// Stand-in for Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform): ConsentRequestParameters.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(Builder b) {
        this.tagForUnderAgeOfConsent = b.tagForUnderAgeOfConsent;
    }

    public boolean isTagForUnderAgeOfConsent() { return tagForUnderAgeOfConsent; }

    public static final class Builder {
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tag) { this.tagForUnderAgeOfConsent = tag; return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(this); }
    }
}
