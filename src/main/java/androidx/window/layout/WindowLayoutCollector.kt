package androidx.window.layout

import android.app.Activity
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

suspend fun g0_2.collectWindowLayout(
        activity: Activity, collector: FlowCollector<h0_2>
){
    // Buffers up to 10 layout updates, dropping the oldest when full.
    val channel = Channel<h0_2>(10, BufferOverflow.DROP_OLDEST)
    val consumer = p2.a_2 { windowLayoutInfo: h0_2 ->
        channel.trySend(windowLayoutInfo)
    }
    // Callbacks run directly on the calling thread; with DROP_OLDEST, trySend never suspends and
    // never fails for lack of space.
    b.a(activity, Executor { command -> command.run() }, consumer)
    try {
        for (windowLayoutInfo in channel) {
            collector.emit(windowLayoutInfo)
        }
    } finally {
        // Unregisters once collection ends or is cancelled.
        b.b(consumer)
    }
}
