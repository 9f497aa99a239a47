/*
 * Click handler for an SmsTopupPanel send button: it passes the stored code, plus a message made
 * of the amount text, a space and the current level's user name, to BaseGame.onPair.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;

class SendSmsListener2 extends ClickListener
{
  final SmsTopupPanel panel;
  final BaseGame smsSender;
  final String code;
  final String amount;
  
  SendSmsListener2(SmsTopupPanel smsTopupPanel, BaseGame smsSender, String code, String amount)
  {
    super();
    this.panel = smsTopupPanel;
    this.smsSender = smsSender;
    this.code = code;
    this.amount = amount;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    // For example, amount "10K" and user name "abc" give the message "10K abc".
    smsSender.onPair(code, amount + " " + GameState.currentLevel.userName);
  }
}
