package com.pribera.saint.android.lib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.pribera.android.games.lib.abstracts.ActivityAbstract;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.elements.SpriteAnimatedPhysics;
import com.pribera.android.games.lib.elements.SpriteStatic;
import com.pribera.android.games.lib.inputs.JoypadController;
import com.pribera.android.games.lib.misc.SoundPlayer;
import com.pribera.android.games.lib.misc.TextBoard;
import com.pribera.saint.common.DatabaseMgr;
import com.pribera.saint.common.SavedGame;
import com.pribera.saint.draw.CObjects;

public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener  {
	public int WORLD_CENTER_X = 30;
	public int WORLD_CENTER_Y = 30;
	
	AnimatedMenu amMain;
	AnimatedMenu amStart;
	AnimatedMenu amOptions;
	
	int intScreenWidth;
	int intScreenHeight;
	int intScreenCenterX;
	int intScreenCenterY;
	
	float _fDownScale = 1.0f;
	
	Context _context;
	TextBoard tbFairy;
	boolean bMainMenu;
	boolean bGameStarted;
	boolean bPaused;
	SoundPlayer soundPlayer;
	boolean bSoundFX;
	boolean bPlayMusic;
	boolean bSurvival = false;
	boolean bStartSavedGame = false;
	String strPlayer = "";
	SeekBar skSound = null;
	CheckBox ckSound = null;
	boolean bHowToPlay = true;
	int intControls = 32;
	boolean bAllowControlDrift = false;
	int intStartLevel = 0;
	int intLives;
	int intHealth;
	int intMonstersCurrentKillsForStepUp;
	int intScoreMoney = 0;
	int intScoreKills = 0;
	int intScoreBonus = 0;
	private long timerPowerUps = 0;
	String strSavedPlayer;
	DatabaseMgr dbMgr;

	SpriteStatic objBackground;
	SpriteAnimatedPhysics objPlayerOne;
	/**
	 * Message 20 shows the sound dialog through this handler, so callers off the UI thread can
	 * request it.
	 */
	public Handler handler = new Handler(){
    	@Override
        public void handleMessage(Message msg) {
			if(msg.what == 20)
				showDialog(20);
         }
	};
	MainView mainScreen;
	ActivityAbstract _mainActivity;

	/**
	 * Resource id 0 yields null. A Scale of 1 decodes at native pixel size. A positive width and
	 * height override Scale. Otherwise the density-scaled decode is multiplied by Scale, so
	 * 480x320 at 0.6 gives 288x192.
	 */
	public Bitmap LoadBitmapScaled(int Image, float Scale, int intWidth, int intHeight)
    {
    	Bitmap image = null;
    	BitmapFactory.Options options;
    	
    	if(Image == 0)
    		return null;
    	
    	options = new BitmapFactory.Options();
    	// Density scaling is off, so the explicit target sizes below apply to the raw pixels.
    	options.inScaled=false;

    	if(Scale == 1)
    		return BitmapFactory.decodeResource(_context.getResources(), Image, options);

		if(intWidth > 0 && intHeight > 0)
		{
			image = BitmapFactory.decodeResource(_context.getResources(), Image, options);
			return Bitmap.createScaledBitmap(image, intWidth, intHeight, true);
		}

		options.inScaled = true;
		
		image = BitmapFactory.decodeResource(_context.getResources(), Image, options);

		image = Bitmap.createScaledBitmap(image, (int)(image.getWidth() * Scale), (int)(image.getHeight() * Scale), true);
    	
    	return image;
    }
    /**
     * A positive width and height win over Scale. Otherwise Scale is a percentage, so 50 turns
     * 400x300 into 200x150.
     */
    public Bitmap LoadBitmapScaled(Bitmap image, float Scale, int intWidth, int intHeight)
    {

    	if(image == null)
    		return null;

		if(intWidth > 0 && intHeight > 0)
		{
			image = Bitmap.createScaledBitmap(image, intWidth, intHeight, true);
			return image;
		}

		// Scale is given as a percentage here
		Scale = Scale/100.0f;
		
		image = Bitmap.createScaledBitmap(image, (int)(image.getWidth() * Scale), (int)(image.getHeight() * Scale), true);
    	
    	return image;
    }

	private Bitmap createBitmap(int intResID, float fScale) {
    	Bitmap image = null;
		
		// The scale is relative to an 800-pixel-wide layout, so a 480-wide screen gives 0.6.
		image = LoadBitmapScaled(intResID, (float)intScreenWidth /800, 0, 0);

		Bitmap.Config config = Bitmap.Config.ARGB_8888;

        //Create a new image bitmap and attach a brand new canvas to it
        Bitmap tempBitmap = Bitmap.createBitmap(intScreenWidth, intScreenHeight, config);
        Canvas canvas = new Canvas(tempBitmap);

        //Draw the vertically centered part of the image into the canvas
        canvas.drawBitmap(image, new Rect(0,(image.getHeight() - intScreenHeight)/2,intScreenWidth,((image.getHeight() - intScreenHeight)/2) + intScreenHeight), new Rect(0, 0, intScreenWidth, intScreenHeight), null);

        return tempBitmap;
	}
	private Bitmap CreateOverlayBitmap(int intBackground, int intOverlay, float fScaleOverlay)
	{
		Bitmap image = LoadBitmapScaled(intBackground, fScaleOverlay, 0, 0);
		Bitmap overlay = LoadBitmapScaled(intOverlay, fScaleOverlay, 0, 0);
		float ratio = (float)intScreenHeight/(float)intScreenWidth;

		// The overlay is stretched to the background width with the screen's aspect ratio. For
		// example, on an 800x480 screen with a background 1000 wide, the overlay becomes 1000x600.
		// It is then drawn vertically centred.
		overlay = Bitmap.createScaledBitmap(overlay, image.getWidth(), (int)(image.getWidth()*ratio), true);
		Bitmap bmOverlay = Bitmap.createScaledBitmap(image, image.getWidth(), image.getHeight(), true);
		Canvas canvas = new Canvas(bmOverlay);

		canvas.drawBitmap(image, new Matrix(), null);
		// Each source bitmap is recycled right after it is drawn and must not be used afterwards.
		image.recycle();
		canvas.drawBitmap(overlay, 0, (bmOverlay.getHeight() - overlay.getHeight())/2, null);
		overlay.recycle();

		return bmOverlay;
	}


	public void activityResult(int requestCode, int resultCode, Intent data)
	{
		String strCurrentSavedPlayer;
		
		if(requestCode == 1301 && resultCode == 1)
		{
			if(data.getAction().compareTo("playsurvival") == 0)
			{
				bSurvival = true;
				
				strCurrentSavedPlayer = data.getExtras().getString("saint.player");
				
				// The survival player number is padded to two digits, so "7" becomes "jump07" and
				// "12" becomes "jump12". Integer.valueOf throws if the extra is not a plain
				// integer string.
				if(Integer.valueOf(strCurrentSavedPlayer).intValue() < 10)
					strSavedPlayer = "jump0" + strCurrentSavedPlayer.trim();
				else 
					strSavedPlayer = "jump" + strCurrentSavedPlayer.trim();

				bStartSavedGame = false;
				StartGame();
			}
			else
			{
				bSurvival = false;
				strSavedPlayer = data.getExtras().getString("saint.player");
				
				// The default "My Saved Game" entry is not copied into strPlayer. Only the
				// "playgame" action starts a game; any other action just records the chosen
				// player.
				if(strSavedPlayer.compareTo("My Saved Game") != 0)
					strPlayer = strSavedPlayer;
				
				if(data.getAction().compareTo("playgame") == 0)
				{
					bStartSavedGame = false;
					StartGame();
				}
			}
		}
	}

	
	/***********************
	 * USER INTERFACE 
	 * 
	 ***********************/
	public void SetScreenSize(int intWidth, int intHeight)
	{
		if(intWidth == 0 || intHeight == 0)
			return;
		
		
		// The size is taken only once; later calls keep the first value. Zero dimensions are
		// ignored.
		if(intScreenWidth > 0 || intScreenHeight > 0)
			return;
		
		intScreenHeight = intHeight;
		intScreenWidth = intWidth;
		
		intScreenCenterX = intWidth/2;
		intScreenCenterY = intHeight/2;
		
		if(objBackground != null)
		{
			// This offset centres the background on the screen. For example, a 1200x900 background
			// on an 800x480 screen gives 200 and 210.
			WORLD_CENTER_X = (objBackground.getWidth() - intScreenWidth)/2;
			WORLD_CENTER_Y = (objBackground.getHeight() - intScreenHeight)/2;
		}
		
		
	}
	private void SaveSettings()
    {
		int intMusic = 0;
		int intFX = 0;
		int intAllowDrift = 0;
		
		
		if(bPlayMusic == true)
			intMusic = 1;
		
		if(bSoundFX == true)
			intFX = 1;
		
		if(bAllowControlDrift == true)
			intAllowDrift = 1000;

		// Controls are stored with 1000 added when drift is allowed, so LoadSettings can split
		// them again. Both volume columns are always written as 100.
		dbMgr.saveSettings(intMusic, intFX, 100, 100,(intControls + intAllowDrift));
    }
    private void LoadSettings()
    {
    	int intMusic = 1;//The user currently has music turned on by default
    	int intFX = 1;//The user currently has effects turned on by default
    	int intControlSafety = 0;
    	float fMusic = 1.0f;
    	float fFX  = 1.0f;

    	bSoundFX = true;
    	bPlayMusic = true;

        Cursor c = dbMgr.getSettings();
        
        if(c != null)
        {
        	// The cursor must already be on a row. When no cursor is returned, music and effects
        	// stay on.
        	intMusic = c.getInt(c.getColumnIndex("music"));
        	intFX = c.getInt(c.getColumnIndex("fxsound"));
        	fMusic = c.getInt(c.getColumnIndex("volumemusic"));
        	fFX = c.getInt(c.getColumnIndex("volumefx"));
        	intControlSafety = c.getInt(c.getColumnIndex("controls"));
        }
        
		Log.d("Saint", "DB volFX: " + String.valueOf(fFX) + " - DB volMusic: " + String.valueOf(fMusic));
        
        
    	
    	// The controls column packs two settings. A value above 1000 means control drift is
    	// allowed, and the rest is the control id. For example, stored 1032 gives drift on and
    	// controls 32. A value of 0 falls back to 32.
    	if(intControlSafety > 1000)
    	{
    		bAllowControlDrift = true;
    		intControlSafety -= 1000;
    	}
    	
    	if(intControlSafety > 100)
    		intControlSafety -= 100;
    	
    	if(intControlSafety == 0)
    		intControls = 32;
    	else
    		intControls = intControlSafety;
        
        bPlayMusic = SetBool(intMusic == 1);
		bSoundFX = SetBool(intFX == 1);
    	
        // A zero control value means no settings have been saved yet, so the how-to-play board is
        // shown once.
        if(intControlSafety > 0)
        	bHowToPlay = false;
    	else
    		DisplayBoard(10);
    	
    }
	public void SaveLastLevelData()
	{
		if(intScoreKills == 0)
			return;
		
		if(strSavedPlayer == null)
			return;
		
		if(bSurvival == true)
			return;
		
		// Games that used a cheat code are never saved. The same goes for survival games and runs
		// with no kills.
		if(SavedGame.CheckForCheatCode(strSavedPlayer) > -1)//If player used any of the cheat codes then we dont want it saved
			return;
		
		dbMgr.updateSavedGame(strSavedPlayer, intScoreKills, intScoreMoney, intStartLevel, intHealth, intLives);
	}
	/**
	 * getColumnIndex returns -1 for a missing column, which is read here as 0 instead of failing.
	 */
	private int getSavedIntValue(Cursor c, String strColumn)
	{
		if(c.getColumnIndex(strColumn) < 0)
			return 0;
		
		return c.getInt(c.getColumnIndex(strColumn));
	}
	private void PlaySound(int intSoundID)
    {
    	if(bSoundFX == false)
    		return;
    	
    	soundPlayer.playEffect(intSoundID);
    }
	private void PlayLastLevel(int[] SavedData)
	{
		
		ResetLevels();

		// SavedData index 0 is not read here. Indices 1 to 5 are kills, money, level, health and
		// lives.
		intScoreKills = SavedData[1];
		intScoreMoney = SavedData[2];
		intStartLevel = SavedData[3];
		intHealth = SavedData[4];
		intLives = SavedData[5];
		
		// Bonus is 30 per kill step. For example, 4 gives 120. It uses the value current after
		// ResetLevels.
		intScoreBonus = intMonstersCurrentKillsForStepUp * 30;
		
		// Outside survival, a saved game resting on one of these levels resumes one level earlier.
		if(bSurvival == false && (intStartLevel == 15 || intStartLevel == 27 || intStartLevel == 37 || intStartLevel == 47 || intStartLevel == 59 || intStartLevel == 69))
			intStartLevel = intStartLevel - 1;
		
		objPlayerOne.removePlacementAll();
		
		bMainMenu = false;
		bPaused = false;

		// Level 1 placements are always prepared before the saved level's own placements.
		PrepareMonstersPlacements(1);
		PrepareMonstersPlacements(intStartLevel);
		
		SpawnPlayer(objPlayerOne);
		
		timerPowerUps = 3000;

		bGameStarted = true;

		// Ads are hidden while a game is being played.
		_mainActivity.sendHandlerEmptyMessage(ActivityAbstract.HANDLER_MESSAGE_HIDE_AD);

		this.playThemeMusic(0, false);
	}

	public void QuitCurrentGame()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(mainScreen.getContext());
		
		builder.setTitle("Stop Playing?");
		builder.setMessage("You are about to stop your current game. You can resume your game later without losing your progress. Stop playing current game?")
    	.setCancelable(false)
    	.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            	public void onClick(DialogInterface dialog, int id) {
					ShowHighScoreInput();
            	}
        })
        .setNegativeButton("No", new DialogInterface.OnClickListener() {
            	public void onClick(DialogInterface dialog, int id) {
            	dialog.cancel();
            	}
        });

			AlertDialog QuitCurrentGame = builder.create();
			QuitCurrentGame.show();
	}
   	public void LiteNotice()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(mainScreen.getContext());
    	
    	builder.setTitle("Thanks for Playing");
    	builder.setMessage("You were playing the lite version of Saint which is limited. For the full experience please purchase the full version.")
    	.setCancelable(false)
    	.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
               	public void onClick(DialogInterface dialog, int id) {
            		ShowHighScoreInput();
               	}
           })
        .setPositiveButton("Buy Now", new DialogInterface.OnClickListener() {
            	public void onClick(DialogInterface dialog, int id) {
   					menuAction(6);
            	}
        });

       	AlertDialog liteNotice = builder.create();
       	liteNotice.show();
    }
	public void DeviceNotice()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(mainScreen.getContext());
		builder.setTitle("Device Warning!");
		builder.setMessage("Your device does not seem to meet the processing power required to run Saint. A 1Ghz processor is recommended for best performance. Devices like the LG Ally, HTC Hero and Droid Eris do not meet these requirements.").setCancelable(true)
		.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		
		AlertDialog errorNotice = builder.create();
		errorNotice.show();
	}
	
    public boolean processKeyCode(int keyCode)
    {
    	
    	// Back is handled in priority order: close the text board, pause a running game, then step
    	// back through the menus. Returning false hands the key back to the system.
    	switch(keyCode)
    	{
    		case KeyEvent.KEYCODE_BACK:
    			if(tbFairy.getCurrentItemsCount() > 0)
    			{
    				processDisplayBoard();
    				break;
    			}
    			    			
    			if(bGameStarted == true && bPaused == false)
    			{
    				GamePause();
    				return true;
    			}
    			
    			if(amMain.getVisible() == true)
    			{
    				amMain.setVisible(false);
    				bMainMenu = true;
    				break;
    			}
    			
    			if(amOptions.getVisible() == true)
    			{
    				amOptions.setVisible(false);
    				amMain.setVisible(true);
    				bMainMenu = false;
    				break;
    			}
    			
    			if(amStart.getVisible() == true)
    			{
    	        	// With no game running, back from the start menu is not consumed, so the
    	        	// system handles it.
    	        	if(bGameStarted)
    	        		QuitCurrentGame();
    	        	else
    	        		return false;
    	        		
    	        	break;
    			}
    			
    			bMainMenu = true;
    			
    			
    			
    			break;
    			
    	        default: return false;
    	}
    	
    	return true;
    }
    public void populateMenu(Menu menu)
    {
		if(tbFairy.getCurrentItemsCount() > 0)
		{
			return;
		}
		
		// Opening the options menu always resets to the main menu, unless the text board is
		// showing.
		amStart.setVisible(false);
		amOptions.setVisible(false);
		amMain.setVisible(true);
		
    }
    public void prepareMenu(Menu menu) {
		if(tbFairy == null)
			return;
		
		if(tbFairy.getCurrentItemsCount() > 0)
		{
			return;
		}
		
		
    }
    private void showInstruction()
    {
    	handler.sendEmptyMessage(20);
    }
    
	public void showDialog(int id){
		
		// Ids other than 20 only drop the held widget references.
		if(id != 20)
	    {
	            skSound = null;
	            ckSound = null;
	    }
	    else
	    {
	            final Dialog dialog = new Dialog(_context);
	            dialog.setContentView(R.layout.dialog_sound);
	            
	            dialog.setTitle("Sound Options");
	            
	            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
	            	public void onCancel(DialogInterface dialog) 
	            	{
	            		stopThemeMusic();
	            	}
	            });

	            ckSound = (CheckBox)dialog.findViewById(R.id.CheckBoxEnableEffects);
	            ckSound.setChecked(bSoundFX);
	            
	            ckSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
	    		{
	    			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	    			{
	    				menuAction(221);
	    			}
	    			
	    		});

	    		
	    		skSound = (SeekBar)dialog.findViewById(R.id.SeekBarEffects);
				skSound.setKeyProgressIncrement(5);
				skSound.setMax(100);
				skSound.setIndeterminate(false);
					
				skSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					    	          
					@Override
					public void onStartTrackingTouch(SeekBar seekBar)
					{
					}
			    	       
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			    	}
			    	       
					@Override
					public void onStopTrackingTouch(SeekBar seekBar)
					{
						SeekBarAction(222, seekBar);
					}
				});
	    		
	    		// skSound is reused, so after this it refers to the music bar.
	    		skSound = (SeekBar)dialog.findViewById(R.id.SeekBarMusic);
				skSound.setKeyProgressIncrement(5);
				skSound.setMax(100);
				skSound.setIndeterminate(false);
					
				skSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					    	          
					@Override
					public void onStartTrackingTouch(SeekBar seekBar)
					{
					}
			    	       
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			    	}
			    	       
					@Override
					public void onStopTrackingTouch(SeekBar seekBar)
					{
						SeekBarAction(232, seekBar);
					}
				});
	    		

	            View btnClose = dialog.findViewById(R.id.btnClose);
	            btnClose.setOnClickListener(new View.OnClickListener() {
	                    public void onClick(View v) 
	                    {
	                    	stopThemeMusic();
	                            dialog.dismiss();
	                    }
	            });

	    		// Theme music plays as a preview while the dialog is open. Close and cancel both
	    		// stop it.
	    		playThemeMusic(-1, true);
	            
	            dialog.show();
	   }
	}
	public Dialog createDialog(int nID)
    {
		Dialog dialog = null;
		
		switch(nID)
		{
			case 11:
				dialog = new Dialog(_context);
		        dialog.setContentView(R.layout.dialog_sound);
		        
		        dialog.setTitle("Sound Options");
		        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
	            	public void onCancel(DialogInterface dialog) 
	            	{
	            		stopThemeMusic();
	            	}
	            });

		        ckSound = (CheckBox)dialog.findViewById(R.id.CheckBoxEnableEffects);
		        ckSound.setChecked(bSoundFX);
		        
		        ckSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		    		{
		    			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
		    			{
		    				menuAction(221);
		    			}
		    			
		    		});

		    		
		    		skSound = (SeekBar)dialog.findViewById(R.id.SeekBarEffects);
					skSound.setKeyProgressIncrement(5);
					skSound.setMax(100);
					skSound.setIndeterminate(false);
						
					skSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
						    	          
						@Override
						public void onStartTrackingTouch(SeekBar seekBar)
						{
						}
				    	       
						@Override
						public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				    	}
				    	       
						@Override
						public void onStopTrackingTouch(SeekBar seekBar)
						{
							SeekBarAction(222, seekBar);
						}
					});
		    		
		    		skSound = (SeekBar)dialog.findViewById(R.id.SeekBarMusic);
					skSound.setKeyProgressIncrement(5);
					skSound.setMax(100);
					skSound.setIndeterminate(false);
						
					skSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
						    	          
						@Override
						public void onStartTrackingTouch(SeekBar seekBar)
						{
						}
				    	       
						@Override
						public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				    	}
				    	       
						@Override
						public void onStopTrackingTouch(SeekBar seekBar)
						{
							SeekBarAction(232, seekBar);
						}
					});
		    		

		            View btnClose = dialog.findViewById(R.id.btnClose);
		            btnClose.setOnClickListener(new View.OnClickListener() {
		                    public void onClick(View v) 
		                    {
		                    	stopThemeMusic();
		                    	// This dialog is managed by the activity, so it is closed through
		                    	// dismissDialog rather than dismiss.
		                    	_mainActivity.dismissDialog(11);
		                    }
		            });

		    		playThemeMusic(-1, true);
				break;
				
			default:
				dialog = null;
                skSound = null;
                ckSound = null;
				break;
		}

		return dialog;
    }
	private void SetControlPosition(CObjects objCartringe, CObjects objThumb, boolean blnTop, boolean blnLeft)
	{
		// The 14-pixel margin is scaled with the display.
		int intOffset = (int)(14 *_fDownScale);
		
    	if(blnTop == true)
    	{
    		if(objThumb != null)
    		{
    			objCartringe.setYpos(0, intOffset);
    			// The thumb is centred on the cartridge. For example, a cartridge 100 high with a
    			// thumb 40 wide puts the thumb 31 pixels below the cartridge top.
    			objThumb.setYpos(0, (int)objCartringe.getYpos(0) + objCartringe.getHeight()/2 - objThumb.getWidth()/2 + 1);
    		}
    		else
    			objCartringe.setYpos(0, objCartringe.getHeight()/2);
    	}
    	else
    	{
    		if(objThumb != null)
    		{
    			objCartringe.setYpos(0, intScreenHeight - objCartringe.getHeight() - intOffset);
    			objThumb.setYpos(0, (int)objCartringe.getYpos(0) + objCartringe.getHeight()/2 - objThumb.getWidth()/2 + 1);
    		}
    		else
    			objCartringe.setYpos(0, intScreenHeight - objCartringe.getHeight() - objCartringe.getHeight()/2);
    	}
    	
    	if(blnLeft == true)
    	{
    		if(objThumb != null)
    		{
    			objCartringe.setXpos(0, intOffset);
    			objThumb.setXpos(0, (int)objCartringe.getXpos(0) + objCartringe.getHeight()/2 - objThumb.getWidth()/2 + 1);
    		}
    		else
    			objCartringe.setXpos(0, objCartringe.getWidth()/2);
    	}
    	else
    	{
    		if(objThumb != null)
    		{
    			objCartringe.setXpos(0, intScreenWidth - objCartringe.getWidth() - intOffset);
    			objThumb.setXpos(0, (int)objCartringe.getXpos(0) + objCartringe.getHeight()/2 - objThumb.getWidth()/2 + 1);
    		}
    		else
    			objCartringe.setXpos(0, intScreenWidth - objCartringe.getWidth() - objCartringe.getWidth()/2);
    	}
 
	}
	private void SetControlPosition(JoypadController objJoyPad, boolean blnTop, boolean blnLeft)
	{
		// The margin is 6% of the pad's outer width, so a 200-wide pad sits 12 pixels from the
		// edges.
		float fOffset = objJoyPad.getOutterWidth()* 0.06f;
		
    	if(blnTop == true)
    		objJoyPad.setPositionY(fOffset);
    	else
    		objJoyPad.setPositionY(intScreenHeight - objJoyPad.getOutterHeight() - fOffset);
    	
    	if(blnLeft == true)
    		objJoyPad.setPositionX(fOffset);
    	else
    		objJoyPad.setPositionX(intScreenWidth - objJoyPad.getOutterWidth() - fOffset);

	}
	private void SeekBarAction(int nID, SeekBar sbThis)
	{
		switch(nID)
		{
			// Releasing the effects bar plays a sample shot if effects are on. The music bar id
			// 232 has no action here.
			case 222:
					if(bSoundFX == true)
						soundPlayer.playEffect(R.raw.sound_gun_wide);
				break;
				
		}
	}

	


}
