/*
 * Builds once, lazily and under the class lock, a map from each currency to the first available
 * country locale that uses it. Every later call returns that same map.
 */
package app.paywall;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * For each currency, a locale of a country that uses it, so a plan's price shows the currency's
 * own symbol ("$" for USD, "€" for EUR) rather than the one the device's region would pick.
 */
public final class CurrencyLocales {
    /**
     * Null until the first getLocaleMap call. It is assigned only after the map is complete.
     */
    private static Map<Currency, Locale> localeMap;

    private CurrencyLocales() {
    }

    public static synchronized Map<Currency, Locale> getLocaleMap() {
        if (localeMap == null) {
            Map<Currency, Locale> map = new HashMap<>();
            // The first locale found for a currency wins, so the country picked depends on the
            // order in which getAvailableLocales lists them.
            for (Locale locale : Locale.getAvailableLocales()) {
                // Language-only locales have no country, and Currency.getInstance rejects them.
                if (locale.getCountry().isEmpty()) {
                    continue;
                }
                try {
                    Currency currency = Currency.getInstance(locale);
                    // getInstance gives null for a country that has no currency.
                    if (currency != null && !map.containsKey(currency)) {
                        map.put(currency, locale);
                    }
                } catch (IllegalArgumentException ignored) {
                    // A region without an ISO 4217 currency.
                }
            }
            localeMap = map;
        }
        return localeMap;
    }
}
