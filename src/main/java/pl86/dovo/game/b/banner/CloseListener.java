/*
 * Click handler on the popup's close icon that asks the ResultPanel controller to dismiss the
 * popup, rather than removing the group itself.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
    final ResultPopup owner;

    CloseListener(ResultPopup owner_)
    {
        super();
        owner = owner_;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        owner.controller.dismiss();
    }
}
