/*
 * Shows the user's messages. loadData posts the user body to the messages endpoint and appends
 * each entry of data to the list MessageAdapter reads. The adapter also gets the full-screen image
 * and the container. It holds the zoom state that zoomBack reads and resets: start bounds, start
 * scale, the running animator, the expanded flag and the view holder. The activity forwards a
 * permission result with request code 200 to that holder's download, and on stop it releases the
 * adapter's media player and Wi-Fi lock.
 */
package com.dalvirex.pune;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dalvirex.pune.utils.DialogUtil;
import com.dalvirex.yavatmal.adapter.MessageAdapter;
import com.dalvirex.yavatmal.server.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's messages, through MessageAdapter; a tapped image attachment zooms into the screen and
 * a tap on the zoomed image zooms it back.
 */
public class MessageActivity extends Activity {
    /**
     * The adapter holds this same list, so rows are appended in place and then announced with
     * notifyDataSetChanged.
     */
    ArrayList<JSONObject> list = new ArrayList<>();
    MessageAdapter adapter;
    private ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        img = findViewById(R.id.expanded_image);
        RecyclerView recyclerView = findViewById(R.id.messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this, list, img, findViewById(R.id.message_container));
        recyclerView.setAdapter(adapter);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomBack();
            }
        });
        loadData();
    }

    private void loadData() {
        // final so both anonymous listeners can dismiss it.
        final ProgressDialog progress = ProgressDialog.show(this, null, "Loading...");
        JSONObject body = Constants.userBody(this);
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.POST, Constants.MESSAGES, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progress.dismiss();
                try {
                    // On result "1", a data array of three objects adds three rows after any
                    // already in the list.
                    if (response.getString("result").equals("1")) {
                        JSONArray data = response.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++)
                            list.add(data.getJSONObject(i));
                        adapter.notifyDataSetChanged();
                    } else {
                        DialogUtil.showWhoopsDialog(MessageActivity.this, response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path shows a fixed message rather than the error's details, then
                // closes the progress dialog.
                DialogUtil.showWhoopsDialog(MessageActivity.this, "Error on Call Request!");
                progress.dismiss();
            }
        }));
    }

    /** Shrinks the zoomed image back onto its thumbnail, the way the adapter zoomed it out. */
    private void zoomBack() {
        // A running zoom is cancelled first so two animations never move the image at once.
        if (adapter.currentAnimator != null) {
            adapter.currentAnimator.cancel();
        }
        AnimatorSet set = new AnimatorSet();
        // Moves the image back to the thumbnail's left and top and shrinks it to the scale the
        // adapter computed. startBounds and startScaleFinal must therefore have been set by an
        // earlier zoom.
        set.play(ObjectAnimator.ofFloat(img, View.X, adapter.startBounds.left))
                .with(ObjectAnimator.ofFloat(img, View.Y, adapter.startBounds.top))
                .with(ObjectAnimator.ofFloat(img, View.SCALE_X, adapter.startScaleFinal))
                .with(ObjectAnimator.ofFloat(img, View.SCALE_Y, adapter.startScaleFinal));
        set.setDuration(adapter.shortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                adapter.viewHolder.attachType.setAlpha(1f);
                img.setVisibility(View.GONE);
                adapter.isExpanded = false;
                adapter.currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled shrink still restores the thumbnail and hides the image, so the next
                // zoom starts from a known state.
                onAnimationEnd(animation);
            }
        });
        set.start();
        // Stored so a further tap or a new zoom can cancel this shrink.
        adapter.currentAnimator = set;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 200 with the first permission granted starts download on the holder the
        // adapter last recorded; a denial does nothing.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            adapter.viewHolder.download();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player together with its Wi-Fi lock once the screen is no longer visible.
        // Setting mediaPlayer to null makes a later stop skip this block.
        if (adapter.mediaPlayer != null) {
            adapter.mediaPlayer.release();
            adapter.wifiLock.release();
            adapter.mediaPlayer = null;
        }
    }
}
