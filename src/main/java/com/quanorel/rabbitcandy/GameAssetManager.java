/*
 * Loads a bitmap font from internal assets, so a name such as title reads font/title.fnt.
 */
package com.quanorel.rabbitcandy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class GameAssetManager {

	public static BitmapFont loadFont(String name) {
		return new BitmapFont(Gdx.files.internal("font/" + name + ".fnt"));
	}
}
