/*
 * Immutable holder for a LinearLayout root and three dot views, with the root exposed through
 * ViewBinding.getRoot. It has no inflate or bind method, so its creator must pass views it has
 * already found.
 */
package plus.adaptive.goatchat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout/a_i_agent_horizontal_dotted_progress_bar.xml: the three dots of
 * AIAgentHorizontalDottedProgressBar, which inflates the layout and looks up the views itself.
 */
public final class AIAgentHorizontalDottedProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vCircle1;

  @NonNull
  public final View vCircle2;

  @NonNull
  public final View vCircle3;

  public AIAgentHorizontalDottedProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull View vCircle1, @NonNull View vCircle2, @NonNull View vCircle3) {
    this.rootView = rootView;
    this.vCircle1 = vCircle1;
    this.vCircle2 = vCircle2;
    this.vCircle3 = vCircle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
