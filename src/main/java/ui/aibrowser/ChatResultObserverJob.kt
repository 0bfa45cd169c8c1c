/*
 * Reacts to a finished file-chat fetch. When both the current bookmark and the chat are present,
 * it shows FileChatDialogFragment in the fragment's child fragment manager with its callbacks
 * wired. Otherwise it shows the page analysis error with the result's exception, which is null for
 * a success carrying a null chat.
 */
package ui.aibrowser

import androidx.lifecycle.lifecycleScope
import app.chat.filechat.FileChatDialogFragment
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.browser.FileChat

class ChatResultObserverJob(
    private val fragment: AIBrowserPageFragment,
    chatResult: Any
) {
    // The event carries a boxed Result<FileChat?> (Java passes it on unopened).
    @Suppress("UNCHECKED_CAST")
    private val chatResult = chatResult as Result<FileChat?>

    suspend operator fun invoke() {
        val bookmark = fragment.viewModel.findCurrentBookmark()
        val fileChat = chatResult.getOrNull()

        if (bookmark != null && fileChat != null) {
            FileChatDialogFragment.Factory.newInstance(bookmark, fileChat).also {
                // An answer's search button highlights its text in the page.
                it.callback = FileChatDialogFragment.FileChatCallback { text ->
                    val context = fragment.context
                    // Fragment.getContext is null while the fragment is detached, so the highlight
                    // is then skipped.
                    if (context != null) {
                        fragment.lifecycleScope.launch {
                            // Launched in lifecycleScope, so it is cancelled once the fragment's
                            // lifecycle is destroyed.
                            HighlightTextCoroutine(fragment, context, text, null).invokeSuspend(Unit)
                        }
                    }
                }
                it.dismissListener = BrowserCallbacks(fragment)
                it.show(
                    fragment.childFragmentManager,
                    FileChatDialogFragment::class.simpleName
                )
            }
        } else {
            AIBrowserPageFragment.showPageAnalysisError(fragment, chatResult.exceptionOrNull())
        }
    }
}
