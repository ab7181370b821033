package ad

// Decodes a bare primitive, exposed as a single element tagged "primitive".
class s(json: zc.b_2, value: zc.j_2, discriminator: String?) : a_2(json, discriminator) {
    @JvmField
    val f: zc.j_2 = value

    init {
        // Registers the one tag that D accepts.
        a.add("primitive")
    }

    override fun D(tag: String): zc.j_2 {
        // === compares by reference, so only the interned literal added in init passes.
        require(tag === "primitive") {
            "This input can only handle primitives with 'primitive' tag"
        }
        return this.f
    }

    override fun R(): zc.j_2 = f
    override fun z(descriptor: wc.g_2): Int = 0 // the only valid is 0
}
