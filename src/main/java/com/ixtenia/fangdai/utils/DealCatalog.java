/*
 * Holds a fixed, class-wide catalog of JD affiliate ads: arrays of tracking links and three lists
 * of AdItem objects (hot, main and flash deals) that are filled once, when the class is
 * initialized. The static block first builds one fallback AdItem per list. Each init method then
 * constructs its hard-coded items and appends either the item, when its isActive() returns true,
 * or that list's shared fallback. Each list therefore keeps one entry per hard-coded item, in
 * declaration order. Callers read the public fields directly or ask randomFlashDeal() for an entry
 * from flashDeals. All state is static and mutable, and the lists are raw types, so elements come
 * back as Object and must be cast to AdItem.
 */
package com.ixtenia.fangdai.utils;

import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.view.AdItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Every member is static, so there is one copy of the lists and arrays below per loaded class,
 * shared by every caller.
 */
public class DealCatalog {
	private static AdItem fallbackHotDeal;
	private static AdItem fallbackMainDeal;
	private static AdItem fallbackFlashDeal;
	/**
	 * Created by field initializers, which run before the static block, so these raw lists are
	 * empty but non-null when the init methods append to them. Nothing in this class clears them.
	 */
	static List hotDeals = new ArrayList();
	static List mainDeals = new ArrayList();
	/**
	 * Holds exactly one entry after initialization, which randomFlashDeal depends on, because
	 * nextInt needs a bound above zero.
	 */
	static List flashDeals = new ArrayList();

	/**
	 * Declared before the static block, so its value is already set when the fallbacks, the hot
	 * and flash items and promoUrls[0] take its reference. It is public and non-final and can be
	 * reassigned, but objects and arrays built during class initialization keep the string they
	 * received then.
	 */
	public static String affiliateUrl = "https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHE4YDk5ER1xOGVtDGUtDRlhZG0xFV3xZABdbAlJHaQtOVxAVQloIRR1ud2JGFBdbJUdgf0taDxBwcGQJQkVSXHR1C2A5HUQeC2UbXBcLFwJcHl0RMhIGVBtZFwcWAVYraxUHIkw7GmsVChEGXBJeHAEQN1UfUhcAEAdRH1kRABI3UhtSJVlNURFLBENZVlhlK2sWMiI3VRtrFTJNQwhGaxcDEwNc";

