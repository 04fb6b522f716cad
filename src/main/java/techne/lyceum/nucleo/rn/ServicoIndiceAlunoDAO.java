/*
 * Serves admission: it lists admission types from LY_TIPO_INGRESSO and triggers the automatic
 * admission e-mail. The e-mail method picks one of two stored procedures from listaEspera and
 * passes the same thirteen fields to either, all through the injected Repositorio.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_indice_aluno;

/**
 * Adds these queries on top of the generic IServicoDAO operations, typed to Ly_indice_aluno.
 */
public interface ServicoIndiceAlunoDAO extends IServicoDAO<Ly_indice_aluno> {
	
	public List<Ly_indice_aluno> listar(String aluno);

	/**
	 * Takes twelve positional parameters, most of them Strings, and returns a single DataMap.
	 */
	DataMap iniciaCalculaRendimento(Short ano, Byte periodo, String faculdade, String curso,
																 String turno, Short serie, String curriculo, String tipoMedia, 
																 String avaliacao, String descricao, String discRepr, 
																 String TurmaPref);
	
	void epSRendimento(Short p_ano, Byte p_semestre, String p_curso, String p_turno,
										  String p_relatorio, Short p_serie, String p_instituicao, String p_unidade, 
										  String situAluno, String discDispensada);
	
	/**
	 * Takes no filters and returns the rows as DataMap entries.
	 */
	List<DataMap> obtemIndices();
	
}
