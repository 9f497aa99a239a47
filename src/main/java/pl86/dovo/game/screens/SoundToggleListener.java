/*
 * Handles a tap on the home screen's music toggle. It flips the toggle's highlighted state and
 * mirrors it into the alternate look. Music is set to 0.5 when on or 0 when off, and the choice is
 * saved so HomeScreen.show can restore it.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.widgets.NumberButton;

class SoundToggleListener extends ClickListener {
   final HomeScreen screen;
   final NumberButton toggle;

   SoundToggleListener(HomeScreen screen, NumberButton toggleButton) {
      this.screen = screen;
      this.toggle = toggleButton;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.toggle.setHighlighted(!this.toggle.isHighlighted());
      // Reads the state just flipped above, so the visual always matches the new value.
      this.toggle.setAlternate(this.toggle.isHighlighted());
      if (this.toggle.isHighlighted()) {
         AudioManager.INSTANCE.setMusicVolume(0.5F);
      } else {
         AudioManager.INSTANCE.setMusicVolume(0.0F);
      }

      // For example, switching from on to off mutes the music and saves false.
      HomeScreen.session.saveOnoffVolume(this.toggle.isHighlighted());
   }
}
