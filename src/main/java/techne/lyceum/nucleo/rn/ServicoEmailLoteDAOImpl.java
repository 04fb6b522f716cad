/*
 * Reads and writes e-mail batch records in LY_EMAIL_LOTE together with their recipients
 * (LY_EMAIL_LOTE_DEST) and attachments, as a Spring service built on ServicoEmailLoteDAOBase,
 * whose getRepositorio and incluir do the database work. listarEmailLote builds one filtered SQL
 * query from two UNIONed halves, one for batches whose sender is registered in LY_REMETENTE_EMAIL
 * and one for batches whose sender is not. inserirEmailLoteTD writes a batch, its recipients in
 * chunked INSERT statements and its attachments, all in one transaction. enviarEmailCobranca gets
 * subject and text from a stored procedure and stores a batch for the logged-in user's first
 * registered sender. validarOperacao is the base-class hook that checks the sender address on
 * insert and update.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.Globals;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Gera_assunto_msg_email_cobranca;
import techne.lyceum.nucleo.rn.dao.ServicoEmailLoteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_email_lote;
import techne.lyceum.nucleo.tabela.Ly_email_lote_anexo;
import techne.lyceum.nucleo.tabela.Ly_email_lote_rel_anexos;
import techne.lyceum.nucleo.tabela.Ly_remetente_email;
import techne.lyceum.nucleo.td.EmailLoteAnexoTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name servicoEmailLoteDAO, so injection by that name resolves to this
 * implementation.
 */
@Service("servicoEmailLoteDAO")
public class ServicoEmailLoteDAOImpl extends ServicoEmailLoteDAOBase implements ServicoEmailLoteDAO {

	/**
	 * Source of the current date and time that inserirEmailLoteTD stamps on new batches and
	 * attachments.
	 */
	@Autowired
	ServicoData servicoData;
	
	/**
	 * Persists each attachment row so that its generated id can be linked to the batch.
	 */
	@Autowired
	ServicoEmailLoteAnexoDAO servicoEmailLoteAnexoDAO;
	
	@Autowired
	ServicoEmailLoteDestDAO servicoEmailLoteDestDAO;
	
	/**
	 * Writes the link rows that pair a batch id with an attachment id.
	 */
	@Autowired
	ServicoEmailLoteRelAnexosDAO servicoEmailLoteRelAnexosDAO;
	
	/**
	 * Decides whether a user may see every batch; listarEmailLote asks it once for each half of
	 * its UNION.
	 */
	@Autowired
	ServicoUsuarioHD servicoUsuarioHD;
	
