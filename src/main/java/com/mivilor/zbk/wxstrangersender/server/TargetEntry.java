package com.mivilor.zbk.wxstrangersender.server;

public class TargetEntry {
	public String title;
	public long count;
	public String target;
}
