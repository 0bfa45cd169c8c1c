/*
 * Implements a transform-latest operator where each upstream value starts a new transform
 * coroutine. Before that, the transform for the previous value is cancelled and awaited, so at
 * most one transform runs at a time. flowCollect opens a coroutine scope and collects upstream
 * through a collector that keeps a single shared reference to the latest Job across emissions.
 * create rebuilds the operator with new buffering settings and keeps the same transform and
 * upstream.
 */
package flow.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.ChannelFlow

internal class ChannelFlowTransformLatest<T, R>(
    private val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {
    /**
     * Called when buffer settings are fused, so only context, capacity and overflow policy change.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<R> =
        ChannelFlowTransformLatest(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        // The scope returns only after the last launched transform completes.
        coroutineScope {
            // Mutable holder for the job of the latest transform, null until the first value
            // arrives.
            val previousFlow = Ref.ObjectRef<Job?>()
            flow.collect(
                TransformLatestCollector(
                    previousFlow,
                    this,
                    this@ChannelFlowTransformLatest,
                    collector
                )
            )
        }
    }

    private class TransformLatestCollector<T, R>(
        val previousFlow: Ref.ObjectRef<Job?>,
        val scope: CoroutineScope,
        val flowOperator: ChannelFlowTransformLatest<T, R>,
        val downstream: FlowCollector<R>
    ) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Cancel the transform still running for the previous value and wait for it to finish
            previousFlow.element?.run {
                // A CancellationException subtype cancels only this child and does not fail the
                // enclosing scope.
                cancel(ChildCancelledException())
                // Joining keeps the old transform from emitting after the new one starts, so
                // downstream output never interleaves.
                join()
            }

            // UNDISPATCHED runs the transform on the emitting thread up to its first suspension.
            previousFlow.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                with(flowOperator) {
                    transform(downstream, value)
                }
            }
        }
    }
}
