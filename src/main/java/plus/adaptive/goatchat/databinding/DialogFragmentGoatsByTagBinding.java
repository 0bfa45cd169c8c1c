/*
 * Holds typed references to the five views of the goats-by-tag dialog layout, so callers can reach
 * them without doing their own lookups. inflate builds the view tree and passes it to bind. bind
 * finds each child by id in a fixed order and either returns a complete binding or throws, naming
 * the first id it could not find. Code that calls the constructor directly skips all of those
 * checks.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/dialog_fragment_goats_by_tag.xml: the goats of one tag or set (GoatsByTagDialogFragment).
 */
public final class DialogFragmentGoatsByTagBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBtnGoBack;
    @NonNull
    public final RecyclerView rvGoats;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the five views exactly as given, with no lookup or null check.
     */
    public DialogFragmentGoatsByTagBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBtnGoBack, @NonNull RecyclerView rvGoats, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvTitle) {
        this.root = root;
        this.ivBtnGoBack = ivBtnGoBack;
        this.rvGoats = rvGoats;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogFragmentGoatsByTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout params for
        // the root that suit parent, without attaching the root yet. The root is added below only
        // when the caller asks. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_fragment_goats_by_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentGoatsByTagBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; a missing view is named in the exception below.
        int id;
        // Each step sets id before its lookup, so breaking out of this block leaves id holding the
        // one that failed. The checks stop at the first missing view: with iv_btn_go_back present
        // but no rv_goats, the error names rv_goats and swipe_refresh_layout is never searched.
        missingId: {
            id = R.id.iv_btn_go_back;
            ImageView ivBtnGoBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnGoBack == null) {
                break missingId;
            }
            id = R.id.rv_goats;
            RecyclerView rvGoats = ViewBindings.findChildViewById(rootView, id);
            if (rvGoats == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reaching this line means all four lookups returned a view. The cast requires the
            // layout's root to be a ConstraintLayout and throws ClassCastException otherwise.
            return new DialogFragmentGoatsByTagBinding((ConstraintLayout) rootView, ivBtnGoBack, rvGoats, swipeRefreshLayout, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
