// Stand-in for the Hades module class techne.hades.util.Formatador (not served by any registry):
// S/N flag to boolean and a date typed by a user (dd/MM/yyyy or yyyy-MM-dd).
package techne.hades.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Formatador {

	public static Boolean charToBoolean(Character caracterSN) {
		return caracterSN != null && Character.toUpperCase(caracterSN.charValue()) == 'S';
	}

	public static Date obterDataDeString(String data) {
		if (data == null || data.trim().isEmpty()) {
			return null;
		}
		String valor = data.trim();
		SimpleDateFormat formato = new SimpleDateFormat(valor.indexOf('/') >= 0 ? "dd/MM/yyyy" : "yyyy-MM-dd");
		formato.setLenient(false);
		try {
			return formato.parse(valor);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Data inválida: " + data, e);
		}
	}
}
