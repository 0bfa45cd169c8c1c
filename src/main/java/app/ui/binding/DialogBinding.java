/*
 * Inflates one of two small dialog layouts and captures its root and three text views in a single
 * binding type. Each factory inflates without attaching to the parent, then looks up the required
 * child views in a fixed order and stops at the first one that is absent. The first factory fills
 * primaryButton, secondaryView and tertiaryView with the approve, cancel and subtitle views. The
 * second fills them with the action, subtitle and title views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import plus.adaptive.goatchat.R;
import androidx.viewbinding.ViewBindings;

public final class DialogBinding {
    public final ConstraintLayout root;
    public final TextView primaryButton;
    public final TextView secondaryView;
    public final TextView tertiaryView;

    public static DialogBinding inflateApproval(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing viewGroup with attachToRoot false lets the inflater use the parent's layout
        // params while leaving it to the caller to add the view.
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_approval, viewGroup, false);
        // i always holds the id currently being looked up. If tv_btn_cancel is missing, control
        // falls out of the nested ifs with i equal to that id, and the exception names it.
        int i = R.id.tv_btn_approve;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_btn_approve);
        if (textView != null) {
            i = R.id.tv_btn_cancel;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_btn_cancel);
            if (textView2 != null) {
                i = R.id.tv_subtitle;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_subtitle);
                if (textView3 != null) {
                    // The inflated layout's root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new DialogBinding((ConstraintLayout) inflate, textView, textView2, textView3, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static DialogBinding inflateError(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_g_c_error, viewGroup, false);
        int i = R.id.tv_btn_action;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_btn_action);
        if (textView != null) {
            i = R.id.tv_subtitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_subtitle);
            if (textView2 != null) {
                i = R.id.tv_title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                if (textView3 != null) {
                    return new DialogBinding((ConstraintLayout) inflate, textView, textView2, textView3, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }

    public DialogBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, int i) {
        this.root = constraintLayout;
        this.primaryButton = textView;
        this.secondaryView = textView2;
        this.tertiaryView = textView3;
    }
}
