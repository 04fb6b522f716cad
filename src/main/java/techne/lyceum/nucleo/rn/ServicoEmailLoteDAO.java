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

	public List<Ly_email_lote> listarEmailLote(String pEmailRemetente, String pNomeRemetente, String pAssunto,
			String pMensagem, Date pDataInicio, Date pDataFim, Long pIdEmailConfig, Long pIdUnidadeEnsino, String pCaminhoTemplate, 
			Long pIdPessoaDestinatario, String pEmailDestinatario, String pTipoDestinatario, String pTipoEnvio, Date pDataEnvio, Date pDataFimEnvio, String pPeriodicidade, Boolean pAtivo,
			String pCpfPessoa, String pMatriculaPessoa, String pNomePessoa,String pEmailPessoa,String pCurso,String pCampus, 		
			String pOrdenacao, String pDirecao, QueryAttributes pQueryAttributes);

	public Long inserirEmailLoteTD(EmailLoteTD pEmailLoteTD);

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
