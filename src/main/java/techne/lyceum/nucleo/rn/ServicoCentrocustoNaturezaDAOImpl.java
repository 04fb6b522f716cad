/*
 * Service for cost-centre/natureza pairings: listar returns each stored pair with both
 * descriptions, validarOperacao refuses to remove a pair that LY_CENTRO_DE_CUSTO still references,
 * and the two busca methods look up ITEMTABELA items of tab 'CentroCusto' or 'Natureza'. All SQL
 * runs through getRepositorio() from the base class, with named parameters bound from a DataMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoCentrocustoNaturezaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_centrocusto_natureza;
import techne.lyceum.util.Validacoes;

@Service("servicoCentrocustoNaturezaDAO") 
public class ServicoCentrocustoNaturezaDAOImpl extends ServicoCentrocustoNaturezaDAOBase implements ServicoCentrocustoNaturezaDAO {

	@Override
	public List<Ly_centrocusto_natureza> listar() {
		String sql =  new String("");
		
		// ITEMTABELA is joined twice, I1 for the cost-centre description and I2 for the natureza
		// one; both joins are inner, so a pair whose code has no item in its tab is left out of
		// the list.
		sql += "SELECT CN.CENTRO_DE_CUSTO, I1.DESCR DESCR_CENTROCUSTO,CN.NATUREZA, I2.DESCR DESCR_NATUREZA ";
		sql += "FROM LY_CENTROCUSTO_NATUREZA CN "; 
		sql += "INNER JOIN ITEMTABELA I1 "; 
		sql += "ON CN.CENTRO_DE_CUSTO = I1.ITEM ";
		sql += "INNER JOIN ITEMTABELA I2 ";
		sql += "ON CN.NATUREZA = I2.ITEM ";
		sql += "AND I1.TAB = 'CentroCusto' ";
		sql += "AND I2.TAB= 'Natureza' ";
		sql += "ORDER BY CN.CENTRO_DE_CUSTO";
		return getRepositorio().buscarSQLDTO(sql, Ly_centrocusto_natureza.class);
	}
	@Override
	protected void validarOperacao(Ly_centrocusto_natureza entidadeVelha,
			Ly_centrocusto_natureza entidadeNova, OperacaoDAO operacao) {
		
		// Only removal is checked, so inserts and updates pass with no validation; the old entity
		// carries the keys of the row being removed.
		if (operacao.equals(OperacaoDAO.REMOCAO)){
			String sql = " SELECT * FROM LY_CENTRO_DE_CUSTO WHERE NATUREZA = :natureza AND CENTRO_DE_CUSTO = :centrocusto";
			DataMap params = new DataMap();
			params.put("natureza", entidadeVelha.getNatureza());
			params.put("centrocusto", entidadeVelha.getCentro_de_custo());
			
			DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, params);
			
			// Any row found means the pair is still in use, so the exception stops the removal.
			if (!Validacoes.ehNullOuVazio(retorno)){
				throw new LyceumException(MensagemLyceum.get("ServicoCentrocustoNaturezaDAO.validaOperacao.verifica.natureza.associada.centrodecusto"));
			}
		}
		
	}
	
	@Override
	public List<DataMap> buscaCentroDeCusto(String nomeCentroDeCusto, 
			String codCentroDeCusto){
		String sql= new String("SELECT ITEM, DESCR FROM ITEMTABELA WHERE TAB = 'CentroCusto' ");
		
		DataMap params = new DataMap();
		
		// Each filter is optional: a null or empty value leaves its clause out, so with both empty
		// every CentroCusto item is returned; a name of "Adm" becomes DESCR like '%Adm%'.
		if (!Validacoes.ehNullOuVazio(nomeCentroDeCusto)){
			sql+= " AND DESCR like :nomeCentroDeCusto ";
			params.put("nomeCentroDeCusto", "%"+nomeCentroDeCusto+"%");
		}
		
		if (!Validacoes.ehNullOuVazio(codCentroDeCusto)){
			sql+= " AND ITEM = :codCentroDeCusto ";
			params.put("codCentroDeCusto", codCentroDeCusto);
		}
		
		sql += " order by ITEM ";
		
		return getRepositorio().buscarSqlMap(sql,params);
	}
	
	@Override
	public List<DataMap> buscaNatureza(String nomeNatureza,
			String codNatureza){
		String sql= new String("SELECT ITEM, DESCR FROM ITEMTABELA WHERE TAB = 'Natureza' ");
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(nomeNatureza)){
			sql+= " AND DESCR like :nomeNatureza ";
			params.put("nomeNatureza", "%"+nomeNatureza+"%");
		}
		
		if (!Validacoes.ehNullOuVazio(codNatureza)){
			sql+= " AND ITEM = :codNatureza ";
			params.put("codNatureza", codNatureza);
		}
		
		// Unlike buscaCentroDeCusto, no ORDER BY is added, so the database decides the row order.
		return getRepositorio().buscarSqlMap(sql,params);
	}
	
}
