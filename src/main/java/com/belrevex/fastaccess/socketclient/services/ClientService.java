/*
 * Holds one handler per command, which HServices finds by its Command annotation and calls during
 * message dispatch. login_success starts a heartbeat thread that writes a test command every 30 s
 * while its connection stays up. An error message disconnects the channel, which the reconnect
 * thread in HClient then notices. Charge orders go to the callback; the test commands only log.
 */
package com.belrevex.fastaccess.socketclient.services;

import com.alibaba.fastjson.JSON;
import com.belrevex.fastaccess.socketclient.common.HLog;
import com.belrevex.fastaccess.socketclient.common.NofityCallback;
import com.belrevex.fataccess.socketcommon.Command;
import com.belrevex.fataccess.socketcommon.Commands;
import com.belrevex.fataccess.socketcommon.HChannelHolder;
import com.belrevex.fataccess.socketcommon.HObject;
import com.belrevex.fataccess.socketcommon.vo.ChargeOrder;
import com.belrevex.fataccess.socketcommon.vo.ErrorMessage;
import com.belrevex.fataccess.socketcommon.vo.TestData;

import org.jboss.netty.channel.Channel;

public class ClientService {
	
	/**
	 * The connection whose heartbeat runs, so each connection (a reconnect too) starts only one
	 * heartbeat thread.
	 */
	private Channel  heartChannel;
	
	private NofityCallback nofityCallback;
	
	public ClientService(NofityCallback nofityCallback) {
		this.nofityCallback = nofityCallback;
	}
	
	
	
	/**
	 * 开启心跳
	 */
	private synchronized void startHeart(){
		// Compared by identity, so a reconnect gives a new channel and a new heartbeat, while a
		// repeated login_success on the same channel does nothing.
		if(heartChannel==HChannelHolder.get().getChannel()){
			return ;
		}
		heartChannel = HChannelHolder.get().getChannel();
		// Captured in a final local so that the thread stays bound to this channel even after
		// heartChannel moves on to a newer one.
		final Channel channel = HChannelHolder.get().getChannel();
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Connection state is checked only after each 30 s sleep, so the thread of a
				// dropped channel can live up to about 30 s longer.
				while(channel.isConnected()){
					try{
						HObject hObject = new HObject();
						hObject.setCommondId(Commands.test.getId());
						hObject.setValue("heartbeat");
						channel.write(hObject);
					}finally{
						try {
							Thread.sleep(30000);
						} catch (InterruptedException e) {
							HLog.info("heart stop");
							break;
						}
					}
				}
			}
		});
		thread.setName("test_ok_thread");
		thread.start();
	}
	
	@Command(Commands.error_message)
	public String error(ErrorMessage errorMessage){
		HLog.info(" error_message"+errorMessage.getCode()+","+errorMessage.getMessage());
		
		Channel channel = HChannelHolder.get().getChannel();
		// The disconnect makes HClient's reconnect thread try a new connection within about 3 s,
		// if the deadline has not passed.
		channel.disconnect();
		
		return "ssssssss";
	}
	
	@Command(Commands.login_success)
	public String login_success(String uid){
		HLog.info("client login success,uid:"+uid);
		startHeart();
		return "ssssssss";
	}
	
	
	@Command(Commands.nofity_client_charge_order)
	public void nofity_client_charge_order(ChargeOrder chargeOrder){
		// Runs on the Netty worker thread, because the pipeline has no executor, so a slow
		// callback delays later messages on this channel.
		nofityCallback.callback(chargeOrder);
	}
	
	@Command(Commands.test2)
	public String test(TestData testData){
		HLog.info(" heartbeat:"+JSON.toJSONString(testData));
		return "ssssssss";
	}
	
	
	/**
	 * Overloads the test method above with a different parameter type; addService registers each
	 * method by its command id and uses its first parameter type as the value type.
	 */
	@Command(Commands.test1)
	public String test(String string){
		HLog.info(" test()");
		return string;
	}
	
}
