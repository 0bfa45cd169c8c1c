/*
 * Loads a generated review into example and toggles loading; a failed result leaves example
 * unchanged.
 */
package review

internal suspend fun AppReviewRewardViewModel.generateAppReviewCoroutine() {
    loading.value = true

    appRepository.generateAppReview().getOrNull()?.let { example.value = it }

    loading.value = false
}
