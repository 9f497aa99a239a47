/*
 * Singleton Tai Xiu history window with two tabs over one content area. getInstance builds it on
 * first use, wiring the touch and drag listeners and requesting data. hide slides it away and
 * clears the instance, so the next getInstance builds a fresh one. refreshTab swaps in a
 * SoicauPanel or a RoadmapPanel for the active tab, and update forwards a result list to whichever
 * panel exists.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;
import pl86.dovo.game.taixiu.ui.TaiXiuPanel;

public class SoicauDialog extends Group {
	/**
	 * Vertical target that hide slides the dialog to.
	 */
	public static float offsetY = 0f;
	private static SoicauDialog instance = null;
	
	int activeTab;
	/**
	 * Local touch point saved by DialogTouchListener on touch-down and read by DialogDragListener
	 * while dragging.
	 */
	float dragStartX,dragStartY;
	
	NumberButton tabOne, tabTwo;
	private Image closeButton;
	private SoicauPanel soicauPanel;
	private RoadmapPanel statPanel;
	/**
	 * Read through the overridden isVisible and starts false. The visible(false) action in hide
	 * writes it through setVisible.
	 */
	private boolean visible=false;

	private SoicauDialog() {
		
        addListener(new DialogTouchListener(this));
        addListener(new DialogDragListener(this));
        buildUi();
		
	}

	/**
	 * Creates the single dialog lazily. After hide clears it, the next call builds a new one with
	 * fresh panels and sends a new request.
	 */
	public static SoicauDialog getInstance(){
		if(instance==null){
			instance=new SoicauDialog();
		}
		return instance;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	/**
	 * Slides the dialog out to x −1920 over 0.3 s while TaiXiuPanel slides back to -200,0. instance
	 * is cleared even if it was already null.
	 */
	public static void hide() {
		if (instance != null) {
			instance.addAction(Actions.sequence(
                    Actions.moveTo(-1920, offsetY, 0.3f, Interpolation.swingOut),
                    Actions.visible(false),
                    Actions.run(new RemoveActorTask(instance))));
			TaiXiuPanel.getInstance().addAction(Actions.moveTo(-200, 0, 0.3f, Interpolation.swingOut));
		}
		instance=null;
	}
	
	public void buildUi() {
        Image background = Assets.newNewImagesNinePatchImage("nenhuongdan");
        background.setWidth(1882);
        background.setHeight(1056);
        background.setPosition(27, 5);
        addActor(background);
        
        Image tableBg = Assets.newNewImagesNinePatchImage("taixiu-soicau-nen");
        tableBg.setWidth(1816);
        tableBg.setHeight(976);
        tableBg.setPosition(60, 44);
        addActor(tableBg);

        tabOne = new NumberButton(new LabeledButton(Assets.getText("popup-text41"),
                "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff,3),
                new LabeledButton(Assets.getText("popup-text41"),
                        "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff,3), true);
        tabOne.addListener(new TabClickListener(this));
        tabOne.setPosition(115, 992);
       
        addActor(tabOne);

        tabTwo = new NumberButton(new LabeledButton(Assets.getText("popup-text42"),
                "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff,3),
                new LabeledButton(Assets.getText("popup-text42"),
                        "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff,3), true);
        tabTwo.addListener(new SwitchModeListener(this));
        // x is 521: tab one's x plus 373, plus a 33-px gap.
        tabTwo.setPosition(115+373+33, 992);

        addActor(tabTwo);
        
        closeButton = Assets.newImage("popup/ic-close");
        closeButton.addListener(new ResetListener(this));
        closeButton.setPosition(1840, 999);
        addActor(closeButton);

        // Tab one starts active, so the first panel shown is a SoicauPanel. The request after it
        // uses the same arguments TabClickListener sends.
        activeTab=1;
        tabOne.setActive(true);
        refreshTab();
        
        BaseGame.session.send(PacketFactory.buildTaiXiuRequest(13, 0, 0L, 1, 0L, 0));
    }

	/**
	 * Both panel fields are always cleared first, so at most one panel is attached. An activeTab
	 * other than 1 or 2 leaves the area empty.
	 */
	final void refreshTab() {
        // show the panel of the active tab
        removePanels();
        switch (activeTab) {
            case 1:
                soicauPanel = new SoicauPanel();
                addActor(soicauPanel);
                break;
            case 2:
                statPanel = new RoadmapPanel();
                addActor(statPanel);
                break;
            default:
                break;
        }
    }

    private void removePanels() {
        if (soicauPanel != null) {
            soicauPanel.remove();
            soicauPanel = null;
        }
        if (statPanel != null) {
            statPanel.remove();
            statPanel = null;
        }
    }
    
    /**
     * Only one panel is present at a time, so the list reaches only the active tab. A failure is
     * printed and dropped. For example, setGridList reading past a list shorter than 100 fails
     * after the history board has already been redrawn.
     */
    public void update(ArrayList<SoicauResult> list){
    	try {
    		if(soicauPanel!=null){
	    		updateHistory(list);
	    		updateStats(list);
    		}
    		if (statPanel!=null) {
    			updateStatList(list);
    			updateStatCounts(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    //tab Soicau
    public void updateHistory(ArrayList<SoicauResult> list){
    	soicauPanel.setHistoryList(list);
    }
    public void updateStats(ArrayList<SoicauResult> list){
    	soicauPanel.setGridList(list);
    }
    //tab statpanel
    public void updateStatList(ArrayList<SoicauResult> list){
    	statPanel.setResults(list);
    }
    public void updateStatCounts(ArrayList<SoicauResult> list){
    	statPanel.setPatternResults(list);
    }

	@Override
	public boolean isVisible() {
		return visible;
	}
	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
    
    
    
}
