/*
 * Checks the message centre, the service that polls the unread count in the background, and the
 * receiver for push messages. Messages are made on the server: publishing an order writes one, and
 * a driver accepting writes another. unread() reads the server's count back for comparison. Row
 * helpers go through the pull-to-refresh list, whose loading row is position 0. The notification
 * and speech helpers read what the app posted from Robolectric shadows. Static state on
 * HyehomeApplication, PushReceiver and MainActivity is set at the start of the tests that rely on
 * it, since static fields keep their values between tests in one run.
 */
package com.quatavio.hyehome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushConsts;
import com.quatavio.hyehome.AppTestBase;
import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.push.PushReceiver;
import com.quatavio.hyehome.service.CheckMessageSevice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;

/** The message centre, the background poll and push messages. */
public class MessagesTest extends AppTestBase {

    /**
     * The shipper's token, set by login(). The other server helpers send it, so login() must come
     * first.
     */
    String token;

    /** Publishes a whole-truck order as the seed shipper; the server writes a message for it. */
    String publishOrder() {
        serverCall("carload", "token", token, "starProvince", "广东省", "starCity", "广州市", "endProvince", "浙江省",
                "endCity", "杭州市", "goodsType", "普货", "goodsTon", "5");
        // A page size of one returns only the order just published, and its id is taken.
        return serverCall("orderMy", "token", token, "page", "1", "pageNum", "1").getAsJsonObject("data")
                .getAsJsonArray("dataList").get(0).getAsJsonObject().get("id").getAsString();
    }

    int unread() {
        return serverCall("msgCount", "token", token).get("count").getAsInt();
    }

    void login() {
        loginSeedShipper();
        token = (String) SpUtils.get(app, "login_token", "");
    }

    MessageCenterActivity openCentre(MainActivity main, int rows) {
        click(main, R.id.tv_title_msg);
        MessageCenterActivity centre = (MessageCenterActivity) follow(main);
        waitUntil(() -> centre.messages.size() == rows);
        return centre;
    }

    /** The laid-out row of message index i (the list's position i + 1, after the loading row). */
    static View row(MessageCenterActivity centre, int i) {
        ListView list = centre.listView.getRefreshableView();
        // Advancing 100 ms lets the list lay out its rows before a child is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // For message 0 with position 0 first on screen, this is child 1.
        return list.getChildAt(i + 1 - list.getFirstVisiblePosition());
    }

