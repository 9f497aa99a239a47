/*
 * Forwards taps on the header's avatar panel to the openCarousel callback. Any exception the
 * callback throws is printed rather than passed on.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CarouselClickListener extends ClickListener {

    final HomeHeader header;

    CarouselClickListener(HomeHeader header) {
        super();
        this.header = header;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {
            header.callbacks.openCarousel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
