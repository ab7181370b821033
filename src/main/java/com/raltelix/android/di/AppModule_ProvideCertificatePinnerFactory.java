/*
 * Produces the OkHttp CertificatePinner. provideCertificatePinner checks that the host literal is
 * not blank and that both pin literals start with "sha256/", then registers the two pins for that
 * host. get() delegates to it, and create returns the instance held in
 * CertificatePinnerFactoryHolder.
 */
package com.raltelix.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import providers.CertificatePinnerFactoryHolder;

import kotlin.text.StringsKt;

import okhttp3.CertificatePinner;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideCertificatePinnerFactory implements Factory<CertificatePinner> {
  @Override
  public CertificatePinner get() {
    return provideCertificatePinner();
  }

  public static AppModule_ProvideCertificatePinnerFactory create() {
    return CertificatePinnerFactoryHolder.INSTANCE;
  }

  public static CertificatePinner provideCertificatePinner() {
    CertificatePinner.Builder builder = new CertificatePinner.Builder();
    boolean hostBlank = StringsKt.isBlank("service.example");
    // The prefix test is case-sensitive (ignoreCase is false). A pin written as "SHA256/..." or
    // "sha1/..." therefore makes pinsValid false, and neither pin is added.
    boolean pinsValid = StringsKt.startsWith("sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=", "sha256/", false)
        && StringsKt.startsWith("sha256/BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB=", "sha256/", false);
    // Pins are only added when the host is set and both pins are well-formed.
    if (!hostBlank && pinsValid) {
      builder.add("service.example", "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=")
          .add("service.example", "sha256/BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB=");
    }
    // When the checks fail, the builder is still built and returned, giving a pinner that pins
    // nothing rather than null or an exception.
    return Preconditions.checkNotNullFromProvides(builder.build());
  }
}
