/*
 * Declares Ly_andamento_anexo attachment access on the generic IServicoDAO contract, with lookups
 * keyed either by andamento code and step or by service, solicitation, item and step. Five of the
 * seven methods return DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_andamento_anexo;

public interface ServicoAndamentoAnexoDAO extends IServicoDAO<Ly_andamento_anexo> {

	public List<DataMap> listarAndamentoAnexo(Long codAndamento, Long passo);

	public List<DataMap> listarAndamentoAnexoVisivelAluno(Long codAndamento);

	public List<DataMap> listarAndamentoAnteriorAnexo(String servico, Long solicitacao, Long itemSolicitacao, Long passo);

	public List<DataMap> listarAndamentoAnexoServico(String servico, Long solicitacao, Long itemSolicitacao, Long passo);

	public DataMap listarArquivo(Long codAnexo);

	/**
	 * Unlike the listing methods, this takes the step as a String and returns a single Long.
	 */
	public Long obterAndamentoSolicitacao(String servico, Long solicitacao, Long itemSolicitacao,String passo);

	public Ly_andamento_anexo obterAndamentoAnexo(String codAndamento);
}
