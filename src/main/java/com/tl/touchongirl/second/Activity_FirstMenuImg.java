/*
 * Shows a server image covered by three overlay views, each paired with a tappable box that shows
 * a countdown of random length. onCreate loads the image, picks the three targets and gives each
 * box its own listener. Each listener counts taps, shows a StartApp ad on every eighth tap and
 * sets that box's done flag when its target is reached, shattering its overlay. Leaving through
 * the back image or the system back key returns an isview result that is true only when all three
 * flags are set. In that case the back key also posts a save_work request.
 */
package com.tl.touchongirl.second;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.dissolve.ShatterView;
import app.ui.AdsConfig;
import app.ui.FirstMenuImgErrorListener;
import app.ui.FirstMenuImgListener;
import app.ui.FirstMenuImgRequest;
import app.ui.PrefsHolder;

import java.util.Random;

@SuppressLint("WrongConstant")
public class Activity_FirstMenuImg extends AppCompatActivity {
    public boolean done1 ,done2, done3;
    /**
     * Boxed done markers that both exit paths read.
     */
    public Boolean done1Flag, done2Flag, done3Flag;
    public ImageView view1Image, view2Image, view3Image,mainImage,backImage;
    /**
     * Taps on each box since it was last completed, compared against the matching target.
     */
    public int count1Clicks=0, count2Clicks=0, count3Clicks=0;
    /**
     * Taps each box needs, fixed in onCreate from the displayed counts; each lies between 1 and
     * 14.
     */
    public int count1Target,count2Target, count3Target;
    public TextView count1Text, count2Text, count3Text;
    public RelativeLayout box1Layout, box2Layout, box3Layout;
    public ShatterView shatterView;
    public RequestQueue requestQueue;
    public int position;

    public PrefsHolder prefsHelper;

    /**
     * Sets the three boxed flags to false before any exit path reads them; if they were left null,
     * unboxing them in the && test in onBackPressed would throw NullPointerException.
     */
    public Activity_FirstMenuImg() {
        done1Flag = false;
        done2Flag = false;
        done3Flag = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touch_acitvity);
        requestQueue = Volley.newRequestQueue(this);
        prefsHelper = new PrefsHolder(this);
        // The visible extra, default 0, is only logged here.
        position = getIntent().getIntExtra("visible",0);

        Log.e("position", "" + position);
        // Attaches the shatter overlay to this activity; each box listener later hands it that
        // box's overlay view to break up.
        shatterView = ShatterView.attach(Activity_FirstMenuImg.this);
        getSupportActionBar().hide();

        mainImage = findViewById(R.id.imgpic);
        backImage =findViewById(R.id.imgback);
        view1Image = findViewById(R.id.view1);
        view2Image= findViewById(R.id.view2);
        view3Image = findViewById(R.id.view3);

       // The file name is appended to the products image path, and the main image is loaded from
       // there with no callback.
       String img = getIntent().getStringExtra("categoryimg");

        Picasso.with(this)
                .load(AdsConfig.serverUrl + "/touch_on_girls/images/products/"+img)
                .into(mainImage,null);

        Button box1Button = findViewById(R.id.btn1);
        Button box2Button = findViewById(R.id.btn2);
        Button box3Button = findViewById(R.id.btn3);

        count1Text = findViewById(R.id.tv1);
        count2Text = findViewById(R.id.tv2);
        count3Text = findViewById(R.id.tv3);

        box1Layout = findViewById(R.id.ll1);
        box2Layout = findViewById(R.id.ll2);
        box3Layout = findViewById(R.id.ll3);
        // When ImageStatus is "1", every box and overlay is hidden, so the picture shows uncovered
        // at once and no taps are needed.
        if (getIntent().getStringExtra("ImageStatus").equals("1")){
            box1Layout.setVisibility(View.GONE);
            box2Layout.setVisibility(View.GONE);
            box3Layout.setVisibility(View.GONE);
            view1Image.setVisibility(View.GONE);
            view2Image.setVisibility(View.GONE);
            view3Image.setVisibility(View.GONE);
        }

        // nextInt(15) gives 0 to 14; each 0 is raised to 1 below so every box needs at least one
        // tap, e.g. 0 becomes 1 and 9 stays 9.
        count1Text.setText(String.valueOf(new Random().nextInt(15)));
        count2Text.setText(String.valueOf(new Random().nextInt(15)));
        count3Text.setText(String.valueOf(new Random().nextInt(15)));
        if (Integer.parseInt(count1Text.getText().toString()) == 0) {
            count1Text.setText(String.valueOf(1));
        }
        if (Integer.parseInt(count2Text.getText().toString()) == 0) {
            count2Text.setText(String.valueOf(1));
        }
        if (Integer.parseInt(count3Text.getText().toString()) == 0) {
            count3Text.setText(String.valueOf(1));
        }
        // Targets are read back from the text so they match the number shown.
        count1Target = Integer.parseInt(count1Text.getText().toString());
        count2Target = Integer.parseInt(count2Text.getText().toString());
        count3Target = Integer.parseInt(count3Text.getText().toString());

