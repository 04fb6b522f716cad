/*
 * Supplies the current date and time and some date arithmetic, with a test mode. When the
 * isTesting system property is true, the clock comes from row id 1 of LY_PARAMETROS_TESTE instead
 * of the system. The alterarDataHoraTeste methods write that row, so a value stored there is what
 * the current-date readers return in test mode. Storing null makes those reads fall back to the
 * real clock. dateAdd and dateDiff are plain Calendar computations and never consult the test
 * clock.
 */
package techne.lyceum.nucleo.rn;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;
import techne.lyceum.util.DataUtil;

@Service("servicoData")
public class ServicoDataImpl implements ServicoData {

	/**
	 * Injected by setter; it is used only to read and write the test-clock row.
	 */
	Repositorio repositorio;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	/**
	 * Rotina que retornar a data e hora corrente com possibilidade de alteração de data
	 * para testes.
	 */
	@Override
	public Date getDataHoraCorrenteDate(){
		
		// Starts from the system clock and is replaced only in test mode.
		Date dataHoraCorrente = new Date();

		// The property is read on every call, so changing it at runtime takes effect at once; any
		// value other than true, ignoring case, keeps the real clock.
		String appDataTestes = System.getProperty("isTesting");

		//altera a data para o ambiente de testes
		if (!Validacoes.ehNullOuVazio(appDataTestes) && appDataTestes.equalsIgnoreCase("true")) {
			//pega a data do banco
			dataHoraCorrente = getDataHoraTesteBD();
		}
		
		return dataHoraCorrente;
		
	}//fim getDataHoraCorrenteDate()
	
	/**
	 * Obtem a data corrente com a hora zerada.
	 */
	@Override
	public Date getDataCorrenteSemHoraDate(){
		//data com horário
		Date dataHoraCorrente = getDataHoraCorrenteDate();
		//remove o horário
		return DataUtil.removeHorario(dataHoraCorrente);
	}//fim getDataCorrenteSemHoraDate()
	
	@Override
	public Calendar getDataHoraCorrenteCalendar(){
		// Same test-mode rule as getDataHoraCorrenteDate; the Calendar keeps the default time zone
		// and locale, and only its time is replaced.
		Calendar dataHoraCorrente = Calendar.getInstance();

		String appDataTestes = System.getProperty("isTesting");

		//altera a data para o ambiente de testes
		if (!Validacoes.ehNullOuVazio(appDataTestes) && appDataTestes.equalsIgnoreCase("true")) {
			//pega a data do banco
			dataHoraCorrente.setTime(getDataHoraTesteBD());
		}
		
		return dataHoraCorrente;
	}//fim getDataHoraCorrenteCalendar()
	
	//data de teste gravada no banco
		private Date getDataHoraTesteBD(){
			
			// Expects a row with id 1 to exist, because an empty result makes get(0) throw
			// IndexOutOfBoundsException.
			StringBuilder consulta = new StringBuilder(
					"SELECT data as dataTeste FROM LY_PARAMETROS_TESTE ");
			consulta.append(" WHERE id = 1");
			
			// The query binds no parameters, so a null map is passed.
			Map<String,Object> m = null;
			
			List<DataMap> dados = 
				repositorio.buscarSqlMap(consulta.toString(), m);		
				
			Date dataTeste = dados.get(0).getDate("dataTeste");
	
			//Se data for nula então seta para a data do sistema
			if(dataTeste == null)
				return new Date();
			else
				return dataTeste;
		}
		
	@Override
	public Date alterarDataHora(int ano, int mes, int dia, int hora, int minuto, int segundo) {
		Calendar dataHora = Calendar.getInstance();
		// Here mes is 1-based, so mes 3 becomes Calendar month 2 (March); the default lenient
		// Calendar rolls out-of-range values over, so dia 32 moves into the next month.
		dataHora.set(ano, mes-1, dia, hora, minuto, segundo);
		
		// zera os milissegundos
		dataHora.set(Calendar.MILLISECOND, 0);

		return dataHora.getTime();
	}
	
