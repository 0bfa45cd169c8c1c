/*
 * Carries out the two choices offered by the cover-selection dialog on behalf of the edit-cover
 * page. Upload opens the page's image picker, and generate hands off to the page's generate-cover
 * dialog.
 */
package plus.adaptive.goatchat.ui.myai.edit.cover;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class CoverSelectionHandler implements SelectMyAICoverDialogFragment.CoverSelectionListener {
    public final EditMyAICoverPageFragment fragment;

    public CoverSelectionHandler(EditMyAICoverPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void uploadCover() {
        // ImageOnly limits the system photo picker to still images; the chosen image arrives
        // through the page's launcher callback, not here.
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
        fragment.imagePickerLauncher.launch(request);
    }

    @Override
    public void generateCover() {
        EditMyAICoverPageFragment.showGenerateCoverDialog(fragment);
    }
}
