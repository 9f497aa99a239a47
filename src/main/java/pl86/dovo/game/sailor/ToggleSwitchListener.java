package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleSwitchListener extends ClickListener {

    final ToggleSwitch toggleSwitch;

    ToggleSwitchListener(ToggleSwitch toggleSwitch) {
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // The field is flipped first and then passed to setSelected, so the button's look matches
        // the new value.
        toggleSwitch.selected = !toggleSwitch.selected;
        toggleSwitch.setSelected(toggleSwitch.selected);
        // While rotating, each click flips the lock, so false becomes true. Outside rotation, any
        // lock is cleared.
        if (SailorScreen.getInstance().state == SlotState.STATE_ROTATE) {
            toggleSwitch.setLocked(!toggleSwitch.locked);
        } else if(toggleSwitch.locked){
            toggleSwitch.setLocked(false);
        }

    }

}
