package com.pribera.saint.android.lib;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import com.pribera.android.games.lib.abstracts.ActivityAbstract;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.android.games.lib.elements.SpriteStatic;
import com.pribera.android.games.lib.inputs.JoypadController;
import com.pribera.android.games.lib.misc.SoundPlayer;
import com.pribera.android.games.lib.misc.TextBoard;
import com.pribera.saint.common.DatabaseMgr;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;
import java.util.Random;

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

	int saintVersion = 0;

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
	float _fDownScaleWorld = 1.0F;
	float _fWorldRatio = 1.0F;
	float _fDownScale = 1.0F;
	float _fUpScale = 1.0F;
	float _fScaleHD = 1.0F;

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
	float _fPlayerDegreeLaser;
	float _fPlayerDegreeFlash;
	float _fPlayerDegreeGun;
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
	 * Not final despite the constant-style name, so the value can be changed at runtime.
	 */
	public float WALK_SPEED_DEMONS_DEFAULT = (float)1.12;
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
	CObjects objPowerUpLive;
	CObjects objPowerUpFairy;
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
	public int FAIRY_MESSAGE_WINDOIW_LEFT = 40;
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
	CAnimationObjects objDemons;
	CAnimationObjects objBossDemon;

	// Explosion display
	CAnimationObjects objExplosion;

	//bullets display
	CAnimationObjects objBulletOne;
	CObjects objFuxBullet;
	CAnimationObjects objLaser;
	CAnimationObjects objBulletBoss;
	CAnimationObjects objFireball;

	//menu system
	JoypadController joypadMove;
	JoypadController joypadRotate;
	public static final int CONTROL_JOYPAD_MOVE = 1;
	public static final int CONTROL_JOYPAD_ROTATE = 2;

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

	boolean bGameStarted;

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
	boolean bGodMode = false;
	boolean bUnlimitedAmmo = false;

	boolean bSurvival = false;
	boolean bStartSavedGame = false;
	String  strPlayer = "";

	//game options
	boolean bPlayMusic;

	boolean bSoundFX;

	int intStartLevel = 0;

	boolean bHowToPlay = true;
	boolean bDrawMenus = true;
	/**
	 * 32 is MENU_CONTROLS_DUAL_TOP_BOTTOM, so the default layout is dual joysticks with the move
	 * pad on top.
	 */
	int intControls = 32;

	boolean bAllowControlDrift = false;
	boolean bFingerOffControls = false;

	// Scores and Lives
	int intLives;
	int intHealth;
	int intMonstersOnGroundMin;

	// Shot by player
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
	int    intMonstersStepUp;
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

	int intCurrentWeapon = 0;
	int[] intAmmunitionRemainingByWeapon ;
	private long timerPowerUps = 0;
	private long timerPlayer2Hurt = 0;
	/**
	 * -1 matches none of the POWERUP ids (10 to 12).
	 */
	private int lastPowerUpNum = -1;

	// controllers
	float jmoveX = -1;
	float jmoveY = -1;

	float jrotateX = -1;
	float jrotateY = -1;

	private long timerPlayerDamage = 0;
	private long timerGameOver = 0;
	private long timerMonstersWave = 0;
	private long timerMonstersSpawnControl = 0;

	int intBossFireTicker;

	float _fDegFlashH;
	float _fDegGunH;
	float _fDegGunW;
	AnimatedMenu amMain;


	/**
	 * The labels follow the order of ids 32, 33 and 34. Keep both in step when adding or
	 * reordering layouts.
	 */
	static final CharSequence[] menuItemsControls = {"Dual Joy - Top / Bottom", "Dual Joy - Bottom / Top", "Dual Joy - Bottom / Bottom"};

}
