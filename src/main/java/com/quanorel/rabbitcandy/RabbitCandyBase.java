/*
 * Runs the game's scenes as a libGDX Game: it owns the current State, the shared fonts, the input
 * multiplexer and an optional transition drawn from two frame buffers. create() sets up input,
 * loads fonts and map data, then switches to LOADING. skipToScreen builds a new State, resets
 * input and dialogs, and hands it to setScreen. With a transition, the old state is drawn once
 * into currFbo and the new one into nextFbo every frame. render blends the two until the
 * transition's duration passes, then hides the old state. Static fields hold the resolver, publish
 * channel and screen-to-design size ratios for other classes.
 */
package com.quanorel.rabbitcandy;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.quanorel.rabbitcandy.constparam.ConstParam;
import com.quanorel.rabbitcandy.scene.GameScene;
import com.quanorel.rabbitcandy.scene.LoadingState;
import com.quanorel.rabbitcandy.scene.MenuScene;
import com.quanorel.rabbitcandy.scene.RankMapScene;
import com.quanorel.rabbitcandy.scene.State;
import com.quanorel.rabbitcandy.scene.WorldMapScene;
import com.quanorel.rabbitcandy.scene.game.map.MapData;
import com.quanorel.rabbitcandy.transition.GameTransition;
import com.quanorel.rabbitcandy.ui.DialogContainerManager;
import com.quanorel.rabbitcandy.util.EnergyUtil;
import com.quanorel.rabbitcandy.util.Logger;

public class RabbitCandyBase extends Game implements InputProcessor {
	
	public static final float GAME_WIDTH = 720;
	public static final float GAME_HEIGHT = 1280;

	/** 与设计起点分辨率的比值 */
	public static float GAME_WIDTH_PERCENT;
	/**
	 * Set only in resize, as actual height over 1280; it stays 0 until the first resize.
	 */
	public static float GAME_HEIGHT_PERCENT;
	public static enum Platform {
		Desktop, Android
	}
	
	public static enum PUBLISH_CHANNELS {
		DAODAOPAY, UNICOM, CMCC, CMMM, TELECOM
	}
	
	public static enum STATE {
		LOADING, MENU, GAME, WORLDMAP, RANKMAP
	}
	
	private static PUBLISH_CHANNELS PUBLISH_CHANNEL = PUBLISH_CHANNELS.DAODAOPAY;
	/**
	 * Set by the constructor; getPlatform dereferences it, so a RabbitCandyBase must be built
	 * before any getPlatform or isTestVersion call.
	 */
	private static PlatformResolver _resolver = null;
	
	private State _currentState = null;
	/**
	 * Non-null only while a transition runs; render hides it and clears it when the transition
	 * ends.
	 */
	private State _lastState = null;
	
	private InputMultiplexer _inputMultiplexer ;
	private GameClickListener _myClickListener ;
	
	private LanguagesManager _lang ;
	
	private GameTransition screenTransition;
	public PlatFormEvent event;
	
	public BitmapFont itemUnlockfont;
	
	public BitmapFont rank2font;
	public BitmapFont rankfont;
	public BitmapFont rankInfofont;
	public BitmapFont rankInfofont1;
	public BitmapFont rankMapNumfont;
	public BitmapFont textFont;
	public BitmapFont guideFont;
	public BitmapFont powerfont;

	/**
	 * Elapsed transition time, advanced by a fixed 1/60 per frame rather than the real frame
	 * delta.
	 */
	private float time;

	/**
	 * Both buffers are created together with batch on the first transition, at the screen size of
	 * that moment.
	 */
	private FrameBuffer currFbo;
	private FrameBuffer nextFbo;
	private SpriteBatch batch;
	private boolean isTransitionEnd;
	/**
	 * Only stored and returned here; this class never applies it.
	 */
	private float gameSpeedRatio = 1f;
	
