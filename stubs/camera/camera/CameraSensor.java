/*
 * Stand-in for the phone's camera sensor, under the androidx.camera stand-in (stubs/camera): what
 * the lens sees is one image file that the console host hands in (its `camera FILE` command calls
 * CameraSensor.show(file)). Both lenses see it; every frame the camera delivers is that image,
 * until another one is shown or clear() covers the lens.
 */
package camera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class CameraSensor {
    private static volatile Frame current;

    private CameraSensor() {
    }

    /** One picture as the sensor reads it: its size and ARGB pixels, row by row. */
    public static final class Frame {
        public final int width;
        public final int height;
        public final int[] argb;

        Frame(int width, int height, int[] argb) {
            this.width = width;
            this.height = height;
            this.argb = argb;
        }

        /** The luma (Y) of each pixel, row by row: the first plane of a YUV_420_888 frame. */
        public byte[] luma() {
            byte[] y = new byte[argb.length];
            for (int i = 0; i < argb.length; i++) {
                int p = argb[i];
                y[i] = (byte) ((299 * (p >> 16 & 0xFF) + 587 * (p >> 8 & 0xFF) + 114 * (p & 0xFF)) / 1000);
            }
            return y;
        }
    }

    /** The lens now sees the image in [file] (PNG, JPEG, GIF or BMP). */
    public static void show(File file) throws IOException {
        BufferedImage image = ImageIO.read(file);
        if (image == null) {
            throw new IOException("not an image: " + file);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        current = new Frame(width, height, image.getRGB(0, 0, width, height, null, 0, width));
    }

    /** The lens is covered: no frames until the next show. */
    public static void clear() {
        current = null;
    }

    /** What the lens sees now, null while nothing is shown. */
    public static Frame current() {
        return current;
    }
}