	/**
	 * Public, mutable array of tracking links handed out as is, so any caller can read or replace
	 * an element by index.
	 */
	public static String[] affiliateUrls = new String[] { "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQbXxYFGzcRRANLXSJeEF4aHhwMTB0ZGUtdREUMX0ROVw1VC0dFG1JHaQtOVxAyb0QxSAhWGHNkNH1aUnloZBZvOnBdVAtZK1sSABsCUBJeEwYiB1QaWxcAFwNTGGslAhc3A3VbFAMTBlUfWBILIgddH1IQBBcCVB5rFQYUA1EfXxQBFgdWHWsSAhs3DkQNUVJNUQ5fBCUyEgZUGloVBhEAXCtYJTIiBGUYa0pGT1plGVoUBhs%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQaWxUAETcRRANLXSJeEF4aHhwMUgFGAwpZRxgHRQcLDEJSO0UOGQciUgcdBUpccWw2HBtnV3Z%2BFG8dQwQbQVkXaxUFEA5QHlIQBBY3VRpaFQAQAlEdWCUyEgJlTTUVAxMGVBpbFQARN1UTXxwHFAJQGl4lAhYBUR1ZFwMRDlUSUiUFEg5lQARDRkJYA0AfSjIiB1QaWhQDEgdXGGsWMiI3VitYJV1WWggrWRQDFg4%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQaWxILEDcRRANLXSJeEF4aVwkMGQlLBkgdSVJKSQVJHEpYAE8SCQITBlQaWhUFGwVKQh5JXxxXAHUFQA4XNzcBHlZYWw8JflhjVG9dVV8oQUdHejUXVyUCFQVcHl4cBxQDZRtaFAIQBVAfXRYyIgdQKw17AhMGVBpaFQUbBWUbUxELFwFQHloQMhIDUx9dFwATDlUYXRMyFQdcKwBKVFZXCk0AUV0iN1UaWhQDEwddGV4lASI3ZRhrFjJNQwhGaxcDEwNc", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQaWRILFjcRRANLXSJeEF4aHhwMVAVDCUVcVFMNG0ROVw1VC0dFG1JHaQtOVxAyYA4WaQRsQ0BnCGVZEnJBeQYfRWBecgtZK1sSABsCUBJeEwYiB1QaWxcAFwNTGGslAhc3A3VbFAMTBlQZXBwGIgddH1IQBBcCVB5rFQYUA1MZWRUGFwVcHWsSAhs3DkQNUVJNUQ5fBCUyEgZUGloUABUOUStYJTIiBGUYa0pGT1plGVoUBhs%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFgYUDl0rH0paTFhlQh5QQxkZSx9bE19TRh4EAEAdQFkJBVVFV3xZABdeJUtBdwVQM09Vd14BZxARSkR%2FBl5cbEQeC2UbXBcLFwJcHl0RMhIGVBtZFwcWAVYraxUHIkY7GFwQARU3VRNfHAcUAlAaXiUCFgFRHVkXARIDXRpZJQUSDmVABENGQlgDQB9KMiIEUR1SHTIRN2UrWCUBIlgRRgYlABMGURI%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprEQsXAFcrH0paTFhlQh5QQxkZS0sOTVdCRUpADgpQTFtLFQtAbExSWR5rVlpwYilHWGhnTVMrTQhwaU5eIhMmQw4eN1UcWRwHFw5QHV8lAhMGVRlZEAYUBGUrWxAyU2lSGF0VAyIHXR9SEAQXAlQeaxUGFANTGVkXAxMFVh1rEgIbNw5EDVFSTVEOXwQlMhYOUBxZJQEiN2UYaxYyTUMIRmsXAxMDXA%3D%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprHAsQB1cea1FdSlkKKwJQR1NFXgVFSVJPWkpADgpQTFtLQwRAVlsbXBJZFQAXGAxeB0gMQlI7RQ4ZByJsHVhSXARgRjAZE0ZkGmQ9ZgZQZUlRWRdrFQUQDlAeUhAEFjdVGloVABACUR1YJTISAmVaNRUDEwJQHVoTMhIPURJeEwcXBlArWxEEFgFXGVkcChEEUCtcFQsiXApNH0VdRFwRRGslCxsFVRleJQEiN2UYaxYyTUMIRmsXAxMDXA%3D%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQbXhwDEDcRRANLXSJeEF4aHhwMWwFEDUpaVgdKQA4KUExbSxULQGxMUlkea01xVQNLAUVCYlt5XXsPEmppcxxrL1MOHjdVHFkcBxcOUB1fJQITBlUZWRAGFARlK1sQMkRpVRpaFAMSAlwaWSUCGgNcHl0QBxMCZRtfEwYUBVceXhcEEQFlHFscMklYA18LSlRJQworaxUDEwZUG14cAxA3VitrJQEiBGVEH0hfIgVUGl8c", "https://union-click.jd.com/jdc?e=&p=AyIGZRprHQsTAlEZa1FdSlkKKwJQR1NFXgVFSVJPWkpADgpQTFtLQwRAVlsbXRJaEAYQGAxeB0gMQlI7RQ4ZByJFKEhaVGBuYjBOC2B%2FdwApUh9BR0x3WRdrFQUQDlAeUhAEFjdVGloVABACUR1YJTISAmVaNRUDEgVRG1oVMhIPURJeEwcXBlArWxEEFgFXGV4dBRMAXStcFQsiXApNH0VdRFwRRGslChsGUB9ZJQEiN2UYaxYyTUMIRmsXAxMDXA%3D%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQaWxUKFjcRRANLXSJeEF4aVwkMGQlLBkgdSVJKSQVJHEpYAE8SCQITBlQaWhUCGgNKQh5JXxxXAHUFQA4XNyJJKUhcS0YneShzdEICUx0cXHlQVAMXVyUCFQVcHl4cBxQDZRtaFAIQBVAfXRYyIgdQKw17AhMGVBpaFQIaA2UbUxELFwFQHloQMhIDUx9dFwAWDlwbXxwyFQdcKwBKVFZXCk0AUV0iN1UaWhQDEwdVE18lASI3ZRhrFjJNQwhGaxcDEwNc", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFgMaBlAba1FdSlkKKwJQR1MMSwUFUVlKU0pADgpQTFtLFQtAbExSWR5rQhhrY1ZFWFxndEMnHj9oQBFYJWNbdQ4eN1UcWRwHFw5QHV8lAhMGVRlZEAYUBGUrWxAyU2lWG10RBhQ3VRNfHAcUAlAaXiUCFg5WGFsRBRoAVxlcJQUSDmVABENGQlgDQB9KMiIEVBNaEAIiBGUraxYyETcKXwZIMhAGVB9S", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQaUhIFFDcRRANLXSJeEF4aVwkMGQlLBkgdSVJKSQVJHEpYAE8SCQITBlQaWhwFFQFKQh5JXxxXAHUFQA4XN1ZrMn5VW3JTfgQWXxVOAnw%2Fd0pwGQMXVyUCFQVcHl4cBxQDZRtaFAIQBVAfXRYyIgdQKw17AhMGVBpaHAUVAWUbUxELFwFQHloQMhIDXBhYFQYUDlMeXBwyFQdcKwBKVFZXCk0AUV0iN1UaWhQDEw5SHF0lASI3ZRhrFjJNQwhGaxcDEwNc", "https://union-click.jd.com/jdc?e=&p=AyIGZRprEAATBFcrH0paTFhlQh5QQxkZS10LSFBLGA5OREdcThlbSw57XEcLUCseRmdnXRNfEnYCWnhRTzoQY0lMMks7GQ4iB1IZUhAHGwJTH2sVAxMHVxleEQQRN2UbXiVDfAJRHV0XMhIPURJeEwcXBlArWxELEQRVH1IWAhsOVCtcFQsiXApNH0VdRFwRRGslBxAGVhlrFjIiN1YrWCVdVloIK1kUAxYO", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQaWBAFFDcRRANLXSJeEF4aVwkMGQlLBkgdSVJKSQVJHEpYAE8SCQITBlQaWhYHFQFKQh5JXxxXAHUFQA4XNzcaGxN3bWAse14PcmR%2FD0I6QH1pXQMXVyUCFQVcHl4cBxQDZRtaFAIQBVAfXRYyIgdQKw17AhMGVBpaFgcVAWUbUxELFwFQHloQMhIDXBhYFQYaBVETWBIyFQdcKwBKVFZXCk0AUV0iN1UaWhQDEwRQHF0lASI3ZRhrFjJNQwhGaxcDEwNc", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQaWx0AFzcRRANLXSJeEF4aVwkMGQlLBkgdSVJKSQVJHEpYAE8SCQITBlQaWhUKEAJKQh5JXxxXAHUFQA4XNwcSHAthYkY2eTpNHHdVNEMBEQVFWSUXVyUCFQVcHl4cBxQDZRtaFAIQBVAfXRYyIgdQKw17AhMGVBpaFQoQAmUbUxELFwFQHloQMhIDXB5cHQcSD1IYWhwyFQdcKwBKVFZXCk0AUV0iN1UaWhQDEwddGV4lASI3ZRhrFjJNQwhGaxcDEwNc", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQaUhIFFDcRRANLXSJeEF4aVwkMGQlLBkgdSVJKSQVJHEpYAE8SCQITBlQaWhwFFQFKQh5JXxxXAHUFQA4XNz1IC34HCFsreVJFB0EPFksQTVp3VQMXVyUCFQVcHl4cBxQDZRtaFAIQBVAfXRYyIgdQKw17AhMGVBpaHAUVAWUbUxELFwFQHloQMhIDXB5cHQcQB1McWhAyFQdcKwBKVFZXCk0AUV0iN1UaWhQDEw5SHF0lASI3ZRhrFjJNQwhGaxcDEwNc", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQSXxwFGzcRRANLXSJeEF4aHhwMQA1cBVdZDVwABAlLXgwJBU41S1ceAmVyL3ZHV0ZPHThjGGxGDhgcc2dyfgN7VxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtDbBIGVBpaHAYbAFwrWx0GGwJTHl4UByIHURJeEgoXBVIaXx0FIgBVEmtOXURDBUQNTkZNN2UbWhQDEw5RElwcMhE3ZStYJQEiWBFGBiUAEwZREg%3D%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMSBFYZXxcyVlgNRQQlW1dCFFlQCxxOVwhGRE5XDVULR0VNXUdTHAdbFAIRBFcfWQpbV1sIFQtAbExSWR5rfAJ5Yj0FLUBibl8GHBJqQ1AHL34tQw4eN1UcWRwHFw5QHV8lAhMGVRlZEAYUBGUrWxAyU2lVGlgRChsAVitbHQYbAlMeXhQHIgdREl4SChcAURlYEwYiAFUSa05dREMFRA1ORk03ZRtaFQERBVEZaxYyIjdWK1glXVZaCCtZFAMWDg%3D%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQbXhUHETcRRANLXSJeEF4aHhwMRQxDE1FWR1cLXgNFXQ1cAAQJS14MCQVONUtXHgJlXS4Ld1p0V3w%2BT3RSWlVpWkVCSnEnTVcZMhIAVxJeEAsXAVErWxQDEgVXHl8TASI3VR5rQ2wSBlQaWhUHEgJWK1sdBhsCUx5eFAciB1ESXhIKFwFXHF8XBSIAVRJrTl1EQwVEDU5GTTdlG1oUAxMHUBteFjIRN2UrWCUBIlgRRgYlABMGURI%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFQMTBlQaWRUBGjcRRANLXSJeEF4aVwkMGQlLBkgdSVJKSQVJHEpYAE8SCQITBlQaWhcCEQ9KQh5JXxxXAHUFQA4XNzRjX1JQGg8xeC9JdmQHNVksEUdmWTUXVyUCFQVcHl4cBxQDZRtaFAIQBVAfXRYyIgdQKw17AhMGVBpaFwIRD2UbUxELFwFQHloQMhIDXB5cHQcUD1YfWBwyFQdcKwBKVFZXCk0AUV0iN1UaWhQDEwVVGFMlASI3ZRhrFjJNQwhGaxcDEwNc" };
	/**
	 * Element 0 is whatever affiliateUrl holds when this initializer runs, which is set only
	 * because affiliateUrl is declared above. The remaining elements are literal links.
	 */
	public static String[] promoUrls = new String[] { affiliateUrl, "https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVZVWBwZABcLWVLVUEleD5JUkgEC28aVn9wZFNgRU1dR1McBAJQXk8JBU41S1ceAmVsA2t%2BWQAtfThicG11F2EAS1VvVFdNVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAsbAlwYWSUCFg5WGFsSAhYPUB9cJQUSDmVABENGQlgDQB9KMiIHVBpaFAIRAFcYaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVYblpgcBdmC0VKEUcSfw5VVhReAnsJYkZnW11QRU1dR1McBAJQXk8JBU41S1ceAmV6HXFCSlA8YjlvUk1BHkI6XQNhVzx7VxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAsbAlwYWSUCFg5WGFsSARMOUx1SJQUSDmVABENGQlgDQB9KMiIHVBpaFAIRAFISaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVZcGYVbD1pE15edwULTTwXaVVRUnknYmFEczd%2BRU1dR1McBAJQXk8JBU41S1ceAmVzI1Znd0AieDtmSnMZPEheF3pPBCprVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAsbAlwYWSUCFg5WGFsSARYOUBlcJQUSDmVABENGQlgDQB9KMiIHVBpaFAIRDlQYaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQUrQWJLBA1eO0ZxRUM2bBhwYRsFXHwnRUp3cwEFA0pXRk5KQh5JXxxXAHUFQA4XNxYfXAtSEnEKfjNjWUZBUBldSWJqdQMXVyUCFQVcHl4cBxQDZRtaFAIQBVAfXRYyIgdQKxB7AyIHXRhaHAsXDlYZaxUGGwRWG1wXAxsAUh5rEgIbNw5EDVFSTVEOXwQlMhIGVBpaFQEbAlQrWCUyIgVlGGtKRk9aZRlaFAYb", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQUkdgFKWwUbHUF2bVJVWg9CC0pRAGwaU3ZARBIFA0pXRk5KQh5JXxxXAHUFQA4XNx1PJBF5VVMyeEFrWhoGEBoTQ155WSUXVyUCFQVcHl4cBxQDZRtaFAIQBVAfXRYyIgdQKxB7AyIHXRhaHAsXDlYZaxUGGwJSElwXBRIPVRhrEgIbNw5EDVFSTVEOXwQlMhIGVBpaFQEVAFcrWCUyIgVlGGtKRk9aZRlaFAYb", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVYFUNgfC5BJ3RwcFkTYVx0RRteD1swTVlTXlx4RU1dR1McBAJQXk8JBU41S1ceAmVcGw9mEUELTj5rSnBBEGQPT0NVHV1rVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAsbAlwYWSUCFg5QHFISBxAFXRpfJQUSDmVABENGQlgDQB9KMiIHVBpaFAIQAlISaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVYT1ZvRy9oXR1AW1ExSSBpC3pbBksoVGVoUx1%2FRU1dR1McBAJQXk8JBU41S1ceAmV4X31%2BGgA%2BEzhBQkl0PXNFTFsaQQJrVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAsbAlwYWSUCFg5QHFISBhIDXRNTJQUSDmVABENGQlgDQB9KMiIHVBpaFAIQAlMTaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVYF1lBYz1SC3FnEAMjW15SeGsBL3ksZnBQUTx8RU1dR1McBAJQXk8JBU41S1ceAmVmMGwGFFctbDtFUkgDK30LQ0NLByJdVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAsbAlwYWSUCFg5QHFISBhYAXRhdJQUSDmVABENGQlgDQB9KMiIHVBpaFAIQAlUfaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVYcH1WBSYfHxVQemM8TABzQW1RVURfVlZIYRxtRU1dR1McBAJQXk8JBU41S1ceAmVFJ0hwQFQmfzhtGEB6KUINF1h5cxRNVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAsbAlwYWSUCFg5QHFISBhoPUh9ZJQUSDmVABENGQlgDQB9KMiIHVBpaFAIQAlQfaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D", "https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVeEmVQQxcdOVR4cVEgSBNlZkpCImIPZnlNQgxfRU1dR1McBAJQXk8JBU41S1ceAmVCK1JYREILQTh0eFdvEHI%2FaltpRRVrVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAsbAlwYWSUCFg5QHFISBRcEVBNbJQUSDmVABENGQlgDQB9KMiIHVBpaFAIQBVYfaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D" };

	/**
	 * Short-link tracking URLs exposed as a public mutable array.
	 */
	public static String[] shortUrls = new String[] { "https://u.jd.com/K1RTBb", "https://u.jd.com/4vLB3s",
			"https://u.jd.com/kSBiGs", "https://u.jd.com/scWAPQ", "https://u.jd.com/QPvYiw", "https://u.jd.com/9dFHju",
			"https://u.jd.com/Kxc8kY", "https://u.jd.com/XPM0st", "https://u.jd.com/PJy5LC", "https://u.jd.com/qTAezR",
			"https://u.jd.com/kgEVPG", "https://u.jd.com/QeGqX2", "https://u.jd.com/NJ4KxI", "https://u.jd.com/YzY6mM",
			"https://u.jd.com/pHj5Wu", "https://u.jd.com/NDKDNu", "https://u.jd.com/UuHjgr", "https://u.jd.com/kqQO4O",
			"https://u.jd.com/kqiTCK", "https://u.jd.com/xjcdHG", "https://u.jd.com/OzVZkE", "https://u.jd.com/Wb3k7N",
			"https://u.jd.com/48BTvc", "https://u.jd.com/HaSlFS", "https://u.jd.com/OAQ1Pe", "https://u.jd.com/BF1nrE",
			"https://u.jd.com/fAeZT1", "https://u.jd.com/99fYdc", "https://u.jd.com/eneIOt", "https://u.jd.com/SKNtqX",
			"https://u.jd.com/gNgvQs", "https://u.jd.com/OHZu1p", "https://u.jd.com/4kEaFs", "https://u.jd.com/RWf9Kd",
			"https://u.jd.com/A6Of6s", "https://u.jd.com/mQCYz9", "https://u.jd.com/B2T3sW", "https://u.jd.com/ch9fuQ",
			"https://u.jd.com/D3SAzm", "https://u.jd.com/E5fuzN", "https://u.jd.com/uoLu4C", "https://u.jd.com/9Tw2dG",
			"https://u.jd.com/w9h1MS", "https://u.jd.com/Ybqg6d", "https://u.jd.com/Y2QqCS", "https://u.jd.com/TN4NES",
			"https://u.jd.com/tGpW00", "https://u.jd.com/DRJ4Qi", "https://u.jd.com/Z36mCc", "https://u.jd.com/OCqd3L",
			"https://u.jd.com/fnjjqW", "https://u.jd.com/nXefCE", "https://u.jd.com/tX40y3", "https://u.jd.com/8DAnU9",
			"https://u.jd.com/lOz1hE", "https://u.jd.com/9CPlz2", "https://u.jd.com/mVkfDL" };

	static {
		// Must run first. The three calls below add fallbackHotDeal, fallbackMainDeal or
		// fallbackFlashDeal for inactive items, and those fields are null before this call, so
		// moving it later could put null entries into the lists.
		initFallbackDeals();
		// These three calls can run in any order among themselves, because each one only appends
		// to its own list.
		initHotDeals();
		initMainDeals();
		initFlashDeals();
	}

	/**
	 * Returns an entry picked uniformly from flashDeals. With the single entry built by
	 * initFlashDeals, size is 1, nextInt(1) is always 0, and the result is either that deal or
	 * fallbackFlashDeal. If flashDeals were ever empty, nextInt(0) would throw
	 * IllegalArgumentException.
	 */
	public static AdItem randomFlashDeal() {
		int size = flashDeals.size();
		// A fresh Random is created on each call and nextInt(size) yields an index from 0 to size
		// - 1.
		int index = new Random().nextInt(size);
		// The cast is needed because flashDeals is a raw List. A non-AdItem element would fail
		// here with ClassCastException.
		return (AdItem) flashDeals.get(index);
	}

	/**
	 * Builds mainDeals from a fixed set of 11 items. Position i in mainDeals corresponds to
	 * deals[i], with inactive items swapped for fallbackMainDeal.
	 */
	private static void initMainDeals() {
		int i;
		// The size is fixed at 11. The loop below walks the whole array, so every slot must be
		// assigned before it runs, or deals[i].isActive() would throw NullPointerException.
		AdItem[] deals = new AdItem[11];
		// Each item gets a title, a drawable resource, a tracking link and the three-int array
		// {2099, 12, 31}. Every item and fallback in this class receives the same array values,
		// and AdItem.isActive() decides whether the item itself or the fallback is used.
		deals[0] = new AdItem(
				"@☆京东第二届商用电器节 爆款家电5折抢", R.drawable.jdbb0,
				"https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVYcH1WBSYfHxVQemM8TABzQW1RVURfVlZIYRxtRU1dR1McBAJQXk8JBU41S1ceAmVMU0BWdAUVWzhOUmpUL14SFFZGQx5NVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAEUAFQfXiUCFg5QHFIRCxsAUh5dJQUSDmVABENGQlgDQB9KMiIHVBpaFAIQAlQfaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D",
				new int[] { 2099, 12, 31 });
		deals[1] = new AdItem(
				"@☆车内净化 护航返程路 极速送货", R.drawable.jdbb1,
				"https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVZVWBwZABcLWVLVUEleD5JUkgEC28aVn9wZFNgRU1dR1McBAJQXk8JBU41S1ceAmVCJElfZFIxRDtmfBdzFWQ4aEEUbDJNVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAEUAFQfXiUCFg5WGFsVCxQOXBtSJQUSDmVABENGQlgDQB9KMiIHVBpaFAIRAFcYaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D",
				new int[] { 2099, 12, 31 });
		deals[2] = new AdItem(
				"☆宅家必备守卫健康 健康守护全家", R.drawable.jdbb2,
				"https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVZcGYVbD1pE15edwULTTwXaVVRUnknYmFEczd%2BRU1dR1McBAJQXk8JBU41S1ceAmVjE35Uc0ZSTzlvfEl8C1sbdEVCDgZNVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAEUAFQfXiUCFg5WGFsWAxYCVhhSJQUSDmVABENGQlgDQB9KMiIHVBpaFAIRDlQYaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D",
				new int[] { 2099, 12, 31 });
		deals[3] = new AdItem(
				"@☆医疗器械 守护健康 防疫攻坚", R.drawable.jdbb3,
				"https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQUrQWJLBA1eO0ZxRUM2bBhwYRsFXHwnRUp3cwEFA0pXRk5KQh5JXxxXAHUFQA4XNygYDnJ7bG4efiVnChNcVG4kTXV6dQMXVyUCFQVcHl4cBxQDZRtaFAIQBVAfXRYyIgdQKxB7AyIHXRhaFgQVBlEeaxUGGwRWG1gWBBACVhJrEgIbNw5EDVFSTVEOXwQlMhIGVBpaFQEbAlQrWCUyIgVlGGtKRk9aZRlaFAYb",
				new int[] { 2099, 12, 31 });
		deals[4] = new AdItem(
				"@☆京鱼智能商城 开启您的智能生活", R.drawable.jdbb4,
				"https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQUkdgFKWwUbHUF2bVJVWg9CC0pRAGwaU3ZARBIFA0pXRk5KQh5JXxxXAHUFQA4XNwsYLBZmVgIPeAFjalpjM0Q8V1x3eDUXVyUCFQVcHl4cBxQDZRtaFAIQBVAfXRYyIgdQKxB7AyIHXRhaFgQVBlEeaxUGGwJSEl4cCxAOVBJrEgIbNw5EDVFSTVEOXwQlMhIGVBpaFQEVAFcrWCUyIgVlGGtKRk9aZRlaFAYb",
				new int[] { 2099, 12, 31 });
		deals[5] = new AdItem(
				"☆电脑数码远程办公宅家 用心送好货", R.drawable.jdbb5,
				"https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVYblpgcBdmC0VKEUcSfw5VVhReAnsJYkZnW11QRU1dR1McBAJQXk8JBU41S1ceAmVDGWpcdm8HZD5qWkxGUmtFEXdbfS97VxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAEUAFQfXiUCFg5WGFsVChsDVh5YJQUSDmVABENGQlgDQB9KMiIHVBpaFAIRAFISaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D",
				new int[] { 2099, 12, 31 });
		deals[6] = new AdItem(
				"☆车载消毒杀菌 199减40", R.drawable.jdbb6,
				"https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQVYEEBWcipBM0B%2FdwUwWR1BQlBxVmEvT2IVAgZDRU1dR1McBAJQXk8JBU41S1ceAmVaA3N1FUUMSzhMcHZ4DHAFbnluez57VxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAEUAFQfXiUCFg5WGFsWABcBURxaJQUSDmVABENGQlgDQB9KMiIHVBpaFAIRDlYdaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D",
				new int[] { 2099, 12, 31 });
		deals[7] = new AdItem(
				"☆一起读书吧 每满100减50", R.drawable.jdbb7,
				"https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVeEmVQQxcdOVR4cVEgSBNlZkpCImIPZnlNQgxfRU1dR1McBAJQXk8JBU41S1ceAmUdBW1Je34SHDhUcER3EXogVkpLdANrVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAEUAFQfXiUCFg5XGVkWBhMOXR9eJQUSDmVABENGQlgDQB9KMiIHVBpaFAIQB1EbaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D",
				new int[] { 2099, 12, 31 });
		deals[8] = new AdItem(
				"@☆洁净所有 卫家行动 部分领券满99减50", R.drawable.jdbb8,
				"https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVYT1ZvRy9oXR1AW1ExSSBpC3pbBksoVGVoUx1%2FRU1dR1McBAJQXk8JBU41S1ceAmVBBmJkd3pcaTt2GFpvKFo4QFhJHS1dVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAEUAFQfXiUCFg5QHFIRARcEUB9eJQUSDmVABENGQlgDQB9KMiIHVBpaFAIQAlMTaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D",
				new int[] { 2099, 12, 31 });
		deals[9] = new AdItem(
				"@☆童装童鞋-春上新 领券满300减30", R.drawable.jdbb9,
				"https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVecgZtQiNzLhVne1UcfBNHAFJMEXkQdlsbfBJBRU1dR1McBAJQXk8JBU41S1ceAmUZLxxUU3ANYDlddHtDAX8Efn8SbitrVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAEUAFQfXiUCFg5QHFIRBhEFUBNSJQUSDmVABENGQlgDQB9KMiIHVBpaFAIQAlcfaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D",
				new int[] { 2099, 12, 31 });
		// Uses drawable jdbb10, the same one passed to fallbackMainDeal, so index 10 carries that
		// drawable whether or not this item is active.
		deals[10] = new AdItem(
				"@☆万物更新 好书钜惠  每满100减50", R.drawable.jdbb10,
				"https://union-click.jd.com/jdc?e=&p=AyIGZRprFDJWWA1FBCVbV0IUWVALHFNECwQHCllHGAdFBwteQloIBQtHR0pAAQVeEmVQQxcdOVR4cVEgSBNlZkpCImIPZnlNQgxfRU1dR1McBAJQXk8JBU41S1ceAmUdD0EKEEEVYjtJeGxzVGsEF1AWQABdVxkyEgBXEl4QCxcBUStbFAMSBVceXxMBIjdVHmtebBM3VRNYFAEUAFQfXiUCFg5QHFIRBRIDUx1dJQUSDmVABENGQlgDQB9KMiIHVBpaFAIQBVYfaxYyIjdXK1glXVZaCCtZFAMWDg%3D%3D",
				new int[] { 2099, 12, 31 });
		// Inactive items are replaced by the fallback deal
		for (i = 0; i < deals.length; ++i) {
			// isActive() is asked once per item, here during class initialization. The lists are
			// not rebuilt afterwards, so an item whose state changes later stays as it was added.
			if (deals[i].isActive()) {
				mainDeals.add(deals[i]);
			} else {
				// The same fallbackMainDeal object fills every inactive slot, so mainDeals can
				// hold it several times. Every slot is filled, one way or the other, so the list
				// size always equals deals.length. That keeps positions stable: index 3 here is
				// still the fourth deal, even when that deal is inactive.
				mainDeals.add(fallbackMainDeal);
			}
		}
	}

	/**
	 * Builds hotDeals from three items that differ only in title and drawable. All three, and
	 * fallbackHotDeal, carry affiliateUrl as their link.
	 */
	private static void initHotDeals() {
		AdItem[] deals = new AdItem[3];
		deals[0] = new AdItem("热卖榜", R.drawable.jdb3,
				affiliateUrl, new int[] { 2099, 12, 31 });
		// Same drawable jdb5 as fallbackHotDeal, so index 1 of hotDeals has that image in either
		// case.
		deals[1] = new AdItem("京东秒杀", R.drawable.jdb5,
				affiliateUrl, new int[] { 2099, 12, 31 });
		deals[2] = new AdItem("每日特价", R.drawable.jdb8,
				affiliateUrl, new int[] { 2099, 12, 31 });
		// Inactive items are replaced by the fallback deal
		for (int i = 0; i < deals.length; ++i) {
			if (deals[i].isActive()) {
				hotDeals.add(deals[i]);
			} else {
				// One shared fallbackHotDeal stands in for every inactive hot deal. hotDeals
				// therefore always ends up with 3 entries, in the same order as deals.
				hotDeals.add(fallbackHotDeal);
			}
		}
	}

	/**
	 * Builds flashDeals from a single item. The loop is kept in the same form as the other init
	 * methods, so more items can be added by enlarging deals.
	 */
	private static void initFlashDeals() {
		AdItem[] deals = new AdItem[1];
		// Same drawable jdi7 and link as fallbackFlashDeal, so the single flash entry points at
		// affiliateUrl whichever object is added.
		deals[0] = new AdItem("京东秒杀 超低价好货 抢购中……",
				R.drawable.jdi7, affiliateUrl,
				new int[] { 2099, 12, 31 });
		// Inactive items are replaced by the fallback deal
		for (int i = 0; i < deals.length; ++i) {
			if (deals[i].isActive()) {
				flashDeals.add(deals[i]);
			} else {
				// Reached only when the one item is inactive. flashDeals still gets exactly one
				// entry, which keeps the bound in randomFlashDeal above zero.
				flashDeals.add(fallbackFlashDeal);
			}
		}
	}

	private static void initFallbackDeals() {
		fallbackHotDeal = new AdItem("",
				R.drawable.jdb5, affiliateUrl, new int[] { 2099,
						12, 31 });
		fallbackMainDeal = new AdItem(
				"", R.drawable.jdbb10,
				affiliateUrl, new int[] { 2099, 12, 31 });
		fallbackFlashDeal = new AdItem("",
				R.drawable.jdi7, affiliateUrl, new int[] {
						2099, 12, 31 });
	}
}
