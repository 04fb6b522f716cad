package techne.lyceum.util;

import java.math.BigDecimal;

public class FuncoesParser {

	/**
	 * Função que realiza o arredondamento de um numero em x casas decimais.
	 * Exemplo de uso em uma formula: round (15.4, 0) => 15 round (15.5, 0) =>
	 * 16
	 * 
	 * @param n
	 * @param x
	 * @return Double
	 */
	public Double round(final Double n, final Double x) {
		// Building the BigDecimal from toString() uses the printed decimal digits, so 15.5 rounds
		// to 16 instead of being affected by binary error in the double.
		BigDecimal num = new BigDecimal(n.toString());
		// The fractional part of x is dropped, so 1.9 decimal places means 1.
		num = num.setScale(x.intValue(), BigDecimal.ROUND_HALF_UP);
		return num.doubleValue();
	}

	/**
	 * Função que realiza o truncamento de um numero em x casas decimais.
	 * Exemplo de uso em uma formula: truncate (15.4587, 0) => 15 truncate
	 * (15.4587, 2) => 15.45
	 * 
	 * @param n
	 * @param x
	 * @return Double
	 */
	public Double truncate(final Double n, final Double x) {
		BigDecimal num = new BigDecimal(n.toString());
		// ROUND_DOWN rounds toward zero, so truncate(-15.45, 1) gives -15.4.
		num = num.setScale(x.intValue(), BigDecimal.ROUND_DOWN);
		return num.doubleValue();
	}

	/**
	 * Converte de um objeto long para BigDecimal
	 * 
	 * @param l
	 * @return BigDecimal
	 */
	public static BigDecimal toBigDecimal(final Long l) {
		if (Validacoes.ehNullOuVazio(l)) {
			return null;
		}
		return BigDecimal.valueOf(l);
	}

	/**
	 * Converte de um objeto short para BigDecimal
	 * 
	 * @param s
	 * @return BigDecimal
	 */
	public static BigDecimal toBigDecimal(final Short s) {
		if (Validacoes.ehNullOuVazio(s)) {
			return null;
		}
		return BigDecimal.valueOf(s);
	}

	/**
	 * Returns y when x is null. Otherwise it returns z, not x.
	 */
	public Double isNull(final Double x, final Double y, final Double z) {
		if (x == null) {
			return y;
		}
		return z;
	}

}
