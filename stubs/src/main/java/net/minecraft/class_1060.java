// Stand-in for Minecraft's TextureManager (class_1060): the registered textures by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    public final Map<class_2960, class_1043> textures = new HashMap<>();
    private int dynamicCount;

    public class_2960 method_4617(String prefix, class_1043 texture) {
        // One counter covers every prefix; Minecraft numbers each prefix separately.
        class_2960 id = class_2960.method_60655("minecraft", "dynamic/" + prefix + "_" + ++dynamicCount);
        textures.put(id, texture);
        return id;
    }

    public void method_4615(class_2960 id) {
        class_1043 texture = textures.remove(id);
        if (texture != null) texture.close();
    }
}
