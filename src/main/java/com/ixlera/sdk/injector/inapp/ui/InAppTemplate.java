/*
 * Maps the template names carried by in-app variants to layout kinds.
 */
package com.ixlera.sdk.injector.inapp.ui;

public enum InAppTemplate {
    FULLSCREEN("full_screen"),
    MODAL("modal"),
    TOP_BAR("bar_top"),
    BOTTOM_BAR("bar_bottom"),
    UNKNOWN("unknown");

    private final String name;

    InAppTemplate(String name) {
        this.name = name;
    }

    /**
     * UNKNOWN for an unknown name.
     */
    public static InAppTemplate getInAppTemplateByString(String name) {
        for (InAppTemplate template : values()) {
            // The constant's name is on the left of equals, so a null argument matches nothing and
            // yields UNKNOWN.
            if (template.name.equals(name)) {
                return template;
            }
        }
        return UNKNOWN;
    }
}
