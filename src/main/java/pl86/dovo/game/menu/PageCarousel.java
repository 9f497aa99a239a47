/*
 * A horizontal, scrollable strip of page cards for one tab of the reader dialog, with the current
 * card's text mirrored into the dialog's description panel. loadSections rebuilds the strip from
 * the sections whose tab name matches sectionMode. showNext, showPrevious and card clicks move the
 * static currentIndex, which the dialog resets to 0 before each reload.
 */
package pl86.dovo.game.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.response.BinThongbao;
import pl86.dovo.game.response.LetterResponse;

public class PageCarousel extends Group {
	private Table pageTable;
	private ScrollPane pageScroll;
	public static int sectionMode=0;
	
	public static int currentIndex=0;
	private PageCard currentCard;
	private ArrayList<PageCard> cards=new ArrayList<>();
	
	ReaderDialog dialog;
	public PageCarousel(ReaderDialog dialog) {
		this.dialog=dialog;
	}
	
	public void loadSections(Vector<LetterResponse> sections) {
		if(sections!=null){
			if(pageScroll!=null){
				// The old scroll pane leaves through an action, so it is removed on a later stage
				// update rather than at once.
				pageScroll.addAction(Actions.removeActor(pageScroll));
			}
			cards.clear();
			pageTable=new Table();
			try {
				if(sections!=null){
					for(LetterResponse section:sections){
						// Mode 0 picks the popup-text2 section, mode 1 the popup-text4 section and
						// mode 2 the popup-text3 section.
						if((sectionMode==0 && section.getTabName().equals(Assets.getText("popup-text2")))
								||(sectionMode==2 && section.getTabName().equals(Assets.getText("popup-text3")))
								||(sectionMode==1 && section.getTabName().equals(Assets.getText("popup-text4")))){
							for(BinThongbao news:section.getData()){
								// The card's index is the position of the first item equal to news
								// in its section's data.
								currentCard=new PageCard(news.getTitle(),news.getCreatedAt(),news.getContent(),news.getImage(),GameState.defaultImg,section.getData().indexOf(news));
								pageTable.add(currentCard).width(412).height(683);
								cards.add(currentCard);
							}
							if(cards.size()!=0){
								showCurrentCard();
							}
						}
						
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			pageScroll=new ScrollPane(pageTable,Assets.INSTANCE.skin);
			pageScroll.setWidth(412);
			pageScroll.setHeight(684);		
			addActor(pageScroll);
			// Listeners are attached after the loop, so they also reach cards built before an
			// exception stopped it.
			for(PageCard card:cards){
				card.addListener(new CardClickListener(this, card));
			}
		}
	}

	public void showNext(){
		int max=cards.size();
		// Wraps around: with 3 cards, index 2 goes to 0.
		if(currentIndex==max-1)
			currentIndex=0;
		else
			currentIndex++;
		showCurrentCard();
		scrollToCurrent();
	}
	
	public void showPrevious(){
		// Wraps around: from index 0 with 4 cards, it goes to 3.
		if(currentIndex==0)
			currentIndex=cards.size()-1;
		else
			currentIndex--;
		showCurrentCard();
		scrollToCurrent();
	}
	
	public void scrollToCurrent(){
		// a single card leaves nothing to scroll
		float percentage = cards.size() > 1 ? ( 1f/ (cards.size() - 1) )* currentIndex : 0f;
		pageScroll.setScrollPercentX(percentage);
	}

	public void showCurrentCard(){
		try {
			PageCard pagecard=cards.get(currentIndex);
			dialog.getDescription().setContent(pagecard.getTitle(),pagecard.getSubtitle(),pagecard.getCategory());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void clearDescription(){
		dialog.getDescription().setContent("", "", "");
	}
	
	
	
}
