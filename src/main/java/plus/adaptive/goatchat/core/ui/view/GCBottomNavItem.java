/*
 * Bottom navigation entry showing an icon above a name. The constructor binds both required
 * children, throwing with the first missing id, and fills the name and drawable from XML
 * attributes. Every item starts inactive. setActive switches the icon tint and the name colour
 * together between R.color.white and R.color.white_a40.
 */
package plus.adaptive.goatchat.core.ui.view;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;


import plus.adaptive.goatchat.databinding.ItemGCBottomNavBinding;

import plus.adaptive.goatchat.R;

public final class GCBottomNavItem extends LinearLayout {
    public final ItemGCBottomNavBinding binding;

    public GCBottomNavItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.item_g_c_bottom_nav, this, false);
        addView(view);
        // missingId moves forward before each lookup, so a failure reports the exact child that is
        // absent.
        int missingId = R.id.iv_icon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (ivIcon != null) {
            missingId = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
            if (tvName != null) {
                binding = new ItemGCBottomNavBinding((ConstraintLayout) view, ivIcon, tvName);
                TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GCBottomNavItem);
                String name = array.getString(1);
                // A string resource takes precedence over a literal; 0 means none was given.
                int nameRes = array.getResourceId(1, 0);
                // Null when the attribute is unset, in which case setDrawable leaves the icon
                // without an image.
                Drawable drawable = array.getDrawable(0);
                array.recycle();
                if (nameRes == 0) {
                    setName(name);
                } else {
                    tvName.setText(nameRes);
                }
                setDrawable(drawable);
                // Items start inactive, and the selected one is highlighted only after
                // setActive(true) is called on it.
                setActive(false);
                setEnabled(isEnabled());
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setActive(boolean active) {
        int colorRes = active ? R.color.white : R.color.white_a40;
        int color = ContextCompat.getColor(getContext(), colorRes);
        // One SRC_IN filter recolours the icon while keeping its shape, and the same colour goes
        // to the name so the two always match.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        ItemGCBottomNavBinding binding = this.binding;
        ((ImageView) binding.ivIcon).setColorFilter(colorFilter);
        ((TextView) binding.tvName).setTextColor(color);
    }

    private final void setDrawable(Drawable drawable) {
        ((ImageView) binding.ivIcon).setImageDrawable(drawable);
    }

    private final void setName(String name) {
        ((TextView) binding.tvName).setText(name);
    }
}
