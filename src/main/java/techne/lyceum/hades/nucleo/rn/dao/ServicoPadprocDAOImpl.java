/*
 * Spring service over Hd_padproc, the links between access patterns and system processes, with a
 * validation hook that accepts every operation. Each public method checks its required arguments
 * through Validacoes.validarCampoObrigatorio, then builds named-parameter SQL and runs it through
 * the inherited repository. listar shows HD_PROCESSO processes against one pattern. acessaProcesso
 * tells whether a single link exists. listarProcessosOrigemDestino returns the links of one
 * pattern that another pattern lacks.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.hades.dao.ServicoPadprocDAOBase;
import techne.hades.nucleo.tabela.Hd_padproc;

@Service("ServicoPadprocDAO")
public class ServicoPadprocDAOImpl extends ServicoPadprocDAOBase implements ServicoPadprocDAO
{

	@Override
	protected void validarOperacao(Hd_padproc entidadeVelha, Hd_padproc entidadeNova,
			OperacaoDAO operacao) { }

	@SuppressWarnings("unchecked")
	@Override
	public List<Hd_padproc> listar(String padaces, String sistema, 
			                       String processo, String apenasVinculados,
			                       QueryAttributes queryAttributes){
		
		Validacoes.validarCampoObrigatorio(padaces, "Padrão de Acesso");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("padaces", padaces);
		
		String sql = "select PAD.PADACES, P.SIS, P.PROCESSO, P.DESCRICAO from HD_PROCESSO P ";
		
		// A null, empty or N value gives a LEFT join, listing every process with PADACES null
		// where unlinked; any other value gives an INNER join, keeping only the processes linked
		// to the pattern.
		if(Validacoes.ehNullOuVazio(apenasVinculados) || apenasVinculados.equalsIgnoreCase("N") ){
			sql += " LEFT ";
		} else {
			sql += " INNER ";
		}
			   
		// The pattern test sits in the ON clause rather than in WHERE, so the LEFT form still
		// keeps unlinked processes.
		sql += " JOIN HD_PADPROC PAD ON (PAD.PROCESSO = P.PROCESSO AND PAD.SIS = P.SIS AND PAD.PADACES = :padaces) " +
									" WHERE 1=1 ";
		
		if(!Validacoes.ehNullOuVazio(sistema)){
			sql += " AND P.SIS = :sistema ";
			pars.put("sistema", sistema);
		}
		
		if(!Validacoes.ehNullOuVazio(processo)){
			// One parameter serves both columns: processo abc matches a code or description
			// containing abc.
			sql += "  AND (P.PROCESSO LIKE :processo OR P.DESCRICAO LIKE :processo) ";
			pars.put("processo", "%"+processo+"%");
		}
		
	    return this.getRepositorio().buscarSQLDTO(sql.toString(), pars, Hd_padproc.class, queryAttributes);
	}

	@Override
	public Boolean acessaProcesso(String padaces, String sistema,
			                      String processo) {
		
		Validacoes.validarCampoObrigatorio(padaces, "Padrão de Acesso");
		Validacoes.validarCampoObrigatorio(sistema, "Sistema");
		Validacoes.validarCampoObrigatorio(processo, "Processo");
		
		
		DataMap pars = new DataMap();
		
		pars.put("padaces", padaces);
		pars.put("sistema", sistema);
		pars.put("processo", processo);
		
		String sql =
				"SELECT 1 FROM HD_PADPROC " +
				"WHERE PADACES = :padaces " +
			      "AND SIS = :sistema  " +
			  	  "AND PROCESSO = :processo ";
		
		return this.getRepositorio().existeRegistroSql(sql, pars);
	}

	@Override
	public List<Hd_padproc> listarProcessosOrigemDestino(String padOrigem, String padDestino){
		
		Validacoes.validarCampoObrigatorio(padOrigem, "Padrão de Acesso de Origem");
		Validacoes.validarCampoObrigatorio(padDestino, "Padrão de Acesso de Destino");
		
		DataMap param = new DataMap();
		
		param.put("padOrigem", padOrigem);
		param.put("padDestino", padDestino);
		
		// Compares by PROCESSO only, not SIS, so a process code the destination holds under any
		// system excludes the origin row.
		String sql = 
		" SELECT * FROM Hd_padproc " + 
		"WHERE PADACES = :padOrigem " +
		"  AND PROCESSO NOT IN " + 
		"(SELECT PROCESSO FROM Hd_padproc WHERE PADACES = :padDestino)";
		
		return this.getRepositorio().buscarSQLDTO(sql.toString(), param, Hd_padproc.class);
	}
	
}
