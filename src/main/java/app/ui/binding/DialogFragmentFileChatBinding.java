/*
 * Holds the file chat dialog's views, passed in by the caller in constructor order. They are an
 * app bar with icon, page name, url and close control, the message list, and an input row with the
 * text field and send button. There is no inflate or bind method, so the caller does all lookups.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

/**
 * Views of the file chat dialog (dialog_fragment_file_chat).
 */
public final class DialogFragmentFileChatBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clAppBar;
    @NonNull
    public final ConstraintLayout clInput;
    /**
     * A plain EditText, so text changes can be watched through addAfterTextChanged in app.text.
     */
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivBtnSendMessage;
    @NonNull
    public final ImageView ivFavIcon;
    @NonNull
    public final LinearLayout llBtnClose;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final RecyclerView rvChat;
    @NonNull
    public final TextView tvWebPageName;
    @NonNull
    public final TextView tvWebPageUrl;

    /**
     * Eleven positional parameters include pairs of the same type: two ConstraintLayouts, two
     * ImageViews, two LinearLayouts and two TextViews. Argument order must therefore match the
     * field order, or views get swapped silently.
     */
    public DialogFragmentFileChatBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clAppBar,
            @NonNull ConstraintLayout clInput, @NonNull EditText etInput, @NonNull ImageView ivBtnSendMessage,
            @NonNull ImageView ivFavIcon, @NonNull LinearLayout llBtnClose, @NonNull LinearLayout llInput,
            @NonNull RecyclerView rvChat, @NonNull TextView tvWebPageName, @NonNull TextView tvWebPageUrl) {
        this.root = root;
        this.clAppBar = clAppBar;
        this.clInput = clInput;
        this.etInput = etInput;
        this.ivBtnSendMessage = ivBtnSendMessage;
        this.ivFavIcon = ivFavIcon;
        this.llBtnClose = llBtnClose;
        this.llInput = llInput;
        this.rvChat = rvChat;
        this.tvWebPageName = tvWebPageName;
        this.tvWebPageUrl = tvWebPageUrl;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