	public RabbitCandyBase(PlatFormEvent event, PlatformResolver resolver){	
		this.event=event;
		_resolver=resolver;
	}
	
	
	/**
	 * The multiplexer is created before addProcessor and skipToScreen, both of which use it. Fonts
	 * and map data are loaded before the first state is built.
	 */
	public void create () {
		if(getPlatform()==Platform.Desktop){
			GameSoundManager.getInstance().music_on=false;
			GameSoundManager.getInstance().sound_on=false;
		}
		 _inputMultiplexer = new InputMultiplexer();
		 _myClickListener = new GameClickListener(this);
		 _lang = LanguagesManager.getInstance();

	     Gdx.input.setInputProcessor(_inputMultiplexer);

		initFont();
		initData();
		
 		// Back key presses reach keyDown, which consumes every key.
 		Gdx.input.setCatchBackKey(true);
 		addProcessor(this);
		skipToScreen(STATE.LOADING, null);
		
		EnergyUtil.getInstance();
		
		// Clears every key in the "RabbitCandy" preferences and then writes the two unlock values
		// through Record; this happens after the loading state is already created.
		if(ConstParam.IS_UNLOCK_ALL){
			Preferences prefs = Gdx.app.getPreferences("RabbitCandy");
			prefs.clear();
			prefs.flush();
			Record.getInstance().saveInteger("unlock_max_worldMap", 7);
			Record.getInstance().saveInteger("unlock_max_rank", 0);
		}
	}
	
	private void initData() {
		MapData.loadMapData();
    	writeToFile();
	}


	private void writeToFile() {
	}
	
	private void initFont() {

		itemUnlockfont = GameAssetManager
				.loadFont("itemunlock");
		
		rankfont = GameAssetManager.loadFont("dazi");
		powerfont = GameAssetManager.loadFont("tilizi");
		rank2font = GameAssetManager.loadFont("cengzi");
		rankMapNumfont = GameAssetManager
				.loadFont("rankmapnum");
		rankInfofont = GameAssetManager.loadFont("rankinfo");
		rankInfofont1 = GameAssetManager
				.loadFont("daermitiwenben");
		
		textFont = GameAssetManager.loadFont("youxiguanyu");
		guideFont = GameAssetManager.loadFont("newplayer_guide");
	}
	
	
	public void dispose () {
		if(_currentState!=null)
			_currentState.dispose();
		// currFbo and nextFbo exist exactly when batch does, so one null check covers all three.
		if (batch != null) {
			batch.dispose();
			currFbo.dispose();
			nextFbo.dispose();
		}
		for (BitmapFont font : new BitmapFont[] { itemUnlockfont, rank2font, rankfont, rankInfofont,
				rankInfofont1, rankMapNumfont, textFont, guideFont, powerfont })
			font.dispose();
	}

	public void render () {
    	
		// The fixed step makes a transition last duration*60 frames, for example duration 0.5
		// gives 30 frames. On the frame where time reaches duration, nothing is drawn; the old
		// state is only hidden.
		if (!isTransitionEnd && screenTransition != null) {
			float delta = 1 / 60f;
			float duration = screenTransition.duration;
			time = Math.min(time + delta, duration);
			if (time >= duration) {
				if (_lastState != null) {
					_lastState.hide();
					_lastState = null;
				}
				screenTransition = null;
				isTransitionEnd = true;
			} else {
				nextFbo.begin();
				_currentState.render(delta);
				nextFbo.end();
				// Runs from 0 toward 1, for example time 0.25 of 0.5 gives 0.5.
				float alpha = time / duration;
				screenTransition.render(batch,
						currFbo.getColorBufferTexture(),
						nextFbo.getColorBufferTexture(), alpha);
			}
		} else if (_currentState != null)
			_currentState.render(Gdx.graphics.getDeltaTime());
	}
	
	/**
	 * Returns a fresh State on every call, so a scene is never reused across switches.
	 */
	private State getCurStateByIndex(STATE index){ 
		State tempState = null;
		switch(index){
		case LOADING: 
			tempState = new LoadingState(this);
			break;
		case MENU:
			tempState = new MenuScene(this);
			break;
		case GAME:
			tempState = new GameScene(this);
			break;
		case WORLDMAP:
			tempState = new WorldMapScene(this);
			break;
		case RANKMAP:
			tempState = new RankMapScene(this);
			break;
		}
		return tempState;
	}
	
