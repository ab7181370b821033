/*
 * Builds MainViewModel objects from three dependencies: the application Context, an
 * InterstitialManager and a ReviewPrompter. The create method captures one Provider for each. The
 * get method reads them in the constructor's order and passes the three values to newInstance,
 * which calls the MainViewModel constructor directly.
 */
package com.raltelix.android.features.main;

import app.core.ReviewPrompter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.main.MainViewModel;

import app.ads.InterstitialManager;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * The field name says interstitialAdManager, but the type it provides is InterstitialManager,
   * and that type is what reaches the constructor.
   */
  private final Provider<InterstitialManager> interstitialAdManagerProvider;

  /**
   * Likewise, the name says inAppReviewManager while the provided type is ReviewPrompter.
   */
  private final Provider<ReviewPrompter> inAppReviewManagerProvider;

  private MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<InterstitialManager> interstitialAdManagerProvider,
      Provider<ReviewPrompter> inAppReviewManagerProvider) {
    this.contextProvider = contextProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.inAppReviewManagerProvider = inAppReviewManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // All three providers are queried on every call in the order Context, InterstitialManager,
    // ReviewPrompter. Each new MainViewModel therefore gets whatever those providers return at
    // that moment, depending on their scopes.
    return newInstance(contextProvider.get(), interstitialAdManagerProvider.get(), inAppReviewManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InterstitialManager> interstitialAdManagerProvider,
      Provider<ReviewPrompter> inAppReviewManagerProvider) {
    return new MainViewModel_Factory(contextProvider, interstitialAdManagerProvider, inAppReviewManagerProvider);
  }

  /**
   * The parameter order here must stay aligned with get and with the MainViewModel constructor,
   * because Context is the only one of the three arguments whose type differs from the others in
   * role alone.
   */
  public static MainViewModel newInstance(Context context,
                                          InterstitialManager interstitialAdManager,
                                          ReviewPrompter inAppReviewManager) {
    return new MainViewModel(context, interstitialAdManager, inAppReviewManager);
  }
}
