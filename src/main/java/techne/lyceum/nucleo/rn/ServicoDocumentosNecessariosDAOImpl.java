/*
 * Looks up LY_DOCUMENTOS_NECESSARIOS rows for one service code through the inherited repository
 * and maps them to Ly_documentos_necessarios.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDocumentosNecessariosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_documentos_necessarios;
import techne.lyceum.util.Validacoes;

@Service("servicoDocumentosNecessariosDAO")
public class ServicoDocumentosNecessariosDAOImpl extends ServicoDocumentosNecessariosDAOBase implements ServicoDocumentosNecessariosDAO {

	@Override
	protected void validarOperacao(Ly_documentos_necessarios entidadeVelha, Ly_documentos_necessarios entidadeNova, OperacaoDAO operacao) {
		
		operacao.equals(OperacaoDAO.INSERCAO);
		
		operacao.equals(OperacaoDAO.ALTERACAO);
		
		operacao.equals(OperacaoDAO.REMOCAO);
		
	}

	@Override
	public List<Ly_documentos_necessarios> listarDocumentosNecessarios(String codServico) {
		
		// A missing service code fails here, before the query, with the field label Serviço.
		Validacoes.validarCampoObrigatorio(codServico, "Serviço");
		
		// The exact SERVICO match is bound as a named parameter, not concatenated into the SQL.
		String sql = "SELECT * FROM LY_DOCUMENTOS_NECESSARIOS WHERE SERVICO = :codServico";
		DataMap param = new DataMap();
		param.put("codServico", codServico);
		
		List<Ly_documentos_necessarios> retorno = getRepositorio().buscarSQLDTO(sql, param, Ly_documentos_necessarios.class);
		
		// Never returns null: a null or empty result becomes a new empty list, so callers can
		// iterate without a check.
		return (retorno != null && !retorno.isEmpty()) ? retorno : new ArrayList<Ly_documentos_necessarios>();
		
		
	}
}
