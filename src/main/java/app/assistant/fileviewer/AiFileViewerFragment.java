/*
 * Shows a file inside a dialog. The web view loads the view model's current file address through
 * an embedded viewer page, and there are close, share and chat actions. onCreate hands the
 * bookmark and the optional file chat from the arguments to the view model. onCreateView then
 * builds the binding, wires the clicks and WebView clients, and subscribes to five view model
 * streams. Loading and saving flags, analysis progress, and the file-URL and file-chat results
 * flow back into the shared binding field, which is null outside the view's lifetime. The chat
 * layout shows only while the page is neither loading nor saving.
 */
package app.assistant.fileviewer;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.AIFileViewerBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.ErrorViewBindings;
import app.ui.binding.WebScreenBinding;
import app.text.ClickBinder;
import app.dialogs.KeyboardAwareDialogFragment;
import app.network.ApiException;
import app.events.EventObserver;
import images.ImageLoader;
import androidx.lifecycle.Observer;

import androidx.fragment.app.DialogFragment;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import util.ResultUtils;
import kotlin.collections.CollectionsKt;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function1;

public final class AiFileViewerFragment extends KeyboardAwareDialogFragment {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Built on the first getViewModel call by an initializer bound to this fragment. SYNCHRONIZED
     * means concurrent first calls still produce one shared instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AIFileViewerViewModelInitializer(this));

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that can fire at other times
     * test it for null first; handlers that run only through view-lifecycle observers assert it
     * instead.
     */
    public WebScreenBinding binding;

    /**
     * Assigned by whoever opens the dialog. onDismiss calls it after the dialog closes, and when
     * it is null nobody is told.
     */
    public DismissCallback dismissCallback;

    /**
     * Page loading shows the thin progress line and re-evaluates the chat button (same as the AI
     * browser page's loading observer).
     */
    public final Observer<Boolean> loadingObserver = loading -> {
        WebScreenBinding currentBinding = this.binding;
        if (currentBinding != null) {
            // dividerView is the same view ProgressChromeClient shows and hides from page
            // progress, so whichever of the two runs last decides its visibility.
            currentBinding.dividerView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        // Re-evaluated on every change because the chat layout depends on this flag and the saving
        // flag together.
        updateChatVisibility();
    };

    /**
     * While the file is analysed the loading overlay covers the page (same as the AI browser page's
     * analyzing observer).
     */
    public final Observer<Boolean> analysisObserver = analysing -> {
        WebScreenBinding currentBinding = this.binding;
        if (currentBinding != null) {
            // midLayout follows the view model's saving flag. If the view is already gone, the
            // change is dropped, but the chat check below still runs and returns at once.
            currentBinding.midLayout.setVisibility(analysing ? View.VISIBLE : View.GONE);
        }
        updateChatVisibility();
    };

    /**
     * Subscribed to the view model's file-URL result. LoadResultHandler either starts the analysis
     * or shows the error header.
     */
    public final EventObserver<Object> pageUrlEvent = new EventObserver<>(new LoadResultHandler());

    /**
     * Analysis progress (0..1) moves the analyzing panel's progress guideline.
     */
    public final Observer<Float> viewStateObserver = progress -> {
        WebScreenBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ContentBinding contentBinding = currentBinding.contentBinding;
            // A fresh ConstraintSet is cloned from the content root so only the guideline percent
            // changes. For example, 0.25 places gWebPageAnalyzingProgress at 25% of that root.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(contentBinding.root);
            constraintSet.setGuidelinePercent(contentBinding.gWebPageAnalyzingProgress.getId(), progress);
            constraintSet.applyTo(contentBinding.root);
        }
    };

    /**
     * Subscribed to the file-chat result. AnalysisResultHandler stops the analysis progress and
     * forwards the result.
     */
    public final EventObserver<Object> fileChatEvent = new EventObserver<>(new AnalysisResultHandler());

    /**
     * Static so LoadResultHandler can call it with the fragment it captured. A null binding or
     * null header skips everything. Otherwise it reveals the header, loads its favicon on the
     * view's lifecycle scope, and picks the texts from the error.
     */
    public static final void showLoadError(AiFileViewerFragment fragment, Throwable error) {
        WebScreenBinding currentBinding = fragment.binding;
        if (currentBinding != null) {
            AIFileViewerBinding header = currentBinding.headerBinding;
            if (header != null) {
                ConstraintLayout root = header.root;
                // Made visible here. A tap on this root, or on its okay button, hides it again
                // through the actions bound in onCreateView.
                root.setVisibility(View.VISIBLE);
                // FavIconLoader runs on the view's lifecycle scope, so it is cancelled if the view
                // is destroyed before it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavIconLoader(fragment, header, null));
                if (error instanceof ApiException) {
                    // ApiException codes 4120 and 4121 pick the too_large strings. Any other code,
                    // any other throwable, and a null error all pick the unavailable strings. For
                    // example, 4121 gives the too_large title and 4122 the unavailable one. A null
                    // error comes from a success that carried no URL.
                    if (CollectionsKt.contains(CollectionsKt.listOf(new Integer[]{4120, 4121}), ((ApiException) error).code)) {
                        header.tvTitle.setText(fragment.getString(R.string.err_a_i_browser_page_analysis_too_large_title));
                        header.tvSubtitle.setText(fragment.getString(R.string.err_a_i_browser_page_analysis_too_large_subtitle));
                    } else {
                        header.tvTitle.setText(fragment.getString(R.string.err_a_i_browser_page_analysis_unavailable_title));
                        header.tvSubtitle.setText(fragment.getString(R.string.err_a_i_browser_page_analysis_unavailable_subtitle));
                    }
                } else {
                    header.tvTitle.setText(fragment.getString(R.string.err_a_i_browser_page_analysis_unavailable_title));
                    header.tvSubtitle.setText(fragment.getString(R.string.err_a_i_browser_page_analysis_unavailable_subtitle));
                }
            }
        }
    }

    /**
     * Sets the dialog theme, then reads the bookmark and the optional file chat from the arguments
     * and passes both to the view model. Without a bookmark the dialog dismisses itself straight
     * away and the view model is not called.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_AIFileViewer);
        AIBrowserBookmark bookmark;
        // API 33 added the typed getParcelable overload and deprecated the untyped one, so the
        // version picks the call. Absent arguments or an absent key give null on either path.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                bookmark = (AIBrowserBookmark) arguments.getParcelable("browser_bookmark", AIBrowserBookmark.class);
            } else {
                bookmark = null;
            }
        } else {
            bookmark = null;
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                bookmark = (AIBrowserBookmark) arguments.getParcelable("browser_bookmark");
            }
        }
        // The file chat is optional and stays null when the arguments lack it.
        FileChat fileChat = null;
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                fileChat = (FileChat) arguments.getParcelable("file_chat", FileChat.class);
            }
        } else {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                fileChat = (FileChat) arguments.getParcelable("file_chat");
            }
        }
        // Removed once read. A later onCreate with these same arguments, as after recreation, then
        // passes null for the file chat instead of the same object again.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.remove("file_chat");
        }

        if (bookmark != null) {
            this.getViewModel().openFileChat(bookmark, fileChat);
        } else {
            // Called from onCreate, before any view exists. onDismiss still runs and notifies the
            // callback.
            this.dismiss();
        }
    }

    /**
     * Checks, in a fixed order, every view the layout must contain, then builds the binding, wires
     * the clicks, configures the WebView, loads the file, and subscribes to the view model. Any
     * missing view ends in the exception at the bottom.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.dialog_fragment_a_i_file_viewer, container, false);
        // missingId always holds the id about to be looked up, so a failed lookup leaves it naming
        // that view. For example, if cl_chat is absent, the exception names cl_chat rather than
        // cl_app_bar.
        int missingId = R.id.cl_app_bar;
        // cl_app_bar, cl_message, cl_web_page_url, cv_message, iv_goat_chat and
        // iv_web_page_security must exist, but only their presence is checked; they are not handed
        // to the binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_app_bar) != null) {
            missingId = R.id.cl_chat;
            ConstraintLayout chatLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_chat);
            if (chatLayout != null) {
                missingId = R.id.cl_loading;
                ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_loading);
                if (loadingLayout != null) {
                    missingId = R.id.cl_message;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_message) != null) {
                        missingId = R.id.cl_web_page_url;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_web_page_url) != null) {
                            missingId = R.id.cl_web_view;
                            ConstraintLayout webViewLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_web_view);
                            if (webViewLayout != null) {
                                missingId = R.id.cv_message;
                                if ((CardView) ViewBindings.findChildViewById(view, R.id.cv_message) != null) {
                                    missingId = R.id.g_web_page_loading_progress;
                                    Guideline progressGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.g_web_page_loading_progress);
                                    if (progressGuideline != null) {
                                        missingId = R.id.i_web_page_analyzing;
                                        View analyzingView = ViewBindings.findChildViewById(view, R.id.i_web_page_analyzing);
                                        if (analyzingView != null) {
                                            // Included layouts are bound as soon as they are
                                            // found: the analyzing panel as ContentBinding, the
                                            // analyzing-error panel as AIFileViewerBinding, and
                                            // the load-error panel as ErrorViewBindings.
                                            ContentBinding analyzingBinding = ContentBinding.bind(analyzingView);
                                            missingId = R.id.i_web_page_analyzing_error;
                                            View analyzingErrorView = ViewBindings.findChildViewById(view, R.id.i_web_page_analyzing_error);
                                            if (analyzingErrorView != null) {
                                                AIFileViewerBinding analyzingErrorBinding = AIFileViewerBinding.bind(analyzingErrorView);
                                                missingId = R.id.i_web_page_load_error;
                                                View loadErrorView = ViewBindings.findChildViewById(view, R.id.i_web_page_load_error);
                                                if (loadErrorView != null) {
                                                    ErrorViewBindings loadErrorBinding = ErrorViewBindings.bind(loadErrorView);
                                                    missingId = R.id.iv_btn_close;
                                                    ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_close);
                                                    if (closeButton != null) {
                                                        missingId = R.id.iv_btn_share;
                                                        ImageView shareButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_btn_share);
                                                        if (shareButton != null) {
                                                            missingId = R.id.iv_fav_icon;
                                                            ImageView favIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_fav_icon);
                                                            if (favIcon != null) {
                                                                missingId = R.id.iv_goat_chat;
                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_goat_chat) != null) {
                                                                    missingId = R.id.iv_web_page_security;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_web_page_security) != null) {
                                                                        missingId = R.id.tv_web_page_url;
                                                                        TextView urlText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_web_page_url);
                                                                        if (urlText != null) {
                                                                            missingId = R.id.v_web_page_loading_progress;
                                                                            View progressView = ViewBindings.findChildViewById(view, R.id.v_web_page_loading_progress);
                                                                            if (progressView != null) {
                                                                                missingId = R.id.web_view;
                                                                                WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                                                                                if (webView != null) {
                                                                                    // Fourteen arguments, in this order. The inflated
                                                                                    // root is cast to ConstraintLayout, so the layout's
                                                                                    // root element must be one.
                                                                                    this.binding = new WebScreenBinding(
                                                                                            (ConstraintLayout) view,
                                                                                            chatLayout,
                                                                                            loadingLayout,
                                                                                            webViewLayout,
                                                                                            progressGuideline,
                                                                                            analyzingBinding,
                                                                                            analyzingErrorBinding,
                                                                                            loadErrorBinding,
                                                                                            closeButton,
                                                                                            shareButton,
                                                                                            favIcon,
                                                                                            urlText,
                                                                                            progressView,
                                                                                            webView
                                                                                    );
                                                                                    // Close action. dismiss triggers onDismiss, which
                                                                                    // notifies dismissCallback.
                                                                                    final class DismissActionObserver extends Lambda implements Function0 {
                                                                                        @Override
                                                                                        public final Object invoke() {
                                                                                            AiFileViewerFragment.this.dismiss();
                                                                                            return Unit.INSTANCE;
                                                                                        }

                                                                                        public DismissActionObserver() {
                                                                                            super(0);
                                                                                        }
                                                                                    }
                                                                                    ClickBinder.bindClick(closeButton, new DismissActionObserver());
                                                                                    WebScreenBinding currentBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                    // The share action is bound to the binding's
                                                                                    // logoImage view.
                                                                                    ImageView shareImage = currentBinding.logoImage;
                                                                                    Intrinsics.checkNotNullExpressionValue(shareImage, "binding.ivBtnShare");
                                                                                    final class ShareActionObserver extends Lambda implements Function0 {
                                                                                        @Override
                                                                                        public final Object invoke() {
                                                                                            int flags = DEFAULT_FLAGS;
                                                                                            AiFileViewerFragment fragment = AiFileViewerFragment.this;
                                                                                            // Sharing runs as a coroutine on the view's
                                                                                            // lifecycle scope. Calling getViewLifecycleOwner
                                                                                            // here is valid because a click can only come from a
                                                                                            // live view. The coroutine is cancelled with the
                                                                                            // view.
                                                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                                                    (scope, continuation) -> ShareUrlAction.ShareUrlAction(fragment, continuation));
                                                                                            return Unit.INSTANCE;
                                                                                        }

                                                                                        public ShareActionObserver() {
                                                                                            super(0);
                                                                                        }
                                                                                    }
                                                                                    ClickBinder.bindClick(shareImage, new ShareActionObserver());
                                                                                    currentBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                    WebView pageView = currentBinding.webView;
                                                                                    // JavaScript and DOM storage are enabled. Pinch zoom
                                                                                    // works while the on-screen zoom buttons stay
                                                                                    // hidden. Wide viewport with overview mode fits the
                                                                                    // page to the view's width.
                                                                                    WebSettings settings = pageView.getSettings();
                                                                                    settings.setJavaScriptEnabled(true);
                                                                                    settings.setDomStorageEnabled(true);
                                                                                    settings.setSupportZoom(true);
                                                                                    settings.setBuiltInZoomControls(true);
                                                                                    settings.setDisplayZoomControls(false);
                                                                                    settings.setAllowFileAccess(true);
                                                                                    settings.setUseWideViewPort(true);
                                                                                    settings.setLoadWithOverviewMode(true);
                                                                                    pageView.setHorizontalScrollBarEnabled(false);
                                                                                    pageView.setFocusable(true);
                                                                                    // ProgressChromeClient drives dividerView and the
                                                                                    // progress guideline. PageLoadClient sets and clears
                                                                                    // the loading flag, saves a snapshot, and reveals
                                                                                    // the load-error panel.
                                                                                    pageView.setWebChromeClient(new ProgressChromeClient(this));
                                                                                    pageView.setWebViewClient(new PageLoadClient(this, pageView));
                                                                                    // The file's own address. It is used as is for the
                                                                                    // favicon, while the viewer below gets it
                                                                                    // percent-encoded.
                                                                                    String webPageUrl = this.getViewModel().currentUrl();
                                                                                    currentBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                    // the file is shown through the embedded Google Drive viewer
                                                                                    String viewerUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url="
                                                                                            + Uri.encode(webPageUrl);
                                                                                    // Uri.encode escapes all but letters, digits and a
                                                                                    // few marks. A '/' becomes %2F and a space %20, so
                                                                                    // the whole file address, even with its own '?' or
                                                                                    // '&', stays one value of the viewer's url
                                                                                    // parameter.
                                                                                    currentBinding.webView.loadUrl(viewerUrl);
                                                                                    // The favicon address comes from a string resource
                                                                                    // with the file address filled in. ImageLoader is
                                                                                    // given it together with the ic_file drawable and
                                                                                    // the binding's backImage view.
                                                                                    String favIconUrl = this.getString(R.string.url_a_i_browser_fav_icon, webPageUrl);
                                                                                    Intrinsics.checkNotNullExpressionValue(favIconUrl, "getString(R.string.url_a…ser_fav_icon, webPageUrl)");
                                                                                    currentBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                    ImageView favIconImage = currentBinding.backImage;
                                                                                    Intrinsics.checkNotNullExpressionValue(favIconImage, "binding.ivFavIcon");
                                                                                    ImageLoader.load(favIconImage, favIconUrl, R.drawable.ic_file);
                                                                                    currentBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                    TextView titleView = currentBinding.titleText;
                                                                                    AIBrowserBookmark bookmark = this.getViewModel().get_bookmark();
                                                                                    // With no bookmark in the view model this throws
                                                                                    // UninitializedPropertyAccessException, so the view
                                                                                    // can only be built once the view model holds one.
                                                                                    if (bookmark == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("_bookmark");
                                                                                        throw null;
                                                                                    }

                                                                                    String name = bookmark.getName();
                                                                                    titleView.setText(name);
                                                                                    currentBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                    ConstraintLayout chatButton = currentBinding.leftLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(chatButton, "binding.clChat");
                                                                                    final class ChatActionObserver extends Lambda implements Function0 {
                                                                                        @Override
                                                                                        public final Object invoke() {
                                                                                            int flags = DEFAULT_FLAGS;
                                                                                            AIFileViewerViewModel viewModel = AiFileViewerFragment.this.getViewModel();
                                                                                            // Runs on the view model's scope, so opening the
                                                                                            // chat continues even if the view is torn down
                                                                                            // mid-request: the view model fetches the file's
                                                                                            // chat for the current bookmark.
                                                                                            viewModel.openFileChat(null, null);
                                                                                            return Unit.INSTANCE;
                                                                                        }

                                                                                        public ChatActionObserver() {
                                                                                            super(0);
                                                                                        }
                                                                                    }
                                                                                    // Bound to leftLayout, the same view
                                                                                    // updateChatVisibility shows and hides.
                                                                                    ClickBinder.bindClick(chatButton, new ChatActionObserver());
                                                                                    currentBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                    // The header binding is the panel showLoadError
                                                                                    // reveals. A tap on its root and a tap on its okay
                                                                                    // button both hide it again.
                                                                                    AIFileViewerBinding analysisError = currentBinding.headerBinding;
                                                                                    ConstraintLayout errorRoot = analysisError.root;
                                                                                    Intrinsics.checkNotNullExpressionValue(errorRoot, "root");
                                                                                    ClickBinder.bindClick(errorRoot, new HideOnTapAction(analysisError));
                                                                                    TextView okayButton = analysisError.tvBtnOkay;
                                                                                    Intrinsics.checkNotNullExpressionValue(okayButton, "tvBtnOkay");
                                                                                    ClickBinder.bindClick(okayButton, new HideOnOkayAction(analysisError));
                                                                                    // All five streams are observed with the view's
                                                                                    // lifecycle owner, so delivery stops at
                                                                                    // onDestroyView and a recreated view subscribes
                                                                                    // afresh. LiveData hands each new observer the
                                                                                    // latest value once it is active, so a new view
                                                                                    // picks up the current flags and progress.
                                                                                    this.getViewModel().isLoading().observe(this.getViewLifecycleOwner(), this.loadingObserver);
                                                                                    this.getViewModel().isSaving().observe(this.getViewLifecycleOwner(), this.analysisObserver);
                                                                                    this.getViewModel().getFileUrlResult().observe(this.getViewLifecycleOwner(), this.pageUrlEvent);
                                                                                    this.getViewModel().getProgress().observe(this.getViewLifecycleOwner(), this.viewStateObserver);
                                                                                    this.getViewModel().getFileChatResult().observe(this.getViewLifecycleOwner(), this.fileChatEvent);
                                                                                    currentBinding = this.binding;
                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                    ConstraintLayout root = currentBinding.topLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                    return root;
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
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above returned null. getResourceName turns missingId into the
        // qualified name. For example, when the WebView is absent the message ends in id/web_view.
        throw new NullPointerException(("Missing required view with ID: ").concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so that callbacks still arriving after the view is gone find null and leave the
        // views alone.
        this.binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // super runs first, then the optional callback. This happens on every dismissal, including
        // the one onCreate triggers when no bookmark was passed.
        super.onDismiss(dialog);
        DismissCallback callback = this.dismissCallback;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * The first call builds the view model through the lazy initializer; later calls return that
     * same instance.
     */
    public final AIFileViewerViewModel getViewModel() {
        return (AIFileViewerViewModel) this.viewModel.getValue();
    }

    /**
     * The chat layout shows only when neither the loading nor the saving flag is true. A flag with
     * no value yet counts as false. Returns at once while the view or bottomLayout is absent.
     */
    public final void updateChatVisibility() {
        WebScreenBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ConstraintLayout webViewLayout = currentBinding.bottomLayout;
            if (webViewLayout != null) {
                Boolean loading = this.getViewModel().isLoading().getValue();
                if (loading == null) {
                    loading = Boolean.FALSE;
                }

                Intrinsics.checkNotNullExpressionValue(loading, "mViewModel.webPageLoadingLiveData.value ?: false");
                boolean isLoading = loading;
                Boolean analysing = this.getViewModel().isSaving().getValue();
                if (analysing == null) {
                    analysing = Boolean.FALSE;
                }

                Intrinsics.checkNotNullExpressionValue(analysing, "mViewModel.webPageAnalys…ngLiveData.value ?: false");
                boolean isAnalysing = analysing;
                // Example: loading false and saving true gives false, so a visible chat layout is
                // hidden. Both false gives true, and a hidden chat layout reappears.
                boolean showChat = !isLoading && !isAnalysing;

                WebScreenBinding chatBinding = this.binding;
                Intrinsics.checkNotNull(chatBinding);

                View chatLayout = chatBinding.leftLayout;
                Intrinsics.checkNotNullExpressionValue(chatLayout, "binding.clChat");
                boolean chatVisible = chatLayout.getVisibility() == View.VISIBLE;

                // Comparing with the current visibility skips a one-second transition on updates
                // that would change nothing.
                if (chatVisible != showChat) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(webViewLayout);

                    int visibility;
                    if (showChat) {
                        visibility = View.VISIBLE;
                    } else {
                        visibility = View.GONE;
                    }

                    WebScreenBinding layoutBinding = this.binding;
                    Intrinsics.checkNotNull(layoutBinding);
                    constraintSet.setVisibility(layoutBinding.leftLayout.getId(), visibility);
                    // beginDelayedTransition must run before applyTo so the visibility change is
                    // captured and animated over 1000 ms. addTarget limits the animation to the
                    // chat layout.
                    Transition transition = new AutoTransition();
                    transition.setDuration(1000L);
                    layoutBinding = this.binding;
                    Intrinsics.checkNotNull(layoutBinding);
                    transition.addTarget(layoutBinding.leftLayout.getId());
                    TransitionManager.beginDelayedTransition(webViewLayout, transition);
                    constraintSet.applyTo(webViewLayout);
                }
            }
        }
    }

    /**
     * Runs for each file-chat result. It stops the analysis progress, then lets
     * FileViewerChatResultAction act on the unchanged result.
     */
    private final class AnalysisResultHandler extends Lambda implements Function1 {

        @Override
        public final Object invoke(Object result) {
            // The boxed result holds either a file chat or a failure; passed on as is to the chat
            // action.
            Object value = result;
            int flags = DEFAULT_FLAGS;
            AiFileViewerFragment fragment = AiFileViewerFragment.this;
            Context context = fragment.getContext();
            if (context != null) {
                // AnalysisProgressStopper needs a context, so it is skipped while the fragment is
                // detached. It runs on the fragment's own lifecycle scope, which outlives the
                // view. The chat action below uses the view's scope and is cancelled with the
                // view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnalysisProgressStopper(context, fragment, null));
            }

            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> FileViewerChatResultAction.FileViewerChatResultAction(fragment, value, continuation));
            return Unit.INSTANCE;
        }

        public AnalysisResultHandler() {
            super(1);
        }
    }

    /**
     * Runs for each file-URL result. A URL starts the analysis progress and arms the cancel button
     * with that URL. A failure, or a success without a URL, goes to showLoadError.
     */
    private final class LoadResultHandler extends Lambda implements Function1 {

        @Override
        public final Object invoke(Object result) {
            // getOrNull yields the URL on success and null on failure.
            String pageUrl = (String) ResultUtils.getOrNull(result);

            AiFileViewerFragment fragment = AiFileViewerFragment.this;
            if (pageUrl != null) {
                int flags = DEFAULT_FLAGS;
                Context context = fragment.getContext();
                if (context != null) {
                    // AnalysisProgressStarter uses the fragment's lifecycle scope and the current
                    // context; it is skipped when the fragment has no context.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnalysisProgressStarter(context, fragment, null));
                }

                WebScreenBinding currentBinding = fragment.binding;
                // Asserted rather than checked, because this handler runs only through a LiveData
                // observed with the view's lifecycle owner, so the view exists.
                Intrinsics.checkNotNull(currentBinding);
                TextView cancelButton = currentBinding.contentBinding.tvBtnCancel;
                Intrinsics.checkNotNullExpressionValue(cancelButton, "tvBtnCancel");
                // The analyzing panel's cancel button gets a LoadFileAction carrying this pageUrl.
                ClickBinder.bindClick(cancelButton, new LoadFileAction(fragment, pageUrl));
            } else {
                // null when the result succeeded but held no URL. showLoadError then falls through
                // to the unavailable texts.
                Throwable error = ResultUtils.exceptionOrNull(result);
                AiFileViewerFragment.showLoadError(fragment, error);
            }

            return Unit.INSTANCE;
        }

        public LoadResultHandler() {
            super(1);
        }
    }

    /**
     * Stored in dismissCallback and called from onDismiss once per dismissal.
     */
    public interface DismissCallback {
        void onDismiss();
    }
}
