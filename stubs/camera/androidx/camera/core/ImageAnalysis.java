/* Stand-in for CameraX (androidx.camera, the phone's camera device): frames come from camera.CameraSensor. */
package androidx.camera.core;

import android.graphics.ImageFormat;

import camera.CameraSensor;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Frames for the app to read (YUV_420_888); while the analyzer holds one, newer frames are dropped. */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        /**
         * The strategy is ignored in this stub, whereas CameraX applies the one chosen.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    private final AtomicBoolean busy = new AtomicBoolean();
    private volatile Executor executor;
    private volatile Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        analyzer = null;
    }

    @Override
    public void onFrame(CameraSensor.Frame frame) {
        Analyzer to = analyzer;
        if (frame != null && to != null && busy.compareAndSet(false, true)) {
            ImageProxy image = new FrameImage(frame, ImageFormat.YUV_420_888, () -> busy.set(false));
            executor.execute(() -> to.analyze(image));
        }
    }
}
