/*
 * Starts FirstEver against a MockWebServer whose dispatcher answers by path with a rankings
 * document, a commentary document or a 404, and records each path it is asked for. Before each
 * test, BASE_URL is pointed at that server, and start() waits until the commentary adapter is set.
 * The tests check the row texts, the flag image requests, and the empty lists left when the server
 * is down.
 */
package com.fenmetra.crickscorerananine.activity;

import static com.fenmetra.crickscorerananine.Launch.settle;
import static com.fenmetra.crickscorerananine.Launch.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.fenmetra.crickscorerananine.R;
import com.fenmetra.crickscorerananine.font.MagirPolaNeDhorApiTorPutkiDeyeDhuka;

import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstEverTest {
    /**
     * As a rule, the server is started before each test and shut down after it.
     */
    @Rule
    public MockWebServer server = new MockWebServer();
    /**
     * A set, so a path asked for twice counts once in the size check of the rankings test.
     */
    private final Set<String> asked = new HashSet<>();

    @Before
    public void serveDocuments() {
        // BASE_URL is static and FirstEver reads it in onCreate, so it has to be set before
        // start() builds the activity.
        MagirPolaNeDhorApiTorPutkiDeyeDhuka.BASE_URL = "http://" + server.getHostName() + ":" + server.getPort();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getPath());
                switch (request.getPath()) {
                    case "/statistics/android/rankings/json":
                        // Here id is a JSON string but currentRank, matches, points and
                        // currentRating are numbers; the expected rows show them as plain text.
                        return new MockResponse().setBody("{\"Team\":{\"TEST\":["
                                + "{\"id\":\"2\",\"name\":\"India\",\"currentRank\":1,\"matches\":24,\"points\":2914,\"currentRating\":121},"
                                + "{\"id\":\"9\",\"name\":\"England\",\"currentRank\":2,\"matches\":37,\"points\":4118,\"currentRating\":111}]}}");
                    case "/commentary/json":
                        return new MockResponse().setBody("{\"commentary\":["
                                + "{\"event\":\"FOUR\",\"commtxt\":\"Driven for four.\",\"ballno\":\"12.3\"},"
                                + "{\"event\":null,\"commtxt\":\"Defended.\"}]}");
                    default:
                        // Every other path, the flag images among them, gets 404 but is still
                        // recorded in asked.
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
    }

    private FirstEver start() throws Exception {
        FirstEver screen = Robolectric.buildActivity(FirstEver.class).setup().get();
        ListView commList = screen.findViewById(R.id.comm_list);
        // Waiting on the commentary adapter alone is enough, because FirstEver sets both adapters
        // in the same runnable.
        settle(() -> commList.getAdapter() != null, 5000);
        return screen;
    }

    @Test
    public void showsRankingsWithFlagsFromServer() throws Exception {
        RecyclerView rankList = start().findViewById(R.id.rank_list);
        assertEquals(2, rankList.getChildCount());
        assertEquals("1 | India | Matchs: 24 | 2914 | 121", texts(rankList.getChildAt(0)));
        assertEquals("2 | England | Matchs: 37 | 4118 | 111", texts(rankList.getChildAt(1)));
        // Four paths means the two documents and the two flag images, which are asked for only
        // after the rows are bound, hence a second wait.
        settle(() -> asked.size() == 4, 5000);
        assertTrue(asked.contains("/cbzandroid/2.0/flags/team_2_50.png"));
        assertTrue(asked.contains("/cbzandroid/2.0/flags/team_9_50.png"));
    }

    @Test
    public void showsCommentarySkippingNullAndMissingFields() throws Exception {
        ListView commList = start().findViewById(R.id.comm_list);
        assertEquals(2, commList.getChildCount());
        assertEquals("12.3 | FOUR | Driven for four.", texts(commList.getChildAt(0)));
        // Expected as an empty ballno, an empty event and then the text.
        assertEquals(" |  | Defended.", texts(commList.getChildAt(1)));
        // Passing row 0's view as the recycled view checks that nothing of "12.3" or "FOUR" is
        // left over when row 1 is bound into it.
        assertEquals(" |  | Defended.", texts(commList.getAdapter().getView(1, commList.getChildAt(0), commList)));
    }

    @Test
    public void serverDownLeavesEmptyLists() throws Exception {
        // Shut down before the activity starts, so both reads fail; the adapters must still be
        // set, with zero items, and the screen must stay open.
        server.shutdown();
        FirstEver screen = start();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rank_list)).getAdapter().getItemCount());
        assertEquals(0, ((ListView) screen.findViewById(R.id.comm_list)).getAdapter().getCount());
        assertFalse(screen.isFinishing());
    }
}
