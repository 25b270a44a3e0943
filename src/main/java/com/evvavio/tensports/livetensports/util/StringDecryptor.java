/*
 * Turns a hex string into bytes and decrypts them with AES using the class's fixed key, returning
 * the plaintext as a String.
 */
package com.evvavio.tensports.livetensports.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StringDecryptor {
    private static final byte[] key = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    // Placeholder AES key. Provide your own 16-byte key

    /**
     * Decrypts a hex-encoded AES string.
     */
    public static String decrypt(String cryptedString) throws Exception {

        // Each pair of hex digits becomes one byte, so "4A" becomes 74. An odd-length input drops
        // its final digit, and a non-hex pair throws NumberFormatException.
        byte[] cryptedBytes = new byte[cryptedString.length() / 2];
        for (int i = 0; i < cryptedBytes.length; i++) {
            cryptedBytes[i] = Integer.valueOf(cryptedString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        SecretKeySpec secret_key = new SecretKeySpec(key, "AES");
        // Giving only "AES" leaves the mode and padding to the provider's defaults.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secret_key);

        byte[] decrypted = cipher.doFinal(cryptedBytes);
        // The bytes are decoded with the platform's default charset.
        return new String(decrypted);
    }
}
