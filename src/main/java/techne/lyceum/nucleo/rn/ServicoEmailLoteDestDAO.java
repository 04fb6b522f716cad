package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_email_lote_dest;

public interface ServicoEmailLoteDestDAO extends IServicoDAO<Ly_email_lote_dest> {
	
	public List<Ly_email_lote_dest> listarDestinatariosPorIdEmailLote(Long pIdEmailLote, QueryAttributes pQueryAttributes);

	public List<Ly_email_lote_dest> listarDestinatarios(Long pIdEmailLote, Long pId, String pNome,
			Long pIdPessoaDestinatario, String pEmailDestinatario, String pCpf, String pMatricula, Date dataInicio,
			Date dataFim, String pTipoEnvio, String pEmailRemetente, String pNomeRemetente, String pCurso,
			String pPeriodoPrevisto, String pAssunto, String pOrdenacao, String pDirecao,
			QueryAttributes pQueryAttributes);

	/**
	 * Lista destinatários filtrando por situações
	 */
	List<Ly_email_lote_dest> listarDestinatariosPorSituacoes(Long pIdEmailLote, List<String> situacoes,
			QueryAttributes pQueryAttributes);

}
