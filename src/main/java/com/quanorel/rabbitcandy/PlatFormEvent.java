/*
 * The calls the game makes out to its host: dialogs, version and game info, analytics keys,
 * payment with a success listener, exit and more games.
 */
package com.quanorel.rabbitcandy;

import com.quanorel.rabbitcandy.billing.BillingCenter;

public interface PlatFormEvent {
	public void showDialog(PlatFormEventLisenter lisenter);

	public void callAndroid(int index);

	public String getVersion();

	public void analytisis(String key);

	public void pay(int code, BillingCenter.BillingResultListener lis);

	public void exit();

	public void moreGame();

	public String getGameInfo();
}
