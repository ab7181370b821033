/*
 * Type parameter resolver that never resolves anything: every lookup returns null, with two
 * separate shared instances in the companion.
 */
package norrotro

import descriptors.KotlinType
import structure.Path2

class EmptyTypeParameterResolver : TypeParameterResolver {
    override fun resolve(javaTypeParameter: Path2): KotlinType? = null

    companion object {
        val EMPTY_RESOLVER_COPY: EmptyTypeParameterResolver = EmptyTypeParameterResolver()
        val EMPTY_RESOLVER: EmptyTypeParameterResolver = EmptyTypeParameterResolver()
    }
}
