/*
 * Zero-argument callback that ClickBinder attaches to each goat card in
 * GoatSampleAdapter.onBindViewHolder; invoking it reads only the stored adapter and returns Unit.
 */
package goat.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.goat.GoatSample;

public final class GoatClickAction extends Lambda implements Function0 {
    public final GoatSampleAdapter goatAdapter;

    @Override
    public final Object invoke() {
        this.goatAdapter.getClass();
        return Unit.INSTANCE;
    }

    public GoatClickAction(GoatSampleAdapter goatSampleAdapter, GoatSample goatSample) {
        // super(0) gives the Kotlin Lambda base its arity, which is zero for Function0.
        super(0);
        this.goatAdapter = goatSampleAdapter;
    }
}
