/*
 * Shows the mascot when the info button is clicked, and plays a short press animation on the
 * button.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowPanelListener extends ClickListener {

    final SailorScreen screen;

    ShowPanelListener(SailorScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Because the grow step waits 0.05s, the shrink finishes before the grow starts, giving a
        // pulse of 0.1s.
        screen.infoButton.addAction( Actions.parallel(   Actions.scaleTo(0.9f, 0.9f, 0.05f),
                                                            Actions.sequence(
                                                                Actions.delay(0.05f),
                                                                Actions.scaleTo(1f, 1f, 0.05f))));
        screen.showMascot();
        // Touch is turned off for one second, so repeated taps cannot show the mascot again during
        // that time.
        screen.infoButton.addAction(Actions.sequence( Actions.touchable(Touchable.disabled), Actions.delay(1f), Actions.touchable(Touchable.enabled)));
    }

}
