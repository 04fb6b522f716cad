package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_protocolo_matricula;

/**
 * Servico para CRUD da entidade {@link Ly_protocolo_matricula}
 */
public interface ServicoProtocoloMatriculaDAO extends IServicoDAO<Ly_protocolo_matricula> {

	/**
	 * Lista protocolo matriculas por chave.
	 */
	List<Ly_protocolo_matricula> listar(String chave);

	/**
	 * Consulta o conteudo do protocolo de matricula
	 */
	DataMap listarConteudoProtocolosMatricula(Long idProtocoloMatricula);

	/**
	 * Listar conteudo do protocolo de matricula por chave do curso.
	 */
	DataMap listarConteudoProtocolosMatriculaPorCurso(String curso);

	/**
	 * Lista uma extensão de protocolo de matricula por chave do curso.
	 */
	DataMap listarExtensaoProtocolosMatriculaPorCurso(String curso);

	/**
	 * Lista todos os protocolos de matricula dentro de um processo.
	 */
	List<Ly_protocolo_matricula> listarPorProcesso(String processo);

	/**
	 * Builds a matriculation protocol from the given data and returns it as another DataMap.
	 * Callers and implementers must agree on the keys, since this signature gives no typed
	 * contract.
	 */
	DataMap gerarProtocoloComTags(DataMap dmTagsProtocolo);

}
