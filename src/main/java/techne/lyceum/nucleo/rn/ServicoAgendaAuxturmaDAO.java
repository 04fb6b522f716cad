/*
 * Contract for the Ly_agenda_auxturma DAO, adding a DataMap lookup filtered by discipline, class,
 * year, semester and numFunc.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_agenda_auxturma;

public interface ServicoAgendaAuxturmaDAO
			extends IServicoDAO<Ly_agenda_auxturma> {

	List<DataMap> listarAgendaAssistente(String disciplina, String turma, Short ano, Byte semestre, String numFunc);
}
