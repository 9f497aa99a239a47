/*
 * Switches the mini poker panel between two layouts on click, chosen by autoToggle: a tall one
 * with three reels and a short one with a single reel. Each branch repositions the widgets,
 * rebuilds the reel panels with fresh hands from drawHand, stretches the transparent overlay over
 * the reels and tells the bet panel whether bets are tripled. If a round is in progress, it
 * schedules a reset task and then, half a second later, a task that moves the panel on to its next
 * display state.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LayoutToggleListener extends ClickListener {
    final MiniPokerPanel screen;

    LayoutToggleListener(MiniPokerPanel screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // Tall layout: the background is 1162 high from y -41, so it reaches y 1121, and the
        // header row moves up to y 928–1031.
        if (screen.autoToggle.isOn()) {
            screen.background.setHeight(1162.0F);
            screen.background.setPosition(372.0F, -41.0F);

            screen.titleLabel.setPosition(857.0F, 1031.0F);
            screen.closeButton.setPosition(1431.0F, 1005.0F);
            screen.payoutPanel.setPosition(441.0F, 875.0F);
            screen.winButton.setPosition(1061.0F, 928.0F);
            screen.historyButton.setPosition(1308.0F, 928.0F);
            screen.helpButton.setPosition(1185.0F, 928.0F);

            screen.spinButton.setPosition(904.0F, -26.0F);

            screen.betPanel.setPosition(475.0F, 37.0F);
            screen.autoSpinPanel.setPosition(1067.0F, 30.0F);
            screen.autoToggle.setPosition(1248.0F, 30.0F);
            screen.x3Disabled.setPosition(1248.0F, 30.0F);

            if (screen.reelOne != null) {
                screen.reelOne.remove();
            }

            // The reels stack 271 units apart (637, 366, 95), and each one gets its own drawHand
            // call.
            screen.reelOne = new ReelsPanel(1, true);
            screen.reelOne.setPosition(455.0F, 637.0F);

            screen.reelTwo = new ReelsPanel(2, true);
            screen.reelTwo.setPosition(455.0F, 366.0F);

            screen.reelThree = new ReelsPanel(3, true);
            screen.reelThree.setPosition(455.0F, 95.0F);

            int[] results = screen.drawHand();
            screen.reelOne.setResults(results);
            results = screen.drawHand();
            screen.reelTwo.setResults(results);
            results = screen.drawHand();
            screen.reelThree.setResults(results);

            screen.addActor(screen.reelOne);
            screen.addActor(screen.reelTwo);
            screen.addActor(screen.reelThree);

            // The overlay spans y 98 to 926, covering all three reels. toFront places it above the
            // reels just added.
            screen.transparentLayer.setHeight(828.0F);
            screen.transparentLayer.setPosition(455.0F, 98.0F);
            screen.transparentLayer.toFront();

            screen.betPanel.setTripled(true);

            // The reset runs first (state back to STATE_DONOTHING, auto-spin unchecked). After 0.5
            // s, ShowFreeGameTask2 re-syncs the checkbox and sets STATE_SHOWFREEGAME. The order
            // matters because the second step overwrites the state the first one set.
            if (screen.state != GameState.STATE_DONOTHING) {
                RunnableAction sequence2 = new RunnableAction();
                sequence2.setRunnable(new ResetFreeGameTask(this));

                RunnableAction sequence1 = new RunnableAction();
                sequence1.setRunnable(new ShowFreeGameTask2(this));

                screen.addAction(Actions.sequence(sequence2, Actions.delay(0.5F), sequence1));
            }

            if (screen.multiplierBadge != null) {
                screen.multiplierBadge.setPosition(780.0F, 885.0F);
            }

            // The controls come to the front after the overlay. The last toFront call ends on top,
            // so x3Disabled, which shares autoToggle's position, is drawn over it.
            screen.spinButton.toFront();
            screen.autoSpinPanel.toFront();
            screen.autoToggle.toFront();
            screen.x3Disabled.toFront();
        } else {
            // Short layout: the background is 645 high from y 241, ending at y 886, and the
            // controls move into that band.
            screen.background.setHeight(645.0F);
            screen.background.setPosition(372.0F, 241.0F);

            screen.titleLabel.setPosition(857.0F, 797.0F);
            screen.closeButton.setPosition(1421.0F, 782.0F);
            screen.payoutPanel.setPosition(431.0F, 631.0F);
            screen.winButton.setPosition(1061.0F, 680.0F);
            screen.historyButton.setPosition(1308.0F, 680.0F);
            screen.helpButton.setPosition(1185.0F, 680.0F);

            screen.spinButton.setPosition(904.0F, 257.0F);

            screen.betPanel.setPosition(475.0F, 320.0F);
            screen.autoSpinPanel.setPosition(1067.0F, 313.0F);
            screen.autoToggle.setPosition(1248.0F, 313.0F);
            screen.x3Disabled.setPosition(1248.0F, 313.0F);

            if (screen.reelOne != null) {
                screen.reelOne.remove();
            }

            // Only one reel remains, at y 373. The overlay below is sized to it: 276 high,
            // spanning y 373 to 649.
            screen.reelOne = new ReelsPanel(1, false);
            screen.reelOne.setPosition(455.0F, 373.0F);

            int[] results = screen.drawHand();
            screen.reelOne.setResults(results);
            screen.addActor(screen.reelOne);

            screen.transparentLayer.setHeight(276.0F);
            screen.transparentLayer.setPosition(455.0F, 373.0F);
            screen.transparentLayer.toFront();

            if (screen.reelTwo != null || screen.reelThree != null) {
                screen.reelTwo.remove();
                screen.reelThree.remove();
            }

            // With a single reel, the bet panel leaves tripled mode.
            screen.betPanel.setTripled(false);

            if (screen.multiplierBadge != null) {
                screen.multiplierBadge.setPosition(780.0F, 680.0F);
            }

            // Same reset-then-show sequence as the tall layout, using ResetFreeGameTaskAlt and
            // ShowFreeGameTask with the same 0.5 s gap.
            if (screen.state != GameState.STATE_DONOTHING) {
                RunnableAction sequence2 = new RunnableAction();
                sequence2.setRunnable(new ResetFreeGameTaskAlt(this));

                RunnableAction sequence1 = new RunnableAction();
                sequence1.setRunnable(new ShowFreeGameTask(this));

                screen.addAction(Actions.sequence(sequence2, Actions.delay(0.5F), sequence1));
            }

            screen.spinButton.toFront();
            screen.autoSpinPanel.toFront();
            screen.autoToggle.toFront();
            screen.x3Disabled.toFront();
        }
    }
}
