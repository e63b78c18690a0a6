/*
 * Starts the libGDX game on Android and connects it to the GameInterface billing SDK, which is
 * initialized first. An anonymous PlatFormEvent passes the game's pay, exit and more-games
 * requests to that SDK. A pay request turns the game's item index into a pay code with getPayCode.
 * The result callback shows a toast for each outcome and tells the BillingCenter listener only on
 * success. After initialize, music and sound are switched off when the SDK reports music disabled.
 */
package com.quanorel.rabbitcandy;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.quanorel.rabbitcandy.billing.BillingCenter;
import com.quanorel.rabbitcandy.util.Platform;

public class MainActivity extends AndroidApplication {
	
	private RabbitCandyBase _game;
	
	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs before the game object exists, so the SDK is set up before any pay, exit or
		// moreGame call can reach it.
		GameInterface.initializeApp(this);
		
		 getWindow().setFlags(
		 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
		 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The resolver goes to the game's constructor, which keeps it statically for
		// RabbitCandyBase.getPlatform().
		GamePlatformResolver resolver = new GamePlatformResolver();
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		Platform.getInstance().setPlatform(Platform.PlatformType.YIDONGMG);
		_game = new RabbitCandyBase(new PlatFormEvent(){

			@Override
			public void showDialog(PlatFormEventLisenter lisenter) {}

			@Override
			public void callAndroid(int index) {}

			@Override
			public String getVersion() {
				return null;
			}

			@Override
			public void analytisis(String key) {}

			@Override
			public void pay(int code, final BillingCenter.BillingResultListener lis) {
				   // The item index is mapped through getPayCode; an index outside 0..11 sends an
				   // empty pay code.
				   GameInterface.doBilling(MainActivity.this, true, true, getPayCode(code), null,
				     new GameInterface.IPayCallback() {
				    public void onResult(int resultCode,
				      String billingIndex,
				      Object obj) {
				     String result = "";
				     // 1: success, 2: failure, anything else: cancelled
				     switch (resultCode) {
				     case 1:
				      result = "购买成功！";
				     	// The only place the listener is called, so failed or cancelled purchases
				     	// give the game no callback at all.
				     	lis.paySuccess();
				      break;
				     case 2:
				      result = "购买失败！";
				      break;
				     default:
				      result = "购买取消！";
				      break;
				     }
				     Toast.makeText(MainActivity.this, result,
				       Toast.LENGTH_SHORT).show();
				    }
				   });
			}

			@Override
			public void exit() {
				// The SDK asks the player to confirm; only confirmation ends the process, while
				// cancelling leaves the game running untouched.
				GameInterface.exit(MainActivity.this, new GameInterface.GameExitCallback() {
						public void onConfirmExit() {
							System.exit(0);
						}

						public void onCancelExit() {
						}
					});				
			}

			@Override
			public void moreGame() {
				GameInterface.viewMoreGames(MainActivity.this);
			}

			@Override
			public String getGameInfo() {
				return null;
			}

			
		}, resolver);
		
		initialize(_game, cfg);
		// Clears both flags on the shared GameSoundManager, so sound effects are silenced along
		// with music.
		if(!GameInterface.isMusicEnabled()){
			 GameSoundManager.getInstance().music_on=false; 
			 GameSoundManager.getInstance().sound_on=false; 
		}
	}
	
	/**
	 * Maps indices 0..11 to the three-digit, zero-padded string of index plus one, for example 4
	 * gives "005" and 11 gives "012"; any other value falls through the switch and returns the
	 * empty string.
	 */
	public String getPayCode(int code){
		String temp = "";
	   	switch(code){
	    		case 0:
	    			temp = "001";
	    		break;
	    		case 1:
	    			temp = "002";
	    		break;
	    		case 2:
	    			temp = "003";
	    		break;
	    		case 3:
	    			temp = "004";
	    		break;
	    		case 4:
	    			temp = "005";
	    		break;
	    		case 5:
	    			temp = "006";
	    		break;
	    		case 6:
	    			temp = "007";
	    		break;
	    		case 7:
	    			temp = "008";
	    		break;
	    		case 8:
	    			temp = "009";
	    		break;
	    		case 9:
	    			temp = "010";
	    		break;
	    		case 10:
	    			temp = "011";
	    		break;
	    		case 11:
	    			temp = "012";
	    		break;
	    	}
	    
	    return temp;
	}
}
