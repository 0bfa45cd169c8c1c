/*
 * Lists tone-of-voice settings; each row has a title, an on/off switch, a slider whose stops are
 * the tone's tunes, and percent labels under the slider. onBindViewHolder sorts the tunes by
 * index, sets the slider's range and step from the first and last tunes, and restores the stored
 * index. It then attaches ToneCheckedChangeListener and TuneSliderChangeListener, which write the
 * user's changes back into the same ToneOfVoiceSetting object. The two controls are linked: moving
 * the slider turns the switch on, and the switch state chooses the slider colors. ToneDiffCallback
 * matches rows by tone id and compares their contents by equality.
 */
package tone;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GoatContentBinding;


import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.slider.Slider;


import app.feed.ViewInflater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.myai.ToneOfVoice;


import androidx.viewbinding.ViewBindings;
import kotlin.ranges.RangesKt;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

public final class ToneOfVoiceAdapter extends RecyclerView.Adapter {

    /**
     * Raw list of ToneOfVoiceSetting; the row listeners change these entries in place.
     */
    public final ArrayList items = new ArrayList();

    public final class ToneViewHolder extends RecyclerView.ViewHolder {

        public final GoatContentBinding binding;

        public ToneViewHolder(GoatContentBinding goatContentBinding) {
            super(goatContentBinding.getRoot());
            this.binding = goatContentBinding;
        }

