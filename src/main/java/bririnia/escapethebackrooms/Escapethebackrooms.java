package bririnia.escapethebackrooms;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import bririnia.escapethebackrooms.Network.JumpscareNetworking;
import bririnia.escapethebackrooms.Sound.ModSounds;
import bririnia.escapethebackrooms.Util.DimensionInventorySwap;
import bririnia.escapethebackrooms.Util.Noclip;
import bririnia.escapethebackrooms.Util.SuffocationToLevel0Simple;
import bririnia.escapethebackrooms.blocks.ModBlocks;
import bririnia.escapethebackrooms.entity.ModEntities;
import bririnia.escapethebackrooms.entity.custom.BacteriaEntity;
import bririnia.escapethebackrooms.entity.custom.BacteriaSpawner;
import bririnia.escapethebackrooms.items.ModItemGroups;
import bririnia.escapethebackrooms.items.ModItems;

/**
 * The main class for the Escape The Backrooms mod.
 * This class is responsible for initializing the mod and its components.
 */
public class Escapethebackrooms implements ModInitializer {
	/**
	 * Payload ID and video player repeat this namespace as literals, so renaming it means changing
	 * those too.
	 */
	public static final String MOD_ID = "escapethebackrooms";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * This method is called when the mod is initialized.
	 * It registers all components of the mod.
	 */
	@Override
	public void onInitialize() {
		// Register blocks, items, and item groups
		ModBlocks.initialize();
		ModItems.initialize();
		ModItemGroups.registerItemGroups();
		
		// Register noclip ability
		Noclip.register();
		
		// Register dimension inventory swap
		DimensionInventorySwap.register();
		// Registered right after the inventory swap; this class has no other dependency visible
		// here.
		SuffocationToLevel0Simple.register();
		
		// Register sounds
		ModSounds.register();
		
		// Register entities
		ModEntities.registerModEntities();
		
		// Register bacteria entity spawning
		BacteriaSpawner.register();
		
		// Register entity attributes
		FabricDefaultAttributeRegistry.register(ModEntities.BACTERIA, BacteriaEntity.createAttributes());

		// Lives in the common initializer so both sides register the jumpscare payload type before
		// any trigger sends one.
		JumpscareNetworking.registerCommon();
	}
}
