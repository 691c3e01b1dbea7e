/*
 * Declares advice on woven RecyclerView.Adapter.onBindViewHolder that binds the holder and the
 * position, along with the key name for the bound position.
 */
package com.ixlera.sdk.event.aspect;

import android.support.v7.widget.RecyclerView;

import com.ixlera.sdk.event.BaseViewAspect;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@SuppressWarnings("unused")
@Aspect
public final class TrackRecyclerAspect extends BaseViewAspect {

    public static final String RECYCLER_LABEL = "onBindViewHolder";


    @Before("execution(* android.support.v7.widget.RecyclerView.Adapter.onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder, int)) "
            + "&& args(holder, position)")
    public void trackBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public interface RecyclerParams {
        /**
         * Equal to the key that onBindViewHolderInteracted writes. That handler uses its own
         * literal, so the two must be kept equal by hand.
         */
        String RECYCLER_POSITION = "position";
    }
}
