/*
 * Shows a one-button message dialog. Its texts travel in the fragment arguments, so they survive
 * recreation, while the dismissal callback is a plain field the caller sets after newInstance.
 * However the dialog goes away, through the button or otherwise, it ends in onDismiss, which
 * forwards to that listener.
 */
package info

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.dialogs.KeyboardAwareDialogFragment
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton

/**
 * A dialog telling the user something went through: a title, a subtitle and one button that closes
 * it (labelled "Okay" unless an action text is given). It is used by the e-mail
 * confirmation screen ("e-mail resent", with a [listener] told when the dialog goes away) and the
 * promo code screen (with an action text).
 */
class InfoDialogFragment : KeyboardAwareDialogFragment() {
    fun interface Listener {
        fun onDismiss()
    }

    /** Not kept in the arguments: lost if the system recreates the dialog. */
    @JvmField
    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Info)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_fragment_g_c_error_v2, container, false)
        // With no arguments every read is null, and the TextViews show empty text.
        view.findViewById<TextView>(R.id.tv_title).text = arguments?.getString(EXTRA_TITLE)
        view.findViewById<TextView>(R.id.tv_subtitle).text = arguments?.getString(EXTRA_SUBTITLE)
        val button = view.findViewById<GCPrimaryButton>(R.id.btn_action)
        // A null action, as in newInstance(title, subtitle), falls back to the okay string.
        button.text = arguments?.getString(EXTRA_ACTION) ?: getString(R.string.okay)
        button.setOnClickListener { dismiss() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, so the fragment's own dismissal is complete before the caller reacts.
        listener?.onDismiss()
    }

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_SUBTITLE = "extra_subtitle"
        private const val EXTRA_ACTION = "extra_action"

        @JvmStatic
        @JvmOverloads
        fun newInstance(title: String?, subtitle: String?, action: String? = null) = InfoDialogFragment().apply {
            arguments = bundleOf(EXTRA_TITLE to title, EXTRA_SUBTITLE to subtitle, EXTRA_ACTION to action)
        }
    }
}
