/*
 * Lists the log lines of one integration process from LY_PROC_INTEGRACAO_ANDAMENTO_LOG, and is
 * registered as the Spring bean servicoProcIntegracaoAndamentoLogDAO. The id is validated, bound
 * as :idProcesso, and each row is mapped onto Ly_proc_integracao_andamento_log.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoProcIntegracaoAndamentoLogDAOBase;
import techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento_log;
import techne.lyceum.util.Validacoes;

@Service("servicoProcIntegracaoAndamentoLogDAO")
public class ServicoProcIntegracaoAndamentoLogDAOImpl extends ServicoProcIntegracaoAndamentoLogDAOBase implements ServicoProcIntegracaoAndamentoLogDAO {

	@Override
	protected void validarOperacao(Ly_proc_integracao_andamento_log entidadeVelha, Ly_proc_integracao_andamento_log entidadeNova, OperacaoDAO operacao) {
	}

	public List<Ly_proc_integracao_andamento_log> listarPorIdProcesso(Long idProcesso) {
		
		Validacoes.validarCampoObrigatorio(idProcesso, "ID do Processo");
		
		String sql = " SELECT ID_PROC, " + 
				"        ID_MSG, " + 
				"        CAMPO, " + 
				"        CHAVE1, " + 
				"        CHAVE2, " + 
				"        CHAVE3, " + 
				"        CHAVE4, " + 
				"        CHAVE5, " + 
				"        CHAVE6, " + 
				"        CHAVE7, " + 
				"        CHAVE8, " + 
				"        CHAVE9, " + 
				"        CHAVE10, " + 
				"        MSG " + 
				" FROM LY_PROC_INTEGRACAO_ANDAMENTO_LOG (NOLOCK) " + 
				" WHERE ID_PROC = :idProcesso " + 
				" ORDER BY ID_PROC, ID_MSG ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idProcesso", idProcesso);

		// Unlike the other log lookup, no query attributes are passed to the repository.
		return (List<Ly_proc_integracao_andamento_log>) getRepositorio().buscarSQLDTO(sql, params, Ly_proc_integracao_andamento_log.class);
		
	}
	
}
