/*
 * Runs HClient end to end against a PushServer on loopback and checks it through the lines it
 * prints and the orders it hands to its callback. setUp swaps System.out for a stream that records
 * every println and starts the server on a free port; tearDown stops client and server and
 * restores the stream. Each test starts a client with start, then waits on printed lines with
 * await or on delivered orders with push.
 */
package com.belrevex.fastaccess.socketclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belrevex.fataccess.socketcommon.vo.ChargeOrder;
import com.belrevex.fataccess.socketcommon.vo.ErrorMessage;
import com.belrevex.fataccess.socketcommon.vo.LoginData;

import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.push.PushServer;

/**
 * The jobs of the charge-push client: HClient's own pipeline against the push server stand-in on
 * a free loopback port. HLog and the stand-in write their lines to System.out, where they are read.
 */
public class HClientTest {

	/**
	 * One uid kept as a string for matching printed lines and parsed to a Long for LoginData.
	 */
	private static final String UID = "2005496218";

	/**
	 * Milliseconds any wait may take before the test fails.
	 */
	private static final long WAIT = 10000;

	/**
	 * Thread-safe list because client and server threads print while the test thread scans it.
	 */
	private final List<String> lines = new CopyOnWriteArrayList<String>();

	private final BlockingQueue<ChargeOrder> orders = new LinkedBlockingQueue<ChargeOrder>();

	private PrintStream out;

	private int port;

	private PushServer server;

	private HClient client;

	@Before
	public void setUp() throws Exception {
		out = System.out;
		// Only println(String) is captured; output through other print methods reaches the console
		// but not lines.
		System.setOut(new PrintStream(out, true) {
			@Override
			public void println(String x) {
				lines.add(x);
				super.println(x);
			}
		});
		// Binding port 0 lets the system pick a free port; the socket is closed so PushServer can
		// bind it.
		ServerSocket socket = new ServerSocket(0);
		port = socket.getLocalPort();
		socket.close();
		server = new PushServer(port);
		server.start();
	}

	@After
	public void tearDown() {
		if (client != null) {
			client.stop();
		}
		server.stop();
		System.setOut(out);
	}

	private void start(String accessToken) {
		LoginData loginData = new LoginData();
		loginData.setAccessToken(accessToken);
		loginData.setChannel("uc");
		loginData.setChannelUid("channel-uid");
		loginData.setUid(Long.valueOf(UID));
		loginData.setProductId(137);
		// TimeUnit.MINUTES.toMillis(1) gives 60000; orders::add makes every delivered ChargeOrder
		// land in the queue that push polls.
		client = new HClient("127.0.0.1", port, loginData, TimeUnit.MINUTES.toMillis(1), orders::add);
		client.doInit();
		client.connect();
	}

	/** Waits until at least count log lines contain text. */
	private void await(String text, int count) throws InterruptedException {
		// Matches are counted afresh on every pass, so a line printed twice, as after a reconnect,
		// reaches count 2.
		long end = System.currentTimeMillis() + WAIT;
		while (true) {
			int n = 0;
			for (String line : lines) {
				n += line.contains(text) ? 1 : 0;
			}
			if (n >= count) {
				return;
			}
			// Fails with the text once WAIT has passed, otherwise polls again after 20 ms.
			assertTrue("no " + count + " lines with " + text, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	private ChargeOrder push(String orderId) throws InterruptedException {
		// server.push must report delivery to the uid; the callback info is cb- plus the id, so A1
		// gives cb-A1.
		assertTrue(server.push(UID, orderId, "cb-" + orderId));
		ChargeOrder order = orders.poll(WAIT, TimeUnit.MILLISECONDS);
		assertNotNull(order);
		assertEquals(orderId, order.getOrder_id());
		return order;
	}

	@Test
	public void logsInAndReceivesPushedOrders() throws Exception {
		start("token");
		await(UID + ",充值推送客户创建端链接成功", 1);
		await("client login success,uid:" + UID, 1);

		ChargeOrder order = push("A1");
		assertEquals(Long.valueOf(UID), order.getUid());
		assertEquals("uc", order.getChannel());
		assertEquals("cb-A1", order.getCallback_info());
		assertEquals(Integer.valueOf(1), order.getStatus());
		push("A2");
	}

	@Test
	public void reconnectsAndLogsInAgainAfterServerRestart() throws Exception {
		start("token");
		await("client login success", 1);

		// Restarting on the same port drops the connection; the second login and second heartbeat
		// lines show the client reconnected on its own.
		server.stop();
		server.start();

		await("client login success", 2);
		await(UID + ",heartbeat", 2);
		push("B1");
	}

	@Test
	public void loginWithoutAccessTokenIsRefusedAndDisconnected() throws Exception {
		start(null);
		await(" error_message" + ErrorMessage.LOGIN_FAIL + ",登录失败", 1);
		// disconnected: the reconnect task connects again and is refused again
		await(" error_message" + ErrorMessage.LOGIN_FAIL, 2);
		assertEquals(0, orders.size());
	}

	@Test
	public void heartbeatFollowsLoginAndStopEndsReconnecting() throws Exception {
		start("token");
		await(UID + ",heartbeat heartbeat", 1);

		client.stop();
		// The reconnect thread is found by name among all live threads; if none exists the loop
		// passes without checking.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if ("reconnect_check_task".equals(thread.getName())) {
				thread.join(WAIT);
				assertFalse(thread.isAlive());
			}
		}
	}
}
