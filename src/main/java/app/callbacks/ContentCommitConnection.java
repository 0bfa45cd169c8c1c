package app.callbacks;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * An `InputConnectionWrapper` that intercepts content commits from an input method.
 *
 * <p>This class wraps an existing {@link InputConnection} to provide custom handling for {@link
 * InputConnection#commitContent(android.view.inputmethod.InputContentInfo, int,
 * android.os.Bundle)} calls. It forwards the commit event to a {@link ContentCommitTarget}; if the
 * target does not handle it, the commit proceeds with the wrapped `InputConnection`.</p>
 *
 * @see InputConnection
 * @see InputConnectionWrapper
 * @see ContentCommitTarget
 */
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final ContentCommitTarget listener;

    /**
     * The target must be a SwitchCallback, because commitContent casts it. Passing false makes the
     * wrapper non-mutable, so the wrapped connection cannot be replaced later.
     */
    public ContentCommitConnection(InputConnection ic, SwitchCallback target) {
        super(ic, false);
        this.listener = target;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat compat = null;
        // Below API 25, or with a null info, the target receives null and must handle that.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            compat = new InputContentInfoCompat(new InputContentInfoCompat.PlatformContentInfo(inputContentInfo));
        }
        // Returning true consumes the commit. Otherwise it is forwarded unchanged to the wrapped
        // connection.
        if (((SwitchCallback) this.listener).performReceiveContent(compat, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
