/*
 * Exposes the operator's flowCollect step as an extension that delegates directly to it.
 */
package flow.channel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T, R> ChannelFlowOperator<T, R>.channelFlowOperatorCollect(flow: FlowCollector<R>) {
    flowCollect(flow)
}
