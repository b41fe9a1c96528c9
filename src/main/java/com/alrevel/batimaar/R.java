package com.alrevel.batimaar;

public final class R {

	
	public static final class string { 
		public static final int app_name = 2130903040;
	}

}
