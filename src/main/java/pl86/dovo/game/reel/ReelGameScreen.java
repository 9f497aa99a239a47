/*
 * Hosts the five-reel game. On show it stacks a background, the shared ReelScreen actor and an
 * exit button on the stage, and it sends input to the stage before a back-key handler.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.screens.HomeScreen;

public class ReelGameScreen extends pl86.dovo.game.menu2.GameScreen {


	@Override
	public InputProcessor createInputProcessor() {
		// InputMultiplexer offers each event to the stage first and passes it to the back-key
		// handler only if the stage does not consume it; each call builds a new HomeScreen.
		BackKeyHandler backKeyHandler = new BackKeyHandler(game, new HomeScreen(game));
		return new InputMultiplexer(stage, backKeyHandler);
	}

	public ReelGameScreen(BaseGame game) {
		super(game);
	}


	@Override
	public void show() {
		// Actors draw in the order they are added, so the background goes first and the exit
		// button last so that it stays on top.
		Image bg = new Image(Assets.INSTANCE.textures.reelBackground);
		stage.addActor(bg);
		ReelScreen.getInstance().enter(stage, this);
		ReelScreen.getInstance().setResultHolder(this);
		stage.addActor(ReelScreen.getInstance());
		Image exit = Assets.newIosImage("rungxanh/exit");
		exit.addListener(new ExitClickListener(this));
		exit.setPosition(25.0f, 989.0f);
		stage.addActor(exit);
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		super.render(delta);
	}
}
