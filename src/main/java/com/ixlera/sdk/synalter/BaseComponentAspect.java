package com.ixlera.sdk.synalter;

import android.app.Activity;
import android.app.Fragment;
import android.arch.lifecycle.ReportFragment;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.ContentFrameLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.ViewUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.interaction.VisitedScreenEvent;
import com.ixlera.sdk.synalter.model.SynalterModifiedData;
import com.ixlera.sdk.synalter.model.SynalterResponse;
import com.ixlera.sdk.synalter.model.SynalterRule;
import com.ixlera.sdk.synalter.model.ValidThrough;
import com.ixlera.sdk.synalter.provider.SynalterDataProvider;

import java.util.Iterator;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Base for the AspectJ advice. On component start it sends a VisitedScreenEvent named after the
 * target's simple class name.
 */
public abstract class BaseComponentAspect {

    private final Context appContext = Ixlera.getApplicationContext();

    //default value
    protected static long synalterTimeoutMillis = 5000l;

    protected SynalterDataProvider synalterDataProvider = SynalterDataProvider.getInstance();

    protected void onComponentStart(ProceedingJoinPoint joinPoint) throws Throwable {
        // The event is sent before the intercepted method runs.
        modifyComponent(joinPoint, null);
        joinPoint.proceed();
    }

    /**
     * Only proceeds; the bound view is not used.
     */
    protected void onBindViewHolder(ProceedingJoinPoint joinPoint, View view) throws Throwable {
        joinPoint.proceed();
    }

    private void modifyComponent(ProceedingJoinPoint joinPoint, View componentView) throws Throwable {

        final Object targetObject = joinPoint.getThis();
        // retrieve class name of targetObject
        String componentName = targetObject.getClass().getSimpleName();

        if (componentView == null) {
            // retrieve base view for this component, can be null
            componentView = getView(targetObject);
        }

        // Nothing is sent when there is no view, or when the view is a ContentFrameLayout with no
        // first child (an activity content root that is still empty).
        if (componentView != null && !(componentView instanceof ContentFrameLayout && ((ContentFrameLayout) componentView).getChildAt(0) == null)) {
            TrackerParams trackerParams = new TrackerParams.Builder()
                    .add("autotrackValue", componentName)
                    .build();
            VisitedScreenEvent screenVisitEvent = new VisitedScreenEvent(componentName, trackerParams);
            Tracker.send(screenVisitEvent);
        }
    }

    /**
     * Filters SynalterRules of the SynalterResponse, removing ones that are not valid.
     *
     * @param synalterResponse SynalterResponse to check
     * @return true if at least one SynalterRule is left after filter
     */
    private boolean isSynalterResponseValid(SynalterResponse synalterResponse) {
        // Removes rules from the response's own list in place, so that list must support removal.
        boolean isValid = false;
        if (synalterResponse != null) {
            //Iterate through synalterRules and remove ones that are not valid
            Iterator<SynalterRule> iterator = synalterResponse.getSynalterRules().listIterator();
            while (iterator.hasNext()) {
                SynalterRule rule = iterator.next();
                if (rule == null || !isModificationValid(rule)) {
                    iterator.remove();
                }
            }
            //SynalterResponse is valid if there is at least one SynalterRule left
            if (!synalterResponse.getSynalterRules().isEmpty()) {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Recursively iterate through root view with all its subviews, get the correct view and change its look
     *
     * @param root                   current root view to get
     * @param componentName          name of checked component
     * @param synalterResponseFilter filtered synalter response
     */
    private void searchForViewToModify(@NonNull View root, String componentName, SynalterResponse synalterResponseFilter) {
        // Only leaf views are matched; a ViewGroup's own id is never compared.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                searchForViewToModify(child, componentName, synalterResponseFilter);
            }
        } else {
            for (SynalterRule rule : synalterResponseFilter.getSynalterRules()) {
                if (componentName.equals(rule.getComponentPath())) {
                    SynalterModifiedData synalterModifiedData = rule.getSynalterModifiedData();
                    if (synalterModifiedData != null && synalterModifiedData.getId() != null) {
                        try {
                            // Throws NotFoundException for a view whose id has no resource entry.
                            // The exception is caught below, so such views are skipped.
                            String id = appContext.getResources().getResourceEntryName(root.getId());
                            if (id.equals(synalterModifiedData.getId())) {
                                modifyView(root, synalterModifiedData);
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Modify root's look
     *
     * @param root                  root view to change look
     * @param synalterModifiedFilter synalter response model to base that changes on
     */
    private void modifyView(@NonNull View root, SynalterModifiedData synalterModifiedFilter) {
        if (root instanceof TextView) {
            TextView textView = (TextView) root;
            if (synalterModifiedFilter.hasText()) {
                textView.setText(synalterModifiedFilter.getText());
            }
        }
        if (root instanceof ImageView) {
            ImageView imageView = (ImageView) root;
            if (synalterModifiedFilter.hasImage()) {
                ViewUtils.loadImage(imageView, synalterModifiedFilter.getImage());
            }
        }
    }

    private View getView(Object targetObject) {
        View view = null;

        // Framework and support Fragments are unrelated classes, so each needs its own check.
        if (targetObject instanceof android.app.Fragment) {
            // ReportFragment of arch components has no view to track
            if (!(targetObject instanceof ReportFragment)) {
                view = ((Fragment) targetObject).getView();
            }

        } else if (targetObject instanceof android.support.v4.app.Fragment) {
            view = ((android.support.v4.app.Fragment) targetObject).getView();

        } else if (targetObject instanceof Activity) {
            // For an activity the content root is used, not the decor view.
            view = ((Activity) targetObject).findViewById(android.R.id.content);
        }
        return view;
    }

    /**
     * check validThrough of the modification
     *
     * @return modification is still valid or not
     */
    private boolean isModificationValid(@NonNull SynalterRule rule) {
        ValidThrough validThrough = rule.getValidThrough();
        long currTimeMillis = System.currentTimeMillis();
        // Both bounds are exclusive, and a rule without ValidThrough is invalid. Example: from
        // 1000, to 2000 is valid at 1500, not at 1000 or 2000.
        return validThrough != null
                && currTimeMillis > validThrough.getValidFromMillis()
                && currTimeMillis < validThrough.getValidToMillis();
    }

    /**
     * used in {@link Synalter} to set synalterTimeoutMillis.
     *
     * @param synalterTimeout new value of timeout in milliseconds
     */
    static void setSynalterTimeout(long synalterTimeout) {
        // No range check here. Synalter.setSynalterTimeout filters out non-positive values before
        // calling this.
        synalterTimeoutMillis = synalterTimeout;
    }

}
