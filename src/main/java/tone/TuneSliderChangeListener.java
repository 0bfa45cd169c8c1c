/*
 * Slider listener for one tone row, created on each bind with that bind's range, step, sorted
 * tunes and setting. On every value change it converts the value into a position in the tune list,
 * stores that tune's index in the setting, moves the tune label, and switches the row on.
 */
package tone;

import androidx.appcompat.widget.SwitchCompat;

import app.ui.binding.GoatContentBinding;

import com.google.android.material.slider.Slider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import plus.adaptive.bridelin.data.model.myai.ToneOfVoice;

public final class TuneSliderChangeListener implements Slider.OnChangeListener {

    public final float minValue;
    public final float step;
    public final List tunes;
    public final GoatContentBinding binding;
    public final ToneOfVoiceSetting state;
    public final ToneOfVoiceAdapter.ToneViewHolder holder;
    public final float maxValue;

    public TuneSliderChangeListener(float minValue, float step, List tunes, GoatContentBinding binding, ToneOfVoiceSetting state, ToneOfVoiceAdapter.ToneViewHolder holder, float maxValue) {
        this.minValue = minValue;
        this.step = step;
        this.tunes = tunes;
        this.binding = binding;
        this.state = state;
        this.holder = holder;
        this.maxValue = maxValue;
    }

    @Override
    public final void onValueChange(Slider slider, float newValue, boolean fromUser) {

        List list = this.tunes;
        Intrinsics.checkNotNullParameter(list, "$tunes");
        GoatContentBinding goatContentBinding = this.binding;
        Intrinsics.checkNotNullParameter(goatContentBinding, "$this_with");
        ToneOfVoiceSetting toneOfVoiceSetting = this.state;
        Intrinsics.checkNotNullParameter(toneOfVoiceSetting, "$state");
        ToneOfVoiceAdapter.ToneViewHolder toneViewHolder = this.holder;

        Intrinsics.checkNotNullParameter(toneViewHolder, "this$0");

        Intrinsics.checkNotNullParameter((Slider) slider, "<anonymous parameter 0>");
        float f = this.minValue;
        // The slider value maps onto the position of a tune in the sorted list
        int position = (int) ((newValue - f) / this.step);
        // getOrNull returns null for a position outside the list, such as with an empty tune list,
        // and the state is then left unchanged.
        ToneOfVoice.Tune tune = (ToneOfVoice.Tune) CollectionsKt.getOrNull(list, position);
        if (tune != null) {

            toneOfVoiceSetting.index = tune.getIndex();
            toneViewHolder.bindTuneLabel(tune, f, this.maxValue);
        }
        ((SwitchCompat) goatContentBinding.iv2).setChecked(true);
    }
}
