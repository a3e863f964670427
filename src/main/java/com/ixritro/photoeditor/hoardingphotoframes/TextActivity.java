/*
 * Lets the user type text, pick a colour and a font, and returns the three to the calling activity
 * as a result. onCreate builds two grids: a nine-column colour grid of swatches generated from HSV
 * values, and a two-column grid of the fonts in the assets' fonts folder. The two toolbar buttons
 * toggle which grid shows. Grid clicks go to ColorClickListener and FontClickListener, each built
 * with its adapter and the clicked position; the adapters expose this activity through their
 * textActivity field. Done returns results only when the text box is not empty.
 */
package com.ixritro.photoeditor.hoardingphotoframes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.common.ColorClickListener;
import app.common.FontClickListener;

import java.util.ArrayList;

public class TextActivity extends AppCompatActivity {

    public EditText textInput;
    public RecyclerView colorsRecyclerView, fontsRecyclerView;
    public LinearLayout doneLayout, colorsButton, fontsButton;
    public ImageButton backButton;

    /**
     * A file name inside the assets' fonts folder, not a loaded Typeface; returned under
     * TYPEFACE_NAME.
     */
    public String typefaceName;
    /**
     * After onCreate this is a packed ARGB colour int, returned under COLOR_CODE.
     */
    public int colorCode;
    public int[] colorResIds = {R.color.red10, R.color.red20, R.color.red30, R.color.red40, R.color.red50, R.color.red60, R.color.red70, R.color.red80, R.color.red90, R.color.pink10, R.color.pink20, R.color.pink30, R.color.pink40, R.color.pink50, R.color.pink60, R.color.pink70, R.color.pink80, R.color.pink90, R.color.purple10, R.color.purple20, R.color.purple30, R.color.purple40, R.color.purple50, R.color.purple60, R.color.purple70, R.color.purple80, R.color.purple90, R.color.deepPurple10, R.color.deepPurple20, R.color.deepPurple30, R.color.deepPurple40, R.color.deepPurple50, R.color.deepPurple60, R.color.deepPurple70, R.color.deepPurple80, R.color.deepPurple90, R.color.teal10, R.color.teal20, R.color.teal30, R.color.teal40, R.color.teal50, R.color.teal60, R.color.teal70, R.color.teal80, R.color.teal90, R.color.green10, R.color.green20, R.color.green30, R.color.green40, R.color.green50, R.color.green60, R.color.green70, R.color.green80, R.color.green90, R.color.orange10, R.color.orange20, R.color.orange30, R.color.orange40, R.color.orange50, R.color.orange60, R.color.orange70, R.color.orange80, R.color.orange90};
    /**
     * Array order is the font grid's order, since FontAdapter is given this same array.
     */
    public String[] fontFiles = {"Courgette-Regular.ttf", "GreatVibes-Regular.ttf", "LilitaOne-Regular.ttf", "Margarine-Regular.ttf", "Monoton-Regular.ttf", "MontserratAlternates-Black.ttf", "Orbitron-Black.ttf", "Pacifico-Regular.ttf", "PermanentMarker-Regular.ttf", "Poppins-Black.ttf", "PressStart2P-Regular.ttf", "ShadowsIntoLight.ttf", "Srisakdi-Regular.ttf"};

