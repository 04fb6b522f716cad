package techne.lyceum.util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.UndeclaredThrowableException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;

public class Formatador {

	public static final String TEXT_ENCODING = "UTF-8";

	public enum FormatDateEnum {
		Dia("dd"), DiaMes("dd/MM"), DiaMesAnoCompleto("dd/MM/yyyy"), DiaMesAnoAbreviado(
				"dd/MM/yy"), DiaMesAnoSemBarra("ddMMyy"), HoraMinuto("HH:mm"), Timestamp(
				"dd/MM/yyyy HH:mm:ss"), TIMESTAMP_COM_MILISSEGUNDOS(
				"dd/MM/yyyy HH:mm:ss.SSS"), HoraMinutoSegundo("HH:mm:ss"), HoraMinutoSegundoMilisegundoSemSeparador(
				"HHmmssSSS"), DiaMesAnoHorario("dd/MM/yyyy '-' HH'h'mm"), MesDiaAno(
				"MM/dd/yyyy"), MesExtensoDeAno("MMMMM 'de' yyyy"), DiaDaSemana(
				"EEEEE"), DiaDeMesExtensoDeAno("dd 'de' MMMMM 'de' yyyy"), AnoMesExtenso(
				"MMMMM 'de' yyyy"), MesExtenso("MMMM"), DATA_SQL("yyyy-MM-dd");

		private String formato;

		private FormatDateEnum(String formato) {
			this.formato = formato;
		}

		/**
		 * Returns the pattern, which is what applyPattern receives.
		 */
		@Override
		public String toString() {
			return formato;
		}

		/**
		 * Looks up by constant name, not by pattern: "DiaMes" works, "dd/MM" throws
		 * IllegalArgumentException.
		 */
		public static FormatDateEnum fromString(String valor) {
			return valueOf(valor);
		}

	}

	/**
	 * Platform dependent: "\n" or "\r\n".
	 */
	public static final String LINE_BREAK = System.getProperty("line.separator");

	public static final Locale LOCALE_BRASIL = new Locale("pt", "BR");

	/**
	 * A new instance per call, because SimpleDateFormat holds mutable state and is not
	 * thread-safe. The pt-BR locale makes month and weekday names (MMMMM, EEEEE) come out in
	 * Portuguese. Parsing is lenient by default, so out-of-range days roll over instead of
	 * failing.
	 */
	private static SimpleDateFormat obterSimpleDateFormat(FormatDateEnum fde) {
		SimpleDateFormat sdf = (SimpleDateFormat) DateFormat
				.getDateInstance(DateFormat.FULL, new Locale("pt", "BR"));
		sdf.applyPattern(fde.toString());
		return sdf;
	}

	public static String obterDataFormatada(Date data, FormatDateEnum fde) {
		if (data == null)
			return "";

		SimpleDateFormat sdf = obterSimpleDateFormat(fde);
		return sdf.format(data);
	}

	public static Date obterDataFormatada(String sData, FormatDateEnum fde) {
		if (Validacoes.ehNullOuVazio(sData)) {
			return null;
		}

		SimpleDateFormat sdf = obterSimpleDateFormat(fde);
		Date data = null;
		try {
			data = sdf.parse(sData);
			return data;
		} catch (ParseException e) {
			// ParseException is checked, so it is rethrown unchecked to keep the method signature
			// free of throws.
			throw new UndeclaredThrowableException(e.getCause());
		}
	}

	/**
	 * Formats and then re-parses, so fields absent from the pattern are reset. For example,
	 * DiaMesAnoCompleto returns the same day at midnight.
	 */
	public static Calendar formatarDataCalendar(Calendar data,
			FormatDateEnum formato) {
		SimpleDateFormat sdf = obterSimpleDateFormat(formato);
		String dataAux = sdf.format(data.getTime());
		return obterDataFormatadaCalendar(dataAux, formato);
	}

	public static String obterDataFormatadaString(Calendar data,
			FormatDateEnum formato) {
		SimpleDateFormat sdf = obterSimpleDateFormat(formato);
		return sdf.format(data.getTime());
	}

	public static Calendar obterDataFormatadaCalendar(String data,
			FormatDateEnum formato) {
		SimpleDateFormat sdf = obterSimpleDateFormat(formato);
		Date dataAux = null;
		try {
			dataAux = sdf.parse(data);
		} catch (ParseException e) {
			throw new UndeclaredThrowableException(e.getCause());
		}
		Calendar dataFormatada = Calendar.getInstance();
		dataFormatada.setTime(dataAux);
		return dataFormatada;
	}

	public static Timestamp obterTimestamp(Date data) {
		return new Timestamp(data.getTime());
	}

	/**
	 * Expects "dd/MM/yyyy HH:mm:ss.SSS". Null or empty input yields a null Date, which the Date
	 * overload dereferences, so a value is required.
	 */
	public static Timestamp obterTimestamp(String dataEmFormatoTimestamp) {
		Date dataDate = obterDataFormatada(dataEmFormatoTimestamp,
				FormatDateEnum.TIMESTAMP_COM_MILISSEGUNDOS);
		return obterTimestamp(dataDate);
	}

	/** Converte uma string vazia para null */
	public static String nullSeVazia(String s) {
		// Only the exact empty string becomes null. Whitespace is kept.
		if ("".equals(s)) {
			return null;
		}

		return s;
	}

	/** Converte null em string vazia. */
	public static String vaziaSeNull(Object o) {
		if (o == null) {
			return "";
		}

		return o.toString();
	}

	/** Converte valor vazio ou nulo para false. */
	public static boolean falseSeVazio(Boolean valor) {
		if (valor == null) {
			return false;
		}

		return valor;
	}

	/**
	 * Expects at least 12 raw characters, normally 14 digits. Each insert index already counts the
	 * marks inserted before it: "12345678000195" becomes "12.345.678/0001-95".
	 */
	public static String formataCnpj(String cnpj) {
		if (!Validacoes.ehNullOuVazio(cnpj)) {
			StringBuilder cnpjFormatado = new StringBuilder(cnpj);
			cnpjFormatado.insert(2, '.');
			cnpjFormatado.insert(6, '.');
			cnpjFormatado.insert(10, '/');
			cnpjFormatado.insert(15, '-');
			return cnpjFormatado.toString();
		}
		return cnpj;
	}

	/**
	 * Expects at least 9 raw characters, normally 11 digits: "12345678909" becomes
	 * "123.456.789-09".
	 */
	public static String formataCpf(String cpf) {
		if (!Validacoes.ehNullOuVazio(cpf)) {
			StringBuilder cpfFormatado = new StringBuilder(cpf);
			cpfFormatado.insert(3, '.');
			cpfFormatado.insert(7, '.');
			cpfFormatado.insert(11, '-');
			return cpfFormatado.toString();
		}
		return cpf;
	}

	public static String formataCep(String cep) {
		if (!Validacoes.ehNullOuVazio(cep)) {
			// Non-digits are stripped and the result is zero-padded to 8: "1310-100" becomes
			// "01310100" and then "01310-100". Input without any digit makes Long.valueOf throw.
			// More than 8 digits are kept, with the dash still after the fifth.
			cep = String.format("%08d",
					Long.valueOf(cep.replaceAll("[^0-9]", "")));

			StringBuilder cepFormatado = new StringBuilder(cep);
			cepFormatado.insert(5, '-');
			return cepFormatado.toString();
		}
		return cep;
	}

	public static String preencheComZerosAEsquerda(String valor, int tamanho) {

		if (valor == null) {
			valor = "";
		}

		// Longer input is cut to its leftmost tamanho characters, not the rightmost: ("12345", 3)
		// gives "123", while ("7", 3) gives "007".
		if (valor.length() >= tamanho) {
			return valor.substring(0, tamanho);
		}

		StringBuilder sb = new StringBuilder(valor);

		while (sb.length() < tamanho) {
			sb.insert(0, "0");
		}

		return sb.toString();
	}

