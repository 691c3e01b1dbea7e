/*
 * Base fragment that styles injector page views from a page model and forwards their clicks to the
 * hosting activity. onAttach casts the host to IInjectorContext, so a host that does not implement
 * it fails with a ClassCastException. onDetach restores the logging NULL callback, so clicks after
 * detach are only logged. Subclasses call setUI after inflating a layout with root, close_button
 * and button ids. setUI applies the background, close button and button styling, then wires the
 * page action to the button, or to the whole root layout when the button is disabled.
 */
package com.ixlera.sdk.injector.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlera.sdk.R;
import com.ixlera.sdk.core.utils.ViewUtils;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.inject.model.Background;
import com.ixlera.sdk.injector.net.model.inject.model.CloseButton;
import com.ixlera.sdk.injector.net.model.inject.model.Text;
import com.ixlera.sdk.injector.net.model.inject.page.Alignment;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;

/**
 * Base fragment for injector add ons (push banner, walkthrough)
 */
public abstract class BaseInjectorFragment extends Fragment {

  protected interface Args {

    String CONTENT = "content";
  }

  /**
   * Starts as the NULL callback rather than null, so click handlers never need a null check.
   */
  private IInjectorContext contextCallback = IInjectorContext.NULL;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    contextCallback = (IInjectorContext) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    contextCallback = IInjectorContext.NULL;
  }

  protected void styleText(TextView view, Text text) {
    view.setText(text.getText());
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, text.getSize());
    // Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
    view.setTextColor(Color.parseColor(text.getColor()));
    view.setAlpha(text.getAlpha());
  }

  @CallSuper
  protected void setUI(View view, BasePage page) {
    ViewGroup layout = view.findViewById(R.id.root);
    ImageView closeButton = view.findViewById(R.id.close_button);
    Button button = view.findViewById(R.id.button);

    styleBackground(layout, page.getBackground());
    styleCloseButton(closeButton, page.getCloseButton());
    styleButton(button, page.getButton());
    // With the button enabled, only the button triggers the action; with it disabled, a tap
    // anywhere on the root does.
    setAction(page.getButton().isEnabled() ? button : layout, page.getAction());
  }

  /**
   * Trigger action on click
   */
  private void setAction(View view, final Action action) {
    view.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Action types other than deep link and open URL make the click do nothing.
        if (action.getType() == ActionType.DEEP_LINK) {
          contextCallback.onDeepLink(action.getItem());
        } else if (action.getType() == ActionType.OPEN_URL) {
          contextCallback.onOpenUrl(action.getItem());
        }
      }
    });
  }

  private void styleBackground(ViewGroup layout, Background model) {
    // ViewUtils.addAlpha folds the model's alpha into the color string before it is parsed.
    layout.setBackgroundColor(
        Color.parseColor(ViewUtils.addAlpha(model.getColor(), model.getAlpha())));
  }

  private void styleButton(Button button, com.ixlera.sdk.injector.net.model.inject.model.Button model) {
    if (model.isEnabled()) {
      button.setVisibility(View.VISIBLE);
      button.setText(model.getText());
      button.setTextColor(Color.parseColor(model.getTextColor()));

      GradientDrawable gd = new GradientDrawable();
      // The model's corner radius is taken as dp and passed through dp2px before it reaches the
      // drawable.
      gd.setCornerRadius(ViewUtils.dp2px(model.getCornerRadius(), getContext()));
      gd.setColor(Color.parseColor(model.getButtonColor()));

      button.setBackground(gd);
    } else {
      button.setVisibility(View.GONE);
    }
  }

  private void styleCloseButton(ImageView view, CloseButton button) {
    if (button.isEnabled()) {
      view.setVisibility(View.VISIBLE);

      LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT);
      params.gravity = button.getAlignment() == Alignment.LEFT ? Gravity.START : Gravity.END;

      //Convert space to pixels
      float space = getResources().getDimension(R.dimen.ixlera_space_medium) / getResources()
          .getDisplayMetrics().density;
      int spaceInPixels = (int) ViewUtils.dp2px(space, getContext());
      params.setMargins(spaceInPixels, spaceInPixels, spaceInPixels, spaceInPixels);

      view.setLayoutParams(params);
      view.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          contextCallback.onCloseButtonClicked();
        }
      });
    } else {
      view.setVisibility(View.GONE);
    }
  }
}
