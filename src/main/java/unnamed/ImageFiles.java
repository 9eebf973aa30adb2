/*
 * Writes a bitmap to a file path in a given compression format and quality, and deletes files by
 * path.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFiles {
    public static void saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality, String savePath) throws FileNotFoundException {
        File image = new File(savePath);
        // Creates or truncates the file. If it can't be opened, FileNotFoundException reaches the
        // caller before anything is written.
        FileOutputStream fos = new FileOutputStream(image);
        // The boolean returned by compress is not checked. Lossless formats such as PNG ignore
        // quality.
        bitmap.compress(format, quality, fos);
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(String path){
        File file = new File(path);
        // The result is ignored, so a missing file or a failed delete passes silently.
        file.delete();
    }
}