    static void tap(MessageCenterActivity centre, int i) {
        // Position and id are both i + 1, past the loading row.
        centre.listView.getRefreshableView().performItemClick(row(centre, i), i + 1, i + 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int iconOf(View row) {
        // The icon is told apart by the resource its background drawable was made from, since read
        // and unread rows use different drawables.
        return shadowOf(row.findViewById(R.id.message_center_icon).getBackground()).getCreatedFromResId();
    }

    static Notification notification() {
        NotificationManager manager = (NotificationManager) HyehomeApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The app posts its notification under id 1000, so null means none has been posted.
        return shadowOf(manager).getNotification(1000);
    }

    static String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    @Test
    public void messageCentreFromTheHomeScreen() {
        login();
        String id = publishOrder();
        // A driver accepting at 800 adds a second message, so the badge reads 2.
        serverCall("driverAccept", "driverId", "201", "id", id, "money", "800");
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> main.msgCountView.getVisibility() == View.VISIBLE);
        assertEquals("2", main.msgCountView.getText().toString());

        MessageCenterActivity centre = openCentre(main, 2);
        assertTrue(visibleTexts(row(centre, 0)).contains("司机已接单，报价：800.00元"));
        // The newest message, the acceptance, is row 0.
        assertEquals("订单已被接单", text(centre, 0, R.id.message_title));
        assertEquals("订单已发布", text(centre, 1, R.id.message_title));
        assertEquals(R.drawable.msg_new_icon, iconOf(row(centre, 0)));

        // tapping the unread order message marks it read and opens the order by its state (2)
        tap(centre, 0);
        assertEquals(R.drawable.msg_reader_icon, iconOf(row(centre, 0)));
        waitUntil(() -> shadowOf(centre).peekNextStartedActivity() != null);
        Intent order = shadowOf(centre).getNextStartedActivity();
        assertEquals(ToConfirmedDetailActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getBooleanExtra("keyPush", false));
        // The read mark reaches the server, which leaves one unread message.
        waitUntil(() -> unread() == 1);

        centre.onBackPressed();
        Intent home = shadowOf(centre).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Started intents are only recorded here, not delivered, so the test hands the home intent
        // to onNewIntent, which reloads the badge.
        main.onNewIntent(home);
        waitUntil(() -> "1".equals(main.msgCountView.getText().toString()));
    }

    static String text(MessageCenterActivity centre, int i, int id) {
        return ((TextView) row(centre, i).findViewById(id)).getText().toString();
    }

    @Test
    public void deleteAndMarkAllRead() {
        login();
        publishOrder();
        publishOrder();
        MessageCenterActivity centre = openCentre(start(MainActivity.class, null), 2);
        // Row 1's id is kept to prove that only row 0 was deleted.
        String kept = centre.messages.get(1).getId();

        ListView list = centre.listView.getRefreshableView();
        // Calls the long-click listener directly with position 1, which is message 0.
        list.getOnItemLongClickListener().onItemLongClick(list, row(centre, 0), 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        assertEquals(1, centre.messages.size());
        // The server agrees: one message is left, and it is the kept one.
        JsonObject left = serverCall("msgList", "token", token, "page", "1", "pageNum", "10").getAsJsonObject("data");
        assertEquals(1, left.get("totalResult").getAsInt());
        assertEquals(kept, left.getAsJsonArray("dataList").get(0).getAsJsonObject().get("id").getAsString());

        click(centre, R.id.iv_all_read);
        waitForToast("已全部设成已读");
        assertEquals(0, unread());
        // After marking all read the list reloads, still with one row, now showing the read icon.
        waitUntil(() -> centre.messages.size() == 1);
        assertEquals(R.drawable.msg_reader_icon, iconOf(row(centre, 0)));
    }

    @Test
    public void emptyListPagesAndABadOrderState() {
        login();
        MessageCenterActivity centre = openCentre(start(MainActivity.class, null), 0);
        // An empty answer hides the list behind the empty view.
        waitUntil(() -> centre.emptyView.getVisibility() == View.VISIBLE);

        // Eleven published orders give eleven messages. The last one is for an order that is then
        // cancelled to state 0.
        for (int i = 0; i < 10; i++) {
            publishOrder();
        }
        String cancelled = publishOrder();
        serverCall("orderChange", "token", token, "id", cancelled, "orderState", "0");
        // messages that come after the empty answer show in the list again
        new MessageCenterPullListener(centre).onPullDownToRefresh(centre.listView);
        // The first page holds 10 messages, and the pull up brings the 11th.
        waitUntil(() -> centre.messages.size() == 10);
        assertEquals(View.VISIBLE, centre.listView.getVisibility());
        assertEquals(View.GONE, centre.emptyView.getVisibility());
        new MessageCenterPullListener(centre).onPullUpToRefresh(centre.listView);
        waitUntil(() -> centre.messages.size() == 11);
        // Row 0 is the newest message, for the cancelled order. Its state 0 opens nothing and only
        // shows a toast.
        tap(centre, 0);
        waitForToast("订单状态出错");
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    /** The app's own process, alone in the process list as on API 21+, in the background. */
    void ownProcessInBackground() {
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo();
        own.processName = app.getPackageName();
        // IMPORTANCE_CACHED puts the process in the background.
        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(own));
    }

    @Test
    public void pollNotifiesWhenTheCountRises() {
        login();
        // Starting from 0 makes any unread message count as a rise.
        HyehomeApplication.unreadCount = 0;
        ServiceController<CheckMessageSevice> poll = Robolectric.buildService(CheckMessageSevice.class).create()
                .startCommand(0, 1);
        publishOrder();
        // No poll has run by 19 s. The next second reaches the 20 s mark, where one does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertNull(notification());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> notification() != null);
        Notification shown = notification();
        assertEquals("有新消息，点击查看", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.DEFAULT_SOUND, shown.defaults & Notification.DEFAULT_SOUND);
        assertEquals(MessageCenterActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        waitUntil(() -> "您有新的消息，请注意查收".equals(spoken()));
        // The poll stores the server's count, 1, for its next comparison.
        assertEquals(1, HyehomeApplication.unreadCount);

        // no new messages: no notification
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // 5 is above the server's 1, so the next poll sees a fall. It posts nothing but still
        // stores 1.
        HyehomeApplication.unreadCount = 5;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitUntil(() -> HyehomeApplication.unreadCount == 1);
        assertNull(notification());

        // a rising count with the app in the background: no notification
        ownProcessInBackground();
        // Back at 0 the count rises again, but with the app in the background nothing is posted.
        HyehomeApplication.unreadCount = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitUntil(() -> HyehomeApplication.unreadCount == 1);
        assertNull(notification());

        // an expired login stops the poll
        SpUtils.put(app, "login_token", "expired");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitUntil(() -> shadowOf(poll.get()).isStoppedBySelf());
    }

    /** The push SDK's broadcast of a pass-through message. */
    void push(String json) {
        // Shaped as the push SDK's broadcast: the GET_MSG_DATA action code with the message JSON
        // as payload bytes, sent only to this package.
        Intent intent = new Intent(PushConsts.ACTION_BROADCAST).setPackage(app.getPackageName());
        intent.putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA);
        intent.putExtra("payload", json.getBytes());
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushShowsAndSpeaksTheMessage() {
        login();
        // Each push adds one to the stored unread count, so 3 becomes 4.
        HyehomeApplication.unreadCount = 3;
        PushReceiver.soundPlaying = false;
        // the device's notification sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        push("{\"message\":\"司机已接单\",\"flag\":\"order\",\"data\":{\"id\":\"9\",\"State\":2}}");
        assertEquals(4, HyehomeApplication.unreadCount);
        assertTrue(PushReceiver.soundPlaying);
        Notification shown = notification();
        assertEquals("司机已接单", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MessageCenterActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        waitUntil(() -> "司机已接单".equals(spoken()));

        // with the app in the background the notification opens the start screen
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.processName = "com.example.other";
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(other));
        // With only another process listed and MainActivity flagged as not in front, the
        // notification opens the start screen.
        MainActivity.isForeground = false;
        push("{\"message\":\"货物已送达\",\"flag\":\"order\",\"data\":{\"id\":\"9\",\"State\":6}}");
        assertEquals(StartActivity.class.getName(),
                shadowOf(notification().contentIntent).getSavedIntent().getComponent().getClassName());
        // so it does when the list holds only the app's own process, in the background
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        ownProcessInBackground();
        push("{\"message\":\"货物已送达\",\"flag\":\"order\",\"data\":{\"id\":\"9\",\"State\":6}}");
        assertEquals(StartActivity.class.getName(),
                shadowOf(notification().contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
