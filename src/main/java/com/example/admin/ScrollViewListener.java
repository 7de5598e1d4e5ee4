/*
 * Callback for a ScrollViewExt, receiving its new and previous scroll offsets.
 */
package com.example.admin;

public interface ScrollViewListener {

	 void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy);

}
