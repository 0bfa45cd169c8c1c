package ixmera;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class ToneCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final IxmeRaOfVoiceSetting state;
    public final ToneOfVoiceAdapter.ToneViewHolder holder;

    public ToneCheckedChangeListener(IxmeRaOfVoiceSetting state, ToneOfVoiceAdapter.ToneViewHolder holder) {

        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        IxmeRaOfVoiceSetting ixmeRaOfVoiceSetting = this.state;

        Intrinsics.checkNotNullParameter(ixmeRaOfVoiceSetting, "$state");
        ToneOfVoiceAdapter.ToneViewHolder toneViewHolder = this.holder;

        Intrinsics.checkNotNullParameter(toneViewHolder, "this$0");

        ixmeRaOfVoiceSetting.checked = z;
        toneViewHolder.updateSliderColors();
    }
}
