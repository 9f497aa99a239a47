/*
 * Shows a number in a centred label that counts frame by frame from its current value toward a
 * target. setValue jumps at once, while setTarget only moves the goal and act closes the gap. Both
 * are ignored while the slot screen's bonus meter is locked.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class AnimatedCounter extends Group {
	
	private long value = 0;
	private long target = 0;
	/**
	 * Hidden at construction; updateText is the only place that makes it visible, so nothing shows
	 * until the first number update.
	 */
	private Label label = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(0xFFF98DFF));
	
	public AnimatedCounter() {
		label.setAlignment(Align.center);
		label.setWidth(364.0f);
		label.setHeight(60.0f);
		label.setVisible(false);
		addActor(label);
	}
    
    @Override
    public void act(float delta) {
    	// Step the shown value toward the target, in larger steps the further away it is
    	if (value > target) {
    		
    		// Each step is smaller than the gap it is chosen for, so the value never overshoots
    		// and lands exactly on target. For example, a gap of 5000 moves 300 per frame, a gap
    		// of 250 moves 3, and a gap of 50 moves 1.
    		if ((value - target) > 1000000) 
    			value -= 100000;
    		else if ((value - target) > 300000) 
    			value -= 30000;
    		else if ((value - target) > 30000) 
    			value -= 3000;
    		else if ((value - target) > 3000) 
    			value -= 300;
    		else if ((value - target) > 300) 
    			value -= 30;
    		else if ((value - target) > 100) 
    			value -= 3;
    		else
    			value -= 1;
    		
    		// Text is rewritten only while the value moves, so placeholder text stays until the
    		// value next changes.
    		updateText(value);
    	} else if (value < target) {    		
    		if ((target - value) > 1000000) 
    			value += 100000;
    		else if ((target - value) > 300000) 
    			value += 30000;
    		else if ((target - value) > 30000) 
    			value += 3000;
    		else if ((target - value) > 3000) 
    			value += 300;
    		else if ((target - value) > 300) 
    			value += 30;
    		else if ((target - value) > 100) 
    			value += 3;
    		else
    			value += 1;
    		
    		updateText(value);
    	}
    	
    	super.act(delta);
    }
    
    private void updateText(long val) {
    	label.setVisible(true);
    	label.setText(FormatUtil.formatGrouped(val));
    	// Resets the larger scale that showPlaceholder applies.
    	label.setFontScale(1.0f);
    }
    
    /**
     * Does not change visibility, so the placeholder is seen only once a number update has shown
     * the label.
     */
    public void showPlaceholder() {
    	label.setText(Assets.getText("slot-text4"));
    	label.setFontScale(1.45f);
    }
    
    public void setTarget(long tg) {
    	if (!SlotScreen.getInstance().getBonusMeter().locked)
    		target = tg;
    }
    
    /**
     * Leaves target untouched, so if the two differ, act counts from this value toward it.
     */
    public void setValue(long val) {
    	if (!SlotScreen.getInstance().getBonusMeter().locked){
	    	value = val;
	    	updateText(val);
    	}
    }
    
}
