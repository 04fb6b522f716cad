package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_nota_promissoria;

public interface ServicoNotaPromissoriaDAO extends IServicoDAO<Ly_nota_promissoria> {
	public List<DataMap> listarSituacoesNotasPromissorias();
	
	public List<Ly_nota_promissoria> listarNotasPromissorias(Long contrato, String periodo, String situacao, Boolean progressao);
	
	public List<DataMap> listarEmitentesNotasPromissorias();

	public List<Ly_nota_promissoria> listarNotasPromissoriasPorSituacao(String tipo, String claausula, Date dataBaseInicio, Date dataBaseFim);

	public List<DataMap> listarMotivosCancelamentoNotaPromissoria();
	
	/**
	 * Custody, protest, return, renegotiation and cancellation each act on one note identified by
	 * its Long id.
	 */
	public void custodiarNotaPromissoria(Long nota);
	
	public void protestarNotaPromissoria(Long nota);
	
	public void devolverNotaPromissoria(Long nota);
	
	public void renegociarNotaPromissoria(Long nota);
	
	public void cancelarNotaPromissoria(Long nota, String motivo, String motivoDescricao);

	/**
	 * Reports a note's current situation as a String, given the same Long id the state-change
	 * methods take.
	 */
	public String obterSituacaoDaNotaPromissoria(Long nota);

	void submeterJuridicoNotaPromissoria(Long nota);
}
