package app.chat

class FetchUser(private val viewModel: ChatViewModel) {
    suspend fun execute() {
        // The loading flag is reset whether or not fetchUser returns normally.
        viewModel.isLoading.value = true
        try {
            viewModel.userRepository.fetchUser()
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
