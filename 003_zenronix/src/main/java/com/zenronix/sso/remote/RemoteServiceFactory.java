/*
 * Turns the address given at construction into a Hessian client proxy for DbpRemotePassiveService;
 * each call builds a new factory and proxy.
 */
package com.zenronix.sso.remote;

import com.caucho.hessian.client.HessianProxyFactory;
import com.zenronix.sso.service.DbpRemotePassiveService;

import java.net.MalformedURLException;

/**
 * 按服务地址生成远程服务的 Hessian 代理
 */
public class RemoteServiceFactory {

	private String url;

	public RemoteServiceFactory(String url) {
		this.url = url;
	}

	/**
	 * 被动服务的代理；地址不正确时返回 null
	 */
	public DbpRemotePassiveService DbpRemotePassiveInstance() {
		try {
			return (DbpRemotePassiveService) new HessianProxyFactory().create(DbpRemotePassiveService.class, url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// Reached only when the address is malformed.
		return null;
	}
}
