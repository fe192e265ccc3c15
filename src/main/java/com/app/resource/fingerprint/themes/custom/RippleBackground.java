/*
 * Draws concentric circles behind its children that repeatedly grow and fade, staggered in time so
 * they read as ripples. Styled attributes set the color, radius, count, duration, scale, and
 * whether the circles are filled or outlined. initAttributes builds the shared Paint, adds one
 * circle view per ripple, and queues three animators for each circle in a single AnimatorSet. The
 * circles start invisible. startRippleAnimation and stopRippleAnimation toggle the set, and the
 * animating flag keeps either call from acting twice.
 */
package com.app.resource.fingerprint.themes.custom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import com.app.resource.fingerprint.R;

public class RippleBackground extends RelativeLayout {

    private static final int DEFAULT_RIPPLE_COUNT = 6;
    private static final int DEFAULT_TYPE = 0;
    private static final int DEFAULT_DURATION = 3000;
    /**
     * Default growth factor: each circle scales from its drawn size up to six times that size.
     */
    private static final float DEFAULT_SCALE = 6.0f;
    /**
     * Read by RippleCircle.onDraw, which shrinks each circle's radius by this amount; it is forced
     * to zero for the filled type.
     */
    public float strokeWidth;
    public Paint paint;
    private int rippleColor;
    private float rippleRadius;
    private int rippleType;
    private int duration;
    private int rippleCount;
    private float scale;
    private int rippleDelay;
    private ArrayList<Animator> animators;
    private LayoutParams layoutParams;
    private AnimatorSet animatorSet;
    private boolean animating = false;
    private ArrayList<RippleCircle> rippleViews = new ArrayList<RippleCircle>();

    public RippleBackground(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // In the layout editor the attributes are not read, so no circles or animators are
        // created.
        if(isInEditMode())return;
        // A null attrs, from the single-argument constructor, reads every value from its default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);
        rippleColor = a.getColor(R.styleable.RippleBackground_rb_color, getContext().getResources().getColor(R.color.transparent_light_800));
        strokeWidth = a.getDimension(R.styleable.RippleBackground_rb_strokeWidth, getResources().getDimension(R.dimen.custom_values_800dp));
        rippleRadius = a.getDimension(R.styleable.RippleBackground_rb_radius, getResources().getDimension(R.dimen.custom_values_3000dp));
        duration = a.getInt(R.styleable.RippleBackground_rb_duration, DEFAULT_DURATION);
        rippleCount = a.getInt(R.styleable.RippleBackground_rb_rippleAmount, DEFAULT_RIPPLE_COUNT);
        scale = a.getFloat(R.styleable.RippleBackground_rb_scale, DEFAULT_SCALE);
        rippleType = a.getInt(R.styleable.RippleBackground_rb_type, DEFAULT_TYPE);
        a.recycle();

        // Spaces the ripple starts evenly over one cycle: with the defaults, 3000 / 6 gives 500
        // ms, so ripple i starts i * 500 ms in. rippleCount must be non-zero here.
        rippleDelay = duration / rippleCount;
        paint = new Paint();
        paint.setAntiAlias(true);
        if (rippleType == DEFAULT_TYPE) {
            // Type 0 fills the circles, and zeroing strokeWidth lets the fill reach the edge of
            // its view.
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else paint.setStyle(Paint.Style.STROKE);
        paint.setColor(rippleColor);

        // Each circle view is a square wide enough for the radius plus stroke: a radius of 100 px
        // and a stroke of 10 px give 220 px. Every circle shares these centered params.
        layoutParams = new LayoutParams((int)(2*(rippleRadius + strokeWidth)),(int) (2*(rippleRadius + strokeWidth)));
        layoutParams.addRule(CENTER_IN_PARENT,TRUE);
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animators = new ArrayList<Animator>();

        for(int i=0; i<rippleCount; i++){
            RippleCircle rippleView = new RippleCircle(getContext());
            addView(rippleView, layoutParams);
            rippleViews.add(rippleView);
            // Scale X and Y run in step from 1 to scale while alpha falls from 1 to 0, so each
            // ripple expands and fades over one duration and then restarts.
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, scale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleXAnimator.setStartDelay(i*rippleDelay);
            scaleXAnimator.setDuration(duration);
            animators.add(scaleXAnimator);
            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, scale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i*rippleDelay);
            scaleYAnimator.setDuration(duration);
            animators.add(scaleYAnimator);
            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i*rippleDelay);
            alphaAnimator.setDuration(duration);
            animators.add(alphaAnimator);
        }
        // Playing all animators together still honors each one's start delay, and those delays are
        // what space out the ripples.
        animatorSet.playTogether(animators);
    }

    public boolean isAnimating(){
        return animating;
    }

    public void startRippleAnimation(){
        if(!isAnimating()){
            for(RippleCircle rippleView : rippleViews){
                // Circles are created INVISIBLE, so nothing shows before the first start.
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            animating = true;
        }
    }

    public void stopRippleAnimation(){
        if(isAnimating()){
            // Ending the set stops every repeating animator, and clearing the flag lets a later
            // start run again.
            animatorSet.end();
            animating = false;
        }
    }

    class RippleCircle extends View{

        public RippleCircle(Context context) {
            super(context);
            this.setVisibility(INVISIBLE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // With the 220 px view above, radius is 110 and the circle is drawn at 110 - 10 = 100,
            // centered in the view.
            int radius = Math.min(getWidth(), getHeight()) / 2;
            canvas.drawCircle(radius, radius, radius - strokeWidth, paint);
        }
    }

}
