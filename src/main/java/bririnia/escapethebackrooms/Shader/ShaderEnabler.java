/*
 * Points the shader loader's config file at the bundled pack.
 */
package bririnia.escapethebackrooms.Shader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class ShaderEnabler {

    private static final String SHADER_NAME = "Shaders.zip";

    /**
     * Changes iris.properties only when it already exists. Each shaderPack= line with a different
     * value is rewritten, for example shaderPack=Other.zip becomes shaderPack=Shaders.zip. If no
     * such line exists, one is appended. The file is written only when something changed, so
     * repeated launches leave it untouched. An IOException is printed and not rethrown, so client
     * startup goes on.
     */
    public static void enableShader() {
        // Taken as the game directory; the shader loader's config/iris.properties is read there.
        Path mcDir = Paths.get(System.getProperty("user.dir"));
        Path optionsFile = mcDir.resolve("config").resolve("iris.properties");

        try {
            if (Files.exists(optionsFile)) {
                List<String> lines = Files.readAllLines(optionsFile);
                boolean changed = false;

                for (int i = 0; i < lines.size(); i++) {
                    if (lines.get(i).startsWith("shaderPack=") && !lines.get(i).equals("shaderPack=" + SHADER_NAME)) {
                        lines.set(i, "shaderPack=" + SHADER_NAME);
                        changed = true;
                    }
                }

                if (lines.stream().noneMatch(line -> line.startsWith("shaderPack="))) {
                    lines.add("shaderPack=" + SHADER_NAME);
                    changed = true;
                }

                if (changed) {
                    Files.write(optionsFile, lines);
                    System.out.println("Enabled shader pack: " + SHADER_NAME);
                }
            } else {
                System.err.println("iris.properties not found \u2014 cannot enable shader.");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
