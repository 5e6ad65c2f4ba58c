package com.pribera.saint.android.lib;
import android.util.Log;

import com.pribera.android.games.lib.abstracts.ActivityAbstract;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.Elements;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.android.games.lib.elements.SpriteStatic;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;
import java.util.Random;

public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener {

	public static Random random;

	ActivityAbstract _mainActivity;

	public int WORLD_CENTER_X = 30;
	public int WORLD_CENTER_Y = 30;

	int intScreenWidth,intScreenHeight;
	int intScreenCenterX,intScreenCenterY;
	int intHealth = 0;
	int intMonstersCurrentKillsForStepUp = 0;

	SpriteStatic objBackground;
	CAnimationObjects objMother;
	CAnimationObjects objDemons;
	CAnimationObjects objFairy;
	CAnimationObjects objFairyRed;
	CAnimationObjects objBossDemon;
	CAnimationObjects objFairyPostAd;
	int intPatternPostAd;

	float _fDownScaleWorld = 1;

	SpriteAnimatedPhysics objPlayerOne;
	SpriteAnimatedPhysics objPlayerSophia;

    CObjects objPowerUpRapid;
    CObjects objPowerUpWide;
    CObjects objPowerUpLaser;
    CObjects objPowerUpLive;
    CObjects objPowerUpFairy;
    CObjects objPowerUpRocket;
    CObjects objPowerUpFlame;
    CObjects objPowerUpX;
	CObjects objPowerUpVisibilty;

	boolean bSurvival = false;
	boolean bPlayerFreeze = false;
	boolean bShowingInterstitialAdSpawn;

	float playerSophiaX = 0;
	float playerSophiaY = 0;

	int intWorldFade = 0;
	int[] intPreviousWorld;

	boolean bFairyTransportRun = false;
	
	int intStartLevel = 0;
	
	int intScoreMoney = 0;
	int intScoreBonus = 0;

	int intBossFireTicker;
	int intGameStartedCount = 0;

    private long timerPowerUps = 0;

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
		if(intWorld == 15)
		{
			objBackground.loadMainSprite( R.drawable.scene_lair, _fDownScaleWorld);			
		}
		else
		{
			switch(intWorld)
			{
				case 0: objBackground.loadMainSprite( R.drawable.scene_outside, _fDownScaleWorld); 
						break;
				case 1: objBackground.loadMainSprite( R.drawable.scene_bowling, _fDownScaleWorld); 
						break;
				case 2: objBackground.loadMainSprite( R.drawable.scene_golf, _fDownScaleWorld); 
						break;
				case 3: objBackground.loadMainSprite( R.drawable.scene_midevil, _fDownScaleWorld); 
						break;
				case 4: objBackground.loadMainSprite( R.drawable.scene_beach, _fDownScaleWorld); 
						break;
				case 5: objBackground.loadMainSprite( R.drawable.scene_crosswalk, _fDownScaleWorld); 
						break;
				case 6: objBackground.loadMainSprite( R.drawable.scene_cobble, _fDownScaleWorld); 
					    break;
				case 7: objBackground.loadMainSprite( R.drawable.scene_lair, _fDownScaleWorld); 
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
		intWorldFade = 30;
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
			if( objMother.getXpos(0) < (intScreenWidth * 0.54f) )
			{
				FairySpawnSaint(objFairy);
				DisplayBoard(20);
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
			case 2: if( intStartLevel == 37 ) { intStopPoint = fairyObjects.getWidth() * 3; }
					intStopPointBack = (int) ((intScreenWidth * 0.54f) - objPlayerOne.getWidth() * 2);
					break;

			// With a player on screen the fairy turns a quarter width from the left edge.
			// Otherwise it flies two widths past it.
			case 4: if( objPlayerOne.getCurrentItemsCount() > 0)
						{intStopPoint = fairyObjects.getWidth() / 4; }
					else
						{intStopPoint = -fairyObjects.getWidth() * 2;}
					
					// This reads objFairy's flag whatever collection was passed in. When set, the
					// stop point moves two widths off the left edge.
					if( objFairy.getAlternateOne(0) ) { intStopPoint = -fairyObjects.getWidth() * 2; }
					
					intStopPointBack = intScreenWidth - (fairyObjects.getWidth() / 2); 
					break;
			
			case 5:
			case 6:
			case 7:	{ intStopPoint = -fairyObjects.getWidth() * 2; 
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
			case 1: 
						if( fairyObjects.getMiscValue(intLoop) > 3 )
						{
							fairyObjects.setMiscValue(intLoop, 0);
						}
						
						intPatternChoosen = 13;
						
						break;
			case 2: if( fairyObjects.getMiscValue(intLoop) > 1 )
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
			
			case 3: if( fairyObjects.getMiscValue(intLoop) > 1 )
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
								intScoreBonus = intMonstersCurrentKillsForStepUp * 30;
								
								SpawnPlayer(objPlayerOne, fairyObjects.getXpos(0), fairyObjects.getYpos(0) );
								
								fairyObjects.removePlacementAll();								
								
								break;
					}

					break;

			case 4:
			case 5: {
					// Pattern the fairy comes back with after the transport
					int intTransportPattern = 2;
					
					// Other value 4 comes back as pattern 2 and 5 as pattern 3.
					if( fairyObjects.getOtherValue(intLoop) == 5 ) { intTransportPattern = 3; }
					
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

			case 6:	
			case 7:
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
								if( fairyObjects.getOtherValue(intLoop) == 7 )
								{
									ChangeWorld(6);
								}
								else
								{
									ChangeWorld(15);
								}
								
								fairyObjects.removePlacementAll();									

								intPatternChoosen = 0;
								
								switch( intStartLevel )
								{
									case 15: 
										FairyRedSpawnPostTransport(objFairyRed, null);
										break;
									case 27: 
											FairyRedSpawnPostTransport(objFairyRed, null);
											break;			
									case 37: 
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
									case 47:																			
									case 59: 
											LoadBossDemon(20);
											FairyRedSpawnPostTransport(objFairyRed, objBossDemon);
											break;										
									case 69: 
											LoadBossDemon(21);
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
		
		if( intStartLevel == 37 )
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
		fairyObjects.setOtherValue(0, 2);	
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
					fairyObjects.setOtherValue(0, 4);	
					break;
			case 5: bPlayerFreeze = true;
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
					fairyObjects.setOtherValue(0, 4);	
					
					break;
		}
	}
	
	private void FairySpawnPostTransport(CAnimationObjects fairyObjects, int intTransportPattern)
	{	
		fairyObjects.removePlacementAll();
		intGameStartedCount++;

		// Coming out of world 15, or at level 37, the interstitial is always shown. Otherwise it
		// shows on every third call.
		if( (intPreviousWorld[0] == 15) || (intStartLevel == 37) )   { intGameStartedCount = 3; }
		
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
		fairyObjects.setOtherValue(0, 2);	
		fairyObjects.setAlternateOne(0, true);		
	}

	private void SpawnPlayer(SpriteAnimatedPhysics playerObjects, float fPlayerX, float fPlayerY)
	{
		intHealth = 100;


		if( intStartLevel == 37 )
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
}
