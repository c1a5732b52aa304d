/*
 * Callback that PostHttpClient.send runs on the executed POST to build its return value.
 */
package com.zenronix.sso.client.utils;

import java.io.IOException;

import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;

public interface Processor {
	public Object excute(PostMethod post)throws HttpException, IOException;
}
