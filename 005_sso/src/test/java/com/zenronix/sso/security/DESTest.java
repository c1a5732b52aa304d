/*
 * Checks that DES round-trips text, Chinese included, through encryptStr and decryptStr with hex,
 * and through encrypt3 and decrypt3.
 */
package com.zenronix.sso.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class DESTest {

	@Test
	public void encryptStrAndDecryptStrRoundTripThroughHex() throws Exception {
		DES des = DES.init("Zenronix#101");
		byte[] secret = des.encryptStr("1001;2011-11-08 09:57:32;张三");
		String hex = DES.byteArr2HexStr(secret);
		assertArrayEquals(secret, DES.hexStr2ByteArr(hex));
		// A fresh DES built from the same key decrypts, so nothing carries over from the
		// encrypting instance.
		assertEquals("1001;2011-11-08 09:57:32;张三", DES.init("Zenronix#101").decryptStr(DES.hexStr2ByteArr(hex)));
		// Another key gives different ciphertext for the same text.
		assertFalse(hex.equals(DES.byteArr2HexStr(DES.init("another").encryptStr("1001;2011-11-08 09:57:32;张三"))));
	}

	@Test
	public void encrypt3AndDecrypt3RoundTrip() {
		DES des = DES.init("Zenronix#101");
		assertEquals("三次加密 abc", des.decrypt3(des.encrypt3("三次加密 abc")));
	}
}
