/*
 * Binds the goat search dialog's layout. inflate creates the view tree and hands it to bind, which
 * finds the required children by id and returns them as typed fields. The empty-result part is
 * wrapped by GoatSearchEmptyBinding, so this binding nests another one. Any missing view stops
 * bind with a NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/dialog_fragment_goat_search.xml: the goat search dialog (GoatSearchDialogFragment).
 */
public final class DialogFragmentGoatSearchBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clEtSearch;
    @NonNull
    public final EditText etSearch;
    /**
     * Not a view but a nested binding, built by GoatSearchEmptyBinding.bind on the included
     * layout's root view.
     */
    @NonNull
    public final GoatSearchEmptyBinding iSearchResultEmpty;
    @NonNull
    public final ImageView ivBtnClearSearch;
    @NonNull
    public final RecyclerView rvGoats;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvBtnCancel;

    public DialogFragmentGoatSearchBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clEtSearch, @NonNull EditText etSearch, @NonNull GoatSearchEmptyBinding iSearchResultEmpty, @NonNull ImageView ivBtnClearSearch, @NonNull RecyclerView rvGoats, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBtnCancel) {
        this.root = root;
        this.clEtSearch = clEtSearch;
        this.etSearch = etSearch;
        this.iSearchResultEmpty = iSearchResultEmpty;
        this.ivBtnClearSearch = ivBtnClearSearch;
        this.rvGoats = rvGoats;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvBtnCancel = tvBtnCancel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogFragmentGoatSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than the parent, so bind
        // below receives the dialog's own ConstraintLayout; when asked, addView attaches it
        // afterwards.
        View root = inflater.inflate(R.layout.dialog_fragment_goat_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentGoatSearchBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; a missing view is named in the exception below.
        int id;
        // The labeled block replaces nested ifs. A failed lookup breaks out to the code after the
        // block with id still set to the missing view, and only a full run reaches the return.
        missingId: {
            id = R.id.cl_et_search;
            ConstraintLayout clEtSearch = ViewBindings.findChildViewById(rootView, id);
            if (clEtSearch == null) {
                break missingId;
            }
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.i_search_result_empty;
            // Looked up as a plain View first, so a missing include is reported by this method
            // before GoatSearchEmptyBinding.bind is called.
            View iSearchResultEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (iSearchResultEmptyView == null) {
                break missingId;
            }
            GoatSearchEmptyBinding iSearchResultEmpty = GoatSearchEmptyBinding.bind(iSearchResultEmptyView);
            id = R.id.iv_btn_clear_search;
            ImageView ivBtnClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnClearSearch == null) {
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
            id = R.id.tv_btn_cancel;
            TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnCancel == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogFragmentGoatSearchBinding((ConstraintLayout) rootView, clEtSearch, etSearch, iSearchResultEmpty, ivBtnClearSearch, rvGoats, swipeRefreshLayout, tvBtnCancel);
        }
        // getResourceName gives the full name, for example package:id/rv_goats when the list is
        // missing, so the message points straight at the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
