/*
 * Spring service over Hd_padtrans, the links between access patterns and transactions that carry
 * the PODEALT, PODECAD and PODEREM columns, with a validation hook that accepts every operation.
 * Each public method checks its required arguments through Validacoes.validarCampoObrigatorio,
 * then runs named-parameter SQL through the inherited repository. Listings either show
 * HD_TRANSACAO entries against one pattern or read that pattern's own links. buscaPadTrans fetches
 * one link, or an empty entity when there is none.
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
import techne.hades.dao.ServicoPadtransDAOBase;
import techne.hades.nucleo.tabela.Hd_padtrans;

@Service("ServicoPadtransDAO")
public class ServicoPadtransDAOImpl extends ServicoPadtransDAOBase implements ServicoPadtransDAO
{

	@Override
	protected void validarOperacao(Hd_padtrans entidadeVelha, Hd_padtrans entidadeNova,
			OperacaoDAO operacao) { }
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Hd_padtrans> listar(String padaces, String sistema, String valor,
		    						String apenasVinculados,
		    						QueryAttributes queryAttributes) {
		
		Validacoes.validarCampoObrigatorio(padaces, "Padrão de Acesso");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("padaces", padaces);
		
		 String sql = 		
				 " SELECT T.SIS, T.TRANS, T.NOME, PAD.PADACES, PAD.PODEALT, PAD.PODECAD, PAD.PODEREM" +
				 " FROM HD_TRANSACAO T ";
		
		// A null, empty or N value uses a LEFT join, so unlinked transactions appear with null
		// pattern and permission columns; any other value uses an INNER join and keeps only the
		// linked ones.
		if(Validacoes.ehNullOuVazio(apenasVinculados) || apenasVinculados.equalsIgnoreCase("N") ){
			sql += " LEFT ";
		}else{
			sql += " INNER ";
		}
							 
				 sql += " JOIN HD_PADTRANS PAD ON (PAD.SIS = T.SIS AND PAD.TRANS = T.TRANS AND PAD.PADACES = :padaces) " +
						" WHERE 1 = 1";
				 
				 
		if(!Validacoes.ehNullOuVazio(sistema)){
			 sql += " AND T.SIS = :sistema  ";
			 pars.put("sistema", sistema);
		}
		
		if(!Validacoes.ehNullOuVazio(valor)){
			 // The filter applies to code or name: valor ven becomes %ven% for both columns.
			 sql += " AND (T.TRANS LIKE :valor OR T.NOME LIKE :valor)  ";
			 pars.put("valor", "%"+valor+"%");
		}		 
				  
		return this.getRepositorio().buscarSQLDTO(sql.toString(), pars, Hd_padtrans.class, queryAttributes);
	}

	@Override
	public Hd_padtrans buscaPadTrans(String padaces, String trans){
		
		Validacoes.validarCampoObrigatorio(padaces, "Padrão de Acesso");
		Validacoes.validarCampoObrigatorio(trans, "Transação");
		
		DataMap param = new DataMap();
		
		param.put("padaces", padaces);
		param.put("trans", trans);
		
		// Matches on pattern and transaction code only, without SIS; when several rows share the
		// code, the first one returned is used.
		List<Hd_padtrans> retorno = this.getRepositorio().
			     buscarSQLDTO("SELECT * FROM HD_PADTRANS WHERE PADACES = :padaces AND TRANS = :trans", param, Hd_padtrans.class);
		
		// No match yields a new, empty Hd_padtrans instead of null, so callers get an object
		// either way.
		if(Validacoes.ehNullOuVazio(retorno)){
			return new Hd_padtrans();
		}
		
		return retorno.get(0);
	}
	
	@Override
	public List<Hd_padtrans> listarTransacoesOrigemDestino(String padOrigem, String padDestino){
		
		Validacoes.validarCampoObrigatorio(padOrigem, "Padrão de Acesso de Origem");
		Validacoes.validarCampoObrigatorio(padDestino, "Padrão de Acesso de Destino");
		
		DataMap param = new DataMap();
		
		param.put("padOrigem", padOrigem);
		param.put("padDestino", padDestino);
		
		// Excludes by TRANS alone, so a transaction code the destination holds under any system
		// drops the origin row.
		String sql = 
		" SELECT * FROM Hd_padtrans " + 
		"WHERE PADACES = :padOrigem " +
		"  AND TRANS NOT IN " + 
		"(SELECT TRANS FROM Hd_padtrans WHERE PADACES = :padDestino)";
		
		return this.getRepositorio().buscarSQLDTO(sql.toString(), param, Hd_padtrans.class);
	}

	@Override
	public List<Hd_padtrans> listar(String padaces){
		Validacoes.validarCampoObrigatorio(padaces, "Padrão de Acesso");
		DataMap param = new DataMap();
		param.put("padaces", padaces);
		return this.getRepositorio().buscarSQLDTO("SELECT * FROM HD_PADTRANS WHERE PADACES = :padaces ORDER BY SIS, TRANS", param, Hd_padtrans.class);
	}
}
