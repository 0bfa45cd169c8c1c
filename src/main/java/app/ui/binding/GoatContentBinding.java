/*
 * One binding class serves four different content layouts, told apart by the constructor that
 * built it. Each constructor stores a fixed variant number from 0 to 3 and maps its views onto the
 * same general fields plus title. The fields are typed View or ViewGroup, so a caller that needs a
 * specific widget must know the variant and cast. getRoot uses variant to choose which field holds
 * the layout's top view.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.slider.Slider;

import plus.adaptive.goatchat.core.ui.view.AdaptNestedScrollableHost;

public final class GoatContentBinding {
    /**
     * Set from 0 to 3 by whichever constructor ran; in this class only getRoot reads it.
     */
    public final int variant;

    /**
     * Top view for variants 0, 1 and 3. In variant 2 this field holds the CardView argument
     * instead, while contentLayout holds the root.
     */
    @NonNull
    public final ViewGroup container;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * A ConstraintLayout in variants 0 and 2, a FlexboxLayout in variant 1 and an
     * AdaptNestedScrollableHost in variant 3.
     */
    @NonNull
    public final ViewGroup scrollContainer;
    /**
     * Typed View because variant 1 puts a Slider and a SwitchCompat in iv1 and iv2, and variant 3
     * puts a scroll host and a RecyclerView there. Cast only after checking variant.
     */
    @NonNull
    public final View iv1;
    @NonNull
    public final View iv2;
    @NonNull
    public final TextView title;
    public GoatContentBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout scrollContainer,
            @NonNull ImageView iv1,
            @NonNull ImageView iv2,
            @NonNull RecyclerView iv3,
            @NonNull TextView title) {
        this.variant = 0;
        this.container = rootView;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.title = title;
    }

    /**
     * The last argument, field, is a TextView and is stored in iv3.
     */
    public GoatContentBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FlexboxLayout flexbox,
            @NonNull Slider slider,
            @NonNull SwitchCompat switchView,
            @NonNull TextView title,
            @NonNull TextView field) {
        this.variant = 1;
        this.container = rootView;
        this.contentLayout = contentLayout;
        this.scrollContainer = flexbox;
        this.iv1 = slider;
        this.iv2 = switchView;
        this.title = title;
        this.iv3 = field;
    }

    public GoatContentBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout scrollContainer,
            @NonNull CardView container,
            @NonNull ImageView iv1,
            @NonNull ImageView iv2,
            @NonNull ImageView iv3,
            @NonNull TextView title) {
        this.variant = 2;
        this.contentLayout = root;
        this.scrollContainer = scrollContainer;
        this.container = container;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.title = title;
    }

    /**
     * Fields take arguments out of parameter order: iv3 gets the iv2 argument, and iv2 gets
     * tabsRecyclerView.
     */
    public GoatContentBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AdaptNestedScrollableHost scrollHost,
            @NonNull AdaptNestedScrollableHost iv1,
            @NonNull RecyclerView iv2,
            @NonNull RecyclerView tabsRecyclerView,
            @NonNull TextView title) {
        this.variant = 3;
        this.container = rootView;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollHost;
        this.iv1 = iv1;
        this.iv3 = iv2;
        this.iv2 = tabsRecyclerView;
        this.title = title;

    }

    // Variant 2's root is its first argument, contentLayout; the other variants' is container.
    @NonNull
    public final ViewGroup getRoot() {
        ViewGroup rootView;
        switch (this.variant) {
            case 2:
                rootView = this.contentLayout;
                return rootView;
            default:
                rootView = this.container;
                return rootView;
        }

    }

    /**
     * Every constructor sets this field: a RecyclerView in variants 0 and 3, a TextView in variant
     * 1 and an ImageView in variant 2.
     */
    @NonNull
    public final View iv3;
}
