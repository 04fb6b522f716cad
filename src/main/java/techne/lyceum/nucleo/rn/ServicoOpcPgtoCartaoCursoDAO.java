/*
 * Declares the persistence service for the courses enabled under a card payment option: the
 * generic operations from IServicoDAO plus listings for a grid, teaching-unit searches and
 * teaching-unit and course dropdowns.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_curso;

public interface ServicoOpcPgtoCartaoCursoDAO extends IServicoDAO<Ly_opc_pgto_cartao_curso> {
	List<Ly_opc_pgto_cartao_curso> listar();

	List<DataMap> listarCursosGrid(String opcao_pgto, String unidade_ens, String curso);
	
	List<DataMap> listaFaculdadesOpcCurso(String codInstituicao, String nomeCompletoInstituicao, String OpcaOpgto);

	List<DataMap> listaFaculdadesOpcCursoTodas(String codInstituicao, String nomeCompletoInstituicao, String OpcaOpgto);
	
	List<DataMap> listaFaculdadesOpcCursoDrop(String OpcaOpgto);
	
	List<DataMap> listaCursoDrop(String unidade_ens);
}
