/*
 * Fetches the assistant goat by a fixed id through the view model's repository and, on success,
 * sets it as selectedGoat; failures are dropped silently.
 */
package app.assistant

data class FetchAssistantCoroutine(
    private val viewModel: AIAssistantViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel
            .goatRepository
            .fetchGoat(
                ASSISTANT_ID,
            ).getOrNull()
            ?.let { viewModel.selectedGoat.value = it }
    }

    private companion object {
        const val ASSISTANT_ID = "d36649c4-c34d-4df0-95b6-37db5106e13f"
    }
}
