/*
 * Holds one shared instance of the call-log view model's Hilt key-module provide factory, created
 * when the class loads.
 */
package app.calllog;

import com.raltelix.android.features.call_log.CallLogViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class CallLogViewModelKeyModule {
    public static final CallLogViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new CallLogViewModel_HiltModules_KeyModule_ProvideFactory();
}
