package z2

// Suspend body that hands the captured list and the received y_2 to o0.l_2.c.
class d_2(
    @JvmField val d0: List<*>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField
    var b0: Int = 0

    @JvmField
    var c0: Any? = null

    /**
     * Each call makes a fresh instance with label 0 and keeps the received value in c0 for q.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        val lambda = d_2(d0, completion)
        lambda.c0 = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as y_2, completion as kotlin.coroutines.Continuation<Any?>) as d_2).invokeSuspend(kotlin.Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val label = b0
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            sf.c_2.j1(result)
        } else {
            sf.c_2.j1(result)
            val api = c0 as y_2
            val companion: o0.l_2 = gb.f_2.v0
            // The label is set before the call, so a resume returns Unit without calling o0.l_2.c
            // again.
            b0 = 1
            if (o0.l_2.c(companion, d0, api, this) === suspended) {
                return suspended
            }
        }
        return kotlin.Unit
    }
}
