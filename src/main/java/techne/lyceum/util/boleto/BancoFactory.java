/*
 * Picks a Banco subclass from a three-digit bank code. The map overload takes the code directly
 * and returns null for a null or unknown code. The bar-code overload takes the first three
 * characters of the input and throws for an unknown code. Inputs of 46 characters or fewer are
 * rearranged into typed-line order only to extract that code; the chosen class receives the input
 * unchanged.
 */
package techne.lyceum.util.boleto;

import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.Formatador;

public class BancoFactory {
	public static Banco devolveBancoPorCodigo(String codigoBanco, DataMap parametros) {
		// Null and unrecognized codes both give null, so callers must check the result.
		if (codigoBanco == null) {
			return null;
		}

		if (codigoBanco.equals(BancoDoBrasil.COD_BB)) {
			return new BancoDoBrasil(parametros);

		} else if (codigoBanco.equals("237")) {
			return new Bradesco(parametros);

		} else if (codigoBanco.equals("341")) {
			return new Itau(parametros);

		} else if (codigoBanco.equals("409")) {
			return new Unibanco(parametros);

		} else if (codigoBanco.equals("104")) {
			return new CaixaEconomicaFederal(parametros);

		} else if (codigoBanco.equals("399")) {
			return new HSBC(parametros);

		} else if (codigoBanco.equals("033")) {
			return new SantanderBanespa(parametros);

		} else if (codigoBanco.equals("353")) {
			return new Santander(parametros);

		} else if (codigoBanco.equals("356")) {
			return new Real(parametros);

		} else if (codigoBanco.equals("422")) {
			return new Safra(parametros);

		} else if (codigoBanco.equals("756")) {
			return new Sicoob(parametros);

		} else if (codigoBanco.equals("389")) {
			return new Mercantil(parametros);
		}

		return null;
	}
	
	public static Banco devolveBancoPorCodigo(String codBarrasBoleto, FinanceiroON financeiroON) {
		if (codBarrasBoleto == null) {
			return null;
		}
		
		// The bank code is the first three characters of both layouts.
		String codigoBanco = verificaCodigoBarrasEDevolveCodigoBanco(codBarrasBoleto);
				
		if (codigoBanco.equals(BancoDoBrasil.COD_BB)) {
			return new BancoDoBrasil(codBarrasBoleto, financeiroON);

		} else if (codigoBanco.equals("237")) {
			return new Bradesco(codBarrasBoleto, financeiroON);

		} else if (codigoBanco.equals("341")) {
			return new Itau(codBarrasBoleto, financeiroON);

		} else if (codigoBanco.equals("409")) {
			return new Unibanco(codBarrasBoleto, financeiroON);

		} else if (codigoBanco.equals("104")) {
			return new CaixaEconomicaFederal(codBarrasBoleto, financeiroON);
			
		} else if (codigoBanco.equals("399")) {
			return new HSBC(codBarrasBoleto, financeiroON);

		} else if (codigoBanco.equals("033")) {
			return new SantanderBanespa(codBarrasBoleto, financeiroON);

		} else if (codigoBanco.equals("353")) {
			return new Santander(codBarrasBoleto, financeiroON);

		} else if (codigoBanco.equals("356")) {
			return new Real(codBarrasBoleto, financeiroON);
		
		} else if (codigoBanco.equals("422")) {
			return new Safra(codBarrasBoleto, financeiroON);

		} else if (codigoBanco.equals("756")) {
			return new Sicoob(codBarrasBoleto, financeiroON);

		} else if (codigoBanco.equals("389")) {
			return new Mercantil(codBarrasBoleto, financeiroON);
		}
		
		// Unlike the map overload, an unknown code fails with a message that carries the code.
		throw new LyceumException(MensagemLyceum.getReplace("banco.leitura.codigo.barras.nao.implementada", codigoBanco));
	}

	private static String verificaCodigoBarrasEDevolveCodigoBanco(String codBarras) {
		// Inputs up to 46 characters are treated as bar codes, and longer ones as typed-line
		// digits.
		codBarras = codBarras.length() <= 46 ? obtemIPTEDoCodigoBarras(codBarras) : codBarras;
		codBarras = devolveCodigoBancoPorCodigoBarras(codBarras);
		
		return codBarras;
	}

	protected static String devolveCodigoBancoPorCodigoBarras(String codBarras) {
		return codBarras.substring(0, 3);		
	}

	protected static String obtemIPTEDoCodigoBarras(String codBarras) {
		// Reorders a 44-digit bar code into the 47-digit typed line. Positions 19–43 are split
		// into 5, 10 and 10 digits, the first joined to the four-character prefix, and each group
		// is followed by a mod-10 check digit. The bar-code check digit, factor and value come
		// last.
		String grupo1 = codBarras.substring(0, 4) + codBarras.substring(19, 24);
		String grupo2 = codBarras.substring(24, 26) + codBarras.substring(26, 34);
		String grupo3 = codBarras.substring(34, 39) + codBarras.substring(39, 43) + codBarras.substring(43, 44);
		String dvBarras = codBarras.substring(4, 5);
		String fator = codBarras.substring(5, 9);
		String valor = codBarras.substring(9, 19);

		// The substring pairs only rejoin each group; no dots or spaces are inserted, so the
		// result is plain digits.
		return grupo1.substring(0,5) 
				 + grupo1.substring(5,grupo1.length()) 
				 + digitoVerificador10(grupo1)
				 + grupo2.substring(0,5) 
				 + grupo2.substring(5,grupo2.length()) 
				 + digitoVerificador10(grupo2)
				 + grupo3.substring(0,5) 
				 + grupo3.substring(5,grupo3.length()) 				 
				 + digitoVerificador10(grupo3)
				 + dvBarras 
				 + fator 
				 + valor;
	}

	protected static String digitoVerificador10(String numero) {
		return Formatador.digitoVerificador10(numero);
	}
}
