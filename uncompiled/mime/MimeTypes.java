package mime;

import java.util.Map;

import w4.Maps;

public final class MimeTypes {
    /**
     * A lookup between common extensions and the MIME types they map to.
     */
    public static final Map<String, String> mimeTypes =
            Maps.of(
                    "mkv", "video/x-matroska",
                    "glb", "model/gltf-binary"
            );



}
