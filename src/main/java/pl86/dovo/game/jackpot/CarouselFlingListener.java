/*
 * Turns a horizontal fling on the carousel into a one-step move among its three positions, updates
 * the selected tier and pauses auto-scrolling. It changes the carousel's package-level fields
 * directly: scrollStep (0 to 2) and scrollDirection, both of which advanceScroll also reads. After
 * each fling it schedules ResumeAutoScroll to run eight seconds later.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class CarouselFlingListener extends ActorGestureListener {
    final JackpotCarousel carousel;

    CarouselFlingListener(JackpotCarousel jackpotCarousel) {
        this.carousel = jackpotCarousel;
    }

    @Override
    public void fling(InputEvent event, float velocityX, float velocityY, int button) {
        super.fling(event, velocityX, velocityY, button);
        // While this is false, advanceScroll does nothing, even though its repeating action keeps
        // firing.
        this.carousel.autoScrolling = false;
        // A positive velocityX (swipe right) steps back toward 0 and a negative one steps forward
        // toward 2. Zero velocity moves nothing but still pauses and schedules a resume.
        if (velocityX > 0.0f) {
            if (this.carousel.scrollStep > 0) {
                JackpotCarousel jackpotCarousel = this.carousel;
                jackpotCarousel.scrollStep--;
                // Steps 0, 1 and 2 become percents 0, 0.5 and 1, the exact values awardForPosition
                // matches.
                this.carousel.scroll.setScrollPercentX(((float) this.carousel.scrollStep) / 2.0f);
                if (this.carousel.scrollStep == 0) {
                    // Reaching an end flips the direction, so resumed auto-scrolling heads back
                    // without spending a tick turning.
                    this.carousel.scrollDirection = 1;
                }
            }
        } else if (velocityX < 0.0f && this.carousel.scrollStep < 2) {
            JackpotCarousel jackpotCarousel2 = this.carousel;
            jackpotCarousel2.scrollStep++;
            this.carousel.scroll.setScrollPercentX(((float) this.carousel.scrollStep) / 2.0f);
            if (this.carousel.scrollStep == 2) {
                this.carousel.scrollDirection = -1;
            }
        }
        this.carousel.awardForPosition(this.carousel.scroll.getScrollPercentX());
        // Each fling queues its own resume, so a resume left by an earlier fling can restart
        // auto-scrolling less than eight seconds after the latest fling.
        this.carousel.addAction(Actions.sequence(Actions.delay(8.0f), Actions.run(new ResumeAutoScroll(this))));
    }
}
