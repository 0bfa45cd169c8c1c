/*
 * Shows a goat message's images in a horizontal list that snaps one image at a time, with an
 * n/total counter, a tap on the goat that opens its details, and share and save actions. onCreate
 * takes the goat, the goat message and an optional user message from the arguments, and dismisses
 * when a required one or the images are missing. onCreateView relies on the fields that onCreate
 * set. currentIndex carries the page on screen to the counter and to both actions. Saving first
 * asks for the storage permission that fits the Android version. The view model's isLoading and
 * downloadResult then drive the save button and a toast.
 */
package app.messageimages;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.billing2.SubscriptionViewModel;
import plus.adaptive.goatchat.databinding.DialogFragmentGoatMessageImagesBinding;
import app.dialogs.KeyboardAwareDialogFragment;
import app.events.EventObserver;
import app.goat.ui.GoatInfoDialogFragment;
import goatinfo.GoatInfoDialog;
import chat.image.share.GoatImageShareDialog;
import images.ImageLoader;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.Observer;
import permission.PermissionRequester;
import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;
import ext.fragment.ShowGCSubscriptionPaywallContinuationKt;
import util.ResultUtils;
import app.text.ClickBinder;
import app.text.ToastHelper;

import java.util.List;

/**
 * Full-screen dialog that pages through the images of one goat message and lets the user share or
 * save the one on screen.
 */
public final class GoatMessageImagesDialog extends KeyboardAwareDialogFragment {

	/**
	 * The value currentIndex starts with, before any scroll has reported a page.
	 */
	public static final int DEFAULT_INDEX = 0;

	/**
	 * Non-null only between onCreateView and onDestroyView.
	 */
	public DialogFragmentGoatMessageImagesBinding binding;

	public Goat goat;

	/**
	 * Never empty once set, since onCreate dismisses instead. The counter, share and save all read
	 * it.
	 */
	public List<Message.Image> images;

	public Message goatMessage;
	/**
	 * May stay null. It only matters as the preferred share text.
	 */
	public Message userMessage;

