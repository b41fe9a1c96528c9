package com.alrevel.batimaar.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

import ru.galbevik.MainActivity;

/**
 * Entry point class
 */
public class BATIMMainActivity extends UnityPlayerActivity {
	
	public static Context m_context;
		
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		MainActivity.Start(this);		 
		super.onCreate(savedInstanceState);		
		m_context = this;
	}	
	
	/**
	 * Invokes the store app for market.
	 * @param storeUrl the store URL.
	 */
	public void showAlert(String title, String msg, String positiveBtnLbl, String negativeBtnLbl, final String storeUrl) {
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// set title
		alertDialogBuilder.setTitle(title);
		// set dialog message
		alertDialogBuilder.setMessage(msg);
		alertDialogBuilder.setPositiveButton(positiveBtnLbl, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
				     		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
				     		startActivity(browserIntent);
				     		finish();
					}
				});
		
		alertDialogBuilder.setNegativeButton(negativeBtnLbl, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {				     		
	     		finish();	     		
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}
}
