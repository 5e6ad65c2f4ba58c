package com.pribera.saint.android.lib;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.pribera.android.games.lib.abstracts.ActivityAbstract;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.PhysicsActions;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.android.games.lib.elements.SpriteStatic;
import com.pribera.android.games.lib.inputs.JoypadController;
import com.pribera.android.games.lib.misc.TextBoard;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;

/**
 * Runs one game tick per paintCanvas call, then draws the scene, HUD and menus onto the given
 * canvas.
 */
public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener {

    ActivityAbstract _mainActivity;

    MainView mainScreen;

    JoypadController joypadRotate;
    JoypadController joypadMove;

    CObjects objButtonShoot;

    SpriteStatic objLogo;
    SpriteStatic objBackground;
    SpriteStatic objBackgroundClouds;

    CObjects objPowerUpWide;
    CObjects objPowerUpLaser;
    CObjects objPowerUpLive;
    CObjects objPowerUpRapid;
    CObjects objPowerUpFlame;
    CObjects objPowerUpRocket;
    CObjects objPowerUpVisibilty;
    CObjects objPowerUpFairy;
    CObjects objPowerUpX;
    SpriteAnimatedPhysics objFlash;

    CAnimationObjects objBossDemon;

    // Objects
    SpriteAnimatedPhysics objPlayerOne;
    SpriteAnimatedPhysics objPlayerSophia;
    CAnimationObjects objDemons;
    CAnimationObjects objBulletOne;
    CAnimationObjects objBulletBoss;
    CAnimationObjects objExplosion;
    CAnimationObjects objMother;
    CAnimationObjects objFairy;
    CAnimationObjects objFairyRed;
    CAnimationObjects objLaser;
    CAnimationObjects objFireball;
    CObjects objFuxBullet;

    Paint paint;

    TextBoard tbPractice;
    TextBoard tbFairy;
    TextBoard tbPause;

    Bitmap bmpMessageCompleted;
    Bitmap bmpMessageGameOver;
    // Game vars
    float _fDownScale = 1;

    int intScreenCenterX;
    int intScreenWidth;
    int intScreenHeight;

    AnimatedMenu amMain, amOptions, amStart;
    
    boolean bSurvival = false;
    
    boolean bGameStarted;
    boolean bMainMenu;
    boolean bPaused;
    boolean bDrawMenus = true;

    int intControls = 32;

    boolean bFingerOffControls = false;
    boolean bPlayerFreeze = false;
    
    float playerX = 0, playerY = 0;

    int intWorldFade = 0;
    boolean bFairyTransportRun = false;
    int intSpawningPlayerCounter = 0;
    int intSpawningPlayerBlink = 0;

    int intLives;

    int intStartLevel = 0;

    int intScoreMoney = 0;
    int intScoreKills = 0;
    int intScoreBonus = 0;

    private long timerGameOver = 0;
    
    int intCurrentWeapon = 0; // 1 - rapid | 2 - wide | 3 - laser | 4 - rocket | 6 - flame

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
                objPlayerOne.setCurrentSetnameToDrawAlive(0, "s2_saint-off_controller", false);
            }
            else
            {
                if(joypadMove.isJoypadStopped() == false)
                {
                    objPlayerOne.setCurrentSetnameToDrawAlive(0, "s2_saint-idle", false);
                }
                else
                {
                    objPlayerOne.setCurrentSetnameToDrawAlive(0, "s2_saint-idle", false);
                }
            }
        }
        else if (objPlayerOne.getDirectionX(0) != 0 && Math.abs(joypadMove.getJoypadDegrees()) < 115 && Math.abs(joypadMove.getJoypadDegrees()) > 65 && (PhysicsActions.convertTo180(Math.abs(objPlayerOne.getRotateCurrentValue(0))) < 25 || PhysicsActions.convertTo180(Math.abs(objPlayerOne.getRotateCurrentValue(0))) > 155))
        {
            if(objPlayerOne.getDirectionX(0) == 1)
            {
                objPlayerOne.setCurrentSetnameToDrawAlive(0, "s2_saint-walkl_hgun_chap", false);
            }
            else
            {
                objPlayerOne.setCurrentSetnameToDrawAlive(0, "s2_saint-walkr_hgun_chap", false);
            }
        }
        else if (objPlayerOne.getDirectionY(0) != 0 && (Math.abs(joypadMove.getJoypadDegrees()) < 25 || Math.abs(joypadMove.getJoypadDegrees()) > 155) && PhysicsActions.convertTo180(Math.abs(objPlayerOne.getRotateCurrentValue(0))) < 115 && PhysicsActions.convertTo180(Math.abs(objPlayerOne.getRotateCurrentValue(0))) > 65)
        {
            if(objPlayerOne.getDirectionY(0) == 1)
            {
                objPlayerOne.setCurrentSetnameToDrawAlive(0, "s2_saint-walkl_hgun_chap", false);
            }
            else
            {
                objPlayerOne.setCurrentSetnameToDrawAlive(0, "s2_saint-walkr_hgun_chap", false);
            }
        }
        else if (joypadMove.isJoypadStopped() == true)
        {
            objPlayerOne.setCurrentSetnameToDrawAlive(0, "s2_saint-stand_hgun_chap", false);
        }
        else
        {
            objPlayerOne.setCurrentSetnameToDrawAlive(0, "s2_saint-walk_hgun_chap", false);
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
            if(objPlayerOne.getCurrentItemsCount() > 0 && bPlayerFreeze == false && intSpawningPlayerCounter == 0 && objFairy.getCurrentItemsCount() == 0 && intCurrentWeapon <= 2 && joypadRotate.isJoypadStopped() == false)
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
            if(intControls <= 34)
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
        if(this.intWorldFade >= 1000 && this.intWorldFade <= 2000)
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
            if(this.intWorldFade <= 1000)
            {
                this.intWorldFade = 0;
            }
        }
        else if(this.intWorldFade > 2) {
            switch ((int) (this.intWorldFade / 3)) {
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
            if(intCurrentWeapon == 3 || intCurrentWeapon == 4)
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
        paint.setTextSize(18f * _fDownScale);
        paint.setColor(0xfff5e20c);
        paint.setTextAlign(Paint.Align.LEFT);

        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // The lives icon ends just left of the move joypad's outer width, where the lives count is
        // printed. The score line starts 1.18 icon widths further right.
        objPowerUpLive.drawObjectImage(canvas, 1, (int)(joypadMove.getOutterWidth() - (objPowerUpLive.getWidth() * 1.25f)), (int) (2f * _fDownScale));
        canvas.drawText(String.valueOf(intLives), joypadMove.getOutterWidth(), paint.getFontSpacing() / 2 + 7f * _fDownScale, paint);
        canvas.drawText("Kills:  " + String.valueOf(intScoreKills) + "      Score:  " + String.valueOf(intScoreMoney) + "   Stage:  " + String.valueOf(this.intStartLevel) + " of 69", (float)(joypadMove.getOutterWidth()+ (objPowerUpLive.getWidth() * 1.18f)), paint.getFontSpacing() / 2 + 7 * _fDownScale, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        // The weapon icon sits 4.2 icon widths from the right edge, and the ammo count is drawn 8
        // units right of it.
        int iLeft = intScreenWidth - (int)(objPowerUpRapid.getWidth() * 4.2f);
        int iTop = (int)(2f * _fDownScale);

        // Layout 33 moves the weapon icon to the left side.
        if(intControls == 33)
        {
            iLeft = objPowerUpRapid.getWidth();
        }

        switch (intCurrentWeapon)
        {
            case 1: objPowerUpRapid.drawObjectImage(canvas, 1, iLeft, iTop); break;
            case 2: objPowerUpWide.drawObjectImage(canvas, 1, iLeft, iTop); break;
            case 3: objPowerUpLaser.drawObjectImage(canvas, 1, iLeft, iTop); break;
            case 4: objPowerUpRocket.drawObjectImage(canvas, 1, iLeft, iTop); break;
            case 6: objPowerUpFlame.drawObjectImage(canvas, 1, iLeft, iTop); break;
            default: break;
        }

        if(intCurrentWeapon != 0)
        {
            canvas.drawText(String.valueOf( AmmunitionRemaining() ), (float)(iLeft + objPowerUpRapid.getWidth() + (8f * _fDownScale)), paint.getFontSpacing() / 2 + 7f * _fDownScale, paint);
        }

        bDrawMenus = true;

        paint.setTextAlign(Paint.Align.CENTER);
        
        int intLongClick = mainScreen.touchCount;

        // figure out if we need to draw menu control's

        if((System.currentTimeMillis() - timerGameOver < 7000 && bGameStarted == false) || intLongClick <= 0 || bPaused == true || tbFairy.getCurrentItemsCount() != 0)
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

}
