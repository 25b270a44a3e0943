/*
 * Checks ApiRequester against the local TestServer and checks StringDecryptor's decrypt. request()
 * sends one request and runs the main looper until the callback fills result[0]. It then checks
 * the error flag and returns the text. result[0] is cleared first because await stops as soon as
 * it is non-null, so a value left from the previous call would end the wait at once.
 */
package com.evvavio.tensports.livetensports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvavio.tensports.livetensports.util.StringDecryptor;
import com.evvavio.tensports.livetensports.volley.ApiRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {
    /**
     * One-element arrays let the lambda write results back. They are reused for every request in a
     * test.
     */
    private final String[] result = new String[1];
    private final boolean[] hasError = new boolean[1];

    private String request(String url, boolean expectError) throws InterruptedException {
        result[0] = null;
        new ApiRequester(RuntimeEnvironment.getApplication(), (text, error) -> {
            result[0] = text;
            hasError[0] = error;
        }).sendRequest(url);
        TestServer.await(() -> result[0] != null);
        assertEquals(expectError, hasError[0]);
        return result[0];
    }

    @Test
    public void deliversTheBodyWithoutLineBreaksAndNamesErrors() throws Exception {
        TestServer.start();
        String file = new String(Files.readAllBytes(Paths.get("stubs/server/master.m3u8")), StandardCharsets.UTF_8);
        assertTrue(file.contains("\r\n"));
        // The served playlist has CRLF line ends, and the delivered body drops every CR and LF. So
        // the body must equal the file with both removed.
        assertEquals(file.replace("\r", "").replace("\n", ""), request(TestServer.BASE + "master.m3u8", false));
        // TestServer answers 404 for a file that does not exist. That must arrive flagged as an
        // error with the text SERVER_ERROR.
        assertEquals("SERVER_ERROR", request(TestServer.BASE + "missing.json", true));
        // Nothing listens on the port refused() returns, so the connection fails.
        assertEquals("NO_CONNECTION_ERROR", request(TestServer.refused(), true));
    }

    @Test
    public void decryptsWhatTheFilesKeyEncrypted() throws Exception {
        // The key is read by reflection and used with the plain "AES" transformation. Each cipher
        // byte is then written as two uppercase hex digits, so decrypt must accept text in that
        // form.
        byte[] key = ReflectionHelpers.getStaticField(StringDecryptor.class, "key");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal("http://127.0.0.1:8000/config.json".getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        assertEquals("http://127.0.0.1:8000/config.json", StringDecryptor.decrypt(hex.toString()));
    }
}
