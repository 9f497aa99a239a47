/*
 * Contract for an effect that draws two textures with a SpriteBatch at a given alpha, and reports
 * an alpha of its own.
 */
package pl86.dovo.game.effect;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface TextureEffect {

    public float getAlpha();

    public void draw(SpriteBatch batch, Texture src1, Texture src2, float alpha);
}
