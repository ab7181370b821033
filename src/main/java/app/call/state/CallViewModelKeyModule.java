package app.call.state;

import com.raltelix.android.features.call_ui.CallViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class CallViewModelKeyModule {
    /**
     * One shared factory instance, created at class load.
     */
    public static final CallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallViewModel_HiltModules_KeyModule_ProvideFactory();
}
