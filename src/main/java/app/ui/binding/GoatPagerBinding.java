/*
 * Holds six View fields and a container, with variant recording which constructor was used. The
 * first constructor takes any ViewGroup and a variant chosen by the caller. The second fixes
 * variant at 1 and takes concrete ConstraintLayout, RecyclerView and TextView arguments. getRoot
 * returns container cast to ConstraintLayout whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class GoatPagerBinding {
    /**
     * Supplied by the caller in the first constructor and fixed at 1 in the second. getRoot
     * returns the same field whatever its value.
     */
    public final int variant;

    @NonNull
    public final ViewGroup container;
    @NonNull
    public final View goatList;
    @NonNull
    public final View reactionList;
    @NonNull
    public final View agentList;
    @NonNull
    public final View messageList;
    @NonNull
    public final View emptyState;
    @NonNull
    public final View dummyGoatImage;

    public GoatPagerBinding(@NonNull ViewGroup rootView,
            @NonNull View goatList,
            @NonNull View reactionList,
            @NonNull View agentList,
            @NonNull View messageList,
            @NonNull View emptyState,
            @NonNull View dummyGoatImage,
            int variant) {
        this.variant = variant;
        this.container = rootView;
        this.goatList = goatList;
        this.reactionList = reactionList;
        this.agentList = agentList;
        this.messageList = messageList;
        this.emptyState = emptyState;
        this.dummyGoatImage = dummyGoatImage;

    }

    /**
     * Both branches cast container. If the first constructor received a ViewGroup that is not a
     * ConstraintLayout, this throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout getRoot() {
        ConstraintLayout rootView;
        switch (this.variant) {
            case 0:
                rootView = (ConstraintLayout) this.container;
                return rootView;
            default:
                rootView = (ConstraintLayout) this.container;
                return rootView;
        }
    }

    /**
     * Fields are filled by position, not by parameter name. messageList gets the emptyState
     * argument, emptyState gets dummyReactionImage, and goatList, reactionList and agentList get
     * featureList, featureTitle and trendingGrid.
     */
    public GoatPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout featureList,
            @NonNull RecyclerView featureTitle,
            @NonNull RecyclerView trendingGrid,
            @NonNull RecyclerView emptyState,
            @NonNull TextView dummyGoatImage,
            @NonNull TextView dummyReactionImage) {
        this.variant = 1;
        this.container = rootView;
        this.goatList = featureList;
        this.reactionList = featureTitle;
        this.agentList = trendingGrid;
        this.messageList = emptyState;
        this.dummyGoatImage = dummyGoatImage;
        this.emptyState = dummyReactionImage;
    }
}
