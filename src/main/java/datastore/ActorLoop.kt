/*
 * Runs a datastore SimpleActor's message loop as a hand-written suspend lambda, reading the
 * actor's scope, consumer, queue and counter by reflection. invokeSuspend is a state machine on
 * resumeLabel: 0 starts, 1 resumes after a receive, and 2 resumes after the consumer. Each pass
 * checks the scope, receives one message, hands it to the consumer and decrements
 * remainingMessages. Reaching zero ends the loop with Unit. A suspending step returns
 * COROUTINE_SUSPENDED, and the runtime later calls invokeSuspend with that step's result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE") // SuspendLambda and Result.throwOnFailure are internal to kotlin-stdlib, SimpleActor to datastore-core
package datastore

import androidx.datastore.core.SimpleActor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ensureActive

// SimpleActor keeps these fields private and has no public getters: they are read by reflection.
private fun SimpleActor<*>.privateField(name: String): Any? =
    SimpleActor::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
/**
 * Each read repeats the reflective lookup by name, so a renamed field throws NoSuchFieldException.
 */
private val SimpleActor<*>.scope get() = privateField("scope")
private val SimpleActor<*>.consumeMessage get() = privateField("consumeMessage")
private val SimpleActor<*>.messageQueue get() = privateField("messageQueue")
private val SimpleActor<*>.remainingMessages get() = privateField("remainingMessages")

// Takes messages from the actor's queue and hands each to its consumer until none remain.
class ActorLoop(
    @JvmField val simpleActor: SimpleActor<Any?>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    // Holds the consumer across a suspended receive, so label 1 can hand it the message.
    @JvmField
    var pendingConsumer: kotlin.jvm.functions.Function2<Any?, Any?, Any?>? = null

    @JvmField
    var resumeLabel: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Any?> =
        ActorLoop(simpleActor, completion as kotlin.coroutines.Continuation<Any?>)

    // Each call starts a fresh instance at label 0, so separate launches share no state.
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as kotlinx.coroutines.CoroutineScope, completion as kotlin.coroutines.Continuation<Any?>) as ActorLoop).invokeSuspend(Result.success(kotlin.Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val label = resumeLabel
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
            } else {
                val consumer = pendingConsumer!!
                result.throwOnFailure()
                pendingConsumer = null
                resumeLabel = 2
                // The resumed result is the received message. If the consumer suspends, the next
                // resume arrives at label 2.
                if (consumer.invoke(result.value, this) === suspended) {
                    return suspended
                }
            }
            // This message is now done. For example, 1 becomes 0 and the loop ends, while 3
            // becomes 2 and it receives again.
            if ((simpleActor.remainingMessages as AtomicInteger).decrementAndGet() == 0) {
                return kotlin.Unit
            }
        } else {
            result.throwOnFailure()
            // Starting with no remaining messages throws.
            if (!((simpleActor.remainingMessages as AtomicInteger).get() > 0)) {
                throw IllegalStateException("Check failed.")
            }
        }
        while (true) {
            val actor = simpleActor
            (actor.scope as kotlinx.coroutines.CoroutineScope).coroutineContext.ensureActive()
            val consumer = actor.consumeMessage as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
            val channel: kotlinx.coroutines.channels.ReceiveChannel<Any?> = actor.messageQueue as kotlinx.coroutines.channels.Channel<Any?>
            pendingConsumer = consumer
            resumeLabel = 1
            // The consumer and label 1 are set first, because a suspending receive resumes here at
            // label 1 with the message.
            val message = channel::receive.startCoroutineUninterceptedOrReturn(this)
            if (message === suspended) {
                return suspended
            }
            pendingConsumer = null
            resumeLabel = 2
            if (consumer.invoke(message, this) === suspended) {
                // Breaking returns suspended; the resume at label 2 does this message's decrement.
                break
            }
            if ((simpleActor.remainingMessages as AtomicInteger).decrementAndGet() == 0) {
                return kotlin.Unit
            }
        }
        return suspended
    }
}
