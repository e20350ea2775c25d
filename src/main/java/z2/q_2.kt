package z2

// Dispatches an o_2 message: m_2 reads depending on the current state, n_2 goes to g0_2.b.
class q_2(
    @JvmField val d0: g0_2,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField
    var b0: Int = 0

    @JvmField
    var c0: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        val lambda = q_2(d0, completion)
        lambda.c0 = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as o_2, completion as kotlin.coroutines.Continuation<Any?>) as q_2).invokeSuspend(kotlin.Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val label = b0
        val unit = kotlin.Unit
        if (label != 0) {
            if (label != 1 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Labels 1 and 2 resume after the store call. Their result is ignored and Unit is
            // returned.
            sf.c_2.j1(result)
        } else {
            sf.c_2.j1(result)
            val message = c0 as o_2
            // Only m_2 and n_2 are handled. Any other o_2 returns Unit without touching the store.
            val isRead = message is m_2
            val store = d0
            if (isRead) {
                val read = message as m_2
                // The label is set before any store call, so a resume does not repeat the read.
                b0 = 1
                val state = store.g.value as h0_2
                val outcome: Any?
                if (state !is c_2) {
                    if (state is j_2) {
                        // A j_2 state triggers f only if it is the same instance the read carries.
                        // Any other j_2 does nothing.
                        if (state !== read.a) {
                            outcome = unit
                        } else {
                            val initResult = store.f(this)
                            outcome = if (initResult !== suspended) unit else initResult
                        }
                    } else if (state == i0_2.a) {
                        val initResult = store.f(this)
                        outcome = if (initResult !== suspended) unit else initResult
                    } else {
                        // An i_2 state is final, so reading in it throws.
                        if (state is i_2) {
                            throw IllegalStateException("Can't read in final state.")
                        }
                        outcome = unit
                    }
                } else {
                    // A c_2 state needs no work and returns Unit.
                    outcome = unit
                }
                if (outcome === suspended) {
                    return suspended
                }
            } else if (message is n_2) {
                // Label 2 marks the resume after g0_2.b, which gets the store, the message and
                // this continuation.
                b0 = 2
                if (g0_2.b(store, message, this) === suspended) {
                    return suspended
                }
            }
        }
        return unit
    }
}
