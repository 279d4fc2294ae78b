/*
 * Keeps string settings both as JVM system properties and as one file per key under .SystemConfig
 * in the external storage root. setProperty writes both places when it can, and getProperty falls
 * back to the file when the in-memory property is empty.
 */
package app.settings;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import com.quatavio.hyehome.common.util.StringUtils;

public final class SystemConfig {

    // Falls back to the copy kept under .SystemConfig on external storage when the system property is unset.
    public static String getProperty(String key) {
        String value = "";
        try {
            // Any Throwable here, such as a SecurityException, leaves value empty so the file is
            // read instead.
            value = System.getProperty(key);
        } catch (Throwable e) {}
        if (StringUtils.isEmpty(value)) {
            value = StorageUtils.readFile(".SystemConfig" + File.separator + key);
        }
        return value;
    }

    public static void setProperty(String key, String value) {
        try {
            // An empty value leaves any earlier system property unchanged, yet the file below is
            // still overwritten.
            if (!StringUtils.isEmpty(value)) {
                System.setProperty(key, value);
            }
        } catch (Throwable e) {}
        if (StorageUtils.isExternalStorageAvailable()) {
            String path = ".SystemConfig" + File.separator + key;
            try {
                if (StorageUtils.isExternalStorageAvailable()) {
                    // The key becomes the file name, e.g. key "lang" maps to .SystemConfig/lang.
                    File file = new File(Environment.getExternalStorageDirectory(), path);
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                    }
                    FileWriter filewriter = null;
                    try {
                        // Passing false truncates the file, so it holds only the latest value.
                        filewriter = new FileWriter(file, false);
                        filewriter.write(value);
                    } catch (Exception e) {
                    } finally {
                        if (filewriter != null) {
                            try {
                                filewriter.close();
                            } catch (IOException e) {}
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
