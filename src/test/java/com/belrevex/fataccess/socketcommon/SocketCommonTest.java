/*
 * Tests of the socket message layer without a network: HMethodInvoker calling a handler method,
 * Commands.convertTo mapping ids, and the frame codec built from a two-byte length prefix and the
 * HObject JSON handlers. Netty's embedders run the handlers in memory, so encoded bytes can be
 * inspected and fed back in pieces.
 */
package com.belrevex.fataccess.socketcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrevex.fataccess.socketcommon.vo.ChargeOrder;
import com.belrevex.fataccess.socketcommon.vo.ErrorMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.handler.codec.embedder.DecoderEmbedder;
import org.jboss.netty.handler.codec.embedder.EncoderEmbedder;
import org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder;
import org.jboss.netty.handler.codec.frame.LengthFieldPrepender;
import org.junit.Test;

public class SocketCommonTest {

	private final List<ChargeOrder> received = new ArrayList<ChargeOrder>();

	/**
	 * Public handler the invoker calls reflectively; getMethod finds only public methods.
	 */
	public void take(ChargeOrder order) {
		received.add(order);
	}

	private static HObject message(Object value) {
		HObject hObject = new HObject();
		hObject.setCommondId(Commands.nofity_client_charge_order.getId());
		hObject.setValue(value);
		return hObject;
	}

	@Test
	public void invokerPassesTheExactTypeAndConvertsOthersThroughJson() throws Exception {
		HMethodInvoker invoker = new HMethodInvoker(this, getClass().getMethod("take", ChargeOrder.class), ChargeOrder.class);
		ChargeOrder order = new ChargeOrder();
		order.setOrder_id("A");
		// An exact ChargeOrder arrives as the same object, with no copy.
		invoker.invoke(message(order));
		assertSame(order, received.get(0));

		// An anonymous subclass is not the exact parameter type, so the invoker converts it
		// through JSON into a new plain ChargeOrder.
		ChargeOrder subclass = new ChargeOrder() {
		};
		subclass.setOrder_id("B");
		invoker.invoke(message(subclass));
		assertNotSame(subclass, received.get(1));
		assertEquals("B", received.get(1).getOrder_id());

		// A parsed JSONObject is converted into a ChargeOrder, with the numeric uid read into the
		// Long field.
		invoker.invoke(message(JSON.parseObject("{\"order_id\":\"C\",\"status\":1,\"uid\":2005496218}")));
		assertEquals(ChargeOrder.class, received.get(2).getClass());
		assertEquals("C", received.get(2).getOrder_id());
		assertEquals(Long.valueOf(2005496218L), received.get(2).getUid());
	}

	@Test
	public void convertToFindsTheCommandOfAnIdOrNull() {
		assertEquals(Commands.test, Commands.convertTo(1));
		assertEquals(Commands.nofity_client_charge_order, Commands.convertTo(20004));
		assertNull(Commands.convertTo(999));
	}

	@Test
	public void frameCodecCarriesAnHObjectAsUtf8JsonInOneFrame() {
		ErrorMessage vo = new ErrorMessage();
		vo.setCode(ErrorMessage.LOGIN_FAIL);
		vo.setMessage("登录失败");
		HObject sent = message(vo);
		EncoderEmbedder<ChannelBuffer> encoder = new EncoderEmbedder<ChannelBuffer>(new LengthFieldPrepender(2), new HObjectToData());
		encoder.offer(sent);
		ChannelBuffer wire = encoder.poll();
		// The first two bytes hold the body length, so the prefix equals the readable bytes minus
		// 2.
		assertEquals(wire.readableBytes() - 2, wire.getUnsignedShort(0));

		// Arguments: frames up to 10240 bytes, length at offset 0 and 2 bytes long, no adjustment,
		// and 2 bytes stripped so DataToHObject sees only the JSON.
		DecoderEmbedder<HObject> decoder = new DecoderEmbedder<HObject>(new LengthFieldBasedFrameDecoder(10240, 0, 2, 0, 2), new DataToHObject());
		// Only the first 10 bytes are offered, so the decoder holds them and yields nothing until
		// the rest arrives.
		decoder.offer(wire.slice(0, 10));
		assertNull(decoder.poll());
		decoder.offer(wire.slice(10, wire.readableBytes() - 10));
		HObject got = decoder.poll();
		assertEquals(sent.getCommondId(), got.getCommondId());
		assertEquals("登录失败", ((JSONObject) got.getValue()).getString("message"));
	}
}
