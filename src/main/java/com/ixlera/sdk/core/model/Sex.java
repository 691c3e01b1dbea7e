/*
 * Sex values, each carrying the upper-case string it is named by.
 */
package com.ixlera.sdk.core.model;

public enum Sex {
    MALE("MALE"),
    FEMALE("FEMALE");

    private final String sex;

    Sex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }
}
