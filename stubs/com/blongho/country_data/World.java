/**
 * Stand-in for World Country Data's World: the countries come from the JDK's locale data
 * (Locale.getISOCountries, names in English), sorted by name. The app ships no flag images, so
 * getFlagOf always answers 0 (no image).
 */
package com.blongho.country_data;

import android.content.Context;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class World {

    private static List<Country> countries;

    private World() {
    }

    /**
     * The context is ignored here and the list comes from the JDK, whereas the library's init
     * loads its bundled country data through it.
     */
    public static void init(Context context) {
        countries();
    }

    /** A new list on each call, so callers may change it. */
    public static List<Country> getAllCountries() {
        return new ArrayList<>(countries());
    }

    public static int getFlagOf(String countryIdentifier) {
        return 0;
    }

    private static synchronized List<Country> countries() {
        if (countries == null) {
            List<Country> list = new ArrayList<>();
            for (String code : Locale.getISOCountries()) {
                list.add(new Country(new Locale("", code).getDisplayCountry(Locale.ENGLISH)));
            }
            final Collator collator = Collator.getInstance(Locale.ENGLISH);
            Collections.sort(list, new Comparator<Country>() {
                @Override
                public int compare(Country a, Country b) {
                    return collator.compare(a.getName(), b.getName());
                }
            });
            countries = Collections.unmodifiableList(list);
        }
        return countries;
    }
}
