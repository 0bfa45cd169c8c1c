/*
 * Names the two explore page tabs, which @Keep preserves through code shrinking.
 */
package plus.adaptive.goatchat.ui.explore;

import androidx.annotation.Keep;

@Keep
public enum ExplorePageTab {
    GOATS,
    FEED
}
