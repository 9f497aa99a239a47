package pl86.dovo.game.particles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import pl86.dovo.game.ResourceKeys;

/**
 * Holds one pooled particle pool per effect file plus the effect last handed out by startEffect,
 * all static and shared by every caller.
 */
public class ParticleEffects {
	static ParticleEffectPool.PooledEffect currentEffect;
	private static ParticleEffectPool effectPool1, effectPool2, effectPool3, effectPool4, effectPool5, effectPool6,
			effectPool7, effectPool8, effectPool9, effectPool10, effectPool11, effectPool12, effectPool13;

	private static ParticleEffect effect1, effect2, effect3, effect4, effect5, effect6, effect7, effect8, effect9,
			effect10, effect11;

	/**
	 * Must run before startEffect. Each pool starts empty and creates copies of its template
	 * effect on demand, keeping at most 150 freed copies for reuse.
	 */
	public static void loadEffects() {
		effect7 = new ParticleEffect();
		// The second argument is the directory the effect's images are read from.
		effect7.load(Gdx.files.internal(ResourceKeys.getConstantAA()), Gdx.files.internal("hieuung"));
		effectPool9 = new ParticleEffectPool(effect7, 0, 150);

		effect1 = new ParticleEffect();
		effect1.load(Gdx.files.internal(ResourceKeys.getConstantZ()), Gdx.files.internal("hieuung"));
		effectPool1 = new ParticleEffectPool(effect1, 0, 150);

		effect2 = new ParticleEffect();
		effect2.load(Gdx.files.internal(ResourceKeys.getConstantCC()), Gdx.files.internal("hieuung"));
		effectPool2 = new ParticleEffectPool(effect2, 0, 150);

		effect3 = new ParticleEffect();
		effect3.load(Gdx.files.internal(ResourceKeys.getConstantY()), Gdx.files.internal("hieuung"));
		effectPool5 = new ParticleEffectPool(effect3, 0, 150);

		effect4 = new ParticleEffect();
		effect4.load(Gdx.files.internal(ResourceKeys.getConstantBB()), Gdx.files.internal("hieuung"));
		effectPool6 = new ParticleEffectPool(effect4, 0, 150);

		effect5 = new ParticleEffect();
		effect5.load(Gdx.files.internal(ResourceKeys.getConstantDD()), Gdx.files.internal("hieuung"));
		effectPool7 = new ParticleEffectPool(effect5, 0, 150);

		effect6 = new ParticleEffect();
		effect6.load(Gdx.files.internal(ResourceKeys.getConstantFF()), Gdx.files.internal("hieuung"));
		effectPool8 = new ParticleEffectPool(effect6, 0, 150);

		effect8 = new ParticleEffect();
		effect8.load(Gdx.files.internal(ResourceKeys.getConstantX()), Gdx.files.internal("hieuung"));
		effectPool10 = new ParticleEffectPool(effect8, 0, 150);

		effect9 = new ParticleEffect();
		effect9.load(Gdx.files.internal(ResourceKeys.getConstantEE()), Gdx.files.internal("hieuung"));
		effectPool11 = new ParticleEffectPool(effect9, 0, 150);

		effect10 = new ParticleEffect();
		effect10.load(Gdx.files.internal(ResourceKeys.getConstantEE()), Gdx.files.internal("hieuung"));
		effectPool12 = new ParticleEffectPool(effect10, 0, 150);

		effect11 = new ParticleEffect();
		effect11.load(Gdx.files.internal(ResourceKeys.getConstantEE()), Gdx.files.internal("hieuung"));
		effectPool13 = new ParticleEffectPool(effect11, 0, 150);

	}

	/**
	 * Maps an effect id to its pool and starts the obtained effect from the beginning. The caller
	 * owns the returned effect and should hand it back to its pool when done.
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

		// Ids do not match pool numbers one to one: id 8 uses effectPool9, and ids 10 to 13 use
		// effectPool10 to effectPool13.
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
			// nothing
		}
		if (currentEffect != null)
			currentEffect.start();
		return currentEffect;
	}
}
