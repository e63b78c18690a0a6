/*
 * An empty type passed to showDialog; it declares no callbacks.
 */
package com.quanorel.rabbitcandy;

public interface PlatFormEventLisenter {
}
