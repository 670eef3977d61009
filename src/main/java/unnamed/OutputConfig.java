/*
 * Describes one output stream: format, size, rotation and label, plus optional dynamic range,
 * encoding, HDR, fallback and mapping settings. It also checks whether the HDR and mapping flags
 * form an accepted pair.
 */
package unnamed;

import android.util.Size;

public final class OutputConfig {
    public final int format;
    public final Size resolution;
    public final int rotation;
    public final String label;
    public final DynamicRange dynamicRange;
    public final Encoding encoding;
    public final HdrMode hdrMode;
    public final FallbackMode fallback;
    public final Mapping mapping;
    public ResolvedFormat cachedResult;

    public OutputConfig(int format, int rotation, FallbackMode fallback, Encoding encoding, DynamicRange dynamicRange, HdrMode hdrMode, Mapping mapping, Size resolution, String label) {
        // resolution and label must be non-null; getClass() throws NullPointerException otherwise.
        resolution.getClass();
        label.getClass();
        this.format = format;
        this.resolution = resolution;
        this.rotation = rotation;
        this.label = label;
        this.dynamicRange = dynamicRange;
        this.encoding = encoding;
        this.hdrMode = hdrMode;
        this.fallback = fallback;
        this.mapping = mapping;
    }

    public boolean hasSupportedFlags() {
        HdrMode hdr = hdrMode;
        if (hdr != null) {
            long flags = hdr.flags;
            // Returns false only when the HDR flags match none of 0, 1 and 3 and a mapping is
            // present whose flags match neither 0 nor 1. For example, HDR 2 with mapping 1 passes,
            // and HDR 2 with mapping 2 fails.
            if (!HdrMode.isValue(flags, 0L) && !HdrMode.isValue(flags, 1L) && !HdrMode.isValue(flags, 3L)) {
                Mapping map = mapping;
                if (map != null) {
                    long mapFlags = map.flags;
                    if (!Mapping.isValue(mapFlags, 0L) && !Mapping.isValue(mapFlags, 1L)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return MiscUtils.concatIntString(format, "Output-");
    }
}
