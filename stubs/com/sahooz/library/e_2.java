/**
 * Stand-in for CountryPicker's Country (shortened name e_2; d() = name, c() = flag, b() = dialing
 * code). getAll() lists every region libphonenumber knows with its calling code and English name,
 * sorted by name. The app ships no flag images, so the flag is 0 (no image).
 */
package com.sahooz.library;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class e_2 {

    private final int code;
    private final String name;
    private final int flag;

    e_2(int code, String name, int flag) {
        this.code = code;
        this.name = name;
        this.flag = flag;
    }

    /** The international dialing code, e.g. 44. */
    public int b() {
        return code;
    }

    /** The flag drawable resource, 0 for none. */
    public int c() {
        return flag;
    }

    /** The country name. */
    public String d() {
        return name;
    }

    public static List<e_2> getAll() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<e_2> list = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            list.add(new e_2(util.getCountryCodeForRegion(region),
                    new Locale("", region).getDisplayCountry(Locale.ENGLISH), 0));
        }
        final Collator collator = Collator.getInstance(Locale.ENGLISH);
        Collections.sort(list, new Comparator<e_2>() {
            @Override
            public int compare(e_2 x, e_2 y) {
                return collator.compare(x.name, y.name);
            }
        });
        return list;
    }
}
