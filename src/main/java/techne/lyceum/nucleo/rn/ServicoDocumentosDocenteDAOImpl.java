/*
 * Lists LY_DOCUMENTOS_DOCENTE documents against the LY_DOCENTE_DOCS records of one docente. It
 * also turns a change of the delivered flag into an insert or delete through
 * ServicoDocenteDocsDAO. listarDocumentosEntregues returns every document with extra ENTREGOU and
 * NUM_FUNC columns. alterarNaMao reads those same columns from an old and a new copy of a row, so
 * it expects entities shaped by that listing.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoDocumentosDocenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_docente_docs;
import techne.lyceum.nucleo.tabela.Ly_documentos_docente;

@Service("servicoDocumentosDocenteDAO")
public class ServicoDocumentosDocenteDAOImpl extends ServicoDocumentosDocenteDAOBase implements ServicoDocumentosDocenteDAO {

	@Autowired
	ServicoDocenteDocsDAO servicoDocenteDocsDAO;

	/**
	 * Listar documentos entregues
	 */
	@Override
	public List<Ly_documentos_docente> listarDocumentosEntregues(String docente) {
		Validacoes.validarCampoObrigatorio(docente, "Docente");

		// ENTREGOU is 'S' when at least one LY_DOCENTE_DOCS row links this docente to the
		// document, and 'N' otherwise; the parameter is echoed back as NUM_FUNC. TOP 1 is SQL
		// Server syntax.
		String sql = "select dd.*, CASE WHEN (select top 1 1 from LY_DOCENTE_DOCS A WHERE A.NUM_FUNC = :docente AND dd.DOC_DOCENTE = A.DOC_DOCENTE) = 1 THEN 'S' else 'N' END as ENTREGOU "
				+ ",:docente as NUM_FUNC FROM LY_DOCUMENTOS_DOCENTE dd ORDER BY DD.DOC_DOCENTE ";
		DataMap param = new DataMap();
		param.put("docente", docente);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_documentos_docente.class);
	}

	/**
	 * This entity gets no extra checks.
	 */
	@Override
	protected void validarOperacao(Ly_documentos_docente entidadeVelha, Ly_documentos_docente entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public void alterarNaMao(Ly_documentos_docente velho, Ly_documentos_docente novo) {
		Ly_docente_docs dados = new Ly_docente_docs();
		// Only N to S inserts and only S to N removes; equal or missing flags do nothing. A
		// non-numeric NUM_FUNC makes Long.parseLong throw NumberFormatException.
		if ("N".equals(velho.get("ENTREGOU")) && "S".equals(novo.get("ENTREGOU"))) {
			Long docente = Long.parseLong(novo.get("NUM_FUNC").toString());
			dados.setNum_func(docente);
			dados.setDoc_docente(novo.getDoc_docente());
			servicoDocenteDocsDAO.incluir(dados);
		} else if ("S".equals(velho.get("ENTREGOU")) && "N".equals(novo.get("ENTREGOU"))) {
			Long docente = Long.parseLong(novo.get("NUM_FUNC").toString());
			dados.setNum_func(docente);
			dados.setDoc_docente(novo.getDoc_docente());
			servicoDocenteDocsDAO.remover(dados);
		}

	}

	/**
	 * Listar documentos nao entregues
	 */
	@Override
	public List<Ly_documentos_docente> listarDocumentosNaoEntregues(String docente) {
		Validacoes.validarCampoObrigatorio(docente, "Docente");

		String sql = "select * from LY_DOCUMENTOS_DOCENTE where DOC_DOCENTE "
				+ "not in (select DOC_DOCENTE from LY_DOCENTE_DOCS where NUM_FUNC = :docente)";
		DataMap param = new DataMap();
		param.put("docente", docente);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_documentos_docente.class);
	}

}
