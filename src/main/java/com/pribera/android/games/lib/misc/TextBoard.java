package com.pribera.android.games.lib.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.pribera.saint.common.BreakInToLines;

import java.util.Vector;

public class TextBoard
{
		public static final int ROTATE_OFF = 0;
		public static final int ROTATE_RIGHT_90 = 1;
		/**
		 * Each TURN name is an alias with the same value as the name above it.
		 */
		public static final int ROTATE_TURN_RIGHT_90 = 1;
		public static final int ROTATE_RIGHT_180 = 2;
		public static final int ROTATE_TURN_RIGHT_180 = 2;
		public static final int ROTATE_LEFT_90 = 3;
		public static final int ROTATE_TURN_LEFT_90 = 3;
		public static final int ROTATE_LEFT_180 = 4;
		public static final int ROTATE_TURN_LEFT_180 = 4;
		
		public static final int ROTATE_POINT_CENTER = 0;
		public static final int ROTATE_POINT_TOP = 1;
		public static final int ROTATE_POINT_BOTTOM = 2;
		
		/**
		 * These are the defaults for deadCounterMax and hitCounterMax, and their setters can
		 * change them per board.
		 */
		public static final int DEAD_COUNTER = 30;
		public static final int HIT_COUNTER = 4;
		
		public static final int TYPE_OVERLAY = 0;
		public static final int TYPE_RECTANGLE = 1;
		public static final int TYPE_CIRCLE = 2;
	
		 // Directions
		 public static final int X_NONE  = 0;
		 public static final int X_LEFT  = 1;
		 public static final int X_RIGHT = 2;
		
		 public static final int Y_NONE  = 0;
		 public static final int Y_UP    = 1;
		 public static final int Y_DOWN  = 2;
		 
		 
		 Context mContext;
		 Bitmap imgObjectAlt;
		 Bitmap imgObjectAltMirror;
		 Bitmap imgObject;
		 Bitmap imgObjectMirror;
		 Rect dstRect;
		 Rect drawRect;
		 int imageRID;
		 float angleX, angleY;
		 int[] Points;
		 int[] message;
		 int[] hitCounter; //On screen counter to keep track of hits on an item. if >= hitCounterMax then item is deemed as dead
		 int[] deadCounter; //counter to hold how many cycles a dead item has been alive
		 int hitCounterMax;
		 int deadCounterMax; //how many cycles a dead item is allow to play dead
		 int screenWidth;
		 int screenHeight;
		 int Speed; // Speed the bitmap is moving, the greater the number the faster the bitmap moves in pixels
		 int Width, Height; // height and width size of the bitmap
		 int[] misc; //misc field to be set any way possible
		 int defaultPoints, defaultMessage, defaultMisc;
		 float[] Xpos;
		 float[] Ypos;
		 boolean[] Visible; // visible or invisible item
		 boolean[] Enabled; // used to further manipulate the status of he item
		 
		 int items, size;
		 long timerInterval, timerStart; //optional timer Interval for timer calls
		 
		 String strBitmapFilename;
		 
		 int XposAdjAlt, YposAdjAlt;
		 
		 int XposAttract; //Which Xpos to follow when move left or right
		 
		 boolean drawAltBitmap;
		 boolean[] drawMirrorBitmap;
		 
		 int directionX; // X_LEFT, X_RIGHT, X_NONE
		 int directionY; // Y_UP, Y_DOWN, Y_NONE
		 
		 //TextBoard elements
		 String boardText;
		 int boardWidth;
		 int boardHeight, boardHeightAdj;
		 int boardMargins;
		 int xTextMargin;
		 boolean tapContinue;
		 String boardFooter; // line drawn under the text while tapContinue is on
		 float fScale = 1.0f; // factor the board bitmap is scaled by when Initialize loads it
		 
		 Vector vMultilineText;
		 
		 Paint paintText, paintBoard;

		 /**
		  * The mirror image comes from its own resource and is loaded after Initialize. A failed
		  * main load still leaves the items invisible.
		  */
		 public TextBoard(Context context, int drawable, int drawableMirror, int maxItems, boolean visible, int screenWidth, int screenHeight)
		 {
			   xTextMargin = 0;
			 
			   mContext = context;
			   this.screenWidth = screenWidth;
			   this.screenHeight = screenHeight;
			   Initialize(drawable, maxItems, visible);
			   this.imgObjectMirror = LoadImage(drawableMirror);
		 }
	 
		 public TextBoard(Context context, int drawable, boolean mirror, int maxItems, boolean visible, int screenWidth, int screenHeight)
		 {
			 xTextMargin = 0;
			 
			 mContext = context;
			 this.screenWidth = screenWidth;
			 this.screenHeight = screenHeight;
			 XposAttract = -1;
			 
			 XposAdjAlt = 0;
			 YposAdjAlt = 0;
			 
			 Initialize(drawable, maxItems, visible);
			 
			 if ( mirror )
			 {
				   //flip image horizontal
				   Matrix matrix = new Matrix();
	                      
	               // A scale of -1 on x flips the image horizontally. The new bitmap keeps the
	               // source width and height.
	               matrix.preScale(-1, 1);
	
	               // This requires the main bitmap to have loaded. With mirror true and a failed
	               // load, imgObject is null and the call throws a NullPointerException.
	               this.imgObjectMirror = Bitmap.createBitmap(this.imgObject, 0,0, this.imgObject.getWidth(), this.imgObject.getHeight(), matrix, true);
			 }
		 }
		 
