/*
 * Draws one row of a transaction table: a number cell, date, title, description and amount divided
 * by six vertical lines above a horizontal line, plus a link icon and a quote button. The
 * constructor stores its strings through the setters and places every actor at fixed coordinates.
 * The quote button's visibility is read once from GameState.scrollAmount, so later changes to that
 * value do not reach rows already built.
 */
package pl86.dovo.game.popup.content;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widgets.ButtonFactory;

public class TransactionRow extends Group {

    /**
     * These fields copy the constructor values. The labels are built from the parameters, so
     * calling a setter afterwards does not change what is shown.
     */
    private String date;
    private String description;
    private String amount;
    private String link;
    private String title;

    /**
     * The six vertical lines that bound the columns. All are 92 high except the first one in row
     * 1.
     */
    private Image separator1;

    private Image separator2;

    private Image separator3;

    private Image separator4;

    private Image separator5;

    private Image separator6;

    public TransactionRow(BaseGame game, int stt, String title, String dateStr, String des, String amount, String link) {
        setTitle(title);
        setDate(dateStr);
        setDescription(des);
        setAmount(amount);
        setLink(link);
        // The horizontal line is 1683 wide and sits at the row's bottom edge, y 0.
        Image hor1 = new Image(Assets.getNinePatch("db-tx-line-ngang"));
        hor1.setWidth(1683.0f);
        addActor(hor1);
        this.separator1 = new Image(Assets.getNinePatch("db-tx-line-doc"));
        this.separator2 = new Image(Assets.getNinePatch("db-tx-line-doc"));
        this.separator3 = new Image(Assets.getNinePatch("db-tx-line-doc"));
        this.separator4 = new Image(Assets.getNinePatch("db-tx-line-doc"));
        this.separator5 = new Image(Assets.getNinePatch("db-tx-line-doc"));
        this.separator6 = new Image(Assets.getNinePatch("db-tx-line-doc"));
        // The row number is formatted with FormatUtil.formatGrouped.
        Label sTT = new Label(FormatUtil.formatGrouped(stt), Assets.INSTANCE.skin, "roboto-font", new Color(-708253185));
        Label sDate = new Label(dateStr, Assets.INSTANCE.skin, "roboto-font", new Color(-506768897));
        Label sTitle = new Label(getTitle(), Assets.INSTANCE.skin, "roboto-font", new Color(-708253185));
        Label sDes = new Label(des, Assets.INSTANCE.skin, "roboto-font", new Color(-708253185));
        Label sAmount = new Label(amount, Assets.INSTANCE.skin, "roboto-font", new Color(-708253185));
        Image tempQuote = new Image(Assets.INSTANCE.skin.getDrawable("btn-chuyenngon"));
        // The origin is centred, so the click scale animation shrinks the button around its
        // middle instead of its corner.
        tempQuote.setOrigin(Align.center);
        tempQuote.addListener(new ScaleClickListener(this, tempQuote));
        tempQuote.setPosition(1460.0f, 23.0f);
        // The quote button shows only when scrollAmount is exactly "1"; any other value hides it.
        if (GameState.scrollAmount.equals("1")) {
            tempQuote.setVisible(true);
        } else {
            tempQuote.setVisible(false);
        }
        Image fb = ButtonFactory.createImage("db-icon-fb");
        fb.setPosition(1365.0f, 35.0f);
        // A click on the icon opens this row's link through OpenUrlClickListener.
        fb.addListener(new OpenUrlClickListener(this, link));
        // Title and amount sit in fixed-size scroll panes, 200 and 310 wide and both 92 high, so
        // long text scrolls inside its cell. Date and description wrap instead, which needs the
        // widths set below.
        Table sTemp = new Table();
        sTemp.add(sTitle);
        ScrollPane sTitleSP = new ScrollPane(sTemp, Assets.INSTANCE.skin);
        sTitleSP.setWidth(200.0f);
        sTitleSP.setHeight(92.0f);
        Table sTemp2 = new Table();
        sTemp2.add(sAmount);
        ScrollPane sAmountSP = new ScrollPane(sTemp2, Assets.INSTANCE.skin);
        sAmountSP.setWidth(310.0f);
        sAmountSP.setHeight(92.0f);
        sTT.setAlignment(Align.center);
        sDate.setAlignment(Align.center);
        sTitle.setAlignment(Align.center);
        sDes.setAlignment(Align.center);
        sDate.setWrap(true);
        sDes.setWrap(true);
        // Column layout: number 0 to 87, date 87 to 350, title 349 to 549, description 548 to
        // 1012, amount 1015 to 1325. Separators stand at 87, 349, 548, 1010, 1330 and 1433; the
        // link icon is at 1365 and the quote button at 1460.
        sTT.setWidth(87.0f);
        sDate.setWidth(263.0f);
        sDes.setWidth(464.0f);
        sTT.setHeight(92.0f);
        sDate.setHeight(92.0f);
        sDes.setHeight(92.0f);
        sAmount.setHeight(92.0f);
        sDate.setPosition(87.0f, 0.0f);
        sTitleSP.setPosition(349.0f, 0.0f);
        sDes.setPosition(548.0f, 0.0f);
        sAmountSP.setPosition(1015.0f, 0.0f);
        this.separator1.setHeight(92.0f);
        this.separator2.setHeight(92.0f);
        this.separator3.setHeight(92.0f);
        this.separator4.setHeight(92.0f);
        this.separator5.setHeight(92.0f);
        this.separator6.setHeight(92.0f);
        // In the first row the first line is 150 high, so it reaches 58 units above the 92-high
        // row.
        if (stt == 1) {
            this.separator1.setHeight(150.0f);
        }
        this.separator1.setPosition(87.0f, 0.0f);
        this.separator2.setPosition(349.0f, 0.0f);
        this.separator3.setPosition(548.0f, 0.0f);
        this.separator4.setPosition(1010.0f, 0.0f);
        this.separator5.setPosition(1330.0f, 0.0f);
        this.separator6.setPosition(1433.0f, 0.0f);
        // Separators are added before the text so the labels draw over them. The two buttons are
        // added last, so they draw on top.
        addActor(this.separator1);
        addActor(this.separator2);
        addActor(this.separator3);
        addActor(this.separator4);
        addActor(this.separator5);
        addActor(this.separator6);
        addActor(sTT);
        addActor(sDate);
        addActor(sTitleSP);
        addActor(sDes);
        addActor(sAmountSP);
        addActor(tempQuote);
        addActor(fb);
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
