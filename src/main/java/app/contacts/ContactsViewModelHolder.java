/*
 * Holds one shared instance of the Hilt-generated key-module provider factory for the contacts
 * view model, created when this class is loaded.
 */
package app.contacts;

import com.raltelix.android.features.contacts.ContactsViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ContactsViewModelHolder {
    public static final ContactsViewModel_HiltModules_KeyModule_ProvideFactory factory = new ContactsViewModel_HiltModules_KeyModule_ProvideFactory();
}
