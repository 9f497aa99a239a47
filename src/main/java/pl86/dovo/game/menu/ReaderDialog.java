/*
 * Builds and shows the full-screen reader popup. This is a 1920×1080 window that scales in, with
 * three tabs, a page carousel, a description panel, next and previous buttons and a close icon. A
 * backdrop on the UI stage hides the keyboard when tapped. The static currentMode picks the tab;
 * refreshTabs highlights it and applyMode reloads the carousel from the sections vector.
 * showWindow removes any earlier window and backdrop before building a new one, and preloadImages
 * starts a background task for each image file not yet in external storage.
 */
package pl86.dovo.game.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.BinThongbao;
import pl86.dovo.game.response.LetterResponse;
import pl86.dovo.game.widgets.ImageGroup;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class ReaderDialog {
	private ImageGroup backdrop;
	public Window window;
	private NumberButton tabOne;
	private NumberButton tabThree;
	private NumberButton tabTwo;
	private Image closeIcon;
	PageCarousel carousel;
	private DescriptionPanel description;
	private NumberButton nextButton;
	private NumberButton prevButton;
	/**
	 * This is static, so a rebuilt window keeps the selected tab; it is the index into the tabs
	 * list.
	 */
	public static int currentMode;
	private ArrayList<NumberButton> tabs=new ArrayList<>();
	private boolean open=false;


	private Stage uiStage;
	private Stage windowStage;
	public Vector<LetterResponse> sections;
	/**
	 * Only the stages and the starting mode are kept; nothing is built until buildWindow.
	 */
	public ReaderDialog(int mode,Stage uiStage,Stage windowStage,final BaseGame game,final GameScreen gameScreen){
		this.uiStage=uiStage;
		this.windowStage=windowStage;
		currentMode=mode;
	}
	
	public Window buildWindow(){
		setOpen(true);
		window=new Window("", Assets.INSTANCE.skin);

		backdrop=new ImageGroup();

		backdrop.setPosition(-300, -100);
		backdrop.addListener(new KeyboardHideListener(this));
		uiStage.addActor(backdrop);
		
		window.setWidth(1920);
		window.setHeight(1080);
		window.setBackground(new TextureRegionDrawable(Assets.INSTANCE.textures.popupBackground));

		Image bg=Assets.newNewImagesNinePatchImage("nentintuc");
		bg.setWidth(1885);
		bg.setHeight(928);
		bg.setPosition(23, 53);
		window.addActor(bg);
		
		// The carousel and the description panel must exist before buildTabs, because its
		// refreshTabs call reaches both through applyMode.
		carousel=new PageCarousel(this);
		carousel.setPosition(121, 188);
		window.addActor(carousel);
		
		description=new DescriptionPanel();
		description.setPosition(562,129);
		window.addActor(description);
		
		nextButton=new NumberButton(
				new LabeledButton("", "new_images/popup/tiep-disable", 100, "azuki-font",0.9f, 0xffc7afff, 3),
				new LabeledButton("", "new_images/popup/tiep-enable", 100, "azuki-font",0.9f, 0xffd200ff, 3), true);
		nextButton.addListener(new OwnerActionClickListener(this));
		nextButton.setOrigin(72, 34);
		nextButton.setPosition(1676,789);
		window.addActor(nextButton);
		
		prevButton=new NumberButton(
				new LabeledButton("", "new_images/popup/sau-disable", 100, "azuki-font",0.9f, 0xffc7afff, 3),
				new LabeledButton("", "new_images/popup/sau-enable", 100, "azuki-font",0.9f, 0xffd200ff, 3), true);
		prevButton.addListener(new SecondActionClickListener(this));
		prevButton.setOrigin(72, 34);
		prevButton.setPosition(1509,789);
		window.addActor(prevButton);
		
		buildTabs();
		
		closeIcon=Assets.newImage("popup/ic-close");
		closeIcon.addListener(new ResetClickListener(this));
		closeIcon.setPosition(1833, 919);
		
		window.addActor(closeIcon);

		
		return window;
	}

	private void buildTabs() {
		tabOne=new NumberButton(
				new LabeledButton(Assets.getText("popup-text2"), "new_images/popup/tab-content-unactive", 374, "azuki-font",0.9f, 0xffc7afff, 3),
				new LabeledButton(Assets.getText("popup-text2"), "new_images/popup/tab-content-active", 374, "azuki-font",0.9f, 0xffd200ff, 3), true);
		
		tabOne.addListener(new SetModeZeroClickListener(this));
		tabTwo=new NumberButton(
				new LabeledButton(Assets.getText("popup-text4"), "new_images/popup/tab-content-unactive", 374, "azuki-font",0.9f, 0xffc7afff, 3),
				new LabeledButton(Assets.getText("popup-text4"), "new_images/popup/tab-content-active", 374, "azuki-font",0.9f, 0xffd200ff, 3), true);
		tabTwo.addListener(new SetModeOneClickListener(this));
		tabThree=new NumberButton(
				new LabeledButton(Assets.getText("popup-text3"), "new_images/popup/tab-content-unactive", 374, "azuki-font",0.9f, 0xffc7afff, 3),
				new LabeledButton(Assets.getText("popup-text3"), "new_images/popup/tab-content-active", 374, "azuki-font",0.9f, 0xffd200ff, 3), true);
		tabThree.addListener(new SetModeTwoClickListener(this));
		tabOne.setPosition(332, 911);
		window.addActor(tabOne);
		tabThree.setPosition(758, 911);
		window.addActor(tabThree);
		tabTwo.setPosition(1180, 911);
		window.addActor(tabTwo);
		// The list order is tabOne, tabTwo, tabThree. Index 1 is the popup-text4 tab drawn on the
		// right and index 2 the popup-text3 tab drawn in the middle, matching the carousel's
		// mode-to-section mapping.
		tabs.clear();
		tabs.add(tabOne);
		tabs.add(tabTwo);
		tabs.add(tabThree);
		refreshTabs();
		// The home board request is sent on every window build, after the tabs and the carousel
		// are set up.
		BaseGame.session.send(PacketFactory.buildHomeBoardRequest());
	}

	public void refreshTabs() {
		for(NumberButton b:tabs){
			// Only the button whose list index equals currentMode is active; a mode outside 0–2
			// leaves all of them inactive.
			if(tabs.indexOf(b)==currentMode)
				b.setActive(true);
			else
				b.setActive(false);
		}
		applyMode();
	}
	
	private void applyMode(){
		// Every case runs the same steps for its own mode: go back to the first card, blank the
		// description, then reload. A mode outside 0–2 does nothing, and if sections is still
		// null, loadSections leaves the carousel as it was.
		switch(currentMode){
		case 0:
			carousel.sectionMode=0;
			carousel.currentIndex=0;
			carousel.clearDescription();
			carousel.loadSections(sections);
			break;
		case 1:
			carousel.sectionMode=1;
			carousel.currentIndex=0;
			carousel.clearDescription();
			carousel.loadSections(sections);
			break;
		case 2:
			carousel.sectionMode=2;
			carousel.currentIndex=0;
			carousel.clearDescription();
			carousel.loadSections(sections);
			break;
		}
	}
	
	public void closeWindow(){
		window.clear();
		window.clearChildren();
		window.clearActions();
		window=null;
		System.gc();
	}

	public void showWindow(boolean open, boolean animate) {
		// Each backdrop is hidden at once and removed by an action on a later update rather than
		// inside this loop.
		for(Actor a:uiStage.getActors()){
			if(a instanceof ImageGroup){
				a.setVisible(false);
				a.addAction(Actions.removeActor(a));
			}
		}
		// toArray copies the actors, so remove() inside the loop does not change the list being
		// iterated.
		for(Actor a:windowStage.getActors().toArray(Actor.class)){
			if(a instanceof Window){
				a.remove();
			}
		}
			
			if (open) {
				window=buildWindow();
				window.setVisible(true);
				windowStage.addActor(window);
				
				// Inside this branch open is true, so the window always starts touchable at scale
				// 0.8; with animate false it jumps to scale 1 at once.
				final float duration = animate ? 0.2f : 0;
				final Touchable touchable = open ? Touchable.enabled : Touchable.disabled;
				final Interpolation interpolation = open ? Interpolation.swingOut : Interpolation.swingOut;

				window.setOrigin(960, 540);
				window.setScale(open ? 0.8f : 0f);

				final ScaleToAction action = Actions.scaleTo(1f, 1f, duration, interpolation);

				window.addAction(Actions.sequence(Actions.touchable(touchable), action));
			}else{
				closeWindow();
			}
	}
	

	public PageCarousel getCarousel() {
		return carousel;
	}

	public DescriptionPanel getDescription() {
		return description;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public void preloadImages(Vector<LetterResponse> sections2) {
		// The outer catch covers a null vector or a failure while reading any section's data.
		try {
			for(LetterResponse section:sections2){
				for(final BinThongbao news:section.getData()){
					// Same file-name rule as PageCard: the part after the last slash.
					String imgName=news.getImage().substring(news.getImage().lastIndexOf('/') + 1);
					// Each item has its own try, so one bad image path does not stop the rest.
					try {
						// Each missing file starts its own thread, and the method returns without
						// waiting for any of them.
						if(!Gdx.files.external(Assets.getText("textfix3")+imgName).exists()){
							new Thread(new ImageDownloadTask(this,news,imgName) ).start();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			try {
				// The default image is checked once after the loop, in the same folder.
				if(!Gdx.files.external(Assets.getText("textfix3")+ Assets.getText("default-img")).exists()){
					new Thread(new DefaultImageDownloadTask(this)).start();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
