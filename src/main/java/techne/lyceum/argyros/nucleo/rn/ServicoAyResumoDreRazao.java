/*
 * Contract of three queries that each return DataMap rows; the widest takes year, account and
 * month followed by six itemCc/valor pairs as separate positional arguments.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;
import techne.data.DataMap;

/** Serviço implementado por ServicoAyResumoDreRazaoImpl. */
public interface ServicoAyResumoDreRazao {

	List<DataMap> obterItemAtoDoDrePorAnoContaMes(Integer ano, Long conta, Integer mes, String itemCc1, String valor1, String itemCc2, String valor2, String itemCc3, String valor3, String itemCc4, String valor4, String itemCc5, String valor5, String itemCc6, String valor6);
	List<DataMap> exibeTotalItensAto(Integer itemAto);
	List<DataMap> montaMesAno(Integer mes, Long ano);
}
