/*
 * Binds a list of JSON message objects to RecyclerView cards that show a label picked by the
 * message type, linkified text, a converted date, an optional attendance button and an optional
 * attachment. Tapping an attachment zooms an image into the adapter's full-size view, saves a PDF
 * in the public downloads folder and opens it, or streams audio. Zoom state (img, container, pos,
 * isExpanded, startBounds) and player state (mediaPlayer, wifiLock, isPrepared) are fields of the
 * adapter, so every holder reads and changes the same values. Image thumbnails are fetched in the
 * background while a card is bound.
 */
package com.dalvirex.yavatmal.adapter;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalvirex.pune.AllAttendActivity;
import com.dalvirex.yavatmal.R;
import com.dalvirex.yavatmal.server.Constants;
import com.dalvirex.pune.utils.DialogUtil;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Activity context;
    private ArrayList<JSONObject> arrayList;
    /**
     * Indexed by the message's "type" minus one, so types 1, 2 and 3 map to these three labels in
     * order.
     */
    private String[] title = {"General Message", "Message", "Niyaz Message"};
    /**
     * Full-size view the zoom animates into; container supplies the final bounds of that
     * animation.
     */
    private ImageView img;
    private View container;
    /**
     * Adapter position of the item last zoomed, compared by the thumbnail task so a bitmap that
     * arrives after the zoom also replaces the zoomed image.
     */
    private int pos;
    public Animator currentAnimator;
    public int shortAnimationDuration;
    /**
     * One player for the whole list, non-null while some row has audio loading, playing or paused.
     */
    public MediaPlayer mediaPlayer;
    public WifiManager.WifiLock wifiLock;
    /**
     * True from the moment initialiseMedia creates a player until onPrepared runs; attachment taps
     * in that window do nothing.
     */
    public boolean isPrepared;
    /**
     * Start rectangle and scale of the last zoom, kept in public fields once the animation starts.
     */
    public Rect startBounds;
    public float startScaleFinal;
    /**
     * Holder that last started a zoom or asked for the storage permission.
     */
    public ViewHolder viewHolder;
    public boolean isExpanded;

    public MessageAdapter(Activity context, ArrayList<JSONObject> arrayList, ImageView img, View container) {
        this.context = context;
        this.arrayList = arrayList;
        this.img = img;
        this.container = container;
    }

    @NonNull
    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the explicit layout params make the card fill the list's
        // width and wrap its content's height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_card, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MessageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageAdapter.ViewHolder holder, final int position) {
        try {
            // For example, a message with type 3 reads title[2].
            holder.msg_type.setText(title[arrayList.get(position).getInt("type") - 1]);
            holder.msg.setText(arrayList.get(position).getString("msg"));
            Linkify.addLinks(holder.msg, Linkify.ALL);
            // Recycled holders keep the previous item's visibility, so the button is hidden first
            // and shown again only for type 3 with flag 0 or 1; the tag carries the position that
            // the click listener reads.
            holder.attend.setVisibility(View.GONE);
            if (arrayList.get(position).getInt("type") == 3 && (
                    arrayList.get(position).getInt("flag") == 0 || arrayList.get(position).getInt("flag") == 1)) {
                holder.attend.setVisibility(View.VISIBLE);
                holder.attend.setTag(position);
            }
            holder.date.setText(Constants.convertDate(arrayList.get(position).getString("date")));
            // Hidden first for the same recycling reason; a missing or empty "attach_type" leaves
            // it hidden.
            holder.attachment.setVisibility(View.GONE);
            if (arrayList.get(position).has("attach_type") && arrayList.get(position).
                    getString("attach_type").length() > 0) {
                holder.attachment.setVisibility(View.VISIBLE);
                switch (arrayList.get(position).getString("attach_type")) {
                    case "audio":
                        holder.attachType.setImageResource(R.drawable.ic_play);
                        break;
                    case "image":
                        holder.attachType.setImageResource(R.drawable.ic_image);
                        // Load the thumbnail off the main thread; also refresh the zoomed view if it shows this item.
                        // A holder rebound to another message meanwhile keeps that message's icon.
                        new AsyncTask<Void, Void, Bitmap>() {
                            @Override
                            protected Bitmap doInBackground(Void... voids) {
                                Bitmap bitmap = null;
                                try {
                                    String url = Constants.SERVER + "uploads/" +
                                            arrayList.get(position).getString("attachment");
                                    bitmap = Glide.with(context).load(url).asBitmap().
                                            into(-1, -1).get();
                                } catch (ExecutionException | JSONException | InterruptedException e) {
                                    e.printStackTrace();
                                }
                                return bitmap;
                            }

                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                // A failed load returns null and leaves the ic_image placeholder
                                // in place.
                                if (null != bitmap) {
                                    if (holder.getAdapterPosition() == position)
                                        holder.attachType.setImageBitmap(bitmap);
                                    if (isExpanded && position == pos) {
                                        img.setImageBitmap(bitmap);
                                    }
                                }
                            }
                        }.execute();
                        break;
                    case "pdf":
                        holder.attachType.setImageResource(R.drawable.pdf);
                        break;
                }
            }
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
            holder.date.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView msg_type;
        public TextView msg;
        public TextView date;
        public Button attend;
        public View attachment;
        public ImageView attachType;
        public View load;
        public View audioLayout;
        public TextView audioLength;
        /**
         * Created while the holder is built, so it posts to that thread's looper, where the
         * progress runnables touch the views.
         */
        private Handler durationHandler = new Handler();
        /**
         * Completion listener for this holder's pending download, matched to downloadId.
         */
        private BroadcastReceiver receiver;
        private String fileName;
        private String fileType;
        private long downloadId;
        private SeekBar audioSeek;

        public ViewHolder(View view) {
            super(view);
            msg_type = (TextView) view.findViewById(R.id.msg_type);
            msg = (TextView) view.findViewById(R.id.message);
            date = (TextView) view.findViewById(R.id.date_time);
            attend = (Button) view.findViewById(R.id.attend);
            attachment = view.findViewById(R.id.attachment);
            attachType = (ImageView) view.findViewById(R.id.attach_type);
            audioLayout = view.findViewById(R.id.audio_layout);
            audioSeek = (SeekBar) view.findViewById(R.id.audio_seek);
            audioLength = (TextView) view.findViewById(R.id.audio_length);
            load = view.findViewById(R.id.load);
            audioSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek the player; the setProgress calls made by the progress
                    // runnable arrive with fromUser false and do not seek back.
                    if (mediaPlayer != null && fromUser) {
                        mediaPlayer.seekTo(progress);
                        durationHandler.postDelayed(updateProgress(), 100);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            attend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The tag set in onBindViewHolder gives the position of the message this
                        // button was bound to.
                        String date = arrayList.get((Integer) v.getTag()).getString("date");
                        // The stored date must equal today's date in this exact form; a stored
                        // value in any other form always counts as closed.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String systemDate = formatter.format(new Date());
                        // Attendance is only open on the day of the message
                        if (date.equals(systemDate)) {
                            Intent intent = new Intent(context, AllAttendActivity.class);
                            intent.putExtra("msg_id", arrayList.get((Integer) v.getTag()).getString("id"));
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Attendance Closed!", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            attachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The position is read at click time, so the file and type match the
                        // message the holder currently shows.
                        fileName = arrayList.get(getAdapterPosition()).getString("attachment");
                        fileType = arrayList.get(getAdapterPosition()).getString("attach_type");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    switch (fileType) {
                        case "image":
                            zoomImageFromThumb(attachType);
                            break;
                        case "pdf":
                            // From Android M the storage permission is granted at run time, so the
                            // download waits for it; older versions hold it from install.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                                if (context.checkSelfPermission
                                        (Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    download();
                                } else {
                                    // Kept so the holder that asked is reachable once the request
                                    // with code 200 is answered.
                                    viewHolder = ViewHolder.this;
                                    ActivityCompat.requestPermissions(context, perms, 200);
                                }
                            } else {
                                download();
                            }
                            break;
                        case "audio":
                            // A hidden audio layout means the current player belongs to another item
                            if (audioLayout.getVisibility() == View.GONE) {
                                if (mediaPlayer != null) {
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                    wifiLock.release();
                                }
                                mediaPlayer = null;
                            }
                            // Taps while preparing are ignored, a playing player is paused, a
                            // paused one resumes and restarts the progress loop, and with no
                            // player a new one is built.
                            if (mediaPlayer != null && isPrepared) {
                                break;
                            } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                attachType.setImageResource(R.drawable.ic_play);
                                mediaPlayer.pause();
                            } else if (mediaPlayer != null) {
                                attachType.setImageResource(R.drawable.ic_pause);
                                mediaPlayer.start();
                                durationHandler.postDelayed(updateProgress(), 100);
                            } else {
                                initialiseMedia();
                            }
                    }
                }
            });
        }

        private void initialiseMedia() {
            // The icon gives way to the load indicator until onPrepared swaps them back.
            attachType.setVisibility(View.GONE);
            load.setVisibility(View.VISIBLE);
            String url = Constants.SERVER + "uploads/" + fileName;
            mediaPlayer = new MediaPlayer();
            isPrepared = true;
            // A partial wake lock keeps the CPU running while audio streams with the screen off.
            mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
            // A Wi-Fi lock keeps the radio awake during streaming; it is released on completion,
            // on a switch to another row, or if the data source fails.
            wifiLock = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE))
                    .createWifiLock(WifiManager.WIFI_MODE_FULL, "mylock");
            // Released with the player, wherever that is; a second release does nothing.
            wifiLock.setReferenceCounted(false);
            wifiLock.acquire();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Cleared first so taps after preparation reach the play and pause
                        // branches.
                        isPrepared = false;
                        // The adapter field is checked because another row may have cleared the
                        // shared player while this one prepared.
                        if (MessageAdapter.this.mediaPlayer != null) {
                            load.setVisibility(View.GONE);
                            attachType.setVisibility(View.VISIBLE);
                            attachType.setImageResource(R.drawable.ic_pause);
                            audioLayout.setVisibility(View.VISIBLE);
                            audioSeek.setMax(MessageAdapter.this.mediaPlayer.getDuration());
                            // Example: a duration of 125000 ms gives 2 minutes and 125 - 120 = 5
                            // seconds, shown as "02:05".
                            audioLength.setText(String.format("%02d:%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(MessageAdapter.this.mediaPlayer.getDuration()),
                                    TimeUnit.MILLISECONDS.toSeconds(MessageAdapter.this.mediaPlayer.getDuration()) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(MessageAdapter.this.mediaPlayer.getDuration()))));
                            // This mediaPlayer is the listener's parameter, the player that just
                            // finished preparing.
                            mediaPlayer.start();
                            durationHandler.postDelayed(updateProgress(), 100);
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer player, int what, int extra) {
                        Toast.makeText(context, "Error! Please Try Again", Toast.LENGTH_SHORT).show();
                        // Returning false makes MediaPlayer call the completion listener next,
                        // which resets the row and frees the player.
                        return false;
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Hiding the audio layout sends the next tap down the fresh-player path.
                        audioLayout.setVisibility(View.GONE);
                        load.setVisibility(View.GONE);
                        attachType.setVisibility(View.VISIBLE);
                        attachType.setImageResource(R.drawable.ic_play);
                        MessageAdapter.this.mediaPlayer.release();
                        wifiLock.release();
                        MessageAdapter.this.mediaPlayer = null;
                    }
                });
                // Preparation runs asynchronously; onPrepared starts playback, so the tap handler
                // returns at once.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // The data source failed, so the lock taken above is let go.
                wifiLock.release();
            }
        }

        /**
         * Each call builds a new runnable; the run and repost loop lives on durationHandler.
         */
        private Runnable updateProgress() {
            return new Runnable() {
                @Override
                public void run() {
                    if (null != mediaPlayer) {
                        int timeElapsed = mediaPlayer.getCurrentPosition();
                        audioSeek.setProgress(timeElapsed);
                        // Shows time remaining, not elapsed: 65400 ms left gives 1 minute and 65 -
                        // 60 = 5 seconds, "01:05".
                        double timeRemaining = mediaPlayer.getDuration() - timeElapsed;
                        audioLength.setText(String.format("%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining),
                                TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining))));
                        // Reposted only while playing, so pausing or finishing ends the loop and a
                        // resume posts a new one.
                        if (mediaPlayer.isPlaying()) {
                            durationHandler.postDelayed(this, 100);
                        }
                    }
                }

            };
        }

        private void zoomImageFromThumb(ImageView thumbView) {
            // A zoom still running is stopped so two animators do not drive the same view.
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }
            // Saved so a thumbnail that loads later can update the zoomed image.
            pos = getAdapterPosition();
            img.setImageDrawable(thumbView.getDrawable());
            startBounds = new Rect();
            Rect finalBounds = new Rect();
            Point globalOffset = new Point();
            thumbView.getGlobalVisibleRect(startBounds);
            // globalOffset is the container's top-left on screen; subtracting it from both
            // rectangles puts them in the container's coordinates.
            container.getGlobalVisibleRect(finalBounds, globalOffset);
            float startScale;
            startBounds.offset(-globalOffset.x, -globalOffset.y);
            finalBounds.offset(-globalOffset.x, -globalOffset.y);
            // Stretch the start bounds to the final aspect ratio so the zoom does not distort the image
            if ((float) finalBounds.width() / finalBounds.height()
                    > (float) startBounds.width() / startBounds.height()) {
                // Example: final 1080x1920 and start 200x200 give 0.5625 against 1, so the else
                // branch runs: startScale = 200 / 1080 ≈ 0.185, startHeight ≈ 356, and top and
                // bottom each move out by about 78.
                startScale = (float) startBounds.height() / finalBounds.height();
                float startWidth = startScale * finalBounds.width();
                float deltaWidth = (startWidth - startBounds.width()) / 2;
                startBounds.left -= deltaWidth;
                startBounds.right += deltaWidth;
            } else {
                startScale = (float) startBounds.width() / finalBounds.width();
                float startHeight = startScale * finalBounds.height();
                float deltaHeight = (startHeight - startBounds.height()) / 2;
                startBounds.top -= deltaHeight;
                startBounds.bottom += deltaHeight;
            }
            // The thumbnail is made invisible so only the growing copy is seen.
            thumbView.setAlpha(0f);
            viewHolder = ViewHolder.this;
            isExpanded = true;
            img.setVisibility(View.VISIBLE);
            // Scaling about the top-left corner matches the X and Y animation, which places that
            // corner.
            img.setPivotX(0f);
            img.setPivotY(0f);
            AnimatorSet set = new AnimatorSet();
            set
                    .play(ObjectAnimator.ofFloat(img, View.X,
                            startBounds.left, finalBounds.left))
                    .with(ObjectAnimator.ofFloat(img, View.Y,
                            startBounds.top, finalBounds.top))
                    .with(ObjectAnimator.ofFloat(img, View.SCALE_X,
                            startScale, 1f))
                    .with(ObjectAnimator.ofFloat(img,
                            View.SCALE_Y, startScale, 1f));
            // The duration is the platform's standard short animation time.
            shortAnimationDuration = context.getResources().getInteger(
                    android.R.integer.config_shortAnimTime);
            set.setDuration(shortAnimationDuration);
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Cleared on both end and cancel so the next zoom does not cancel a finished
                    // set.
                    currentAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    currentAnimator = null;
                }
            });
            set.start();
            currentAnimator = set;
            startScaleFinal = startScale;
        }

        /**
         * Opens the PDF if it is already saved; otherwise saves it in the public downloads folder
         * under the attachment name and opens it on completion.
         */
        public void download() {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).
                    getAbsolutePath() + File.separator + fileName);
            // A name with path parts that would leave the downloads folder stops here with an
            // error toast.
            if (!isInsideDownloads(file)) {
                Toast.makeText(context, "Error! Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            }
            // An earlier download under the same name is reused without network access.
            if (file.exists()) {
                openAttachment(fileName, fileType);
            } else {
                String url = Constants.SERVER + "uploads/" + fileName;
                if (Constants.CheckInternet(context)) {
                    try {
                        // Null until this download's receiver is made, so a failure before that unregisters nothing.
                        receiver = null;
                        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                        request.setTitle("Downloading Attachment");
                        // Saved under the same name that file was built from, so a later tap finds
                        // it through the exists check.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                        request.allowScanningByMediaScanner();
                        request.setVisibleInDownloadsUi(true);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The receiver is registered before enqueue so a completion that arrives
                        // quickly is not missed.
                        receiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // Other downloads end too; only this one's completion opens the file.
                                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId)
                                    return;
                                openAttachment(fileName, fileType);
                                context.unregisterReceiver(this);
                            }
                        };
                        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        // The id is stored after registration; the receiver reads the field when a
                        // broadcast arrives.
                        downloadId = downloadManager.enqueue(request);
                        Toast.makeText(context, "Downloading Attachment", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        // If queuing fails, the receiver is removed and the file URL is handed to
                        // any app that can view it.
                        e.printStackTrace();
                        if (receiver != null)
                            context.unregisterReceiver(receiver);
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                } else {
                    // Runs when Constants.CheckInternet reports no connection.
                    DialogUtil.NoInternet(context);
                }
            }
        }

        /**
         * Resolves the file to its canonical path and requires it to start with the canonical
         * downloads path plus a separator; "<downloads>/a.pdf" passes, "<downloads>/../a.pdf"
         * fails, and the separator keeps a sibling folder whose name merely starts the same way
         * from passing.
         */
        private boolean isInsideDownloads(File file) {
            try {
                File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .getCanonicalFile();
                return file.getCanonicalPath().startsWith(base.getPath() + File.separator);
            } catch (IOException e) {
                // A path that cannot be resolved is treated as outside.
                return false;
            }
        }

        /**
         * Repeats the downloads check because the receiver calls this directly, then hands the
         * file to a viewer of the user's choice.
         */
        private void openAttachment(String name, String type) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).
                    getAbsolutePath() + File.separator + name);
            if (!isInsideDownloads(file)) {
                Toast.makeText(context, "Error! Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent open = new Intent(Intent.ACTION_VIEW);
            // Sets the MIME type from the attachment type; other types leave the intent without
            // data.
            switch (type) {
                case "audio":
                    open.setDataAndType(Uri.fromFile(file), "audio/*");
                    break;
                case "pdf":
                    open.setDataAndType(Uri.fromFile(file), "application/pdf");
                    break;
                case "image":
                    open.setDataAndType(Uri.fromFile(file), "image/*");
                    break;
            }
            // The viewer does not stay in the back stack once the user leaves it.
            open.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            context.startActivity(Intent.createChooser(open, "Open with"));
        }

    }
}
