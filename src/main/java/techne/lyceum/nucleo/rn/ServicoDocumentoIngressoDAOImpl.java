/*
 * Gives data access to entry documents: a full listing ordered by DOC, with no entity-specific
 * write rules.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDocumentosIngressoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_documentos_ingresso;

@Service("ServicoDocumentoIngressoDAO")
public class ServicoDocumentoIngressoDAOImpl extends ServicoDocumentosIngressoDAOBase implements ServicoDocumentosIngressoDAO {

	@Override
	public List<Ly_documentos_ingresso> listar() {
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_DOCUMENTOS_INGRESSO ORDER BY DOC");
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_documentos_ingresso.class);
	}

	/**
	 * No checks are made, so every write goes straight to the base DAO.
	 */
	@Override
	protected void validarOperacao(Ly_documentos_ingresso entidadeVelha, Ly_documentos_ingresso entidadeNova,
			OperacaoDAO operacao) {
	}

}