	//altera data e hora do teste
	@Override
	public void alterarDataHoraTeste(Calendar dataTeste) {
		Map<String,Object> pars = new HashMap<String,Object>();
		
		StringBuilder consulta = new StringBuilder(
			"UPDATE LY_PARAMETROS_TESTE ");
			consulta.append("SET data= :dataTeste WHERE id = 1");
		// The :dataTeste parameter is always put in the map, as null when dataTeste is null, so
		// the UPDATE clears the stored date and test-mode reads return to the system clock.
		if(dataTeste != null){
			pars.put("dataTeste", dataTeste.getTime());
		}else
			pars.put("dataTeste", null);
		// An UPDATE only changes an existing row, so if row id 1 is missing, nothing is stored.
		repositorio.alteraDeletaSQL(consulta.toString(),pars);
	}

	//altera data e hora do teste
	@Override
	public void alterarDataHoraTeste(int ano, int mes, int dia, int hora, int minuto, int segundo) {
		
		Calendar dataTeste = Calendar.getInstance();
		dataTeste.set(ano, mes, dia, hora, minuto, segundo);
		// Milliseconds are zeroed because Calendar.getInstance keeps the current milliseconds, and
		// set with six fields leaves them untouched.
		dataTeste.set(Calendar.MILLISECOND, 0);
	
		alterarDataHoraTeste(dataTeste);
	}
	
	//altera data e hora do teste
	@Override
	public void alterarDataHoraTesteNull() {
		// The null reaches the Calendar overload, which stores null and so restores the system
		// clock for test-mode reads.
		alterarDataHoraTeste(null);
	}

	/**
	 * incrementa uma data
	 */
	@Override
	public Date dateAdd(Date dataOriginal, int totalIncrementado, int unidadeIncrementada){
		
		Date dataAlterada = new Date();
		Calendar c = Calendar.getInstance();
		
		c.setTime(dataOriginal);
		// Calendar.add carries into larger fields, and a negative total subtracts; for example,
		// adding 90 with Calendar.MINUTE moves the time forward one hour and thirty minutes.
		c.add(unidadeIncrementada, totalIncrementado);
		dataAlterada = c.getTime();
		
		return dataAlterada;
	} //fim dateAdd
	
