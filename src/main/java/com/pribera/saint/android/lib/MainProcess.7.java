package com.pribera.saint.android.lib;

import android.graphics.Point;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.Elements;
import com.pribera.android.games.lib.elements.PhysicsActions;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.android.games.lib.inputs.JoypadController;
import com.pribera.android.games.lib.misc.TextBoard;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;

public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener
{
	public static final int HASHCODE_MISC;

	float _fDegFlashH;
	float _fPlayerDegreeFlash;
	AnimatedMenu amMain;
	AnimatedMenu amOptions;
	AnimatedMenu amStart;
	boolean bPaused;
	int intScreenCenterX;
	int intScreenHeight;
	int intScreenWidth;
	JoypadController joypadMove;
	JoypadController joypadRotate;
	CAnimationObjects objBulletOne;
	CObjects objButtonShoot;
	SpriteAnimatedPhysics objFlash;
	SpriteAnimatedPhysics objPlayerOne;
	CObjects objPowerUpFairy;
	CObjects objPowerUpFlame;
	CObjects objPowerUpLaser;
	CObjects objPowerUpLive;
	CObjects objPowerUpRapid;
	CObjects objPowerUpRocket;
	CObjects objPowerUpVisibilty;
	CObjects objPowerUpWide;
	CObjects objPowerUpX;
	TextBoard tbFairy;
	boolean bDrawMenus = true;
	/**
	 * 32, 33 and 34 are joypad layouts, and 35 and above use the shoot button.
	 */
	int intControls = 32;
	boolean bAllowControlDrift = false;
	boolean bPlayerFreeze = false;
	int intCurrentWeapon = 0;
	float degree = 0.0f;
	MainView mainScreen;

	private void joypadPlayerDirectionSpeed(SpriteAnimatedPhysics objPlayer)
	{
		JoypadController joypadController = joypadMove;
		float axisX = joypadController.getJoypadAxisValueX(0.1f);

		// Direction: 1 = negative, 2 = positive, 0 = none
		if (axisX < -0.15f)
			objPlayer.setDirectionX(0, 1);
		else if (axisX > 0.15f)
			objPlayer.setDirectionX(0, 2);
		else
			objPlayer.setDirectionX(0, 0);

		float axisY = joypadController.getJoypadAxisValueY(0.1f);

		if (axisY < -0.15f)
			objPlayer.setDirectionY(0, 1);
		else if (axisY > 0.15f)
			objPlayer.setDirectionY(0, 2);
		else
			objPlayer.setDirectionY(0, 0);

		float degreeX = Math.abs(axisX);
		float degreeY = Math.abs(axisY);

		// Bucket each axis: above 0.45 gives 0.7, above 0.25 gives 0.45, above 0.15 gives 0.3.
		// Smaller values pass through unchanged.
		if (degreeX > 0.45f)
			degreeX = 0.7f;
		else if (degreeX > 0.25f)
			degreeX = 0.45f;
		else if (Math.abs(degreeX) > 0.15f)
			degreeX = 0.3f;

		if (degreeY > 0.45f)
			degreeY = 0.7f;
		else if (degreeY > 0.25f)
			degreeY = 0.45f;
		else if (degreeY > 0.15f)
			degreeY = 0.3f;

		float degreeY2 = degreeY;

		// degreeY2 keeps the bucketed Y because degreeY is reused for the X blend. Each angle is
		// its own bucket plus how far it exceeds the other axis, at least 0.15. With axisX 0.5 and
		// axisY 0.2, the buckets are 0.7 and 0.3, so angleX is 0.7 + 0.4 = 1.1 and angleY is 0.3 +
		// 0.15 = 0.45. At rest both angles are 0.15, but the direction is 0.
		degreeY = degreeX - degreeY2;

		if (degreeY < 0.15f)
			degreeY = 0.15f;

		objPlayer.setAngleXValue(0, degreeX + degreeY);

		degreeX = degreeY2 - degreeX;

		if (degreeX < 0.15f)
			degreeX = 0.15f;

		objPlayer.setAngleYValue(0, degreeY2 + degreeX);
	}

	private void joypadPlayerDirectionSpeed(CObjects joypadStatic, CObjects joypadMoving, int directionFlags, SpriteAnimatedPhysics objPlayer)
	{
		float rangeX = joypadRangePercX(joypadStatic, joypadMoving, directionFlags);

		// Direction: 1 = negative, 2 = positive, 0 = none
		if (rangeX < -0.15f)
			objPlayer.setDirectionX(0, 1);
		else if (rangeX > 0.15f)
			objPlayer.setDirectionX(0, 2);
		else
			objPlayer.setDirectionX(0, 0);

		float rangeY = joypadRangePercY(joypadStatic, joypadMoving, directionFlags);

		if (rangeY < -0.15f)
			objPlayer.setDirectionY(0, 1);
		else if (rangeY > 0.15f)
			objPlayer.setDirectionY(0, 2);
		else
			objPlayer.setDirectionY(0, 0);

		float degreeX = Math.abs(rangeX);
		float degreeY = Math.abs(rangeY);

		// This variant uses different buckets: above 0.5 gives 0.5, above 0.35 gives 0.3, above
		// 0.15 gives 0.15, and smaller values are unchanged. So 0.4 slows to 0.3 rather than
		// growing. There is no axis blending here.
		if (degreeX > 0.5f)
			degreeX = 0.5f;
		else if (degreeX > 0.35f)
			degreeX = 0.3f;
		else if (Math.abs(degreeX) > 0.15f)
			degreeX = 0.15f;

		if (degreeY > 0.5f)
			degreeY = 0.5f;
		else if (degreeY > 0.35f)
			degreeY = 0.3f;
		else if (degreeY > 0.15f)
			degreeY = 0.15f;

		objPlayer.setAngleXValue(0, degreeX);
		objPlayer.setAngleYValue(0, degreeY);
	}

	private void joypadOnScreenAdjLeftRight(CObjects joypadStatic, CObjects joypadMoving, int directionFlags, float x, float y)
	{
		if (bAllowControlDrift == false)
			return;

		int topLimit = this.intScreenWidth - (joypadStatic.getHeight() * 3 + 12 * 2 + joypadMoving.getWidth());
		int leftLimit = topLimit + 12;
		int lowerLimit = 12;

		int bottomLimit = this.intScreenWidth - (joypadStatic.getWidth() + 12 + topLimit);
		int rightLimit = this.intScreenWidth - (joypadStatic.getWidth() + 12);

		//Use the other limits if we are looking at the other joypad
		if (directionFlags != 1)
		{
			leftLimit = rightLimit;
			lowerLimit = bottomLimit;
		}

		// A zero lower limit marks this side as not drifting.
		if (lowerLimit == 0)
			return;

		// When the knob's center passes the base's right edge, slide the base so that edge sits on
		// the knob center. This happens only while the base is still left of leftLimit. The left
		// case mirrors it against lowerLimit.
		if ((joypadMoving.getXpos(0) + joypadMoving.getWidth() / 2) > joypadStatic.getXpos(0) + joypadStatic.getWidth())
		{
			if (joypadStatic.getXpos(0) < leftLimit)
				joypadStatic.setXpos(0, joypadMoving.getXpos(0) + joypadMoving.getWidth() / 2 - joypadStatic.getWidth());
		}
		else if ((joypadMoving.getXpos(0) + joypadMoving.getWidth() / 2) < joypadStatic.getXpos(0))
		{
			if (joypadStatic.getXpos(0) > lowerLimit)
				joypadStatic.setXpos(0, joypadMoving.getXpos(0) + joypadMoving.getWidth() / 2);
		}
	}

	private void joypadOnScreenAdjUpDown(CObjects joypadStatic, CObjects joypadMoving, int directionFlags, float x, float y)
	{
		if (bAllowControlDrift == false)
			return;

		int topLimit = this.intScreenHeight - (joypadStatic.getHeight() * 2 + 12 * 2 + joypadMoving.getHeight() / 2);
		int lowerLimit = 12;
		int upperLimit = joypadStatic.getHeight() + 12 + topLimit;

		int bottomLimit = this.intScreenHeight - (joypadStatic.getHeight() + 12 + topLimit);
		int maxLimit = this.intScreenHeight - (joypadStatic.getHeight() + 12);

		//Pick the limits for this joypad depending on the control type
		if (directionFlags == 1)
		{
			// Layouts 32 to 34 each pick which joypad drifts within the lower band. Any other
			// value zeroes the limits, which disables drift through the lowerLimit check.
			switch (this.intControls)
			{
				case 33:
				case 34:
					upperLimit = maxLimit;
					lowerLimit = bottomLimit;
					break;

				case 32:
					break;

				default:
					upperLimit = 0;
					lowerLimit = 0;

			}
		}
		else
		{
			switch (this.intControls)
			{
				case 32:
				case 34:
					upperLimit = maxLimit;
					lowerLimit = bottomLimit;
					break;

				case 33:
					break;

				default:
					upperLimit = 0;
					lowerLimit = 0;

			}
		}

		if (lowerLimit == 0)
			return;

		if ((joypadMoving.getYpos(0) + joypadMoving.getHeight() / 2) > joypadStatic.getYpos(0) + joypadStatic.getHeight())
		{
			if (joypadStatic.getYpos(0) < upperLimit)
				joypadStatic.setYpos(0, joypadMoving.getYpos(0) + joypadMoving.getHeight() / 2 - joypadStatic.getHeight());
		}
		else if ((joypadMoving.getYpos(0) + joypadMoving.getHeight() / 2) < joypadStatic.getYpos(0))
		{
			if (joypadStatic.getYpos(0) > lowerLimit)
				joypadStatic.setYpos(0, joypadMoving.getYpos(0) + joypadMoving.getHeight() / 2);
		}
	}

	private boolean joypadMoveDragged(int pointerId, float x, float y)
	{
		if (joypadMove.isJoypadStopped() == false)
		{
			degree = joypadMove.getJoypadDegrees();
			joypadMove.setInnerDynamicValueInt(3357649, 0, 1);

			// In shoot-button layouts (above 34) the move stick also turns the player. Otherwise
			// turning comes from the rotate joypad.
			if (intControls > 34)
				objPlayerOne.setRotateCurrentValue(0, degree);

			joypadPlayerDirectionSpeed(objPlayerOne);

			return true;
		}

		return false;
	}

	private void joypadMovePressed(int pointerId, float x, float y)
	{
		// Only touches in the left half of the screen can start the move joypad.
		if (x > intScreenCenterX)
			return;

		if (joypadMove.joypadPressed(pointerId, x, y) == false)
			return;

		degree = joypadMove.getJoypadDegrees();
		joypadMove.setInnerDynamicValueInt(3357649, 0, 1);

		if (intControls > 34)
			objPlayerOne.setRotateCurrentValue(0, degree);

		// Store the owning pointer under HASHCODE_MISC so the release path can reset it to -1.
		joypadMove.setInnerDynamicValueInt(HASHCODE_MISC, 0, pointerId);
	}

	private void joypadMoveReleased(int pointerId, float x, float y)
	{
		// With no touches left, stop unconditionally, since no pointer can still own the joypad.
		// Otherwise stop only if the joypad claims this release. Clearing the stored pointer to -1
		// pairs with the id saved on press.
		if (mainScreen.getTouchCount() == 0)
		{
			JoypadMoveStop(true);
			joypadMove.setInnerDynamicValueInt(HASHCODE_MISC, 0, -1);
		}
		else if (joypadMove.joypadReleased(pointerId, x, y, mainScreen.getTouchCount()))
		{
			JoypadMoveStop(true);
			joypadMove.setInnerDynamicValueInt(HASHCODE_MISC, 0, -1);
		}
	}

	private boolean joypadRotateDragged(int pointerId, float x, float y)
	{
		if (joypadRotate.isJoypadStopped() == false)
		{
			degree = joypadRotate.getJoypadDegrees();
			joypadRotate.setInnerDynamicValueInt(3357649, 0, 1);
			objPlayerOne.setRotateCurrentValue(0, degree);

			// The muzzle flash follows the player only for weapons 0 to 2.
			if (intCurrentWeapon <= 2)
				setFlashPosition(objPlayerOne);

			joypadPlayerDirectionSpeed(objPlayerOne);

			return true;
		}

		return false;
	}

	private void joypadRotatePressed(int pointerId, float x, float y)
	{
		// Only touches in the right half of the screen can start the rotate joypad.
		if (x < intScreenCenterX)
			return;

		if (joypadRotate.joypadPressed(pointerId, x, y) == false)
			return;

		degree = joypadRotate.getJoypadDegrees();
		joypadRotate.setInnerDynamicValueInt(3357649, 0, 1);
		objPlayerOne.setRotateCurrentValue(0, degree);

		if (intCurrentWeapon <= 2)
			setFlashPosition(objPlayerOne);
	}

	private void joypadRotateReleased(int pointerId, float x, float y)
	{
		if (mainScreen.getTouchCount() == 0)
		{
			JoypadRotateStop(true);
			joypadRotate.setInnerDynamicValueInt(HASHCODE_MISC, 0, -1);
		}
		else if (joypadRotate.joypadReleased(pointerId, x, y, mainScreen.getTouchCount()))
		{
			JoypadRotateStop(true);
			joypadRotate.setInnerDynamicValueInt(HASHCODE_MISC, 0, -1);
		}
	}

	private boolean checkJoyPadMovement(CObjects objJoypadStatic, int joypadStaticId, float x, float y, int joypadSize, int joypadOffset)
	{
		int r = objJoypadStatic.getWidth() / 2 + joypadOffset;
		int scaledDrawingOffset = joypadSize / 2;

		int distanceX = (int)(objJoypadStatic.getXpos(joypadStaticId) - joypadOffset + scaledDrawingOffset - (x + r));
		int distanceY = (int)(objJoypadStatic.getYpos(joypadStaticId) - joypadOffset + scaledDrawingOffset - (y + r));

		// The reach is sqrt(r² + s²), not r + s. A base of width 100 with offset 10 gives r = 60,
		// and size 40 gives s = 20. The threshold is 4000, so the reach is about 63.2 pixels.
		if (distanceX * distanceX + distanceY * distanceY <= r * r + scaledDrawingOffset * scaledDrawingOffset)
			return true;
		else
			return false;
	}

	@Override
	public void pointerPressed(int pointerId, float x, float y)
	{
		// While the fairy text board holds items, every press is ignored.
		if (this.tbFairy.getCurrentItemsCount() > 0)
			return;

		if (amStart.getVisible() == true)
		{
			if (amStart.TappedCheck((int)x, (int)y) != -1)
				return;
		}

		if (amMain.getVisible() == true || amOptions.getVisible() == true)
			return;

		// Pointer 10 goes straight to the rotate joypad, ahead of the pause and freeze checks.
		if (pointerId == 10)
		{
			joypadRotatePressed(pointerId, x, y);
			return;
		}

		if (this.bPaused == true || this.bPlayerFreeze == true || objPlayerOne.getCurrentItemsCount() == 0)
			return;

		joypadMovePressed(pointerId, x, y);

		// Layouts 35 and above replace the rotate joypad with a shoot button.
		if (intControls >= 35)
		{
			if (objButtonShoot.isTapPoint(0, x, y) == true)
				FireWeapon(objPlayerOne, objBulletOne);
		}
		else
			joypadRotatePressed(pointerId, x, y);
	}

	@Override
	public void pointerReleased(int pointerId, float x, float y)
	{
		// A release on the fairy board is always consumed. It advances the board only when it
		// falls outside both joypads' outer areas.
		if (tbFairy.isTapPoint(0, x, y) == true)
		{
			if (joypadMove.isOutterTapPoint(0, x, y) == false)
			{
				if (joypadRotate.isOutterTapPoint(0, x, y) == false)
				{
					processDisplayBoard();
				}
			}

			return;
		}

		if (amStart.Tapped((int)x, (int)y) != -1)
		{
			PlaySound(R.raw.sound_menu_sel);
			return;
		}

		// The assignment leaves bDrawMenus false when the main menu is missed. The options check
		// then overwrites it, so the last menu tested decides the value.
		if ((bDrawMenus = (amMain.Tapped((int)x, (int)y) != -1)) == true)
		{
			PlaySound(R.raw.sound_menu_sel);
			return;
		}

		if ((bDrawMenus = (amOptions.Tapped((int)x, (int)y) != -1)) == true)
		{
			PlaySound(R.raw.sound_menu_sel);
			return;
		}

		// Gameplay input is dropped while paused, frozen, or when the player has no items.
		if (this.bPaused == true || this.bPlayerFreeze == true || objPlayerOne.getCurrentItemsCount() == 0)
			return;

		if (pointerId == 10)
		{
			JoypadRotateStop(true);
			joypadRotate.setInnerDynamicValueInt(HASHCODE_MISC, 0, -1);
			return;
		}

		if (intControls >= 35)
		{
			if (objButtonShoot.isTapPoint(0, x, y) == true)
				StopWeapon(intCurrentWeapon);
		}

		joypadMoveReleased(pointerId, x, y);

		// The rotate joypad exists only in joypad layouts (34 and below).
		if (intControls <= 34)
			joypadRotateReleased(pointerId, x, y);
	}

	@Override
	public void pointerDragged(int pointerId, float x, float y)
	{
		if (amStart.getVisible() == true)
		{
			if (amStart.TappedCheck((int)x, (int)y) != -1)
				return;
		}

		if (amMain.getVisible() == true || amOptions.getVisible() == true)
			return;

		if (this.bPaused == true || this.bPlayerFreeze == true || objPlayerOne.getCurrentItemsCount() == 0)
			return;

		// Both joypads are offered every drag, so each decides whether the pointer is its own.
		if (this.joypadMove.joypadDragged(pointerId, x, y))
		{
			joypadMoveDragged(pointerId, x, y);
		}

		if (this.joypadRotate.joypadDragged(pointerId, x, y))
		{
			joypadRotateDragged(pointerId, x, y);
		}
	}

	private boolean colliderCollisionRound(CAnimationObjects objAnimation, int intRotateID, Elements.Collider objPlayer)
	{
		if (Elements.Collider.collisionCheckRound(objAnimation.getCollider(intRotateID, 0f, 0f, 1), objPlayer))
		{
			// collidedItem is overwritten on every call, so it reflects only the latest check: the
			// hit index or -1.
			objPlayer.collidedItem = intRotateID;
			return true;
		}

		objPlayer.collidedItem = -1;

		return false;
	}

	private static boolean collisionCheckRound(Elements.Collider objColliderOne, Elements.Collider objColliderTwo)
	{
		// This uses a strict < on real distance and summed radii, unlike the squared-sum tests
		// below.
		return Math.sqrt((objColliderOne.x - objColliderTwo.x) * (objColliderOne.x - objColliderTwo.x) + (objColliderOne.y - objColliderTwo.y) * (objColliderOne.y - objColliderTwo.y)) < objColliderOne.radius + objColliderTwo.radius;
	}

	// Circle overlap test using half of each object's width as its radius
	private boolean checkForCollision(CObjects objItems, int objItemsId, CObjects objItemsCheck, int objItemsCheckId, int itemAllowance)
	{
		int r = objItems.getWidth() / 2;
		// The allowance enlarges the second radius without moving its center, because xpos -
		// allowance + rCheck equals xpos + width / 2. The test compares against r² + rCheck², not
		// (r + rCheck)². Two width-40 items with no allowance give a threshold of 800, so they hit
		// only within about 28.3 pixels, not 40.
		int rCheck = objItemsCheck.getWidth() / 2 + itemAllowance;

		int distanceX = (int)(objItems.getXpos(objItemsId) + r - (objItemsCheck.getXpos(objItemsCheckId) - itemAllowance + rCheck));
		int distanceY = (int)(objItems.getYpos(objItemsId) + r - (objItemsCheck.getYpos(objItemsCheckId) - itemAllowance + rCheck));

		return (distanceX * distanceX + distanceY * distanceY <= r * r + rCheck * rCheck);
	}

	private boolean checkForCollision(CAnimationObjects objAnimationOne, int animationObjectOneId, CAnimationObjects objAnimationTwo, int animationObjectTwoId, int itemAllowance)
	{
		int r = objAnimationOne.getWidth() / 2;
		int rCheck = objAnimationTwo.getWidth() / 2 + itemAllowance;

		int distanceX = (int)(objAnimationOne.getXpos(animationObjectOneId) + r - (objAnimationTwo.getXpos(animationObjectTwoId) - itemAllowance + rCheck));
		int distanceY = (int)(objAnimationOne.getYpos(animationObjectOneId) + r - (objAnimationTwo.getYpos(animationObjectTwoId) - itemAllowance + rCheck));

		return (distanceX * distanceX + distanceY * distanceY <= r * r + rCheck * rCheck);
	}

	private boolean checkForCollision(SpriteAnimatedPhysics objAnimationOne, int animationObjectOneId, CAnimationObjects objAnimationTwo, int animationObjectTwoId, int itemAllowance)
	{
		int r = objAnimationOne.getWidth() / 2;
		int rCheck = objAnimationTwo.getWidth() / 2 + itemAllowance;

		int distanceX = (int)(objAnimationOne.getXpos(animationObjectOneId) + r - (objAnimationTwo.getXpos(animationObjectTwoId) - itemAllowance + rCheck));
		int distanceY = (int)(objAnimationOne.getYpos(animationObjectOneId) + r - (objAnimationTwo.getYpos(animationObjectTwoId) - itemAllowance + rCheck));

		return (distanceX * distanceX + distanceY * distanceY <= r * r + rCheck * rCheck);
	}

	private boolean checkCollision(SpriteAnimatedPhysics objPlayer, int playerObjectId, CAnimationObjects objAnimation, int intRotateID, int intScreenOffset)
	{
		return objPlayer.colliderCollisionItem(playerObjectId, objAnimation.getCollider(intRotateID, intScreenOffset, intScreenOffset, 1));
	}

	private boolean checkForCollision(CAnimationObjects objItems, int objItemsId, SpriteAnimatedPhysics objItemsCheck, int objItemsCheckId, int itemAllowance)
	{
		int r = objItems.getWidth() / 2;
		int rCheck = objItemsCheck.getWidth() / 2 + itemAllowance;

		int distanceX = (int)(objItems.getXpos(objItemsId) + r - (objItemsCheck.getXpos(objItemsCheckId) - itemAllowance + rCheck));
		int distanceY = (int)(objItems.getYpos(objItemsId) + r - (objItemsCheck.getYpos(objItemsCheckId) - itemAllowance + rCheck));

		return (distanceX * distanceX + distanceY * distanceY <= r * r + rCheck * rCheck);
	}

	private boolean checkForCollision(CAnimationObjects objItems, int objItemsId, CObjects objItemsCheck, int objItemsCheckId, int itemAllowance)
	{
		int r = objItems.getWidth() / 2;
		int rCheck = objItemsCheck.getWidth() / 2 + itemAllowance;

		int distanceX = (int)(objItems.getXpos(objItemsId) + r - (objItemsCheck.getXpos(objItemsCheckId) - itemAllowance + rCheck));
		int distanceY = (int)(objItems.getYpos(objItemsId) + r - (objItemsCheck.getYpos(objItemsCheckId) - itemAllowance + rCheck));

		return (distanceX * distanceX + distanceY * distanceY <= r * r + rCheck * rCheck);
	}

	private void checkForPossibleCollision(CAnimationObjects objAnimation, CAnimationObjects objBullets)
	{
		for (int i = 0; i < objAnimation.getCurrentItemsCount(); i++)
		{
			for (int i2 = 0; i2 < objBullets.getCurrentItemsCount(); i2++)
			{
				// Only items no wider than the bullets are tested. A hit stops the item by zeroing
				// its speed.
				if (objAnimation.getWidth() <= objBullets.getWidth())
				{
					if (checkForCollision(objAnimation, i, objBullets, i2, 0))
						objAnimation.setSpeed(i, 0f);
				}
			}
		}
	}

	private void setFlashPosition(Elements player)
	{
		float playerDegree = player.getRotateCurrentValue(0);

		float centerX = player.getCenterXpos(0);
		float centerY = player.getCenterYpos(0);

		// Rotate a point _fDegFlashH along +Y from the player's center by the player's angle plus
		// the flash offset.
		Point point = PhysicsActions.getRotatedPoint(centerX, centerY, centerX, centerY + _fDegFlashH, _fPlayerDegreeFlash + playerDegree, true);

		// Subtract half the flash size so the flash is centered on the rotated point.
		objFlash.setXpos(0, point.x - objFlash.getWidth() / 2);
		objFlash.setYpos(0, point.y - objFlash.getHeight() / 2);
		objFlash.setRotateCurrentValue(0, player.getRotateCurrentValue(0));
	}

	private void setFlashPositionOld(SpriteAnimatedPhysics player)
	{
		objFlash.setXpos(0, player.getXpos(0) + (player.getWidth() - objFlash.getWidth()) / 2);
		objFlash.setYpos(0, player.getYpos(0) - objFlash.getWidth());
		objFlash.setRotateCurrentValue(0, player.getRotateCurrentValue(0));
	}

	private void setWorldAdj(CObjects object, float xAdj, float yAdj)
	{
		for (int i = 0; i < object.getCurrentItemsCount(); i++)
		{
			object.setXpos(i, object.getXpos(i) + xAdj);
			object.setYpos(i, object.getYpos(i) + yAdj);
		}
	}

	private void setWorldAdj(CAnimationObjects object, float xAdj, float yAdj)
	{
		for (int i = 0; i < object.getCurrentItemsCount(); i++)
		{
			object.setXpos(i, object.getXpos(i) + xAdj);
			object.setYpos(i, object.getYpos(i) + yAdj);
		}
	}

	private void setWorldAdj(SpriteAnimatedPhysics object, float xAdj, float yAdj)
	{
		for (int i = 0; i < object.getCurrentItemsCount(); i++)
		{
			object.setXpos(i, object.getXpos(i) + xAdj);
			object.setYpos(i, object.getYpos(i) + yAdj);
		}
	}

	private void processPowerUpsWorldAdj(float xAdj, float yAdj)
	{
		// A zero shift moves nothing, so the nine item loops are skipped.
		if (xAdj == 0 && yAdj == 0)
			return;

		// Every power-up list is shifted by the same amount to keep them in place relative to each
		// other.
		setWorldAdj(objPowerUpRapid, xAdj, yAdj);
		setWorldAdj(objPowerUpWide, xAdj, yAdj);
		setWorldAdj(objPowerUpLive, xAdj, yAdj);
		setWorldAdj(objPowerUpFairy, xAdj, yAdj);
		setWorldAdj(objPowerUpLaser, xAdj, yAdj);
		setWorldAdj(objPowerUpRocket, xAdj, yAdj);
		setWorldAdj(objPowerUpFlame, xAdj, yAdj);
		setWorldAdj(objPowerUpX, xAdj, yAdj);
		setWorldAdj(objPowerUpVisibilty, xAdj, yAdj);
	}
}