	// region values
	public final Lazy viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ImageViewModelProvider(this));
	/**
	 * Resolved on the first getSubscription call, with no locking.
	 */
	public final Lazy subscriptionLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SubscriptionViewModelProvider(this));
	public final PermissionRequester permissionRequester = new PermissionRequester(this);
	/**
	 * Reset to 0 in every onCreateView. The share and save clicks read it, and imageIndexObserver
	 * shows it.
	 */
	public final MutableLiveData<Integer> currentIndex = new MutableLiveData<>(DEFAULT_INDEX);

	/**
	 * Left null unless the host sets it. Without it, a goat picked in the details screen is
	 * dropped and this dialog stays open.
	 */
	public GoatCallback goatCallback;
	public DismissCallback dismissCallback;

	/**
	 * Reads and checks the arguments before any view exists, so onCreateView can trust the fields
	 * or find them null.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set here, before the dialog window is built, so the dark dialog theme applies to it.
		setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Dark);

		// API 33 added the typed getParcelable(key, Class). Older versions use the untyped form,
		// which the deprecation suppression covers.
		Goat arg_goat = Build.VERSION.SDK_INT >= 33 ?
				(getArguments() != null ? getArguments().getParcelable("extra_goat", Goat.class) : null) :
				(getArguments() != null ? getArguments().getParcelable("extra_goat") : null);
		Message arg_goatMessage = Build.VERSION.SDK_INT >= 33 ?
				(getArguments() != null ? getArguments().getParcelable("extra_goat_message", Message.class) : null) :
				(getArguments() != null ? getArguments().getParcelable("extra_goat_message") : null);
		Message arg_userMessage = Build.VERSION.SDK_INT >= 33 ?
				(getArguments() != null ? getArguments().getParcelable("extra_user_message", Message.class) : null) :
				(getArguments() != null ? getArguments().getParcelable("extra_user_message") : null);
		// A missing goat message or a null image list both fall through to an empty list, so the
		// check below has one case to test.
		List<Message.Image> imgList = arg_goatMessage != null ? arg_goatMessage.getImages() : null;
		imgList = imgList != null ? imgList : EmptyList.INSTANCE;

		// check image list
		if (arg_goat == null || arg_goatMessage == null || imgList.isEmpty()) {
			// Dismissing here leaves goat, goatMessage and images null, which onCreateView tests.
			dismiss();
			return;
		}

		// make sure to set values
		goat = arg_goat;
		goatMessage = arg_goatMessage;
		images = imgList;
		userMessage = arg_userMessage;

	}

	@SuppressLint("SetTextI18n")
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
	) {
		// onCreate dismissed the dialog without setting its values, so there is nothing to show
		if (goat == null || goatMessage == null || images == null) {
			return null;
		}
		View layout = inflater.inflate(R.layout.dialog_fragment_goat_message_images, container, false);
		binding = DialogFragmentGoatMessageImagesBinding.bind(layout);

		// region initialize - click events
		Runnable dismissAction = () -> {
			dismiss();
		};

		// ClickBinder takes a Kotlin function, so every handler here returns Unit.
		ClickBinder.bind(binding.ivBtnClose, () -> {
			dismissAction.run();
			return kotlin.Unit.INSTANCE;
		});

		// goat name and avatar
		binding.tvGoatName.setText(goat.getName());
		ImageLoader.load(binding.ivGoat, goat.getAvatarUrl(), R.drawable.bg_image_loading);

		// goat - view details
		ClickBinder.bind(binding.vGoatClickArea, () -> {

			// show assistant info window
			if (Intrinsics.areEqual(goat.getId(), "d36649c4-c34d-4df0-95b6-37db5106e13f")) {
				// Only the goat with this fixed id gets the assistant info dialog, with the goat
				// passed under ai_assistant.
				GoatInfoDialog gf = new GoatInfoDialog();
				gf.setArguments(BundleKt.bundleOf(new Pair<>("ai_assistant", goat)));
				gf.listener = new app.messageimages.DismissCallback(this);
				// Shown in the child fragment manager, so it belongs to this dialog and is removed
				// with it.
				gf.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(GoatInfoDialog.class).getSimpleName());
			}

			// show goat details screen
			else {
				// Every other goat opens the details screen, with the goat passed under
				// extra_goat.
				GoatInfoDialogFragment gf = new GoatInfoDialogFragment();
				gf.setArguments(BundleKt.bundleOf(new Pair<>("extra_goat", goat)));
				// A goat picked in the details goes to this dialog's listener, which then closes; a
				// cleared chat closes it through DialogDismissCallback.
				gf.goatSelectListener = picked -> {
					if (goatCallback != null) {
						goatCallback.onGoatSelected(picked);
						dismiss();
					}
				};
				gf.dismissListener = new DialogDismissCallback(this);
				gf.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(GoatInfoDialogFragment.class).getSimpleName());
			}
			return kotlin.Unit.INSTANCE;
		});
		// endregion initialize - click events

		// setup images recycler
		RecyclerView rv = binding.rvImages;
		// Horizontal and not reversed, so position 0 is the leftmost image.
		rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.HORIZONTAL, false));
		ImageGalleryAdapter ia = new ImageGalleryAdapter();
		// The adapter keeps its list in images and is not attached yet.
		ia.images.addAll(images);
		rv.setAdapter(ia);

		// start at the first image
		currentIndex.setValue(0);
		// The snap helper settles each fling on one whole image. PageScrollListener is given the
		// same helper and the dialog.
		PagerSnapHelper ps = new PagerSnapHelper();
		ps.attachToRecyclerView(rv);
		rv.addOnScrollListener(new PageScrollListener(ps, this));

		// scroll to selected image
		int startIndex = getArguments() != null ? getArguments().getInt("extra_start_index", 0) : 0;
		// An out-of-range start index is ignored. For example, 5 with 3 images leaves the list on
		// image 0.
		if (startIndex >= 0 && startIndex < images.size()) {
			// Posted so the scroll runs after the recycler has laid out its items; scrolling
			// before layout has no positions to move to.
			rv.post(new ScrollToPositionRunnable(this, startIndex, rv));
		}

		// show index if has multiple images
		binding.tvImgIndex.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);

		// region share click
		TextView tvShare = binding.tvBtnShare;
		ClickBinder.bind(tvShare, () -> {
			// The index can point past the list, so the image falls back to the first one; images
			// is never empty here because onCreate dismissed otherwise.
			int selectedIndex = currentIndex.getValue() != null ? currentIndex.getValue() : 0;
			// getOrNull gives null for an index below 0 or at or past the size. For example, index
			// 3 of 3 images gives null.
			Message.Image image = CollectionsKt.getOrNull(images, selectedIndex);
			if (image == null) {
				image = CollectionsKt.firstOrNull(images);
			}
			if (image != null) {
				// The user's own message text is shared when present, else the goat message text.
				String share_text = userMessage != null && userMessage.getText() != null ?
						userMessage.getText() : goatMessage.getText();

				// shows share dialog
				GoatImageShareDialog gisd = new GoatImageShareDialog();
				// The goat, the chosen image and the text go to the share dialog as arguments
				// under these keys.
				gisd.setArguments(BundleKt.bundleOf(
						new Pair<>("extra_goat", goat),
						new Pair<>("extra_image", image),
						new Pair<>("extra_text", share_text)
				));
				gisd.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(GoatImageShareDialog.class).getSimpleName());
			}

			return kotlin.Unit.INSTANCE;
		});
		// endregion share click

		// region save image click
		ConstraintLayout clSaveImage = binding.clBtnSaveImage;
		ClickBinder.bind(clSaveImage, () -> {
			// Saving is only offered to an active subscription; other states are steered to the
			// matching purchase step or a notice.
			GCSubscriptionState state = getSubscription().getSubscriptionState();
			if (state == GCSubscriptionState.ACTIVE) {
				int selectedIndex = currentIndex.getValue() != null ? currentIndex.getValue() : 0;
				Message.Image image = CollectionsKt.getOrNull(images, selectedIndex);
				if (image == null) {
					image = CollectionsKt.firstOrNull(images);
				}
				if (image != null) {

					// on android 13+ (33)
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						// Android 13 split media access into per-type permissions, so
						// READ_MEDIA_IMAGES is the one asked for here.
						String title = getString(R.string.perm_write_image_to_ext_storage_title);
						String desc = getString(R.string.perm_write_image_to_ext_storage_desc);
						permissionRequester.requestPermission(
								Manifest.permission.READ_MEDIA_IMAGES,
								new PermissionRequester.Rationale(title, desc),
								new ImageActionCallbackA(this, image)
						);

					}

					// on android 10+ (29)
					else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						// From Android 10 through 12, the read permission is asked for instead of
						// the write one.
						String title = getString(R.string.perm_write_image_to_ext_storage_title);
						String desc = getString(R.string.perm_write_image_to_ext_storage_desc);
						permissionRequester.requestPermission(
								Manifest.permission.READ_EXTERNAL_STORAGE,
								new PermissionRequester.Rationale(title, desc),
								new ImageActionCallbackB(this, image)
						);
					}

					// up to android 9
					else {
						// Up to Android 9, writing to shared storage needs WRITE_EXTERNAL_STORAGE.
						// Each branch passes its own callback class with the same image.
						String title = getString(R.string.perm_write_image_to_ext_storage_title);
						String desc = getString(R.string.perm_write_image_to_ext_storage_desc);
						permissionRequester.requestPermission(
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								new PermissionRequester.Rationale(title, desc),
								new ImageActionCallbackC(this, image)
						);
					}
				}
			} else {
				// state is known not to be ACTIVE here.
				switch (state) {
					// unacknowledged subscription
					case UNACKNOWLEDGED: {
						// An unacknowledged subscription only gets a notice. No purchase flow
						// starts.
						String s = getString(R.string.notif_your_subscription_unacknowledged);
						Context c = getContext();
						if (c != null) ToastHelper.show(c, s);
						break;
					}

					// pending subscription - launch purchase from the activity
					case PENDING: {
						SubscriptionViewModel svm = getSubscription();
						FragmentActivity a = getActivity();
						if (a != null) {
							// Needs an attached activity. When the dialog is detached, the click
							// does nothing.
							svm.startPurchase(a);
						}
						break;
					}

					// start subscription process
					case INACTIVE: {
						SubscriptionViewModel svm = getSubscription();
						// The continuation passed to the paywall does nothing, so this click adds
						// no step of its own after the paywall.
						ShowGCSubscriptionPaywallContinuationKt.showGCSubscriptionPaywall(this, svm, goat, () -> kotlin.Unit.INSTANCE);
						break;
					}

					// Any other subscription state does nothing on click.
					default:
						break;
				}
			}
			return kotlin.Unit.INSTANCE;
		});
		// endregion save image click

		// region event observers
		currentIndex.observe(getViewLifecycleOwner(), imageIndexObserver);
		// The first getViewModel call creates the view model through viewModelLazy.
		getViewModel().isLoading.observe(getViewLifecycleOwner(), stateObserver);
		getViewModel().downloadResult.observe(getViewLifecycleOwner(), saveResultObserver);
		// endregion event observers

		return binding.root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropped so the destroyed view hierarchy is not held while the fragment itself lives on.
		binding = null;
	}

	public GoatMessageImagesViewModel getViewModel() {
		// viewModelLazy is a raw Lazy, so its value has to be cast.
		return (GoatMessageImagesViewModel) viewModelLazy.getValue();
	}

	private SubscriptionViewModel getSubscription() {
		return (SubscriptionViewModel) subscriptionLazy.getValue();
	}

	/**
	 * Set by the host to receive a goat picked in the goat details screen.
	 */
	public interface GoatCallback {
		void onGoatSelected(Goat goat);
	}

	public interface DismissCallback {
		void onDismiss();
	}

	// region event observers
	public final EventObserver<Result<Uri>> saveResultObserver = new EventObserver<>(result -> {
		Throwable failure = ResultUtils.exceptionOrNull(result);

		// Anything not a failure counts as saved; a failure shows its message, or a generic error
		// text when it has none.
		if (failure == null) {
			String s = getString(R.string.notif_saved_to_gallery);
			Context c = getContext();
			// No toast appears when the fragment has no context.
			if (c != null) ToastHelper.show(c, s);
		} else {
			String msg = null;
			Throwable t = failure;
			if (t != null) {
				msg = t.getMessage();
			}
			if (msg == null) {
				msg = getString(R.string.notif_unknown_error);
			}
			Context c = getContext();
			if (c != null) ToastHelper.show(c, msg);
		}
		return kotlin.Unit.INSTANCE;
	});

	@SuppressLint("SetTextI18n")
	// The "n/total" counter of the image on screen.
	public final Observer<Integer> imageIndexObserver = position -> {
		// Reads binding at call time, because this observer is a field created before any view
		// exists.
		TextView counter = binding != null ? binding.tvImgIndex : null;
		if (counter != null) {
			// position is 0-based, so index 0 of 3 images reads 1/3.
			counter.setText((position + 1) + "/" + images.size());
		}
	};

	// While the image is saved the save button is disabled and shows its progress bar.
	public final Observer<Boolean> stateObserver = saving -> {
		// The observer is a field, so it reaches the views only through the current binding.
		if (binding != null) {
			binding.clBtnSaveImage.setEnabled(!saving);
			// The enabled content and the progress bar swap, so exactly one of them is visible.
			binding.clBtnSaveImageEnabled.setVisibility(saving ? View.GONE : View.VISIBLE);
			binding.pbBtnSaveImage.setVisibility(saving ? View.VISIBLE : View.GONE);
		}
	};
	// endregion event observers

}
