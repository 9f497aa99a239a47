/*
 * Builds a full-screen overlay: a 60%-opaque black background under one popup chosen by mode
 * (results, help or history). The constructor builds it at once. SlotScreen later passes server
 * replies to updateHistory or updateResults, which fill the matching popup. Each show method
 * re-enables the side icons that the click listeners disabled.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.response.DBallResponse;

public class ResultPanel extends Group {
    private HistoryPopup historyPopup;
    private HelpPopup helpPopup;
    private ResultPopup resultPopup;
    private Image background;
    private SlotScreen screen;
    private int mode; // 0: result popup, 1: help popup, 2: history popup

    public ResultPanel(SlotScreen screen, int type) {
        this.screen = screen;
        this.mode = type;
        refresh();
    }

    private void refresh() {
        // refresh runs only from the constructor, so the popup fields are still null here and the
        // background is created once.
        this.clear();

        // add static background
        if (background == null) {
            background = Assets.newNewImagesNinePatchImage("blackbg");
            background.getColor().a = 0.6f;
            background.setWidth(1920);
            background.setHeight(1080);
        }
        addActor(background);

        switch (mode) {
            case 0:
                showResults();
                break;
            case 1:
                showHelp();
                break;
            case 2:
                showHistory();
                break;
        }
    }

    // hide and remove all popups
    @Override
    public void clear() {
        // Group.clear is not called, so the background and any other children stay. Each popup is
        // hidden at once and removed on its next act.
        if (helpPopup != null) {
            helpPopup.setVisible(false);
            helpPopup.addAction(Actions.removeActor());
        }
        if (resultPopup != null) {
            resultPopup.setVisible(false);
            resultPopup.addAction(Actions.removeActor());
        }
        if (historyPopup != null) {
            historyPopup.setVisible(false);
            historyPopup.addAction(Actions.removeActor());
        }
    }

    public void showHistory() {
        historyPopup = new HistoryPopup(this);
        historyPopup.setPosition(384, 50);
        addActor(historyPopup);
        // true is passed while waiting; updateHistory passes false once the data arrives.
        historyPopup.showPanel(true);
        screen.setIconsEnabled(true);
    }

    public void updateHistory(DBallResponse result) {
        // historyPopup is null unless this panel was opened in mode 2, so replies that arrive in
        // other modes are ignored.
        if (historyPopup != null) {
            historyPopup.setHistory(result.getHistory());
            historyPopup.showPanel(false);
            screen.setIconsEnabled(true);
        }
    }

    public void showResults() {
        resultPopup = new ResultPopup(this);
        resultPopup.setPosition(384, 50);
        addActor(resultPopup);
        resultPopup.setInfoVisible(true);
        screen.setIconsEnabled(true);
    }

    public void updateResults(DBallResponse result) {
        if (resultPopup != null) {
            resultPopup.setResults(result.getHistory());
            resultPopup.setInfoVisible(false);
            screen.setIconsEnabled(true);
        }
    }

    public void showHelp() {
        helpPopup = new HelpPopup(this);
        helpPopup.setPosition(384, 50);
        addActor(helpPopup);
        screen.setIconsEnabled(true);
    }

    public void dismiss() {
        // Removes the whole overlay from its stage.
        remove();
    }
}
