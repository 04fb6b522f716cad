/*
 * Spring service over Hd_padrel, the links between access patterns and reports, with a validation
 * hook that accepts every operation. Each public method checks its required arguments through
 * Validacoes.validarCampoObrigatorio, then builds named-parameter SQL and runs it through the
 * inherited repository. listar shows HD_RELATORIO reports against one pattern. acessaRelatorio
 * tells whether one exact link exists. listarRelatoriosOrigemDestino returns the origin pattern's
 * links whose report the destination lacks.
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
import techne.hades.dao.ServicoPadrelDAOBase;
import techne.hades.nucleo.tabela.Hd_padrel;

@Service("ServicoPadrelDAO")
public class ServicoPadrelDAOImpl extends ServicoPadrelDAOBase implements ServicoPadrelDAO
{

	@Override
	protected void validarOperacao(Hd_padrel entidadeVelha, Hd_padrel entidadeNova,
			OperacaoDAO operacao) { }

	@SuppressWarnings("unchecked")
	@Override
	public List<Hd_padrel> listar(String padaces, String sistema, 
			                      String grupoRelat, String relatorio,
            			          String apenasVinculados,
			                      QueryAttributes queryAttributes) {
		
		Validacoes.validarCampoObrigatorio(padaces, "Padrão de Acesso");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("padaces", padaces);
		
		String sql = " SELECT R.SIS, R.GRUPORELAT, R.RELATORIO, R.DESCRICAO,  PAD.PADACES " +
			   		 "   FROM HD_RELATORIO R ";
		
		// A null, empty or N value keeps all reports with a LEFT join, with PADACES null where
		// unlinked; any other value, such as S, uses an INNER join and keeps only the linked
		// reports.
		if(Validacoes.ehNullOuVazio(apenasVinculados) || apenasVinculados.equalsIgnoreCase("N") ){
			sql += " LEFT ";
		} else {
			sql += " INNER ";
		}
	   
		// A link must match system, report group and report; the pattern condition is in ON, so
		// the LEFT form keeps unlinked reports.
		sql += "  JOIN HD_PADREL PAD ON (PAD.RELATORIO = R.RELATORIO AND PAD.SIS = R.SIS AND PAD.GRUPORELAT = R.GRUPORELAT AND PADACES = :padaces) " +
		   	   " WHERE 1=1 ";
		
		if(!Validacoes.ehNullOuVazio(sistema)){
			sql += " AND R.SIS = :sistema ";
			pars.put("sistema", sistema);
		}
		
		if(!Validacoes.ehNullOuVazio(grupoRelat)){
			sql += " AND R.GRUPORELAT = :grupoRelat ";
			pars.put("grupoRelat", grupoRelat);
		}
		
		// Only the report code is matched by substring, not its description: relatorio 12 becomes
		// %12%.
		if(!Validacoes.ehNullOuVazio(relatorio)){
		  sql += " AND R.RELATORIO LIKE :relatorio ";
		  pars.put("relatorio", "%"+relatorio+"%");
		}
		
		return this.getRepositorio().buscarSQLDTO(sql, pars, Hd_padrel.class, queryAttributes);
	}

	@Override
	public Boolean acessaRelatorio(String padaces, String sistema,
								   String grupoRelat, String relatorio){
		
		Validacoes.validarCampoObrigatorio(padaces, "Padrão de Acesso");
		Validacoes.validarCampoObrigatorio(sistema, "Sistema");
		Validacoes.validarCampoObrigatorio(grupoRelat, "Grupo Relatório");
		Validacoes.validarCampoObrigatorio(relatorio, "Relatório");
		
		
		DataMap pars = new DataMap();
		
		pars.put("padaces", padaces);
		pars.put("sistema", sistema);
		pars.put("grupoRelat", grupoRelat);
		pars.put("relatorio", relatorio);
		
		String sql =
				"SELECT 1 FROM HD_PADREL " +
				   "WHERE PADACES = :padaces " +
			         "AND SIS = :sistema  " +
			    	 "AND GRUPORELAT = :grupoRelat " +
			    	 "AND RELATORIO = :relatorio ";
		
		// Returns whether the query finds a row matching all four key values.
		return this.getRepositorio().existeRegistroSql(sql, pars);
	}
	
	@Override
	public List<Hd_padrel> listarRelatoriosOrigemDestino(String padOrigem, String padDestino){
		
		Validacoes.validarCampoObrigatorio(padOrigem, "Padrão de Acesso de Origem");
		Validacoes.validarCampoObrigatorio(padDestino, "Padrão de Acesso de Destino");
		
		DataMap param = new DataMap();
		
		param.put("padOrigem", padOrigem);
		param.put("padDestino", padDestino);
		
		// Excludes by RELATORIO alone, ignoring SIS and GRUPORELAT, so a report code the
		// destination holds in any system or group drops the origin row.
		String sql = 
		" SELECT * FROM Hd_padrel " + 
		"WHERE PADACES = :padOrigem " +
		"  AND RELATORIO NOT IN " + 
		"(SELECT RELATORIO FROM Hd_padrel WHERE PADACES = :padDestino)";
		
		return this.getRepositorio().buscarSQLDTO(sql.toString(), param, Hd_padrel.class);
	}

}
