/*
 * Declares the data-generation entrypoint, which registers no providers.
 */
package net.brinolin.client;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Data-generation entrypoint. No data providers are registered.
 */
public class BrinoLinDataGenerator implements DataGeneratorEntrypoint
{
    /**
     * Leaves the generator it is given untouched.
     */
    @Override
    public void onInitializeDataGenerator(final FabricDataGenerator fabricDataGenerator)
    {
    }
}
