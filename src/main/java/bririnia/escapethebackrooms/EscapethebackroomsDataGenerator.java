/*
 * Data generation entry point with an empty body, so it adds no providers to the generator.
 */
package bririnia.escapethebackrooms;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class EscapethebackroomsDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// No data generation needed

	}

}
