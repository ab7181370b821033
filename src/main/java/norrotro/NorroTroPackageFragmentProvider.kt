/*
 * Hands out lazy Java package fragments, one per package name, memoized by a PackageFragmentCache
 * that the init block builds over the components' storage manager. All fragments share one context
 * that uses the empty type parameter resolver. Collection and sub-package queries both go through
 * getPackageFragment, while doesPackageExist always answers false.
 */
package norrotro

import androidx.lifecycle.z0_2
import callbacks.Callback1
import core.JavaTypeParameterCache
import descriptors.PackageFragmentProvider
import fragments.LazyJavaPackageFragment
import java.util.concurrent.ConcurrentHashMap
import keys.ConcurrentHashMapFactory
import keys.KeyWrapper
import keys.MemoizingStorageManager
import keys.PackageFragmentCache
import names.FqName
import structure.JavaPackage

class NorroTroPackageFragmentProvider(components: NorroTroComponents) : PackageFragmentProvider {
    private val packageFragmentCache: PackageFragmentCache
    /**
     * Runs before the init block because initializers run in declaration order. It does not need
     * the cache, which is assigned later.
     */
    val context = z0_2(components, EmptyTypeParameterResolver.EMPTY_RESOLVER, JavaTypeParameterCache())

    override fun collectPackageFragments(fqName: FqName, packages: ArrayList<PackageFragmentDescriptor>) {
        packages.add(getPackageFragment(fqName))
    }

    override fun doesPackageExist(fqName: FqName): Boolean {
        return false
    }

    fun getPackageFragment(fqName: FqName): LazyJavaPackageFragment {
        val packageDescriptor = JavaPackage(fqName)
        return packageFragmentCache(KeyWrapper(fqName) { LazyJavaPackageFragment(context, packageDescriptor) })
    }

    override fun getSubPackages(fqName: FqName, nameFilter: Callback1): Collection<FqName> {
        // A null result becomes an empty list, and nameFilter is never applied.
        return getPackageFragment(fqName).subPackages.invoke() ?: emptyList()
    }

    override fun toString(): String {
        return "NorroTroPackageFragmentProvider of module ${(context.w as NorroTroComponents).module}"
    }

    init {
        packageFragmentCache = PackageFragmentCache(components.storageManager as MemoizingStorageManager, ConcurrentHashMap(3, 1.0f, 2), ConcurrentHashMapFactory(), 0)
    }
}
