/*
 * Observer whose kind selects one of three fragment streams. Kind 0 takes a URL: a non-blank value
 * hides the error footer, loads the page, fetches a favicon through a URL built from a string
 * resource, and shows a short form of the URL in the hint and input fields. Kind 1 refills the
 * PopularMessageAdapter on rvPopularMessages with a new list. Any other kind takes a Float and
 * moves the page-analyzing progress guideline to that fraction of its layout.
 */
package ui.aibrowser;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import app.ui.binding.ContentBinding;
import app.ui.binding.InputBinding;
import app.ui.binding.WebViewBinding;
import images.ImageLoader;
import kotlin.text.StringsKt;
import plus.adaptive.goatchat.R;

public final class WebPageObserver implements Observer {

    public final int kind;
    public final AIBrowserPageFragment fragment;

    public WebPageObserver(AIBrowserPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        AIBrowserPageFragment fragment = this.fragment;
        switch (i) {
            case 0:
                String url = (String) obj;
                // Blank or whitespace-only URLs are ignored entirely, so the current page stays
                // loaded.
                if (!StringsKt.isBlank(url)) {
                    WebViewBinding webViewBinding = (WebViewBinding) fragment.binding.contentSection;
                    View nestedScrollView = (NestedScrollView) webViewBinding.footerBinding.root;
                    nestedScrollView.setVisibility(View.GONE);
                    webViewBinding.webView.loadUrl(url);
                    String string = fragment.getString(R.string.url_a_i_browser_fav_icon, url);
                    ImageView imageView = ((WebViewBinding) fragment.binding.contentSection).imageView;
                    ImageLoader.loadFavIcon(imageView, string, R.drawable.ic_globe);
                    if (StringsKt.startsWith(url, "https://", false)) {
                        url = url.substring(8);
                    }
                    String lastSegment = kotlin.text.StringsKt.substringAfterLast(url, '/', url);
                    fragment.binding.hintText.setText(lastSegment);
                    fragment.binding.inputField.setText(lastSegment);
                }
                return;
            case 1:
                List list = (List) obj;
                RecyclerView.Adapter adapter = ((InputBinding) fragment.binding.listSection).rvPopularMessages.getAdapter();
                PopularMessageAdapter messageAdapter = null;
                if (adapter instanceof PopularMessageAdapter) {
                    messageAdapter = (PopularMessageAdapter) adapter;
                }
                // With no adapter or a different one, the list is left untouched.
                if (messageAdapter == null) {
                    return;
                }
                messageAdapter.messages.clear();
                messageAdapter.messages.addAll((Collection) list);
                messageAdapter.notifyDataSetChanged();
                return;
            default:
                Float f = (Float) obj;
                ContentBinding contentBinding = ((WebViewBinding) fragment.binding.contentSection).contentBinding;
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(contentBinding.root);
                int id = contentBinding.gWebPageAnalyzingProgress.getId();
                // The Float is used directly as the guideline fraction, so 0.5 places the
                // guideline at the middle of the layout.
                constraintSet.setGuidelinePercent(id, f.floatValue());
                constraintSet.applyTo(contentBinding.root);
                return;
        }
    }
}
