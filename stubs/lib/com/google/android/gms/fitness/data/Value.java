// Stand-in for Google Fit's com.google.android.gms.fitness.data.Value (play-services-fitness is not
// served): the value of one field of a data point (integer fields only, as the app uses them).
package com.google.android.gms.fitness.data;

public final class Value {
    private boolean set;
    private int value;

    public boolean isSet() {
        return set;
    }

    public int asInt() {
        if (!set) throw new IllegalStateException("Value is not set");
        return value;
    }

    public void setInt(int value) {
        this.value = value;
        this.set = true;
    }

    @Override
    public String toString() {
        return set ? String.valueOf(value) : "unset";
    }
}
