/*
 * Provides static helpers for the platform's java.util.Date and Calendar: reading date fields,
 * truncating or shifting dates, formatting them in fixed patterns, parsing strings back, and
 * translating between Portuguese month and weekday names and numbers. Field reads and arithmetic
 * go through a Calendar created in the JVM's default time zone and locale. Every formatter is a
 * local SimpleDateFormat. The Calendar-taking helpers modify the instance they are given. Months
 * follow two conventions: Calendar's zero-based index (getMes, mesIntParaString,
 * dataParaMesString) and one-based numbers (mesStringParaInt, converteMesParaString, novaData and
 * the converte...ParaDate builders). The builders assemble a day/month/year string and parse it
 * with a lenient dd/MM/yyyy formatter. On a ParseException they print the stack trace and return
 * null.
 */
package techne.lyceum.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;

/**
 * Has only static members and a private constructor, so it is never instantiated. The
 * 'deprecation' suppression covers the Date(String) constructor used for GMT-style strings further
 * down.
 */
@SuppressWarnings({"deprecation","static-access"})
public class DataUtil {

	// Built at class load from day 30, month "Dezembro" and year 1899. mesStringParaInt turns the
	// name into 12, and the resulting day/month/year string is parsed to midnight in the default
	// time zone. converteDiaMesAnoParaDate reads no static fields, so this initializer does not
	// depend on field order.
	public static final Date DATA_PADRAO_PARA_HORARIOS = converteDiaMesAnoParaDate(30, "Dezembro", 1899);

	private DataUtil() {}
	
