/*
 * Reversibly encodes passwords of up to 30 characters. criptografarBytes pads or cuts the text to
 * 30 characters, then adds to each byte the matching key byte plus a running offset built from all
 * earlier key bytes, modulo 256. criptografar turns those bytes into a windows-1252 string, and
 * descriptografar undoes the sums and trims the padding. criptografar2 runs the same sums on char
 * codes with indexes starting at 1.
 */
package techne.lyceum.util;

import java.nio.charset.Charset;

import org.springframework.stereotype.Service;

@Service(value = "Criptografia")
public class Criptografia {
	/**
	 * A single-byte charset, so the 30 padded characters give 30 bytes and the result decodes back
	 * to 30 characters.
	 */
	private static String CHARSET = "windows-1252";

	private static final int TAMANHO_MAXIMO_SENHA = 30;
	private static final String chave = "<CHAVE_CRIPTOGRAFIA>";			
			
	public static String criptografar(String senha) {
		return new String(criptografarBytes(senha), Charset.forName(CHARSET));
	}

	public static byte[] criptografarBytes(String senha) {
		int wOffSet = 0;		
		int cod = 0;
		int j = 0;
		
		StringBuilder senhaBuffer = new StringBuilder(senha);
		// Example: "abc" gets 27 spaces appended, while a 40-character password keeps only its
		// first 30.
		if(senha.length() < TAMANHO_MAXIMO_SENHA) {
			for(int i = senha.length(); i < TAMANHO_MAXIMO_SENHA; i++) {
				senhaBuffer.append(" ");
			}
			senha = senhaBuffer.toString();				
		} else {
			senha = senha.substring(0, TAMANHO_MAXIMO_SENHA);
		}
		
		byte[] bytesSenha = senha.getBytes(Charset.forName(CHARSET));
		byte[] bytesChave = chave.getBytes(Charset.forName(CHARSET));

		byte[] resultado = new byte[TAMANHO_MAXIMO_SENHA];
		
		int charValSenha;
		int charValChave;

		for (int i = 0; i < TAMANHO_MAXIMO_SENHA; i++) {
			charValSenha = (int)bytesSenha[i];
			charValChave = (int)bytesChave[j];
			// The mask both wraps the sum modulo 256 and maps Java's signed bytes into 0–255; the
			// offset is updated only after use, so the first byte gets an offset of 0.
			cod = ((charValSenha + wOffSet + charValChave) & 0x00FF);
			resultado[i]=(byte)cod;	
			wOffSet = ((wOffSet + charValChave) & 0x00FF);
			j++;
			if (j >= chave.length()) {
				j = 0;
			}
		}
		
		return resultado;
	}

	public static String criptografar2(String senha) {
		StringBuilder senhaBuffer = new StringBuilder(senha);
		
		if(senha.length() < TAMANHO_MAXIMO_SENHA) {
			for(int i = senha.length(); i < TAMANHO_MAXIMO_SENHA; i++) {
				senhaBuffer.append(" ");
			}
			senha = senhaBuffer.toString();				
		} else {
			senha = senha.substring(0, TAMANHO_MAXIMO_SENHA);
		}
		
		String Wsenha = "";
		int Cod = 0;
		int WoffSet = 0;
		int j = 1;

		for (int i = 1; i <= TAMANHO_MAXIMO_SENHA; i++) {
			String substringSenha = senha.substring(i-1, i);
			String substringChave = chave.substring(j-1, j);
			
			// Works on char codes rather than windows-1252 bytes.
			Cod = (AscII(substringSenha) + WoffSet + AscII(substringChave)) % 256;
			Wsenha += Char(Cod);
			WoffSet = (WoffSet + AscII(substringChave)) % 256;
			j = j + 1;
			if (j > chave.length())	{
				j = 1;
			}
		}
		
		return Wsenha;
	}
	
	private static int AscII(String caracter)  {
		Integer asc2 = (int)caracter.charAt(0);
		
		return asc2;
	}
	
	private static String Char(int caracter) {

		Character asc2 = (char) caracter;
	
		return asc2.toString();
	}

	public static String descriptografar(String senha) {
		int wOffSet = 0;		
		int cod = 0;
		int j = 0;
		
		byte[] bytesSenha = null;
		byte[] bytesChave = null;
		
		byte[] resultado = null;

		if (senha == null) {
			return null;
		}
		if(senha.isEmpty()) {
			return "";
		}
		bytesSenha = senha.getBytes(Charset.forName(CHARSET));
		bytesChave = chave.getBytes(Charset.forName(CHARSET));
		resultado = new byte[TAMANHO_MAXIMO_SENHA];

		int charValSenha;
		int charValChave;

		for (int i = 0; (i < TAMANHO_MAXIMO_SENHA) && (i < bytesSenha.length); i++) {
			charValSenha = (int)bytesSenha[i];
			charValChave = (int)bytesChave[j];
			
			// Subtracting can go below zero, so 256 is added until it is not: -5 becomes 251. The
			// loop stops at 30 bytes or at the input's length, whichever comes first.
			cod = ((charValSenha - wOffSet - charValChave));
			while (cod < 0) {
				cod += 256;
			}
			resultado[i]=(byte)cod;	
			wOffSet = ((wOffSet + charValChave) % 0x0100);
			j++;
			if (j >= chave.length()) {
				j = 0;
			}
		}
		
		String s = new String(resultado, Charset.forName(CHARSET));
		// Trim removes the padding spaces and the zero bytes left in unused slots of resultado, as
		// well as any leading or trailing spaces of the original password.
		s = s.trim();
		
		return s;
	}
	
}
