/*
 * Handles clicks on CashflowPanel's next-page button with a short press animation, then advances
 * the pagination strip and requests the selected page. The selection moves before the request, so
 * the page sent is the new one; the zero-based index becomes a 1-based page.
 */
package pl86.dovo.game.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextPageListener extends ClickListener {
    final CashflowPanel owner;

    NextPageListener(CashflowPanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float mouseX, float mouseY) {
        owner.nextButton.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        owner.pagination.selectNext();
        owner.requestPage(owner.pagination.getSelectedIndex() + 1);
    }
}
