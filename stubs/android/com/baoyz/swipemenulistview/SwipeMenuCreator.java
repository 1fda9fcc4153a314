// Stand-in for the swipe-menu list library (not served by any repository the build reaches); a
// small working replacement written from this app's callers.
package com.baoyz.swipemenulistview;

/** Fills the menu of a row when the row is first built. */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
