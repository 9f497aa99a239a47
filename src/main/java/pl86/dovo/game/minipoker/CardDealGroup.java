/*
 * A poker card column that scrolls downward like a reel and then settles on one chosen card.
 * startDeal fills or reuses the column and appends the held card. It then loads one of four motion
 * profiles from MiniPokerPanel.logger and starts the animation. act advances the animation each
 * frame through speed-up, hold and slow-down phases. When the slow-down ends it may lock this reel
 * on MiniPokerPanel and set STATE_SHOWRESULT. highlightHits later checks the held card against
 * winning numbers, so a startDeal with non-zero remaining must have run first.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.ArrayList;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.slot.RotatingLineEffect;

public class CardDealGroup extends Group {
    private boolean showingResult;
    private Vector<Actor> cards;
    private Table cardTable;
    /**
     * This is a per-frame step in pixels, not a position. act subtracts it from every card's y
     * each frame, so growing or shrinking it speeds up or slows down the column.
     */
    private int currentOffset;

    private int deckIndex = 0;
    private boolean isDealt = false;

    /**
     * The phase is 1 while the step grows, 0 while it holds and -1 while it shrinks. startDeal
     * resets it to 1, and a finished slow-down leaves it at 0.
     */
    private int phase;
    /**
     * A value of 1, 2 or 3 picks which of the panel's three reels gets locked when this column
     * stops. Any other value locks none.
     */
    private int kind;
    private int holdFrames;
    private int targetOffset;
    private boolean running;
    private float scrollSpeed;
    /**
     * This counts calls to act, not seconds, so the hold length is in frames and depends on the
     * frame rate.
     */
    private float elapsedFrames;

    private SymbolMarkGroup cardView;
    private boolean compact;
    private ScrollPane cardScroll;
    /**
     * The slow-down phase stops once the step falls to this value or below.
     */
    private int endOffset;

    public CardDealGroup(int kind, boolean compact) {
        showingResult = false;
        isDealt = false;
        cardTable = new Table();
        cards = new Vector<>();
        deckIndex = 0;
        currentOffset = 0;
        targetOffset = 0;
        holdFrames = 0;
        endOffset = 0;
        isDealt = false;
        running = false;
        scrollSpeed = 1;
        elapsedFrames = 0;
        phase = 1;


        this.kind = kind;
        this.compact = compact;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (running) {
            elapsedFrames += 1.0f;

            // 1: speed up to the target offset, 0: hold, -1: slow down to the end offset
            switch (phase) {
                case -1:
                    // currentOffset is an int, so the compound assignment truncates. For example,
                    // a step of 10 with scrollSpeed 2.5 becomes (int)7.5 = 7.
                    currentOffset -= scrollSpeed;
                    if (currentOffset <= endOffset) {
                        phase = 0;
                        running = false;
                        // Only a deal started with remaining == 5 reports back. Other deals just
                        // stop moving.
                        if (showingResult) {
                            if (kind == 1) {
                                MiniPokerPanel.getInstance().getReelOne().setLocked(true);
                            } else if (kind == 2) {
                                MiniPokerPanel.getInstance().getReelTwo().setLocked(true);
                            } else if (kind == 3) {
                                MiniPokerPanel.getInstance().getReelThree().setLocked(true);
                            }
                            // In auto mode the result state waits until all three reels are
                            // locked, because each column reaches this point on its own frame. In
                            // manual mode the first column to stop sets the state.
                            if (MiniPokerPanel.getInstance().getAutoToggle().isOn()) {
                                if (MiniPokerPanel.getInstance().getReelOne().isLocked() && MiniPokerPanel.getInstance().getReelTwo().isLocked() && MiniPokerPanel.getInstance().getReelThree().isLocked()) {
                                    MiniPokerPanel.getInstance().state = GameState.STATE_SHOWRESULT;
                                }
                                break;
                            }
                            MiniPokerPanel.getInstance().state = GameState.STATE_SHOWRESULT;
                            break;
                        }
                    }
                    break;
                case 1:
                    // The step grows by scrollSpeed each frame. From 0 with speed 2, it takes 15
                    // frames to reach a target of 30.
                    currentOffset += scrollSpeed;
                    if (currentOffset >= this.targetOffset) {
                        phase = 0;
                        // Resetting the counter here makes holdFrames measure from the moment the
                        // peak step is reached.
                        elapsedFrames = 0.0f;
                        break;
                    }
                    break;
                case 0:
                    if (elapsedFrames > holdFrames) {
                        phase = -1;
                        break;
                    }
                    break;
            }

            for (Actor a : cards) {
                // Every card shares the same step, so the column moves as one block.
                float ty = a.getY() - currentOffset;
                a.setPosition(a.getX(), ty);
                // A card that falls below -170 wraps to the top by adding the table height. With a
                // height of 1000, y = -180 becomes 820.
                if (a.getY() < -170) {
                    a.setPosition(0, cardTable.getHeight() + a.getY());
                }
            }
        }
    }

    /**
     * The first call builds five random cards in a scroll pane. Later calls reuse the existing
     * cells instead of drawing again.
     */
    private void populateDeck(boolean isReal) {
        if (!isDealt) {
            isDealt = true;
            for (Actor actor : getChildren()) {
                if (actor instanceof SymbolMarkGroup) {
                    // The removal is queued as an action, so these old card groups stay in the
                    // scene until the next act of each one.
                    actor.addAction(Actions.removeActor(actor));
                }
            }
            for (int num : drawHand()) {
                SymbolMarkGroup group = createCard(num);
                cardTable.add(group);
                cardTable.row();
                cards.add(group);
            }
            final Table table = new Table();
            table.add(cardTable).align(Align.top);
            cardScroll = new ScrollPane(table, Assets.INSTANCE.skin);
            cardScroll.setTouchable(Touchable.enabled);
            cardScroll.setWidth(188f);
            // The viewport height matches the card height chosen in createCard, 255 compact or 274
            // otherwise, so one card shows at a time.
            cardScroll.setHeight((compact ? 255f : 274f));
            cardScroll.setPosition(0, 0);
            cardScroll.setVisible(true);
            cardScroll.layout();
            // The pane starts fully transparent and fades in over 0.8 s through the alpha action.
            cardScroll.getColor().a = 0;
            cardScroll.setScrollPercentY(0.25f);
            cardScroll.addAction(Actions.alpha(1, 0.8f));
            addActor(cardScroll);
        } else {
            // Reuse path. The first table child is dropped and the rest are re-added in order,
            // with their marks hidden. After the first deal, table [c1..c5] plus held h1 becomes
            // [c2..c5, h1], and the next held card is appended after it.
            this.cards.clear();
            SnapshotArray<Actor> array = this.cardTable.getChildren();
            for (int i = 0; i < array.size; ++i) {
                if (i > 0) {
                    this.cards.add(array.get(i));
                }
            }
            // reset drops every cell and child, so the cards are re-added from the list copied
            // just above.
            this.cardTable.reset();
            for (Actor c : cards) {
                ((SymbolMarkGroup) c).setMarkVisible(false);
                this.cardTable.add(c);
                this.cardTable.row();
            }
        }
    }

    /**
     * cardIndex is the card the column should end on. A remaining value of 0 rebuilds the column
     * without motion or a held card. Any other value appends the held card and starts scrolling,
     * and exactly 5 marks this deal as the one that reports a result.
     */
    public void startDeal(int cardIndex, float remaining) {
        deckIndex = cardIndex;
        if (remaining == 0.0f) {
            populateDeck(false);
        } else {
            populateDeck(true);
            setHeldCard(deckIndex);
        }

        if (remaining == 0.0f) {
            this.running = false;
        } else {
            // The four profiles differ by layout size and by whether auto-spin is checked. All
            // five motion values come from the same profile.
            if (compact) {
                if (MiniPokerPanel.getInstance().getAutoSpinPanel().isChecked()) {
                    currentOffset = MiniPokerPanel.logger.compactAutoStartOffset;
                    targetOffset = MiniPokerPanel.logger.compactAutoTargetOffset;
                    holdFrames = MiniPokerPanel.logger.compactAutoHoldFrames;
                    scrollSpeed = MiniPokerPanel.logger.compactAutoSpeed;
                    endOffset = MiniPokerPanel.logger.compactAutoEndOffset;
                } else {
                    currentOffset = MiniPokerPanel.logger.compactStartOffset;
                    targetOffset = MiniPokerPanel.logger.compactTargetOffset;
                    holdFrames = MiniPokerPanel.logger.compactHoldFrames;
                    scrollSpeed = MiniPokerPanel.logger.compactSpeed;
                    endOffset = MiniPokerPanel.logger.compactEndOffset;
                }
            } else {
                if (MiniPokerPanel.getInstance().getAutoSpinPanel().isChecked()) {
                    currentOffset = MiniPokerPanel.logger.autoStartOffset;
                    targetOffset = MiniPokerPanel.logger.autoTargetOffset;
                    holdFrames = MiniPokerPanel.logger.autoHoldFrames;
                    scrollSpeed = MiniPokerPanel.logger.autoSpeed;
                    endOffset = MiniPokerPanel.logger.autoEndOffset;
                } else {
                    currentOffset = MiniPokerPanel.logger.startOffset;
                    targetOffset = MiniPokerPanel.logger.targetOffset;
                    holdFrames = MiniPokerPanel.logger.holdFrames;
                    scrollSpeed = MiniPokerPanel.logger.speed;
                    endOffset = MiniPokerPanel.logger.endOffset;
                }
            }
            // Phase 1 is set last, so act starts a fresh speed-up even if the previous deal
            // stopped mid-phase.
            phase = 1;
            this.running = true;
        }

        if (remaining == 5.0f) {
            showingResult = true;
        } else {
            showingResult = false;
        }
    }

    /**
     * The held card's mark ends up hidden when deckIndex appears in numbers and stays visible
     * otherwise. It needs cardView, which only setHeldCard assigns.
     */
    public void highlightHits(int[] numbers) {
        this.cardView.setMarkVisible(true);
        for (int number : numbers) {
            if (deckIndex == number) {
                this.cardView.setMarkVisible(false);
            }
        }
    }

    private void setHeldCard(int cardIndex) {
        for (final Actor actor : getChildren()) {
            // Pending actions are cleared on every direct child, and any RotatingLineEffect
            // children are queued for removal.
            actor.clearActions();
            if (actor instanceof RotatingLineEffect) {
                actor.addAction(Actions.removeActor(actor));
            }
        }
        // The held card goes after the last row that populateDeck opened, so it lands at the
        // bottom of the column.
        this.cardView = createCard(cardIndex);
        this.cardTable.add(this.cardView);
        this.cards.add(this.cardView);
    }

    public SymbolMarkGroup createCard(int cardNumber) {
        Image item = Assets.newImage("minipoker/card_" + cardNumber);
        // The compact and normal sizes are paired with their own scales. Both must change together
        // with the scroll pane height.
        SymbolMarkGroup cardViewer = new SymbolMarkGroup(item, (compact ? 175 : 188), (compact ? 255 : 274), cardNumber);
        cardViewer.setVisible(true);
        cardViewer.setScale(compact ? 0.817757f : 0.8785047f);
        return cardViewer;
    }

    /**
     * Takes the first five entries of a full shuffle, so the five values are distinct numbers in
     * 1..52.
     */
    public int[] drawHand() {
        int[] hand = new int[5];
        ArrayList<Integer> ent = shuffledDeck();
        for (int k = 0; k < 5; ++k) {
            hand[k] = ent.get(k);
        }
        return hand;
    }

    /**
     * Each pass moves one random remaining number into ent. After 52 passes, ent holds every
     * number from 1 to 52 exactly once.
     */
    public ArrayList<Integer> shuffledDeck() {
        ArrayList<Integer> ent = new ArrayList<>();
        ArrayList<Integer> cards = new ArrayList<>();
        for (int i = 0; i < 52; ++i) {
            cards.add(i, i + 1);
        }
        for (int i = 0; i < 52; ++i) {
            // moveRandom returns an int index, so this calls remove(int index) rather than
            // remove(Object). The removed element is the one just copied into ent.
            cards.remove(moveRandom(cards, ent));
        }
        return ent;
    }

    public int moveRandom(ArrayList<Integer> target, ArrayList<Integer> ent) {
        // The random value scales to 0..size-1 before rounding. With 52 left, that is 0..51, and
        // with one left the index is always 0.
        int randomNumber = (int) Math.round(Math.random() * (target.size() - 1));
        ent.add(target.get(randomNumber));
        return randomNumber;
    }
}
