/*
 * Flips the music toggle on click: the button's highlight and alternate look change together,
 * music volume becomes 0.5 when on and 0 when off, and the new choice is saved so
 * ReelScreen.buildUi restores it next time.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.widgets.NumberButton;

class SoundToggleListener extends ClickListener {
    final ReelScreen screen;
    final NumberButton button;

    SoundToggleListener(ReelScreen screen, NumberButton button) {
        this.screen = screen;
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        button.setHighlighted(!button.isHighlighted());
        button.setAlternate(button.isHighlighted());

        if (button.isHighlighted()) {
            AudioManager.INSTANCE.setMusicVolume(0.5F);
        } else {
            AudioManager.INSTANCE.setMusicVolume(0.0F);
        }

        screen.progress.saveOnoffVolume(button.isHighlighted());
    }
}
