/*
 * Holds the views of an input bar in one of two layouts, chosen by which constructor is called.
 * Both constructors set all eleven final fields. listSection and contentSection receive nested
 * bindings in the first form and plain views in the second, so they are typed Object and need a
 * type check before use.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class InputBarBinding {
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final ViewGroup container;
    public final EditText inputField;
    public final Object listSection;
    public final Object contentSection;
    public final ImageView sendButton;
    public final ImageView attachButton;
    public final TextView hintText;
    public final View dividerView;

    /**
     * First form: the fourth ConstraintLayout becomes container, and the nested InputBinding and
     * WebViewBinding go to listSection and contentSection. The third image is stored as
     * dividerView.
     */
    public InputBarBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, EditText editText, InputBinding inputBinding, WebViewBinding webViewBinding, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView) {
        this.topLayout = constraintLayout;
        this.middleLayout = constraintLayout2;
        this.bottomLayout = constraintLayout3;
        this.container = constraintLayout4;
        this.inputField = editText;
        this.listSection = inputBinding;
        this.contentSection = webViewBinding;
        this.sendButton = imageView;
        this.attachButton = imageView2;
        this.dividerView = imageView3;
        this.hintText = textView;
    }

    /**
     * Second form: container is the first LinearLayout, listSection is the second LinearLayout and
     * contentSection is the RecyclerView. The second TextView ends up as dividerView.
     */
    public InputBarBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, EditText editText, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.topLayout = constraintLayout;
        this.middleLayout = constraintLayout2;
        this.bottomLayout = constraintLayout3;
        this.container = linearLayout;
        this.inputField = editText;
        this.listSection = linearLayout2;
        this.contentSection = recyclerView;
        this.sendButton = imageView;
        this.attachButton = imageView2;
        this.hintText = textView;
        this.dividerView = textView2;
    }
}
