/*
 * Looks up the promo code screen's views once and keeps them as public fields for the fragment.
 * inflate builds the tree from fragment_promo_code and passes it to bind. bind finds the seven
 * required children in a fixed order and either returns the binding or throws, naming the first
 * child it could not find. getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCApplyPromoCodeButton;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;

/**
 * Binding for layout/fragment_promo_code.xml: the promo code screen (PromoCodeFragment), the user's
 * own code with its copy and share buttons, and the field to apply another code.
 */
public final class FragmentPromoCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final GCApplyPromoCodeButton btnApply;
    /**
     * Typed as TextView, not as a button, so any TextView or subclass under btn_copy satisfies the
     * lookup.
     */
    @NonNull
    public final TextView btnCopy;
    @NonNull
    public final GCPrimaryButton btnShareTheApp;
    @NonNull
    public final EditText etPromoCodeInput;
    @NonNull
    public final ImageView ivBtnGoBack;
    @NonNull
    public final TextView tvMyPromoCode;
    /**
     * A plain View, so any view type under v_promo_code_input_error is accepted; only View methods
     * can be reached through this field.
     */
    @NonNull
    public final View vPromoCodeInputError;

    public FragmentPromoCodeBinding(@NonNull ConstraintLayout rootView, @NonNull GCApplyPromoCodeButton btnApply,
            @NonNull TextView btnCopy, @NonNull GCPrimaryButton btnShareTheApp, @NonNull EditText etPromoCodeInput,
            @NonNull ImageView ivBtnGoBack, @NonNull TextView tvMyPromoCode, @NonNull View vPromoCodeInputError) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnCopy = btnCopy;
        this.btnShareTheApp = btnShareTheApp;
        this.etPromoCodeInput = etPromoCodeInput;
        this.ivBtnGoBack = ivBtnGoBack;
        this.tvMyPromoCode = tvMyPromoCode;
        this.vPromoCodeInputError = vPromoCodeInputError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done by hand afterwards. A
        // true attachToParent therefore needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_promo_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is not found, the exception is thrown while the
        // view is already in the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPromoCodeBinding bind(@NonNull View rootView) {
        int id;
        // Trace: if btn_copy is absent, id is R.id.btn_copy when the break runs; btn_share_the_app
        // and the later ids are never searched, and the exception names btn_copy.
        missingId: {
            id = R.id.btn_apply;
            GCApplyPromoCodeButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }
            id = R.id.btn_copy;
            TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }
            id = R.id.btn_share_the_app;
            GCPrimaryButton btnShareTheApp = ViewBindings.findChildViewById(rootView, id);
            if (btnShareTheApp == null) {
                break missingId;
            }
            id = R.id.et_promo_code_input;
            EditText etPromoCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (etPromoCodeInput == null) {
                break missingId;
            }
            id = R.id.iv_btn_go_back;
            ImageView ivBtnGoBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnGoBack == null) {
                break missingId;
            }
            id = R.id.tv_my_promo_code;
            TextView tvMyPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPromoCode == null) {
                break missingId;
            }
            id = R.id.v_promo_code_input_error;
            View vPromoCodeInputError = ViewBindings.findChildViewById(rootView, id);
            if (vPromoCodeInputError == null) {
                break missingId;
            }
            // The root is cast without a check; a layout whose root is not a ConstraintLayout
            // throws ClassCastException here rather than a missing-view error.
            return new FragmentPromoCodeBinding((ConstraintLayout) rootView, btnApply, btnCopy, btnShareTheApp,
                    etPromoCodeInput, ivBtnGoBack, tvMyPromoCode, vPromoCodeInputError);
        }
        // Reached only through a break, so id is always the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
