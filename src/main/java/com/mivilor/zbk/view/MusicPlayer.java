package com.mivilor.zbk.view;

import android.media.MediaPlayer;
import android.os.Handler;

import coo.common.util.Logger;

/**
 * 音频播放: one audio file at a time over MediaPlayer.
 */
public class MusicPlayer {
	private MediaPlayer player;
	private final Handler handler = new Handler();
	private final Runnable pauseRunnable = new MusicPauseRunnable(this);
	MediaPlayer.OnCompletionListener playForListener;

	public void play(String path, MediaPlayer.OnCompletionListener listener) {
		stop();
		player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.setOnCompletionListener(listener);
			player.prepare();
			player.start();
		} catch (Exception e) {
			Logger.printError(e);
			stop();
		}
	}

	public void seekTo(int position) {
		if (player != null)
			player.seekTo(position);
	}

	public int getDuration() {
		return player == null ? 0 : player.getDuration();
	}

	public int getCurrentPosition() {
		return player == null ? 0 : player.getCurrentPosition();
	}

	/**
	 * Plays on from where it is for ms, then pauses and tells the listener.
	 */
	public void playFor(int ms, MediaPlayer.OnCompletionListener listener) {
		if (player == null)
			return;
		playForListener = listener;
		handler.removeCallbacks(pauseRunnable);
		player.start();
		handler.postDelayed(pauseRunnable, ms);
	}

	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	public void pause() {
		handler.removeCallbacks(pauseRunnable);
		if (isPlaying())
			player.pause();
	}

	public void stop() {
		handler.removeCallbacks(pauseRunnable);
		if (player != null) {
			player.release();
			player = null;
		}
	}

	final void pauseAfterPlayFor() {
		pause();
		if (playForListener != null)
			playForListener.onCompletion(player);
	}
}
