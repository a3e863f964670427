/*
 * Runs the frame editing screen: a background image decoded from a cache file, a StickerView
 * holding text and drawable stickers, a sticker picker grid, three action buttons and an adaptive
 * banner ad. onCreate attaches ButtonClickListener instances with action codes to the frame and
 * buttons, and hands stickerListener to the grid adapter. Text comes back from TextActivity
 * through onActivityResult. Both sticker sources add to the StickerView at once if it is laid out,
 * or post the add otherwise. Every view lookup goes through findCachedViewById, which stores
 * findViewById results in viewCache.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ixritro.stickerview.StickerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.common.AppConstant;
import app.common.ErrorReporter;
import app.common.StickerAdapter;
import app.common.ViewIds;

import app.editor.sticker.AddStickerRunnable;
import app.editor.sticker.CloseIconEvent;
import app.editor.sticker.DrawableSticker;
import app.editor.sticker.FlipIconEvent;
import app.editor.sticker.ScaleIconEvent;
import app.editor.sticker.StickerIcon;
import app.editor.sticker.TextSticker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

public final class ThirdActivity extends AppCompatActivity {
    /**
     * Passed as the request code when ButtonClickListener starts TextActivity, and matched here
     * when the result returns.
     */
    public int textRequestCode = 31;
    /**
     * Created lazily on the first lookup in findCachedViewById.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Must be created before loadAd runs, since loadAd dereferences it without a check.
     */
    public AdView adView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled results are ignored, and among OK results only textRequestCode is handled.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == textRequestCode) {
                    try {

                        // A result with no extras, or with no "TEXT" string, raises a
                        // NullPointerException, which the inner catch reports.
                        final Bundle b = intent.getExtras();
                        String rawText = b.getString("TEXT");
                        // strip leading and trailing whitespace and space characters
                        int start = 0;
                        int end = rawText.length() - 1;
                        while (start <= end && (Character.isWhitespace(rawText.charAt(start)) || Character.isSpaceChar(rawText.charAt(start)))) {
                            start++;
                        }
                        while (end >= start && (Character.isWhitespace(rawText.charAt(end)) || Character.isSpaceChar(rawText.charAt(end)))) {
                            end--;
                        }
                        // Example: for "  Hi  " start stops at 2 and end at 3, giving substring(2,
                        // 4) = "Hi"; for "   " start reaches 3 while end stays 2, giving "", so no
                        // sticker is added.
                        String text = rawText.substring(start, end + 1);


                        String typefaceName = b.getString("TYPEFACE_NAME");

                        // Bundle.getInt returns 0 when the key is absent, which as a color is
                        // fully transparent.
                        int colorCode = b.getInt("COLOR_CODE");
                        // The typeface is loaded before the empty-text check, so a name with no
                        // matching asset under fonts/ throws and is reported even when the text is
                        // empty.
                        Typeface tfc = Typeface.createFromAsset(getAssets() , "fonts/" + typefaceName);
                        if (text.length() >= 1) {
                            TextSticker textSticker = new TextSticker(ThirdActivity.this);
                            textSticker.text = text;
                            textSticker.textPaint.setColor(colorCode);
                            textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                            textSticker.textPaint.setTypeface(tfc);
                            textSticker.resizeText();
                            StickerView stickerView = (StickerView) findCachedViewById(ViewIds.stickerview);
                            // add right away once laid out, otherwise after layout
                            if (ViewCompat.isLaidOut(stickerView)) {
                                stickerView.addSticker(textSticker, 1);
                            } else {
                                stickerView.post(new AddStickerRunnable(stickerView, textSticker, 1));
                            }
                        }

                    } catch (Exception e) {
                        new ErrorReporter().execute("ThirdActivity-onactivityresut-"+"REQUEST_CODE_FOR_TEXT",e.getLocalizedMessage());
                    }

                }

            }catch(Exception e){
                new ErrorReporter().execute("ThirdActivity - onActivityResult", e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout must be set before any findCachedViewById call, since every lookup below
            // depends on it.
            setContentView(R.layout.activity_third);
        // The ad view is attached before loadAd runs; at this point in onCreate adLayout has not
        // been measured yet, so loadAd falls back to the screen width.
        adView = new AdView(ThirdActivity.this);
            LinearLayout adLayout = (LinearLayout)findCachedViewById(ViewIds.adLayout);
            adLayout.addView(adView);
        loadAd();

            // Tapping the save area runs action 0, which constrains and redraws the StickerView.
            findCachedViewById(ViewIds.layoutforsaving).setOnClickListener(new ButtonClickListener(0, this));

            LinearLayout buttons = (LinearLayout)findCachedViewById(ViewIds.buttonslayout);
            ViewGroup.LayoutParams buttonslayoutparams = buttons.getLayoutParams();
            // The buttons column gets the screen width divided by 6.25; for example 1080 gives
            // 172.8, which truncates to 172.
            buttonslayoutparams.width = (int) (AppConstant.screenWidth/6.25);


            ImageView bgframe = (ImageView)findCachedViewById(ViewIds.bgframe);
            Resources rs = getResources();
            String tempfilname = getCacheDir().getAbsolutePath() + "/tempsave2.jpg";
            // The BitmapDrawable decodes the image from this path in the app cache directory.
            bgframe.setBackground(new BitmapDrawable(rs, tempfilname));
          LinearLayout stickerlayout =(LinearLayout)findCachedViewById(ViewIds.stickerLayout);
          stickerlayout.setVisibility(View.GONE);

            // The three buttons are square, sized at the screen width divided by 7.5; for example
            // 1080 gives 144.
            int iconwidth = (int) (AppConstant.screenWidth / 7.5);
            findCachedViewById(ViewIds.addtextBtn).getLayoutParams().width = iconwidth;
            findCachedViewById(ViewIds.addtextBtn).getLayoutParams().height = iconwidth;
            findCachedViewById(ViewIds.stickerBtn).getLayoutParams().width = iconwidth;
            findCachedViewById(ViewIds.stickerBtn).getLayoutParams().height = iconwidth;
            findCachedViewById(ViewIds.doneBtn).getLayoutParams().width = iconwidth;
            findCachedViewById(ViewIds.doneBtn).getLayoutParams().height = iconwidth;
            // Action codes 1, 2 and 3 map to add text, toggle the picker, and save.
            findCachedViewById(ViewIds.addtextBtn).setOnClickListener(new ButtonClickListener(1, this));
            findCachedViewById(ViewIds.stickerBtn).setOnClickListener(new ButtonClickListener(2, this));
            findCachedViewById(ViewIds.doneBtn).setOnClickListener(new ButtonClickListener(3, this));

            ((RecyclerView)findCachedViewById(ViewIds.stickerRecyclerview)).setLayoutManager(new GridLayoutManager(this, 4));
            ((RecyclerView)findCachedViewById(ViewIds.stickerRecyclerview)).setAdapter(new StickerAdapter(this, stickerListener));

            setStickerIcons();
        }catch(Exception e){
            new ErrorReporter().execute("ThirdActivity-onCreate", e.getLocalizedMessage());
        }
    }

   /**
    * Builds a DrawableSticker from the chosen resource id, adds it to the StickerView and closes
    * the picker after each selection.
    */
   public final OnStickerSelectListener stickerListener = new OnStickerSelectListener(){
       @Override
       public void onStickerSelected(int resourceId) {
           StickerView v = (StickerView) findCachedViewById(ViewIds.stickerview);
           DrawableSticker sticker = new DrawableSticker(ContextCompat.getDrawable(ThirdActivity.this, resourceId));
           // add right away once laid out, otherwise after layout
           if (ViewCompat.isLaidOut(v)) {
               v.addSticker(sticker, 1);
           } else {
               v.post(new AddStickerRunnable(v, sticker, 1));
           }

           findCachedViewById(ViewIds.stickerLayout).setVisibility(View.GONE);
       }

   };


    /**
     * Requires adView to be created and adLayout to be present in the content view.
     */
    public final void loadAd() {
        adView.setAdUnitId(getResources().getString(R.string.admob_bannerid));

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        LinearLayout adLayout = (LinearLayout) findCachedViewById(ViewIds.adLayout);
        // fall back to the screen width while the layout has no width yet
        float adWidthPixels = adLayout.getWidth();
        if (adWidthPixels == 0.0F) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp for the ad size; for example 1080 px at density 2.75 gives 392.7,
        // which truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        AdRequest adRequest = (new AdRequest.Builder()).build();
        this.adView.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        StickerView stickerView = (StickerView) findCachedViewById(ViewIds.stickerview);
        stickerView.locked = false;
        stickerView.invalidate();
        stickerView.constrained = true;
        stickerView.postInvalidate();
    }

    /**
     * Binds close, scale and flip icons to their event handlers and passes them to setIcons in
     * that order.
     */
    public final void setStickerIcons(){
        try {


            StickerIcon closeicon = new StickerIcon(ContextCompat.getDrawable(this,R.drawable.sticker_ic_close_white_18dp),0);
            closeicon.iconEvent = new CloseIconEvent();

            StickerIcon scalingicon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
            scalingicon.iconEvent = new ScaleIconEvent();


            StickerIcon flipicon = new StickerIcon(ContextCompat.getDrawable(this,R.drawable.sticker_ic_flip_white_18dp),1);
            flipicon.iconEvent = new FlipIconEvent();

            StickerView stickerView = (StickerView) findCachedViewById(ViewIds.stickerview);
            stickerView.setIcons(Arrays.asList(closeicon, scalingicon, flipicon));
            stickerView.locked = false;
            stickerView.invalidate();
            stickerView.constrained = true;
            stickerView.postInvalidate();

        }catch(Exception e){
            new ErrorReporter().execute("ThirdActivity - settingStickerIcons", e.getLocalizedMessage());

        }
    }

    public interface OnStickerSelectListener {
        /**
         * The parameter is a drawable resource id, which the implementation passes to
         * ContextCompat.getDrawable.
         */
        void onStickerSelected(int sticker);
    }

    /**
     * Memoizes lookups by id. A null result is stored, but because get then returns null the
     * lookup is repeated on each call. The map is not synchronized, and every caller shown runs on
     * the UI thread.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
