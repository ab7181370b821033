// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads): RequestConfiguration.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public static final String MAX_AD_CONTENT_RATING_UNSPECIFIED = "";
    public static final String MAX_AD_CONTENT_RATING_T = "T";
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE = 0;

    private final String maxAdContentRating;
    private final int tagForChildDirectedTreatment;
    private final int tagForUnderAgeOfConsent;

    private RequestConfiguration(Builder builder) {
        this.maxAdContentRating = builder.maxAdContentRating;
        this.tagForChildDirectedTreatment = builder.tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        private String maxAdContentRating = MAX_AD_CONTENT_RATING_UNSPECIFIED;
        private int tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
        private int tagForUnderAgeOfConsent = TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;

        public Builder setMaxAdContentRating(String rating) { this.maxAdContentRating = rating; return this; }
        public Builder setTagForChildDirectedTreatment(int tag) { this.tagForChildDirectedTreatment = tag; return this; }
        public Builder setTagForUnderAgeOfConsent(int tag) { this.tagForUnderAgeOfConsent = tag; return this; }
        public RequestConfiguration build() { return new RequestConfiguration(this); }
    }
}
