/*
 * Converts between strings and gzip byte arrays in memory. compress writes UTF-8 bytes through a
 * GZIP stream. decompress uses isCompressed to check for the gzip header and inflates the input
 * only when the header is present. Otherwise it turns the raw bytes straight into a string.
 */
package com.bradevan.restaurant.utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZIPCompression {

    public static byte[] compress(String string) throws IOException {
        // Null or empty input gives null, not an empty array, so callers must null-check the
        // result.
        if (string == null || string.length() == 0) {
            return null;
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        gzip.write(string.getBytes("UTF-8"));
        gzip.flush();
        // Closing writes the gzip trailer into the byte stream; reading the bytes before this
        // would give a truncated archive.
        gzip.close();
        return bytes.toByteArray();
    }

    public static String decompress(byte[] compressed) throws IOException {
        final StringBuilder outStr = new StringBuilder();
        // Null or empty input gives an empty string, while compress gives null for empty input, so
        // the two calls do not mirror each other.
        if ((compressed == null) || (compressed.length == 0)) {
            return "";
        }
        if (isCompressed(compressed)) {
            final GZIPInputStream gis = new GZIPInputStream(
                    new ByteArrayInputStream(compressed));
            final BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(gis));

            char[] buffer = new char[1024];
            int len;

            while ((len = bufferedReader.read(buffer)) != -1) {
                outStr.append(buffer, 0, len);
            }
            bufferedReader.close();
        } else {
            // Bytes without the gzip header are decoded as plain text with the platform default
            // charset.
            outStr.append(new String(compressed));
        }
        return outStr.toString();
    }

    public static boolean isCompressed(final byte[] compressed) {
        // Compares the first two bytes against the low and high bytes of the gzip magic number,
        // the order in which gzip writes them.
        return (compressed[0] == (byte) (GZIPInputStream.GZIP_MAGIC)) && (compressed[1] == (byte) (GZIPInputStream.GZIP_MAGIC >> 8));
    }
}
