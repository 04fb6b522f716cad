package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_carta_cobranca;

/**
 * DAO for collection letters (Ly_carta_cobranca), covering listing, sending and the send-results
 * report.
 */
public interface ServicoCartaCobrancaDAO extends IServicoDAO<Ly_carta_cobranca> {

	/**
	 * Takes the same filters as listarEnvio, but returns the letters without restricting them to
	 * those ready to send.
	 */
	List<Ly_carta_cobranca> listar(String aluno, String faculdade, String unidade_fisica, Long cobranca, Date dt_emissao, Date dt_emissao_final, String curso);

	/**
	 * Busca todas as Cartas relacionadas de acordo com os parâmetros informados, prontas para envio
	 */
	List<Ly_carta_cobranca> listarEnvio(String aluno, String faculdade, String unidade_fisica, Long cobranca, Date dtVencimentoInicial, Date dtVencimentoFinal, String curso);

	/**
	 * Envia uma Carta de Cobrança para seu responsável.
	 */
	void enviarCartasCobranca(String[] alunos, String[] nomeCompl, Long[] cobrancas, String[] resp, String[] titular, Byte[] numCobranca, Byte[] tipo,
		Long[] idsDivida, Date[] dataVencimento, Date dataEmissao, Date dataComparecimento, String carta, String localEmissao, Long[] lote);

	/**
	 * Os resultados de dados devolvidos são os parâmetros necessários para o relatório dos resultados do envio de carta aos alunos, no formato de lista (para ser enviada para um arquivo).
	 */
	List<DataMap> buscarDetalhesCartasCobrancaArquivo(Long[] cobrancas);
}
