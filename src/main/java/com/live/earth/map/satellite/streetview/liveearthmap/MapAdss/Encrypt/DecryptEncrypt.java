package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.Encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the config backend's reply: Base64 of a 16-byte IV followed by the AES/CBC/PKCS5Padding
 * cipher text of the UTF-8 JSON, under the key below.
 */
public class DecryptEncrypt {

    private static final String KEY = "L1veE4rthM4pK3y!";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /** The plain text, or "" when the input is null or empty or cannot be decrypted. */
    public static String decryptSafe(String data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(bytes, 0, 16)));
            return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
