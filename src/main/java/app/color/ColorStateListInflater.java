/*
 * Inflates a ColorStateList from a selector XML resource, reading the item color, two alpha
 * sources and two L* sources. createFromXml skips to the first start tag and hands the parser to
 * createFromXmlItems. That method reads each direct item child: its color (resolving a nested
 * color state list resource recursively), an alpha multiplier, an optional L* target, and the
 * remaining boolean attributes as state specifiers. With an L* target, the color is replaced by
 * one of the base color's CAM16 hue whose CIE L* is near the target, found by nested bisections
 * through Cam16. Colors and state specs grow in parallel arrays and are trimmed to the exact item
 * count at the end.
 */
package app.color;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.math.MathUtils;

import plus.adaptive.goatchat.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
    /**
     * Holds one TypedValue per thread, reused for each colorId lookup. Its type is read before any
     * recursive inflation, so reuse by a nested call doesn't disturb the outer item.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    public static ColorStateList createFromXml(
            Resources r,
            XmlResourceParser parser,
            Resources.Theme theme
    ) throws XmlPullParserException, IOException {
        // The attribute set reads from the parser, so attribute values always come from whichever
        // tag the parser is currently on.
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skips events before the root element until a start tag or the end of the document.
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            // Empty loop
        }

        // A document with no element ends at END_DOCUMENT and is rejected here.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return createFromXmlItems(r, parser, attrs, theme);
    }

    public static ColorStateList createFromXmlItems(
            Resources r,
            XmlResourceParser parser,
            AttributeSet attrs,
            Resources.Theme theme
    ) throws XmlPullParserException, IOException {
        final int innerDepth;

        // The top-level tag must be "selector".
        final String topLevelTagName = parser.getName();
        if (!topLevelTagName.equals("selector")) {
            throw new XmlPullParserException(
                    parser.getPositionDescription()
                            + ": invalid color state list tag "
                            + topLevelTagName);
        }

        // Only tags exactly one level below the selector are read as items.
        innerDepth = parser.getDepth() + 1;
        int type;

        // Both parallel arrays start with room for 20 items and grow together when needed.
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int listSize = 0;

        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            final int depth = parser.getDepth();

            // The selector's own end tag has depth innerDepth - 1, so it ends the loop.
            if (depth < innerDepth && type == XmlPullParser.END_TAG) {
                break;
            }

            // Text, end tags, deeper nested elements and tags other than item are skipped.
            if (type != XmlPullParser.START_TAG || depth > innerDepth
                    || !parser.getName().equals("item")) {
                continue;
            }

            float lStarFromAttr;
            float alphaMod;

            final int[] itemAttrs = R.styleable.ColorStateListItem;
            // Without a theme the attributes are read unstyled.
            TypedArray a;
            if (theme == null) {
                a = r.obtainAttributes(attrs, itemAttrs);
            } else {
                a = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
            }

            int baseColor;
            // Index 0 holds the item's color. A resource reference yields its id, anything else
            // -1.
            int colorId = a.getResourceId(0, -1);
            if (colorId != -1) {
                ThreadLocal<TypedValue> localValue = typedValueCache;
                TypedValue value = localValue.get();
                if (value == null) {
                    value = new TypedValue();
                    localValue.set(value);
                }
                // With resolveRefs true, reference chains are followed, so value.type describes
                // the final resource.
                r.getValue(colorId, value, true);

                // A resource that is not a plain color int is read as a nested color state list.
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                        && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    baseColor = a.getColor(0, Color.MAGENTA);
                } else {
                    try {
                        // Parses the referenced XML recursively and takes its default color. Any
                        // exception falls back to reading the attribute as a plain color, with
                        // magenta as the default when no color is present.
                        final ColorStateList nestedCsl = createFromXml(r,
                                r.getXml(colorId), theme);
                        baseColor = nestedCsl.getDefaultColor();
                    } catch (Exception e) {
                        baseColor = a.getColor(0, Color.MAGENTA);
                    }
                }
            } else {
                baseColor = a.getColor(0, Color.MAGENTA);
            }

            // If there is no alpha value, this value remains 1.0f effectively
            if (a.hasValue(1)) {
                alphaMod = a.getFloat(1, 1.0f);
            } else if (a.hasValue(3)) {
                // Falls back to the alpha of the app namespace
                alphaMod = a.getFloat(3, 1.0f);
            } else {
                alphaMod = 1.0f;
            }

            // android:lStar is read on API 31+ only, otherwise the lStar of the app namespace
            if (Build.VERSION.SDK_INT >= 31 && a.hasValue(2)) {
                lStarFromAttr = a.getFloat(2, -1.0f);
            } else {
                lStarFromAttr = a.getFloat(4, -1.0f);
            }

            // Every value needed from the typed array has been read before it is recycled.
            a.recycle();

            // Parse all unrecognized attributes as state specifiers.
            int j = 0;
            final int numAttrs = attrs.getAttributeCount();
            // The array is sized for every attribute, but j counts only state entries, and
            // trimStateSet cuts the result to length j.
            int[] stateSpec = new int[numAttrs];
            for (int i = 0; i < numAttrs; i++) {
                final int stateResId = attrs.getAttributeNameResource(i);
                // Recognized attributes do not count as states.
                if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
                        && stateResId != R.attr.alpha
                        && stateResId != R.attr.lStar) {
                    final boolean stateValue = attrs.getAttributeBooleanValue(i, false);
                    // A true state stores the attribute id and a false one its negation. For
                    // example, a false pressed state stores -state_pressed, which matches only
                    // when not pressed.
                    stateSpec[j++] = stateValue ? stateResId : -stateResId;
                }
            }
            stateSpec = StateSet.trimStateSet(stateSpec, j);

            int color = baseColor;
            // An L* outside [0, 100], including the -1 default, means no L* target.
            final boolean hasLstar = lStarFromAttr >= 0f && lStarFromAttr <= 100f;
            // The alpha is taken from the original color, scaled by the alpha modulation.
            if (alphaMod != 1.0f || hasLstar) {
                // For example, base alpha 200 with alphaMod 0.5 gives (int) (100 + 0.5) = 100. The
                // clamp keeps multipliers above 1 or below 0 within 0..255.
                final int alpha = MathUtils.clamp((int) (Color.alpha(baseColor) * alphaMod + 0.5f), 0, 255);
                if (hasLstar) {
                    // Search for a color with the hue of the base color and the requested L*,
                    // keeping as much chroma as possible.
                    lStarSearch:
                    {
                        // The base color's CAM16 chroma is the upper bound for the chroma search.
                        Cam16 cam = Cam16.fromColor(color);
                        ViewingEnvironment env = ViewingEnvironment.DEFAULT;
                        float maxChroma = cam.chroma;
                        // A chroma below 1, or a target L* that rounds to 0 or 100, skips the
                        // search and uses ColorUtils.argbFromLstar directly.
                        if (!(maxChroma < 1.0) && !(Math.round(lStarFromAttr) <= 0.0)
                                && !(Math.round(lStarFromAttr) >= 100.0)) {
                            float hue;
                            if (cam.hue < 0.0F) {
                                hue = 0.0F;
                            } else {
                                hue = Math.min(360.0F, cam.hue);
                            }
                            float chroma = maxChroma;
                            Cam16 best = null;
                            boolean firstPass = true;
                            float minChroma = 0.0F;
                            // The outer loop bisects chroma between minChroma and maxChroma until
                            // the gap is under 0.4. The first pass tries the base color's full
                            // chroma.
                            while (Math.abs(minChroma - maxChroma) >= 0.4F) {
                                float bestLStarDiff = 1000.0F;
                                float bestDistance = 1000.0F;
                                float low = 0.0F;
                                float high = 100.0F;
                                Cam16 found = null;
                                // The inner loop bisects CAM16 J within [0, 100] until the
                                // interval is narrower than 0.01, converting each try to ARGB and
                                // measuring its CIE L*.
                                while (Math.abs(low - high) > 0.01F) {
                                    float mid = (high - low) / 2.0F + low;
                                    int argb = Cam16.fromJch(mid, chroma, hue).toArgb(ViewingEnvironment.DEFAULT);
                                    float red = (float) com.google.android.material.color.utilities.ColorUtils.linearized(Color.red(argb));
                                    float green = (float) com.google.android.material.color.utilities.ColorUtils.linearized(Color.green(argb));
                                    float blue = (float) com.google.android.material.color.utilities.ColorUtils.linearized(Color.blue(argb));
                                    float[] yRow = Cam16.SRGB_TO_XYZ[1];
                                    // Y comes from the luminance row of SRGB_TO_XYZ. The
                                    // linearized channels run 0..100, so dividing by 100 gives Y
                                    // in 0..1.
                                    float y = (blue * yRow[2] + (green * yRow[1] + red * yRow[0])) / 100.0F;
                                    float lStar;
                                    // CIE L* uses the linear segment 903.2963 * Y at small Y and
                                    // 116 * cbrt(Y) - 16 otherwise. For example, Y = 0.18 gives
                                    // about 49.5.
                                    if (y <= 0.008856452F) {
                                        lStar = y * 903.2963F;
                                    } else {
                                        lStar = (float) Math.cbrt(y) * 116.0F - 16.0F;
                                    }
                                    float lStarDiff = Math.abs(lStarFromAttr - lStar);
                                    // A try within 0.2 of the target is checked for hue drift. It
                                    // is rebuilt from its own J and C at the requested hue, and
                                    // the UCS distance 1.41 * d^0.63 must be at most 1, which
                                    // means d is at most about 0.58.
                                    if (lStarDiff < 0.2F) {
                                        Cam16 candidate = Cam16.fromColor(argb);
                                        Cam16 reference = Cam16.fromJch(candidate.lightness, candidate.chroma, hue);
                                        float dJ = candidate.jstar - reference.jstar;
                                        float dA = candidate.astar - reference.astar;
                                        float dB = candidate.bstar - reference.bstar;
                                        float distance = (float) (Math.pow(Math.sqrt(dB * dB + (dA * dA + dJ * dJ)),
                                                0.63) * 1.41);
                                        // Any passing try replaces an earlier one, even if that
                                        // earlier one was closer.
                                        if (distance <= 1.0F) {
                                            found = candidate;
                                            bestDistance = distance;
                                            bestLStarDiff = lStarDiff;
                                        }
                                    }
                                    // Only an exact match on both measures ends the inner search
                                    // early.
                                    if (bestLStarDiff == 0.0F && bestDistance == 0.0F) {
                                        break;
                                    }
                                    // A try that is too dark raises the lower bound of J and any
                                    // other try lowers the upper bound, which assumes L* rises
                                    // with J.
                                    if (lStar < lStarFromAttr) {
                                        low = mid;
                                    } else {
                                        high = mid;
                                    }
                                }
                                // If the full chroma yields a match, it is used at once. Otherwise
                                // bisection starts at the midpoint: for example, base chroma 40
                                // next tries 20.
                                if (firstPass) {
                                    if (found != null) {
                                        color = found.toArgb(env);
                                        break lStarSearch;
                                    }
                                    chroma = (maxChroma - minChroma) / 2.0F + minChroma;
                                    firstPass = false;
                                } else {
                                    // A failed chroma becomes the new upper bound. A matching
                                    // chroma becomes the new lower bound and the best candidate,
                                    // so the search settles near the highest chroma that still
                                    // matches.
                                    if (found == null) {
                                        maxChroma = chroma;
                                    } else {
                                        best = found;
                                        minChroma = chroma;
                                    }
                                    chroma = (maxChroma - minChroma) / 2.0F + minChroma;
                                }
                            }
                            // When no chroma matched at all, the color comes from ColorUtils.argbFromLstar instead.
                            if (best == null) {
                                color = com.google.android.material.color.utilities.ColorUtils.argbFromLstar(lStarFromAttr);
                            } else {
                                color = best.toArgb(env);
                            }
                        } else {
                            color = com.google.android.material.color.utilities.ColorUtils.argbFromLstar(lStarFromAttr);
                        }
                    }
                }
                // Keeps only the RGB of the computed color and puts in the alpha computed from
                // alphaMod.
                color = (color & 0x00FFFFFF) | (alpha << 24);
            }

            // Grows to 8 when the list is small and doubles otherwise. With the initial size of
            // 20, the first growth happens at listSize 20 and gives 40.
            if (listSize + 1 > colors.length) {
                final int newSize = (listSize <= 4) ? (4 * 2) : (listSize * 2);
                final int[] newColors = new int[newSize];
                System.arraycopy(colors, 0, newColors, 0, listSize);
                colors = newColors;
            }
            colors[listSize] = color;

            if (listSize + 1 > stateSpecs.length) {
                // Array.newInstance keeps the int[] component type, so the cast back to int[][]
                // holds.
                final Object[] newStateSpecs =
                        (Object[])
                                Array.newInstance(
                                        stateSpecs.getClass().getComponentType(),
                                        (listSize <= 4) ? (4 * 2) : (listSize * 2));
                System.arraycopy(stateSpecs, 0, newStateSpecs, 0, listSize);
                stateSpecs = (int[][]) newStateSpecs;
            }
            stateSpecs[listSize] = stateSpec;

            listSize++;
        }

        // The copies hold exactly listSize entries, so a selector with no items gives a list with
        // no entries.
        final int[] colorArray = new int[listSize];
        final int[][] stateArray = new int[listSize][];
        System.arraycopy(colors, 0, colorArray, 0, listSize);
        System.arraycopy(stateSpecs, 0, stateArray, 0, listSize);

        return new ColorStateList(stateArray, colorArray);
    }

}
