/*
 * Checks and reads the service-request attachments in LY_SERVICO_ANEXO. Before an insert or
 * update, validarOperacao runs two checks: a size check against a limit read from the system
 * options, and a type check that refuses executable extensions and content types. Either check
 * throws LyceumException with a localized message. baixarAnexo fetches one attachment with its
 * bytes by key, while listarAnexoServico lists an item's attachments with metadata only.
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
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoServicoAnexoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_servico_anexo;
import techne.lyceum.util.Validacoes;

/**
 * Tabela: LY_SERVICO_ANEXO<br>
 * Chave Primaria: SEQ_SERVICO_ANEXO<br>
 */
@Service("ServicoAnexoServicoDAO")
public class ServicoAnexoServicoDAOImpl extends ServicoServicoAnexoDAOBase implements ServicoAnexoServicoDAO {

	@Autowired
	private ServicoOpcoes servicoOpcoes;

	@Override
	protected void validarOperacao(final Ly_servico_anexo entidadeVelha, final Ly_servico_anexo entidadeNova, final OperacaoDAO operacao) {
		// Deletions skip both checks. Only the new entity's bytes, extension and type are
		// inspected.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			validaTamanhoMaximoArquivoAnexo(entidadeNova.getArquivo());
			validaTipoArquivoAnexo(entidadeNova.getExtensao(), entidadeNova.getTipo());
		}
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoAnexoServicoDAO#validaTamanhoMaximoArquivoAnexo(byte[])
	 */
	@Override
	public void validaTamanhoMaximoArquivoAnexo(final byte[] arquivo) {
		if (!Validacoes.ehNullOuVazio(arquivo)) {
			// The options are read only for a non-empty file, so a null or empty file passes
			// without reading them.
			final Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, null);
			// The option is narrowed with shortValue and counts millions of bytes. A value of 5
			// gives a limit of 5,000,000, and with no option the limit is 10,000,000. A
			// 6,000,000-byte file against option 5 fails, and the message shows the limit in
			// bytes.
			Long tamanhoMaximo = Validacoes.ehNullOuVazio(opcoes.getTamanho_max_anexo()) ? null : new Long(opcoes.getTamanho_max_anexo().shortValue());
			tamanhoMaximo = Validacoes.ehNullOuVazio(tamanhoMaximo) ? new Long(10000000L) : new Long(1000000L * tamanhoMaximo.longValue());

			if (arquivo.length > tamanhoMaximo) {
				throw new LyceumException(MensagemLyceum.get("ServicoEmailLoteAnexoDAO.anexo.tamanho.superior.ao.permitido", new Object[] { tamanhoMaximo.toString() }));
			}
		}
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoAnexoServicoDAO#validaTipoArquivoAnexo(java.lang.String, java.lang.String)
	 */
	@Override
	public void validaTipoArquivoAnexo(final String extensaoArquivo, final String contentType) {
		// A .exe or .bat extension is refused whatever the content type. Without a content type
		// nothing else is checked.
		if (".exe".equalsIgnoreCase(extensaoArquivo) || ".bat".equalsIgnoreCase(extensaoArquivo)) {
			throw new LyceumException(MensagemLyceum.get("ServicoEmailLoteAnexoDAO.anexo.tipo.nao.permitido"));
		}
		if (Validacoes.ehNullOuVazio(contentType)) {
			return;
		}

		// These content types are refused whatever the extension. Comparisons ignore case, and
		// extensions are matched together with their leading dot.
		if ((contentType.equalsIgnoreCase("application/octet-stream") && (extensaoArquivo.equalsIgnoreCase(".exe") || extensaoArquivo.equalsIgnoreCase(".bat"))) || contentType.equalsIgnoreCase("application/x-msdownload")
				|| contentType.equalsIgnoreCase("application/exe") || contentType.equalsIgnoreCase("application/x-exe") || contentType.equalsIgnoreCase("application/dos-exe") || contentType.equalsIgnoreCase("vms/exe")
				|| contentType.equalsIgnoreCase("application/x-winexe") || contentType.equalsIgnoreCase("application/msdos-windows") || contentType.equalsIgnoreCase("application/x-msdos-program")
				|| contentType.equalsIgnoreCase("application/x-javascript")) {
			throw new LyceumException(MensagemLyceum.get("ServicoEmailLoteAnexoDAO.anexo.tipo.nao.permitido"));
		}
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoAnexoServicoDAO#baixarAnexo(java.lang.String)
	 */
	@Transactional
	@Override
	public DataMap baixarAnexo(final String codigo) {
		final DataMap arquivo = new DataMap();

		Validacoes.validarCampoObrigatorio(codigo, "Código do Anexo");

		String sql = "SELECT * FROM Ly_servico_anexo where SEQ_SERVICO_ANEXO = :codigo";

		Map<String, Object> params = new HashMap<>();
		params.put("codigo", codigo);

		// The whole row is mapped, including the file bytes.
		final Ly_servico_anexo retorno = (Ly_servico_anexo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_servico_anexo.class);

		if (retorno != null && !retorno.isEmpty()) {
			arquivo.put("data", retorno.getArquivo());
			// fileName is the stored name as it is, with no extension appended, while contentType
			// carries the extension. With no matching row, the map stays empty.
			arquivo.put("fileName", retorno.getNome_arq());
			arquivo.put("contentType", retorno.getExtensao());
		}

		return arquivo;
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoAnexoServicoDAO#listarAnexoServico(java.lang.Long, java.lang.Long)
	 */
	@Override
	public List<DataMap> listarAnexoServico(final Long solicitacao, final Long itemSolicitacao) {

		Validacoes.validarCampoObrigatorio(solicitacao, "Solicitação");
		Validacoes.validarCampoObrigatorio(itemSolicitacao, "Item da Solicitação");

		// Lists metadata only and leaves out the file bytes. The keys are the column names as the
		// query returns them.
		StringBuilder consulta = new StringBuilder(" SELECT SEQ_SERVICO_ANEXO, NOME_ARQ, TAMANHO, EXTENSAO, DATA ")
				.append(" FROM LY_SERVICO_ANEXO ").append("WHERE SOLICITACAO = :solicitacao ")
				.append(" AND ITEM_SOLICITACAO = :itemSolicitacao");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("solicitacao", solicitacao);
		pars.put("itemSolicitacao", itemSolicitacao);

		List<DataMap> resultado = getRepositorio().buscarSqlMap(consulta.toString(), pars);

		return resultado;
	}

}
