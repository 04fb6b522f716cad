/*
 * Keeps uploaded files temporarily in LY_AUX_UPLOAD, with each row keyed by a random UUID string
 * created when the file is inserted. inserirArquivoTemporario checks the required fields, writes
 * the generated key back into the given ArquivoUploadTD and inserts the row. That key is the
 * codArquivo later passed to obterArquivoTemporario to rebuild the object, or to
 * removerArquivoTemporario to delete the row. All SQL runs through the injected Repositorio with
 * named parameters, and the insert and the delete run inside Spring transactions while the read
 * does not.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.td.ArquivoUploadTD;
import techne.lyceum.util.Validacoes;

@Service("servicoUpload")
public class ServicoUploadImpl implements ServicoUpload {

	/**
	 * Set by Spring through setRepositorio; every method uses it, so it must be injected before
	 * any call.
	 */
	private Repositorio repositorio;

	/**
	 * @param repositorio
	 *            the repositorio to set
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoUpload#inserirArquivoTemporario(techne.lyceum.nucleo.td.ArquivoUploadTD)
	 */
	@Override
	@Transactional
	public ArquivoUploadTD inserirArquivoTemporario(ArquivoUploadTD arquivo) {
		// The object itself is checked first, so the getters on the next lines never run on null.
		// Only type and item are required; other fields go to the insert as they are.
		Validacoes.validarCampoObrigatorio(arquivo, "Arquivo");
		Validacoes.validarCampoObrigatorio(arquivo.getTipoUpload(), "Tipo do Upload");
		Validacoes.validarCampoObrigatorio(arquivo.getItem(), "Item");

		// The name is limited to 100 characters, so a 101-character name throws before any key is
		// generated or row written. The name must be non-null here, since length is called on it.
		if (arquivo.getNomeArquivo().length() > 100) {
			throw new LyceumException(Mensagem.get("lyceum.data.validator.nome.arquivo.ultrapassou.limite"));
		}
		// Gerando guid do arquivo
		UUID randomUUID = UUID.randomUUID();
		String idAuxUpload = randomUUID.toString();
		// The key is stored on the caller's object before the insert, so the returned instance
		// carries the id needed to read or remove the row later.
		arquivo.setIdAuxUpload(idAuxUpload);

		DataMap parametrosInsert = new DataMap();
		parametrosInsert.put("idAuxUpload", idAuxUpload);
		parametrosInsert.put("tipoUpload", arquivo.getTipoUpload());
		parametrosInsert.put("item", arquivo.getItem());
		parametrosInsert.put("nomeArquivo", arquivo.getNomeArquivo());
		parametrosInsert.put("tamanho", arquivo.getTamanhoArquivo());
		parametrosInsert.put("tipo", arquivo.getTipoArquivo());
		parametrosInsert.put("arquivo", arquivo.getArquivo());
		parametrosInsert.put("identificacao", arquivo.getIdentificacao());
		parametrosInsert.put("extensao", arquivo.getExtensaoArquivo());

		StringBuilder insertSQL = new StringBuilder();
		insertSQL.append(" INSERT INTO LY_AUX_UPLOAD ");
		insertSQL.append("    (ID_AUX_UPLOAD, TIPO_UPLOAD, ITEM,IDENTIFICACAO, NOME_ARQ, ");
		insertSQL.append("     TAMANHO, EXTENSAO, TIPO, ARQUIVO) ");
		// Each placeholder sits in the same position as its column above (IDENTIFICACAO before
		// NOME_ARQ, EXTENSAO before TIPO), and each placeholder name must match a key put in the
		// map.
		insertSQL.append(" VALUES(:idAuxUpload, :tipoUpload, :item, :identificacao, ");
		insertSQL.append("        :nomeArquivo, :tamanho, :extensao, :tipo, :arquivo) ");
		repositorio.executaSQL(insertSQL.toString(), parametrosInsert);

		return arquivo;
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoUpload#obterArquivoTemporario(java.lang.String)
	 */
	@Override
	public ArquivoUploadTD obterArquivoTemporario(String codArquivo) {
		Validacoes.validarCampoObrigatorio(codArquivo, "Código do Arquivo");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("codArquivo", codArquivo);

		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT ID_AUX_UPLOAD, ");
		consultaSQL.append("   TIPO_UPLOAD, ");
		consultaSQL.append("   ITEM, ");
		consultaSQL.append("   IDENTIFICACAO, ");
		consultaSQL.append("   NOME_ARQ, ");
		consultaSQL.append("   TAMANHO, ");
		consultaSQL.append("   EXTENSAO, ");
		consultaSQL.append("   TIPO, ");
		consultaSQL.append("   ARQUIVO ");
		consultaSQL.append(" FROM LY_AUX_UPLOAD ");
		consultaSQL.append(" WHERE ID_AUX_UPLOAD = :codArquivo ");

		DataMap arquivoUpload = repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), param);

		// A missing row raises the not-found message, so for an unknown key the method throws
		// instead of returning an empty object.
		if (arquivoUpload == null) {
			throw new LyceumException(Mensagem.get("lyceum.registro.nao.encontrado"));
		}

		ArquivoUploadTD arquivo = new ArquivoUploadTD();
		if (arquivoUpload != null && !arquivoUpload.isEmpty()) {
			arquivo.setIdAuxUpload(arquivoUpload.getString("ID_AUX_UPLOAD"));
			arquivo.setTipoUpload(arquivoUpload.getString("TIPO_UPLOAD"));
			// Numeric columns arrive as BigDecimal and are narrowed to long, which drops any
			// fractional part.
			arquivo.setItem(arquivoUpload.getBigDecimal("ITEM").longValue());
			arquivo.setNomeArquivo(arquivoUpload.getString("NOME_ARQ"));
			arquivo.setTamanhoArquivo(arquivoUpload.getBigDecimal("TAMANHO").longValue());
			arquivo.setTipoArquivo(arquivoUpload.getString("TIPO"));
			arquivo.setArquivo((byte[]) arquivoUpload.get("ARQUIVO"));
			arquivo.setIdentificacao(arquivoUpload.getString("IDENTIFICACAO"));
			arquivo.setExtensaoArquivo(arquivoUpload.getString("EXTENSAO"));
		}
		return arquivo;
	}

	/**
	 * @see techne.lyceum.nucleo.rn.ServicoUpload#removerArquivoTemporario(java.lang.String)
	 */
	@Override
	@Transactional
	public void removerArquivoTemporario(String codArquivo) {
		Validacoes.validarCampoObrigatorio(codArquivo, "Código do Arquivo");

		// irá verificar se o registro existe
		DataMap param = new DataMap();
		param.put("codArquivo", codArquivo);
		String consultaSQL = " SELECT 1 FROM LY_AUX_UPLOAD WHERE ID_AUX_UPLOAD = :codArquivo ";
		// Checking existence first makes an unknown key fail with the not-found message, instead
		// of running a delete that affects no rows.
		Boolean existe = repositorio.existeRegistroSql(consultaSQL, param);

		if (!existe.booleanValue()) {
			throw new LyceumException(Mensagem.get("lyceum.registro.nao.encontrado"));
		}

		// removendo o arquivo
		String removeSQL = " DELETE FROM LY_AUX_UPLOAD WHERE ID_AUX_UPLOAD = :codArquivo ";
		// The same parameter map serves both statements, since each binds only :codArquivo.
		repositorio.executaSQL(removeSQL, param);
	}
}
