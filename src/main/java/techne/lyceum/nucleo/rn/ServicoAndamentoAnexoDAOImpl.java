/*
 * Reads attachments of workflow steps (andamentos) from LY_ANDAMENTO_ANEXO using named-parameter
 * SQL run on the repository. Each public lookup first checks its required arguments with
 * Validacoes, then builds a query string and a parameter map whose keys match the :names in the
 * SQL. The listing methods return rows as DataMap with aliased columns and leave out the file
 * bytes, while listarArquivo reads the bytes for a download. obterAndamentoSolicitacao chains two
 * private lookups in LY_FLUXO_DE_ANDAMENTO to choose a step, then finds the andamento of the
 * solicitation item at that step.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoAndamentoAnexoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_andamento_anexo;

/**
 * Tabela: LY_ANDAMENTO_ANEXO,<br>
 * Chave Primaria: ID_ANDAMENTO_ANEXO<br>
 */
@Service("ServicoAndamentoAnexoDAO")
public class ServicoAndamentoAnexoDAOImpl extends ServicoAndamentoAnexoDAOBase implements ServicoAndamentoAnexoDAO {

	@Autowired
	private ServicoOpcoes servicoOpcoes;

	/**
	 * Used directly by listarArquivo; the other queries go through getRepositorio() instead.
	 */
	@Autowired
	private Repositorio repositorio;

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoAndamentoAnexoDAO#listarAndamentoAnexo(java.lang.Long, java.lang.Long)
	 */
	@Override
	public List<DataMap> listarAndamentoAnexo(Long codAndamento, Long passo) {

		// Both arguments are checked before the SQL is built, so a null never reaches the query as
		// a parameter.
		Validacoes.validarCampoObrigatorio(codAndamento, "Andamento");
		Validacoes.validarCampoObrigatorio(passo, "Passo do Andamento");

		// The inner join to LY_ANDAMENTO keeps only attachments whose andamento is at the given
		// step, so an existing andamento at another step gives an empty list. The aliases such as
		// chave and nomeArquivo become the DataMap keys that callers read.
		StringBuilder consulta = new StringBuilder(" SELECT AA.id_andamento_anexo as chave, AA.andamento as codAndamento, ")
				.append(" AA.nome_arq as nomeArquivo, AA.tamanho as tamanho, AA.extensao as extensao, ")
				.append(" AA.tipo as tipo, AA.data as data, AA.visivel_aluno visivel_aluno ")
				.append(" FROM LY_ANDAMENTO_ANEXO AA INNER JOIN LY_ANDAMENTO A ON AA.ANDAMENTO = A.ANDAMENTO ")
				.append("  WHERE AA.andamento = :andamento ").append(" AND A.passo = :passo");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("andamento", codAndamento);
		pars.put("passo", passo);

		List<DataMap> lista = getRepositorio().buscarSqlMap(consulta.toString(), pars);

		return lista;
	}

