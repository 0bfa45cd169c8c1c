/*
 * Runs a full-screen dialog that shows a web page in a WebView, together with a URL and search
 * field, suggestion, search-result and popular-message lists, and controls that ask an assistant
 * to analyse the page. onCreate seeds the shared BrowserViewModel2 with popular messages from the
 * host activity's intent and with a starting URL from the arguments. onCreateView then binds the
 * layout by hand, wires click handlers, adapters and WebView clients, and subscribes observers to
 * the view model's LiveData. User actions write to the view model or launch its jobs, and the
 * observers push its values back into the views. The binding field is set in onCreateView and
 * cleared in onDestroyView, so helpers that can run later check it first.
 */
package ui.aibrowser;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBindings;

import decorations.SpaceItemDecoration;
import decorations.SpacingItemDecoration;
import app.dialogs.KeyboardAwareDialogFragment;
import app.events.EventObserver;
import app.network.ApiException;
import app.search.ResultAdapter;
import app.text.ClickBinder;
import app.ui.binding.AIFileViewerBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.ErrorViewBindings;
import app.ui.binding.InputBarBinding;
import app.ui.binding.InputBinding;
import app.ui.binding.WebViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.IGoat;

/**
 * Extends a dialog base class that reacts to the keyboard. The fragment and its view each have
 * their own coroutine scope, and the code below picks one per job: the fragment scope outlives the
 * view, the view scope ends with it.
 */
public final class AIBrowserPageFragment extends KeyboardAwareDialogFragment {
    /**
     * Hand-built binding for the whole dialog layout. It is assigned in onCreateView only after
     * every required view is found, and set back to null in onDestroyView. Any code that may run
     * while no view exists must check it for null.
     */
    public InputBarBinding binding;
    /**
     * Optional host callback. When it is null, onDismiss only runs the base class behaviour.
     */
    public DismissListener dismissListener;
    /**
     * Resolves the view model through Koin on the first getViewModel call and caches it;
     * SYNCHRONIZED makes concurrent first calls share one resolution. The factory receives this
     * fragment as the ViewModelStoreOwner, so the instance lives in the fragment's own store and
     * survives view recreation.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AIBrowserPageFragment$ViewModelFactoryLazy(this));
    /**
     * The observer helper classes are each built with this fragment and an index (0, 1 or 2), and
     * each instance is subscribed to exactly one LiveData in onCreateView. This one is subscribed
     * to currentUrl.
     */
    public final WebPageObserver popularMessagesObserver = new WebPageObserver(this, 0);
    /**
     * Subscribed to urlBlank, which the bottom layout's tap sets to true.
     */
    public final BrowserStateObserver loadingObserver = new BrowserStateObserver(this, 0);
    /**
     * Subscribed to searchResults.
     */
    public final SearchResultObserver errorObserver = new SearchResultObserver(this, 0);
    /**
     * Subscribed to filteredBookmarks.
     */
    public final SuggestionObserver suggestionsObserver = new SuggestionObserver(this, 0);
    /**
     * Subscribed to searchMessages.
     */
    public final WebPageObserver pageLoadingObserver = new WebPageObserver(this, 1);
    /**
     * Subscribed to loading, which updateChatVisibility also reads directly.
     */
    public final BrowserStateObserver pageLoadingStateObserver = new BrowserStateObserver(this, 1);
    /**
     * Subscribed to editing.
     */
    public final SearchResultObserver analyzingObserver = new SearchResultObserver(this, 1);
    /**
     * Subscribed to bookmarked, the second flag updateChatVisibility reads.
     */
    public final SuggestionObserver analyzingStateObserver = new SuggestionObserver(this, 1);
    /**
     * Built in the constructor because its handler is an inner class that needs the enclosing
     * fragment. It is subscribed to pendingNavigation.
     */
    public final EventObserver<Object> searchResultObserver;
    /**
     * Assigned in the constructor and subscribed to progress.
     */
    public final WebPageObserver shareObserver;
    /**
     * Built in the constructor and subscribed to fileEvent.
     */
    public final EventObserver<Object> bookmarkObserver;

    /**
     * Builds the two EventObserver handlers that reach back into this fragment. They are only
     * subscribed in onCreateView, so nothing is delivered to them before a view exists.
     */
    public AIBrowserPageFragment() {
        // Handles a Result-like value from pendingNavigation. A success carries a String that the
        // analyzing panel's cancel button will act on; a failure is turned into the analysis error
        // panel.
        final class SearchTextObserverLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Object value = o;
                // A failed result carries no text; its exception is shown instead
                String result = (String) util.ResultUtils.getOrNull(value);
                AIBrowserPageFragment fragment = AIBrowserPageFragment.this;
                if (result != null) {
                    // getContext returns null once the fragment is detached, and then the progress
                    // job is skipped, though the cancel button is still bound below.
                    Context context = fragment.getContext();
                    if (context != null) {
                        // Uses the fragment's own lifecycle scope, not the view's, so
                        // AnalysisProgressJob is cancelled only when the fragment is destroyed.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> new AnalysisProgressJob(fragment, context).invoke(continuation));
                    }
                    InputBarBinding binding = fragment.binding;
                    // Each success binds the analyzing panel's cancel button to a
                    // LoadBookmarkPageAction that holds that result string.
                    TextView cancelButton = ((WebViewBinding) binding.contentSection).contentBinding.tvBtnCancel;
                    ClickBinder.bind(cancelButton, new LoadBookmarkPageAction(fragment, result));
                } else {
                    // exceptionOrNull supplies the failure's Throwable, which decides which error
                    // texts appear.
                    AIBrowserPageFragment.showPageAnalysisError(fragment, util.ResultUtils.exceptionOrNull(value));
                }
                return Unit.INSTANCE;
            }

