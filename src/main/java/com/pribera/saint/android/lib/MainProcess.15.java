package com.pribera.saint.android.lib;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;

import com.pribera.android.games.lib.abstracts.ActivityAbstract;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.ParticleEffect;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.android.games.lib.inputs.JoypadController;
import com.pribera.android.games.lib.misc.RendererGLSV;
import com.pribera.android.games.lib.misc.SoundPlayer;
import com.pribera.saint.common.DatabaseMgr;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener
{	
	
	MainView mainScreen;
	SoundPlayer soundPlayer;
	Vibrator vibrator;
	
	float _fWorldRatio = 1;
	float _fDownScale = 1;
	float fCurrentMajorSpeed;
	int intCurrentMajorPoints;
	int intCurrentMajorHits;
	int intCurrentMajorDamage;
	int intCurrentMajorMonster;
	int intMonstersStepUp;
	int intMonstersOnGroundMin;
	JoypadController joypadMove;
	JoypadController joypadRotate;
	CAnimationObjects objDemons;
	boolean bStartSavedGame = false;
	boolean bFingerOffControls = false;
	int intWorldFade = 0;
	CObjects objFuxBullet;
	int intStartLevel = 0;
	int intMonstersCurrentKillsForStepUp;
	
	DatabaseMgr dbMgr;
 	String strSavedPlayer; 
 	boolean bShowingInterstitialAd = false;
 	CAnimationObjects objFairyPostAd;
 	int intPatternPostAd;
 	boolean bShowingInterstitialAdSpawn = false;
 	boolean bGameStarted;
	
 	
 	/**
 	 * Loads the stats and the eight walk frames for a major demon. Any id other than 2, 3, 4, 11,
 	 * 12, 13 or 14 loads the Bulk. Frames are appended to objDemons, and nothing here clears
 	 * earlier ones.
 	 */
 	private void LoadMajorDemon(int intCurrentMajorMonster)	{
 		switch(intCurrentMajorMonster) {
 	 	case 2:
            //Reaper minor
			this.fCurrentMajorSpeed = 0.10f; //Move speed
            this.intCurrentMajorPoints = 100; //Points
            this.intCurrentMajorDamage = 14; //Damage done to player
            this.intCurrentMajorHits = 5; //Hits needed to kill the major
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
        case 3:
            //Executioner minor
            this.fCurrentMajorSpeed = 0.10f; //Move speed
            this.intCurrentMajorPoints = 200; //Points
            this.intCurrentMajorDamage = 20; //Damage done to player
            this.intCurrentMajorHits = 9; //Hits needed to kill the major
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_minor_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
        case 4:
            //Snake head
            this.fCurrentMajorSpeed = 0.10f; //Move speed
            this.intCurrentMajorPoints = 300; //Points
            this.intCurrentMajorDamage = 16; //Damage done to player
            this.intCurrentMajorHits = 6; //Hits needed to kill the major
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.snakehead_minor_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
        case 11:
            //Ape
            this.fCurrentMajorSpeed = 0.35f; //Move speed
            this.intCurrentMajorPoints = 200; //Points
            this.intCurrentMajorDamage = 16; //Damage done to player
            this.intCurrentMajorHits = 6; //Hits needed to kill the major
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.ape_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
        case 12:
            //Reaper major
            this.fCurrentMajorSpeed = 0.42f; //Move speed
            this.intCurrentMajorPoints = 300; //Points
            this.intCurrentMajorDamage = 20; //Damage done to player
            this.intCurrentMajorHits = 8; //Hits needed to kill the major
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.reaper_major_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
        case 13:
            //Executioner major
            this.fCurrentMajorSpeed = 0.45f; //Move speed
            this.intCurrentMajorPoints = 500; //Points
            this.intCurrentMajorDamage = 25; //Damage done to player
            this.intCurrentMajorHits = 10; //Hits needed to kill the major
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_center, false, 0, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_left_1, false, 1, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_left_2, false, 2, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_left_1, false, 3, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_center, false, 4, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_right_1, false, 5, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_right_2, false, 6, 0, 0,_fDownScale * _fWorldRatio);
            objDemons.addAnimationBitmapOneAlt(R.drawable.exec_major_right_1, false, 7, 0, 0,_fDownScale * _fWorldRatio);
            break;
        case 14:
            //Horns
            this.fCurrentMajorSpeed = 0.48f; //Move speed
            this.intCurrentMajorPoints = 800; //Points
            this.intCurrentMajorDamage = 30; //Damage done to player
            this.intCurrentMajorHits = 14; //Hits needed to kill the major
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
            this.intCurrentMajorPoints = 100; //Points
            this.intCurrentMajorDamage = 12; //Damage done to player
            this.intCurrentMajorHits = 4; //Hits needed to kill the major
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
		    	 intStartLevel = 47;
		    	 intMonstersStepUp = 0;
		 		intMonstersOnGroundMin += 6;
		 		
		 		intMonstersCurrentKillsForStepUp += 280;
		 		
		 		// Placements are removed before the minor and major demons for id 4 are loaded.
		 		objDemons.removePlacementAll();
		 		LoadMinorDemon(4);
		 		LoadMajorDemon(4);
		 		
		 		DisplayBoard(33);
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
 		}else if(msg.what == 21) {
 			displayDiaglogControls();
 		}else if(msg.what == 31) {
			menuAction(1002);
 	    }else if(msg.what == 33) {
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
