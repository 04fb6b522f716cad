/*
 * Declares the batch-email service: a filtered listing of lotes, insertion from an EmailLoteTD,
 * lookup of a lote with a given send situation, a DataMap view of one lote, and sending the lote's
 * cobrança email for a given pIdPessoaAcessoSistema.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_email_lote;
import techne.lyceum.nucleo.td.EmailLoteTD;

public interface ServicoEmailLoteDAO extends IServicoDAO<Ly_email_lote> {

	/**
	 * Besides the lote's own fields (usuario, emailRemetente, assunto, mensagem, the solicitation
	 * dates, nomeAnexo, apenasComAnexos), this takes the same recipient filters as
	 * ServicoEmailLoteDestDAO.listarDestinatarios, plus QueryAttributes.
	 */
	public List<Ly_email_lote> listarEmailLote(String usuario, String emailRemetente, String assunto,
			String mensagem, Date dtIniSolic, Date dtFimSolic, Long idEmailLote, Long pessoa, String aluno, 
			Long numFunc, String situacao, String nomeDestinatario, String emailDestinatario, Date dtIniUltTent, Date dtFimUltTent, String nomeAnexo, Boolean apenasComAnexos,
			String flField01, String flField02, String flField03,String flField04,String flField05,String concurso, 		
			String candidato, String resp, QueryAttributes qa);

	public Long inserirEmailLoteTD(EmailLoteTD dadosEnvioEmail);

	/**
	 * Listar a tabela de relacionamento de email lote e status de envio de email
	 * que possui o id de email lote e o status do envio
	 * 
	 * @param pIdEmailLote
	 * @param pIdSituacao
	 */
	public Ly_email_lote listarEmailStatusEnvio(Long pIdEmailLote, Long pIdSituacao);

	/**
	 * Obtém os dados do email lote
	 *
	 * @param idEmailLote
	 */
	DataMap obterEmailLote(long idEmailLote);

	/**
	 * Envia o email de cobrança do lote
	 *
	 * @param pEmailLote Email lote 
	 * @param pIdPessoaAcessoSistema
	 */
	public Ly_email_lote enviarEmailCobranca(Ly_email_lote pEmailLote, BigDecimal pIdPessoaAcessoSistema);

}
