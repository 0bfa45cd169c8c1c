/*
 * Every public method ends in bind, which installs one click listener that calls the Kotlin lambda
 * and drops its return value.
 */
package app.text;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Sets a view's click listener to run an action (a Kotlin lambda); binding again replaces the
 * earlier action.
 */
public final class ClickBinder {

    private ClickBinder() {
    }

    public static void bind(View view, Function0<?> action) {
        view.setOnClickListener(v -> action.invoke());
    }

    /**
     * This and the three methods below are aliases: each forwards its arguments unchanged to bind,
     * so all four behave identically.
     */
    public static void bindClick(View view, Function0<?> action) {
        bind(view, action);
    }

    public static void bindOnClick(View view, Function0<?> action) {
        bind(view, action);
    }

    public static void setOnClick(View view, Function0<?> action) {
        bind(view, action);
    }

    public static void setOnClickAction(View view, Function0<?> action) {
        bind(view, action);
    }
}
