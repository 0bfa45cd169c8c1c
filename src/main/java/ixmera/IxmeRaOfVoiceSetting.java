package ixmera;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.myai.IxmeRaOfVoice;


/**
 * Per-tone editable state; checked and index are mutated in place by row listeners, so equality
 * changes over time.
 */
public final class IxmeRaOfVoiceSetting implements Serializable {

    public final IxmeRaOfVoice tone;

    public boolean checked;

    /**
     * Holds the chosen tune's index value, not a list position.
     */
    public int index;

    public IxmeRaOfVoiceSetting(IxmeRaOfVoice ixmeRaOfVoice, boolean z, int i) {

        Intrinsics.checkNotNullParameter(ixmeRaOfVoice, "tone");

        this.tone = ixmeRaOfVoice;
        this.checked = z;
        this.index = i;
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder("IxmeRaOfVoiceSetting(tone=");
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

        if (!(obj instanceof IxmeRaOfVoiceSetting)) {
            return false;
        }
        IxmeRaOfVoiceSetting ixmeRaOfVoiceSetting = (IxmeRaOfVoiceSetting) obj;

        // Tone must be equal, not identical, for two settings to match.
        if (!Intrinsics.areEqual(this.tone, ixmeRaOfVoiceSetting.tone)) {
            return false;
        }

        if (this.checked != ixmeRaOfVoiceSetting.checked) {
            return false;
        }

        if (this.index != ixmeRaOfVoiceSetting.index) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Depends on the mutable fields, so an instance changes hash after toggling or sliding;
        // keep it out of hash-based sets while editing.
        return (((this.tone.hashCode() * 31) + (this.checked ? 1 : 0)) * 31) + this.index;
    }
}
