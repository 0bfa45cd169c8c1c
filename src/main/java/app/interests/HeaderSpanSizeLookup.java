package app.interests;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives the header a full row in a grid of three columns.
 */
public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    // The first item spans the full row of three
    @Override
    public final int getSpanSize(int position) {
        // Position 0 spans all 3 columns. Every other position takes 1 column, so three items fit
        // in each row.
        return position == 0 ? 3 : 1;
    }
}
