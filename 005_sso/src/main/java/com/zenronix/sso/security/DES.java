/*
 * Wraps DES encryption under a key derived from a secret string, plus hex conversion so ciphertext
 * can travel as text. The first construction picks a security provider and records its platform
 * name in static fields. init then seeds a SHA1PRNG from that platform with the secret and draws
 * the key from a DES KeyGenerator. Each encrypt or decrypt call re-initialises the instance's
 * single Cipher in its own mode, runs doFinal, and prints and swallows any exception. Strings go
 * through GBK in encryptStr/decryptStr and UTF-8 in encrypt3/decrypt3, so a value must be decoded
 * by the partner of the method that encoded it.
 */
package com.zenronix.sso.security;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class DES
{
	/**
	 * Generated in init; if key generation failed it stays null, and every cipher call then
	 * returns null or an empty string.
	 */
	private Key						key;
	private KeyGenerator			generator;
	/**
	 * Created by the first cipher call and reused afterwards; each call re-inits it, so one
	 * instance can alternate between encrypting and decrypting.
	 */
	private Cipher					cipher;
	/**
	 * Shared by all instances and set only by a constructor call that finds it null; platform
	 * records which provider loaded, so init can request the matching SecureRandom.
	 */
	private static Provider			provider;
	private static String			platform;

	private DES()
	{
		if (provider == null)
		{
			try
			{
				// SUN
				provider = (Provider) Class.forName("sun.security.provider.Sun").newInstance();
				platform = "SUN";
			}
			catch (Exception e)
			{
				// Falls back to the IBM provider only when loading the Sun class fails; if both
				// fail, provider and platform stay null.
				try
				{
					// IBM
					provider = (Provider) Class.forName("com.ibm.crypto.provider.IBMJCE").newInstance();
					platform = "IBM";
				}
				catch (Exception e1)
				{
					e1.printStackTrace();
					System.err.println("初始化Provider失败!");
				}
			}
		}
	}

	/**
	 * 初始化
	 * 
	 * @param desSceret
	 *            种子
	 */
	public static DES init(String desSceret)
	{
		DES des = new DES();
		try
		{
			if (des.generator == null)
			{
				// A freshly constructed instance never has a generator yet, so this branch runs on
				// every init and registers the chosen provider each time.
				des.generator = KeyGenerator.getInstance("DES");
				Security.addProvider(provider);
			}
			SecureRandom sr = null;
			if ("SUN".equals(platform))
			//新建一个安全随机数生成器对象 
				sr = SecureRandom.getInstance("SHA1PRNG", "SUN");
			else if ("IBM".equals(platform))
				sr = SecureRandom.getInstance("SHA1PRNG", "IBMJCE");
			
			// With the SUN SHA1PRNG, seeding before any output is drawn makes the key follow from
			// the secret string, so two sides calling init with the same secret get the same key.
			sr.setSeed(desSceret.getBytes());
			des.generator.init(sr);
			des.key = des.generator.generateKey(); // 获取密钥
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return des;
	}

	/**
	 * 加密
	 * 
	 * @param byteS
	 */
	public byte[] encrypt(byte[] byteS)
	{
		byte[] byteFina = null;
		try
		{
			if (cipher == null)
				cipher = Cipher.getInstance("DES");
			// Output is padded to whole 8-byte blocks, e.g. 5 input bytes give 8 and 8 input bytes
			// give 16.
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byteFina = cipher.doFinal(byteS);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return byteFina;
	}

	// 字符串按GBK编码后加密
	public byte[] encryptStr(String str)
	{
		byte[] byteFina = null;
		try
		{
			// Encodes as GBK bytes; decryptStr decodes with the same charset, so only that pair
			// round-trips non-ASCII text.
			byte[] byteS = str.getBytes("GBK");

			if (cipher == null)
				cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// 开始加密
			byteFina = cipher.doFinal(byteS);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return byteFina;
	}

	// 三次加密
	public byte[] encrypt3(String str)
	{
		byte[] byteFina = null;
		try
		{
			byte[] byteS = str.getBytes("UTF8");

			if (cipher == null)
				cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// Each pass adds padding, so a 1-byte string grows to 8, then 16, then 24 bytes;
			// decrypt3 undoes the passes in reverse.
			byteFina = cipher.doFinal(cipher.doFinal(cipher.doFinal(byteS)));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return byteFina;
	}

	// 三次解密
	public String decrypt3(byte[] byteD)
	{
		byte[] byteFina = null;
		String str = "";
		try
		{

			if (cipher == null)
				cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			// If any of the three passes throws, the catch leaves str as the empty string.
			byteFina = cipher.doFinal(cipher.doFinal(cipher.doFinal(byteD)));
			str = new String(byteFina, "UTF8");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return str;
	}

	public byte[] decrypt(byte[] byteD)
	{
		byte[] byteFina = null;
		try
		{
			if (cipher == null)
				cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byteFina = cipher.doFinal(byteD);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return byteFina;
	}

	public String decryptStr(byte[] byteD)
	{
		byte[] byteFina = null;
		String str = "";
		try
		{
			if (cipher == null)
				cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byteFina = cipher.doFinal(byteD);
			// On any failure str stays empty, which SystemServlet.login treats as a string lacking
			// the two fields it needs.
			str = new String(byteFina, "GBK");
		}
		catch (Exception e)
		{
			System.out.println("------------DES.decryptStr() ERROR------------");
		}

		return str;
	}

	/**
	 * 将指定byte数组转换成16进制字符串
	 * 
	 * @param arrB
	 *            byte[]
	 * @return String
	 */
	public static String byteArr2HexStr(byte[] arrB) throws Exception
	{
		int iLen = arrB.length;
		// 每个byte用两个字符才能表示，所以字符串的长度是数组长度的两倍
		StringBuffer sb = new StringBuffer(iLen * 2);
		for (int i = 0; i < iLen; i++)
		{
			// A byte is signed, so 0xFF arrives here as -1; adding 256 gives 255, which prints as
			// "ff".
			int intTmp = arrB[i];
			// 把负数转换为正数
			while (intTmp < 0)
			{
				intTmp = intTmp + 256;
			}
			// 小于0F的数需要在前面补0
			if (intTmp < 16)
			{
				sb.append("0");
			}
			sb.append(Integer.toString(intTmp, 16));
		}
		return sb.toString();
	}

	/**
	 * 将16进制字符串转换为byte[]
	 * 
	 * @param strIn
	 *            String
	 * @return byte[]
	 */
	public static byte[] hexStr2ByteArr(String strIn) throws Exception
	{
		// Expects an even-length hex string; each pair such as "ff" parses to 255, and the byte
		// cast turns that into -1, reversing byteArr2HexStr.
		byte[] arrB = strIn.getBytes("GBK");
		int iLen = arrB.length;

		// 两个字符表示一个字节，所以字节数组长度是字符串长度除以2
		byte[] arrOut = new byte[iLen / 2];
		for (int i = 0; i < iLen; i = i + 2)
		{
			String strTmp = new String(arrB, i, 2);
			arrOut[i / 2] = (byte) Integer.parseInt(strTmp, 16);
		}
		return arrOut;
	}

	// test
	public static void main(String[] args) {
		String test = "1";
		
		String key = "A5098A1ABC18940F";
		
		// Round-trip check: encrypts a short string and prints its hex form and length, then
		// decodes a stored hex string and decrypts it with the same key.
		DES des = DES.init(key);
		byte[] b = des.encryptStr(test);
		
		try {
			String str = des.byteArr2HexStr(b);
			System.out.println(str);
			System.out.println(str.length());
			
			String s = "5ac44199c91a6a01a623b4a676442371ab94ac51643c9ed0b7f69b67602e292c5e4598885b1cdd74f86741aebd070f21efc4f2f1f433f03f60f8dd44a8163e1dd4f80e3ab5d54c118c75e629651f8f807574b429e5a1b7c5f98ede0caffbbc84e50e44c95c4347d0341604172b710691d62cd66091873b672960855e412c7cfebc6c320f931f5916122c06c8df49005a17e0f52444ce5a983aac4adbf37068ef854f9c91cb0a190d35c25126f55ef5eb0c01333b5f110d984810161ea77d8124edaf93719d0f47f0b69c12f2f199bf547b37ba963e6de9d881fbe178a0f002abac9e74b97de8418cbe0482a314c76c40caef8c66467b12629776ac23076f686970dec7460f344ea09fa0f20b518c9f6a3c09025aa7293313e8dab1e143e97c5e0ef3c26f484eb825cad47e800e6d4e38195fc5dafec3693067100795951c8fe36578eb79b0b1b6a4379f588d0833402b66a71faf4a16991a8d49a40ac0b083c42988524bd0af77f76cce6ca9d70113fc41c933ceb98b5f8b5daa5b8b2bb9ed9d602be1eb4fd08c4f501cceb73036370a50277cf829f5719bca00ca952196c52bb3a054b1d958269c072fb0644ea3ef1e4add2af35d950cdcb425f4ebf5a207c5fe95bde6fb36f764501cceb73036370a50bce14f127bcf15a6964d6804fc5fe9edeb0b5938c7a2422d0b093905fcffd832c20a3108cd1a83ba64dfbe56d1bdb85ad10bf941271675ff75e5c16c52e948f77c0c8c71a4bf9997adc39fb9b0c99d9cf201a6b3da73d32edfea93505c5949b2080649cb91ac47a7488c2ef6c5963aacfc036ea354a30c220441192fced6f4be437f4d9daa04781f9189a152667dcec93e3b1c4024f05b1bec862268fb003953f1ae5630e5627dffa8d73e16d33df67fc4cf679e70ae95e6716bda1096655e277ac511f9ae039607de01ff2095bc279c04c48e2ce1a6d201d4add761ac2dde609ba71723ca06efacf8ea04213fcc3249d03417fe38226b63717e1e4b77c5f27ab141e31e0b93eb99fbd7018649f88e97239c3dbb33dbdcb6fb0e00ef26450c6c9c16f9d0b03439";
			byte[] b1 = des.hexStr2ByteArr(s);
			
			System.out.println(des.decryptStr(b1));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
