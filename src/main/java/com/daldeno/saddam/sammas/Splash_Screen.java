/*
 * Shows the logo for a fixed delay, then opens actHome. onCreate loads the logo into the ImageView
 * with Glide as a bitmap, using the same drawable as the error fallback. It then starts a thread
 * that sleeps SPLASH_TIME_OUT milliseconds, starts actHome and finishes this activity, so Back
 * does not return here. startSplash builds an alpha animation around the same view and delay.
 */
package com.daldeno.saddam.sammas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class Splash_Screen extends AppCompatActivity {
    /**
     * How long the splash stays, in milliseconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    ImageView gifImageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        gifImageView =findViewById(R.id.imgLogo);
        Glide.with(this).load(R.drawable.logo).asBitmap().error(R.drawable.logo).fitCenter().into(new BitmapImageViewTarget(gifImageView));

        Thread myThread =new Thread()
        {
            @Override
            public void run()
            {
                try {
                    // Sleeping on a separate thread leaves the main thread free to draw the logo
                    // during the 3000 ms wait.
                    sleep(SPLASH_TIME_OUT);
                    Intent startMainSrceen= new Intent(getApplicationContext(), actHome.class);
                    startActivity(startMainSrceen);
                    finish();

                }
                catch (InterruptedException e)
                {
                    // If the thread is interrupted, only the stack trace is printed; neither
                    // startActivity nor finish runs, so the splash stays on screen.
                    e.printStackTrace();
                }
            }
        };
        myThread.start();
    }
    /**
     * Sets up a listener for an alpha animation of SPLASH_TIME_OUT ms but never starts the
     * animation.
     */
    public void startSplash(){

        // animation
        Animation fadeout = new AlphaAnimation(1, 1);
        fadeout.setDuration(SPLASH_TIME_OUT);
        final View viewToAnimate = gifImageView;
        fadeout.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                viewToAnimate.setBackgroundResource(R.drawable.husaam661);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                viewToAnimate.startAnimation(fadeout);

            }

        });

    }
}