	public static String preencheComCaracteresADireita(String valor,
			String caracter, int tamanho) {

		if (valor == null) {
			valor = "";
		}

		if (valor.length() >= tamanho) {
			return valor.substring(0, tamanho);
		}

		StringBuilder sb = new StringBuilder(valor);

		// A multi-character caracter is appended whole and can overshoot: ("ab", "xy", 3) gives
		// "abxy".
		while (sb.length() < tamanho) {
			sb.insert(sb.length(), caracter);
		}

		return sb.toString();
	}

	public static Boolean formataBoolean(String s) {
		if (s != null
				&& (s.equalsIgnoreCase("S") || s.equalsIgnoreCase("SIM") || s
						.equalsIgnoreCase("true"))) {
			// Null and every unmatched string give false. The method never returns null.
			return new Boolean(true);
		}

		return new Boolean(false);
	}

	public static String mid(String valor, Integer inicioIndexVb,
			Integer tamanhoRetorno) {
		if (!Validacoes.ehNullOuVazio(inicioIndexVb)
				&& !Validacoes.ehNullOuVazio(tamanhoRetorno)) {
			// Integers are narrowed to short, so values above 32767 wrap.
			return mid(valor, Short.valueOf(inicioIndexVb.shortValue()),
					Short.valueOf(tamanhoRetorno.shortValue()));
		}
		return null;
	}

	public static int midInt(String valor, Integer inicioIndexVb,
			Integer tamanhoRetorno) {
		// Throws NumberFormatException when the slice is not an integer, including the null that
		// the Integer overload returns.
		return Integer.parseInt(mid(valor, inicioIndexVb, tamanhoRetorno));
	}

	/**
	 * The start position is 1-based. The size is clamped only to the total length, so start + size
	 * - 1 must not pass the end. For example, ("ABCDE", 2, 3) gives "BCD". A size of 0 or any null
	 * argument gives "".
	 */
	public static String mid(String valor, Short inicioIndexVb,
			Short tamanhoRetorno) {

		if (valor == null || inicioIndexVb == null || tamanhoRetorno == null
				|| tamanhoRetorno == 0) {
			return "";
		}

		if (valor.length() < tamanhoRetorno)
			tamanhoRetorno = (short) valor.length();

		Integer inicioIndex = inicioIndexVb - 1;
		Integer fimIndex = tamanhoRetorno + inicioIndexVb - 1;

		return valor.substring(inicioIndex, fimIndex);
	}

	/** Converte o objeto (String, Character ou Boolean) para String no formato "S"/"N". */
	public static String toSN(Object obj) {
		if (obj == null)
			return null;

		String sn = null;

		// Strings and Characters pass through unchanged and are not checked to be "S" or "N". Only
		// Booleans are mapped.
		if (obj instanceof String) {
			sn = (String) obj;
		} else if (obj instanceof Character) {
			sn = ((Character) obj).toString();
		} else if (obj instanceof Boolean) {
			Boolean bool = ((Boolean) obj);

			if (bool) {
				sn = "S";
			} else {
				sn = "N";
			}
		} else {
			throw new LyceumException(
					"N\u00e3o foi poss\u00edvel converter objeto para o tipo \"SimNao\".");
		}

		return sn;
	}

	/** Extrai da string apenas digitos numericos e separador decimal. **/
	public static String getDigitosNumericosDecimal(String entrada) {
		String resultado = "";
		for (int i = 0; i < entrada.length(); i++) {
			// Both '.' and ',' are kept, so "R$ 1.234,56" becomes "1.234,56". Character.isDigit
			// also accepts non-ASCII digits.
			if (Character.isDigit(entrada.charAt(i)) || entrada.charAt(i) == '.'
					|| entrada.charAt(i) == ',') {
				resultado += entrada.charAt(i);
			}
		}
		return resultado;
	}

	/** Extrai da string apenas digitos numericos. **/
	public static String getDigitosNumericosInteiro(String entrada) {
		String resultado = "";
		for (int i = 0; i < entrada.length(); i++) {
			if (Character.isDigit(entrada.charAt(i))) {
				resultado += entrada.charAt(i);
			}
		}
		return resultado;
	}

	/**
	 * Acts like SQL UNION rather than UNION ALL: DataMap.equals duplicates are dropped before
	 * sorting. Invalid criteria throw even when both lists are empty.
	 */
	public static List<DataMap> SQLUnionWithOrderBy(List<DataMap> lista1,
			List<DataMap> lista2, final SortCriteria criterios) {
		if (!criterios.isValid()) {
			throw new LyceumException(
					MensagemLyceum
							.get("lyceum.util.formatador.criterios.de.ordenacao.nao.informados"));
		}

		List<DataMap> listaResultado = new ArrayList<DataMap>();

		listaResultado.addAll(lista1);
		listaResultado.addAll(lista2);

		if (listaResultado.isEmpty()) {
			return listaResultado;
		}

		removeDuplicatesDataMapList(listaResultado);

		sortDataMapList(listaResultado, criterios);

		return listaResultado;
	}

	/**
	 * 
	 * Ordena uma lista de DataMaps conforme os criterios de ordenacao
	 * informados, aplicados em sequencia.
	 * 
	 * Um criterio so e levado em conta quando a chave existe no primeiro
	 * DataMap e possui valor no segundo.
	 * 
	 * @param listaDesordenada
	 *            lista a ordenar
	 * @param criterios
	 *            criterios de ordenacao
	 * @return a propria lista, ordenada
	 */
	public static List<DataMap> sortDataMapList(
			List<DataMap> listaDesordenada, final SortCriteria criterios) {
		if (listaDesordenada == null) {
			throw new LyceumException(
					MensagemLyceum
							.get("lyceum.util.formatador.lista.para.ordenacao.nao.informada"));
		}

		if (listaDesordenada.isEmpty()) {
			return listaDesordenada;
		}

		if ((criterios == null) || !criterios.isValid()) {
			throw new LyceumException(
					MensagemLyceum
							.get("lyceum.util.formatador.criterios.de.ordenacao.nao.informados"));
		}

		// Criteria are tried in order, and the first one whose values differ decides. A criterion
		// is skipped when the key is absent from t1 or null in t2. A null value under a key
		// present in t1 throws on compareTo. Values under one key must be mutually Comparable.
		Comparator<DataMap> comparator = new Comparator<DataMap>() {

			@Override
			@SuppressWarnings({ "unchecked" })
			public int compare(DataMap t1, DataMap t2) {

				for (int i = 0; i < criterios.size(); i++) {
					String valorCriterio = criterios.getValor(i);
					String tipoOrdenacao = criterios.getTipoDeOrdenacao(i);

					if (t1.containsKey(valorCriterio)
							&& t2.get(valorCriterio) != null
							&& ((Comparable) t1.get(valorCriterio))
									.compareTo((Comparable) t2
											.get(valorCriterio)) != 0) {
						// Only the exact string "ASC" sorts ascending. Any other value, including
						// "asc", sorts descending.
						if (tipoOrdenacao.equals("ASC")) {
							return (((Comparable) t1.get(valorCriterio))
									.compareTo((Comparable) t2
											.get(valorCriterio)));
						} else {
							return (-1 * ((Comparable) t1.get(valorCriterio))
									.compareTo((Comparable) t2
											.get(valorCriterio)));
						}
					}
				}

				return 0;
			}
		};

		// Collections.sort is stable, so maps that tie on every criterion keep their incoming
		// order.
		Collections.sort(listaDesordenada, comparator);
		return listaDesordenada;
	}

	public static List<DataMap> removeDuplicatesDataMapList(
			List<DataMap> listaATratar) {
		// Keeps the first occurrence and removes later equal maps in place. The j-- re-checks the
		// element that shifted into slot j after a removal. The cost is quadratic in list size.
		for (int i = 0; i < listaATratar.size(); i++) {
			DataMap baseCorrente = listaATratar.get(i);

			for (int j = (i + 1); j < listaATratar.size(); j++) {
				DataMap comparacaoCorrente = listaATratar.get(j);

				if (baseCorrente.equals(comparacaoCorrente)) {
					listaATratar.remove(j);
					j--;
				}

			}
		}

		return listaATratar;
	}

