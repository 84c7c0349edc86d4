package com.mivator.x2Game;

import com.mivator.a.touch.GameActivity;
import com.mivator.engine.Screen;

/**
 * The launcher activity: starts with the asset loader and hands the back key to the current
 * screen's dispose(), which each screen uses as its back-key handler.
 */
public class MainActivity extends GameActivity {
	@Override
	public Screen createScreen() {
		return new AssetLoaderScreen(this);
	}

	@Override
	public void onBackPressed() {
		getScreen().dispose();
	}
}
