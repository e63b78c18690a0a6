/*
 * One lazily created shared instance whose clear removes every actor in its list from its stage
 * and then empties the list, so a second clear does nothing.
 */
package com.quanorel.rabbitcandy.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class DialogContainerManager {
	private static DialogContainerManager _instance;

	private Array<Actor> _dialogs = new Array<Actor>();

	public static DialogContainerManager getInstance() {
		if (_instance == null)
			_instance = new DialogContainerManager();
		return _instance;
	}

	public void clear() {
		for (Actor dialog : _dialogs)
			dialog.remove();
		_dialogs.clear();
	}
}
