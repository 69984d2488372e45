// Stand-in for Minecraft; hurt tells whether the entity died.
package net.minecraft.world.entity;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class LivingEntity
{
    private float health = 20.0F;

    public float getHealth()
    {
        return health;
    }

    public void setHealth(float health)
    {
        this.health = health;
    }

    public boolean hurt(float amount)
    {
        health -= amount;
        // Has no armor, invulnerability or totem checks, unlike Minecraft.
        return health <= 0.0F
            && ServerLivingEntityEvents.ALLOW_DEATH.stream().allMatch(listener -> listener.allowDeath(this, null, amount));
    }
}
