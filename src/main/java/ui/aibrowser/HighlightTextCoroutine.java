/*
 * Coroutine body that highlights a search term in the fragment's web view. It reads a JavaScript
 * template from the app assets, puts the escaped search text in place of the BRIDELIN_SEARCH_TEXT
 * placeholder and runs the result with evaluateJavascript, ignoring any returned value. create and
 * invoke follow the SuspendLambda pattern: each run builds a fresh instance with the same
 * fragment, context and text and then calls invokeSuspend. invokeSuspend has no suspension points
 * and finishes in a single pass.
 */
package ui.aibrowser;

import android.content.Context;

import java.util.Locale;

import app.files.AssetReader;
import app.ui.binding.WebViewBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.assistant.browser.AIBrowserPageDialogFragment$highlightWebPageText$1$1", f = "AIBrowserPageDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class HighlightTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final AIBrowserPageFragment fragment;
    public final String searchText;

    public HighlightTextCoroutine(AIBrowserPageFragment fragment, Context context, String str, Continuation<? super HighlightTextCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.context = context;
        this.searchText = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HighlightTextCoroutine(this.fragment, this.context, this.searchText, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HighlightTextCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with one, before any view is touched.
        ResultKt.throwOnFailure(obj);
        WebViewBinding webViewBinding = (WebViewBinding) this.fragment.binding.contentSection;
        Context context = this.context;
        // The replacement is case-sensitive and covers every occurrence of the placeholder; the
        // fragment's content binding must be set by the time this runs.
        webViewBinding.webView.evaluateJavascript(kotlin.text.StringsKt.replace(AssetReader.read(context, "highlight-text-injection-caller.js"), "BRIDELIN_SEARCH_TEXT", escapeForScriptString(this.searchText), false), null);
        return Unit.INSTANCE;
    }

    private static String escapeForScriptString(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int idx = 0; idx < text.length(); idx++) {
            char c = text.charAt(idx);
            if (c == '\\' || c == '\'' || c == '"' || c == '`' || c == '$' || c == '<' || c == '>'
                    || c < 0x20 || c == 0x7f || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
