/*
 * Unity player activity that reads a numeric mode from a bundled asset at creation and gives Unity
 * scripts helpers for toasts and a two-button dialog. Every UI step is posted to the UI thread
 * through runOnUiThread. The dialog reports the user's choice back to Unity by sending "Positive"
 * or "Negative" to the object and method the caller names. The public fields record the latest
 * call's arguments. The dialog callbacks use the captured parameters rather than those fields.
 */
package com.example.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;
import java.io.InputStream;

public class Message extends UnityPlayerActivity{
	public Activity thisActivity;
	public String thisFunction;
	public String thisText;
	public String thisObj;
	public String thisTitle;
	public String thisMessage;
	public int affirm;
 
    @Override
     protected void onCreate(Bundle savedInstanceState)
     {
     super.onCreate(savedInstanceState);
     // thisActivity must be set before any posted Runnable runs, because the toast and the dialog
     // builder use it as their Context.
     thisActivity= this;
     LoodAffirm();
    }
    
    // Reads the first byte of assets/ini.txt: '1' or '2' selects the affirm mode
    public void LoodAffirm(){    	
		AssetManager assets = getApplicationContext().getResources().getAssets();
		try {			
			InputStream inputStreamConf = assets.open("ini.txt");
			// The buffer is sized from available(), and only byte 0 is examined afterwards.
			int confLen = inputStreamConf.available();
			byte[] reader = new byte[confLen];
			inputStreamConf.read(reader);				
			inputStreamConf.close();
			
			byte confData = reader[0];
			// affirm keeps its field default of 0 when the first byte is neither '1' nor '2', or
			// when the asset cannot be opened.
			if(confData == '1')
				affirm = 1;
			if(confData == '2')
				affirm = 2;
		}catch (IOException e) {
			Toast.makeText(this.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
    }
    
    /**
     * Returns 0, 1 or 2, depending on what LoodAffirm found.
     */
    public int GetAffirm(){
        return affirm;
    }
    
	 public  void makeText(final String msg) {
		 thisText = msg;   		 
		 // Toasts and dialogs must be created on the UI thread, so this may be called from any
		 // thread. The Runnable shows msg, so each call keeps its own text.
		 runOnUiThread(new Runnable() {
		 @Override
		 public void run() {
			 Toast.makeText(thisActivity, msg, Toast.LENGTH_LONG).show();
			 }
		 	});
		}
	 
	 /**
	  * obj and fun name the Unity GameObject and method that receive the button result. They are
	  * captured per call, so overlapping dialogs each report to their own target.
	  */
	 public  void showPaySDK(final String title, final String info,final String obj,final String fun) {
		 thisObj = obj;
		 thisFunction = fun;
		 thisTitle = title;
		 thisMessage = info;

		 runOnUiThread(new Runnable() {
		 @Override
		 public void run() {
			 AlertDialog.Builder builder = new AlertDialog.Builder(thisActivity);
		 	 builder.setMessage(info);
		 	 builder.setTitle(title);
		 	 // Non-cancelable, so the dialog closes only through one of the two buttons, and a
		 	 // result is always sent.
		 	 builder.setCancelable(false);
		 	 builder.setPositiveButton("\u0237\ufffd\ufffd", 
		 	 new DialogInterface.OnClickListener() {
		 		@Override
		 		public void onClick(DialogInterface dialog, int which) {
		 			UnityPlayer.UnitySendMessage(obj, fun, "Positive");

		 		}
		 	 });
		 	builder.setNegativeButton("\u0221\ufffd\ufffd", 
		 	new DialogInterface.OnClickListener() {
		 		@Override
		 		public void onClick(DialogInterface dialog, int which) {
		 			UnityPlayer.UnitySendMessage(obj, fun, "Negative");
		 		}
		 	});
		 	
		 	builder.create().show();
			 }
		 	});
		 }
}
