/*
 * Turns the backend's callback-based layout updates into values emitted to a flow collector: a
 * consumer pushes each update into a bounded channel, and a suspending loop drains that channel in
 * order. The callback stays registered only while the loop runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE")

package androidx.window.layout

import android.app.Activity
import androidx.core.util.Consumer
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

suspend fun WindowInfoTrackerImpl.collectWindowLayout(
        activity: Activity, collector: FlowCollector<WindowLayoutInfo>
){
    // Buffers up to 10 layout updates, dropping the oldest when full.
    val channel = Channel<WindowLayoutInfo>(10, BufferOverflow.DROP_OLDEST)
    val consumer = Consumer { windowLayoutInfo: WindowLayoutInfo ->
        channel.trySend(windowLayoutInfo)
    }
    // The executor runs each callback inline on the notifying thread, and trySend never suspends
    // there.
    backend.registerLayoutChangeCallback(activity, Executor { command -> command.run() }, consumer)
    try {
        // Nothing here closes the channel, so only cancellation or a throwing emit ends this loop.
        for (windowLayoutInfo in channel) {
            collector.emit(windowLayoutInfo)
        }
    } finally {
        backend.unregisterLayoutChangeCallback(consumer)
    }
}

// The tracker keeps its backend private; it is read by reflection.
private val WindowInfoTrackerImpl.backend: WindowBackend
    get() = WindowInfoTrackerImpl::class.java.getDeclaredField("windowBackend").also { it.isAccessible = true }.get(this) as WindowBackend
