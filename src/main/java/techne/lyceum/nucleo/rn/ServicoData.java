package techne.lyceum.nucleo.rn;

import java.util.Calendar;
import java.util.Date;

public interface ServicoData {
	
	Date getDataHoraCorrenteDate();
		
	Date getDataCorrenteSemHoraDate();
	
	Calendar getDataHoraCorrenteCalendar();
	
	/**
	 * Stores the test date that is read while the isTesting property is true. Null clears it.
	 */
	public void alterarDataHoraTeste(Calendar dataTeste);
	
	/**
	 * mes goes to Calendar unchanged, so it is zero-based here.
	 */
	public void alterarDataHoraTeste(int ano, int mes, int dia, int hora, int minuto, int segundo);
	
	public void alterarDataHoraTesteNull();
	
	/**
	 * Incrementa uma data
	 * 
	 * @param dataOriginal
	 * 		Data a ser incrementada
	 * 
	 * @param totalIncrementado
	 * 		Valor que se deseja incrementar na data, pode ser negativo para decrementar valor
	 * 
	 * @param unidadeIncrementada
	 * 		Tipo de unidade incrementada(
	 * 		Calendar.YEAR, Calendar.MONTH,
	 * 		Calendar.DATE, Calendar.HOUR, Calendar.MINUTE,Calendar.SECOND)
	 * 
	 * @return
	 * 		Data incrementada
	 */
	Date dateAdd(Date dataOriginal, int totalIncrementado, int unidadeIncrementada);
	
	/**
	 * intervaloData: 1 = whole years, 2 = whole months, 6 = whole days. Any other value gives
	 * null.
	 */
	Long dateDiff(Integer intervaloData, Date data1, Date data2);

	/**
	 * mes is one-based here: 1 = January.
	 */
	public Date alterarDataHora(int ano, int mes, int dia, int hora, int minuto, int segundo);
	
}
