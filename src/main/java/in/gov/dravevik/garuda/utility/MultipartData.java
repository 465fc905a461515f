/*
 * Rebuilds two strings by XOR-ing a fixed hex byte table with bytes from the native DBValue
 * methods, whose results are decoded from Base64 and then from hex. Each getter overwrites the
 * shared static fields keyBytes and maskBytes.
 */
package in.gov.dravevik.garuda.utility;

import android.util.Base64;

import com.google.common.io.BaseEncoding;

public class MultipartData {

    public static byte[] keyBytes;
    public static byte[] maskBytes;

    public static byte[] hexToBytes(String hexString) {
        BaseEncoding base16 = BaseEncoding.base16();
        // This library's base16 decoder accepts only upper-case digits.
        return base16.decode(hexString.toUpperCase());
    }

    public static String bytesToHex(byte[] bytes) {
        BaseEncoding base16 = BaseEncoding.base16();
        return base16.encode(bytes);
    }


    // XORs keyBytes in place with the repeating mask and returns the number of bytes processed
    public static int calculateLength(byte[] keyBytes, byte[] maskBytes) {
        // The mask must not be empty, because length % 0 throws. With a 16-byte key and a 4-byte
        // mask, byte 5 is XOR-ed with mask byte 1.
        int length;
        for (length = 0; length < keyBytes.length; length++) {
            keyBytes[length] = (byte) (keyBytes[length] ^ maskBytes[length % maskBytes.length]);
        }
        return length;
    }

    public static String getSVLCData() {
        keyBytes = hexToBytes("3171617A3277407834353637795F6734");
        maskBytes = hexToBytes(new String(Base64.decode(DBValue.methodC(), 0)));
        calculateLength(keyBytes, maskBytes);

        // The hex round trip returns the same bytes, which are then read with the default charset.
        return new String(MultipartData.hexToBytes(MultipartData.bytesToHex(keyBytes)));
    }

    public static String getSVLCDataR() {
        keyBytes = hexToBytes(new String(Base64.decode(DBValue.methodD(), 0)));
        maskBytes = hexToBytes("61626867323638406676736431393744");
        calculateLength(keyBytes, maskBytes);

        return new String(MultipartData.hexToBytes(MultipartData.bytesToHex(keyBytes)));
    }
}