	/**
	 * Aplica formatação para exibiçao de valor monetario. Maiores informações
	 * {@link java.text.DecimalFormat}
	 * 
	 * @param obj
	 */
	public static String formataMoeda(Object obj) {
		DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		dfs.setDecimalSeparator(',');
		dfs.setGroupingSeparator('.');
		DecimalFormat df = new DecimalFormat("#,##0.00;-#,##0.00", dfs);
		return df.format(obj);
	}

	/**
	 * Exibe valor monetario com a simbologia em real.
	 * 
	 * @param numero
	 * 
	 * @return String
	 */
	public static String formataMoedaComCifrao(BigDecimal numero) {

		if (numero == null)
			return "R$ 0,00";

		DecimalFormatSymbols dfs = new DecimalFormatSymbols();

		dfs.setDecimalSeparator(',');

		dfs.setGroupingSeparator('.');

		// The sign follows the symbol: -1234.5 gives "R$ -1.234,50".
		DecimalFormat df = new DecimalFormat("R$ #,##0.00;R$ -#,##0.00", dfs);

		return df.format(numero);

	}

	/**
	 * Spells out an amount in Portuguese words, one digit position at a time, from the billions
	 * digit down to the hundredths. Each step calls split10, which hands back the digit and the
	 * remainder that the next step works on. For example, "115" builds "cem e dez e cinco reais",
	 * which the replacements below turn into "cento e quinze reais". Null or non-numeric input
	 * returns null, zero returns "zero " plus the plural currency, and magnitudes above ten
	 * billion return a placeholder.
	 */
	public static String valorExtenso(String valor, String moedaSingular,
			String moedaPlural) {

		String valorExtenso = null;

		moedaSingular = (moedaSingular != null ? moedaSingular : "real");
		moedaPlural = (moedaPlural != null ? moedaPlural : "reais");

		Double valorMaximo = new Double("10000000000");

		String extenso = "";
		String valorAuxiliar = null;

		String separador = "";
		String auxDivisores = null;

		Double valorDouble = null;
		Double valorAuxiliarDouble = null;
		Double aux = new Double(0);

		Integer f1 = 0;
		Integer f2 = 0;
		Integer posicao = null;

		DataMap split10 = null;
		String[] numerais = new String[1000];

		// Double.toString ignores locale, so this always yields "0.5" and takes the else branch.
		// Commas are stripped as grouping marks and '.' stays the decimal point, so "1,234.56"
		// becomes "1234.56".
		auxDivisores = String.valueOf((new Double(1)) / (new Double(2)));

		if (auxDivisores.contains(",")) {
			valor = valor.replace(".", "");
		} else {
			valor = valor.replace(",", "");
		}

		// Units sit at their own index, tens at multiples of 10 and hundreds at multiples of 100.
		// The steps below multiply the digit by 10 or 100 to reach the right word.
		numerais[1] = "hum";
		numerais[2] = "dois";
		numerais[3] = "tr" + ((char)234) + "s";
		numerais[4] = "quatro";
		numerais[5] = "cinco";
		numerais[6] = "seis";
		numerais[7] = "sete";
		numerais[8] = "oito";
		numerais[9] = "nove";
		numerais[10] = "dez";
		numerais[20] = "vinte";
		numerais[30] = "trinta";
		numerais[40] = "quarenta";
		numerais[50] = "cinquenta";
		numerais[60] = "sessenta";
		numerais[70] = "setenta";
		numerais[80] = "oitenta";
		numerais[90] = "noventa";
		numerais[100] = "cem";
		numerais[200] = "duzentos";
		numerais[300] = "trezentos";
		numerais[400] = "quatrocentos";
		numerais[500] = "quinhentos";
		numerais[600] = "seiscentos";
		numerais[700] = "setecentos";
		numerais[800] = "oitocentos";
		numerais[900] = "novecentos";

		if ((valor != null) && (Validacoes.ehNumerico(valor))) {
			valorDouble = Double.valueOf(valor);

			if (valorDouble == 0) {
				valorExtenso = "zero " + moedaPlural;

				return valorExtenso;
			}

			if (Math.abs(valorDouble) > valorMaximo) {
				valorExtenso = "###########.##";

				return valorExtenso;
			}

			if ((valorDouble < 0)) {
				extenso = "menos ";
				valor = String.valueOf(valorDouble * (-1));
			}
			valorAuxiliar = valor;
			split10 = split10(valorAuxiliar, 10);

			if (split10 != null && !split10.isEmpty()) {
				// split10 stores an Integer, which is re-read here as a Double such as 4.0. Where
				// a step slices aux.toString() up to the last '.', it does so because
				// Integer.parseInt would reject "4.0".
				aux = Double.valueOf(split10.get("split10").toString());

				valorAuxiliar = DataUtil.convertTo(split10
						.get("valor"), valorAuxiliar, String.class);
			}

			if ((aux != 0)) {
				if (aux != 1) {
					extenso = numerais[aux.intValue()]
							+ " bilhões";
				} else {
					extenso = numerais[Integer.parseInt(aux.toString()
							.substring(0,
									aux.toString().lastIndexOf(".")))]
							+ " bilhão";
				}
				f2 = 1;
			}
			separador = (f2 == 1 ? ", " : "");
			f1 = 0;
			f2 = 0;

			split10 = split10(valorAuxiliar, 9);
			if (split10 != null && !split10.isEmpty()) {
				aux = Double.valueOf(split10.get("split10").toString());

				valorAuxiliar = DataUtil.convertTo(split10
						.get("valor"), valorAuxiliar, String.class);
			}
			if ((aux != 0)) {
				extenso += separador
						+ numerais[Integer.parseInt(aux.toString().substring(
								0, aux.toString().lastIndexOf(".")))
								* 100];
				f1 = 1;
				f2 = 1;
				separador = " e ";
			}

			split10 = split10(valorAuxiliar, 8);
			if (split10 != null && !split10.isEmpty()) {
				aux = Double.valueOf(split10.get("split10").toString());

				valorAuxiliar = DataUtil.convertTo(split10
						.get("valor"), valorAuxiliar, String.class);
			}
			if ((aux != 0)) {
				extenso += separador
						+ numerais[Integer.parseInt(aux.toString().substring(
								0, aux.toString().lastIndexOf(".")))
								* 10];
				f1 = 1;
				f2 = 1;
				separador = " e ";
			}

			split10 = split10(valorAuxiliar, 7);
			if (split10 != null && !split10.isEmpty()) {
				aux = Double.valueOf(split10.get("split10").toString());

				valorAuxiliar = DataUtil.convertTo(split10
						.get("valor"), valorAuxiliar, String.class);
			}
			if ((aux != 0)) {
				extenso += separador + numerais[aux.intValue()];
				f1 = (aux != 1 ? 1
						: Integer.parseInt(aux.toString().substring(0,
								aux.toString().lastIndexOf("."))));
				f2 = 1;
				separador = " e ";
			}

			if (f2 == 1) {
				extenso += (f1 == 1 ? " milhões" : "milhão");

				separador = ", ";
			} else {
				separador = "";
			}
			f1 = 0;
			f2 = 0;
			split10 = split10(valorAuxiliar, 6);
			if (split10 != null && !split10.isEmpty()) {
				aux = Double.valueOf(split10.get("split10").toString());

				valorAuxiliar = DataUtil.convertTo(split10
						.get("valor"), valorAuxiliar, String.class);
			}
			if ((aux != 0)) {
				extenso += separador
						+ numerais[Integer.parseInt(aux.toString().substring(
								0, aux.toString().lastIndexOf(".")))
								* 100];
				f1 = 1;
				f2 = 1;
				separador = " e ";
			}

			split10 = split10(valorAuxiliar, 5);
			if (split10 != null && !split10.isEmpty()) {
				aux = Double.valueOf(split10.get("split10").toString());

				valorAuxiliar = DataUtil.convertTo(split10
						.get("valor"), valorAuxiliar, String.class);
			}
			if ((aux != 0)) {
				extenso += separador
						+ numerais[Integer.parseInt(aux.toString().substring(
								0, aux.toString().lastIndexOf(".")))
								* 10];
				f1 = 1;
				f2 = 1;
				separador = " e ";
			}

			split10 = split10(valorAuxiliar, 4);
			if (split10 != null && !split10.isEmpty()) {
				aux = Double.valueOf(split10.get("split10").toString());

				valorAuxiliar = DataUtil.convertTo(split10
						.get("valor"), valorAuxiliar, String.class);
			}
			if ((aux != 0)) {
				extenso += separador
						+ numerais[Integer.parseInt(aux.toString().substring(
								0, aux.toString().lastIndexOf(".")))];
				f2 = 1;
			}

			if (f2 == 1) {
				extenso += " mil";
				separador = ", ";
			} else {
				extenso += separador;
				separador = "";
			}

			f1 = 0;
			f2 = 0;
			split10 = split10(valorAuxiliar, 3);
			if (split10 != null && !split10.isEmpty()) {
				aux = Double.valueOf(split10.get("split10").toString());

				valorAuxiliar = DataUtil.convertTo(split10
						.get("valor"), valorAuxiliar, String.class);
			}
			if ((aux != 0)) {
				extenso += (separador
						+ numerais[Integer.parseInt(aux.toString().substring(
								0, aux.toString().lastIndexOf(".")))
								* 100]);
				separador = " e ";
			}

			split10 = split10(valorAuxiliar, 2);
			if (split10 != null && !split10.isEmpty()) {
				aux = Double.valueOf(split10.get("split10").toString());

				valorAuxiliar = DataUtil.convertTo(split10
						.get("valor"), valorAuxiliar, String.class);
			}
			if ((aux != 0)) {
				extenso += (separador
						+ numerais[Integer.parseInt(aux.toString().substring(
								0, aux.toString().lastIndexOf(".")))
								* 10]);
				separador = " e ";
			}

			split10 = split10(valorAuxiliar, 1);
			if (split10 != null && !split10.isEmpty()) {
				aux = Double.valueOf(split10.get("split10").toString());
				valorAuxiliar = DataUtil.convertTo(split10
						.get("valor"), valorAuxiliar, String.class);
			}
			if ((aux != 0)) {
				extenso += (separador
						+ numerais[Integer.parseInt(aux.toString().substring(
								0, aux.toString().lastIndexOf(".")))]);
			}

			// The singular currency word is used only when the integer part is exactly 1. A
			// pure-cents amount gets no currency word.
			valorDouble = Math.abs(Double.parseDouble(valor));
			if (valorDouble >= 1.0D) {
				extenso = (Math.floor(valorDouble) == 1.0D ? extenso + " "
						+ moedaSingular : extenso + " " + moedaPlural);
			}

			// After the units step, valorAuxiliar holds only the fraction left over, so a non-zero
			// value here means there are cents to spell out.
			valorAuxiliarDouble = Double.valueOf(valorAuxiliar);
			if (valorAuxiliarDouble != 0.0D) {
				// Marks where the cents text starts. The marker is stripped again once the teen
				// and "cento" replacements have run.
				extenso = extenso + "#CENTAVO#";
				separador = (valorDouble >= 1.0D ? " e " : "");

				split10 = split10(valorAuxiliar, (-1));
				if (split10 != null && !split10.isEmpty()) {
					aux = Double.valueOf(split10.get("split10").toString());

					valorAuxiliar = DataUtil.convertTo(split10
							.get("valor"), valorAuxiliar, String.class);
				}
				if ((aux != 0)) {
					extenso += (separador
							+ numerais[Integer.parseInt(aux.toString()
									.substring(0,
											aux.toString().lastIndexOf(".")))
									* 10]);
					separador = " e ";
				}

				split10 = split10(valorAuxiliar, (-2));
				if (split10 != null && !split10.isEmpty()) {
					aux = Double.valueOf(split10.get("split10").toString());

					valorAuxiliar = DataUtil.convertTo(split10
							.get("valor"), valorAuxiliar, String.class);
				}
				if ((aux != 0)) {
					extenso += (separador
							+ numerais[Integer.parseInt(aux.toString()
									.substring(0,
											aux.toString().lastIndexOf(".")))]);
				}

				valorAuxiliar = valor;
				split10 = split10(valorAuxiliar, 1);
				if (split10 != null && !split10.isEmpty()) {
					aux = Double.valueOf(split10.get("split10").toString());

					valorAuxiliar = DataUtil.convertTo(split10
							.get("valor"), valorAuxiliar, String.class);
				}
				valorAuxiliarDouble = Math.abs(Double.parseDouble(valorAuxiliar));

				extenso = (valorAuxiliarDouble == 0.0D ? extenso + " centavo"
						: extenso + " centavos");
			}

			// The digit steps always emit tens and units as "dez e X". Teens only come out right
			// through these replacements, which must run before "cem e" is rewritten.
			extenso = extenso.replace("dez e hum", "onze");
			extenso = extenso.replace("dez e dois", "doze");
			extenso = extenso.replace("dez e tr" + ((char)234) + "s", "treze");
			extenso = extenso.replace("dez e quatro", "catorze");
			extenso = extenso.replace("dez e cinco", "quinze");
			extenso = extenso.replace("dez e seis", "dezesseis");
			extenso = extenso.replace("dez e sete", "dezessete");
			extenso = extenso.replace("dez e oito", "dezoito");
			extenso = extenso.replace("dez e nove", "dezenove");
			// "cem" alone stays for exactly one hundred. Once anything follows it, it becomes
			// "cento".
			extenso = extenso.replace("cem e", "cento e");

			posicao = Integer.valueOf(extenso.indexOf("#CENTAVO#"));
			if (extenso.contains("#CENTAVO#")) {
				extenso = extenso.replace("#CENTAVO#", "");
			} else {
				posicao = Integer.valueOf(extenso.length());
			}

			f1 = 0;
			f2 = 0;

			while (true) {
				if ((posicao <= 1) || (f1 != 0)) {
					if ((extenso.length() < f1 - 1) || (f1 == 0) || (f2 == 0)) {
						break;
					}
					extenso = extenso.substring(0, f1 - 1) + " e "
							+ extenso.substring(f1 + 2);
					break;
				}
				if ((extenso.length() < posicao)
						|| (extenso.length() < posicao + 1)) {
					f2 = 1;
				} else {
					if (extenso.substring(posicao, posicao + 1) == ",") {
						f1 = posicao;
					} else {
						f2 = 1;
					}
				}

				if ((extenso.length() < posicao)
						|| (extenso.length() < posicao + 2)) {
					posicao = posicao - 1;
				} else if (extenso.substring(posicao, posicao + 2) == "e ") {
					f1 = posicao;
				} else {
					posicao = posicao - 1;
				}
			}

			extenso = extenso.replace("milhão e ", "milhão de ");
			extenso = extenso.replace("milhões e ", "milhões de ");
			extenso = extenso.replace("bilhão ", "bilhão de ");
			extenso = extenso.replace("bilhões e ", "bilhões de ");

			valorExtenso = extenso;
			return valorExtenso;

		}
		return valorExtenso;
	}

