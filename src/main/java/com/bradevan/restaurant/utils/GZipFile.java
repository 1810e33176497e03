/*
 * Compresses a string into gzip bytes carried inside a String and inflates such a string back to
 * text. The ISO-8859-1 round trip keeps one char per byte, so compressToGZIP's output can be fed
 * to deCompressFromGZIP unchanged.
 */
package com.bradevan.restaurant.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipFile {
    public static String compressToGZIP(String input) throws IOException {

        if (input == null || input.length() == 0) {
            // Null or empty input is returned as is, with no gzip header, so passing it back to
            // deCompressFromGZIP does not inflate it.
            return input;
        } else {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(input.getBytes());
            // Closing finishes the deflate data and writes the trailer before out is read.
            gzip.close();
            // ISO-8859-1 maps each byte to one char, so the gzip bytes survive the string.
            return out.toString("ISO-8859-1");
        }
    }

    public static String deCompressFromGZIP(String compressed) throws IOException {
        // Re-encoding as ISO-8859-1 restores the exact gzip bytes that compressToGZIP turned into
        // chars.
        ByteArrayInputStream bytesIn = new ByteArrayInputStream(compressed.getBytes("ISO-8859-1"));
        GZIPInputStream gzip= new GZIPInputStream(bytesIn);
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            // read returns -1 only at the end of the gzip stream, and each chunk holds up to 1024
            // bytes.
            int len = gzip.read(buffer);
            if (len == -1) {
                break;
            } else {
                bytesOut.write(buffer, 0, len);
            }
        }

        bytesOut.close();
        gzip.close();
        // Decodes the inflated bytes with the platform default charset, the same charset that
        // compressToGZIP used to encode them.
        return new String(bytesOut.toByteArray());
    }
}
