/*
 * Shows a dialog for one chat message with the sender's avatar, the text, a horizontally paged
 * image gallery and a vertical list of actions. Factory.newInstance packs the goat, the message
 * and two flags into the arguments, onCreate reads them into fields, and onCreateView fills the
 * views only when both goat and message are present. The one PagerSnapHelper is shared with
 * ScrollListener, which keeps the "n/total" label current, and with ImageClickHandler and
 * onActionClick, which look up the image in view. Each action tap is reported to the optional
 * Listener and then closes the dialog.
 */
package app.chat.message;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import app.feed.post.RemoteConfigManager;

import plus.adaptive.goatchat.databinding.GoatMessageManagementBinding;

import app.dialogs.KeyboardAwareDialogFragment;

import images.ImageLoader;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.text.ToastHelper;
import text.SnapHelperUtils;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.search.AISearchCategory;


import app.text.ClickBinder;

public final class MessageManagementDialog extends KeyboardAwareDialogFragment {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * One helper serves the whole fragment life: each onCreateView attaches it to the new image
     * list, and onDestroyView detaches it, so every new view gets it afresh.
     */
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Set in onCreateView and cleared to null in onDestroyView, so it is only usable while the
     * view exists.
     */
    public GoatMessageManagementBinding binding;

    /**
     * These four fields are filled from the arguments in onCreate; if goat or message is missing,
     * all four keep their defaults of false or null.
     */
    public boolean isAiAssistant;
    public boolean isLast;
    public Message message;
    public Goat goat;
    /**
     * Optional receiver of the actions; each call site checks it for null, so with no listener set
     * the actions only close the dialog, and copy still copies.
     */
    public Listener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style is set here, before the dialog is created, so that the theme takes effect.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_GoatMessageManagement);

        // From API 33 the typed getParcelable overload is used; older releases use the untyped one
        // and cast the result. Missing arguments give null.
        final Goat goat = Build.VERSION.SDK_INT >= 33
                ? getArguments() != null ? getArguments().getParcelable("extra_goat", Goat.class) : null
                : getArguments() != null ? (Goat) getArguments().getParcelable("extra_goat") : null;
        final Message message = Build.VERSION.SDK_INT >= 33
                ? getArguments() != null ? getArguments().getParcelable("extra_message", Message.class) : null
                : getArguments() != null ? (Message) getArguments().getParcelable("extra_message") : null;
        final boolean isLast = getArguments() != null ? getArguments().getBoolean("extra_is_last") : false;
        final boolean isAiAssistant = getArguments() != null ? getArguments().getBoolean("extra_is_ai_assistant") : false;

        // Without a goat or a message there is nothing to show, so the dialog is closed here and
        // the fields stay unset. onCreateView then returns the bare layout without filling it.
        if (goat == null || message == null) {
            dismiss();
            return;
        }

        this.goat = goat;
        this.message = message;
        this.isLast = isLast;
        this.isAiAssistant = isAiAssistant;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_fragment_goat_message_management, container, false);
        binding = GoatMessageManagementBinding.bind(view);
        if (goat == null || message == null) {
            return binding.getRoot();
        }

        // Tapping the content area closes the dialog.
        ClickBinder.bind(binding.clContent, () -> {
            dismiss();
            return Unit.INSTANCE;
        });

        ImageLoader.load(binding.ivGoat, goat.getAvatarUrl(), R.drawable.bg_image_loading);

        binding.tvMessage.setText(message.getText());
        // The text block shows only for non-null, non-blank text: a message whose text is "  "
        // hides the block, while tvMessage still receives that text.
        binding.clText.setVisibility(message.getText() != null
                && !StringsKt.isBlank(message.getText())
                ? View.VISIBLE
                : View.GONE);

        binding.rvImages.setLayoutManager(new LinearLayoutManager(binding.rvImages.getContext(),
                RecyclerView.HORIZONTAL, false));

        // Attaching the helper makes horizontal swipes settle on one image at a time, which is the
        // image that ScrollListener, the zoom button and the open-image and share actions look up.
        snapHelper.attachToRecyclerView(binding.rvImages);
        binding.rvImages.addOnScrollListener(new ScrollListener(this));

        // A null image list becomes an empty one, so the adapter and the size checks below never
        // see null.
        final List<Message.Image> images = message.getImages() != null
                ? message.getImages()
                : Collections.emptyList();

        binding.rvImages.setAdapter(new ImageGalleryAdapter(images));
        // hasImages also requires the IMAGE function type, so a message of another type that has
        // images still gets an adapter, but its gallery stays hidden.
        binding.clImage.setVisibility(hasImages() ? View.VISIBLE : View.GONE);
        // The index label starts at the first image and is shown only for two or more images:
        // three images give "1/3", and later values come from ScrollListener.
        binding.tvImgIndex.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        binding.tvImgIndex.setText("1/" + images.size());

        // Size the image pager to the aspect ratio of the first image.
        final Message.Image image = CollectionsKt.firstOrNull(images);
        if (image != null) {
            // For a first image of 1024 by 768 the ratio is "1024:768"; cloning the current
            // constraints keeps all the others and changes only the list's ratio.
            final String ratio = image.getWidth() + ":" + image.getHeight();
            final ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.clImage);
            constraintSet.setDimensionRatio(binding.rvImages.getId(), ratio);
            constraintSet.applyTo(binding.clImage);
        }

        ClickBinder.bind(binding.ivBtnZoom, new ImageClickHandler(this));

        binding.rvActions.setLayoutManager(new LinearLayoutManager(binding.rvActions.getContext(),
                RecyclerView.VERTICAL, false));

        final MessageActionAdapter adapter = new MessageActionAdapter();

        final Context context = getContext();

        // The colour is null only when the fragment has no context; a favourite message gets the
        // favourite colour and any other message gets white.
        final Integer likeColor = message.isFavorite()
                ? (context != null ? ContextCompat.getColor(context, R.color.favorite) : null)
                : (context != null ? ContextCompat.getColor(context, R.color.white) : null);

        final int likeIcon = message.isFavorite()
                ? R.drawable.ic_favorite
                : R.drawable.ic_not_favorite;

        // Unavailable actions are left as null and filtered out.
        final List<MessageActionAdapter.ActionItem> actions = ArraysKt.filterNotNull(new MessageActionAdapter.ActionItem[]{
                isAiAssistant && (RemoteConfigManager.remoteConfig == null
                        || RemoteConfigManager.remoteConfig.getBoolean("enableWeb")) ? new MessageActionAdapter.ActionItem(
                        MessageAction.EXPLORE,
                        getString(R.string.goat_message_action_explore),
                        R.drawable.ic_compass,
                        null
                ) : null,
                new MessageActionAdapter.ActionItem(
                        MessageAction.LIKE,
                        getString(R.string.goat_message_action_like),
                        likeIcon,
                        likeColor
                ),
                isLast ? new MessageActionAdapter.ActionItem(
                        MessageAction.RETRY,
                        getString(R.string.goat_message_action_retry),
                        R.drawable.ic_restart,
                        null
                ) : null,
                isLast && !hasImages() ? new MessageActionAdapter.ActionItem(
                        MessageAction.LONGER_ANSWER,
                        getString(R.string.goat_message_action_longer_answer),
                        R.drawable.ic_multiline_text,
                        null
                ) : null,
                !hasImages() ? new MessageActionAdapter.ActionItem(
                        MessageAction.COPY,
                        getString(R.string.goat_message_action_copy),
                        R.drawable.ic_copy,
                        null
                ) : null,
                hasImages() ? new MessageActionAdapter.ActionItem(
                        MessageAction.OPEN_IMAGE,
                        getString(R.string.goat_message_action_open_image),
                        R.drawable.ic_full_screen,
                        null
                ) : null,
                new MessageActionAdapter.ActionItem(
                        MessageAction.SHARE,
                        getString(R.string.goat_message_action_share),
                        R.drawable.ic_share_rounded,
                        null
                )
        });

        // The adapter is not attached yet, so no notify is needed.
        adapter.items.addAll(actions);

        // The adapter's listener is set to onActionClick, which handles the tapped action and then
        // closes the dialog.
        adapter.listener = this::onActionClick;

        binding.rvActions.setAdapter(adapter);

        binding.rvActions.addItemDecoration(new DividerItemDecoration());

        return binding.getRoot();
    }

    /**
     * True only for an IMAGE message with a non-null, non-empty image list, so an IMAGE message
     * with null images gives false. It reads message, which onCreateView uses only after its null
     * guard.
     */
    public boolean hasImages() {
        return message.getFunctionType() == Message.FunctionType.IMAGE
                && (message.getImages() != null && !message.getImages().isEmpty());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching releases the old image list from the long-lived helper, so the next
        // onCreateView can attach the helper to a new list.
        snapHelper.attachToRecyclerView(null);
        binding = null;
    }

    public interface Listener {
        void onOpenImage(Message message, int index);

        void onSearchCategorySelected(Message message, AISearchCategory category);

        void onShare(Message message);

        void onAddFavorite(Message message);

        void onRemoveFavorite(Message message);

        void onLongerAnswer(Message message);

        void onRetry(Message message);

        void onShareImage(Message message, Message.Image image);
    }

    /**
     * newInstance stores its values under the same keys that onCreate reads; a null goat or
     * message passed here makes the dialog dismiss itself.
     */
    public static final class Factory {
        public static MessageManagementDialog newInstance(Goat goat, Message message, boolean isLast, boolean isAiAssistant) {
            final MessageManagementDialog dialog = new MessageManagementDialog();
            dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{
                    new Pair<>("extra_goat", goat),
                    new Pair<>("extra_message", message),
                    new Pair<>("extra_is_last", isLast),
                    new Pair<>("extra_is_ai_assistant", isAiAssistant)
            }));
            return dialog;
        }
    }

    /**
     * Runs the tapped action, then closes the dialog: explore asks the listener for a web search;
     * like toggles the favourite (onRemoveFavorite for a favorite, onAddFavorite otherwise); retry
     * and longer answer go to onRetry and onLongerAnswer; copy puts the text on the clipboard; open
     * image opens the snapped image; share shares the snapped image, or the whole message when it
     * has no images.
     */
    public final void onActionClick(MessageAction action) {
        // Every branch except copy reports through the listener, and all of them fall through to a
        // single dismiss, so the dialog closes whatever the action and whether or not a listener
        // is set.
        switch (action) {
            case EXPLORE:
                if (listener != null) listener.onSearchCategorySelected(message, AISearchCategory.WEB);
                break;
            case LIKE:
                if (listener != null) {
                    if (message.isFavorite()) {
                        listener.onRemoveFavorite(message);
                    } else {
                        listener.onAddFavorite(message);
                    }
                }
                break;
            case RETRY:
                if (listener != null) listener.onRetry(message);
                break;
            case LONGER_ANSWER:
                if (listener != null) listener.onLongerAnswer(message);
                break;
            case COPY: {
                // With no context nothing is copied, but the dialog still closes.
                Context context = getContext();
                if (context != null) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), message.getText()));
                    ToastHelper.show(context, getString(R.string.notif_copied));
                }
                break;
            }
            case OPEN_IMAGE: {
                // This is the same lookup the zoom button uses, so both open the image currently
                // in view.
                int position = SnapHelperUtils.findSnapPosition(snapHelper, binding.rvImages);
                if (listener != null) listener.onOpenImage(message, position);
                break;
            }
            case SHARE: {
                List<Message.Image> images = message.getImages();
                if (images == null || images.isEmpty()) {
                    if (listener != null) listener.onShare(message);
                } else {
                    int position = SnapHelperUtils.findSnapPosition(snapHelper, binding.rvImages);
                    // getOrNull gives null for a position outside the list: with three images, a
                    // snapped position of 1 shares the second image, while 3 falls back to sharing
                    // the whole message.
                    Message.Image image = CollectionsKt.getOrNull(images, position);
                    if (listener != null) {
                        if (image != null) {
                            listener.onShareImage(message, image);
                        } else {
                            listener.onShare(message);
                        }
                    }
                }
                break;
            }
        }
        dismiss();
    }
}