	/**
	 * Returns, under "split10", the single digit at decimal position potencia (1 = units, 2 =
	 * tens, -1 = tenths, -2 = hundredths), and under "valor", the number with that digit and every
	 * higher one removed. With no '.' or ',' the point is taken as lying after the last character.
	 * When potencia exceeds the integer digit count, split10 is 0 and valor is returned unchanged.
	 * For example, ("115", 3) gives 1 and "015", and ("0.45", -1) gives 4 and "0.05".
	 */
	private static DataMap split10(String valor, Integer potencia) {
		DataMap retorno = new DataMap();
		Integer split10 = 0;
		String valorAux = valor.trim();
		String aux = null;
		Integer posicao = null;
		Integer posicaoDecimal = null;

		valorAux = valor.replace(",", ".");
		posicaoDecimal = valorAux.indexOf(".", 0) == -1 ? 0 : valorAux
				.indexOf(".", 0) + 1;
		if (posicaoDecimal == 0) {
			posicaoDecimal = valorAux.length() + 1;
		}
		posicao = posicaoDecimal - potencia;
		if (posicao > 0) {
			if (posicaoDecimal < posicao) {
				aux = "0."
						+ DataUtil.repeat("0", (posicao - posicaoDecimal));
				if (valorAux.length() >= posicao && 
						valorAux.length() >= posicao + posicaoDecimal - 1) {
					aux += valorAux.substring(posicao, posicao
							+ posicaoDecimal - 1);
				}
				valor = aux;
			} else if (posicaoDecimal > posicao) {
				if (valorAux.length() >= posicao) {
					valor = "0" + valorAux.substring(posicao);
				}
			} else {
				if (valorAux.length() >= posicao) {
					valor = "0." + valorAux.substring(posicao);
				}
			}
			if (valorAux.length() >= posicao-1 && 
					valorAux.length() >= posicao) {
				if (valorAux.length() > posicao) {
					split10 = Integer.parseInt(valorAux.substring(posicao - 1,
							posicao));
				} else {
					split10 = Integer.parseInt(valorAux
							.substring(posicao - 1));
				}
			}
		} else {
			valor = valorAux;
		}
		retorno.put("split10", split10);
		retorno.put("valor", valor);
		return retorno;
	}

