/*
 * Brackets one send with isLoading so the screen stays busy until the result is posted. It sets
 * values directly, so call it on the main thread.
 */
@file:JvmName("SendEmailContinuation")

package myaiemail

import app.events.Event

/**
 * Sends the address to the server for a confirmation mail (UserRepository.confirmEmail, which keeps
 * the address on the cached user once the server accepts it); the outcome goes to the screen once.
 */
suspend fun MyAIEmailConfirmationViewModel.sendEmail(email: String) {
    isLoading.value = true
    val sent = userRepository.confirmEmail(email)
    result.value = Event(sent)
    isLoading.value = false
}
