package types

import builtins.BuiltIns
import checker.SupertypeSet
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import types2.KotlinType
import types2.TypeProjection

/**
 * Type constructor of a captured type, built from the given [projection].
 */
class CapturedTypeConstructor(override val projection: TypeProjection) : CapturedConstructor {
    /**
     * The projection kind is read here, at construction, and is read again each time supertypes is
     * queried.
     */
    init {
        // Reads the projection kind once on creation.
        projection.projectionKind
    }

    override val builtIns: BuiltIns get() = projection.type.constructor.builtIns

    /**
     * A captured constructor has no type parameters of its own.
     */
    override val parameters: List<TypeParameterDescriptor> get() = emptyList()
    // Projection kind 3 supplies its own type as the supertype; any other kind falls back to nullable Any.
    override val supertypes: Collection<KotlinType> get() = listOf(if (projection.projectionKind == 3) projection.type else builtIns.nullableAnyType)
    override val isDenotable: Boolean get() = false
    /**
     * It is reported as non-denotable and has no classifier descriptor.
     */
    override val declarationDescriptor: ClassifierDescriptor? get() = null

    /**
     * Starts null and is left for callers to fill.
     */
    var supertypeCache: SupertypeSet? = null

    override fun toString() = "CapturedTypeConstructor($projection)"
}
