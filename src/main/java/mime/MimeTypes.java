package mime;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class MimeTypes {
    /**
     * A lookup between common extensions and the MIME types they map to.
     */
    public static final Map<String, String> mimeTypes =
            MapsKt.mapOf(
                    TuplesKt.to("mkv", "video/x-matroska"),
                    TuplesKt.to("glb", "model/gltf-binary")
            );



}
