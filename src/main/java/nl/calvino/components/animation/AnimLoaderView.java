/*
 * A FrameLayout that inflates a loading banner, reads its text, colours, start delay and open
 * direction from XML, and stays hidden until startLoader runs. After startDelay, startLoader
 * slides the container in by 92dp from above or below, scrolls two background layers endlessly at
 * different speeds, and slides the train to the horizontal centre. stopLoader slides the train off
 * to the right and the container back the way it came, then hides the view once the close
 * animation ends. The shouldRun and isRunning flags link the two calls, so a stop before the delay
 * elapses cancels the pending show.
 */
package nl.calvino.components.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import nl.calvino.components.R;
import nl.calvino.components.databinding.CustomAnimloaderviewBinding;
import nl.calvino.utils.AnimUtil;
import nl.calvino.utils.ScreenDensityUtil;

public class AnimLoaderView extends FrameLayout {
    private CustomAnimloaderviewBinding binding;

    /**
     * Train width in pixels, 275dp; it stays 0 in the layout editor, where no conversion is done.
     */
    private int lengthTrain;
    /**
     * True when the openDirection attribute is 0, its default; the container then enters from
     * above, using a negative Y offset.
     */
    private boolean openDown;
    /**
     * True from the moment the banner is shown until the close animation finishes; stopLoader only
     * animates while it is set.
     */
    private boolean isRunning;
    /**
     * Set by startLoader and cleared by stopLoader; the delayed show block checks it before doing
     * anything.
     */
    private boolean shouldRun;

    /**
     * Both constructors overwrite this in initLayout, with 1000 ms when the startDelay attribute
     * is absent.
     */
    private int startDelay = 500;


    public AnimLoaderView(Context context) {
        super(context);
        initLayout(context, null);
    }

    public AnimLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = CustomAnimloaderviewBinding.inflate(inflater, this, true);

        // attrs is null from the one-argument constructor; the array then holds no values and
        // every default below applies.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AnimLoaderView);
        if (styledAttributes.hasValue(R.styleable.AnimLoaderView_loadingText)) {
            setText(styledAttributes.getText(R.styleable.AnimLoaderView_loadingText));
        }

        int loadingBackgroundColor = styledAttributes.getColor(R.styleable.AnimLoaderView_loadingBackground, ContextCompat.getColor(getContext(), R.color.blueDark));
        binding.horizontalScrollView.setBackgroundColor(loadingBackgroundColor);

        int loadingTextColor = styledAttributes.getColor(R.styleable.AnimLoaderView_loadingTextColor, ContextCompat.getColor(getContext(), R.color.greyLight));
        binding.text.setTextColor(loadingTextColor);

        startDelay = styledAttributes.getInteger(R.styleable.AnimLoaderView_startDelay, 1000);

        openDown = styledAttributes.getInt(R.styleable.AnimLoaderView_openDirection, 0) == 0;

        // Hidden until the delayed block in startLoader makes it visible.
        setVisibility(GONE);
        if (!isInEditMode()) {
            lengthTrain = ScreenDensityUtil.convertToPixels(275, context);
        }

        // Returning true consumes every touch, so the user cannot scroll the background
        // themselves.
        binding.horizontalScrollView.setOnTouchListener((v, event) -> true);

