/*
 * Sets up the client side of the mod in one pass. It installs and selects the shader pack, then
 * registers the Level 0 sound and brightness handlers and the video overlay. It builds and starts
 * a looping video player and hands it to that overlay. Finally it registers the bacteria entity's
 * model layer and renderer, the stamina HUD and the jumpscare packet receiver.
 */
package bririnia.escapethebackrooms;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import bririnia.escapethebackrooms.Jumpscare.JumpscareClient;
import bririnia.escapethebackrooms.Shader.ShaderEnabler;
import bririnia.escapethebackrooms.Shader.ShaderInstaller;
import bririnia.escapethebackrooms.Sound.Level0AmbienceHandler;
import bririnia.escapethebackrooms.Stamina.StaminaHud;
import bririnia.escapethebackrooms.Util.Level0BrightnessHandler;
import bririnia.escapethebackrooms.Video.Level0VideoOverlay;
import bririnia.escapethebackrooms.Video.VideoLoopPlayer;
import bririnia.escapethebackrooms.entity.ModEntities;
import bririnia.escapethebackrooms.entity.client.BacteriaModel;
import bririnia.escapethebackrooms.entity.client.BacteriaRenderer;

public class EscapethebackroomsClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Install runs before enable, so the pack is copied into shaderpacks before
		// iris.properties is pointed at it.
		ShaderInstaller.installShader();
		ShaderEnabler.enableShader();
		Level0AmbienceHandler.register();
		Level0BrightnessHandler.register();

		// Video setup
		Level0VideoOverlay.register();

		// The player is a local variable; after this method returns, the overlay's reference from
		// setPlayer is the only one kept.
		VideoLoopPlayer player = new VideoLoopPlayer(
				"escapethebackrooms",      // namespace
				"video/level0.mp4",        // relative path inside assets
				24                         // target FPS
		);
		// The player is started before it is handed to the overlay.
		player.start();

		// wire the player to the HUD overlay
		Level0VideoOverlay.setPlayer(player);

		// Register entity model layer
		EntityModelLayerRegistry.registerModelLayer(BacteriaModel.BACTERIA, BacteriaModel::getTexturedModelData);

		// Register entity renderer
		EntityRendererRegistry.register(ModEntities.BACTERIA, BacteriaRenderer::new);

		// Stamina HUD
		StaminaHud.register();

		// Registering the client-side receiver
		JumpscareClient.registerClient();
	}
}
