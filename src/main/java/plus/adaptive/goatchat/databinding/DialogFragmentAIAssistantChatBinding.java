/*
 * Holds the chat screen's root and seventeen child views, two of them nested bindings for included
 * layouts, and exposes the root through ViewBinding.getRoot. It only stores what its constructor
 * receives, with no inflate, bind or null check, so the code that creates it must find every view
 * first.
 */
package plus.adaptive.goatchat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.GoatHeaderBinding;
import app.ui.binding.ShimmerBinding;

/**
 * Binding for layout/dialog_fragment_a_i_assistant_chat.xml (app.chat.ui.AssistantChatFragment,
 * which inflates the layout and looks up the views itself).
 */
public final class DialogFragmentAIAssistantChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout clInput;
  /**
   * A CardView field, kept separate from the ivGoat ImageView.
   */
  @NonNull
  public final CardView cvIvGoat;
  @NonNull
  public final EditText etInput;
  /**
   * A nested binding: the included layout's views are reached through this object, not as fields
   * here.
   */
  @NonNull
  public final GoatHeaderBinding iAppBarLoadState;
  /**
   * Another nested binding, for a second included layout.
   */
  @NonNull
  public final ShimmerBinding iBodyLoadState;
  @NonNull
  public final ImageView ivBg;
  @NonNull
  public final ImageView ivBgLoadState;
  @NonNull
  public final ImageView ivBtnGoBack;
  @NonNull
  public final ImageView ivBtnIdeas;
  @NonNull
  public final ImageView ivBtnSendMessage;
  @NonNull
  public final ImageView ivGoat;
  @NonNull
  public final ConstraintLayout llInput;
  @NonNull
  public final LinearLayout llNoMessages;
  @NonNull
  public final RecyclerView rvChat;
  @NonNull
  public final TextView tvGoatName;
  @NonNull
  public final TextView tvGoatSubtitle;
  /**
   * Typed as a plain View, so any view class in the layout fits.
   */
  @NonNull
  public final View vGoatClickArea;

  /**
   * Eighteen parameters are assigned by position. Six are ImageViews, three are ConstraintLayouts
   * and two are TextViews, so swapping two of the same type still compiles and wires the wrong
   * view.
   */
  public DialogFragmentAIAssistantChatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clInput,
      @NonNull CardView cvIvGoat, @NonNull EditText etInput, @NonNull GoatHeaderBinding iAppBarLoadState,
      @NonNull ShimmerBinding iBodyLoadState, @NonNull ImageView ivBg, @NonNull ImageView ivBgLoadState,
      @NonNull ImageView ivBtnGoBack, @NonNull ImageView ivBtnIdeas, @NonNull ImageView ivBtnSendMessage,
      @NonNull ImageView ivGoat, @NonNull ConstraintLayout llInput, @NonNull LinearLayout llNoMessages,
      @NonNull RecyclerView rvChat, @NonNull TextView tvGoatName, @NonNull TextView tvGoatSubtitle,
      @NonNull View vGoatClickArea) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.cvIvGoat = cvIvGoat;
    this.etInput = etInput;
    this.iAppBarLoadState = iAppBarLoadState;
    this.iBodyLoadState = iBodyLoadState;
    this.ivBg = ivBg;
    this.ivBgLoadState = ivBgLoadState;
    this.ivBtnGoBack = ivBtnGoBack;
    this.ivBtnIdeas = ivBtnIdeas;
    this.ivBtnSendMessage = ivBtnSendMessage;
    this.ivGoat = ivGoat;
    this.llInput = llInput;
    this.llNoMessages = llNoMessages;
    this.rvChat = rvChat;
    this.tvGoatName = tvGoatName;
    this.tvGoatSubtitle = tvGoatSubtitle;
    this.vGoatClickArea = vGoatClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
