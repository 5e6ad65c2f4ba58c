package com.pribera.saint.android.lib;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.Elements;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;

public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener {
	
	int intScreenWidth;
	int intScreenHeight;
		
	SpriteAnimatedPhysics objPlayerOne;
	SpriteAnimatedPhysics objPlayerSophia;
	
	CObjects objFuxBullet;
	CAnimationObjects objExplosion;
	CAnimationObjects objDemons;
	CAnimationObjects objBossDemon;
	CAnimationObjects objFairy;
	CAnimationObjects objLaser;
	CAnimationObjects objFireball;
	CAnimationObjects objMother;
	
	boolean bGodMode = false;
	
	int intWorldDividerX = 1;
	
	float playerX = 0;
	float playerY = 0;
	
	float playerSophiaX = 0;
	float playerSophiaY = 0;					
	
	int intHealth;
	int intLives;

	boolean bFairyTransportRun = false;
	
	int intSpawningPlayerCounter = 0;	
	int intSpawningPlayerBlink = 0;
	int intStartLevel = 0;
	
	int[] intPreviousWorld;
	
	boolean bMonsterAttack = false;
	
	private long timerPlayerDamage = 0L;
	
	int intCurrentWeapon = 0;
	
	float degree = 0;
	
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
		
		int explosionWidth = objPlayerOne.getWidth() / 2;
		for (int i = 0; i < objDemon.getCurrentItemsCount(); i++) {
			// Only living demons overlapping the screen are tested: right edge past 0, left edge
			// before the screen width, and the same on the vertical axis.
			if (!objDemon.IsDead(i) && (objDemon.getXpos(i) + objDemon.getWidth() > 0 && objDemon.getXpos(i) < intScreenWidth && objDemon.getYpos(i) + objDemon.getHeight() > 0 && objDemon.getYpos(i) < intScreenHeight)) {
				for (int intFuxIndex = 0; intFuxIndex < objFux.getCurrentItemsCount(); intFuxIndex++) {
					if (!objFux.IsDead(intFuxIndex)) {
						// Weapons 3 and 4 test the shot's entry in objFuxBullet at the same index,
						// so both groups must stay index-aligned.
						if ((this.intCurrentWeapon == 3 || this.intCurrentWeapon == 4)) {						
							if (processIsFuxBulletOffScreen(objFuxBullet, objFux, intFuxIndex)) {
								objFux.tickHitCounter(intFuxIndex, objFux.getPointValue(intFuxIndex));
								// Leaves the shot loop for this demon entirely, not just this
								// shot.
								break;
							}											
							
							new Elements.Collider();
							
							if (objDemon.colliderCollisionItem(i, objFuxBullet.getColliderRound(intFuxIndex, 0.0F, 0.0F))) {
								if (this.intCurrentWeapon == 4) {
									objFux.setHitCounter(intFuxIndex, objFux.getHitCounterMax());
									objFux.setAnimationComplete(intFuxIndex, true);
									processRocketActions(objFux, intFuxIndex, objDemon, i);										
									// Ends the whole call after the first rocket hit; the
									// remaining demons are not tested until the next call.
									return;
								}
								else if (this.intCurrentWeapon == 3) {																
									
									processLaserActions(objFux, intFuxIndex, objDemon, i);												
									processBullitHitCounter(objFux, intFuxIndex, objDemon, i);
					
									if (objDemon.IsDead(i)) {
										processBulletKill(objDemon, i);
										objFux.getOtherValue(intFuxIndex);
									}													
								}
								// At most one shot hit per demon per call.
								break;
							}											
						}
						else if (this.intCurrentWeapon == 6 && checkForCollision(objDemon, i, objFux, intFuxIndex, 10)) {
							objFux.setHitCounter(intFuxIndex, objFux.getHitCounterMax());
							objFux.setAnimationComplete(intFuxIndex, true);
							processFlameActions(objFux, intFuxIndex, objDemon, i);	
							return;
						}									
						
						// Weapons 3 and 4 also reach this test when their bullet collider missed,
						// so the shot's own collider is checked too.
						if (objDemon.colliderCollisionItem(i, objFux.getColliderRound(intFuxIndex, 0.0F, 0.0F))) {
							if (processBullitHitCounter(objFux, intFuxIndex, objDemon, i)) {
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
				
				processBullitHitCounter(objFux, objDemon, ii);
											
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
					
					processBullitHitCounter(objFux, intFuxIndex, objDemon, ii);
												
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

		int explosionWidth = objPlayers.getWidth() / 2;
		int demonWidth = objDemons.getWidth() / 2;
		for (int i = 0; i < objDemons.getCurrentItemsCount(); i++) {
			if (!objDemons.IsDead(i)) {
				// Reset per demon. It stays true only for a demon in contact this call or when
				// movement is disabled.
				bMonsterAttack = false;
				// Contact counts only while no respawn is running, the player is alive and the
				// demon is on screen.
				if (intSpawningPlayerCounter < 1 && !objPlayers.getIsDead(0) && objDemons.getXpos(i) > objDemons.getHeight() && objDemons.getXpos(i) < intScreenWidth) {	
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
							if (intHealth <= 30 && !bFairyTransportRun && intPreviousWorld[0] != 15 && intStartLevel != 37) {
        						FairyTransport(objFairy, objPlayers, 4);
        						return;
        					}											
        				}
					}
				}												

				if (!bCanMove)
					bMonsterAttack = true;
				
				if (!bMonsterAttack && !objDemons.IsDead(i)) {
					int divideDemonWidth = objDemons.getWidth() / 4;
					int divideDemonHeight = objDemons.getHeight() / 4;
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
					if (objDemons.getXpos(i) + demonWidth > objPlayers.getXpos(0) + explosionWidth) {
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
							if (objDemons.getXpos(i) + demonWidth - (objDemons.getSpeed(i) / intWorldDividerX) > objPlayers.getXpos(0) + explosionWidth) {	
								objDemons.setXpos(i, objDemons.getXpos(i) - objDemons.getSpeed(i) / intWorldDividerX);
							}
						}
					}
					else if (objDemons.getXpos(i) + demonWidth < objPlayers.getXpos(0) + explosionWidth) {
						if (intSpawningPlayerCounter > 0 || objPlayers.getIsDead(0)) {
							objDemons.setDirectionX(i, 1);
							objDemons.setXpos(i, objDemons.getXpos(i) - Math.abs(objDemons.getSpeed(i) * 1.5f));
						}
						else {
							objDemons.setDirectionX(i, 2);
							
							if (objDemons.getXpos(i) + demonWidth + (objDemons.getSpeed(i) / intWorldDividerX) < objPlayers.getXpos(0) + explosionWidth) {
								objDemons.setXpos(i, objDemons.getXpos(i) + objDemons.getSpeed(i) / intWorldDividerX);
							}						
						}
					}
					else {
						objDemons.setDirectionX(i, 0);
					}

					if (objDemons.getYpos(i) + demonWidth > objPlayers.getYpos(0) + explosionWidth) {
						if (intSpawningPlayerCounter > 0 || objPlayers.getIsDead(0)) {
							objDemons.setDirectionY(i, 2);
							objDemons.setYpos(i, objDemons.getYpos(i) + Math.abs(objDemons.getSpeed(i) * 1.5f));
						}
						else {
							objDemons.setDirectionY(i, 1);
							
							if (objDemons.getYpos(i) + demonWidth - objDemons.getSpeed(i) > objPlayers.getYpos(0) + explosionWidth) {
								objDemons.setYpos(i, objDemons.getYpos(i) - objDemons.getSpeed(i));	
							}							
						}
					}
					else if (objDemons.getYpos(i) + demonWidth < objPlayers.getYpos(0) + explosionWidth) {
						if (intSpawningPlayerCounter > 0 || objPlayers.getIsDead(0)) {
							objDemons.setDirectionY(i, 1);
							objDemons.setYpos(i, objDemons.getYpos(i) - Math.abs(objDemons.getSpeed(i) * 1.5f));
						}
						else {
							objDemons.setDirectionY(i, 2);
							
							if (objDemons.getYpos(i) + demonWidth + objDemons.getSpeed(i) < objPlayers.getYpos(0) + explosionWidth) {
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
}
