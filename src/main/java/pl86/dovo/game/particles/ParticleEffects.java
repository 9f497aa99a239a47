/*
 * Loads a fixed set of particle-effect templates once and hands out started, pooled copies of them
 * by integer id. loadEffects reads each template through load and wraps it in its own
 * ParticleEffectPool. startEffect then picks the pool matching the id, obtains an instance, starts
 * it and records it in currentEffect. loadEffects has to run before startEffect, because the pools
 * are only created there. A returned PooledEffect goes back to its pool through its free() method.
 */
package pl86.dovo.game.particles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import pl86.dovo.game.ResourceKeys;

public class ParticleEffects {
	/**
	 * Last value returned by startEffect, or null after an unmapped id; each call overwrites it.
	 */
	static ParticleEffectPool.PooledEffect currentEffect;
	private static ParticleEffectPool effectPool1, effectPool2, effectPool3, effectPool4, effectPool5, effectPool6,
			effectPool7, effectPool8, effectPool9, effectPool10, effectPool11, effectPool12, effectPool13;

	private static ParticleEffect effect1, effect2, effect3, effect4, effect5, effect6, effect7, effect8, effect9,
			effect10, effect11;

	/**
	 * Each pool is built with initial capacity 0 and keeps at most 150 free instances. Pooled
	 * instances are copied from their template when a pool is empty, so every template must be
	 * loaded before the first obtain. Effects are not paired with pools by number: for example
	 * effect7 (key AA) backs effectPool9, which startEffect uses for id 8. The same EE key is
	 * loaded into three separate templates and pools.
	 */
	public static void loadEffects() {
		effect7 = new ParticleEffect();
		load(effect7, ResourceKeys.getConstantAA());
		effectPool9 = new ParticleEffectPool(effect7, 0, 150);

		effect1 = new ParticleEffect();
		load(effect1, ResourceKeys.getConstantZ());
		effectPool1 = new ParticleEffectPool(effect1, 0, 150);

		effect2 = new ParticleEffect();
		load(effect2, ResourceKeys.getConstantCC());
		effectPool2 = new ParticleEffectPool(effect2, 0, 150);

		effect3 = new ParticleEffect();
		load(effect3, ResourceKeys.getConstantY());
		effectPool5 = new ParticleEffectPool(effect3, 0, 150);

		effect4 = new ParticleEffect();
		load(effect4, ResourceKeys.getConstantBB());
		effectPool6 = new ParticleEffectPool(effect4, 0, 150);

		effect5 = new ParticleEffect();
		load(effect5, ResourceKeys.getConstantDD());
		effectPool7 = new ParticleEffectPool(effect5, 0, 150);

		effect6 = new ParticleEffect();
		load(effect6, ResourceKeys.getConstantFF());
		effectPool8 = new ParticleEffectPool(effect6, 0, 150);

		effect8 = new ParticleEffect();
		load(effect8, ResourceKeys.getConstantX());
		effectPool10 = new ParticleEffectPool(effect8, 0, 150);

		effect9 = new ParticleEffect();
		load(effect9, ResourceKeys.getConstantEE());
		effectPool11 = new ParticleEffectPool(effect9, 0, 150);

		effect10 = new ParticleEffect();
		load(effect10, ResourceKeys.getConstantEE());
		effectPool12 = new ParticleEffectPool(effect10, 0, 150);

		effect11 = new ParticleEffect();
		load(effect11, ResourceKeys.getConstantEE());
		effectPool13 = new ParticleEffectPool(effect11, 0, 150);

	}

	/**
	 * Reads the effect file into effect, its images from the "hieuung" directory. An effect whose
	 * file is not shipped stays empty: it has no emitters and draws nothing.
	 */
	private static void load(ParticleEffect effect, String path) {
		if (Gdx.files.internal(path).exists()) {
			effect.load(Gdx.files.internal(path), Gdx.files.internal("hieuung"));
		}
	}

	/**
	 * Maps the id to a pool through the switch, with no arithmetic: ids 0 to 8 and 10 to 13 each
	 * name one pool. Id 9, negative ids and ids above 13 fall to default and return null.
	 */
	public static ParticleEffectPool.PooledEffect startEffect(int x) {
		switch (x) {

		case 0:
			currentEffect = effectPool1.obtain();
			break;

		case 1:
			currentEffect = effectPool2.obtain();
			break;

		case 2:
			currentEffect = effectPool3.obtain();
			break;

		case 3:
			currentEffect = effectPool4.obtain();
			break;

		case 4:
			currentEffect = effectPool5.obtain();
			break;

		case 5:
			currentEffect = effectPool6.obtain();
			break;

		case 6:
			currentEffect = effectPool7.obtain();
			break;

		case 7:
			currentEffect = effectPool8.obtain();
			break;

		case 8:
			currentEffect = effectPool9.obtain();
			break;

		case 10:
			currentEffect = effectPool10.obtain();
			break;

		case 11:
			currentEffect = effectPool11.obtain();
			break;

		case 12:
			currentEffect = effectPool12.obtain();
			break;

		case 13:
			currentEffect = effectPool13.obtain();
			break;

		default:
			// unmapped id: no effect
			currentEffect = null;
		}
		// start() resets the emitters, so a reused instance taken from the pool plays from the
		// beginning; a null result skips it.
		if (currentEffect != null)
			currentEffect.start();
		return currentEffect;
	}
}
