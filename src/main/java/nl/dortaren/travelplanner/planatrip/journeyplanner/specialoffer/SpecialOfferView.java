/*
 * Shows a special offer as a card with text lines, a thumbnail image and a muted looping video
 * over it. update binds the offer's fields, sets a click listener for its URL and starts the
 * video. The thumbnail stays visible until the video actually draws. On API 4.2 and newer this is
 * detected through the rendering-start info event; older versions hide the thumbnail when the
 * video is prepared. A playback error hides the video and shows the thumbnail again.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.specialoffer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.MutedVideoView;
import nl.dortaren.travelplanner.domain.specialoffer.SpecialOffer;
import nl.dortaren.travelplanner.util.Versions;
import nl.calvino.logger.LogUtil;
import nl.calvino.utils.SuperAndroidQuery;

public class SpecialOfferView extends FrameLayout {

    private static final String TAG = "SpecialOfferView";

    /**
     * Turns the loadVideo call in update on or off.
     */
    private static final boolean ENABLE_VIDEO_LOADING = true;

    private SuperAndroidQuery saq;
    private MutedVideoView mVideoView;

    public SpecialOfferView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public SpecialOfferView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    /**
     * The view is inflated into this FrameLayout, and saq is built from it, so every later lookup
     * goes through saq.
     */
    private void initLayout(final Context context, final AttributeSet attrs) {
        View v = inflate(context, R.layout.view_planatrip_specialoffer, this);
        saq = new SuperAndroidQuery(v);
    }

    public void update(SpecialOffer specialOffer) {
        saq.id(nl.nshispeed.R.id.text).text(specialOffer.getText());
        saq.id(R.id.blockLine1).text(specialOffer.getBlockLine1());
        saq.id(R.id.blockLine2).text(specialOffer.getBlobkLine2());
        saq.id(R.id.image).image(specialOffer.getImage(), true, true);
        setOnClickListener(new OnSpecialOfferClickListener(getContext(), specialOffer.getUrl()));
        // The accessibility description joins the offers label, the text and both block lines. The
        // block lines are joined with no separator, for example "Offers.Paris deals.From 35 euro".
        saq.id(R.id.video).getView().setContentDescription(getContext().getString(R.string.travelplanner_specialoffers) + "." + specialOffer.getText() + "." + specialOffer.getBlockLine1() + specialOffer.getBlobkLine2());
        if (ENABLE_VIDEO_LOADING) {
            loadVideo(specialOffer);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shows the thumbnail each time the view is attached; the video listeners hide it again
        // once playback renders.
        saq.id(R.id.image).visible();
    }

    private void loadVideo(SpecialOffer specialOffer) {
        try {
            mVideoView = saq.id(R.id.video).getView(MutedVideoView.class);

            // The video is played through the application's proxy URL instead of the offer's own
            // address.
            String proxyUrl = InternationalApplication.getApplication().getProxy().getProxyUrl(specialOffer.getVideo());
            mVideoView.setVideoPath(proxyUrl);
            mVideoView.setMediaController(null);
            mVideoView.requestFocus();


            // Restarting on completion makes the video loop.
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.d(TAG, "onCompletion");
                    mVideoView.start();
                }
            });
            mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtil.d(TAG, "onError" + what + " " + extra);
                    saq.id(R.id.video).gone();
                    saq.id(R.id.image).visible();
                    // Returning true marks the error as handled, so the completion listener is not
                    // also called and the video does not restart.
                    return true;
                }
            });
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    LogUtil.d(TAG, "onPrepared");

                    if (!Versions.isJellyBean4_2OrNewer()) {
                        saq.id(R.id.image).gone();
                    }

                    mVideoView.start();
                }
            });

            if (Versions.isJellyBean4_2OrNewer()) {
                mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                        LogUtil.d(TAG, "onInfo" + what + " " + extra);
                         /* Check if the video is rendering and hide the thumbnail*/
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            saq.id(R.id.image).gone();
                        }
                        // Returning false lets the info event go on to any other handling.
                        return false;
                    }
                });
            }
        } catch (Exception e) {
            // Exception occurred, only logged for now
            LogUtil.e("VIDEO ERROR", "Will be solved");
        }

    }

}
