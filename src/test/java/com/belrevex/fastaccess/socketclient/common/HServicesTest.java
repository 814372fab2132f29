/*
 * Checks HServices dispatch: with a ClientService registered, messages are routed by command id,
 * and a PushServer refuses a pre-login message with an id below 20000 by sending an error and
 * closing the socket. The second test speaks the wire format by hand: a two-byte unsigned length
 * followed by the UTF-8 JSON of an HObject.
 */
package com.belrevex.fastaccess.socketclient.common;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrevex.fastaccess.socketclient.services.ClientService;
import com.belrevex.fataccess.socketcommon.Commands;
import com.belrevex.fataccess.socketcommon.HObject;
import com.belrevex.fataccess.socketcommon.vo.ChargeOrder;
import com.belrevex.fataccess.socketcommon.vo.ErrorMessage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import standin.push.PushServer;

public class HServicesTest {

	/**
	 * Builds an HObject carrying the command's numeric id and any value, which may be a bean, a
	 * string or a parsed JSONObject.
	 */
	private static HObject message(Commands command, Object value) {
		HObject hObject = new HObject();
		hObject.setCommondId(command.getId());
		hObject.setValue(value);
		return hObject;
	}

	@Test
	public void dispatchesByCommandIdWithoutLoginFrom20000() throws Exception {
		List<ChargeOrder> orders = new ArrayList<ChargeOrder>();
		HServices services = new HServices();
		// ClientService delivers charge orders to orders::add, which the third invoke relies on.
		services.addService(new ClientService(orders::add));

		// the two test overloads are told apart by id
		assertEquals("abc", services.invoke(message(Commands.test1, "abc")));
		assertEquals("ssssssss", services.invoke(message(Commands.test2, JSON.parseObject("{\"uid\":1}"))));
		// A JSONObject value is turned into a ChargeOrder before the callback, so its order_id can
		// be read back.
		services.invoke(message(Commands.nofity_client_charge_order, JSON.parseObject("{\"order_id\":\"X\"}")));
		assertEquals("X", orders.get(0).getOrder_id());
	}

	@Test
	public void refusesIdsBelow20000BeforeLoginAndDisconnects() throws Exception {
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		PushServer server = new PushServer(port);
		server.start();
		try (Socket socket = new Socket("127.0.0.1", port)) {
			socket.setSoTimeout(5000);
			byte[] frame = JSON.toJSONString(message(Commands.test, "heartbeat")).getBytes(StandardCharsets.UTF_8);
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			// writeShort emits the length big-endian in two bytes, the frame the server reads; a
			// body above 65535 bytes cannot be expressed this way.
			out.writeShort(frame.length);
			out.write(frame);

			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] reply = new byte[in.readUnsignedShort()];
			in.readFully(reply);
			HObject answer = JSON.parseObject(new String(reply, StandardCharsets.UTF_8), HObject.class);
			assertEquals(Integer.valueOf(Commands.error_message.getId()), answer.getCommondId());
			assertEquals(ErrorMessage.LOGIN_FAIL, ((JSONObject) answer.getValue()).getInteger("code"));
			// read returning -1 means the server closed the stream after its error reply.
			assertEquals(-1, in.read());
		} finally {
			server.stop();
		}
	}
}