		 /**
		  * screenWidth and screenHeight come from the display here, and Initialize builds dstRect
		  * and the culling bounds from them.
		  */
		 public TextBoard(Context context, int drawable, int maxItems, boolean visible)
		 {
			 xTextMargin = 0;
			 
			 mContext = context;
			 screenWidth = context.getResources().getDisplayMetrics().widthPixels;
			 screenHeight = context.getResources().getDisplayMetrics().heightPixels;
			 XposAdjAlt = 0;
			 YposAdjAlt = 0;
			 
			 Initialize(drawable, maxItems, visible);
		 }
		 
		 public TextBoard(Context context, int drawable, int maxItems, boolean visible, int screenWidth, int screenHeight)
		 {	
			 xTextMargin = 0;
			 
			 this.screenWidth = screenWidth;
			 this.screenHeight = screenHeight;
			 mContext = context;
			 
			 XposAttract = -1;
			 XposAdjAlt = 0;
			 YposAdjAlt = 0;
			   
			 Initialize(drawable, maxItems, visible);
		 }
		 
		 /**
		  * The board bitmap is scaled by scale (1.0 keeps its size), and the board is sized from
		  * the scaled bitmap. Items start hidden until spawnPlacement shows one.
		  */
		 public TextBoard(Context context, int drawable, int maxItems, int screenWidth, int screenHeight, float scale)
		 {
			 xTextMargin = 0;
			 
			 this.screenWidth = screenWidth;
			 this.screenHeight = screenHeight;
			 mContext = context;
			 fScale = scale;
			 
			 Initialize(drawable, maxItems, false);
		 }
	   
		 /**
		  * The arrays are allocated before the bitmap loads, and the board size is derived after
		  * it, because it uses Width and Height.
		  */
		 private void Initialize(int drawable, int maxItems, boolean visible)
		 {
			 Xpos = new float[maxItems];
			 Ypos = new float[maxItems];
			 Visible = new boolean[maxItems];
			 Enabled = new boolean[maxItems];
			 
			 dstRect = new Rect(0,0,screenWidth,screenHeight);
			 drawRect = null;
			 imageRID = -1;
			 angleX = 0;
			 angleY = 0;
			 XposAttract = -1;
	   		                  		                      
	   		 XposAdjAlt = 0;
	   		                  		                      
	   		 //Adjust Xpos and Ypos for the imgObjectAlt, none zero value sets the imagObjectAlt 
	   		 YposAdjAlt = 0;
	   		 
	   		 tapContinue = true;
	   		 boardFooter = "tap to continue";
	   		
	   		 //draw alt bitmap instead
	   		 drawAltBitmap = false;
	   		                   
	   		//allocate memory for mirror bitmap drawing
	   		drawMirrorBitmap = new boolean[maxItems];
	   			   		                        
	   		misc = new int[maxItems];
	   		Points = new int[maxItems];
	   		message = new int[maxItems];
	   		hitCounter = new int[maxItems];
	   		deadCounter = new int[maxItems]; 
	   		hitCounterMax = HIT_COUNTER;
	   		deadCounterMax = DEAD_COUNTER;
			timerInterval = 0;
	   		timerStart = 0;
	   		defaultPoints = 0;
	   		defaultMessage = 0;
	   		defaultMisc = 0;
	   		
	   		size = maxItems;
			items = 0;
			
	   		//When loading image fails the items start out invisible
	   		if ( !LoadMainBitmap(drawable, fScale) )
	   		{
	   			 // When the load fails, every slot starts hidden regardless of the caller's
	   			 // visible argument.
	   			 visible = false;
	   		}
	   		
			for (int i = 0; i < maxItems; i++)
			{
				Xpos[i] = 0;
				Ypos[i] = 0;
				Visible[i] = visible;
				Enabled[i] = true;
				misc[i] = 0;
				Points[i] = 0;
				message[i] = 0;
				hitCounter[i] = 0;
				deadCounter[i] = 0; 
				drawMirrorBitmap[i] = false;
			}
			 
			directionX = X_NONE;
			directionY = Y_NONE;
			
			//setup text board defaults
			boardMargins = 14;
			// The board size comes from the loaded bitmap, so it must be computed after
			// LoadMainBitmap. For a 64x64 bitmap with margins of 14: width = 64*5 + 28 = 348 and
			// height = 42 + 64 = 106. If the load failed, Width and Height are 0 and the board is
			// only 28 wide and 42 high.
			boardWidth = (Width * 5) + (boardMargins * 2);
			boardHeight = (boardMargins * 3) + Height;
			
			vMultilineText = new Vector();
			
			paintText = new Paint();
			paintText.setColor(0xFFFFFFFF);
			paintText.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
			paintText.setTextSize(18);
			paintText.setAntiAlias(true);
			
			paintBoard = new Paint();
			paintBoard.setColor(Color.BLACK);
			paintBoard.setAntiAlias(false);
			
		 }
		
		/*****************************************************************************
		 * LoadMainBitmap - reads bitmap object from resource in context
		 * @param  resource the R image to load, same as R.drawable.cool_guy
		 * @return boolean true or false
		 *****************************************************************************/
		 public boolean LoadMainBitmap(int resource)
		 {     
			  // A zero resource id is rejected before decoding, and it leaves imgObject and
			  // imageRID as they were.
			  if (resource == 0)
			  {
				  return false;
			  }
			  
			  imgObject = BitmapFactory.decodeResource(mContext.getResources(), resource); 

			   // imageRID is cleared before the null check, so a failed decode reports -1 and
			   // imgObject is null.
			   imageRID = -1;
	   
			   
			   if ( imgObject == null )
			   {
				   return false;
			   }
			   
			   Width = imgObject.getWidth();
			   Height = imgObject.getHeight();
			   
			   imageRID = resource;
			   
	   
			   return true;
		 }
		 	
