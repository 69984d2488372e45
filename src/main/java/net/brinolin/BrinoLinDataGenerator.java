/*
 * Implements Fabric's data generation entrypoint, but its callback creates no packs and adds no
 * providers.
 */
package net.brinolin;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class BrinoLinDataGenerator implements DataGeneratorEntrypoint {
	/**
	 * Fabric calls this hook for data generation runs.
	 */
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
	}
}
