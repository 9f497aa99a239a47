package pl86.dovo.game.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.utils.Align;

import java.util.LinkedList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.ScrollContainer;

/**
 * Chat window over the Taixiu board. It opens and closes with a parabolic slide plus scaling,
 * counts unread lines and holds an emoticon picker.
 */
public class ChatPanel extends Group {
	private boolean open=false;
	private float speed = 8f;
	private float acceleration = 2f;
	private boolean animating = false;
	private float scale = 0.2f;
	private float midpoint = 45;
	private float peakHeight = 300f;
	public LinkedList<ChatLine> messages = new LinkedList<ChatLine>();
	private Table inputTable;
	private Image background;
	private Table messageTable;
	private ScrollPane messageScroll;
	private CountBadge chatToggle;
	ScrollPane emoticonScroll;
	Image chatBackground;
	public String[] emoticonNames;
	Image emotionButton;
	Image sendButton;
	private int scrollRow;
	boolean scrolledToEnd = false;
	int actCounter;
	private float panelX;
	float savedX, savedY;
	public ChatPanel() {		
		Image bgt= new Image(Assets.getNinePatch("tranferent"));
		bgt.setWidth(650f);
		bgt.setHeight(800f);
		bgt.setPosition(90,-420);
		addActor(bgt);
		
		// Dimming overlay, 5000 by 3000 from (-3000, -1500), so it covers the view wherever the
		// panel sits. It shows while typing, and a click on it ends input.
		final Image bg = Assets.newNewImagesNinePatchImage("blackbg");
		bg.getColor().a = 0.8f;
		bg.setVisible(false);
		bg.setWidth(5000f);
		bg.setHeight(3000f);
		bg.setPosition(-3000f, -1500f);		
		bg.addListener(new ChatBackgroundClickListener(this, bg));
		addActor(bg);
				
		// Names run from "emo_1" to "emo_20"; ChatLine compares message text with these to decide
		// whether to show an emoticon.
		emoticonNames = new String[20];
		for (int i = 1 ; i <= emoticonNames.length; i++)
			emoticonNames[i-1] = "emo_" + i;
		
		inputTable = new Table();
		
		Image nenchatB = Assets.newNewImagesNinePatchImage("nenchat-tx");
		nenchatB.setWidth(520f);
		nenchatB.setHeight(683f);
		nenchatB.setPosition(41f, 39f);
		inputTable.addActor(nenchatB);
		
		background = Assets.newNewImagesNinePatchImage("bgchat-tx");
		background.setWidth(598f);
		background.setHeight(754f);
		addActor(background);
		// An actor has only one parent, so this moves the image out of this group; it ends up only
		// in inputTable.
		inputTable.addActor(background);	
		
		Image nganchatImage = Assets.newImage("taixiu/nganchat-tx");
		nganchatImage.setPosition(44f, 134f);
		inputTable.addActor(nganchatImage);
		
		final Image closeButton = Assets.newImage("taixiu/closechat-tx");
		closeButton.addListener(new ChatCloseClickListener(this));
		closeButton.setPosition(526f, 676f);
		inputTable.addActor(closeButton);
		
		TextFieldStyle tfs = new TextFieldStyle();
		tfs.font = Assets.INSTANCE.getFont("roboto-font");
		tfs.fontColor = new Color(0xffffffff);
		tfs.cursor = Assets.INSTANCE.skin.newDrawable("text-cusor", Color.GREEN);
		tfs.cursor.setMinWidth(2f);
		tfs.messageFont = Assets.INSTANCE.getFont("roboto-font");
		tfs.messageFontColor = new Color(0x7d7787ff);

		final TextField input = new TextField(null, tfs);
		input.setMessageText("Nhập chat");		
		input.addListener(new ChatInputClickListener(this, input, bg));
		input.setOnscreenKeyboard(new ChatKeyboardListener(this));
		input.addListener(new ChatInputChangeListener(this, input));
		
		input.setWidth(400);
		input.setHeight(64);
		input.setPosition(58, 60);
		inputTable.addActor(input);
		
		emotionButton = Assets.newImage("taixiu/emotion");
		emotionButton.addListener(new TogglePanelListener(this));
		emotionButton.setOrigin(Align.center);
		emotionButton.setPosition(478f, 70f);
		inputTable.addActor(emotionButton);
				
		sendButton = Assets.newImage("taixiu/send");
		sendButton.addListener(new SubmitTextListener(this, input));
		sendButton.setOrigin(Align.center);
		sendButton.setPosition(404f, 64f);
		sendButton.setVisible(false);
		inputTable.addActor(sendButton);
		
		// Must run before refreshMessages, which hides chatBackground and emoticonScroll and would
		// throw while they are null.
		buildEmoticonPanel(inputTable);		
		emoticonScroll.setVisible(false);
		addActor(inputTable);
		
		chatToggle = new CountBadge();
		chatToggle.setPosition(285f, -250f);
		chatToggle.addListener(new ScrollBottomListener(this));
		addActor(chatToggle);
		
		setOrigin(Align.center);
		// Starts almost collapsed; animate grows the scale toward 1 once the panel is opened.
		setScale(0.05f);
		panelX = inputTable.getX();
	}
	
