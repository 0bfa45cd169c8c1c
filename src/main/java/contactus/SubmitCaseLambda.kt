/*
 * Submits a support case by raising the loading flag, building the case from subject, message and
 * uploaded file URLs, sending it through the repository, then posting the result as an event.
 */
package contactus

import app.events.Event
import plus.adaptive.bridelin.data.model.SupportCase

class SubmitCaseLambda(
  private val viewModel: ContactUsViewModel,
  private val subject: String,
  private val message: String,
) {
  suspend operator fun invoke() {
      viewModel.loading.value = true
      // Files still uploading have no URL yet, so they are left out of the attachments.
      val attachments = viewModel.files.value.orEmpty().mapNotNull { it.url }
      val supportCase = SupportCase(
        subject = subject,
        message = message,
        attachments = attachments
      )

      val result = viewModel.appRepository.contactUs(supportCase)
      viewModel.events.value = Event(result)
      viewModel.loading.value = false
  }
}