		 /*****************************************************************************
		 * LoadMainBitmap - copies bitmap object
		 * @param  bitmap bitmap object
		 * @return boolean true or false
		 *****************************************************************************/
		 public boolean LoadMainBitmap(Bitmap bitmap)
		 {     
			 // imageRID is -1 so as to signify we have loaded a Bitmap not a resource
			  if (bitmap == null)
			  {
				  return false;
			  }
			            
			  this.imgObject = Bitmap.createBitmap(bitmap);
			  // imageRID -1 marks that the image came from a Bitmap rather than from a resource.
			  imageRID = -1;
			  
			  if ( this.imgObject == null )
			  {
				   return false;
			  }
			  
			  Width = this.imgObject.getWidth();
			  Height = this.imgObject.getHeight(); 

			  return true;
		 }
		 
		/*****************************************************************************
		 * LoadMainBitmap - reads bitmap object from resource and scales it
		 * @param  resource the R image to load, decoded at its stored pixel size as CObjects does
		 * @param  scale factor the image is scaled by, 1.0 keeps its size
		 * @return boolean true or false, imageRID is resource once loaded
		 *****************************************************************************/
		 public boolean LoadMainBitmap(int resource, float scale)
		 {
			  BitmapFactory.Options options = new BitmapFactory.Options();
			  options.inScaled = false;
			  
			  Bitmap bitmap = (resource == 0) ? null : BitmapFactory.decodeResource(mContext.getResources(), resource, options);
			  
			  if ( bitmap == null || !LoadMainBitmap(Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true)) )
			  {
				  return false;
			  }
			  
			  imageRID = resource;
			  
