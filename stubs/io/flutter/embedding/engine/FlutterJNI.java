// Stands in for the app's engine (its native bridge): holds whether it is attached and records the textures it is asked to unregister.
package io.flutter.embedding.engine;

import java.util.ArrayList;
import java.util.List;

public class FlutterJNI {
    public boolean attached;
    public final List<Long> unregisteredTextures = new ArrayList<>();

    public boolean isAttached() {
        return attached;
    }

    public void unregisterTexture(long textureId) {
        unregisteredTextures.add(textureId);
    }
}
