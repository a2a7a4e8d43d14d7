// Stand-in for AndroidSwipeLayout (com.daimajia.swipe:library, served by no registry here):
// how many rows of a swipe adapter may be open at once.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single,
        Multiple
    }
}
