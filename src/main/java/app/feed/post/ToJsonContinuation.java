/*
 * A coroutine body that turns one captured object into a JSON string with GsonProvider's Gson.
 * create copies the captured object into a new instance bound to the caller's continuation, and
 * invoke does that and then runs invokeSuspend at once with Unit. The body never suspends, so it
 * returns the string or null directly.
 */
package app.feed.post;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.google.gson.JsonIOException;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c="plus.adaptive.bridelin.util.GsonUtilKt$toJson$2", f="GsonUtil.kt", l={}, m="invokeSuspend")
public final class ToJsonContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object $this_toJson;

    public ToJsonContinuation(Object obj, Continuation<? super ToJsonContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$this_toJson = obj;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ToJsonContinuation(this.$this_toJson, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ToJsonContinuation) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the body is resumed with a failed result, before any
        // serialization happens.
        kotlin.ResultKt.throwOnFailure(obj);
        // Serialization failures yield null instead of propagating.
        try {
            return GsonProvider.getGson().toJson(this.$this_toJson);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
