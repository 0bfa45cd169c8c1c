/*
 * Routes every button navigation through the current destination's action table, so a duplicate
 * tap becomes a no-op.
 */
package navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

/**
 * Navigation from a screen's buttons: a second tap that arrives after the first one has already
 * left the screen names an action the new destination does not have, and is dropped instead of
 * throwing.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void navigate(NavController navController, NavDirections directions) {
        NavDestination current = navController.getCurrentDestination();
        // A null current destination, before a graph is set, also drops the call. The action id
        // checked here is the same one navigate then uses.
        if (current != null && current.getAction(directions.getActionId()) != null) {
            navController.navigate(directions);
        }
    }
}
