/*
 * Derives a code from a key and the seed given to the constructor. generateCode joins the key's
 * first character, five seeded letters from checksum, and a hash over the seed and key. It then
 * ROT-encodes the result and keeps only the first and fourth hyphen-separated segments. checksum
 * passes the key through WeightedDigits, the rotation and StringHashUtil.
 */
package com.ixtenia.fangdai.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class CodeGenerator {

	private String seed;

	public int codeLength = 15;

	public CodeGenerator(String seed) {
		super();
		this.seed = seed;
	}

	// 数字按ROT5、字母按ROT13变换，其余字节不变
	private String rotateEncode(String src) {
		// Works byte by byte and changes only ASCII digits and letters, so applying it twice
		// restores such text. For example, A9z- becomes N4m-.
		byte[] szPlaintext = src.getBytes();
		char[] szCiphertext = new char[szPlaintext.length];
		for (int i = 0, j = szPlaintext.length; i < j; i++) {
			int c = (int) szPlaintext[i];
			if (c >= '0' && c <= '9') {
				c -= '0';
				c = (c + 5) % 10;
				c += '0';
			} else if (c >= 'A' && c <= 'Z') {
				c -= 'A';
				c += 13;
				c %= 26;
				c += 'A';
			} else if (c >= 'a' && c <= 'z') {
				c -= 'a';
				c += 13;
				c %= 26;
				c += 'a';
			}
			szCiphertext[i] = (char) c;
		}

		return String.valueOf(szCiphertext);
	}

	public String randomLetters(long seed, int letterCount) {
		StringBuffer chars = new StringBuffer();
		// A fixed seed makes the letters repeatable: the same seed and count give the same
		// uppercase A–Z string.
		Random random = new Random(seed);
		for (int i = 0; i < letterCount; i++) {
			int temp = random.nextInt(26);
			char ch = (char) (65 + temp);// 65--A
			chars.append(ch);

		}
		return chars.toString();
	}

	// 由key与seed生成注册码，取编码结果的第1段与第4段
	public String generateCode(String simpleKey) {
		Calendar cal1 = Calendar.getInstance();
		cal1.add(Calendar.YEAR, 5);
		cal1.add(Calendar.DAY_OF_YEAR, -6);

		DecimalFormat decmf = new DecimalFormat("000");
		// The seed length padded to three digits, so a length of 7 gives 007.
		String str = decmf.format(seed.length());

		SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
		String date = sdf.format(cal1.getTime()) + "0-";

		String sumStr = randomLetters(checksum(simpleKey), 5) + "-";

		// simpleKey must be non-empty, or substring throws.
		StringBuilder encode = new StringBuilder(simpleKey.substring(0, 1));
		encode.append(sumStr);
		encode.append("374").append(str).append("-");

		StringBuilder sb = new StringBuilder();
		sb.append(encode).append(seed).append(simpleKey);
		// The hash covers the first-character-and-letters segment, 374 with the padded length, the
		// seed and the key, but not the date.
		int n1 = StringHashUtil.stringHash(sb.toString());

		String bitCode = encode.append(date).append(String.valueOf(n1))
				.toString();
		bitCode = rotateEncode(bitCode);
		// The segments are first character plus letters, 374 plus length, date plus 0, and the
		// hash. The loop keeps indexes 0 and 3, joined by one hyphen.
		String[] parts = bitCode.split("-");

		StringBuilder ret = new StringBuilder();
		for (int i = 0; i < 2; i++) {
			if (i == 1) {
				ret.append("-");
			}
			int index = i * 3;
			ret.append(parts[index]);
		}

		return ret.toString();
	}

	public int checksum(String key) {
		return StringHashUtil.stringHash(rotateEncode(WeightedDigits
				.weightDigits(key)));
	}

}
