/*
 * Date helpers on java.util.Calendar: whole-day differences, moving weekend dates to Monday, and
 * adding or subtracting an amount of a chosen Calendar field.
 */
package techne.lyceum.util;

import java.util.Calendar;
import java.util.Date;

public class CalculadoraData {
	
	private static final int MILISEGUNDOS_EM_UM_DIA = 1000*60*60*24;
	
	public static int calcularDiferencaEmDiasEntreDatas(Calendar c1, Calendar c2){
		// Adding each calendar's zone and DST offset compares local wall-clock times, and integer
		// division truncates toward zero: 10:00 on the 1st to 09:00 on the 3rd is 47 hours, so 1;
		// the reversed order gives a negative count.
		long t1 = c1.getTimeInMillis() + c1.get(Calendar.ZONE_OFFSET) + c1.get(Calendar.DST_OFFSET);
		long t2 = c2.getTimeInMillis() + c2.get(Calendar.ZONE_OFFSET) + c2.get(Calendar.DST_OFFSET);
		return (int) ((t2 - t1) / MILISEGUNDOS_EM_UM_DIA);
	}
	
	/*—————————————————————––
	 *Regras:
	 *Sábado: passar a data para a segunda feira
	 *Domigo: passar a data para a segunda feira
	 *—————————————————————––		 */
	public static Calendar tratarFimDeSemana(Calendar dataATratar){
		
		// Saturday +2 and Sunday +1 both land on Monday; the argument itself is changed and
		// returned.
		if(dataATratar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY){ //sabado
			dataATratar.add(Calendar.DAY_OF_MONTH, 2);
		} 
			
		else if(dataATratar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){ //domingo
			dataATratar.add(Calendar.DAY_OF_MONTH, 1);				
		}
		
		return dataATratar;
	}
	
	public static Date add(Date data, Long incremento, int grao) {
		/*o grao é a grandeza a ser incrementada 
		 * ex.: ano, mes, dia
		 */
		
		Calendar dataC = Calendar.getInstance();
		dataC.setTime(data);
		dataC.add(grao, incremento.intValue());
		
		return dataC.getTime();
	}
	
	public static Date sub(Date data, Long incremento, int grao) {
		/*o grao é a grandeza a ser decrementada 
		 * ex.: ano, mes, dia
		 */
		
		Calendar dataC = Calendar.getInstance();
		dataC.setTime(data);
		// Math.abs followed by negation always steps backward, so sub(d, -3L,
		// Calendar.DAY_OF_MONTH) also goes back three days; a Long increment is truncated by
		// intValue.
		dataC.add(grao, Math.abs(incremento.intValue()) * -1);
		
		return dataC.getTime();
	}
}
