// Stand-in for Google Fit's com.google.android.gms.fitness.data.DataSource (play-services-fitness is
// not served): where data points come from (a device sensor or an app), with their data type.
package com.google.android.gms.fitness.data;

import android.content.Context;

/**
 * Google Fit's DataSource compares equal by its stream identifier, but this stub defines no equals
 * or hashCode, so two sources built with the same fields count as different objects in lists and
 * maps.
 */
public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final String name;
    private final String appPackageName;

    private DataSource(Builder b) {
        this.dataType = b.dataType;
        this.type = b.type;
        this.name = b.name;
        this.appPackageName = b.appPackageName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    @Override
    public String toString() {
        return "DataSource{" + (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType.getName() + ":"
                + appPackageName + ":" + name + "}";
    }

    public static final class Builder {
        private DataType dataType;
        private int type = -1;
        private String name = "";
        private String appPackageName;

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAppPackageName(String packageName) {
            this.appPackageName = packageName;
            return this;
        }

        public Builder setAppPackageName(Context context) {
            return setAppPackageName(context.getPackageName());
        }

        public DataSource build() {
            if (dataType == null) throw new IllegalStateException("Must set data type");
            if (type < 0) throw new IllegalStateException("Must set data source type");
            return new DataSource(this);
        }
    }
}
