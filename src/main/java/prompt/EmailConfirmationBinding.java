/*
 * Holds the root and the two text views of the dashboard's email confirmation item; it only stores
 * references and does no view lookup itself.
 */
package prompt;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout/item_my_a_i_dashboard_email_confirmation.xml, built by DashboardAdapter.
 */
public final class EmailConfirmationBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvBtnVerifyEmail;
    @NonNull
    public final TextView tvVerifyEmailPrompt;

    // The int argument is not stored.
    public EmailConfirmationBinding(@NonNull ConstraintLayout root, @NonNull TextView tvBtnVerifyEmail,
            @NonNull TextView tvVerifyEmailPrompt, int variant) {
        this.root = root;
        this.tvBtnVerifyEmail = tvBtnVerifyEmail;
        this.tvVerifyEmailPrompt = tvVerifyEmailPrompt;
    }

    /**
     * Returns the same root as the field, for code that expects a getRoot accessor.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
