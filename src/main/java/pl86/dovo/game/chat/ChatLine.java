package pl86.dovo.game.chat;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import pl86.dovo.game.Assets;

/**
 * One chat row, either an emoticon with a name label or a text bubble. plainText becomes false
 * once the message matches an emoticon name.
 */
public class ChatLine extends Group {
	private boolean plainText = true;
	private String sender;
	private ChatBubble bubble;
	private Image emoticon;
	private String nameColor = "#e1b880";
	private String textColor = "#d9d1e3";
	public float rowIndex = 0;
	public boolean unread = false;

	public ChatLine(String message, String sender, boolean isSender, long serverTime, String[] emoticonNames, String nColor, String tColor) {
		this.sender = sender;
		BitmapFont font = Assets.INSTANCE.skin.get("roboto-font",
				BitmapFont.class);
		font.getData().markupEnabled = true;
		LabelStyle ls = new LabelStyle(font, null);
		// Every matching name adds an emoticon. emoticonNames, nColor and tColor must be non-null.
		for (int i=0; i<emoticonNames.length; i++) {			
			if(emoticonNames[i].equals(message)) {	
				bubble = new ChatBubble();				
				emoticon = Assets.newImage("emoticon/"+emoticonNames[i]);
				// The pulse action below grows the emoticon and then returns it to this same
				// resting scale.
				emoticon.setScale(0.25462964f);
				
				if (isSender) {
					emoticon.setPosition(340, 15);
					if(nColor.equals(""))
						nColor=nameColor;
					Label name = new Label("[" + nColor + "ff]Tôi", ls);
					name.setHeight(50f);
					name.setFontScale(1f);
					name.setWidth(name.getPrefWidth());
					addActor(name);
					// The childless bubble is 78 high, so the else branch runs and puts the name
					// at y = 78 - 52 = 26.
					if(getBubble().getHeight()==36f) {
						name.setPosition(430f - 0f, 10);
					} else {
						name.setPosition(430f - 0f, getBubble().getHeight() - 52);
					}
				}
				else {
					bubble.setPosition(10, 10f);
					addActor(bubble);
					if(nColor.equals(""))
						nColor=nameColor;
					Label labelName = new Label("[" + nColor + "ff]" + sender, ls);
					labelName.setHeight(50f);
					labelName.setFontScale(1f);
					labelName.setWidth(labelName.getPrefWidth());
					addActor(labelName);
					if(getBubble().getHeight()==36f) {
						labelName.setPosition(10f - 0f, 10);
					} else {
						// With the 78-high childless bubble this gives y = 78 + 100 - 72 - 80 =
						// 26, the same height the sender's name gets.
						labelName.setPosition(10f - 0f, (getBubble().getHeight() + 100 - 72 - 80));
					}
					
					emoticon.setPosition(labelName.getPrefWidth() + 10, 15);
				}
				emoticon.addAction(Actions.sequence(Actions.scaleTo(0.3564815f, 0.3564815f,
						0.2f), Actions.scaleTo(0.25462964f, 0.25462964f, 0.1f)));
				addActor(emoticon);
				
				plainText = false;
			}
		}
		if (isSender) {
			if(plainText) {
				String color = tColor.equals("") ? textColor : tColor;
				bubble = new ChatBubble(message, 1f, serverTime, 400, color);											
				// Puts the bubble's right edge at x = 430, where the name label starts; a 300-wide
				// bubble starts at x = 130.
				bubble.setPosition(430f - getBubble().getWidth(), 0);				
				addActor(bubble);
				
				color = nColor.equals("") ? nameColor : nColor;
				Label name = new Label("[" + color + "ff]" + "Tôi", ls);
				name.setHeight(50f);
				name.setWidth(name.getPrefWidth());
				name.setFontScale(1f);
				addActor(name);
				// Puts the name 50 below the bubble top; a 60-high bubble puts it at y = 10.
				name.setPosition(430f, (getBubble().getHeight() - 50f));
			}
		} else {
			nColor = nColor.equals("") ? nameColor : nColor;
			tColor = tColor.equals("") ? textColor : tColor;
			if(plainText) {
				// Other players' lines put the name and the text in one bubble, each with its own
				// color tag, capped at 480 wide instead of 400.
				bubble = new ChatBubble( "[" + nColor + "ff]" + sender + ": [" + tColor + "ff]" + message, 1f, serverTime, 480);				
				bubble.setPosition(10, 0);				
				addActor(bubble);								
			}
		}
	}

	public ChatBubble getBubble() {
		return bubble;
	}
}
