/*
 * Gathers the contact-us screen's views into one object of public final fields, so the screen's
 * code reaches each view without looking it up again. Nothing is found here: the constructor only
 * stores its arguments and checks none of them, so the @NonNull marks hold only when every lookup
 * by the caller succeeded. getRoot returns the same root object that was passed in.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;

/**
 * Binding for layout/fragment_contact_us.xml, built by ContactUsFragment from the views it looks
 * up (only those it uses later are kept).
 */
public final class ContactUsBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final GCPrimaryButton btnSend;
    @NonNull
    public final GCEditText etEmail;
    @NonNull
    public final GCEditText etProblem;
    @NonNull
    public final ImageView ivBtnGoBack;
    @NonNull
    public final LinearLayout llBtnAddFile;
    @NonNull
    public final RecyclerView rvFiles;

    /**
     * etEmail and etProblem share a type, so swapping them still compiles and binds the wrong
     * field; keep the field order.
     */
    public ContactUsBinding(@NonNull ConstraintLayout root, @NonNull GCPrimaryButton btnSend, @NonNull GCEditText etEmail, @NonNull GCEditText etProblem, @NonNull ImageView ivBtnGoBack, @NonNull LinearLayout llBtnAddFile, @NonNull RecyclerView rvFiles) {
        this.root = root;
        this.btnSend = btnSend;
        this.etEmail = etEmail;
        this.etProblem = etProblem;
        this.ivBtnGoBack = ivBtnGoBack;
        this.llBtnAddFile = llBtnAddFile;
        this.rvFiles = rvFiles;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
