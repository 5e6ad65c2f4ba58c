package com.pribera.saint.android.lib;

import android.util.Log;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.android.games.lib.inputs.JoypadController;
import com.pribera.android.games.lib.misc.TextBoard;
import com.pribera.saint.common.FairyMessages;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;
import java.util.Random;

public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener {

	/*
	 * ###################################################################################################
	 * GLOBALS
	 * ###################################################################################################
	 */
	public static Random random;
	public static final int HASHCODE_MISC;

	int intScreenWidth;
	int intScreenHeight;
	int intJoyCenterX;
	int intJoyCenterY;
	int intJoyInnerRadius;
	int intScreenCenterX;
	int intScreenCenterY;
	float degreeJoyPadX;
	float degreeJoyPadY;
	float rangeJoyPadAdj;
	float rangeJoyPad;

	//OBJECTS
	public int FAIRY_MESSAGE_WINDOIW_LEFT = 40;
	public int FAIRY_MESSAGE_WINDOIW_TOP = 50;

	boolean bPlayMusic;
	
	TextBoard tbFairy;
	CObjects objPowerUpLive;
	CObjects objPowerUpFairy;
	CObjects objPowerUpX;
	CObjects objPowerUpVisibilty;
	CObjects objPowerUpRapid;
	CObjects objPowerUpWide;
	CObjects objPowerUpLaser;
	CObjects objPowerUpRocket;
	CObjects objPowerUpFlame;
	SpriteAnimatedPhysics objPlayerOne;
	CAnimationObjects objFairy;
	CAnimationObjects objFairyRed;
	CAnimationObjects objMother;
	
	JoypadController joypadMove;
	JoypadController joypadRotate;
	/**
	 * Touch positions for up to four pointers, with -1 meaning unused.
	 */
	float[] moveX;
	float[] moveY;
	float _fDownScale = 1.0f;
	
	//Control layout: 32, 33 or 34
	int intControls = 32;

	boolean bFingerOffControls = false;

	int intPowerUpCycleLive = 0;
	int intPowerUpCycleFairy = 0;
	int intStartLevel = 0;
	private long timerPowerUps = 0;
	private int lastPowerUpNum = -1;
	int[] intPreviousWorld;

	/**
	 * -1 means no touch was assigned to that stick this frame.
	 */
	float jmoveX = -1.0f;
	float jmoveY = -1.0f;
	float jrotateX = -1.0f;
	float jrotateY = -1.0f;

	MainView mainScreen;



    //################################################
    //PowerUp Fairy Messaging
    //################################################
    private void DisplayBoard(int fairyMessageId) {
    	
		tbFairy.setBoardText(0, FairyMessages.getFairyMessage(fairyMessageId) + "\n", "tap message board to continue");
        // A blank message shows nothing and leaves the board and its stored id unchanged.
        if (tbFairy.getBoardText(0).trim().length() > 0) {
			if (fairyMessageId == 60) {
				tbFairy.LoadMainBitmap(R.drawable.board_reaper, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == 61) {
				tbFairy.LoadMainBitmap(R.drawable.board_exec, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == 62) {
				tbFairy.LoadMainBitmap(R.drawable.board_horns, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == 63) {
				tbFairy.LoadMainBitmap(R.drawable.board_cobble, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == 64) {
				tbFairy.LoadMainBitmap(R.drawable.board_snakehead, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == 65) {
				tbFairy.LoadMainBitmap(R.drawable.board_lair, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == 69) {
				tbFairy.LoadMainBitmap(R.drawable.board_saint, _fDownScale);
				PlaySound(R.raw.sound_achieve);
			} else if (fairyMessageId == 14){
				tbFairy.LoadMainBitmap(R.drawable.board_nocontrol, _fDownScale);
			} else {
				// Ids from 40 upward use the saint board and lower ids use the fairy board. The
				// bitmap is only reloaded when it differs from the one already shown.
				if (fairyMessageId >= 40) {
					if (tbFairy.getImageRID() != R.drawable.board_saint) {
						tbFairy.LoadMainBitmap(R.drawable.board_saint, _fDownScale);
					}
				} else {
					if (tbFairy.getImageRID() != R.drawable.board_fairy) {
						tbFairy.LoadMainBitmap(R.drawable.board_fairy, _fDownScale);
					}
				}
				
			}
	    	tbFairy.spawnPlacement(FAIRY_MESSAGE_WINDOIW_LEFT, FAIRY_MESSAGE_WINDOIW_TOP, 0f);
	        // The stored id is what processDisplayBoard reads to choose the next message.
	        tbFairy.setTextMessage(0, fairyMessageId);
		}
    }
    
    //Advances the message board to the next message of its sequence
    private void processDisplayBoard() {
    	
    	// Each tap moves to the next message of the chain. Ending cases close the board and may
    	// start a follow-up action.
    	switch (tbFairy.getTextMessage(0)) {
			case 10:
    			DisplayBoard(11);
				break;
			case 11:
				DisplayBoard(12);
				break;
			case 12:
				DisplayBoard(13);
				break;
			case 13:
				DisplayBoard(14);
				break;
			case 14:
				DisplayBoard(15);
				break;
			case 15:
				DisplayBoard(16);
				break;
			case 16:
				tbFairy.removePlacementAll();
				break;
				
			case 20:
				DisplayBoard(21);
				break;
			case 21:
				DisplayBoard(22);
				break;
			case 22:
				tbFairy.removePlacementAll();
				if (bPlayMusic) {
					// After the last message of this chain, the theme restarts if music is on.
					playThemeMusic(75 * 1000, false);
				}
				break;
				
			case 30:
				DisplayBoard(31);
				break;
			case 31:
				DisplayBoard(40);
				break;
			case 32:
				DisplayBoard(41);
				break;
			case 33:
				tbFairy.removePlacementAll();
				FairyTransportOutForced(objFairy, objPlayerOne, 7);
				break;
			case 34:
				tbFairy.removePlacementAll();
				FairyTransport(objFairy, objPlayerOne, 5);
				break;
			case 35:
				tbFairy.removePlacementAll();
				FairyTransport(objFairy, objPlayerOne, 5);
				break;
				
			//Saint powerup messages
			case 40:
				DisplayBoard(32);
				break;
			case 41:
				DisplayBoard(42);
				break;
			case 42:
				tbFairy.removePlacementAll();
				FairyTransportOutForced(objFairyRed, objPlayerOne, 6);
				break;
				
			case 60:
			case 61:
			case 62:
				tbFairy.removePlacementAll();
				FairyTransport(objFairy, objPlayerOne, 5);
				break;
			case 63:
				DisplayBoard(34);
				break;
			case 64:
				DisplayBoard(63);
				break;
			case 39:
				DisplayBoard(65);
				PlaySound(R.raw.sound_achieve);
				break;
			case 67:
				DisplayBoard(35);
				break;
			case 69:
				tbFairy.removePlacementAll();
				// After this message the board closes and high score entry opens.
				ShowHighScoreInput();
				break;

			default:
				tbFairy.removePlacementAll();
				break;
    	}
    }
    //################################################



    private void processPowerUpsPlacement(boolean placeAll) {
    	// While no finger is on the controls, the timer keeps restarting. No power-up spawns until
    	// ten seconds after the player is back on the controls, unless placeAll is set.
    	if (bFingerOffControls && !placeAll) {
    		timerPowerUps = System.currentTimeMillis();
    		return;
    	}
		//Place a power up onto map
    	if ((System.currentTimeMillis() - timerPowerUps >= 10000 && objMother.getCurrentItemsCount() <= 0) || placeAll) {
	    	timerPowerUps = System.currentTimeMillis();
	    	
	    	int rng;
	    	if (intStartLevel > 24) {
	    		rng = 9 + 4;
	    	} else {
	    		rng = 9;
	    	}
	    	// The bound is 9 (0 to 8) before level 25 and 13 (0 to 12) after. Each case maps one
	    	// or more roll values to one power-up.
	    	rng = random.nextInt(rng);
			Log.d("Saint", "Powerup nextInt: " + String.valueOf(rng));
	    	// Repeating the previous roll places nothing. Zeroing the timer makes the 10 second
	    	// check pass on the very next call, so another roll happens at once.
	    	if (rng == lastPowerUpNum) {
    			this.timerPowerUps = 0;
	    		return;
	    	}
	    	switch (rng) {
				case 0:
				case 18:
					setPowerUpsPlacement(objPowerUpRapid, placeAll);
					break;
				case 1:
				case 9:
				case 19:
					setPowerUpsPlacement(objPowerUpWide, placeAll);
					break;
				case 3:
				case 11:
				case 21:
				case 14:
					setPowerUpsPlacement(objPowerUpRocket, placeAll);
					break;
				case 2:
				case 10:
				case 20:
					setPowerUpsPlacement(objPowerUpLaser, placeAll);
					break;
				case 4:
				case 12:
				case 22:
				case 15:
					setPowerUpsPlacement(objPowerUpFlame, placeAll);
					break;
				case 6:
					if (intPreviousWorld[0] == 15 || intStartLevel == 37) {
						this.timerPowerUps = 0;
	    				return;
					}
	    			if (objMother.getCurrentItemsCount() > 0  || intStartLevel < 6) {
	    				this.timerPowerUps = 0;
	    				return;
	    			}
	    			// The pre-increment means only every third qualifying fairy roll places one.
	    			// The same applies to extra lives below.
	    			if (++intPowerUpCycleFairy > 2) {
		    			setPowerUpsPlacement(objPowerUpFairy, placeAll);
		    			intPowerUpCycleFairy = 0;
		    			timerPowerUps = 0;
		    		}
					break;
				case 16:
				case 23:
				case 5:
					if (++intPowerUpCycleLive > 2) {
	    				setPowerUpsPlacement(objPowerUpLive, placeAll);
	    				intPowerUpCycleLive = 0;
	    			}
					break;
				case 8:
				case 17:
		    		timerPowerUps = 0;
		    		
		    		if (objPowerUpX.getCurrentItemsCount() > 0 || intPreviousWorld[0] == 15 || intStartLevel == 37) {
	    				break;
	    			}
		    		
	    			if (objMother.getCurrentItemsCount() > 0 || intStartLevel < 10) {
	    				break;
	    			}
	    			
	    			setPowerUpsPlacement(objPowerUpX, placeAll);
					break;
				case 7:
		    		timerPowerUps = 0;
		    		
		    		if (objPowerUpVisibilty.getCurrentItemsCount() > 0 || intPreviousWorld[0] == 15 || intStartLevel == 37) {
	    				break;
	    			}
		    		
	    			if (objMother.getCurrentItemsCount() > 0 || intStartLevel < 17) {
	    				break;
	    			}
	    			
	    			setPowerUpsPlacement(objPowerUpVisibilty, placeAll);
					break;
				default:
					break;
	    	}
	    	// Only rolls that leave the timer running are remembered. Cases that zeroed it (fairy,
	    	// X, visibility, or an item still cooling down) may come up again straight away.
	    	if (timerPowerUps != 0) {
		    	lastPowerUpNum = rng;
	    	}
    	}
    }


    private void setPowerUpsPlacement(CObjects PowerUpObj, boolean placeAll) {
        
        boolean bPass = false;
        // Each power-up object has its own cooldown (timerStart plus interval). If it has not run
        // out, the global timer is zeroed so the next call rolls again.
        if (PowerUpObj.getTimerStart() + (PowerUpObj.getTimerInterval()) < System.currentTimeMillis()) {
        	bPass = true;
        }
        if (!placeAll && !bPass) {
        	timerPowerUps = 0;
        
        } else {
    	   
	    	int rnd3 = random.nextInt(7);
	    	int rnd2;
	    	
	    	if (intPreviousWorld[0] == 15 || intStartLevel > 26) {
	    		rnd2 = 25 + random.nextInt(20);
	    	} else if (PowerUpObj == objPowerUpVisibilty) {
    			rnd2 = 40 + random.nextInt(25);
	    	} else {
		    	rnd2 = 25 + random.nextInt(20);
	    	}
	    	
    		int intWidth = PowerUpObj.getWidth() / 2;
    		
    		int intWidthLimit = objPlayerOne.getWidth() * 3;
        	// Keeps one player width clear on the left or top and two on the right or bottom. For
        	// example, width 800 and player 50 gives x in 50..699. Y also uses the player width.
        	// nextInt throws if the screen is not larger than three player widths.
        	int intXPosition = objPlayerOne.getWidth() + random.nextInt(intScreenWidth - intWidthLimit);
        	int intYPosition = objPlayerOne.getWidth() + random.nextInt(intScreenHeight - intWidthLimit);
        	
        	int destX = intXPosition + intWidth;
        	int destY = intYPosition + intWidth;
			if (!joypadMove.isOutterTapPoint(0, destX, destY)) {
				joypadRotate.isOutterTapPoint(0, intXPosition - intWidth, intYPosition - intWidth);
			}
        	
			PowerUpObj.setTimerStart(System.currentTimeMillis());
			// rnd3 is 0 to 6, so the next cooldown is 0 to 6000 ms.
			PowerUpObj.setTimerInterval(rnd3 * 1000);
			if (PowerUpObj.getCurrentItemsCount() == 0) {
				// The limit is rnd2 * 40. For example, rnd2 25 gives 1000, 44 gives 1760 and 64
				// gives 2560. It is only set when none of this item are on the map.
				PowerUpObj.setHitCounterMax((rnd2 * 1000) / 25);
			}
			
			placePowerUps(PowerUpObj, intXPosition, intYPosition);
	    }
    }
    
    
    private void placePowerUps(CObjects PowerUpObj, int intX, int intY) {
    	// timerStart was just set to the current time, so this always holds when called from
    	// setPowerUpsPlacement.
    	if (PowerUpObj.getTimerStart() > 0) {
			PowerUpObj.setHitCounter(PowerUpObj.recyclePlacement(intX, intY), 0);
    	}
    }
    
    //################################################
    //Player Detection
    //################################################
    private void processInputs() {
    	
    	int intRoationRadius = joypadMove.getInnerHeight() / 2;

    	jmoveX = -1;
    	jmoveY = -1;
    	jrotateX = -1;
    	jrotateY = -1;
    	// Scans up to four touch slots, where -1 marks an unused slot. A later slot overwrites an
    	// earlier one for the same role. A touch exactly on the centre line goes to neither role.
    	for (int i = 0; i < 4; i++) {
			if (intControls == 32) {
				if (moveX[i] > -1) {
					if (moveX[i] < intScreenCenterX) {
						jmoveX = moveX[i];
					} else if (moveX[i] > intScreenCenterX) {
						jrotateX = moveX[i];
					}
				}
				// In layout 32 any Y below centre plus radius drives movement. The else branch
				// takes the rest.
				if (moveY[i] > -1) {
					if (moveY[i] < intScreenCenterY + intRoationRadius) {
						jmoveY = moveY[i];
					} else if (moveY[i] > intScreenCenterY - intRoationRadius) {
						jrotateY = moveY[i];
					}
				}
			} else if (intControls == 33) {
				if (moveX[i] > -1) {
					if (moveX[i] < intScreenCenterX) {
						jmoveX = moveX[i];
					} else if (moveX[i] > intScreenCenterX) {
						jrotateX = moveX[i];
					}
				}
				if (moveY[i] > -1) {
					// Layout 33 swaps the vertical split used by layout 32.
					if (moveY[i] > intScreenCenterY - intRoationRadius) {
						jmoveY = moveY[i];
					} else if (moveY[i] < intScreenCenterY + intRoationRadius) {
						jrotateY = moveY[i];
					}
				}
			} else if (intControls == 34){
				if (moveX[i] > -1) {
					if (moveX[i] < intScreenCenterX) {
						// Layout 34 splits by screen half only and keeps each touch's X and Y
						// together.
						jmoveX = moveX[i];
						jmoveY = moveY[i];
					} else if (moveX[i] > intScreenCenterX) {
						jrotateX = moveX[i];
						jrotateY = moveY[i];
					}
				}
			}
    	}

    	boolean blnJoypadActive = false;
    	if (jmoveX > -1 && jmoveY > -1) {
    		blnJoypadActive = !joypadMove.isJoypadStopped();
    	}

    	boolean bRotateActive = false;
    	if (jrotateX > -1 && jrotateY > -1 && intControls <= 34) {
    		bRotateActive = joypadRotateDragged(0, jrotateX, jrotateY);
    	}
    	
    	// The order matters. Two touches with movement active and no rotation count as on the
    	// controls. Any other two-touch case, a single idle touch, or no touch marks the fingers
    	// as off.
    	if (mainScreen.getTouchCount() >= 2 && blnJoypadActive && !bRotateActive) {
    		bFingerOffControls = false;
    	} else if (mainScreen.getTouchCount() >= 2 && (!blnJoypadActive || !bRotateActive)) {
    		bFingerOffControls = true;
    	} else if (mainScreen.getTouchCount() == 1 && !blnJoypadActive && !bRotateActive) {
    		bFingerOffControls = true;
    	} else if (mainScreen.getTouchCount() == 0) {
    		bFingerOffControls = true;
    	} else {
    		bFingerOffControls = false;
    	}
		// Rotation is stopped whenever it is not dragged this frame, so the rotate stick recentres
		// once released.
		if (!bRotateActive) {
    		JoypadRotateStop(true);
		}
    }



    public void JoypadMoveStop(boolean blnUpdatePos) {
    	switch (intControls) {
	    	case 32:
	    		SetControlPosition(joypadMove, true, true);
	    		break;
	    	case 33:
	    		SetControlPosition(joypadMove, false, true);
	    		break;
            case 34:
                SetControlPosition(joypadMove, false, true);
                break;
    	}

    	if (!joypadMove.isJoypadStopped()) {
    		joypadMove.joypadStop();
    	}
		objPlayerOne.setDirectionX(0, 0);
		objPlayerOne.setDirectionY(0, 0);
		//3357649 is "move".hashCode()
		joypadMove.setInnerDynamicValueInt(3357649, 0, 0);
		// Clears the misc value to -1, whereas the move value is cleared to 0.
		joypadMove.setInnerDynamicValueInt(HASHCODE_MISC, 0, -1);
    }
    
    public void JoypadRotateStop(boolean blnUpdatePos) {
    	switch (intControls) {
	    	case 32:
	    		SetControlPosition(joypadRotate, false, false);
	    		break;
	    	case 33:
	    		SetControlPosition(joypadRotate, true, false);
	    		break;
			case 34:
				SetControlPosition(joypadRotate, false, false);
				break;
    	}

    	if (!joypadRotate.isJoypadStopped()) {
    		joypadRotate.joypadStop();
    	}
    }
    //################################################
    
    
    //Converts the inner stick position relative to its base into a direction in degrees
    private float joypadDegrees(CObjects objCtrlBase, CObjects objCtrlInner, int intAdj) {
    	if (intAdj != 2) {
			// The dead margin is 20% of the base height, and the usable travel is what remains,
			// about 60%. For example, height 100 gives margin 20 and travel 60.
			rangeJoyPadAdj = (int)((float)objCtrlBase.getHeight() * 0.2f);
		} else {
			rangeJoyPadAdj = (int)((float)objCtrlBase.getHeight() * 0.2f);
		}
    	
    	rangeJoyPad = ((int)((float)objCtrlBase.getHeight())) - ((int)(rangeJoyPadAdj) * 2);
    	
    	degreeJoyPadY  = 0;
    	if (objCtrlInner.getXpos(0) + intJoyInnerRadius < intJoyCenterX) {
    		// Left of centre, the vertical offset maps to 0..-180 degrees. Right of centre it maps
    		// to 0..180. Both are clamped.
    		degreeJoyPadY = ((objCtrlInner.getYpos(0) + intJoyInnerRadius - (objCtrlBase.getYpos(0) + rangeJoyPadAdj)) * 180) / -rangeJoyPad;
    		if (degreeJoyPadY < -180) {
    			degreeJoyPadY = -180;
    		} else if (degreeJoyPadY > 0) {
    			degreeJoyPadY = 0;
    		}
    	} else if (objCtrlInner.getXpos(0) + intJoyInnerRadius >= intJoyCenterX) {
    		degreeJoyPadY = ((objCtrlInner.getYpos(0) + intJoyInnerRadius - (objCtrlBase.getYpos(0) + rangeJoyPadAdj)) * 180) / rangeJoyPad;
    		if (degreeJoyPadY < 0) {
    			degreeJoyPadY = 0;
    		} else if (degreeJoyPadY > 180) {
    			degreeJoyPadY = 180;
    		}
    	}
    	
    	degreeJoyPadX = 0;
    	if (objCtrlInner.getYpos(0) + intJoyInnerRadius < intJoyCenterY) {
    		degreeJoyPadX = ((objCtrlInner.getXpos(0) + intJoyInnerRadius - (objCtrlBase.getXpos(0) + rangeJoyPadAdj)) * 90) / -rangeJoyPad;
    		if (degreeJoyPadX < -90) {
    			degreeJoyPadX = -90;
    		} else if (degreeJoyPadX > 0) {
    			degreeJoyPadX = 0;
    		}
    				
    		// Horizontal travel only bends the angle near the top (Y within ±45) or near the
    		// bottom (|Y| over 135). Elsewhere it is dropped.
    		if (degreeJoyPadY < 45 && degreeJoyPadY > -45) {
    			degreeJoyPadX = degreeJoyPadX + (degreeJoyPadY + 45);
    		} else {
    			degreeJoyPadX = 0;
    		}
    	} else if (objCtrlInner.getYpos(0) + intJoyInnerRadius >= intJoyCenterY) {
    		degreeJoyPadX = ((objCtrlInner.getXpos(0) + intJoyInnerRadius - (objCtrlBase.getXpos(0) + rangeJoyPadAdj)) * 90) / rangeJoyPad;
    		if (degreeJoyPadX < 0) {
    			degreeJoyPadX = 0;
    		} else if (degreeJoyPadX > 90) {
    			degreeJoyPadX = 90;
    		}
    		
    		if (degreeJoyPadY > 135) {
    			degreeJoyPadX = degreeJoyPadX - (180 - degreeJoyPadY + 45);
    		} else if (degreeJoyPadY < -135) {
    			degreeJoyPadX = degreeJoyPadX - (-180 - degreeJoyPadY + 45);
    		} else {
    			degreeJoyPadX = 0;
    		}
    	}
    	
        // The result is the vertical angle minus the horizontal correction.
        return (degreeJoyPadY - degreeJoyPadX);
    }
    
    
    
   
    //Vertical stick position scaled to the range -1 to 1
    private float joypadRangePercY(CObjects objCtrlBase, CObjects objCtrlInner, int intAdj) {
    	
    	rangeJoyPadAdj = (int)((float)objCtrlBase.getHeight() * 0.2f);
    	
    	rangeJoyPad = ((int)((float)objCtrlBase.getHeight())) - ((int)(rangeJoyPadAdj) * 2);
    	degreeJoyPadY  = 0;
    	if (objCtrlInner.getYpos(0) + intJoyInnerRadius < intJoyCenterY) {
    		// This is algebraically the same as the branch below: 2 * offset / travel - 1. With
    		// travel 60, offsets 0, 30 and 60 give -1, 0 and 1. The result is not clamped, so it
    		// can leave that range.
    		degreeJoyPadY = (float)-1.0f - ((float)((float)(objCtrlInner.getYpos(0) + intJoyInnerRadius - (objCtrlBase.getYpos(0) + rangeJoyPadAdj))) / (float)-rangeJoyPad) * (float)2.0f;
    	} else if (objCtrlInner.getYpos(0) + intJoyInnerRadius >= intJoyCenterY) {
    		degreeJoyPadY = ((float)((float)(objCtrlInner.getYpos(0) + intJoyInnerRadius - (objCtrlBase.getYpos(0) + rangeJoyPadAdj)) / (float)rangeJoyPad) * (float)2.0f) - (float)1.0f;
    	}
    	
        return degreeJoyPadY;
    }


    
    //Horizontal stick position scaled to the range -1 to 1
    private float joypadRangePercX(CObjects objCtrlBase, CObjects objCtrlInner, int intAdj) {
    	
    	rangeJoyPadAdj = (int)((float)objCtrlBase.getHeight() * 0.2f);
    	
    	rangeJoyPad = ((int)((float)objCtrlBase.getHeight())) - ((int)(rangeJoyPadAdj) * 2);
    	
    	degreeJoyPadX  = 0;
    	if (objCtrlInner.getXpos(0) + intJoyInnerRadius < intJoyCenterX) {
    		// This uses the same mapping as joypadRangePercY, applied to X. It is not clamped
    		// either.
    		degreeJoyPadX = (float)-1.0f - ((float)((float)(objCtrlInner.getXpos(0) + intJoyInnerRadius - (rangeJoyPadAdj + objCtrlBase.getXpos(0))) / (float)-rangeJoyPad) * (float)2.0f);
    	} else if (objCtrlInner.getXpos(0) + intJoyInnerRadius >= intJoyCenterX) {
    		degreeJoyPadX = ((float)((float)(objCtrlInner.getXpos(0) + intJoyInnerRadius - (rangeJoyPadAdj + objCtrlBase.getXpos(0))) / (float)rangeJoyPad) * (float)2.0f) - (float)1.0f;
    	}
        return degreeJoyPadX;
    }



}
