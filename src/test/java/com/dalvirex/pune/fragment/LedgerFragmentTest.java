/*
 * Robolectric tests for the ledger screen 3 and transaction screen 7 in MainActivity, and for
 * transaction screen 11 in AdminActivity. Before each test, login stores user 1 and builds
 * MainActivity. ledgerRow builds the Bundle the transaction screens take: a JSON "data" string
 * with a row id and an int "type". firstPage opens screen 7 and waits for the first ten rows in
 * TransactionSubFragment. The tests then scroll to load the second page, make a page fail by
 * removing "transactions" from StubServer.data, and reload after offline.
 */
package com.dalvirex.pune.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvirex.RoboTest;
import com.dalvirex.pune.AdminActivity;
import com.dalvirex.pune.MainActivity;
import com.dalvirex.pune.R;
import com.dalvirex.stub.StubServer;
import com.dalvirex.yavatmal.model.UserDTO;
import com.dalvirex.yavatmal.utils.Session;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LedgerFragmentTest extends RoboTest {
    private MainActivity activity;

    @Before
    public void login() {
        Session.GetInstance(RuntimeEnvironment.getApplication()).setUserDetail(new Gson().fromJson("{\"id\":1,\"name\":\"Abbas Bhai Ujjainwala\"}", UserDTO.class));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Bundle ledgerRow(int id, int type) {
        Bundle bundle = new Bundle();
        // Here data holds only the id. The ledger-tap test shows that a tapped list row passes
        // user_id in data as well.
        bundle.putString("data", "{\"id\":" + id + "}");
        bundle.putInt("type", type);
        return bundle;
    }

    private static RecyclerView laidOut(View view, int id) throws Exception {
        RecyclerView list = view.findViewById(id);
        // The test waits for at least one laid-out row so that getChildAt(0) is not null.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** Screen 7 for user 1's ledger row, once its first page is shown. */
    private TransactionSubFragment firstPage() throws Exception {
        MainActivity.LoadScreen(7, ledgerRow(1, 0));
        TransactionFragment screen = (TransactionFragment) MainActivity.fragment[7];
        // The first page holds ten rows. The header reports 12 transactions over 2 pages, so the
        // second page holds the remaining 2.
        waitFor(() -> screen.transactionsDetail != null && screen.transactionsDetail.DATA.size() == 10);
        assertEquals("12 transactions, total 4500", text(screen.getView().findViewById(R.id.total_text)));
        assertEquals("2 pages", text(screen.getView().findViewById(R.id.pages_text)));
        return screen.transactionsDetail;
    }

    @Test
    public void ledgerRowsLoadAndTapOpensTransactions() throws Exception {
        MainActivity.LoadScreen(3, new Bundle());
        LedgerFragment ledger = (LedgerFragment) MainActivity.fragment[3];
        waitFor(() -> ledger.adapter != null && ledger.adapter.getItemCount() == 1);
        RecyclerView list = laidOut(ledger.getView(), R.id.ledger_list);
        assertEquals("Sabil 1447", text(list.getChildAt(0).findViewById(R.id.title)));
        list.getChildAt(0).performClick();
        Bundle args = MainActivity.fragment[7].getArguments();
        assertEquals(0, args.getInt("type"));
        assertEquals(1, new JSONObject(args.getString("data")).getInt("user_id"));
    }

    @Test
    public void transactionsLoadPageByPageOnScroll() throws Exception {
        TransactionSubFragment sub = firstPage();
        RecyclerView list = laidOut(sub.getView(), R.id.transaction_list);
        assertEquals("2026-01-05", text(list.getChildAt(0).findViewById(R.id.date)));
        // The progress bar for more rows stays invisible until a scroll reaches the end.
        assertEquals(View.INVISIBLE, sub.moreAtProgressBar.getVisibility());
        list.scrollBy(0, 10000);
        // Reaching the end shows the bar at once, before the next page arrives.
        assertEquals(View.VISIBLE, sub.moreAtProgressBar.getVisibility());
        waitFor(() -> sub.DATA.size() == 12);
        // When the second page arrives, the bar is hidden again and the empty-result text is gone.
        // Once all 12 rows are shown, the final scroll requests nothing and the bar stays
        // invisible.
        assertEquals(View.INVISIBLE, sub.moreAtProgressBar.getVisibility());
        assertEquals(View.GONE, sub.emptyResultText.getVisibility());
        list.scrollBy(0, 10000);
        assertEquals(View.INVISIBLE, sub.moreAtProgressBar.getVisibility());
    }

    @Test
    public void failedPageReportsAndIsAskedForAgain() throws Exception {
        TransactionSubFragment sub = firstPage();
        RecyclerView list = laidOut(sub.getView(), R.id.transaction_list);
        // Removing the key makes the next page request fail. The value is kept so it can be put
        // back.
        Object transactions = StubServer.data.remove("transactions");
        list.scrollBy(0, 10000);
        waitFor(() -> "Error on Call Request!".equals(dialogMessage()));
        // The failure hides the bar and keeps the first ten rows.
        assertEquals(View.INVISIBLE, sub.moreAtProgressBar.getVisibility());
        assertEquals(10, sub.DATA.size());
        // The next scroll asks for the failed page again.
        StubServer.data.put("transactions", transactions);
        // Scrolling up first lets the next scroll reach the end again, which asks for the failed
        // page once more.
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
        waitFor(() -> sub.DATA.size() == 12);
    }

    @Test
    public void offlineRetryReloads() throws Exception {
        offline();
        MainActivity.LoadScreen(3, new Bundle());
        retryOffline();
        // After the retry, the ledger list holds its one row.
        waitFor(() -> ((LedgerFragment) MainActivity.fragment[3]).transactionsDetail.size() == 1);
        offline();
        MainActivity.LoadScreen(7, ledgerRow(1, 0));
        retryOffline();
        waitFor(() -> ((TransactionFragment) MainActivity.fragment[7]).transactionsDetail.DATA.size() == 10);
    }

    @Test
    public void memberTransactionsOnAdminScreen() throws Exception {
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
        Bundle bundle = ledgerRow(2, 1);
        // Screen 11 takes type 1 and the member id as "user". For member 2 it shows two
        // transactions totalling 1000.
        bundle.putString("user", "2");
        AdminActivity.LoadScreen(11, bundle);
        shadowOf(getMainLooper()).idle();
        // AdminActivity keeps its screen in R.id.container, so the fragment is read from the
        // fragment manager rather than from a static array.
        TransactionFragment screen = (TransactionFragment) admin.getFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> screen.transactionsDetail.DATA.size() == 2);
        assertEquals("2 transactions, total 1000", text((TextView) screen.getView().findViewById(R.id.total_text)));
    }
}
