package z2

// Suspend body that calls the captured function with the captured value and returns its result.
class e0_2(
    @JvmField val d0: Any?,
    completion: gg.d_2<Any?>?,
    @JvmField val c0: og.e_2<Any?, Any?, Any?>,
) : ig.h_2(2, completion), og.e_2<Any?, Any?, Any?> {
    @JvmField
    var b0: Int = 0

    /**
     * The received value is dropped. Only the captured d0 is passed to c0.
     */
    override fun a(value: Any?, completion: gg.d_2<Any?>): gg.d_2<Any?> =
        e0_2(d0, completion, c0)

    override fun i(value: Any?, completion: Any?): Any? =
        (a(value as yg.v, completion as gg.d_2<Any?>) as e0_2).q(cg.y_2.a)

    override fun q(result: Any?): Any? {
        val suspended = hg.a_2.COROUTINE_SUSPENDED
        var value = result
        val label = b0
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            sf.c_2.j1(value)
        } else {
            sf.c_2.j1(value)
            // The label is set before the call. On resume, the result passed to q is returned
            // unchanged.
            b0 = 1
            value = c0.i(d0, this)
            if (value === suspended) {
                return suspended
            }
        }
        return value
    }
}
