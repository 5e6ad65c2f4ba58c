package com.pribera.saint.android.lib;

import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.Elements;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.android.games.lib.elements.SpriteStatic;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;

/**
 * Game state for one play session: the player, the weapon carried by objBulletOne, power-ups and
 * background scrolling. It also takes AnimatedMenu callbacks.
 */
public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener {
    /**
     * Indexed by weapon code, which is the power-up's default misc value. It must be longer than
     * the largest code in use, or a pick-up throws ArrayIndexOutOfBoundsException.
     */
    int[] intAmmunitionRemainingByWeapon;
    int intLives;
    int[] intPreviousWorld;
    int intScreenCenterX;
    int intScreenCenterY;
    int intScreenHeight;
    int intScreenWidth;
    SpriteStatic objBackground;
    CAnimationObjects objBossDemon;
    CAnimationObjects objBulletBoss;
    CAnimationObjects objBulletOne;
    CAnimationObjects objDemons;
    CAnimationObjects objFairy;
    CAnimationObjects objFairyRed;
    CAnimationObjects objFireball;
    CObjects objFuxBullet;
    CAnimationObjects objMother;
    SpriteAnimatedPhysics objPlayerSophia;
    CObjects objPowerUpFairy;
    CObjects objPowerUpFlame;
    CObjects objPowerUpLaser;
    CObjects objPowerUpLive;
    CObjects objPowerUpRapid;
    CObjects objPowerUpRocket;
    CObjects objPowerUpVisibilty;
    CObjects objPowerUpWide;
    CObjects objPowerUpX;
    public int WORLD_MARGINS = 10;
    public int WORLD_CENTER_X = 30;
    float _fWorldRatio = 1.0F;
    float _fDownScale = 1.0F;
    boolean bFingerOffControls = false;
    boolean bPlayerFreeze = false;
    /**
     * Reset to 1 each movement frame and set to 2 only on frames where the background really
     * scrolled on that axis.
     */
    int intWorldDividerX = 1;
    int intWorldDividerY = 1;
    int intWorldFade = 0;
    boolean bFairyTransportRun = false;
    int intStartLevel = 0;
    /**
     * Milliseconds between shots. The default 200 matches the single-shot reset in
     * processPowerUps.
     */
    int intCurrentShotDelay = 200;
    private long timerPlayer2Hurt = 0;
    private long timerGameOver = 0;
    int intCurrentWeapon = 0;

    // Touching a fairy removes the player and freezes it until the fairy transport ends
    private void processFairyCollision(SpriteAnimatedPhysics Player) {
        // The red fairy takes precedence. The ordinary fairy can only be touched while no mother
        // is present.
        if (this.objFairyRed.getCurrentItemsCount() > 0) {
            // Only item 0 of the fairy is tested. Its collider is shrunk by a quarter of the
            // player width on each axis.
            if (Player.colliderCollisionItem(0, this.objFairyRed.getCollider(0, Player.getWidth() * 0.25f, Player.getWidth() * 0.25f, 1)) == true) {
                // The player's item 0 is removed and frozen. The fairy item is flagged through
                // setAlternateOne.
                Player.removePlacement(0);
                this.objFairyRed.setAlternateOne(0, true);
                this.bPlayerFreeze = true;
            }
        } else if (this.objFairy.getCurrentItemsCount() > 0) {
            if (this.objMother.getCurrentItemsCount() == 0) {
                if (Player.colliderCollisionItem(0, this.objFairy.getCollider(0, Player.getWidth() * 0.25f, Player.getWidth() * 0.25f, 1)) == true) {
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
            ColliderPlayer = this.objMother.getCollider(0, 0, 0, 1);
        } else if (this.objPlayerSophia.getCurrentItemsCount() > 0) {
            ColliderPlayer = this.objPlayerSophia.getCollider(0, 0, 0, 1);
        }

        for (int intLoop = 0; intLoop < Man.getCurrentItemsCount(); intLoop++) {
            // A red fairy, or a fairy in state 5 or 7, ends the whole loop. Vertical movement
            // stops too.
            if ((this.objFairyRed.getCurrentItemsCount() > 0)
                    || ((this.objFairy.getCurrentItemsCount() > 0) && ((this.objFairy.getOtherValue(0) == 5) || (this.objFairy.getOtherValue(0) == 7)))) {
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
                            this.objBackground.setXpos(0, this.objBackground.getXpos(0) - (Man.getSpeed(intLoop) * Man.getAngleXValue(intLoop) * fScrollShare));
                            // When clamped, fMoveX stays 0, so the world is not shifted, yet the
                            // player still moves only its share.
                            if (this.objBackground.getXpos(0) < -(this.objBackground.getWidth() - this.intScreenWidth)) {
                                this.objBackground.setXpos(0, -(this.objBackground.getWidth() - this.intScreenWidth));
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
                            this.objBackground.setXpos(0, this.objBackground.getXpos(0) + (Man.getSpeed(intLoop) * Man.getAngleXValue(intLoop) * fScrollShare));
                            if (this.objBackground.getXpos(0) > 0) {
                                this.objBackground.setXpos(0, 0);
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
                    this.objBackground.setYpos(0, this.objBackground.getYpos(0) - (Man.getSpeed(intLoop) * Man.getAngleYValue(intLoop) * 0.7f));
                    if (this.objBackground.getYpos(0) < -(this.objBackground.getHeight() - this.intScreenHeight)) {
                        this.objBackground.setYpos(0, -(this.objBackground.getHeight() - this.intScreenHeight));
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
                    this.objBackground.setYpos(0, this.objBackground.getYpos(0) + (Man.getSpeed(intLoop) * Man.getAngleYValue(intLoop) * 0.7f));
                    if (this.objBackground.getYpos(0) > 0) {
                        this.objBackground.setYpos(0, 0);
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
                    Elements.Collider player = new Elements.Collider();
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
                        } else if (objPowerUp.getDefaultMisc() == 11) {
                            // The fairy transport is skipped when the previous world is 15 or the
                            // start level is 37. The sound and the bFairyTransportRun reset happen
                            // in either case.
                            if (this.intPreviousWorld[0] != 15) {
                                if (this.intStartLevel != 37) {
                                    FairyTransport(this.objFairy, Player, 4);
                                }
                            }
                            PlaySound(R.raw.sound_powerup_gd);
                            this.bFairyTransportRun = false;
                            return true;
                        } else if (objPowerUp.getDefaultMisc() == 10) {
                            // There is no upper limit on lives here.
                            intLives++;
                            PlaySound(R.raw.sound_powerup_gd);
                            return true;
                        } else if (objPowerUp.getDefaultMisc() == 12) {
                            // Code 12 only sets the fade value. It does not change the weapon or
                            // the ammunition.
                            this.intWorldFade = 2000;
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
                            if (objPowerUp.getDefaultMisc() == 3) {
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
                            } else if (objPowerUp.getDefaultMisc() == 4) {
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
                            } else if (objPowerUp.getDefaultMisc() == 6) {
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
}