            public SearchTextObserverLambda() {
                super(1);
            }
        }
        // EventObserver wraps the handler before the pair is subscribed to pendingNavigation.
        searchResultObserver = new EventObserver<>(new SearchTextObserverLambda());
        shareObserver = new WebPageObserver(this, 2);
        // Handles each value from fileEvent. It first stops the analysis progress, then hands the
        // value to ChatResultObserverJob.
        final class BookmarkObserverLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Object value = o;
                AIBrowserPageFragment fragment = AIBrowserPageFragment.this;
                Context context = fragment.getContext();
                if (context != null) {
                    // The stop coroutine runs in the fragment's lifecycle scope, the same scope
                    // the progress job is started in by the pendingNavigation handler. It is
                    // skipped when the fragment has no context.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new StopAnalysisProgressCoroutine(fragment, context, null));
                }
                // The result job runs in the view lifecycle scope, so it is cancelled if the view
                // is destroyed before it finishes. getViewLifecycleOwner throws
                // IllegalStateException when called while no view exists.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new ChatResultObserverJob(fragment, value).invoke(continuation));
                return Unit.INSTANCE;
            }

            public BookmarkObserverLambda() {
                super(1);
            }
        }
        bookmarkObserver = new EventObserver<>(new BookmarkObserverLambda());
    }

    /**
     * Shows the analysis error panel and fills its title and subtitle according to the failure. It
     * returns without doing anything when the binding, content section or error binding is null,
     * for example after onDestroyView.
     */
    public static final void showPageAnalysisError(AIBrowserPageFragment fragment, Throwable error) {
        InputBarBinding binding = fragment.binding;
        if (binding != null) {
            WebViewBinding contentSection = (WebViewBinding) binding.contentSection;
            if (contentSection != null) {
                AIFileViewerBinding errorBinding = contentSection.headerBinding;
                if (errorBinding != null) {
                    View errorRoot = errorBinding.root;
                    errorRoot.setVisibility(View.VISIBLE);
                    // WebPageAnalysisErrorJob receives the panel binding and runs in the view
                    // lifecycle scope, so it ends with the view.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> new WebPageAnalysisErrorJob(fragment, errorBinding).invoke(continuation));
                    // Only an ApiException whose code is 4120 or 4121 selects the too-large
                    // strings. Any other ApiException code, any other Throwable, or a null error
                    // (instanceof is false for null) shows the unavailable strings. Example: an
                    // ApiException with code 4121 gives the too-large title and subtitle, while
                    // code 4122 or a plain IOException gives the unavailable pair.
                    boolean isApiError = error instanceof ApiException;
                    View subtitleView = errorBinding.tvSubtitle;
                    Object titleView = errorBinding.tvTitle;
                    if (isApiError) {
                        // setOf builds the two-code set and contains tests the exception's code
                        // against it; the int code is boxed for the comparison.
                        if (CollectionsKt.contains(kotlin.collections.SetsKt.setOf(new Integer[]{4120, 4121}), ((ApiException) error).code)) {
                            ((TextView) titleView).setText(fragment.getString(
                                    plus.adaptive.goatchat.R.string.err_a_i_browser_page_analysis_too_large_title));
                            ((TextView) subtitleView).setText(fragment.getString(
                                    plus.adaptive.goatchat.R.string.err_a_i_browser_page_analysis_too_large_subtitle));
                        } else {
                            ((TextView) titleView).setText(fragment.getString(
                                    plus.adaptive.goatchat.R.string.err_a_i_browser_page_analysis_unavailable_title));
                            ((TextView) subtitleView).setText(fragment.getString(
                                    plus.adaptive.goatchat.R.string.err_a_i_browser_page_analysis_unavailable_subtitle));
                        }
                    } else {
                        ((TextView) titleView).setText(fragment.getString(
                                plus.adaptive.goatchat.R.string.err_a_i_browser_page_analysis_unavailable_title));
                        ((TextView) subtitleView).setText(fragment.getString(
                                plus.adaptive.goatchat.R.string.err_a_i_browser_page_analysis_unavailable_subtitle));
                    }
                }
            }
        }
    }

    /**
     * Sets the dialog theme, hands the assistant's popular messages to the view model and picks
     * the starting URL. Both values are written before onCreateView subscribes its observers, and
     * LiveData then delivers them.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created, which happens after onCreate, so it is
        // called here.
        setStyle(STYLE_NORMAL, plus.adaptive.goatchat.R.style.Theme_BrideLin_Dialog_AIBrowserPage);
        // The SDK level is read once and reused for both Parcelable lookups below.
        int sdkInt = Build.VERSION.SDK_INT;
        String webPageUrl = null;
        Goat goat;
        // API 33 added the type-checked getParcelableExtra(String, Class); older releases use the
        // untyped overload with a cast. On either path a missing activity, intent or extra leaves
        // goat null.
        if (sdkInt >= 33) {
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    goat = intent.getParcelableExtra("ai_assistant_goat", Goat.class);
                } else {
                    goat = null;
                }
            } else {
                goat = null;
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    goat = (Goat) intent.getParcelableExtra("ai_assistant_goat");
                } else {
                    goat = null;
                }
            } else {
                goat = null;
            }
        }
        // The first getViewModel call resolves and caches the view model here, before any view
        // exists.
        BrowserViewModel2 viewModel = getViewModel();
        List<IGoat.PopularMessage> popularMessages;
        if (goat != null) {
            popularMessages = goat.getPopularMessages();
        } else {
            popularMessages = null;
        }
        // A missing goat, or a goat whose popular messages are null, gives an empty list, so
        // filterBrowserMessages always receives a non-null list.
        viewModel.filterBrowserMessages(popularMessages == null ? EmptyList.INSTANCE : popularMessages);
        AIBrowserBookmark bookmark;
        // The same API split as above, here for the browser_bookmark argument.
        if (sdkInt >= 33) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                bookmark = arguments.getParcelable("browser_bookmark", AIBrowserBookmark.class);
            } else {
                bookmark = null;
            }
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                bookmark = (AIBrowserBookmark) arguments.getParcelable("browser_bookmark");
            } else {
                bookmark = null;
            }
        }
        String url;
        // URL precedence is the bookmark's URL, then the web_page_url argument, then an empty
        // string. Example: with no bookmark and web_page_url set, that string is used. A bookmark
        // whose getUrl returns null also falls through to the argument, and with neither present
        // updateUrl receives "".
        if (bookmark == null || (url = bookmark.getUrl()) == null) {
            BaseBundle arguments = getArguments();
            if (arguments != null) {
                webPageUrl = arguments.getString("web_page_url");
            }
            // A null arguments bundle and a missing web_page_url key both leave webPageUrl null,
            // which becomes the empty string.
            if (webPageUrl == null) {
                url = "";
            } else {
                url = webPageUrl;
            }
        }
        getViewModel().updateUrl(url);
    }

    /**
     * Inflates the layout and looks up every required view by ID, with one nested null check per
     * view. missingId, missingEditUrlId and missingWebViewId always hold the ID currently being
     * looked up, so the first absent view is named in a NullPointerException. Only when every
     * lookup succeeds does it build the bindings, wire listeners, adapters and the WebView,
     * subscribe the observers and return the root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(plus.adaptive.goatchat.R.layout.dialog_fragment_a_i_browser_page, group, false);
        // Starts at the first ID to check. Each successful lookup moves the tracker to the next ID
        // before that ID is looked up, so a failure leaves the failing ID in place.
        int missingId = plus.adaptive.goatchat.R.id.cl_app_bar;
        ConstraintLayout clAppBar = (ConstraintLayout) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.cl_app_bar);
        // Every break out of this labelled block lands on the final throw, which reports missingId
        // resolved against the top-level view.
        missingView: {
            if (clAppBar != null) {
                missingId = plus.adaptive.goatchat.R.id.cl_web_page_url;
                ConstraintLayout clWebPageUrl = (ConstraintLayout) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.cl_web_page_url);
                if (clWebPageUrl != null) {
                    missingId = plus.adaptive.goatchat.R.id.cl_web_page_url_stated;
                    ConstraintLayout clWebPageUrlStated = (ConstraintLayout) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.cl_web_page_url_stated);
                    if (clWebPageUrlStated != null) {
                        missingId = plus.adaptive.goatchat.R.id.et_web_page_url;
                        EditText etWebPageUrl = (EditText) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.et_web_page_url);
                        if (etWebPageUrl != null) {
                            missingId = plus.adaptive.goatchat.R.id.i_edit_url;
                            // i_edit_url is an included layout whose children are searched inside
                            // editUrlView. A failure there throws at once with missingEditUrlId
                            // instead of breaking out.
                            View editUrlView = ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.i_edit_url);
                            if (editUrlView != null) {
                                int missingEditUrlId = plus.adaptive.goatchat.R.id.ll_popular_messages;
                                // findChildViewById searches only editUrlView's own subtree, so a
                                // view with the same ID elsewhere in the dialog does not satisfy
                                // this lookup.
                                LinearLayout llPopularMessages = (LinearLayout) ViewBindings.findChildViewById(editUrlView, plus.adaptive.goatchat.R.id.ll_popular_messages);
                                if (llPopularMessages != null) {
                                    missingEditUrlId = plus.adaptive.goatchat.R.id.ll_search;
                                    LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(editUrlView, plus.adaptive.goatchat.R.id.ll_search);
                                    if (llSearch != null) {
                                        missingEditUrlId = plus.adaptive.goatchat.R.id.ll_search_result;
                                        LinearLayout llSearchResult = (LinearLayout) ViewBindings.findChildViewById(editUrlView, plus.adaptive.goatchat.R.id.ll_search_result);
                                        if (llSearchResult != null) {
                                            missingEditUrlId = plus.adaptive.goatchat.R.id.rv_popular_messages;
                                            RecyclerView rvPopularMessages = (RecyclerView) ViewBindings.findChildViewById(editUrlView, plus.adaptive.goatchat.R.id.rv_popular_messages);
                                            if (rvPopularMessages != null) {
                                                missingEditUrlId = plus.adaptive.goatchat.R.id.rv_search_result;
                                                RecyclerView rvSearchResult = (RecyclerView) ViewBindings.findChildViewById(editUrlView, plus.adaptive.goatchat.R.id.rv_search_result);
                                                if (rvSearchResult != null) {
                                                    missingEditUrlId = plus.adaptive.goatchat.R.id.rv_suggestions;
                                                    RecyclerView rvSuggestions = (RecyclerView) ViewBindings.findChildViewById(editUrlView, plus.adaptive.goatchat.R.id.rv_suggestions);
                                                    if (rvSuggestions != null) {
                                                        // The root of the included layout is itself a
                                                        // LinearLayout and becomes the InputBinding root.
                                                        LinearLayout editUrlRoot = (LinearLayout) editUrlView;
                                                        InputBinding inputBinding = new InputBinding(editUrlRoot, llPopularMessages, llSearch, llSearchResult, rvPopularMessages, rvSearchResult, rvSuggestions);
                                                        // i_web_view is the second included layout. Its
                                                        // children are looked up inside webViewView, and a
                                                        // failure throws with missingWebViewId.
                                                        View webViewView = ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.i_web_view);
                                                        if (webViewView != null) {
                                                            int missingWebViewId = plus.adaptive.goatchat.R.id.cl_chat;
                                                            ConstraintLayout clChat = (ConstraintLayout) ViewBindings.findChildViewById(webViewView, plus.adaptive.goatchat.R.id.cl_chat);
                                                            if (clChat != null) {
                                                                missingWebViewId = plus.adaptive.goatchat.R.id.cl_loading;
                                                                ConstraintLayout clLoading = (ConstraintLayout) ViewBindings.findChildViewById(webViewView, plus.adaptive.goatchat.R.id.cl_loading);
                                                                if (clLoading != null) {
                                                                    missingWebViewId = plus.adaptive.goatchat.R.id.cl_message;
                                                                    // cl_message, cv_message and, further down,
                                                                    // iv_goat_chat are only checked for presence. They
                                                                    // are not passed into WebViewBinding.
                                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(webViewView, plus.adaptive.goatchat.R.id.cl_message) != null) {
                                                                        missingWebViewId = plus.adaptive.goatchat.R.id.cv_message;
                                                                        if ((CardView) ViewBindings.findChildViewById(webViewView, plus.adaptive.goatchat.R.id.cv_message) != null) {
                                                                            missingWebViewId = plus.adaptive.goatchat.R.id.g_web_page_loading_progress;
                                                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(webViewView, plus.adaptive.goatchat.R.id.g_web_page_loading_progress);
                                                                            if (guideline != null) {
                                                                                missingWebViewId = plus.adaptive.goatchat.R.id.i_web_page_analyzing;
                                                                                View analyzingView = ViewBindings.findChildViewById(webViewView, plus.adaptive.goatchat.R.id.i_web_page_analyzing);
                                                                                if (analyzingView != null) {
                                                                                    // The analyzing panel, the analyzing error panel and
                                                                                    // the load error panel are nested bindings whose
                                                                                    // bind methods do their own lookups inside each
                                                                                    // included view.
                                                                                    ContentBinding contentBinding = ContentBinding.bind(analyzingView);
                                                                                    missingWebViewId = plus.adaptive.goatchat.R.id.i_web_page_analyzing_error;
                                                                                    View analyzingErrorView = ViewBindings.findChildViewById(webViewView, plus.adaptive.goatchat.R.id.i_web_page_analyzing_error);
                                                                                    if (analyzingErrorView != null) {
                                                                                        AIFileViewerBinding analyzingErrorBinding = AIFileViewerBinding.bind(analyzingErrorView);
                                                                                        missingWebViewId = plus.adaptive.goatchat.R.id.i_web_page_load_error;
                                                                                        View loadErrorView = ViewBindings.findChildViewById(webViewView, plus.adaptive.goatchat.R.id.i_web_page_load_error);
                                                                                        if (loadErrorView != null) {
                                                                                            ErrorViewBindings loadErrorBinding = ErrorViewBindings.bind(loadErrorView);
                                                                                            missingWebViewId = plus.adaptive.goatchat.R.id.iv_fav_icon;
                                                                                            ImageView ivFavIcon = (ImageView) ViewBindings.findChildViewById(webViewView, plus.adaptive.goatchat.R.id.iv_fav_icon);
                                                                                            if (ivFavIcon != null) {
                                                                                                missingWebViewId = plus.adaptive.goatchat.R.id.iv_goat_chat;
                                                                                                if ((ImageView) ViewBindings.findChildViewById(webViewView, plus.adaptive.goatchat.R.id.iv_goat_chat) != null) {
                                                                                                    missingWebViewId = plus.adaptive.goatchat.R.id.v_web_page_loading_progress;
                                                                                                    View vWebPageLoadingProgress = ViewBindings.findChildViewById(webViewView, plus.adaptive.goatchat.R.id.v_web_page_loading_progress);
                                                                                                    if (vWebPageLoadingProgress != null) {
                                                                                                        missingWebViewId = plus.adaptive.goatchat.R.id.web_view;
                                                                                                        // The WebView is the last required child of
                                                                                                        // i_web_view. After it, webViewView itself becomes
                                                                                                        // the WebViewBinding root.
                                                                                                        WebView webViewWidget = (WebView) ViewBindings.findChildViewById(webViewView, plus.adaptive.goatchat.R.id.web_view);
                                                                                                        if (webViewWidget != null) {
                                                                                                            ConstraintLayout webViewRoot = (ConstraintLayout) webViewView;
                                                                                                            // WebViewBinding groups the content views that later
                                                                                                            // code reaches through binding.contentSection.
                                                                                                            WebViewBinding webViewBinding = new WebViewBinding(webViewRoot, clChat, clLoading, guideline, contentBinding, analyzingErrorBinding, loadErrorBinding, ivFavIcon, vWebPageLoadingProgress, webViewWidget);
                                                                                                            // The last four top-level views are checked in this
                                                                                                            // order. When one is missing, control skips to its
                                                                                                            // matching assignment below, which sets missingId
                                                                                                            // and breaks to the final throw.
                                                                                                            ImageView ivBtnClose = (ImageView) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.iv_btn_close);
                                                                                                            if (ivBtnClose != null) {
                                                                                                                ImageView ivBtnShare = (ImageView) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.iv_btn_share);
                                                                                                                if (ivBtnShare != null) {
                                                                                                                    ImageView ivWebPageSecurity = (ImageView) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.iv_web_page_security);
                                                                                                                    if (ivWebPageSecurity != null) {
                                                                                                                        TextView tvWebPageUrl = (TextView) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.tv_web_page_url);
                                                                                                                        if (tvWebPageUrl != null) {
                                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                            // binding is assigned before any listener is wired
                                                                                                                            // and before onSearchTextChanged runs, because those
                                                                                                                            // read this.binding and would return early or fail
                                                                                                                            // while it is null.
                                                                                                                            binding = new InputBarBinding(rootLayout, clAppBar, clWebPageUrl, clWebPageUrlStated, etWebPageUrl, inputBinding, webViewBinding, ivBtnClose, ivBtnShare, ivWebPageSecurity, tvWebPageUrl);
                                                                                                                            final class CloseClickLambda extends Lambda implements Function0 {
                                                                                                                                @Override
                                                                                                                                public final Object invoke() {
                                                                                                                                    // dismiss closes the dialog, which leads to
                                                                                                                                    // onDismiss and from there to dismissListener.
                                                                                                                                    AIBrowserPageFragment.this.dismiss();
                                                                                                                                    return Unit.INSTANCE;
                                                                                                                                }

                                                                                                                                public CloseClickLambda() {
                                                                                                                                    super(0);
                                                                                                                                }
                                                                                                                            }
                                                                                                                            ClickBinder.bind(ivBtnClose, new CloseClickLambda());
                                                                                                                            InputBarBinding inputBarBinding = binding;
                                                                                                                            ConstraintLayout urlLayout = inputBarBinding.bottomLayout;
                                                                                                                            final class LoadingClickLambda extends Lambda implements Function0 {
                                                                                                                                @Override
                                                                                                                                public final Object invoke() {
                                                                                                                                    // A tap on the bottom layout only sets urlBlank to
                                                                                                                                    // true; loadingObserver, subscribed to urlBlank
                                                                                                                                    // below, reacts to the change.
                                                                                                                                    AIBrowserPageFragment.this.getViewModel().urlBlank.setValue(Boolean.TRUE);
                                                                                                                                    return Unit.INSTANCE;
                                                                                                                                }

                                                                                                                                public LoadingClickLambda() {
                                                                                                                                    super(0);
                                                                                                                                }
                                                                                                                            }
                                                                                                                            ClickBinder.bind(urlLayout, new LoadingClickLambda());
                                                                                                                            InputBarBinding inputBarBinding2 = binding;
                                                                                                                            // Runs once with the field's current text, so the
                                                                                                                            // search and popular-message sections match the
                                                                                                                            // field before the user types.
                                                                                                                            onSearchTextChanged();
                                                                                                                            EditText urlInput = inputBarBinding2.inputField;
                                                                                                                            final class SearchEditLambda extends Lambda implements Function1 {
                                                                                                                                @Override
                                                                                                                                public final Object invoke(Object o) {
                                                                                                                                    AIBrowserPageFragment.this.onSearchTextChanged();
                                                                                                                                    return Unit.INSTANCE;
                                                                                                                                }

                                                                                                                                public SearchEditLambda() {
                                                                                                                                    super(1);
                                                                                                                                }
                                                                                                                            }
                                                                                                                            // Every text change re-runs onSearchTextChanged,
                                                                                                                            // launching a new SearchCoroutine for each edit.
                                                                                                                            androidx.core.widget.TextViewKt.doAfterTextChanged(urlInput, new SearchEditLambda());
                                                                                                                            // UrlEditorActionListener handles the keyboard
                                                                                                                            // action key for the URL field.
                                                                                                                            urlInput.setOnEditorActionListener(new UrlEditorActionListener(this));
                                                                                                                            InputBarBinding inputBarBinding3 = binding;
                                                                                                                            // The attachButton view gets ShareClickLambda, which
                                                                                                                            // launches ShareUrlJob in the view lifecycle scope
                                                                                                                            // so the job ends with the view.
                                                                                                                            ImageView shareButton = inputBarBinding3.attachButton;
                                                                                                                            final class ShareClickLambda extends Lambda implements Function0 {
                                                                                                                                @Override
                                                                                                                                public final Object invoke() {
                                                                                                                                    AIBrowserPageFragment fragment = AIBrowserPageFragment.this;
                                                                                                                                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ShareUrlJob(fragment).invoke(continuation));
                                                                                                                                    return Unit.INSTANCE;
                                                                                                                                }

                                                                                                                                public ShareClickLambda() {
                                                                                                                                    super(0);
                                                                                                                                }
                                                                                                                            }
                                                                                                                            ClickBinder.bind(shareButton, new ShareClickLambda());
                                                                                                                            InputBarBinding inputBarBinding4 = binding;
                                                                                                                            RecyclerView recyclerView4 = (RecyclerView) ((InputBinding) inputBarBinding4.listSection).rvSuggestions;
                                                                                                                            recyclerView4.getContext();
                                                                                                                            // Orientation 0 is LinearLayoutManager.HORIZONTAL
                                                                                                                            // and the false flag keeps the order unreversed, so
                                                                                                                            // suggestions scroll sideways.
                                                                                                                            recyclerView4.setLayoutManager(new LinearLayoutManager(recyclerView4.getContext(), 0, false));
                                                                                                                            ResultAdapter listAdapter = new ResultAdapter();
                                                                                                                            // A tapped suggestion loads its action URL through
                                                                                                                            // updateUrl instead of changing the text field. The
                                                                                                                            // lambda calls getViewModel at tap time, which
                                                                                                                            // returns the cached instance.
                                                                                                                            listAdapter.listener = item -> getViewModel().updateUrl(item.getActionUrl());
                                                                                                                            recyclerView4.setAdapter(listAdapter);
                                                                                                                            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 8 dp is
                                                                                                                            // converted to pixels for the screen density and the
                                                                                                                            // int cast truncates. Example: at density 1.33, 8 ×
                                                                                                                            // 1.33 = 10.64, which becomes 10 px.
                                                                                                                            int suggestionSpacing = (int) TypedValue.applyDimension(1, 8.0F,
                                                                                                                                    recyclerView4.getResources().getDisplayMetrics());
                                                                                                                            // The converted spacing is handed in whole pixels to
                                                                                                                            // the horizontal list's decoration.
                                                                                                                            recyclerView4.addItemDecoration(new SpaceItemDecoration(suggestionSpacing));
                                                                                                                            InputBarBinding inputBarBinding5 = binding;
                                                                                                                            RecyclerView recyclerView5 = (RecyclerView) ((InputBinding) inputBarBinding5.listSection).rvSearchResult;
                                                                                                                            recyclerView5.getContext();
                                                                                                                            // Search results and, below, popular messages are
                                                                                                                            // vertical lists (orientation 1).
                                                                                                                            recyclerView5.setLayoutManager(new LinearLayoutManager(recyclerView5.getContext(), 1, false));
                                                                                                                            BookmarkAdapter listAdapter2 = new BookmarkAdapter();
                                                                                                                            // BrowserCallbacks receives the bookmark adapter's
                                                                                                                            // item events, together with a reference to this
                                                                                                                            // fragment.
                                                                                                                            listAdapter2.listener = new BrowserCallbacks(this);
                                                                                                                            recyclerView5.setAdapter(listAdapter2);
                                                                                                                            InputBarBinding inputBarBinding6 = binding;
                                                                                                                            RecyclerView recyclerView6 = ((InputBinding) inputBarBinding6.listSection).rvPopularMessages;
                                                                                                                            recyclerView6.getContext();
                                                                                                                            recyclerView6.setLayoutManager(new LinearLayoutManager(recyclerView6.getContext(), 1, false));
                                                                                                                            PopularMessageAdapter listAdapter3 = new PopularMessageAdapter();
                                                                                                                            // The text watcher is already registered, so setText
                                                                                                                            // triggers onSearchTextChanged. That call hides the
                                                                                                                            // popular messages once the new text is non-blank.
                                                                                                                            listAdapter3.listener = message -> {
                                                                                                                                // The message goes into the URL field, which starts its search.
                                                                                                                                if (binding != null) {
                                                                                                                                    // Reads the binding field, not a captured local, so
                                                                                                                                    // a tap after onDestroyView finds it null and does
                                                                                                                                    // nothing.
                                                                                                                                    binding.inputField.setText(message.getMessage());
                                                                                                                                }
                                                                                                                            };
                                                                                                                            recyclerView6.setAdapter(listAdapter3);
                                                                                                                            int popularSpacing = (int) TypedValue.applyDimension(1, 8.0F,
                                                                                                                                    recyclerView6.getResources().getDisplayMetrics());
                                                                                                                            // Popular messages use SpacingItemDecoration while
                                                                                                                            // suggestions use SpaceItemDecoration; both get the
                                                                                                                            // same converted 8 dp value.
                                                                                                                            recyclerView6.addItemDecoration(new SpacingItemDecoration(popularSpacing));
                                                                                                                            InputBarBinding inputBarBinding7 = binding;
                                                                                                                            WebView webView3 = ((WebViewBinding) inputBarBinding7.contentSection).webView;
                                                                                                                            WebSettings settings = webView3.getSettings();
                                                                                                                            // Turns on JavaScript and DOM storage, pinch zoom
                                                                                                                            // without the on-screen zoom buttons, and file
                                                                                                                            // access. Wide viewport together with overview mode
                                                                                                                            // makes the WebView honour the page's viewport tag
                                                                                                                            // and open pages zoomed out to the content width.
                                                                                                                            settings.setJavaScriptEnabled(true);
                                                                                                                            settings.setDomStorageEnabled(true);
                                                                                                                            settings.setSupportZoom(true);
                                                                                                                            settings.setBuiltInZoomControls(true);
                                                                                                                            settings.setDisplayZoomControls(false);
                                                                                                                            settings.setAllowFileAccess(true);
                                                                                                                            settings.setUseWideViewPort(true);
                                                                                                                            settings.setLoadWithOverviewMode(true);
                                                                                                                            // Hides the horizontal scroll bar, and makes the
                                                                                                                            // WebView focusable so pages can receive key input.
                                                                                                                            webView3.setHorizontalScrollBarEnabled(false);
                                                                                                                            webView3.setFocusable(true);
                                                                                                                            // Both clients receive the fragment and the WebView,
                                                                                                                            // so the WebView's chrome and navigation callbacks
                                                                                                                            // can reach the fragment's state.
                                                                                                                            webView3.setWebChromeClient(new BrowserChromeClient(this, webView3));
                                                                                                                            webView3.setWebViewClient(new BrowserWebViewClient(this, webView3));
                                                                                                                            InputBarBinding inputBarBinding8 = binding;
                                                                                                                            WebViewBinding contentSection = (WebViewBinding) inputBarBinding8.contentSection;
                                                                                                                            // The chat layout is the view that
                                                                                                                            // updateChatVisibility shows and hides.
                                                                                                                            ConstraintLayout chatLayout = contentSection.middleLayout;
                                                                                                                            final class ChatClickLambda extends Lambda implements Function0 {
                                                                                                                                @Override
                                                                                                                                public final Object invoke() {
                                                                                                                                    BrowserViewModel2 viewModel = AIBrowserPageFragment.this.getViewModel();
                                                                                                                                    // AnalyzeWebPageJob runs in viewModelScope, so the
                                                                                                                                    // analysis keeps running if the view is destroyed
                                                                                                                                    // and is only cancelled when the view model is
                                                                                                                                    // cleared.
                                                                                                                                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AnalyzeWebPageJob(viewModel).invoke(continuation));
                                                                                                                                    return Unit.INSTANCE;
                                                                                                                                }

                                                                                                                                public ChatClickLambda() {
                                                                                                                                    super(0);
                                                                                                                                }
                                                                                                                            }
                                                                                                                            ClickBinder.bind(chatLayout, new ChatClickLambda());
                                                                                                                            // The error panel closes either on a tap anywhere on
                                                                                                                            // it or on its okay button; both callbacks set its
                                                                                                                            // root to GONE.
                                                                                                                            AIFileViewerBinding errorBinding = contentSection.headerBinding;
                                                                                                                            ConstraintLayout errorRoot = errorBinding.root;
                                                                                                                            ClickBinder.bind(errorRoot, new AIBrowserPageFragment$ErrorHideCallback(errorBinding));
                                                                                                                            TextView okayButton = errorBinding.tvBtnOkay;
                                                                                                                            ClickBinder.bind(okayButton, new AIBrowserPageFragment$OkayHideCallback(errorBinding));
                                                                                                                            // Every observer is tied to getViewLifecycleOwner,
                                                                                                                            // so LiveData removes it when the view is destroyed,
                                                                                                                            // and a recreated view subscribes fresh ones without
                                                                                                                            // duplicates. An observer also receives the value
                                                                                                                            // already set once the view is started, so the state
                                                                                                                            // written in onCreate reaches the views.
                                                                                                                            getViewModel().currentUrl.observe(getViewLifecycleOwner(), popularMessagesObserver);
                                                                                                                            getViewModel().urlBlank.observe(getViewLifecycleOwner(), loadingObserver);
                                                                                                                            getViewModel().searchResults.observe(getViewLifecycleOwner(), errorObserver);
                                                                                                                            getViewModel().filteredBookmarks.observe(getViewLifecycleOwner(), suggestionsObserver);
                                                                                                                            getViewModel().searchMessages.observe(getViewLifecycleOwner(), pageLoadingObserver);
                                                                                                                            getViewModel().loading.observe(getViewLifecycleOwner(), pageLoadingStateObserver);
                                                                                                                            getViewModel().editing.observe(getViewLifecycleOwner(), analyzingObserver);
                                                                                                                            getViewModel().bookmarked.observe(getViewLifecycleOwner(), analyzingStateObserver);
                                                                                                                            // The last three subscriptions use the observers
                                                                                                                            // assigned in the constructor; the first eight use
                                                                                                                            // the observers initialised with the fields.
                                                                                                                            getViewModel().pendingNavigation.observe(getViewLifecycleOwner(), searchResultObserver);
                                                                                                                            getViewModel().progress.observe(getViewLifecycleOwner(), shareObserver);
                                                                                                                            getViewModel().fileEvent.observe(getViewLifecycleOwner(), bookmarkObserver);
                                                                                                                            InputBarBinding inputBarBinding9 = binding;
                                                                                                                            // The binding's topLayout is returned as the
                                                                                                                            // fragment's view.
                                                                                                                            ConstraintLayout root = inputBarBinding9.topLayout;
                                                                                                                            return root;
                                                                                                                        }
                                                                                                                        missingId = plus.adaptive.goatchat.R.id.tv_web_page_url;
                                                                                                                        break missingView;
                                                                                                                    }
                                                                                                                    missingId = plus.adaptive.goatchat.R.id.iv_web_page_security;
                                                                                                                    break missingView;
                                                                                                                }
                                                                                                                missingId = plus.adaptive.goatchat.R.id.iv_btn_share;
                                                                                                                break missingView;
                                                                                                            }
                                                                                                            missingId = plus.adaptive.goatchat.R.id.iv_btn_close;
                                                                                                            break missingView;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // Reached when a child of i_web_view is missing.
                                                            // getResourceName turns the numeric ID into its
                                                            // resource name for the message.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(webViewView.getResources().getResourceName(missingWebViewId)));
                                                        }
                                                        // i_web_view itself was not found in the top-level
                                                        // view, so the tracker names it before breaking to
                                                        // the final throw.
                                                        missingId = plus.adaptive.goatchat.R.id.i_web_view;
                                                        break missingView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when a child of i_edit_url is missing; the message names
                                // the failing ID through the included view's resources.
                                throw new NullPointerException("Missing required view with ID: ".concat(editUrlView.getResources().getResourceName(missingEditUrlId)));
                            }
                        }
                    }
                }
            }
        }
        // Reached in two ways: a top-level lookup up to i_edit_url failed and the nested ifs fell
        // through, or a later break set missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Clearing the binding releases the view hierarchy while the fragment instance may live on. It
     * also makes the null-checking helpers do nothing until the next onCreateView.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Lets the base class handle the dismissal first, then notifies the listener if one is set.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            // The host's listener refreshes its dashboard.
            dismissListener.onDismiss();
        }
    }

    /**
     * Normalises the field text, starts a search with it, then switches between the search section
     * and the popular-message section. Example: "  news " is trimmed to "news", searched, and
     * shows llSearch. "   " becomes "", is still searched, and shows llPopularMessages instead.
     */
    public final void onSearchTextChanged() {
        InputBarBinding inputBarBinding = this.binding;
        if (inputBarBinding != null) {
            EditText urlInput = inputBarBinding.inputField;
            if (urlInput != null) {
                Editable text = urlInput.getText();
                String textString;
                String query;
                // A null Editable is treated as empty, and trimming removes whitespace at both
                // ends only.
                if (text != null && (textString = text.toString()) != null) {
                    query = StringsKt.trim(textString).toString();
                } else {
                    query = null;
                }
                if (query == null) {
                    query = "";
                }
                BrowserViewModel2 viewModel = getViewModel();
                // viewModel and finalQuery are effectively final copies so the coroutine lambda
                // can capture them. SearchCoroutine receives the trimmed query, including an empty
                // one.
                final String finalQuery = query;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SearchCoroutine(finalQuery, viewModel).invoke(continuation));
                InputBarBinding inputBarBinding2 = this.binding;
                InputBinding inputBinding = (InputBinding) inputBarBinding2.listSection;
                // Because the query is already trimmed, this branch is taken exactly when the
                // field is empty or holds only whitespace.
                if (StringsKt.isBlank(query)) {
                    View llSearch = inputBinding.llSearch;
                    llSearch.setVisibility(View.GONE);
                    View llPopularMessages = inputBinding.llPopularMessages;
                    llPopularMessages.setVisibility(View.VISIBLE);
                } else {
                    View llSearch = inputBinding.llSearch;
                    llSearch.setVisibility(View.VISIBLE);
                    View llPopularMessages = inputBinding.llPopularMessages;
                    llPopularMessages.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the chat layout only when neither loading nor bookmarked is true, and animates only
     * when its visibility actually has to change. Example: loading false and bookmarked true gives
     * showChat false. A visible chat layout then animates to GONE over 1000 ms, while an already
     * hidden one is left alone.
     */
    public final void updateChatVisibility() {
        InputBarBinding inputBarBinding = this.binding;
        if (inputBarBinding != null) {
            WebViewBinding contentSection = (WebViewBinding) inputBarBinding.contentSection;
            if (contentSection != null) {
                // getValue returns null until loading is first set, and that counts as not
                // loading; bookmarked is treated the same way below.
                Boolean bool = (Boolean) getViewModel().loading.getValue();
                if (bool == null) {
                    bool = Boolean.FALSE;
                }
                boolean isLoading = bool;
                Boolean bool2 = (Boolean) getViewModel().bookmarked.getValue();
                if (bool2 == null) {
                    bool2 = Boolean.FALSE;
                }
                boolean isAnalyzing = bool2;
                boolean showChat = !isLoading && !isAnalyzing;
                View chatLayout = contentSection.middleLayout;
                // INVISIBLE counts as hidden here, the same as GONE.
                boolean chatVisible = chatLayout.getVisibility() == View.VISIBLE;
                if (chatVisible != showChat) {
                    // End transitions still pending or running on the scene root before starting a new one
                    ConstraintLayout sceneRoot = contentSection.topLayout;
                    // Without this, a change that arrives while the previous 1000 ms animation is
                    // still running would capture a half-animated state as its start.
                    TransitionManager.endTransitions(sceneRoot);
                    // The ConstraintSet is cloned from the scene root, so when it is applied only
                    // the chat layout's visibility differs from the current layout.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(sceneRoot);
                    int visibility = showChat ? View.VISIBLE : View.GONE;
                    constraintSet.setVisibility(chatLayout.getId(), visibility);
                    Transition transition = new AutoTransition();
                    transition.setDuration(1000L);
                    // Targeting only the chat layout keeps the other children from animating, even
                    // though the set is applied to the whole root.
                    transition.addTarget(chatLayout.getId());
                    // beginDelayedTransition must come before applyTo: it captures the start
                    // state, and the constraint change then animates to the new visibility.
                    TransitionManager.beginDelayedTransition(sceneRoot, transition);
                    constraintSet.applyTo(sceneRoot);
                }
            }
        }
    }

    /**
     * Every call goes through viewModelLazy, so the Koin lookup happens only on the first call.
     */
    public final BrowserViewModel2 getViewModel() {
        return (BrowserViewModel2) this.viewModelLazy.getValue();
    }

    /**
     * Implemented by the host to learn that the dialog was dismissed; it is called after the base
     * class's onDismiss.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
