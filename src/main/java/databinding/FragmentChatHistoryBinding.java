/*
 * Looks up the chat history screen's views once and keeps them for the fragment. inflate builds
 * the view tree and hands it to bind, which finds each required child by id and throws with the
 * resource name of the missing one if any is absent. The root must be the ConstraintLayout that
 * getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plus.adaptive.goatchat.R;

/**
 * Binding for layout/fragment_chat_history.xml: the chat history screen (ChatHistoryFragment), its
 * back button and the pull-to-refresh list of sessions.
 */
public final class FragmentChatHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBtnGoBack;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentChatHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnGoBack,
            @NonNull RecyclerView rvHistory, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.ivBtnGoBack = ivBtnGoBack;
        this.rvHistory = rvHistory;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params. The view
        // is then added by hand, so passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when a break leaves the block, id holds the
        // first missing view's id and the views after it are never searched.
        missingId: {
            id = R.id.iv_btn_go_back;
            ImageView ivBtnGoBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnGoBack == null) {
                break missingId;
            }
            id = R.id.rv_history;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            // The root is cast without a check; a root that is not a ConstraintLayout throws
            // ClassCastException here instead of a missing-view error.
            return new FragmentChatHistoryBinding((ConstraintLayout) rootView, ivBtnGoBack, rvHistory, swipeRefreshLayout);
        }
        // getResourceName gives the full name, one ending in ":id/rv_history" when rv_history is
        // the view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