	/** Converte o caracter SN em boolean (true = "S", false = "N") */
	public static Boolean charToBoolean(Character caracterSN) {
		// A null Character concatenates to "null", which gives false.
		return "S".equalsIgnoreCase(caracterSN + "");
	}

	/** Converte a String SN em boolean (true = "S", false = "N") */
	public static boolean stringToBoolean(String SN) {
		return "S".equalsIgnoreCase(SN);
	}

	/** Converte o Object SN em boolean (true = "S", false = "N") */
	public static boolean stringToBoolean(Object SN) {
		String sn = Validacoes.ehNullOuVazio(SN) ? null : SN.toString();
		if ("S".equalsIgnoreCase(sn)) {
			return true;
		}
		return false;
	}

	// Converte o boolean para Character 'S' e 'N'.
	public static Character booleanToCharacterSN(Boolean b) {
		return (Boolean.TRUE.equals(b) ? 'S' : 'N');
	}

	// Converte o boolean para um String 'S' e 'N'.
	public static String booleanToStringSN(Boolean b) {
		return (Boolean.TRUE.equals(b) ? "S" : "N");
	}

	/**
	 * Converte o valor das notas (campo "conceito") ao padrão
	 * Double(ponto flutuante).
	 * 
	 * @param notas
	 */
	public static void formataNotasAvaliacaoDouble(List<DataMap> notas) {
		for (DataMap nota : notas) {
			if (!Validacoes.ehNullOuVazio(nota.get("conceito"))) {
				// conceito must be a String, or the cast throws ClassCastException. The maps are
				// updated in place.
				String notaString = (String) nota.get("conceito");

				// substitui a virgula pelo ponto decimal.
				String notaFormatoDouble = notaString.replaceAll(",", ".");

				nota.put("conceito", notaFormatoDouble);
			}
		}
	}

	/**
	 * Formata o String em Character conforme convenção sendo
	 * 
	 * Sim='S', Não='N'
	 * 
	 * @param s
	 */
	public static Character formataCharacter(String s) {
		if (!Validacoes.ehNullOuVazio(s)
				&& (s.toUpperCase().equals("S") || s.toUpperCase().equals("SIM"))) {
			return new Character('S');
		}

		return new Character('N');
	}

	/**
	 * Remove o sinal Negativo para valores negativos.
	 * 
	 * @param valorNegativo
	 * @return valorPositivo
	 */
	public static BigDecimal removeSinalNegativo(Object valorNegativo) {
		// Only negative values yield a result. Zero, positive and non-numeric input all return
		// null: "-12.5" gives 12.5, and "3" gives null.
		BigDecimal valorPositivo = null;

		if (valorNegativo != null) {
			String valorAux = valorNegativo.toString();

			if (Validacoes.ehNumerico(valorAux)) {
				BigDecimal valorBigDecimal = new BigDecimal(valorAux);

				if (valorBigDecimal.compareTo(new BigDecimal(0)) == -1) {
					valorPositivo = valorBigDecimal
							.multiply(new BigDecimal(-1));
				}
			}
		}

		return valorPositivo;
	}

	/**
	 * Formata o valor decimal para horas - Ex: 1.5 = 1:30, 2.25 = 2:15
	 * 
	 * @param decHora
	 * @return String
	 */
	public static String formataDecimalParaHora(BigDecimal decHora) {
		// intValue truncates toward zero, and the fraction becomes minutes rounded half-up: 2.25
		// gives 15 minutes.
		int horas = decHora.intValue();

		BigDecimal minutos = decHora.subtract(new BigDecimal(horas));
		minutos = minutos.multiply(new BigDecimal(60));
		minutos = minutos.setScale(0, BigDecimal.ROUND_HALF_UP);	// Operação para se arredondar o valor para BigDecimal
		if (minutos.compareTo(BigDecimal.TEN) < 0)
			return horas + ":" + "0" + minutos;
		else
			return horas + ":" + minutos;
	}
	
	/**
	 * Converte horas no formato H:mm para valor decimal - Ex: 1:30 = 1.5
	 * 
	 * @param horaMin
	 * @return BigDecimal
	 */
	public static BigDecimal formataHoraParaDecimal(String horaMin) {
		BigDecimal horDec = BigDecimal.ZERO;
		String[] horArray = horaMin.split(":");
		
		horDec = horDec.add(new BigDecimal(horArray[0]));
		
		// divide(divisor, mode) keeps the dividend's scale of 0, so minutes carry two decimals in
		// the end. "1:20" gives 2000 / 60 = 33, then 0.33, so 1.33. A missing ':' throws
		// ArrayIndexOutOfBoundsException.
		BigDecimal min = new BigDecimal(horArray[1]);
		min = min.multiply(new BigDecimal("100"));
		min = min.divide(new BigDecimal("60"), RoundingMode.HALF_DOWN);
		min = min.divide(new BigDecimal("100"));
		
		horDec = horDec.add(min);
		
		return horDec;	
	}
	
	/** Remove acentos de uma String */
	public static String removeAcentos(String texto) {
		if (texto == null) {
			return null;
		}
		// NFD splits each accented letter into a base letter plus combining marks, and only the
		// marks are removed: "ç" becomes "c".
		return Normalizer.normalize(texto, Normalizer.Form.NFD)
				.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}
	
