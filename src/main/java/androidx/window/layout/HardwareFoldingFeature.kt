package androidx.window.layout

/**
 * A [FoldingFeature] described by its bounds, type and state.
 * @param bounds the bounding rectangle of the feature; it must not be empty and must start at
 * the top or left window edge
 * @param type the type of the feature
 * @param state the state of the feature
 */
internal class HardwareFoldingFeature(
    val bounds: androidx.window.core.Bounds,
    val type: Type,
    val state: FoldingFeature.State
) : FoldingFeature {
    
    init {
        // Rejected only when width and height are both zero, so a zero-width line still passes.
        if (bounds.right - bounds.left == 0 && bounds.bottom - bounds.top == 0) {
            throw IllegalArgumentException("Bounds must be non zero")
        }
        // Fails only when bounds.left and bounds.top are both non-zero, so bounds with left = 0 and
        // top = 500 pass.
        require(!(bounds.left != 0 && bounds.top != 0)) { "Bounding rectangle must start at the top or left window edge for folding features" }
    }
    
    /**
     * @return true for a feature of type [Type.HINGE], or of type [Type.FOLD] while in state [FoldingFeature.State.HALF_OPENED]
     */
    fun isSeparating(): Boolean {
        return type == Type.HINGE || type == Type.FOLD && state == FoldingFeature.State.HALF_OPENED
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
