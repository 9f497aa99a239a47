/*
 * Clicking a carousel card shows that card's title, subtitle and category in the dialog's
 * description panel and makes it the carousel's current card.
 */
package pl86.dovo.game.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CardClickListener extends ClickListener {
	final PageCarousel carousel;
	final PageCard card;
	
	CardClickListener(PageCarousel carousel, PageCard card) {
		super();
		this.carousel = carousel;
		this.card = card;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		carousel.dialog.getDescription().setContent(card.getTitle(), card.getSubtitle(), card.getCategory());
		// currentIndex is static, so next and previous then step on from the clicked card.
		carousel.currentIndex=card.getIndex();
	}
}
