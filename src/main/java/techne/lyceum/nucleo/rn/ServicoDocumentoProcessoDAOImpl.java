/*
 * Reads and validates LY_DOCUMENTO_PROCESSO rows, the documents tied to a process, through the
 * repository inherited from the DAO base class. The list and lookup methods build SQL with named
 * parameters and map each row to Ly_documento_processo. The validation hook keeps each doc and
 * process pair unique on insert or change. It also blocks removal while LY_DOCUMENTOS_PESSOA rows
 * still point at the record through ID_DOCUMENTO_PROCESSO.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoDocumentoProcessoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_documento_processo;
import techne.lyceum.util.Validacoes;

@Service("servicoDocumentoProcessoDAO")
public class ServicoDocumentoProcessoDAOImpl extends ServicoDocumentoProcessoDAOBase implements ServicoDocumentoProcessoDAO {

	@Override
	public List<Ly_documento_processo> listar() {
		String sql = " SELECT * " +
				"  FROM LY_DOCUMENTO_PROCESSO " +
				" ORDER BY PROCESSO, NOME ";
		return getRepositorio().buscarSQLDTO(sql, Ly_documento_processo.class);
	}

	@Override
	public List<Ly_documento_processo> listarPorProcesso(String processo) {
		// A missing process fails here, before any query runs.
		Validacoes.validarCampoObrigatorio(processo, "Processo");
		String sql = " SELECT * " +
				"  FROM LY_DOCUMENTO_PROCESSO " +
				" WHERE PROCESSO = :processo " +
				" ORDER BY PROCESSO, NOME ";
		Map<String, Object> params = new HashMap<>();
		params.put("processo", processo);
		return getRepositorio().buscarSQLDTO(sql, params, Ly_documento_processo.class);
	}

	@Override
	protected void validarOperacao(Ly_documento_processo entidadeVelha, Ly_documento_processo entidadeNova, OperacaoDAO operacao) {
		// The pair check runs on every insert, but on a change only when doc or process differs
		// from the stored values, because an unchanged pair would match its own row. Example: old
		// doc A with process P and new doc A with P skip the query; new doc B with P runs it and
		// fails if any row already has B and P.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeVelha == null) || ((!entidadeVelha.getDoc().equals(entidadeNova.getDoc())) || (!entidadeVelha.getProcesso().equals(entidadeNova.getProcesso())))) {
				String sqlVerificaUQ = " SELECT 1" +
						"  FROM LY_DOCUMENTO_PROCESSO " +
						" WHERE DOC = :doc " +
						"   AND PROCESSO = :processo ";
				Map<String, Object> paramsUQ = new HashMap<>();
				paramsUQ.put("doc", entidadeNova.getDoc());
				paramsUQ.put("processo", entidadeNova.getProcesso());
				if ( getRepositorio().existeRegistroSql(sqlVerificaUQ, paramsUQ) ) {
					throw new LyceumException(MensagemLyceum.get("ServicoDocumentoProcessoDAO.documento.ja.existe.mesmo.processo"));
				}
			}
		}

		// Removal looks only at the old entity's ID.
		if (operacao == OperacaoDAO.REMOCAO) {
			String sqlVerificaFK = " SELECT 1" +
					"  FROM LY_DOCUMENTOS_PESSOA " +
					" WHERE ID_DOCUMENTO_PROCESSO = :id ";
			Map<String, Object> paramsFK = new HashMap<>();
			paramsFK.put("id", entidadeVelha.getId());
			if ( getRepositorio().existeRegistroSql(sqlVerificaFK, paramsFK) ) {
				throw new LyceumException(MensagemLyceum.get("ServicoDocumentoProcessoDAO.documento.ja.associado.a.pessoa"));
			}
		}
	}

	@Override
	public Ly_documento_processo obter(Long id) {
		// A null ID fails here, before the query is built.
		Validacoes.validarCampoObrigatorio(id, "ID");

		DataMap param = new DataMap();
		param.put("id", id);
		return (Ly_documento_processo) getRepositorio().buscarResultadoUnicoSQLDTO("SELECT *"
				+ "FROM LY_DOCUMENTO_PROCESSO WHERE ID = :id ",
				param, Ly_documento_processo.class);
	}

}
