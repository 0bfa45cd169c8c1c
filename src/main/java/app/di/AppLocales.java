/*
 * Holds the fixed, ordered list of six locales. Arrays.asList gives a fixed-size list, so adding
 * or removing entries throws, while set would change the entry for every reader.
 */
package app.di;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The languages the app offers in its language switch (LanguageSwitchDialogFragment); the one picked
 * is kept in Preferences and sent as accept-language with the API calls.
 */
public final class AppLocales {
    public static final List<Locale> locales = Arrays.asList(Locale.ENGLISH, new Locale("es"), new Locale("pt"),
            Locale.GERMAN, Locale.FRENCH, new Locale("ru"));

    private AppLocales() {
    }
}