    /**
     * The font and colour default to the first entries of their arrays until a grid item is
     * clicked. The colour entry is a resource id until onCreate resolves it.
     */
    public TextActivity() {
        this.colorCode = this.colorResIds[0];
        this.typefaceName = this.fontFiles[0];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The full-screen flag is set before setContentView so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);
        this.textInput = findViewById(R.id.edittextForText);
        this.colorsRecyclerView = findViewById(R.id.colorsRecyclerview);
        this.fontsRecyclerView = findViewById(R.id.fontsRecyclerview);
        this.doneLayout = findViewById(R.id.done);
        this.colorsButton = findViewById(R.id.colors);
        this.fontsButton = findViewById(R.id.fonts);
        this.backButton = findViewById(R.id.backButton);
        // Turns the resource id into a colour int; this must happen once, since a second call
        // would treat a colour value as a resource id.
        this.colorCode = ContextCompat.getColor(this, this.colorCode);
        this.textInput.setTextColor(this.colorCode);
        this.colorsRecyclerView.setLayoutManager(new GridLayoutManager(this, 9));
        ArrayList<Integer> colors = new ArrayList<>();
        // Hues 0, 20, …, 360 give 19 steps, and 360 gives the same red as 0. This row adds 19
        // fully saturated, full-brightness swatches.
        for (int j = 0; j <= 360; j += 20) {
            colors.add(Integer.valueOf(hsvToColor((float) j, 1.0f, 1.0f)));
        }
        // For each of the 19 hues three lighter tints at saturation 0.25, 0.5 and 0.75, so 57
        // swatches ordered hue by hue.
        for (int j = 0; j <= 360; j += 20) {
            float hue = (float) j;
            colors.add(Integer.valueOf(hsvToColor(hue, 0.25f, 1.0f)));
            colors.add(Integer.valueOf(hsvToColor(hue, 0.5f, 1.0f)));
            colors.add(Integer.valueOf(hsvToColor(hue, 0.75f, 1.0f)));
        }
        // Two darker shades per hue at brightness 0.5 and 0.75: 38 swatches.
        for (int j = 0; j <= 360; j += 20) {
            float hue = (float) j;
            colors.add(Integer.valueOf(hsvToColor(hue, 1.0f, 0.5f)));
            colors.add(Integer.valueOf(hsvToColor(hue, 1.0f, 0.75f)));
        }
        // Grey ramp from black to white in eleven steps of 0.1.
        for (int step = 0; step <= 10; step++) {
            colors.add(Integer.valueOf(hsvToColor(0.0f, 0.0f, step / 10.0f)));
        }
        // 19 + 57 + 38 + 11 = 125 swatches; at nine per row that is 13 full rows and a last row of
        // 8.
        this.colorsRecyclerView.setAdapter(new ColorAdapter(this, colors));
        this.fontsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.fontsRecyclerView.setAdapter(new FontAdapter(this, this.fontFiles));
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no
                // extras.
                TextActivity.this.finish();
            }
        });
        this.doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is refused; text made only of spaces passes.
                if (!TextActivity.this.textInput.getText().toString().isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("TYPEFACE_NAME", TextActivity.this.typefaceName);
                    intent.putExtra("COLOR_CODE", TextActivity.this.colorCode);
                    intent.putExtra("TEXT", TextActivity.this.textInput.getText().toString());
                    // The caller reads the extras only with this result code.
                    TextActivity.this.setResult(RESULT_OK, intent);
                    TextActivity.this.finish();
                    // The return keeps the toast below from showing once the result is sent.
                    return;
                }
                Toast.makeText(TextActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
            }
        });
        this.colorsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening one panel always hides the other, so at most one grid shows at a time.
                if (TextActivity.this.fontsRecyclerView.getVisibility() == View.VISIBLE) {
                    TextActivity.this.fontsRecyclerView.setVisibility(View.GONE);
                }
                // A second click on the same button hides the colour grid again.
                if (TextActivity.this.colorsRecyclerView.getVisibility() == View.GONE) {
                    TextActivity.this.colorsRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    TextActivity.this.colorsRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        this.fontsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextActivity.this.colorsRecyclerView.getVisibility() == View.VISIBLE) {
                    TextActivity.this.colorsRecyclerView.setVisibility(View.GONE);
                }
                // Same toggle for the font grid: a second click hides it.
                if (TextActivity.this.fontsRecyclerView.getVisibility() == View.VISIBLE) {
                    TextActivity.this.fontsRecyclerView.setVisibility(View.GONE);
                } else {
                    TextActivity.this.fontsRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds an opaque colour from hue in degrees (0 to 360) and saturation and value (0 to 1).
     * For example, hsvToColor(0, 1, 1) gives pure red, 0xFFFF0000.
     */
    public static int hsvToColor(float hue, float saturation, float value) {
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }


    /**
     * Shows each colour int as the background of a small swatch.
     */
    public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

        /**
         * Gives holders of the adapter, such as the ColorClickListener it is passed to, a path
         * back to the activity.
         */
        public final TextActivity textActivity = TextActivity.this;

        public final Context context;

        /**
         * The caller's list is stored, not copied.
         */
        public final ArrayList<Integer> colorValues;

        public ColorAdapter(Context context, ArrayList<Integer> colors) {
            this.context = context;
            this.colorValues = colors;
        }

        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches item views itself; the
            // parent only supplies layout parameters.
            return new ColorViewHolder(LayoutInflater.from(this.context).inflate(R.layout.textcolor_adapter_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ColorViewHolder holder, final int position) {
            holder.colorSwatch.setBackgroundColor(this.colorValues.get(position).intValue());
            System.out.println("CCCCCCCCCCCCCCCC   " + this.colorValues.get(position).intValue());
            // A new listener on each bind carries the current position, so a recycled view never
            // keeps the position of the item it showed before.
            holder.itemView.setOnClickListener(new ColorClickListener(this,position));
        }

        @Override
        public int getItemCount() {
            // 125 for the list built in onCreate.
            return this.colorValues.size();
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            public ImageView colorSwatch;

            public ColorViewHolder(View itemView) {
                super(itemView);
                // The holder finds the swatch once, so binding does not search the view tree
                // again.
                this.colorSwatch = itemView.findViewById(R.id.color_item_imgv);
            }
        }
    }


    /**
     * Shows each font name's label set in that font, two per row.
     */
    public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

        public final TextActivity textActivity = TextActivity.this;

        public final Context context;

        /**
         * The same array as fontFiles, so a position here matches an index there.
         */
        public final String[] fontNames;

        public FontAdapter(Context context, String[] fonts) {
            this.context = context;
            this.fontNames = fonts;
        }

        @Override
        public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FontViewHolder(LayoutInflater.from(this.context).inflate(R.layout.fonts_adapter_item, parent, false));
        }

        @Override
        public void onBindViewHolder(FontViewHolder holder, final int position) {
            // The path is "fonts/" plus the file name, for example "fonts/Pacifico-Regular.ttf".
            // The typeface is created again on every bind.
            Typeface typeface = Typeface.createFromAsset(TextActivity.this.getAssets(), "fonts/" + this.fontNames[position]);
            holder.fontLabel.setTypeface(typeface);
            // The listener gets the typeface already built for this row, along with its position.
            holder.itemView.setOnClickListener(new FontClickListener(this,typeface,position));
        }

        @Override
        public int getItemCount() {
            // 13 fonts in two columns make 7 rows, the last holding one.
            return this.fontNames.length;
        }

        public class FontViewHolder extends RecyclerView.ViewHolder {
            public TextView fontLabel;

            public FontViewHolder(View itemView) {
                super(itemView);
                this.fontLabel = itemView.findViewById(R.id.fontsItemTextv);
            }
        }
    }
}