        /**
         * Colors depend only on the switch. When checked, the active track uses main, the inactive
         * track uses the same color at alpha 51 of 255 (about 20%), and the thumb is a fixed
         * green. When unchecked, the tracks use surface_l1 and the thumb uses text_secondary.
         */
        public final void updateSliderColors() {

            int color;

            GoatContentBinding goatContentBinding = this.binding;
            SwitchCompat switchCompat = (SwitchCompat) goatContentBinding.iv2;
            if (switchCompat.isChecked()) {
                color = ContextCompat.getColor(goatContentBinding.getRoot().getContext(), R.color.main);
            } else {
                color = ContextCompat.getColor(goatContentBinding.getRoot().getContext(), R.color.surface_l1);
            }
            Slider slider = (Slider) goatContentBinding.iv1;
            slider.setTrackActiveTintList(ColorStateList.valueOf(color));
            slider.setTrackInactiveTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 51)));

            int i2 = ((SwitchCompat) goatContentBinding.iv2).isChecked() ? Color.rgb(112, 255, 127) : ContextCompat.getColor(goatContentBinding.getRoot().getContext(), R.color.text_secondary);
            slider.setThumbTintList(ColorStateList.valueOf(i2));
        }

        /**
         * Places the tune title above the slider at the tune's fraction of the range f..f2.
         */
        public final void bindTuneLabel(ToneOfVoice.Tune tune, float f, float f2) {

            GoatContentBinding goatContentBinding = this.binding;
            ((TextView) goatContentBinding.iv3).setText(tune.getTitle());
            // Fraction of the way from f to f2, clamped to 0..1; for example, index 50 in 0..100
            // gives 0.5, which centers the label by horizontal bias. onBindViewHolder always
            // passes f2 greater than f.
            float progress = RangesKt.coerceIn((tune.getIndex() - f) / (f2 - f), 0.0f, 1.0f);

            // Moves the tune title along the slider by its horizontal bias
            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout constraintLayout = goatContentBinding.contentLayout;
            // Cloning from the live layout means only the bias changes when the set is reapplied.
            constraintSet.clone(constraintLayout);
            constraintSet.getConstraint(((TextView) goatContentBinding.iv3).getId()).layout.horizontalBias = progress;
            constraintSet.applyTo(constraintLayout);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ToneViewHolder toneViewHolder = (ToneViewHolder) viewHolder;
        ToneOfVoiceSetting toneOfVoiceSetting = (ToneOfVoiceSetting) this.items.get(position);
        Intrinsics.checkNotNullParameter(toneOfVoiceSetting, "state");

        GoatContentBinding goatContentBinding = toneViewHolder.binding;
        ((TextView) goatContentBinding.title).setText(toneOfVoiceSetting.tone.getTitle());

        SwitchCompat switchCompat = (SwitchCompat) goatContentBinding.iv2;
        // The listener is dropped first, so on a recycled row setChecked does not write into the
        // previous state.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(toneOfVoiceSetting.checked);
        switchCompat.setOnCheckedChangeListener(new ToneCheckedChangeListener(toneOfVoiceSetting, toneViewHolder));

        toneViewHolder.updateSliderColors();

        // Sorted ascending by index, so the first and last tunes are the ends of the range and
        // list position lines up with slider steps.
        List list = CollectionsKt.sortedWith((Iterable) toneOfVoiceSetting.tone.getTunes(), new TuneIndexComparator());

        ToneOfVoice.Tune tune = (ToneOfVoice.Tune) CollectionsKt.firstOrNull(list);
        // With no tunes, the range falls back to 0..100.
        float index = tune == null ? 0.0f : tune.getIndex();
        ToneOfVoice.Tune tune2 = (ToneOfVoice.Tune) CollectionsKt.lastOrNull(list);
        float index2 = tune2 == null ? 100.0f : tune2.getIndex();
        // A single tune gives an empty range, which the slider rejects; widen it by one and lock
        // the slider on that tune.
        boolean singleTune = index2 <= index;
        if (singleTune) {
            index2 = index + 1.0f;
        }

        // The step count is one fewer than the number of tunes, and at least 1. For example, tunes
        // at 0, 50 and 100 give 2 divisions and a step of 50, so each tune is one slider stop; an
        // empty list gives a step of 100.
        int size = list.size() - 1;
        int divisions = size >= 1 ? size : 1;
        float f = (index2 - index) / divisions;

        Slider slider = (Slider) goatContentBinding.iv1;
        // The previous bind's listeners are cleared before setValue, so a recycled row does not
        // write the new value into the previous state.
        slider.clearOnChangeListeners();
        // Range and step are set before setValue, so the value is checked against the new bounds.
        slider.setValueFrom(index);
        slider.setValueTo(index2);
        slider.setStepSize(f);
        slider.setEnabled(!singleTune);

        float f2 = toneOfVoiceSetting.index;
        // The stored index is clamped into the range, so setValue never receives a value outside
        // it.
        slider.setValue(RangesKt.coerceIn(f2, index, index2));

        // The label is set only when a tune's index equals the stored value exactly, before
        // clamping; otherwise the title keeps the text it had before.
        Iterator it = list.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            } else {
                found = it.next();
                if (((ToneOfVoice.Tune) found).getIndex() == f2) {
                    break;
                }
            }
        }
        ToneOfVoice.Tune tune3 = (ToneOfVoice.Tune) found;
        if (tune3 != null) {
            toneViewHolder.bindTuneLabel(tune3, index, index2);
        }


        // Added after setValue, so restoring the value above does not fire this listener, turn the
        // switch on, or rewrite the state.
        slider.addOnChangeListener(new TuneSliderChangeListener(index, f, list, goatContentBinding, toneOfVoiceSetting, toneViewHolder, index2));

        // The percent labels are rebuilt from scratch on each bind, one per tune.
        ViewGroup viewGroup = (FlexboxLayout) goatContentBinding.scrollContainer;
        viewGroup.removeAllViews();
        int size2 = list.size();
        for (int i2 = 0; i2 < size2; i2++) {

            // Label i shows i steps as a share of the range, clamped to 0..1; with a step of 50
            // over 0..100 the labels read 0%, 50% and 100%.
            float fraction = (f / (index2 - index)) * i2;
            float m = RangesKt.coerceIn(fraction, 0.0f, 1.0f);

            TextView textView = new TextView(goatContentBinding.getRoot().getContext());

            textView.setTypeface(ResourcesCompat.getFont(goatContentBinding.getRoot().getContext(), R.font.nunito_medium));
            // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the text is 12sp.
            textView.setTextSize(1, 12.0f);

            textView.setTextColor(ContextCompat.getColor(goatContentBinding.getRoot().getContext(), R.color.text_secondary));
            // The cast to int truncates, so 0.333 shows as 33%.
            textView.setText(((int) (m * 100)) + "%");
            viewGroup.addView(textView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching; each required child is then looked up in turn.
        View inflate = ViewInflater.inflate(parent, "parent", R.layout.item_edit_my_a_i_tone_of_voice, parent, false);

        // i2 always holds the id being looked up, so the exception below names the first view that
        // is missing.
        int i2 = R.id.cl_slider;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_slider);
        if (constraintLayout != null) {

            i2 = R.id.fbl_slider_divs;
            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(inflate, R.id.fbl_slider_divs);

            if (flexboxLayout != null) {
                i2 = R.id.m_slider;
                Slider slider = (Slider) ViewBindings.findChildViewById(inflate, R.id.m_slider);

                if (slider != null) {
                    i2 = R.id.m_switch;
                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.m_switch);

                    if (switchCompat != null) {
                        i2 = R.id.tv_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);

                        if (textView != null) {
                            i2 = R.id.tv_tune_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_tune_title);

                            if (textView2 != null) {
                                GoatContentBinding goatContentBinding = new GoatContentBinding((LinearLayout) inflate, constraintLayout, flexboxLayout, slider, switchCompat, textView, textView2);

                                return new ToneViewHolder(goatContentBinding);
                            }
                        }
                    }
                }
            }
        }

        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Diff callback over two lists of ToneOfVoiceSetting: rows match by tone id, and a matched row
     * is unchanged when the two settings are equal.
     */
    public static final class ToneDiffCallback extends DiffUtil.Callback {

        public final List<ToneOfVoiceSetting> oldItems;
        public final List<ToneOfVoiceSetting> newItems;

        public ToneDiffCallback(ArrayList arrayList, List list) {

            super();

            Intrinsics.checkNotNullParameter(arrayList, "oldItems");
            Intrinsics.checkNotNullParameter(list, "newItems");

            this.oldItems = arrayList;
            this.newItems = list;
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity is the tone id alone, so a moved tone is tracked as the same row.
            return Intrinsics.areEqual(oldItems.get(oldItemPosition).tone.getId(), newItems.get(newItemPosition).tone.getId());
        }

        @Override
        public final int getNewListSize() {
            return newItems.size();
        }

        @Override
        public final int getOldListSize() {
            return oldItems.size();
        }
    }
}
