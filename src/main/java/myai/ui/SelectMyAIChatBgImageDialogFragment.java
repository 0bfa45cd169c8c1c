/*
 * Shows a dialog that previews a chat screen filled with placeholder messages and offers three
 * choices for a chat background image: upload, generate or cancel. onCreateView inflates the
 * layout and looks up each required view, throwing if one is absent. It then packs the views into
 * a LayoutBindings and wires the three buttons. Upload and generate notify the optional
 * SelectionListener and then dismiss; cancel only dismisses. The lazily created view model
 * supplies the user goat, whose name and avatar fill the header and preview through observer. The
 * binding exists only between onCreateView and onDestroyView.
 */
package myai.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LayoutBindings;
import app.dialogs.KeyboardAwareDialogFragment;
import app.text.ClickBinder;


import androidx.lifecycle.Observer;

import chatitems.ChatPreviewBinding;
import images.ImageLoader;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.goatchat.databinding.ItemGCMsgDateBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgGoatRespondingBinding;
import plus.adaptive.goatchat.databinding.ItemGCMsgUserTxtBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;

import androidx.viewbinding.ViewBindings;

public final class SelectMyAIChatBgImageDialogFragment extends KeyboardAwareDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. Code that reads it outside that window
     * gets null, and the checkNotNull calls then throw.
     */
    public LayoutBindings binding;

    /**
     * Optional. When it is null, upload and generate still dismiss the dialog but report nothing.
     */
    public SelectionListener listener;

    /**
     * Created on the first getValue through ViewModelInitializer, with this fragment as owner, so
     * the view model lives in the fragment's ViewModelStore. SYNCHRONIZED makes concurrent first
     * reads share one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this));

    public static final int $stable = 0;

    /**
     * Receives the user's choice; each callback runs just before the dialog dismisses itself.
     */
    public interface SelectionListener {
        void onGenerateImage();

        void onUploadImage();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the darkened dialog theme. It has to be set here, before the dialog is created,
        // to take effect.
        setStyle(STYLE_NORMAL, plus.adaptive.goatchat.R.style.Theme_BrideLin_Dialog_Darkened);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to parent; the root is returned to the fragment, which places
        // it.
        View view = inflater.inflate(plus.adaptive.goatchat.R.layout.dialog_fragment_select_my_a_i_chat_bg_image,
                parent, false);
        // Every lookup below follows one rule: a missing required view aborts at once with
        // missingViewError, rather than causing a NullPointerException later at the point of use.
        GCPrimaryButton cancelButton = (GCPrimaryButton) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.btn_cancel);
        if (cancelButton == null) {
            throw missingViewError(view, plus.adaptive.goatchat.R.id.btn_cancel);
        }
        GCPrimaryButton generateButton = (GCPrimaryButton) ViewBindings.findChildViewById(view,
                plus.adaptive.goatchat.R.id.btn_generate_image);
        if (generateButton == null) {
            throw missingViewError(view, plus.adaptive.goatchat.R.id.btn_generate_image);
        }
        GCPrimaryButton uploadButton = (GCPrimaryButton) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.btn_upload_image);
        if (uploadButton == null) {
            throw missingViewError(view, plus.adaptive.goatchat.R.id.btn_upload_image);
        }
        View chatView = ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.i_chat);
        if (chatView == null) {
            throw missingViewError(view, plus.adaptive.goatchat.R.id.i_chat);
        }
        // The app-bar, avatar-frame and badge views are only checked for presence; none of them is
        // kept.
        if ((ConstraintLayout) ViewBindings.findChildViewById(chatView, plus.adaptive.goatchat.R.id.cl_app_bar) == null) {
            throw missingViewError(chatView, plus.adaptive.goatchat.R.id.cl_app_bar);
        }
        if ((ConstraintLayout) ViewBindings.findChildViewById(chatView, plus.adaptive.goatchat.R.id.cl_iv_goat_avatar) == null) {
            throw missingViewError(chatView, plus.adaptive.goatchat.R.id.cl_iv_goat_avatar);
        }
        if ((CardView) ViewBindings.findChildViewById(chatView, plus.adaptive.goatchat.R.id.cv_iv_goat_avatar) == null) {
            throw missingViewError(chatView, plus.adaptive.goatchat.R.id.cv_iv_goat_avatar);
        }
        View dateMessageView = ViewBindings.findChildViewById(chatView, plus.adaptive.goatchat.R.id.i_date_msg);
        if (dateMessageView == null) {
            throw missingViewError(chatView, plus.adaptive.goatchat.R.id.i_date_msg);
        }
        // Included rows are wrapped in their own bindings so that their inner views, such as
        // dateText, can be reached.
        ItemGCMsgDateBinding dateMessage = ItemGCMsgDateBinding.bind(dateMessageView);
        View respondingView = ViewBindings.findChildViewById(chatView, plus.adaptive.goatchat.R.id.i_goat_msg_responding);
        if (respondingView == null) {
            throw missingViewError(chatView, plus.adaptive.goatchat.R.id.i_goat_msg_responding);
        }
        ItemGCMsgGoatRespondingBinding respondingMessage = ItemGCMsgGoatRespondingBinding.bind(respondingView);
        View userMessageView = ViewBindings.findChildViewById(chatView, plus.adaptive.goatchat.R.id.i_user_msg);
        if (userMessageView == null) {
            throw missingViewError(chatView, plus.adaptive.goatchat.R.id.i_user_msg);
        }
        ItemGCMsgUserTxtBinding userMessage = ItemGCMsgUserTxtBinding.bind(userMessageView);
        ImageView ivBg = (ImageView) ViewBindings.findChildViewById(chatView, plus.adaptive.goatchat.R.id.iv_bg);
        if (ivBg == null) {
            throw missingViewError(chatView, plus.adaptive.goatchat.R.id.iv_bg);
        }
        ImageView ivGoatAvatar = (ImageView) ViewBindings.findChildViewById(chatView, plus.adaptive.goatchat.R.id.iv_goat_avatar);
        if (ivGoatAvatar == null) {
            throw missingViewError(chatView, plus.adaptive.goatchat.R.id.iv_goat_avatar);
        }
        if ((TextView) ViewBindings.findChildViewById(chatView, plus.adaptive.goatchat.R.id.tv_a_i_badge) == null) {
            throw missingViewError(chatView, plus.adaptive.goatchat.R.id.tv_a_i_badge);
        }
        TextView tvGoatName = (TextView) ViewBindings.findChildViewById(chatView, plus.adaptive.goatchat.R.id.tv_goat_name);
        if (tvGoatName == null) {
            throw missingViewError(chatView, plus.adaptive.goatchat.R.id.tv_goat_name);
        }
        CardView chatCard = (CardView) chatView;
        // Groups only the preview views that the fragment later updates: the three message rows,
        // the background, the avatar and the goat name.
        ChatPreviewBinding chatPreview = new ChatPreviewBinding(dateMessage, respondingMessage, userMessage, ivBg,
                ivGoatAvatar, tvGoatName);
        TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, plus.adaptive.goatchat.R.id.tv_header);
        if (tvHeader == null) {
            throw missingViewError(view, plus.adaptive.goatchat.R.id.tv_header);
        }
        // The layout's root must be a ConstraintLayout, or this cast fails.
        ConstraintLayout layout = (ConstraintLayout) view;
        this.binding = new LayoutBindings(layout, cancelButton, generateButton, uploadButton, chatPreview, tvHeader,
                4);
        // The preview rows get fixed placeholder texts; only the header, the name and the avatar
        // change with the user goat.
        dateMessage.dateText
                .setText(getString(plus.adaptive.goatchat.R.string.placeholder_my_a_i_chat_preview_date_msg));
        userMessage.messageText
                .setText(getString(plus.adaptive.goatchat.R.string.placeholder_my_a_i_chat_preview_user_msg));
        userMessage.messageStatus
                .setText(getString(plus.adaptive.goatchat.R.string.placeholder_my_a_i_chat_preview_user_msg_time));

        // The binding is read again before each use and checked for null; it is cleared in
        // onDestroyView, so it must not be kept past the view's lifetime. In its layout form
        // LayoutBindings keeps cancel, generate and upload as header, footer and empty view, the
        // chat preview as savedState and the header text as titleView.
        LayoutBindings current = this.binding;
        Intrinsics.checkNotNull(current);
        GCPrimaryButton btnUploadImage = (GCPrimaryButton) current.emptyView;
        Intrinsics.checkNotNullExpressionValue(btnUploadImage, "binding.btnUploadImage");
        // Upload reports onUploadImage and then dismisses; generate below does the same with
        // onGenerateImage.
        ClickBinder.bind(btnUploadImage, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SelectionListener selectionListener = SelectMyAIChatBgImageDialogFragment.this.listener;
                if (selectionListener != null) {
                    selectionListener.onUploadImage();
                }
                SelectMyAIChatBgImageDialogFragment.this.dismiss();
                return Unit.INSTANCE;
            }
        });
        current = this.binding;
        Intrinsics.checkNotNull(current);
        GCPrimaryButton btnGenerateImage = (GCPrimaryButton) current.footerView;
        Intrinsics.checkNotNullExpressionValue(btnGenerateImage, "binding.btnGenerateImage");
        ClickBinder.bind(btnGenerateImage, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SelectionListener selectionListener = SelectMyAIChatBgImageDialogFragment.this.listener;
                if (selectionListener != null) {
                    selectionListener.onGenerateImage();
                }
                SelectMyAIChatBgImageDialogFragment.this.dismiss();
                return Unit.INSTANCE;
            }
        });
        current = this.binding;
        Intrinsics.checkNotNull(current);
        GCPrimaryButton btnCancel = (GCPrimaryButton) current.headerView;
        Intrinsics.checkNotNullExpressionValue(btnCancel, "binding.btnCancel");
        // Cancel reports nothing to the listener; it only dismisses.
        ClickBinder.bind(btnCancel, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SelectMyAIChatBgImageDialogFragment.this.dismiss();
                return Unit.INSTANCE;
            }
        });
        ((SelectBgImageViewModel) viewModel.getValue()).userGoat.observe(getViewLifecycleOwner(), this.observer);
        // The observation just above uses the view lifecycle owner, so observer is removed when
        // the view is destroyed and never runs after binding is cleared. That observation is also
        // the first read of the lazy view model.
        current = this.binding;
        Intrinsics.checkNotNull(current);
        ConstraintLayout root = current.getRootLayout();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed layout's views; a fresh set is built on the next onCreateView.
        this.binding = null;
    }

    // Same error the generated view binding raises when a required view is absent from the layout.
    private static NullPointerException missingViewError(View root, int id) {
        // getResourceName turns the id into its full resource name for the message; an id that
        // names no resource would throw here instead.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The header and the preview's name show the My AI's name (null without a My AI); its avatar is loaded into the
     * preview only for a non-empty URL.
     */
    @SuppressLint("SetTextI18n")
    public final Observer<UserGoat> observer = goat -> {
        // Runs only while the view lifecycle is active, so binding is non-null here. The first
        // delivery comes once the view starts and carries the repository's current value.
        LayoutBindings current = this.binding;
        Intrinsics.checkNotNull(current);
        ((TextView) current.titleView).setText(getString(plus.adaptive.goatchat.R.string.select_my_a_i_chat_bg_image_header,
                goat != null ? goat.getName() : null));
        // savedState holds the ChatPreviewBinding built in onCreateView.
        ChatPreviewBinding preview = (ChatPreviewBinding) current.savedState;
        String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
        // For a null or empty URL, neither image is touched and whatever they showed before stays;
        // for example, "" skips both loads.
        if (!(avatarUrl == null || avatarUrl.length() == 0)) {
            ImageLoader.load(preview.ivGoatAvatar, avatarUrl, plus.adaptive.goatchat.R.drawable.bg_image_loading);
            ImageLoader.load(preview.respondingMessage.goatImage, avatarUrl, plus.adaptive.goatchat.R.drawable.bg_image_loading);
        }
        // A null goat sets null text, which a TextView shows as empty.
        preview.tvGoatName.setText(goat != null ? goat.getName() : null);
    };
}
