package com.pribera.saint.android.lib;
import android.graphics.Point;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.Elements;
import com.pribera.android.games.lib.elements.PhysicsActions;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;
import java.util.Random;

/**
 * Game state for the player, boss and weapons. Cooldowns are measured against
 * System.currentTimeMillis, while counters such as the boss fire ticker advance once per call.
 */
public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener
{
    /**
     * Not created here; processBossActions calls nextInt on it, so it must be assigned first.
     */
    public static Random random;

    boolean bWeaponFiring;
    float degree1;
    int[] intAmmunitionRemainingByWeapon;
    int intBossFireTicker;
    int intHealth;
    int intLives;
    int intScreenWidth;
    CAnimationObjects objBossDemon;
    CAnimationObjects objBulletBoss;
    CAnimationObjects objDemons;
    CAnimationObjects objFairy;
    CObjects objFuxBullet;
    float range;
    boolean bGodMode = false;
    boolean bUnlimitedAmmo = false;
    boolean bFingerOffControls = false;
    int intWorldDividerX = 1;
    float playerX = 0.0F;
    float playerY = 0.0F;
    /**
     * Above 0 while the player respawns. It blocks firing and boss shots and makes the boss
     * retreat.
     */
    int intSpawningPlayerCounter = 0;
    int intSpawningPlayerBlink = 0;
    int intStartLevel = 0;
    boolean bMonsterAttack = false;
    private long timerShotDelay = 0L;
    /**
     * Minimum milliseconds between shots.
     */
    int intCurrentShotDelay = 200;
    private long timerPlayerDamage = 0L;
    private long timerGameOver = 0L;
    int intCurrentWeapon = 0;
    float degree = 0.0F;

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
                    int intPlacement = objBulletBoss.recyclePlacement((int) objBossDemon.getXpos(0) + (int)(objBossDemon.getWidth()/2) - (int)(objBulletBoss.getWidth()/2), (int) objBossDemon.getYpos(0) + (int)(objBossDemon.getHeight()/2) - (int)(objBulletBoss.getHeight()/2));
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

                    if (intSpawningPlayerCounter<1 && !objPlayer.getIsDead(0) && objBossDemon.getXpos(i) > objDemons.getHeight() && objBossDemon.getXpos(i) < intScreenWidth && checkForCollision(objBossDemon, i, objPlayer, 0, -10)) {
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
                        if (objBossDemon.getXpos(i) + ((int) objBossDemon.getWidth() / 2)> objPlayer.getXpos(0) + ((int)objPlayer.getWidth() / 2)) {
                            if (intSpawningPlayerCounter <= 0 && !objPlayer.getIsDead(0)) {
                                objBossDemon.setDirectionX(i, 1);
                                // The boss steps only if the step stays short of the player's
                                // centre, so it never overshoots. Horizontal steps are divided by
                                // intWorldDividerX; vertical ones are not.
                                if ((objBossDemon.getXpos(i) + ((int) objBossDemon.getWidth() / 2) - (objBossDemon.getSpeed(i) / intWorldDividerX)) > (objPlayer.getXpos(0) + ((int)objPlayer.getWidth() / 2)))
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
                        else if (objBossDemon.getXpos(i) + ((int) objBossDemon.getWidth() / 2) < objPlayer.getXpos(0) + ((int)objPlayer.getWidth() / 2))
                        {
                            if (intSpawningPlayerCounter<=0 && !objPlayer.getIsDead(0)) {
                                objBossDemon.setDirectionX(i, 2);
                                if ((objBossDemon.getXpos(i) + ((int) objBossDemon.getWidth() / 2) + (objBossDemon.getSpeed(i)) / intWorldDividerX)  < (objPlayer.getXpos(0) + ((int)objPlayer.getWidth() / 2)))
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

                        if (objBossDemon.getYpos(i) + ((int) objBossDemon.getHeight() / 2) > objPlayer.getYpos(0) + ((int)objPlayer.getHeight() / 2))
                        {
                            if (intSpawningPlayerCounter<=0 && !objPlayer.getIsDead(0)) {
                                objBossDemon.setDirectionY(i, 1);
                                if ((objBossDemon.getYpos(i) + ((int) objBossDemon.getHeight() / 2) - objBossDemon.getSpeed(i)) > (objPlayer.getYpos(0) + ((int)objPlayer.getHeight() / 2)))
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
                        else if (objBossDemon.getYpos(i) + ((int) objBossDemon.getHeight() / 2) < objPlayer.getYpos(0) + ((int)objPlayer.getHeight() / 2))
                        {
                            if (intSpawningPlayerCounter<=0 && !objPlayer.getIsDead(0)) {
                                objBossDemon.setDirectionY(i, 2);
                                if ((objBossDemon.getYpos(i) + ((int) objBossDemon.getHeight() / 2) + objBossDemon.getSpeed(i)) < (objPlayer.getYpos(0) + ((int)objPlayer.getHeight() / 2)) )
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
        range = (float) (objArray.getYpos(intObjectsIndex) + (int)(objArray.getHeight()/2) + (int)(objArray.getHeight()) * 1.5f);

        if (elements.getXpos(intElementsIndex) + (int)(elements.getWidth()/2) < objArray.getXpos(intObjectsIndex) + (int)(objArray.getWidth()/2))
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

        float a = (float)elements.getXpos(intElementsIndex) + (int)(elements.getWidth()/2);
        float b = (float)elements.getYpos(intElementsIndex) + (int)(elements.getHeight()/2);

        float c = (float)objArray.getXpos(intObjectsIndex) + (int)(objArray.getWidth()/2);
        float d = (float)objArray.getYpos(intObjectsIndex) + (int)(objArray.getHeight()/2);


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

        float a = (float)elements.getXpos(intElementsIndex) + (int)(elements.getWidth()/2);
        float b = (float)elements.getYpos(intElementsIndex) + (int)(elements.getHeight()/2);

        float c = (float)objArray.getXpos(intObjectsIndex) + (int)(objArray.getWidth()/2);
        float d = (float)objArray.getYpos(intObjectsIndex) + (int)(objArray.getHeight()/2);

        float degree = (float) Math.toDegrees( Math.atan2( a - c, b - d ) );

        return degree;
    }

    private void AmmunitionFired(SpriteAnimatedPhysics objPlayer)
    {
        // Weapon 0 never uses up ammunition.
        if (intCurrentWeapon == 0)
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
        if (intCurrentWeapon == 0)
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

    float _fScaleHD = 1f;
    float _fPlayerDegreeGun;
    float _fDegGunH;
    float _fDegGunW;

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
        y2 += (int) objWeapons.getHeight()/8;

        Point p2 = null;

        if (intCurrentWeapon == 3 || intCurrentWeapon == 4)//laser//rocket
        {
            // fDeg is the angle to the offset point (_fDegGunW, y2). It is added to the player
            // rotation so the muzzle keeps its place on the turned sprite.
            float fDeg = PhysicsActions.getDegreeToPoint(_fDegGunW, (float)y2, 0f ,0);

            p2 = PhysicsActions.getRotatedPoint((float)x1, (float)y1, (float)x1, (float)y1 + y2,fDeg + degree, true);
        }
        else
        {
            // Other weapons turn the point _fDegGunH from the centre by _fPlayerDegreeGun plus the
            // player rotation.
            p2 = PhysicsActions.getRotatedPoint((float)x1, (float)y1, (float)x1, (float)y1 + _fDegGunH,_fPlayerDegreeGun + degree, true);
        }

        int intChangePlacement;

        if (intCurrentWeapon == 2) {// shot gun


            // Three pellets start 3 px left, 3 px right and centred. The outer sprites are drawn
            // turned 15 degrees but travel at 12, so drawn and travelled angles differ by 3.
            intChangePlacement = objWeapons.recyclePlacement((int) p2.x - (int) objWeapons.getWidth() / 2 - 3, (int) p2.y - (int) objWeapons.getHeight() / 2);
            objWeapons.setRotateCurrentValue(intChangePlacement, objPlayer.getRotateCurrentValue(0) - 15);

            GetAngleSpeedX(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0) - 12, 0);
            GetAngleSpeedY(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0) - 12, 0);

            intChangePlacement = objWeapons.recyclePlacement((int) p2.x - (int) objWeapons.getWidth() / 2 + 3, (int) p2.y - (int) objWeapons.getHeight() / 2);
            objWeapons.setRotateCurrentValue(intChangePlacement, objPlayer.getRotateCurrentValue(0) + 15);

            GetAngleSpeedX(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0) + 12, 0);
            GetAngleSpeedY(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0) + 12, 0);

            intChangePlacement = objWeapons.recyclePlacement((int) p2.x - (int) objWeapons.getWidth() / 2, (int) p2.y - (int) objWeapons.getHeight() / 2);
            objWeapons.setRotateCurrentValue(intChangePlacement, objPlayer.getRotateCurrentValue(0));

            GetAngleSpeedX(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
            GetAngleSpeedY(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
        } else if (intCurrentWeapon == 3 || intCurrentWeapon == 4) {//laser//rocket

                intChangePlacement = objWeapons.recyclePlacement((int) p2.x - (int) objWeapons.getWidth() / 2, (int) p2.y - (int) objWeapons.getHeight() / 2);

                int intGunTopHeight = (int)(objWeapons.getAnimationImageHeight(1, 0));

                objWeapons.setXpos(intChangePlacement, (float)p2.x - (int) objWeapons.getWidth() / 2);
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

        } else if (intCurrentWeapon == 6)
        {
            intChangePlacement = objWeapons.recyclePlacement((int) p2.x - (int) objWeapons.getWidth() / 2, (int) p2.y - (int) objWeapons.getHeight() / 2);
            objWeapons.setRotateCurrentValue(intChangePlacement, objPlayer.getRotateCurrentValue(0));

            GetAngleSpeedX(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
            GetAngleSpeedY(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
        } else {

            intChangePlacement = objWeapons.recyclePlacement((int) p2.x - (int) objWeapons.getWidth() / 2, (int) p2.y - (int) objWeapons.getHeight() / 2);
            objWeapons.setRotateCurrentValue(intChangePlacement, objPlayer.getRotateCurrentValue(0));

            GetAngleSpeedX(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
            GetAngleSpeedY(objWeapons, intChangePlacement, objPlayer.getRotateCurrentValue(0), 0);
        }



        if (intCurrentWeapon == 2) // Shotgun
        {
            PlaySound(R.raw.sound_gun_wide);
        }
        else if (intCurrentWeapon == 3)//laser
        {
            PlaySound(R.raw.sound_laser);
        }
        else if (intCurrentWeapon == 4)//rocket
        {
            PlaySound(R.raw.sound_rocket);
        }
        else if (intCurrentWeapon == 6)//flame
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
                objArray.setAngleYValue(intIndex, (float) fSpeed);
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
                objArray.setAngleXValue(intIndex, (float) fSpeed);
            } else {
                objArray.setAngleXValue(intIndex, (float) 0);
            }

            objArray.setDirectionY(intIndex, intDirection);

    }

}
