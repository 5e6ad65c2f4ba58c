package com.pribera.saint.android.lib;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pribera.android.games.lib.abstracts.ActivityAbstract;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.Elements;
import com.pribera.android.games.lib.elements.ParticleEffect;
import com.pribera.android.games.lib.elements.PhysicsActions;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.android.games.lib.elements.SpriteStatic;
import com.pribera.android.games.lib.inputs.JoypadController;
import com.pribera.android.games.lib.misc.RendererGLSV;
import com.pribera.android.games.lib.misc.SoundPlayer;
import com.pribera.android.games.lib.misc.TextBoard;
import com.pribera.saint.common.DatabaseMgr;
import com.pribera.saint.common.FairyMessages;
import com.pribera.saint.common.SavedGame;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;
import com.pribera.saint.scores.HighScores;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import javax.microedition.khronos.opengles.GL10;

/**
 * Central game process. It holds world, player, demon, weapon, menu and score state for one game
 * view and receives menu events as an AnimatedMenu.MenuListener.
 */
public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener {

	MainView  mainScreen;

	Context _context;

	ActivityAbstract _mainActivity;

	//Hashcode for misc objects
	public static final int HASHCODE_MISC = 3351788;

	//player settings screen center
	int intScreenWidth;
	int intScreenHeight;
	int intScreenCenterX;
	int intScreenCenterY;

	//versions
	public static final int SAINT_LITE = 0;
	public static final int SAINT_FULL = 1;
	public static final int SAINT_ADS = 2;

	//game version, version 2 changes the message layout
	int saintVersion =  0;

	//save scores
	public static final int DIALOG_SAVE_SCORE = 10;

	/**
	 * Stays null until the save-score dialog is built.
	 */
	Dialog dialogSavePlayer = null;
	EditText editSave;
	DatabaseMgr dbMgr;
	String strSavedPlayer;

	//Sound Setttings
	public static final int DIALOG_SOUND_SETTINGS = 11;

	SeekBar skSound = null;
	CheckBox ckSound = null;

	//time processing
	public static final boolean PROCESS_TIME = false;

	// Trial Version Limitations
	public static final int NUMBER_OF_LEVELS_BETWEEN_INTERSTITIAL_AD = 2;
	int intPatternPostAd;
	boolean bShowingInterstitialAd;
	boolean bShowingInterstitialAdSpawn;


	//sub activities
	protected static final int SUB_ACTIVITY_REQUEST_SAVEDGAME = 1301;
	protected static final int SUB_ACTIVITY_REQUEST_CODE = 1337;


	//paint and other vars used for drawing objects
	Paint   paint;
	/**
	 * Packed ARGB int. It is negative because the alpha byte has its top bit set, which Java's
	 * signed int shows as a negative number.
	 */
	public static final int colorMenuTextBack = -857874979;
	public static final int colorScore = -663028;
	public static final int TEXTSIZE_KILL_POINTS = 16;
	public static final int TEXTSIZE_SCOREBOARD = 18;

	//handles HD/other resolutions
	//amount to scale the background by
	float _fDownScaleWorld =  1.0f;
    /**
     * Multiplied with _fDownScale to give the scale passed with every frame. With both at 1.0
     * frames load at 1.0; for example 0.5 * 1.5 would give 0.75.
     */
    float _fWorldRatio = 1.0f;
    float _fDownScale = 1f;     //Used to adjust text size.
    /**
     * Multiplies speeds, as in 15f * _fUpScale for boss bullets.
     */
    float _fUpScale = 1.0f; //keep speeds in high resolutions
    float _fScaleHD = 1.0f; //scale sprites and offsets in high resolutions

	//menus 
	public static final int MENU_START = 2;
	public static final int MENU_PLAYGAME = 1002;
	public static final int MENU_CONTROLS_FIRST = 32;
	/**
	 * Dual-joystick ids run 32 to 34, and FIRST and LAST alias the end values. New dual layouts
	 * must stay inside this range or any FIRST..LAST check misses them.
	 */
	public static final int MENU_CONTROLS_DUAL_TOP_BOTTOM = 32;
	public static final int MENU_CONTROLS_DUAL_BOTTOM_TOP = 33;
	public static final int MENU_CONTROLS_DUAL_BOTTOM_BOTTOM = 34;
	public static final int MENU_CONTROLS_DUAL_LAST = 34;
	public static final int MENU_CONTROLS_BUTTON_FIRST = 35;
	public static final int MENU_CONTROLS_BUTTON_JOY_BOTTOM = 36;
	/**
	 * This id equals MENU_CONTROLS_BUTTON_FIRST (35), while BUTTON_JOY_BOTTOM above equals
	 * MENU_CONTROLS_LAST (36). The button group is 35 to 36 even though the declaration order is
	 * reversed.
	 */
	public static final int MENU_CONTROLS_JOY_BOTTOM_BUTTON = 35;
	public static final int MENU_CONTROLS_LAST = 36;
	public static final int MENU_CONTROLS_ALLOW_DRIFTING = 43;
	public static final int MENU_RESUME = 3;
	public static final int MENU_END_GAME = 4;
	public static final int MENU_BUY = 6;
	public static final int MENU_BUY_NOTICE = 7;
	public static final int MENU_LETSPLAY = 11;
	public static final int MENU_SCORES = 12;
	public static final int MENU_INTRO = 13;
	public static final int MENU_OPTIONS = 14;
	public static final int MENU_OPTION_MUSIC = 22;
	public static final int MENU_OPTION_EFFECT = 23;
	public static final int MENU_OPTION_CONTROLS = 24;
	public static final int MENU_QUICKPLAY = 15;

	//animation set names
	public static final String ANIM_SETNAME_STAND = "s2_saint-stand_hgun_chap";
	public static final String ANIM_SETNAME_IDLE = "s2_saint-idle";
	public static final String ANIM_SETNAME_OFFCONT = "s2_saint-off_controller";
	public static final String ANIM_SETNAME_WALK = "s2_saint-walk_hgun_chap";
	public static final String ANIM_SETNAME_LSIDE = "s2_saint-walkl_hgun_chap";
	public static final String ANIM_SETNAME_RSIDE = "s2_saint-walkr_hgun_chap";

	public static final int ANIM_SET_IDLE = 1;
	public static final int ANIM_SET_WALK = 2;
	public static final int ANIM_SET_LSIDE = 3;
	public static final int ANIM_SET_RSIDE = 4;

	public static final int OPTION_MUSIC_ENABLE = 231;
	public static final int OPTION_MUSIC_VOLUME = 232;
	public static final int OPTION_EFFECT_ENABLE = 221;
	public static final int OPTION_EFFECT_VOLUME = 222;

	//handler message IDs
	public static final int HANDLER_MESSAGE_DIALOG_SOUNDS = 20;
	public static final int HANDLER_MESSAGE_DIALOG_CONTROLS = 21;
	/**
	 * Handler message ids form their own number space and overlap menu ids. For example, 6 is both
	 * HANDLER_MESSAGE_BUY_NOTICE and MENU_BUY, so never mix the two sets in one switch.
	 */
	public static final int HANDLER_MESSAGE_BUY = 5;
	public static final int HANDLER_MESSAGE_BUY_NOTICE = 6;
	public static final int HANDLER_MESSAGE_GAME_START = 31;
	public static final int HANDLER_MESSAGE_GAME_OVER = 32;
	public static final int HANDLER_MESSAGE_GAME_CANCEL = 33;

	//game related items
	//current degrees gun or flash is at
	float _fPlayerDegreeGun, _fPlayerDegreeLaser, _fPlayerDegreeFlash;
	private long timerShotDelay = 0;
	/**
	 * 200 equals 1000 / ROUNDS_PER_SECOND_GUN_SINGLE (5). The same rule gives 125 for rapid fire
	 * (8) and 71 for the flame thrower (14, integer division).
	 */
	int intCurrentShotDelay = 200;
	private String processTimeText = "";
	private long timeMS = 0;
	private long timerDragDelay = 0;
	String strOutput = "";
	MediaPlayer playerTheme = null;

	//pause/resume
	boolean bPaused;

	//vibrator
	Vibrator vibrator;

	SoundPlayer soundPlayer;

	CObjects objButtonShoot;

	public static final String ACTIVITY_EXTRAS_PLAYER = ".player";

	int intGameStartedCount;

	/**
	 * Null until initRandom runs. Static, so one instance is shared by all MainProcess objects.
	 */
	public static Random random;

	/**
	 * Call this before any use of random, since the field starts out null.
	 */
	static public void initRandom() {
		random = new Random();
	}

	/**
	 * Created on the constructing thread, so it posts to that thread's Looper. Only
	 * HANDLER_MESSAGE_DIALOG_SOUNDS is handled, and its id (20) is passed to showDialog as the
	 * dialog id. Every other message id is ignored.
	 */
	public Handler handler = new Handler () {
		@Override
		public void handleMessage (Message m) {
			if (m.what == HANDLER_MESSAGE_DIALOG_SOUNDS) {
				showDialog(HANDLER_MESSAGE_DIALOG_SOUNDS);
			}

		}
	};


	public MainProcess(MainView mainScreen) {
		super(mainScreen);

		// This overrides the field default of 0 (SAINT_LITE), so every instance runs as the ads
		// version.
		saintVersion = SAINT_ADS;

		this.mainScreen = mainScreen;

		this._context = mainScreen._viewSurfaceParams.getContext();
		// Precondition: the surface view's context must be an ActivityAbstract, or this cast
		// throws ClassCastException during construction.
		this._mainActivity = (ActivityAbstract)_context;

		// Each new instance replaces the shared static Random, so earlier instances see the new
		// one too.
		MainProcess.initRandom();

		soundPlayer = new SoundPlayer(_context);

		vibrator = (Vibrator) _context.getSystemService(Context.VIBRATOR_SERVICE);

		// These timers are seeded with the construction time, so the first elapsed-time checks
		// measure from here rather than from the epoch.
		timeMS = System.currentTimeMillis();
		timerPowerUps = System.currentTimeMillis();
		timerShotDelay = System.currentTimeMillis();
		timerDragDelay = System.currentTimeMillis();
		timerPlayerDamage = System.currentTimeMillis();
		timerMonstersWave = System.currentTimeMillis();
		// Unlike the other timers, this one stays at 0 instead of taking the current time.
		timerGameOver = 0;

	}

	public void doPostSplashEvents() {
		StartingProcess();
	}

	public static final float DEMON_STEP_UP_SPEED_BY = (float).025;
	public static final int DEMON_STEP_UP_SPEED = 4;
	public static final int DEMON_STEP_UP_BY = 2;
	public static final int DEMON_STEP_UP = 4;
	public static final int DEMON_STEP_UP_KILL_STEP = 1;
	public static final int DEMON_STEP_UP_KILL_STEP_BY = 3;
	public static final int DEMON_STEP_BACK = 10;
	public static final int DEMON_STEP_BACK_BY = 4;
    /**
     * Both boss speeds are multiples of this value, so changing it rescales them together: 1.12 *
     * 1.8 = 2.016 for case 21 and 1.12 * 1.5 = 1.68 for the default boss.
     */
    public float WALK_SPEED_DEMONS_DEFAULT = 1.12f;
	public float WALK_SPEED_MAN_DEFAULT = (float)5.4;
	public static final int POWERUP_LIVE = 10;
	public static final int POWERUP_FAIRY = 11;
	public static final int POWERUP_VISIBILTY = 12;

	//statics power ups
	int intPowerUpCycleLive = 0;
	int intPowerUpCycleFairy = 0;
	public static final int POWERUP_INTERVAL = 10000;

	/**
	 * These are public and not final, so any holder of the instance can change the world margins
	 * and centre.
	 */
	public int WORLD_MARGINS = 10;
	public int WORLD_CENTER_X = 30;
	public int WORLD_CENTER_Y = 30;

	//worlds
	public static final int WORLD_OUTSIDE = 0;
	public static final int WORLD_BOWLING = 1;
	public static final int WORLD_GOLF = 2;
	public static final int WORLD_MIDEVIL = 3;
	public static final int WORLD_BEACH = 4;
	public static final int WORLD_CROSSWALK = 5;
	public static final int WORLD_COBBLE = 6;
	/**
	 * Ordinary worlds are 0 to 6. The lair ids (7 and 15) sit apart from that run, so a loop over
	 * 0..WORLD_LAIR_CYCLE-1 covers only the ordinary worlds.
	 */
	public static final int WORLD_LAIR_CYCLE = 7;
	public static final int WORLD_LAIR = 15;

    /**
     * Reset to 1 each movement frame and set to 2 only on frames where the background really
     * scrolled on that axis.
     */
    int intWorldDividerX = 1;
	int intWorldDividerY = 1;

	// static weapons settings
	public static final int WEAPON_GUN_SINGLE = 0;
	public static final int WEAPON_GUN_RAPID = 1;
	public static final int WEAPON_GUN_WIDE = 2;
	public static final int WEAPON_LASER = 3;
	public static final int WEAPON_ROCKET = 4;
	/**
	 * Weapon ids skip 5, so no weapon has id 5.
	 */
	public static final int WEAPON_FLAME_THROWER = 6;
	/**
	 * One past the highest id (6). An array indexed by weapon id needs WEAPON_MAX (7) slots, and
	 * slot 5 holds no weapon.
	 */
	public static final int WEAPON_MAX = 7;

	public static final int DAMAGE_GUN_SINGLE = 1;
	public static final int DAMAGE_GUN_RAPID = 2;
	public static final int DAMAGE_GUN_WIDE = 2;
	public static final int DAMAGE_LASER = 6;
	public static final int DAMAGE_ROCKET = 10;
	public static final int DAMAGE_FLAME = 7;

	/**
	 * Only the extra weapons have ammunition limits. WEAPON_GUN_SINGLE has no entry here.
	 */
	public static final int AMMUNITION_GUN_RAPID = 300;
	public static final int AMMUNITION_GUN_WIDE = 150;
	public static final int AMMUNITION_LASER = 60;
	public static final int AMMUNITION_ROCKET = 60;
	public static final int AMMUNITION_FLAME = 300;

	public static final int ROUNDS_PER_SECOND_GUN_SINGLE = 5;
	public static final int ROUNDS_PER_SECOND_GUN_RAPID = 8;
	public static final int ROUNDS_PER_SECOND_GUN_WIDE = 4;
	public static final int ROUNDS_PER_SECOND_LASER = 3;
	public static final int ROUNDS_PER_SECOND_ROCKET = 3;
	public static final int ROUNDS_PER_SECOND_FLAME = 14;

	//Bonus
	public static final int LEVEL_BONUS_POINTS_SUBTRACT = 1;
	public static final int LEVEL_BONUS_POINTS_MAX = 30;

	public static final int PLAYER_SPAWN_COUNTER = 4000;

	//player display
	//main player
	SpriteAnimatedPhysics objPlayerOne;
	SpriteAnimatedPhysics objPlayerSophia;
	CAnimationObjects objMother;
	float playerX = 0.0F;
	float playerY = 0.0F;
	float playerSophiaX = 0.0F;
	float playerSophiaY = 0.0F;
	boolean bPlayerFreeze = false;

	// flexible point
	float degree1;
	SpriteAnimatedPhysics objFlash;

	// fx for world
	SpriteStatic objBackground;
	SpriteStatic objBackgroundClouds;

	//world changing
	int[] intPreviousWorld;
	int intWorldFade = 0;
	public static final int FADE_WORLD_VISIBILTY_LOW = 1000;
	public static final int FADE_WORLD_VISIBILTY_HIGH = 2000;
	public static final int FADE_WORLD_CHANGE = 30;

	boolean bWeaponFiring;

	// fairy transport
	CAnimationObjects objFairy;
	CAnimationObjects objFairyRed;
	CAnimationObjects objFairyPostAd;
	boolean bFairyTransportRun = false;

	CObjects objPowerUpX;
	// powerup: Words: +1hp, Wide Shot, Rapid Fire, Fairy Shield
	CObjects objPowerUpLive;
	CObjects objPowerUpFairy;
	//weapon power ups that add ammunition
	CObjects objPowerUpLaser;
	CObjects objPowerUpFlame;
	CObjects objPowerUpWide;
	CObjects objPowerUpRapid;
	CObjects objPowerUpRocket;
	CObjects objPowerUpVisibilty;

	//floating text boards
	TextBoard tbFairy;
	TextBoard tbPractice;
	TextBoard tbPause;
	//position of the fairy message window
	public int FAIRY_MESSAGE_WINDOIW_LEFT =  40;
	public int FAIRY_MESSAGE_WINDOIW_TOP = 50;

	//fairy patterns
	public static final int FAIRY_PATTERN_NEW = 1;
	public static final int FAIRY_PATTERN_SPAWN = 2;
	public static final int FAIRY_PATTERN_SPAWN_NEWLEVEL = 3;
	public static final int FAIRY_PATTERN_TRANSPORT = 4;
	public static final int FAIRY_PATTERN_TRANSPORT_FROM_LAIR = 5;
	public static final int FAIRY_RED_PATTERN_TRANSPORT_TO_LAIR = 6;
	public static final int FAIRY_PATTERN_TRANSPORT_TO_COBBLE = 7;
	public static final float FAIRY_SPAWN_RESCUE_MOTHER_POS = 0.54F;

	// Monster display
	//evil minions
	CAnimationObjects objDemons;
	CAnimationObjects objBossDemon;

	// Explosion display
	CAnimationObjects objExplosion;

	//bullets display
	//main bullets
	CAnimationObjects objBulletOne;
	//special X attack
	CObjects objFuxBullet;
	CAnimationObjects objLaser;
	//boss and boss bullets
	CAnimationObjects objBulletBoss;
	CAnimationObjects objFireball;

	//menu system
	//touch joy-pad buttons for movement
	JoypadController joypadMove;
	//touch joy-pad buttons for rotation
	JoypadController joypadRotate;
	public static final int CONTROL_JOYPAD_MOVE = 1;
	public static final int CONTROL_JOYPAD_ROTATE = 2;

	//popup menu
	AnimatedMenu amStart;
	AnimatedMenu amControls;
	AnimatedMenu amOptions;

	// whole images
	SpriteStatic objLogo;
	Bitmap bmpMessageGameOver;
	Bitmap bmpMessageCompleted;

	// left footer
	SpriteStatic objSmudgeWare;

	//Jump pad/joypad
	int intJoyCenterX ;
	int intJoyCenterY ;
	int intJoyOutterRadius ;
	int intJoyInnerRadius ;

	//jump pad for vector based movement

	float degree = 0.0F;
	float range;

	//joypad for vector based movement
	float rangeJoyPad;
	float rangeJoyPadAdj;
	float degreeJoyPadX;
	float degreeJoyPadY;

	/**
	 * Touch positions for up to four pointers, with -1 meaning unused.
	 */
	float[] moveX;
	float[] moveY;
	int middleYpos;

	public static final int HITS_DEMON_MINOR_CLAWS = 3;
	public static final int HITS_DEMON_MINOR_REAPER = 5;
	public static final int HITS_DEMON_MINOR_SNAKEHEAD = 6;
	public static final int HITS_DEMON_MINOR_EXEC = 9;
	public static final int HITS_DEMON_MAJOR_BULK = 4;
	public static final int HITS_DEMON_MAJOR_REAPER = 8;
	public static final int HITS_DEMON_MAJOR_APE = 6;
	public static final int HITS_DEMON_MAJOR_EXEC = 10;
	/**
	 * Boss hit counts (3500 and 10000) are orders of magnitude above the single- and
	 * low-double-digit counts of the other demons.
	 */
	public static final int HITS_DEMON_BOSS_HORNS = 3500;
	public static final int HITS_DEMON_MAJOR_HORNS= 14;
	public static final int HITS_DEMON_BOSS_PRINCE= 10000;

	public static final int DEMONS_SPAWN_CONTROL = 125;

	public static final int DEMONS_PER_LEVEL_DEFAULT = 6;
	public static final int DEMONS_PER_LEVEL_STEPUP_DEFAULT = 30;
	public static final int DEMONS_SPAWN_CYCLE = 15;
	public static final int DEMONS_WAVE_CYCLE = 48000;

	public static final int DEMON_BOSS_HORNS = 20;
	public static final int DEMON_BOSS_PRINCE = 21;
	public static final int DEMON_MAJOR_REAPER = 12;
	public static final int DEMON_MAJOR_APE = 11;
	public static final int DEMON_MAJOR_BULK = 10;
	public static final int DEMON_MAJOR_EXEC = 13;
	public static final int DEMON_MAJOR_HORNS = 14;
	public static final int DEMON_MINOR_REAPER = 2;
	public static final int DEMON_MINOR_SNAKEHEAD = 4;
	public static final int DEMON_MINOR_CLAWS = 1;
	public static final int DEMON_MINOR_EXEC = 3;

	public static final int DEMON_CHANGE_STEP = 3;

    boolean bGameStarted; //used for initial fux gun animation

	boolean bMainMenu;
	boolean changeDemons;

	/**
	 * Lair and rescue milestones rise in this order: 15, 27, 37 (rescue), 47, 59, 69. Keep them
	 * ascending and distinct when retuning.
	 */
	public static final int LEVEL_LAIR_FIGHT_1_REAPER = 15;
	public static final int STEP_UP_DEMONS_LEVEL_LAIR_FIGHT_1_REAPER = 8;
	public static final int STEP_UP_KILLS_LEVEL_LAIR_FIGHT_1_REAPER = 200;

	public static final int LEVEL_LAIR_FIGHT_2_EXEC = 27;
	public static final int STEP_UP_DEMONS_LEVEL_LAIR_FIGHT_2_EXEC = 6;
	public static final int STEP_UP_KILLS_LEVEL_LAIR_FIGHT_2_EXEC = 260;

	public static final int LEVEL_LAIR_FIGHT_3_BOSS_HORNS = 47;

	public static final int LEVEL_LAIR_FIGHT_4_BOSS_HORNS = 59;
	public static final int STEP_DOWN_DEMONS_LEVEL_LAIR_FIGHT_4_BOSS = 3;
	public static final int STEP_DOWN_KILLS_LEVEL_LAIR_FIGHT_4_BOSS = 3;

	public static final int LEVEL_LAIR_FIGHT_5_BOSS_PRINCE = 69;

	public static final int LEVEL_RESCUE_SOPHIA = 37;
	public static final int STEP_UP_DEMONS_LEVEL_RESCUE_SOPHIA_SNAKEHEAD = 6;
	public static final int STEP_UP_KILLS_LEVEL_RESCUE_SOPHIA_SNAKEHEAD = 280;

	//*** practice modes
    boolean bGodMode = false; //unlimited health
	boolean bUnlimitedAmmo = false;

	boolean bSurvival = false;
	boolean bStartSavedGame = false;
	String  strPlayer = "";

	//game options
	//is background music playing
	boolean bPlayMusic;

	//should sound FX play
	boolean bSoundFX;

	int intStartLevel = 0;

	boolean bHowToPlay = true;
	boolean bDrawMenus = true;
	/**
	 * 32 is MENU_CONTROLS_DUAL_TOP_BOTTOM, so the default layout is dual joysticks with the move
	 * pad on top.
	 */
	int intControls = MENU_CONTROLS_DUAL_TOP_BOTTOM;

	boolean bAllowControlDrift = false;
	boolean bFingerOffControls = false;

	// Scores and Lives
	int intLives;
	int intHealth;
    int intMonstersOnGroundMin; //the starting monsters on field

	// Shot by player
    /**
     * Above 0 while the player respawns. It blocks firing and boss shots and makes the boss
     * retreat.
     */
    int intSpawningPlayerCounter = 0;
	int intSpawningPlayerBlink = 0;

	int intScoreMoney  = 0;
	int intScoreKills  = 0;
	int intScoreBonus  = 0;

	// demons
	int intSpawnCycle = 0;
	int intMonsterWaveRemainer = 0;
	boolean bMonsterAttack = false;
	int    intCurrentMinorMonster;
	int    intCurrentMajorMonster;
	int    intCurrentMajorHits;
	int   intCurrentMajorPoints;
	int   intCurrentMajorDamage;
	int[]  intWaveMusicePos;
    int intMonstersStepUp; //increased with monster kills
	int    intMonstersCurrentKillsForStepUp;
	public static final int WAVE_MUSIC_MAX_POS = 9;
	public static final int TIMER_GAME_INTERVAL = 25;
	public static final int WAVE_CYCLE_CHECK = 1000;
	float floatCurrentMonstersWalkSpeed;
	float fCurrentMajorSpeed;

	// values in points
	public static final int SCORE_KILL = 8;
	public static final int POINTS_DEMON_MINOR_CLAWS = 50;
	public static final int POINTS_DEMON_MINOR_REAPER = 100;
	public static final int POINTS_DEMON_MINOR_SNAKEHEAD = 300;
	public static final int POINTS_DEMON_MAJOR_REAPER = 300;
	public static final int POINTS_DEMON_MAJOR_BULK = 100;
	public static final int POINTS_DEMON_MAJOR_APE = 200;
	public static final int POINTS_DEMON_BOSS_HORNS = 10000;
	public static final int POINTS_DEMON_MINOR_EXEC = 200;
	public static final int POINTS_DEMON_MAJOR_EXEC = 500;
	public static final int POINTS_DEMON_MAJOR_HORNS = 800;
	public static final int POINTS_DEMON_BOSS_PRINCE = 25000;

	// damage dealt by demons
	public static final int DAMAGE_MONSTERS = 6;
	public static final int DAMAGE_DEMONS_COUNT = 3;
	public static final int DAMAGE_DEMON_MINOR_CLAWS = 10;
	public static final int DAMAGE_DEMON_MINOR_REAPER = 14;
	public static final int DAMAGE_DEMON_MINOR_SNAKEHEAD = 16;
	public static final int DAMAGE_DEMON_MINOR_EXEC = 20;
	public static final int DAMAGE_DEMON_MAJOR_BULK = 12;
	public static final int DAMAGE_DEMON_MAJOR_APE = 16;
	public static final int DAMAGE_DEMON_MAJOR_REAPER = 20;
	public static final int DAMAGE_DEMON_MAJOR_EXEC = 25;
	public static final int DAMAGE_DEMON_MAJOR_HORNS = 30;
	public static final int DAMAGE_DEMON_BOSS_HORNS = 38;
	public static final int DAMAGE_DEMON_BOSS_PRINCE = 55;

    int intCurrentWeapon = 0; // 1 - rapid | 2 - wide | 3 - laser | 4 - rocket | 6 - flame
    /**
     * Indexed by weapon code, which is the power-up's default misc value. It must be longer than
     * the largest code in use, or a pick-up throws ArrayIndexOutOfBoundsException.
     */
    int[] intAmmunitionRemainingByWeapon;
	private long timerPowerUps = 0;
	private long timerPlayer2Hurt = 0;
	/**
	 * -1 matches none of the POWERUP ids (10 to 12).
	 */
	private int lastPowerUpNum = -1;

	// controllers
	/**
	 * -1 means no touch was assigned to that stick this frame.
	 */
	float jmoveX = -1.0f;
	float jmoveY = -1;

	float jrotateX = -1;
	float jrotateY = -1;

	private long timerPlayerDamage = 0;
	private long timerGameOver = 0;
    private long timerMonstersWave = 0; //Used for control for monster waves.
	private long timerMonstersSpawnControl = 0;

	int intBossFireTicker;

	float _fDegFlashH;
	float _fDegGunH;
    /**
     * Used as the X component when taking the angle to the offset point on the gun.
     */
    float _fDegGunW; //gun width
	AnimatedMenu amMain;


	/**
	 * The labels follow the order of ids 32, 33 and 34. Keep both in step when adding or
	 * reordering layouts.
	 */
	static final CharSequence[] menuItemsControls = {"Dual Joy - Top / Bottom", "Dual Joy - Bottom / Top", "Dual Joy - Bottom / Bottom", "-- Control Drift --", "Turn Drift On / Off"};


/**
 * Sets up scaling and every sprite, board, menu and control for the game, sized from a 480x320
 * base layout, and handles menu picks as the AnimatedMenu listener.
 */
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
		if (saintVersion == SAINT_ADS) {
			FAIRY_MESSAGE_WINDOIW_TOP = 60;
		}

		// True when the screen is taller than 448 px. At 720 px _fDownScale is 2.25, and _fUpScale
		// drops from 2.25 to 2.025.
		if (_fDownScale > 1.4) {

			_fUpScale = _fUpScale * 0.9f;

			if (saintVersion == SAINT_ADS) {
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
		WALK_SPEED_DEMONS_DEFAULT = (int) (WALK_SPEED_DEMONS_DEFAULT * _fUpScale);
		// The demon speed above is cut to a whole number: 1.12 * 2.025 = 2.27 becomes 2.0. The man
		// speed keeps its fraction: 5.4 * 2.025 = 10.94.
		WALK_SPEED_MAN_DEFAULT = WALK_SPEED_MAN_DEFAULT * _fUpScale;

		// The database is opened here, before the LoadSettings call at the end of this method.
		dbMgr = new DatabaseMgr(mainScreen.getContext());
		dbMgr.open();
		
		//properies for movement buttons and what the user is moving
		moveX = new float[4];
		moveY = new float[4];

		bPlayMusic = true;
		bSoundFX = true;

		//list of in-game music positions
		intWaveMusicePos = new int[WAVE_MUSIC_MAX_POS];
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
		intAmmunitionRemainingByWeapon = new int[WEAPON_MAX];
		for ( int intI = 0; intI < WEAPON_MAX; intI++ )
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
		objPlayerOne.setDefaultAnimationSetByNameAlive(ANIM_SETNAME_IDLE);
	
		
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
		objBackgroundClouds.changeMainSprite(createBitmap(R.drawable.scene_clouds, _fDownScaleWorld ), 1.0f);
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
		amStart.addItem("Menu", MENU_START);
		//unpause game
		amStart.addItem("Resume", MENU_RESUME);
		//Ends the current game
		amStart.addItem("End Game", MENU_END_GAME);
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
		amMain.addItem("Quick Play", MENU_QUICKPLAY);
		amMain.addItem("Select Player", MENU_LETSPLAY);
		amMain.addItem("Intro", MENU_INTRO);
		amMain.addItem("Hi Scores", MENU_SCORES);
		amMain.addItem("Options", MENU_OPTIONS);

		amOptions = new AnimatedMenu((float) intScreenCenterX - (80 * _fDownScale), 100 * _fDownScale, 1, 2, mainScreen.getContext(), R.drawable.menu_btn, R.drawable.menu_btn_sel, _fDownScale);
		amOptions.setMenuListener(this);
		amOptions.setTextSize(intFontSize, false);
		amOptions.setColorEnabled(Color.BLACK);
		amOptions.setColorDisabled(-7105645);
		amOptions.setMarginBtnTop(0);
		amOptions.setMarginBtnRight(0);
		amOptions.setMarginTextLeft((int) (78 * _fDownScale));
		amOptions.setMarginTextTop((int) (26 * _fDownScale));
		amOptions.addItem("Controls", MENU_OPTION_CONTROLS);
		amOptions.addItem("Sound", MENU_OPTION_EFFECT);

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
		LoadMinorDemon(DEMON_MINOR_CLAWS);
		
		//demon action
		LoadMajorDemon(DEMON_MAJOR_BULK);
		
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
		objDemons.setHitCounterMax(HITS_DEMON_MINOR_CLAWS);
		objDemons.setDeadCounterMax(6);
		objDemons.setDefaultPoints(POINTS_DEMON_MINOR_CLAWS);
		objDemons.setDefaultOther(DAMAGE_DEMON_MINOR_CLAWS);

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
		objPowerUpLive.setDefaultMisc(POWERUP_LIVE);
		objPowerUpLive.setDefaultPoints(1);
		objPowerUpLive.setDeadCounterMax(1);

		objPowerUpFairy = new CObjects(mainScreen.getContext(), R.drawable.power_fairy, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpFairy.setDefaultMisc(POWERUP_FAIRY);
		objPowerUpFairy.setDefaultPoints(1);
		objPowerUpFairy.setDeadCounterMax(1);

		objPowerUpVisibilty = new CObjects(mainScreen.getContext(), R.drawable.power_eye, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpVisibilty.setDefaultMisc(POWERUP_VISIBILTY);
		objPowerUpVisibilty.setDefaultPoints(1);
		objPowerUpVisibilty.setDeadCounterMax(1);

		objPowerUpX = new CObjects(mainScreen.getContext(), R.drawable.power_x, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpX.setDefaultMisc(0);
		objPowerUpX.setDefaultOther(3);
		objPowerUpX.setDefaultPoints(1);
		objPowerUpX.setSpeed( 5 );
		objPowerUpX.setDeadCounterMax(1);

		objPowerUpRapid = new CObjects(mainScreen.getContext(), R.drawable.power_rapidfire, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpRapid.setDefaultMisc(WEAPON_GUN_RAPID);
		objPowerUpRapid.setDefaultOther(AMMUNITION_GUN_RAPID);
		objPowerUpRapid.setDefaultPoints(DAMAGE_GUN_RAPID);
		objPowerUpRapid.setSpeed( ROUNDS_PER_SECOND_GUN_RAPID );
		objPowerUpRapid.setDeadCounterMax(1);

		objPowerUpWide = new CObjects(mainScreen.getContext(), R.drawable.power_widefire, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpWide.setDefaultMisc(WEAPON_GUN_WIDE);
		objPowerUpWide.setDefaultOther(AMMUNITION_GUN_WIDE);
		objPowerUpWide.setDefaultPoints(DAMAGE_GUN_WIDE);
		objPowerUpWide.setSpeed( ROUNDS_PER_SECOND_GUN_WIDE );
		objPowerUpWide.setDeadCounterMax(1);

		//adds ammunition
		objPowerUpLaser = new CObjects(mainScreen.getContext(), R.drawable.power_laser, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpLaser.setDefaultMisc(WEAPON_LASER);
		objPowerUpLaser.setDefaultOther(AMMUNITION_LASER);
		objPowerUpLaser.setDefaultPoints(DAMAGE_LASER);

		objPowerUpLaser.setSpeed( ROUNDS_PER_SECOND_LASER );
		objPowerUpLaser.setDeadCounterMax(1);

		objPowerUpRocket = new CObjects(mainScreen.getContext(), R.drawable.power_rocket, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpRocket.setDefaultMisc(WEAPON_ROCKET);
		objPowerUpRocket.setDefaultOther(AMMUNITION_ROCKET);
		objPowerUpRocket.setDefaultPoints(DAMAGE_ROCKET);

		objPowerUpRocket.setSpeed( ROUNDS_PER_SECOND_ROCKET );
		objPowerUpRocket.setDeadCounterMax(1);

		objPowerUpFlame = new CObjects(mainScreen.getContext(), R.drawable.power_flame, 5, true, this.intScreenWidth, this.intScreenHeight, _fDownScale);
		objPowerUpFlame.setDefaultMisc(WEAPON_FLAME_THROWER);
		objPowerUpFlame.setDefaultOther(AMMUNITION_FLAME);
		objPowerUpFlame.setDefaultPoints(DAMAGE_FLAME);

		objPowerUpFlame.setSpeed( ROUNDS_PER_SECOND_FLAME );
		objPowerUpFlame.setDeadCounterMax(1);

		//Load Default/last user settings
		LoadSettings();
		menuAction( intControls );
	}
	

	/**
	 * Resource id 0 yields null. A Scale of 1 decodes at native pixel size. A positive width and
	 * height override Scale. Otherwise the density-scaled decode is multiplied by Scale, so
	 * 480x320 at 0.6 gives 288x192.
	 */
	public Bitmap LoadBitmapScaled(int Image, float Scale, int intWidth, int intHeight)
    {
    	Bitmap image = null;
    	BitmapFactory.Options options;
    	
    	if(Image == 0)
    		return null;
    	
    	options = new BitmapFactory.Options();
    	// Density scaling is off, so the explicit target sizes below apply to the raw pixels.
    	options.inScaled=false;

    	if(Scale == 1)
    		return BitmapFactory.decodeResource(_context.getResources(), Image, options);

		if(intWidth > 0 && intHeight > 0)
		{
			image = BitmapFactory.decodeResource(_context.getResources(), Image, options);
			return Bitmap.createScaledBitmap(image, intWidth, intHeight, true);
		}

		options.inScaled = true;
		
		image = BitmapFactory.decodeResource(_context.getResources(), Image, options);

		image = Bitmap.createScaledBitmap(image, (int)(image.getWidth() * Scale), (int)(image.getHeight() * Scale), true);
    	
    	return image;
    }
    /**
     * A positive width and height win over Scale. Otherwise Scale is a percentage, so 50 turns
     * 400x300 into 200x150.
     */
    public Bitmap LoadBitmapScaled(Bitmap image, float Scale, int intWidth, int intHeight)
    {

    	if(image == null)
    		return null;

		if(intWidth > 0 && intHeight > 0)
		{
			image = Bitmap.createScaledBitmap(image, intWidth, intHeight, true);
			return image;
		}

		// Scale is given as a percentage here
		Scale = Scale/100.0f;
		
		image = Bitmap.createScaledBitmap(image, (int)(image.getWidth() * Scale), (int)(image.getHeight() * Scale), true);
    	
    	return image;
    }

	private Bitmap createBitmap(int intResID, float fScale) {
    	Bitmap image = null;
		
		// The scale is relative to an 800-pixel-wide layout, so a 480-wide screen gives 0.6.
		image = LoadBitmapScaled(intResID, (float)intScreenWidth /800, 0, 0);

		Bitmap.Config config = Bitmap.Config.ARGB_8888;

        //Create a new image bitmap and attach a brand new canvas to it
        Bitmap tempBitmap = Bitmap.createBitmap(intScreenWidth, intScreenHeight, config);
        Canvas canvas = new Canvas(tempBitmap);

        //Draw the vertically centered part of the image into the canvas
        canvas.drawBitmap(image, new Rect(0,(image.getHeight() - intScreenHeight)/2,intScreenWidth,((image.getHeight() - intScreenHeight)/2) + intScreenHeight), new Rect(0, 0, intScreenWidth, intScreenHeight), null);

        return tempBitmap;
	}
	private Bitmap CreateOverlayBitmap(int intBackground, int intOverlay, float fScaleOverlay)
	{
		Bitmap image = LoadBitmapScaled(intBackground, fScaleOverlay, 0, 0);
		Bitmap overlay = LoadBitmapScaled(intOverlay, fScaleOverlay, 0, 0);
		float ratio = (float)intScreenHeight/(float)intScreenWidth;

		// The overlay is stretched to the background width with the screen's aspect ratio. For
		// example, on an 800x480 screen with a background 1000 wide, the overlay becomes 1000x600.
		// It is then drawn vertically centred.
		overlay = Bitmap.createScaledBitmap(overlay, image.getWidth(), (int)(image.getWidth()*ratio), true);
		Bitmap bmOverlay = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmOverlay);

		canvas.drawBitmap(image, new Matrix(), null);
		// Each source bitmap is recycled right after it is drawn and must not be used afterwards.
		image.recycle();
		canvas.drawBitmap(overlay, 0, (bmOverlay.getHeight() - overlay.getHeight())/2, null);
		overlay.recycle();

		return bmOverlay;
	}


	public void activityResult(int requestCode, int resultCode, Intent data)
	{
		String strCurrentSavedPlayer;
		
		if(requestCode == SUB_ACTIVITY_REQUEST_SAVEDGAME && resultCode == SavedGame.RETURN_CODE_SUCCESS)
		{
			if(data.getAction().compareTo("playsurvival") == 0)
			{
				bSurvival = true;
				
				strCurrentSavedPlayer = data.getExtras().getString("saint.player");
				
				// The survival player number is padded to two digits, so "7" becomes "jump07" and
				// "12" becomes "jump12". Integer.valueOf throws if the extra is not a plain
				// integer string.
				if(Integer.valueOf(strCurrentSavedPlayer).intValue() < 10)
					strSavedPlayer = "jump0" + strCurrentSavedPlayer.trim();
				else 
					strSavedPlayer = "jump" + strCurrentSavedPlayer.trim();

				bStartSavedGame = false;
				StartGame();
			}
			else
			{
				bSurvival = false;
				strSavedPlayer = data.getExtras().getString("saint.player");
				
				// The default "My Saved Game" entry is not copied into strPlayer. Only the
				// "playgame" action starts a game; any other action just records the chosen
				// player.
				if(strSavedPlayer.compareTo("My Saved Game") != 0)
					strPlayer = strSavedPlayer;
				
				if(data.getAction().compareTo("playgame") == 0)
				{
					bStartSavedGame = false;
					StartGame();
				}
			}
		}
	}

	
	/***********************
	 * USER INTERFACE 
	 * 
	 ***********************/
	public void SetScreenSize(int intWidth, int intHeight)
	{
		if(intWidth == 0 || intHeight == 0)
			return;
		
		
		// The size is taken only once; later calls keep the first value. Zero dimensions are
		// ignored.
		if(intScreenWidth > 0 || intScreenHeight > 0)
			return;
		
		intScreenHeight = intHeight;
		intScreenWidth = intWidth;
		
		intScreenCenterX = intWidth/2;
		intScreenCenterY = intHeight/2;
		
		if(objBackground != null)
		{
			// This offset centres the background on the screen. For example, a 1200x900 background
			// on an 800x480 screen gives 200 and 210.
			WORLD_CENTER_X = (objBackground.getWidth() - intScreenWidth)/2;
			WORLD_CENTER_Y = (objBackground.getHeight() - intScreenHeight)/2;
		}
		
		
	}
	private void SaveSettings()
    {
		int intMusic = 0;
		int intFX = 0;
		int intAllowDrift = 0;
		
		
		if(bPlayMusic == true)
			intMusic = 1;
		
		if(bSoundFX == true)
			intFX = 1;
		
		if(bAllowControlDrift == true)
			intAllowDrift = 1000;

		// Controls are stored with 1000 added when drift is allowed, so LoadSettings can split
		// them again. Both volume columns are always written as 100.
		dbMgr.saveSettings(intMusic, intFX, 100, 100,(intControls + intAllowDrift));
    }
    private void LoadSettings()
    {
    	int intMusic = 1;//The user currently has music turned on by default
    	int intFX = 1;//The user currently has effects turned on by default
    	int intControlSafety = 0;
    	float fMusic = 1.0f;
    	float fFX  = 1.0f;

    	bSoundFX = true;
    	bPlayMusic = true;

        Cursor c = dbMgr.getSettings();
        
        if(c != null)
        {
        	// The cursor must already be on a row. When no cursor is returned, music and effects
        	// stay on.
        	intMusic = c.getInt(c.getColumnIndex("music"));
        	intFX = c.getInt(c.getColumnIndex("fxsound"));
        	fMusic = c.getInt(c.getColumnIndex("volumemusic"));
        	fFX = c.getInt(c.getColumnIndex("volumefx"));
        	intControlSafety = c.getInt(c.getColumnIndex("controls"));
        	c.close();
        }
        
		Log.d("Saint", "DB volFX: " + String.valueOf(fFX) + " - DB volMusic: " + String.valueOf(fMusic));
        
        
    	
    	// The controls column packs two settings. A value above 1000 means control drift is
    	// allowed, and the rest is the control id. For example, stored 1032 gives drift on and
    	// controls 32. A value of 0 falls back to 32.
    	if(intControlSafety > 1000)
    	{
    		bAllowControlDrift = true;
    		intControlSafety -= 1000;
    	}
    	
    	if(intControlSafety > 100)
    		intControlSafety -= 100;
    	
    	if(intControlSafety == 0)
    		intControls = MENU_CONTROLS_DUAL_TOP_BOTTOM;
    	else
    		intControls = intControlSafety;
        
        bPlayMusic = SetBool(intMusic == 1);
		bSoundFX = SetBool(intFX == 1);
    	
        // A zero control value means no settings have been saved yet, so the how-to-play board is
        // shown once.
        if(intControlSafety > 0)
        	bHowToPlay = false;
    	else
    		DisplayBoard(FairyMessages.FAIRY_MESSAGE_HOW_TO_PLAY_1);
    	
    }
	public void SaveLastLevelData()
	{
		if(intScoreKills == 0)
			return;
		
		if(strSavedPlayer == null)
			return;
		
		if(bSurvival == true)
			return;
		
		// Games that used a cheat code are never saved. The same goes for survival games and runs
		// with no kills.
		if(SavedGame.CheckForCheatCode(strSavedPlayer) > -1)//If player used any of the cheat codes then we dont want it saved
			return;
		
		dbMgr.updateSavedGame(strSavedPlayer, intScoreKills, intScoreMoney, intStartLevel, intHealth, intLives);
	}
	/**
	 * getColumnIndex returns -1 for a missing column, which is read here as 0 instead of failing.
	 */
	private int getSavedIntValue(Cursor c, String strColumn)
	{
		if(c.getColumnIndex(strColumn) < 0)
			return 0;
		
		return c.getInt(c.getColumnIndex(strColumn));
	}
	private void PlaySound(int intSoundID)
    {
    	if(bSoundFX == false)
    		return;
    	
    	soundPlayer.playEffect(intSoundID);
    }
	private void PlayLastLevel(int[] SavedData)
	{
		
		ResetLevels();

		// SavedData index 0 is not read here. Indices 1 to 5 are kills, money, level, health and
		// lives.
		intScoreKills = SavedData[DatabaseMgr.SAVEDGAME_KILLS];
		intScoreMoney = SavedData[DatabaseMgr.SAVEDGAME_MONEY];
		intStartLevel = SavedData[DatabaseMgr.SAVEDGAME_LEVEL];
		intHealth = SavedData[DatabaseMgr.SAVEDGAME_HEALTH];
		intLives = SavedData[DatabaseMgr.SAVEDGAME_LIVES];
		
		// Bonus is 30 per kill step. For example, 4 gives 120. It uses the value current after
		// ResetLevels.
		intScoreBonus = intMonstersCurrentKillsForStepUp * LEVEL_BONUS_POINTS_MAX;
		
		// Outside survival, a saved game resting on one of these levels resumes one level earlier.
		if(bSurvival == false && (intStartLevel == LEVEL_LAIR_FIGHT_1_REAPER || intStartLevel == LEVEL_LAIR_FIGHT_2_EXEC || intStartLevel == LEVEL_RESCUE_SOPHIA || intStartLevel == LEVEL_LAIR_FIGHT_3_BOSS_HORNS || intStartLevel == LEVEL_LAIR_FIGHT_4_BOSS_HORNS || intStartLevel == LEVEL_LAIR_FIGHT_5_BOSS_PRINCE))
			intStartLevel = intStartLevel - 1;
		
		objPlayerOne.removePlacementAll();
		
		bMainMenu = false;
		bPaused = false;

		// Level 1 placements are always prepared before the saved level's own placements.
		PrepareMonstersPlacements(1);
		PrepareMonstersPlacements(intStartLevel);
		
		SpawnPlayer(objPlayerOne);
		
		timerPowerUps = 3000;

		bGameStarted = true;

		// Ads are hidden while a game is being played.
		_mainActivity.sendHandlerEmptyMessage(ActivityAbstract.HANDLER_MESSAGE_HIDE_AD);

		this.playThemeMusic(0, false);
	}

	public void QuitCurrentGame()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(mainScreen.getContext());
		
		builder.setTitle("Stop Playing?");
		builder.setMessage("You are about to stop your current game. You can resume your game later without losing your progress. Stop playing current game?")
    	.setCancelable(false)
    	.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            	public void onClick(DialogInterface dialog, int id) {
					ShowHighScoreInput();
            	}
        })
        .setNegativeButton("No", new DialogInterface.OnClickListener() {
            	public void onClick(DialogInterface dialog, int id) {
            	dialog.cancel();
            	}
        });

			builder.create().show();
	}
   	public void LiteNotice()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(mainScreen.getContext());
    	
    	builder.setTitle("Thanks for Playing");
    	builder.setMessage("You were playing the lite version of Saint which is limited. For the full experience please purchase the full version.")
    	.setCancelable(false)
    	.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
               	public void onClick(DialogInterface dialog, int id) {
            		ShowHighScoreInput();
               	}
           })
        .setPositiveButton("Buy Now", new DialogInterface.OnClickListener() {
            	public void onClick(DialogInterface dialog, int id) {
   					menuAction(6);
            	}
        });

       	AlertDialog liteNotice = builder.create();
       	liteNotice.show();
    }
	public void DeviceNotice()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(mainScreen.getContext());
		builder.setTitle("Device Warning!");
		builder.setMessage("Your device does not seem to meet the processing power required to run Saint. A 1Ghz processor is recommended for best performance. Devices like the LG Ally, HTC Hero and Droid Eris do not meet these requirements.").setCancelable(true)
		.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		
		builder.create().show();
	}
	
    public boolean processKeyCode(int keyCode)
    {
    	
    	// Back is handled in priority order: close the text board, pause a running game, then step
    	// back through the menus. Returning false hands the key back to the system.
    	switch(keyCode)
    	{
    		case KeyEvent.KEYCODE_BACK:
    			if(tbFairy.getCurrentItemsCount() > 0)
    			{
    				processDisplayBoard();
    				break;
    			}
    			    			
    			if(bGameStarted == true && bPaused == false)
    			{
    				GamePause();
    				return true;
    			}
    			
    			if(amMain.getVisible() == true)
    			{
    				amMain.setVisible(false);
    				bMainMenu = true;
    				break;
    			}
    			
    			if(amOptions.getVisible() == true)
    			{
    				amOptions.setVisible(false);
    				amMain.setVisible(true);
    				bMainMenu = false;
    				break;
    			}
    			
    			if(amStart.getVisible() == true)
    			{
    	        	// With no game running, back from the start menu is not consumed, so the
    	        	// system handles it.
    	        	if(bGameStarted)
    	        		QuitCurrentGame();
    	        	else
    	        		return false;
    	        		
    	        	break;
    			}
    			
    			bMainMenu = true;
    			
    			
    			
    			break;
    			
    	        default: return false;
    	}
    	
    	return true;
    }
    public void populateMenu(Menu menu)
    {
		if(tbFairy.getCurrentItemsCount() > 0)
		{
			return;
		}
		
		// Opening the options menu always resets to the main menu, unless the text board is
		// showing.
		amStart.setVisible(false);
		amOptions.setVisible(false);
		amMain.setVisible(true);
		bMainMenu = false;
		
    }
    public void prepareMenu(Menu menu) {
		if(tbFairy == null)
			return;
		
		if(tbFairy.getCurrentItemsCount() > 0)
		{
			return;
		}
		
		
    }
    private void showInstruction()
    {
    	handler.sendEmptyMessage(HANDLER_MESSAGE_DIALOG_SOUNDS);
    }
    
	public void showDialog(int id){
		
		// Ids other than 20 only drop the held widget references.
		if(id != HANDLER_MESSAGE_DIALOG_SOUNDS)
	    {
	            skSound = null;
	            ckSound = null;
	    }
	    else
	    {
	            final Dialog dialog = new Dialog(_context);
	            dialog.setContentView(R.layout.dialog_sound);
	            
	            dialog.setTitle("Sound Options");
	            
	            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
	            	public void onCancel(DialogInterface dialog) 
	            	{
	            		stopThemeMusic();
	            	}
	            });

	            ckSound = (CheckBox)dialog.findViewById(R.id.CheckBoxEnableEffects);
	            ckSound.setChecked(bSoundFX);
	            
	            ckSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
	    		{
	    			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	    			{
	    				menuAction(OPTION_EFFECT_ENABLE);
	    			}
	    			
	    		});

	    		
	    		skSound = (SeekBar)dialog.findViewById(R.id.SeekBarEffects);
				skSound.setKeyProgressIncrement(5);
				skSound.setMax(100);
				skSound.setIndeterminate(false);
					
				skSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					    	          
					@Override
					public void onStartTrackingTouch(SeekBar seekBar)
					{
					}
			    	       
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			    	}
			    	       
					@Override
					public void onStopTrackingTouch(SeekBar seekBar)
					{
						SeekBarAction(OPTION_EFFECT_VOLUME, seekBar);
					}
				});
	    		
	    		// skSound is reused, so after this it refers to the music bar.
	    		skSound = (SeekBar)dialog.findViewById(R.id.SeekBarMusic);
				skSound.setKeyProgressIncrement(5);
				skSound.setMax(100);
				skSound.setIndeterminate(false);
					
				skSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					    	          
					@Override
					public void onStartTrackingTouch(SeekBar seekBar)
					{
					}
			    	       
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			    	}
			    	       
					@Override
					public void onStopTrackingTouch(SeekBar seekBar)
					{
						SeekBarAction(OPTION_MUSIC_VOLUME, seekBar);
					}
				});
	    		

	            View btnClose = dialog.findViewById(R.id.btnClose);
	            btnClose.setOnClickListener(new View.OnClickListener() {
	                    public void onClick(View v) 
	                    {
	                    	stopThemeMusic();
	                            dialog.dismiss();
	                    }
	            });

	    		// Theme music plays as a preview while the dialog is open. Close and cancel both
	    		// stop it.
	    		playThemeMusic(-1, true);
	            
	            dialog.show();
	   }
	}
	public Dialog createDialog(int nID)
    {
		Dialog dialog = null;
		
		switch(nID)
		{
			case DIALOG_SOUND_SETTINGS:
				dialog = new Dialog(_context);
		        dialog.setContentView(R.layout.dialog_sound);
		        
		        dialog.setTitle("Sound Options");
		        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
	            	public void onCancel(DialogInterface dialog) 
	            	{
	            		stopThemeMusic();
	            	}
	            });

		        ckSound = (CheckBox)dialog.findViewById(R.id.CheckBoxEnableEffects);
		        ckSound.setChecked(bSoundFX);
		        
		        ckSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		    		{
		    			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
		    			{
		    				menuAction(OPTION_EFFECT_ENABLE);
		    			}
		    			
		    		});

		    		
		    		skSound = (SeekBar)dialog.findViewById(R.id.SeekBarEffects);
					skSound.setKeyProgressIncrement(5);
					skSound.setMax(100);
					skSound.setIndeterminate(false);
						
					skSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
						    	          
						@Override
						public void onStartTrackingTouch(SeekBar seekBar)
						{
						}
				    	       
						@Override
						public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				    	}
				    	       
						@Override
						public void onStopTrackingTouch(SeekBar seekBar)
						{
							SeekBarAction(OPTION_EFFECT_VOLUME, seekBar);
						}
					});
		    		
		    		skSound = (SeekBar)dialog.findViewById(R.id.SeekBarMusic);
					skSound.setKeyProgressIncrement(5);
					skSound.setMax(100);
					skSound.setIndeterminate(false);
						
					skSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
						    	          
						@Override
						public void onStartTrackingTouch(SeekBar seekBar)
						{
						}
				    	       
						@Override
						public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				    	}
				    	       
						@Override
						public void onStopTrackingTouch(SeekBar seekBar)
						{
							SeekBarAction(OPTION_MUSIC_VOLUME, seekBar);
						}
					});
		    		

		            View btnClose = dialog.findViewById(R.id.btnClose);
		            btnClose.setOnClickListener(new View.OnClickListener() {
		                    public void onClick(View v) 
		                    {
		                    	stopThemeMusic();
		                    	// This dialog is managed by the activity, so it is closed through
		                    	// dismissDialog rather than dismiss.
		                    	_mainActivity.dismissDialog(DIALOG_SOUND_SETTINGS);
		                    }
		            });

		    		playThemeMusic(-1, true);
				break;
				
			default:
				dialog = null;
                skSound = null;
                ckSound = null;
				break;
		}

		return dialog;
    }
	private void SetControlPosition(CObjects objCartringe, CObjects objThumb, boolean blnTop, boolean blnLeft)
	{
		// The 14-pixel margin is scaled with the display.
		int intOffset = (int)(14 *_fDownScale);
		
    	if(blnTop == true)
    	{
    		if(objThumb != null)
    		{
    			objCartringe.setYpos(0, intOffset);
    			// The thumb is centred on the cartridge. For example, a cartridge 100 high with a
    			// thumb 40 wide puts the thumb 31 pixels below the cartridge top.
    			objThumb.setYpos(0, (int)objCartringe.getYpos(0) + objCartringe.getHeight()/2 - objThumb.getWidth()/2 + 1);
    		}
    		else
    			objCartringe.setYpos(0, objCartringe.getHeight()/2);
    	}
    	else
    	{
    		if(objThumb != null)
    		{
    			objCartringe.setYpos(0, intScreenHeight - objCartringe.getHeight() - intOffset);
    			objThumb.setYpos(0, (int)objCartringe.getYpos(0) + objCartringe.getHeight()/2 - objThumb.getWidth()/2 + 1);
    		}
    		else
    			objCartringe.setYpos(0, intScreenHeight - objCartringe.getHeight() - objCartringe.getHeight()/2);
    	}
    	
    	if(blnLeft == true)
    	{
    		if(objThumb != null)
    		{
    			objCartringe.setXpos(0, intOffset);
    			objThumb.setXpos(0, (int)objCartringe.getXpos(0) + objCartringe.getHeight()/2 - objThumb.getWidth()/2 + 1);
    		}
    		else
    			objCartringe.setXpos(0, objCartringe.getWidth()/2);
    	}
    	else
    	{
    		if(objThumb != null)
    		{
    			objCartringe.setXpos(0, intScreenWidth - objCartringe.getWidth() - intOffset);
    			objThumb.setXpos(0, (int)objCartringe.getXpos(0) + objCartringe.getHeight()/2 - objThumb.getWidth()/2 + 1);
    		}
    		else
    			objCartringe.setXpos(0, intScreenWidth - objCartringe.getWidth() - objCartringe.getWidth()/2);
    	}
 
	}
	private void SetControlPosition(JoypadController objJoyPad, boolean blnTop, boolean blnLeft)
	{
		// The margin is 6% of the pad's outer width, so a 200-wide pad sits 12 pixels from the
		// edges.
		float fOffset = objJoyPad.getOutterWidth()* 0.06f;
		
    	if(blnTop == true)
    		objJoyPad.setPositionY(fOffset);
    	else
    		objJoyPad.setPositionY(intScreenHeight - objJoyPad.getOutterHeight() - fOffset);
    	
    	if(blnLeft == true)
    		objJoyPad.setPositionX(fOffset);
    	else
    		objJoyPad.setPositionX(intScreenWidth - objJoyPad.getOutterWidth() - fOffset);

	}
	private void SeekBarAction(int nID, SeekBar sbThis)
	{
		switch(nID)
		{
			// Releasing the effects bar plays a sample shot if effects are on. The music bar id
			// 232 has no action here.
			case OPTION_EFFECT_VOLUME:
					if(bSoundFX == true)
						soundPlayer.playEffect(R.raw.sound_gun_wide);
				break;
				
		}
	}

	