	public static int getAno(Date data) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		return c.get(Calendar.YEAR);
	}

	// Returns Calendar's zero-based month, from 0 for January to 11 for December. Callers add 1
	// for a calendar month number, as dataFormatadaParaAnoMes and obterIdadeDeData do.
	public static int getMes(Date data) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		return c.get(Calendar.MONTH);
	}

	public static int getDia(Date data) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		return c.get(Calendar.DAY_OF_MONTH);
	}

	// Returns Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday. This is the index that
	// converteDiaByteDiaString and diaSemanaExtenso expect.
	public static int getDiaSemana(Date data) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		return c.get(Calendar.DAY_OF_WEEK);
	}

	public static Byte getDiaSemanaByte(Date data) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		return (byte) c.get(Calendar.DAY_OF_WEEK);
	}

	public static int getHora24(Date data) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		return c.get(Calendar.HOUR_OF_DAY);
	}

	public static int getMinuto(Date data) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		return c.get(Calendar.MINUTE);
	}

	public static int getSegundo(Date data) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		return c.get(Calendar.SECOND);
	}

	// Week numbering follows the default locale's first day of week and minimal days in the first
	// week, so a late-December day can fall in week 1. intervaloDataSemana handles that case.
	public static int getSemanaAno(Date data) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		return c.get(Calendar.WEEK_OF_YEAR);
	}

	// A null date yields null. MILLISECOND is left untouched, unlike in removeHorario, so the
	// result keeps the input's milliseconds.
	public static Date setHorario(Date data, int hora24, int minuto, int segundo) {
		if(data==null) {
			return null;
		}
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		c.set(Calendar.HOUR_OF_DAY, hora24);
		c.set(Calendar.MINUTE, minuto);
		c.set(Calendar.SECOND, segundo);
		return c.getTime();
	}

	// Truncates to midnight in the default time zone and also clears milliseconds, so two
	// truncated instants of the same day compare equal. Null passes through as null.
	public static Date removeHorario(Date data) {
		if(data==null) {
			return null;
		}
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	public static String dataFormatadaParaHoraMinuto(Date d) {
		if(d==null) {
			return "";
		}
		// SimpleDateFormat is not thread-safe, so each method builds its own instance instead of
		// sharing a static one.
		SimpleDateFormat formatador = new SimpleDateFormat("HH:mm");
		return formatador.format(d);
	}
	
	public static String dataFormatadaParaHoraMinutoSegundo(Date d) {
		if(d==null) {
			return "";
		}
		SimpleDateFormat formatador = new SimpleDateFormat("HH:mm:ss");
		return formatador.format(d);
	}

	// Renders hours, a literal h, then minutes. There is no null check here, so the date must be
	// non-null.
	public static String horarioFormatadoData(Date d) {
		SimpleDateFormat formatador = new SimpleDateFormat("HH'h'mm");
		return formatador.format(d);
	}

	// Index 0 is empty so that Calendar.DAY_OF_WEEK values 1 (Sunday) to 7 (Saturday) index the
	// names directly. Values outside 0 to 7 throw ArrayIndexOutOfBoundsException, and a null Byte
	// fails on unboxing.
	public static String converteDiaByteDiaString(Byte dia) {
		String[] diasSemana = { "", "Domingo", "Segunda", "Terça", "Quarta", "Quinta", "Sexta", "Sábado" };
		return diasSemana[dia];
	}

	// Inverse of converteDiaByteDiaString, so "Segunda" gives 2. Matching is exact and
	// case-sensitive. A name not in the array gets indexOf's -1, which is returned as byte -1.
	public static Byte converteDiaStringByte(String dia) {
		String[] diasSemana = { "", "Domingo", "Segunda", "Terça", "Quarta", "Quinta", "Sexta", "Sábado" };
		List<String> lista = Arrays.asList(diasSemana);
	    Integer i = lista.indexOf(dia);
		return i.byteValue();
	}
	
	public static String dataFormatada(Date d) {
		if(d==null) {
			return "";
		}
		SimpleDateFormat formatador = new SimpleDateFormat("dd'/'MM'/'yyyy");
		return formatador.format(d);
	}
	
	// Formats the date as dd/MM/yyyy and parses that text back, which drops the time of day and
	// yields midnight in the default time zone. A date rejected by Validacoes.ehNullOuVazio raises
	// LyceumException naming parameter d.
	public static Date dataFormatadaSemHoraParaDate(Date d) {
		if(Validacoes.ehNullOuVazio(d)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Data"),"d");
		}
		Date data=null;
		SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
		String aux = formatador.format(d);
		try {
			data = formatador.parse(aux);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		return data;
	}

	public static String dataFormatadaParaAnoMesDia(Date d) {
		SimpleDateFormat formatador = new SimpleDateFormat("yyyy'-'MM'-'dd");
		return formatador.format(d);
	}

	// Builds a yyyyMM key by hand: the zero-based month is raised by 1 and padded to two digits.
	// For example, month index 2 with year 2024 gives "202403".
	public static String dataFormatadaParaAnoMes(Date d) {
		String anoEMes = "";
		String mes = "";
		String ano = String.valueOf(getAno(d));
		int numMes = getMes(d) + 1;
		if (numMes < 10) {
			mes = "0" + String.valueOf(numMes);
		} else {
			mes = String.valueOf(numMes);
		}
		anoEMes = ano + mes;
		return anoEMes;
	}

	public static String dataHorarioFormatadaSql(Date d) {
		SimpleDateFormat formatador = new SimpleDateFormat("yyyy'-'MM'-'dd HH':'mm':'ss");
		return formatador.format(d);
	}
	public static String dataHorarioFormatadaSeparacaoComDoisPontos(Date d) {
		SimpleDateFormat formatador = new SimpleDateFormat("dd'/'MM'/'yyyy HH':'mm':'ss");
		return formatador.format(d);
	}
	public static String dataHorarioFormatada(Date d) {
		SimpleDateFormat formatador = new SimpleDateFormat("dd'/'MM'/'yyyy HH'h'mm");
		return formatador.format(d);
	}
	public static String dataFormatadaDiaMesAnoComPontos(Date d) {
		SimpleDateFormat formatador = new SimpleDateFormat("dd'.'MM'.'yyyy");
		return formatador.format(d);
	}
	public static String dataFormatadaDiaMesAnoComBarras(Date d) {
		SimpleDateFormat formatador = new SimpleDateFormat("dd'/'MM'/'yyyy");
		return formatador.format(d);
	}
	public static String dataHorarioFormatadaComSegundos(Date d) {
		SimpleDateFormat formatador = new SimpleDateFormat("dd'/'MM'/'yyyy '-' HH'h'mm'm'ss's'");
		return formatador.format(d);
	}
	public static String dataHorarioFormatadaComHorasMinutos(Date d) {
		SimpleDateFormat formatador = new SimpleDateFormat("yyyy'-'MM'-'dd HH':'mm");
		return formatador.format(d);
	}
	// Writes two-digit day, month and year with no separators; the year keeps only its last two
	// digits.
	public static String dataHorarioFormatadaComDiaMesAnoComDoisCaracteres(Date d) {
		SimpleDateFormat formatador = new SimpleDateFormat("ddMMyy");
		return formatador.format(d);
	}
	// Returns a fixed-size list backed by a new array on each call. Callers can set elements but
	// not add or remove them, and changes do not reach later calls. Index 0 is January, matching
	// Calendar.MONTH.
	public static List<String> listaMeses() {
		String[] mesArray = { "Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro" };
		return Arrays.asList(mesArray);
	}
	
	// Builds the first day of the named month at midnight. mesStringParaInt returns 0 for a name
	// not in listaMeses, and the lenient parser rolls month 0 back to December of the previous
	// year.
	public static Date converteMesAnoParaDate(String mes, int ano) {
		if (Validacoes.ehNullOuVazio(mes)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Mês"), "mes");
		}
		String dia="1";
		int mesInt=mesStringParaInt(mes);
		String dataString = dia+"/"+mesInt+"/"+ano;
		SimpleDateFormat formatter = new SimpleDateFormat( "dd/MM/yyyy"); 
        try { 
            return formatter.parse( dataString ); 
        } catch ( ParseException e ) {
        	e.printStackTrace();
            return null;
        } 
	}
	// Same as the String overload but takes a one-based month number: mes 3 parses from "1/3/ano"
	// to the first day of the third month. A null ano puts the text "null" into the string, so
	// parsing fails and null is returned.
	public static Date converteMesAnoParaDate(Integer mes, Integer ano) {
		if (Validacoes.ehNullOuVazio(mes)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Mês"), "mes");
		}
		String dia="1";
		String dataString = dia+"/"+mes+"/"+ano;
		SimpleDateFormat formatter = new SimpleDateFormat( "dd/MM/yyyy"); 
        try { 
            return formatter.parse( dataString ); 
        } catch ( ParseException e ) {
        	e.printStackTrace();
            return null;
        } 
	}
	
	// Maps 1 to 12 to Portuguese month names by Byte equality; any other value returns null.
	public static String converteMesParaString(Byte mes) {
		if (Validacoes.ehNullOuVazio(mes)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Mês"), "mes");
		}
		if (mes.equals(new Byte("1"))) {
			return "Janeiro";
		}else if (mes.equals(new Byte("2"))) {
			return "Fevereiro";
		}else if (mes.equals(new Byte("3"))) {
			return "Março";
		}else if (mes.equals(new Byte("4"))) {
			return "Abril";
		}else if (mes.equals(new Byte("5"))) {
			return "Maio";
		}else if (mes.equals(new Byte("6"))) {
			return "Junho";
		}else if (mes.equals(new Byte("7"))) {
			return "Julho";
		}else if (mes.equals(new Byte("8"))) {
			return "Agosto";
		}else if (mes.equals(new Byte("9"))) {
			return "Setembro";
		}else if (mes.equals(new Byte("10"))) {
			return "Outubro";
		}else if (mes.equals(new Byte("11"))) {
			return "Novembro";
		}else if (mes.equals(new Byte("12"))) {
			return "Dezembro";
		}else
			return null;
	}
	
	// Parses day/month/year leniently, so an out-of-range day rolls into the next month instead of
	// failing. For example, day 32 of month 1 becomes day 1 of month 2.
	public static Date converteDiaMesAnoParaDate(int dia, String mes, int ano) {
		if (Validacoes.ehNullOuVazio(mes)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Mês"), "mes");
		}
		int mesInt=mesStringParaInt(mes);
		String dataString = dia+"/"+mesInt+"/"+ano;
		SimpleDateFormat formatter = new SimpleDateFormat( "dd/MM/yyyy"); 
        try { 
            return formatter.parse( dataString ); 
        } catch ( ParseException e ) {
        	e.printStackTrace();
            return null;
        } 
	}
	
	public static Date converteDiaMesAnoParaDate(int dia, int mes, int ano) {
		if (Validacoes.ehNullOuVazio(mes)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Mês"), "mes");
		}
		String dataString = dia+"/"+mes+"/"+ano;
		SimpleDateFormat formatter = new SimpleDateFormat( "dd/MM/yyyy"); 
        try { 
            return formatter.parse( dataString ); 
        } catch ( ParseException e ) {
        	e.printStackTrace();
            return null;
        } 
	}
	
	// Returns the one-based month number for an exact, case-sensitive Portuguese name, so "Março"
	// gives 3. An unknown name gives 0 because indexOf returns -1.
	public static int mesStringParaInt(String mes) {
		List<String> meses = listaMeses();
		return (meses.indexOf(mes)+1);
	}
	
	// Sets the day to getActualMaximum for that month and year, so February gets day 28 or 29. The
	// time of day is kept.
	public static Date ultimoDiaMes(Date data) {
		Calendar c = Calendar.getInstance();
		c.setTime( data );
		int diasNoMes = c.getActualMaximum( Calendar.DAY_OF_MONTH );
		c.set( Calendar.DAY_OF_MONTH, diasNoMes );
		return c.getTime();
	}
	public static int ultimoDiaMesInt(Date data) {
		Calendar c = Calendar.getInstance();
		c.setTime( data );
		return c.getActualMaximum( Calendar.DAY_OF_MONTH );
	}
	public static Date primeiroDiaMes(Date data) {
		Calendar c = Calendar.getInstance();
		c.setTime( data );
		c.set( Calendar.DAY_OF_MONTH, 1 );
		return c.getTime();
	}
	
	// Moves to day 1 of the date's month and returns its DAY_OF_WEEK, with 1 meaning Sunday.
	public static int primeiroDiaMesSemana(Date data) {
		Calendar c = Calendar.getInstance();
		c.setTime( data );
		c.set( Calendar.DAY_OF_MONTH, 1 );
		return c.get( Calendar.DAY_OF_WEEK );
	}
	
	public static int dataDiaInt(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime( d );
		return c.get(Calendar.DAY_OF_MONTH);
	}
	public static String dataParaMesString(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime( d );
		int mes = c.get(Calendar.MONTH);
		List<String> listaMeses = listaMeses();
		return listaMeses.get(mes);
	}
	// Here mes is zero-based (0 is Janeiro), unlike the one-based result of mesStringParaInt.
	// Values outside 0 to 11 throw IndexOutOfBoundsException.
	public static String mesIntParaString(int mes) {
		return listaMeses().get(mes);
	}
	public static int dataParaAno(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime( d );
		return c.get(Calendar.YEAR);
	}
	// Lists years around the year of d. With somenteMenor the list holds d's year and up to range
	// years before it; otherwise it holds range years on both sides. desc picks the direction.
	// With range 2, somenteMenor gives 3 years and the other case gives 5, from year-2 to year+2.
	// A negative range gives an empty list.
	public static List<Integer> listaAnos(Date d, int range, boolean desc, boolean somenteMenor) {
		int ano = dataParaAno(d);
		List<Integer> listaAnos = new ArrayList<Integer>();		
		int inicio;
		int fim;
		if (somenteMenor) {
			if (desc) {
				inicio = ano;
				fim = ano - range;
			}
			else {
				inicio = ano - range;
				fim = ano;
			}
		}
		else {
			if (desc) {
				inicio = ano+range;
				fim = ano - range;
			}
			else {
				inicio = ano - range;
				fim = ano+range;
			}
		}
		
		if (desc) {
			for (int i=inicio; i>=fim; i--) {
				listaAnos.add(i);
			}
			return listaAnos;
		}
		else {
			for (int i=inicio; i<=fim; i++) {
				listaAnos.add(i);
			}
			return listaAnos;
		}
	}
	public static int totalDiasNoMes(Date data) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		return c.getActualMaximum( Calendar.DAY_OF_MONTH);
	}
	// Starts from the first of the given month and adds one month, so Calendar rolls December into
	// January of ano+1. The result is midnight of that first day.
	public static Date proximoMes(String mes,int ano) {
		Date d = converteMesAnoParaDate(mes,ano);
		Calendar cal = Calendar.getInstance();
		
        cal.setTime(d);
        
        cal.add(Calendar.MONTH, 1);
        return cal.getTime();
	}
	// If converteMesAnoParaDate returns null after a parse failure, setTime receives null and
	// throws NullPointerException.
	public static Date proximoMes(Integer mes,Integer ano) {
		Date d = converteMesAnoParaDate(mes,ano);
		Calendar cal = Calendar.getInstance();
		
        cal.setTime(d);
        
        cal.add(Calendar.MONTH, 1);
        return cal.getTime();
	}
	// Subtracts one month from the first of the given month, so January rolls back to December of
	// ano-1.
	public static Date mesAnterior(String mes,int ano) {
		Date d = converteMesAnoParaDate(mes,ano);
		Calendar cal = Calendar.getInstance();
		
        cal.setTime(d);
        
        cal.add(Calendar.MONTH, -1);
        return cal.getTime();
	}
	public static Date mesAnterior(Integer mes,Integer ano) {
		Date d = converteMesAnoParaDate(mes,ano);
		Calendar cal = Calendar.getInstance();
		
        cal.setTime(d);
        
        cal.add(Calendar.MONTH, -1);
        return cal.getTime();
	}
	// qtd may be negative, and Calendar.add carries whole years: month 11 plus 3 gives the first
	// of month 2 of the following year.
	public static Date adicionaEmMes(Integer mes, Integer ano, int qtd) {
		Date d = converteMesAnoParaDate(mes,ano);
		Calendar cal = Calendar.getInstance();
		
        cal.setTime(d);
        
        cal.add(Calendar.MONTH, qtd);
        return cal.getTime();
	}
	public static Date adicionaDias(Date data, Integer dias) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
	    cal.add(Calendar.DATE, dias);     
	    return cal.getTime(); 
	}
	// Calendar.add keeps the day of month when it exists and otherwise clamps it to the target
	// month's last day. For example, day 31 plus one month into a 30-day month gives day 30. A
	// null meses fails on unboxing.
	public static Date adicionaMeses(Date data, Integer meses) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
	    cal.add(Calendar.MONTH, meses);     
	    return cal.getTime(); 
	}
	// Concatenates two parts: the day of the year, passed with width 3 to
	// Formatador.preencheComZerosAEsquerda, and the last digit of the year, taken by substring
	// from the year's decimal text.
	public static String dataJuliano(Date data) {
		Calendar cal = new GregorianCalendar(); 
		cal.setTime(data);
		String diaDoAno=String.valueOf(cal.get(Calendar.DAY_OF_YEAR));
		String anoAux = String.valueOf(cal.get(Calendar.YEAR));
		String ultimoDigitoAno = anoAux.substring(anoAux.length()-1);
		
		return Formatador.preencheComZerosAEsquerda(diaDoAno,3) + ultimoDigitoAno;
	}

	/** 
	 * Obtem a diferença (em dias) entre duas datas 
	 * @param dataMenor - a menor data
	 * @param dataMaior - a maior data
	 * @return diferença em dias
	 */
	@SuppressWarnings("static-access")
	public static long obterDiferencaEntreDatas(Date dataMenor,Date dataMaior) {
		// When Validacoes.ehNullOuVazio rejects either argument, the difference is 0.
		if (Validacoes.ehNullOuVazio(dataMenor) || Validacoes.ehNullOuVazio(dataMaior)) {
			return 0;
		}
		GregorianCalendar startTime = new GregorianCalendar();
		GregorianCalendar endTime = new GregorianCalendar();
		
		GregorianCalendar curTime = new GregorianCalendar();
		GregorianCalendar baseTime = new GregorianCalendar();
		
		startTime.setTime(dataMenor);
		endTime.setTime(dataMaior);

		// Counts days from calendar fields only, ignoring the time of day. Each month from the
		// earlier date's month up to the later date's month adds its length, then the day-of-month
		// difference is added. From day 10 of a 30-day month to day 5 of the next month gives 30 +
		// (5 - 10) = 25. With the arguments swapped, the month sum becomes -30 and the day step 10
		// - 5, giving -25.
		int dif_multiplier = 1;

		// Verifica a ordem de inicio das datas 
		if( dataMenor.compareTo( dataMaior ) < 0 )  
		{ 
			baseTime.setTime(dataMaior); 
			curTime.setTime(dataMenor);
			dif_multiplier = 1; 
		} else
		{ 
			baseTime.setTime(dataMenor); 
			curTime.setTime(dataMaior);
			dif_multiplier = -1; 
		} 

		int result_years = 0; 
		int result_months = 0; 
		int result_days = 0; 

		// Soma os dias de cada mês até alcançar o mês da data maior
		while ( curTime.get(GregorianCalendar.YEAR) < baseTime.get(GregorianCalendar.YEAR) || 
				curTime.get(GregorianCalendar.MONTH) < baseTime.get(GregorianCalendar.MONTH) ) 
		{ 
			// getActualMaximum gives the length of the month curTime is in, so a leap-year
			// February counts 29 days.
			int max_day = curTime.getActualMaximum( GregorianCalendar.DAY_OF_MONTH ); 
			result_months += max_day; 
			curTime.add( GregorianCalendar.MONTH, 1 ); 
		} 

		// Aplica o sinal conforme a ordem das datas
		result_months = result_months * dif_multiplier;

		// Pega a diferença de dias 
		result_days += endTime.get( GregorianCalendar.DAY_OF_MONTH ) - startTime.get( GregorianCalendar.DAY_OF_MONTH );

		return result_years + result_months + result_days; 
	}

	/**
	 * Obtem a diferença entre anos
	 * @param dateLesser
	 * @param dateGreater
	 * @return diferença em anos
	 */
	public static long diffDateYear(Date dateLesser, Date dateGreater) {
		// Only the YEAR fields are subtracted, so two dates a day apart across a year boundary
		// give 1, and reversed arguments give a negative value.
		if (Validacoes.ehNullOuVazio(dateLesser) || Validacoes.ehNullOuVazio(dateGreater)) {
			return 0;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateLesser);
		int yearLesser = cal.get(Calendar.YEAR);
		cal = Calendar.getInstance();
		cal.setTime(dateGreater);
		int yearGreater = cal.get(Calendar.YEAR);
		return yearGreater - yearLesser;
	}

	/** 
	 * Obtem a diferença (em meses) entre duas datas 
	 * @param dataMenor 
	 * @param dataMaior 
	 * @return diferença em meses
	 */
	public static int diffDateMonth(Date dataMenor, Date dataMaior) {
		// Subtracts Calendar's zero-based MONTH fields without the years, so the result always
		// lies between -11 and 11.
		if (Validacoes.ehNullOuVazio(dataMenor) || Validacoes.ehNullOuVazio(dataMaior)) {
			return 0;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(dataMenor);
		int mesMenor = cal.get(Calendar.MONTH);
		cal = Calendar.getInstance();
		cal.setTime(dataMaior);
		int mesMaior = cal.get(Calendar.MONTH);
		return mesMaior - mesMenor;
	}

	// Compares full instants including time. A null in either argument makes compareTo throw
	// NullPointerException.
	public static boolean dataAnteriorOuIgual(Date data, Date dataAntIgual) {
		if(data.compareTo(dataAntIgual)<=0) {
			return true;
		}
		return false;
	}
	public static boolean dataAnterior(Date data, Date dataAnt) {
		if(data.compareTo(dataAnt)<0) {
			return true;
		}
		return false;
	}
	
	public static boolean dataPosteriorOuIgual(Date data, Date dataPosIgual) {
		if(data.compareTo(dataPosIgual)>=0) {
			return true;
		}
		return false;
	}

	public static boolean dataPosterior(Date data, Date dataPos) {
		if(data.compareTo(dataPos)>0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Compara se as datas são iguais (Descartando horários)
	 * @param data
	 * @param dataIgual
	 * @return
	 */
	public static boolean dataIgualSemHorario(Date data, Date dataIgual) {
		// Both sides are truncated with removeHorario, so any two times on the same calendar day
		// compare equal. A null argument makes removeHorario return null, and compareTo then
		// throws NullPointerException.
		return (removeHorario(data).compareTo(removeHorario(dataIgual)) == 0);
	}
	
	/**
	 * Subtrai determinada quantidade de dias da data
	 */
	public static Calendar subtraiDias (Calendar data, int quantidadeDias) {
		// Changes and returns the Calendar passed in rather than a copy, so every holder of that
		// instance sees the shift. DAY_OF_YEAR arithmetic carries across year boundaries.
		data.add(Calendar.DAY_OF_YEAR, (quantidadeDias * -1));
		return data;
	}
	
	public static Calendar somaDias(Calendar data, int quantidadeDias) {
		data.add(Calendar.DAY_OF_YEAR, (quantidadeDias));
		return data;
	}
	
	public static Calendar somaMinutos(Calendar data, int quantidadeMinutos) {
		data.add(Calendar.MINUTE, (quantidadeMinutos));
		return data;
	}
	
	public static Calendar somaHoras(Calendar data, int qtdHoras) {
		data.add(Calendar.HOUR_OF_DAY, (qtdHoras));
		return data;
	}
	
	// Returns objetoEntrada when it is non-null, otherwise valorAtual. The cast to T is unchecked
	// under type erasure, so a mismatched object is returned as is. The ClassCastException then
	// appears only where the caller uses the value as T.
	@SuppressWarnings("unchecked")
	public static <T> T convertTo(Object objetoEntrada, T valorAtual, Class<T> type) {
		if(objetoEntrada != null)
			return (T)objetoEntrada;

	    return valorAtual;
	}
	
	public static Date somaMeses(Date data, int quantidadeMeses) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		c.add (Calendar.MONTH, quantidadeMeses);
		return c.getTime();
	}
	// Negates quantidadeMeses before Calendar.add, so a negative count moves the date forward.
	public static Date subtraiMeses(Date data, int quantidadeMeses) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		c.add (Calendar.MONTH, (quantidadeMeses * -1));
		return c.getTime();
	}

	// Unlike the Calendar overload, this leaves the caller's object untouched and returns a new
	// Date.
	public static Date subtraiDias(Date data, int quantidadeDias) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		c.add (Calendar.DAY_OF_MONTH, (quantidadeDias * -1));
		return c.getTime();
	}

	// Concatenates s i times; an i of zero or less gives an empty result.
	public static String repeat(String s, int i) {
		String repeticoes = "";
		for (int j = 0; j < i; j++) {
			repeticoes += s;
		}
		return repeticoes;
	}

	// Truncates copies of both dates to midnight before comparing. A later time on an earlier day
	// still counts as before, and two times on the same day give false.
	public static Boolean beforeSemHora(Date data1, Date data2) {
		Boolean data1AnteriorData2 = false;
		Calendar c1 = new GregorianCalendar();
		c1.setTime(data1);
		c1.set(Calendar.HOUR_OF_DAY, 0);
		c1.set(Calendar.MINUTE, 0);
		c1.set(Calendar.SECOND, 0);
		c1.set(Calendar.MILLISECOND, 0);
		Calendar c2 = new GregorianCalendar();
		c2.setTime(data2);
		c2.set(Calendar.HOUR_OF_DAY, 0);
		c2.set(Calendar.MINUTE, 0);
		c2.set(Calendar.SECOND, 0);
		c2.set(Calendar.MILLISECOND, 0);
		data1AnteriorData2 = c1.getTime().before(c2.getTime());
		return data1AnteriorData2;
	}

	public static String diaSemanaExtenso(Date data) {
		String diaSemanaExtenso = null;
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		Integer diaSemana = c.get(Calendar.DAY_OF_WEEK); 
		// Index 0 is a placeholder so that DAY_OF_WEEK 1 to 7 (Sunday to Saturday) indexes
		// directly. These are the full names, unlike the short ones in converteDiaByteDiaString.
		String[] diasSemana = {"", "Domingo", "Segunda-Feira", "Terça-Feira", "Quarta-Feira", "Quinta-Feira", "Sexta-Feira", "Sábado"};
		diaSemanaExtenso = diasSemana[diaSemana];
		return diaSemanaExtenso;
	}
	
	public static String semanaMes(Date data) {
		String semana = null;
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		Integer semanaMes = c.get(Calendar.WEEK_OF_MONTH);
		String[] semanas = {"", "Primeira", "Segunda", "Terceira", "Quarta", "Quinta"};
		// WEEK_OF_MONTH reaches 6 when a month spans six calendar weeks, which would overrun the
		// six-entry array. The shifted array maps 6 to "Quinta". A value of 0, possible under the
		// locale's minimal-days rule, yields an empty string.
		if (semanaMes.equals(6))
			semanas = new String[] {"", "", "Primeira", "Segunda", "Terceira", "Quarta", "Quinta"};
		semana = semanas[semanaMes];
		return semana;
	}
	
	public static String intervaloDataSemana(Date data) {
		String intervalo = null;
		Calendar c = new GregorianCalendar();
		// Clearing to the epoch first keeps leftover fields of the current time, such as
		// milliseconds, out of the computed week.
		c.setTimeInMillis(0);
		int anoSemana = getAno(data);
		// A December date in week 1 belongs to the first week of the next year, so the year is
		// advanced before the week is set. Otherwise the interval would land at the start of the
		// date's own year.
		if (getSemanaAno(data) == 1 && getMes(data) == Calendar.DECEMBER) {
			anoSemana++;
		}
		c.set(Calendar.YEAR, anoSemana);
		// Sunday is forced as the first day, so setting DAY_OF_WEEK to Sunday and then Saturday
		// gives the two ends of one week. They are returned as "dd/MM/yyyy - dd/MM/yyyy".
		c.setFirstDayOfWeek(Calendar.SUNDAY);
		c.set(Calendar.WEEK_OF_YEAR, getSemanaAno(data));
		c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		intervalo = dataFormatada(c.getTime());
		c.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
		intervalo += " - " + dataFormatada(c.getTime());
		return intervalo;
	}

	public static Date novaData(int ano, int mes, int dia, int hora, int minuto, int segundo) {
		Date data = new Date();
		mes--; //Ele trata com 0 = Jan ... 11 = Dec
		Calendar c = new GregorianCalendar();
		// The six-field set leaves MILLISECOND untouched, so clearing to the epoch first keeps
		// milliseconds at zero instead of the current time's.
		c.setTimeInMillis(0);
		c.set(ano, mes, dia, hora, minuto, segundo);
		data = c.getTime();
		return data;
	}
	
	/**
	 * Valida uma string de data a partir do seu formato. 
	 * 
	 * @param strData A data em formato string.
	 * 
	 * @return True/False
	 */
	@SuppressWarnings("deprecation")
	public static boolean verificaSeStringEhDataValida(String strData) {
	    if (strData == null) {
	      return false;
	    }

	    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	    // The trimmed text must be exactly as long as the pattern, 10 characters, so unpadded
	    // input such as "1/2/2024" is rejected before parsing.
	    if (strData.trim().length() != dateFormat.toPattern().length())
	      return false;

	    // Strict parsing rejects impossible values such as day 31 in a 30-day month or month 13,
	    // which the lenient default would roll over.
	    dateFormat.setLenient(false);

	    try {
	      dateFormat.parse(strData.trim());
	    } catch (ParseException pe) {
	      return false;
	    }
	    return true;
	}
	
	/**
	 * Converte o Timestamp do SQL no Date do Java.
	 * 
	 * @param timestamp Instância de Timestamp. 
	 * 
	 * @return Date Instância do Date.
	 */
	public static Date sqlTimestampToJavaDate(Timestamp timestamp){
	  // soma os nanossegundos, convertidos em milissegundos
		long milliseconds = timestamp.getTime() + (timestamp.getNanos() / 1000000);

		// create new Date object
	 	return new Date(milliseconds);
	}
	
	/**
	 * Método Formata data por extenso e com hora e minuto. 
	 *  
	 * @param d Instância do Date.
	 * 
	 */
	public static String formatarDataMesPorExtensoHorasMinutos(Date d)  {
		// MMMMM produces the full month name in the locale held by Formatador.LOCALE_BRASIL, with
		// the literal " de " around it and hour:minute after a dash.
		SimpleDateFormat formatador = new SimpleDateFormat("dd' de 'MMMMM' de 'yyyy' - 'HH':'mm", Formatador.LOCALE_BRASIL);
		return formatador.format(d);

	}
	
	/**
	 * Método Formata data com o mês por extenso. 
	 *  
	 * @param d Instância do Date.
	 * 
	 */
	public static String formatarDataMesPorExtenso(Date d)  {
		SimpleDateFormat formatador = new SimpleDateFormat("dd' de 'MMMMM' de 'yyyy", Formatador.LOCALE_BRASIL);
		return formatador.format(d);

	}
	
	// Expects year-month-day with time and three-digit milliseconds. Null or empty input returns
	// null. A ParseException is rethrown wrapped in RuntimeException, unlike the converte
	// builders, which return null.
	public static Date converterStringParaDate(String s) {
		if(s!=null && !s.equals("")) {
			Date data=null;
			SimpleDateFormat formatter = new SimpleDateFormat( "yyyy-MM-dd HH':'mm':'ss'.'SSS"); 
			try {
				data=formatter.parse( s );
			} catch ( ParseException e ) {
				throw new RuntimeException(e); 
			}
			return data;
		}
		return null;
	}
	
	// The month comes first here, then the day, and seconds are required.
	public static Date converterStringFormatadaParaDate(String s) {
		if(s!=null && !s.equals("")) {
			Date data=null;
			SimpleDateFormat formatter = new SimpleDateFormat( "MM'/'dd'/'yyyy HH':'mm':'ss"); 
			try {
				data=formatter.parse( s );
			} catch ( ParseException e ) {
				throw new RuntimeException(e); 
			}
			return data;
		}
		return null;
	}
	
	public static Date converterStringDiaMesAnoComBarrasParaDate(String data) {
		if (Validacoes.ehNullOuVazio(data)) {
			return null;
		}
		Date retorno = null;
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy"); 
		try {
			// Text containing "GMT" goes to the deprecated Date(String) constructor, which follows
			// Date.parse rules and throws IllegalArgumentException when it cannot read the text.
			// Everything else must match the lenient dd/MM/yyyy pattern.
			if (data.contains("GMT"))
				retorno = new Date(data);
			else
				retorno = formatter.parse(data);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
		return retorno;
	}

	public static boolean ehDiaFimDeSemana(Date data) {
		Calendar c = new GregorianCalendar();
		c.setTime(data);
		int dia = c.get(Calendar.DAY_OF_WEEK);
		return (dia == Calendar.SATURDAY || dia == Calendar.SUNDAY);
	}

	public static String dataFormatadaPadraoAmericano(Date d) {
		if(d==null) {
			return "";
		}
		SimpleDateFormat formatador = new SimpleDateFormat("MM'/'dd'/'yyyy");
		return formatador.format(d);
	}

	/**
	 * Obtém a idade, em anos completos, de uma data inforamda
	 * 
	 * @param data
	 *            Data de nascimento
	 * @return Idade
	 */
	public static Integer obterIdadeDeData(Date data) {
		// Counts completed years up to today. The raw year difference drops by one when the birth
		// month and day have not yet come this year. Born on day 20 of month 8 and checked on day
		// 10 of month 8, one is subtracted; on day 20 it is not. A null date gives null.
		if(data == null)
			return null;
		int ano = DataUtil.getAno(data);
		int mes = DataUtil.getMes(data) + 1;
		int dia = DataUtil.getDia(data);

		Date dataAtual = new Date();

		int anoAtual = DataUtil.getAno(dataAtual);
		int mesAtual = DataUtil.getMes(dataAtual) + 1;

		int resultado = anoAtual - ano;

		if (mes > mesAtual) {
			resultado--;
		} else {
			if (mes == mesAtual) {
				int diaAtual = DataUtil.getDia(dataAtual);
				if (dia > diaAtual) {
					resultado--;
				}
			}
		}

		return resultado;
	}

	/**
	 * Utilização de String
	 */
	public static boolean isDateBefore(String dataAnt,String dataDep) {

		// Both strings are parsed leniently as dd/MM/yyyy and compared as instants, so equal dates
		// give false. An unparseable string raises RuntimeException wrapping the ParseException.
		SimpleDateFormat format=new SimpleDateFormat("dd/MM/yyyy");
		java.sql.Date dataAntes = null;
		java.sql.Date dataDepois = null;

		try
		{
			dataAntes = new java.sql.Date(format.parse(dataAnt).getTime());
			dataDepois = new java.sql.Date(format.parse(dataDep).getTime());

			if(dataAntes.before(dataDepois))
				return true;
			else
				return false;
		}
		catch(ParseException e)
		{
			throw new RuntimeException(e);
		}

	}

	/**
	 *
	 * @param dataAntes
	 * @param dataDepois
	 * @return
	 * Utilização de java.util.date
	 */
	public static boolean isDateBefore(Date dataAntes,Date dataDepois) {

		new SimpleDateFormat("dd/MM/yyyy");

		// The catch wraps any exception in RuntimeException, including the NullPointerException
		// that before throws when either date is null.
		try {
			if (dataAntes.before(dataDepois))
				return true;
			else
				return false;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
