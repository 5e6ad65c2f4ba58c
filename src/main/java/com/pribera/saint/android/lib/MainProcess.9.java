package com.pribera.saint.android.lib;

import android.graphics.Point;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.PhysicsActions;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;

public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener
{
    //players
    CAnimationObjects objFairy;
    CAnimationObjects objFairyRed;
    SpriteAnimatedPhysics objPlayerOne;

    //Bullets and monsters
    CObjects objFuxBullet;
    CObjects objPowerUpRapid;
    CObjects objPowerUpWide;
    CObjects objPowerUpLive;
    CObjects objPowerUpFairy;
    CObjects objPowerUpX;
    CObjects objPowerUpLaser;
    CObjects objPowerUpRocket;
    CObjects objPowerUpFlame;
    CObjects objPowerUpVisibilty;
    CAnimationObjects objDemons;
    CAnimationObjects objBulletBoss;
    CAnimationObjects objBossDemon;

    /**
     * Multiplies speeds, as in 15f * _fUpScale for boss bullets.
     */
    float _fUpScale = 1.0f; //keep speeds in high resolutions
    float _fScaleHD = 1.0f; //scale sprites and offsets in high resolutions
    /**
     * Used as the X component when taking the angle to the offset point on the gun.
     */
    float _fDegGunW; //gun width

    boolean bGodMode = false; //unlimited health
    boolean bSurvival = false;
    boolean bFingerOffControls = false;
    boolean bGameStarted; //used for initial fux gun animation

    //player
    float playerX = 0;
    float playerY = 0;
    int intHealth;
    int intLives;
    /**
     * Set to 160 when a life is lost and counted from there.
     */
    int intSpawningPlayerCounter = 0;
    int intSpawningPlayerBlink = 0;

    //goal
    int intScreenWidth;
    int intScreenHeight;
    int[] intPreviousWorld;
    int intMonstersOnGroundMin; //the starting monsters on field
    int intMonstersCurrentKillsForStepUp;
    int intMonstersStepUp; //increased with monster kills

    int intStartLevel = 0;
    int intScoreMoney = 0;
    int intScoreKills = 0;

    //time
    private long timerPlayerDamage = 0;
    int intCurrentWeapon = 0;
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

            int intPercentage = objPowerUp.getHitCounterMax() - (int) objPowerUp.getHitCounter(intIndex);

            //blink the power up before it expires
            switch(intPercentage)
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
            if(intWeapon == 3 || intWeapon == 4)
            {
                if(!objBullet.IsDead(intIndex))
                {
                    if(objBullet.IsDead(intIndex))
                    {
                        objBullet.setAnimationComplete(intIndex, true);

                        break;
                    }
                }
            }
            else if(intWeapon == 6)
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
        if(intWeapon == 3 || intWeapon == 4)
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
        if(intCurrentWeapon == 3 || intCurrentWeapon == 4)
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
                                        boolean bHitItem = objMonster.colliderCollisionItem(0, objBullet.getCollider(0, 0, 0, 1), (-objMonster.getWidth() * 0.10f), (-objMonster.getWidth() * 0.10f));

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
    private boolean processBullitHitCounter(CAnimationObjects objBullet, int intBullIndex, CAnimationObjects objDemon, int intDemonIndex)
    {
        if(objDemon.getMiscValue(intDemonIndex) == intBullIndex && intCurrentWeapon != 3)
        {
            return false;
        }

        objDemon.tickHitCounter(intDemonIndex, objBullet.getPointValue(intBullIndex));

        if(intCurrentWeapon != 3) {
            objDemon.setMiscValue(intDemonIndex, intBullIndex);
        }

        return true;
    }

    /**
     * Boss demons take triple the bullet's default points, so default 10 deals 30.
     */
    private void processBullitHitCounter(CAnimationObjects objBullet, CAnimationObjects objDemon, int intDemonIndex)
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
            if(this.intStartLevel == 59)
            {
                objDemons.removePlacementAll();
                // Level 59 boss triples the ground minimum and the step-up threshold, so a minimum
                // of 5 becomes 15.
                intMonstersOnGroundMin = intMonstersOnGroundMin * 3;
                intMonstersCurrentKillsForStepUp = intMonstersCurrentKillsForStepUp * 3;

                LoadMinorDemon(1);
                LoadMajorDemon(10);

                CAnimationObjects objTransport = objFairy;
                FairyTransport(objTransport, objPlayerOne, 5);
            }
            else if(this.intStartLevel == 69)
            {
                PlaySound(R.raw.sound_prince_explosion);

                objDemons.removePlacementAll();
                this.intStartLevel++;
                // Levels 69 and 47 advance the level and set the step-up count equal to the
                // current threshold.
                intMonstersStepUp = intMonstersCurrentKillsForStepUp;
            }
            else if (this.intStartLevel == 47)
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
            if(this.intStartLevel == 37 && objDemons.getLiveItemsCount() == 0 && intPreviousWorld[0] != 6)
            {
                intMonstersStepUp = 0;
                intMonstersOnGroundMin += 6;
                intMonstersCurrentKillsForStepUp += 280;

                objDemons.removePlacementAll();
                LoadMinorDemon(4);
                LoadMajorDemon(4);

                DisplayBoard(33);
            }
            else if(this.intStartLevel == 15 && objDemons.getLiveItemsCount() == 0 && intPreviousWorld[0] != 15)
            {
                intMonstersStepUp = 0;
                intMonstersOnGroundMin += 8;
                intMonstersCurrentKillsForStepUp += 200;

                objDemons.removePlacementAll();
                LoadMinorDemon(2);
                LoadMajorDemon(12);

                DisplayBoard(30);
                PlaySound(R.raw.sound_achieve);
            }
            else if(this.intStartLevel == 27 && objDemons.getLiveItemsCount() == 0 && intPreviousWorld[0] != 15)
            {
                intMonstersStepUp = 0;
                intMonstersOnGroundMin += 6;
                intMonstersCurrentKillsForStepUp += 260;

                objDemons.removePlacementAll();
                LoadMinorDemon(3);
                LoadMajorDemon(13);

                CAnimationObjects objTransport = objFairyRed;
                FairyTransportOutForced(objTransport, objPlayerOne, 6);
            }
            else if(this.intStartLevel == 59 && objDemons.getLiveItemsCount() == 0 && intPreviousWorld[0] != 15)
            {
                intMonstersStepUp = 0;
                // Integer division truncates, so tripling and dividing are inverses only for
                // multiples of 3. For example 16 / 3 = 5, and 5 * 3 = 15.
                intMonstersOnGroundMin = (int)(intMonstersOnGroundMin / 3);
                intMonstersCurrentKillsForStepUp = (int)(intMonstersCurrentKillsForStepUp / 3);

                objDemons.removePlacementAll();
                LoadMinorDemon(1);
                LoadMajorDemon(14);

                CAnimationObjects objTransport = objFairyRed;
                FairyTransportOutForced(objTransport, objPlayerOne, 6);
            }
            else if(this.intStartLevel == 47 && objDemons.getLiveItemsCount() == 0 && intPreviousWorld[0] != 15)
            {
                CAnimationObjects objTransport = objFairyRed;
                FairyTransportOutForced(objTransport, objPlayerOne, 6);
            }
            else if(this.intStartLevel == 69 && objDemons.getLiveItemsCount() == 0 && intPreviousWorld[0] != 15)
            {
                // Boss bullets are set to speed 15 scaled by _fUpScale and worth 25 points before
                // the transport.
                objBulletBoss.setDefaultSpeed(15f * _fUpScale);
                objBulletBoss.setDefaultPoints(25);

                CAnimationObjects objTransport = objFairyRed;
                FairyTransportOutForced(objTransport, objPlayerOne, 6);
            }
        }
    }
}
