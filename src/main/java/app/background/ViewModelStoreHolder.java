/*
 * Acts as a ViewModelStoreOwner whose store is a new ViewModelStore made in the constructor; kind
 * is kept, but every branch builds and returns the store the same way.
 */
package app.background;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreHolder implements ViewModelStoreOwner {
    public final int kind;
    public final ViewModelStore store;

    public ViewModelStoreHolder(int kind) {
        this.kind = kind;
        // Kinds 1, 2, 3 and the default each create their own store, so two holders never share
        // ViewModels.
        switch (kind) {
            case 1:
                this.store = new ViewModelStore();
                break;
            case 2:
                this.store = new ViewModelStore();
                break;
            case 3:
                this.store = new ViewModelStore();
                break;
            default:
                this.store = new ViewModelStore();
                break;
        }
    }

    @Override // androidx.lifecycle.ViewModelStoreOwner
    public final ViewModelStore getViewModelStore() {
        // Returns the one store made at construction for any kind, so repeated calls give the same
        // object.
        switch (this.kind) {
            case 0:
                return this.store;
            case 1:
                return this.store;
            case 2:
                return this.store;
            default:
                return this.store;
        }
    }
}
