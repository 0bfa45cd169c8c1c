/*
 * Lists the three dashboard tabs, each with its own rcValue; EXPLORE carries 0 and ASSISTANT 1, so
 * rcValue does not follow declaration order.
 */
package plus.adaptive.goatchat.ui.dashboard;

import androidx.annotation.Keep;

@Keep
public enum DashboardTab {
    ASSISTANT(1),
    EXPLORE(0),
    MY_AI(2);


    public static final Companion Companion = new Companion();
    private final int rcValue;

    DashboardTab(int rcValue) {
        this.rcValue = rcValue;
    }

    public final int getRcValue() {
        return this.rcValue;
    }

    public static final class Companion {
    }
}
