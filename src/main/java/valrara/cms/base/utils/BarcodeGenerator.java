package valrara.cms.base.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.UPCAWriter;

/**
 * Renders the shopper number or a reward PLU as a barcode image for the till's scanner.
 */
public class BarcodeGenerator {

    private static final int WIDTH = 600;
    private static final int HEIGHT = 200;

    /**
     * 11 digits (a reward PLU padded to 11) are drawn as UPC-A, to which zxing adds the check
     * digit; any other text, such as a shopper number, is drawn as Code 128. Returns null when
     * the contents cannot be encoded.
     */
    public static Bitmap generateBarcode(String contents) {
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        try {
            BitMatrix matrix;
            if (contents.matches("\\d{11}")) {
                matrix = new UPCAWriter().encode(contents, BarcodeFormat.UPC_A, WIDTH, HEIGHT);
            } else {
                matrix = new Code128Writer().encode(contents, BarcodeFormat.CODE_128, WIDTH, HEIGHT);
            }
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
