/*
 * Gives code running outside an activity or fragment its own Lifecycle and SavedStateRegistry. The
 * registry and controller are created once in the constructor, and the getters return those same
 * objects.
 */
package app.background;

/**
 * Standalone lifecycle and saved-state owner.
 */
public final class ServiceLifecycleOwner implements androidx.savedstate.SavedStateRegistryOwner {
	/** Variant id; every variant behaves the same. */
	public final int kind;
	public final androidx.lifecycle.LifecycleRegistry lifecycleRegistry;
	public final androidx.savedstate.SavedStateRegistryController savedStateController;

	public ServiceLifecycleOwner(int kind) {
		this.kind = kind;
		lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
		// The controller is built after lifecycleRegistry because create reads this owner's
		// lifecycle.
		savedStateController = androidx.savedstate.SavedStateRegistryController.create(this);
	}

	@Override
	public androidx.lifecycle.Lifecycle getLifecycle() {
		return lifecycleRegistry;
	}

	@Override
	public androidx.savedstate.SavedStateRegistry getSavedStateRegistry() {
		return savedStateController.getSavedStateRegistry();
	}
}
