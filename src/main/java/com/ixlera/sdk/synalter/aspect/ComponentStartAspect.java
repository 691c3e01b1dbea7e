/*
 * Wraps onStart of framework and support activities and fragments, so each start goes through
 * onComponentStart. That method sends a VisitedScreenEvent named after the component's class when
 * its view is present and not an empty content frame, then runs the original onStart. RecyclerView
 * adapter binding is also wrapped: it hands the item view to onBindViewHolder, which in the base
 * class only proceeds.
 */
package com.ixlera.sdk.synalter.aspect;

import android.support.v7.widget.RecyclerView;

import com.ixlera.sdk.synalter.BaseComponentAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public final class ComponentStartAspect extends BaseComponentAspect {

    @Around("execution(* android.support.v7.app.AppCompatActivity.onStart())")
    public void trackOnStartSupportActivity(ProceedingJoinPoint joinPoint) throws Throwable {
        // Throwables from onStart, including those from app code, reach the caller.
        onComponentStart(joinPoint);
    }

    @Around("execution(* android.app.Activity.onStart())")
    public void trackOnStartActivity(ProceedingJoinPoint joinPoint) throws Throwable {
        onComponentStart(joinPoint);
    }

    @Around("execution(* android.support.v4.app.Fragment.onStart())")
    public void trackOnStartSupportFragment(ProceedingJoinPoint joinPoint) throws Throwable {
        onComponentStart(joinPoint);
    }

    @Around("execution(* android.app.Fragment.onStart())")
    public void trackOnStartFragment(ProceedingJoinPoint joinPoint) throws Throwable {
        onComponentStart(joinPoint);
    }


    /**
     * args binds the holder and position of the intercepted call; only holder.itemView is used.
     */
    @Around("execution(* android.support.v7.widget.RecyclerView.Adapter.onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder,int)) && args(holder,position)")
    public void trackBindViewHolder(ProceedingJoinPoint joinPoint, RecyclerView.ViewHolder holder, int position) throws Throwable {
        onBindViewHolder(joinPoint, holder.itemView);
    }

}
