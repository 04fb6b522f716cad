/*
 * Reads progress rows of named integration processes from LY_PROC_INTEGRACAO_ANDAMENTO, and is
 * registered as the Spring bean servicoProcIntegracaoAndamentoDAO. Each query validates the
 * process name first and binds it as :nomeProcesso. Listing returns all rows for the name, newest
 * first, without query attributes, while the running check only asks whether a row with ESTADO 'A'
 * exists.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoProcIntegracaoAndamentoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento;
import techne.lyceum.util.Validacoes;

@Service("servicoProcIntegracaoAndamentoDAO")
public class ServicoProcIntegracaoAndamentoDAOImpl extends ServicoProcIntegracaoAndamentoDAOBase
		implements ServicoProcIntegracaoAndamentoDAO {

	@Override
	protected void validarOperacao(Ly_proc_integracao_andamento entidadeVelha,
			Ly_proc_integracao_andamento entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_proc_integracao_andamento> listarPorProcesso(
			String nomeProcesso) {
		
		Validacoes.validarCampoObrigatorio(nomeProcesso, "Nome do Processo");
		
		
		String sql = " SELECT ID, " + 
				"        SESSAO_ID, " + 
				"        NOME_PROC, " + 
				"        TIME_INI, " + 
				"        TIME_ULT, " + 
				"        PERCENTUAL, " + 
				"        USER_PROC, " + 
				"        ESTADO, " + 
				"        CANCELADO, " +
				"        PERCENTUAL * 100 AS PERCENTUAL, " +
				"        MSG " + 
				" FROM LY_PROC_INTEGRACAO_ANDAMENTO (NOLOCK) " + 
				" WHERE NOME_PROC = :nomeProcesso " + 
				" ORDER BY TIME_INI DESC, TIME_ULT DESC ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("nomeProcesso", nomeProcesso);

		return (List<Ly_proc_integracao_andamento>) getRepositorio().buscarSQLDTO(sql, params, Ly_proc_integracao_andamento.class);
	}

	@Override
	public Boolean verificaSeProcessoEstaEmExecucao(String nomeProcesso) {
		Validacoes.validarCampoObrigatorio(nomeProcesso, "Nome do Processo");
		
		String sql = " SELECT 1 " + 
				" FROM LY_PROC_INTEGRACAO_ANDAMENTO (NOLOCK) " + 
				" WHERE NOME_PROC = :nomeProcesso " + 
				" AND ESTADO = 'A' ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("nomeProcesso", nomeProcesso);
		
		// Returns the repository's existence result for the query, so a single row in state A for
		// the name is enough.
		return getRepositorio().existeRegistroSql(sql, params); 
	}
	
}