        box1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap is counted before any check, so the first tap makes the count 1.
                count1Clicks++;
                Log.e("TAG", "onClick: " + count1Clicks);
                // Ads show on taps 8, 16 and so on; the count resets on completion and targets are
                // at most 14, so before completing, a box shows at most one ad, on its eighth tap,
                // and only when its target is 8 or more.
                if (count1Clicks % 8 ==0 && count1Clicks != 0){
                    Log.e("TAG======", "onClick: ");
                    StartAppAd.showAd(Activity_FirstMenuImg.this);
                }

                // Worked case with target 3: taps one and two drop the shown count from 3 to 2 to
                // 1, and tap three equals the target, so the box is hidden and view1Image is
                // shattered.
                if (count1Clicks == count1Target) {
                    Log.e("TAG", "onClick: ]" +view1Image);
                    done1 = true;
                    count1Clicks = 0;
                    done1Flag = true;
                    // INVISIBLE removes the box from view while keeping its space in the layout.
                    box1Layout.setVisibility(View.INVISIBLE);
                   shatterView.shatter(view1Image);
                } else {
                    count1Text.setText(String.valueOf(Integer.parseInt(count1Text.getText().toString()) - 1));
                }
            }
        });
        box2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count2Clicks++;

                // Same every-eighth-tap ad rule as the first box.
                if (count2Clicks % 8 ==0 && count2Clicks != 0){
                    StartAppAd.showAd(Activity_FirstMenuImg.this);
                }

                // Completion mirrors the first box: reset the count, set the flag, hide the box
                // and shatter view2Image.
                if (count2Clicks == count2Target) {
                    done2 = true;
                    count2Clicks = 0;
                    done2Flag = true;
                    box2Layout.setVisibility(View.INVISIBLE);
                    shatterView.shatter(view2Image);
                } else {
                    count2Text.setText(String.valueOf(Integer.parseInt(count2Text.getText().toString()) - 1));
                }
            }
        });
        box3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count3Clicks++;

                if (count3Clicks % 8 ==0 && count3Clicks != 0){
                    StartAppAd.showAd(Activity_FirstMenuImg.this);
                }

                // Completion mirrors the first box, shattering view3Image.
                if (count3Clicks == count3Target) {
                    done3 = true;
                    count3Clicks = 0;
                    done3Flag = true;
                    box3Layout.setVisibility(View.INVISIBLE);
                   shatterView.shatter(view3Image);
                } else {
                    count3Text.setText(String.valueOf(Integer.parseInt(count3Text.getText().toString()) - 1));
                }
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent resultIntant= new Intent();
                // isview is true only when all three boxes were completed; the s extra from the
                // launching intent is returned either way, defaulting to 0.
                if (done1Flag == true && done2Flag == true && done3Flag == true) {
                    resultIntant.putExtra("isview",true);
                    resultIntant.putExtra("s", getIntent().getIntExtra("s", 0));
                } else {
                    resultIntant.putExtra("isview",false);
                    resultIntant.putExtra("s", getIntent().getIntExtra("s", 0));
                }
                // The result goes back to the caller and the screen closes; unlike the back key,
                // this path sends nothing to the server.
                setResult(Activity.RESULT_OK, resultIntant);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent resultIntent= new Intent();
        // With all three done, a save_work POST is queued and the result marks the image as
        // viewed; the caller's pos is echoed back in both branches.
        if (done1Flag && done2Flag && done3Flag) {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please Wait..");
            dialog.show();
            // The request and both listeners receive this activity, and the error listener also
            // receives the dialog.
            FirstMenuImgRequest menuImgRequest = new FirstMenuImgRequest(this, Request.Method.POST, AdsConfig.serverUrl + "/touch_on_girls/service/save_work",
                    new FirstMenuImgListener(this), new FirstMenuImgErrorListener(this,dialog));
            requestQueue.add(menuImgRequest);
            resultIntent.putExtra("isview",true);
            resultIntent.putExtra("pos", getIntent().getIntExtra("pos", 0));
        } else {
            resultIntent.putExtra("isview",false);
            resultIntent.putExtra("pos", getIntent().getIntExtra("pos", 0));
        }
        // finish runs right after the request is queued, so any answer to it arrives after the
        // activity has closed.
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
}