			  return true;
		 }
		
		/*****************************************************************************
		 * loadMirrorImage - mirrors an image
		 * @param - Bitmap, returns a flipped on X-Axis copy of itself
		 * @return Bitmap - flipped bitmap on X-Axis
		 *****************************************************************************/
		private Bitmap loadMirrorImage(Bitmap bitmap)
		{
		
		 //flip image horizontal
		 Matrix matrix = new Matrix();
			     
		 matrix.preScale(-1, 1);
		 
		 return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		
		 	/*****************************************************************************
		 * LoadImage - resource id to a real bitmap
		 * @param  drawable to be converted to Bitmap
		 * @return bitmap object of drawable
		 *****************************************************************************/
	 private Bitmap LoadImage(int drawable)
	 {       
		   return BitmapFactory.decodeResource(mContext.getResources(), drawable);
	 }
	 	
	 
	 /*****************************************************************************
	  * getImageRID - returns resource id of the loaded image
	  * @param none
	  * @return int, image id, -1 if none or loaded from a Bitmap
	  *****************************************************************************/
	 public int getImageRID()
	 {
		  return imageRID;		 
	 }
	 
	 public int getAlignedTextXpos(int xRegion, int widthRegion, String textToDraw)
	 {
			int xText = xRegion + xTextMargin;
			
			// Empty text is not measured and falls back to the left-aligned position.
			if ( textToDraw.length() == 0 )
				 return xText;
		
			int textWidth = (int) paintText.measureText( textToDraw );
	
				if (paintText.getTextAlign() == Paint.Align.RIGHT)
				{
					// Right aligned: xRegion 100, width 64 and text 40 give x = 124 with no
					// margin.
					xText = (xRegion + widthRegion - textWidth) - xTextMargin;
				}
				else
				if (paintText.getTextAlign() == Paint.Align.CENTER)
				{
					// Centred: the margin is taken off before halving, so xRegion 100, width 64
					// and text 40 give x = 112.
					xText = xRegion + ( (widthRegion  - textWidth - xTextMargin) / 2);
				}			
				else
				{
					//Align Left
					
				}
	
			return xText;
	 }
	 
	 public void prepareMultiLineText(String textToWrap)
	 {
			boardHeightAdj = 0;
		 
			vMultilineText.removeAllElements();
			// This wraps the boardText field, so setBoardText must store the text before calling
			// here. The wrap width leaves room for the bitmap and one margin, for example 348 - 64
			// - 14 = 270 px. The old vector is emptied and then replaced by the one that
			// breakIntoLines returns.
			vMultilineText = BreakInToLines.breakIntoLines(boardText, paintText, boardWidth - Width - boardMargins);		
	
			if ( vMultilineText.size() > 4 )
			{
				 // Up to 4 lines fit in the base height; beyond that the board grows by one font
				 // spacing per line past 3. The cast applies to getFontSpacing before the
				 // multiply, so a spacing of 21.09 with 6 lines gives 21 * 3 = 63 px.
				 boardHeightAdj = (int) paintText.getFontSpacing() * (vMultilineText.size() - 3);
			}
	 }
	 
	 public void drawMultiLineText(Canvas canvas, float x, float y, int itemsIndex)
	 {
		  float xoffset = Xpos[itemsIndex];
		  float yoffset = Ypos[itemsIndex];
		  
		  //Make sure to adjust for new size
		  canvas.drawRect(xoffset - 5, yoffset - 5, xoffset + boardWidth + 10, yoffset + boardHeight + boardHeightAdj + 10, paintBoard);
		  
		  for (int i = 0; i < vMultilineText.size(); i++)
		  {
			  		// Empty lines are skipped, but the y offset still uses i, so a blank line
			  		// keeps its vertical slot and spaces out the lines after it.
			  		if ( vMultilineText.elementAt(i).toString().length() > 0 )
			  		{
			  			 // Each line is aligned inside a region as wide as the bitmap (Width),
			  			 // starting at x, not inside the full board width.
			  			 int xLine = getAlignedTextXpos((int) x, Width, vMultilineText.elementAt(i).toString());
			  			 canvas.drawText(vMultilineText.elementAt(i).toString(), xLine, y + (i * paintText.getFontSpacing()), paintText);
			  		}
		   }
	  }

		 private void draw(Canvas canvas)
		 {
			 int xAlt = 0, yAlt = 0;
                
			  //draw all items
	          for (int i = 0; i < items; i++)
	          {   
	        	   	//Verify if deadCounter > threshhold for hiding item if possible
	        	   	if ( deadCounter[i] > deadCounterMax )
	        	   	{
	        	   		Visible[i] = false; 
	        	   	}
	   				
	        	   	if ( Visible[i] && Enabled[i])
	        	   	{ 
	        	   		// A value set through setdrawAltBitmap holds for every item, and hitCounter
	        	   		// reaching hitCounterMax turns it on for this item.
	        	   		boolean drawAlt = drawAltBitmap;
						
						if ( hitCounter[i] >= hitCounterMax  )
						{
							tickDeadCounter(i);
						
							drawAlt = true;
						}
						
						// paintText is shared, and getAlignedTextXpos reads its current alignment.
						// The board lines are therefore laid out as left aligned, and CENTER is
						// set only for the tap prompt. CENTER stays set after draw returns.
						paintText.setTextAlign(Paint.Align.LEFT);
						
						drawMultiLineText(canvas, Xpos[i] + Width + boardMargins, Ypos[i] + (boardMargins*2), i);
						
						paintText.setTextAlign(Paint.Align.CENTER);

						if ( tapContinue )
						{
							 // The prompt is centred on the board's horizontal middle and sits on
							 // the bottom edge of the base height plus any extra wrapped-line
							 // height.
							 canvas.drawText(boardFooter, Xpos[i] + (boardWidth/2), Ypos[i] + boardHeight + boardHeightAdj, paintText);
						}
						
	        	   			//if mirror required for item then draw mirror image else not, however if hitCounter is >= hitCounterMax and imgObjectAltMirror exist use that instead
	        	   			//even if mirror is true
	        	   			if ( drawMirrored(i) && imgObjectMirror != null )
	        	   			{
	        	   				xAlt = 0;
	        	   				yAlt = 0;
	   
	        	   				if ( drawAlt && imgObjectAltMirror != null ) 
	        	   				{
	        	   					xAlt = XposAdjAlt;
            		                yAlt = YposAdjAlt;
	        	   				    
	        	   					//Only draw from 0 to screenWidth
		        			   		if (Xpos[i] + xAlt + Width >= 0 && Xpos[i] + xAlt < screenWidth)
		        			   		{
		        			   			canvas.drawBitmap(imgObjectAltMirror,  Xpos[i] + xAlt,  Ypos[i] + yAlt , null);
		        			   		}
	        			   		}
	        			   		else
	        			   		{
	        			   				//Only draw from 0 to screenWidth
	        			   				if (Xpos[i] + Width >= 0 && Xpos[i] < screenWidth)
	        			   				{
	        			   					canvas.drawBitmap(imgObjectMirror,  Xpos[i],  Ypos[i] , null);
	        			   				}
	        			   		}
	        			   	}
	        	   			else
	        	   			{
	        	   				    //drawAlt is true if hitCounter >= hitCounterMax
	        	   				
	        		       			//No Mirror required, draw alt image if it exists else just draw regular image
	        		       			if ( drawAlt && imgObjectAlt != null ) 
	        		       			{
	        		       						xAlt = XposAdjAlt;
	        		       						yAlt = YposAdjAlt;
	        		       						
	        		       						//Only draw from 0 to screenWidth
	        				        			if (Xpos[i] + xAlt + Width >= 0 && Xpos[i] + xAlt < screenWidth)
	        				        			{
	        				        				   canvas.drawBitmap(imgObjectAlt,  Xpos[i] + xAlt,  Ypos[i] + yAlt , null);
	        				        			}
		        			   		}
	        		       			else
	        		       			{
	        			   						//Only draw from 0 to screenWidth
	        		       						if (Xpos[i] + Width >= 0 && Xpos[i] < screenWidth)
	        		       						{
	        		       							//If drawRect is not null then Use dstRect for drawing on screen
	        		       							if( drawRect != null )
	        		       							{
	        		       								canvas.drawBitmap(imgObject, drawRect, dstRect, null);
	        		       							}
	        		       							else
	        		       							{
	        		       								canvas.drawBitmap(imgObject, Xpos[i],  Ypos[i] , null);
	        		       							}
	        		       						}
	        		       				}
	        		       	} // !Mirror


	        	   	
					} // Visible && Enabled
	        	            
	          } // for all items
	       }
		 
		 public void removePlacementAll()
		 {
			 // This clears all size slots, not just the placed ones. With items at 0, the next
			 // setPlacement starts again at slot 0.
			 for (int i=0;i<size;i++)
			 {
				 Visible[i] = false;
				 Enabled[i] = false;
			 }
			 
			 items = 0;
		 }
		 
		 public void removePlacement(int whichItem)
		 {
			   if ( whichItem >= size )
			   {
				   return;  
			   }
			   
			   Visible[whichItem] = false;
			   // items is not lowered, so the slot stays in the draw and tap loops, hidden and
			   // disabled.
			   Enabled[whichItem] = false;
		 }
		 
		 public void setPlacement(float xpos, float ypos)
		 {
			   if ( items >= size )
			   {
				   return;  
			   }
			   
			   // Slots are filled in order from 0. When all size slots are taken, the call returns
			   // without placing anything.
			   Xpos[items] = xpos;
			   Ypos[items] = ypos;
			   Visible[items] = true;
			   Enabled[items] = true;
			   Points[items] = defaultPoints;
			   message[items] = defaultMessage;
			   misc[items] = defaultMisc;
			   
			   //reset hit counter
			   hitCounter[items] = 0;
			   
			   //reset deadCounter
			   deadCounter[items] = 0;
			   
			   items++; 
			   
			   
		 }
		 
		 /**
		  * This reuses the first slot whose hitCounter has reached hitCounterMax, or appends a new
		  * slot when none has, or returns -1 when no slot is left. Position, visibility, defaults
		  * and both counters are reset, but that slot's drawMirrorBitmap flag is kept.
		  */
		 public int recyclePlacement(int xpos, int ypos)
		 {
			   int itemAvailable = -1;
			   
			   //Find item hitCounter >= hitCounterMax
			   for (int i=0;i<items;i++)
			   {
				    if ( hitCounter[i] >= hitCounterMax )
				    {
				    	//recycle first hit found
				    	itemAvailable = i;
				    	break;
				    }
			   }
			   
			   if ( itemAvailable == -1 )
			   {
				    //No slot left to place in
				    if ( items >= size )
				    	return -1;
				    
			  	    //No hit counter found so initialize a new one
				    setPlacement(xpos, ypos);

				    //must be last one in list if items is > 0
				    return getCurrentItemsCount() - 1;
			   }
			   
			   Xpos[itemAvailable] = xpos;
			   Ypos[itemAvailable] = ypos;
			   Visible[itemAvailable] = true;
			   Enabled[itemAvailable] = true;
			   Points[itemAvailable] = defaultPoints;
			   message[itemAvailable] = defaultMessage;
			   misc[itemAvailable] = defaultMisc;
			   
			   //reset hit counter
			   hitCounter[itemAvailable] = 0;
			   
			   //reset deadCounter
			   deadCounter[itemAvailable] = 0;
			   

			   return itemAvailable;
		 }
	 
		/**
		 * Places the next item at xpos, ypos as setPlacement does. rotate is the board's angle in
		 * degrees, kept in angleX; boards are drawn upright.
		 */
		public void spawnPlacement(float xpos, float ypos, float rotate)
		{
			setAngleX(rotate);
			setPlacement(xpos, ypos);
		}
		
		public void drawLayers(Canvas canvas)
		{	      
		    draw(canvas);
		}
		
		/***********************************************************
		 * Utility group
		 ***********************************************************/
		public void setBoardWidth(int boardWidth)
		{
			// Lines are wrapped only in setBoardText, so call it again after changing width,
			// margins or text size.
			this.boardWidth = boardWidth;
		}
		   
		public int getBoardWidth()
		{
			return boardWidth;
		}
		   
		public void setBoardHeight(int boardHeight)
		{
			this.boardHeight = boardHeight;
		}
		   
		public int getBoardHeight()
		{
			return boardHeight;
		}
		   
		public void setBoardMargins(int boardMargins)
		{
			this.boardMargins = boardMargins;
		}
		   
		public void setBoardText(String boardText)
		{
			this.boardText = boardText;
			
			// This runs after the field is set because prepareMultiLineText reads boardText rather
			// than its argument.
			prepareMultiLineText(boardText);
		}
		   
		public String getBoardText()
		{
			return boardText;
		}
		
		/**
		 * The board holds one text, drawn on each placed item, so whichItem names the item the
		 * caller shows it on and every item shows the same wrapped lines.
		 */
		public void setBoardText(int whichItem, String boardText)
		{
			setBoardText(boardText);
		}
		
		public void setBoardText(int whichItem, String boardText, String boardFooter)
		{
			setBoardFooter(boardFooter);
			setBoardText(whichItem, boardText);
		}
		
		public String getBoardText(int whichItem)
		{
			return getBoardText();
		}
		
		public void setBoardFooter(String boardFooter)
		{
			this.boardFooter = boardFooter;
		}
		
		/**
		 * Sets the board height to its default (margins and bitmap) plus heightAdj, so a negative
		 * value shrinks it. Wrapped lines past four still add their own boardHeightAdj on top.
		 */
		public void setBoardHeightAdj(int heightAdj)
		{
			this.boardHeight = (boardMargins * 3) + Height + heightAdj;
		}
		   
		public void setDefaultTextSize(int textSize)
		{
			paintText.setTextSize(textSize);
		}
		   
		public void setTextColor(int color)
		{
			paintText.setColor(color);
		}
		   
		public void setBoardColor(int color)
		{
			  paintBoard.setColor(color);
		}
		
		
		   /***********************************************************
		    * Loads the bitmaps drawn for a dead item
		    * @param  image resource id of the dead bitmap
		    *         imageMirror resource id of the mirrored dead bitmap
		    *         xAdj x adjustment point for the dead bitmap
		    *         yAdj y adjustment point for the dead bitmap
		    * @return None
		    ***********************************************************/
		   public void addDeadBitmap(int image, int imageMirror, int xAdj, int yAdj)
		   {
		        //Adjust Xpos and Ypos for the imgObjectAlt, none zero value sets the imagObjectAlt 
		        XposAdjAlt = xAdj;
		        // The offsets are applied only when a dead bitmap is drawn. Normal drawing ignores
		        // them.
		        YposAdjAlt = yAdj;
		        
		        imgObjectAlt = LoadImage(image);

		        imgObjectAltMirror = LoadImage(imageMirror);
		   }
		   
		   /***********************************************************
		    *
		    * @param  indexAttract index of items, zero based to follow the X axis
		    * @return None
		    ***********************************************************/
		   public void setXposAttract(int indexAttract)
		   {
		           XposAttract = indexAttract;
		   }
		   
		   /***********************************************************
		    * 
		    * @param  boolean tapContinue, click to continue elsewhere
		    * @return None
		    ***********************************************************/
		   public void setTapContinue(boolean tapContinue)
		   {
		       this.tapContinue = tapContinue;
		   }
		   
		   /***********************************************************
		    * 
		    * @param  boolean drawAltBitmap, draw alternative bitmap
		    * @return None
		    ***********************************************************/
		   public void setdrawAltBitmap(boolean drawAltBitmap)
		   {
		       this.drawAltBitmap = drawAltBitmap;
		   }
		   
		   /**************************************************************
		    * setDrawMirrorBitmap - draws imageBitmap as mirror or normal
		    * @param whichBitmap - which bitmap of animation group
		    * @param drawMirror - draw bitmap as mirror or normal on canvas
		    * @return None
		    *************************************************************/
		   public void setDrawMirrorBitmap(int whichBitmap, boolean drawMirror)
		   {
			   // The flag is indexed by slot, and any index from 0 to size - 1 is accepted, placed
			   // or not.
			   drawMirrorBitmap[whichBitmap] = drawMirror;	   
		   }
		   
		   /**************************************************************
		    * ResetDrawMirrorBitmap - resets drawMirrorBitmap[] to false, false is normal bitmap drawing
		    * @param none
		    * @return None
		    *************************************************************/
		   public void ResetDrawMirrorBitmap()
		   {
			   // Only placed slots are cleared. Slots beyond items keep their flags until they are
			   // placed again.
			   for ( int i = 0; i < items; i++ )
				   drawMirrorBitmap[i] = false;
		   }
		   
		   /**********************************************************************
		    * resetDeadCounter - resets all bitmap deadCounters to zero
		    * @param none
		    * @return void
		    *********************************************************************/
		   public void resetDeadCounter()
		   {
			   for (int i=0;i<size;i++)
			   {
				   deadCounter[i] = 0;   
			   }
		   }
		   
		   /**********************************************************************
		    * tickDeadCounter - increments deadCounter 
		    * @param whichItem - which item
		    * @return void
		    *********************************************************************/
		   public void tickDeadCounter(int whichItem)
		   {
			   deadCounter[whichItem]++;   
		   }
		   
		   /**********************************************************************
		    * setDeadCounter - sets counter
		    * @param newCounter - this value replaces old one
		    * @return void
		    *********************************************************************/
		   public void setDeadCounter(int whichItem, int newCounter)
		   {
			   deadCounter[whichItem] = newCounter;
		   }
		   
		   /**********************************************************************
		    * IsDead - returns true if hit counter is greater than or equal to max ie. 8> 4
		    * @param whichItem - which item 
		    * @return boolean
		    *********************************************************************/
		   public boolean IsDead(int whichItem)
		   {
			   // An index at or beyond size counts as dead rather than throwing. A negative index
			   // still throws.
			   if ( whichItem >= size )
				    return true;

			   if ( hitCounter[whichItem] >= hitCounterMax )
				    return true;
			   
			   return false;
		   }
		   
		   /**********************************************************************
		    * resetHitCounter - resets all bitmap hitCounter's to zero
		    * @param none
		    * @return void
		    *********************************************************************/
		   public void resetHitCounter()
		   {
			   for (int i=0;i<size;i++)
			   {
				   hitCounter[i] = 0;   
			   }
		   }
		   
		   /**********************************************************************
		    * tickHitCounter - adjusts counter not new value
		    * @param whichItem - which item
		    * @return void
		    *********************************************************************/
		   public void tickHitCounter(int whichItem)
		   {
			   // Unplaced slots are not counted, so a hit on an index at or above items is
			   // ignored.
			   if ( whichItem >= items )
				   return;
			   
			   hitCounter[whichItem]++;    
				  
		   }
		   
		   /**********************************************************************
		    * getHitCounter - returns hit counter
		    * @param whichItem - which item
		    * @return int, number of hits
		    *********************************************************************/
		   public int getHitCounter(int whichItem)
		   {
			   if ( whichItem >= items )
				   return 0;
			   
			   return hitCounter[whichItem];
		   }
		   
		   /**********************************************************************
		    * setHitCounter - sets counter
		    * @param newCounter, int, this value replaces old one
		    * @return void
		    *********************************************************************/
		   public void setHitCounter(int whichItem, int newCounter)
		   {
			   // There is no bounds check. Indexes outside 0 to size - 1 throw
			   // ArrayIndexOutOfBoundsException.
			   hitCounter[whichItem] = newCounter;
		   }

		   public void setHitCounterMax(int hits)
		   {
			   hitCounterMax = hits;
		   }
		   
		   public int getHitCounterMax()
		   {
			   return hitCounterMax;
		   }
		   
		   public void setDeadCounterMax(int hits)
		   {
			   deadCounterMax = hits;
		   }

		   /**************************************************************
		    * drawMirrored - returns drawMirrorBitmap value
		    * @param whichBitmap - which bitmap of animation group
		    * @return boolean - true if bitmap is drawn as mirror
		    *************************************************************/
		   public boolean drawMirrored(int whichBitmap)
		   {
			   return drawMirrorBitmap[whichBitmap];  
		   }
		   
		   /*********************************************************
		    * setDrawRect - sets drawRect for drawBitmap to be called with
		    * @param - Rect, the drawRect is used in the call to drawBitmap(src, drawRect, dstRect null)
		    *********************************************************/
		   public void setDrawRect(Rect drawRect)
		   {
			    this.drawRect = drawRect;
		   }
		   
		   /*********************************************************
		    * getDrawRect - returns drawRect associated with bitmap
		    * @param - none
		    * @return Rect, the drawRect is used in the call to drawBitmap(src, drawRect, dstRect null)
		    *********************************************************/
		   public Rect getDrawRect()
		   {
			    return drawRect;
		   }
		   
		   public void setAngleX(float angle) {
			  this.angleX = angle;
		   }
		   
		   /**************************************************************
		   object rotation angle in degrees not radians
		   *************************************************************/
		   public float getAngleX() {
			   return angleX;
		   }
		   
		   public void setAngleY(float angle) {
			  this.angleY = angle;
		   }
		   
		   /**************************************************************
		   object rotation angle in degrees not radians
		   *************************************************************/
		   public float getAngleY() {
			   return angleY;
		   }
		   
		   /**************************************************************
		   whichItem is the index of bitmaps, indexed zero based
		   xpos is the new position on the x axis
		   *************************************************************/
		   public void setXpos(int whichItem, float xpos)
		   {
			   if ( whichItem >= items )
				   return;
			   
			   Xpos[whichItem] = xpos;
			   
			   //sets left and right of the source rect for drawBitmap, screenWidth must be accurate..
			   if (drawRect != null)
			   {
				   //For example if X is -20 then left should be +20
				   //For example if X is +20 then left should be -20
				   if ( xpos < 0)
					    drawRect.left = Math.abs((int) xpos);
				   else
					    drawRect.left = -1 * ((int) xpos);

				   // Keeping the source width equal to screenWidth makes the source map 1:1 onto
				   // dstRect, which Initialize built as 0,0 to screenWidth,screenHeight.
				   drawRect.right = drawRect.left + screenWidth;
			   }
		   }
		   
		   /**************************************************************
		   whichItem is the index of bitmaps, indexed zero based
		   ypos is the new position on the y axis
		   *************************************************************/
		   public void setYpos(int whichItem, float ypos)
		   {
			   if ( whichItem >= items )
				   return;
			   
			   Ypos[whichItem] = ypos;
			   
			   //sets top and bottom of the source rect for drawBitmap, screenHeight must be accurate..
			   if (drawRect != null)
			   {
				   //For example if Y is -20 then top should be +20
				   //For example if Y is +20 then top should be -20
				   if ( ypos < 0)
				        drawRect.top = Math.abs((int) ypos);
				   else
					    drawRect.top = -1 * ((int) ypos);

				   // Same rule as setXpos: the source height is kept equal to screenHeight so it
				   // scales 1:1 onto dstRect.
				   drawRect.bottom = drawRect.top + screenHeight;
			   }
		   }
		   
		   /**************************************************************
		   // set size of item
		   *************************************************************/
		   public void setSize(int W, int H)
		   {
			   Width = W;
			   Height = H;
		   }
		   
		   /**************************************************************
		   // set width of item
		   *************************************************************/
		   public void setWidth(int W)
		   {
			   Width = W;
		   }
		   
		   /**************************************************************
		   // set height of item
		   *************************************************************/
		   public void setHeight(int H)
		   {
			   Height = H;
		   }
		   
		   /**************************************************************
		   returns xpos of whichItem
		   *************************************************************/
		   public float getXpos(int whichItem)
		   {
			   if ( whichItem >= items )
				   return 0;
			   
			   return Xpos[whichItem];
		   }
		   
		   /**************************************************************
		   returns ypos of whichItem
		   *************************************************************/
		   public float getYpos(int whichItem)
		   {
			   if ( whichItem >= items )
				   return 0;
			   
			   return Ypos[whichItem];
		   }
		   
		   /**************************************************************
		   returns width of item
		   *************************************************************/
		   public int getWidth()
		   {
			   return Width;
		   }
		   
		   /**************************************************************
		   returns height of item
		   *************************************************************/
		   public int getHeight()
		   {
			   return Height;
		   }
		   
		   /**************************************************************
		   // returns height of bitmap
		   *************************************************************/
		   public int getImgObjectHeight()
		   {
			   // This throws if no bitmap was loaded or after recycleResources has cleared it.
			   return imgObject.getHeight();
		   }
		   
		   /**************************************************************
		   // returns width of bitmap
		   *************************************************************/
		   public int getImgObjectWidth()
		   {
			   return imgObject.getWidth();
		   }
		   
		   /**********************************************************************
		    * setDirectionX - sets direction for bitmap on X axis
		    * @param value - X_LEFT,X_RIGHT,X_NONE
		    * @return none
		    *********************************************************************/
		   public void setDirectionX(int value)
		   {
			   directionX = value;
		   }
		   /**********************************************************************
		    * setDirectionY - sets direction for bitmap on Y axis
		    * @param value - Y_UP,Y_DOWN,Y_NONE
		    * @return none
		    *********************************************************************/
		   public void setDirectionY(int value)
		   {
			   directionY = value;
		   }
		   
		   /**********************************************************************
		    * getDirectionX - returns direction for bitmap on X axis
		    * @param none
		    * @return int - X_LEFT,X_RIGHT,X_NONE
		    *********************************************************************/
		   public int getDirectionX()
		   {
			   return directionX;
		   }
		   
		   /**********************************************************************
		    * getDirectionY - returns direction for bitmap on Y axis
		    * @param none
		    * @return int - Y_UP,Y_DOWN,Y_NONE
		    *********************************************************************/
		   public int getDirectionY()
		   {
			   return directionY;
		   }
		   
		   /**************************************************************
		   checks if tapping on any object
		   *************************************************************/
		   public boolean Tapped(int x, int y)
		   {
		       // Only visible and enabled items are tested, and the method returns on the first
		       // match, so it does not report which item was tapped.
		       for (int i = 0; i < items; i++ )
		       {
		            if ( Visible[i] && Enabled[i] )
		            {
		               if ( isTapPoint(i,x,y) )
		               {
		                     return true;
		               }
		            }
		       }

		       return false;
		   }
		   
		   /**************************************************************
		   checks if coordinates are on the board
		   *************************************************************/
		   public boolean isTapPoint(int whichItem, float x, float y)
		   {        
			   if ( whichItem >= items )
				   return false;
			   
			   //Test for point only
			   float xWhichItem = Xpos[whichItem];
			   float yWhichItem = Ypos[whichItem];
			   
 			   // The hit box covers the board from Xpos and Ypos with 1 px of slack on each side,
 			   // and includes boardHeightAdj. With Xpos 100 and boardWidth 348, x from 99 to 449
 			   // counts.
 			   if ( x >= (xWhichItem - 1) && x <= xWhichItem + boardWidth + 1 )
			   {
				   if ( y >= (yWhichItem - 1) && y <= yWhichItem + boardHeight + boardHeightAdj + 1 )
				   {
					   return true;
				   }
			   }
	
			   return false;
		   }
		   
		   /**************************************************************
		   set time interval for timer call
		   *************************************************************/
		   public void setTimerInterval(long interval)
		   {
			   timerInterval = interval;
		   }
		   
		   /**************************************************************
		   returns timer interval
		   *************************************************************/
		   public long getTimerInterval()
		   {
			   return timerInterval;
		   }
		   
		   /**************************************************************
		   set timer start duration
		   *************************************************************/
		   public void setTimerStart(long start)
		   {
			   timerStart = start;
		   }
		   
		   /**************************************************************
		   returns timer start
		   *************************************************************/
		   public long getTimerStart()
		   {
			   return timerStart;
		   }
		   
		   /**************************************************************
		   set points to be default value for current bitmaps on SCREEN
		   *************************************************************/
		   public void setDefaultPoints(int points)
		   {
			   defaultPoints = points;
		   }
		   
		   /**************************************************************
		   set message to be default value for current bitmaps on SCREEN
		   *************************************************************/
		   public void setDefaultMessage(int msg)
		   {
			   defaultMessage = msg;
		   }
		   
		   
		   /**************************************************************
		   set misc value to be default value for current bitmaps on SCREEN
		   *************************************************************/
		   public void setDefaultMisc(int misc)
		   {
			   defaultMisc = misc;
		   }
		   
		   /**************************************************************
		   	returns default points
		   *************************************************************/
		   public int getDefaultPoints()
		   {
			   return defaultPoints;
		   }
		   
		   /**************************************************************
		   	returns default message
		   *************************************************************/
		   public int getDefaultMessage()
		   {
			   return defaultMessage;
		   }
		   
		   /**************************************************************
		   	returns default misc value
		   *************************************************************/
		   public int getDefaultMisc()
		   {
			   return defaultMisc;  
		   }
		   
		   
		   /**************************************************************
		   	set points for one item of items
		   *************************************************************/
		   public void setPointValue(int whichItem, int points)
		   {
			   Points[whichItem] = points;  
		   }
		   
		   /**************************************************************
		   get points for one item of items
		   *************************************************************/
		   public int getPointValue(int whichItem)
		   {
			   return Points[whichItem];  
		   }
		   
		   
		   /**************************************************************
		   	set message count for one item of items
		   *************************************************************/
		   public void setTextMessage(int whichItem, int msgValue)
		   {
			   message[whichItem] = msgValue;  
		   }
		   
		   /**************************************************************
		   	get message count for one item of items
		   *************************************************************/
		   public int getTextMessage(int whichItem)
		   {
			   return message[whichItem];  
		   }
		   
		   
		   /**************************************************************
		   	set speed to be default value for current bitmaps on SCREEN
		   *************************************************************/
		   public void setSpeed(int speed)
		   {   		 
		       Speed = speed; 
		   } // setSpeed
		   
		   /**************************************************************
		   	get Speed value for current bitmaps on SCREEN
		   *************************************************************/
		   public int getSpeed()
		   {   		 
		       return Speed; 
		   } // getSpeed
		   
		   
		   /**************************************************************
		   get current items on SCREEN
		   *************************************************************/
		   public int getCurrentItemsCount()
		   {   		 
		       return items; 
		   } // getCurrentItemsCount
		   
		   /**************************************************************
		   get maximum SCREEN size
		   *************************************************************/
		   public int getMaxSize()
		   {   		 
		       return size; 
		   } // getMaxSize
		   
		   /**************************************************************
		   	set whichItem, misc value to be default value for current bitmaps on SCREEN

		   	@param whichItem - The index item of the set of bitmaps
		   	@param misVal - a value
		   	*************************************************************/
		   public void setMisc(int whichItem, int misVal)
		   {
			   misc[whichItem] = misVal;
		   }
		   
		   /**************************************************************
		   	returns whichItem, misc value 

		   	@param whichItem - The index item of the set of bitmaps
		   	
		   	@return int - misc - a value
		   	*************************************************************/
		   public int getMisc(int whichItem)
		   {
			   return misc[whichItem];  
		   }
		   
			
			/**
			 * set visible screen for particular item
			 * @param int whichItem
			 */
			public void setVisible(int whichItem, boolean visibility) {
			           // Only placed slots can be changed, and out-of-range indexes are ignored.
			           if ( whichItem >= items )
			        	   return;
			           
				       //Set Visible true for item found
		                Visible[whichItem] = visibility;                  
			      
			} // setVisible
			
			
			
			   /**************************************************************
			   	get Visible state for particular item
			   	@param whichItem - The item to check for Visibility
			   	
			   	@return boolean - Visible state
			   	*************************************************************/
			   public boolean getVisible(int whichItem)
			   {
				   if ( whichItem >= items )
					   return false;
				   
				   
			       return Visible[whichItem];
			   }
		   
			/**
			 * releases resources associated with Bitmap
			 * 
			 * @param none
			 */
			public void recycleResources() {
				 if (imgObject != null)
				 {
					  // Only the main bitmap is released. The mirror and dead bitmaps are left as
					  // they are.
					  imgObject.recycle();
					  imgObject = null;	          
				 }
	    
			} // recycleResources
			
	
}
