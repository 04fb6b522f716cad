/*
 * Contract for reading LY_OPCOES_NEGOC_CURSO rows by negotiation option, either as entities or as
 * course maps filtered by code and name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_curso;

public interface ServicoOpcoesNegocCursoDAO extends IServicoDAO<Ly_opcoes_negoc_curso>  {
	
	
	List<Ly_opcoes_negoc_curso> listar(Integer opcao);

	List<Ly_opcoes_negoc_curso> listarCursosOpcao(Long opcao);

	List<DataMap> listarCursosOpcao(Long opcao, String codCurso, String nomeCurso);

}
