/*
 * Only holds the listener type through which payments report success.
 */
package com.quanorel.rabbitcandy.billing;

public class BillingCenter {

	public interface BillingResultListener {
		public void paySuccess();
	}
}