/**
 * Game logic for the main screen: menu handling, game start, pause, game over, music and high
 * scores. Receives AnimatedMenu selections through menuAction.
 */
    /**
     * Handles a menu selection by view id. Returns true when the id is known and false otherwise,
     * so the caller can treat the selection as unhandled.
     */
    public Boolean menuAction( int intView)
    {

        switch (intView) {
            case MENU_START:
                amMain.setVisible(true); bMainMenu = false;
                break;
            case MENU_END_GAME:
                _mainActivity.sendHandlerEmptyMessage(HANDLER_MESSAGE_GAME_CANCEL);
                break;
            case 6:
                _mainActivity.sendHandlerEmptyMessage(5);
                break;
            case 7:
                _mainActivity.sendHandlerEmptyMessage(6);
                break;
            case MENU_QUICKPLAY:
                strSavedPlayer = "Quick Play";
                HashMap<Integer, String> hmQuickSave = dbMgr.fetchSavedGameHashMap(strSavedPlayer);
                // Creates the "Quick Play" save on first use and reads it again. If it is still
                // empty, board 5 is shown with a sound instead of starting a game.
                if(hmQuickSave.size() == 0){
                    dbMgr.newSavedGame(strSavedPlayer);
                    hmQuickSave = dbMgr.fetchSavedGameHashMap(strSavedPlayer);
                }
                if(hmQuickSave.size() == 0){
                    DisplayBoard(FairyMessages.FAIRY_MESSAGE_ERROR_QP);
                    PlaySound(R.raw.sound_powerup_bd);
                } else {
                    bSurvival = false;
                    strPlayer = strSavedPlayer;
                    StartGame();
                }
                break;
            case MENU_LETSPLAY:
                // Both names are cleared before the saved-game screen opens with request code
                // 1301.
                strSavedPlayer = "";
                strPlayer = "";
                Intent i = new Intent(mainScreen.getContext(), SavedGame.class);
                i.putExtra("saint_version", saintVersion);
                _mainActivity.startActivityForResult(i, SUB_ACTIVITY_REQUEST_SAVEDGAME);
                break;
            case MENU_SCORES:
                DisplayTopScores();
                break;
            case MENU_INTRO:
                DisplayBoard(FairyMessages.FAIRY_MESSAGE_HOW_TO_PLAY_1);
                break;
            case MENU_OPTIONS:
                amOptions.setVisible(true);
                break;
            // Id 22 is accepted and does nothing.
            case MENU_OPTION_MUSIC:
                break;
            case MENU_OPTION_EFFECT:
                showInstruction();
                break;
            case MENU_OPTION_CONTROLS:
                _mainActivity.sendHandlerEmptyMessage(HANDLER_MESSAGE_DIALOG_CONTROLS);
                break;
            case OPTION_MUSIC_ENABLE:
                if(bPlayMusic){
                    bPlayMusic = false;
                    stopThemeMusic();
                }
                else{
                    bPlayMusic = true;
                    playThemeMusic(0, false);
                }
                break;
            // Sound effects and music are switched together, so turning effects off also stops the
            // theme.
            case OPTION_EFFECT_ENABLE:
                if(bSoundFX){
                    bSoundFX = false; bPlayMusic = false;
                    stopThemeMusic();
                }
                else{
                    bSoundFX = true; bPlayMusic = true;
                    playThemeMusic(0, false);
                }
                break;
            case MENU_CONTROLS_ALLOW_DRIFTING:
                if(bAllowControlDrift)
                    bAllowControlDrift = false;
                else
                    bAllowControlDrift = true;
                break;
            // intControls stores the chosen layout id (32 to 36). displayDialogControls maps 32
            // to 34 back to dialog items.
            case MENU_CONTROLS_DUAL_TOP_BOTTOM:
                SetControlPosition(joypadMove, true, true);
                SetControlPosition(joypadRotate, false, false);
                intControls = intView;
                break;
            case MENU_CONTROLS_DUAL_BOTTOM_TOP:
                SetControlPosition(joypadMove, false, true);
                SetControlPosition(joypadRotate, true, false);
                intControls = intView;
                break;
            case MENU_CONTROLS_DUAL_BOTTOM_BOTTOM:
                SetControlPosition(joypadMove, false, true);
                SetControlPosition(joypadRotate, false, false);
                intControls = intView;
                break;
            case MENU_CONTROLS_JOY_BOTTOM_BUTTON:
                SetControlPosition(joypadMove, false, true);
                SetControlPosition(objButtonShoot, null, false, false);
                intControls = intView;
                break;
            case MENU_CONTROLS_BUTTON_JOY_BOTTOM:
                SetControlPosition(joypadMove, false, false);
                SetControlPosition(objButtonShoot, null, false, true);
                intControls = intView;
                break;
            case MENU_PLAYGAME:
                StartGame();
                break;
            case MENU_RESUME:
                GameResume();
                break;
            default:
                return false;
        }
        return true;
    }

    public void displayDialogControls() {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(mainScreen.getContext(), R.style.AlertDialogChoice);

        AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);

        builder.setTitle("Select Control Options");
        builder.setIcon(android.R.drawable.ic_menu_more);

        int intCheckedItem = 0;
        boolean[] booleanArray = new boolean[(3 + 2)];
        // The preselected item is intControls - 32, so 33 selects item 1. Values outside 32 to 34
        // leave item 0 selected.
        for(int intR = 0; intR < (3); intR++){
            booleanArray[intR] = false; //Initialize
            if(intControls == (MENU_CONTROLS_DUAL_TOP_BOTTOM+intR))
            { booleanArray[intR] = true; intCheckedItem = intR;}
        }
        booleanArray[3] = bAllowControlDrift;

        builder.setSingleChoiceItems(menuItemsControls, intCheckedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        switch(which) {
                            case 0:
                                menuAction(MENU_CONTROLS_DUAL_TOP_BOTTOM);
                                break;
                            case 1:
                                menuAction(MENU_CONTROLS_DUAL_BOTTOM_TOP);
                                break;
                            case 2:
                                menuAction(MENU_CONTROLS_DUAL_BOTTOM_BOTTOM);
                                break;
                            // Item 4 toggles control drift. Item 3 falls to the default and does
                            // nothing.
                            case 4:
                                menuAction(MENU_CONTROLS_ALLOW_DRIFTING);
                                break;
                            default:
                                break;
                        } //end switch
                        dialog.dismiss();
                    }
                }
        );
        AlertDialog alert = builder.create();
        alert.show();
        // Sized after show() so the layout applies to the created window. On a 1280x720 screen the
        // dialog is 832 by 684.
        alert.getWindow().setLayout((int) (intScreenWidth*0.65f), (int) (intScreenHeight*0.95f));
    }

    private void Recycle(Bitmap b){
        // Accepts null so bitmaps that were never created can be passed without checks.
        if(b != null)
            b.recycle();
    }

    public void DestroyObjects()
    {
        // The theme player is stopped and released first. After this every game object field is
        // null, so no drawing or game method may run until they are built again.
        if(playerTheme != null){
            playerTheme.stop();
            playerTheme.release();
            playerTheme = null;
        }
        objPlayerOne.recycleResources(); objPlayerSophia.recycleResources();
        objBackground.recycleResources(); objBackgroundClouds.recycleResources();
        objButtonShoot.Recycle();
        joypadMove.recycleResources(); joypadRotate.recycleResources();
        objPowerUpLive.Recycle(); objPowerUpFairy.Recycle(); objPowerUpRapid.Recycle(); objPowerUpWide.Recycle(); objPowerUpLaser.Recycle();
        objPowerUpRocket.Recycle(); objPowerUpFlame.Recycle(); objPowerUpX.Recycle();
        objPowerUpVisibilty.Recycle();
        objFlash.recycleResources();
        objExplosion.Recycle();
        objLaser.Recycle(); objFireball.Recycle();
        objBulletOne.Recycle(); objBulletBoss.Recycle();
        objDemons.Recycle(); objBossDemon.Recycle();
        tbFairy.recycleResources(); tbPractice.recycleResources(); tbPause.recycleResources();
        objFairy.Recycle(); objFairyRed.Recycle();
        objMother.Recycle();
        amMain.recycleResources(); amStart.recycleResources(); amOptions.recycleResources();

        objPlayerOne = null; objPlayerSophia = null;
        objBackground = null; objBackgroundClouds = null;
        objButtonShoot = null;
        joypadMove = null; joypadRotate = null;
        objPowerUpLive = null; objPowerUpFairy = null; objPowerUpRapid = null; objPowerUpWide = null; objPowerUpLaser = null;
        objPowerUpRocket = null; objPowerUpFlame = null;  objPowerUpX = null;
        objPowerUpVisibilty = null;
        objFlash = null;
        objExplosion = null;
        objLaser = null; objFireball = null;
        objBulletOne = null; objBulletBoss = null;
        objDemons = null; objBossDemon = null;
        tbFairy = null; tbPractice = null;tbPause = null;
        objFairy = null; objFairyRed = null;
        objMother = null;
        objLogo.recycleResources(); objLogo = null;
        objSmudgeWare.recycleResources(); objSmudgeWare = null;

        Recycle(bmpMessageGameOver);    Recycle(bmpMessageCompleted);
    }

    public void StartingProcess(){
        bMainMenu = true;
        playThemeMusic(-1, false);
        // One-shot flag, cleared before message 31 is sent so the message goes out only once.
        if(bStartSavedGame) {
            bStartSavedGame = false;
            _mainActivity.sendHandlerEmptyMessage(HANDLER_MESSAGE_GAME_START);
        }
    }

    public void PauseProcess(){
        GamePause();
    }

    public void ResumeProcess(){
        bMainMenu = true;
    }

    public void stopThemeMusic(){
        if (playerTheme != null ) {
            // Pauses rather than stops, so the player stays usable and playThemeMusic(-1, ...) can
            // resume from the same position.
            playerTheme.pause();
        }

    }

    /**
     * Start audio for theme
     * @param intLocation - int of where to start the song. -1 for continuing from previous location
     */
    private void playThemeMusic(int intLocation, boolean bStartFromBeginning){
        // Music plays only when it is enabled and either a game is running or the caller passes
        // true. Menu toggles and StartingProcess pass false, so they start nothing before a game
        // begins.
        if(bPlayMusic && (bGameStarted || bStartFromBeginning)) {
            if (playerTheme != null) {
                // A location of 0 or more seeks to that millisecond before starting. A negative
                // one resumes where the last pause left the player.
                if (intLocation >= 0) {
                    playerTheme.seekTo(intLocation);
                    playerTheme.start();
                } else
                    playerTheme.start();
            } else {
                playerTheme = MediaPlayer.create(mainScreen.getContext(), R.raw.music_gameplay);
                if (intLocation >= 0) {
                    playerTheme.seekTo(intLocation);
                    playerTheme.start();
                } else
                    playerTheme.start();
            }
        }
    }

    /**
     * Scales the level by 0.95, so 1.0 becomes 0.95. It also turns looping on and calls start(),
     * so changing the volume resumes a paused theme. Does nothing before the player is created.
     */
    private void volumeMediaPlayer(float fLevel) {
        if (playerTheme == null) {
            return;
        }
        final float fLEVEL = fLevel*.95f;
        playerTheme.setVolume(fLEVEL, fLEVEL);
        playerTheme.setLooping(true);
        playerTheme.start();
    }

    public void setMediaPlayerVolumeLevels(float fVol, boolean bStopPlayer){

        volumeMediaPlayer(fVol);
    }

    private void resetGameObjects(){
        objPlayerSophia.removePlacementAll();
        objDemons.removePlacementAll();
        objBossDemon.removePlacementAll();
        objBulletBoss.removePlacementAll();
        objFairy.removePlacementAll(); objFairyRed.removePlacementAll();
        objMother.removePlacementAll();
        objFireball.removePlacementAll();
        objExplosion.removePlacementAll();
        objLaser.removePlacementAll();
        objPowerUpRapid.releasePlacement(); objPowerUpWide.releasePlacement();
        objPowerUpLaser.releasePlacement(); objPowerUpLive.releasePlacement();
        objPowerUpFairy.releasePlacement(); objPowerUpRocket.releasePlacement();
        objPowerUpFlame.releasePlacement(); objPowerUpX.releasePlacement();
        objPowerUpVisibilty.releasePlacement();
    }

    private void ResetLevels(){
        // Every reset starts with 2 lives, timers measured from now and spawn counters at 0. The
        // loops below assume intPreviousWorld holds at least 3 entries and
        // intAmmunitionRemainingByWeapon at least 7.
        intLives = 2;
        intSpawnCycle = 0;
        timerPlayerDamage = System.currentTimeMillis();
        timerMonstersWave = System.currentTimeMillis();
        timerPowerUps = System.currentTimeMillis();
        timerMonstersSpawnControl = 0;
        intMonsterWaveRemainer = 0;

        intWorldFade = 0;
        // The world is switched back only if it is not already 0. This check must come before
        // intPreviousWorld is zeroed below.
        if(intPreviousWorld[0] != WORLD_OUTSIDE) {
            ChangeWorld(WORLD_OUTSIDE);
        }
        // Centres the background on the screen. A 2000-pixel-wide background on a 1280-pixel
        // screen gives an x of -(2000-1280)/2 = -360.
        objBackground.setXpos(0, -(objBackground.getWidth() - intScreenWidth)/2);
        objBackground.setYpos(0, -(objBackground.getHeight() - intScreenHeight)/2);
        for(int i = 0; i < 3; i++){
            intPreviousWorld[i] = 0;
        }
        for(int i = 0; i < WEAPON_MAX; i++){
            intAmmunitionRemainingByWeapon[i] = 0;
        }
        resetGameObjects();
    }

    private void StartGame(){
        //Ad versions show an interstitial first, otherwise the game starts right away.
        if(_mainActivity.isAdVersion() ) {
            bShowingInterstitialAd = true;
            Log.d("Saint", "Setting InterAd to True");
            _mainActivity.sendHandlerEmptyMessage(ActivityAbstract.HANDLER_MESSAGE_INTERSTITIAL_SHOW);
        }
        else {
            StartGameNow();
        }
    }

    private void StartGameNow(){
        int intTheSave[] = new int[DatabaseMgr.SAVEDGAME_ARRAY_SIZE];
        for (int intR=0; intR < DatabaseMgr.SAVEDGAME_ARRAY_SIZE; intR++)
        { intTheSave[intR] = 0; }

        //0 or above means a level from a cheat code,
        //1001 - god mode
        //1002 - unlimited ammo
        int intTempSharedLevel = SavedGame.CheckForCheatCode(strSavedPlayer);
        // CheckForCheatCode returns -1 when no code matches. Values from 1001 up set a cheat flag,
        // and any value above 1002 returns without starting a game. Flags set here are cleared
        // only on the non-cheat path below.
        if(intTempSharedLevel > -1 ) {
            if(intTempSharedLevel >= SavedGame.CHEAT_CODE_GODMODE) {
                if(intTempSharedLevel == SavedGame.CHEAT_CODE_GODMODE) {
                    bGodMode = true;
                } else if(intTempSharedLevel == SavedGame.CHEAT_CODE_UAMMO) {
                    bUnlimitedAmmo = true;
                } else {
                    return;
                }
            } else {
                // A level code builds the save array from scratch: index 3 holds the level, with
                // 100 and 10 at indexes 4 and 5.
                intTheSave[DatabaseMgr.SAVEDGAME_LEVEL] = intTempSharedLevel;
                intTheSave[DatabaseMgr.SAVEDGAME_HEALTH] = 100;
                intTheSave[DatabaseMgr.SAVEDGAME_LIVES] = 10;
            }
        }
        else {
            bSurvival = false;
            bGodMode = false;
            bUnlimitedAmmo = false;
            intTheSave = dbMgr.fetchSavedGameArray(strSavedPlayer);
            // A -1 in index 0 of the fetched array ends the start without a game.
            if(intTheSave[0] == -1){ return; }
        }

        // Requests garbage collection before the level's objects are placed.
        Runtime.getRuntime().gc();

        timerGameOver = 0;

        // Level 0 in index 3 starts a new game from level 1. Any other level resumes through
        // PlayLastLevel.
        if(intTheSave[DatabaseMgr.SAVEDGAME_LEVEL] == 0)
            GameStart();
        else
            PlayLastLevel(intTheSave);

        intGameStartedCount = 3;

    }

    private void GameStart() {
        ResetLevels();
        intStartLevel = 1;
        intScoreKills = 0; intScoreMoney = 0;
        objPlayerOne.removePlacementAll();

        bMainMenu = false;
        bPaused = false;
        PrepareMonstersPlacements(1);
        MotherSpawn(objMother);
        // bGameStarted must be true before playThemeMusic below, because that method plays nothing
        // while no game is running and its second argument is false.
        bGameStarted = true;
        timerPowerUps = 3000;

        _mainActivity.sendHandlerEmptyMessage(ActivityAbstract.HANDLER_MESSAGE_HIDE_AD);

        playThemeMusic(0, false);
    }

    private void GamePause() {
        bMainMenu = true;
        // bPaused is set only for a running game; pausing from the menu leaves it false.
        if(bGameStarted)
            bPaused = true;
        if(playerTheme != null)
            playerTheme.pause();
    }

    public void GameResume(){
        bMainMenu = false;
        bPaused = false;
        playThemeMusic(-1, false);
    }

    public void GameFinish(){
        //Ends the game and returns to the start screen.
        bMainMenu = true;
        bPaused = false;
        bGameStarted = false;

        JoypadRotateStop(true);
        stopThemeMusic();
        ResetLevels();
        objPlayerOne.removePlacementAll();
        SpawnPlayer(objPlayerOne);

    }

    public void GameOver() {
        // Only runs while a game is started, so repeated calls after the first do nothing.
        if(!bGameStarted)
            return;

        bMainMenu = true;
        bPaused = false;
        bGameStarted = false;
        JoypadRotateStop(true);
        ResetLevels();

        // Respawns the player at the last recorded playerX and playerY, and records in
        // timerGameOver when the game ended.
        SpawnPlayer(objPlayerOne, playerX, playerY);
        timerGameOver = System.currentTimeMillis();

        mainScreen._activity.sendHandlerEmptyMessage(ActivityAbstract.HANDLER_MESSAGE_INTERSTITIAL_REQUEST);
    }

    public void DisplayTopScores() {
        Intent i = new Intent(mainScreen.getContext(), HighScores.class);
        i.putExtra("saint_version", saintVersion);
        _mainActivity.startActivityForResult(i, saintVersion);
    }

    /**
     * Returns the score at row index 10 of the high score table
     * @return the score, otherwise 0 if the table has fewer rows.
     */
    private int GetTenthScore(){
        Cursor cuScores;
        int intRowCount = 0;
        if(bSurvival)
            cuScores = dbMgr.fetchAllHighScores("highscoressurvival");
        else
            cuScores = dbMgr.fetchAllHighScores("highscores");

        if(cuScores != null) {
            cuScores.moveToFirst();
            // Walks the cursor row by row and returns the score at row index 10. With ten rows or
            // fewer it returns 0, so any score qualifies.
            while(intRowCount < cuScores.getCount()) {
                if(intRowCount > 9) {
                    int intScore = cuScores.getInt(cuScores.getColumnIndex("score"));
                    cuScores.close();
                    return intScore;
                }
                intRowCount++;
                if(!cuScores.moveToNext())
                    break;
            }
            cuScores.close();
            return 0;
        }
        return 0;
    }

    private void ShowHighScoreInput() {
        // GameOver runs first and clears bPaused, which SaveHighScore checks. ResetLevels inside
        // it leaves intScoreMoney and intScoreKills untouched, so the finished game's score can
        // still be compared and saved here.
        GameOver();

        //bypass if a cheat code is in use and not survival
        if( SavedGame.CheckForCheatCode(strSavedPlayer) > -1 && !bSurvival) {
            return;
        }

        // A score equal to the threshold still counts as high.
        if(intScoreMoney < GetTenthScore()) {
            return;
        }

        SaveHighScore();

    }

    public void SaveHighScore(){
        if(bPaused)
            return;
        // Nothing is stored while paused or when the player name is blank or whitespace.
        if(strPlayer.trim().length() == 0)
            return;

        // Survival and normal games keep separate tables.
        if(bSurvival) {
            dbMgr.createHighScoreEntry(strPlayer, intScoreKills, intScoreMoney, intStartLevel, "highscoressurvival");
        }
        else {
            dbMgr.createHighScoreEntry(strPlayer, intScoreKills, intScoreMoney, intStartLevel, "highscores");
        }
    }

    public void paintSplash(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        objLogo.drawLayers(canvas);
        objSmudgeWare.drawLayers(canvas);
    }

    private void ShowSaveDialog() {
        dialogSavePlayer = new Dialog(mainScreen.getContext());
        dialogSavePlayer.setContentView(R.layout.dialog_savescore);
        dialogSavePlayer.setTitle("Score in Top 10");
        TextView tvSave = (TextView) dialogSavePlayer.findViewById(R.id.textDialog);
        tvSave.setText("Enter your name.");

        editSave = (EditText) dialogSavePlayer.findViewById(R.id.editDialog);
        // Prefills the name field only with a non-blank player name.
        if(strPlayer != null && strPlayer.trim().length() > 0 ) {
            editSave.setText(strPlayer);
        }

        View btnYes = dialogSavePlayer.findViewById(R.id.btnDialogSave);
        btnYes.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strPlayer = editSave.getText().toString();
                SaveHighScore();
                dialogSavePlayer.dismiss();
            }
        });

        View btnNo = dialogSavePlayer.findViewById(R.id.btnDialogCancel);
        btnNo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSavePlayer.dismiss();
            }
        });

        dialogSavePlayer.show();

    }

    public void drawKillPoints(Canvas g, CAnimationObjects caoObject) {
        paint.setColor(Color.WHITE);
        // Text scales with the screen; a factor of 1.5 gives 16 * 1.5 * 0.95 = 22.8.
        paint.setTextSize(TEXTSIZE_KILL_POINTS*_fDownScale*0.95f);
        for(int i = 0; i < caoObject.getCurrentItemsCount(); i++){
            // Only dead items that are still visible show their point value, centred horizontally
            // on the sprite. The y position is scaled by 1.02, so 400 becomes 408 before half the
            // height is added.
            if(caoObject.IsDead(i) && caoObject.getVisible(i)) {
                g.drawText(String.valueOf(caoObject.getPointValue(i)), caoObject.getXpos(i) + caoObject.getWidth()/2,
                        caoObject.getYpos(i)*1.02f + caoObject.getHeight()/2, paint);
            }
        }
    }

