/*
 * Stand-in for the platform's charge-push server, which can't be had here. It speaks HClient's
 * protocol on 127.0.0.1: login (101) and the heartbeat (test, 1), and pushes a charge order
 * (nofity_client_charge_order, 20004) to a logged-in uid through push(), or from a line
 * "uid orderId callbackInfo" on standard input when run by main.
 */
package standin.push;

import com.belrevex.fastaccess.socketclient.common.BusinessHandler;
import com.belrevex.fastaccess.socketclient.common.HServices;
import com.belrevex.fataccess.socketcommon.Command;
import com.belrevex.fataccess.socketcommon.Commands;
import com.belrevex.fataccess.socketcommon.DataToHObject;
import com.belrevex.fataccess.socketcommon.HChannelHolder;
import com.belrevex.fataccess.socketcommon.HObject;
import com.belrevex.fataccess.socketcommon.HObjectToData;
import com.belrevex.fataccess.socketcommon.vo.ChargeOrder;
import com.belrevex.fataccess.socketcommon.vo.ErrorMessage;
import com.belrevex.fataccess.socketcommon.vo.LoginData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.group.ChannelGroup;
import org.jboss.netty.channel.group.DefaultChannelGroup;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;
import org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder;
import org.jboss.netty.handler.codec.frame.LengthFieldPrepender;

public class PushServer {

	private int port;

	private ServerBootstrap bootstrap;

	private ChannelGroup channels;

	/**
	 * uid -> context of its latest login; the context's attachment is that LoginData.
	 */
	private Map<String, ChannelHandlerContext> logins = new ConcurrentHashMap<String, ChannelHandlerContext>();

	public PushServer(int port) {
		this.port = port;
	}

	public synchronized void start(){
		final HServices hServices = new HServices();
		hServices.addService(new PushService());
		channels = new DefaultChannelGroup("push_server");
		bootstrap = new ServerBootstrap(new NioServerSocketChannelFactory(
				Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
		bootstrap.setPipelineFactory(new ChannelPipelineFactory(){
			@Override
			public ChannelPipeline getPipeline() {
				return Channels.pipeline(
						new LengthFieldBasedFrameDecoder(10240, 0, 2, 0, 2),
						new LengthFieldPrepender(2),
						new DataToHObject(),
						new HObjectToData(),
						new BusinessHandler(hServices){
							@Override
							public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
								channels.add(e.getChannel());
								super.channelOpen(ctx, e);
							}
						});
			}
		});
		bootstrap.setOption("reuseAddress", true);
		channels.add(bootstrap.bind(new InetSocketAddress("127.0.0.1", port)));
		System.out.println("push server listening on 127.0.0.1:"+port);
	}

	public synchronized void stop(){
		if(bootstrap==null){
			return ;
		}
		channels.close().awaitUninterruptibly();
		bootstrap.releaseExternalResources();
		bootstrap = null;
		logins.clear();
		System.out.println("push server stopped");
	}

	/**
	 * Sends the charge order to uid's logged-in connection, with the channel of that login.
	 */
	public boolean push(String uid, String orderId, String callbackInfo){
		ChannelHandlerContext ctx = logins.get(uid);
		if(ctx==null||!ctx.getChannel().isConnected()){
			System.out.println(uid+",no connection, order "+orderId+" not sent");
			return false;
		}
		LoginData loginData = (LoginData) ctx.getAttachment();
		ChargeOrder order = new ChargeOrder();
		order.setUid(loginData.getUid());
		order.setChannel(loginData.getChannel());
		order.setOrder_id(orderId);
		order.setCallback_info(callbackInfo);
		order.setStatus(1);
		HObject message = new HObject();
		message.setCommondId(Commands.nofity_client_charge_order.getId());
		message.setValue(order);
		ctx.getChannel().write(message);
		System.out.println(uid+",order "+orderId+" pushed");
		return true;
	}

	public static void main(String[] args) throws Exception {
		PushServer server = new PushServer(args.length>0 ? Integer.parseInt(args[0]) : 28888);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while((line = in.readLine())!=null){
			String[] parts = line.trim().split("\\s+", 3);
			if(parts.length<3){
				System.out.println("usage: uid orderId callbackInfo");
				continue;
			}
			server.push(parts[0], parts[1], parts[2]);
		}
	}

	/**
	 * Handlers bound by HServices; ids below 20000 other than login need a logged-in context.
	 */
	public class PushService {

		@Command(Commands.login)
		public void login(LoginData loginData){
			ChannelHandlerContext ctx = HChannelHolder.get();
			HObject message = new HObject();
			if(loginData.getUid()==null||loginData.getProductId()==null
					||isEmpty(loginData.getChannel())||isEmpty(loginData.getAccessToken())){
				ErrorMessage vo = new ErrorMessage();
				vo.setCode(ErrorMessage.LOGIN_FAIL);
				vo.setMessage("登录失败");
				message.setCommondId(Commands.error_message.getId());
				message.setValue(vo);
				System.out.println(loginData.getUid()+",login refused");
				ctx.getChannel().write(message).addListener(ChannelFutureListener.CLOSE);
				return ;
			}
			ctx.setAttachment(loginData);
			logins.put(String.valueOf(loginData.getUid()), ctx);
			message.setCommondId(Commands.login_success.getId());
			message.setValue(String.valueOf(loginData.getUid()));
			ctx.getChannel().write(message);
			System.out.println(loginData.getUid()+",login");
		}

		@Command(Commands.test)
		public void heartbeat(String value){
			System.out.println(((LoginData) HChannelHolder.get().getAttachment()).getUid()+",heartbeat "+value);
		}

		private boolean isEmpty(String s){
			return s==null||s.length()==0;
		}
	}
}
