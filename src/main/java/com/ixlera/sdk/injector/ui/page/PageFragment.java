/*
 * Shows one page of any kind by passing it through the fragment arguments as JSON together with
 * its concrete class name, so that onViewCreated can rebuild the exact subclass, also after
 * recreation. The layout holds title, description and image views, which are styled or filled only
 * when the page has the matching part.
 */
package com.ixlera.sdk.injector.ui.page;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlera.sdk.R;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageBasePage;
import com.ixlera.sdk.injector.ui.BaseInjectorFragment;
import com.squareup.picasso.Picasso;

/**
 * One page of a banner or a walkthrough, of any kind.
 */
public class PageFragment extends BaseInjectorFragment {

  private static final String PAGE_CLASS = "page_class";

  public static PageFragment newInstance(BasePage page) {
    Bundle args = new Bundle();
    args.putString(Args.CONTENT, ServiceConfig.getInstance().getGson().toJson(page));
    // Gson needs the concrete type to read the page back, since BasePage is abstract and its
    // subclasses add fields such as the image.
    args.putString(PAGE_CLASS, page.getClass().getName());
    PageFragment fragment = new PageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.ixlera_fragment_page, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    BasePage page;
    try {
      // Gson fills the fields directly here, so the page constructors and their validation do not
      // run again.
      page = (BasePage) ServiceConfig.getInstance().getGson().fromJson(
          getArguments().getString(Args.CONTENT), Class.forName(getArguments().getString(PAGE_CLASS)));
    } catch (ClassNotFoundException e) {
      // A class name that cannot be loaded ends view setup with an unchecked exception.
      throw new IllegalStateException(e);
    }
    setUI(view, page);
    TextView title = view.findViewById(R.id.title);
    TextView description = view.findViewById(R.id.description);
    if (page.getTitle() != null) {
      styleText(title, page.getTitle());
    }
    if (page.getDescription() != null) {
      styleText(description, page.getDescription());
    }
    if (page instanceof ImageBasePage) {
      ImageView image = view.findViewById(R.id.image);
      Picasso.with(getContext()).load(((ImageBasePage) page).getImage().getUrl()).into(image);
    }
  }
}
