package com.zenronix.sso.service;

/**
 * 远程服务的父接口
 */
public interface DbpRemoteService {

}
