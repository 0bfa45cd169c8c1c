/*
 * Click callback created for each bound row: when invoked, it passes the item's option to the
 * adapter's current listener, if one is set, and returns Unit to satisfy the Kotlin function
 * contract.
 */
package share;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareOptionClickAction extends Lambda implements Function0 {

    public final ShareOptionAdapter adapter;
    public final ShareOptionAdapter.ShareItem item;

    public ShareOptionClickAction(ShareOptionAdapter adapter, ShareOptionAdapter.ShareItem item) {

        // Arity 0 matches Function0, which takes no arguments.
        super(0);

        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final Object invoke() {

        ShareOptionAdapter.OnOptionClickListener onOptionClickListener = this.adapter.listener;
        if (onOptionClickListener != null) {
            onOptionClickListener.onOptionClick(this.item.option);
        }
        return Unit.INSTANCE;
    }
}