	/**
	 * Returns the whole number of years (code 1), months (2) or days (6) between two dates given
	 * in either order.
	 */
	@Override
	public Long dateDiff(Integer intervaloData, Date data1, Date data2){
		Long diferencaData = null;
		int tempoMes = 0;
		int tempoAno = 0;
		GregorianCalendar c1 = new GregorianCalendar();
		c1.setTime(data1);
		c1.get(GregorianCalendar.MONTH);
		
		GregorianCalendar c2 = new GregorianCalendar();
		c2.setTime(data2);
		GregorianCalendar cAux = new GregorianCalendar();
		// Swaps the two so that c1 is the earlier date and every count below measures forward from
		// it.
		if (c2.before(c1)) {
			cAux = c2;
			c2 = c1;
			c1 = cAux;
		}
		switch (intervaloData) {
		/**
		 * Tipo ano
		 */
		case 1:
			// The year count starts from the calendar-year gap and drops by one when the later
			// date has not yet reached the earlier one's month, day and time. For example, month 4
			// day 10 of year Y against month 2 day 1 of year Y+5 gives 5, then 4, because month 2
			// comes before month 4.
			tempoAno = c2.get(GregorianCalendar.YEAR) - c1.get(GregorianCalendar.YEAR);
			if (c2.get(GregorianCalendar.MONTH) <= c1.get(GregorianCalendar.MONTH)) {
				if (c2.get(GregorianCalendar.MONTH) == c1.get(GregorianCalendar.MONTH)){
					if (c2.get(GregorianCalendar.DAY_OF_MONTH) <= c1.get(GregorianCalendar.DAY_OF_MONTH)) {
						if (c2.get(GregorianCalendar.DAY_OF_MONTH) == c1.get(GregorianCalendar.DAY_OF_MONTH)){
							if (c2.get(GregorianCalendar.HOUR) <= c1.get(GregorianCalendar.HOUR))
								if (c2.get(GregorianCalendar.HOUR) == c1.get(GregorianCalendar.HOUR)){
									if (c2.get(GregorianCalendar.MINUTE) <= c1.get(GregorianCalendar.MINUTE))
										if (c2.get(GregorianCalendar.MINUTE) == c1.get(GregorianCalendar.MINUTE)){
											if (c2.get(GregorianCalendar.SECOND) <= c1.get(GregorianCalendar.SECOND))
												if (c2.get(GregorianCalendar.SECOND) == c1.get(GregorianCalendar.SECOND)){
													if (c2.get(GregorianCalendar.MILLISECOND) <= c1.get(GregorianCalendar.MILLISECOND))
														if (c2.get(GregorianCalendar.MILLISECOND)
															== c1.get(GregorianCalendar.MILLISECOND)){
														}else{
															tempoAno --;
														}
												}else{
													tempoAno --;
												}
										}else{
											tempoAno --;
										}
								}else{
									tempoAno --;
								}
						}else{
							tempoAno --;
						}
					}
				}else{
					tempoAno --;
				}
			}
			diferencaData = new Long(tempoAno);
			break;
		/**
		 * Tipo mes
		 */
		case 2:
			// The month count is the month gap plus twelve per year of gap, less one when the
			// later date's day of month and time fall before the earlier one's. For example, day
			// 10 of month 0 and day 5 of month 3 in the same year give 3, then 2.
			tempoMes = (c2.get(GregorianCalendar.MONTH) -
					c1.get(GregorianCalendar.MONTH)) + (12 * (c2.get
							(GregorianCalendar.YEAR) - c1.get(GregorianCalendar.YEAR)));
			if (c2.get(GregorianCalendar.DAY_OF_MONTH) <= c1.get(GregorianCalendar.DAY_OF_MONTH))
				if (c2.get(GregorianCalendar.DAY_OF_MONTH) == c1.get(GregorianCalendar.DAY_OF_MONTH)){
					if (c2.get(GregorianCalendar.HOUR) <= c1.get(GregorianCalendar.HOUR))
						if (c2.get(GregorianCalendar.HOUR) == c1.get(GregorianCalendar.HOUR)){
							if (c2.get(GregorianCalendar.MINUTE) <= c1.get(GregorianCalendar.MINUTE))
								if (c2.get(GregorianCalendar.MINUTE) == c1.get(GregorianCalendar.MINUTE)){
									if (c2.get(GregorianCalendar.SECOND) <= c1.get(GregorianCalendar.SECOND))
										if (c2.get(GregorianCalendar.SECOND) == c1.get(GregorianCalendar.SECOND)){
											if (c2.get(GregorianCalendar.MILLISECOND) <= c1.get(GregorianCalendar.MILLISECOND))
												if (c2.get(GregorianCalendar.MILLISECOND)
													== c1.get(GregorianCalendar.MILLISECOND)){
												}else{
													tempoMes --;
												}
										}else{
											tempoMes --;
										}
								}else{
									tempoMes --;
								}
						}else{
							tempoMes --;
						}
				}else{
					tempoMes --;
				}
			diferencaData = new Long((tempoMes));
			break;
		case 6:
			// One day is 86,400,000 milliseconds.
			int tempoDia = 1000 * 60 * 60 * 24;
			/** tempoDia = 1000 * 60 (que é o minuto) * 60 (que é a hora)
			* * 24 (que é o dia)
			* */
			long diferencaEntreDatas = (c2.getTimeInMillis() + c2.get(GregorianCalendar.ZONE_OFFSET) + c2.get(GregorianCalendar.DST_OFFSET))
					- (c1.getTimeInMillis() + c1.get(GregorianCalendar.ZONE_OFFSET) + c1.get(GregorianCalendar.DST_OFFSET));
			// Adding each date's zone and daylight-saving offsets compares local wall-clock times,
			// so a span that crosses a daylight-saving change still counts whole days; integer
			// division truncates, so 36 hours gives 1.
			diferencaData = diferencaEntreDatas / tempoDia;
			// A difference below one millisecond, including a negative one left after the offset
			// adjustment, gives 0.
			diferencaData = diferencaEntreDatas < 1 ? 0l : diferencaData;			
			break;
		}
		// The result stays null when intervaloData matches none of the cases.
		return diferencaData;
	}//fim da rotina dateDiff
	
}/**  Fim da Classe **/
