/*
 * Feeds a RecyclerView with rows of an icon and a line of text. Callers pass a whole list to
 * setPerks, which copies it into the adapter's own list and redraws every row. RecyclerView then
 * calls onCreateViewHolder to inflate item_paywall_perk rows and onBindViewHolder to fill each row
 * by position.
 */
package app.paywall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import plus.adaptive.goatchat.R;

/**
 * The perks list of the paywalls: an icon and a line of text per perk; the dialogs replace the
 * list when the selected period changes.
 */
public final class PerksAdapter extends RecyclerView.Adapter<PerksAdapter.PerkViewHolder> {
    /**
     * Owned by the adapter and changed only by setPerks, so edits a caller makes to its own list
     * after the call never show up here.
     */
    private final List<Perk> perks = new ArrayList<>();

    public static final class Perk {
        public final int iconRes;
        public final String text;

        public Perk(int iconRes, String text) {
            this.iconRes = iconRes;
            this.text = text;
        }
    }

    static final class PerkViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        PerkViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_perk);
            text = view.findViewById(R.id.tv_perk);
        }
    }

    /**
     * Clearing before addAll replaces rather than appends: calling this twice with the same three
     * perks leaves three rows, not six.
     */
    public void setPerks(List<Perk> newPerks) {
        perks.clear();
        perks.addAll(newPerks);
        // No changed item ranges are known here, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public PerkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new PerkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paywall_perk, parent, false));
    }

    @Override
    public void onBindViewHolder(PerkViewHolder holder, int position) {
        Perk perk = perks.get(position);
        holder.icon.setImageResource(perk.iconRes);
        holder.text.setText(perk.text);
    }

    @Override
    public int getItemCount() {
        return perks.size();
    }
}
