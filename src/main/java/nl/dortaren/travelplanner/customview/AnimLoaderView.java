/*
 * Shows a loading banner that slides in after a delay. While it shows, two background layers
 * scroll endlessly and a train image drives to the screen centre; on stop, the banner slides out
 * and the train leaves to the right. startLoader schedules the show on the view's message queue,
 * and stopLoader either cancels a pending show or plays the exit. shouldRun and isRunning are the
 * state shared by these two calls and the delayed runnable. Text, colours, delay and direction
 * come from XML attributes read once at construction.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import nl.dortaren.travelplanner.R;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.utils.AnimUtil;

public class AnimLoaderView extends FrameLayout {

    /**
     * Set by startLoader and cleared by stopLoader. The delayed runnable checks it, so a stop
     * during the delay keeps the banner from ever appearing.
     */
    private boolean shouldRun;

    private boolean isRunning;

    private View view;

    /**
     * Always overwritten in initLayout, where a missing attribute gives 1000 ms.
     */
    private int startDelay = 500;

    private int lengthTrain;

    /**
     * True when openDirection is 0, its default. The banner then slides in from 92 dp above its
     * place and leaves upward; otherwise it enters and leaves from below.
     */
    private boolean openDown;

    public AnimLoaderView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public AnimLoaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        // With this as root, inflate attaches the layout and returns this view itself, so GONE
        // below hides the whole loader until startLoader shows it.
        view = inflate(context, R.layout.custom_animloaderview, this);
        final HorizontalScrollView scrollView = view.findViewById(R.id.horizontalScrollView);
        TextView textView = view.findViewById(R.id.text);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                nl.calvino.components.R.styleable.AnimLoaderView);
        if(ta.hasValue(nl.calvino.components.R.styleable.AnimLoaderView_loadingText)) {
            setText(ta.getText(nl.calvino.components.R.styleable.AnimLoaderView_loadingText));
        }
        scrollView.setBackgroundColor(ta.getColor(nl.calvino.components.R.styleable.AnimLoaderView_loadingBackground, ContextCompat.getColor(getContext(), nl.calvino.components.R.color.blueDark)));
        textView.setTextColor(ta.getColor(nl.calvino.components.R.styleable.AnimLoaderView_loadingTextColor, ContextCompat.getColor(getContext(), nl.calvino.components.R.color.greyLight)));
        startDelay = ta.getInteger(nl.calvino.components.R.styleable.AnimLoaderView_startDelay, 1000);
        openDown = ta.getInt(nl.calvino.components.R.styleable.AnimLoaderView_openDirection, 0) == 0;
        view.setVisibility(GONE);

        // Skipped in the layout editor preview, where lengthTrain stays 0.
        if(!isInEditMode())
            lengthTrain = ScreenDensityUtil.convertToPixels(275);

        // Returning true consumes every touch, so the strip cannot be scrolled by hand.
        scrollView.setOnTouchListener((v, event) -> true);

        ta.recycle();
    }

    public AnimLoaderView setText(final int text) {
        ((TextView) view.findViewById(R.id.text)).setText(text);
        return this;
    }

    public AnimLoaderView setText(final CharSequence text) {
        ((TextView) view.findViewById(R.id.text)).setText(text);
        return this;
    }

    public void startLoader() {
        shouldRun = true;
        // False until the runnable actually shows the view, so a stopLoader before that skips the
        // exit animation; stays true while the banner is already shown, so a stopLoader hides it.
        isRunning = getVisibility() == VISIBLE;
        postDelayed(() -> {
            if (shouldRun) {
                isRunning = true;
                setVisibility(VISIBLE);
                final View rootView = view.findViewById(R.id.rootView);
                int toYDelta = openDown ? - ScreenDensityUtil.convertToPixels(92) : ScreenDensityUtil.convertToPixels(92);
                TranslateAnimation slideUp = new TranslateAnimation(0, 0, toYDelta, 0);
                slideUp.setDuration(800);
                slideUp.setInterpolator(new AccelerateInterpolator());
                rootView.startAnimation(slideUp);

                final View layerView = view.findViewById(R.id.layer);

                // layer moves 740 dp every 30 s, about 25 dp/s, while layer2 moves 510 dp every 10
                // s, 51 dp/s. Each jumps back to its start on every repeat.
                TranslateAnimation animLayer1 = new TranslateAnimation(0, - ScreenDensityUtil.convertToPixels(740), 0, 0);
                animLayer1.setRepeatCount(Animation.INFINITE);
                animLayer1.setDuration(30000);

                animLayer1.setInterpolator(new LinearInterpolator());
                layerView.startAnimation(animLayer1);

                final View layerView2 = view.findViewById(R.id.layer2);
                TranslateAnimation animLayer2 = new TranslateAnimation(0, - ScreenDensityUtil.convertToPixels(510), 0, 0);
                animLayer2.setRepeatCount(Animation.INFINITE);
                animLayer2.setDuration(10000);
                animLayer2.setInterpolator(new LinearInterpolator());
                layerView2.startAnimation(animLayer2);

                // Slides the train from just off the left edge to centred. With lengthTrain 825 px
                // on a 1080 px screen, fromX is -825 and toX is 540 - 412 = 128. fillAfter parks
                // the train there, and the offset starts it 300 ms after the banner.
                TranslateAnimation trainAnim = new TranslateAnimation(-lengthTrain, AnimUtil.getScreenWidth(getContext()) / 2 - lengthTrain / 2, 0, 0);
                trainAnim.setDuration(1000);
                trainAnim.setFillAfter(true);
                trainAnim.setInterpolator(new DecelerateInterpolator());
                trainAnim.setStartOffset(300);
                ((ImageView) view.findViewById(R.id.train)).startAnimation(trainAnim);
            }
        }, startDelay);
    }

    public void stopLoader() {
        shouldRun = false;
        // Only a banner already shown animates out; for a pending show, clearing shouldRun above
        // is enough.
        if (isRunning) {
            final View rootView = view.findViewById(R.id.rootView);
            int toYDelta = openDown ? - ScreenDensityUtil.convertToPixels(92) : ScreenDensityUtil.convertToPixels(92);
            TranslateAnimation animHideErrorBar = new TranslateAnimation(0, 0, 0, toYDelta);
            animHideErrorBar.setDuration(800);
            // The banner slides from 300 ms to 1100 ms, after the train's 500 ms exit. fillAfter
            // holds it off its place until GONE applies.
            animHideErrorBar.setStartOffset(300);
            animHideErrorBar.setInterpolator(new AccelerateInterpolator());
            animHideErrorBar.setFillAfter(true);

            animHideErrorBar.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    // isRunning stays true for the whole exit and resets only here.
                    setVisibility(GONE);
                    isRunning = false;
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                }
            });
            rootView.startAnimation(animHideErrorBar);

            // Starts from the centred spot where the show animation parked the train and slides it
            // right to an offset of one full screen width.
            TranslateAnimation trainAnim = new TranslateAnimation(AnimUtil.getScreenWidth(getContext()) / 2 - lengthTrain / 2, AnimUtil.getScreenWidth(getContext()), 0, 0);
            trainAnim.setDuration(500);
            trainAnim.setFillAfter(true);
            trainAnim.setInterpolator(new AccelerateInterpolator());
            ((ImageView) view.findViewById(R.id.train)).startAnimation(trainAnim);
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

}
