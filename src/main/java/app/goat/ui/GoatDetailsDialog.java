package app.goat.ui;

import android.os.Build;
import android.os.Bundle;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialogs.KeyboardAwareDialogFragment;
import app.text.ClickBinder;
import images.ImageLoader;
import kotlin.Unit;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.goatchat.R;

/**
 * A goat's details sheet (its avatar, name and description), opened from a chat's app bar; its
 * chat button hands the goat to actionListener. The class stands nowhere in the first commit: it is
 * written from its callers (BrideLinDialog, melrarex ChatFragment, SyveVikDialog), with the members
 * they use: the "extra_goat" argument, dismissListener and actionListener.
 */
public final class GoatDetailsDialog extends KeyboardAwareDialogFragment {

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnGoatSelectedListener {
        void onGoatSelected(Goat goat);
    }

    public OnDismissListener dismissListener;
    public OnGoatSelectedListener actionListener;
    public Goat goat;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Darkened);
        Bundle arguments = getArguments();
        goat = arguments == null ? null
                : Build.VERSION.SDK_INT >= 33 ? arguments.getParcelable("extra_goat", Goat.class) : (Goat) arguments.getParcelable("extra_goat");
        // Nothing to show without a goat.
        if (goat == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_goat_details, container, false);
        ImageView ivGoat = view.findViewById(R.id.iv_goat);
        TextView tvGoatName = view.findViewById(R.id.tv_goat_name);
        TextView tvGoatDescription = view.findViewById(R.id.tv_goat_description);
        ImageLoader.loadImage(ivGoat, goat.getAvatarUrl(), R.drawable.bg_image_loading);
        tvGoatName.setText(goat.getName());
        tvGoatDescription.setText(goat.getDescription());
        ClickBinder.bind(view.findViewById(R.id.iv_btn_close), () -> {
            dismiss();
            return Unit.INSTANCE;
        });
        ClickBinder.bind(view.findViewById(R.id.tv_btn_chat), () -> {
            if (actionListener != null) {
                actionListener.onGoatSelected(goat);
            }
            dismiss();
            return Unit.INSTANCE;
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
