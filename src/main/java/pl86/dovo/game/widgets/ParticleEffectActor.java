/*
 * Actor that draws pooled particle effects and spawns a new batch whenever all of them have
 * finished. configure sets the spawn parameters, and setActive starts or stops drawing. draw both
 * renders and frees completed effects, then spawns the next batch, or deactivates once maxSpawn
 * batches have been spawned. The effect list is static, so every instance draws, frees and spawns
 * into the same shared array.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

import pl86.dovo.game.particles.ParticleEffects;

public class ParticleEffectActor extends Actor {
    /**
     * Shared across instances, so one active actor also draws and frees effects spawned by
     * another.
     */
    public static Array<ParticleEffectPool.PooledEffect> effects = new Array<ParticleEffectPool.PooledEffect>();
    private int effectType;
    private float originX;
    private float originY;
    private int spreadX;
    private int spreadY;
    private int count;
    private boolean continuous;

    /**
     * Frame time saved in act and used in draw, where the effects are advanced and rendered in one
     * call.
     */
    private float delta = 0F;
    private int spawned = 0;
    private boolean active = false;
    /**
     * Number of batches to spawn before deactivating. It keeps its previous value, initially 1,
     * when configured as continuous.
     */
    private int maxSpawn = 1;

    @Override
    public void act(float delta) {
        super.act(delta);
        this.delta = delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (active) {
            // Iterating from the end means removing a finished effect only shifts entries already
            // visited.
            for (int k = effects.size - 1; k >= 0; k--) {
                ParticleEffectPool.PooledEffect effect = effects.get(k);
                effect.draw(batch, delta);
                if (effect.isComplete()) {
                    effects.removeValue(effect, true);
                    // Reset and free return the effect to its pool.
                    effect.reset();
                    effect.free();
                }
            }
            // when all effects are done, spawn the next batch until maxSpawn is reached
            if (effects.size == 0) {
                // Example: with repeat 3 and non-continuous effects, a batch spawns each time the
                // list empties, three times, and the next empty list sets active to false.
                if (spawned < maxSpawn) {
                    spawnEffects(effectType, originX, originY, spreadX, spreadY, count, continuous);
                    spawned++;
                } else {
                    active = false;
                }
            }
        }
    }

    public void configure(int effectType, float originX, float originY, int spreadX, int spreadY, int count, int repeat, boolean continuous) {
        // repeat is ignored for continuous effects.
        if (!continuous)
            maxSpawn = repeat;
        this.effectType = effectType;
        this.originX = originX;
        this.originY = originY;
        this.spreadX = spreadX;
        this.spreadY = spreadY;
        this.count = count;
        this.continuous = continuous;
        // Resets the batch counter so a reconfigured actor starts its batches from zero again.
        spawned = 0;
    }

    private void spawnEffects(int effectId, float originX, float originY, int spreadX, int spreadY, int count, boolean continuous) {
        Random rand = new Random();

        // nextInt returns 0 to count-1 and needs count of at least 1. A 0 is raised to 1, so count
        // 1 or 2 gives one effect and count 5 gives 1 to 4.
        int randomCount = rand.nextInt(count);
        if (randomCount == 0)
            randomCount += 1;

        if (!continuous) {
            for (int i = 0; i < randomCount; i++) {
                if (ParticleEffects.startEffect(effectId) != null) {
                    effects.add(ParticleEffects.startEffect(effectId));
                }
                // Sets the continuous flag on every emitter of the last list entry, which is the
                // new effect whenever one was added.
                if (effects.size > 0) {
                    for (int j = 0; j < effects.get(effects.size - 1).getEmitters().size; j++) {
                        effects.get(effects.size - 1).getEmitters().get(j).setContinuous(false);
                    }
                }
            }
        } else if (continuous) {
            for (int i = 0; i < randomCount; i++) {
                if (ParticleEffects.startEffect(effectId) != null) {
                    effects.add(ParticleEffects.startEffect(effectId));
                }
                if (effects.size > 0) {
                    for (int j = 0; j < effects.get(effects.size - 1).getEmitters().size; j++) {
                        effects.get(effects.size - 1).getEmitters().get(j).setContinuous(true);
                    }
                }
            }
        }

        if (effects.size > 0) {
            for (int i = 0; i < randomCount; i++) {
                // spreadX and spreadY must be at least 1. Offsets range from 0 to spread-1.
                int offsetX = rand.nextInt(spreadX);
                int offsetY = rand.nextInt(spreadY);
                // Positions the first randomCount entries of the shared list, counted from its
                // start.
                effects.get(i).setPosition(originX + offsetX, originY + offsetY);
            }
        }
    }

    /**
     * Returns every effect in the shared list to its pool and empties the list for all instances.
     */
    public void clearEffects() {
        for (ParticleEffectPool.PooledEffect effect : effects) {
            effect.reset();
            effect.free();
        }
        effects.clear();
    }

    /**
     * Also resets the batch counter, so reactivating runs the full number of batches again.
     */
    public void setActive(boolean active) {
        spawned = 0;
        this.active = active;
    }
}
