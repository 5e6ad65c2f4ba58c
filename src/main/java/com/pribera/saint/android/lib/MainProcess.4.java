package com.pribera.saint.android.lib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribera.android.games.lib.abstracts.ActivityAbstract;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.android.games.lib.elements.SpriteStatic;
import com.pribera.android.games.lib.inputs.JoypadController;
import com.pribera.android.games.lib.misc.TextBoard;
import com.pribera.saint.common.DatabaseMgr;
import com.pribera.saint.common.SavedGame;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;
import com.pribera.saint.scores.HighScores;
import java.util.HashMap;

/**
 * Game logic for the main screen: menu handling, game start, pause, game over, music and high
 * scores. Receives AnimatedMenu selections through menuAction.
 */
public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener{

    static final CharSequence[] menuItemsControls;

    ActivityAbstract _mainActivity;
    int intScreenWidth;
    int intScreenHeight;
    float _fDownScale = 1f;     //Used to adjust text size.

    boolean bGameStarted;
    boolean bPaused;
    boolean bMainMenu;
    boolean bGodMode = false;
    boolean bUnlimitedAmmo = false;
    boolean bSurvival = false;
    boolean bStartSavedGame = false;
    String strPlayer = "";
    String strSavedPlayer;
    Dialog dialogSavePlayer = null;

    int intControls = 32;
    boolean bAllowControlDrift = false;
    float playerX =0; float playerY =0;

    int intWorldFade = 0;
    int intLives;
    int intStartLevel = 0;
    int intScoreMoney =0;
    int intScoreKills =0;
    int intSpawnCycle = 0;
    int intMonsterWaveRemainer =0;
    private long timerPowerUps = 0;
    private long timerPlayerDamage = 0;
    private long timerGameOver = 0;
    private long timerMonstersWave = 0; //Used for control for monster waves.
    private long timerMonstersSpawnControl = 0;
    MainView mainScreen;

    //Control Elements
    CObjects objButtonShoot;
    JoypadController joypadMove;
    JoypadController joypadRotate;

    //Game Variables
    //Player
    SpriteAnimatedPhysics objPlayerOne;
    SpriteAnimatedPhysics objPlayerSophia;

    //Background
    SpriteStatic objBackground;
    SpriteStatic objBackgroundClouds;
    int[] intPreviousWorld;

    //Power-Ups
    // Amount of remaining ammo per weapon.
    int[] intAmmunitionRemainingByWeapon;
    CObjects objPowerUpLive;
    CObjects objPowerUpRapid;
    CObjects objPowerUpWide;
    CObjects objPowerUpLaser;
    CObjects objPowerUpFairy;
    CObjects objPowerUpX;
    CObjects objPowerUpRocket;
    CObjects objPowerUpFlame;
    CObjects objPowerUpVisibilty;

    //Animations
    SpriteAnimatedPhysics objFlash;
    CAnimationObjects objExplosion;
    CAnimationObjects objLaser;
    CAnimationObjects objFireball;
    CAnimationObjects objBulletOne;
    CAnimationObjects objBulletBoss;
    //Enemies
    CAnimationObjects objDemons;
    CAnimationObjects objBossDemon;
    CAnimationObjects objFairy;
    CAnimationObjects objFairyRed;
    CAnimationObjects objMother;

    //Animated Menu Elements
    AnimatedMenu amMain; AnimatedMenu amStart; AnimatedMenu amOptions;

    DatabaseMgr dbMgr;
    TextBoard tbFairy;
    TextBoard tbPractice;
    TextBoard tbPause;

    SpriteStatic objLogo;
    SpriteStatic objSmudgeWare;

    MediaPlayer playerTheme = null;
    boolean bSoundFX;

    Paint paint;

    Bitmap bmpMessageGameOver;
    Bitmap bmpMessageCompleted;


    boolean bShowingInterstitialAd;
    int intGameStartedCount;
    boolean bPlayMusic;

    int saintVersion = 0;

    /**
     * Handles a menu selection by view id. Returns true when the id is known and false otherwise,
     * so the caller can treat the selection as unhandled.
     */
    public Boolean menuAction( int intView)
    {

        switch (intView) {
            case 2:
                amMain.setVisible(true); bMainMenu = false;
                break;
            case 4:
                _mainActivity.sendHandlerEmptyMessage(33);
                break;
            case 6:
                _mainActivity.sendHandlerEmptyMessage(5);
                break;
            case 7:
                _mainActivity.sendHandlerEmptyMessage(6);
                break;
            case 15:
                strSavedPlayer = "Quick Play";
                HashMap<Integer, String> hmQuickSave = dbMgr.fetchSavedGameHashMap(strSavedPlayer);
                // Creates the "Quick Play" save on first use and reads it again. If it is still
                // empty, board 5 is shown with a sound instead of starting a game.
                if(hmQuickSave.size() == 0){
                    dbMgr.newSavedGame(strSavedPlayer);
                    hmQuickSave = dbMgr.fetchSavedGameHashMap(strSavedPlayer);
                }
                if(hmQuickSave.size() == 0){
                    DisplayBoard(5);
                    PlaySound(R.raw.sound_powerup_bd);
                } else {
                    bSurvival = false;
                    strPlayer = strSavedPlayer;
                    StartGame();
                }
                break;
            case 11:
                // Both names are cleared before the saved-game screen opens with request code
                // 1301.
                strSavedPlayer = "";
                strPlayer = "";
                Intent i = new Intent(mainScreen.getContext(), SavedGame.class);
                i.putExtra("saint_version", saintVersion);
                _mainActivity.startActivityForResult(i, 1301);
                break;
            case 12:
                DisplayTopScores();
                break;
            case 13:
                DisplayBoard(10);
                break;
            case 14:
                amOptions.setVisible(true);
                break;
            // Id 22 is accepted and does nothing.
            case 22:
                break;
            case 23:
                showInstruction();
                break;
            case 24:
                _mainActivity.sendHandlerEmptyMessage(21);
                break;
            case 231:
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
            case 221:
                if(bSoundFX){
                    bSoundFX = false; bPlayMusic = false;
                    stopThemeMusic();
                }
                else{
                    bSoundFX = true; bPlayMusic = true;
                    playThemeMusic(0, false);
                }
                break;
            case 43:
                if(bAllowControlDrift)
                    bAllowControlDrift = false;
                else
                    bAllowControlDrift = true;
                break;
            // intControls stores the chosen layout id (32 to 36). displayDiaglogControls maps 32
            // to 34 back to dialog items.
            case 32:
                SetControlPosition(joypadMove, true, true);
                SetControlPosition(joypadRotate, false, false);
                intControls = intView;
                break;
            case 33:
                SetControlPosition(joypadMove, false, true);
                SetControlPosition(joypadRotate, true, false);
                intControls = intView;
                break;
            case 34:
                SetControlPosition(joypadMove, false, true);
                SetControlPosition(joypadRotate, false, false);
                intControls = intView;
                break;
            case 35:
                SetControlPosition(joypadMove, false, true);
                SetControlPosition(objButtonShoot, null, false, false);
                intControls = intView;
                break;
            case 36:
                SetControlPosition(joypadMove, false, false);
                SetControlPosition(objButtonShoot, null, false, true);
                intControls = intView;
                break;
            case 1002:
                StartGame();
                break;
            case 3:
                GameResume();
                break;
            default:
                return false;
        }
        return true;
    }

    public void displayDiaglogControls() {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(mainScreen.getContext(), R.style.AlertDialogChoice);

        AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);

        builder.setTitle("Select Control Options");
        builder.setIcon(android.R.drawable.ic_menu_more);

        int intTemp = 0;
        boolean[] booleanArray = new boolean[(3 + 2)];
        // The preselected item is intControls - 32, so 33 selects item 1. Values outside 32 to 34
        // leave item 0 selected.
        for(int intR = 0; intR < (3); intR++){
            booleanArray[intR] = false; //Initialize
            if(intControls == (32+intR))
            { booleanArray[intR] = true; intTemp = intR;}
        }
        booleanArray[3] = bAllowControlDrift;

        builder.setSingleChoiceItems(menuItemsControls, intTemp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        switch(which) {
                            case 0:
                                menuAction(32);
                                break;
                            case 1:
                                menuAction(33);
                                break;
                            case 2:
                                menuAction(34);
                                break;
                            // Item 4 toggles control drift. Item 3 falls to the default and does
                            // nothing.
                            case 4:
                                menuAction(43);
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
            _mainActivity.sendHandlerEmptyMessage(31);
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
        final float fLEVEL = (float) fLevel*.95f;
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
        if(intPreviousWorld[0] != 0) {
            ChangeWorld(0);
        }
        // Centres the background on the screen. A 2000-pixel-wide background on a 1280-pixel
        // screen gives an x of -(2000-1280)/2 = -360.
        objBackground.setXpos(0, -(objBackground.getWidth() - intScreenWidth)/2);
        objBackground.setYpos(0, -(objBackground.getHeight() - intScreenHeight)/2);
        for(int i = 0; i < 3; i++){
            intPreviousWorld[i] = 0;
        }
        for(int i = 0; i < 7; i++){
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
        int intTheSave[] = new int[(6)];
        for (int intR=0; intR < 6; intR++)
        { intTheSave[intR] = 0; }

        //0 or above means a level from a cheat code,
        //1001 - god mode
        //1002 - unlimited ammo
        int intTempSharedLevel = SavedGame.CheckForCheatCode(strSavedPlayer);
        // CheckForCheatCode returns -1 when no code matches. Values from 1001 up set a cheat flag,
        // and any value above 1002 returns without starting a game. Flags set here are cleared
        // only on the non-cheat path below.
        if(intTempSharedLevel > -1 ) {
            if(intTempSharedLevel >= 1001) {
                if(intTempSharedLevel == 1001) {
                    bGodMode = true;
                } else if(intTempSharedLevel == 1002) {
                    bUnlimitedAmmo = true;
                } else {
                    return;
                }
            } else {
                // A level code builds the save array from scratch: index 3 holds the level, with
                // 100 and 10 at indexes 4 and 5.
                intTheSave[3] = intTempSharedLevel;
                intTheSave[4] = 100;
                intTheSave[5] = 10;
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
        if(intTheSave[3] == 0)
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
                if(intRowCount > 9)
                    return cuScores.getInt(cuScores.getColumnIndex("score"));
                intRowCount++;
                boolean bNext = cuScores.moveToNext();
                if(!bNext)
                    return 0;
            }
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

    EditText editSave;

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
        paint.setTextSize(16f*_fDownScale*0.95f);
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
}
