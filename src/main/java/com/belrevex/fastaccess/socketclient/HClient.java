/*
 * Keeps a TCP client connected to a push server until a deadline fixed at construction, sending
 * the login data on every successful connect. doInit must run before connect, because connect uses
 * the bootstrap that doInit builds. Each connect completion, whether it succeeded or failed, makes
 * sure two background threads exist, one of each kind. One reconnects every 3 s while there is no
 * connected channel. The other calls stop once the deadline passes. Incoming frames go through the
 * pipeline to BusinessHandler and then to the ClientService registered in hServices, which hands
 * charge orders to the callback.
 */
package com.belrevex.fastaccess.socketclient;

import com.alibaba.fastjson.JSON;
import com.belrevex.fastaccess.socketclient.common.BusinessHandler;
import com.belrevex.fastaccess.socketclient.common.HLog;
import com.belrevex.fastaccess.socketclient.common.HServices;
import com.belrevex.fastaccess.socketclient.common.NofityCallback;
import com.belrevex.fastaccess.socketclient.services.ClientService;
import com.belrevex.fataccess.socketcommon.Commands;
import com.belrevex.fataccess.socketcommon.DataToHObject;
import com.belrevex.fataccess.socketcommon.HObject;
import com.belrevex.fataccess.socketcommon.HObjectToData;
import com.belrevex.fataccess.socketcommon.vo.ChargeOrder;
import com.belrevex.fataccess.socketcommon.vo.LoginData;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder;
import org.jboss.netty.handler.codec.frame.LengthFieldPrepender;

public class HClient {

	private ClientBootstrap bootstrap;
	
	private volatile Channel channel;
	
	private HServices  hServices;
	
	/**
	 * Absolute deadline in epoch milliseconds, not a duration; the reconnect and expiry threads
	 * both compare it with the current time.
	 */
	private Long expiryTime = -1L;
	
	private volatile boolean  reconnectCheckTaskStart = false;
	
	private Boolean checkExpiryTaskStart = false;

	/**
	 * Set once by stop and never cleared, so a stopped client stays stopped.
	 */
	private volatile Boolean stop = false;
	
	private String host;
	
	private int  port;
	
	private LoginData loginData;
	
	private NofityCallback nofityCallback;
	
