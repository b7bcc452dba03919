package com.mivilor.zbk.view;

class MusicPauseRunnable implements Runnable {
	final MusicPlayer player;

	MusicPauseRunnable(MusicPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		player.pauseAfterPlayFor();
	}
}
