/*
 * Shows the user's own promo code, lets them copy or share it, and applies a code they type in.
 * Every edit to the input field is cleaned to uppercase letters and digits, and the apply button
 * passes the result to PromoCodeViewModel. The view model's user data fills the code label and
 * supplies the copy and share actions, while its state stream picks a success or error info
 * dialog. All view access goes through a binding that exists only between onCreateView and
 * onDestroyView.
 */
package plus.adaptive.goatchat.ui.promo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import app.dialogs.BaseFragment

import databinding.FragmentPromoCodeBinding

import info.InfoDialogFragment

import app.text.onClick

import app.events.EventObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.data.model.User

import app.text.ToastHelper

import viewmodel.PromoCodeViewModel

class PromoCodeFragment : BaseFragment() {

    private var _binding: FragmentPromoCodeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the text watcher reaches the
     * views through _binding with safe calls instead.
     */
    val binding: FragmentPromoCodeBinding get() = _binding!!

    private val promoViewModel: PromoCodeViewModel by viewModel()

    /**
     * A user without a promo sets the label text to null, which leaves it empty.
     */
    private val userObserver =
        Observer<User> { u ->
            binding.tvMyPromoCode.text = u.promo?.code
        }

    private val promoObserver = Observer<Any?> {
    }

    /**
     * Chooses the dialog from the Result. Success and failure use separate title, subtitle and
     * action strings, and both are shown on the parent fragment manager under the same tag.
     */
    private val stateObserver: EventObserver<Result<Any>> = EventObserver {
        if (it.isSuccess) {
            val dialog = InfoDialogFragment.newInstance(
                getString(R.string.promo_code_apply_success_title),
                getString(R.string.promo_code_apply_success_subtitle),
                getString(R.string.promo_code_apply_success_action)
            )
            dialog.show(parentFragmentManager, InfoDialogFragment::class.simpleName)
        } else {
            val dialog = InfoDialogFragment.newInstance(
                getString(R.string.promo_code_apply_error_title),
                getString(R.string.promo_code_apply_error_subtitle),
                getString(R.string.promo_code_apply_error_action)
            )
            dialog.show(parentFragmentManager, InfoDialogFragment::class.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPromoCodeBinding.inflate(inflater, container, false)

        binding.ivBtnGoBack.onClick {
            findNavController().popBackStack()
        }

        binding.etPromoCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Removes everything except ASCII letters and digits, then uppercases the rest. For
            // example, "ab-1 c" becomes "AB1C".
            override fun afterTextChanged(editable: Editable?) {
                val originalText = editable?.toString() ?: ""

                val cleanedText = originalText
                    .replace(Regex("[^a-zA-Z0-9]"), "") // удаляем все, кроме a-z, A-Z, 0-9
                    .uppercase() // приводим к верхнему регистру

                if (originalText != cleanedText) {
                    // Если текст отличается, устанавливаем обработанный текст.
                    // setText сам вызовет afterTextChanged снова,
                    // но с уже очищенным текстом, и тогда условие if(originalText == cleanedText) сработает.
                    _binding?.etPromoCodeInput?.setText(cleanedText)
                    // Moves the caret to the end of the cleaned code, so typing continues after
                    // the last character.
                    _binding?.etPromoCodeInput?.setSelection(cleanedText.length)
                } else {
                    // Runs whenever the text is already clean, including the second pass triggered
                    // by setText, so any edit hides the empty-input error.
                    _binding?.vPromoCodeInputError?.isVisible = false
                }
            }
        })

        binding.btnApply.onClick {
            val promoCode = binding.etPromoCodeInput.text.toString()

            // The watcher keeps the field cleaned, so a non-empty value here holds only uppercase
            // letters and digits. An empty field shows the error marker instead of calling the
            // view model.
            if (promoCode.isNotEmpty()) {
                promoViewModel.applyPromoCode(promoCode)
            } else {
                binding.vPromoCodeInputError.isVisible = true
            }
        }

        binding.btnCopy.onClick {
            // Does nothing when the fragment is detached and context is null.
            context?.let { cont ->
                val code = promoViewModel.userLiveData.value?.promo?.code
                // A missing or blank code copies nothing and shows no toast.
                if (!code.isNullOrBlank()) {
                    val clipboard = cont.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Goat Chat AI", code)
                    clipboard.setPrimaryClip(clip)
                    ToastHelper.show(cont, getString(R.string.notif_copied))
                }
            }
        }

        binding.btnShareTheApp.onClick {
            // Sharing is skipped when the user, the promo or its code is absent, or when the code
            // is blank.
            promoViewModel.userLiveData.value?.promo?.code?.let { code ->
                if (!code.isNullOrBlank()) {
                    val message = getString(R.string.promo_code_share_text, code)
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, message)
                        type = "text/plain"
                    }
                    // A null title lets the system chooser use its default heading.
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    startActivity(shareIntent)
                }
            }
        }

        // Observers follow viewLifecycleOwner, so they stop with the view and are registered again
        // on each onCreateView.
        promoViewModel.userLiveData.observe(viewLifecycleOwner, userObserver)
        promoViewModel.promoLiveData.observe(viewLifecycleOwner, promoObserver)
        promoViewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment keeps no views after its view is destroyed.
        _binding = null
    }
}
