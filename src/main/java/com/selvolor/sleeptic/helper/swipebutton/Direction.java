package com.selvolor.sleeptic.helper.swipebutton;

/**
 * The way a slider counts as done: NORMAL towards the right or bottom, INVERSE towards the left or
 * top.
 */
public enum Direction {
    NORMAL,
    INVERSE
}
