/*
 * Contract for asking the user to review the app from an activity, with an option to fall back to
 * the store listing.
 */
package app.review;

import androidx.fragment.app.FragmentActivity;

public interface ReviewPrompt {
    void requestReview(FragmentActivity activity, boolean openStore);
}
