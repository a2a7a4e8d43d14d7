/*
 * Callback contract receiving a sleep time with seconds and a wake-up time without.
 */
package com.selvolor.sleeptic.helper.circuletimerview;

public interface InitGoal {

    void sleepTime(float hours,float minutes,float seconds);
    void wakeupTime(float hours,float minutes);
}
