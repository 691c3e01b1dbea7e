/*
 * Base of the validated page kinds built from NetGenericPageData. The constructor copies the
 * shared parts and throws ValidationException on the first missing required one, checked in the
 * order background, close button, button, action. Title and description may be null; each subclass
 * requires them as its kind needs. The required helper is also what subclasses use for their own
 * checks.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.inject.model.Background;
import com.ixlera.sdk.injector.net.model.inject.model.Button;
import com.ixlera.sdk.injector.net.model.inject.model.CloseButton;
import com.ixlera.sdk.injector.net.model.inject.model.Text;

/**
 * What every page kind has: a background, a close button, a button and the action.
 */
public abstract class BasePage {

    private final Background background;
    private final CloseButton closeButton;
    private final Button button;
    private final Action action;
    private final Text title;
    private final Text description;

    protected BasePage(NetGenericPageData data) throws ValidationException {
        background = required(data.getBackground(), "background");
        closeButton = required(data.getCloseButton(), "closeButton");
        button = required(data.getButton(), "button");
        action = required(data.getAction(), "action");
        title = data.getTitle();
        description = data.getDescription();
    }

    /**
     * Returns the value unchanged so that a check and an assignment fit in one step; a null value
     * throws with the given field name, e.g. "closeButton" must not be empty.
     */
    protected static <T> T required(T value, String field) throws ValidationException {
        if (value == null) {
            throw ValidationException.createEmptyFieldException(field);
        }
        return value;
    }

    public Background getBackground() {
        return background;
    }

    public CloseButton getCloseButton() {
        return closeButton;
    }

    public Button getButton() {
        return button;
    }

    public Action getAction() {
        return action;
    }

    /** The page's title, or null when it has none. */
    public Text getTitle() {
        return title;
    }

    /** The page's description, or null when it has none. */
    public Text getDescription() {
        return description;
    }
}
