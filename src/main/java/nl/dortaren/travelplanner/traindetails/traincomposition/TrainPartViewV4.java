/*
 * Shows one train composition image with a row of platform letter views beneath it, sized to
 * match, all driven by a single TrainCompositionData. setPart stores the parent view, the
 * animation flag and the data, sets the bar margins from the scaled paddings, and starts loading
 * the composition image. It then adds one equally weighted letter view per platform letter, each
 * updated with the current coach. When a bitmap is shown, the bar width is fitted to it and the
 * parent's ready() is called. The selection query falls back to the middle letter when nothing is
 * selected.
 */
package nl.dortaren.travelplanner.traindetails.traincomposition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition.TrainCompositionData;
import nl.calvino.utils.AnimUtil;
import nl.calvino.utils.SuperAndroidQuery;

public class TrainPartViewV4 extends FrameLayout {

	private static final String TAG = "TrainPartViewV4";

	private SuperAndroidQuery saq;
	/**
	 * Parent notified through ready() once the bar has been fitted to a shown bitmap.
	 */
	private TrainCompositionViewV4 view;
	private boolean animateView;
	/**
	 * Read by resizeLetterBar and the default selection, so it is assigned in setPart before
	 * renderPicture runs.
	 */
	private TrainCompositionData trainCompositionData;

	public TrainPartViewV4(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context, attrs);
	}

	public TrainPartViewV4(Context context) {
		super(context);
		initLayout(context, null);
	}

	private void initLayout(Context context, AttributeSet attrs) {
		View v = View.inflate(context, R.layout.view_traindetails_trainpart, this);
		saq = new SuperAndroidQuery(v);

	}

	public TrainPartViewV4 setPart(TrainCompositionViewV4 view, TrainCompositionData trainComposition, boolean animateView) {
		this.view = view;
		this.animateView = animateView;
		this.trainCompositionData = trainComposition;

		// Get and prepare the letterbar
		LinearLayout letterBar = saq.id(R.id.letterBar).getView(LinearLayout.class);
		ViewGroup.MarginLayoutParams params = (MarginLayoutParams) letterBar.getLayoutParams();
		// Paddings shrink like the image, e.g. an end padding of 20 becomes a 15 px right margin.
		params.setMargins(getScaledSize(trainComposition.getPaddingStart()), 0, getScaledSize(trainComposition.getPaddingEnd()), 0);
		letterBar.setLayoutParams(params);
		// Weight sum equals the letter count and each view has weight 1.0, so five letters each
		// take a fifth of the bar.
		letterBar.setWeightSum(trainComposition.getPlatformLetters().size());

		// Called with animate false, so setPart never starts the slide animation.
		renderPicture(trainComposition.getCompositionUrl(), false);

		// Fill letterbar with letterImageView's and position them
		for (String letter : trainComposition.getPlatformLetters()) {
			TrainCompositionLetterViewV4 l = new TrainCompositionLetterViewV4(getContext());
			letterBar.addView(l);
			// Every letter view is updated against the same current coach.
			l.update(trainCompositionData.getCurrentCoach(), letter);
			l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
		}

		return this;
	}

	public List<TrainCompositionLetterViewV4> getSelectedTrainCompositionLetterViews() {
		List<TrainCompositionLetterViewV4> selectedLetterViews = new ArrayList<TrainCompositionLetterViewV4>();

		LinearLayout letterBar = saq.id(R.id.letterBar).getView(LinearLayout.class);
		for (int i = 0; i < letterBar.getChildCount(); i++) {
			TrainCompositionLetterViewV4 letterView = (TrainCompositionLetterViewV4) letterBar.getChildAt(i);
			if (letterView.isSelected()) {
				selectedLetterViews.add(letterView);
			}
		}

		// default selectie, in het midden
		if (selectedLetterViews.isEmpty() && !trainCompositionData.getPlatformLetters().isEmpty()) {
			// With no selection the middle child is chosen by integer division: five letters pick
			// index 2, four letters also pick index 2.
			selectedLetterViews.add((TrainCompositionLetterViewV4) letterBar.getChildAt(trainCompositionData.getPlatformLetters().size() / 2));
		}

		return selectedLetterViews;
	}

	private void renderPicture(String url, final boolean animate) {
		Bitmap bmp;
		if ((bmp = saq.getCachedImage(url)) != null) {
			// The copy keeps the cached bitmap from being recycled by getResizedBitmap; a null
			// config falls back to ARGB_8888.
			resizeLetterBar(resizeImage(bmp.copy(bmp.getConfig() != null ? bmp.getConfig() : Bitmap.Config.ARGB_8888, false)));
			if (animate) {
				animateview();
			}

		} else {
			saq.ajax(url, Bitmap.class, 0L, new AjaxCallback<Bitmap>() {
				@Override
				public void callback(String url, Bitmap object, AjaxStatus status) {
					// On a failed fetch the image stays empty and ready() is not called.
					if (object != null) {
						object = resizeImage(object);
						saq.id(R.id.image).image(object);
						resizeLetterBar(object);
						if (animate) {
							animateview();
						}
					}
				}
			});
		}
	}

	private void resizeLetterBar(Bitmap bitmap) {
		saq.id(R.id.image).image(bitmap);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) saq.id(R.id.letterBar).getView().getLayoutParams();
		// Width is the bitmap width minus both scaled paddings, e.g. 600 - 30 - 15 = 555 px.
		params.width = bitmap.getWidth() - getScaledSize(trainCompositionData.getPaddingStart()) - getScaledSize(trainCompositionData.getPaddingEnd());
		saq.id(R.id.letterBar).getView().setLayoutParams(params);

		view.ready();
	}

	private void animateview() {
		if (animateView) {
			float screenWidth = AnimUtil.getScreenWidth(getContext());
			// Slides the image in from one screen width to the right, after a 1000 ms delay,
			// decelerating over 1000 ms.
			TranslateAnimation slide = new TranslateAnimation(screenWidth, 0, 0, 0);
			slide.setDuration(1000);
			slide.setStartOffset(1000);
			slide.setInterpolator(new DecelerateInterpolator());
			saq.id(R.id.image).getView().startAnimation(slide);
		}
	}

	private Bitmap resizeImage(Bitmap image) {

		int dpi = InternationalApplication.getAppContext().getResources().getDisplayMetrics().densityDpi;
		// At a density of exactly 420 dpi the bitmap is kept as is and not recycled.
		if (dpi == 420) {
			return image;
		}

		// Otherwise each side is scaled to 75%, e.g. 800x200 becomes 600x150.
		return getResizedBitmap(image, getScaledSize(image.getWidth()), getScaledSize(image.getHeight()));
	}

	/**
	 * Resize the bitmap to a new width and height
	 */
	public Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// Width and height factors are computed separately, so the aspect ratio only holds if both
		// targets scale alike.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		// Create a matrix for the manipulation
		Matrix matrix = new Matrix();

		// Resize the bitmap
		matrix.postScale(scaleWidth, scaleHeight);

		// Recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		// The input is recycled here; only the returned bitmap may be used afterwards.
		bitmap.recycle();
		return resizedBitmap;
	}

	/**
	 * Scale a size to 75% of its value
	 */
	private int getScaledSize(int startValue) {
		// Truncates toward zero: 45 * 0.75 = 33.75 gives 33.
		return (int) (startValue * 0.75);
	}

}
