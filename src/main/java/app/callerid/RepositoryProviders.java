/*
 * Keeps one repository factory instance in a static field, made at class load and shared.
 */
package app.callerid;

import com.raltelix.android.data.FakeArqamRepository_Factory;

public abstract class RepositoryProviders {
    public static final FakeArqamRepository_Factory factory = new FakeArqamRepository_Factory();
}
