package com.pribera.android.games.lib.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import com.pribera.saint.android.lib.R;
import com.pribera.saint.draw.CAnimationObjects;
import com.pribera.saint.draw.CObjects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpritesTest
{
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void releaseOnEnabledButtonSelectsItsCommandAndDisabledOneNothing()
	{
		// The start menu: one row of three buttons, Resume disabled.
		AnimatedMenu menu = new AnimatedMenu(10, 20, 1, 3, app, R.drawable.menu_btn, R.drawable.menu_btn_sel, 1f);
		ArrayList<Integer> commands = new ArrayList<>();
		menu.setMenuListener((item, intSelection) -> commands.add(item.getMenuCommand(intSelection)));
		menu.setColumns(3);
		menu.addItem("Menu", 2);
		menu.addItem("Resume", 3);
		menu.addItem("End Game", 4);
		menu.setItemEnabled(1, false);
		menu.setVisible(true);
		int w = menu.getWidth();

		// A press on the disabled button is on the menu, but its release selects nothing.
		assertEquals(1, menu.TappedCheck(10 + w + 5, 25));
		assertEquals(-1, menu.Tapped(10 + w + 5, 25));
		assertTrue(commands.isEmpty());
		assertTrue(menu.getVisible());

		assertEquals(2, menu.Tapped(10 + 2 * w + 5, 25));
		assertEquals(Arrays.asList(4), commands);
		assertFalse(menu.getVisible());
		assertEquals(-1, menu.Tapped(15, 25));
	}

	@Test
	public void atlasesGiveTheirNamedSetsFrameByFrame()
	{
		SpriteAnimatedPhysics player = new SpriteAnimatedPhysics(1, new ContextProcess(app));
		player.setDefaultAnimationSetByNameAlive("s2_saint-idle");
		player.setAnimationDeltaDefault(0);
		player.addAnimationSpriteAliveAtlasJson(R.drawable.s2_saint_idle_shoot, R.raw.s2_saint_idle_shoot_tex, null, 0.5f);
		player.addAnimationSpriteAliveAtlasJson(R.drawable.s2_saint_walk_hgun, R.raw.s2_saint_walk_hgun_tex, null, 0.5f);
		player.spawnPlacement(0, 0);
		assertEquals(110, player.getWidth(0));
		assertEquals(180, player.getHeight(0));

		// Without looping a set completes on its last frame: 3 idle frames, 4 walking ones.
		Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 3; i++)
			player.drawLayers(canvas);
		assertTrue(player.getAnimationComplete(0));

		player.setCurrentSetnameToDrawAlive(0, "s2_saint-walk_hgun_chap", false);
		for (int i = 0; i < 3; i++)
			player.drawLayers(canvas);
		assertFalse(player.getAnimationComplete(0));
		player.drawLayers(canvas);
		assertTrue(player.getAnimationComplete(0));
	}

	@Test
	public void bossBulletMeetingADemonCollides()
	{
		SpriteAnimatedPhysics demons = new SpriteAnimatedPhysics(2, new ContextProcess(app));
		demons.setSize(40, 40);
		demons.spawnPlacement(100, 100);
		demons.spawnPlacement(300, 100);
		CAnimationObjects bullets = new CAnimationObjects(app, 1, 0, 1, true, 480, 320);
		bullets.setSize(10, 10);
		bullets.setPlacement(338, 115);

		// Round colliders: centres 23 apart, radii 20 and 5.
		Elements.Collider bullet = bullets.getCollider(0, 0, 0, Elements.Collider.COLIDER_TYPE_ROUND);
		assertFalse(demons.colliderCollisionItem(0, bullet));
		assertTrue(demons.colliderCollisionItem(1, bullet));
		assertEquals(1, bullet.collidedItem);

		// Shrunk by 4 on each side the demon's radius is 16, and the bullet misses.
		assertFalse(demons.colliderCollisionItem(1, bullet, -4f, -4f));
		assertEquals(-1, bullet.collidedItem);
	}

	@Test
	public void fullPoolsPlaceNothingMoreAndStillRemoveTheirItems()
	{
		CObjects powerUps = new CObjects(app, R.drawable.power_x, 2, true, 480, 320, 1f);
		powerUps.setPlacement(100, 100);
		powerUps.setPlacement(200, 100);
		// Both slots hold live items: a recycle places nothing and names no slot.
		assertEquals(-1, powerUps.recyclePlacement(300, 100));
		assertEquals(200f, powerUps.getXpos(1), 0f);
		powerUps.removePlacement(1);
		assertFalse(powerUps.getVisible(1));

		CAnimationObjects fairies = new CAnimationObjects(app, 1, 0, 1, true, 480, 320);
		fairies.setPlacement(10, 10);
		fairies.removePlacement(0);
		assertFalse(fairies.getVisible(0));
	}

	@Test
	public void slotsNotYetPlacedNeverCollide()
	{
		// Slots start visible, but only the one item placed, far from the origin, is tested.
		CObjects bullet = new CObjects(app, R.drawable.power_x, 1, true, 480, 320, 1f);
		bullet.setPlacement(5, 5);
		Elements.Collider collider = bullet.getColliderRound(0, 0, 0);
		CObjects powerUps = new CObjects(app, R.drawable.power_x, 3, true, 480, 320, 1f);
		powerUps.setPlacement(300, 200);
		assertFalse(powerUps.colliderCollisionAll(collider));

		CAnimationObjects demons = new CAnimationObjects(app, 1, 0, 3, true, 480, 320);
		demons.setSize(40, 40);
		demons.setPlacement(300, 200);
		assertFalse(demons.colliderCollisionAll(collider));
	}

	@Test
	public void aDefaultNeverRegisteredReadsAsZero()
	{
		DynamicValueStorage values = new DynamicValueStorage();
		values.Initialize(1);
		assertEquals(0, values.getDynamicDefaultValueInt(DynamicValueStorage.HASH_CODE_SCORE));
		assertEquals(0f, values.getDynamicDefaultValueFloat(DynamicValueStorage.HASH_CODE_SCORE), 0f);
	}

	@Test
	public void gunPointTurnsWithThePlayer()
	{
		// The gun sits 32 right of and 160 above the player's centre: 11.3 degrees right of up.
		float fDegGun = PhysicsActions.getDegreeToPoint(32, -160, 0, 0);
		assertEquals(11.31f, fDegGun, 0.01f);

		// Turning the point straight above the centre by that angle lands on the gun...
		Point gun = PhysicsActions.getRotatedPoint(100, 100, 100, 100 - 163.17, fDegGun, true);
		assertEquals(new Point(132, -60), gun);

		// ...and with the player facing right, the gun is right of the centre, below it.
		Point right = PhysicsActions.getRotatedPoint(100, 100, 100, 100 - 163.17, fDegGun + 90, true);
		assertEquals(new Point(260, 132), right);
		assertEquals(new Point(-60, 132), PhysicsActions.getRotatedPoint(100, 100, 100, 100 - 163.17, fDegGun + 90, false));
		assertEquals(90f, PhysicsActions.convertTo180(-270), 0f);
	}
}