	/**
	 * Lists sender registrations per user; enviarEmailCobranca takes the first one as the batch
	 * sender.
	 */
	@Autowired
	private ServicoRemetenteEmailDAO servicoRemetente;
	/**
	 * Metodo utilizado para obter os registros da LY_EMAIL_LOTE do usuario informado, ou de todos os usuarios caso ele seja privilegiado
	 * @param usuario Usuario logado
	 * @param emailRemetente Utilizado como FILTRO do e-mail remetente
	 * @param assunto Utilizado como FILTRO do assunto
	 * @param mensagem Utilizado como FILTRO da mensagem
	 * @param dtIniSolic Utilizado como FILTRO da data inicial de solicitacao
	 * @param dtFimSolic Utilizado como FILTRO da data final de solicitacao
	 * @param idEmailLote Utilizado como FILTRO do id do lote de e-mail
	 * @param pessoa Utilizado para filtrar os e-mails que contêm o código da pessoa como destinatário
	 * @param aluno Utilizado para filtrar os e-mails que contêm o código de aluno da pessoa como destinatária
	 * @param numFunc Utilizado para filtrar os e-mails que contêm o código de funcionário da pessoa como destinatária
	 * @param situacao Utilizado para filtrar os e-mails pela situacao no envio
	 * @param nomeDestinatario Utilizado para filtrar os e-mails que contêm pessoas com o nome do destinatário contendo essa string
	 * @param emailDestinatario Utilizado para filtrar os e-mails que contêm pessoas com o e-mail do destinatário contendo essa string
	 * @param dtIniUltTent Utilizado como FILTRO da data inicial da última tentativa de envio
	 * @param dtFimUltTent Utilizado como FILTRO da data final da última tentativa de envio
	 * @param nomeAnexo Utilizado para filtrar os e-mails que contêm anexos com o nome contendo essa string
	 * @param apenasComAnexos Utilizado para filtrar os e-mails que contêm anexos.
	 * @return A lista com os registros da LY_EMAIL_LOTE
	 */
	@Override
	public List<Ly_email_lote> listarEmailLote(String usuario, String emailRemetente, String assunto, String mensagem, Date dtIniSolic,
			Date dtFimSolic, Long idEmailLote, Long pessoa, String aluno, Long numFunc, String situacao, String nomeDestinatario, String emailDestinatario,
			Date dtIniUltTent, Date dtFimUltTent, String nomeAnexo, Boolean apenasComAnexos, String flField01, String flField02, String flField03, String flField04, String flField05, String concurso, String candidato, String resp, QueryAttributes qa) {

		// The user is required up front because both halves of the query may bind it. The e-mail
		// filters are format-checked only when filled, so a blank filter is ignored rather than
		// rejected.
		Validacoes.validarCampoObrigatorio(usuario, "Usuário");
		if (!Validacoes.ehNullOuVazio(emailRemetente) && !Validacoes.validaEmail(emailRemetente)) {
			throw new LyceumException(MensagemLyceum.get("ServicoEmailLoteAnexoDAO.email.remetente.invalido"));
		}
		if (!Validacoes.ehNullOuVazio(emailDestinatario) && !Validacoes.validaEmail(emailDestinatario)) {
			throw new LyceumException(MensagemLyceum.get("ServicoEmailLoteAnexoDAO.email.destinatario.invalido"));
		}

		// Named parameters shared by both halves of the UNION. A key put a second time receives
		// the same value again, so one map serves both SELECTs.
		Map<String, Object> params = new HashMap<String, Object>();
		
		// First half: batches whose sender address is registered in LY_REMETENTE_EMAIL. Each row
		// also carries possuiAnexos ('S' when at least one attachment link exists, otherwise 'N')
		// and three per-status recipient counts. The EXISTS on re is left open, so the user and
		// recipient conditions below land inside it.
		StringBuilder sql = new StringBuilder("SELECT *, \r\n" + 
												"CASE WHEN EXISTS ( SELECT 1 \r\n" +
												    "FROM LY_EMAIL_LOTE_REL_ANEXOS ra \r\n" +
												    "WHERE ra.ID_EMAIL_LOTE = LY_EMAIL_LOTE.ID_EMAIL_LOTE ) \r\n" +
												"THEN 'S' \r\n" + 
												"ELSE 'N'\r\n" + 
												"END AS possuiAnexos, \r\n" + 
												"(SELECT COUNT(*) FROM LY_EMAIL_LOTE_DEST eld WHERE eld.ID_EMAIL_LOTE = LY_EMAIL_LOTE.ID_EMAIL_LOTE AND eld.SIT_EMAIL_LOTE = 'Enviado com Sucesso') AS enviadosOK, \r\n" + 
												"(SELECT COUNT(*) FROM LY_EMAIL_LOTE_DEST eld WHERE eld.ID_EMAIL_LOTE = LY_EMAIL_LOTE.ID_EMAIL_LOTE AND eld.SIT_EMAIL_LOTE = 'Aguardando Envio') AS aguardandoEnvio, \r\n" + 
												"(SELECT COUNT(*) FROM LY_EMAIL_LOTE_DEST eld WHERE eld.ID_EMAIL_LOTE = LY_EMAIL_LOTE.ID_EMAIL_LOTE AND eld.SIT_EMAIL_LOTE IN ('Não Enviado - Aguardando Reenvio', 'Não Enviado - Erro')) AS naoEnviados \r\n" + 
												"FROM LY_EMAIL_LOTE \r\n" + 
												"WHERE EXISTS ( SELECT 1 \r\n" + 
												"FROM LY_REMETENTE_EMAIL re \r\n" + 
												"WHERE 1=1 \r\n");
		
		// Non-privileged users see registered-sender batches only where the sender registration
		// belongs to them, whoever created the batch.
		if (!servicoUsuarioHD.ehPrivilegiado(usuario)) {
			sql.append(" and re.USUARIO = :usuario\r\n");
			params.put("usuario", usuario);
		}
		
		// The recipient subquery is added only when at least one recipient-level filter is set.
		// All set filters share one EXISTS, so they must match the same LY_EMAIL_LOTE_DEST row.
		// Example: pessoa 10 with situacao 'Aguardando Envio' keeps a batch only if person 10 is a
		// recipient still waiting.
		if (!Validacoes.ehNullOuVazio(pessoa) || !Validacoes.ehNullOuVazio(aluno) || !Validacoes.ehNullOuVazio(numFunc) || !Validacoes.ehNullOuVazio(situacao)
				|| !Validacoes.ehNullOuVazio(nomeDestinatario) || !Validacoes.ehNullOuVazio(emailDestinatario) || !Validacoes.ehNullOuVazio(dtIniUltTent) || !Validacoes.ehNullOuVazio(dtFimUltTent)
			    || !Validacoes.ehNullOuVazio(flField01) || !Validacoes.ehNullOuVazio(flField02) || !Validacoes.ehNullOuVazio(flField03) || !Validacoes.ehNullOuVazio(flField04) || !Validacoes.ehNullOuVazio(flField05)
			    || !Validacoes.ehNullOuVazio(concurso) || !Validacoes.ehNullOuVazio(candidato) || !Validacoes.ehNullOuVazio(resp)) {
			
			// Although it is nested inside the sender EXISTS, this subquery correlates to
			// LY_EMAIL_LOTE, so it filters the batch itself.
			sql.append(" AND EXISTS ( SELECT 1 FROM LY_EMAIL_LOTE_DEST ld WHERE ld.ID_EMAIL_LOTE = LY_EMAIL_LOTE.ID_EMAIL_LOTE ");
			if (!Validacoes.ehNullOuVazio(pessoa)) {
				sql.append(" AND ld.PESSOA = :pessoa ");
				params.put("pessoa", pessoa);
			}
			
			if (!Validacoes.ehNullOuVazio(aluno)) {
				sql.append(" AND ld.ALUNO = :aluno ");
				params.put("aluno", aluno);
			}
			
			if (!Validacoes.ehNullOuVazio(numFunc)) {
				sql.append(" AND ld.NUM_FUNC = :numFunc ");
				params.put("numFunc", numFunc);
			}
			
			if (!Validacoes.ehNullOuVazio(concurso)) {
				sql.append(" AND ld.CONCURSO = :concurso ");
				params.put("concurso", concurso);
			}
			
			if (!Validacoes.ehNullOuVazio(candidato)) {
				sql.append(" AND ld.CANDIDATO = :candidato ");
				params.put("candidato", candidato);
			}
			
			if (!Validacoes.ehNullOuVazio(resp)) {
				sql.append(" AND ld.RESP = :resp ");
				params.put("resp", resp);
			}
			
			if (!Validacoes.ehNullOuVazio(situacao)) {
				sql.append(" AND ld.SIT_EMAIL_LOTE = :situacao ");
				params.put("situacao", situacao);
			}
			
			if (!Validacoes.ehNullOuVazio(nomeDestinatario)) {
				// Text filters are bound as %value%, so 'silva' matches any recipient name that
				// contains it.
				sql.append(" AND ld.NOME_DESTINATARIO LIKE :nomeDestinatario ");
				params.put("nomeDestinatario", "%" + nomeDestinatario + "%");
			}
			
			if (!Validacoes.ehNullOuVazio(emailDestinatario)) {
				sql.append(" AND ld.EMAIL_DESTINATARIO LIKE :emailDestinatario ");
				params.put("emailDestinatario", "%" + emailDestinatario + "%");
			}
			
			if (!Validacoes.ehNullOuVazio(dtIniUltTent)) {
				// DATEADD(DD, DATEDIFF(DD, 0, x), 0) drops the time of day. A retry at any hour
				// therefore counts as midnight of its day, and it passes both bounds when they
				// name that day at midnight.
				sql.append(" AND DATEADD(DD, DATEDIFF(DD, 0, ld.DATA_ULTIMA_TENTATIVA), 0) >= :dtIniUltTent ");
				params.put("dtIniUltTent", dtIniUltTent);
			}
			
			if (!Validacoes.ehNullOuVazio(dtFimUltTent)) {
				sql.append(" AND DATEADD(DD, DATEDIFF(DD, 0, ld.DATA_ULTIMA_TENTATIVA), 0) <= :dtFimUltTent ");
				params.put("dtFimUltTent", dtFimUltTent);
			}
			
			if (!Validacoes.ehNullOuVazio(flField01)) {
				sql.append(" AND ld.FL_FIELD_01 LIKE :flField01 ");
				params.put("flField01", "%" + flField01 + "%");
			}
			
			if (!Validacoes.ehNullOuVazio(flField02)) {
				sql.append(" AND ld.FL_FIELD_02 LIKE :flField02 ");
				params.put("flField02", "%" + flField02 + "%");
			}
			
			if (!Validacoes.ehNullOuVazio(flField03)) {
				sql.append(" AND ld.FL_FIELD_03 LIKE :flField03 ");
				params.put("flField03", "%" + flField03 + "%");
			}
			
			if (!Validacoes.ehNullOuVazio(flField04)) {
				sql.append(" AND ld.FL_FIELD_04 LIKE :flField04 ");
				params.put("flField04", "%" + flField04 + "%");
			}
			
			if (!Validacoes.ehNullOuVazio(flField05)) {
				sql.append(" AND ld.FL_FIELD_05 LIKE :flField05 ");
				params.put("flField05", "%" + flField05 + "%");
			}
			
			sql.append(" ) ");
		}
		
		// Ties the registration to the batch sender and keeps only registrations with no end date,
		// or with one that is today or later when compared by day. This also closes the EXISTS
		// opened on LY_REMETENTE_EMAIL. A batch whose sender registration has ended drops out
		// here, and the second half does not return it either, because its address is still in the
		// table.
		sql.append("AND re.REMETENTE_EMAIL = LY_EMAIL_LOTE.EMAIL_REMETENTE \r\n" + 
								"AND ( re.DATA_FIM IS NULL OR \r\n" + 
								"DATEADD(DD, DATEDIFF(DD, 0, re.DATA_FIM), 0) >= DATEADD(DD, DATEDIFF(DD, 0, GETDATE()), 0) ) )" +"\r\n");
		
		// These filters sit outside the sender EXISTS and apply to the batch's own columns.
		if (!Validacoes.ehNullOuVazio(emailRemetente)) {
			sql.append(" AND EMAIL_REMETENTE = :emailRemetente ");
			params.put("emailRemetente", emailRemetente);
		}
		
		if (!Validacoes.ehNullOuVazio(assunto)) {
			sql.append(" AND ASSUNTO LIKE :assunto ");
			params.put("assunto", "%" + assunto + "%");
		}
		
		if (!Validacoes.ehNullOuVazio(mensagem)) {
			sql.append(" AND MENSAGEM LIKE :mensagem ");
			params.put("mensagem", "%" + mensagem + "%");
		}
		
		if (!Validacoes.ehNullOuVazio(dtIniSolic)) {
			sql.append(" AND DATEADD(DD, DATEDIFF(DD, 0, DATA), 0) >= :dtIniSolic ");
			params.put("dtIniSolic", dtIniSolic);
		}
		
		if (!Validacoes.ehNullOuVazio(dtFimSolic)) {
			sql.append(" AND DATEADD(DD, DATEDIFF(DD, 0, DATA), 0) <= :dtFimSolic ");
			params.put("dtFimSolic", dtFimSolic);
		}
		
		if (!Validacoes.ehNullOuVazio(idEmailLote)) {
			sql.append(" AND ID_EMAIL_LOTE = :idEmailLote ");
			params.put("idEmailLote", idEmailLote);
		}
		
		// Either a name filter or apenasComAnexos requires at least one linked attachment. When a
		// name is given, that same attachment must match it.
		if (!Validacoes.ehNullOuVazio(nomeAnexo) || apenasComAnexos) {
			sql.append(" AND EXISTS ( SELECT 1 FROM LY_EMAIL_LOTE_REL_ANEXOS ra2                        " +
                       "JOIN LY_EMAIL_LOTE_ANEXO la ON ra2.ID_EMAIL_LOTE_ANEXO = la.ID_EMAIL_LOTE_ANEXO                        " + 
                       "WHERE ra2.ID_EMAIL_LOTE = LY_EMAIL_LOTE.ID_EMAIL_LOTE ");
			
			if (!Validacoes.ehNullOuVazio(nomeAnexo)) {
				sql.append(" AND la.NOME LIKE :nomeAnexo ");
				params.put("nomeAnexo", "%" + nomeAnexo + "%");
			}
			
			sql.append(" ) ");
		}
		
		// Second half: batches whose sender is not registered at all. It repeats the computed
		// columns so that the UNION lines up, and UNION also drops rows that are identical in both
		// halves.
		sql.append("\r\n" + 
								"UNION" + "\r\n" +
								"\r\n" + 
			"SELECT *, \r\n" + 
			"CASE WHEN EXISTS ( SELECT 1 \r\n" +
			    "FROM LY_EMAIL_LOTE_REL_ANEXOS ra \r\n" +
			    "WHERE ra.ID_EMAIL_LOTE = LY_EMAIL_LOTE.ID_EMAIL_LOTE ) \r\n" +
			"THEN 'S' \r\n" + 
			"ELSE 'N'\r\n" + 
			"END AS possuiAnexos, \r\n" + 
			"(SELECT COUNT(*) FROM LY_EMAIL_LOTE_DEST eld WHERE eld.ID_EMAIL_LOTE = LY_EMAIL_LOTE.ID_EMAIL_LOTE AND eld.SIT_EMAIL_LOTE = 'Enviado com Sucesso') AS enviadosOK, \r\n" + 
			"(SELECT COUNT(*) FROM LY_EMAIL_LOTE_DEST eld WHERE eld.ID_EMAIL_LOTE = LY_EMAIL_LOTE.ID_EMAIL_LOTE AND eld.SIT_EMAIL_LOTE = 'Aguardando Envio') AS aguardandoEnvio, \r\n" + 
			"(SELECT COUNT(*) FROM LY_EMAIL_LOTE_DEST eld WHERE eld.ID_EMAIL_LOTE = LY_EMAIL_LOTE.ID_EMAIL_LOTE AND eld.SIT_EMAIL_LOTE IN ('Não Enviado - Aguardando Reenvio', 'Não Enviado - Erro')) AS naoEnviados \r\n" + 
			"FROM LY_EMAIL_LOTE \r\n" + 
			"WHERE 1=1 \r\n"
		);
			
		// Here the restriction uses the batch's own USUARIO column, since there is no registration
		// row to check.
		if (!servicoUsuarioHD.ehPrivilegiado(usuario)) {
			sql.append(" and USUARIO = :usuario\r\n");
			params.put("usuario", usuario);
		}
			
		// Excludes any address present in LY_REMETENTE_EMAIL, whatever its end date or owner.
		sql.append("AND NOT EXISTS ( SELECT 1 \r\n" + 
				"FROM LY_REMETENTE_EMAIL re" + "\r\n" + 
				"WHERE re.REMETENTE_EMAIL = LY_EMAIL_LOTE.EMAIL_REMETENTE)");
		
		if (!Validacoes.ehNullOuVazio(emailRemetente)) {
			sql.append(" AND EMAIL_REMETENTE = :emailRemetente ");
			params.put("emailRemetente", emailRemetente);
		}
		
		if (!Validacoes.ehNullOuVazio(assunto)) {
			sql.append(" AND ASSUNTO LIKE :assunto ");
			params.put("assunto", "%" + assunto + "%");
		}
		
		if (!Validacoes.ehNullOuVazio(mensagem)) {
			sql.append(" AND MENSAGEM LIKE :mensagem ");
			params.put("mensagem", "%" + mensagem + "%");
		}
		
		if (!Validacoes.ehNullOuVazio(dtIniSolic)) {
			sql.append(" AND DATEADD(DD, DATEDIFF(DD, 0, DATA), 0) >= :dtIniSolic ");
			params.put("dtIniSolic", dtIniSolic);
		}
		
		if (!Validacoes.ehNullOuVazio(dtFimSolic)) {
			sql.append(" AND DATEADD(DD, DATEDIFF(DD, 0, DATA), 0) <= :dtFimSolic ");
			params.put("dtFimSolic", dtFimSolic);
		}
		
		if (!Validacoes.ehNullOuVazio(idEmailLote)) {
			sql.append(" AND ID_EMAIL_LOTE = :idEmailLote ");
			params.put("idEmailLote", idEmailLote);
		}
		
		// These are the same recipient filters as in the first half, repeated so that both halves
		// filter alike. A change to one block must be mirrored in the other.
		if (!Validacoes.ehNullOuVazio(pessoa) || !Validacoes.ehNullOuVazio(aluno) || !Validacoes.ehNullOuVazio(numFunc) || !Validacoes.ehNullOuVazio(situacao)
				|| !Validacoes.ehNullOuVazio(nomeDestinatario) || !Validacoes.ehNullOuVazio(emailDestinatario) || !Validacoes.ehNullOuVazio(dtIniUltTent) || !Validacoes.ehNullOuVazio(dtFimUltTent)
			    || !Validacoes.ehNullOuVazio(flField01) || !Validacoes.ehNullOuVazio(flField02) || !Validacoes.ehNullOuVazio(flField03) || !Validacoes.ehNullOuVazio(flField04) || !Validacoes.ehNullOuVazio(flField05)
			    || !Validacoes.ehNullOuVazio(concurso) || !Validacoes.ehNullOuVazio(candidato) || !Validacoes.ehNullOuVazio(resp)) {
			
			sql.append(" AND EXISTS ( SELECT 1 FROM LY_EMAIL_LOTE_DEST ld WHERE ld.ID_EMAIL_LOTE = LY_EMAIL_LOTE.ID_EMAIL_LOTE ");
			if (!Validacoes.ehNullOuVazio(pessoa)) {
				sql.append(" AND ld.PESSOA = :pessoa ");
				params.put("pessoa", pessoa);
			}
			
			if (!Validacoes.ehNullOuVazio(aluno)) {
				sql.append(" AND ld.ALUNO = :aluno ");
				params.put("aluno", aluno);
			}
			
			if (!Validacoes.ehNullOuVazio(numFunc)) {
				sql.append(" AND ld.NUM_FUNC = :numFunc ");
				params.put("numFunc", numFunc);
			}
			
			if (!Validacoes.ehNullOuVazio(concurso)) {
				sql.append(" AND ld.CONCURSO = :concurso ");
				params.put("concurso", concurso);
			}
			
			if (!Validacoes.ehNullOuVazio(candidato)) {
				sql.append(" AND ld.CANDIDATO = :candidato ");
				params.put("candidato", candidato);
			}
			
			if (!Validacoes.ehNullOuVazio(resp)) {
				sql.append(" AND ld.RESP = :resp ");
				params.put("resp", resp);
			}
			
			if (!Validacoes.ehNullOuVazio(situacao)) {
				sql.append(" AND ld.SIT_EMAIL_LOTE = :situacao ");
				params.put("situacao", situacao);
			}
			
			if (!Validacoes.ehNullOuVazio(nomeDestinatario)) {
				sql.append(" AND ld.NOME_DESTINATARIO LIKE :nomeDestinatario ");
				params.put("nomeDestinatario", "%" + nomeDestinatario + "%");
			}
			
			if (!Validacoes.ehNullOuVazio(emailDestinatario)) {
				sql.append(" AND ld.EMAIL_DESTINATARIO LIKE :emailDestinatario ");
				params.put("emailDestinatario", "%" + emailDestinatario + "%");
			}
			
			if (!Validacoes.ehNullOuVazio(dtIniUltTent)) {
				sql.append(" AND DATEADD(DD, DATEDIFF(DD, 0, ld.DATA_ULTIMA_TENTATIVA), 0) >= :dtIniUltTent ");
				params.put("dtIniUltTent", dtIniUltTent);
			}

			if (!Validacoes.ehNullOuVazio(dtFimUltTent)) {
				sql.append(" AND DATEADD(DD, DATEDIFF(DD, 0, ld.DATA_ULTIMA_TENTATIVA), 0) <= :dtFimUltTent ");
				params.put("dtFimUltTent", dtFimUltTent);
			}
			
			if (!Validacoes.ehNullOuVazio(flField01)) {
				sql.append(" AND ld.FL_FIELD_01 LIKE :flField01 ");
				params.put("flField01", "%" + flField01 + "%");
			}
			
			if (!Validacoes.ehNullOuVazio(flField02)) {
				sql.append(" AND ld.FL_FIELD_02 LIKE :flField02 ");
				params.put("flField02", "%" + flField02 + "%");
			}
			
			if (!Validacoes.ehNullOuVazio(flField03)) {
				sql.append(" AND ld.FL_FIELD_03 LIKE :flField03 ");
				params.put("flField03", "%" + flField03 + "%");
			}
			
			if (!Validacoes.ehNullOuVazio(flField04)) {
				sql.append(" AND ld.FL_FIELD_04 LIKE :flField04 ");
				params.put("flField04", "%" + flField04 + "%");
			}
			
			if (!Validacoes.ehNullOuVazio(flField05)) {
				sql.append(" AND ld.FL_FIELD_05 LIKE :flField05 ");
				params.put("flField05", "%" + flField05 + "%");
			}
			
			sql.append(" ) ");
		}
		
		// This attachment filter matches the first half's, and the two must be kept in step.
		if (!Validacoes.ehNullOuVazio(nomeAnexo) || apenasComAnexos) {
			sql.append(" AND EXISTS ( SELECT 1 FROM LY_EMAIL_LOTE_REL_ANEXOS ra2                        " +
                       "JOIN LY_EMAIL_LOTE_ANEXO la ON ra2.ID_EMAIL_LOTE_ANEXO = la.ID_EMAIL_LOTE_ANEXO                        " + 
                       "WHERE ra2.ID_EMAIL_LOTE = LY_EMAIL_LOTE.ID_EMAIL_LOTE ");
			
			if (!Validacoes.ehNullOuVazio(nomeAnexo)) {
				sql.append(" AND la.NOME LIKE :nomeAnexo ");
				params.put("nomeAnexo", "%" + nomeAnexo + "%");
			}
			
			sql.append(" ) ");
		}
		
		// The ORDER BY follows the UNION, so it sorts the combined result newest first.
		sql.append(" ORDER BY DATA DESC ");
		
		// When nothing was bound (a privileged user with no filters), the overload without
		// parameters runs.
		if (params.size() > 0) {
			return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_email_lote.class, qa);
		} else {
			return getRepositorio().buscarSQLDTO(sql.toString(), Ly_email_lote.class);
		}
	}
	
	/**
	 * Returns the single LY_EMAIL_LOTE row with that id as a DataMap, with no ownership check and
	 * no recipient data.
	 */
	@Override
	public DataMap obterEmailLote(long idEmailLote){
		Map<String, Object> params = new HashMap<String, Object>();
		
		String consulta = 
		 " SELECT * " + 
		 " FROM LY_EMAIL_LOTE " + 
		 " WHERE ID_EMAIL_LOTE = :idEmailLote ";
		
		params.put("idEmailLote", idEmailLote);
		
		return getRepositorio().buscaResultadoUnicoSql(consulta, params);
	}
	
	@Override
	@Transactional
	public Long inserirEmailLoteTD(EmailLoteTD dadosEnvioEmail) {
		// Validaçoes iniciais
		Validacoes.validarCampoObrigatorio(dadosEnvioEmail, "Dados do E-mail");
		Validacoes.validarCampoObrigatorio(dadosEnvioEmail.getUsuario(), "Usuário");
		Validacoes.validarCampoObrigatorio(dadosEnvioEmail.getMensagem(), "Mensagem");
		Validacoes.validarCampoObrigatorio(dadosEnvioEmail.getEmailRemetente(), "E-mail do Remetente");
		Validacoes.validarCampoObrigatorio(dadosEnvioEmail.getListaEmailLoteDestTD(), "Lista de Destinatários");
		//Inserir na Ly_email_lote
		Ly_email_lote emailLote = new Ly_email_lote();
		
		emailLote.setUsuario(dadosEnvioEmail.getUsuario());
		emailLote.setAssunto(dadosEnvioEmail.getAssunto());
		emailLote.setMensagem(dadosEnvioEmail.getMensagem());
		emailLote.setNome_remetente(dadosEnvioEmail.getNomeRemetente());
		emailLote.setEmail_remetente(dadosEnvioEmail.getEmailRemetente());
		
		String emailsCco = null;
		
		if ( !Validacoes.ehNullOuVazio(dadosEnvioEmail.getEmailsCco())) {
			emailsCco = dadosEnvioEmail.getEmailsCco().endsWith(";") ? dadosEnvioEmail.getEmailsCco().substring(0, dadosEnvioEmail.getEmailsCco().length() - 1) : dadosEnvioEmail.getEmailsCco();
		}
		
		emailLote.setEmails_cco(emailsCco);
		emailLote.setData(servicoData.getDataHoraCorrenteDate());

		// incluir returns the persisted entity, and its generated id is needed by every recipient
		// row and attachment link below.
		Long idEmailLote = ((Ly_email_lote) incluir(emailLote)).getId_email_lote();
		
		//Inserir na Ly_email_lote_dest em blocos de ate 900 destinatarios por comando
		
		StringBuilder sqlLoteDest = new StringBuilder(
				" INSERT INTO LY_EMAIL_LOTE_DEST "
		        + "(ID_EMAIL_LOTE, PESSOA, ALUNO, CONCURSO, CANDIDATO, RESP, NUM_FUNC,  SIT_EMAIL_LOTE, NUMERO_TENTATIVAS, DATA_ULTIMA_TENTATIVA, MENSAGEM_ERRO, EMAIL_DESTINATARIO,  NOME_DESTINATARIO, FL_FIELD_01, FL_FIELD_02, FL_FIELD_03, FL_FIELD_04, FL_FIELD_05) VALUES ");
		
		// x counts the recipients already written and is advanced inside the inner loop. Each
		// outer pass takes m = min(900, remaining), so 2000 recipients become passes of 900, 900
		// and 200 rows. That keeps each VALUES list under SQL Server's 1000-row limit.
		int x = 0;
		
		while (x < dadosEnvioEmail.getListaEmailLoteDestTD().size()) {
			StringBuilder sqlDest900 = new StringBuilder ();
			
			int m = (dadosEnvioEmail.getListaEmailLoteDestTD().size()-x) > 900 ? 900 : (dadosEnvioEmail.getListaEmailLoteDestTD().size() - x); 
			int inicio = x;
		
		     // Builds one parenthesised row per recipient, in the column order of the INSERT
		     // header. An absent value is concatenated as Java null, which prints as the SQL
		     // keyword null. Text values are quoted with any embedded single quote doubled, so
		     // O'Neil becomes 'O''Neil'.
		     for (int i= inicio ; i < inicio + m; i++) {
		    	 x++;
		    	 
		    	 sqlDest900.append("(");
				 sqlDest900.append((Validacoes.ehNullOuVazio( idEmailLote ) ? null : idEmailLote) + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getPessoa()) ? null : dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getPessoa()) + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getAluno()) ? null : "'" + dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getAluno().replace("'", "''") + "'") + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getConcurso()) ? null : "'" + dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getConcurso().replace("'", "''") + "'") + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getCandidato()) ? null : "'" + dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getCandidato().replace("'", "''") + "'") + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getResp()) ? null : "'" + dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getResp().replace("'", "''") + "'") + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getNumFunc()) ? null : dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getNumFunc()) + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getSitEmailLote()) ? null : "'" + dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getSitEmailLote().replace("'", "''") + "'") + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getNumeroTentativas()) ? null : dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getNumeroTentativas()) + ", ");
				 // DATA_ULTIMA_TENTATIVA and MENSAGEM_ERRO always start empty for a new recipient.
				 sqlDest900.append( "null, ");
				 sqlDest900.append( "null, ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getEmailDestinatario()) ? null : "'" + dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getEmailDestinatario().replace("'", "''") + "'") + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getNomeDestinatario()) ? null : "'" + dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getNomeDestinatario().replace("'", "''") + "'") + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getFL_FIELD_01()) ? null : "'" + dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getFL_FIELD_01().replace("'", "''") + "'") + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getFL_FIELD_02()) ? null : "'" + dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getFL_FIELD_02().replace("'", "''") + "'") + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getFL_FIELD_03()) ? null : "'" + dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getFL_FIELD_03().replace("'", "''") + "'") + ", ");
				 sqlDest900.append((Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getFL_FIELD_04()) ? null : "'" + dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getFL_FIELD_04().replace("'", "''") + "'") + ", ");
				 // The last column takes no comma of its own; the separator after each row is
				 // appended below.
				 sqlDest900.append(Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getFL_FIELD_05()) ? null : "'" + dadosEnvioEmail.getListaEmailLoteDestTD().get(i).getFL_FIELD_05().replace("'", "''") + "'");
				 sqlDest900.append(")");
				 sqlDest900.append(", ");
		     }
		     
		     // A fresh copy of the INSERT header is made for each chunk, so chunks do not
		     // accumulate. The substring cuts the final ', ' left after the last row.
		     StringBuilder sqlLoteDest900 = new StringBuilder(sqlLoteDest.toString());
		     sqlLoteDest900.append(sqlDest900.toString().substring(0, sqlDest900.length()-2));
		     
		     // Each chunk runs as soon as it is built, inside the method's transaction.
		     getRepositorio().executaSQL(sqlLoteDest900.toString());
		}
		
		//Inserir na Ly_email_lote_anexo e Ly_email_lote_rel_anexos
		if (!Validacoes.ehNullOuVazio(dadosEnvioEmail.getListaEmailLoteAnexoTD())) {
			// Each attachment becomes its own LY_EMAIL_LOTE_ANEXO row, stamped with the current
			// time. A LY_EMAIL_LOTE_REL_ANEXOS row then ties the new id to the batch. With no
			// attachments the block is skipped.
			for(EmailLoteAnexoTD anexoTD : dadosEnvioEmail.getListaEmailLoteAnexoTD()) {
				Ly_email_lote_anexo emailLoteAnexo = new Ly_email_lote_anexo();
				
				emailLoteAnexo.setNome(anexoTD.getNome());
				emailLoteAnexo.setTamanho(anexoTD.getTamanho());
				emailLoteAnexo.setExtensao(anexoTD.getExtensao());
				emailLoteAnexo.setTipo(anexoTD.getTipo());
				emailLoteAnexo.setData(servicoData.getDataHoraCorrenteDate());
				emailLoteAnexo.setArquivo(anexoTD.getArquivo());
				
				Long idEmailLoteAnexo = ((Ly_email_lote_anexo) servicoEmailLoteAnexoDAO.incluir(emailLoteAnexo)).getId_email_lote_anexo();
				
				Ly_email_lote_rel_anexos emailLoteRelAnexos = new Ly_email_lote_rel_anexos();
				
				emailLoteRelAnexos.setId_email_lote(idEmailLote);
				emailLoteRelAnexos.setId_email_lote_anexo(idEmailLoteAnexo);
					
				servicoEmailLoteRelAnexosDAO.incluir(emailLoteRelAnexos);
			}
		}
		
		return idEmailLote;
	}
	
	 /**
	  * Runs for the base class on insert and update. A filled sender address that fails the e-mail
	  * format check aborts the operation, while other operations and blank addresses pass.
	  */
	 @Override protected void validarOperacao( Ly_email_lote entidadeVelha, Ly_email_lote entidadeNova, OperacaoDAO operacao) { 
		if ((operacao == OperacaoDAO.ALTERACAO || operacao == OperacaoDAO.INSERCAO) && !Validacoes.ehNullOuVazio(entidadeNova.getEmail_remetente()) && !Validacoes.validaEmail(entidadeNova.getEmail_remetente())) {
			throw new LyceumException(MensagemLyceum.get("ServicoEmailLoteAnexoDAO.email.remetente.invalido"));
		}
	}

	/**
	 * Returns the batch together with the send status of the given person's recipient row, and
	 * both ids are required. The inner join yields no row when the person is not a recipient of
	 * that batch.
	 */
	@Override
	public Ly_email_lote listarEmailStatusEnvio(Long lote, Long pessoa) {
		Validacoes.validarCampoObrigatorio(lote, "Lote");
		Validacoes.validarCampoObrigatorio(pessoa, "Pessoa");
		
		String sql = "select e.*, d.SIT_EMAIL_LOTE " +
                     " FROM LY_EMAIL_LOTE e " +
					 " inner join LY_EMAIL_LOTE_DEST d on e.ID_EMAIL_LOTE = d.ID_EMAIL_LOTE " +
					 " where e.ID_EMAIL_LOTE = :lote and d.PESSOA = :pessoa ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("lote", lote);
		params.put("pessoa", pessoa);

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_email_lote.class);
		
	}
	
	/**
	 * Stores a new batch for a collection item. The stored procedure receives the cobranca and
	 * writes subject and message back into pars, and these are copied onto the given entity.
	 */
	@Override
	public Ly_email_lote enviarEmailCobranca(Ly_email_lote email, BigDecimal cobranca) {
		Gera_assunto_msg_email_cobranca.Params pars = new Gera_assunto_msg_email_cobranca.Params();
		pars.setP_cobranca(cobranca);
		Gera_assunto_msg_email_cobranca.execute(getRepositorio(), pars);
		
		email.setMensagem(pars.getP_mensagem());
		email.setAssunto(pars.getP_assunto());
		// The date comes from the JVM clock and the user from the request principal, so this must
		// run within a request whose principal is a HadesPrincipal.
		email.setData(new Date());
		HadesPrincipal principal = (HadesPrincipal) Globals.getRequestPrincipal();
		email.setUsuario(principal.getUsuario());
		
		// The sender is the first registration listed for the user; with none, the call fails
		// before anything is inserted. The sender name is set to that registration's user login.
		List<Ly_remetente_email> remetente = servicoRemetente.listar(principal.getUsuario());
		
		if (Validacoes.ehNullOuVazio(remetente))
			throw new LyceumException("O usuário logado não está na lista de remetentes.");
		
		email.setEmail_remetente(remetente.get(0).getRemetente_email());
		email.setNome_remetente(remetente.get(0).getUsuario());
		
		// Returns the entity as persisted by incluir, not the argument.
		email = (Ly_email_lote) incluir(email);
		
		return email;
	}

}
