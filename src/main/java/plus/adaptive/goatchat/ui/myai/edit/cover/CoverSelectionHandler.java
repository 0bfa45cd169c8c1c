package plus.adaptive.goatchat.ui.myai.edit.cover;

import androidx.activity.result.j_2;

import b.e_2;

/**
 * Routes the two choices from the cover picker dialog back to the edit page fragment that owns the
 * image picker launcher.
 */
public final class CoverSelectionHandler implements SelectMyAICoverDialogFragment.CoverSelectionListener {
    public final EditMyAICoverPageFragment fragment;

    public CoverSelectionHandler(EditMyAICoverPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void uploadCover() {
        // Builds a pick request whose media type is set before it is handed to the launcher.
        j_2 request = new j_2();
        request.a = e_2.c.a;
        fragment.imagePickerLauncher.a(request);
    }

    @Override
    public void generateCover() {
        EditMyAICoverPageFragment.showGenerateCoverDialog(fragment);
    }
}
