/*
 * Makes the grid's first item span three columns while every other item spans one.
 */
package app.interests2;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FirstItemSpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        return position == 0 ? 3 : 1;
    }
}
