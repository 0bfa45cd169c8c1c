package app.chat

class FetchUser(private val viewModel: ChatViewModel) {
    suspend fun execute() {
        // The loading flag is only reset if fetchUser returns normally.
        viewModel.isLoading.value = true
        viewModel.userRepository.fetchUser()
        viewModel.isLoading.value = false
    }
}
