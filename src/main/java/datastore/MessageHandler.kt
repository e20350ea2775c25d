@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE") // SuspendLambda and Result.throwOnFailure are internal to kotlin-stdlib, SingleProcessDataStore (and its private Message.Read/Update) to datastore-core
package datastore

import androidx.datastore.core.SingleProcessDataStore

// SingleProcessDataStore keeps these private and its State classes are private to its file (package-private
// classes): they are reached by reflection.
private fun SingleProcessDataStore<*>.callPrivate(name: String, vararg args: Any?): Any? =
    try {
        SingleProcessDataStore::class.java.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(this, *args)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.targetException
    }
private val SingleProcessDataStore<*>.downstreamFlow: kotlinx.coroutines.flow.MutableStateFlow<*>
    get() = SingleProcessDataStore::class.java.getDeclaredField("downstreamFlow").apply { isAccessible = true }.get(this) as kotlinx.coroutines.flow.MutableStateFlow<*>
private fun SingleProcessDataStore<*>.readAndInitOrPropagateFailure(completion: kotlin.coroutines.Continuation<*>): Any? =
    callPrivate("readAndInitOrPropagateFailure", completion)
private fun SingleProcessDataStore.Companion.handleUpdate(store: SingleProcessDataStore<*>, message: Any?, completion: kotlin.coroutines.Continuation<*>): Any? =
    store.callPrivate("handleUpdate", message, completion)
private fun Any?.isState(name: String): Boolean = this != null && this.javaClass.name == "androidx.datastore.core." + name

// Dispatches a Message: Read reads depending on the current state, Update goes to SingleProcessDataStore.handleUpdate.
class MessageHandler(
    @JvmField val dataStore: SingleProcessDataStore<Any?>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField
    var resumeLabel: Int = 0

    @JvmField
    var received: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Any?> {
        val lambda = MessageHandler(dataStore, completion as kotlin.coroutines.Continuation<Any?>)
        lambda.received = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as Any, completion as kotlin.coroutines.Continuation<Any?>) as MessageHandler).invokeSuspend(Result.success(kotlin.Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val label = resumeLabel
        val unit = kotlin.Unit
        if (label != 0) {
            if (label != 1 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Labels 1 and 2 resume after the store call. Their result is ignored and Unit is
            // returned.
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val message = received as Any
            // Only Read and Update are handled. Any other Message returns Unit without touching the store.
            val isRead = message is SingleProcessDataStore.Message.Read<*>
            val store = dataStore
            if (isRead) {
                val read = message as SingleProcessDataStore.Message.Read<*>
                // The label is set before any store call, so a resume does not repeat the read.
                resumeLabel = 1
                val state = store.downstreamFlow.value as Any
                val outcome: Any?
                if (!state.isState("Data")) {
                    if (state.isState("ReadException")) {
                        // A ReadException state triggers readAndInitOrPropagateFailure only if it is the same instance the read carries.
                        // Any other ReadException does nothing.
                        if (state !== read.lastState) {
                            outcome = unit
                        } else {
                            val initResult = store.readAndInitOrPropagateFailure(this)
                            outcome = if (initResult !== suspended) unit else initResult
                        }
                    } else if (state.isState("UnInitialized")) {
                        val initResult = store.readAndInitOrPropagateFailure(this)
                        outcome = if (initResult !== suspended) unit else initResult
                    } else {
                        // A Final state is final, so reading in it throws.
                        if (state.isState("Final")) {
                            throw IllegalStateException("Can't read in final state.")
                        }
                        outcome = unit
                    }
                } else {
                    // A Data state needs no work and returns Unit.
                    outcome = unit
                }
                if (outcome === suspended) {
                    return suspended
                }
            } else if (message is SingleProcessDataStore.Message.Update<*>) {
                // Label 2 marks the resume after handleUpdate, which gets the store, the message and
                // this continuation.
                resumeLabel = 2
                if (SingleProcessDataStore.handleUpdate(store, message, this) === suspended) {
                    return suspended
                }
            }
        }
        return unit
    }
}
