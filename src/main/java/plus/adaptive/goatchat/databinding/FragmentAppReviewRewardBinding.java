/*
 * Holds the review reward screen's root, back button, example review text and its two text
 * buttons. inflate is the only factory. It fetches each child with findViewById and passes them
 * straight to the constructor, so there is no separate bind step and no missing-view exception.
 */
package plus.adaptive.goatchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import plus.adaptive.goatchat.R;

/**
 * Binding for layout/fragment_app_review_reward.xml (AppReviewRewardFragment, rate the app and get
 * the free messages).
 */
public final class FragmentAppReviewRewardBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBtnGoBack;
    @NonNull
    public final TextView tvReviewExample;
    @NonNull
    public final TextView tvBtnCopy;
    @NonNull
    public final TextView tvBtnLeaveAReview;

    public FragmentAppReviewRewardBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBtnGoBack, @NonNull TextView tvReviewExample, @NonNull TextView tvBtnCopy, @NonNull TextView tvBtnLeaveAReview) {
        this.root = root;
        this.ivBtnGoBack = ivBtnGoBack;
        this.tvReviewExample = tvReviewExample;
        this.tvBtnCopy = tvBtnCopy;
        this.tvBtnLeaveAReview = tvBtnLeaveAReview;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAppReviewRewardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false gives the root parent-appropriate layout
        // params. The root is attached below only on request, and a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_app_review_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each findViewById result goes into the constructor unchecked. An id that is absent from
        // the layout leaves that field null instead of throwing, and a root that is not a
        // ConstraintLayout fails on the cast.
        return new FragmentAppReviewRewardBinding((ConstraintLayout) root,
                root.findViewById(R.id.iv_btn_go_back),
                root.findViewById(R.id.tv_review_example),
                root.findViewById(R.id.tv_btn_copy),
                root.findViewById(R.id.tv_btn_leave_a_review));
    }
}
