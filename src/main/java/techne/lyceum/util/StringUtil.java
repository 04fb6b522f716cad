/*
 * Static string helpers: null and empty conversions, left, right and middle slices with clamped
 * bounds, character and markup stripping, ellipsis shortening, and random strings from a
 * digit-and-letter alphabet. The methods share no state.
 */
package techne.lyceum.util;

import java.util.Random;

public class StringUtil {
	public static String cNull(String entrada) {
		if (entrada == null) {
			return "";
		}
		return entrada;
	}
	
	public static String convEmptyToNull(String entrada) {
		if (Validacoes.ehNullOuVazio(entrada)) {
			return null;
		}
		return entrada;
	}
	
	/**
	 * Returns "0" only when Validacoes reports the input as both non-numeric and null or empty;
	 * any other input, numeric or not, comes back unchanged.
	 */
	public static String cNullZeroFinanc(String entrada) {
		if(!Validacoes.ehNumerico(entrada) && Validacoes.ehNullOuVazio(entrada)){
			return "0";
		}else{
			return entrada;
		}
	}	
	
	public static String trocaVirgulaPorPonto(String entrada) {
		return entrada.replace(",", ".");
	}
	
	public static String left(String entrada, int qtd) {
		if (entrada == null || qtd == 0) {
			return "";
		} 
		// A count past the end yields the whole string, so left("abc", 5) is "abc"; null or a zero
		// count yields the empty string.
		if (qtd > entrada.length()) {
			return entrada;
		}
		return entrada.substring(0, qtd);
	}
	
	public static String right(String entrada, int qtd) {
		if (entrada == null || qtd == 0) {
			return "";
		} 
		if (qtd > entrada.length()) {
			return entrada;
		}
		return entrada.substring(entrada.length()-qtd, entrada.length());
		
	}

	public static String mid(String entrada, int inicio) {
		if (entrada == null || inicio > entrada.length()) {
			return "";
		} 
		return entrada.substring(inicio, entrada.length());
	}
	
	public static String mid(String entrada, int inicio, int fim) {
		if (entrada == null || inicio > entrada.length()) {
			return "";
		} 
		// An end past the string is clamped to its length, so mid("abcdef", 2, 10) yields "cdef";
		// a start equal to the length yields an empty string.
		if (fim > entrada.length()) {
			return entrada.substring(inicio, entrada.length());
		}
		return entrada.substring(inicio, fim);
	}
	
	public static String apenasAlfaNumerico(String entrada) {
		return entrada.replaceAll("[^a-zA-Z0-9]", "");
	}
	
	public static String shorten(String text, int maxLength){
		if(text.length() > maxLength){
			// Keeps maxLength-3 characters and appends " ...", so shorten("abcdefgh", 6) yields
			// "abc ...".
			text = text.substring(0, maxLength-3) + " ...";
		}
		return text;
	}
	
	public static String removeTags(String html){
		// Line breaks are dropped from the whole text, not just inside tags, so the result is a
		// single line.
		html = html.replace("\r", "");
		html = html.replace("\n", "");
		return html.replaceAll("\\<[^>]*>","");
	}
	
	public static String randomString(int len){
		return randomString(len, false);
	}
	
	/**
	 * Generate a random string.
	 */
	  public static String randomString(int len, boolean upperLetters ){
	    Random random = new Random();
	    StringBuilder tmp = new StringBuilder();

	    for (char ch = '0'; ch <= '9'; ++ch)
	      tmp.append(ch);
	    
	    for (char ch = 'a'; ch <= 'z'; ++ch)
	      tmp.append(ch);
	    
	    if(upperLetters){
	      for (char ch = 'A'; ch <= 'Z'; ++ch)
	        tmp.append(ch);
	   	}

	    char[] symbols = tmp.toString().toCharArray();

	    // This check runs after the alphabet is built; symbols holds 36 characters, or 62 when
	    // upperLetters is set.
	    if (len < 1)
	      throw new IllegalArgumentException("length < 1: " + len);
	    

	    char[] buf = new char[len];
	    for (int idx = 0; idx < buf.length; ++idx) 
	      buf[idx] = symbols[random.nextInt(symbols.length)];
	    
	    return new String(buf);
	  }	
	
}
