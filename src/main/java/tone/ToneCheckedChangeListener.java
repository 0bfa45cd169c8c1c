/*
 * Switch listener for one tone row: it writes the new checked state into that row's
 * ToneOfVoiceSetting, then recolors the row's slider to match. ToneOfVoiceAdapter installs a new
 * one on each bind, after it has set the switch.
 */
package tone;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class ToneCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ToneOfVoiceSetting state;
    public final ToneOfVoiceAdapter.ToneViewHolder holder;

    public ToneCheckedChangeListener(ToneOfVoiceSetting state, ToneOfVoiceAdapter.ToneViewHolder holder) {

        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        ToneOfVoiceSetting toneOfVoiceSetting = this.state;

        Intrinsics.checkNotNullParameter(toneOfVoiceSetting, "$state");
        ToneOfVoiceAdapter.ToneViewHolder toneViewHolder = this.holder;

        Intrinsics.checkNotNullParameter(toneViewHolder, "this$0");

        // The state is stored first; updateSliderColors reads the switch itself, which already
        // shows z when this runs.
        toneOfVoiceSetting.checked = z;
        toneViewHolder.updateSliderColors();
    }
}
