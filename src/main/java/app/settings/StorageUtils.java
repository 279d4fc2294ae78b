/*
 * Reads small text files by path relative to the external storage root and returns the whole
 * content as one UTF-8 string. Storage that is not mounted, a path that is not a regular file, and
 * an I/O error all give the same empty result, so callers cannot tell these cases apart.
 */
package app.settings;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 外部存储上的配置文件读取（SystemConfig 把每个配置项存为外部存储下的一个文件）。
 */
public final class StorageUtils {

    /**
     * 读出外部存储下 relPath 文件的内容；外部存储不可用或文件不存在时返回 ""
     */
    public static String readFile(String relPath) {
        if (!isExternalStorageAvailable()) {
            return "";
        }
        File file = new File(Environment.getExternalStorageDirectory(), relPath);
        // isFile is false both for a missing path and for a directory, so both return early.
        if (!file.isFile()) {
            return "";
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                // The bytes are collected first and decoded once, so a multi-byte UTF-8 character
                // split across two 1024-byte reads still decodes correctly.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                // Closing in finally releases the file handle even when read or the decoding
                // throws.
                in.close();
            }
        } catch (IOException e) {
            return "";
        }
    }

    /** 外部存储已挂载且可写 */
    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
