/*
 * Holds one editable tone row: the tone, whether it is checked, and its index. It implements
 * Serializable, and writing it out also needs tone to be serializable. equals and hashCode compare
 * all three fields, with tone compared through its own equals.
 */
package tone;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.myai.ToneOfVoice;


/**
 * Per-tone editable state; checked and index are mutated in place by row listeners, so equality
 * changes over time.
 */
public final class ToneOfVoiceSetting implements Serializable {

    /**
     * Fixed for the life of the row; only checked and index ever change.
     */
    public final ToneOfVoice tone;

    public boolean checked;

    /**
     * Holds the chosen tune's index value, not a list position.
     */
    public int index;

    /**
     * A null tone throws at once. z becomes checked and i becomes index, and i gets no range
     * check.
     */
    public ToneOfVoiceSetting(ToneOfVoice toneOfVoice, boolean z, int i) {

        Intrinsics.checkNotNullParameter(toneOfVoice, "tone");

        this.tone = toneOfVoice;
        this.checked = z;
        this.index = i;
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder("ToneOfVoiceSetting(tone=");
        sb.append(this.tone);
        sb.append(", checked=");
        sb.append(this.checked);
        sb.append(", index=");
        return sb.append(this.index).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ToneOfVoiceSetting)) {
            return false;
        }
        ToneOfVoiceSetting toneOfVoiceSetting = (ToneOfVoiceSetting) obj;

        // Tone must be equal, not identical, for two settings to match.
        if (!Intrinsics.areEqual(this.tone, toneOfVoiceSetting.tone)) {
            return false;
        }

        if (this.checked != toneOfVoiceSetting.checked) {
            return false;
        }

        if (this.index != toneOfVoiceSetting.index) {
            return false;
        }
        return true;
    }

    /**
     * Example: with h as tone.hashCode(), checked true and index 2 give (h*31+1)*31+2, that is
     * 961h+33. Unchecked with the same index gives 961h+2. Int overflow wraps without error.
     */
    @Override
    public final int hashCode() {

        // Depends on the mutable fields, so an instance changes hash after toggling or sliding;
        // keep it out of hash-based sets while editing.
        return (((this.tone.hashCode() * 31) + (this.checked ? 1 : 0)) * 31) + this.index;
    }
}
