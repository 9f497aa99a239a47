/*
 * Runs a whole-second countdown in a label and, when it reaches zero, may send a pick request and
 * closes the GiftPopup held in state three seconds later. act only stores the frame delta; draw
 * adds that delta to elapsed, works out the current second and calls tick once for each new
 * second. Nothing is shown until restart is called, because while lastSecond is 0 every
 * non-negative second is filtered out.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

public class Countdown extends Group {
	private GiftPopup state;
	private float elapsed = 0f;
	private float duration = 15f;
	/**
	 * Last second passed to tick; draw only ticks when the computed second falls below it.
	 */
	private int lastSecond = 0;
	private Label label;
	private float actDelta;

	/*
	 * state - dùng để hủy trạng thái(đóng popup) khi thời gian đã hết, dùng
	 * setState và getState để get, set
	 */
	public Countdown(int duration, OrthographicCamera camera, GiftPopup state) {
		this.setState(state);
		label = new Label("", Assets.INSTANCE.skin, "avobold-font", Color.WHITE);
		label.setAlignment(Align.center);
		label.setWidth(148);
		label.setHeight(78);
		label.setFontScale(0.9f);

		label.setVisible(false);
		// The group is still at 0,0 here, so the label sits at 0,-30 relative to the group.
		label.setPosition(getX(), getY() - 30f);
		this.addActor(label);

	}

	private void tick(int seconds) {
		label.setVisible(true);
		label.setText(seconds + "s");

		// Hết thời gian thì đóng popup
		if (seconds == 0) {
			// Nếu state có value(so lan fai bet) rọi event bo cuoc
			if (this.getState().getDisplayedValue() != 0) {
				// Sent only when the popup's displayed value is non-zero; the delayed close below
				// runs either way.
				BaseGame.session.send(PacketFactory.buildEgyptPickRequest(5, -1));
			}
			// CountdownFinisher calls close on state after the 3 s delay.
			this.addAction(Actions.sequence(Actions.delay(3f), Actions.run(new CountdownFinisher(this))));
		}
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
	}

	/**
	 * Setting lastSecond to duration makes the first tick duration minus one, e.g. restart(15)
	 * first shows 14s.
	 */
	public void restart(int duration) {
		this.duration = duration;
		this.lastSecond = duration;
		elapsed = 0f;
	}

	@Override
	public void act(float delta) {
		actDelta = delta;
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Time advances only when draw runs, using the delta stored by the latest act.
		elapsed = elapsed + actDelta;
		// The cast truncates toward zero: duration 15 and elapsed 14.5 give 0, which ticks once;
		// later values stay at 0 or go negative and are skipped.
		int currentSecond = (int) (duration - elapsed);
		if (lastSecond <= currentSecond)
			return;
		if (currentSecond < 0)
			return;
		tick(currentSecond);
		lastSecond = currentSecond;

	}

	public GiftPopup getState() {
		return state;
	}

	public void setState(GiftPopup state) {
		this.state = state;
	}

}