	public static String formatarNumero (Long numero) {
		if(numero == null) return null;

		NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("pt","BR"));
		return numberFormat.format(numero);
	}

	/**
	 *
	 * @param valor é um parametro que recebe um objeto {@link BigDecimal}
	 * @return String
	 */	
	public static String formatarValorPagamentoComPontosParaCasasDecimais(BigDecimal valor) {
		if (valor == null) {
			return "0.00";
		}

		/* estanciando o objeto DecimalFormat e passando para o construtor
		 * DecimalFormat as informacoes do padrao DecimalFormatSymbols
		 * de acordo com LOCALE_BRASIL.
		 * 
		 */
		DecimalFormat decimalFormat = new DecimalFormat("0.00",
				new DecimalFormatSymbols(LOCALE_BRASIL));

		/* processo de formatacao incluindo:
		 * 
		 * - formatar o valor numerico de acordo com o objeto decimalFormat;
		 * - Removendo pontos separadores de milhar e;
		 * - Alterando a virgula por pontos para casas decimais.
		 */
		return decimalFormat.format(valor)
				          .replace(".","")  // separador de milhar
				          .replace(",","."); // separador de casas decimais
	}

	/**
	 *
	 * @param valor é um parametro que recebe um objeto {@link BigDecimal}
	 * @return String
	 */	
	public static String formataValorPagamentoParaAutenticacaoFiscal(BigDecimal valor) {
		if (valor == null) {
			return "00000,00";
		}

		//estanciando um objeto da classe DecimalFormat e passando para o
		// construtor as informacoes de acordo com LOCALE_BRASIL.
		DecimalFormat decimalFormat = new DecimalFormat("00000.00", new DecimalFormatSymbols(
				LOCALE_BRASIL));

		if (valor.compareTo(new BigDecimal(0)) >= 0) {
			return "+" + decimalFormat.format(valor);
		}

		return decimalFormat.format(valor);
	}
	
	/**
	 * 
	 * Converte uma lista de objetos, em uma string como uma coleção de valores
	 * do tipo que podem ser usados em uma condição "in" de uma cláusula SQL.
	 *  
	 * @param listaValores
	 * @return String
	 */
	public static String formatarListaValoresEmColecaoValoresSql (List<?> listaValores) {
		if (listaValores == null || listaValores.isEmpty()) {
			return "";
		}

		String colecaoSql = " ( ";
		boolean primeiroItem = true;

		for (Object valor : listaValores) {
			if (valor == null) {
				continue ;
			}

			// Only Strings are quoted. Other values are inserted by toString, unquoted. For
			// example, [1, "a'b"] gives " ( 1, 'a''b' ) ". A list holding only nulls gives " (  )
			// ".
			if (valor instanceof String) {
				// aspas simples internas sao duplicadas para nao encerrar o literal SQL
				valor = "'" + ((String) valor).replace("'", "''") + "'";
			}

			if (primeiroItem) {
				colecaoSql += valor;
				primeiroItem = false;
			} else {
				colecaoSql += ", " + valor;
			}
		}

		colecaoSql += " ) ";

		return colecaoSql;
	}

	/**
	 * Atualiza os campos que estão nulos ou vazios em um {@link DataMap}
	 * para Strings nulas (null). Esta rotina é uma forma de padronização
	 * para garantir que todos os itens sejam nulos ao invés de sempre testar
	 * tanto para nulo como para vazio.
	 * 
	 * Atualiza o parâmetro e também o retorna, permitindo seu uso em atribuições.
	 * 
	 * @param itemMap
	 * @return o proprio itemMap
	 */
	public static DataMap atualizarCamposVaziosParaNulosNoDataMap (DataMap itemMap) {
		if (itemMap == null) {
			return null;
		}

		// Mutates the given map in place. Values that Validacoes.ehNullOuVazioOuNullString accepts
		// are set to null.
		for (String chave : itemMap.keySet()) {
			if (Validacoes.ehNullOuVazioOuNullString(itemMap.get(chave))) {
				itemMap.put(chave, null);
			}
		}

		return itemMap;
	}

	/** Converte um valor byte para uma String descritiva de seu valor. */
	public static String converterDiaSemanaParaDescricao(Byte diaSemana) {
		if (diaSemana== null) {
			return "";
		}

		// 1 = Sunday through 7 = Saturday, the same numbering as Calendar.DAY_OF_WEEK. Any other
		// value gives "".
		if (diaSemana.compareTo(new Byte("1")) == 0) {
			return "Domingo";
		}

		if (diaSemana.compareTo(new Byte("2")) == 0) {
			return "Segunda-Feira";
		}

		if (diaSemana.compareTo(new Byte("3")) == 0) {
			return "Terça-Feira";
		}

		if (diaSemana.compareTo(new Byte("4")) == 0) {
			return "Quarta-Feira";
		}

		if (diaSemana.compareTo(new Byte("5")) == 0) {
			return "Quinta-Feira";
		}

		if (diaSemana.compareTo(new Byte("6")) == 0) {
			return "Sexta-Feira";
		}

		if (diaSemana.compareTo(new Byte("7")) == 0) {
			return "Sábado";
		}

		return "";
	}	
	
	/**
    *
    * @param ano é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Short
    */	
	public static Short converterAno(String ano) {
		if (Validacoes.ehNullOuVazio(ano)) {
			return null;
		}
		
		try {
			// Only the first four characters are parsed, so text after the year is ignored. Input
			// shorter than four characters fails in substring and is reported as an invalid year.
			Short anoShort = Short.parseShort(ano.substring(0, 4));
			
			return anoShort;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.ano.invalido"));				
		}
	}
	
	/**
    *
    * @param periodo é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Byte
    */	
	public static Byte converterPeriodo(String periodo) {
		if (Validacoes.ehNullOuVazio(periodo)) {
			return null;
		}
		
		try {
			// Parsed through BigDecimal, so "2.9" is accepted and truncated to 2. Results outside
			// -128..127 fail and are reported as an invalid period.
			BigDecimal b = new BigDecimal(periodo);
			Integer i = b.intValue();
			Byte periodoByte = Byte.valueOf(i.toString());
			
			return periodoByte;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.periodo.invalido"));			
		}
	}
	
	/**
    *
    * @param gradeId é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Long
    */	
	public static Long converterGradeId(String gradeId) {
		if (Validacoes.ehNullOuVazio(gradeId)) {
			return null;
		}
		
		try {
			// Any parse failure, including values out of range, surfaces as a LyceumException with
			// a message key specific to the field. The converters below follow the same rule.
			Long gradeIdLong = Long.parseLong(gradeId);
			
			return gradeIdLong;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.gradeId.invalido"));				
		}
	}
	
	/**
    *
    * @param diaSemana é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Byte
    */	
	public static Byte converterDiaSemana(String diaSemana) {
		if (Validacoes.ehNullOuVazio(diaSemana)) {
			return null;
		}
		
		try {
			Byte diaSemanaByte = Byte.parseByte(diaSemana);
			
			return diaSemanaByte;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.diaSemana.invalido"));				
		}
	}
	
	/**
    *
    * @param aula é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Short
    */	
	public static Short converterAula(String aula) {
		if (Validacoes.ehNullOuVazio(aula)) {
			return null;
		}
		
		try {
			Short aulaShort = Short.parseShort(aula);
			
			return aulaShort;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.aula.invalida"));			
		}
	}
	
	/**
    *
    * @param codDocente é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Long
    */	
	public static Long converterCodDocente(String codDocente) {
		if (Validacoes.ehNullOuVazio(codDocente)) {
			return null;
		}
		
		try {
			Long codDocenteLong = Long.parseLong(codDocente);
			
			return codDocenteLong;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.codigo.docente.invalido"));				
		}
	}
	
	/**
    *
    * @param dataInicio é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Date
    */	
	public static Date converterDataInicio(String dataInicio) {
		if(Validacoes.ehNullOuVazio(dataInicio)) {
			return null;
		}
			
		try {
			Date dataInicioDate = DataUtil.converterStringFormatadaParaDate(dataInicio);
				
			return dataInicioDate;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.dataInicio.invalida"));				
		}
	}

	/**
    *
    * @param serie é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Short
    */	
	public static Short converterSerie(String serie) {
		if (Validacoes.ehNullOuVazio(serie)) {
			return null;
		}
		
		try {
			Short serieShort = Short.parseShort(serie);
			
			return serieShort;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.serie.invalida"));				
		}
	}
	
	/**
    *
    * @param codGrupo é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Long
    */	
	public static Long converterCodGrupo(String codGrupo) {
		if (Validacoes.ehNullOuVazio(codGrupo)) {
			return null;
		}
		
		try {
			Long codGrupoLong = Long.parseLong(codGrupo);
			
			return codGrupoLong;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.codigo.grupo.invalido"));				
		}
	}
	
	/**
    *
    * @param id é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Long
    */	
	public static Long converterId(String id) {
		if (Validacoes.ehNullOuVazio(id)) {
			return null;
		}
		
		try {
			Long idLong = Long.parseLong(id);
			
			return idLong;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.id.invalido"));				
		}
	}

	/**
    *
    * @param codPessoa é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Long
    */	
	public static Long converterCodPessoa(String codPessoa) {
		if (Validacoes.ehNullOuVazio(codPessoa)) {
			return null;
		}
		
		try {
			Long idLong = Long.parseLong(codPessoa);
			
			return idLong;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.codigo.pessoa.invalido"));				
		}
	}
	
	/**
    *
    * @param codCobranca é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Long
    */	
	public static Long converterCodCobranca(String codCobranca) {
		if (Validacoes.ehNullOuVazio(codCobranca)) {
			return null;
		}
		
		try {
			Long codCobrancaLong = Long.parseLong(codCobranca);
			
			return codCobrancaLong;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.codigo.cobranca.invalido"));				
		}
	}
	
	/**
    *
    * @param codLancCredito é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Long
    */	
	public static Long converterCodLancCredito(String codLancCredito) {
		if (Validacoes.ehNullOuVazio(codLancCredito)) {
			return null;
		}
		
		try {
			Long codLancCreditoLong = Long.parseLong(codLancCredito);
			
			return codLancCreditoLong;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.codigo.lancCredito.invalido"));				
		}
	}
	
	/**
    *
    * @param codCarta é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Short
    */	
	public static Short converterCodCartaCobranca(String codCarta) {
		if (Validacoes.ehNullOuVazio(codCarta)) {
			return null;
		}
		
		try {	
			Short idShort = Short.parseShort(codCarta);
		
			return idShort;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.codigo.carta.cobranca.invalido"));				
		}
	}
	
	/**
    *
    * @param banco é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Short
    */	
	public static Short converterBanco(String banco) {
		if (Validacoes.ehNullOuVazio(banco)) {
			return null;
		}
		
		try {	
			Short idShort = Short.parseShort(banco);
		
			return idShort;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.banco.invalido"));				
		}
	}
	
	/**
    *
    * @param camara é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Short
    */	
	public static Short converterCamara(String camara) {
		if (Validacoes.ehNullOuVazio(camara)) {
			return null;
		}
		
		try {	
			Short idShort = Short.parseShort(camara);
		
			return idShort;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.camara.invalida"));				
		}
	}
	
	/**
    *
    * @param notaPromissoria é um parametro que recebe um objeto {@link String}
    * @return Retorna e converte um String para Long
    */	
	public static Long converterNotaPromissoria(String notaPromissoria) {
		if (Validacoes.ehNullOuVazio(notaPromissoria)) {
			return null;
		}
		
		try {
			Long notaPromissoriaLong = Long.parseLong(notaPromissoria);
			
			return notaPromissoriaLong;
		} catch (Exception e) {
			throw new LyceumException(MensagemLyceum.get("Formatador.numero.nota.promissoria.invalido"));				
		}
	}
	
	/**
   *
   * @param valor é um parametro que recebe um objeto {@link BigDecimal}
   * @return String
   */	
	public static String colorVermelhoOuVerde(BigDecimal valor, boolean vermelhoParaPositivo) {
		String valorAPagarVisual = "<div %s><p>%s</p></div>";
		String vermelho = "style=\"color:#FF0000; font-weight:bold\"" ;
		String verde = "style=\"color:#006600; font-weight:bold\"";
		String retorno;
		
		// Zero gets no style. The color for positive and negative amounts swaps with
		// vermelhoParaPositivo. valor must not be null.
		if(valor.compareTo(new BigDecimal(0)) > 0) {
			retorno = String.format(valorAPagarVisual, 
									 ( vermelhoParaPositivo ? 
											 vermelho : verde),
									 formatarValorPagamentoComPontosParaCasasDecimais(valor));
		} else if(valor.compareTo(new BigDecimal(0)) == 0) {
			retorno = String.format(valorAPagarVisual, 
					 "", 
					 formatarValorPagamentoComPontosParaCasasDecimais(valor));
		} else {
			retorno = String.format(valorAPagarVisual, 
					 ( vermelhoParaPositivo ? 
							 verde : vermelho), 
					 formatarValorPagamentoComPontosParaCasasDecimais(valor));
		}
		
		return retorno;
	}
	
	/**
	 * 
	 * Converte uma lista de valores em uma string com os itens nao nulos
	 * separados por virgula.
	 *  
	 * @param lista lista com os itens
     *
	 * @return String
	 */
    public static String converterListaEmString (List<Long> lista) {
		if (lista == null || lista.isEmpty()) {
			return "";
		}

		String listaString = "";
		boolean primeiroItem = true;
        
		// Null items are skipped without leaving an empty slot between commas.
		for (Object item : lista) {
			if (item != null) {
				if (!primeiroItem) {
					listaString += ", ";
				}
                
				listaString += item.toString();
				primeiroItem = false;
			}
		}

		return listaString;
	}
    
    /**
     * Converte uma string em um array(vetor) de bytes seguindo a codificação
     * TEXT_ENCODING definida na classe.
     * 
     * @param texto
     * 
     * @return vetor de bytes (byte[]) com seu tamanho igual ao valor da string
     */
	public static byte[] converterStringParaArrayBytes(String texto) {
		if (texto == null) {
			texto = "";
		}

		try {
			// UTF-8 can use several bytes per character, so "ç" yields 2 bytes. Every JVM must
			// support UTF-8. Null input gives an empty array.
			return texto.getBytes(TEXT_ENCODING);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 
	 * Trunca um texto de acordo com o tamanho informado. Caso o tamanho
	 * seja 0, ou o texto seja nulo ou vazio, é retornado uma string vazia.
	 *  
	 * @param texto o texto base
	 * @param tamanho o tamanho para truncar
	 * 
	 * @return string com o texto truncado
	 */
	public static String truncarTexto (String texto, int tamanho) {
		if (texto == null || texto.isEmpty() || tamanho == 0) {
			return "" ;
		}

		if (texto.length() > tamanho) {
			return texto.substring(0, tamanho);
		}
		
		return texto;
	}
	
    /**
     * Ajusta um texto (por exemplo, nomes de arquivos) para uso em URLs:
     * troca espaços por '+', codifica '&' e '=', remove a acentuação das
     * letras e substitui caracteres de controle e fora do ASCII por '+'.
     *
     * @param s
     * @return String
     */
    public static String string2URL(String s) {
        String retorno = s;

        // Spaces become '+' before anything else, and a literal '+' or '%' in the input is left as
        // is.
        retorno = retorno.replace(' ', '+');
        retorno = retorno.replace("&", "%26");
        retorno = retorno.replace("=", "%3D");
        retorno = retorno.replace('á', 'a');
        retorno = retorno.replace('à', 'a');
        retorno = retorno.replace('ã', 'a');
        retorno = retorno.replace('ä', 'a');
        retorno = retorno.replace('â', 'a');
        retorno = retorno.replace('é', 'e');
        retorno = retorno.replace('è', 'e');
        retorno = retorno.replace('ë', 'e');
        retorno = retorno.replace('ê', 'e');
        retorno = retorno.replace('í', 'i');
        retorno = retorno.replace('ì', 'i');
        retorno = retorno.replace('ï', 'i');
        retorno = retorno.replace('î', 'i');
        retorno = retorno.replace('ó', 'o');
        retorno = retorno.replace('ò', 'o');
        retorno = retorno.replace('õ', 'o');
        retorno = retorno.replace('ö', 'o');
        retorno = retorno.replace('ô', 'o');
        retorno = retorno.replace('ú', 'u');
        retorno = retorno.replace('ù', 'u');
        retorno = retorno.replace('ü', 'u');
        retorno = retorno.replace('û', 'u');
        retorno = retorno.replace('ç', 'c');
        retorno = retorno.replace('ñ', 'n');
        retorno = retorno.replace('Á', 'A');
        retorno = retorno.replace('À', 'A');
        retorno = retorno.replace('Ã', 'A');
        retorno = retorno.replace('Ä', 'A');
        retorno = retorno.replace('Â', 'A');
        retorno = retorno.replace('É', 'E');
        retorno = retorno.replace('È', 'E');
        retorno = retorno.replace('Ë', 'E');
        retorno = retorno.replace('Ê', 'E');
        retorno = retorno.replace('Í', 'I');
        retorno = retorno.replace('Ì', 'I');
        retorno = retorno.replace('Ï', 'I');
        retorno = retorno.replace('Î', 'I');
        retorno = retorno.replace('Ó', 'O');
        retorno = retorno.replace('Ò', 'O');
        retorno = retorno.replace('Õ', 'O');
        retorno = retorno.replace('Ö', 'O');
        retorno = retorno.replace('Ô', 'O');
        retorno = retorno.replace('Ú', 'U');
        retorno = retorno.replace('Ù', 'U');
        retorno = retorno.replace('Ü', 'U');
        retorno = retorno.replace('Û', 'U');
        retorno = retorno.replace('Ç', 'C');
        retorno = retorno.replace('Ñ', 'N');
        
        // This must run before the sweep below, since 'º' lies in 127..255 and would otherwise
        // become '+'.
        retorno = retorno.replace("º","o."); // Converte o indicador ordinal masculino em "o."

        // Limpa TODOS os demais caracteres acentuados, especiais e não
        // imprimíveis.
        for (int ch = 0; ch < 32; ch++) {
            retorno = retorno.replace((char) ch, '+');
        }
        // Runs after the accent mapping, so the mapped letters survive. Characters above 255 are
        // not touched.
        for (int ch = 127; ch < 256; ch++) {
            retorno = retorno.replace((char) ch, '+');
        }

        return retorno;
    }

	public static BigDecimal converterNumericoParaBigDecimal(Object numero) {
		if (Validacoes.ehNullOuVazio(numero) || !Validacoes.ehNumerico(numero.toString())) {
			return null;
		}

		BigDecimal ret = null;

		try {
			// Only Integer, Short, Byte and Long are converted. A numeric String or a BigDecimal
			// passes the check above and still returns null.
			if (Integer.class.isAssignableFrom(numero.getClass())) {
				ret = new BigDecimal(((Integer)numero).intValue());
			} else if (Short.class.isAssignableFrom(numero.getClass())) {
				ret = new BigDecimal(((Short)numero).shortValue());
			} else if (Byte.class.isAssignableFrom(numero.getClass())) {
				ret = new BigDecimal(((Byte)numero).byteValue());
			} else if (Long.class.isAssignableFrom(numero.getClass())) {
				ret = new BigDecimal(((Long)numero).longValue());
			}
		} catch (Exception e) {
			// Não faz nada.
		}

		return ret;
	}

	/**
	 * Every mask character other than '.' becomes a placeholder, filled with conta's characters
	 * from the right. Unfilled leading places stay '0', and surplus leading characters of conta
	 * are dropped. For example, "12345" with "99.999.99" gives "00.123.45".
	 */
	public static String formatarConta(String conta, String mascara) {
		String contaFormatada = "";
		if ((conta == null) || (mascara == null)) {
			return contaFormatada;
		}

		char vetorC[] = conta.toCharArray();
		char vetorM[] = mascara.toCharArray();

		for (int i = 0; i < vetorM.length; i++) {
			if (vetorM[i] != '.') {
				vetorM[i] = '0';
			}
		}

		int j = vetorC.length - 1;

		for (int i = vetorM.length - 1; i >= 0; i--) {
			if ((vetorM[i] != '.') && (j >= 0)) {
				vetorM[i] = vetorC[j--];
			}
		}

		for (int i = 0; i < vetorM.length; i++) {
			contaFormatada = contaFormatada + vetorM[i];
		}
		return contaFormatada;

	}

	public static String desformatarConta(String contaFormatada) {
		String contaDesformatada = "";
		char temp = ' ';

		if (contaFormatada == null) {
			return contaDesformatada;
		}

		char valores[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

		char vetorC[] = contaFormatada.toCharArray();

		for (int i = 0; i <= vetorC.length - 1; i++) {
			temp = vetorC[i];

			for (int j = 0; j <= valores.length - 1; j++) {
				if (valores[j] == temp) {
					contaDesformatada += temp;
					break;
				}
			}
		}
		return contaDesformatada;
	}
	
	public static String desformatarContaBanco(String contaFormatada) {
		String contaDesformatada = "";
		char temp = ' ';

		if (contaFormatada == null)
			return contaDesformatada;

		// Same as desformatarConta but also keeps an uppercase 'X'. A lowercase 'x' is still
		// dropped.
		char valores[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'X' };

		char[] vetorC = contaFormatada.toCharArray();

		for (int i = 0; i <= vetorC.length - 1; i++) {
			temp = vetorC[i];

			for (int j = 0; j <= valores.length - 1; j++) {
				if (valores[j] == temp) {
					contaDesformatada += temp;
					break;
				}
			}
		}
		return contaDesformatada;
	}
	
	/**
	 * Weights 2 to 9 cycle from the rightmost digit. The check digit is (sum * 10) % 11, with 10
	 * mapped to 0. For "123", 3*2 + 2*3 + 1*4 = 16 and 160 % 11 = 6. Any non-digit character
	 * throws NumberFormatException.
	 */
	public static String digitoVerificador1129(String numero) {
		// Pesos de 2 a 9, aplicados da direita para a esquerda
		int multiplicador = 2;
		long aux = 0;
		
		for (int i = numero.length()-1; i >= 0; i--) {
			aux += multiplicador * Integer.parseInt(numero.substring(i,i+1));
			
			if (multiplicador == 9){
				multiplicador = 2;
			} else {
				multiplicador++;
			}
		}

		int dv1129 = ((int)aux * 10) % 11;
		
		if (dv1129 == 10) {
			dv1129 = 0;
		}
		
		return String.valueOf(dv1129);
	}
	
	
	
	/**
	 * Weights alternate 2, 1 from the right, and each product contributes the sum of its digits
	 * (7*2 = 14 counts as 5). The result is the distance to the next multiple of 10. For "12", 2*2
	 * + 1*1 = 5, giving "5"; for "123" the sum is 10, giving "0".
	 */
	public static String digitoVerificador10(String numero) {
		int multiplicador = 2;
		long soma = 0;
		long produto = 0; 
		
		numero = numero.trim(); 
		
		for (int i = numero.length()-1; i >= 0; i--) { 
			produto = multiplicador * Long.parseLong(numero.substring(i,i+1));
			
			if (multiplicador == 2){ 
				multiplicador = 1; 
			} else {
				multiplicador = 2; 
			}				
			
			soma+= ((produto/10) + (produto%10));  
		} 
		
		if (soma % 10 == 0) {
			return "0"; 
		} else { 
			long proximaDezena = 10 *( ( (soma /10) + 1) ); 
			
			return String.valueOf(proximaDezena- soma); 
		}				
	}
	
	public static String formatNumber(int num, String pattern) {
		// The pattern is applied with the default locale's symbols, unlike the pt-BR methods
		// above.
		DecimalFormat decimalFormat = new DecimalFormat(pattern);
		return decimalFormat.format(num);
	}
	
	public static String formatString(String str, String pattern) {
		DecimalFormat decimalFormat = new DecimalFormat(pattern);

		// Parsed with Double.parseDouble, so str must use '.' as its decimal point.
		Double strToDouble = Double.parseDouble(str);
		return decimalFormat.format(strToDouble);
	}
	
	/**
	 * Reads exactly the first 11 characters with fixed weights, ignores any beyond, and throws if
	 * there are fewer. Remainder 1 gives 10, mapped to 0, and remainder 0 gives 11, mapped to 1.
	 */
	public static int dac(String numero) {
		// Calcula o DAC dos 11 primeiros digitos com pesos fixos (modulo 11)
		int mTot = 0;
		
		mTot += midInt(numero, 1, 1) * 8;
		mTot += midInt(numero, 2, 1) * 1;
		mTot += midInt(numero, 3, 1) * 4;
		mTot += midInt(numero, 4, 1) * 7;
		mTot += midInt(numero, 5, 1) * 2;
		mTot += midInt(numero, 6, 1) * 2;
		mTot += midInt(numero, 7, 1) * 5;
		mTot += midInt(numero, 8, 1) * 9;
		mTot += midInt(numero, 9, 1) * 3;
		mTot += midInt(numero, 10, 1) * 9;
		mTot += midInt(numero, 11, 1) * 5;

		int resto = mTot % 11;
		int digito = 11 - resto;
		
		switch (digito) {
			case 10:
				digito = 0;
				break;
			case 11:
				digito = 1;
				break;
			default:
				break;
		}
	
		return digito;
	}	
	
	public static String devolveApenasNumeroString(String valor) {
		if (valor == null) {
			return null;
		}
		// Keeps ASCII digits only. Null stays null.
		return valor.replaceAll("[^0-9]", "");
	}
	
	public static String RemoveCaracteresDeControle(String valor) {
		// In Java regex, \p{Cntrl} covers ASCII 0-31 and 127 only.
		return valor.replaceAll("\\p{Cntrl}", "");	
    }
}
