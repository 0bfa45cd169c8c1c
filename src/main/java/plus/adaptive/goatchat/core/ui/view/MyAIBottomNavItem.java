/*
 * Builds a bottom navigation entry that shows either a tinted icon or a loaded avatar image, plus
 * a name label. The constructor inflates the item layout, resolves its child views into the public
 * binding, and then puts the entry into its inactive, no-avatar state. After that, setActive
 * changes the tint of the icon and label together, and setMyAI picks between showing the icon and
 * showing the avatar. Both setters only touch views reached through the shared binding field.
 */
package plus.adaptive.goatchat.core.ui.view;

import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import plus.adaptive.goatchat.databinding.ItemMyAIBottomNavBinding;


import kotlin.text.StringsKt;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

import images.ImageLoader;

public final class MyAIBottomNavItem extends LinearLayout {
    public final ItemMyAIBottomNavBinding binding;

    public MyAIBottomNavItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this view as parent but attachToRoot false lets the layout's root params
        // resolve against it; addView then makes that root the single child.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_a_i_bottom_nav, this, false);
        addView(view);
        // Look up every child view; a missing one ends in the exception below.
        int id = R.id.cl_avatar;
        ConstraintLayout clAvatar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_avatar);
        if (clAvatar != null) {
            id = R.id.cv_avatar;
            CardView cvAvatar = (CardView) ViewBindings.findChildViewById(view, R.id.cv_avatar);
            if (cvAvatar != null) {
                id = R.id.iv_avatar;
                ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
                if (ivAvatar != null) {
                    id = R.id.iv_icon;
                    ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
                    if (ivIcon != null) {
                        id = R.id.tv_name;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                        if (tvName != null) {
                            // The inflated root itself is cast to ConstraintLayout, so the item
                            // layout's root element must be one.
                            binding = new ItemMyAIBottomNavBinding((ConstraintLayout) view, clAvatar, cvAvatar, ivAvatar, ivIcon, tvName);
                            // The entry starts inactive and with no user, which shows the plain
                            // icon tinted with white_a40.
                            setActive(false);
                            setMyAI(null);
                            setEnabled(isEnabled());
                            return;
                        }
                    }
                }
            }
        }
        // id holds the last lookup tried, so a missing cv_avatar, for example, is reported as
        // cv_avatar and not as an earlier view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setActive(boolean active) {
        // Active uses solid white and inactive uses white_a40; the same value goes to the icon
        // filter and the label color.
        int i = active ? R.color.white : R.color.white_a40;
        Context context = getContext();
        int color = ContextCompat.getColor(context, i);
        // SRC_IN keeps the icon's shape from its alpha channel and replaces its colors with the
        // tint.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        ItemMyAIBottomNavBinding aIFileViewerBinding = this.binding;
        ((ImageView) aIFileViewerBinding.ivIcon).setColorFilter(porterDuffColorFilter);
        aIFileViewerBinding.tvName.setTextColor(color);
    }

    public final void setMyAI(UserGoat userGoat) {
        String avatarUrl = userGoat != null ? userGoat.getAvatarUrl() : null;
        // A null user, a null URL and a blank URL such as "  " all count as having no avatar.
        boolean z = avatarUrl == null || StringsKt.isBlank(avatarUrl);
        ItemMyAIBottomNavBinding aIFileViewerBinding = this.binding;
        // Without an avatar, the icon shows and the avatar container is taken out of layout with
        // GONE.
        if (z) {
            ImageView ivIcon = (ImageView) aIFileViewerBinding.ivIcon;
            ivIcon.setVisibility(View.VISIBLE);
            ConstraintLayout clAvatar = (ConstraintLayout) aIFileViewerBinding.clAvatar;
            clAvatar.setVisibility(View.GONE);
            return;
        }
        // This branch hides the icon and shows clAvatar before loading, so after either branch
        // exactly one of the two is visible.
        ImageView ivIcon2 = (ImageView) aIFileViewerBinding.ivIcon;
        ivIcon2.setVisibility(View.GONE);
        ConstraintLayout clAvatar2 = (ConstraintLayout) aIFileViewerBinding.clAvatar;
        clAvatar2.setVisibility(View.VISIBLE);
        ImageView ivAvatar = (ImageView) aIFileViewerBinding.ivAvatar;
        ImageLoader.load(ivAvatar, avatarUrl, R.drawable.bg_image_loading);
    }
}
