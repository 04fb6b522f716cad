/*
 * Declares read operations on batch-email recipients, each scoped by an email lote id and taking
 * QueryAttributes.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_email_lote_dest;

public interface ServicoEmailLoteDestDAO extends IServicoDAO<Ly_email_lote_dest> {
	
	public List<Ly_email_lote_dest> listarDestinatariosPorIdEmailLote(Long idEmailLote, QueryAttributes queryAttributes);

	/**
	 * The filters match the recipient part of ServicoEmailLoteDAO.listarEmailLote: pessoa, aluno,
	 * numFunc, situacao, nomeDestinatario, emailDestinatario, the last-attempt dates, the flField
	 * columns, concurso, candidato and resp.
	 */
	public List<Ly_email_lote_dest> listarDestinatarios(Long idEmailLote, Long pessoa, String aluno,
			Long numFunc, String situacao, String nomeDestinatario, String emailDestinatario, Date dtIniUltTent,
			Date dtFimUltTent, String flField01, String flField02, String flField03, String flField04,
			String flField05, String concurso, String candidato, String resp,
			QueryAttributes qa);

	/**
	 * Lista destinatários filtrando por situações
	 */
	List<Ly_email_lote_dest> listarDestinatariosPorSituacoes(Long idEmailLote, List<String> situacoes,
			QueryAttributes queryAttributes);

}
