/*
 * Decodes Base64 text with Android's default flags and reads the bytes as a UTF-8 string; a
 * charset error becomes an unchecked exception.
 */
package fuck;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

final class Base64Decoder {
    static String decodeBase64Utf8(String toDecode) {
        try {
            return new String(Base64.decode(toDecode, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
