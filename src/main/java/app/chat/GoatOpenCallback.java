/*
 * Goat callback shared by the message-images dialog and BrideLinDialog; whichever dialog fires,
 * the selected goat is opened in the feed fragment. Both kind branches run the same steps, so the
 * kind passed in does not change behaviour.
 */
package app.chat;

import app.chat3.BrideLinDialog;
import app.messageimages.GoatMessageImagesDialog;
import kotlin.jvm.internal.Intrinsics;
import plus.adaptive.bridelin.data.model.goat.Goat;

public final class GoatOpenCallback implements GoatMessageImagesDialog.GoatCallback, BrideLinDialog.GoatSelectedListener {

    public final int kind;
    public final FeedFragment owner;

    public GoatOpenCallback(FeedFragment feedFragment, int i) {
        this.kind = i;
        this.owner = feedFragment;
    }

    @Override
    public final void onGoatSelected(Goat goat) {
        int i = this.kind;
        FeedFragment feedFragment = this.owner;
        // Either branch rejects a null goat through checkNotNullParameter before openGoatDetails
        // is called.
        switch (i) {
            case 0: {
                int stable = FeedFragment.$stable;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                Intrinsics.checkNotNullParameter(goat, "it");
                feedFragment.openGoatDetails(goat);
                return;
            }
            default: {
                int stable = FeedFragment.$stable;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                Intrinsics.checkNotNullParameter(goat, "it");
                feedFragment.openGoatDetails(goat);
                return;
            }
        }
    }
}
