package ui.aibrowser

import app.assistant.CallbackDispatcher
import app.chat.filechat.FileChatDialogFragment
import plus.adaptive.bridelin.data.model.browser.FileChat

class ChatResultObserverJob(
    private val fragment: AIBrowserPageFragment,
    private val chatResult: Result<FileChat>
) {
    suspend operator fun invoke() {
        val bookmark = fragment.viewModel.findCurrentBookmark()
        val fileChat = chatResult.getOrNull()

        // The dialog opens only when there is both a current bookmark and a successful chat.
        // Otherwise the page error is shown, with a null cause if the chat succeeded but no
        // bookmark was found.
        if (bookmark != null && fileChat != null) {
            FileChatDialogFragment.Factory.newInstance(
                bookmark = bookmark,
                fileChat = fileChat
            ).also {
                it.callback = CallbackDispatcher(
                    11,
                    fragment
                )
                it.dismissListener = BrowserCallbacks(fragment)
                it.show(
                    fragment.childFragmentManager,
                    FileChatDialogFragment::class.simpleName
                )
            }
        } else {
            fragment.showPageError(chatResult.exceptionOrNull())
        }
    }
}
