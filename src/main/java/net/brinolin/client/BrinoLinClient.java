package net.brinolin.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client-side entrypoint. The mod has no client-only behavior.
 */
public class BrinoLinClient implements ClientModInitializer
{
    /**
     * Nothing runs on the client. All behavior lives in the server-side entrypoint.
     */
    @Override
    public void onInitializeClient()
    {
    }
}
