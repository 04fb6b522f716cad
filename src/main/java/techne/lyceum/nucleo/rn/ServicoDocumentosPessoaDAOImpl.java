/*
 * Manages LY_DOCUMENTOS_PESSOA, the documents recorded for a person against a process document
 * from LY_DOCUMENTO_PROCESSO. The listing joins in the process document's quantity, process and
 * name, and a separate query returns only the stored image. The validation hook blocks a repeated
 * status, deadline or delivery date for the same person and process document. It also blocks
 * negative quantities and a delivery date past the deadline. When the GED type is onbase, the
 * pre-operation hook sends the image to ServicoStoreDocument on insert and keeps only the returned
 * id, and it deletes that stored file on removal.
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
import techne.lyceum.configuracoes.ConfigGed;
import techne.lyceum.nucleo.rn.dao.ServicoDocumentosPessoaDAOBase;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.nucleo.tabela.Ly_documentos_pessoa;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("ServicoDocumentosPessoaDAO")
public class ServicoDocumentosPessoaDAOImpl extends ServicoDocumentosPessoaDAOBase implements ServicoDocumentosPessoaDAO {

	/**
	 * Stores and deletes files in the external GED for preOperacao.
	 */
	@Autowired
	private ServicoStoreDocument servicoStoreDocument;
	
	/**
	 * Supplies the GED configuration that is read at the start of each preOperacao call.
	 */
	@Autowired
	private ConfiguracaoON configuracaoON;

	@Override
	public List<Ly_documentos_pessoa> listar(Long idPessoa) {
		Validacoes.validarCampoObrigatorio(idPessoa, "ID Pessoa");
		// The inner join drops any person document whose ID_DOCUMENTO_PROCESSO has no matching
		// LY_DOCUMENTO_PROCESSO row. ORDER BY uses the joined PROCESSO and NOME.
		String sql = " SELECT dp.*, " +
						"        de.QUANTIDADE, " +
						"        de.PROCESSO, " +
						"        de.NOME " +
						" FROM LY_DOCUMENTOS_PESSOA dp " +
						"INNER JOIN " +
						"      LY_DOCUMENTO_PROCESSO de ON dp.ID_DOCUMENTO_PROCESSO = de.ID " +
						" WHERE dp.PESSOA = :idPessoa " +
						" ORDER BY PROCESSO, NOME ";
		Map<String, Object> params = new HashMap<>();
		params.put("idPessoa", idPessoa);
		return getRepositorio().buscarSQLDTO(sql, params, Ly_documentos_pessoa.class);
	}

	@Override
	public DataMap listarImagemDocumentoPessoa(Long idDocumentoPessoa) {
		Validacoes.validarCampoObrigatorio(idDocumentoPessoa, "ID Documento Pessoa");
		String sql = " SELECT IMAGEM_DOCUMENTO AS data" +
				"  FROM LY_DOCUMENTOS_PESSOA " +
				" WHERE ID = :idDocumentoPessoa ";
		Map<String, Object> params = new HashMap<>();
		params.put("idDocumentoPessoa", idDocumentoPessoa);
		DataMap imagem = getRepositorio().buscaResultadoUnicoSql(sql, params);
		// fileName is added only when a row came back; a null or empty result is returned
		// unchanged.
		if ( !(Validacoes.ehNullOuVazio(imagem)) ) {
			imagem.put("fileName", "ImagemDocumento");
		}
		return imagem;
	}

	@Override
	protected void validarOperacao(Ly_documentos_pessoa entidadeVelha, Ly_documentos_pessoa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// The three duplicate checks run on every insert, but on a change only when the
			// process document id changes, so editing other fields of an existing row does not
			// match that row. Each check compares one field of the new entity with the rows of the
			// same person and process document.
			if ((entidadeVelha == null) || (!entidadeVelha.getId_documento_processo().equals(entidadeNova.getId_documento_processo()))) {
				String sqlVerificaStatus = " SELECT 1" +
						"  FROM LY_DOCUMENTOS_PESSOA " +
						" WHERE ID_DOCUMENTO_PROCESSO = :id " +
						"   AND STATUS = :status " +
						"   AND PESSOA = :pessoa ";
				Map<String, Object> paramsStatus = new HashMap<String, Object>();
				paramsStatus.put("id", entidadeNova.getId_documento_processo());
				paramsStatus.put("status", entidadeNova.getStatus());
				paramsStatus.put("pessoa", entidadeNova.getPessoa());
				if ( getRepositorio().existeRegistroSql(sqlVerificaStatus, paramsStatus) ) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocumentosPessoaDAO.documento.ja.existe.para.mesmo.status"));
				}
				
				// A null deadline binds as NULL, which SQL equality never matches, so this check
				// and the delivery date check pass when the date is absent.
				String sqlVerificaDtLimite = " SELECT 1" +
						"  FROM LY_DOCUMENTOS_PESSOA " +
						" WHERE ID_DOCUMENTO_PROCESSO = :id " +
						"   AND DT_LIMITE_ENTREGA = :dtLimite " +
						"   AND PESSOA = :pessoa ";
				Map<String, Object> paramsDtLimite = new HashMap<String, Object>();
				paramsDtLimite.put("id", entidadeNova.getId_documento_processo());
				paramsDtLimite.put("dtLimite", entidadeNova.getDt_limite_entrega());
				paramsDtLimite.put("pessoa", entidadeNova.getPessoa());
				if ( getRepositorio().existeRegistroSql(sqlVerificaDtLimite, paramsDtLimite) ) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocumentosPessoaDAO.documento.ja.existe.para.mesma.data.limite"));
				}
				
				String sqlVerificaDtEntrega = " SELECT 1" +
						"  FROM LY_DOCUMENTOS_PESSOA " +
						" WHERE ID_DOCUMENTO_PROCESSO = :id " +
						"   AND DT_ENTREGA = :dtEntrega " +
						"   AND PESSOA = :pessoa ";
				Map<String, Object> paramsDtEntrega = new HashMap<String, Object>();
				paramsDtEntrega.put("id", entidadeNova.getId_documento_processo());
				paramsDtEntrega.put("dtEntrega", entidadeNova.getDt_entrega());
				paramsDtEntrega.put("pessoa", entidadeNova.getPessoa());
				if ( getRepositorio().existeRegistroSql(sqlVerificaDtEntrega, paramsDtEntrega) ) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocumentosPessoaDAO.documento.ja.existe.para.mesma.data.entrega"));
				}
			} 
			// These two checks run on every insert or change. A null quantity is skipped; 0 passes
			// and -1 fails.
			if ( (!(Validacoes.ehNullOuVazio(entidadeNova.getQuantidade_entregue()))) &&
					(entidadeNova.getQuantidade_entregue().intValue() < 0) ) {
				throw new LyceumException(MensagemLyceum.get("ServicoDocumentosPessoaDAO.documento.quantidade.entregue.numero.negativo"));
			}
			// This runs only when both dates are present, and it fails when DataUtil.dataPosterior
			// holds for the delivery date against the deadline.
			if ( (!(Validacoes.ehNullOuVazio(entidadeNova.getDt_entrega()))) &&
					(!(Validacoes.ehNullOuVazio(entidadeNova.getDt_limite_entrega()))) &&
					(DataUtil.dataPosterior(entidadeNova.getDt_entrega(), entidadeNova.getDt_limite_entrega())) ) {
				throw new LyceumException(MensagemLyceum.get("ServicoDocumentosPessoaDAO.documento.data.entrega.superior.data.limite"));
			}
		} 
	}

	@Override
	@Transactional
	public Ly_documentos_pessoa obter(Long idDocumentoPessoa) {
		Validacoes.validarCampoObrigatorio(idDocumentoPessoa, "ID Documento Pessoa");

		DataMap param = new DataMap();
		param.put("idDocumentoPessoa", idDocumentoPessoa);
		return (Ly_documentos_pessoa) getRepositorio().buscarResultadoUnicoSQLDTO("SELECT * FROM LY_DOCUMENTOS_PESSOA WHERE ID = :idDocumentoPessoa", param, Ly_documentos_pessoa.class);
	}
	
	@Override
	protected void preOperacao(Ly_documentos_pessoa entidadeVelha, Ly_documentos_pessoa entidadeNova, OperacaoDAO operacao) {

		// The configuration is read on every call, even for a change, where neither branch acts.
		ConfigGed configGed = configuracaoON.obterConfigGed();

		if (operacao == OperacaoDAO.INSERCAO) {

			if (!(Validacoes.ehNullOuVazio(configGed)) && configGed.getTipoGed().equalsIgnoreCase("onbase")) {
				// The extension is required before anything is stored, so a missing one fails
				// without creating a GED file.
				Validacoes.validarCampoObrigatorio(entidadeNova.get("EXTENSAO"), "Extensão do Documento");

				String extensao = entidadeNova.getString("EXTENSAO");

				Long idDocOnbase =
						servicoStoreDocument
								.armazenarArquivo(entidadeNova.getPessoa(), entidadeNova.getImagem_documento(), extensao, entidadeNova.getId_documento_processo());

				// Once the file is stored, the image and extension are cleared on the entity. Only
				// the GED id stays on the row, as text, or null when no id came back.
				entidadeNova.setImagem_documento(null);
				entidadeNova.setExtensao(null);
				entidadeNova.setId_doc_ged(Validacoes.ehNullOuVazio(idDocOnbase) ? null : idDocOnbase.toString());
			}
		}

		if (operacao == OperacaoDAO.REMOCAO) {
			if (!(Validacoes.ehNullOuVazio(configGed)) && configGed.getTipoGed().equalsIgnoreCase("onbase")) {
				// Nothing is deleted in the GED when the old entity or its GED id is missing; a
				// non-numeric id makes Long.parseLong throw.
				if (!(Validacoes.ehNullOuVazio(entidadeVelha)) && !(Validacoes.ehNullOuVazio(entidadeVelha.getId_doc_ged()))) {
					servicoStoreDocument.removerDocumento(Long.parseLong(entidadeVelha.getId_doc_ged()));
				}
			}
		}

	}

}
