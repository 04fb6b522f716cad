/*
 * Reads progress rows of named processes from LY_PROC_ANDAMENTO through the inherited repository,
 * and is registered as the Spring bean servicoProcAndamentoDAO. Both queries first validate the
 * process name, then bind it as the named parameter :nomeProcesso. One returns the full history
 * for that name, newest first, and the other only asks whether a row with ESTADO 'A' exists.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoProcAndamentoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_proc_andamento;
import techne.lyceum.util.Validacoes;

@Service("servicoProcAndamentoDAO")
public class ServicoProcAndamentoDAOImpl extends ServicoProcAndamentoDAOBase
		implements ServicoProcAndamentoDAO {

	@Override
	protected void validarOperacao(Ly_proc_andamento entidadeVelha,
			Ly_proc_andamento entidadeNova, OperacaoDAO operacao) {
	}

	public List<Ly_proc_andamento> listarPorProcesso(
			String nomeProcesso, QueryAttributes queryAttributes) {

		
		Validacoes.validarCampoObrigatorio(nomeProcesso, "Nome do Processo");
		
		
		String sql = " SELECT ID_PROC, " + 
				"        TIME_INI, " + 
				"        TIME_ULT, " + 
				"        PERCENTUAL * 100 AS PERCENTUAL, " + 
				"        USER_PROC, " + 
				"        ESTADO, " + 
				"        CANCELADO, " + 
				"        NOME_PROC, " + 
				"        MSG " + 
				" FROM LY_PROC_ANDAMENTO (NOLOCK) " + 
				" WHERE NOME_PROC = :nomeProcesso " + 
				" ORDER BY TIME_INI DESC, TIME_ULT DESC ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("nomeProcesso", nomeProcesso);

		// The query attributes are handed unchanged to the repository together with the SQL and
		// the bound name.
		return (List<Ly_proc_andamento>) getRepositorio().buscarSQLDTO(sql, params, Ly_proc_andamento.class, queryAttributes);
		
	}

	@Override
	public Boolean verificaSeProcessoEstaEmExecucao(String nomeProcesso) {
		Validacoes.validarCampoObrigatorio(nomeProcesso, "Nome do Processo");
		
		String sql = " SELECT 1 " + 
				" FROM LY_PROC_ANDAMENTO (NOLOCK) " + 
				" WHERE NOME_PROC = :nomeProcesso " + 
				" AND ESTADO = 'A' ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("nomeProcesso", nomeProcesso);
		
		return getRepositorio().existeRegistroSql(sql, params); 
	}
	
	

}