	/**
	 * 
	 * @param host
	 * @param port
	 * @param loginData
	 * @param expirytime  --多少毫秒后自动关闭
	 * @param nofityCallback
	 */
	public HClient(String host,int port,LoginData loginData,Long expirytime,NofityCallback nofityCallback) {
		this.host = host;
		this.port = port;
		this.loginData = loginData;
		// Converts the relative lifetime into a deadline, e.g. a start at 1,000,000 ms with
		// 300,000 ms (5 minutes) gives 1,300,000.
		this.expiryTime = System.currentTimeMillis()+expirytime;
		this.nofityCallback = nofityCallback;
	}
	

	
	/**
	 * Synchronized together with the flag so that repeated connect completions start only one
	 * expiry thread. The deadline is polled once a second, so stop runs up to about 1 s after it
	 * passes; an interrupt ends the thread without stopping the client.
	 */
	private synchronized void  checkExpiryTask(){
		
		if(checkExpiryTaskStart){
			return ;
		}
		checkExpiryTaskStart = true;
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				while(true){
					if(System.currentTimeMillis()>=expiryTime){
						stop();
						break;
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						break;
					}
					
				}
			}
		});
		thread.setName("check_expiry_task");
		thread.start();
	}
	
	
	/**
	 * Demo wiring: doInit builds the bootstrap that connect needs, and connect returns at once
	 * while the connection completes in the background.
	 */
	public static void main(String[] args) throws InterruptedException {
		
		
		LoginData loginData = new LoginData();
		loginData.setAccessToken("ACCESS_TOKEN_PLACEHOLDER");
		loginData.setChannel("uc");
		loginData.setChannelUid("CHANNEL_UID_PLACEHOLDER");
		loginData.setUid(2005496218L);
		loginData.setProductId(137);
		
		HClient client = new HClient("127.0.0.1", 28888, loginData, TimeUnit.MINUTES.toMillis(5), new NofityCallback() {
			
			@Override
			public void callback(ChargeOrder order) {
				System.out.println(JSON.toJSONString(order));
			}
		});

		client.doInit();
		client.connect();
		
	}

	
	/**
	 * 连接服务器
	 *
	 */
	public void connect(){
		// Asynchronous: the listener runs on a Netty thread when the attempt finishes, and it is
		// also what the reconnect thread calls.
		bootstrap.connect(new InetSocketAddress(host, port)).addListener(new ChannelFutureListener() {
			
			@Override
			public void operationComplete(ChannelFuture future) throws Exception {
				if(future.isSuccess()){
					
					// channel is set only on success, so a failed attempt leaves the old or null
					// value for the reconnect check. A connect that took over 3 s may overlap a
					// newer one: the channel it replaces is closed, not left open.
					if(channel!=null&&channel!=future.getChannel()){
						channel.close();
					}
					channel = future.getChannel();
					
					HLog.info(loginData.getUid()+",充值推送客户创建端链接成功");
					HObject hObject = new HObject();
					hObject.setCommondId(Commands.login.getId());
					hObject.setValue(loginData);
					// Login is the first message on each new channel, a reconnect included; the
					// server's login_success reply is what starts the heartbeat in ClientService.
					channel.write(hObject);
				}
				
				// Runs on failure too, so a failed first attempt still gets the reconnect loop
				// that retries it.
				initReconnectCheckTask();//开启重连任务
				checkExpiryTask();//开启过期自动关闭
			}
		});
	}
	
	public void doInit(){
		
		hServices = new HServices();
		hServices.addService(new ClientService(nofityCallback));
		
		// One boss thread and a pool of two worker threads serving two NIO workers.
		NioClientSocketChannelFactory clientSocketChannelFactory = new NioClientSocketChannelFactory(
				Executors.newFixedThreadPool(1),Executors.newFixedThreadPool(2),2);
		bootstrap = new ClientBootstrap(clientSocketChannelFactory);
		bootstrap.setPipelineFactory(new ChannelPipelineFactory(){
			@Override
			public ChannelPipeline getPipeline() {
				  // Inbound frames are a 2-byte length followed by the body; the decoder strips
				  // the length and rejects frames over 10240 bytes. Outbound, HObjectToData
				  // encodes first and LengthFieldPrepender then adds the length, e.g. a 100-byte
				  // body leaves as 102 bytes with length 100. BusinessHandler must stay last so
				  // that it receives decoded HObjects.
				  return Channels.pipeline(
						  new LengthFieldBasedFrameDecoder(10240, 0, 2, 0, 2),
		                   new LengthFieldPrepender(2),
		                   new DataToHObject(),
		                   new HObjectToData(),
		                   new BusinessHandler(hServices));   
			 }
		});
		bootstrap.setOption("tcpNoDelay", true);
		bootstrap.setOption("keepAlive", true);
	}
	
	public LoginData getLoginData(){
		return loginData;
	}
	
	/**
	 * 开启重连线程
	 */
	public synchronized void  initReconnectCheckTask(){
		
		if(reconnectCheckTaskStart){
			return ;
		}
		reconnectCheckTaskStart=true;
		
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The loop ends only when stop clears the flag. It is checked every 3 s, so one
				// more pass may run after stop.
				while(reconnectCheckTaskStart){
					try{
						// After the deadline no reconnect is tried, but the thread keeps polling
						// until stop ends it.
						if(System.currentTimeMillis()<expiryTime){
							// A null channel means no connect has succeeded yet.
							if(channel==null||!channel.isConnected()){
								HLog.info(loginData.getUid()+",尝试重连");
								connect();
							}
						}
					}catch (Exception e) {
						e.printStackTrace();
					}finally{
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		
		thread.setName("reconnect_check_task");
		thread.start();
	}
	

	
	public Boolean isStop(){
		return stop;
	}
	
	
	/**
	 * 停止服务
	 */
	public synchronized  void stop(){
		// Makes stop idempotent, because the expiry thread and outside callers may both call it.
		if(stop){
			return ;
		}
		stop = true;
		reconnectCheckTaskStart = false;
		if(channel!=null&&channel.isConnected()){
			channel.close();
		}
		if(bootstrap!=null){
			// Shuts down the Netty thread pools created in doInit.
			bootstrap.releaseExternalResources();
		}
		channel = null;
		// With the bootstrap gone, this instance can't connect again; a new HClient is needed.
		bootstrap = null;
	}
	
}
