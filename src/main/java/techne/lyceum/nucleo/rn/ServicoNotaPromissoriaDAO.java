/*
 * Service contract for promissory notes: queries by number, issuer, court agreement or status and
 * due-date range, lookups of statuses, issuers and cancellation reasons, and status-changing
 * actions addressed by note id.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_nota_promissoria;

public interface ServicoNotaPromissoriaDAO extends IServicoDAO<Ly_nota_promissoria> {
	public List<DataMap> listarSituacoesNotasPromissorias();
	
	/**
	 * The Boolean flag selects whether cancelled notes are left out of the result.
	 */
	public List<Ly_nota_promissoria> listarNotasPromissorias(Long numNota, String emitente, String acordoJudicial, Boolean excluirCanceladas);
	
	public List<DataMap> listarEmitentesNotasPromissorias();

	public List<Ly_nota_promissoria> listarNotasPromissoriasPorSituacao(String situacao, String emitenteLike, Date dataVencimentoInicial, Date dataVencimentoFinal);

	public List<DataMap> listarMotivosCancelamentoNotaPromissoria();
	
	public void custodiarNotaPromissoria(Long notaPromissoria);
	
	public void protestarNotaPromissoria(Long notaPromissoria);
	
	public void devolverNotaPromissoria(Long notaPromissoria);
	
	public void renegociarNotaPromissoria(Long notaPromissoria);
	
	/**
	 * Unlike the other actions, cancelling also takes a reason and a free-text observation.
	 */
	public void cancelarNotaPromissoria(Long notaPromissoria, String motivoCancelamento, String observacao);

	public String obterSituacaoDaNotaPromissoria(Long notaPromissoria);

	void submeterJuridicoNotaPromissoria(Long notaPromissoria);
}
