/*
 * Keeps one shared instance of the post-call summary view model's Hilt key-module provide factory.
 */
package postcall;

import com.raltelix.android.features.post_call.PostCallSummaryViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PostCallSummaryViewModelKeyModule {
    public static final PostCallSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostCallSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
}
