/*
 * Raw page as Gson reads it, with fields for every page kind so that one type can hold any of
 * them. Nothing is checked here and any field may be null. The page kinds' constructors pick and
 * validate the parts they need.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.inject.model.Background;
import com.ixlera.sdk.injector.net.model.inject.model.Button;
import com.ixlera.sdk.injector.net.model.inject.model.CloseButton;
import com.ixlera.sdk.injector.net.model.inject.model.Image;
import com.ixlera.sdk.injector.net.model.inject.model.Text;

/**
 * A page as the server sends it, any kind; BasePageMapper turns it into its page kind.
 */
public class NetGenericPageData {

    @SerializedName("type")
    private String type;
    @SerializedName("background")
    private Background background;
    @SerializedName("closeButton")
    private CloseButton closeButton;
    @SerializedName("button")
    private Button button;
    @SerializedName("action")
    private Action action;
    @SerializedName("image")
    private Image image;
    @SerializedName("title")
    private Text title;
    @SerializedName("description")
    private Text description;

    /**
     * UNKNOWN for a missing or unknown type.
     */
    public PageType getType() {
        for (PageType pageType : PageType.values()) {
            // Matches the constant's exact name, so "IMAGE_TEXT_BELOW" maps while
            // "image_text_below" or a null type falls through to UNKNOWN.
            if (pageType.name().equals(type)) {
                return pageType;
            }
        }
        return PageType.UNKNOWN;
    }

    /**
     * Returns the string as it was sent, which is still available when getType reports UNKNOWN.
     */
    public String getRawType() {
        return type;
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

    public Image getImage() {
        return image;
    }

    public Text getTitle() {
        return title;
    }

    public Text getDescription() {
        return description;
    }
}
