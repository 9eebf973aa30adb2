/*
 * Decodes an image file into a bitmap that is scaled down toward a preferred width and turned
 * upright by its EXIF orientation. decodeSampledBitmap drives the work: decodeBounds reads only
 * the dimensions, and calculateSampleSize picks a reduction factor from the width. The file is
 * then decoded a second time with that factor, and readExifRotation supplies the angle for a final
 * rotated copy.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Class that load a bitmap from a local path.
 */
public class BitmapLoader {

    /**
     * Maps the three EXIF rotation codes to degrees. Any other code, including normal, undefined
     * and the flip variants, gives 0.
     */
    private static float exifRotation(int code) {
        float rotate = 0;
        if (code == ExifInterface.ORIENTATION_ROTATE_90) {
            rotate = 90;
        } else if (code == ExifInterface.ORIENTATION_ROTATE_180) {
            rotate = 180;
        } else if (code == ExifInterface.ORIENTATION_ROTATE_270) {
            rotate = 270;
        }
        return rotate;

    }

    /**
     * Only the width is compared, and the factor is rounded, so the result can land above or below
     * the limit. Example with maxSize 200: width 1000 gives 5, width 250 gives round(1.25) = 1,
     * and width 350 gives round(1.75) = 2. Null options, or a width of -1 (which BitmapFactory
     * sets when bounds could not be read), give 1.
     */
    public static int calculateSampleSize(BitmapFactory.Options options,
                                          int maxSize) {
        if (options == null || options.outWidth == -1) {
            return 1;
        }
        int factor = 1;
        if (options.outWidth > maxSize) {
            factor = Math.round((float) options.outWidth / maxSize);
        }
        return factor;
    }

    /**
     * The file is opened twice, once for bounds and once for pixels, because a FileInputStream
     * can't be rewound after the first decode.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int preferredSize) {
        Bitmap image = null;
        BitmapFactory.Options options = decodeBounds(imagePath);
        int sampleSize = calculateSampleSize(options, preferredSize);
        FileInputStream file = null;
        try {
            file = new FileInputStream(imagePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file yields null rather than an exception.
            return image;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // BitmapFactory treats inSampleSize as a divisor of each dimension and may round it down
        // to a power of two, so the decoded width is only roughly width / sampleSize.
        decodeOptions.inSampleSize = sampleSize;

        image = BitmapFactory.decodeStream(file, null, decodeOptions);
        try {
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //Create matrix to rotate image according to its exif orientation
        Matrix matrix = new Matrix();
        // Rotation is applied after decoding, so the sample size was computed from the unrotated
        // width.
        float rotation = readExifRotation(imagePath);
        if (rotation != 0.0f) {
            matrix.preRotate(rotation);
            // A new bitmap holds the rotated pixels, and its width and height swap for 90 and 270
            // degrees.
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, false);
        }

        return image;

    }

    public static BitmapFactory.Options decodeBounds(String path) {
        FileInputStream file = null;
        try {
            file = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Null here makes calculateSampleSize fall back to 1.
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decoder fills outWidth, outHeight and outMimeType and
        // returns no bitmap, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(file, null, options);
        try {
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return options;
    }

    public static float readExifRotation(String filepath) {
        ExifInterface exif;
        int rotate = 0;
        try {
            exif = new ExifInterface(filepath);
            // Files without an orientation tag read as ORIENTATION_NORMAL and so give 0 degrees.
            // An IOException while reading also leaves 0.
            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            rotate = (int) exifRotation(exifOrientation);
        } catch (IOException e) {
        }
        return rotate;
    }


}