/**
 * Runs one game tick per paintCanvas call, then draws the scene, HUD and menus onto the given
 * canvas.
 */
    /**
     * Draws a grey bar with a green health fill above every live item.
     */
    private void drawHealthBar(Canvas canvas, SpriteAnimatedPhysics physics)
    {
        for(int i = 0; i < physics.getCurrentItemsCount(); i++)
        {
            if(physics.getIsDead(i) == false)
            {
                // Bar background
                paint.setColor(0xffcccccc);
                canvas.drawRect(physics.getXpos(i), physics.getYpos(i) - 8f * _fDownScale, physics.getXpos(i) + physics.getWidth(), physics.getYpos(i), paint);

                // Remaining health
                paint.setColor(0xff00ff00);
                // Health is the share of hits not yet taken, scaled back to the max. The bar width
                // is that share of the sprite width. At full health the green bar is inset 2 units
                // left and 4 right inside the grey background.
                float fHealth = physics.getHitCounterMax() * (1f - physics.getHitCounter(i) / physics.getHitCounterMax());
                float fBarWidth = physics.getWidth() * (fHealth / physics.getHitCounterMax());
                canvas.drawRect(physics.getXpos(i) + 2f * _fDownScale, physics.getYpos(i) - 6f * _fDownScale, physics.getXpos(i) + fBarWidth - 4f * _fDownScale, physics.getYpos(i) - 2f * _fDownScale, paint);
            }
        }
    }

    private void drawHealthBar(Canvas canvas, CAnimationObjects objects)
    {
        for(int i = 0; i < objects.getCurrentItemsCount(); i++)
        {
            if(objects.IsDead(i) == false)
            {
                // Bar background
                paint.setColor(0xffcccccc);
                canvas.drawRect(objects.getXpos(i), objects.getYpos(i) - 8f * _fDownScale, objects.getXpos(i) + objects.getWidth(), objects.getYpos(i), paint);

                // Remaining health in percent
                paint.setColor(0xff00ff00);
                // Same share as the physics overload, expressed in percent. The background spans
                // y-8 to y and the bar y-6 to y-2, which leaves a 2-unit border above and below.
                float fHealth = 100f - objects.getHitCounter(i) / objects.getHitCounterMax() * 100f;
                float fBarWidth = objects.getWidth() * (fHealth / 100f);
                canvas.drawRect(objects.getXpos(i) + 2f * _fDownScale, objects.getYpos(i) - 6f * _fDownScale, objects.getXpos(i) + fBarWidth - 4f * _fDownScale, objects.getYpos(i) - 2f * _fDownScale, paint);
            }
        }
    }
    
    /**
     * Painter's order: later calls cover earlier ones. The world fade comes last so it darkens or
     * replaces everything.
     */
    public void drawObjects(Canvas canvas)
    {
        objBackground.drawLayers(canvas);

        paint.setColor(0x44000000);
        // Translucent strip behind the HUD row, as tall as a power-up icon plus 6.
        canvas.drawRect(0, 0, this.intScreenWidth, objPowerUpRapid.getHeight() + 6, paint);

        objPowerUpRapid.drawObject(canvas);
        objPowerUpWide.drawObject(canvas);
        objPowerUpLaser.drawObject(canvas);
        objPowerUpRocket.drawObject(canvas);
        objPowerUpFlame.drawObject(canvas);
        
        objPowerUpLive.drawObject(canvas);
        objPowerUpFairy.drawObject(canvas);
        objPowerUpX.drawObject(canvas);
        objBulletOne.drawObject(canvas);
        objBulletBoss.drawObject(canvas);
        objFuxBullet.drawObject(canvas);
        
        objPlayerSophia.drawLayers(canvas);
        drawHealthBar(canvas, objPlayerSophia);

        // Stopping both joypads first makes the pose logic below pick the idle or stand set while
        // frozen.
        if(bPlayerFreeze == true)
        {
            joypadMove.joypadStop();
            joypadRotate.joypadStop();
        }

        // Normal man
        if((joypadRotate.isJoypadStopped() == true && joypadMove.isJoypadStopped() == true) || objPlayerOne.getCurrentItemsCount() <= 0) // Stopped
        {
            if(bFingerOffControls == true)
            {
                objPlayerOne.setCurrentSetnameToDrawAlive(0, ANIM_SETNAME_OFFCONT, false);
            }
            else
            {
                if(joypadMove.isJoypadStopped() == false)
                {
                    objPlayerOne.setCurrentSetnameToDrawAlive(0, ANIM_SETNAME_IDLE, false);
                }
                else
                {
                    objPlayerOne.setCurrentSetnameToDrawAlive(0, ANIM_SETNAME_IDLE, false);
                }
            }
        }
        else if (objPlayerOne.getDirectionX(0) != 0 && Math.abs(joypadMove.getJoypadDegrees()) < 115 && Math.abs(joypadMove.getJoypadDegrees()) > 65 && (PhysicsActions.convertTo180(Math.abs(objPlayerOne.getRotateCurrentValue(0))) < 25 || PhysicsActions.convertTo180(Math.abs(objPlayerOne.getRotateCurrentValue(0))) > 155))
        {
            if(objPlayerOne.getDirectionX(0) == 1)
            {
                objPlayerOne.setCurrentSetnameToDrawAlive(0, ANIM_SETNAME_LSIDE, false);
            }
            else
            {
                objPlayerOne.setCurrentSetnameToDrawAlive(0, ANIM_SETNAME_RSIDE, false);
            }
        }
        else if (objPlayerOne.getDirectionY(0) != 0 && (Math.abs(joypadMove.getJoypadDegrees()) < 25 || Math.abs(joypadMove.getJoypadDegrees()) > 155) && PhysicsActions.convertTo180(Math.abs(objPlayerOne.getRotateCurrentValue(0))) < 115 && PhysicsActions.convertTo180(Math.abs(objPlayerOne.getRotateCurrentValue(0))) > 65)
        {
            if(objPlayerOne.getDirectionY(0) == 1)
            {
                objPlayerOne.setCurrentSetnameToDrawAlive(0, ANIM_SETNAME_LSIDE, false);
            }
            else
            {
                objPlayerOne.setCurrentSetnameToDrawAlive(0, ANIM_SETNAME_RSIDE, false);
            }
        }
        else if (joypadMove.isJoypadStopped() == true)
        {
            objPlayerOne.setCurrentSetnameToDrawAlive(0, ANIM_SETNAME_STAND, false);
        }
        else
        {
            objPlayerOne.setCurrentSetnameToDrawAlive(0, ANIM_SETNAME_WALK, false);
        }


        // Blink cycle. After the increment, values 1 to 20 draw the player and bar, and 21 to 40
        // hide them. At 41 the count resets to 0 and that frame is hidden too. So each 41-frame
        // cycle is 20 frames visible and 21 hidden.
        if(intSpawningPlayerCounter > 0)
        {
            intSpawningPlayerBlink++;

            if(intSpawningPlayerBlink > 20)
            {
                if (intSpawningPlayerBlink > 40)
                {
                    intSpawningPlayerBlink = 0;
                }
            }
            else
            {

                objPlayerOne.drawLayers(canvas);
                drawHealthBar(canvas, objPlayerOne);
            }
        }
        else
        {

            if(bFingerOffControls == true && objPlayerOne.getCurrentItemsCount() > 0 && bFairyTransportRun == false && bGameStarted == true)
            {
                objPlayerOne.drawLayers(canvas);
            }
            else
            {
                objPlayerOne.drawLayers(canvas);
            }
            drawHealthBar(canvas, objPlayerOne);

        }

            objDemons.drawObject(canvas);
            objBossDemon.drawObject(canvas);
            drawHealthBar(canvas, objBossDemon);

            // The muzzle flash shows only for weapons 0 to 2, while aiming, and with a live,
            // unfrozen, non-spawning player and no fairy on screen.
            if(objPlayerOne.getCurrentItemsCount() > 0 && bPlayerFreeze == false && intSpawningPlayerCounter == 0 && objFairy.getCurrentItemsCount() == 0 && intCurrentWeapon <= WEAPON_GUN_WIDE && joypadRotate.isJoypadStopped() == false)
            {
                objFlash.drawLayers(canvas);
            }

            objMother.drawObject(canvas);

            objExplosion.drawObject(canvas);
            objLaser.drawObject(canvas);

            objFireball.drawObject(canvas);
            drawKillPoints(canvas, objDemons);

            objFairy.drawObject(canvas);
            objFairyRed.drawObject(canvas);

        if(objPlayerOne.getCurrentItemsCount() > 0 && bPlayerFreeze == false)

        {
            joypadMove.setVisible(true);
            joypadRotate.setVisible(true);
            joypadMove.drawLayers(canvas);
            // Control layouts up to 34 aim with the rotate joypad. Higher values show a shoot
            // button instead.
            if(intControls <= MENU_CONTROLS_DUAL_LAST)
            {
                joypadRotate.drawLayers(canvas);
            }
            else
            {
                objButtonShoot.drawObject(canvas);
            }
        }
        else
        {
            joypadMove.setVisible(false);
            joypadRotate.setVisible(false);
        }

        objPowerUpVisibilty.drawObject(canvas);

        tbFairy.drawLayers(canvas);

        // Values 1000 to 2000 count down one per frame. 2000 to 1982 darken in steps of three
        // frames, from 0x22 to 0xEE alpha. From 1981 down, the cloud layer is drawn over the whole
        // scene. When the count reaches 1000 it jumps to 0, so the cloud screen lasts about 980
        // frames.
        if(this.intWorldFade >= FADE_WORLD_VISIBILTY_LOW && this.intWorldFade <= FADE_WORLD_VISIBILTY_HIGH)
        {
            switch(this.intWorldFade)
            {
                case 1997:
                case 1998:
                case 1999:
                case 2000: canvas.drawColor(0x22000000); break;
                case 1994:
                case 1995:
                case 1996: canvas.drawColor(0x88000000); break;
                case 1991:
                case 1992:
                case 1993: canvas.drawColor(0xBB000000); break;
                case 1988:
                case 1989:
                case 1990: canvas.drawColor(0xCC000000); break;
                case 1985:
                case 1986:
                case 1987: canvas.drawColor(0xDD000000); break;
                case 1982:
                case 1983:
                case 1984: canvas.drawColor(0xEE000000); break;
                default: objBackgroundClouds.setXpos(0, 0); objBackgroundClouds.setYpos(0, 0); objBackgroundClouds.drawLayers(canvas); break;
            }
            this.intWorldFade--;
            if(this.intWorldFade <= FADE_WORLD_VISIBILTY_LOW)
            {
                this.intWorldFade = 0;
            }
        }
        else if(this.intWorldFade > 2) {
            switch (this.intWorldFade / 3) {
                case 10:
                    canvas.drawColor(0xaa000000); break;
                case 9:
                    canvas.drawColor(0xBB000000); break;
                case 8:
                    canvas.drawColor(0xCC000000); break;
                case 7:
                    canvas.drawColor(0xdd000000); break;
                case 6:
                    canvas.drawColor(0xee000000); break;
                case 5:
                    canvas.drawColor(0xdd000000); break;
                case 4:
                    canvas.drawColor(0xCC000000); break;
                case 3:
                    canvas.drawColor(0xBB000000); break;
                case 2:
                    canvas.drawColor(0x88000000); break;
                case 1:
                    canvas.drawColor(0x22000000); break;
            }

            this.intWorldFade--;
        }
    }
    
    /**
     * Called once per frame. Logic first, then the scene, the HUD, and the menu state.
     */
    public void paintCanvas(Canvas canvas)
	{

        // Skips the whole frame, logic and drawing alike, until the screen size is known.
        if(this.intScreenHeight == 0 || this.intScreenWidth == 0) {return;} // Screen not ready

        // Game logic advances only when not paused and no fairy board is up. Drawing below still
        // runs every call, so the scene freezes rather than vanishing.
        if( bPaused == false && tbFairy.getCurrentItemsCount() == 0)
        {
            if (intSpawningPlayerCounter > 0)
            {
                intSpawningPlayerCounter--;

                // The respawn happens as the countdown reaches 155, not 0. The remaining 155 ticks
                // keep the blink running in drawObjects, and movement is not processed while the
                // counter is above 0.
                if(intSpawningPlayerCounter == 155)
                {
                    SpawnPlayer(objPlayerOne, playerX, playerY);
                }
            }
            else
            {
                if (joypadMove.isJoypadStopped() == false)
                {
                    // Calculate movement of objects if joypad moved.
                    processManPosition(objPlayerOne);
                }
                else
                {
                    processFairyCollision(objPlayerOne);
                }
            }


            // FIRE CHECK
            if (joypadRotate.isJoypadStopped() == false)
            {
                FireWeapon(objPlayerOne, objBulletOne);
            }


            processBulletPosition(objBulletOne, intCurrentWeapon);

            if (bGameStarted == true)
            {
                // With the finger off the controls, only the mother and fairies move. Demons act
                // only on stages 48 and 70, during a fairy transport, or while respawning. No
                // bonus is deducted on this path.
                if (bFingerOffControls == true && objPlayerOne.getCurrentItemsCount() > 0)
                {
                    processMotherPos();
                    processFairyPos(objFairy);
                    processFairyPos(objFairyRed);

                    if(intStartLevel == 48 || intStartLevel == 70  || bFairyTransportRun == true || intSpawningPlayerCounter > 0)
                    {
                        processDemonActions(objPlayerOne, true, R.raw.sound_hurt);
                    }

                }
                else {

                    // Decrease bonus points
                    intScoreBonus--;

                    processMotherPos();
                    // FAIRY MOVE POS!

                    processFairyPos(objFairy);
                    processFairyPos(objFairyRed);

                    processBulletPosition(objBulletBoss, -1);

                    processBulletActions(objBulletOne, objDemons);

                    // Boss hits are checked only while a boss is alive.
                    if(objBossDemon.getLiveItemsCount() > 0)
                    {
                        processBulletActions(objBulletOne, objBossDemon);
                    }

                    processBulletActionDemons(objBulletBoss, objPlayerOne);

                    processPowerUpsCounter();

                    // While Sophia lives she is checked with the flag set and the player with it
                    // cleared. Once she is gone, the player gets the flag.
                    if (objPlayerSophia.getLiveItemsCount() > 0) {
                        // Check harm against sophia
                        processDemonActions(objPlayerSophia, true, R.raw.sound_hurt_female);
                        processDemonActions(objPlayerOne, false, R.raw.sound_hurt);
                    } else {
                        processDemonActions(objPlayerOne, true, R.raw.sound_hurt);
                    }

                    processBossActions( objPlayerOne);

                    processPowerUpsPlacement(false);
                }
            }
            else
            {
                processPowerUpsCounter();
                processPowerUpsPlacement(false);
            }

            // Laser and rocket bullets age one hit-counter step per tick.
            if(intCurrentWeapon == WEAPON_LASER || intCurrentWeapon == WEAPON_ROCKET)
            {
                for(int i = 0; i < objBulletOne.getCurrentItemsCount(); i++)
                {
                    if(objBulletOne.IsDead(i) == false)
                    {
                        objBulletOne.tickHitCounter(i, 1);
                    }
                }
            }

        }
        
        this.drawObjects(canvas);
        
        // draw score and lives
        paint.setTextSize(TEXTSIZE_SCOREBOARD * _fDownScale);
        paint.setColor(colorScore);
        paint.setTextAlign(Paint.Align.LEFT);

        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // The lives icon ends just left of the move joypad's outer width, where the lives count is
        // printed. The score line starts 1.18 icon widths further right.
        objPowerUpLive.drawObjectImage(canvas, 1, (int)(joypadMove.getOutterWidth() - (objPowerUpLive.getWidth() * 1.25f)), (int) (2f * _fDownScale));
        canvas.drawText(String.valueOf(intLives), joypadMove.getOutterWidth(), paint.getFontSpacing() / 2 + 7f * _fDownScale, paint);
        canvas.drawText("Kills:  " + String.valueOf(intScoreKills) + "      Score:  " + String.valueOf(intScoreMoney) + "   Stage:  " + String.valueOf(this.intStartLevel) + " of 69", joypadMove.getOutterWidth()+ (objPowerUpLive.getWidth() * 1.18f), paint.getFontSpacing() / 2 + 7 * _fDownScale, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        // The weapon icon sits 4.2 icon widths from the right edge, and the ammo count is drawn 8
        // units right of it.
        int iLeft = intScreenWidth - (int)(objPowerUpRapid.getWidth() * 4.2f);
        int iTop = (int)(2f * _fDownScale);

        // Layout 33 moves the weapon icon to the left side.
        if(intControls == MENU_CONTROLS_DUAL_BOTTOM_TOP)
        {
            iLeft = objPowerUpRapid.getWidth();
        }

        switch (intCurrentWeapon)
        {
            case WEAPON_GUN_RAPID: objPowerUpRapid.drawObjectImage(canvas, 1, iLeft, iTop); break;
            case WEAPON_GUN_WIDE: objPowerUpWide.drawObjectImage(canvas, 1, iLeft, iTop); break;
            case WEAPON_LASER: objPowerUpLaser.drawObjectImage(canvas, 1, iLeft, iTop); break;
            case WEAPON_ROCKET: objPowerUpRocket.drawObjectImage(canvas, 1, iLeft, iTop); break;
            case WEAPON_FLAME_THROWER: objPowerUpFlame.drawObjectImage(canvas, 1, iLeft, iTop); break;
            default: break;
        }

        if(intCurrentWeapon != WEAPON_GUN_SINGLE)
        {
            canvas.drawText(String.valueOf( AmmunitionRemaining() ), iLeft + objPowerUpRapid.getWidth() + (8f * _fDownScale), paint.getFontSpacing() / 2 + 7f * _fDownScale, paint);
        }

        bDrawMenus = true;

        paint.setTextAlign(Paint.Align.CENTER);
        
        int intTouchCount = mainScreen.touchCount;

        // figure out if we need to draw menu control's

        if((System.currentTimeMillis() - timerGameOver < 7000 && bGameStarted == false) || intTouchCount <= 0 || bPaused == true || tbFairy.getCurrentItemsCount() != 0)
        {
            if(bMainMenu == true && tbFairy.getCurrentItemsCount() == 0)
            {
                if(bPaused == true)
                {
                    amStart.setItemEnabled(1, true);
                    if(bGameStarted == true)
                    {
                        amStart.setItemEnabled(2, true);
                    }
                    else
                    {
                        amStart.setItemEnabled(2, false);
                    }
                    tbPause.drawLayers(canvas);
                }
                else
                {
                    amStart.setItemEnabled(1, false);
                    amStart.setItemEnabled(2, false);
                }

                amStart.setVisible(true);

                // After the 7 s game-over message, the logo returns. GameFinish fires only for a
                // started, unpaused run past stage 0.
                if(System.currentTimeMillis() - timerGameOver > 7000)
                {
                    if(intStartLevel > 0  && bPaused == false && bGameStarted == true) {
                        // Let the device know we finished a run...
                        GameFinish();
                    }

                    objLogo.drawLayers(canvas);
                    if(bPaused == false)
                    {
                        tbPractice.drawLayers(canvas);
                    }
                }
                else
                {

                    // The completed image shows only outside survival, once the stage passes 69,
                    // the same limit printed in the HUD.
                    if(bSurvival == true || this.intStartLevel <= 69)
                    {
                        if(bmpMessageGameOver != null)
                        {
                            canvas.drawBitmap(bmpMessageGameOver, intScreenCenterX - (bmpMessageGameOver.getWidth() / 2), objLogo.getYpos(0), null);
                        }
                    }
                    else
                    {
                        if(bmpMessageCompleted != null)
                        {
                            canvas.drawBitmap(bmpMessageCompleted, intScreenCenterX - (bmpMessageCompleted.getWidth() / 2), objLogo.getYpos(0), null);
                        }
                    }

                }
            }
            else if(_mainActivity.hasWindowFocus() == true && bGameStarted == false)
            {
                // Show the main menu unless another menu is open
                if(amMain.getVisible() == false && amOptions.getVisible() == false)
                {
                    amStart.setItemEnabled(1, false);
                    amStart.setItemEnabled(2, false);
                    bMainMenu = true;
                }
            }
            else if(bPaused == false) // If focus lost hide menu
            {
                if(amStart.getVisible() == true) {amStart.setVisible(false);}
                if(amMain.getVisible() == true) {amMain.setVisible(false);}
                if(amOptions.getVisible() == true) {amOptions.setVisible(false);}
            }
            else if(amMain.getVisible() == false && amOptions.getVisible() == false)
            {
                amStart.setItemEnabled(1, false);
                amStart.setItemEnabled(2, false);
                bMainMenu = true;
            }
        }
        else if(joypadMove.isJoypadStopped() == false || joypadRotate.isJoypadStopped() == false)
        {
            bDrawMenus = false;
            amStart.setVisible(false);
            // Hide AD's
            _mainActivity.sendHandlerEmptyMessage(ActivityAbstract.HANDLER_MESSAGE_HIDE_AD);
        }

        if(bDrawMenus == true)
        {
            if(bGameStarted == false)
            {
                //Show AD
                _mainActivity.sendHandlerEmptyMessage(ActivityAbstract.HANDLER_MESSAGE_SHOW_AD);
            }

            // Main and options menus are drawn only when drawing the start menu returns false.
            if(amStart.drawObject(canvas) == false)
            {
                amMain.drawObject(canvas);
                amOptions.drawObject(canvas);
            }
        }
    }


    //################################################
    //PowerUp Fairy Messaging
    //################################################
    private void DisplayBoard(int fairyMessageId) {
    	
		tbFairy.setBoardText(0, FairyMessages.getFairyMessage(fairyMessageId) + "\n", "tap message board to continue");
        // A blank message shows nothing and leaves the board and its stored id unchanged.
        if (tbFairy.getBoardText(0).trim().length() > 0) {
			if (fairyMessageId == FairyMessages.ACHIEVEMENT_MESSAGE_REAPER) {
				tbFairy.LoadMainBitmap(R.drawable.board_reaper, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == FairyMessages.ACHIEVEMENT_MESSAGE_EXEC) {
				tbFairy.LoadMainBitmap(R.drawable.board_exec, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == FairyMessages.ACHIEVEMENT_MESSAGE_HORNS) {
				tbFairy.LoadMainBitmap(R.drawable.board_horns, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == FairyMessages.ACHIEVEMENT_MESSAGE_COBBLE) {
				tbFairy.LoadMainBitmap(R.drawable.board_cobble, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == FairyMessages.ACHIEVEMENT_MESSAGE_SNAKEHEAD) {
				tbFairy.LoadMainBitmap(R.drawable.board_snakehead, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == FairyMessages.ACHIEVEMENT_MESSAGE_LAIR) {
				tbFairy.LoadMainBitmap(R.drawable.board_lair, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == FairyMessages.ACHIEVEMENT_MESSAGE_SURVIVAL) {
				tbFairy.LoadMainBitmap(R.drawable.board_saint, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == FairyMessages.FAIRY_MESSAGE_HOW_TO_PLAY_5){
				tbFairy.LoadMainBitmap(R.drawable.board_nocontrol, _fDownScale);
			} else {
				// Ids from 40 upward use the saint board and lower ids use the fairy board. The
				// bitmap is only reloaded when it differs from the one already shown.
				if (fairyMessageId >= 40) {
					if (tbFairy.getImageRID() != R.drawable.board_saint) {
						tbFairy.LoadMainBitmap(R.drawable.board_saint, _fDownScale);
					}
				} else {
					if (tbFairy.getImageRID() != R.drawable.board_fairy) {
						tbFairy.LoadMainBitmap(R.drawable.board_fairy, _fDownScale);
					}
				}
				
			}
	    	tbFairy.spawnPlacement(FAIRY_MESSAGE_WINDOIW_LEFT, FAIRY_MESSAGE_WINDOIW_TOP, 0f);
	        // The stored id is what processDisplayBoard reads to choose the next message.
	        tbFairy.setTextMessage(0, fairyMessageId);
		}
    }
    
    //Advances the message board to the next message of its sequence
    private void processDisplayBoard() {
    	
    	// Each tap moves to the next message of the chain. Ending cases close the board and may
    	// start a follow-up action.
    	switch (tbFairy.getTextMessage(0)) {
			case 10:
    			DisplayBoard(FairyMessages.FAIRY_MESSAGE_HOW_TO_PLAY_2);
				break;
			case 11:
				DisplayBoard(FairyMessages.FAIRY_MESSAGE_HOW_TO_PLAY_3);
				break;
			case 12:
				DisplayBoard(FairyMessages.FAIRY_MESSAGE_HOW_TO_PLAY_4);
				break;
			case 13:
				DisplayBoard(FairyMessages.FAIRY_MESSAGE_HOW_TO_PLAY_5);
				break;
			case 14:
				DisplayBoard(FairyMessages.FAIRY_MESSAGE_HOW_TO_PLAY_6);
				break;
			case 15:
				DisplayBoard(FairyMessages.FAIRY_MESSAGE_HOW_TO_PLAY_7);
				break;
			case 16:
				tbFairy.removePlacementAll();
				break;
				
			case 20:
				DisplayBoard(FairyMessages.FAIRY_MESSAGE_SAINT_HELP);
				break;
			case 21:
				DisplayBoard(FairyMessages.FAIRY_MESSAGE_FIRST_SPAWN);
				break;
			case 22:
				tbFairy.removePlacementAll();
				if (bPlayMusic) {
					// After the last message of this chain, the theme restarts if music is on.
					playThemeMusic(75 * 1000, false);
				}
				break;
				
			case 30:
				DisplayBoard(FairyMessages.FAIRY_MESSAGE_SURVIVED_LAIR);
				break;
			case 31:
				DisplayBoard(FairyMessages.SAINT_MESSAGE_NOT_THE_SAME);
				break;
			case 32:
				DisplayBoard(FairyMessages.SAINT_MESSAGE_TOO_LATE);
				break;
			case 33:
				tbFairy.removePlacementAll();
				FairyTransportOutForced(objFairy, objPlayerOne, FAIRY_PATTERN_TRANSPORT_TO_COBBLE);
				break;
			case 34:
				tbFairy.removePlacementAll();
				FairyTransport(objFairy, objPlayerOne, FAIRY_PATTERN_TRANSPORT_FROM_LAIR);
				break;
			case 35:
				tbFairy.removePlacementAll();
				FairyTransport(objFairy, objPlayerOne, FAIRY_PATTERN_TRANSPORT_FROM_LAIR);
				break;
				
			//Saint powerup messages
			case 40:
				DisplayBoard(FairyMessages.FAIRY_MESSAGE_NOT_HARM_PRINCE);
				break;
			case 41:
				DisplayBoard(FairyMessages.SAINT_MESSAGE_LOST_MUCH);
				break;
			case 42:
				tbFairy.removePlacementAll();
				FairyTransportOutForced(objFairyRed, objPlayerOne, FAIRY_RED_PATTERN_TRANSPORT_TO_LAIR);
				break;
				
			case 60:
			case 61:
			case 62:
				tbFairy.removePlacementAll();
				FairyTransport(objFairy, objPlayerOne, FAIRY_PATTERN_TRANSPORT_FROM_LAIR);
				break;
			case 63:
				DisplayBoard(FairyMessages.FAIRY_MESSAGE_SAVED_SOPHIA);
				break;
			case 64:
				DisplayBoard(FairyMessages.ACHIEVEMENT_MESSAGE_COBBLE);
				break;
			case 39:
				DisplayBoard(FairyMessages.ACHIEVEMENT_MESSAGE_LAIR);
				break;
			case 67:
				DisplayBoard(FairyMessages.FAIRY_MESSAGE_FAILED_SOPHIA);
				break;
			case 69:
				tbFairy.removePlacementAll();
				// After this message the board closes and high score entry opens.
				ShowHighScoreInput();
				break;

			default:
				tbFairy.removePlacementAll();
				break;
    	}
    }
    //################################################



    private void processPowerUpsPlacement(boolean placeAll) {
    	// While no finger is on the controls, the timer keeps restarting. No power-up spawns until
    	// ten seconds after the player is back on the controls, unless placeAll is set.
    	if (bFingerOffControls && !placeAll) {
    		timerPowerUps = System.currentTimeMillis();
    		return;
    	}
		//Place a power up onto map
    	if ((System.currentTimeMillis() - timerPowerUps >= POWERUP_INTERVAL && objMother.getCurrentItemsCount() <= 0) || placeAll) {
	    	timerPowerUps = System.currentTimeMillis();
	    	
	    	int rng;
	    	if (intStartLevel > 24) {
	    		rng = 9 + 4;
	    	} else {
	    		rng = 9;
	    	}
	    	// The bound is 9 (0 to 8) before level 25 and 13 (0 to 12) after. Each case maps one
	    	// or more roll values to one power-up.
	    	rng = random.nextInt(rng);
			Log.d("Saint", "Powerup nextInt: " + String.valueOf(rng));
	    	// Repeating the previous roll places nothing. Zeroing the timer makes the 10 second
	    	// check pass on the very next call, so another roll happens at once.
	    	if (rng == lastPowerUpNum) {
    			this.timerPowerUps = 0;
	    		return;
	    	}
	    	switch (rng) {
				case 0:
				case 18:
					setPowerUpsPlacement(objPowerUpRapid, placeAll);
					break;
				case 1:
				case 9:
				case 19:
					setPowerUpsPlacement(objPowerUpWide, placeAll);
					break;
				case 3:
				case 11:
				case 21:
				case 14:
					setPowerUpsPlacement(objPowerUpRocket, placeAll);
					break;
				case 2:
				case 10:
				case 20:
					setPowerUpsPlacement(objPowerUpLaser, placeAll);
					break;
				case 4:
				case 12:
				case 22:
				case 15:
					setPowerUpsPlacement(objPowerUpFlame, placeAll);
					break;
				case 6:
					if (intPreviousWorld[0] == WORLD_LAIR || intStartLevel == LEVEL_RESCUE_SOPHIA) {
						this.timerPowerUps = 0;
	    				return;
					}
	    			if (objMother.getCurrentItemsCount() > 0  || intStartLevel < 6) {
	    				this.timerPowerUps = 0;
	    				return;
	    			}
	    			// The pre-increment means only every third qualifying fairy roll places one.
	    			// The same applies to extra lives below.
	    			if (++intPowerUpCycleFairy > 2) {
		    			setPowerUpsPlacement(objPowerUpFairy, placeAll);
		    			intPowerUpCycleFairy = 0;
		    			timerPowerUps = 0;
		    		}
					break;
				case 16:
				case 23:
				case 5:
					if (++intPowerUpCycleLive > 2) {
	    				setPowerUpsPlacement(objPowerUpLive, placeAll);
	    				intPowerUpCycleLive = 0;
	    			}
					break;
				case 8:
				case 17:
		    		timerPowerUps = 0;
		    		
		    		if (objPowerUpX.getCurrentItemsCount() > 0 || intPreviousWorld[0] == WORLD_LAIR || intStartLevel == LEVEL_RESCUE_SOPHIA) {
	    				break;
	    			}
		    		
	    			if (objMother.getCurrentItemsCount() > 0 || intStartLevel < 10) {
	    				break;
	    			}
	    			
	    			setPowerUpsPlacement(objPowerUpX, placeAll);
					break;
				case 7:
		    		timerPowerUps = 0;
		    		
		    		if (objPowerUpVisibilty.getCurrentItemsCount() > 0 || intPreviousWorld[0] == WORLD_LAIR || intStartLevel == LEVEL_RESCUE_SOPHIA) {
	    				break;
	    			}
		    		
	    			if (objMother.getCurrentItemsCount() > 0 || intStartLevel < 17) {
	    				break;
	    			}
	    			
	    			setPowerUpsPlacement(objPowerUpVisibilty, placeAll);
					break;
				default:
					break;
	    	}
	    	// Only rolls that leave the timer running are remembered. Cases that zeroed it (fairy,
	    	// X, visibility, or an item still cooling down) may come up again straight away.
	    	if (timerPowerUps != 0) {
		    	lastPowerUpNum = rng;
	    	}
    	}
    }


    private void setPowerUpsPlacement(CObjects PowerUpObj, boolean placeAll) {
        
        boolean bPass = false;
        // Each power-up object has its own cooldown (timerStart plus interval). If it has not run
        // out, the global timer is zeroed so the next call rolls again.
        if (PowerUpObj.getTimerStart() + (PowerUpObj.getTimerInterval()) < System.currentTimeMillis()) {
        	bPass = true;
        }
        if (!placeAll && !bPass) {
        	timerPowerUps = 0;
        
        } else {
    	   
	    	int rnd3 = random.nextInt(7);
	    	int rnd2;
	    	
	    	if (intPreviousWorld[0] == WORLD_LAIR || intStartLevel > 26) {
	    		rnd2 = 25 + random.nextInt(20);
	    	} else if (PowerUpObj == objPowerUpVisibilty) {
    			rnd2 = 40 + random.nextInt(25);
	    	} else {
		    	rnd2 = 25 + random.nextInt(20);
	    	}
	    	
    		int intWidth = PowerUpObj.getWidth() / 2;
    		
    		int intWidthLimit = objPlayerOne.getWidth() * 3;
        	// Keeps one player width clear on the left or top and two on the right or bottom. For
        	// example, width 800 and player 50 gives x in 50..699. Y also uses the player width.
        	// nextInt throws if the screen is not larger than three player widths.
        	int intXPosition = objPlayerOne.getWidth() + random.nextInt(intScreenWidth - intWidthLimit);
        	int intYPosition = objPlayerOne.getWidth() + random.nextInt(intScreenHeight - intWidthLimit);
        	
        	int destX = intXPosition + intWidth;
        	int destY = intYPosition + intWidth;
			if (!joypadMove.isOutterTapPoint(0, destX, destY)) {
				joypadRotate.isOutterTapPoint(0, intXPosition - intWidth, intYPosition - intWidth);
			}
        	
			PowerUpObj.setTimerStart(System.currentTimeMillis());
			// rnd3 is 0 to 6, so the next cooldown is 0 to 6000 ms.
			PowerUpObj.setTimerInterval(rnd3 * 1000);
			if (PowerUpObj.getCurrentItemsCount() == 0) {
				// The limit is rnd2 * 40. For example, rnd2 25 gives 1000, 44 gives 1760 and 64
				// gives 2560. It is only set when none of this item are on the map.
				PowerUpObj.setHitCounterMax((rnd2 * 1000) / 25);
			}
			
			placePowerUps(PowerUpObj, intXPosition, intYPosition);
	    }
    }
    
    
    private void placePowerUps(CObjects PowerUpObj, int intX, int intY) {
    	// timerStart was just set to the current time, so this always holds when called from
    	// setPowerUpsPlacement.
    	if (PowerUpObj.getTimerStart() > 0) {
			int intPlacement = PowerUpObj.recyclePlacement(intX, intY);
			// -1 when all of this power-up's slots hold live items
			if (intPlacement != -1) PowerUpObj.setHitCounter(intPlacement, 0);
    	}
    }
    
    //################################################
    //Player Detection
    //################################################
    private void processInputs() {
    	
    	int intRoationRadius = joypadMove.getInnerHeight() / 2;

    	jmoveX = -1;
    	jmoveY = -1;
    	jrotateX = -1;
    	jrotateY = -1;
    	// Scans up to four touch slots, where -1 marks an unused slot. A later slot overwrites an
    	// earlier one for the same role. A touch exactly on the centre line goes to neither role.
    	for (int i = 0; i < 4; i++) {
			if (intControls == MENU_CONTROLS_DUAL_TOP_BOTTOM) {
				if (moveX[i] > -1) {
					if (moveX[i] < intScreenCenterX) {
						jmoveX = moveX[i];
					} else if (moveX[i] > intScreenCenterX) {
						jrotateX = moveX[i];
					}
				}
				// In layout 32 any Y below centre plus radius drives movement. The else branch
				// takes the rest.
				if (moveY[i] > -1) {
					if (moveY[i] < intScreenCenterY + intRoationRadius) {
						jmoveY = moveY[i];
					} else if (moveY[i] > intScreenCenterY - intRoationRadius) {
						jrotateY = moveY[i];
					}
				}
			} else if (intControls == MENU_CONTROLS_DUAL_BOTTOM_TOP) {
				if (moveX[i] > -1) {
					if (moveX[i] < intScreenCenterX) {
						jmoveX = moveX[i];
					} else if (moveX[i] > intScreenCenterX) {
						jrotateX = moveX[i];
					}
				}
				if (moveY[i] > -1) {
					// Layout 33 swaps the vertical split used by layout 32.
					if (moveY[i] > intScreenCenterY - intRoationRadius) {
						jmoveY = moveY[i];
					} else if (moveY[i] < intScreenCenterY + intRoationRadius) {
						jrotateY = moveY[i];
					}
				}
			} else if (intControls == MENU_CONTROLS_DUAL_BOTTOM_BOTTOM){
				if (moveX[i] > -1) {
					if (moveX[i] < intScreenCenterX) {
						// Layout 34 splits by screen half only and keeps each touch's X and Y
						// together.
						jmoveX = moveX[i];
						jmoveY = moveY[i];
					} else if (moveX[i] > intScreenCenterX) {
						jrotateX = moveX[i];
						jrotateY = moveY[i];
					}
				}
			}
    	}

    	boolean blnJoypadActive = false;
    	if (jmoveX > -1 && jmoveY > -1) {
    		blnJoypadActive = !joypadMove.isJoypadStopped();
    	}

    	boolean bRotateActive = false;
    	if (jrotateX > -1 && jrotateY > -1 && intControls <= MENU_CONTROLS_DUAL_LAST) {
    		bRotateActive = joypadRotateDragged(0, jrotateX, jrotateY);
    	}
    	
    	// The order matters. Two touches with movement active and no rotation count as on the
    	// controls. Any other two-touch case, a single idle touch, or no touch marks the fingers
    	// as off.
    	if (mainScreen.getTouchCount() >= 2 && blnJoypadActive && !bRotateActive) {
    		bFingerOffControls = false;
    	} else if (mainScreen.getTouchCount() >= 2 && (!blnJoypadActive || !bRotateActive)) {
    		bFingerOffControls = true;
    	} else if (mainScreen.getTouchCount() == 1 && !blnJoypadActive && !bRotateActive) {
    		bFingerOffControls = true;
    	} else if (mainScreen.getTouchCount() == 0) {
    		bFingerOffControls = true;
    	} else {
    		bFingerOffControls = false;
    	}
		// Rotation is stopped whenever it is not dragged this frame, so the rotate stick recentres
		// once released.
		if (!bRotateActive) {
    		JoypadRotateStop(true);
		}
    }



    public void JoypadMoveStop(boolean blnUpdatePos) {
    	switch (intControls) {
	    	case MENU_CONTROLS_DUAL_TOP_BOTTOM:
	    		SetControlPosition(joypadMove, true, true);
	    		break;
	    	case MENU_CONTROLS_DUAL_BOTTOM_TOP:
	    		SetControlPosition(joypadMove, false, true);
	    		break;
            case MENU_CONTROLS_DUAL_BOTTOM_BOTTOM:
                SetControlPosition(joypadMove, false, true);
                break;
    	}

    	if (!joypadMove.isJoypadStopped()) {
    		joypadMove.joypadStop();
    	}
		objPlayerOne.setDirectionX(0, 0);
		objPlayerOne.setDirectionY(0, 0);
		//3357649 is "move".hashCode()
		joypadMove.setInnerDynamicValueInt(3357649, 0, 0);
		// Clears the misc value to -1, whereas the move value is cleared to 0.
		joypadMove.setInnerDynamicValueInt(HASHCODE_MISC, 0, -1);
    }
    
    public void JoypadRotateStop(boolean blnUpdatePos) {
    	switch (intControls) {
	    	case MENU_CONTROLS_DUAL_TOP_BOTTOM:
	    		SetControlPosition(joypadRotate, false, false);
	    		break;
	    	case MENU_CONTROLS_DUAL_BOTTOM_TOP:
	    		SetControlPosition(joypadRotate, true, false);
	    		break;
			case MENU_CONTROLS_DUAL_BOTTOM_BOTTOM:
				SetControlPosition(joypadRotate, false, false);
				break;
    	}

    	if (!joypadRotate.isJoypadStopped()) {
    		joypadRotate.joypadStop();
    	}
    }
    //################################################
    
    
    //Converts the inner stick position relative to its base into a direction in degrees
    private float joypadDegrees(CObjects objCtrlBase, CObjects objCtrlInner, int intAdj) {
    	if (intAdj != 2) {
			// The dead margin is 20% of the base height, and the usable travel is what remains,
			// about 60%. For example, height 100 gives margin 20 and travel 60.
			rangeJoyPadAdj = (int)((float)objCtrlBase.getHeight() * 0.2f);
		} else {
			rangeJoyPadAdj = (int)((float)objCtrlBase.getHeight() * 0.2f);
		}
    	
    	rangeJoyPad = ((int)((float)objCtrlBase.getHeight())) - ((int)(rangeJoyPadAdj) * 2);
    	
    	degreeJoyPadY  = 0;
    	if (objCtrlInner.getXpos(0) + intJoyInnerRadius < intJoyCenterX) {
    		// Left of centre, the vertical offset maps to 0..-180 degrees. Right of centre it maps
    		// to 0..180. Both are clamped.
    		degreeJoyPadY = ((objCtrlInner.getYpos(0) + intJoyInnerRadius - (objCtrlBase.getYpos(0) + rangeJoyPadAdj)) * 180) / -rangeJoyPad;
    		if (degreeJoyPadY < -180) {
    			degreeJoyPadY = -180;
    		} else if (degreeJoyPadY > 0) {
    			degreeJoyPadY = 0;
    		}
    	} else if (objCtrlInner.getXpos(0) + intJoyInnerRadius >= intJoyCenterX) {
    		degreeJoyPadY = ((objCtrlInner.getYpos(0) + intJoyInnerRadius - (objCtrlBase.getYpos(0) + rangeJoyPadAdj)) * 180) / rangeJoyPad;
    		if (degreeJoyPadY < 0) {
    			degreeJoyPadY = 0;
    		} else if (degreeJoyPadY > 180) {
    			degreeJoyPadY = 180;
    		}
    	}
    	
    	degreeJoyPadX = 0;
    	if (objCtrlInner.getYpos(0) + intJoyInnerRadius < intJoyCenterY) {
    		degreeJoyPadX = ((objCtrlInner.getXpos(0) + intJoyInnerRadius - (objCtrlBase.getXpos(0) + rangeJoyPadAdj)) * 90) / -rangeJoyPad;
    		if (degreeJoyPadX < -90) {
    			degreeJoyPadX = -90;
    		} else if (degreeJoyPadX > 0) {
    			degreeJoyPadX = 0;
    		}
    				
    		// Horizontal travel only bends the angle near the top (Y within ±45) or near the
    		// bottom (|Y| over 135). Elsewhere it is dropped.
    		if (degreeJoyPadY < 45 && degreeJoyPadY > -45) {
    			degreeJoyPadX = degreeJoyPadX + (degreeJoyPadY + 45);
    		} else {
    			degreeJoyPadX = 0;
    		}
    	} else if (objCtrlInner.getYpos(0) + intJoyInnerRadius >= intJoyCenterY) {
    		degreeJoyPadX = ((objCtrlInner.getXpos(0) + intJoyInnerRadius - (objCtrlBase.getXpos(0) + rangeJoyPadAdj)) * 90) / rangeJoyPad;
    		if (degreeJoyPadX < 0) {
    			degreeJoyPadX = 0;
    		} else if (degreeJoyPadX > 90) {
    			degreeJoyPadX = 90;
    		}
    		
    		if (degreeJoyPadY > 135) {
    			degreeJoyPadX = degreeJoyPadX - (180 - degreeJoyPadY + 45);
    		} else if (degreeJoyPadY < -135) {
    			degreeJoyPadX = degreeJoyPadX - (-180 - degreeJoyPadY + 45);
    		} else {
    			degreeJoyPadX = 0;
    		}
    	}
    	
        // The result is the vertical angle minus the horizontal correction.
        return (degreeJoyPadY - degreeJoyPadX);
    }
    
    
    
   
    //Vertical stick position scaled to the range -1 to 1
    private float joypadRangePercY(CObjects objCtrlBase, CObjects objCtrlInner, int intAdj) {
    	
    	rangeJoyPadAdj = (int)((float)objCtrlBase.getHeight() * 0.2f);
    	
    	rangeJoyPad = ((int)((float)objCtrlBase.getHeight())) - ((int)(rangeJoyPadAdj) * 2);
    	degreeJoyPadY  = 0;
    	if (objCtrlInner.getYpos(0) + intJoyInnerRadius < intJoyCenterY) {
    		// This is algebraically the same as the branch below: 2 * offset / travel - 1. With
    		// travel 60, offsets 0, 30 and 60 give -1, 0 and 1. The result is not clamped, so it
    		// can leave that range.
    		degreeJoyPadY = -1.0f - ((objCtrlInner.getYpos(0) + intJoyInnerRadius - (objCtrlBase.getYpos(0) + rangeJoyPadAdj)) / -rangeJoyPad) * 2.0f;
    	} else if (objCtrlInner.getYpos(0) + intJoyInnerRadius >= intJoyCenterY) {
    		degreeJoyPadY = (((objCtrlInner.getYpos(0) + intJoyInnerRadius - (objCtrlBase.getYpos(0) + rangeJoyPadAdj)) / rangeJoyPad) * 2.0f) - 1.0f;
    	}
    	
        return degreeJoyPadY;
    }


    
    //Horizontal stick position scaled to the range -1 to 1
    private float joypadRangePercX(CObjects objCtrlBase, CObjects objCtrlInner, int intAdj) {
    	
    	rangeJoyPadAdj = (int)((float)objCtrlBase.getHeight() * 0.2f);
    	
    	rangeJoyPad = ((int)((float)objCtrlBase.getHeight())) - ((int)(rangeJoyPadAdj) * 2);
    	
    	degreeJoyPadX  = 0;
    	if (objCtrlInner.getXpos(0) + intJoyInnerRadius < intJoyCenterX) {
    		// This uses the same mapping as joypadRangePercY, applied to X. It is not clamped
    		// either.
    		degreeJoyPadX = -1.0f - (((objCtrlInner.getXpos(0) + intJoyInnerRadius - (rangeJoyPadAdj + objCtrlBase.getXpos(0))) / -rangeJoyPad) * 2.0f);
    	} else if (objCtrlInner.getXpos(0) + intJoyInnerRadius >= intJoyCenterX) {
    		degreeJoyPadX = (((objCtrlInner.getXpos(0) + intJoyInnerRadius - (rangeJoyPadAdj + objCtrlBase.getXpos(0))) / rangeJoyPad) * 2.0f) - 1.0f;
    	}
        return degreeJoyPadX;
    }




	private void joypadPlayerDirectionSpeed(SpriteAnimatedPhysics objPlayer)
	{
		JoypadController joypadController = joypadMove;
		float axisX = joypadController.getJoypadAxisValueX(0.1f);

		// Direction: 1 = negative, 2 = positive, 0 = none
		if (axisX < -0.15f)
			objPlayer.setDirectionX(0, 1);
		else if (axisX > 0.15f)
			objPlayer.setDirectionX(0, 2);
		else
			objPlayer.setDirectionX(0, 0);

		float axisY = joypadController.getJoypadAxisValueY(0.1f);

		if (axisY < -0.15f)
			objPlayer.setDirectionY(0, 1);
		else if (axisY > 0.15f)
			objPlayer.setDirectionY(0, 2);
		else
			objPlayer.setDirectionY(0, 0);

		float degreeX = Math.abs(axisX);
		float degreeY = Math.abs(axisY);

		// Bucket each axis: above 0.45 gives 0.7, above 0.25 gives 0.45, above 0.15 gives 0.3.
		// Smaller values pass through unchanged.
		if (degreeX > 0.45f)
			degreeX = 0.7f;
		else if (degreeX > 0.25f)
			degreeX = 0.45f;
		else if (Math.abs(degreeX) > 0.15f)
			degreeX = 0.3f;

		if (degreeY > 0.45f)
			degreeY = 0.7f;
		else if (degreeY > 0.25f)
			degreeY = 0.45f;
		else if (degreeY > 0.15f)
			degreeY = 0.3f;

		float degreeY2 = degreeY;

		// degreeY2 keeps the bucketed Y because degreeY is reused for the X blend. Each angle is
		// its own bucket plus how far it exceeds the other axis, at least 0.15. With axisX 0.5 and
		// axisY 0.2, the buckets are 0.7 and 0.3, so angleX is 0.7 + 0.4 = 1.1 and angleY is 0.3 +
		// 0.15 = 0.45. At rest both angles are 0.15, but the direction is 0.
		degreeY = degreeX - degreeY2;

		if (degreeY < 0.15f)
			degreeY = 0.15f;

		objPlayer.setAngleXValue(0, degreeX + degreeY);

		degreeX = degreeY2 - degreeX;

		if (degreeX < 0.15f)
			degreeX = 0.15f;

		objPlayer.setAngleYValue(0, degreeY2 + degreeX);
	}

	private void joypadPlayerDirectionSpeed(CObjects joypadStatic, CObjects joypadMoving, int directionFlags, SpriteAnimatedPhysics objPlayer)
	{
		float rangeX = joypadRangePercX(joypadStatic, joypadMoving, directionFlags);

		// Direction: 1 = negative, 2 = positive, 0 = none
		if (rangeX < -0.15f)
			objPlayer.setDirectionX(0, 1);
		else if (rangeX > 0.15f)
			objPlayer.setDirectionX(0, 2);
		else
			objPlayer.setDirectionX(0, 0);

		float rangeY = joypadRangePercY(joypadStatic, joypadMoving, directionFlags);

		if (rangeY < -0.15f)
			objPlayer.setDirectionY(0, 1);
		else if (rangeY > 0.15f)
			objPlayer.setDirectionY(0, 2);
		else
			objPlayer.setDirectionY(0, 0);

		float degreeX = Math.abs(rangeX);
		float degreeY = Math.abs(rangeY);

		// This variant uses different buckets: above 0.5 gives 0.5, above 0.35 gives 0.3, above
		// 0.15 gives 0.15, and smaller values are unchanged. So 0.4 slows to 0.3 rather than
		// growing. There is no axis blending here.
		if (degreeX > 0.5f)
			degreeX = 0.5f;
		else if (degreeX > 0.35f)
			degreeX = 0.3f;
		else if (Math.abs(degreeX) > 0.15f)
			degreeX = 0.15f;

		if (degreeY > 0.5f)
			degreeY = 0.5f;
		else if (degreeY > 0.35f)
			degreeY = 0.3f;
		else if (degreeY > 0.15f)
			degreeY = 0.15f;

		objPlayer.setAngleXValue(0, degreeX);
		objPlayer.setAngleYValue(0, degreeY);
	}

	private void joypadOnScreenAdjLeftRight(CObjects joypadStatic, CObjects joypadMoving, int directionFlags, float x, float y)
	{
		if (bAllowControlDrift == false)
			return;

		int topLimit = this.intScreenWidth - (joypadStatic.getHeight() * 3 + 12 * 2 + joypadMoving.getWidth());
		int leftLimit = topLimit + 12;
		int lowerLimit = 12;

		int bottomLimit = this.intScreenWidth - (joypadStatic.getWidth() + 12 + topLimit);
		int rightLimit = this.intScreenWidth - (joypadStatic.getWidth() + 12);

		//Use the other limits if we are looking at the other joypad
		if (directionFlags != 1)
		{
			leftLimit = rightLimit;
			lowerLimit = bottomLimit;
		}

		// A zero lower limit marks this side as not drifting.
		if (lowerLimit == 0)
			return;

		// When the knob's center passes the base's right edge, slide the base so that edge sits on
		// the knob center. This happens only while the base is still left of leftLimit. The left
		// case mirrors it against lowerLimit.
		if ((joypadMoving.getXpos(0) + joypadMoving.getWidth() / 2) > joypadStatic.getXpos(0) + joypadStatic.getWidth())
		{
			if (joypadStatic.getXpos(0) < leftLimit)
				joypadStatic.setXpos(0, joypadMoving.getXpos(0) + joypadMoving.getWidth() / 2 - joypadStatic.getWidth());
		}
		else if ((joypadMoving.getXpos(0) + joypadMoving.getWidth() / 2) < joypadStatic.getXpos(0))
		{
			if (joypadStatic.getXpos(0) > lowerLimit)
				joypadStatic.setXpos(0, joypadMoving.getXpos(0) + joypadMoving.getWidth() / 2);
		}
	}

	private void joypadOnScreenAdjUpDown(CObjects joypadStatic, CObjects joypadMoving, int directionFlags, float x, float y)
	{
		if (bAllowControlDrift == false)
			return;

		int topLimit = this.intScreenHeight - (joypadStatic.getHeight() * 2 + 12 * 2 + joypadMoving.getHeight() / 2);
		int lowerLimit = 12;
		int upperLimit = joypadStatic.getHeight() + 12 + topLimit;

		int bottomLimit = this.intScreenHeight - (joypadStatic.getHeight() + 12 + topLimit);
		int maxLimit = this.intScreenHeight - (joypadStatic.getHeight() + 12);

		//Pick the limits for this joypad depending on the control type
		if (directionFlags == 1)
		{
			// Layouts 32 to 34 each pick which joypad drifts within the lower band. Any other
			// value zeroes the limits, which disables drift through the lowerLimit check.
			switch (this.intControls)
			{
				case MENU_CONTROLS_DUAL_BOTTOM_TOP:
				case MENU_CONTROLS_DUAL_BOTTOM_BOTTOM:
					upperLimit = maxLimit;
					lowerLimit = bottomLimit;
					break;

				case MENU_CONTROLS_DUAL_TOP_BOTTOM:
					break;

				default:
					upperLimit = 0;
					lowerLimit = 0;

			}
		}
		else
		{
			switch (this.intControls)
			{
				case MENU_CONTROLS_DUAL_TOP_BOTTOM:
				case MENU_CONTROLS_DUAL_BOTTOM_BOTTOM:
					upperLimit = maxLimit;
					lowerLimit = bottomLimit;
					break;

				case MENU_CONTROLS_DUAL_BOTTOM_TOP:
					break;

				default:
					upperLimit = 0;
					lowerLimit = 0;

			}
		}

		if (lowerLimit == 0)
			return;

		if ((joypadMoving.getYpos(0) + joypadMoving.getHeight() / 2) > joypadStatic.getYpos(0) + joypadStatic.getHeight())
		{
			if (joypadStatic.getYpos(0) < upperLimit)
				joypadStatic.setYpos(0, joypadMoving.getYpos(0) + joypadMoving.getHeight() / 2 - joypadStatic.getHeight());
		}
		else if ((joypadMoving.getYpos(0) + joypadMoving.getHeight() / 2) < joypadStatic.getYpos(0))
		{
			if (joypadStatic.getYpos(0) > lowerLimit)
				joypadStatic.setYpos(0, joypadMoving.getYpos(0) + joypadMoving.getHeight() / 2);
		}
	}

	private boolean joypadMoveDragged(int pointerId, float x, float y)
	{
		if (joypadMove.isJoypadStopped() == false)
		{
			degree = joypadMove.getJoypadDegrees();
			joypadMove.setInnerDynamicValueInt(3357649, 0, 1);

			// In shoot-button layouts (above 34) the move stick also turns the player. Otherwise
			// turning comes from the rotate joypad.
			if (intControls > MENU_CONTROLS_DUAL_LAST)
				objPlayerOne.setRotateCurrentValue(0, degree);

			joypadPlayerDirectionSpeed(objPlayerOne);

			return true;
		}

		return false;
	}

	private void joypadMovePressed(int pointerId, float x, float y)
	{
		// Only touches in the left half of the screen can start the move joypad.
		if (x > intScreenCenterX)
			return;

		if (joypadMove.joypadPressed(pointerId, x, y) == false)
			return;

		degree = joypadMove.getJoypadDegrees();
		joypadMove.setInnerDynamicValueInt(3357649, 0, 1);

		if (intControls > MENU_CONTROLS_DUAL_LAST)
			objPlayerOne.setRotateCurrentValue(0, degree);

		// Store the owning pointer under HASHCODE_MISC so the release path can reset it to -1.
		joypadMove.setInnerDynamicValueInt(HASHCODE_MISC, 0, pointerId);
	}

	private void joypadMoveReleased(int pointerId, float x, float y)
	{
		// With no touches left, stop unconditionally, since no pointer can still own the joypad.
		// Otherwise stop only if the joypad claims this release. Clearing the stored pointer to -1
		// pairs with the id saved on press.
		if (mainScreen.getTouchCount() == 0)
		{
			JoypadMoveStop(true);
			joypadMove.setInnerDynamicValueInt(HASHCODE_MISC, 0, -1);
		}
		else if (joypadMove.joypadReleased(pointerId, x, y, mainScreen.getTouchCount()))
		{
			JoypadMoveStop(true);
			joypadMove.setInnerDynamicValueInt(HASHCODE_MISC, 0, -1);
		}
	}

	private boolean joypadRotateDragged(int pointerId, float x, float y)
	{
		if (joypadRotate.isJoypadStopped() == false)
		{
			degree = joypadRotate.getJoypadDegrees();
			joypadRotate.setInnerDynamicValueInt(3357649, 0, 1);
			objPlayerOne.setRotateCurrentValue(0, degree);

			// The muzzle flash follows the player only for weapons 0 to 2.
			if (intCurrentWeapon <= WEAPON_GUN_WIDE)
				setFlashPosition(objPlayerOne);

			joypadPlayerDirectionSpeed(objPlayerOne);

			return true;
		}

		return false;
	}

	private void joypadRotatePressed(int pointerId, float x, float y)
	{
		// Only touches in the right half of the screen can start the rotate joypad.
		if (x < intScreenCenterX)
			return;

		if (joypadRotate.joypadPressed(pointerId, x, y) == false)
			return;

		degree = joypadRotate.getJoypadDegrees();
		joypadRotate.setInnerDynamicValueInt(3357649, 0, 1);
		objPlayerOne.setRotateCurrentValue(0, degree);

		if (intCurrentWeapon <= WEAPON_GUN_WIDE)
			setFlashPosition(objPlayerOne);
	}

	private void joypadRotateReleased(int pointerId, float x, float y)
	{
		if (mainScreen.getTouchCount() == 0)
		{
			JoypadRotateStop(true);
			joypadRotate.setInnerDynamicValueInt(HASHCODE_MISC, 0, -1);
		}
		else if (joypadRotate.joypadReleased(pointerId, x, y, mainScreen.getTouchCount()))
		{
			JoypadRotateStop(true);
			joypadRotate.setInnerDynamicValueInt(HASHCODE_MISC, 0, -1);
		}
	}

	private boolean checkJoyPadMovement(CObjects objJoypadStatic, int joypadStaticId, float x, float y, int joypadSize, int joypadOffset)
	{
		int r = objJoypadStatic.getWidth() / 2 + joypadOffset;
		int scaledDrawingOffset = joypadSize / 2;

		int distanceX = (int)(objJoypadStatic.getXpos(joypadStaticId) - joypadOffset + scaledDrawingOffset - (x + r));
		int distanceY = (int)(objJoypadStatic.getYpos(joypadStaticId) - joypadOffset + scaledDrawingOffset - (y + r));

		// The reach is sqrt(r² + s²), not r + s. A base of width 100 with offset 10 gives r = 60,
		// and size 40 gives s = 20. The threshold is 4000, so the reach is about 63.2 pixels.
		if (distanceX * distanceX + distanceY * distanceY <= r * r + scaledDrawingOffset * scaledDrawingOffset)
			return true;
		else
			return false;
	}

	@Override
	public void pointerPressed(int pointerId, float x, float y)
	{
		// While the fairy text board holds items, every press is ignored.
		if (this.tbFairy.getCurrentItemsCount() > 0)
			return;

		if (amStart.getVisible() == true)
		{
			if (amStart.TappedCheck((int)x, (int)y) != -1)
				return;
		}

		if (amMain.getVisible() == true || amOptions.getVisible() == true)
			return;

		// Pointer 10 goes straight to the rotate joypad, ahead of the pause and freeze checks.
		if (pointerId == 10)
		{
			joypadRotatePressed(pointerId, x, y);
			return;
		}

		if (this.bPaused == true || this.bPlayerFreeze == true || objPlayerOne.getCurrentItemsCount() == 0)
			return;

		joypadMovePressed(pointerId, x, y);

		// Layouts 35 and above replace the rotate joypad with a shoot button.
		if (intControls >= MENU_CONTROLS_BUTTON_FIRST)
		{
			if (objButtonShoot.isTapPoint(0, x, y) == true)
				FireWeapon(objPlayerOne, objBulletOne);
		}
		else
			joypadRotatePressed(pointerId, x, y);
	}

	@Override
	public void pointerReleased(int pointerId, float x, float y)
	{
		// A release on the fairy board is always consumed. It advances the board only when it
		// falls outside both joypads' outer areas.
		if (tbFairy.isTapPoint(0, x, y) == true)
		{
			if (joypadMove.isOutterTapPoint(0, x, y) == false)
			{
				if (joypadRotate.isOutterTapPoint(0, x, y) == false)
				{
					processDisplayBoard();
				}
			}

			return;
		}

		if (amStart.Tapped((int)x, (int)y) != -1)
		{
			PlaySound(R.raw.sound_menu_sel);
			return;
		}

		// The assignment leaves bDrawMenus false when the main menu is missed. The options check
		// then overwrites it, so the last menu tested decides the value.
		if ((bDrawMenus = (amMain.Tapped((int)x, (int)y) != -1)) == true)
		{
			PlaySound(R.raw.sound_menu_sel);
			return;
		}

		if ((bDrawMenus = (amOptions.Tapped((int)x, (int)y) != -1)) == true)
		{
			PlaySound(R.raw.sound_menu_sel);
			return;
		}

		// Gameplay input is dropped while paused, frozen, or when the player has no items.
		if (this.bPaused == true || this.bPlayerFreeze == true || objPlayerOne.getCurrentItemsCount() == 0)
			return;

		if (pointerId == 10)
		{
			JoypadRotateStop(true);
			joypadRotate.setInnerDynamicValueInt(HASHCODE_MISC, 0, -1);
			return;
		}

		if (intControls >= MENU_CONTROLS_BUTTON_FIRST)
		{
			if (objButtonShoot.isTapPoint(0, x, y) == true)
				StopWeapon(intCurrentWeapon);
		}

		joypadMoveReleased(pointerId, x, y);

		// The rotate joypad exists only in joypad layouts (34 and below).
		if (intControls <= MENU_CONTROLS_DUAL_LAST)
			joypadRotateReleased(pointerId, x, y);
	}

	@Override
	public void pointerDragged(int pointerId, float x, float y)
	{
		if (amStart.getVisible() == true)
		{
			if (amStart.TappedCheck((int)x, (int)y) != -1)
				return;
		}

		if (amMain.getVisible() == true || amOptions.getVisible() == true)
			return;

		if (this.bPaused == true || this.bPlayerFreeze == true || objPlayerOne.getCurrentItemsCount() == 0)
			return;

		// Both joypads are offered every drag, so each decides whether the pointer is its own.
		if (this.joypadMove.joypadDragged(pointerId, x, y))
		{
			joypadMoveDragged(pointerId, x, y);
		}

		if (this.joypadRotate.joypadDragged(pointerId, x, y))
		{
			joypadRotateDragged(pointerId, x, y);
		}
	}

	private boolean colliderCollisionRound(CAnimationObjects objAnimation, int intRotateID, Elements.Collider objPlayer)
	{
		if (Elements.Collider.collisionCheckRound(objAnimation.getCollider(intRotateID, 0f, 0f, Elements.Collider.COLIDER_TYPE_ROUND), objPlayer))
		{
			// collidedItem is overwritten on every call, so it reflects only the latest check: the
			// hit index or -1.
			objPlayer.collidedItem = intRotateID;
			return true;
		}

		objPlayer.collidedItem = -1;

		return false;
	}

	private static boolean collisionCheckRound(Elements.Collider objColliderOne, Elements.Collider objColliderTwo)
	{
		// This uses a strict < on real distance and summed radii, unlike the <= on squared
		// distances below.
		return Math.sqrt((objColliderOne.x - objColliderTwo.x) * (objColliderOne.x - objColliderTwo.x) + (objColliderOne.y - objColliderTwo.y) * (objColliderOne.y - objColliderTwo.y)) < objColliderOne.radius + objColliderTwo.radius;
	}

	// Circle overlap test using half of each object's width as its radius
	private boolean checkForCollision(CObjects objItems, int objItemsId, CObjects objItemsCheck, int objItemsCheckId, int itemAllowance)
	{
		int r = objItems.getWidth() / 2;
		// The allowance enlarges the second radius without moving its center, because xpos -
		// allowance + rCheck equals xpos + width / 2. The test compares against (r + rCheck)², so
		// two width-40 items with no allowance hit within 40 pixels.
		int rCheck = objItemsCheck.getWidth() / 2 + itemAllowance;

		int distanceX = (int)(objItems.getXpos(objItemsId) + r - (objItemsCheck.getXpos(objItemsCheckId) - itemAllowance + rCheck));
		int distanceY = (int)(objItems.getYpos(objItemsId) + r - (objItemsCheck.getYpos(objItemsCheckId) - itemAllowance + rCheck));

		return (distanceX * distanceX + distanceY * distanceY <= (r + rCheck) * (r + rCheck));
	}

	private boolean checkForCollision(CAnimationObjects objAnimationOne, int animationObjectOneId, CAnimationObjects objAnimationTwo, int animationObjectTwoId, int itemAllowance)
	{
		int r = objAnimationOne.getWidth() / 2;
		int rCheck = objAnimationTwo.getWidth() / 2 + itemAllowance;

		int distanceX = (int)(objAnimationOne.getXpos(animationObjectOneId) + r - (objAnimationTwo.getXpos(animationObjectTwoId) - itemAllowance + rCheck));
		int distanceY = (int)(objAnimationOne.getYpos(animationObjectOneId) + r - (objAnimationTwo.getYpos(animationObjectTwoId) - itemAllowance + rCheck));

		return (distanceX * distanceX + distanceY * distanceY <= (r + rCheck) * (r + rCheck));
	}

	private boolean checkForCollision(SpriteAnimatedPhysics objAnimationOne, int animationObjectOneId, CAnimationObjects objAnimationTwo, int animationObjectTwoId, int itemAllowance)
	{
		int r = objAnimationOne.getWidth() / 2;
		int rCheck = objAnimationTwo.getWidth() / 2 + itemAllowance;

		int distanceX = (int)(objAnimationOne.getXpos(animationObjectOneId) + r - (objAnimationTwo.getXpos(animationObjectTwoId) - itemAllowance + rCheck));
		int distanceY = (int)(objAnimationOne.getYpos(animationObjectOneId) + r - (objAnimationTwo.getYpos(animationObjectTwoId) - itemAllowance + rCheck));

		return (distanceX * distanceX + distanceY * distanceY <= (r + rCheck) * (r + rCheck));
	}

	private boolean checkCollision(SpriteAnimatedPhysics objPlayer, int playerObjectId, CAnimationObjects objAnimation, int intRotateID, int intScreenOffset)
	{
		return objPlayer.colliderCollisionItem(playerObjectId, objAnimation.getCollider(intRotateID, intScreenOffset, intScreenOffset, Elements.Collider.COLIDER_TYPE_ROUND));
	}

	private boolean checkForCollision(CAnimationObjects objItems, int objItemsId, SpriteAnimatedPhysics objItemsCheck, int objItemsCheckId, int itemAllowance)
	{
		int r = objItems.getWidth() / 2;
		int rCheck = objItemsCheck.getWidth() / 2 + itemAllowance;

		int distanceX = (int)(objItems.getXpos(objItemsId) + r - (objItemsCheck.getXpos(objItemsCheckId) - itemAllowance + rCheck));
		int distanceY = (int)(objItems.getYpos(objItemsId) + r - (objItemsCheck.getYpos(objItemsCheckId) - itemAllowance + rCheck));

		return (distanceX * distanceX + distanceY * distanceY <= (r + rCheck) * (r + rCheck));
	}

	private boolean checkForCollision(CAnimationObjects objItems, int objItemsId, CObjects objItemsCheck, int objItemsCheckId, int itemAllowance)
	{
		int r = objItems.getWidth() / 2;
		int rCheck = objItemsCheck.getWidth() / 2 + itemAllowance;

		int distanceX = (int)(objItems.getXpos(objItemsId) + r - (objItemsCheck.getXpos(objItemsCheckId) - itemAllowance + rCheck));
		int distanceY = (int)(objItems.getYpos(objItemsId) + r - (objItemsCheck.getYpos(objItemsCheckId) - itemAllowance + rCheck));

		return (distanceX * distanceX + distanceY * distanceY <= (r + rCheck) * (r + rCheck));
	}

	private void checkForPossibleCollision(CAnimationObjects objAnimation, CAnimationObjects objBullets)
	{
		for (int i = 0; i < objAnimation.getCurrentItemsCount(); i++)
		{
			for (int i2 = 0; i2 < objBullets.getCurrentItemsCount(); i2++)
			{
				// Only items no wider than the bullets are tested. A hit stops the item by zeroing
				// its speed.
				if (objAnimation.getWidth() <= objBullets.getWidth())
				{
					if (checkForCollision(objAnimation, i, objBullets, i2, 0))
						objAnimation.setSpeed(i, 0f);
				}
			}
		}
	}

	private void setFlashPosition(Elements player)
	{
		float playerDegree = player.getRotateCurrentValue(0);

		float centerX = player.getCenterXpos(0);
		float centerY = player.getCenterYpos(0);

		// Rotate a point _fDegFlashH along +Y from the player's center by the player's angle plus
		// the flash offset.
		Point point = PhysicsActions.getRotatedPoint(centerX, centerY, centerX, centerY + _fDegFlashH, _fPlayerDegreeFlash + playerDegree, true);

		// Subtract half the flash size so the flash is centered on the rotated point.
		objFlash.setXpos(0, point.x - objFlash.getWidth() / 2);
		objFlash.setYpos(0, point.y - objFlash.getHeight() / 2);
		objFlash.setRotateCurrentValue(0, player.getRotateCurrentValue(0));
	}

	private void setFlashPositionOld(SpriteAnimatedPhysics player)
	{
		objFlash.setXpos(0, player.getXpos(0) + (player.getWidth() - objFlash.getWidth()) / 2);
		objFlash.setYpos(0, player.getYpos(0) - objFlash.getWidth());
		objFlash.setRotateCurrentValue(0, player.getRotateCurrentValue(0));
	}

	private void setWorldAdj(CObjects object, float xAdj, float yAdj)
	{
		for (int i = 0; i < object.getCurrentItemsCount(); i++)
		{
			object.setXpos(i, object.getXpos(i) + xAdj);
			object.setYpos(i, object.getYpos(i) + yAdj);
		}
	}

	private void setWorldAdj(CAnimationObjects object, float xAdj, float yAdj)
	{
		for (int i = 0; i < object.getCurrentItemsCount(); i++)
		{
			object.setXpos(i, object.getXpos(i) + xAdj);
			object.setYpos(i, object.getYpos(i) + yAdj);
		}
	}

	private void setWorldAdj(SpriteAnimatedPhysics object, float xAdj, float yAdj)
	{
		for (int i = 0; i < object.getCurrentItemsCount(); i++)
		{
			object.setXpos(i, object.getXpos(i) + xAdj);
			object.setYpos(i, object.getYpos(i) + yAdj);
		}
	}

	private void processPowerUpsWorldAdj(float xAdj, float yAdj)
	{
		// A zero shift moves nothing, so the nine item loops are skipped.
		if (xAdj == 0 && yAdj == 0)
			return;

		// Every power-up list is shifted by the same amount to keep them in place relative to each
		// other.
		setWorldAdj(objPowerUpRapid, xAdj, yAdj);
		setWorldAdj(objPowerUpWide, xAdj, yAdj);
		setWorldAdj(objPowerUpLive, xAdj, yAdj);
		setWorldAdj(objPowerUpFairy, xAdj, yAdj);
		setWorldAdj(objPowerUpLaser, xAdj, yAdj);
		setWorldAdj(objPowerUpRocket, xAdj, yAdj);
		setWorldAdj(objPowerUpFlame, xAdj, yAdj);
		setWorldAdj(objPowerUpX, xAdj, yAdj);
		setWorldAdj(objPowerUpVisibilty, xAdj, yAdj);
	}

/**
 * Game state for one play session: the player, the weapon carried by objBulletOne, power-ups and
 * background scrolling. It also takes AnimatedMenu callbacks.
 */
    // Touching a fairy removes the player and freezes it until the fairy transport ends
    private void processFairyCollision(SpriteAnimatedPhysics Player) {
        // The red fairy takes precedence. The ordinary fairy can only be touched while no mother
        // is present.
        if (this.objFairyRed.getCurrentItemsCount() > 0) {
            // Only item 0 of the fairy is tested. Its collider is shrunk by a quarter of the
            // player width on each axis.
            if (Player.colliderCollisionItem(0, this.objFairyRed.getCollider(0, Player.getWidth() * 0.25f, Player.getWidth() * 0.25f, Elements.Collider.COLIDER_TYPE_ROUND)) == true) {
                // The player's item 0 is removed and frozen. The fairy item is flagged through
                // setAlternateOne.
                Player.removePlacement(0);
                this.objFairyRed.setAlternateOne(0, true);
                this.bPlayerFreeze = true;
            }
        } else if (this.objFairy.getCurrentItemsCount() > 0) {
            if (this.objMother.getCurrentItemsCount() == 0) {
                if (Player.colliderCollisionItem(0, this.objFairy.getCollider(0, Player.getWidth() * 0.25f, Player.getWidth() * 0.25f, Elements.Collider.COLIDER_TYPE_ROUND)) == true) {
                    Player.removePlacement(0);
                    this.objFairy.setAlternateOne(0, true);
                    this.bPlayerFreeze = true;
                }
            }
        }
    }

    // Moves the player, scrolls the background near the screen center and shifts the world by the scrolled amount
    private void processManPosition(SpriteAnimatedPhysics Man) {
        boolean bPlayerHurt = false;
        Elements.Collider ColliderPlayer = new Elements.Collider();
        float fMoveX = 0;
        float fMoveY = 0;

        // Share of a horizontal step given to the background and to the player
        float fScrollShare = 0.5f;
        float fManShare = 0.5f;

        // Movement is blocked for 7000 ms after game over, but only when the start level is above
        // 0.
        if ((this.intStartLevel > 0) && (System.currentTimeMillis() - this.timerGameOver < 7000)) {
            return;
        }

        if (Man.getCurrentItemsCount() == 0) {
            return;
        }

        if (this.bFingerOffControls == true) {
            return;
        }

        this.intWorldDividerX = 1;
        this.intWorldDividerY = 1;

        // The obstacle collider comes from the mother if one is present, otherwise from Sophia. If
        // neither is present, the collider stays a new, empty Collider.
        if (this.objMother.getCurrentItemsCount() > 0) {
            ColliderPlayer = this.objMother.getCollider(0, 0, 0, Elements.Collider.COLIDER_TYPE_ROUND);
        } else if (this.objPlayerSophia.getCurrentItemsCount() > 0) {
            ColliderPlayer = this.objPlayerSophia.getCollider(0, 0, 0, Elements.Collider.COLIDER_TYPE_ROUND);
        }

        for (int intLoop = 0; intLoop < Man.getCurrentItemsCount(); intLoop++) {
            // A red fairy, or a fairy in state 5 or 7, ends the whole loop. Vertical movement
            // stops too.
            if ((this.objFairyRed.getCurrentItemsCount() > 0)
                    || ((this.objFairy.getCurrentItemsCount() > 0) && ((this.objFairy.getOtherValue(0) == FAIRY_PATTERN_TRANSPORT_FROM_LAIR) || (this.objFairy.getOtherValue(0) == FAIRY_PATTERN_TRANSPORT_TO_COBBLE)))) {
                // No player movement while a fairy controls it
                break;
            } else {
                //Right
                if (Man.getDirectionX(intLoop) == 2) {
                    float fManNewPos = Man.getXpos(intLoop) + (Man.getSpeed(intLoop) * Man.getAngleXValue(intLoop));

                    // getWidth() is read without an index, so the edge test uses the default
                    // width, not this item's width.
                    if ((fManNewPos + Man.getWidth()) > (this.intScreenWidth - this.WORLD_MARGINS)) {
                        // Blocked at the world edge: keep the current position
                    } else {
                        // Touching the obstacle pushes the player back by 10% of its width and
                        // flags the hurt sound.
                        if (Man.colliderCollisionItem(0, ColliderPlayer, 0, 0) == true) {
                            fManNewPos = Man.getXpos(intLoop) - (Man.getWidth(intLoop) * 0.1f);
                            bPlayerHurt = true;
                        } else if ((fManNewPos > (this.intScreenCenterX - this.WORLD_CENTER_X)) && (this.objBackground.getXpos(0) > -(this.objBackground.getWidth() - this.intScreenWidth))) {
                            float fBackgroundX = this.objBackground.getXpos(0);
                            this.objBackground.setXpos(0, this.objBackground.getXpos(0) - (Man.getSpeed(intLoop) * Man.getAngleXValue(intLoop) * fScrollShare));
                            // When clamped, the world is shifted only as far as the background
                            // moved, and the player still moves only its share.
                            if (this.objBackground.getXpos(0) < -(this.objBackground.getWidth() - this.intScreenWidth)) {
                                this.objBackground.setXpos(0, -(this.objBackground.getWidth() - this.intScreenWidth));
                                fMoveX = this.objBackground.getXpos(0) - fBackgroundX;
                            } else {
                                // With speed 10, angle value 1 and a share of 0.5, the background
                                // and the world move 5 px left and the player moves 5 px right.
                                fMoveX = -(Man.getSpeed(intLoop) * Man.getAngleXValue(intLoop)) * fScrollShare;
                                this.intWorldDividerX = 2;
                            }
                            this.objBackground.setDirectionX(0, 1);
                            fManNewPos = Man.getXpos(intLoop) + ((Man.getSpeed(intLoop) * (Man.getAngleXValue(intLoop) * fManShare)));
                        } else {
                            this.objBackground.setDirectionX(0, 0);
                        }

                        // Only reached when the new position is inside the margins. Otherwise the
                        // item keeps its x.
                        Man.setXpos(intLoop, fManNewPos);
                    }

                    //Left
                } else if (Man.getDirectionX(intLoop) == 1) {
                    float fManNewPos = Man.getXpos(intLoop) - (Man.getSpeed(intLoop) * Man.getAngleXValue(intLoop));
                    if (fManNewPos < this.WORLD_MARGINS) {
                        // Blocked at the world edge: keep the current position
                    } else {
                        if (Man.colliderCollisionItem(0, ColliderPlayer, 0, 0) == true) {
                            fManNewPos = Man.getXpos(intLoop) + (Man.getWidth(intLoop) * 0.1f);
                            bPlayerHurt = true;
                        } else if ((fManNewPos < (this.intScreenCenterX + this.WORLD_CENTER_X)) && (objBackground.getXpos(0) < 0)) {
                            float fBackgroundX = this.objBackground.getXpos(0);
                            this.objBackground.setXpos(0, this.objBackground.getXpos(0) + (Man.getSpeed(intLoop) * Man.getAngleXValue(intLoop) * fScrollShare));
                            if (this.objBackground.getXpos(0) > 0) {
                                this.objBackground.setXpos(0, 0);
                                fMoveX = -fBackgroundX;
                            } else {
                                fMoveX = Man.getSpeed(intLoop) * Man.getAngleXValue(intLoop) * fScrollShare;
                                this.intWorldDividerX = 2;
                            }
                            this.objBackground.setDirectionX(0, 2);
                            fManNewPos = Man.getXpos(intLoop) - (Man.getSpeed(intLoop) * (Man.getAngleXValue(intLoop) * fManShare));
                        } else {
                            this.objBackground.setDirectionX(0, 0);
                        }

                        Man.setXpos(intLoop, fManNewPos);
                    }
                }
            }

            // Later items move horizontally with the vertical shares
            fManShare = 0.3f;
            fScrollShare = 0.7f;

            //Down
            if (Man.getDirectionY(intLoop) == 2) {
                float fManNewPos = Man.getYpos(intLoop) + (Man.getSpeed(intLoop) * Man.getAngleYValue(intLoop));

                if (Man.colliderCollisionItem(0, ColliderPlayer, 0, 0) == true) {
                    fManNewPos = Man.getYpos(intLoop) - (Man.getWidth(intLoop) * 0.1f);
                    bPlayerHurt = true;
                } else if (((fManNewPos - (Man.getWidth(0) / 2)) > (this.intScreenCenterY * 0.3f)) && (this.objBackground.getYpos(0) > -(this.objBackground.getHeight() - this.intScreenHeight))) {
                    float fBackgroundY = this.objBackground.getYpos(0);
                    this.objBackground.setYpos(0, this.objBackground.getYpos(0) - (Man.getSpeed(intLoop) * Man.getAngleYValue(intLoop) * 0.7f));
                    if (this.objBackground.getYpos(0) < -(this.objBackground.getHeight() - this.intScreenHeight)) {
                        this.objBackground.setYpos(0, -(this.objBackground.getHeight() - this.intScreenHeight));
                        fMoveY = this.objBackground.getYpos(0) - fBackgroundY;
                    } else {
                        fMoveY = -(Man.getSpeed(intLoop) * Man.getAngleYValue(intLoop)) * 0.7f;
                        this.intWorldDividerY = 2;
                    }
                    this.objBackground.setDirectionY(0, 1);
                    fManNewPos = Man.getYpos(intLoop) + ((Man.getSpeed(intLoop) * (Man.getAngleYValue(intLoop) * 0.3f)));
                } else {
                    this.objBackground.setDirectionY(0, 0);
                }

                // The bottom edge is tested with the default width, not with a height.
                if ((fManNewPos + Man.getWidth()) > (this.intScreenHeight - this.WORLD_MARGINS)) {
                    // Blocked at the world edge: keep the current position
                } else {
                    Man.setYpos(intLoop, fManNewPos);
                }
                //Up
            } else if (Man.getDirectionY(intLoop) == 1) {
                float fManNewPos = Man.getYpos(intLoop) - (Man.getSpeed(intLoop) * Man.getAngleYValue(intLoop));

                if (Man.colliderCollisionItem(0, ColliderPlayer, 0, 0) == true) {
                    fManNewPos = Man.getYpos(intLoop) + (Man.getWidth(intLoop) * 0.1f);
                    bPlayerHurt = true;
                } else if (((fManNewPos + (Man.getWidth(0) / 2)) < (this.intScreenCenterY * 1.7f)) && (this.objBackground.getYpos(0) < 0)) {
                    float fBackgroundY = this.objBackground.getYpos(0);
                    this.objBackground.setYpos(0, this.objBackground.getYpos(0) + (Man.getSpeed(intLoop) * Man.getAngleYValue(intLoop) * 0.7f));
                    if (this.objBackground.getYpos(0) > 0) {
                        this.objBackground.setYpos(0, 0);
                        fMoveY = -fBackgroundY;
                    } else {
                        fMoveY = (Man.getSpeed(intLoop) * Man.getAngleYValue(intLoop)) * 0.7f;
                        this.intWorldDividerY = 2;
                    }
                    this.objBackground.setDirectionY(0, 2);
                    fManNewPos = Man.getYpos(intLoop) - ((Man.getSpeed(intLoop) * (Man.getAngleYValue(intLoop) * 0.3f)));
                } else {
                    this.objBackground.setDirectionY(0, 0);
                }

                // The top edge allows half of item 0's width above the margin.
                if ((fManNewPos + (Man.getWidth(0) / 2)) < this.WORLD_MARGINS) {
                    // Blocked at the world edge: keep the current position
                } else {
                    Man.setYpos(intLoop, fManNewPos);
                }
            }
        }
        //end for

        if (bPlayerHurt == true) {
            // The hurt sound plays at most once per 1000 ms, however many frames report contact.
            if (System.currentTimeMillis() - this.timerPlayer2Hurt > 1000) {
                this.timerPlayer2Hurt = System.currentTimeMillis();
                PlaySound(R.raw.sound_hurt_female);
            }
        }

        // The shift is applied once, after the loop, so only the last item's scroll amount counts.
        // Every world object, including the player, moves by the same fMoveX and fMoveY.
        setWorldAdj(this.objPlayerSophia, fMoveX, fMoveY);
        setWorldAdj(this.objFairy, fMoveX, fMoveY);
        setWorldAdj(this.objFairyRed, fMoveX, fMoveY);
        setWorldAdj(this.objMother, fMoveX, fMoveY);
        setWorldAdj(this.objDemons, fMoveX, fMoveY);
        setWorldAdj(this.objBossDemon, fMoveX, fMoveY);
        setWorldAdj(this.objBulletBoss, fMoveX, fMoveY);
        processPowerUpsWorldAdj(fMoveX, fMoveY);

        // This runs after the world shift, so collisions are tested against the shifted positions.
        processFairyCollision(Man);

        // The order sets the priority: the first power-up touched in this list wins, and the rest
        // are not checked this frame. Null is never passed here, so the single-shot reset is not
        // reached from this chain.
        if (this.processPowerUps(this.objPowerUpRapid, Man, R.drawable.bullet_single) == false) {
            if (this.processPowerUps(this.objPowerUpWide, Man, R.drawable.bullet_single) == false) {
                if (this.processPowerUps(this.objPowerUpLaser, Man, R.drawable.bullet_laser_1) == false) {
                    if (this.processPowerUps(this.objPowerUpRocket, Man, R.drawable.bullet_rocket_1) == false) {
                        if (this.processPowerUps(this.objPowerUpFlame, Man, R.drawable.flame_1) == false) {
                            if (this.processPowerUps(this.objPowerUpFairy, Man, 0) == false) {
                                if (this.processPowerUps(this.objPowerUpX, Man, R.drawable.bullet_single) == false) {
                                    if (this.processPowerUps(this.objPowerUpVisibilty, Man, 0) == false) {
                                        this.processPowerUps(this.objPowerUpLive, Man, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // A null power-up resets the single shot; otherwise applies the first power-up the player touches
    private boolean processPowerUps(CObjects objPowerUp, SpriteAnimatedPhysics Player, int intBullet) {
        if (objPowerUp == null) {
            // Drawing stays paused while the bitmap lists are cleared and refilled. Every path
            // that pauses resumes drawing before it returns.
            this.objBulletOne.setPauseDraw(true);
            this.objBulletOne.removePlacementAll();
            this.objBulletOne.Recycle();
            this.objBulletOne.resetBitmapCount();
            this.objBulletOne.resetCurrentAnimationCounters();
            this.objBulletOne.addAnimationBitmapOne(intBullet, false, 0, 0,( _fDownScale));
            // Hit frames are offset by the demon width / 6.3 on both axes. For example, a demon 63
            // px wide gives an offset of -10 px. objDemons must already be sized.
            this.objBulletOne.addAnimationBitmapTwo(R.drawable.bullet_hit_1, false, (int) (-this.objDemons.getWidth() / 6.3f), (int) (-this.objDemons.getWidth() / 6.3f), (this._fDownScale * this._fWorldRatio));
            this.objBulletOne.addAnimationBitmapTwo(R.drawable.bullet_hit_2, false, (int) (-this.objDemons.getWidth() / 6.3f), (int) (-this.objDemons.getWidth() / 6.3f), (this._fDownScale * this._fWorldRatio));
            this.objBulletOne.addAnimationBitmapTwo(R.drawable.bullet_hit_3, false, (int) (-this.objDemons.getWidth() / 6.3f), (int) (-this.objDemons.getWidth() / 6.3f), (this._fDownScale * this._fWorldRatio));
            this.objBulletOne.setDefaultRotatePoint(0);
            this.objBulletOne.setPosAdjOne(0, 0, 0);
            // The maximum equals the number of frames that were added.
            this.objBulletOne.setHitCounterMax(this.objBulletOne.getAnimationStepsOne());
            this.objBulletOne.setDefaultPoints(1);
            this.objBulletOne.setDefaultSpeed( (this._fDownScale * 28f));
            this.objBulletOne.setDefaultOther(3);
            this.objBulletOne.setDefaultMisc(0);
            this.intCurrentWeapon = 0;
            this.intCurrentShotDelay = 200;
            this.intAmmunitionRemainingByWeapon[0] = 1;
            this.objBulletOne.setPauseDraw(false);
            return true;
        } else {
            // Each branch returns, so at most one item of this power-up is applied per call.
            for (int intLoop = 0; intLoop < objPowerUp.getCurrentItemsCount(); intLoop++) {
                if (objPowerUp.IsDead(intLoop) == false) {
                    if (Player.colliderCollisionItem(0, objPowerUp.getColliderRound(intLoop, 0, 0)) == true) {
                        // The item is not removed here; its hit counter is pushed past the maximum
                        // instead.
                        objPowerUp.setHitCounter(intLoop, objPowerUp.getHitCounterMax() + 1);
                        // This is tested before the special codes. While weapon 0 is held, a
                        // code-0 power-up lands here and adds its ammunition instead of setting it
                        // to 1.
                        if (objPowerUp.getDefaultMisc() == this.intCurrentWeapon) {
                            this.intAmmunitionRemainingByWeapon[this.intCurrentWeapon] = this.intAmmunitionRemainingByWeapon[this.intCurrentWeapon] + objPowerUp.getDefaultOther();
                            PlaySound(R.raw.sound_powerup_gd);
                            return true;
                        } else if (objPowerUp.getDefaultMisc() == POWERUP_FAIRY) {
                            // The fairy transport is skipped when the previous world is 15 or the
                            // start level is 37. The sound and the bFairyTransportRun reset happen
                            // in either case.
                            if (this.intPreviousWorld[0] != WORLD_LAIR) {
                                if (this.intStartLevel != LEVEL_RESCUE_SOPHIA) {
                                    FairyTransport(this.objFairy, Player, FAIRY_PATTERN_TRANSPORT);
                                }
                            }
                            PlaySound(R.raw.sound_powerup_gd);
                            this.bFairyTransportRun = false;
                            return true;
                        } else if (objPowerUp.getDefaultMisc() == POWERUP_LIVE) {
                            // There is no upper limit on lives here.
                            intLives++;
                            PlaySound(R.raw.sound_powerup_gd);
                            return true;
                        } else if (objPowerUp.getDefaultMisc() == POWERUP_VISIBILTY) {
                            // Code 12 only sets the fade value. It does not change the weapon or
                            // the ammunition.
                            this.intWorldFade = FADE_WORLD_VISIBILTY_HIGH;
                            PlaySound(R.raw.sound_powerup_bd);
                            return true;
                        } else if (objPowerUp.getDefaultMisc() == 0) {
                            this.intAmmunitionRemainingByWeapon[this.intCurrentWeapon] = 1;
                            PlaySound(R.raw.sound_powerup_bd);
                            return true;
                        } else {
                            // Any other code replaces the weapon. The animation is rebuilt from
                            // scratch, so nothing from the previous weapon is left in the frame
                            // lists.
                            this.objBulletOne.setPauseDraw(true);
                            this.objBulletOne.setDefaultRotatePoint(0);
                            this.objBulletOne.removePlacementAll();
                            this.objBulletOne.Recycle();
                            this.objBulletOne.resetBitmapCount();
                            this.objBulletOne.resetCurrentAnimationCounters();
                            if (objPowerUp.getDefaultMisc() == WEAPON_LASER) {
                                this.objBulletOne.setDefaultOther(8);
                                this.objBulletOne.setAnimationOneLoop(false);
                                this.objBulletOne.addAnimationBitmapOne(intBullet, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.setDefaultRotatePoint(2);
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.bullet_laser_2, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.bullet_laser_3, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.bullet_laser_4, false, 0, 0, (this._fDownScale));
                                for (int intLoopTwo = 0; intLoopTwo < this.objBulletOne.getAnimationStepsOne(); intLoopTwo++) {
                                    // Each laser frame is lifted by its own height, so a frame 40
                                    // px high is drawn 40 px up. The loop runs over every frame
                                    // added above.
                                    this.objBulletOne.setPosAdjOne(intLoopTwo, 0, -this.objBulletOne.getAnimationImageHeight(1, intLoopTwo));
                                }
                                // objFuxBullet becomes a square with the fireball's height as its
                                // side.
                                this.objFuxBullet.setSize(this.objFireball.getHeight(), this.objFireball.getHeight());
                            } else if (objPowerUp.getDefaultMisc() == WEAPON_ROCKET) {
                                this.objBulletOne.setAnimationOneLoop(false);
                                this.objBulletOne.setDefaultRotatePoint(2);
                                this.objBulletOne.addAnimationBitmapOne(intBullet, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.bullet_rocket_2, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.bullet_rocket_3, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.bullet_rocket_4, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.bullet_rocket_5, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.bullet_rocket_6, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.bullet_rocket_7, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.bullet_rocket_8, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.bullet_rocket_9, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.bullet_rocket_10, false, 0, 0, (this._fDownScale));
                                for (int intLoopTwo = 0; intLoopTwo < this.objBulletOne.getAnimationStepsOne(); intLoopTwo++) {
                                    this.objBulletOne.setPosAdjOne(intLoopTwo, 0, -this.objBulletOne.getAnimationImageHeight(1, intLoopTwo));
                                }
                                this.objFuxBullet.setSize(this.objFireball.getHeight(), this.objFireball.getHeight());
                            } else if (objPowerUp.getDefaultMisc() == WEAPON_FLAME_THROWER) {
                                this.objBulletOne.setAnimationOneLoop(false);
                                this.objBulletOne.setDefaultSpeed( (this._fDownScale * 16f));
                                this.objBulletOne.setDefaultRotatePoint(0);
                                this.objBulletOne.addAnimationBitmapOne(intBullet, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.flame_2, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.flame_3, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.flame_4, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.flame_5, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.flame_6, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.flame_7, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.flame_8, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.flame_9, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.flame_10, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.flame_11, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapOne(R.drawable.flame_12, false, 0, 0, (this._fDownScale));
                                for (int intLoopTwo = 0; intLoopTwo < this.objBulletOne.getAnimationStepsOne(); intLoopTwo++) {
                                    this.objBulletOne.setPosAdjOne(intLoopTwo, 0, 0);
                                }
                            } else {
                                this.objBulletOne.setAnimationOneLoop(true);
                                this.objBulletOne.setAnimationTwoLoop(true);
                                this.objBulletOne.addAnimationBitmapOne(intBullet, false, 0, 0, (this._fDownScale));
                                this.objBulletOne.addAnimationBitmapTwo(R.drawable.bullet_hit_1, false, (int) (-this.objDemons.getWidth() / 6.3f), (int) (-this.objDemons.getWidth() / 6.3f), (this._fDownScale * this._fWorldRatio));
                                this.objBulletOne.addAnimationBitmapTwo(R.drawable.bullet_hit_2, false, (int) (-this.objDemons.getWidth() / 6.3f), (int) (-this.objDemons.getWidth() / 6.3f), (this._fDownScale * this._fWorldRatio));
                                this.objBulletOne.addAnimationBitmapTwo(R.drawable.bullet_hit_3, false, (int) (-this.objDemons.getWidth() / 6.3f), (int) (-this.objDemons.getWidth() / 6.3f), (this._fDownScale * this._fWorldRatio));
                                this.objBulletOne.setPosAdjOne(0, 0, 0);
                                this.objBulletOne.setDefaultSpeed( (this._fDownScale * 28f));
                                this.objBulletOne.setDefaultOther(3);
                            }
                            // Weapon power-ups set the maximum one above the frame count.
                            this.objBulletOne.setHitCounterMax(this.objBulletOne.getAnimationStepsOne() + 1);
                            this.objBulletOne.setDefaultPoints(objPowerUp.getDefaultPoints());
                            this.objBulletOne.setDefaultMisc(objPowerUp.getDefaultMisc());
                            this.intCurrentWeapon = objPowerUp.getDefaultMisc();
                            // Integer division: a power-up speed of 5 gives 200 ms and 3 gives 333
                            // ms. A speed of 0 throws ArithmeticException, so weapon power-ups
                            // need a positive speed.
                            this.intCurrentShotDelay = 1000 / objPowerUp.getSpeed();
                            this.intAmmunitionRemainingByWeapon[this.intCurrentWeapon] = objPowerUp.getDefaultOther();
                            PlaySound(R.raw.sound_powerup_gd);
                            this.objBulletOne.setPauseDraw(false);
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Ticks each power-up once per call; remaining = max minus counter, truncated to int. The
     * switch matches exact multiples of 10 only, so in the last 100 ticks visibility flips every
     * 10. For example, with max 400, counter 300 hides it and 310 shows it.
     */
    private void processPowerUpsCounterTick(CObjects objPowerUp)
    {
        // While the finger is off the controls, power-up expiry is frozen.
        if(bFingerOffControls){ return; }

        for(int intIndex = 0; intIndex < objPowerUp.getCurrentItemsCount(); intIndex++)
        {
            objPowerUp.tickHitCounter(intIndex);

            int intRemaining = objPowerUp.getHitCounterMax() - objPowerUp.getHitCounter(intIndex);

            //blink the power up before it expires
            switch(intRemaining)
            {
                case 10:
                case 30:
                case 50:
                case 70:
                case 90:
                    objPowerUp.setVisible(intIndex, true);
                    break;

                case 20:
                case 40:
                case 60:
                case 80:
                    objPowerUp.setVisible(intIndex, false);
                    break;

                // From 100 remaining down to 91 the item stays hidden; from 10 down it stays
                // visible.
                case 100:
                    objPowerUp.setVisible(intIndex, false);
                    break;
            }
        }
    }

    private void processPowerUpsCounter()
    {
        processPowerUpsCounterTick(objPowerUpRapid);
        processPowerUpsCounterTick(objPowerUpWide);
        processPowerUpsCounterTick(objPowerUpLive);
        processPowerUpsCounterTick(objPowerUpFairy);
        processPowerUpsCounterTick(objPowerUpX);
        processPowerUpsCounterTick(objPowerUpLaser);
        processPowerUpsCounterTick(objPowerUpRocket);
        processPowerUpsCounterTick(objPowerUpFlame);
        processPowerUpsCounterTick(objPowerUpVisibilty);
    }

    /**
     * Advances bullets by speed times angle component, where direction 2 adds, 1 subtracts and any
     * other value leaves that axis unchanged. Weapons 3 and 4 are not moved here. Weapon 6 moves
     * without screen bounds and instead expires by ticking its hit counter by 1 each call.
     */
    private void processBulletPosition(CAnimationObjects objBullet, int intWeapon)
    {
        for(int intIndex = 0; intIndex < objBullet.getCurrentItemsCount(); intIndex++)
        {
            if(intWeapon == WEAPON_LASER || intWeapon == WEAPON_ROCKET)
            {
                if(objBullet.IsDead(intIndex))
                {
                    if(objBullet.IsDead(intIndex))
                    {
                        objBullet.setAnimationComplete(intIndex, true);

                        break;
                    }
                }
            }
            else if(intWeapon == WEAPON_FLAME_THROWER)
            {
                if(!objBullet.IsDead(intIndex))
                {
                    if(objBullet.getDirectionX(intIndex) == 2)
                    {
                        float fAdjX = objBullet.getXpos(intIndex) + (objBullet.getSpeed(intIndex) * objBullet.getAngleXValue(intIndex));
                        objBullet.setXpos(intIndex, fAdjX);
                    }
                    else if(objBullet.getDirectionX(intIndex) == 1)
                    {
                        float fAdjX = objBullet.getXpos(intIndex) - (objBullet.getSpeed(intIndex) * objBullet.getAngleXValue(intIndex));
                        objBullet.setXpos(intIndex, fAdjX);
                    }

                    if(objBullet.getDirectionY(intIndex) == 2)
                    {
                        float fAdjY = objBullet.getYpos(intIndex) + (objBullet.getSpeed(intIndex) * objBullet.getAngleYValue(intIndex));
                        objBullet.setYpos(intIndex, fAdjY);
                    }
                    else if(objBullet.getDirectionY(intIndex) == 1)
                    {
                        float fAdjY = objBullet.getYpos(intIndex) - (objBullet.getSpeed(intIndex) * objBullet.getAngleYValue(intIndex));
                        objBullet.setYpos(intIndex, fAdjY);
                    }

                    objBullet.tickHitCounter(intIndex, 1.0f);
                }
            }
            else
            {
                if(!objBullet.IsDead(intIndex))
                {
                    if(objBullet.getDirectionX(intIndex) == 2)
                    {
                        float fAdjX = objBullet.getXpos(intIndex) + (objBullet.getSpeed(intIndex) * objBullet.getAngleXValue(intIndex));

                        // Leaving the screen kills the bullet by pushing both the hit and dead
                        // counters one past their maxima and marking its animation complete. On X
                        // the position is not written once past the edge.
                        if(fAdjX > this.intScreenWidth)
                        {
                            objBullet.tickHitCounter(intIndex, objBullet.getHitCounterMax() + 1.0f);
                            objBullet.setDeadCounter(intIndex, objBullet.getDeadCounterMax() + 1.0f);
                            objBullet.setAnimationComplete(intIndex, true);
                        }
                        else
                        {
                            objBullet.setXpos(intIndex, fAdjX);
                        }
                    }
                    else if(objBullet.getDirectionX(intIndex) == 1)
                    {
                        float fAdjX = objBullet.getXpos(intIndex) - (objBullet.getSpeed(intIndex) * objBullet.getAngleXValue(intIndex));

                        if(fAdjX < 0)
                        {
                            objBullet.tickHitCounter(intIndex, objBullet.getHitCounterMax() + 1.0f);
                            objBullet.setDeadCounter(intIndex, objBullet.getDeadCounterMax() + 1.0f);
                            objBullet.setAnimationComplete(intIndex, true);
                        }
                        else
                        {
                            objBullet.setXpos(intIndex, fAdjX);
                        }
                    }

                    if(objBullet.getDirectionY(intIndex) == 2)
                    {
                        float fAdjY = objBullet.getYpos(intIndex) + (objBullet.getSpeed(intIndex) * objBullet.getAngleYValue(intIndex));

                        // On Y the new position is stored before the bound check, so a killed
                        // bullet keeps its off-screen Y. The top edge also counts exactly 0 as off
                        // screen.
                        objBullet.setYpos(intIndex, fAdjY);

                        if(fAdjY > this.intScreenHeight)
                        {
                            objBullet.tickHitCounter(intIndex, objBullet.getHitCounterMax() + 1.0f);
                            objBullet.setDeadCounter(intIndex, objBullet.getDeadCounterMax() + 1.0f);
                            objBullet.setAnimationComplete(intIndex, true);
                        }
                    }
                    else if(objBullet.getDirectionY(intIndex) == 1)
                    {
                        float fAdjY = objBullet.getYpos(intIndex) - (objBullet.getSpeed(intIndex) * objBullet.getAngleYValue(intIndex));

                        objBullet.setYpos(intIndex, fAdjY);

                        if(fAdjY <= 0)
                        {
                            objBullet.tickHitCounter(intIndex, objBullet.getHitCounterMax() + 1.0f);
                            objBullet.setDeadCounter(intIndex, objBullet.getDeadCounterMax() + 1.0f);
                            objBullet.setAnimationComplete(intIndex, true);
                        }
                    }
                }
            }

            // Until the game starts, the overlay is repositioned for every bullet index. The
            // returned off-screen flag is not used here.
            if (!bGameStarted)
            {
                processIsFuxBulletOffScreen(objFuxBullet, objBullet, intIndex);
            }
        }
    }

    /**
     * Only for weapons 3 and 4: moves overlay item 0 at the overlay's own speed along the real
     * bullet's angle, then copies the real bullet's directions.
     */
    private void processFuxBulletPos(CAnimationObjects objBullet, int intIndex, int intWeapon)
    {
        if(intWeapon == WEAPON_LASER || intWeapon == WEAPON_ROCKET)
        {
            if(objBullet.getDirectionX(intIndex) == 2)
            {
                float fAdjX = objFuxBullet.getXpos(0) + (objFuxBullet.getSpeed() * objBullet.getAngleXValue(intIndex));
                objFuxBullet.setXpos(0, fAdjX);
            }
            else if(objBullet.getDirectionX(intIndex) == 1)
            {
                float fAdjX = objFuxBullet.getXpos(0) - (objFuxBullet.getSpeed() * objBullet.getAngleXValue(intIndex));
                objFuxBullet.setXpos(0, fAdjX);
            }

            if(objBullet.getDirectionY(intIndex) == 2)
            {
                float fAdjY = objFuxBullet.getYpos(0) + (objFuxBullet.getSpeed() * objBullet.getAngleYValue(intIndex));
                objFuxBullet.setYpos(0, fAdjY);
            }
            else if(objBullet.getDirectionY(intIndex) == 1)
            {
                float fAdjY = objFuxBullet.getYpos(0) - (objFuxBullet.getSpeed() * objBullet.getAngleYValue(intIndex));
                objFuxBullet.setYpos(0, fAdjY);
            }

            objFuxBullet.setDirectionX(objBullet.getDirectionX(intIndex));
            objFuxBullet.setDirectionY(objBullet.getDirectionY(intIndex));
        }
    }

    /**
     * Places overlay items 0 to 4 along the gun by rotating five points about the centre stored in
     * the real bullet's dynamic values, so objBullet must hold at least five items. Item 0 is made
     * visible even when the method returns early. It returns true when intIndex is past the item
     * count or the real bullet is dead.
     */
    private boolean processIsFuxBulletOffScreen(CObjects objBullet, CAnimationObjects objRealBullet, int intIndex)
    {
        objBullet.setVisible(0, true);

        if(intIndex >= objRealBullet.getCurrentItemsCount()){ return true; }
        if(objRealBullet.IsDead(intIndex)){ return true; }

        float fDegGun = objRealBullet.getRotateCurrentValue(intIndex);
        float objXPosCenter = objRealBullet.getDynamicValueFloat(-1274327734, intIndex);
        float objYPosCenter = objRealBullet.getDynamicValueFloat(-1274327733, intIndex);
        int intNodeY = objRealBullet.getCurrentAnimationStepOne(intIndex);
        int intYPos = objRealBullet.getPosAdjOneY(intNodeY);
        int intPos = Math.abs(intYPos);
        // Offset along the gun is the scaled base of -160, plus a third of the bullet height, plus
        // the absolute step adjustment. For example, scale 1, height 90 and adjustment -20 give
        // -160 + 30 + 20 = -110.
        float fYPos = (-160 * _fScaleHD) + (objRealBullet.getHeight() / 3) + intPos; //y offset along the gun
        float fAngleOffset = PhysicsActions.getDegreeToPoint(_fDegGunW, fYPos, 0, 0);
        float fPlayerXRotated = objRealBullet.getXpos(intIndex);
        float fPlayerYRotated = objYPosCenter + fYPos; //apply y offset to the rotation origin
        boolean bClockwise = true;
        double OriginX = objXPosCenter;
        double OriginY = objYPosCenter;
        // The rotation angle is the direction of the point (_fDegGunW, fYPos) plus the bullet's
        // current rotation, so the points follow both gun width and spin.
        double angle = fAngleOffset + fDegGun;
        Point A = PhysicsActions.getRotatedPoint(OriginX, OriginY, fPlayerXRotated, fPlayerYRotated, angle, bClockwise);
        Point B = PhysicsActions.getRotatedPoint(OriginX, OriginY, objRealBullet.getXpos(intIndex), fPlayerYRotated + objRealBullet.getHeight(), angle, bClockwise);
        // Points B to E sit 1, 2.2, 3.3 and 4.4 bullet heights past A before rotation. With height
        // 50 these are 50, 110, 165 and 220.
        Point C = PhysicsActions.getRotatedPoint(OriginX, OriginY, objRealBullet.getXpos(intIndex), fPlayerYRotated + (objRealBullet.getHeight() * 2.2f), angle, bClockwise);
        Point D = PhysicsActions.getRotatedPoint(OriginX, OriginY, objRealBullet.getXpos(intIndex), fPlayerYRotated + (objRealBullet.getHeight() * 3.3f), angle, bClockwise);
        Point E = PhysicsActions.getRotatedPoint(OriginX, OriginY, objRealBullet.getXpos(intIndex), fPlayerYRotated + (objRealBullet.getHeight() * 4.4f), angle, bClockwise);

        // Only point A is tested, and only on axes whose direction is 1 or 2. Either axis still on
        // screen clears the flag, and if neither axis has a direction the result stays true.
        boolean bOffScreen = true;
        if(objRealBullet.getDirectionX(intIndex) == 2)
        {
            objBullet.setXpos(0, A.x);
            objBullet.setXpos(1, B.x);
            objBullet.setXpos(2, C.x);
            objBullet.setXpos(3, D.x);
            objBullet.setXpos(4, E.x);

            if(A.x < this.intScreenWidth) { bOffScreen = false; }
        }
        else if(objRealBullet.getDirectionX(intIndex) == 1)
        {
            objBullet.setXpos(0, A.x);
            objBullet.setXpos(1, B.x);
            objBullet.setXpos(2, C.x);
            objBullet.setXpos(3, D.x);
            objBullet.setXpos(4, E.x);

            if(A.x > 0) { bOffScreen = false; }
        }

        if(objRealBullet.getDirectionY(intIndex) == 2)
        {
            objBullet.setYpos(0, A.y);
            objBullet.setYpos(1, B.y);
            objBullet.setYpos(2, C.y);
            objBullet.setYpos(3, D.y);
            objBullet.setYpos(4, E.y);

            if(A.y < this.intScreenHeight) { bOffScreen = false; }
        }
        else if(objRealBullet.getDirectionY(intIndex) == 1)
        {
            objBullet.setYpos(0, A.y);
            objBullet.setYpos(1, B.y);
            objBullet.setYpos(2, C.y);
            objBullet.setYpos(3, D.y);
            objBullet.setYpos(4, E.y);

            if(A.y > 0) { bOffScreen = false; }
        }

        return bOffScreen;
    }

    /**
     * Weapons 3 and 4 compute one point A about the player's centre and place every overlay item
     * there. fX and fY come from the real bullets only for the on-screen test.
     */
    private boolean processIsFuxBulletOffScreenDraft(CObjects objBullet, CAnimationObjects objRealBullet, int intIndex)
    {
        if(intCurrentWeapon == WEAPON_LASER || intCurrentWeapon == WEAPON_ROCKET)
        {
            objBullet.setVisible(0, true);

            float fDegGun = objPlayerOne.getRotateCurrentValue(0);
            float objXPosCenter = objPlayerOne.getCenterXpos(0);
            float objYPosCenter = objPlayerOne.getCenterYpos(0);
            int intNodeY = objRealBullet.getCurrentAnimationStepOne(intIndex);
            int intYPos = objRealBullet.getAnimationImageHeight(1, intNodeY);
            float fYPos = (-160 * _fScaleHD) + (objRealBullet.getHeight() / 8) + intYPos; //y offset along the gun
            float fAngleOffset = PhysicsActions.getDegreeToPoint(_fDegGunW, fYPos, 0, 0);
            float fPlayerXRotated = objXPosCenter;
            float fPlayerYRotated = objYPosCenter + fYPos; //apply y offset to the player center
            boolean bClockwise = true;
            double OriginX = objXPosCenter;
            double OriginY = objYPosCenter;
            double angle = fAngleOffset + fDegGun;
            Point A = PhysicsActions.getRotatedPoint(OriginX, OriginY, fPlayerXRotated, fPlayerYRotated, angle, bClockwise);

            int intPosY1 = Math.abs(objRealBullet.getPosAdjOneY(0));
            int intPosY2 = Math.abs(objRealBullet.getPosAdjOneY(intNodeY)) + intPosY1;
            // Overlay speed becomes the sum of the absolute Y adjustments of step 0 and the
            // current step.
            objFuxBullet.setSpeed(intPosY2);

            if(intIndex > objRealBullet.getCurrentItemsCount()){ return true; }

            boolean bOffScreen = true;
            for(int intIndexPointSet = 0; intIndexPointSet < objBullet.getCurrentItemsCount(); intIndexPointSet++)
            {
                if (objRealBullet.getDirectionX(intIndex) == 2)
                {
                    float fX = objRealBullet.getXpos(intIndexPointSet) - (objBullet.getWidth() / 2) + (objRealBullet.getWidth() / 2) + (objBullet.getSpeed() * objRealBullet.getAngleXValue(intIndex));

                    objBullet.setXpos(intIndexPointSet, (float)A.x);

                    if (fX < this.intScreenWidth)
                    {
                        bOffScreen = false;
                    }
                } else if (objRealBullet.getDirectionX(intIndex) == 1) {
                    float fX = objRealBullet.getXpos(intIndexPointSet) - (objBullet.getWidth() / 2) + (objRealBullet.getWidth() / 2) - (objBullet.getSpeed() * objRealBullet.getAngleXValue(intIndex));

                    objBullet.setXpos(intIndexPointSet, (float)A.x);

                    if (fX > 0) {
                        bOffScreen = false;
                    }
                }

                if (objRealBullet.getDirectionY(intIndex) == 2) {
                    float fY = objRealBullet.getYpos(intIndexPointSet) - objBullet.getHeight() + (objRealBullet.getHeight() / 2) + (objBullet.getSpeed() * objRealBullet.getAngleYValue(intIndex));

                    objBullet.setYpos(intIndexPointSet, (float)A.y);

                    if (fY < this.intScreenHeight) {
                        bOffScreen = false;
                    }
                } else if (objRealBullet.getDirectionY(intIndex) == 1) {
                    float fY = objRealBullet.getYpos(intIndexPointSet) - objBullet.getHeight() + (objRealBullet.getHeight() / 2) - (objBullet.getSpeed() * objRealBullet.getAngleYValue(intIndex));

                    objBullet.setYpos(intIndexPointSet, (float)A.y);

                    if (fY > 0) {
                        bOffScreen = false;
                    }
                }
            }

            return bOffScreen;
        }

        // For other weapons, a rocket power-up is placed only when none exists, with a 400
        // interval and a 400 hit maximum, offset on X by the player's height. This path always
        // returns false.
        if (objPowerUpRocket.getCurrentItemsCount() == 0)
        {
            objPowerUpRocket.setTimerStart(System.currentTimeMillis());
            objPowerUpRocket.setTimerInterval(400);
            objPowerUpRocket.setHitCounterMax(400);
            objPowerUpRocket.recyclePlacement((int) (objPlayerOne.getXpos(0) + objPlayerOne.getHeight(0)), (int) objPlayerOne.getYpos(0));
        }

        return false;
    }

    /**
     * Skips items that are dead or fully off screen, then tests each live bullet against item 0's
     * collision area, shrunk by 10% of the width on both axes.
     */
    private void processBulletActionDemons(CAnimationObjects objBullet, SpriteAnimatedPhysics objMonster)
    {
        for (int intIndexMonster = 0; intIndexMonster < objMonster.getCurrentItemsCount(); intIndexMonster++)
        {
            if(!objMonster.getIsDead(intIndexMonster))
            {
                if (objMonster.getXpos(intIndexMonster) + objMonster.getWidth() > 0)
                {
                    if (objMonster.getXpos(intIndexMonster) < this.intScreenWidth) {
                        if (objMonster.getYpos(intIndexMonster) + objMonster.getHeight() > 0)
                        {
                            if (objMonster.getYpos(intIndexMonster) < this.intScreenHeight)
                            {
                                //check each bullet against this sprite
                                for (int intIndexPlayer = 0; intIndexPlayer < objBullet.getCurrentItemsCount(); intIndexPlayer++)
                                {
                                    if (!objBullet.IsDead(intIndexPlayer)) {
                                        boolean bHitItem = objMonster.colliderCollisionItem(0, objBullet.getCollider(intIndexPlayer, 0, 0, Elements.Collider.COLIDER_TYPE_ROUND), (-objMonster.getWidth() * 0.10f), (-objMonster.getWidth() * 0.10f));

                                        if (bHitItem) {
                                            //prevent player from losing all lives at once
                                            if(System.currentTimeMillis() - timerPlayerDamage > 700)
                                            {
                                                timerPlayerDamage = System.currentTimeMillis();

                                                if(!bGodMode)
                                                {
                                                    objMonster.tickHitCounter(intIndexMonster, objBullet.getPointValue(intIndexPlayer));
                                                    // Health is 100 minus item 0's hit counter, so a
                                                    // counter of 35 leaves 65. In god mode health is not
                                                    // recomputed, and the death check uses the last
                                                    // value.
                                                    intHealth = 100 - (int) objMonster.getHitCounter(0);
                                                    PlaySound(R.raw.sound_hurt);
                                                }

                                                // At zero health with no lives left, the high score
                                                // input is shown. Otherwise a life is spent, the
                                                // respawn point is taken from item 0, fairies are
                                                // cleared and the spawn countdown restarts at 160
                                                // with the blink reset.
                                                if (intHealth <= 0) {
                                                    if (intLives <= 0) {
                                                        //Lost Score!
                                                        ShowHighScoreInput();
                                                    } else {
                                                        intLives--;

                                                        playerX = objMonster.getXpos(0);
                                                        playerY = objMonster.getYpos(0);
                                                        objFairy.removePlacementAll();

                                                        //reset starting counter values
                                                        intSpawningPlayerCounter = 160;
                                                        intSpawningPlayerBlink = 0;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A demon ignores a second hit from the same bullet index as the last one stored in its misc
     * value, so one bullet cannot damage it every frame. Weapon 3 bypasses this and never records
     * the index. Returns whether damage was applied.
     */
    private boolean processBulletHitCounter(CAnimationObjects objBullet, int intBullIndex, CAnimationObjects objDemon, int intDemonIndex)
    {
        if(objDemon.getMiscValue(intDemonIndex) == intBullIndex && intCurrentWeapon != WEAPON_LASER)
        {
            return false;
        }

        objDemon.tickHitCounter(intDemonIndex, objBullet.getPointValue(intBullIndex));

        if(intCurrentWeapon != WEAPON_LASER) {
            objDemon.setMiscValue(intDemonIndex, intBullIndex);
        }

        return true;
    }

    /**
     * Boss demons take triple the bullet's default points, so default 10 deals 30.
     */
    private void processBulletHitCounter(CAnimationObjects objBullet, CAnimationObjects objDemon, int intDemonIndex)
    {
        if(objDemon == objBossDemon)
        {
            objDemon.tickHitCounter(intDemonIndex, (objBullet.getDefaultPoints() * 3));
        }
        else
        {
            objDemon.tickHitCounter(intDemonIndex, objBullet.getDefaultPoints());
        }
    }

    /**
     * Score, kill count and step-up always advance. Survival mode stops here, before any level
     * transition.
     */
    private void processBulletKill(CAnimationObjects objDemon, int intID)
    {
        intScoreMoney += objDemon.getPointValue(intID);
        intScoreKills++;
        intMonstersStepUp++;

        if(bSurvival)
        {
            return;
        }

        // Boss kill: level data is saved and all boss bullets are cleared before the per-level
        // action.
        if(objDemon == objBossDemon)
        {
            SaveLastLevelData();

            objBulletBoss.removePlacementAll();
            if(this.intStartLevel == LEVEL_LAIR_FIGHT_4_BOSS_HORNS)
            {
                objDemons.removePlacementAll();
                // Level 59 boss triples the ground minimum and the step-up threshold, so a minimum
                // of 5 becomes 15.
                intMonstersOnGroundMin = intMonstersOnGroundMin * STEP_DOWN_DEMONS_LEVEL_LAIR_FIGHT_4_BOSS;
                intMonstersCurrentKillsForStepUp = intMonstersCurrentKillsForStepUp * STEP_DOWN_KILLS_LEVEL_LAIR_FIGHT_4_BOSS;

                LoadMinorDemon(DEMON_MINOR_CLAWS);
                LoadMajorDemon(DEMON_MAJOR_BULK);

                FairyTransport(objFairy, objPlayerOne, FAIRY_PATTERN_TRANSPORT_FROM_LAIR);
            }
            else if(this.intStartLevel == LEVEL_LAIR_FIGHT_5_BOSS_PRINCE)
            {
                PlaySound(R.raw.sound_prince_explosion);

                objDemons.removePlacementAll();
                this.intStartLevel++;
                // Levels 69 and 47 advance the level and set the step-up count equal to the
                // current threshold.
                intMonstersStepUp = intMonstersCurrentKillsForStepUp;
            }
            else if (this.intStartLevel == LEVEL_LAIR_FIGHT_3_BOSS_HORNS)
            {
                this.intStartLevel++;
                intMonstersStepUp = intMonstersCurrentKillsForStepUp;
            }
        }

        else
        {
            // Non-boss transitions fire only when no demons are left alive. Level 37 compares the
            // previous world with 6, the others with 15. intPreviousWorld is read only after the
            // level and live-count tests pass.
            if(this.intStartLevel == LEVEL_RESCUE_SOPHIA && objDemons.getLiveItemsCount() == 0 && intPreviousWorld[0] != WORLD_COBBLE)
            {
                intMonstersStepUp = 0;
                intMonstersOnGroundMin += STEP_UP_DEMONS_LEVEL_RESCUE_SOPHIA_SNAKEHEAD;
                intMonstersCurrentKillsForStepUp += STEP_UP_KILLS_LEVEL_RESCUE_SOPHIA_SNAKEHEAD;

                objDemons.removePlacementAll();
                LoadMinorDemon(DEMON_MINOR_SNAKEHEAD);
                LoadMajorDemon(DEMON_MINOR_SNAKEHEAD);

                DisplayBoard(FairyMessages.FAIRY_MESSAGE_RESCUE_SOPHIA);
            }
            else if(this.intStartLevel == LEVEL_LAIR_FIGHT_1_REAPER && objDemons.getLiveItemsCount() == 0 && intPreviousWorld[0] != WORLD_LAIR)
            {
                intMonstersStepUp = 0;
                intMonstersOnGroundMin += STEP_UP_DEMONS_LEVEL_LAIR_FIGHT_1_REAPER;
                intMonstersCurrentKillsForStepUp += STEP_UP_KILLS_LEVEL_LAIR_FIGHT_1_REAPER;

                objDemons.removePlacementAll();
                LoadMinorDemon(DEMON_MINOR_REAPER);
                LoadMajorDemon(DEMON_MAJOR_REAPER);

                DisplayBoard(FairyMessages.FAIRY_MESSAGE_RED_FAIRY_WARNING);
                PlaySound(R.raw.sound_achieve);
            }
            else if(this.intStartLevel == LEVEL_LAIR_FIGHT_2_EXEC && objDemons.getLiveItemsCount() == 0 && intPreviousWorld[0] != WORLD_LAIR)
            {
                intMonstersStepUp = 0;
                intMonstersOnGroundMin += STEP_UP_DEMONS_LEVEL_LAIR_FIGHT_2_EXEC;
                intMonstersCurrentKillsForStepUp += STEP_UP_KILLS_LEVEL_LAIR_FIGHT_2_EXEC;

                objDemons.removePlacementAll();
                LoadMinorDemon(DEMON_MINOR_EXEC);
                LoadMajorDemon(DEMON_MAJOR_EXEC);

                FairyTransportOutForced(objFairyRed, objPlayerOne, FAIRY_RED_PATTERN_TRANSPORT_TO_LAIR);
            }
            else if(this.intStartLevel == LEVEL_LAIR_FIGHT_4_BOSS_HORNS && objDemons.getLiveItemsCount() == 0 && intPreviousWorld[0] != WORLD_LAIR)
            {
                intMonstersStepUp = 0;
                // Integer division truncates, so tripling and dividing are inverses only for
                // multiples of 3. For example 16 / 3 = 5, and 5 * 3 = 15.
                intMonstersOnGroundMin = intMonstersOnGroundMin / STEP_DOWN_DEMONS_LEVEL_LAIR_FIGHT_4_BOSS;
                intMonstersCurrentKillsForStepUp = intMonstersCurrentKillsForStepUp / STEP_DOWN_KILLS_LEVEL_LAIR_FIGHT_4_BOSS;

                objDemons.removePlacementAll();
                LoadMinorDemon(DEMON_MINOR_CLAWS);
                LoadMajorDemon(DEMON_MAJOR_HORNS);

                FairyTransportOutForced(objFairyRed, objPlayerOne, FAIRY_RED_PATTERN_TRANSPORT_TO_LAIR);
            }
            else if(this.intStartLevel == LEVEL_LAIR_FIGHT_3_BOSS_HORNS && objDemons.getLiveItemsCount() == 0 && intPreviousWorld[0] != WORLD_LAIR)
            {
                FairyTransportOutForced(objFairyRed, objPlayerOne, FAIRY_RED_PATTERN_TRANSPORT_TO_LAIR);
            }
            else if(this.intStartLevel == LEVEL_LAIR_FIGHT_5_BOSS_PRINCE && objDemons.getLiveItemsCount() == 0 && intPreviousWorld[0] != WORLD_LAIR)
            {
                // Boss bullets are set to speed 15 scaled by _fUpScale and worth 25 points before
                // the transport.
                objBulletBoss.setDefaultSpeed(15f * _fUpScale);
                objBulletBoss.setDefaultPoints(25);

                FairyTransportOutForced(objFairyRed, objPlayerOne, FAIRY_RED_PATTERN_TRANSPORT_TO_LAIR);
            }
        }
    }

	/**
	 * Tests one shot group against one demon group. Effect counters are ticked only when the
	 * targets aren't the boss group, so a frame that checks both groups advances explosions,
	 * lasers and fireballs once.
	 */
	private void processBulletActions(CAnimationObjects objFux, CAnimationObjects objDemon) {		
		if (objDemon != objBossDemon) {
			for (int i = 0; i < objExplosion.getCurrentItemsCount(); i++)
				objExplosion.tickHitCounter(i, 1.0F);
			for (int i = 0; i < objLaser.getCurrentItemsCount(); i++)
				objLaser.tickHitCounter(i, 1.0F);
			for (int i = 0; i < objFireball.getCurrentItemsCount(); i++)
				objFireball.tickHitCounter(i, 1.0F);
		}
		
		for (int i = 0; i < objDemon.getCurrentItemsCount(); i++) {
			// Only living demons overlapping the screen are tested: right edge past 0, left edge
			// before the screen width, and the same on the vertical axis.
			if (!objDemon.IsDead(i) && (objDemon.getXpos(i) + objDemon.getWidth() > 0 && objDemon.getXpos(i) < intScreenWidth && objDemon.getYpos(i) + objDemon.getHeight() > 0 && objDemon.getYpos(i) < intScreenHeight)) {
				for (int intFuxIndex = 0; intFuxIndex < objFux.getCurrentItemsCount(); intFuxIndex++) {
					if (!objFux.IsDead(intFuxIndex)) {
						// Weapons 3 and 4 test the shot's entry in objFuxBullet at the same index,
						// so both groups must stay index-aligned.
						if ((this.intCurrentWeapon == WEAPON_LASER || this.intCurrentWeapon == WEAPON_ROCKET)) {						
							if (processIsFuxBulletOffScreen(objFuxBullet, objFux, intFuxIndex)) {
								objFux.tickHitCounter(intFuxIndex, objFux.getPointValue(intFuxIndex));
								// Leaves the shot loop for this demon entirely, not just this
								// shot.
								break;
							}											
							
							if (objDemon.colliderCollisionItem(i, objFuxBullet.getColliderRound(intFuxIndex, 0.0F, 0.0F))) {
								if (this.intCurrentWeapon == WEAPON_ROCKET) {
									objFux.setHitCounter(intFuxIndex, objFux.getHitCounterMax());
									objFux.setAnimationComplete(intFuxIndex, true);
									processRocketActions(objFux, intFuxIndex, objDemon, i);										
									// Ends the whole call after the first rocket hit; the
									// remaining demons are not tested until the next call.
									return;
								}
								else if (this.intCurrentWeapon == WEAPON_LASER) {																
									
									processLaserActions(objFux, intFuxIndex, objDemon, i);												
									processBulletHitCounter(objFux, intFuxIndex, objDemon, i);
					
									if (objDemon.IsDead(i)) {
										processBulletKill(objDemon, i);
										objFux.getOtherValue(intFuxIndex);
									}													
								}
								// At most one shot hit per demon per call.
								break;
							}											
						}
						else if (this.intCurrentWeapon == WEAPON_FLAME_THROWER && checkForCollision(objDemon, i, objFux, intFuxIndex, 10)) {
							objFux.setHitCounter(intFuxIndex, objFux.getHitCounterMax());
							objFux.setAnimationComplete(intFuxIndex, true);
							processFlameActions(objFux, intFuxIndex, objDemon, i);	
							return;
						}									
						
						// Weapons 3 and 4 also reach this test when their bullet collider missed,
						// so the shot's own collider is checked too.
						if (objDemon.colliderCollisionItem(i, objFux.getColliderRound(intFuxIndex, 0.0F, 0.0F))) {
							if (processBulletHitCounter(objFux, intFuxIndex, objDemon, i)) {
								// Pushes the shot's counter one past its maximum.
								objFux.tickHitCounter(intFuxIndex, (int)objFux.getHitCounterMax() + 1);
							}											
			
							if (objDemon.IsDead(i)) {
								processBulletKill(objDemon, i);
								objFux.getOtherValue(intFuxIndex);
							}																				
						}
					}
				}
			}
		}
	}
	
	/**
	 * Splash damage: every living demon overlapping the explosion is hit, including the struck
	 * one. Each other demon gets its own explosion.
	 */
	private void processRocketActions(CAnimationObjects objFux, int intFuxIndex, CAnimationObjects objDemon, int i) {
		int explosionWidth = objExplosion.getHeight() / 2;
		int demonWidth = objDemon.getWidth() / 2;
		
		// Centres the effect on the demon. With x=100, demon width 64 and explosion height 48, it
		// is placed at 100+32-24=108. The same offsets are used for y.
		int recycleLocation = objExplosion.recyclePlacement((int) objDemon.getXpos(i) + demonWidth - explosionWidth, (int) objDemon.getYpos(i) + demonWidth - explosionWidth);
		for (int ii = 0; ii < objDemon.getCurrentItemsCount(); ii++) {
			if (!objDemon.IsDead(ii) && checkForCollision(objDemon, ii, objExplosion, recycleLocation, explosionWidth)) {											
				if (ii != i) {
					objExplosion.recyclePlacement((int) objDemon.getXpos(ii) + demonWidth - explosionWidth , (int) objDemon.getYpos(ii) + demonWidth - explosionWidth);
				}					
				
				processBulletHitCounter(objFux, objDemon, ii);
											
				if (objDemon.IsDead(ii)) {
					processBulletKill(objDemon, ii);
				}					
			}
		}
	}

	private void processLaserActions(CAnimationObjects objFux, int intFuxIndex, CAnimationObjects objDemon, int i) {			
		objLaser.recyclePlacement((int) objDemon.getXpos(i) + (objDemon.getWidth() / 2) - (objLaser.getWidth() / 2), (int) objDemon.getYpos(i) + (objDemon.getHeight() / 2) - (objLaser.getHeight() / 2));													
	}
	
	private void processFlameActions(CAnimationObjects objFux, int intFuxIndex, CAnimationObjects objDemon, int i) {
		int explosionWidth = objExplosion.getHeight() / 2;
		int demonWidth = objDemon.getWidth() / 2;
		
		int recycleLocation = objFireball.recyclePlacement((int) objDemon.getXpos(i) + demonWidth - explosionWidth, (int) objDemon.getYpos(i) + demonWidth - explosionWidth);
		// Starts at the struck demon, so demons earlier in the list are never splashed by a flame.
		// Unlike rockets, only on-screen demons count.
		for (int ii = i; ii < objDemon.getCurrentItemsCount(); ii++) {
			if (!objDemon.IsDead(ii) && (objDemon.getXpos(ii) + objDemon.getWidth() > 0 && objDemon.getXpos(ii) < intScreenWidth && objDemon.getYpos(ii) + objDemon.getHeight() > 0 && objDemon.getYpos(ii) < intScreenHeight)) {
				if (checkForCollision(objDemon, ii, objFireball, recycleLocation, explosionWidth)) {											
					if (ii != i) {
						objFireball.recyclePlacement((int) objDemon.getXpos(ii) + demonWidth - explosionWidth , (int) objDemon.getYpos(ii) + demonWidth - explosionWidth);
					}					
					
					processBulletHitCounter(objFux, intFuxIndex, objDemon, ii);
												
					if (objDemon.IsDead(ii)) {
						processBulletKill(objDemon, ii);
					}					
				}
			}
		}
	}
		
	private void processDemonActions(SpriteAnimatedPhysics objPlayers, boolean bCanMove, int intFootStepSound) {	
		// With a mother present and no player items, demons do nothing this call.
		if (objMother.getCurrentItemsCount() > 0 && objPlayers.getCurrentItemsCount() == 0)
			return;
		
		PlaceDemonsOnGround();

		int playerWidth = objPlayers.getWidth() / 2;
		int demonWidth = objDemons.getWidth() / 2;
		for (int i = 0; i < objDemons.getCurrentItemsCount(); i++) {
			if (!objDemons.IsDead(i)) {
				// Reset per demon. It stays true only for a demon in contact this call or when
				// movement is disabled.
				bMonsterAttack = false;
				// Contact counts only while no respawn is running, the player is alive and the
				// demon is on screen.
				if (intSpawningPlayerCounter < 1 && !objPlayers.getIsDead(0) && objDemons.getXpos(i) + objDemons.getWidth() > 0 && objDemons.getXpos(i) < intScreenWidth) {	
					if (checkForCollision(objDemons, i, objPlayers, 0, 2)) {
						bMonsterAttack = true;
						objDemons.setDirectionX(i, 0);
						objDemons.setDirectionY(i, 0);

						// damage the player at most once per second
        				if (System.currentTimeMillis() - timerPlayerDamage > 1000) {
        					timerPlayerDamage = System.currentTimeMillis();

							if (!bGodMode) {

                                // The demon's other value is the damage, taken from both the hit
                                // counter and intHealth.
                                objPlayers.tickHitCounter(0, objDemons.getOtherValue(i));
                                intHealth -= objDemons.getOtherValue(i);

								PlaySound(intFootStepSound);
							}

							// Damage to Sophia is mirrored onto player one. If Sophia has died,
							// health is zeroed and player one is pushed past its maximum.
							if (!bGodMode && objPlayers == objPlayerSophia) {
								playerSophiaX = objPlayers.getXpos(0);
								playerSophiaY = objPlayers.getYpos(0);
								playerX = objPlayerOne.getXpos(0);
								playerY = objPlayerOne.getYpos(0);
								
								if (objPlayerSophia.getIsDead(0)) {
									intHealth = 0;
									objPlayerOne.tickHitCounter(0, objPlayerOne.getHitCounterMax() + 1);
								}
								else {
									objPlayerOne.tickHitCounter(0, objDemons.getOtherValue(i));									
								}
							}	
							
							// With no lives left, the high-score input is shown before any
							// decrement. Either return also stops the remaining demons for this
							// call.
							if (intHealth <= 0) {																					
								if (intLives <= 0) {
									ShowHighScoreInput(); 
					        		return;
								}

								intLives--;				
										
								playerX = objPlayerOne.getXpos(0);
								playerY = objPlayerOne.getYpos(0);										
								
								objFairy.removePlacementAll();

								intSpawningPlayerCounter = 160;
								intSpawningPlayerBlink = 0;

								return;
							}

							// Runs only while no transport is active, and never in the excluded
							// world or start level.
							if (intHealth <= 30 && !bFairyTransportRun && intPreviousWorld[0] != WORLD_LAIR && intStartLevel != LEVEL_RESCUE_SOPHIA) {
        						FairyTransport(objFairy, objPlayers, FAIRY_PATTERN_TRANSPORT);
        						return;
        					}											
        				}
					}
				}												

				if (!bCanMove)
					bMonsterAttack = true;
				
				if (!bMonsterAttack && !objDemons.IsDead(i)) {
					Elements.Collider colliderDemon = objDemons.getColliderRound(i, 0, 0);
					if (objDemons.colliderCollisionAll(colliderDemon)) {
						if (((objDemons.getDirectionX(i) == 1 && colliderDemon.collidedSideX == 2) || (objDemons.getDirectionX(i) == 2 && colliderDemon.collidedSideX == 1)) && colliderDemon.collidedItem != i) {
							objDemons.setSpeed(i, -objDemons.getSpeed(i));
						}

						if (((objDemons.getDirectionY(i) == 1 && colliderDemon.collidedSideY == 2) || (objDemons.getDirectionY(i) == 2 && colliderDemon.collidedSideY == 1)) && colliderDemon.collidedItem != i) {
							objDemons.setSpeed(i, -objDemons.getSpeed(i));
						}	
					}
					
					// Compares centres using half widths on both axes.
					if (objDemons.getXpos(i) + demonWidth > objPlayers.getXpos(0) + playerWidth) {
						// While respawning or the player is dead, demons retreat at 1.5 times
						// their absolute speed.
						if (intSpawningPlayerCounter > 0 || objPlayers.getIsDead(0)) {
							objDemons.setDirectionX(i, 2);
							objDemons.setXpos(i, objDemons.getXpos(i) + Math.abs(objDemons.getSpeed(i) * 1.5f));
						}
						else {
							objDemons.setDirectionX(i, 1);
							
							// Steps only if it won't overshoot the player's centre. The x step is
							// divided by intWorldDividerX: speed 6 and divider 2 give 3. Y steps
							// are not divided.
							if (objDemons.getXpos(i) + demonWidth - (objDemons.getSpeed(i) / intWorldDividerX) > objPlayers.getXpos(0) + playerWidth) {	
								objDemons.setXpos(i, objDemons.getXpos(i) - objDemons.getSpeed(i) / intWorldDividerX);
							}
						}
					}
					else if (objDemons.getXpos(i) + demonWidth < objPlayers.getXpos(0) + playerWidth) {
						if (intSpawningPlayerCounter > 0 || objPlayers.getIsDead(0)) {
							objDemons.setDirectionX(i, 1);
							objDemons.setXpos(i, objDemons.getXpos(i) - Math.abs(objDemons.getSpeed(i) * 1.5f));
						}
						else {
							objDemons.setDirectionX(i, 2);
							
							if (objDemons.getXpos(i) + demonWidth + (objDemons.getSpeed(i) / intWorldDividerX) < objPlayers.getXpos(0) + playerWidth) {
								objDemons.setXpos(i, objDemons.getXpos(i) + objDemons.getSpeed(i) / intWorldDividerX);
							}						
						}
					}
					else {
						objDemons.setDirectionX(i, 0);
					}

					if (objDemons.getYpos(i) + demonWidth > objPlayers.getYpos(0) + playerWidth) {
						if (intSpawningPlayerCounter > 0 || objPlayers.getIsDead(0)) {
							objDemons.setDirectionY(i, 2);
							objDemons.setYpos(i, objDemons.getYpos(i) + Math.abs(objDemons.getSpeed(i) * 1.5f));
						}
						else {
							objDemons.setDirectionY(i, 1);
							
							if (objDemons.getYpos(i) + demonWidth - objDemons.getSpeed(i) > objPlayers.getYpos(0) + playerWidth) {
								objDemons.setYpos(i, objDemons.getYpos(i) - objDemons.getSpeed(i));	
							}							
						}
					}
					else if (objDemons.getYpos(i) + demonWidth < objPlayers.getYpos(0) + playerWidth) {
						if (intSpawningPlayerCounter > 0 || objPlayers.getIsDead(0)) {
							objDemons.setDirectionY(i, 1);
							objDemons.setYpos(i, objDemons.getYpos(i) - Math.abs(objDemons.getSpeed(i) * 1.5f));
						}
						else {
							objDemons.setDirectionY(i, 2);
							
							if (objDemons.getYpos(i) + demonWidth + objDemons.getSpeed(i) < objPlayers.getYpos(0) + playerWidth) {
								objDemons.setYpos(i, objDemons.getYpos(i) + objDemons.getSpeed(i));
							}							
						}
					}
					else {
						objDemons.setDirectionY(i, 0);
					}
					
					objDemons.setSpeed(i, Math.abs(objDemons.getSpeed(i)));
				
					if (objPlayers.getIsDead(0)) {
						if (intSpawningPlayerCounter == 160) {
							degree = objDemons.getRotateCurrentValue(i);
							
							// Flips the sign: 30 becomes -30, -30 becomes 30, and 0 stays 0. A
							// stopped demon flips on every call.
							if (degree > 0)
								degree = degree * -1;
							else
								degree = Math.abs(degree);
							objDemons.setRotateCurrentValue(i, degree);
						}
					}
					else if (objDemons.getDirectionX(i) == 0 && objDemons.getDirectionY(i) == 0) {
						degree = objDemons.getRotateCurrentValue(i);
						
						if (degree > 0)
							degree = degree * -1;
						else
							degree = Math.abs(degree);
						
						objDemons.setRotateCurrentValue(i, degree);
					}
					else {
						// Moving demons face the player.
						objDemons.setRotateCurrentValue(i, getDegreeToTarget180(objPlayers, 0, objDemons, i));
					}
				}
			}
		}
	}

/**
 * Game state for the player, boss and weapons. Cooldowns are measured against
 * System.currentTimeMillis, while counters such as the boss fire ticker advance once per call.
 */
    private void processBossActions(SpriteAnimatedPhysics objPlayer)
    {
        // A dead boss clears its remaining bullets and does nothing else.
        if (objBossDemon.IsDead(0)) {
            if (objBulletBoss.getCurrentItemsCount() > 0)
            {
                objBulletBoss.removePlacementAll();
            }
            return;
        }

        if (!objBossDemon.IsDead(0)) {
            // No boss shots while the player respawns; the ticker pauses too.
            if (intSpawningPlayerCounter < 1) {
                if (intBossFireTicker <= 0) {
                    //fire a boss bullet from the centre of the boss in the direction it faces
                    int intPlacement = objBulletBoss.recyclePlacement((int) objBossDemon.getXpos(0) + objBossDemon.getWidth()/2 - objBulletBoss.getWidth()/2, (int) objBossDemon.getYpos(0) + objBossDemon.getHeight()/2 - objBulletBoss.getHeight()/2);
                    objBulletBoss.setRotateCurrentValue(intPlacement, objBossDemon.getRotateCurrentValue(0));

                    GetAngleSpeedX(objBulletBoss, intPlacement, objBossDemon.getRotateCurrentValue(0), 0);
                    GetAngleSpeedY(objBulletBoss, intPlacement, objBossDemon.getRotateCurrentValue(0), 0);

                    // nextInt(70) returns 0 to 69, so the next shot comes after 45 to 114 calls.
                    intBossFireTicker = random.nextInt(70) + 45;
                } else {
                    intBossFireTicker--;
                }
            }

            for (int i = 0; i < objBossDemon.getCurrentItemsCount(); i++) {
                if (!objBossDemon.IsDead(i)) {
                    // Reset per boss. When set below, the boss is halted and skips its movement
                    // step this call.
                    bMonsterAttack = false;

                    if (intSpawningPlayerCounter<1 && !objPlayer.getIsDead(0) && objBossDemon.getXpos(i) + objBossDemon.getWidth() > 0 && objBossDemon.getXpos(i) < intScreenWidth && checkForCollision(objBossDemon, i, objPlayer, 0, -10)) {
                        bMonsterAttack = true;
                        objBossDemon.setDirectionX(i, 0);
                        objBossDemon.setDirectionY(i, 0);

                        // Contact damage is dealt at most once per 500 ms, however long the
                        // overlap lasts.
                        if (System.currentTimeMillis() - timerPlayerDamage > 500) {
                            timerPlayerDamage = System.currentTimeMillis();
                            if (!bGodMode) {
                                objPlayer.tickHitCounter(0, objBossDemon.getOtherValue(i));

                                // Health is 100 minus total hits. In god mode it is not
                                // recomputed, but the sound still plays and the check below uses
                                // the last value.
                                intHealth = 100 - (int) objPlayer.getHitCounter(0);
                            }

                            PlaySound(R.raw.sound_hurt);

                            if (intHealth <= 0) {
                                // With no lives left, high score entry is shown. Otherwise a life
                                // is spent and a 160-tick respawn starts from the player's current
                                // position.
                                if (intLives <= 0) {
                                    ShowHighScoreInput();
                                } else {
                                    intLives--;
                                    playerX = objPlayer.getXpos(0);
                                    playerY = objPlayer.getYpos(0);
                                    objFairy.removePlacementAll();

                                    intSpawningPlayerCounter = 160;
                                    intSpawningPlayerBlink = 0;
                                }
                            }
                        }
                    }

                    // While the player is respawning or dead the boss moves away at full speed;
                    // otherwise it closes in. Direction 1 means the coordinate decreases, 2 that
                    // it increases, and 0 that it is lined up.
                    if (!bMonsterAttack && !objBossDemon.IsDead(i)) {
                        if (objBossDemon.getXpos(i) + (objBossDemon.getWidth() / 2)> objPlayer.getXpos(0) + (objPlayer.getWidth() / 2)) {
                            if (intSpawningPlayerCounter <= 0 && !objPlayer.getIsDead(0)) {
                                objBossDemon.setDirectionX(i, 1);
                                // The boss steps only if the step stays short of the player's
                                // centre, so it never overshoots. Horizontal steps are divided by
                                // intWorldDividerX; vertical ones are not.
                                if ((objBossDemon.getXpos(i) + (objBossDemon.getWidth() / 2) - (objBossDemon.getSpeed(i) / intWorldDividerX)) > (objPlayer.getXpos(0) + (objPlayer.getWidth() / 2)))
                                {
                                    objBossDemon.setXpos(i, objBossDemon.getXpos(i) - (objBossDemon.getSpeed(i) / intWorldDividerX));
                                }
                            }
                            else
                            {
                                objBossDemon.setDirectionX(i, 2);
                                objBossDemon.setXpos(i, objBossDemon.getXpos(i) + objBossDemon.getSpeed(i));
                            }
                        }
                        else if (objBossDemon.getXpos(i) + (objBossDemon.getWidth() / 2) < objPlayer.getXpos(0) + (objPlayer.getWidth() / 2))
                        {
                            if (intSpawningPlayerCounter<=0 && !objPlayer.getIsDead(0)) {
                                objBossDemon.setDirectionX(i, 2);
                                if ((objBossDemon.getXpos(i) + (objBossDemon.getWidth() / 2) + (objBossDemon.getSpeed(i)) / intWorldDividerX)  < (objPlayer.getXpos(0) + (objPlayer.getWidth() / 2)))
                                {
                                    objBossDemon.setXpos(i, objBossDemon.getXpos(i) + (objBossDemon.getSpeed(i) / intWorldDividerX));
                                }
                            }
                            else
                            {
                                objBossDemon.setDirectionX(i, 1);
                                objBossDemon.setXpos(i, objBossDemon.getXpos(i) - objBossDemon.getSpeed(i));
                            }
                        }
                        else
                        {
                            objBossDemon.setDirectionX(i, 0);
                        }

                        if (objBossDemon.getYpos(i) + (objBossDemon.getHeight() / 2) > objPlayer.getYpos(0) + (objPlayer.getHeight() / 2))
                        {
                            if (intSpawningPlayerCounter<=0 && !objPlayer.getIsDead(0)) {
                                objBossDemon.setDirectionY(i, 1);
                                if ((objBossDemon.getYpos(i) + (objBossDemon.getHeight() / 2) - objBossDemon.getSpeed(i)) > (objPlayer.getYpos(0) + (objPlayer.getHeight() / 2)))
                                {
                                    objBossDemon.setYpos(i, objBossDemon.getYpos(i) - objBossDemon.getSpeed(i));
                                }
                            }
                            else
                            {
                                objBossDemon.setDirectionY(i, 2);
                                objBossDemon.setYpos(i, objBossDemon.getYpos(i) + objBossDemon.getSpeed(i));
                            }
                        }
                        else if (objBossDemon.getYpos(i) + (objBossDemon.getHeight() / 2) < objPlayer.getYpos(0) + (objPlayer.getHeight() / 2))
                        {
                            if (intSpawningPlayerCounter<=0 && !objPlayer.getIsDead(0)) {
                                objBossDemon.setDirectionY(i, 2);
                                if ((objBossDemon.getYpos(i) + (objBossDemon.getHeight() / 2) + objBossDemon.getSpeed(i)) < (objPlayer.getYpos(0) + (objPlayer.getHeight() / 2)) )
                                {
                                    objBossDemon.setYpos(i, objBossDemon.getYpos(i) + objBossDemon.getSpeed(i));
                                }
                            }
                            else
                            {
                                objBossDemon.setDirectionY(i, 1);
                                objBossDemon.setYpos(i, objBossDemon.getYpos(i) - objBossDemon.getSpeed(i));
                            }
                        }
                        else
                        {
                            objBossDemon.setDirectionY(i, 0);
                        }

                        if (objPlayer.getIsDead(0))
                        {
                            //only rotates once, on the first tick of the respawn countdown
                            if (intSpawningPlayerCounter == 160) {
                                degree = objBossDemon.getRotateCurrentValue(i);
                                // Mirrors the facing by flipping the sign; 0 stays 0.
                                if (degree > 0) {
                                    degree = degree * -1;
                                } else {
                                    degree = Math.abs(degree);
                                }
                                objBossDemon.setRotateCurrentValue(i, degree);
                            }
                        }
                        else if (objBossDemon.getDirectionX(i) == 0 && objBossDemon.getDirectionY(i) == 0) {
                            degree = objBossDemon.getRotateCurrentValue(i);
                            if (degree > 0) {
                                degree = degree * -1;
                            } else {
                                degree = Math.abs(degree);
                            }
                            objBossDemon.setRotateCurrentValue(i, degree);
                        } else {
                            objBossDemon.setRotateCurrentValue(i, getDegreeToTarget180(objPlayer, 0, objBossDemon, i));
                        }
                    }
                }
            }
        }
    }

    /**
     * Tilts toward the element in proportion to its y. The result is negative (-175 to -5) when
     * the element is left of the object's centre and positive (5 to 175) otherwise. Writes the
     * shared degree, degree1 and range fields.
     */
    private float getDemonDegreeToTarget(SpriteAnimatedPhysics elements, int intElementsIndex, CAnimationObjects objArray,  int intObjectsIndex) {
        degree = 0;

        // range is the object's y plus about twice its height (h/2 + 1.5h). For y 100 and height
        // 40 it is 180, so an element at y 90 gives 90 * 170 / 180 + 5 = 90.
        range = objArray.getYpos(intObjectsIndex) + objArray.getHeight()/2 + objArray.getHeight() * 1.5f;

        if (elements.getXpos(intElementsIndex) + elements.getWidth()/2 < objArray.getXpos(intObjectsIndex) + objArray.getWidth()/2)
        {
            degree1 = elements.getYpos(intElementsIndex) * 170 / -range;
            degree = degree1;
            degree += -5;
            if (degree < -175)
            {
                degree = -175;
            }
            else if (degree > -5)
            {
                degree = -5;
            }
        }
        else
        {
            degree1 = elements.getYpos(intElementsIndex) * 170 / range;
            degree = degree1;
            degree += 5;
            if (degree > 175)
            {
                degree = 175;
            }
            else if (degree < 5)
            {
                degree = 5;
            }
        }

        return degree;
    }

    public static float getDegreeToTarget180(Elements elements, int intElementsIndex, CAnimationObjects objArray,  int intObjectsIndex) {
        float degree = 0;

        float a = elements.getXpos(intElementsIndex) + elements.getWidth()/2;
        float b = elements.getYpos(intElementsIndex) + elements.getHeight()/2;

        float c = objArray.getXpos(intObjectsIndex) + objArray.getWidth()/2;
        float d = objArray.getYpos(intObjectsIndex) + objArray.getHeight()/2;


        // atan2 takes dx first, so 0 points along +y (straight down on screen), and the result
        // lies in (-180, 180].
        float degTo360 = (float) Math.toDegrees( Math.atan2( a - c, b - d ) );
        float f = 180;
        if (degTo360 < 0)
        {
            f = -180f;
        }

        // Shifting by ±180 keeps the sign and makes 0 mean the element is straight above the
        // object. An element directly right gives 90, left gives -90, and below gives 180.
        degree = f - degTo360;

        return degree;
    }

    /**
     * Returns the raw atan2 angle, still in (-180, 180] despite the name. Here 0 means the element
     * is straight below the object and ±180 straight above.
     */
    public static float getDegreeToTarget360(Elements elements, int intElementsIndex, CAnimationObjects objArray,  int intObjectsIndex) {

        float a = elements.getXpos(intElementsIndex) + elements.getWidth()/2;
        float b = elements.getYpos(intElementsIndex) + elements.getHeight()/2;

        float c = objArray.getXpos(intObjectsIndex) + objArray.getWidth()/2;
        float d = objArray.getYpos(intObjectsIndex) + objArray.getHeight()/2;

        float degree = (float) Math.toDegrees( Math.atan2( a - c, b - d ) );

        return degree;
    }

    private void AmmunitionFired(SpriteAnimatedPhysics objPlayer)
    {
        // Weapon 0 never uses up ammunition.
        if (intCurrentWeapon == WEAPON_GUN_SINGLE)
        {
            return;
        }

        if (!bUnlimitedAmmo) {
            intAmmunitionRemainingByWeapon[intCurrentWeapon] -= 1;
        }
        // Anything below 1 counts as empty: the count is clamped to 0 and the single bullet is
        // selected. With bUnlimitedAmmo the count is not lowered, but a weapon already at 0 still
        // switches.
        if (intAmmunitionRemainingByWeapon[intCurrentWeapon] < 1)
        {
            intAmmunitionRemainingByWeapon[intCurrentWeapon] = 0;
            processPowerUps(null, objPlayer, R.drawable.bullet_single);
        }
    }

    private int AmmunitionRemaining()
    {
        // Weapon 0 reports 1, so the ammunition check in FireWeapon never stops it.
        if (intCurrentWeapon == WEAPON_GUN_SINGLE)
        {
            return 1;
        }
        return intAmmunitionRemainingByWeapon[intCurrentWeapon];
    }

    /**
     * intWeapon is not read; any call clears the firing flag.
     */
    public void StopWeapon(int intWeapon)
    {
        if (bWeaponFiring) {
            bWeaponFiring = false;
        }
    }

    private void FireWeapon(SpriteAnimatedPhysics objPlayer, CAnimationObjects objWeapons)
    {
        // While intStartLevel is above 0, firing stays blocked for 7000 ms from timerGameOver.
        if (intStartLevel > 0) {
            if (System.currentTimeMillis() - timerGameOver < 7000)
            {
                return;
            }
        }

        if (bFingerOffControls)
        {
            return;
        }

        if (objPlayer.getIsDead(0))
        {
            return;
        }

        if (intSpawningPlayerCounter > 0)
        {
            return;
        }

        if (System.currentTimeMillis() - timerShotDelay < intCurrentShotDelay)
        {
            return;
        }
        // The timestamp is taken before the ammunition check, so an attempt on an empty weapon
        // still starts the cooldown.
        timerShotDelay = System.currentTimeMillis();

        if (AmmunitionRemaining() < 1)
        {
            return;
        }

        float degree = objPlayer.getRotateCurrentValue(0);

        float x1 = objPlayer.getCenterXpos(0);
        float y1 = objPlayer.getCenterYpos(0);

        // Laser and rocket muzzle: 160 px above the player centre, scaled by _fScaleHD and pulled
        // back by an eighth of the weapon height. With scale 1 and height 32 this is -160 + 4 =
        // -156.
        float y2 = -160 * _fScaleHD;
        y2 += objWeapons.getHeight()/8;

        Point p2 = null;

        if (intCurrentWeapon == WEAPON_LASER || intCurrentWeapon == WEAPON_ROCKET)//laser//rocket
        {
            // fDeg is the angle to the offset point (_fDegGunW, y2). It is added to the player
            // rotation so the muzzle keeps its place on the turned sprite.
            float fDeg = PhysicsActions.getDegreeToPoint(_fDegGunW, y2, 0f ,0);

            p2 = PhysicsActions.getRotatedPoint(x1, y1, x1, y1 + y2,fDeg + degree, true);
        }
        else
        {
            // Other weapons turn the point _fDegGunH from the centre by _fPlayerDegreeGun plus the
            // player rotation.
            p2 = PhysicsActions.getRotatedPoint(x1, y1, x1, y1 + _fDegGunH,_fPlayerDegreeGun + degree, true);
        }

        int intChangePlacement;

        if (intCurrentWeapon == WEAPON_GUN_WIDE) {// shot gun


            // Three pellets start 3 px left, 3 px right and centred. The outer sprites are drawn
            // turned 15 degrees but travel at 12, so drawn and travelled angles differ by 3.
            intChangePlacement = objWeapons.recyclePlacement((int) p2.x - objWeapons.getWidth() / 2 - 3, (int) p2.y - objWeapons.getHeight() / 2);
            objWeapons.setRotateCurrentValue(intChangePlacement, objPlayer.getRotateCurrentValue(0) - 15);

            GetAngleSpeedX(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0) - 12, 0);
            GetAngleSpeedY(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0) - 12, 0);

            intChangePlacement = objWeapons.recyclePlacement((int) p2.x - objWeapons.getWidth() / 2 + 3, (int) p2.y - objWeapons.getHeight() / 2);
            objWeapons.setRotateCurrentValue(intChangePlacement, objPlayer.getRotateCurrentValue(0) + 15);

            GetAngleSpeedX(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0) + 12, 0);
            GetAngleSpeedY(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0) + 12, 0);

            intChangePlacement = objWeapons.recyclePlacement((int) p2.x - objWeapons.getWidth() / 2, (int) p2.y - objWeapons.getHeight() / 2);
            objWeapons.setRotateCurrentValue(intChangePlacement, objPlayer.getRotateCurrentValue(0));

            GetAngleSpeedX(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
            GetAngleSpeedY(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
        } else if (intCurrentWeapon == WEAPON_LASER || intCurrentWeapon == WEAPON_ROCKET) {//laser//rocket

                intChangePlacement = objWeapons.recyclePlacement((int) p2.x - objWeapons.getWidth() / 2, (int) p2.y - objWeapons.getHeight() / 2);

                int intGunTopHeight = objWeapons.getAnimationImageHeight(1, 0);

                objWeapons.setXpos(intChangePlacement, (float)p2.x - objWeapons.getWidth() / 2);
                // The sprite is pulled up by its full height less intGunTopHeight, so only the gun
                // top part overlaps the muzzle point.
                objWeapons.setYpos(intChangePlacement, (float)p2.y - (float)(objWeapons.getHeight()) + (float)intGunTopHeight);

                //store the shot origin on the placement
                objWeapons.setDynamicValue(-1274327734, intChangePlacement, x1);
                objWeapons.setDynamicValue(-1274327733, intChangePlacement, y1);
                objFuxBullet.setVisible(0, true);

                objWeapons.setRotateCurrentValue(intChangePlacement, objPlayer.getRotateCurrentValue(0));

                GetAngleSpeedX(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
                GetAngleSpeedY(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);

        } else if (intCurrentWeapon == WEAPON_FLAME_THROWER)
        {
            intChangePlacement = objWeapons.recyclePlacement((int) p2.x - objWeapons.getWidth() / 2, (int) p2.y - objWeapons.getHeight() / 2);
            objWeapons.setRotateCurrentValue(intChangePlacement, objPlayer.getRotateCurrentValue(0));

            GetAngleSpeedX(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
            GetAngleSpeedY(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
        } else {

            intChangePlacement = objWeapons.recyclePlacement((int) p2.x - objWeapons.getWidth() / 2, (int) p2.y - objWeapons.getHeight() / 2);
            objWeapons.setRotateCurrentValue(intChangePlacement, objPlayer.getRotateCurrentValue(0));

            GetAngleSpeedX(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
            GetAngleSpeedY(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
        }



        if (intCurrentWeapon == WEAPON_GUN_WIDE) // Shotgun
        {
            PlaySound(R.raw.sound_gun_wide);
        }
        else if (intCurrentWeapon == WEAPON_LASER)//laser
        {
            PlaySound(R.raw.sound_laser);
        }
        else if (intCurrentWeapon == WEAPON_ROCKET)//rocket
        {
            PlaySound(R.raw.sound_rocket);
        }
        else if (intCurrentWeapon == WEAPON_FLAME_THROWER)//flame
        {
            PlaySound(R.raw.sound_flame);
        }
        else
        {
            PlaySound(R.raw.sound_gun_single);
        }

        // Ammunition is charged after the shot and its sound, so the round that empties a weapon
        // still fires before the switch back to the single bullet.
        AmmunitionFired(objPlayer);
    }



 /**
  * Turns a heading from getDegreeToTarget180 (0 up, 90 right, -90 left, ±180 down) into a
  * horizontal direction. Negative degrees give 1 and zero or positive give 2. Shares below fMin
  * become 0, but every call here passes 0, so nothing is zeroed.
  */
 private void GetAngleSpeedX(CAnimationObjects objArray, int intIndex, float degree, float fMin)
    {
        int intDirection = 1;
        float fAbsDegree = Math.abs(degree);
        float fSpeed = 0;

            if (degree < 0) {
                if (fAbsDegree > 90) {
                    //get .000 reading for speed
                    fSpeed = ((fAbsDegree - 90) / 90);
                } else {
                    //get .000 reading for speed
                    fSpeed = (90 - fAbsDegree) / 90;
                }
                intDirection = 1;
            } else {
                if (fAbsDegree > 90) {
                    //get .000 reading for speed
                    fSpeed = ((fAbsDegree - 90) / 90);
                } else {
                    //get .000 reading for speed
                    fSpeed = (90 - fAbsDegree) / 90;
                }
                intDirection = 2;
            }

            if (Math.abs(fSpeed) >= fMin) {
                // The share computed here is the vertical one and goes to setAngleYValue, while
                // this method sets the horizontal direction. GetAngleSpeedY does the reverse. For
                // degree 30 this gives (90 - 30) / 90 = 0.667 here and 30 / 90 = 0.333 there, so
                // the two shares always add up to 1: a linear split, not sine and cosine.
                objArray.setAngleYValue(intIndex, fSpeed);
            } else {
                objArray.setAngleYValue(intIndex, (float) 0);
            }

            objArray.setDirectionX(intIndex, intDirection);

    }

    /**
     * Sets the vertical direction from the heading. Under 90 degrees either way gives 1, the code
     * the boss uses when its y decreases. 90 or more gives 2.
     */
    private void GetAngleSpeedY(CAnimationObjects objArray, int intIndex, float degree, float fMin)
    {
        int intDirection = 1;
        float fAbsDegree = Math.abs(degree);
        float fSpeed = 0;

            if (fAbsDegree < 90) {
                    //get .000 reading for speed
                    fSpeed = (fAbsDegree) / 90;
                    intDirection = 1;
            } else {
                //get .000 reading for speed
                fSpeed = (90 - ((fAbsDegree) - 90))/ 90;
                intDirection = 2;
            }

            if (Math.abs(fSpeed) >= fMin) {
                objArray.setAngleXValue(intIndex, fSpeed);
            } else {
                objArray.setAngleXValue(intIndex, (float) 0);
            }

            objArray.setDirectionY(intIndex, intDirection);

    }


	private void ChangeWorld(int intWorld)
	{
		int intWorldTotal = 7;
		
		if( bSurvival ) { intWorldTotal++; }
		// The world count depends on mode and level: 7 normally, one more in survival, one fewer
		// before level 37. At level 10 outside survival the random pick is 0 to 5; in survival at
		// level 40 it is 0 to 7.
		if( intStartLevel < 37 ) { intWorldTotal--; }

		if( intWorld == -1 )
		{
			intWorld = random.nextInt(intWorldTotal);
			
			// Up to 20 redraws try to avoid the last three worlds. If all fail, the last draw is
			// used even if it repeats.
			for(int intLoop = 0; intLoop < 20; intLoop++)
			{
				if( (intWorld != intPreviousWorld[0]) && (intWorld != intPreviousWorld[1]) && (intWorld != intPreviousWorld[2]) ) { break; }				

				intWorld = random.nextInt(intWorldTotal);				
			}		
		}
		
		// World 15 is reachable only by an explicit call, since the random range tops out at 7. It
		// loads the same scene as case 7.
		if(intWorld == WORLD_LAIR)
		{
			objBackground.loadMainSprite( R.drawable.scene_lair, _fDownScaleWorld);			
		}
		else
		{
			switch(intWorld)
			{
				case WORLD_OUTSIDE: objBackground.loadMainSprite( R.drawable.scene_outside, _fDownScaleWorld); 
						break;
				case WORLD_BOWLING: objBackground.loadMainSprite( R.drawable.scene_bowling, _fDownScaleWorld); 
						break;
				case WORLD_GOLF: objBackground.loadMainSprite( R.drawable.scene_golf, _fDownScaleWorld); 
						break;
				case WORLD_MIDEVIL: objBackground.loadMainSprite( R.drawable.scene_midevil, _fDownScaleWorld); 
						break;
				case WORLD_BEACH: objBackground.loadMainSprite( R.drawable.scene_beach, _fDownScaleWorld); 
						break;
				case WORLD_CROSSWALK: objBackground.loadMainSprite( R.drawable.scene_crosswalk, _fDownScaleWorld); 
						break;
				case WORLD_COBBLE: objBackground.loadMainSprite( R.drawable.scene_cobble, _fDownScaleWorld); 
					    break;
				case WORLD_LAIR_CYCLE: objBackground.loadMainSprite( R.drawable.scene_lair, _fDownScaleWorld); 
						break;
			}
		}
		
		// Centres the background on the screen. A 1000 wide background on an 800 wide screen gets
		// x = -(1000 - 800) / 2 = -100.
		objBackground.setXpos(0, -(objBackground.getWidth() - intScreenWidth) / 2);
		objBackground.setYpos(0, -(objBackground.getHeight() - intScreenHeight) / 2);

		// Shifts the three-entry history, so intPreviousWorld must hold at least three entries.
		// World 15 is recorded as well, and FairySpawnPostTransport checks for it.
		intPreviousWorld[2] = intPreviousWorld[1];
		intPreviousWorld[1] = intPreviousWorld[0];
		intPreviousWorld[0] = intWorld;
		
		// Restarts the fade and the power-up timer, then clears all power-ups and demons so
		// nothing carries into the new world.
		intWorldFade = FADE_WORLD_CHANGE;
        timerPowerUps = System.currentTimeMillis();
							
		objPowerUpRapid.releasePlacement();
		objPowerUpWide.releasePlacement();
		objPowerUpLaser.releasePlacement();
		objPowerUpLive.releasePlacement();
		objPowerUpFairy.releasePlacement();
		objPowerUpRocket.releasePlacement();
		objPowerUpFlame.releasePlacement();
		objPowerUpX.releasePlacement();
		objPowerUpVisibilty.releasePlacement();
		
		objDemons.removePlacementAll();
	}
	
	private void processMotherPos()
	{
		// Nothing to move when no mother is placed.
		if(objMother.getCurrentItemsCount() == 0) { return; }

		// Once the mother is fully past the left edge she is removed and the demons stop moving
		// with her.
		if( objMother.getXpos(0) + objMother.getWidth() < 0 )
		{
			objMother.removePlacementAll();			
			return;
		}
		
		objMother.setXpos(0, objMother.getXpos(0) -  objMother.getSpeed(0) );
		
		for(int intLoop = 0; intLoop < objDemons.getCurrentItemsCount(); intLoop++)
		{
			objDemons.setXpos(intLoop, objDemons.getXpos(intLoop) - objDemons.getSpeed(intLoop));
			objDemons.setDirectionX(intLoop, 1);	
		}	
		
		// This runs once: FairySpawnSaint sets the fairy's alternate flag, which blocks this
		// branch afterwards. The 54% mark matches the fairy's return stop point in
		// processFairyPos.
		if( objPlayerOne.getCurrentItemsCount() == 0 && (objFairy.getAlternateOne(0) == false) )
		{
			if( objMother.getXpos(0) < (intScreenWidth * FAIRY_SPAWN_RESCUE_MOTHER_POS) )
			{
				FairySpawnSaint(objFairy);
				DisplayBoard(FairyMessages.FAIRY_MESSAGE_WOMAN_BABY_HELP);
				PlaySound(R.raw.sound_achieve);
			}							
		}
	}
	
	private void MotherSpawn(CAnimationObjects motherObjects)
	{
		motherObjects.removePlacementAll();
		
		// The mother starts one width off the right edge. The demons follow in two waves about 5
		// and 8 mother widths further right.
		motherObjects.recyclePlacement(intScreenWidth + motherObjects.getWidth(), intScreenCenterY - (motherObjects.getWidth() / 2) );
		motherObjects.setRotateCurrentValue(0, -90.0f);
		motherObjects.setDirectionX(0, 1);
		motherObjects.setDirectionY(0, 0);
		
		objDemons.recyclePlacement( intScreenWidth + (motherObjects.getWidth() * 5), intScreenCenterY - (motherObjects.getWidth() / 2) );
		objDemons.recyclePlacement( intScreenWidth + (motherObjects.getWidth() * 5) + 15,intScreenCenterY + (motherObjects.getWidth() ) );
		objDemons.recyclePlacement( intScreenWidth + (motherObjects.getWidth() * 5) + 35,intScreenCenterY - (motherObjects.getWidth() ) );
		objDemons.recyclePlacement( intScreenWidth + (motherObjects.getWidth() * 5) + 44, intScreenCenterY + (motherObjects.getWidth() * 2) );
		objDemons.recyclePlacement( intScreenWidth + (motherObjects.getWidth() * 5) + 20,intScreenCenterY - (motherObjects.getWidth() * 3) );
		
		objDemons.recyclePlacement( intScreenWidth + (motherObjects.getWidth() * 8), intScreenCenterY - (motherObjects.getWidth() / 2));
		objDemons.recyclePlacement( intScreenWidth + (motherObjects.getWidth() * 8) + 15,intScreenCenterY + (motherObjects.getWidth() ));
		objDemons.recyclePlacement( intScreenWidth + (motherObjects.getWidth() * 7) + 55,intScreenCenterY - (motherObjects.getWidth()));
		objDemons.recyclePlacement( intScreenWidth + (motherObjects.getWidth() * 8) + 20, intScreenCenterY - (motherObjects.getWidth() * 2));
		objDemons.recyclePlacement( intScreenWidth + (motherObjects.getWidth() * 7) + 40,intScreenCenterY + (motherObjects.getWidth() * 3) - 10);
		
		objDemons.setRotateCurrentValue(0, -90.0f);	
		objDemons.setRotateCurrentValue(1, -90.0f);	
		objDemons.setRotateCurrentValue(2, -90.0f);	
		objDemons.setRotateCurrentValue(3, -90.0f);	
		objDemons.setRotateCurrentValue(4, -90.0f);	
		objDemons.setRotateCurrentValue(5, -90.0f);	
		objDemons.setRotateCurrentValue(6, -90.0f);	
		objDemons.setRotateCurrentValue(7, -90.0f);	
		objDemons.setRotateCurrentValue(8, -90.0f);	
		objDemons.setRotateCurrentValue(9, -90.0f);	
		objDemons.setRotateCurrentValue(10, -90.0f);	
		objDemons.setRotateCurrentValue(11, -90.0f);
		objDemons.setRotateCurrentValue(12, -90.0f);
		objDemons.setRotateCurrentValue(13, -90.0f);
		objDemons.setRotateCurrentValue(14, -90.0f);
		objDemons.setRotateCurrentValue(15, -90.0f);
		objDemons.setRotateCurrentValue(16, -90.0f);
		objDemons.setRotateCurrentValue(17, -90.0f);
		
		// Demons 3, 4, 8 and 16 are the special ones, worth 100 points each.
		objDemons.setAlternateOne( 3, true );
		objDemons.setPointValue( 3, 100);
		objDemons.setOtherValue( 3, 12 );
		objDemons.setAlternateOne( 4, true );
		objDemons.setPointValue( 4, 100);
		objDemons.setOtherValue( 4, 12 );
		objDemons.setAlternateOne( 8, true );
		objDemons.setPointValue( 8, 100);
		objDemons.setOtherValue( 8, 12 );
		objDemons.setAlternateOne( 16, true );
		objDemons.setPointValue( 16, 100);
		objDemons.setOtherValue( 16, 12 );
	}
	
	private void processFairyPos(CAnimationObjects fairyObjects)
	{
		int intStopPoint = (int) (fairyObjects.getWidth() * 1.35f);	
		int intStopPointBack = intScreenWidth + (fairyObjects.getWidth() / 2);
		int intStopPointUp = fairyObjects.getWidth() / 2;
		int intStopPointDown = intScreenHeight - (fairyObjects.getWidth());

		switch(fairyObjects.getOtherValue(0))
		{
			// With pattern 2 the fairy turns back at 54% of the screen width less two player
			// widths.
			case FAIRY_PATTERN_SPAWN: if( intStartLevel == LEVEL_RESCUE_SOPHIA ) { intStopPoint = fairyObjects.getWidth() * 3; }
					intStopPointBack = (int) ((intScreenWidth * FAIRY_SPAWN_RESCUE_MOTHER_POS) - objPlayerOne.getWidth() * 2);
					break;

			// With a player on screen the fairy turns a quarter width from the left edge.
			// Otherwise it flies two widths past it.
			case FAIRY_PATTERN_TRANSPORT: if( objPlayerOne.getCurrentItemsCount() > 0)
						{intStopPoint = fairyObjects.getWidth() / 4; }
					else
						{intStopPoint = -fairyObjects.getWidth() * 2;}
					
					// This reads objFairy's flag whatever collection was passed in. When set, the
					// stop point moves two widths off the left edge.
					if( objFairy.getAlternateOne(0) ) { intStopPoint = -fairyObjects.getWidth() * 2; }
					
					intStopPointBack = intScreenWidth - (fairyObjects.getWidth() / 2); 
					break;
			
			case FAIRY_PATTERN_TRANSPORT_FROM_LAIR:
			case FAIRY_RED_PATTERN_TRANSPORT_TO_LAIR:
			case FAIRY_PATTERN_TRANSPORT_TO_COBBLE:	{ intStopPoint = -fairyObjects.getWidth() * 2; 
					  intStopPointBack = intScreenWidth - (fairyObjects.getWidth() / 2); 
					}
					break;
		}
		

		for( int intLoop = 0; intLoop < fairyObjects.getCurrentItemsCount(); intLoop++)
		{
			// Fairies still mid-rotation are skipped until the turn finishes.
			if( fairyObjects.getRotateDirection(intLoop) != 0 ) { continue; }
				
			// X direction 1 moves left and 2 moves right; Y direction 2 moves down and 1 moves up.
			// A turn starts once the matching stop point is passed.
			if( fairyObjects.getDirectionX(intLoop) == 1 )
			{
				fairyObjects.setXpos(intLoop, fairyObjects.getXpos(intLoop) - fairyObjects.getSpeed(intLoop) );
				
				if( fairyObjects.getXpos(intLoop) < intStopPoint  )
				{
					int intPatternChoosen = PatternTurn(fairyObjects, intLoop);

					fairyObjects.Rotate(intPatternChoosen  , intLoop, 1, true);						
				}
			}
			else
			{
				if( fairyObjects.getDirectionX(intLoop) == 2 )
				{
					fairyObjects.setXpos(intLoop, fairyObjects.getXpos(intLoop) + fairyObjects.getSpeed(intLoop) );
					
					if( fairyObjects.getXpos(intLoop) + fairyObjects.getWidth() > intStopPointBack )
					{
						int intPatternChoosen = PatternTurn(fairyObjects, intLoop);
						
						fairyObjects.Rotate(intPatternChoosen  , intLoop, 1, true);							
					}
				}
				else 
				{
					if( fairyObjects.getDirectionY(intLoop) == 2 )
					{
						fairyObjects.setYpos(intLoop, fairyObjects.getYpos(intLoop) + fairyObjects.getSpeed(intLoop) );
						
						if( fairyObjects.getYpos(intLoop) + fairyObjects.getHeight() > intStopPointDown )
						{
							int intPatternChoosen = PatternTurn(fairyObjects, intLoop);
							
							fairyObjects.Rotate(intPatternChoosen  , intLoop, 1, true);	
						}							
					}
					else
					{
						if( fairyObjects.getDirectionY(intLoop) == 1 )
						{
							fairyObjects.setYpos(intLoop, fairyObjects.getYpos(intLoop) - fairyObjects.getSpeed(intLoop) );
							
							if( fairyObjects.getYpos(intLoop) < intStopPointUp )
							{
								int intPatternChoosen = PatternTurn(fairyObjects, intLoop);
								
								fairyObjects.Rotate(intPatternChoosen  , intLoop, 1, true);	
							}							
						}						
					}
				}								
			}				
		}
	}
	
	// Picks the rotation pattern for the fairy's next turn and advances its step counter.
	private int PatternTurn(CAnimationObjects fairyObjects, int intLoop)
	{
		
		int intPatternChoosen = 0;
		
		switch(fairyObjects.getOtherValue(intLoop))
		{
			case FAIRY_PATTERN_NEW: 
						if( fairyObjects.getMiscValue(intLoop) > 3 )
						{
							fairyObjects.setMiscValue(intLoop, 0);
						}
						
						intPatternChoosen = 13;
						
						break;
			case FAIRY_PATTERN_SPAWN: if( fairyObjects.getMiscValue(intLoop) > 1 )
					{
						fairyObjects.setMiscValue(intLoop, 0);
					}
					
					switch(fairyObjects.getMiscValue(intLoop))
					{
						case 0: 
								intPatternChoosen = 12;
								
								break;
						case 1:
								intPatternChoosen = 0;
								
								// Spawns at the position of item 0, not intLoop, and then clears
								// every fairy.
								SpawnPlayer(objPlayerOne, fairyObjects.getXpos(0), fairyObjects.getYpos(0) );
								
								fairyObjects.removePlacementAll();
								
								break;
					}
					break;
			
			case FAIRY_PATTERN_SPAWN_NEWLEVEL: if( fairyObjects.getMiscValue(intLoop) > 1 )
					{
						fairyObjects.setMiscValue(intLoop, 0);
					}

					switch(fairyObjects.getMiscValue(intLoop))
					{
						case 0: 
								intPatternChoosen = 12;
								
								break;
						case 1:
								intPatternChoosen = 0;
								
								intStartLevel++;
								
								intScoreMoney += intScoreBonus;
								
								// Money first banks the old bonus, then the bonus is recomputed
								// from kills. For example, 8 kills gives a new bonus of 240.
								intScoreBonus = intMonstersCurrentKillsForStepUp * LEVEL_BONUS_POINTS_MAX;
								
								SpawnPlayer(objPlayerOne, fairyObjects.getXpos(0), fairyObjects.getYpos(0) );
								
								fairyObjects.removePlacementAll();								
								
								break;
					}

					break;

			case FAIRY_PATTERN_TRANSPORT:
			case FAIRY_PATTERN_TRANSPORT_FROM_LAIR: {
					// Pattern the fairy comes back with after the transport
					int intTransportPattern = FAIRY_PATTERN_SPAWN;
					
					// Other value 4 comes back as pattern 2 and 5 as pattern 3.
					if( fairyObjects.getOtherValue(intLoop) == FAIRY_PATTERN_TRANSPORT_FROM_LAIR ) { intTransportPattern = FAIRY_PATTERN_SPAWN_NEWLEVEL; }
					
					if( fairyObjects.getMiscValue(intLoop) > 3 )
					{
						fairyObjects.setMiscValue(intLoop, 0);
					}
					
					switch(fairyObjects.getMiscValue(intLoop))
					{
						case 0:
						case 2:
								intPatternChoosen = 12;
								
								break;
						// With the alternate flag set, steps 1 and 3 transport to a new random
						// world. Without it, step 1 turns with pattern 14 and step 3 removes the
						// fairy.
						case 1: if( fairyObjects.getAlternateOne(0) )
								{
									fairyObjects.removePlacementAll();
									
									ChangeWorld(-1);
									
									FairySpawnPostTransport(fairyObjects, intTransportPattern);
								}
								else
								{
									intPatternChoosen = 14;
								}
								break;
						case 3: if( fairyObjects.getAlternateOne(0) )
								{
									fairyObjects.removePlacementAll();
									
									ChangeWorld(-1);
									
									FairySpawnPostTransport(fairyObjects, intTransportPattern);
								}
								else
								{
									fairyObjects.removePlacementAll();
								}
								break;
					}
					}
					break;

			case FAIRY_RED_PATTERN_TRANSPORT_TO_LAIR:	
			case FAIRY_PATTERN_TRANSPORT_TO_COBBLE:
					if( fairyObjects.getMiscValue(intLoop) > 1 )
					{
						fairyObjects.setMiscValue(intLoop, 0);
					}
					
					switch(fairyObjects.getMiscValue(intLoop))
					{
						case 0: 
								intPatternChoosen = 12;
								
								break;
						case 1:
								// Pattern 7 goes to world 6 and pattern 6 to world 15.
								if( fairyObjects.getOtherValue(intLoop) == FAIRY_PATTERN_TRANSPORT_TO_COBBLE )
								{
									ChangeWorld(WORLD_COBBLE);
								}
								else
								{
									ChangeWorld(WORLD_LAIR);
								}
								
								fairyObjects.removePlacementAll();									

								intPatternChoosen = 0;
								
								switch( intStartLevel )
								{
									case LEVEL_LAIR_FIGHT_1_REAPER: 
										FairyRedSpawnPostTransport(objFairyRed, null);
										break;
									case LEVEL_LAIR_FIGHT_2_EXEC: 
											FairyRedSpawnPostTransport(objFairyRed, null);
											break;			
									case LEVEL_RESCUE_SOPHIA: 
											FairyRedSpawnPostTransport(objFairy, null);
										
											bPlayerFreeze = true;
											
											// Level 37 places Sophia at a fixed scaled point and
											// saves that position so SpawnPlayer can put her back
											// there.
											objPlayerSophia.spawnPlacement( (480 * _fDownScaleWorld) - WORLD_CENTER_X, (228 * _fDownScaleWorld) - WORLD_CENTER_Y);
											
											playerSophiaX = objPlayerSophia.getXpos(0);
											playerSophiaY = objPlayerSophia.getYpos(0);
											
											objPlayerSophia.setRotateCurrentValue(0, 45);
											
											processPowerUpsPlacement(true);
											break;
									// Levels 47 and 59 share boss 20.
									case LEVEL_LAIR_FIGHT_3_BOSS_HORNS:																			
									case LEVEL_LAIR_FIGHT_4_BOSS_HORNS: 
											LoadBossDemon(DEMON_BOSS_HORNS);
											FairyRedSpawnPostTransport(objFairyRed, objBossDemon);
											break;										
									case LEVEL_LAIR_FIGHT_5_BOSS_PRINCE: 
											LoadBossDemon(DEMON_BOSS_PRINCE);
											FairyRedSpawnPostTransport(objFairyRed, objBossDemon);
											break;										
								}	
								
								break;
					}

					break;
					
			default:
					return 0;
		}
		
		// The misc value is the fairy's step counter, advanced after every handled turn. The
		// default case returns before this, so unknown patterns never advance.
		fairyObjects.setMiscValue(intLoop, fairyObjects.getMiscValue(intLoop) + 1);

		return intPatternChoosen;
	}
	
	private void FairyTransportOutForced(CAnimationObjects fairyObjects, Elements playerObjects, int intTransortPattern)
	{
		bPlayerFreeze = true;
		
		fairyObjects.removePlacementAll();
		
		
		// Vertically aligns the fairy with the player's upper half. A player 100 high with a 30
		// high fairy gives player y + (50 - 30) / 2 = y + 10.
		fairyObjects.recyclePlacement(-fairyObjects.getWidth(), (int) playerObjects.getYpos(0) + (((playerObjects.getHeight(0) / 2) - fairyObjects.getHeight()) / 2));   
		
		fairyObjects.setDirectionX(0, 2);
		fairyObjects.setDirectionY(0, 0);
		fairyObjects.setOtherValue(0, intTransortPattern);
		
		if( intStartLevel == LEVEL_RESCUE_SOPHIA )
		{
			playThemeMusic(419000, false);		
		}
		else
		{
			playThemeMusic(138000, false);				
		}
	}
	
	private void FairyRedSpawnPostTransport(CAnimationObjects fairyObjects, CAnimationObjects bossObjects)
	{
		fairyObjects.removePlacementAll();
		
		// Enters from 1.5 screen widths to the right. Pattern 2 makes PatternTurn spawn the player
		// on the fairy's second turn.
		fairyObjects.recyclePlacement(intScreenWidth + intScreenCenterX, intScreenCenterY + (fairyObjects.getWidth() / 2) );
		fairyObjects.setDirectionX(0, 1);
		fairyObjects.setDirectionY(0, 0);
		fairyObjects.setOtherValue(0, FAIRY_PATTERN_SPAWN);	
		fairyObjects.setAlternateOne(0, true);
		
		if(bossObjects != null)
		{
			bossObjects.removePlacementAll();
			
			// Resets the boss fire countdown for each new boss, which starts just off the right
			// edge, centred vertically.
			intBossFireTicker = 25;
			
			bossObjects.recyclePlacement(intScreenWidth + bossObjects.getWidth(), intScreenCenterY - (bossObjects.getHeight() / 2) );
					
		}
	}
	
	private void FairyTransport(CAnimationObjects fairyObjects, SpriteAnimatedPhysics playerObjects, int intTransortPattern)
	{
		// Cleared again in SpawnPlayer.
		bFairyTransportRun = true;
		
		fairyObjects.removePlacementAll();
		
		switch( intTransortPattern )
		{
			case 2:
			// Patterns 2 and 3 both fly in with pattern 4, with the player frozen.
			case 3: fairyObjects.recyclePlacement( -fairyObjects.getWidth(), (fairyObjects.getWidth() / 2) );	
					bPlayerFreeze = true;
					fairyObjects.setDirectionX(0, 2);
					fairyObjects.setDirectionY(0, 0);
					fairyObjects.setOtherValue(0, FAIRY_PATTERN_TRANSPORT);	
					break;
			case FAIRY_PATTERN_TRANSPORT_FROM_LAIR: bPlayerFreeze = true;
					fairyObjects.recyclePlacement( -fairyObjects.getWidth(), (int) playerObjects.getYpos(0) + (((playerObjects.getHeight(0) / 2) - fairyObjects.getHeight()) / 2));   
					fairyObjects.setDirectionX(0, 2);
					fairyObjects.setDirectionY(0, 0);
					fairyObjects.setOtherValue(0, intTransortPattern);
					break;
			// Any other pattern flies in without freezing the player.
			default:fairyObjects.recyclePlacement( -fairyObjects.getWidth(), fairyObjects.getWidth() / 2);
					bPlayerFreeze = false;

					fairyObjects.setDirectionX(0, 2);
					fairyObjects.setDirectionY(0, 0);
					fairyObjects.setOtherValue(0, FAIRY_PATTERN_TRANSPORT);	
					
					break;
		}
	}
	
	private void FairySpawnPostTransport(CAnimationObjects fairyObjects, int intTransportPattern)
	{	
		fairyObjects.removePlacementAll();
		intGameStartedCount++;

		// Coming out of world 15, or at level 37, the interstitial is always shown. Otherwise it
		// shows on every third call.
		if( (intPreviousWorld[1] == WORLD_LAIR) || (intStartLevel == LEVEL_RESCUE_SOPHIA) )   { intGameStartedCount = 3; }
		
		if( intGameStartedCount > 2)
		{
			intGameStartedCount = 0;
			
			bShowingInterstitialAdSpawn = true;
			
			// Keeps the fairy and pattern so FairySpawnPostTransportResume can be called with them
			// later.
			objFairyPostAd = fairyObjects;
			
			intPatternPostAd = intTransportPattern;

            Log.d("Saint", "Setting InterAd to True");

			_mainActivity.sendHandlerEmptyMessage(ActivityAbstract.HANDLER_MESSAGE_INTERSTITIAL_SHOW);			
		}
		else
		{
			FairySpawnPostTransportResume(fairyObjects, intTransportPattern);						
		}
	}

	private void FairySpawnPostTransportResume(CAnimationObjects fairyObjects, int intTransportPattern)
	{
		fairyObjects.removePlacementAll();
		fairyObjects.recyclePlacement( intScreenWidth + intScreenCenterX, intScreenCenterY + (fairyObjects.getWidth() / 2) );
		fairyObjects.setDirectionX(0, 1);
		fairyObjects.setDirectionY(0, 0);
		fairyObjects.setOtherValue(0, intTransportPattern);	
		fairyObjects.setAlternateOne(0, true);	
		
		bPlayerFreeze = true;
		
		GameResume();		
	}
	
	private void FairySpawnSaint(CAnimationObjects fairyObjects)
	{
		bPlayerFreeze = true;
		
		fairyObjects.removePlacementAll();
		// Setting the alternate flag keeps processMotherPos from spawning this fairy again.
		fairyObjects.recyclePlacement( intScreenWidth + (fairyObjects.getWidth() * 2) , intScreenHeight - (fairyObjects.getWidth()));
		fairyObjects.setDirectionX(0, 1);
		fairyObjects.setDirectionY(0, 0);
		fairyObjects.setOtherValue(0, FAIRY_PATTERN_SPAWN);	
		fairyObjects.setAlternateOne(0, true);		
	}

	private void SpawnPlayer(SpriteAnimatedPhysics playerObjects, float fPlayerX, float fPlayerY)
	{
		intHealth = 100;


		if( intStartLevel == LEVEL_RESCUE_SOPHIA )
		{
			objPlayerSophia.removePlacementAll();
			objPlayerSophia.spawnPlacement( (int) playerSophiaX,(int) playerSophiaY) ;
			objPlayerSophia.setRotateCurrentValue(0, 45.0f);
		}
		
		
		bFairyTransportRun = false;
		
		// Each spawn resets the player to the single bullet.
		processPowerUps(null, playerObjects, R.drawable.bullet_single);
							
		playerObjects.spawnPlacement( fPlayerX, fPlayerY);
		playerObjects.setHitCounter(0, 0.0f);
		
		bPlayerFreeze = false;

		// From level 15 on, two power-ups are placed at every spawn.
		if(intStartLevel >= 15) { processPowerUpsPlacement(true); processPowerUpsPlacement(true); }
	}

/**
 * Runs level progression and demon waves for a game session, and spawns the player.
 */
	// Places demons around the screen edges and handles level progression
	private void PlaceDemonsOnGround()
	{

		//levels that end with a special event
		boolean bEventLevel = false;

		// Outside survival mode nothing spawns past level 70. Levels 47 and 69 never spawn here,
		// and 15, 27, 37 and 59 spawn only after the matching previous world.
		if(!bSurvival)
		{

			if(intStartLevel > 70)
			{
				return;
			}

			if(intStartLevel == LEVEL_LAIR_FIGHT_1_REAPER || intStartLevel == LEVEL_LAIR_FIGHT_2_EXEC || intStartLevel == LEVEL_LAIR_FIGHT_4_BOSS_HORNS)
			{
				if(intPreviousWorld[0] != WORLD_LAIR)
				{
					return;
				}

				bEventLevel = true;
			}
			else if(intStartLevel == LEVEL_RESCUE_SOPHIA)
			{
				if(intPreviousWorld[0] != WORLD_COBBLE)
				{
					return;
				}

				bEventLevel = true;
			}
			else if(intStartLevel == LEVEL_LAIR_FIGHT_3_BOSS_HORNS || intStartLevel == LEVEL_LAIR_FIGHT_5_BOSS_PRINCE)
			{
				return;
			}
			else if(intStartLevel == 48 || intStartLevel == 70)
			{
				bEventLevel = true;
			}

		}

		// No demons are placed while any mother placement exists, or while the player is dead or
		// has no placement.
		if(objMother.getCurrentItemsCount() > 0)
		{
			return;
		}

		if(objPlayerOne.getIsDead(0) || objPlayerOne.getCurrentItemsCount() == 0)
		{
			return;
		}

		//limit how often demons are placed
		if(System.currentTimeMillis() - timerMonstersSpawnControl < DEMONS_SPAWN_CONTROL)
		{
			return;
		}

		timerMonstersSpawnControl = System.currentTimeMillis();

		if(intMonstersStepUp >= intMonstersCurrentKillsForStepUp)
		{

			if(bEventLevel)
			{

				// An event level resolves only once every demon is dead and the fairy transport is
				// not running. Level 59 never resolves here.
				if(objDemons.getLiveItemsCount() <= 0 && !bFairyTransportRun)
				{

					if(intStartLevel == LEVEL_LAIR_FIGHT_4_BOSS_HORNS)
					{
						return;
					}

					if(LEVEL_LAIR_FIGHT_2_EXEC == intStartLevel)
					{
						// Lowers the ground minimum and the kill threshold for the rest of this
						// level. intMonstersStepUp is not reset.
						intMonstersOnGroundMin -= STEP_UP_DEMONS_LEVEL_LAIR_FIGHT_2_EXEC;
						intMonstersCurrentKillsForStepUp -= STEP_UP_KILLS_LEVEL_LAIR_FIGHT_2_EXEC;
						DisplayBoard(FairyMessages.ACHIEVEMENT_MESSAGE_EXEC);
					}
					else if(LEVEL_RESCUE_SOPHIA == intStartLevel)
					{
						objPlayerSophia.removePlacement(0);
						intMonstersOnGroundMin -= STEP_UP_DEMONS_LEVEL_RESCUE_SOPHIA_SNAKEHEAD;
						intMonstersCurrentKillsForStepUp -= STEP_UP_KILLS_LEVEL_RESCUE_SOPHIA_SNAKEHEAD;
						DisplayBoard(FairyMessages.ACHIEVEMENT_MESSAGE_SNAKEHEAD);
					}
					else
					{

						if(intStartLevel == 48)
						{
							// Level 48 always returns here and never reloads demon types. The boss
							// is cleared only once it is no longer visible.
							if(objBossDemon.getCurrentItemsCount() > 0 && !objBossDemon.getVisible(0))
							{
								objBossDemon.removePlacementAll();
								SaveLastLevelData();
								DisplayBoard(FairyMessages.ACHIEVEMENT_MESSAGE_HORNS);
							}

							return;
						}

						// Level 70 with no boss placement falls through to the save and the reload
						// of demon types 1 and 10.
						if(objBossDemon.getCurrentItemsCount() > 0 && intStartLevel == 70)
						{
							if(!objBossDemon.getVisible(0))
							{
								objBossDemon.removePlacementAll();
								intStartLevel++;
								SaveLastLevelData();
								DisplayBoard(FairyMessages.FAIRY_MESSAGE_GAME_COMPLETE);
								PlaySound(R.raw.sound_achieve);
							}

							return;
						}

						if(intStartLevel == LEVEL_LAIR_FIGHT_1_REAPER)
						{
							intMonstersOnGroundMin -= STEP_UP_DEMONS_LEVEL_LAIR_FIGHT_1_REAPER;
							intMonstersCurrentKillsForStepUp -= STEP_UP_KILLS_LEVEL_LAIR_FIGHT_1_REAPER;
							DisplayBoard(FairyMessages.ACHIEVEMENT_MESSAGE_REAPER);
						}

					}

					SaveLastLevelData();
					LoadMinorDemon(DEMON_MINOR_CLAWS);
					LoadMajorDemon(DEMON_MAJOR_BULK);

				}

				// Event levels never start regular waves.
				return;

			}

			// The bonus uses the threshold before PrepareMonstersPlacements raises it, e.g. 30
			// kills gives 30 * 30 = 900.
			if(changeDemons && objDemons.getLiveItemsCount() < 1)
			{
				SaveLastLevelData();
				intStartLevel++;
				intScoreMoney += intScoreBonus;
				intScoreBonus = intMonstersCurrentKillsForStepUp * LEVEL_BONUS_POINTS_MAX;
				objDemons.removePlacementAll();
				PrepareMonstersPlacements(intStartLevel);
				intMonstersStepUp = 0;
			}
			else
			{

				// Without changeDemons the level advances only once 6 or fewer demons are alive,
				// and the existing demons stay.
				if(changeDemons || objDemons.getLiveItemsCount() > 6)
				{
					return;
				}

				SaveLastLevelData();
				intStartLevel++;
				intScoreMoney += intScoreBonus;
				intScoreBonus = intMonstersCurrentKillsForStepUp * LEVEL_BONUS_POINTS_MAX;
				PrepareMonstersPlacements(intStartLevel);
				intMonstersStepUp = 0;

			}

		}

		int intLiveDemons = objDemons.getLiveItemsCount();
		int intToSpawn = intMonsterWaveRemainer;

		if(intToSpawn == 0 && intLiveDemons >= intMonstersOnGroundMin)
		{
			return;
		}

		// With no wave pending, the ground is topped up to the minimum, e.g. min 8 with 5 alive
		// spawns 3.
		if(intToSpawn <= 0)
		{
			intToSpawn = intMonstersOnGroundMin - intLiveDemons;
		}

		//start a new wave by time, or on the music's wave positions when music plays
		if(!bPlayMusic && System.currentTimeMillis() - timerMonstersWave > DEMONS_WAVE_CYCLE)
		{
			if(intMonsterWaveRemainer <= 0)
			{
				timerMonstersWave = System.currentTimeMillis();
				intToSpawn = intMonstersOnGroundMin / 2;
				intMonsterWaveRemainer = intToSpawn;
			}
		}
		else if(bPlayMusic && System.currentTimeMillis() - timerMonstersWave > WAVE_CYCLE_CHECK)
		{
			if(intMonsterWaveRemainer <= 0)
			{
				for(int intPos = 0; intPos < WAVE_MUSIC_MAX_POS; intPos++)
				{
					if(playerTheme.getCurrentPosition() > intWaveMusicePos[intPos]
							&& playerTheme.getCurrentPosition() < intWaveMusicePos[intPos] + 2000)
					{
						timerMonstersWave = System.currentTimeMillis();
						intToSpawn = intMonstersOnGroundMin / 2;
						intMonsterWaveRemainer = intToSpawn;
					}
				}
			}
		}
		else if(intToSpawn < 1)
		{
			return;
		}

		int intSide = 0;
		int intSpawned = 0;

		for(int intCount = 0; intCount < intToSpawn; intCount++)
		{

			//avoid using the same side twice in a row
			int intNextSide = random.nextInt(12);

			if(intNextSide == intSide)
			{
				intSide = random.nextInt(12);
			}
			else
			{
				intSide = intNextSide;
			}

			//place the first demons further out
			int intDistance;

			// Only the very first demon of level 37 is placed twice as far out.
			if(LEVEL_RESCUE_SOPHIA == intStartLevel && objDemons.getCurrentItemsCount() == 0)
			{
				intDistance = 2;
			}
			else
			{
				intDistance = 1;
			}

			int intPlacement;

			switch(intSide)
			{

				case 0:
				{
					intPlacement = objDemons.recyclePlacement(-(int)(objDemons.getHeight() * 1.5F) * intDistance,
							(int)(objDemons.getHeight() * 1.5F));
					break;
				}

				case 1:
				{
					intPlacement = objDemons.recyclePlacement(intScreenCenterX / 2 * 3,
							-objDemons.getHeight() * 2 * intDistance);
					break;
				}

				case 2:
				{
					intPlacement = objDemons.recyclePlacement(intScreenCenterX, -objDemons.getHeight() * intDistance);
					break;
				}

				case 3:
				{
					intPlacement = objDemons.recyclePlacement(intScreenCenterX / 2 * 3,
							-(int)(objDemons.getHeight() * 1.5F) * intDistance);
					break;
				}

				case 4:
				{
					intPlacement = objDemons.recyclePlacement(intScreenCenterX * 2,
							-(int)(objDemons.getHeight() * 1.5F) * intDistance);
					break;
				}

				case 5:
				{
					intPlacement = objDemons.recyclePlacement(-(int)(objDemons.getHeight() * 1.5F) * intDistance,
							intScreenCenterY);
					break;
				}

				case 6:
				{
					intPlacement = objDemons.recyclePlacement(intScreenWidth
							+ (int)(objDemons.getHeight() * 1.5F) * intDistance, intScreenCenterY);
					break;
				}

				case 7:
				{
					intPlacement = objDemons.recyclePlacement(-(int)(objDemons.getHeight() * 1.5F) * intDistance,
							intScreenHeight);
					break;
				}

				case 8:
				{
					intPlacement = objDemons.recyclePlacement(intScreenCenterX / 2,
							intScreenHeight + objDemons.getHeight() * intDistance);
					break;
				}

				case 9:
				{
					intPlacement = objDemons.recyclePlacement(intScreenCenterX,
							intScreenHeight + (int)(objDemons.getHeight() * 1.5F) * intDistance);
					break;
				}

				case 10:
				{
					intPlacement = objDemons.recyclePlacement(intScreenCenterX / 2 * 3,
							intScreenHeight + (int)(objDemons.getHeight() * 1.5F) * intDistance);
					break;
				}

				case 11:
				{
					intPlacement = objDemons.recyclePlacement(intScreenCenterX * 2,
							intScreenHeight + (int)(objDemons.getHeight() * 1.5F) * intDistance);
					break;
				}

				default:
				{
					intPlacement = objDemons.recyclePlacement(-(int)(objDemons.getHeight() * 1.5F) * intDistance,
							-(int)(objDemons.getHeight() * 1.5F) * intDistance);
					break;
				}

			}

			objDemons.setMiscValue(intPlacement, -1);

			//vary the speed of some demons in the wave
			if(intSpawned == 1)
			{
				objDemons.setSpeed(intPlacement, floatCurrentMonstersWalkSpeed - _fUpScale * 0.2F);
			}
			else if(intSpawned == 2)
			{
				objDemons.setSpeed(intPlacement, floatCurrentMonstersWalkSpeed + _fUpScale * 0.35F);
			}
			else if(intSpawned == 4)
			{
				objDemons.setSpeed(intPlacement, floatCurrentMonstersWalkSpeed - _fUpScale * 0.1F);
			}
			else if(intSpawned == 5)
			{
				objDemons.setSpeed(intPlacement, floatCurrentMonstersWalkSpeed + _fUpScale * 0.5F);
			}

			intSpawned++;

			//turn every few demons into a major demon
			intSpawnCycle++;

			// The counter persists across calls. At level 16 the limit is 15 - 2 = 13, so every
			// 14th demon is major. At level 59 every demon is major.
			if(intStartLevel == LEVEL_LAIR_FIGHT_4_BOSS_HORNS || intSpawnCycle > DEMONS_SPAWN_CYCLE - intStartLevel / 8)
			{
				intSpawnCycle = 0;
				objDemons.setAlternateOne(intPlacement, true);
				objDemons.setPointValue(intPlacement, intCurrentMajorPoints);
				objDemons.setOtherValue(intPlacement, intCurrentMajorDamage);
				objDemons.setSpeed(intPlacement, objDemons.getSpeed(intPlacement) + fCurrentMajorSpeed);
			}

			// The counter is also decremented for top-up spawns, so it is clamped at 0.
			if(--intMonsterWaveRemainer < 0)
			{
				intMonsterWaveRemainer = 0;
			}

			// At most 6 demons per pass. The rest of a wave comes on later passes.
			if(intCount == 5)
			{
				return;
			}

		}

	}

	// Prepares for a new levels enemies
	private void PrepareMonstersPlacements(int intForWorld)
	{

		int intStart;
		int intRepeatStep;
		int intStartPlacements;
		int intSpeedStep;

		intRepeatStep = 0;
		intStartPlacements = 0;
		intSpeedStep = 0;
		intStart = 0;

		//special levels are skipped outside survival mode
		if(!bSurvival)
		{

			// These levels return before any reset, so the previous level's values remain.
			if( intForWorld == LEVEL_LAIR_FIGHT_1_REAPER || intForWorld == LEVEL_LAIR_FIGHT_2_EXEC || intForWorld == LEVEL_RESCUE_SOPHIA || LEVEL_LAIR_FIGHT_3_BOSS_HORNS == intForWorld || LEVEL_LAIR_FIGHT_4_BOSS_HORNS == intForWorld || LEVEL_LAIR_FIGHT_5_BOSS_PRINCE == intForWorld)
			{
				return;
			}

		}

		// Base values are reset here, and the loop below replays one step per earlier level.
		intMonstersOnGroundMin = DEMONS_PER_LEVEL_DEFAULT;
		floatCurrentMonstersWalkSpeed = WALK_SPEED_DEMONS_DEFAULT;

		intMonstersCurrentKillsForStepUp = DEMONS_PER_LEVEL_STEPUP_DEFAULT;

		//default start
		if( 1 == intForWorld)
		{

			intScoreBonus = intMonstersCurrentKillsForStepUp * LEVEL_BONUS_POINTS_MAX;
			intCurrentMinorMonster = DEMON_MINOR_CLAWS;
			intCurrentMajorMonster = DEMON_MAJOR_BULK;
			intMonstersCurrentKillsForStepUp = DEMONS_PER_LEVEL_STEPUP_DEFAULT;

			objDemons.removePlacementAll();
			objDemons.resetDeadCounter();
			objDemons.resetHitCounter();
			objDemons.resetCurrentAnimationCounters();

			LoadMinorDemon(intCurrentMinorMonster);
			LoadMajorDemon(intCurrentMajorMonster);

		}

		// Captured before the loop, which sets changeDemons to true for any world above 1.
		boolean bKeepDefaults = changeDemons;

		for(intStart = 1; intStart < intForWorld; intStart++)
		{

			intStartPlacements += 1;

			intRepeatStep += 1;

			intSpeedStep += 1;

			// Example for world 21 (20 steps): kills 30 + 60 = 90, min 6 + 10 - 8 = 8, speed 1.12
			// + 0.125 = 1.245.
			intMonstersCurrentKillsForStepUp += DEMON_STEP_UP_KILL_STEP_BY;
			changeDemons = false;

			if( DEMON_STEP_UP == intStartPlacements)
			{
				intStartPlacements = 0;

				//add more monsters placements every fourth level
				intMonstersOnGroundMin += DEMON_STEP_UP_BY;
			}

			if( DEMON_STEP_BACK == intRepeatStep)
			{
				intRepeatStep = 0;

				//fewer monsters placements every tenth level
				intMonstersOnGroundMin -= DEMON_STEP_BACK_BY;
			}

			if( DEMON_STEP_UP_SPEED == intSpeedStep)
			{
				intSpeedStep = 0;

				floatCurrentMonstersWalkSpeed += DEMON_STEP_UP_SPEED_BY;
			}

			changeDemons = true;

		}

		// Types unlock by world: major 10..14 (five types from 47), minor 1..4 (four types from
		// 37). At world 20 this gives majors 10..12 and minors 1..2.
		if( true == bKeepDefaults && intForWorld > 3)
		{

			//number of demon types to choose from
			int intNumberOfMinorMonsters = 4;
			int intNumberOfMajorMonsters = 5;

			if( intForWorld < 47)
			{
				--intNumberOfMajorMonsters;
			}

			if( intForWorld < 27)
			{
				--intNumberOfMajorMonsters;
				--intNumberOfMinorMonsters;
			}

			if( intForWorld < 15)
			{
				--intNumberOfMajorMonsters;
				--intNumberOfMinorMonsters;
			}

			if( intForWorld < 37)
			{
				--intNumberOfMinorMonsters;
			}

			boolean bFoundOne=false;
			boolean bFoundTwo=false;

			//try a few times to pick new demon types
			int intNumberOfAttempts = 10;

			// A pick equal to the current type is rejected. After 10 attempts either type may stay
			// unchanged, and with only one type available it never changes.
			for(intStart=0; intStart < intNumberOfAttempts; intStart++)
			{

				if(bFoundOne == true && bFoundTwo == true)
				{
					break;
				}

				//select a major monster
				int intTempMajor = random.nextInt( intNumberOfMajorMonsters) + 10;

				if(!bFoundTwo)
				{

					if(intTempMajor == 10)
					{
						if(intCurrentMajorMonster != 10)
						{
							LoadMajorDemon(10);
							bFoundTwo = true;
						}

					}
					else if(intTempMajor == 11)
					{
						if(intCurrentMajorMonster != 11)
						{
							LoadMajorDemon(11);
							bFoundTwo = true;
						}

					}
					else if(intTempMajor == 12)
					{
						if(intCurrentMajorMonster != 12)
						{
							LoadMajorDemon(12);
							bFoundTwo = true;
						}

					}
					else if(intTempMajor == 13)
					{
						if(intCurrentMajorMonster != 13)
						{
							LoadMajorDemon(13);
							bFoundTwo = true;
						}

					}
					else if(intTempMajor == 14)
					{
						if(intCurrentMajorMonster != 14)
						{
							LoadMajorDemon(14);
							bFoundTwo = true;
						}

					}

				}

				//select a minor monster
				int intTempMinor = random.nextInt( intNumberOfMinorMonsters) + 1;

				if(!bFoundOne)
				{

					if(intTempMinor == 1)
					{
						if(intCurrentMinorMonster != 1)
						{
							LoadMinorDemon(1);
							bFoundOne = true;
						}

					}
					else if(intTempMinor == 2)
					{
						if(intCurrentMinorMonster != 2)
						{
							LoadMinorDemon(2);

							bFoundOne = true;
						}

					}
					else if(intTempMinor == 3)
					{
						if(intCurrentMinorMonster != 3)
						{
							LoadMinorDemon(3);
							bFoundOne = true;
						}

					}
					else if(intTempMinor == 4)
					{
						if(intCurrentMinorMonster != 4)
						{
							LoadMinorDemon(4);
							bFoundOne = true;
						}

					}

				}

			}

		}

		// Never reached for the special levels skipped above.
		objDemons.setLockDirection(false);
		objDemons.setDefaultSpeed(floatCurrentMonstersWalkSpeed);

	}

	private void SpawnPlayer(SpriteAnimatedPhysics objSpawnThisPlayer)
	{

		//set player health to full
		intHealth = 100;

		// Set Sophia's location
		if( intStartLevel == LEVEL_RESCUE_SOPHIA ) {

			// Remove any existing placements
			objPlayerSophia.removePlacementAll();
			// On level 37, Sophia is re-placed at the stored position, rotated 45.
			objPlayerSophia.spawnPlacement( (int)playerSophiaX, (int)playerSophiaY );
			objPlayerSophia.setRotateCurrentValue( 0, 45 );

		}

		bFairyTransportRun = false;
		// Power-ups are reset to the single bullet before the player is placed.
		processPowerUps( null, objSpawnThisPlayer, R.drawable.bullet_single );


		// Centred using objPlayerOne's size, whichever sprite is passed.
		objSpawnThisPlayer.spawnPlacement(intScreenCenterX - objPlayerOne.getWidth()/2, intScreenCenterY - objPlayerOne.getHeight()/2);

		objSpawnThisPlayer.setHitCounter(0, 0);

		//place two power-ups from level 15 on
		if(intStartLevel >= 15 )
		{
			processPowerUpsPlacement(true);
			processPowerUpsPlacement(true);
		}

		// The freeze is lifted only after placement and power-ups are done.
		bPlayerFreeze = false;

	}


// Sets up the animation frames and stats for the boss demon and for the minor demons.
    /**
     * Loads frames and stats for the given boss id into objBossDemon. Only 21 has its own setup;
     * any other value, including 0 or a negative, gets the horns boss.
     */
    private void LoadBossDemon(int intCurrentBossMonster){
        // Clears all previously added frames first, since every add call below appends. Without
        // this a second call would stack one boss's frames onto another's.
        objBossDemon.resetBitmapCount();
        switch (intCurrentBossMonster) {
            case DEMON_BOSS_PRINCE:
                objBossDemon.setAnimationStepsOneRepeat(3);
                objBossDemon.setAnimationStepsTwoRepeat(5);
                objBossDemon.setAnimationOneLoop(true);
                // The explosion set plays once rather than looping, unlike the default boss's
                // burning set.
                objBossDemon.setAnimationTwoLoop(false);
                // Eight walk frames, the same count as the default boss and the minor demons.
                // left_2 is held for two steps, and the sequence ends on right_3 instead of
                // returning through right_1.
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_center_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_center_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_right_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_right_3, false, 0, 0, _fDownScale * _fWorldRatio);
                // Twelve explosion frames in increasing order.
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_3, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_4, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_5, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_6, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_7, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_8, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_9, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_10, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_11, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_12, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.setDefaultSpeed(WALK_SPEED_DEMONS_DEFAULT * 1.8f);
                objBossDemon.setHitCounterMax(HITS_DEMON_BOSS_PRINCE);
                objBossDemon.setDeadCounterMax(20.0f);
                objBossDemon.setDefaultPoints(POINTS_DEMON_BOSS_PRINCE);
                objBossDemon.setDefaultOther(DAMAGE_DEMON_BOSS_PRINCE);
                break;

            default:
                objBossDemon.setAnimationStepsOneRepeat(3);
                objBossDemon.setAnimationStepsTwoRepeat(3);
                objBossDemon.setAnimationOneLoop(true);
                objBossDemon.setAnimationTwoLoop(true);
                // The walk cycle runs center, left, back to center, right and back again. This
                // lets the loop wrap from the last right_1 to center without a jump.
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_right_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                // The burning frames rise from 1 to 7 and fall back to 2. Since this set loops,
                // the next step after the final frame is 1 again, giving a smooth 12-frame cycle.
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_3, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_4, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_5, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_6, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_7, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_6, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_5, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_4, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_3, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.setDefaultSpeed(WALK_SPEED_DEMONS_DEFAULT * 1.5f);
                objBossDemon.setHitCounterMax(HITS_DEMON_BOSS_HORNS);
                objBossDemon.setDeadCounterMax(100.0f);
                objBossDemon.setDefaultPoints(POINTS_DEMON_BOSS_HORNS);
                objBossDemon.setDefaultOther(DAMAGE_DEMON_BOSS_HORNS);
                break;
        }
    }

    /**
     * Loads walk frames and stats for a minor demon id into objDemons. Ids 2, 3 and 4 are handled;
     * every other value, including 1, 0 or a negative, falls back to the claws demon.
     */
    private void LoadMinorDemon(int intCurrentMinorMonster){
        // Only the first frame set is cleared, because this method adds only to set one. Any
        // second-set frames, repeat counts, loop flags and speed already on objDemons are left as
        // they were.
        objDemons.resetBitmapCountOne();
        switch (intCurrentMinorMonster) {
            case DEMON_MINOR_SNAKEHEAD:
                objDemons.setDefaultPoints(POINTS_DEMON_MINOR_SNAKEHEAD);
                objDemons.setDefaultOther(DAMAGE_DEMON_MINOR_SNAKEHEAD);
                objDemons.setHitCounterMax(HITS_DEMON_MINOR_SNAKEHEAD);
                // Every minor demon uses the same eight-step center, left, center, right pattern,
                // so the frame count does not change between types.
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_right_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                break;

            case DEMON_MINOR_REAPER:
                objDemons.setDefaultPoints(POINTS_DEMON_MINOR_REAPER);
                objDemons.setDefaultOther(DAMAGE_DEMON_MINOR_REAPER);
                objDemons.setHitCounterMax(HITS_DEMON_MINOR_REAPER);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_right_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                break;

            case DEMON_MINOR_EXEC:
                objDemons.setDefaultPoints(POINTS_DEMON_MINOR_EXEC);
                objDemons.setDefaultOther(DAMAGE_DEMON_MINOR_EXEC);
                objDemons.setHitCounterMax(HITS_DEMON_MINOR_EXEC);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_right_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                break;

            default:
                objDemons.setDefaultPoints(POINTS_DEMON_MINOR_CLAWS);
                objDemons.setDefaultOther(DAMAGE_DEMON_MINOR_CLAWS);
                objDemons.setHitCounterMax(HITS_DEMON_MINOR_CLAWS);
                objDemons.addAnimationBitmapOne(R.drawable.claws_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_right_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                break;
        }

        // The parameter shadows the field, so the id is stored through this only after the frames
        // and stats have been loaded.
        this.intCurrentMinorMonster = intCurrentMinorMonster;

    }




 	/**
 	 * Loads the stats and the eight walk frames for a major demon. Any id other than 2, 3, 4, 11,
 	 * 12, 13 or 14 loads the Bulk. Frames are appended to objDemons, and nothing here clears
 	 * earlier ones.
 	 */
 	private void LoadMajorDemon(int intCurrentMajorMonster)	{
 		switch(intCurrentMajorMonster) {
 	 	case DEMON_MINOR_REAPER:
            //Reaper minor
			this.fCurrentMajorSpeed = 0.10f; //Move speed
            this.intCurrentMajorPoints = POINTS_DEMON_MINOR_REAPER; //Points
            this.intCurrentMajorDamage = DAMAGE_DEMON_MINOR_REAPER; //Damage done to player
            this.intCurrentMajorHits = HITS_DEMON_MINOR_REAPER; //Hits needed to kill the major
            // Frame slots 0 to 7 run center, left 1, left 2, left 1, center, right 1, right 2,
            // right 1, so a looping animation sways out and back on each side. Scale is
            // _fDownScale * _fWorldRatio. For example, 0.5 * 1.5 gives 0.75, and both fields start
            // at 1.
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_minor_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_minor_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_minor_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_minor_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_minor_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_minor_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_minor_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_minor_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
        case DEMON_MINOR_EXEC:
            //Executioner minor
            this.fCurrentMajorSpeed = 0.10f; //Move speed
            this.intCurrentMajorPoints = POINTS_DEMON_MINOR_EXEC; //Points
            this.intCurrentMajorDamage = DAMAGE_DEMON_MINOR_EXEC; //Damage done to player
            this.intCurrentMajorHits = HITS_DEMON_MINOR_EXEC; //Hits needed to kill the major
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
        case DEMON_MINOR_SNAKEHEAD:
            //Snake head
            this.fCurrentMajorSpeed = 0.10f; //Move speed
            this.intCurrentMajorPoints = POINTS_DEMON_MINOR_SNAKEHEAD; //Points
            this.intCurrentMajorDamage = DAMAGE_DEMON_MINOR_SNAKEHEAD; //Damage done to player
            this.intCurrentMajorHits = HITS_DEMON_MINOR_SNAKEHEAD; //Hits needed to kill the major
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
        case DEMON_MAJOR_APE:
            //Ape
            this.fCurrentMajorSpeed = 0.35f; //Move speed
            this.intCurrentMajorPoints = POINTS_DEMON_MAJOR_APE; //Points
            this.intCurrentMajorDamage = DAMAGE_DEMON_MAJOR_APE; //Damage done to player
            this.intCurrentMajorHits = HITS_DEMON_MAJOR_APE; //Hits needed to kill the major
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
        case DEMON_MAJOR_REAPER:
            //Reaper major
            this.fCurrentMajorSpeed = 0.42f; //Move speed
            this.intCurrentMajorPoints = POINTS_DEMON_MAJOR_REAPER; //Points
            this.intCurrentMajorDamage = DAMAGE_DEMON_MAJOR_REAPER; //Damage done to player
            this.intCurrentMajorHits = HITS_DEMON_MAJOR_REAPER; //Hits needed to kill the major
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
        case DEMON_MAJOR_EXEC:
            //Executioner major
            this.fCurrentMajorSpeed = 0.45f; //Move speed
            this.intCurrentMajorPoints = POINTS_DEMON_MAJOR_EXEC; //Points
            this.intCurrentMajorDamage = DAMAGE_DEMON_MAJOR_EXEC; //Damage done to player
            this.intCurrentMajorHits = HITS_DEMON_MAJOR_EXEC; //Hits needed to kill the major
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
        case DEMON_MAJOR_HORNS:
            //Horns
            this.fCurrentMajorSpeed = 0.48f; //Move speed
            this.intCurrentMajorPoints = POINTS_DEMON_MAJOR_HORNS; //Points
            this.intCurrentMajorDamage = DAMAGE_DEMON_MAJOR_HORNS; //Damage done to player
            this.intCurrentMajorHits = HITS_DEMON_MAJOR_HORNS; //Hits needed to kill the major
            objDemons.addAnimationBitmapOneAlt(R.drawable.horns_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.horns_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.horns_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.horns_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.horns_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.horns_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.horns_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.horns_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
        default:
            //Default is Bulk
            this.fCurrentMajorSpeed = 0.30f; //Move speed
            this.intCurrentMajorPoints = POINTS_DEMON_MAJOR_BULK; //Points
            this.intCurrentMajorDamage = DAMAGE_DEMON_MAJOR_BULK; //Damage done to player
            this.intCurrentMajorHits = HITS_DEMON_MAJOR_BULK; //Hits needed to kill the major
            objDemons.addAnimationBitmapOneAlt(R.drawable.bulk_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.bulk_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.bulk_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.bulk_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.bulk_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.bulk_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.bulk_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.bulk_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
 		}
 		//Set major monster
 		this.intCurrentMajorMonster = intCurrentMajorMonster; 
	}
 	
 	
 	
 	public void menuSelect(AnimatedMenu item, int intSelection)	{
		// Vibrates for 20 ms, then runs the command the menu maps to the chosen index.
		vibrator.vibrate(20);
		menuAction(item.getMenuCommand(intSelection));
	}
	
 	public void onActivityPause() {
 		GamePause();
 	}
 	
 	public void onActivityResume() {
 		// A resume restarts only when bStartSavedGame is set; otherwise nothing happens here.
 		if(bStartSavedGame == true)	{
 			StartingProcess();
 		}
 	}
 	
 	public void onActivityDestroy() {
 		// Settings are saved before the database is closed. Music stops before the sound player is
 		// destroyed, and objects are destroyed last.
 		SaveSettings();
 		
 		dbMgr.close();
 		soundPlayer.stopMusic();
 		soundPlayer.onDestroy();
 		
 		DestroyObjects();
 	}
 	
 	public void onActivityResult(int requestCode, int resultCode, Intent data)	{
 		activityResult(requestCode, resultCode, data); 
 	}
 	
 	public void onInitSplashObjects() {
 		initSplashObjects();
 	}
 	
 	public void onPostInitObjects() {
 		StartingProcess();
 	}
 	
 	public void onInitObjects() {
 		initObjects();
 	}
 	
	public void onSetScreenSize(int intWidth, int intHeight) {
		SetScreenSize(intWidth, intHeight);
	}
	
 	public void onDeltaLogic(long deltaLogic)	{
 		//Track whether the fingers are off the controls
 		if((joypadMove.isJoypadStopped()) && (joypadRotate.isJoypadStopped())){
 			bFingerOffControls = true;
 		}else if(mainScreen.getTouchCount() == 0 && bGameStarted) {
 			bFingerOffControls = true;
 		}else{
 			bFingerOffControls = false;
 		}
 	}
 	
 	public void onPaintSplashScreen(Canvas g) {
 		paintSplash(g);
 	}
 	
	/**
	 * The layer argument is ignored, so every layer paints the same canvas.
	 */
	public void onPaintScreen(Canvas g, int layer) {
		paintCanvas(g);
	}

	public boolean onKeyEventDown(int keyCode, KeyEvent msg) {
		return processKeyCode(keyCode);
	}

	public void onTouchEventDown(int type, int x, int y) {
		pointerPressed(type, x, y);
	}

	public void onTouchEventMove(int type, int x, int y) {
		pointerDragged(type, x,  y);
	}

	public void onTouchEventUp(int type, int x, int y) {
		pointerReleased(type, x, y);
	}
 	
	public void onTouchEventSwipe(int x, int y, int direction)	{
		//Check if debug is enabled
		if(!mainScreen.isDebuggable()) return;
		
		
	    // Only swipes with x above 300 are acted on.
	    if(x > 300)
	    {
	    	if(direction == 14 && mainScreen.isDebuggable())
		     {
		    	 // Direction 14 jumps ahead. The additive changes pile up on repeated swipes: two
		    	 // swipes raise intMonstersOnGroundMin by 12 and intMonstersCurrentKillsForStepUp
		    	 // by 560.
		    	 intStartLevel = LEVEL_LAIR_FIGHT_3_BOSS_HORNS;
		    	 intMonstersStepUp = 0;
		 		intMonstersOnGroundMin += 6;
		 		
		 		intMonstersCurrentKillsForStepUp += 280;
		 		
		 		// Placements are removed before the minor and major demons for id 4 are loaded.
		 		objDemons.removePlacementAll();
		 		LoadMinorDemon(4);
		 		LoadMajorDemon(4);
		 		
		 		DisplayBoard(FairyMessages.FAIRY_MESSAGE_RESCUE_SOPHIA);
		 		PlaySound(R.raw.sound_achieve);
		 		
		 		objFuxBullet.getDrawDebugData();
		     }else if(direction == 12 && mainScreen.isDebuggable())
		     {
		    	 // Direction 12 sets the world fade counter to 2000.
		    	 intWorldFade = 2000;
		    	 PlaySound(R.raw.sound_powerup_bd);
		     }
	    }
	}

	public void setTouchEventCount(int intCount)	{
		mainScreen.touchCount = intCount;
	}
	
 	public void onMessageHandler(Message msg)	{
 		if(msg.what == ActivityAbstract.HANDLER_MESSAGE_INTERSTITIAL_CLOSED) {
 			// A closed interstitial is ignored unless this class is waiting on one, so a stray or
 			// repeated close message cannot start the game or resume a spawn a second time.
 			if(!bShowingInterstitialAd && !bShowingInterstitialAdSpawn) return;
 			//*****************************Interstitial Code************************************
			 Log.d("Saint","Returned from InterAd - Player: " + strSavedPlayer);
			 	
			 Log.d("Saint","Setting InterAd to False");
			 // After either branch below, both ad flags are false. The spawn flag can only reach
			 // the else branch already false.
			 bShowingInterstitialAd = false;
			 // The spawn flag wins over the plain ad flag. When both are set, only the fairy spawn
			 // resumes and bGameStarted is left unchanged.
			 if(bShowingInterstitialAdSpawn) {
				//*****************Resume fairy spawn
				bShowingInterstitialAdSpawn = false;			
				// Resumes with the fairy and pattern held in objFairyPostAd and intPatternPostAd,
				// so both must be set before bShowingInterstitialAdSpawn is raised.
				FairySpawnPostTransportResume(objFairyPostAd, intPatternPostAd);
			 }else{
				//Game Started
				bGameStarted = true;
				StartGameNow();	
			 }
 		}else if(msg.what == HANDLER_MESSAGE_DIALOG_CONTROLS) {
 			displayDialogControls();
 		}else if(msg.what == HANDLER_MESSAGE_GAME_START) {
			menuAction(MENU_PLAYGAME);
 	    }else if(msg.what == HANDLER_MESSAGE_GAME_CANCEL) {
	          QuitCurrentGame();  
 	    }
 	}
 	
	public Dialog onCreateDialog(int intDialog) {
		return createDialog(intDialog);
	}
 	
	
 	/**
 	 * Returns b unchanged.
 	 */
 	private boolean SetBool(boolean b)
 	{
 		if (b == true) return true;
 		else return false;
 	}
 	
	/**
	 * Always false, whatever the position or sprite.
	 */
	private boolean checkManUnderControlsX(float x, SpriteAnimatedPhysics sprite)
	{
		return false;
	}
	
	/**
	 * Always false, whatever the position or sprite.
	 */
	private boolean checkManUnderControlsY(float y, SpriteAnimatedPhysics sprite)
	{
		return false;
	}
	
   /**
    * Returns the negation of b.
    */
   private boolean ToggleBool(boolean b)
   {
           if (b == true) return false;
           else return true;
   }
 	
   private void processTimeToProcess(String strLine, Canvas g)	{
   }
     
	public void drawMessages(Canvas g) {}
	
	//Methods to implement from base
	public void onRemoveCanvasPlacement(int intPlacement) {}
	public void onRemoveCanvasPlacementAll() {}
	public void onClearObjectDrawCalls() {}
	public void onDrawCalls() {}
	public float onGetZorder(int intCode) {return 0;}
	public float onSetZorder(int intCode) {return 0;}
	public void onDeltaDraw(long deltaDraw) {}
	public int onGetCanvasLayerDefault() { return 0; }
	public void onSetCanvasLayerDefault(int intLayer) {}
	public void onSetDefaultSkin(int intSkin) {}
	public void onDrawObjectSetLayers(Canvas g, int intLayer) {}
	public void onDrawObjectSetLayersItem(Canvas g, int intItem) {}
	public void onDrawObjectLayers(Canvas g, int intLayer) {}
	public void onDrawObjectLayersItem(Canvas g, int intItem) {}
	public int onSpawnSpriteItem(float x, float y, float fDegrees, int intType) {return 0;}
	/**
	 * Returns null, not an empty list, so callers must check before iterating.
	 */
	public ArrayList<Integer> onSpawnSpriteItems(float x, float y, float fDegrees, int intType){return null;}
	/**
	 * Also returns null, whatever the buffer.
	 */
	public ArrayList<Integer> onSpawnSpriteItems(float x, float y, float fDegrees, int intType, ParticleEffect.EmitBuffer buffer) {return null;}
	public boolean onGetIsAnimationComplete(int intPlacement) {return false;}
	public void onInitTextures(GL10 gl10) {}
	public void onInitSplashTextures(GL10 gl10) {}
	public void onChangeTextures(GL10 gl10){}
	public void onPostInitTextures() {}
	public void onPostInitSplashTextures() {}
	public void onPostChangeTextures() {}
	/**
	 * Reports 0 for both screen dimensions, not the size passed to onSetScreenSize.
	 */
	public int getScreenWidth() {return 0;}
	public int getScreenHeight() {return 0;}
	public void onControllerEventJoyStick(float axisX, float axisY) {}
	public void onControllerEventButton(int intButton, int intAction) {}
	public ArrayList<RendererGLSV.DrawCall> onGetDrawCalls(){ return null; }
	public void onAdEvent(int intEvent) {}
	public void onUpdateLeaderNetworkStatus(boolean bActive) {}
	public void setEffectsVolumeLevels(float fVolume) {}
	
}
