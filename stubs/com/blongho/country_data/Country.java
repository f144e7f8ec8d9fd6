/** Stand-in for World Country Data's Country: one country with its English name. */
package com.blongho.country_data;

public class Country {

    private final String name;

    Country(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
