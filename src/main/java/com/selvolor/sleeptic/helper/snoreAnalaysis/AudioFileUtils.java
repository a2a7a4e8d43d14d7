/*
 * Builds paths inside a snore folder on external storage, creating the folder when absent, then
 * returns a .wav file path or the folder path.
 */
package com.selvolor.sleeptic.helper.snoreAnalaysis;

import android.os.Environment;

import java.io.File;
import java.util.Objects;

public class AudioFileUtils {
    private static String rootPath = "/Sleeptic Snores/";

    public static String getWavFileAbsolutePath(String fileName) {
        Objects.requireNonNull(fileName, "fileName can't be null");

        // Appends the extension only when missing, so "night1" and "night1.wav" give the same
        // path.
        if (!fileName.endsWith(".wav")) {
            fileName += ".wav";
        }

        String fileAbsolutePath = Environment.getExternalStorageDirectory().getAbsolutePath() + rootPath;
        File file = new File(fileAbsolutePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // rootPath ends with a slash, so concatenation yields a child path.
        return fileAbsolutePath + fileName;
    }

    public static String getWavFileParentFile(){
        String fileAbsolutePath = Environment.getExternalStorageDirectory().getAbsolutePath() + rootPath;
        File file = new File(fileAbsolutePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return fileAbsolutePath;
    }
}
