/*
 * Reads an address from RingConfig, builds a Hessian proxy for CallDosp at that URL, sends one
 * filled MessageData and prints the reply.
 */
package com.dorbebex.ah_door.test;

import com.caucho.hessian.client.HessianProxyFactory;
import com.dorbebex.ah_door.data.MessageData;
import com.dorbebex.ah_door.job.CallDosp;
import com.dorbebex.ah_door.util.RingConfig;

import java.net.MalformedURLException;

public class testMy {
	public static void main(String[] args) {
		String url = RingConfig.getProperty("test.address");

		HessianProxyFactory factory = new HessianProxyFactory();
		try {
			// The proxy sends each call as an HTTP request to url; an ill-formed url throws here.
			CallDosp callDosp = (CallDosp) factory.create(CallDosp.class, url);
			MessageData messData = new MessageData();
			messData.setTime("2011-9-20 19:03:59");
			messData.setDataFlag(1);
			messData.setDospId("DOSP531");
			System.out.println(callDosp.receiveInfo(messData));

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
}
