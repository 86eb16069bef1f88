package com.zenreren.shopingphone.utils;

import com.zenreren.sdk.utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Small text files in the app's files dir (e.g. Shop.txt: the last clipboard text prompted).
 */
public class SaveData {

    public static void saveFile(String content, String fileName) {
        try (FileOutputStream out = new FileOutputStream(new File(AppUtils.getContext().getFilesDir(), fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The file's text, or null when it does not exist or can't be read. */
    public static String getFile(String fileName) {
        File file = new File(AppUtils.getContext().getFilesDir(), fileName);
        if (!file.exists()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
