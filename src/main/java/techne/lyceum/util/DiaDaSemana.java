package techne.lyceum.util;

/**
 * Numbers the weekdays from 1 (Domingo) to 7 (Sábado); fromInt reverses toInt and throws outside
 * 1–7.
 */
public enum DiaDaSemana {
	Domingo,
	Segunda,
	Terça,
	Quarta,
	Quinta,
	Sexta,
	Sábado;
	
	public int toInt() {
		return this.ordinal() + 1;
	}
	
	public static String fromInt(int n) {
		return values()[n-1].toString();
	}	
	
}
