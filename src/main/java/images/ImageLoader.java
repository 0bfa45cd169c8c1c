/*
 * Static helpers over Glide and java.text. Every image loader starts a request bound to the view,
 * and the same-signature wrappers all route to load. Count and price formatting follow the default
 * locale, so separators change with the device language.
 */
package images;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Glide image loading for the screens, and the short number formats shown next to images
 * (user and message counts, prices).
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Loads the image at url into imageView; the placeholder drawable shows while it loads and
     * stays when the load fails (or the url is null).
     */
    public static void load(ImageView imageView, String url, int placeholder) {
        // Glide.with(imageView) ties the request to the view's host lifecycle, and a new request
        // into the same view replaces the pending one. Reusing the placeholder for error keeps the
        // slot filled when the load fails.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        load(imageView, url, placeholder);
    }

    public static void loadUrl(ImageView imageView, String url, int placeholder) {
        load(imageView, url, placeholder);
    }

    public static void loadWithPlaceholder(ImageView imageView, String url, int placeholder) {
        load(imageView, url, placeholder);
    }

    /** Cancels a pending load into imageView and clears its image. */
    public static void clear(ImageView imageView) {
        Glide.with(imageView).clear(imageView);
    }

    /** A site's favicon, with the placeholder (e.g. the globe icon) when it has none. */
    public static void loadFavIcon(ImageView imageView, String url, int placeholder) {
        load(imageView, url, placeholder);
    }

    /** A local image (picked file or content uri). */
    public static void loadUri(ImageView imageView, Uri uri) {
        Glide.with(imageView).load(uri).into(imageView);
    }

    /** Loads the image cropped to the view with its corners rounded by radiusPx pixels. */
    public static void loadRounded(ImageView imageView, String url, int radiusPx) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped bounds; in
        // the other order the crop would trim the rounding away.
        Glide.with(imageView).load(url).transform(new CenterCrop(), new RoundedCorners(radiusPx)).into(imageView);
    }

    /** A goat's avatar next to a message: rounded corners of radiusPx pixels. */
    public static void loadAvatar(ImageView imageView, String url, int radiusPx) {
        loadRounded(imageView, url, radiusPx);
    }

    /** Loads the image at sizePx by sizePx pixels. */
    public static void loadSized(ImageView imageView, String url, int sizePx) {
        // override makes Glide decode at sizePx square instead of at the view's measured size.
        Glide.with(imageView).load(url).override(sizePx, sizePx).into(imageView);
    }

    /**
     * Short form of a count: below 1000 as is ("950"), then thousands and millions with at most
     * one decimal ("1.5K", "42.3K", "3M").
     */
    public static String formatCount(int count) {
        // The format is built on each call in the default locale, so the separator may be a comma.
        // It rounds half-even and drops a trailing zero: 1250 gives 1.2K, 42_349 gives 42.3K and
        // 3_000_000 gives 3M.
        DecimalFormat oneDecimal = new DecimalFormat("0.#");
        // Math.abs lets negative counts take the same branches, so -1500 gives -1.5K.
        if (Math.abs(count) >= 1_000_000) {
            return oneDecimal.format(count / 1_000_000.0) + "M";
        }
        if (Math.abs(count) >= 1_000) {
            return oneDecimal.format(count / 1_000.0) + "K";
        }
        return String.valueOf(count);
    }

    /**
     * A number (a price) in the default locale with between minFractionDigits and
     * maxFractionDigits decimals.
     */
    public static String format(double value, int minFractionDigits, int maxFractionDigits) {
        // getInstance groups digits, so 1234.5 with (2, 2) prints 1,234.50 in an English locale.
        NumberFormat numberFormat = NumberFormat.getInstance();
        // The minimum is set before the maximum. If min exceeds max, setting max pulls min down to
        // it, so format(2.5, 5, 2) prints 2.50.
        numberFormat.setMinimumFractionDigits(minFractionDigits);
        numberFormat.setMaximumFractionDigits(maxFractionDigits);
        return numberFormat.format(value);
    }

    public static String formatNumber(double value, int minFractionDigits, int maxFractionDigits) {
        return format(value, minFractionDigits, maxFractionDigits);
    }

    public static String formatDecimal(double value, int minFractionDigits, int maxFractionDigits) {
        return format(value, minFractionDigits, maxFractionDigits);
    }
}
