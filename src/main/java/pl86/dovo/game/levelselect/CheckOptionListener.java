/*
 * On click, inverts the option's checked flag and then shows the new value on the checkbox, which
 * is why setAlternate reads isChecked after the toggle.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CheckOptionListener extends ClickListener {
    final CheckOption option;

    CheckOptionListener(CheckOption option) {
        this.option = option;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        option.setChecked(!option.checked);
        option.checkBox.setAlternate(option.isChecked());
    }
}
