package com.lanvilix.attar;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