	/**
	 * Rebuilds every row from messages. Each row is at least 25 high, and two empty 25-high rows
	 * at the end leave space below the last line.
	 */
	public void refreshMessages() {
		if (messageTable == null)
			messageTable = new Table();
		messageTable.clear();
		messageTable.clearChildren();
		for (ChatLine m : messages) {
			messageTable.add(m).height(m.getBubble().getHeight() > 25 ? m.getBubble().getHeight() : 25).width(489);
			messageTable.row();
		}
		messageTable.add(new Label("", Assets.INSTANCE.skin, "roboto-font", new Color(0xffffffff))).height(25).width(489);
		messageTable.row();
		messageTable.add(new Label("", Assets.INSTANCE.skin, "roboto-font", new Color(0xffffffff))).height(25).width(489);
		messageTable.row();
		// The scroll pane is created on the first refresh only; until then getMessageScroll is
		// null and act skips unread tracking.
		if (messageScroll == null) {
			messageScroll = new ScrollContainer(messageTable, Assets.INSTANCE.skin);
			messageScroll.setZIndex(1);
			messageScroll.setWidth(489);
			messageScroll.setHeight(550);
			messageScroll.setPosition(56, 144);
			inputTable.addActor(messageScroll);
		}
		messageScroll.layout();
		chatBackground.setVisible(false);
		emoticonScroll.setVisible(false);
		
		// Above 95% counts as at the bottom: it snaps to the end and hides the badge. Otherwise
		// the badge shows only when unread lines are counted.
		if(getMessageScroll().getScrollPercentY() > 0.95f) {
			getMessageScroll().setScrollPercentY(1.0f);
			getChatToggle().setVisible(false);
		} else if(getChatToggle().getCount()!=0) {
			getChatToggle().setVisible(true);
		}
		// The first refresh after opening always jumps to the newest line; the close listener
		// clears the flag.
		if(!scrolledToEnd) {
			getMessageScroll().setScrollPercentY(1.0f);
			scrolledToEnd = true;
		}
	}

	private void buildEmoticonPanel(Table inputTable) {
		chatBackground = new Image(Assets.getNinePatch("db-chat-bg3"));
		chatBackground.setWidth(510f);
		chatBackground.setHeight(125f);
		chatBackground.setPosition(44f, 145f);
		chatBackground.setVisible(false);
		inputTable.addActor(chatBackground);
		
		Table t = new Table();
		t.padLeft(20).padRight(20).padBottom(10f);
		for(int i=0; i<emoticonNames.length;i++) {			
			final Image emoticon = Assets.newImage("emoticon/" + emoticonNames[i]);
			emoticon.setName(emoticonNames[i]);
			emoticon.setScale(0.8f);
			emoticon.addListener(new ImageClickListener(this, emoticon));					
			
			t.add(emoticon).width(110).height(110).padLeft(10f).padRight(10f);
		}
		emoticonScroll = new ScrollPane(t, Assets.INSTANCE.skin);
		emoticonScroll.setWidth(510f);
		emoticonScroll.setHeight(125f);
		emoticonScroll.setPosition(44f, 145f);
		inputTable.addActor(emoticonScroll);
	}

	@Override	
	public void act(float delta) {
		super.act(delta);
		if (getMessageScroll() != null) {
			getChatToggle().setRate(getMessageScroll().getScrollPercentY());
			
			// Maps the scroll percent to a row: 0.5 with 40 rows gives row 20.
			scrollRow = (int) (getMessageScroll().getScrollPercentY()*getMessageTable().getRows());
			actCounter++;
			// Every 20 frames, count unread lines below the visible row.
			if (actCounter == 20) {
				int counter=0;
				for (ChatLine line: messages) {
					// A line at or above the visible row stays read from then on. Only unread
					// lines past it are counted.
					if (!line.unread || line.rowIndex <=scrollRow) {
						line.unread = false;
					} else
							counter++;
				}
				getChatToggle().setCount(counter);
				actCounter = 0;
			}
			
			if (getMessageScroll().getScrollPercentY() == 1) {
				getChatToggle().setState(false, 1);
				
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Steps the animation once per drawn frame, so its pace depends on frame rate.
		animate();
	}

	// Moves the input table along a parabola while scaling the panel in or out.
	public void animate() {
		if(animating) {			
			// With a peak of 300 and a midpoint of 45, y = 300 at x = 45, and y returns to 0 at x
			// = 90.
			inputTable.setPosition(panelX, -peakHeight*(panelX*panelX)/(midpoint*midpoint) + 2*peakHeight*panelX/midpoint);			
			if(isOpen()) {				
				panelX+=speed;				
				// Speed grows before the midpoint and shrinks after it. Opening stops once y falls
				// below -360, past the far root.
				if (panelX < midpoint)
					speed+=acceleration;
				else
					speed-=acceleration;	
				
				scale += 0.07f;
				setScale(scale);
				if (scale>=1)
					setScale(1);
				
				if (inputTable.getY() < -360)
				{	
					setScale(1);
					animating = false;
				}
			}
			else {
				panelX-=speed;
				
				if (panelX < midpoint)
					speed-=acceleration;
				else
					speed+=acceleration;
				
				scale -= 0.07f;
				setScale(scale);
				// Below 0.21 the scale is forced to 0.0001 rather than 0.
				if (scale<0.21f)
					setScale(0.0001f);
				
				// Once x passes 0, position, speed and scale reset to their starting values for
				// the next open.
				if (inputTable.getX() < 0) {
					setScale(0.0001f);
					panelX = 0;
					speed = 8f;
					scale = 0.2f;
					animating = false;
				}
			}
		}
	}

	public void setAnimating(boolean b) {
		animating = b;
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * Every change of open state starts the animation.
	 */
	public void setOpen(boolean open) {
		this.open = open;
		setAnimating(true);
	}
	
	public Table getMessageTable() {
		return messageTable;
	}

	public ScrollPane getMessageScroll() {
		return messageScroll;
	}
	
	public CountBadge getChatToggle() {
		return chatToggle;
	}

}
