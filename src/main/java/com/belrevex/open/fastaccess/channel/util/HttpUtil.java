/*
 * Opens configured HTTP or HTTPS connections and builds TLS socket factories that trust a given
 * set of X.509 certificates. createHttpConn applies timeouts, method and headers. For HTTPS it
 * also sets a hostname verifier that defers to the platform default and, when the static
 * certificate list is non-empty, a socket factory built from that list; it then connects.
 * convertToX509CertificateList reads certificates from app assets by name through getInputStream,
 * and miTM is a separate trust manager that checks a chain against a fixed certificate list. All
 * state is static and shared by every caller.
 */
package com.belrevex.open.fastaccess.channel.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpUtil {
	/**
	 * Certificates that createHttpConn uses to build a custom socket factory; while this list is
	 * empty, HTTPS connections keep the default socket factory.
	 */
	private static List<X509Certificate> x509Certificates = new ArrayList<X509Certificate>();

	/**
	 * Looks up the default verifier on each call, so a later change to the default is picked up.
	 */
	private static HostnameVerifier verifier = new HostnameVerifier() {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
		}
	};

	private static List<X509Certificate> addX509Certificate(Context context, String... ca) {
		return convertToX509CertificateList(context, ca);
	}

	/**
	 * A name that can't be opened is skipped, since getInputStream logs and returns null. A file
	 * that fails to parse is logged and skipped, so the result may be shorter than ca or empty.
	 * Each stream is closed in finally whether or not parsing succeeded.
	 */
	private static List<X509Certificate> convertToX509CertificateList(Context context, String... ca) {
		List<X509Certificate> list = new ArrayList<X509Certificate>();
		for (String c : ca) {
			InputStream inputStream = getInputStream(context, c);
			if (null != inputStream) {
				try {
					Certificate cer = CertificateFactory.getInstance("X.509").generateCertificate(inputStream);
					list.add((X509Certificate) cer);
				} catch (Exception e) {
					LogUtil.e(e.getMessage(), e);
				} finally {
					try {
						inputStream.close();
					} catch (IOException e) {
						LogUtil.e(e.getMessage(), e);
					}
				}
			} 
		}
		return list;
	}

	/**
	 * connect() is called before returning, so headers must come in through properties rather than
	 * be added by the caller afterwards. Exceptions from URL parsing, opening or connecting
	 * propagate to the caller.
	 */
	public static HttpURLConnection createHttpConn(String url, String requestMethod, int readTimeout,
			int connectTimeout, boolean doOutput, Map<String, String> properties) throws Exception {
		URL realUrl = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
		conn.setReadTimeout(readTimeout);
		conn.setConnectTimeout(connectTimeout);
		conn.setRequestMethod(requestMethod);
		conn.setDoInput(true);
		conn.setDoOutput(doOutput);
		fillProperties(conn, properties);

		// The hostname verifier and socket factory must be set here, before connect(), to take
		// effect.
		if (conn instanceof HttpsURLConnection) {
			HttpsURLConnection sslConn = ((HttpsURLConnection) conn);
			sslConn.setHostnameVerifier(verifier);
			if (x509Certificates != null && x509Certificates.size() > 0) {
				sslConn.setSSLSocketFactory(createSSLSocketFactory(x509Certificates));
			}
		}
		conn.connect();
		return conn;
	}

	public static class miTM implements TrustManager, X509TrustManager {
		List<X509Certificate> x509CertificateList;

		private miTM(List<X509Certificate> x509CertificateList) {
			this.x509CertificateList = x509CertificateList;
		}

		public boolean isServerTrusted(X509Certificate[] certs) {
			return true;
		}

		public boolean isClientTrusted(X509Certificate[] certs) {
			return true;
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			// A null or empty list makes the check pass for any chain.
			if (x509CertificateList == null || x509CertificateList.isEmpty()) {
				return;
			}

			// every certificate in the chain must verify against every trusted certificate
			for (X509Certificate cert : chain) {
				// With a chain of two certificates and two trusted ones, four verify calls run,
				// and the first failure ends the check with a CertificateException that carries no
				// detail.
				for (X509Certificate c : x509CertificateList) {
					try {
						cert.verify(c.getPublicKey());
						LogUtil.v("checkServerTrusted 成功");
					} catch (Exception e) {
						throw new CertificateException();
					}
				}
			}
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return null;
		}
	}

	/**
	 * Each certificate is stored under its hashCode as alias, so two certificates with equal hash
	 * codes share an alias and the later replaces the earlier. Any setup exception is logged and
	 * null is returned.
	 */
	private static SSLSocketFactory createSSLSocketFactory(List<X509Certificate> x509CertificateList) {
		SSLSocketFactory ssf = null;
		try {
			// 创建证书库
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// load(null) initialises an empty keystore; setCertificateEntry would throw on an
			// uninitialised one.
			keyStore.load(null);

			for (X509Certificate trusts : x509CertificateList) {
				keyStore.setCertificateEntry("" + trusts.hashCode(), trusts);
			}

			SSLContext sslCxt = SSLContext.getInstance("SSL");
			// 创建keystore，然后初始化
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
					.getDefaultAlgorithm());
			// The trust managers built from this keystore accept only the certificates placed in
			// it, not the system store.
			trustManagerFactory.init(keyStore);
			sslCxt.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
			// 设置新socket工厂
			ssf = sslCxt.getSocketFactory();
		} catch (NoSuchAlgorithmException e1) {
			LogUtil.e(e1.getMessage(), e1);
		} catch (KeyManagementException e) {
			LogUtil.e(e.getMessage(), e);
		} catch (CertificateException e) {
			LogUtil.e(e.getMessage(), e);
		} catch (KeyStoreException e) {
			LogUtil.e(e.getMessage(), e);
		} catch (IOException e) {
			LogUtil.e(e.getMessage(), e);
		}
		return ssf;
	}

	public static void createSSLSocketFactory(Context context) {
	}

	/**
	 * Uses addRequestProperty, so a key already set on the connection gets a second value instead
	 * of being replaced.
	 */
	private static void fillProperties(HttpURLConnection urlConnection, Map<String, String> properties) {
		if (properties == null || properties.isEmpty()) {

		} else {
			for (Map.Entry<String, String> property : properties.entrySet()) {
				urlConnection.addRequestProperty(property.getKey(), property.getValue());
			}
		}
	}

	/**
	 * Names are paths inside the app's assets; any failure is logged as a warning and yields null.
	 */
	private static InputStream getInputStream(Context context, String name) {
		try {
			return context.getAssets().open(name);
		} catch (Exception e) {
			LogUtil.w("ca getInputStream fail!", e);
		}
		return null;
	}
}
