/*
 * Builds a two-tab panel from a backing image, two toggle buttons, a CarouselPanel for tab 1 and a
 * TopListPanel for tab 2. Both views sit at the same spot, and only one is visible at a time.
 * showTab flips the buttons' active states and the views' visibility, and every call brings the
 * frame and top decoration back to the front so they stay drawn over the content. The panel opens
 * on tab 2 and switches itself to tab 1 four seconds later through an action queued on the list
 * panel.
 */
package pl86.dovo.game.drag;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class TophuPanel extends Group {

	private NumberButton tab1Button, tab2Button;
	private Image background;
	private Image decorImage;
	private CarouselPanel wheelView;
	private TopListPanel gamePanel;	
	
	public TophuPanel(final DraggablePanel chatDraggablePanel, Stage stage) {
		
		Image bg1 = Assets.newNewImagesNinePatchImage("tophunen");
		bg1.setWidth(389);
		bg1.setHeight(769);
		bg1.setPosition(4, 5);
		this.addActor(bg1);
		
		tab1Button = new NumberButton(new LabeledButton(Assets.getText("popup-text13"),
				"new_images/tophu/tophu-unselect", 200, "azuki-font",
				.85f, 0x3F1008FF, 0, 0), new LabeledButton(
				Assets.getText("popup-text13"),
				"new_images/tophu/tophu-select", 200, "azuki-font", .85f,
				0xFFFFCBFF , 0, 0), true);
		tab1Button.addListener(new Tab1Listener(this));
		tab1Button.setPosition(6, 713);
		tab1Button.setActive(true);
		
		this.addActor(tab1Button);
		
		tab2Button = new NumberButton(new LabeledButton(Assets.getText("popup-text14"),
				"new_images/tophu/moino-unselect", 200, "azuki-font",
				.85f, 0x3F1008FF, 0, 0), new LabeledButton(
				Assets.getText("popup-text14"),
				"new_images/tophu/moino-select", 200, "azuki-font", .85f,
				0xFFFFCBFF , 0, 0), true);
		
		tab2Button.addListener(new Tab2Listener(this));
		tab2Button.setPosition(181, 713);
		tab2Button.setActive(false);
		this.addActor(tab2Button);
		
		background = Assets.newNewImagesNinePatchImage("tophubg");
		// The frame is drawn above the content but ignores touches, so clicks reach the buttons
		// and views beneath it.
		background.setTouchable(Touchable.disabled);
		background.setWidth(398);
		background.setHeight(778);
		this.addActor(background);
		
		decorImage = Assets.newImage("tophu/tophuria");
		decorImage.setPosition(22, 770);
		this.addActor(decorImage);
		
		wheelView = new CarouselPanel();
		wheelView.setPosition(6, 7);
		this.addActor(wheelView);		
		
		gamePanel = new TopListPanel(stage);
		gamePanel.setPosition(6, 7);
		this.addActor(gamePanel);
		
		//start on tab 2, switch to tab 1 after a delay
		this.showTab(2);	
		
		// The action lives on gamePanel and advances only as gamePanel is acted, so the switch
		// comes after 4 seconds of act time, not wall time.
		this.gamePanel.addAction(Actions.sequence(Actions.delay(4.0f),
				Actions.run(new AutoSwitchTask(this))));
	}
	
	public void showTab(int tabIndex) {
		// Any index other than 1 or 2 leaves the tabs unchanged but still reorders the frame and
		// decoration.
		switch (tabIndex) {
		case 1:
			tab1Button.setActive(true);
			tab2Button.setActive(false);
			
			wheelView.setVisible(true);
			gamePanel.setVisible(false);
			break;
		case 2:
			tab1Button.setActive(false);
			tab2Button.setActive(true);
			
			wheelView.setVisible(false);
			gamePanel.setVisible(true);			
			break;
		default:
			break;
		}
		
		background.toFront();
		decorImage.toFront();
	}

	public CarouselPanel getWheelView() {
		return wheelView;
	}

	public TopListPanel getGamePanel() {
		return gamePanel;
	}
}