	public void skipToScreen(STATE index, GameTransition transition) {
		// All processors and open dialogs are dropped, then this object is re-added first. It
		// therefore sees keys ahead of later processors, and because keyDown returns true they
		// never receive keyDown.
		_inputMultiplexer.clear();
		DialogContainerManager.getInstance().clear();
		addProcessor(this);
		setScreen(getCurStateByIndex(index), transition);
	}
	
	private void setScreen (State nextScreen, GameTransition transition) {
		System.gc();
		if (transition != null) {
			int w = Gdx.graphics.getWidth();
			int h = Gdx.graphics.getHeight();
			isTransitionEnd = false;
			
			if (batch == null) {
				batch = new SpriteBatch(2);
				currFbo = new FrameBuffer(Pixmap.Format.RGB565, w, h, false);
				nextFbo = new FrameBuffer(Pixmap.Format.RGB565, w, h, false);
			}
			// The outgoing state is only captured here, not hidden; hiding waits until render
			// finishes the transition.
			if (_currentState != null) {
				Logger.i(_currentState.toString());
				currFbo.begin();
				_currentState.render(Gdx.graphics.getDeltaTime());
				currFbo.end();
				_lastState = _currentState;
			}

			_currentState = nextScreen;
			_currentState.show();
			// Only this branch calls resize on the new state; the direct switch below does not.
			_currentState.resize(w, h);
			
			screenTransition = transition;
			time = 0;
		} else { // no transition specified, just set the screen.
			if (_currentState != null)
				_currentState.hide();
			_currentState = nextScreen;
			_currentState.show();

			isTransitionEnd = true;
		}
	}
	
	/**
	 * Ratios against the 720x1280 design size, for example 1080x1920 gives 1.5 and 1.5; the
	 * current state is not resized here.
	 */
	public void resize (int width, int height) {
		GAME_WIDTH_PERCENT = width / GAME_WIDTH;
		GAME_HEIGHT_PERCENT = height / GAME_HEIGHT;
	}

	public void pause () {
	}

	public void resume () {
		if (_currentState != null)
			_currentState.resume();
	}

	public static PlatformResolver getPlatformResolver () {
		return _resolver;
	}

	public static Platform getPlatform () {
		return getPlatformResolver().getPlatform();
	}
	
	public InputMultiplexer getMultiplexer(){
		return _inputMultiplexer;
	}
	
	public GameClickListener getMyClickListener(){
		return _myClickListener;
	}
	
	public LanguagesManager getLanguage(){
		return _lang;
	}

	public State getCurrentState() {
		return _currentState;
	}

	public State getLastState() {
		return _lastState;
	}


	public boolean keyDown(int keycode) {
		
		return true;
	}
	
	/**
	 * The identity check keeps the same processor from being added twice.
	 */
	public void addProcessor(InputProcessor stage) {
		if(!_inputMultiplexer.getProcessors().contains(stage, true))
			_inputMultiplexer.addProcessor(stage);
	}
	
	public void removeProcessor(InputProcessor stage) {
		_inputMultiplexer.removeProcessor(stage);
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Only the first pointer ends the GameScene event. Returning false lets the remaining
		// processors still handle the touch.
		if (pointer == 0) {
			if (_currentState instanceof GameScene) {
				GameScene game = (GameScene) _currentState;
				game.getEvent().eventFinish();
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}
	
	public static PUBLISH_CHANNELS getPublishChannel() {
		return PUBLISH_CHANNEL;
	}
	
	public static void setPublishChannel(PUBLISH_CHANNELS channel){
		PUBLISH_CHANNEL = channel;
	}
	
	/**
	 * True only when the resolver reports Desktop.
	 */
	public static boolean isTestVersion(){
		return getPlatform() == Platform.Desktop;
	}
	
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	public float getGameSpeedRatio() {
		return gameSpeedRatio;
	}

	public void setGameSpeedRatio(float gameSpeedRatio) {
		this.gameSpeedRatio = gameSpeedRatio;
	}
}
