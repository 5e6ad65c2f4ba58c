package com.pribera.saint.android.lib;

import android.media.MediaPlayer;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.saint.draw.CAnimationObjects;
import java.util.Random;

/**
 * Runs level progression and demon waves for a game session, and spawns the player.
 */
public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener {

	public static Random random;

	CAnimationObjects objDemons;
	CAnimationObjects objBossDemon;
	CAnimationObjects objMother;
	SpriteAnimatedPhysics objPlayerOne;
	SpriteAnimatedPhysics objPlayerSophia;
	
	boolean changeDemons;
	
	MediaPlayer playerTheme = null;

	float fCurrentMajorSpeed;
	int intCurrentMajorMonster;
	int intCurrentMajorPoints;
	int intCurrentMajorDamage;

	int intCurrentMinorMonster;

	float floatCurrentMonstersWalkSpeed;

	int intMonstersStepUp;
	int intMonstersCurrentKillsForStepUp;
	int intMonstersOnGroundMin;
	
	int[] intPreviousWorld;
	
	boolean bPlayMusic;
	int[] intWaveMusicePos;
	
	int intHealth;

	int intScreenCenterX;
	int intScreenCenterY;
	int intScreenHeight;
	int intScreenWidth;

	public float WALK_SPEED_DEMONS_DEFAULT = 1.12F;
	float _fUpScale = 1.0F;
	boolean bSurvival = false;
	boolean bPlayerFreeze = false;
	float playerSophiaX = 0.0F;
	float playerSophiaY = 0.0F;
	boolean bFairyTransportRun = false;

	int intStartLevel;
	
	int intScoreMoney;
	int intScoreBonus;
	int intSpawnCycle;
	
	int intMonsterWaveRemainer;
	
	private long timerMonstersWave;
	private long timerMonstersSpawnControl;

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

			if(intStartLevel == 15 || intStartLevel == 27 || intStartLevel == 59)
			{
				if(intPreviousWorld[0] != 15)
				{
					return;
				}

				bEventLevel = true;
			}
			else if(intStartLevel == 37)
			{
				if(intPreviousWorld[0] != 6)
				{
					return;
				}

				bEventLevel = true;
			}
			else if(intStartLevel == 47 || intStartLevel == 69)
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
		if(System.currentTimeMillis() - timerMonstersSpawnControl < 125L)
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

					if(intStartLevel == 59)
					{
						return;
					}

					if(27 == intStartLevel)
					{
						// Lowers the ground minimum and the kill threshold for the rest of this
						// level. intMonstersStepUp is not reset.
						intMonstersOnGroundMin -= 6;
						intMonstersCurrentKillsForStepUp -= 260;
						DisplayBoard(61);
					}
					else if(37 == intStartLevel)
					{
						objPlayerSophia.removePlacement(0);
						intMonstersOnGroundMin -= 6;
						intMonstersCurrentKillsForStepUp -= 280;
						DisplayBoard(64);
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
								DisplayBoard(62);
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
								DisplayBoard(39);
								PlaySound(R.raw.sound_achieve);
							}

							return;
						}

						if(intStartLevel == 15)
						{
							intMonstersOnGroundMin -= 8;
							intMonstersCurrentKillsForStepUp -= 200;
							DisplayBoard(60);
						}

					}

					SaveLastLevelData();
					LoadMinorDemon(1);
					LoadMajorDemon(10);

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
				intScoreBonus = intMonstersCurrentKillsForStepUp * 30;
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
				intScoreBonus = intMonstersCurrentKillsForStepUp * 30;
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
		if(!bPlayMusic && System.currentTimeMillis() - timerMonstersWave > 48000L)
		{
			if(intMonsterWaveRemainer <= 0)
			{
				timerMonstersWave = System.currentTimeMillis();
				intToSpawn = intMonstersOnGroundMin / 2;
				intMonsterWaveRemainer = intToSpawn;
			}
		}
		else if(bPlayMusic && System.currentTimeMillis() - timerMonstersWave > 1000L)
		{
			if(intMonsterWaveRemainer <= 0)
			{
				for(int intPos = 0; intPos < 9; intPos++)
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
			if(37 == intStartLevel && objDemons.getCurrentItemsCount() == 0)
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
							intScreenCenterX);
					break;
				}

				case 6:
				{
					intPlacement = objDemons.recyclePlacement(intScreenWidth
							+ (int)(objDemons.getHeight() * 1.5F) * intDistance, intScreenCenterX);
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
			if(intStartLevel == 59 || intSpawnCycle > 15 - intStartLevel / 8)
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
			if( intForWorld == 15 || intForWorld == 27 || intForWorld == 37 || 47 == intForWorld || 59 == intForWorld || 69 == intForWorld)
			{
				return;
			}

		}

		// Base values are reset here, and the loop below replays one step per earlier level.
		intMonstersOnGroundMin = 6;
		floatCurrentMonstersWalkSpeed = WALK_SPEED_DEMONS_DEFAULT;

		intMonstersCurrentKillsForStepUp = 30;

		//default start
		if( 1 == intForWorld)
		{

			intScoreBonus = intMonstersCurrentKillsForStepUp * 30;
			intCurrentMinorMonster = 1;
			intCurrentMajorMonster = 10;
			intMonstersCurrentKillsForStepUp = 30;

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
			intMonstersCurrentKillsForStepUp += 3;
			changeDemons = false;

			if( 4 == intStartPlacements)
			{
				intStartPlacements = 0;

				//add more monsters placements every fourth level
				intMonstersOnGroundMin += 2;
			}

			if( 10 == intRepeatStep)
			{
				intRepeatStep = 0;

				//fewer monsters placements every tenth level
				intMonstersOnGroundMin -= 4;
			}

			if( 4 == intSpeedStep)
			{
				intSpeedStep = 0;

				floatCurrentMonstersWalkSpeed += 0.025f;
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
				int intTempMajor = (int)((random.nextInt( intNumberOfMajorMonsters) + 10));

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
				int intTempMinor = (int)((random.nextInt( intNumberOfMinorMonsters) + 1));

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
		if( intStartLevel == 37 ) {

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

}
