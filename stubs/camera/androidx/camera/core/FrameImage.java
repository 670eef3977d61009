/* Stand-in for CameraX (androidx.camera, the phone's camera device): frames come from camera.CameraSensor. */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import camera.CameraSensor;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** A sensor frame as an ImageProxy: YUV_420_888 (luma plane, neutral chroma planes) or one JPEG plane. */
final class FrameImage implements ImageProxy {
    private final CameraSensor.Frame frame;
    private final int format;
    private Runnable onClose;

    FrameImage(CameraSensor.Frame frame, int format, Runnable onClose) {
        this.frame = frame;
        this.format = format;
        this.onClose = onClose;
    }

    private static PlaneProxy plane(byte[] bytes, int rowStride) {
        return new PlaneProxy() {
            @Override
            public ByteBuffer getBuffer() {
                return ByteBuffer.wrap(bytes);
            }

            @Override
            public int getRowStride() {
                return rowStride;
            }

            @Override
            public int getPixelStride() {
                return 1;
            }
        };
    }

    @Override
    public int getWidth() {
        return frame.width;
    }

    @Override
    public int getHeight() {
        return frame.height;
    }

    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public PlaneProxy[] getPlanes() {
        if (format == ImageFormat.JPEG) {
            return new PlaneProxy[] {plane(jpeg(), 0)};
        }
        int chromaWidth = (frame.width + 1) / 2;
        byte[] chroma = new byte[chromaWidth * ((frame.height + 1) / 2)];
        // The chroma planes are a flat 128 here, so analysed frames have no colour, unlike a real
        // CameraX YUV_420_888 image, whose U and V planes carry the sensor's colour.
        Arrays.fill(chroma, (byte) 128);
        return new PlaneProxy[] {plane(frame.luma(), frame.width), plane(chroma, chromaWidth), plane(chroma.clone(), chromaWidth)};
    }

    private byte[] jpeg() {
        BufferedImage image = new BufferedImage(frame.width, frame.height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, frame.width, frame.height, frame.argb, 0, frame.width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    @Override
    public Bitmap toBitmap() {
        return Bitmap.createBitmap(frame.argb, frame.width, frame.height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public synchronized void close() {
        if (onClose != null) {
            onClose.run();
            onClose = null;
        }
    }
}
