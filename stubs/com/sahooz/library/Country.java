/**
 * Stand-in for CountryPicker's Country (fields name, flag and code, the dialing code). getAll()
 * lists every region libphonenumber knows with its calling code and English name, sorted by name.
 * The app ships no flag images, so the flag is 0 (no image).
 */
package com.sahooz.library;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Country {

    /** The international dialing code, e.g. 44. */
    public final int code;
    /** The country name. */
    public final String name;
    /** The flag drawable resource, 0 for none. */
    public final int flag;

    Country(int code, String name, int flag) {
        this.code = code;
        this.name = name;
        this.flag = flag;
    }

    public static List<Country> getAll() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<Country> list = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            list.add(new Country(util.getCountryCodeForRegion(region),
                    new Locale("", region).getDisplayCountry(Locale.ENGLISH), 0));
        }
        final Collator collator = Collator.getInstance(Locale.ENGLISH);
        Collections.sort(list, new Comparator<Country>() {
            @Override
            public int compare(Country x, Country y) {
                return collator.compare(x.name, y.name);
            }
        });
        return list;
    }
}
