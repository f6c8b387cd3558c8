/*
 * Tests MessageActivity's four-message list through MessageAdapter.ViewHolder fields. These cover
 * linked text and a formatted date, and an attend button that works only on the message's own day.
 * They also cover a server picture that zooms, and a PDF that needs storage permission before it
 * downloads or opens. Audio uses the adapter's MediaPlayer and wifi lock. start() stores a user,
 * keeps the ActivityController so a test can later pause and stop the activity, and waits for four
 * rows. open() also waits for row 1's picture, and drainAsyncTasks waits for queued loads without
 * expecting any picture.
 */
package com.dalvirex.pune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dalvirex.RoboTest;
import com.dalvirex.yavatmal.adapter.MessageAdapter;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.server.Constants;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

// Tall enough to lay out all four messages.
@Config(qualifiers = "h1600dp")
public class MessageActivityTest extends RoboTest {
    /**
     * Kept so the audio test can drive pause and stop through the lifecycle.
     */
    private ActivityController<MessageActivity> controller;
    private MessageActivity activity;

    /** The list, laid out, with the image row's picture still on its way. */
    private RecyclerView start() throws Exception {
        Session.GetInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .setUserDetail(new Gson().fromJson("{\"id\":2}", UserDTO.class));
        controller = Robolectric.buildActivity(MessageActivity.class).setup();
        activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.messages);
        // Rows bind asynchronously; four children means every message is laid out.
        waitFor(() -> list.getChildCount() == 4);
        return list;
    }

    private MessageAdapter.ViewHolder open(int position) throws Exception {
        RecyclerView list = start();
        // The stand-in's 160 x 120 picture, not the 48 x 48 placeholder. Each test waits for it: a load
        // still under way when a test ends would hold AsyncTask's queue, and the next test's load with it.
        MessageAdapter.ViewHolder niyaz = (MessageAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1);
        waitFor(() -> isServersPicture(niyaz.attachType));
        // The holder is looked up after the wait. By position, row 0 is plain text, 1 an image, 2
        // a PDF and 3 audio.
        return (MessageAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsTitleLinkedTextDateAndAttend() throws Exception {
        MessageAdapter.ViewHolder first = open(0);
        assertEquals("General Message", text(first.msg_type));
        assertEquals("Majlis tonight, details at http://www.example.com/majlis", text(first.msg));
        // getUrls counts link spans, so exactly one means the URL inside the text became
        // clickable.
        assertEquals(1, first.msg.getUrls().length);
        assertEquals("01 Dec 2026", text(first.date));
        assertEquals(View.GONE, first.attend.getVisibility());
        MessageAdapter.ViewHolder niyaz = (MessageAdapter.ViewHolder) ((RecyclerView) activity.findViewById(R.id.messages)).findViewHolderForAdapterPosition(1);
        assertEquals("Niyaz Message", text(niyaz.msg_type));
        assertEquals(View.VISIBLE, niyaz.attend.getVisibility());
    }

    @Test
    public void attendOpensOnlyOnTheMessagesDay() throws Exception {
        MessageAdapter.ViewHolder niyaz = open(1);
        // The message's stored date is not today, so the first tap is refused with a toast and
        // starts nothing.
        niyaz.attend.performClick();
        assertEquals("Attendance Closed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Writing today's date, in yyyy-MM-dd form, into the adapter's JSON entry reopens
        // attendance without rebinding the row. The started intent then carries the message id as
        // the string "2".
        activity.list.get(1).put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        niyaz.attend.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllAttendActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("msg_id"));
    }

    private static boolean isServersPicture(ImageView view) {
        // Being a BitmapDrawable is not enough; the width check is what tells the loaded picture
        // apart.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 160;
    }

    /** Waits until the AsyncTasks queued so far, the pictures' loads among them, have ended. */
    private static void drainAsyncTasks() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this marker runs only
        // after every earlier task. Idling the looper afterwards delivers those tasks' results to
        // the main thread.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor(done::get);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLatePictureStaysOffARowReboundToAnotherMessage() throws Exception {
        MessageAdapter.ViewHolder row = (MessageAdapter.ViewHolder) start().findViewHolderForAdapterPosition(1);
        // Row 1's holder is rebound to the audio message while its picture is still loading. After
        // the load ends, the assertion requires that the late picture was not put into the rebound
        // row.
        activity.adapter.bindViewHolder(row, 3);
        drainAsyncTasks();
        assertFalse(isServersPicture(row.attachType));
        // The second drain lets anything queued by the rebinding end inside this test, for the
        // reason given in open().
        drainAsyncTasks();
    }

    @Test
    public void imageShowsTheServersPictureAndZoomsInAndBack() throws Exception {
        MessageAdapter.ViewHolder niyaz = open(1);
        ImageView zoomed = activity.findViewById(R.id.expanded_image);
        assertEquals(View.VISIBLE, niyaz.attachment.getVisibility());
        assertTrue(isServersPicture(niyaz.attachType));
        // A tap on the attachment shows the zoom view with the same bitmap and sets the adapter's
        // isExpanded flag.
        niyaz.attachment.performClick();
        assertEquals(View.VISIBLE, zoomed.getVisibility());
        assertTrue(isServersPicture(zoomed));
        assertTrue(activity.adapter.isExpanded);
        zoomed.performClick();
        // One second of looper time is run so the collapse can finish. The test then checks that
        // the zoom view is gone and the thumbnail's alpha is back at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, zoomed.getVisibility());
        assertFalse(activity.adapter.isExpanded);
        assertEquals(1f, niyaz.attachType.getAlpha(), 0);
    }

    @Test
    public void pdfAsksPermissionThenDownloadsOrOpens() throws Exception {
        MessageAdapter.ViewHolder pdf = open(2);
        pdf.attachment.performClick();
        // Without storage permission, the tap only requests it with code 200. The result callback
        // is then called by hand with result 0, which is PERMISSION_GRANTED, and that call starts
        // the download.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals("Downloading Attachment", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        // Once sabaq.pdf exists in the public Downloads folder, a tap opens it instead of
        // downloading it. The started intent wraps, in EXTRA_INTENT, a view intent for the file
        // typed application/pdf.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "sabaq.pdf");
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        pdf.attachment.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        assertEquals(file.getPath(), open.getData().getPath());

        // With the file gone and the network off, the tap shows a dialog holding a retry view.
        file.delete();
        offline();
        pdf.attachment.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.retry));
    }

    @Test
    public void audioPlaysPausesSeeksAndIsReleasedOnStop() throws Exception {
        // Registering 65000 ms of media for the attachment's URL lets the shadow player prepare
        // it; 65000 ms is 65 s, which is shown as 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Constants.SERVER + "uploads/bayan.mp3"),
                new ShadowMediaPlayer.MediaInfo(65000, 0));
        MessageAdapter.ViewHolder audio = open(3);
        audio.attachment.performClick();
        waitFor(() -> audio.audioLayout.getVisibility() == View.VISIBLE);
        assertEquals("01:05", text(audio.audioLength));
        android.media.MediaPlayer player = activity.adapter.mediaPlayer;
        assertTrue(player.isPlaying());
        // Further taps on the playing row toggle pause and resume on the same player.
        audio.attachment.performClick();
        assertFalse(player.isPlaying());
        audio.attachment.performClick();
        assertTrue(player.isPlaying());
        SeekBar seek = audio.itemView.findViewById(R.id.audio_seek);
        // The listener is called with fromUser true, and the value 30000 becomes the player
        // position in milliseconds.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 30000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, player.getCurrentPosition());

        // Another message's audio lets the first player and its wifi lock go.
        WifiManager.WifiLock lock = activity.adapter.wifiLock;
        assertTrue(lock.isHeld());
        // Row 2's entry is edited in place to point at the same audio file, so its holder acts as
        // an audio row on the next tap.
        activity.list.get(2).put("attach_type", "audio").put("attachment", "bayan.mp3");
        MessageAdapter.ViewHolder other = (MessageAdapter.ViewHolder) ((RecyclerView) activity.findViewById(R.id.messages)).findViewHolderForAdapterPosition(2);
        other.attachment.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(lock.isHeld());
        waitFor(() -> other.audioLayout.getVisibility() == View.VISIBLE);
        // Both fields are read again because the adapter now holds a new player and a new lock.
        player = activity.adapter.mediaPlayer;
        lock = activity.adapter.wifiLock;

        // Stopping the activity must release the current player, null the adapter's field and free
        // the new lock.
        controller.pause().stop();
        assertNull(activity.adapter.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(lock.isHeld());
    }
}
