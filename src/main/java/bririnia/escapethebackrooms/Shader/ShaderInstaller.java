/*
 * Copies the bundled shader pack zip and its text file from the mod's resources into the game
 * directory's shaderpacks folder. It creates the folder first if needed.
 */
package bririnia.escapethebackrooms.Shader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ShaderInstaller {
    private static final String SHADER_ZIP = "Shaders.zip";
    private static final String SHADER_TXT = "Shaders.zip.txt";

    public static void installShader() {
        // Both copies share one try, so an IOException on the zip skips the text file and is only
        // printed.
        try {
            Path mcDir = Paths.get(System.getProperty("user.dir"));
            Path shaderpacksDir = mcDir.resolve("shaderpacks");

            if (!Files.exists(shaderpacksDir)) {
                Files.createDirectories(shaderpacksDir);
            }

            installFile("/assets/escapethebackrooms/shaders/" + SHADER_ZIP, shaderpacksDir.resolve(SHADER_ZIP));
            installFile("/assets/escapethebackrooms/shaders/" + SHADER_TXT, shaderpacksDir.resolve(SHADER_TXT));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void installFile(String resourcePath, Path destination) throws IOException {
        // Existing files are never overwritten, which keeps a pack the user already has; this
        // check also stops Files.copy from failing because the target exists.
        if (!Files.exists(destination)) {
            try (InputStream in = ShaderInstaller.class.getResourceAsStream(resourcePath)) {
                // A missing resource is logged and skipped, not treated as an error.
                if (in != null) {
                    Files.copy(in, destination);
                    System.out.println("[ShaderInstaller] Installed: " + destination.getFileName());
                } else {
                    System.err.println("[ShaderInstaller] Missing resource: " + resourcePath);
                }
            }
        }
    }
}
