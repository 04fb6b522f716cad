package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_andamento_anexo;

/**
 * DAO for Ly_andamento_anexo, queried mostly by solicitation, item and attachment codes.
 */
public interface ServicoAndamentoAnexoDAO extends IServicoDAO<Ly_andamento_anexo> {

	public List<DataMap> listarAndamentoAnexo(Long codSolicitacao, Long codItem);

	public List<DataMap> listarAndamentoAnexoVisivelAluno(Long codAnexo);

	public List<DataMap> listarAndamentoAnteriorAnexo(String codServico, Long codSolicitacao, Long codItem, Long codAnexo);

	public List<DataMap> listarAndamentoAnexoServico(String codServico, Long codSolicitacao, Long codItem, Long codAnexo);

	/**
	 * Returns a single DataMap for one attachment code.
	 */
	public DataMap listarArquivo(Long codAnexo);

	public Long obterAndamentoSolicitacao(String codigoServico, Long codigoSolicitacao, Long codigoItem,String codPasso);

	/**
	 * The andamento code is taken as a String, while the other methods take Long codes.
	 */
	public Ly_andamento_anexo obterAndamentoAnexo(String codAndamento);
}
