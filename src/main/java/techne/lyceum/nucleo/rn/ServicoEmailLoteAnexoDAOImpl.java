/*
 * Handles attachments of batch emails, which are linked to a lote through
 * LY_EMAIL_LOTE_REL_ANEXOS, so both lists join through that table and return the newest first by
 * DATA. A single attachment is returned as a map with data, fileName and contentType for download.
 * validarOperacao adds no checks; the three valida methods are separate calls. The size check
 * reads its limit from the Ly_opcoes obtained through servicoOpcoes.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoEmailLoteAnexoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_email_lote_anexo;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Validacoes;

@Service("servicoEmailLoteAnexoDAO")
public class ServicoEmailLoteAnexoDAOImpl extends ServicoEmailLoteAnexoDAOBase implements ServicoEmailLoteAnexoDAO {

	@Autowired
	private ServicoOpcoes servicoOpcoes;

	@Override
	public List<Ly_email_lote_anexo> listarAnexosPorIdEmailLote(Long pIdEmailLote) {
		
		Validacoes.validarCampoObrigatorio(pIdEmailLote, "ID Email Lote");
		
		// The inner join leaves out attachments that have no link to the given lote.
		String sql = " SELECT la.*  FROM LY_EMAIL_LOTE_ANEXO la JOIN LY_EMAIL_LOTE_REL_ANEXOS ra ON la.ID_EMAIL_LOTE_ANEXO = RA.ID_EMAIL_LOTE_ANEXO " +
					" WHERE ra.ID_EMAIL_LOTE = :idEmailLote  ORDER BY la.DATA DESC ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idEmailLote", pIdEmailLote);
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_email_lote_anexo.class);
	}

	@Override
	public List<Ly_email_lote_anexo> listarAnexos(Long pIdEmailLote, String pNomeAquivo) {
		
		StringBuilder sql = new StringBuilder();
		
		sql.append(" SELECT la.*  FROM LY_EMAIL_LOTE_ANEXO la JOIN LY_EMAIL_LOTE_REL_ANEXOS ra ON la.ID_EMAIL_LOTE_ANEXO = RA.ID_EMAIL_LOTE_ANEXO ");
		// The always-true condition lets each optional filter be appended with a leading AND.
		sql.append(" WHERE 1 = 1 ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idEmailLote", pIdEmailLote);
		
		if (!Validacoes.ehNullOuVazio(pIdEmailLote)) {
			sql.append(" AND ra.ID_EMAIL_LOTE = :idEmailLote ");
			params.put("idEmailLote", pIdEmailLote);
		}
		
		if (!Validacoes.ehNullOuVazio(pNomeAquivo)) {
			sql.append(" AND la.NOME LIKE :nomeAnexo ");
			// The name filter is a contains match: 'ata' becomes '%ata%'.
			params.put("nomeAnexo", new StringBuilder("%").append(pNomeAquivo).append("%").toString());
		}
		
		sql.append(" ORDER BY la.DATA DESC ");

		if (params.size() > 0) {
			return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_email_lote_anexo.class);
		} else {
			return getRepositorio().buscarSQLDTO(sql.toString(), Ly_email_lote_anexo.class);
		}
	}

	@Override
	public DataMap obterArquivoEmailLoteAnexo(Long pIdEmailLoteAnexo) {

		Validacoes.validarCampoObrigatorio(pIdEmailLoteAnexo, "ID do Anexo");
		
		String sql = "SELECT * FROM LY_EMAIL_LOTE_ANEXO WHERE ID_EMAIL_LOTE_ANEXO = :idEmailLoteAnexo ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idEmailLoteAnexo", pIdEmailLoteAnexo);

		Ly_email_lote_anexo anexo = (Ly_email_lote_anexo) getRepositorio()
				.buscarResultadoUnicoSQLDTO(sql, params, Ly_email_lote_anexo.class);

		// A missing or empty attachment is reported by throwing LyceumException, not by returning
		// an empty map.
		if (anexo != null && !anexo.isEmpty()) {

			DataMap arquivoAvisoAnexoMap = new DataMap();
			arquivoAvisoAnexoMap.put("data", anexo.getArquivo());
			arquivoAvisoAnexoMap.put("fileName", anexo.getNome());
			arquivoAvisoAnexoMap.put("contentType", anexo.getTipo());

			return arquivoAvisoAnexoMap;

		} else {
			throw new LyceumException(
					MensagemLyceum.get("ServicoEmailLoteAnexoDAO.busca.anexo.nao.econtrado"));
		}

	}

	@Override
	protected void validarOperacao(Ly_email_lote_anexo entidadeVelha, Ly_email_lote_anexo entidadeNova,
			OperacaoDAO operacao) {

	}

	@Override
	public void validaTamanhoMaximoArquivoAnexo(byte[] pFile) {
		
		// A null or empty file skips the check, and the options are then never read.
		if (!Validacoes.ehNullOuVazio(pFile)) {

			Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(null, null);
			Long maxTamanhoAnexo = Validacoes.ehNullOuVazio(lyOpcoes.getTamanho_max_anexo()) ? null : new Long(lyOpcoes.getTamanho_max_anexo().shortValue()); 
			// Tamanho configurado em MB; sem configuração, o limite padrão é de 10 MB
			maxTamanhoAnexo = Validacoes.ehNullOuVazio(maxTamanhoAnexo) ? new Long(10000000L) : new Long((1000000L * maxTamanhoAnexo));
			
			// Example: a configured limit of 5 gives 5000000 bytes, so a 6000000-byte file throws
			// with '5000000' in the message. A file of exactly 5000000 bytes passes.
			if (pFile.length > maxTamanhoAnexo) {
				throw new LyceumException(MensagemLyceum.get(
						"ServicoEmailLoteAnexoDAO.anexo.tamanho.superior.ao.permitido", new Object[] { maxTamanhoAnexo.toString() }));
			}
		}

	}
	
	@Override
	public void validaTipoArquivoAnexo(String pExtensao, String pContentType) {
		// Extensions are compared case-insensitively with their leading dot. When the extension
		// does not match, pContentType must not be null, because equalsIgnoreCase is then called
		// on it.
		if (".exe".equalsIgnoreCase(pExtensao) || ".bat".equalsIgnoreCase(pExtensao)
				|| pContentType.equalsIgnoreCase("application/x-msdownload")
				|| pContentType.equalsIgnoreCase("application/exe")
				|| pContentType.equalsIgnoreCase("application/x-exe")
				|| pContentType.equalsIgnoreCase("application/dos-exe")
				|| pContentType.equalsIgnoreCase("vms/exe")
				|| pContentType.equalsIgnoreCase("application/x-winexe")
				|| pContentType.equalsIgnoreCase("application/msdos-windows")
				|| pContentType.equalsIgnoreCase("application/x-msdos-program")
				|| pContentType.equalsIgnoreCase("application/x-javascript")) {
			throw new LyceumException(
					MensagemLyceum.get("ServicoEmailLoteAnexoDAO.anexo.tipo.nao.permitido"));
		} 
	}
	
	@Override
	public void validaNomeArquivoAnexo(String pNomeArquivo) {
		
		// Names of up to 100 characters pass; a null name throws NullPointerException here.
		if (pNomeArquivo.length() > 100) {
			throw new LyceumException(
					MensagemLyceum.get("ServicoEmailLoteAnexoDAO.anexo.nome.maior.que.permitido"));
		}

	}

}
