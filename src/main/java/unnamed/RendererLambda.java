package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function1;
import org.webrtc.SurfaceViewRenderer;

/** Kind 0: the effect that releases a renderer when it leaves; kind 1: the view factory that returns it. */
public final class RendererLambda implements Function1 {
    private final SurfaceViewRenderer renderer;
    private final int kind;

    public RendererLambda(SurfaceViewRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 1) return renderer;
        return (DisposableEffectResult) renderer::release;
    }
}
