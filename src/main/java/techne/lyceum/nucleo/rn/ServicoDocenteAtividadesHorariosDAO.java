/*
 * Data access contract for docente activity schedules. It declares a listing filtered by group,
 * units, activity, docente, ano, periodo, availability and curso with QueryAttributes, a listing
 * of activity types by group and availability, and incluirNaMao, which takes an entity and returns
 * one.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_docente_atividades_horarios;
import techne.lyceum.nucleo.tabela.Ly_docente_tipos_atividades;

public interface ServicoDocenteAtividadesHorariosDAO extends IServicoDAO<Ly_docente_atividades_horarios> {
	
	List<Ly_docente_atividades_horarios> listar(String grupo, String unidadeEnsino, 
			String unidadeFisica, String codAtividade, Long numFunc, Short ano,
			Byte periodo, String disponivel, String curso, QueryAttributes queryAttributes);
	
	List<Ly_docente_tipos_atividades> listarTiposAtividades(String grupo, String disponivel);
	
	Ly_docente_atividades_horarios incluirNaMao(Ly_docente_atividades_horarios ly_docente_atividades_horarios);

}