	@Override
	public List<DataMap> listarAndamentoAnexoVisivelAluno(Long codAndamento) {

		Validacoes.validarCampoObrigatorio(codAndamento, "Andamento");

		// Selects the same columns and aliases as listarAndamentoAnexo but has no step filter, and
		// returns only rows flagged visivel_aluno = 'S'. The CRLF pieces are only whitespace
		// inside the SQL.
		StringBuilder consulta = new StringBuilder(
				"SELECT \r\n" + " AA.id_andamento_anexo as chave\r\n" + " ,AA.andamento as codAndamento\r\n" + " ,AA.nome_arq"
						+ " as nomeArquivo" + "\r\n" + " ,"
		+ "AA.tamanho as tamanho\r\n"
		+ " ,AA.extensao as extensao\r\n" + " ,AA.tipo as tipo\r\n" + " ,AA.data as data\r\n"
						+ " ,AA.visivel_aluno visivel_aluno\r\n" + "FROM \r\n" + " LY_ANDAMENTO_ANEXO AA \r\n"
						+ "INNER JOIN LY_ANDAMENTO A \r\n" + " ON AA.ANDAMENTO = A.ANDAMENTO\r\n" + " WHERE \r\n"
		+ " AA.andamento = :andamento\r\n" + " AND AA.visivel_aluno = 'S'");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("andamento", codAndamento);

		List<DataMap> lista = getRepositorio().buscarSqlMap(consulta.toString(), pars);

		return lista;
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoAndamentoAnexoDAO#listarAndamentoAnteriorAnexo(java.lang.String, java.lang.Long, java.lang.Long, java.lang.Long)
	 */
	@Override
	public List<DataMap> listarAndamentoAnteriorAnexo(final String servico, final Long solicitacao, final Long itemSolicitacao,
			final Long passo) {

		Validacoes.validarCampoObrigatorio(servico, "Serviço");
		Validacoes.validarCampoObrigatorio(solicitacao, "Solicitação de Serviço");
		Validacoes.validarCampoObrigatorio(itemSolicitacao, "Item da Solicitação de Serviço");
		Validacoes.validarCampoObrigatorio(passo, "Passo do Andamento");

		final Long passoAnterior;
		// Steps above 1 look one step back, so passo 3 queries step 2. Passo 1, or any value below
		// 2, queries that same step, so the first step shows its own attachments.
		if (passo > 1) {
			passoAnterior = passo - 1;
		} else {
			passoAnterior = passo;
		}

		// MIN(ANDAMENTO) picks the lowest andamento when the item has several at that step. When
		// none exists, the subquery yields NULL and the list comes back empty.
		StringBuilder consulta = new StringBuilder(" SELECT id_andamento_anexo as chave, andamento as codAndamento, ")
				.append(" nome_arq as nomeArquivo, tamanho as tamanho, extensao as extensao, ")
				.append(" tipo as tipo, data as data ").append(" FROM LY_ANDAMENTO_ANEXO ").append(" WHERE ANDAMENTO = (")
				.append("SELECT MIN(ANDAMENTO) FROM LY_ANDAMENTO ").append("                    WHERE SERVICO = :servico")
				.append("                    AND SOLICITACAO = :solicitacao").append("                    AND ITEM_SOLICITACAO = :itemSolicitacao")
				.append("                    AND PASSO = :passo")
				.append(")");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("servico", servico);
		pars.put("solicitacao", solicitacao);
		pars.put("itemSolicitacao", itemSolicitacao);
		pars.put("passo", passoAnterior);

		List<DataMap> lista = getRepositorio().buscarSqlMap(consulta.toString(), pars);

		return lista;
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoAndamentoAnexoDAO#listarAndamentoAnexoServico(java.lang.String, java.lang.Long, java.lang.Long, java.lang.Long)
	 */
	@Override
	public List<DataMap> listarAndamentoAnexoServico(final String servico, final Long solicitacao, final Long itemSolicitacao,
			final Long passo) {

		Validacoes.validarCampoObrigatorio(servico, "Serviço");
		Validacoes.validarCampoObrigatorio(solicitacao, "Solicitação de Serviço");
		Validacoes.validarCampoObrigatorio(itemSolicitacao, "Item da Solicitação de Serviço");
		Validacoes.validarCampoObrigatorio(passo, "Passo do Andamento");

		// Unlike listarAndamentoAnteriorAnexo, this subquery has no MIN, so it must match at most
		// one andamento for the service, solicitation item and step.
		StringBuilder consulta = new StringBuilder(" SELECT id_andamento_anexo as chave, andamento as codAndamento, ")
				.append(" nome_arq as nomeArquivo, tamanho as tamanho, extensao as extensao, ")
				.append(" tipo as tipo, data as data ").append(" FROM LY_ANDAMENTO_ANEXO ").append(" WHERE ANDAMENTO = (")
				.append("SELECT ANDAMENTO FROM LY_ANDAMENTO ").append("                    WHERE SERVICO = :servico")
				.append("                    AND SOLICITACAO = :solicitacao").append("                    AND ITEM_SOLICITACAO = :itemSolicitacao")
				.append("                    AND PASSO = :passo")
				.append(")");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("servico", servico);
		pars.put("solicitacao", solicitacao);
		pars.put("itemSolicitacao", itemSolicitacao);
		pars.put("passo", passo);

		List<DataMap> lista = getRepositorio().buscarSqlMap(consulta.toString(), pars);

		return lista;
	}

	/**
	 * Left empty, so inserts, updates and deletions of this entity get no extra checks at this
	 * level.
	 */
	@Override
	protected void validarOperacao(Ly_andamento_anexo entidadeVelha, Ly_andamento_anexo entidadeNova, OperacaoDAO operacao) {
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoAndamentoAnexoDAO#listarArquivo(java.lang.Long)
	 */
	@Transactional
	@Override
	public DataMap listarArquivo(Long chave) {
		Validacoes.validarCampoObrigatorio(chave, "Código do anexo do andamento (id_andamento_anexo)");

		// Only the name, the extension and the file bytes are selected, because those are all the
		// download map needs.
		String sql = "SELECT nome_arq, extensao, arquivo FROM Ly_andamento_anexo WHERE id_andamento_anexo = :chave";

		Map<String, Object> params = new HashMap<>();
		params.put("chave", chave);

		Ly_andamento_anexo retorno = (Ly_andamento_anexo) repositorio.buscarResultadoUnicoSQLDTO(sql, params, Ly_andamento_anexo.class);

		DataMap arquivo = new DataMap();

		// When no row matches, an empty DataMap is returned rather than null.
		if (retorno != null && !retorno.isEmpty()) {
			arquivo.put("data", (byte[]) retorno.get("arquivo"));
			// The file name is the name plus a dot plus the extension: nome_arq "relatorio" with
			// extensao "pdf" gives "relatorio.pdf". String.valueOf turns a null name into the text
			// "null".
			arquivo.put("fileName", new StringBuilder(String.valueOf(retorno.getNome_arq())).append(".").append(retorno.getExtensao()).toString());
			// contentType holds the stored extension, not a MIME type.
			arquivo.put("contentType", retorno.getExtensao());
		}

		return arquivo;
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoAndamentoAnexoDAO#obterAndamentoSolicitacao(java.lang.String, java.lang.Long, java.lang.Long, java.lang.String)
	 */
	@Override
	public Long obterAndamentoSolicitacao(final String servico, final Long solicitacao, final Long itemSolicitacao, final String passo) {

		Validacoes.validarCampoObrigatorio(servico, "Serviço");
		Validacoes.validarCampoObrigatorio(solicitacao, "Solicitação de Serviço");
		Validacoes.validarCampoObrigatorio(itemSolicitacao, "Item da Solicitação de Serviço");

		final Long proximoPasso;
		// A non-empty passo is parsed with Long.parseLong, which throws NumberFormatException on
		// non-numeric text, and is replaced by its successor in the flow. A null or empty passo
		// starts at the service's first step. For example, passo "2" with a flow row (servico, 2)
		// whose PROX_PASSO is 3 searches for the andamento at step 3.
		if (!Validacoes.ehNullOuVazio(passo)) {
			proximoPasso = obterProximoPassoServico(servico, Long.parseLong(passo));
		} else {
			proximoPasso = obterPrimeiroPassoServico(servico);
		}

		StringBuilder consulta = new StringBuilder(" SELECT ANDAMENTO FROM LY_ANDAMENTO ").append(" WHERE SOLICITACAO = :solicitacao ")
				.append(" AND ITEM_SOLICITACAO = :itemSolicitacao ").append(" AND SERVICO = :servico ").append(" AND PASSO = :passo ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("servico", servico);
		pars.put("solicitacao", solicitacao);
		pars.put("itemSolicitacao", itemSolicitacao);
		pars.put("passo", proximoPasso);

		// Expects a single LY_ANDAMENTO row for the item at the chosen step.
		DataMap resultado = getRepositorio().buscaResultadoUnicoSql(consulta.toString(), pars);

		return resultado.getLong("ANDAMENTO");
	}

	/**
	 * Obtém o próximo passo de um serviço.
	 * 
	 * @param servico o serviço.
	 * @param passo o passo.
	 * @return o próximo passo.
	 */
	private Long obterProximoPassoServico(final String servico, final Long passo) {

		Validacoes.validarCampoObrigatorio(servico, "Serviço");
		Validacoes.validarCampoObrigatorio(passo, "Passo do Andamento");

		StringBuilder consulta = new StringBuilder(" SELECT PROX_PASSO FROM LY_FLUXO_DE_ANDAMENTO ")
				.append(" WHERE SERVICO = :servico AND PASSO = :passo");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("servico", servico);
		pars.put("passo", passo);

		// Expects one flow row per service and step, and reads its PROX_PASSO.
		DataMap resultado = getRepositorio().buscaResultadoUnicoSql(consulta.toString(), pars);

		return resultado.getLong("PROX_PASSO");
	}

	/**
	 * Obtém o primeiro passo de um serviço.
	 * 
	 * @param servico o serviço.
	 * @return o primeiro passo.
	 */
	private Long obterPrimeiroPassoServico(final String servico) {

		Validacoes.validarCampoObrigatorio(servico, "Serviço");

		// MIN(PASSO) is aliased as PROX_PASSO so that the result is read with the same key as in
		// obterProximoPassoServico.
		StringBuilder consulta = new StringBuilder(" SELECT MIN(PASSO) PROX_PASSO FROM LY_FLUXO_DE_ANDAMENTO ")
				.append(" WHERE SERVICO = :servico");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("servico", servico);

		DataMap resultado = getRepositorio().buscaResultadoUnicoSql(consulta.toString(), pars);

		return resultado.getLong("PROX_PASSO");
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoAndamentoAnexoDAO#obterAndamentoAnexo(java.lang.String)
	 */
	@Override
	public Ly_andamento_anexo obterAndamentoAnexo(final String chave) {
		// No required-field check is made here. The key is bound as text, and the whole row is
		// mapped onto Ly_andamento_anexo.
		String sql = "select * from LY_ANDAMENTO_ANEXO where ID_ANDAMENTO_ANEXO = :idAndamentoAnexo";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("idAndamentoAnexo", chave);

		return (Ly_andamento_anexo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, parameters, Ly_andamento_anexo.class);
	}
}
