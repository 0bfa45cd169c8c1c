/*
 * Dialog that asks how a My AI's cover should be set: upload an image, generate one, or cancel.
 * onCreateView inflates the layout, checks every required child by ID (including those inside the
 * included cover-page card) and assembles the binding. It then wires the three buttons and
 * observes the view model's goat to fill in the header and preview card. Upload and generate
 * notify the listener and then dismiss; cancel only dismisses. The binding exists only between
 * onCreateView and onDestroyView, and the host must set listener before a click for the choices to
 * have any effect.
 */
package plus.adaptive.goatchat.ui.myai.edit.cover;

import androidx.viewbinding.ViewBindings;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;


import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import editcover.EditMyAICoverViewModel;

import app.dialogs.KeyboardAwareDialogFragment;

import app.text.ClickBinder;

import androidx.lifecycle.Observer;

import app.ui.binding.ActionPanelBinding;
import databinding.DialogSelectMyAiCoverBinding;
import images.ImageLoader;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.core.ui.view.GCPrimaryButton;

public final class SelectMyAICoverDialogFragment
    extends KeyboardAwareDialogFragment {

  public static final int INITIAL_VALUE;

  /**
   * Non-null only while the view exists; the observer and click handlers rely on it, and they only
   * run while the view lifecycle is active.
   */
  public DialogSelectMyAiCoverBinding binding;

  /**
   * When null, the upload and generate buttons still dismiss the dialog but nothing else happens.
   */
  public CoverSelectionListener listener;

  /**
   * SYNCHRONIZED guarantees a single creation on first getValue even under concurrent access;
   * because the dialog itself is the owner, the view model lives in the dialog's own store rather
   * than the page fragment's.
   */
  public final Lazy viewModel =
      LazyKt.lazy(
          LazyThreadSafetyMode.SYNCHRONIZED,
          new CoverViewModelLazy(this));

  /**
   * The header names the My AI; its card shows the avatar (left as it is when the URL is empty), the name and the
   * nickname.
   */
  @SuppressLint("SetTextI18n")
  public final Observer<UserGoat> coverObserver = goat -> {
    // A null goat still fills the header, with null passed as the format argument.
    binding.tvHeader.setText(getString(R.string.select_my_a_i_cover_image_header, goat != null ? goat.getName() : null));
    ActionPanelBinding card = binding.myAiCard;
    String avatarUrl = goat != null ? goat.getAvatarUrl() : null;
    if (!(avatarUrl == null || avatarUrl.length() == 0)) {
      ImageLoader.load(card.firstImage, avatarUrl, R.drawable.bg_image_loading);
    }
    // The title shows the name; the divider view, cast to TextView, shows the nickname after an @,
    // so goat42 becomes @goat42, and a null goat or nickname becomes @null through string
    // concatenation.
    card.titleText.setText(goat != null ? goat.getName() : null);
    ((TextView) card.dividerView).setText("@" + (goat != null ? goat.getNickname() : null));
  };

  static {
    INITIAL_VALUE = 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle has to run before the dialog is created, which is why it sits in onCreate rather
    // than onCreateView.
    setStyle(STYLE_NORMAL, plus.adaptive.goatchat.R.style.Theme_BrideLin_Dialog_Darkened);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the DialogFragment attaches the returned view itself.
    View view = inflater.inflate(R.layout.dialog_fragment_select_my_a_i_cover_image, container, false);
    // i holds the ID of the root-level child currently checked and i2 that of the cover-page
    // child, so whichever exception fires can name the first missing view.
    int i = R.id.btn_cancel;
    GCPrimaryButton btnCancel = (GCPrimaryButton) ViewBindings.findChildViewById(view, i);
    // A break out of this labelled block skips the cover-page exception and falls through to the
    // root-level one.
    missingView:
    if (btnCancel != null) {
      i = R.id.btn_generate_cover_image;
      GCPrimaryButton btnGenerateCoverImage = (GCPrimaryButton) ViewBindings.findChildViewById(view, i);
      if (btnGenerateCoverImage != null) {
        i = R.id.btn_upload_cover_image;
        GCPrimaryButton btnUploadCoverImage = (GCPrimaryButton) ViewBindings.findChildViewById(view, i);
        if (btnUploadCoverImage != null) {
          i = R.id.i_cover_page;
          // The cover page is an included layout whose children are looked up inside it; its root
          // is cast to CardView when ActionPanelBinding is built.
          View iCoverPage = ViewBindings.findChildViewById(view, i);
          if (iCoverPage != null) {
            int i2 = R.id.cl_footer;
            ConstraintLayout clFooter = (ConstraintLayout) ViewBindings.findChildViewById(iCoverPage, i2);
            if (clFooter != null) {
              i2 = R.id.cl_goat_stats;
              // cl_goat_stats, cl_iv_goat_avatar, tv_a_i_badge and tv_user_cnt are only checked
              // for presence and are not kept in the binding.
              if (ViewBindings.findChildViewById(iCoverPage, i2) != null) {
                i2 = R.id.cl_iv_goat_avatar;
                if (ViewBindings.findChildViewById(iCoverPage, i2) != null) {
                  i2 = R.id.cl_name;
                  ConstraintLayout clName = (ConstraintLayout) ViewBindings.findChildViewById(iCoverPage, i2);
                  if (clName != null) {
                    i2 = R.id.cl_nickname;
                    ConstraintLayout clNickname = (ConstraintLayout) ViewBindings.findChildViewById(iCoverPage, i2);
                    if (clNickname != null) {
                      i2 = R.id.cv_iv_goat_avatar;
                      CardView cvIvGoatAvatar = (CardView) ViewBindings.findChildViewById(iCoverPage, i2);
                      if (cvIvGoatAvatar != null) {
                        i2 = R.id.iv_goat_avatar;
                        ImageView ivGoatAvatar = (ImageView) ViewBindings.findChildViewById(iCoverPage, i2);
                        if (ivGoatAvatar != null) {
                          i2 = R.id.iv_goat_bg;
                          ImageView ivGoatBg = (ImageView) ViewBindings.findChildViewById(iCoverPage, i2);
                          if (ivGoatBg != null) {
                            i2 = R.id.iv_status;
                            ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(iCoverPage, i2);
                            if (ivStatus != null) {
                              i2 = R.id.ll_msg_cnt;
                              LinearLayout llMsgCnt = (LinearLayout) ViewBindings.findChildViewById(iCoverPage, i2);
                              if (llMsgCnt != null) {
                                i2 = R.id.ll_user_cnt;
                                LinearLayout llUserCnt = (LinearLayout) ViewBindings.findChildViewById(iCoverPage, i2);
                                if (llUserCnt != null) {
                                  i2 = R.id.tv_a_i_badge;
                                  if (ViewBindings.findChildViewById(iCoverPage, i2) != null) {
                                    i2 = R.id.tv_goat_name;
                                    TextView tvGoatName = (TextView) ViewBindings.findChildViewById(iCoverPage, i2);
                                    if (tvGoatName != null) {
                                      i2 = R.id.tv_goat_nickname;
                                      TextView tvGoatNickname = (TextView) ViewBindings.findChildViewById(iCoverPage, i2);
                                      if (tvGoatNickname != null) {
                                        i2 = R.id.tv_msg_cnt;
                                        TextView tvMsgCnt = (TextView) ViewBindings.findChildViewById(iCoverPage, i2);
                                        if (tvMsgCnt != null) {
                                          i2 = R.id.tv_user_cnt;
                                          if (ViewBindings.findChildViewById(iCoverPage, i2) != null) {
                                            // The observer later reads firstImage, titleText and
                                            // dividerView from this binding, so the argument order
                                            // has to match the constructor's.
                                            ActionPanelBinding actionPanelBinding = new ActionPanelBinding((CardView) iCoverPage, clFooter, clName, clNickname, cvIvGoatAvatar, ivGoatAvatar, ivGoatBg, ivStatus, llMsgCnt, llUserCnt, tvGoatName, tvGoatNickname, tvMsgCnt);
                                            i = R.id.tv_header;
                                            TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (tvHeader != null) {
                                              this.binding = new DialogSelectMyAiCoverBinding((ConstraintLayout) view, btnCancel, btnGenerateCoverImage, btnUploadCoverImage, actionPanelBinding, tvHeader);

                                              // The handlers are static and receive the fragment,
                                              // so listener is read at click time; a listener set
                                              // after onCreateView still takes effect.
                                              ClickBinder.bind(btnUploadCoverImage, () -> onUploadCoverClicked(this));

                                              DialogSelectMyAiCoverBinding dialogBinding2 = this.binding;
                                              Intrinsics.checkNotNull(dialogBinding2);

                                              GCPrimaryButton btnGenerateCoverImage2 = (GCPrimaryButton) dialogBinding2.btnGenerateCoverImage;
                                              Intrinsics.checkNotNullExpressionValue(btnGenerateCoverImage2, "binding.btnGenerateCoverImage");
                                              ClickBinder.bind(btnGenerateCoverImage2, () -> onGenerateCoverClicked(this));

                                              DialogSelectMyAiCoverBinding dialogBinding3 = this.binding;
                                              Intrinsics.checkNotNull(dialogBinding3);

                                              GCPrimaryButton btnCancel2 = (GCPrimaryButton) dialogBinding3.btnCancel;
                                              Intrinsics.checkNotNullExpressionValue(btnCancel2, "binding.btnCancel");
                                              ClickBinder.bind(btnCancel2, () -> onCancelClicked(this));

                                              ((EditMyAICoverViewModel) this.viewModel.getValue()).getGoat().observe(getViewLifecycleOwner(), this.coverObserver);

                                              DialogSelectMyAiCoverBinding dialogBinding4 = this.binding;
                                              Intrinsics.checkNotNull(dialogBinding4);
                                              ConstraintLayout root = dialogBinding4.root;
                                              Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                              return root;
                                            }
                                            // the missing header belongs to the root view, not the cover page
                                            break missingView;
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
            // Reached when any cover-page child is missing; the name is resolved through the cover
            // page's resources using i2.
            throw new NullPointerException("Missing required view with ID: ".concat(iCoverPage.getResources().getResourceName(i2)));
          }
        }
      }
    }
    // Reached when btn_cancel, either action button, the cover page or the header is missing; i
    // names the failing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, so dropping the binding here releases the views; the goat
    // observer was tied to the view lifecycle and is already detached.
    binding = null;
  }

  /**
   * Notifies the listener first, then dismisses whether or not a listener is set;
   * onGenerateCoverClicked follows the same order.
   */
  private static final Unit onUploadCoverClicked(SelectMyAICoverDialogFragment fragment) {
    CoverSelectionListener coverSelectionListener = fragment.listener;
    if (coverSelectionListener != null) {
      coverSelectionListener.uploadCover();
    }
    fragment.dismiss();
    return Unit.INSTANCE;
  }

  private static final Unit onGenerateCoverClicked(SelectMyAICoverDialogFragment fragment) {
    CoverSelectionListener coverSelectionListener = fragment.listener;
    if (coverSelectionListener != null) {
      coverSelectionListener.generateCover();
    }
    fragment.dismiss();
    return Unit.INSTANCE;
  }

  /**
   * Cancel dismisses without calling the listener.
   */
  private static final Unit onCancelClicked(SelectMyAICoverDialogFragment fragment) {
    fragment.dismiss();
    return Unit.INSTANCE;
  }

  /**
   * CoverSelectionHandler implements this, sending upload to the page's image picker and generate
   * to the page's generate-cover dialog.
   */
  public interface CoverSelectionListener {

    void uploadCover();

    void generateCover();
  }
}
