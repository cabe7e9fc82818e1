/*
 * Reads a whole asset file into a String and closes its streams while ignoring close failures.
 */
package cn.pelrarex.liaotianty.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {


    /**
     * Copies the asset in 1024-byte chunks until read stops returning data, then decodes with the
     * platform default charset; any IOException, such as a missing asset, yields null.
     */
    public static String readFromFile(Context context, String fileName) {
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = context.getAssets().open(fileName);
            out = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int len = -1;
            while ((len = in.read(bytes)) > 0) {
                out.write(bytes, 0, len);
            }
            return out.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(in);
            close(out);
        }
        return null;
    }

    /**
     * Skips null and swallows close errors, so the returned true carries no information.
     */
    public static boolean close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
        return true;
    }
}
