/*
 * A global unlock-all switch, off by default, that startup reads.
 */
package com.quanorel.rabbitcandy.constparam;

public class ConstParam {
	public static boolean IS_UNLOCK_ALL = false;
}
