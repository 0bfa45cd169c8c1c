/*
 * Holds the views of one chat session row, which combines several groups in one item. There is a
 * goat avatar group, and a file chat group with a file image, icon, name and summary. There is
 * also a group built around ivBrideLin with its card and summary, plus shared title, date and time
 * labels. All sixteen fields are final and marked @NonNull, so a holder keeps references to every
 * group in every row. The constructor only copies references, and there is no getRoot.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a chat session row (item_my_chat) that ChatSessionAdapter keeps.
 */
public final class ItemMyChatBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clFileImage;
    @NonNull
    public final ConstraintLayout clGoatAvatar;
    @NonNull
    public final ConstraintLayout clBrideLinInfo;
    @NonNull
    public final CardView cvIvBrideLin;
    @NonNull
    public final ImageView ivFile;
    @NonNull
    public final ImageView ivFileChatIcon;
    @NonNull
    public final ImageView ivGoatAvatar;
    @NonNull
    public final ImageView ivBrideLin;
    @NonNull
    public final LinearLayout llFileChatInfo;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvFileChatSummary;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final TextView tvBrideLinSummary;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * The argument order is the only thing that matches each view to its field, and many
     * parameters share a type. Swapping two TextView or ImageView arguments therefore compiles
     * silently and wires the wrong view. For example, passing tvTime where tvDate is expected
     * leaves the date field pointing at the time label.
     */
    public ItemMyChatBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clFileImage,
            @NonNull ConstraintLayout clGoatAvatar, @NonNull ConstraintLayout clBrideLinInfo,
            @NonNull CardView cvIvBrideLin, @NonNull ImageView ivFile, @NonNull ImageView ivFileChatIcon,
            @NonNull ImageView ivGoatAvatar, @NonNull ImageView ivBrideLin, @NonNull LinearLayout llFileChatInfo,
            @NonNull TextView tvDate, @NonNull TextView tvFileChatSummary, @NonNull TextView tvFileName,
            @NonNull TextView tvBrideLinSummary, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.root = root;
        this.clFileImage = clFileImage;
        this.clGoatAvatar = clGoatAvatar;
        this.clBrideLinInfo = clBrideLinInfo;
        this.cvIvBrideLin = cvIvBrideLin;
        this.ivFile = ivFile;
        this.ivFileChatIcon = ivFileChatIcon;
        this.ivGoatAvatar = ivGoatAvatar;
        this.ivBrideLin = ivBrideLin;
        this.llFileChatInfo = llFileChatInfo;
        this.tvDate = tvDate;
        this.tvFileChatSummary = tvFileChatSummary;
        this.tvFileName = tvFileName;
        this.tvBrideLinSummary = tvBrideLinSummary;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}