        // Recycled only after the last attribute read, because values cannot be read from a
        // recycled array.
        styledAttributes.recycle();
    }

    public AnimLoaderView setText(int resId) {
        binding.text.setText(resId);
        return this;
    }

    public AnimLoaderView setText(CharSequence text) {
        binding.text.setText(text);
        return this;
    }

    /**
     * The banner appears only after startDelay. If stopLoader() runs first, shouldRun is false
     * when the delayed block fires, so nothing is shown; a banner that was already shown is closed.
     */
    public void startLoader() {
        shouldRun = true;
        // If the banner is already visible, a stop during the delay still closes it; if it is
        // hidden, a stop just clears shouldRun and nothing animates.
        isRunning = getVisibility() == VISIBLE;
        postDelayed(() -> {
            if (shouldRun) {
                isRunning = true;
                setVisibility(VISIBLE);

                // The start offset is 92dp, negative when opening downward, so the container moves
                // from just outside its bounds to 0.
                int fromY = openDown ? -ScreenDensityUtil.convertToPixels(92, getContext()) : ScreenDensityUtil.convertToPixels(92, getContext());

                //Open main container
                TranslateAnimation rootAnimation = new TranslateAnimation(0, 0,
                        fromY, 0);
                rootAnimation.setDuration(800);
                rootAnimation.setInterpolator(new AccelerateInterpolator());
                binding.rootView.startAnimation(rootAnimation);

                //Make background move
                TranslateAnimation backgroundAnimation = new TranslateAnimation(0,
                        -ScreenDensityUtil.convertToPixels(740, getContext()), 0, 0);
                // 740dp over 30 s is about 24.7dp/s, against 51dp/s for the second layer over 10
                // s, so the two layers scroll at different speeds.
                backgroundAnimation.setRepeatCount(TranslateAnimation.INFINITE);
                backgroundAnimation.setDuration(30000);
                backgroundAnimation.setInterpolator(new LinearInterpolator());
                binding.layer.startAnimation(backgroundAnimation);

                //Make second background layer move
                TranslateAnimation backgroundAnimation2 = new TranslateAnimation(0,
                        -ScreenDensityUtil.convertToPixels(510, getContext()), 0, 0);
                backgroundAnimation2.setRepeatCount(TranslateAnimation.INFINITE);
                backgroundAnimation2.setDuration(10000);
                backgroundAnimation2.setInterpolator(new LinearInterpolator());
                binding.layer2.startAnimation(backgroundAnimation2);

                //Move the train
                TranslateAnimation trainAnimation = new TranslateAnimation(-lengthTrain,
                        (AnimUtil.getScreenWidth(getContext()) / 2) - (lengthTrain / 2), 0, 0);
                // The train runs from fully past the left edge to screenWidth/2 - lengthTrain/2,
                // which centres it; with a 1080px screen and a 550px train it stops at x = 265.
                trainAnimation.setDuration(1000);
                // Without fillAfter the train would jump back off screen when the animation ends.
                trainAnimation.setFillAfter(true);
                trainAnimation.setInterpolator(new DecelerateInterpolator());
                // The 300 ms offset lets the container open partway before the train starts
                // moving.
                trainAnimation.setStartOffset(300);

                binding.train.startAnimation(trainAnimation);
            }
        }, startDelay);

    }


    public void stopLoader() {
        // Cleared first so a show that is still waiting on its delay does nothing when it fires.
        shouldRun = false;
        int fromY;
        if (isRunning) {
            // Here fromY is the end position, with the same sign as when opening, so the container
            // leaves in the direction it came from.
            fromY = openDown ? -ScreenDensityUtil.convertToPixels(92, getContext()) : ScreenDensityUtil.convertToPixels(92, getContext());


            //Close main container
            TranslateAnimation rootAnimation = new TranslateAnimation(0, 0,
                    0, fromY);
            rootAnimation.setDuration(800);
            // The 300 ms offset gives the 500 ms train exit a head start before the container
            // retracts; fillAfter keeps the container out of view until it is hidden.
            rootAnimation.setStartOffset(300);
            rootAnimation.setInterpolator(new AccelerateInterpolator());
            rootAnimation.setFillAfter(true);
            rootAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility and isRunning change only here, so isRunning() still returns true
                    // while the close animation plays.
                    setVisibility(GONE);
                    isRunning = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.rootView.startAnimation(rootAnimation);

            //Make train exit screen
            TranslateAnimation trainAnimation = new TranslateAnimation((AnimUtil.getScreenWidth(getContext()) / 2) - (lengthTrain / 2),
                    AnimUtil.getScreenWidth(getContext()), 0, 0);
            // The train moves from its centred position to x = screen width, just past the right
            // edge.
            trainAnimation.setDuration(500);
            trainAnimation.setFillAfter(true);
            trainAnimation.setInterpolator(new AccelerateInterpolator());

            binding.train.startAnimation(trainAnimation);
        }

    }

    /**
     * Stays true during the close animation and becomes false only when it ends.
     */
    public boolean isRunning() {
        return isRunning;
    }
}
