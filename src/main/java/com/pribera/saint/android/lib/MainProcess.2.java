package com.pribera.saint.android.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.PhysicsActions;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.android.games.lib.elements.SpriteStatic;
import com.pribera.android.games.lib.inputs.JoypadController;
import com.pribera.android.games.lib.misc.TextBoard;
import com.pribera.saint.common.DatabaseMgr;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;

/**
 * Sets up scaling and every sprite, board, menu and control for the game, sized from a 480x320
 * base layout, and handles menu picks as the AnimatedMenu listener.
 */
public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener {
	public static final int HASHCODE_MISC;

	//position of the fairy message window
	public int FAIRY_MESSAGE_WINDOIW_LEFT =  40;
	public int FAIRY_MESSAGE_WINDOIW_TOP =  50;

	public int WORLD_MARGINS =  10;

	public int WORLD_CENTER_X =  30;
	public int WORLD_CENTER_Y =  30;
	
	public float WALK_SPEED_DEMONS_DEFAULT =  1.12f;
	public float WALK_SPEED_MAN_DEFAULT =  5.4f;

	//amount to scale the background by
	float _fDownScaleWorld =  1.0f;
	float _fWorldRatio =  1.0f;
	float _fDownScale =  1.0f;
	float _fUpScale =  1.0f;

	float _fScaleHD =  1.0f;

	//selected Controls to use: Touch, Joy-Pad
	int intControls = 32;

	//game version, version 2 changes the message layout
	int saintVersion =  0;

	Bitmap bmpMessageGameOver;
	Bitmap bmpMessageCompleted;

	SpriteStatic objBackground;
	SpriteStatic objBackgroundClouds;

	DatabaseMgr dbMgr;

	MainView mainScreen;
	Context _context;

	Paint paint;

	//main player
	SpriteAnimatedPhysics objPlayerOne;
	SpriteAnimatedPhysics objPlayerSophia;

	SpriteAnimatedPhysics objFlash;

	SpriteStatic objLogo;
	SpriteStatic objSmudgeWare;

	TextBoard tbFairy;
	TextBoard tbPause;
	TextBoard tbPractice;

	CAnimationObjects objFairyRed;
	CAnimationObjects objFairy;
	CAnimationObjects objMother;
	CAnimationObjects objExplosion;
	CAnimationObjects objLaser;
	CAnimationObjects objFireball;

	//boss and boss bullets
	CAnimationObjects objBulletBoss;
	CAnimationObjects objBossDemon;

	//evil minions
	CAnimationObjects objDemons;

	//main bullets
	CAnimationObjects objBulletOne;
	//special X attack
	CObjects objFuxBullet;

	// powerup: Words: +1hp, Wide Shot, Rapid Fire, Fairy Shield
	CObjects objPowerUpLive;
	CObjects objPowerUpVisibilty;
	CObjects objPowerUpWide;
	CObjects objPowerUpRapid;
	CObjects objPowerUpX;
	CObjects objPowerUpFairy;

	//weapon power ups that add ammunition
	CObjects objPowerUpLaser;
	CObjects objPowerUpRocket;
	CObjects objPowerUpFlame;

	//misc attributes
	//rotate are pixels of rotation
	float _fDegGunW, _fDegGunH, _fDegFlashH;
	//current degrees gun or flash is at
	float _fPlayerDegreeGun, _fPlayerDegreeLaser, _fPlayerDegreeFlash;

	//popup menu
	AnimatedMenu amStart;
	AnimatedMenu amMain;
	AnimatedMenu amOptions;

	//touch joy-pad buttons for movement
	JoypadController joypadMove;

	//touch joy-pad buttons for rotation
	JoypadController joypadRotate;

	CObjects objButtonShoot;

	//arrays of walk direction touched
	float[] moveX;
	float[] moveY;

	//is background music playing
	boolean bPlayMusic;
	//should sound FX play
	boolean bSoundFX;

	int intLives, intHealth;

	int intScreenWidth, intScreenHeight;
	int intScreenCenterX, intScreenCenterY;

	int[] intWaveMusicePos;

	int[] intPreviousWorld;

	int[] intAmmunitionRemainingByWeapon;
	
	/**
	 * Sets _fUpScale to height/320 and _fScaleHD to height/1480, raised by 5, 10 or 15 percent
	 * when the screen is over 3, 4 or 5 inches tall.
	 */
	private void initScaling() {

		//scaling
		float fDownScale, fDeviceRatio;

		_fUpScale = (float) intScreenHeight / (float) 320;

		//calculate screen pixels and scale values accordingly
		fDownScale = _context.getResources().getDisplayMetrics().ydpi;

		//physical screen height in inches
		fDeviceRatio = intScreenHeight / fDownScale;

		// From here fDownScale is the HD scale. Example: 1440 px at 280 ydpi is 5.14 inches, so
		// 1440/1480 = 0.973 becomes 0.973 * 1.15 = 1.119. At 720 px and 320 ydpi (2.25 inches) it
		// stays 0.486.
		fDownScale = (float) intScreenHeight / (float) 1480;

		//larger physical screens get a bigger scale
		if (fDeviceRatio > 5)
			fDownScale = fDownScale + (fDownScale * .15f);
		else if (fDeviceRatio > 4)
			fDownScale = fDownScale + (fDownScale * .1f);
		else if (fDeviceRatio > 3)
			fDownScale = fDownScale + (fDownScale * .05f);

		_fScaleHD = fDownScale;

	}	
	
	/**
	 * Must run before initObjects, which reads objLogo to place the practice board, the pause
	 * board and the start menu. The width-based _fDownScale set here is later replaced by
	 * initObjects.
	 */
	public void initSplashObjects() {
		
		//scale to fit 320 bitmaps
		_fUpScale = (float) this.intScreenHeight / (float) 320;
		_fDownScale = (float) this.intScreenWidth  / (float) 480;

		//logo
		objLogo = new SpriteStatic(1, R.drawable.game_logo, 0, this, _fUpScale);
		// Horizontally centred, with its top 1.4 logo heights above the screen centre.
		objLogo.spawnPlacement(intScreenCenterX - objLogo.getWidth() / 2,
				intScreenCenterY - (int) (objLogo.getHeight() * 1.4f), 0.0f);

		//Company Logo
		objSmudgeWare = new SpriteStatic(1, R.drawable.smudgeware_logo, 0, this,
				_fUpScale * 1.2f);
		// Drawn 1.2 times the logo scale, with its top 2.2 of its own heights above the bottom
		// edge.
		objSmudgeWare.spawnPlacement(intScreenCenterX - objSmudgeWare.getWidth() / 2,
				(intScreenHeight - objSmudgeWare.getHeight() * 2.2f), 0.0f);		
		
	}	
	
	/**
	 * Called from initObjects after the 10 percent cut to _fUpScale, so both joypads use the
	 * reduced value. The movement pad is drawn 1.2 times the size of the rotation pad.
	 */
	private void initInterfaces() {
		
		//touch controls: movement, shoot
		joypadMove = new JoypadController(_context, R.drawable.joy_outter_2g,
				R.drawable.joy_inner_2g, this, _fUpScale * 1.2f);

		//set position relative to the joypad size
		joypadMove.setPosition(joypadMove.getOutterWidth() * 1.02f,
				joypadMove.getOutterWidth() * 1.02f, 0, joypadMove.getOutterWidth() * 0.12f);

		//touch controls: rotation
		joypadRotate = new JoypadController(_context, R.drawable.joy_outter_2g,
				R.drawable.joy_inner_2g, this, _fUpScale);

		//set position 15% above bottom right
		joypadRotate.setPosition(intScreenWidth - joypadRotate.getOutterWidth() * 1.15f,
				intScreenHeight - joypadRotate.getOutterHeight() * 1.15f, 0,
				joypadRotate.getOutterWidth() * 0.12f);		
		
	}

	/**
	 * Needs the screen size, centre, context and mainScreen set and initSplashObjects already run.
	 * Several fields are scaled in place (walk speeds, WORLD_MARGINS), so each further call scales
	 * them again.
	 */
	public void initObjects() {

		//set paint object properties
		paint = new Paint();
		paint.setColor(Color.LTGRAY);
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(18);
		paint.setAntiAlias(true);		
		
		// Must come first: it resets _fUpScale to height/320, and the cut below works on that
		// value.
		initScaling();

		//scale to fit bitmaps of 320
		_fDownScale = (float) this.intScreenHeight / (float) 320;

		// Version 2 moves the fairy window down to 60, or to 120 on the larger screens matched
		// below.
		if (saintVersion == 2) {
			FAIRY_MESSAGE_WINDOIW_TOP = 60;
		}

		// True when the screen is taller than 448 px. At 720 px _fDownScale is 2.25, and _fUpScale
		// drops from 2.25 to 2.025.
		if (_fDownScale > 1.4) {

			_fUpScale = _fUpScale * 0.9f;

			if (saintVersion == 2) {
				FAIRY_MESSAGE_WINDOIW_TOP = 120;
			}

		}
			
		//ratio of the screen to the 480x320 base layout
		_fWorldRatio = (float) this.intScreenWidth  / (float) 480;
		// Width ratio divided by height ratio. At 1280x720 this is 2.667 / 2.25 = 1.185, and
		// exactly 1.0 on a 3:2 screen.
		_fWorldRatio = _fWorldRatio / ((float) this.intScreenHeight  / (float) 320);

		// This works out to width/480, which is 2.667 at 1280 px wide, so the world fills the
		// screen width.
		_fDownScaleWorld = _fDownScale * _fWorldRatio;

		//adjust speed based on size of the phone screen
		WALK_SPEED_DEMONS_DEFAULT = (int) ((float) WALK_SPEED_DEMONS_DEFAULT * _fUpScale);
		// The demon speed above is cut to a whole number: 1.12 * 2.025 = 2.27 becomes 2.0. The man
		// speed keeps its fraction: 5.4 * 2.025 = 10.94.
		WALK_SPEED_MAN_DEFAULT = (float) WALK_SPEED_MAN_DEFAULT * _fUpScale;

		// The database is opened here, before the LoadSettings call at the end of this method.
		dbMgr = new DatabaseMgr(mainScreen.getContext());
		dbMgr.open();
		
		//properies for movement buttons and what the user is moving
		moveX = new float[4];
		moveY = new float[4];

		bPlayMusic = true;
		bSoundFX = true;

		//list of in-game music positions
		intWaveMusicePos = new int[9];
		intWaveMusicePos[0] = 14000;
		intWaveMusicePos[1] = 102000;
		intWaveMusicePos[2] = 144000;
		intWaveMusicePos[3] = 190000;
		intWaveMusicePos[4] = 250000;
		intWaveMusicePos[5] = 495000;
		intWaveMusicePos[6] = 339000;
		intWaveMusicePos[7] = 374000;
		intWaveMusicePos[8] = 440000;

		//remember what the previous world was
		intPreviousWorld = new int[3];
		for ( int intI = 0; intI < 3; intI++ )
			intPreviousWorld[ intI ] = 0;

		//how much ammunations is left for special weapons
		intAmmunitionRemainingByWeapon = new int[7];
		for ( int intI = 0; intI < 7; intI++ )
			intAmmunitionRemainingByWeapon[ intI ] = 0;

		bmpMessageGameOver = BitmapFactory.decodeResource(mainScreen.getContext().getResources(), R.drawable.message_gameover);
		bmpMessageCompleted = BitmapFactory.decodeResource(mainScreen.getContext().getResources(), R.drawable.message_completed);

		//boards
		//window for alerts, messages and fairy help
		tbFairy = new TextBoard(mainScreen.getContext(), R.drawable.board_fairy, 1, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		// The fairy board is 88 percent of the screen width.
		tbFairy.setBoardWidth((int) ((float) this.intScreenWidth * 0.88f));
		tbFairy.setBoardFooter("tap message board to continue");
		
		// Centres the fairy window. At 1280 px wide the board is 1126, so with a centre of 640 the
		// left edge is 640 - 563 = 77.
		FAIRY_MESSAGE_WINDOIW_LEFT = intScreenCenterX - tbFairy.getBoardWidth()/2;
		
		tbPractice = new TextBoard(mainScreen.getContext(), R.drawable.board_fairy, 1, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		tbPractice.setBoardWidth((int) ((float) this.intScreenWidth * 0.6f));
		// Shrinks the practice board by 20 percent of its image height.
		tbPractice.setBoardHeightAdj(-(int)((float) tbPractice.getImgObjectHeight() * 0.2f));
		tbPractice.setTapContinue(false);
		tbPractice.setDefaultTextSize((int) ((float) 18 * _fUpScale));
		
		// Sits 60 scaled pixels below the bottom of the logo, so objLogo must already exist.
		tbPractice.spawnPlacement(intScreenCenterX - tbPractice.getBoardWidth()/2, objLogo.getYpos(0) + objLogo.getHeight() + (60 * _fDownScale), 0);		
		tbPractice.setBoardText(0, "\n    use JoySticks to practice");
		

		tbPause = new TextBoard(mainScreen.getContext(), R.drawable.board_fairy, 1, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		tbPause.setBoardWidth((int) ((float) this.intScreenWidth * 0.5f));
		tbPause.setBoardHeight(tbPause.getImgObjectHeight());
		tbPause.setTapContinue(false);
		tbPause.setDefaultTextSize((int) ((float) 20 * _fUpScale));
		
		// Placed 70 scaled pixels below the logo, 10 further down than the practice board.
		tbPause.spawnPlacement(intScreenCenterX - tbPause.getBoardWidth()/2, (int)objLogo.getYpos(0) + objLogo.getHeight() + (70 * _fDownScale), 0);		
		tbPause.setBoardText(0, "\n    Game Paused");		

		
		//main player saint
		objPlayerOne = new SpriteAnimatedPhysics(1, this);
		objPlayerOne.setAnimationAliveLoop(true);
		objPlayerOne.setDefaultSpeed(WALK_SPEED_MAN_DEFAULT);

		//how many hits the player can take
		objPlayerOne.setHitCounterMax(100);

		//how many frames should the dead animation last
		objPlayerOne.setDeadCounterMax(4);

		//flag that the first frame of the alive animation is idle
		objPlayerOne.setFirstFrameIsIdleAlive(true);

		//use one of the animations as the main screen to draw on the screen when idle
		objPlayerOne.setDefaultAnimationSetByNameAlive("s2_saint-idle");
	
		
		// Atlas frames use _fScaleHD, which is based on a 1480 px tall screen, rather than the 320
		// based scales.
		objPlayerOne.addAnimationSpriteAliveAtlasJson(R.drawable.s2_saint_idle_shoot, R.raw.s2_saint_idle_shoot_tex, null, _fScaleHD);
		objPlayerOne.addAnimationSpriteAliveAtlasJson(R.drawable.s2_saint_walk_hgun, R.raw.s2_saint_walk_hgun_tex, null, _fScaleHD);
		objPlayerOne.addAnimationSpriteAliveAtlasJson(R.drawable.s2_saint_walkl_hgun, R.raw.s2_saint_walkl_hgun_tex, null, _fScaleHD);
		objPlayerOne.addAnimationSpriteAliveAtlasJson(R.drawable.s2_saint_walkr_hgun, R.raw.s2_saint_walkr_hgun_tex, null, _fScaleHD);

		objPlayerOne.addAnimationSpriteAliveAtlasJson(R.drawable.s2_saint_stand_hgun, R.raw.s2_saint_stand_hgun_tex, null, _fScaleHD);

		objPlayerOne.addAnimationSpriteAliveAtlasJson(R.drawable.s2_saint_off_cont, R.raw.s2_saint_off_cont_tex, null, _fScaleHD);

		
		// Centres the player on the screen; the animation sets must be added first so the width
		// and height are known.
		objPlayerOne.spawnPlacement(intScreenCenterX - objPlayerOne.getWidth()/2, intScreenCenterY - objPlayerOne.getHeight()/2, 0);
		

		// flash
		objFlash = new SpriteAnimatedPhysics(3, this);

		objFlash.setAnimationAliveLoop(true);
		objFlash.setDynamicDefaultValue(MainProcess.HASHCODE_MISC, 0);

		// The flash animates at delta 25. Sophia uses 100.
		objFlash.setAnimationDeltaDefault(25);

		objFlash.addAnimationSpriteAlive(R.drawable.flash_hgun_1, 1, 0, 0, _fUpScale);
		objFlash.addAnimationSpriteAlive(R.drawable.flash_hgun_2, 1, 0, 0, _fUpScale);
		objFlash.addAnimationSpriteAlive(R.drawable.flash_hgun_3, 1, 0, 0, _fUpScale);

		objFlash.spawnPlacement(0, 0);

		// Offsets of the gun muzzle from the player, in HD-scaled pixels. At a scale of 0.486 they
		// are 15.6 and -77.8.
		_fDegGunW = 32 * _fScaleHD;
		_fDegGunH = -160 * _fScaleHD;

		//Offset Flash placement to make it look like it is comming out of the gun
		_fDegFlashH = _fDegGunH - objFlash.getHeight()/2;

		// The gun and the laser share the same start angle. The flash angle is aimed half a flash
		// height further along, so it must be computed after the flash frames give objFlash its
		// height.
		_fPlayerDegreeGun = PhysicsActions.getDegreeToPoint(_fDegGunW, _fDegGunH, 0, 0 );
		_fPlayerDegreeLaser = PhysicsActions.getDegreeToPoint(_fDegGunW, _fDegGunH, 0, 0 );
		_fPlayerDegreeFlash = PhysicsActions.getDegreeToPoint(_fDegGunW, _fDegFlashH, 0, 0 );  

		// Runs after the three angles above are computed.
		setFlashPosition(objPlayerOne);

		//SOPHIA
		objPlayerSophia = new SpriteAnimatedPhysics(1, this);

		objPlayerSophia.setAnimationAliveLoop(true);
		objPlayerSophia.setAnimationDeltaDefault(100);
		objPlayerSophia.setDefaultSpeed(WALK_SPEED_MAN_DEFAULT);

		//how many hits she can take
		objPlayerSophia.setHitCounterMax(100);
		
		//how many frames should the dead animation last
		objPlayerSophia.setDeadCounterMax(3000);

		// Frames go 30 to 40 and back to 32, so the looping animation swings back and forth
		// without showing either end frame twice.
		objPlayerSophia.addAnimationSpriteAlive(R.drawable.s2_sophia_30, 1, 0, 0, _fScaleHD);
		objPlayerSophia.addAnimationSpriteAlive(R.drawable.s2_sophia_32, 1, 0, 0, _fScaleHD);
		objPlayerSophia.addAnimationSpriteAlive(R.drawable.s2_sophia_34, 1, 0, 0, _fScaleHD);
		objPlayerSophia.addAnimationSpriteAlive(R.drawable.s2_sophia_36, 1, 0, 0, _fScaleHD);
		objPlayerSophia.addAnimationSpriteAlive(R.drawable.s2_sophia_38, 1, 0, 0, _fScaleHD);
		objPlayerSophia.addAnimationSpriteAlive(R.drawable.s2_sophia_40, 1, 0, 0, _fScaleHD);
		objPlayerSophia.addAnimationSpriteAlive(R.drawable.s2_sophia_38, 1, 0, 0, _fScaleHD);
		objPlayerSophia.addAnimationSpriteAlive(R.drawable.s2_sophia_36, 1, 0, 0, _fScaleHD);
		objPlayerSophia.addAnimationSpriteAlive(R.drawable.s2_sophia_34, 1, 0, 0, _fScaleHD);
		objPlayerSophia.addAnimationSpriteAlive(R.drawable.s2_sophia_32, 1, 0, 0, _fScaleHD);
		
		// BACKGROUND================================================================
		objBackground = new SpriteStatic(1, R.drawable.scene_outside, 0, this, _fDownScaleWorld);
		
		// A negative offset centres the larger background on the screen. A 2000 px wide image on a
		// 1280 px screen starts at x = -360.
		objBackground.spawnPlacement( -(objBackground.getWidth() - intScreenWidth)/2,
				-(objBackground.getHeight() - intScreenHeight)/2,
				0);		
		objBackground.setXpos(0, -(objBackground.getWidth() - intScreenWidth)/2);
		objBackground.setYpos(0, -(objBackground.getHeight() - intScreenHeight)/2);
		objBackground.setFilterBitmap(false);
		
		//Clouds are drawn semi-transparant over the background
		objBackgroundClouds = new SpriteStatic(1, 0, 0, this, _fDownScaleWorld);
		// The constructor gets no resource; the clouds bitmap is built at world scale and set as
		// the main sprite afterwards.
		Bitmap bmpTest = createBitmap(R.drawable.scene_clouds, _fDownScaleWorld );
		objBackgroundClouds.changeMainSprite(bmpTest, 1.0f);
		objBackgroundClouds.spawnPlacement( -(objBackgroundClouds.getWidth() - intScreenWidth)/2,
				-(objBackgroundClouds.getHeight() - intScreenHeight)/2,
				0);				
		objBackgroundClouds.setXpos(0, -(objBackgroundClouds.getWidth() - intScreenWidth)/2);
		objBackgroundClouds.setYpos(0, -(objBackgroundClouds.getHeight() - intScreenHeight)/2);

		objBackgroundClouds.setChangeTextureStart(false);
		objBackgroundClouds.setDrawPause(false);
		objBackgroundClouds.setDrawAlpha(235);
		objBackgroundClouds.setFilterBitmap(false);

		// Scaled in place, truncated: 10 * 2.667 gives 26.
		WORLD_MARGINS = (int) ((float) WORLD_MARGINS * _fDownScaleWorld);
		
		// The same offset as the background placement, but positive: 360 in the 2000 px example.
		WORLD_CENTER_X = (objBackground.getWidth() - intScreenWidth)/2;
		WORLD_CENTER_Y = (objBackground.getHeight() - intScreenHeight)/2;



		intLives = 2;
		intHealth = 100;

		//MENU
		int intFontSize = (int) (18 * _fDownScale);

		// Starts 240 base pixels (half of the 480 base width) left of the centre, which is 540 px
		// at a scale of 2.25. The top is 10 scaled pixels below the logo.
		amStart = new AnimatedMenu((float)intScreenCenterX - (240 * _fDownScale), (float)((int)objLogo.getYpos(0) + (10 * _fDownScale) + objLogo.getHeight()), 1, 3, mainScreen.getContext(), R.drawable.menu_btn, R.drawable.menu_btn_sel, _fDownScale);
		amStart.setMenuListener(this);
		amStart.setTextSize(intFontSize, true);
		amStart.setColumns(3);
		amStart.setColorEnabled(Color.BLACK);
		amStart.setColorDisabled(-7105645);
		amStart.setMarginBtnTop(0);
		amStart.setMarginBtnRight(0);
		amStart.setMarginTextLeft((int) (78 * _fDownScale));
		amStart.setMarginTextTop((int) (26 * _fDownScale));
		//main menu from in-game menu
		amStart.addItem("Menu", 2);
		//unpause game
		amStart.addItem("Resume", 3);
		//Ends the current game
		amStart.addItem("End Game", 4);
		amStart.setItemEnabled(1, false);
		amStart.setItemEnabled(2, false);

		// Starts 80 base pixels left of the centre.
		amMain = new AnimatedMenu((float) intScreenCenterX - (80 * _fDownScale), 40 * _fDownScale, 1, 5, mainScreen.getContext(), R.drawable.menu_btn, R.drawable.menu_btn_sel, _fDownScale);
		amMain.setMenuListener(this);
		amMain.setTextSize(intFontSize, true);
		amMain.setColorEnabled(Color.BLACK);
		amMain.setColorDisabled(-7105645);
		amMain.setMarginBtnTop(0);
		amMain.setMarginBtnRight(0);
		amMain.setMarginTextLeft((int) (78 * _fDownScale));
		amMain.setMarginTextTop((int) (26 * _fDownScale));
		// Replaces the zero top margin set a few lines above.
		amMain.setMarginBtnTop((int) (6 * _fDownScale));
		amMain.addItem("Quick Play", 15);
		amMain.addItem("Select Player", 11);
		amMain.addItem("Intro", 13);
		amMain.addItem("Hi Scores", 12);
		amMain.addItem("Options", 14);

		amOptions = new AnimatedMenu((float) intScreenCenterX - (80 * _fDownScale), 100 * _fDownScale, 1, 2, mainScreen.getContext(), R.drawable.menu_btn, R.drawable.menu_btn_sel, _fDownScale);
		amOptions.setMenuListener(this);
		amOptions.setTextSize(intFontSize, false);
		amOptions.setColorEnabled(Color.BLACK);
		amOptions.setColorDisabled(-7105645);
		amOptions.setMarginBtnTop(0);
		amOptions.setMarginBtnRight(0);
		amOptions.setMarginTextLeft((int) (78 * _fDownScale));
		amOptions.setMarginTextTop((int) (26 * _fDownScale));
		amOptions.addItem("Controls", 24);

		// Fairy speed is the scaled man speed plus 2, which is 12.94 in the 720 px example.
		objFairy = new CAnimationObjects(mainScreen.getContext(), 6, 0, 1, true, this.intScreenWidth, this.intScreenHeight);
		objFairy.setAnimationOneLoop(true);
		objFairy.setAnimationStepsOneRepeat(5);
		objFairy.setDefaultSpeed(WALK_SPEED_MAN_DEFAULT + 2);
		
		// Frames 0 to 3 then 2 and 1, so the loop flaps smoothly.
		objFairy.addAnimationBitmapOne( R.drawable.fairy_flying_0, true, 0, 0, _fDownScale);
		objFairy.addAnimationBitmapOne( R.drawable.fairy_flying_1, true, 0, 0, _fDownScale);
		objFairy.addAnimationBitmapOne( R.drawable.fairy_flying_2, true, 0, 0, _fDownScale);
		objFairy.addAnimationBitmapOne( R.drawable.fairy_flying_3, true, 0, 0, _fDownScale);
		objFairy.addAnimationBitmapOne( R.drawable.fairy_flying_2, true, 0, 0, _fDownScale);
		objFairy.addAnimationBitmapOne( R.drawable.fairy_flying_1, true, 0, 0, _fDownScale);		

		// Each alternate frame carries the index (0 to 5) of the main frame it replaces, so both
		// sets must keep six frames in the same order.
		objFairy.addAnimationBitmapOneAlt( R.drawable.fairy_flying_saint_0, true, 0, 0, 0, _fDownScale);
		objFairy.addAnimationBitmapOneAlt( R.drawable.fairy_flying_saint_1, true, 1, 0, 0, _fDownScale);
		objFairy.addAnimationBitmapOneAlt( R.drawable.fairy_flying_saint_2, true, 2, 0, 0, _fDownScale);
		objFairy.addAnimationBitmapOneAlt( R.drawable.fairy_flying_saint_3, true, 3, 0, 0, _fDownScale);
		objFairy.addAnimationBitmapOneAlt( R.drawable.fairy_flying_saint_2, true, 4, 0, 0, _fDownScale);
		objFairy.addAnimationBitmapOneAlt( R.drawable.fairy_flying_saint_1, true, 5, 0, 0, _fDownScale);		
		
		objFairyRed = new CAnimationObjects(mainScreen.getContext(), 6, 0, 1, true, this.intScreenWidth, this.intScreenHeight);
		objFairyRed.setAnimationOneLoop(true);
		objFairyRed.setAnimationStepsOneRepeat(5);
		objFairyRed.setDefaultSpeed(WALK_SPEED_MAN_DEFAULT + 2);
		
		objFairyRed.addAnimationBitmapOne( R.drawable.fairy_red_flying_0, true, 0, 0, _fDownScale);
		objFairyRed.addAnimationBitmapOne( R.drawable.fairy_red_flying_1, true, 0, 0, _fDownScale);
		objFairyRed.addAnimationBitmapOne( R.drawable.fairy_red_flying_2, true, 0, 0, _fDownScale);
		objFairyRed.addAnimationBitmapOne( R.drawable.fairy_red_flying_3, true, 0, 0, _fDownScale);
		objFairyRed.addAnimationBitmapOne( R.drawable.fairy_red_flying_2, true, 0, 0, _fDownScale);
		objFairyRed.addAnimationBitmapOne( R.drawable.fairy_red_flying_1, true, 0, 0, _fDownScale);		

		objFairyRed.addAnimationBitmapOneAlt( R.drawable.fairy_red_flying_saint_0, true, 0, 0, 0, _fDownScale);
		objFairyRed.addAnimationBitmapOneAlt( R.drawable.fairy_red_flying_saint_1, true, 1, 0, 0, _fDownScale);
		objFairyRed.addAnimationBitmapOneAlt( R.drawable.fairy_red_flying_saint_2, true, 2, 0, 0, _fDownScale);
		objFairyRed.addAnimationBitmapOneAlt( R.drawable.fairy_red_flying_saint_3, true, 3, 0, 0, _fDownScale);
		objFairyRed.addAnimationBitmapOneAlt( R.drawable.fairy_red_flying_saint_2, true, 4, 0, 0, _fDownScale);
		objFairyRed.addAnimationBitmapOneAlt( R.drawable.fairy_red_flying_saint_1, true, 5, 0, 0, _fDownScale);		
		
		
		//mother----------------------------------------------
		objMother = new CAnimationObjects(mainScreen.getContext(), 8, 0, 1, true, this.intScreenWidth, this.intScreenHeight);
		objMother.setAnimationOneLoop(true);
		objMother.setAnimationStepsOneRepeat(3);
		// Built on the truncated demon speed: 2.0 - 0.13 = 1.87.
		objMother.setDefaultSpeed(WALK_SPEED_DEMONS_DEFAULT - 0.13f);
		// Frames go right, centre, left, centre, so the loop sways both ways.
		objMother.addAnimationBitmapOne( R.drawable.s2_mother_r1, false, 0, 0, _fScaleHD);
		objMother.addAnimationBitmapOne( R.drawable.s2_mother_r2, false, 0, 0, _fScaleHD);
		objMother.addAnimationBitmapOne( R.drawable.s2_mother_r1, false, 0, 0, _fScaleHD);
		objMother.addAnimationBitmapOne( R.drawable.s2_mother_c0, false, 0, 0, _fScaleHD);
		objMother.addAnimationBitmapOne( R.drawable.s2_mother_l1, false, 0, 0, _fScaleHD);
		objMother.addAnimationBitmapOne( R.drawable.s2_mother_l2, false, 0, 0, _fScaleHD);
		objMother.addAnimationBitmapOne( R.drawable.s2_mother_l1, false, 0, 0, _fScaleHD);
		objMother.addAnimationBitmapOne( R.drawable.s2_mother_c0, false, 0, 0, _fScaleHD);

		objExplosion = new CAnimationObjects(mainScreen.getContext(), 10, 0, 16, true, this.intScreenWidth, this.intScreenHeight);
		objExplosion.setAnimationOneLoop(false);
		objExplosion.addAnimationBitmapOne(R.drawable.explosion_1, false, 0, 0, _fDownScale * _fWorldRatio);
		objExplosion.addAnimationBitmapOne(R.drawable.explosion_2, false, 0, 0, _fDownScale * _fWorldRatio);
		objExplosion.addAnimationBitmapOne(R.drawable.explosion_3, false, 0, 0, _fDownScale * _fWorldRatio);
		objExplosion.addAnimationBitmapOne(R.drawable.explosion_4, false, 0, 0, _fDownScale * _fWorldRatio);
		objExplosion.addAnimationBitmapOne(R.drawable.explosion_5, false, 0, 0, _fDownScale * _fWorldRatio);
		objExplosion.addAnimationBitmapOne(R.drawable.explosion_6, false, 0, 0, _fDownScale * _fWorldRatio);
		objExplosion.addAnimationBitmapOne(R.drawable.explosion_7, false, 0, 0, _fDownScale * _fWorldRatio);
		objExplosion.addAnimationBitmapOne(R.drawable.explosion_8, false, 0, 0, _fDownScale * _fWorldRatio);
		objExplosion.addAnimationBitmapOne(R.drawable.explosion_9, false, 0, 0, _fDownScale * _fWorldRatio);
		objExplosion.addAnimationBitmapOne(R.drawable.explosion_10, false, 0, 0, _fDownScale * _fWorldRatio);
		// The hit maximum equals the frame count (10), so it must be set after all frames are
		// added.
		objExplosion.setHitCounterMax(objExplosion.getAnimationStepsOne());
		objExplosion.setDeadCounterMax(1);

		objLaser = new CAnimationObjects(mainScreen.getContext(), 9, 0, 16, true, this.intScreenWidth, this.intScreenHeight);
		objLaser.setAnimationOneLoop(false);
		// Contact frames run 1 to 5 and back to 1, giving nine steps and a hit maximum of 9.
		objLaser.addAnimationBitmapOne(R.drawable.laser_contact_1, false, 0, 0, _fDownScale);
		objLaser.addAnimationBitmapOne(R.drawable.laser_contact_2, false, 0, 0, _fDownScale);
		objLaser.addAnimationBitmapOne(R.drawable.laser_contact_3, false, 0, 0, _fDownScale);
		objLaser.addAnimationBitmapOne(R.drawable.laser_contact_4, false, 0, 0, _fDownScale);
		objLaser.addAnimationBitmapOne(R.drawable.laser_contact_5, false, 0, 0, _fDownScale);
		objLaser.addAnimationBitmapOne(R.drawable.laser_contact_4, false, 0, 0, _fDownScale);
		objLaser.addAnimationBitmapOne(R.drawable.laser_contact_3, false, 0, 0, _fDownScale);
		objLaser.addAnimationBitmapOne(R.drawable.laser_contact_2, false, 0, 0, _fDownScale);
		objLaser.addAnimationBitmapOne(R.drawable.laser_contact_1, false, 0, 0, _fDownScale);
		objLaser.setHitCounterMax(objLaser.getAnimationStepsOne());
		objLaser.setDeadCounterMax(1);

		objFireball = new CAnimationObjects(mainScreen.getContext(), 5, 0, 16, true, this.intScreenWidth, this.intScreenHeight);
		objFireball.setAnimationOneLoop(false);
		objFireball.addAnimationBitmapOne(R.drawable.fireball_1, false, 0, 0, _fDownScale);
		objFireball.addAnimationBitmapOne(R.drawable.fireball_2, false, 0, 0, _fDownScale);
		objFireball.addAnimationBitmapOne(R.drawable.fireball_3, false, 0, 0, _fDownScale);
		objFireball.addAnimationBitmapOne(R.drawable.fireball_4, false, 0, 0, _fDownScale);
		objFireball.addAnimationBitmapOne(R.drawable.fireball_5, false, 0, 0, _fDownScale);
		// Five frames give a hit maximum of 5.
		objFireball.setHitCounterMax(objFireball.getAnimationStepsOne());
		objFireball.setDeadCounterMax(1);

		//the boss demon
		objBossDemon = new CAnimationObjects(mainScreen.getContext(), 8, 12, 1, true, this.intScreenWidth, this.intScreenHeight);
		objBossDemon.setAnimationStepsOneRepeat(3);
		objBossDemon.setAnimationStepsTwoRepeat(3);		

		//demons
		objDemons = new CAnimationObjects(mainScreen.getContext(), 16, 6, 100, true, this.intScreenWidth, this.intScreenHeight);
		objDemons.setAnimationOneLoop(true);
		objDemons.setAnimationTwoLoop(false);
		objDemons.setAnimationStepsOneRepeat(2);
		objDemons.setAnimationStepsTwoRepeat(1);		
		
		// Demon frames must be loaded here, because the bullet-hit offsets below are computed from
		// objDemons.getWidth().
		LoadMinorDemon(1);
		
		//demon action
		LoadMajorDemon(10);
		
		//change non moving blood spair
		objDemons.addAnimationBitmapTwo(R.drawable.blood_1, false, 0, 0, _fDownScale * _fWorldRatio);
		objDemons.addAnimationBitmapTwo(R.drawable.blood_2, false, 0, 0, _fDownScale * _fWorldRatio);
		objDemons.addAnimationBitmapTwo(R.drawable.blood_3, false, 0, 0, _fDownScale * _fWorldRatio);
		objDemons.addAnimationBitmapTwo(R.drawable.blood_4, false, 0, 0, _fDownScale * _fWorldRatio);
		objDemons.addAnimationBitmapTwo(R.drawable.blood_5, false, 0, 0, _fDownScale * _fWorldRatio);
		objDemons.addAnimationBitmapTwo(R.drawable.blood_6, false, 0, 0, _fDownScale * _fWorldRatio);

		//change according to main animation index
		objDemons.addAnimationBitmapTwoAlt(R.drawable.blood_1, false, 0, 0, 0, _fDownScale * _fWorldRatio);
		objDemons.addAnimationBitmapTwoAlt(R.drawable.blood_2, false, 1, 0, 0, _fDownScale * _fWorldRatio);
		objDemons.addAnimationBitmapTwoAlt(R.drawable.blood_3, false, 2, 0, 0, _fDownScale * _fWorldRatio);
		objDemons.addAnimationBitmapTwoAlt(R.drawable.blood_4, false, 3, 0, 0, _fDownScale * _fWorldRatio);
		objDemons.addAnimationBitmapTwoAlt(R.drawable.blood_5, false, 4, 0, 0, _fDownScale * _fWorldRatio);
		objDemons.addAnimationBitmapTwoAlt(R.drawable.blood_6, false, 5, 0, 0, _fDownScale * _fWorldRatio);

		objDemons.setDefaultSpeed(WALK_SPEED_DEMONS_DEFAULT);
		objDemons.setHitCounterMax(3);
		objDemons.setDeadCounterMax(6);
		objDemons.setDefaultPoints(50);
		objDemons.setDefaultOther(10);

		objBulletOne = new CAnimationObjects(mainScreen.getContext(), 12, 3, 40, true, this.intScreenWidth, this.intScreenHeight);
		objBulletOne.setAnimationOneLoop(true);
		objBulletOne.setAnimationTwoLoop(true);

		objBulletOne.addAnimationBitmapOne(R.drawable.bullet_single, false, 0, 0, _fDownScale);
		// The hit frames shift up and left by a sixth of the demon width (using 6.3). A 126 px
		// demon gives -20.
		objBulletOne.addAnimationBitmapTwo(R.drawable.bullet_hit_1, false, (int)(-objDemons.getWidth()/6.3f), (int)(-objDemons.getWidth()/6.3f), _fDownScale * _fWorldRatio);
		objBulletOne.addAnimationBitmapTwo(R.drawable.bullet_hit_2, false, (int)(-objDemons.getWidth()/6.3f), (int)(-objDemons.getWidth()/6.3f), _fDownScale * _fWorldRatio);
		objBulletOne.addAnimationBitmapTwo(R.drawable.bullet_hit_3, false, (int)(-objDemons.getWidth()/6.3f), (int)(-objDemons.getWidth()/6.3f), _fDownScale * _fWorldRatio);

		// Player bullets scale with height: 28 * 2.25 = 63 at 720 px.
		objBulletOne.setDefaultSpeed(28 * _fDownScale);

		objBulletOne.setHitCounterMax(1);
		objBulletOne.setDeadCounterMax(3);

		objBulletOne.setDefaultOther(3);
		objBulletOne.setDefaultPoints(1);

		objBulletOne.setScreenOverrdie(true);

		objFuxBullet = new CObjects(mainScreen.getContext(), 0, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		// Five placements at -20,-20, above and left of the visible area.
		objFuxBullet.setPlacement(-20, -20);
		objFuxBullet.setPlacement(-20, -20);
		objFuxBullet.setPlacement(-20, -20);
		objFuxBullet.setPlacement(-20, -20);
		objFuxBullet.setPlacement(-20, -20);

		objFuxBullet.setSize( (int) (10 * _fDownScale), (int) (10 * _fDownScale));
		// Not scaled by screen size, unlike the player and boss bullets.
		objFuxBullet.setSpeed(24);

		objBulletBoss = new CAnimationObjects(mainScreen.getContext(), 12, 0, 30, true, this.intScreenWidth, this.intScreenHeight);
		objBulletBoss.setAnimationOneLoop(true);

		objBulletBoss.addAnimationBitmapOne(R.drawable.fireball_1, false, 0, 0, _fDownScale * _fWorldRatio);
		// The boss bullet uses the reduced _fUpScale: 10 * 2.025 = 20.25.
		objBulletBoss.setDefaultSpeed(10 * _fUpScale);
		objBulletBoss.setHitCounterMax(1);
		objBulletBoss.setDeadCounterMax(1);

		objBulletBoss.setDefaultOther(1);
		objBulletBoss.setDefaultPoints(10);		

		objBulletBoss.setScreenOverrdie(true);

		objButtonShoot = new CObjects(mainScreen.getContext(), R.drawable.btn_shoot, 1, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		// The shoot button's left edge is 1.8 button widths in from the right, and its top is 1.2
		// button heights up from the bottom.
		objButtonShoot.setPlacement(
				(int)((double)intScreenWidth - (objButtonShoot.getWidth() * 1.8)),
				(int)((double)intScreenHeight - (objButtonShoot.getHeight() * 1.2)));

		// The joypads and shoot button must exist before menuAction applies the selected control
		// mode.
		initInterfaces();
		
		//apply the selected controls
		menuAction( intControls );

		//Power Ups
		objPowerUpLive = new CObjects(mainScreen.getContext(), R.drawable.power_live, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		// Each power-up gets its own misc code (10, 11, 12, then 0 to 4 and 6), and
		// setDefaultOther sets its amount, such as 300 or 150.
		objPowerUpLive.setDefaultMisc(10);
		objPowerUpLive.setDefaultPoints(1);
		objPowerUpLive.setDeadCounterMax(1);

		objPowerUpFairy = new CObjects(mainScreen.getContext(), R.drawable.power_fairy, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpFairy.setDefaultMisc(11);
		objPowerUpFairy.setDefaultPoints(1);
		objPowerUpFairy.setDeadCounterMax(1);

		objPowerUpVisibilty = new CObjects(mainScreen.getContext(), R.drawable.power_eye, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpVisibilty.setDefaultMisc(12);
		objPowerUpVisibilty.setDefaultPoints(1);
		objPowerUpVisibilty.setDeadCounterMax(1);

		objPowerUpX = new CObjects(mainScreen.getContext(), R.drawable.power_x, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpX.setDefaultMisc(0);
		objPowerUpX.setDefaultOther(3);
		objPowerUpX.setDefaultPoints(1);
		objPowerUpX.setSpeed( 5 );
		objPowerUpX.setDeadCounterMax(1);

		objPowerUpRapid = new CObjects(mainScreen.getContext(), R.drawable.power_rapidfire, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpRapid.setDefaultMisc(1);
		objPowerUpRapid.setDefaultOther(300);
		objPowerUpRapid.setDefaultPoints(2);
		objPowerUpRapid.setSpeed( 8 );
		objPowerUpRapid.setDeadCounterMax(1);

		objPowerUpWide = new CObjects(mainScreen.getContext(), R.drawable.power_widefire, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpWide.setDefaultMisc(2);
		objPowerUpWide.setDefaultOther(150);
		objPowerUpWide.setDefaultPoints(2);
		objPowerUpWide.setSpeed( 4 );
		objPowerUpWide.setDeadCounterMax(1);

		//adds ammunition
		objPowerUpLaser = new CObjects(mainScreen.getContext(), R.drawable.power_laser, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpLaser.setDefaultMisc(3);
		objPowerUpLaser.setDefaultOther(60);
		objPowerUpLaser.setDefaultPoints(6);

		objPowerUpLaser.setSpeed( 3 );
		objPowerUpLaser.setDeadCounterMax(1);

		objPowerUpRocket = new CObjects(mainScreen.getContext(), R.drawable.power_rocket, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpRocket.setDefaultMisc(4);
		objPowerUpRocket.setDefaultOther(60);
		objPowerUpRocket.setDefaultPoints(10);

		objPowerUpRocket.setSpeed( 3 );
		objPowerUpRocket.setDeadCounterMax(1);

		objPowerUpFlame = new CObjects(mainScreen.getContext(), R.drawable.power_flame, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpFlame.setDefaultMisc(6);
		objPowerUpFlame.setDefaultOther(300);
		objPowerUpFlame.setDefaultPoints(7);

		objPowerUpFlame.setSpeed( 14 );
		objPowerUpFlame.setDeadCounterMax(1);

		//Load Default/last user settings
		LoadSettings();
	}
	
}
