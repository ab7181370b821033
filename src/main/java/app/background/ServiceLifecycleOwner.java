package app.background;

/**
 * Standalone lifecycle and saved-state owner.
 */
public final class ServiceLifecycleOwner implements savedstate.SavedStateRegistryOwner {
	/** Variant id; every variant behaves the same. */
	public final int kind;
	public final androidx.lifecycle.LifecycleRegistry lifecycleRegistry;
	public final savedstate.SavedStateController savedStateController;

	/**
	 * The registry and saved-state controller are built here with this object as their owner, so
	 * they share its identity.
	 */
	public ServiceLifecycleOwner(int kind) {
		this.kind = kind;
		lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
		savedstatecore.SavedStateRegistryImpl delegate = new savedstatecore.SavedStateRegistryImpl(this, new savedstate.AttachCallback(this, 0));
		savedStateController = new savedstate.SavedStateController(delegate);
	}

	@Override
	public androidx.lifecycle.Lifecycle getLifecycle() {
		return lifecycleRegistry;
	}

	@Override
	public savedstate.SavedStateRegistry getSavedStateRegistry() {
		// Callers receive the controller's registry rather than a separate instance, so saved
		// state goes through the controller.
		return savedStateController.registry;
	}
}
