/*
 * Holds a LinearLayout root and two LinearLayout children passed in by the caller, with no lookup
 * or inflate method and no getRoot accessor.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Views of the assistant dashboard's modes row (item_a_i_asst_dashboard_modes): web search and
 * file upload.
 */
public final class DateBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Public final fields that callers read directly.
     */
    @NonNull
    public final LinearLayout llModeFileUpload;
    @NonNull
    public final LinearLayout llModeWebSearch;

    // The int argument is not stored.
    public DateBinding(@NonNull LinearLayout root, @NonNull LinearLayout llModeFileUpload,
            @NonNull LinearLayout llModeWebSearch, int variant) {
        this.root = root;
        this.llModeFileUpload = llModeFileUpload;
        this.llModeWebSearch = llModeWebSearch;
    }
}
