package app.feed.post;

import aa.d_2;

import ca.h_2;

import ga.p_2;

import g9.o_2;

import kotlinx.coroutines.d0_2;

import w9.i_2;

@ca.e_2(c="plus.adaptive.bridelin.util.GsonUtilKt$toJson$2", f="GsonUtil.kt", l={}, m="invokeSuspend")
public final class ToJsonContinuation extends h_2 implements p_2 {
    public final Object $this_toJson;

    public ToJsonContinuation(Object obj, d_2<? super ToJsonContinuation> continuation) {
        super(2, (d_2) continuation);
        this.$this_toJson = obj;
    }

    @Override
    public final d_2<i_2> a(Object obj, d_2<?> continuation) {
        return (d_2<i_2>) (d_2) new ToJsonContinuation(this.$this_toJson, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ToJsonContinuation) (Object) a((d0_2) obj, (d_2) continuation)).k(i_2.a);
    }

    @Override
    public final Object k(Object obj) {
        // Throws instead of running when the continuation was resumed with a failure result, so
        // serialization only runs on a normal resume.
        j5.a_2.C(obj);
        // Serialization failures yield null instead of propagating.
        try {
            // A fresh instance is built on every call, so the registered feed post adapters always
            // apply.
            return GsonProvider.getGson().i(this.$this_toJson);
        } catch (o_2 e) {
            e.printStackTrace();
            return null;
        }
    }
}
