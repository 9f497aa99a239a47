/*
 * Draws a fixed-size track and a fill whose width grows with progressSpan × progressRatio, and
 * moves a knob image to the end of the fill. draw does not call super.draw, so children of this
 * group are not drawn here. The knob is only positioned by this class and is drawn wherever it has
 * been added.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ProgressBar extends Group {
    Image knob;
    NinePatch trackPatch;
    NinePatch fillPatch;
    Texture fillTexture;
    float progressRatio;
    float progressSpan;

    public ProgressBar(Texture progressTextureBg, Texture progressTexture, Image knob) {
        fillTexture = progressTexture;
        fillPatch = new NinePatch(progressTexture, 16, 16, -2, -2);
        trackPatch = new NinePatch(progressTextureBg, 42, 42, -2, -2);
        this.knob = knob;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        trackPatch.draw(batch, getX(), getY(), 1256, 75);
        // With span 1000 and ratio 0.5, the fill is 70 + 500 = 570 wide, starting 44 px in, and
        // the knob sits 500 px right of the bar's x.
        fillPatch.draw(batch, 44 + getX(), getY() + 25, 70 + progressSpan * progressRatio, 25);
        knob.setPosition(getX() + progressSpan * progressRatio, getY() - 30);
    }

    public void setProgressRatio(float progressRatio) {
        this.progressRatio = progressRatio;
    }

    public void setProgressSpan(float progressSpan) {
        this.progressSpan = progressSpan;
    }
}
