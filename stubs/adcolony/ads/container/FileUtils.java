/* Stand-in for the AdColony SDK (not served here): the file helper: write (text, or Base64 data), delete (a folder with its contents), release. */
package ads.container;

import android.util.Base64;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    public static void write(String path, String data, boolean plainText) throws IOException {
        byte[] bytes = plainText ? data.getBytes(StandardCharsets.UTF_8) : Base64.decode(data, Base64.DEFAULT);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(bytes);
        }
    }

    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }

    public static void release(FileUtils utils) {}
}
