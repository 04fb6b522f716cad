/*
 * Service contract for attendance lists in LY_LISTA_FREQ. It offers year and period lookups for
 * filter choices, a filtered list search, and a removal that can also clear related records.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;

public interface ServicoListaFreqDAO extends IServicoDAO<Ly_lista_freq> {

	List<DataMap> listarAnos();

	List<DataMap> listarPeriodo();

	List<DataMap> listarListaFreq(Short ano, Byte semestre, String disciplina, String turma, Date dtIni, Date dtFim,	String baixa, String reposicao);

	void removerFrequencia(String lista, String comComponentes, String comBaixas, String comListaImpressa, String agenda, String disciplina, String turma, String ano, String semestre);

}
