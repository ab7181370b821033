/*
 * Pairs a simple type with its abbreviation and forwards type behaviour to the first, building a
 * new pair on every change rather than mutating.
 */
package types2

import refiner.KotlinTypeRefiner

class AbbreviatedSimpleType(
    override val delegate: SimpleType,
    val abbreviation: SimpleType
) : DelegatingSimpleType() {

    override fun replaceDelegate(newDelegate: SimpleType): DelegatingSimpleType = AbbreviatedSimpleType(newDelegate, abbreviation)

    /**
     * Nullability goes to both halves so the abbreviation matches the type it names.
     */
    override fun withNullability(nullable: Boolean): AbbreviatedSimpleType =
        AbbreviatedSimpleType(delegate.withNullability(nullable), abbreviation.withNullability(nullable))

    /**
     * New attributes touch only the delegate; the abbreviation is carried over unchanged.
     */
    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType = AbbreviatedSimpleType(delegate.replaceAttributes(newAttributes), abbreviation)

    // Refining leaves both the delegate and the abbreviation unchanged
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): AbbreviatedSimpleType {
        return AbbreviatedSimpleType(delegate, abbreviation)
    }
}
