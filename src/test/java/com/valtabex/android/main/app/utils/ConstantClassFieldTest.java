package com.valtabex.android.main.app.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Receivers split an RTM message after its first two characters to find its kind. */
public class ConstantClassFieldTest {

    @Test
    public void everyPrefixIsTwoCharactersAndUnique() {
        Set<String> prefixes = new HashSet<>();
        for (ConstantClassField.ChatTextType type : ConstantClassField.ChatTextType.values()) {
            assertEquals(type.name(), 2, type.getPrefix().length());
            prefixes.add(type.getPrefix());
        }
        assertEquals(ConstantClassField.ChatTextType.values().length, prefixes.size());
    }
}
