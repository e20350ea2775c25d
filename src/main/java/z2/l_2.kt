package z2

import app.download.progress.MessageActor
import java.util.concurrent.atomic.AtomicInteger

// Takes messages from the actor's queue and hands each to its consumer until none remain.
class l_2(
    @JvmField val d0: MessageActor,
    completion: gg.d_2<Any?>?,
) : ig.h_2(2, completion), og.e_2<Any?, Any?, Any?> {
    @JvmField
    var b0: og.e_2<Any?, Any?, Any?>? = null

    @JvmField
    var c0: Int = 0

    override fun a(value: Any?, completion: gg.d_2<Any?>): gg.d_2<Any?> =
        l_2(d0, completion)

    override fun i(value: Any?, completion: Any?): Any? =
        (a(value as yg.v, completion as gg.d_2<Any?>) as l_2).q(cg.y_2.a)

    /**
     * Label 1 waits on the channel receive and label 2 on the consumer. Any other nonzero label is
     * rejected.
     */
    override fun q(result: Any?): Any? {
        val suspended = hg.a_2.COROUTINE_SUSPENDED
        val label = c0
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                sf.c_2.j1(result)
            } else {
                val consumer = b0!!
                sf.c_2.j1(result)
                // The consumer reference is cleared before the call, so it is not held while the
                // message is handled.
                b0 = null
                c0 = 2
                if (consumer.i(result, this) === suspended) {
                    return suspended
                }
            }
            // Each handled message lowers remainingMessages, and the loop ends at zero. The
            // counter must match the queued messages.
            if ((d0.remainingMessages as AtomicInteger).decrementAndGet() == 0) {
                return cg.y_2.a
            }
        } else {
            sf.c_2.j1(result)
            // Starting needs at least one pending message. A count of zero fails this check.
            if (!((d0.remainingMessages as AtomicInteger).get() > 0)) {
                throw IllegalStateException("Check failed.")
            }
        }
        while (true) {
            val actor = d0
            sf.c_2.Z((actor.scope as yg.v).h())
            val consumer = actor.consumeMessage as og.e_2<Any?, Any?, Any?>
            val channel: ah.o_2 = actor.messageQueue as ah.g_2
            b0 = consumer
            c0 = 1
            val message = channel.j(this)
            if (message === suspended) {
                return suspended
            }
            b0 = null
            c0 = 2
            // If the consumer suspends, this returns suspended. The decrement then happens on
            // resume, in the label-2 branch.
            if (consumer.i(message, this) === suspended) {
                break
            }
            if ((d0.remainingMessages as AtomicInteger).decrementAndGet() == 0) {
                return cg.y_2.a
            }
        }
        return suspended
    }
}
