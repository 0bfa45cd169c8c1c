/*
 * Builds a dialog that lists what's new. Factory.newInstance stores the items in the fragment's
 * arguments, and onCreateDialog reads them back and joins them into one message. Arguments are
 * restored when a fragment is recreated, so the list outlives a rotation.
 */
package whatsnew;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import plus.adaptive.bridelin.data.model.WhatsNewItem;
import plus.adaptive.goatchat.R;

/**
 * "What's new" after an update: lists the entries of GET app/whats-new (title, then the
 * description when there is one) that the splash screen passed to the dashboard.
 */
public final class WhatsNewDialog extends DialogFragment {
    public static final Factory Factory = new Factory();

    public static final class Factory {
        public static WhatsNewDialog newInstance(List<WhatsNewItem> items) {
            WhatsNewDialog dialog = new WhatsNewDialog();
            // Puts a copy of the given list into the arguments, so later changes to the caller's
            // list do not reach the dialog.
            dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_items", new ArrayList<>(items))));
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stays null when there are no arguments, which gives an empty message rather than an
        // error.
        List<WhatsNewItem> items = null;
        Bundle args = getArguments();
        if (args != null) {
            // API 33 and later use the typed getter; older releases only have the untyped one.
            if (Build.VERSION.SDK_INT >= 33) {
                items = args.getParcelableArrayList("extra_items", WhatsNewItem.class);
            } else {
                items = args.getParcelableArrayList("extra_items");
            }
        }
        StringBuilder text = new StringBuilder();
        if (items != null) {
            for (WhatsNewItem item : items) {
                // The blank line goes before every item except the first, so the text never starts
                // or ends with a separator. Example: item A with description d followed by item B
                // gives "A\nd\n\nB".
                if (text.length() > 0) {
                    text.append("\n\n");
                }
                text.append(item.getTitle());
                // The check is needed because StringBuilder would append the word null for a
                // missing description.
                if (item.getDescription() != null) {
                    text.append('\n').append(item.getDescription());
                }
            }
        }
        // The OK button has no listener; AlertDialog dismisses itself when any of its buttons is
        // tapped.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.whats_new_title)
                .setMessage(text)
                .setPositiveButton(R.string.okay, null)
                .create();
    }
}
