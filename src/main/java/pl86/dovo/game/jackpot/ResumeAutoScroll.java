/*
 * Runs from the delayed action each fling schedules, and turns the carousel's auto-scrolling back
 * on through the listener's carousel reference.
 */
package pl86.dovo.game.jackpot;

class ResumeAutoScroll implements Runnable {
    final CarouselFlingListener listener;

    ResumeAutoScroll(CarouselFlingListener carouselFlingListener) {
        this.listener = carouselFlingListener;
    }

    @Override
    public void run() {
        this.listener.carousel.autoScrolling = true;
    }
}
