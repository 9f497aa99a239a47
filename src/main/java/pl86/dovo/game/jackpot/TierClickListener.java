/*
 * When the carousel is clicked, opens the JackpotPanel2 detail panel unless it is already active.
 * It activates the panel, hands it the carousel's stage, picks the tier from the current scroll
 * percent, adds the panel to that stage in front, sends a jackpot request through the session, and
 * raises the side panel last so it stays above.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.menu2.GameScreen;

class TierClickListener extends ClickListener {
    final JackpotCarousel carousel;

    TierClickListener(JackpotCarousel jackpotCarousel) {
        this.carousel = jackpotCarousel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The active check stops repeated clicks from adding the panel again or sending more
        // requests.
        if (!JackpotPanel2.getInstance().isActive()) {
            JackpotPanel2.getInstance().setActive(true);
            JackpotPanel2.getInstance().setPopupStage(this.carousel.stage);
            JackpotPanel2.getInstance().setControlsEnabled(true);
            // Unlike awardForPosition, any percent other than exactly 0 or 0.5 falls through to
            // bronze. For example, 0.7 left by a drag opens bronze.
            if (this.carousel.scroll.getScrollPercentX() == 0.0f) {
                JackpotPanel2.getInstance().setTier(JackpotTier.GOLD);
            } else if (this.carousel.scroll.getScrollPercentX() == 0.5f) {
                JackpotPanel2.getInstance().setTier(JackpotTier.SILVER);
            } else {
                JackpotPanel2.getInstance().setTier(JackpotTier.BRONZE);
            }
            // attachToStage must have been called before a click, because the panel is added to
            // that stage.
            this.carousel.stage.addActor(JackpotPanel2.getInstance());
            JackpotPanel2.getInstance().toFront();
            BaseGame.session.send(PacketFactory.buildSuperJackpotRequest(2, 103));
            GameScreen.sidePanel.toFront();
        }
    }
}
