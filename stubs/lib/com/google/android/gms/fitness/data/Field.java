// Stand-in for Google Fit's com.google.android.gms.fitness.data.Field (play-services-fitness is not
// served and its host, Google Play services, is absent): a named field of a data type.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final int FORMAT_INT32 = 1;

    /** The number of steps in a step-count data point. */
    public static final Field FIELD_STEPS = new Field("steps", FORMAT_INT32);

    private final String name;
    private final int format;

    public Field(String name, int format) {
        this.name = name;
        this.format = format;
    }

    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Field && ((Field) o).name.equals(name) && ((Field) o).format == format;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
