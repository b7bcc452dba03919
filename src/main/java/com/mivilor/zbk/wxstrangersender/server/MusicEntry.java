package com.mivilor.zbk.wxstrangersender.server;

public class MusicEntry {
	public String title;
	public long duration;
	public String path;
}
