/*
 * Runnable that the carousel's repeating delayed action runs to ask the carousel to advance one
 * scroll step.
 */
package pl86.dovo.game.jackpot;

class AutoScrollTask implements Runnable {
    final JackpotCarousel carousel;

    AutoScrollTask(JackpotCarousel jackpotCarousel) {
        this.carousel = jackpotCarousel;
    }

    @Override
    public void run() {
        this.carousel.advanceScroll();
    }
}
