/*
 * Each test runs a one-player game to its end and checks how the final score reaches a local HTTP
 * server that stands in for the score service. startServer starts that server before each test and
 * points the scores.url property at it, and stopServer clears the property after the test. The
 * server's handler stores the request in body and always answers with REPLY. The tests wait on the
 * looper with await, then check what the request held and which panels, views or toasts appeared.
 */
package com.MireMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Game over registers the score (name panel, multipart POST, records panel, toast). */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
	/**
	 * The server always sends this body back, and the tests wait until a TextView shows exactly
	 * this text.
	 */
	private static final String REPLY = "Ann(US)  40  1  2024\nBob(IT)  7  1  2024";
	private HttpServer server;
	/**
	 * The handler writes this on the server's own thread while the test thread polls it, so
	 * volatile makes each new value visible to the test.
	 */
	private volatile String body = "";

	@Before
	public void startServer() throws Exception {
		// Port 0 on the loopback address lets the system pick a free port, and a backlog of 0 asks
		// for the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			try (InputStream in = ex.getRequestBody()) {
				// The stored text is the Content-Type header, then a newline, then the request
				// body, so tests can check the multipart boundary at its start and the form fields
				// after it.
				body = ex.getRequestHeaders().getFirst("Content-Type") + "\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			byte[] out = REPLY.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		// Any request to this URL reaches the handler above, whatever the path.
		System.setProperty("scores.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/AppService/RegScore.php");
	}

	@After
	public void stopServer() {
		System.clearProperty("scores.url");
		server.stop(0);
	}

	/** Starts a one-player game with one life left; the player falls off the bottom and the game ends. */
	private GameRun endedGame(String storedName) throws Exception {
		GameRun run = new GameRun();
		if (storedName != null) {
			// A name file present before the game starts takes the place of typing a name on the
			// panel.
			Files.writeString(Paths.get(starter._shared, "PlayerName.txt"), storedName + "\n");
		}
		run.start(1);
		// With one life left and a score of 17, the next fall ends the game.
		run.level._player._life = 1;
		run.level._player._playerscore = 17;
		run.idle(1500);
		// An empty player list confirms that the game has ended before the test checks for a score
		// post.
		assertEquals(0, run.level._game1._lstplayer.getSize());
		return run;
	}

	/** Idles the looper until the condition holds, for at most ten seconds of real time. */
	private static void await(GameRun run, BooleanSupplier done) throws Exception {
		// 10_000_000_000 ns is 10 s; each pass sleeps 20 ms of real time for the server thread and
		// then runs 50 ms of looper time.
		long end = System.nanoTime() + 10_000_000_000L;
		while (!done.getAsBoolean() && System.nanoTime() < end) {
			Thread.sleep(20);
			run.idle(50);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	private static boolean shows(GameRun run, String text) {
		return shows(run.views(TextView.class), text);
	}

	/** Whether the view drawn last on the activity holds a view that shows text. */
	private static boolean onTop(GameRun run, String text) {
		ViewGroup root = run.activity._activity.getObject();
		// The last child of the root is drawn over every earlier child.
		View top = root.getChildAt(root.getChildCount() - 1);
		return top instanceof ViewGroup && shows(GameRun.views(top, TextView.class), text);
	}

	private static boolean shows(List<TextView> views, String text) {
		// contentEquals compares characters, so styled text counts as long as it reads the same.
		return views.stream().anyMatch(v -> text.contentEquals(v.getText()));
	}

	private static TextView find(GameRun run, String text) {
		for (TextView v : run.views(TextView.class)) {
			if (text.contentEquals(v.getText())) {
				return v;
			}
		}
		throw new AssertionError("no view shows " + text);
	}

	@Test
	public void noStoredNameAsksAtMost24CharactersAndTheTickStoresAndPostsIt() throws Exception {
		GameRun run = endedGame(null);
		run.idle(2500); // the player types after GameOver's last step, which shows the panel full-screen
		assertEquals(1, run.views(EditText.class).size());
		EditText name = run.views(EditText.class).get(0);
		assertTrue(shows(run, "Enter your name:"));
		name.setText("Flyer");
		// "Flyer" is 5 characters and these are 19 more, which fills the 24-character limit.
		name.append("ABCDEFGHIJKLMNOPQRS"); // 24 characters
		name.append("T");
		assertEquals("FlyerABCDEFGHIJKLMNOPQRS", name.getText().toString());
		// Nothing is posted until the tick button is pressed.
		assertTrue(body.isEmpty());

		find(run, "\u2713").performClick();
		assertEquals("FlyerABCDEFGHIJKLMNOPQRS",
				Files.readString(Paths.get(starter._shared, "PlayerName.txt")).trim());
		await(run, () -> shows(run, REPLY));
		assertTrue(body, body.startsWith("multipart/form-data; boundary="));
		assertTrue(body, body.contains("name=\"PlayerName\"\r\n\r\nFlyerABCDEFGHIJKLMNOPQRS("));
		assertTrue(onTop(run, "The best Flappy world records"));
	}

	@Test
	public void storedNamePostsTheScoreAtOnceAndShowsTheRecords() throws Exception {
		GameRun run = endedGame("Ace");
		await(run, () -> shows(run, REPLY));
		assertTrue(run.views(EditText.class).isEmpty());
		assertTrue(body, body.contains("name=\"PlayerName\"\r\n\r\nAce("));
		assertTrue(body, body.contains("name=\"Score\"\r\n\r\n" + run.level._player._playerscore + "\r\n"));
		for (String field : new String[] {"DeviceName", "Level", "Date"}) {
			assertTrue(body, body.contains("name=\"" + field + "\""));
		}
		run.idle(2500);
		assertTrue(onTop(run, "The best Flappy world records"));
		assertTrue(shows(run, "GAME OVER"));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unreachableServerShowsTheToastAndNoPanel() throws Exception {
		int port;
		// Closing the socket leaves a loopback port with no listener, so a connection to it fails.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = closed.getLocalPort();
		}
		// This replaces the URL set in startServer, and stopServer clears it as usual.
		System.setProperty("scores.url", "http://127.0.0.1:" + port + "/AppService/RegScore.php");
		GameRun run = endedGame("Ace");
		await(run, () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Your record cannot be stored, please check internet connection",
				ShadowToast.getTextOfLatestToast());
		run.idle(2500);
		// When the post fails, neither the records panel nor the name field appears.
		assertFalse(shows(run, "The best Flappy world records"));
		assertTrue(run.views(EditText.class).isEmpty());
	}
}
