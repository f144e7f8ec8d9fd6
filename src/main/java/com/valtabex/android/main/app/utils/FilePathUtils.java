/*
 * Resolves a file name against Context.getFilesDir() and returns the absolute path as a string.
 */
package com.valtabex.android.main.app.utils;

import android.content.Context;

import java.io.File;

/**
 * Places the app's own files.
 */
public class FilePathUtils {

    /**
     * The path of a file of that name in the app's private files folder.
     */
    public static String getFilePath(Context context, String fileName) {
        // Only builds the path; no file or folder is created.
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }
}
