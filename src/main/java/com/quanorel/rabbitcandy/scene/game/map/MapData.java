/*
 * Parses data/map.txt into a static ragged int grid, one row per line, cells split on single
 * spaces.
 */
package com.quanorel.rabbitcandy.scene.game.map;

import com.badlogic.gdx.Gdx;

public class MapData {
	public static int[][] map;

	public static void loadMapData() {
		String[] rows = Gdx.files.internal("data/map.txt").readString().trim().split("\n");
		map = new int[rows.length][];
		for (int i = 0; i < rows.length; i++) {
			// Trimming drops a carriage return; a doubled space yields an empty cell and a
			// NumberFormatException.
			String[] cells = rows[i].trim().split(" ");
			map[i] = new int[cells.length];
			for (int j = 0; j < cells.length; j++)
				map[i][j] = Integer.parseInt(cells[j]);
		}
	}
}
