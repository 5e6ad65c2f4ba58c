package com.pribera.android.games.lib.elements;

/**
 * Base of the engine's sprites.
 */
public class Elements {

	public static class Collider
	{
		public static final int COLIDER_TYPE_BOX = 0;
		public static final int COLIDER_TYPE_ROUND = 1;
		
		public int colliderType;
		public int collidedItem;
		public int callingItem;
		public int creatorItem;
		public int collidedSideX;
		public int collidedSideY;
		public int excludeItemNum;
		
		public float width;
		public float height;
		public float radius;
		public float centerX;
		public float centerY;
		public float x;
		public float y;
		public float leftEdge;
		public float rightEdge;
		public float topEdge;
		public float bottomEdge;
		public float paddingX;
		public float paddingY;
		public float paddingradius;
		
		public Collider()
		{
			excludeItemNum = -1;
		}
		/**
		 * Grows the width evenly about centerX. Example: width 20, centerX 50, adjust 4 gives
		 * width 24 and x 38.
		 */
		public void adjustWidth (float adjustSize) {
			this.width = this.width + adjustSize;
			this.x = this.centerX - this.width / 2;
			this.leftEdge = this.x;
		}
		public void adjustHeight (float adjustSize) {
			this.height = this.height + adjustSize;
			this.y = this.centerY - this.height / 2;
			this.topEdge = this.y;
		}
		
		public static boolean collisionCheckAxisX(Collider obj1, Collider obj2)
		{
			float obj1_center_x = obj1.centerX;
			// Round colliders keep their center in x, so x stands in for centerX.
			if (obj1.colliderType == COLIDER_TYPE_ROUND) obj1_center_x = obj1.x;
			
			float obj2_center_x = obj2.centerX;
			if (obj2.colliderType == COLIDER_TYPE_ROUND) obj2_center_x = obj2.x;
			
			if (Math.abs(obj1_center_x - obj2_center_x) <= (obj1.width / 2) + (obj2.width / 2))
			{
				return true;
			}
			return false;
		}
		
		public static boolean collisionCheckAxisY(Collider obj1, Collider obj2)
		{
			if (Math.abs(obj1.centerY - obj2.centerY) <= (obj1.height / 2) + (obj2.height / 2))
			{
				return true;
			}
			return false;
		}
		
		public static boolean collisionCheckObjectInMe(Collider obj1, Collider obj2)
		{
			if (collisionCheckAxisX(obj1,obj2) && collisionCheckAxisY(obj1,obj2)) return true;
			return false;
		}
		
		/**************************************
		 * Purpose: Determine if two boxes intersect
		 **************************************/
		public static boolean collisionCheckBox(Collider obj1, Collider obj2)
		{
			boolean axisX = false;
			boolean axisY = false;

			if (Math.abs(obj1.centerX - obj2.centerX) <= (obj1.width / 2) + (obj2.width / 2))
			{
				axisX = true;
			}
					
			if (Math.abs(obj1.centerY - obj2.centerY) <= (obj1.height / 2) + (obj2.height / 2))
			{
				axisY = true;
			}
					
			if (axisX&&axisY)
			{
					return true;
			}
			return false;
		}
		
		/**************************************
		 * Purpose: Determine if two circles intersect
		 **************************************/
		public static boolean collisionCheckRound(Collider obj1, Collider obj2)
		{
			//SquareRoot[ (x1-x2)^2 + (y1-y2)^2 ]
			if (Math.sqrt( ((obj1.x - obj2.x) * (obj1.x - obj2.x)) + ((obj1.y - obj2.y) * (obj1.y - obj2.y))) < obj1.radius + obj2.radius)
			{
				return true;
			}
			return false;
		}
	}
}
