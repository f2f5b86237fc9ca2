// Stand-in for Minecraft's SoundManager (class_1144): records what plays and what is stopped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_1113> played = new ArrayList<>();
    public final List<List<Object>> stopped = new ArrayList<>();

    public void method_4873(class_1113 sound) { played.add(sound); }

    public void method_4875(class_2960 id, class_3419 category) { stopped.add(java.util.Arrays.asList(id, category)); }
}
