/*
 * Decompresses a complete gzip byte array in memory, copying 1 KB chunks until the stream has no
 * more data.
 */
package pl86.dovo.game.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtil {
    public static byte[] decompress(byte[] compressed) throws IOException {
        ByteArrayInputStream bais = new ByteArrayInputStream(compressed);
        // The constructor reads the gzip header, so input that is not gzip fails here with an
        // IOException, before the try block is reached.
        GZIPInputStream gis = new GZIPInputStream(bais);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = gis.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }
            //close resources
            baos.close();
        } finally {
            gis.close();
        }
        return baos.toByteArray();
    }

}
