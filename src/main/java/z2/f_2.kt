package z2

class f_2(
    completion: gg.d_2<Any?>?,
) : ig.h_2(1, completion), og.c_2<Any?, Any?> {
    @JvmField
    var b0: Int = 0

    /**
     * Runs the body once on a fresh instance and returns Unit, not the body's result.
     */
    override fun c(value: Any?): Any? {
        val completion = value as gg.d_2<Any?>
        val lambda = f_2(completion)
        val unit = cg.y_2.a
        lambda.q(unit)
        return unit
    }

    /**
     * Label 0 is the first run and 1 is the resume. Any other label is rejected.
     */
    override fun q(result: Any?): Any? {
        val label = b0
        if (label == 0) {
            sf.c_2.j1(result)
            b0 = 1
            throw NullPointerException()
        }
        if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        sf.c_2.j1(result)
        return cg.y_2.a
    }
}
