package androidx.window.layout

/**
 * A [FoldingFeature] described by its bounds, type and state.
 * @param bounds the bounding rectangle of the feature; it must not be empty and must start at
 * the top or left window edge
 * @param type the type of the feature
 * @param state the state of the feature
 */
internal class HardwareFoldingFeature(
    val bounds: w6.a_2,
    val type: k_2,
    val state: i_2
) : FoldingFeature {
    
    init {
        // Rejected only when width and height are both zero, so a zero-width line still passes.
        if (bounds.c - bounds.a == 0 && bounds.d - bounds.b == 0) {
            throw IllegalArgumentException("Bounds must be non zero")
        }
        // Fails only when bounds.a and bounds.b are both non-zero, so bounds with a = 0 and b =
        // 500 pass.
        require(!(bounds.a != 0 && bounds.b != 0)) { "Bounding rectangle must start at the top or left window edge for folding features" }
    }
    
    /**
     * @return true for a feature of type [k_2.c], or of type [k_2.b] while in state [i_2.c]
     */
    fun isSeparating(): Boolean {
        return type == k_2.c || type == k_2.b && state == i_2.c
    }
    
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as HardwareFoldingFeature
        if (bounds != that.bounds) return false
        if (type != that.type) return false
        return state == that.state
    }
    
    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal features hash alike.
        var result = bounds.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }
    
    override fun toString(): String {
        return ("${HardwareFoldingFeature::class.java.simpleName} { "
                + "$bounds, type=$type, state=$state }")
    }
}
