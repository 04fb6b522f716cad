/*
 * Lists foreign municipalities and issues new codes for them. Both listings build SQL on the
 * injected Repositorio, apply optional exact filters on code and country, and order the rows by
 * name. The first listing also matches a substring of the name. The second joins HD_PAIS to add
 * the country name. Code generation goes through the Get_numero procedure on getRepositorio().
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.dao.ServicoMunicipioEstrangeiroDAOBase;
import techne.hades.nucleo.tabela.Hd_municipio_estrangeiro;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.util.Validacoes;

@Service("ServicoMunicipioEstrangeiroDAO")
public class ServicoMunicipioEstrangeiroDAOImpl extends ServicoMunicipioEstrangeiroDAOBase implements ServicoMunicipioEstrangeiroDAO
{
	/**
	 * This field is used by the listings only; code generation uses getRepositorio() instead.
	 */
	@Autowired
	private Repositorio repositorio;
	
	@Override
	protected void validarOperacao(Hd_municipio_estrangeiro entidadeVelha, Hd_municipio_estrangeiro entidadeNova, OperacaoDAO operacao) {}

	@Override
	public List<DataMap> listarMunicipioEstrangeiro(String municipio, String nome, String pais) 
	{
		// The columns are renamed codigo and nome, so callers must read those keys from each
		// DataMap.
		String sql = "SELECT MUNICIPIO_ESTRANGEIRO AS codigo, NOME AS nome \n "
				   + "FROM HD_MUNICIPIO_ESTRANGEIRO \n "
				   + "WHERE 1 = 1 \n";
		
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(municipio))
		{
			sql += " AND MUNICIPIO_ESTRANGEIRO = :municipio \n";
			params.put("municipio", municipio);
		}
		if(!Validacoes.ehNullOuVazio(nome))
		{
			sql += " AND NOME LIKE :nome \n";
			params.put("nome", "%"+nome+"%");
		}
		if(!Validacoes.ehNullOuVazio(pais))
		{
			sql += " AND PAIS = :pais \n";
			params.put("pais", pais);
		}
		sql += " ORDER BY NOME";
		
		return repositorio.buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> listarMunicipiosEstrangeiros(String municipio, String pais) 
	{
		// The inner join drops any municipality whose PAIS has no row in HD_PAIS.
		String sql = "SELECT M.MUNICIPIO_ESTRANGEIRO AS municipio, M.NOME AS nomeMunicipio, M.PAIS AS pais, P.NOME AS nomePais \n "
				   + "FROM HD_MUNICIPIO_ESTRANGEIRO M \n "
				   + "INNER JOIN HD_PAIS P ON M.PAIS = P.PAIS \n "
				   + "WHERE 1 = 1 \n";
		
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(municipio))
		{
			sql += " AND M.MUNICIPIO_ESTRANGEIRO = :municipio \n";
			params.put("municipio", municipio);
		}
		if(!Validacoes.ehNullOuVazio(pais))
		{
			sql += " AND M.PAIS = :pais \n";
			params.put("pais", pais);
		}
		sql += " ORDER BY M.NOME";
		
		return repositorio.buscarSqlMap(sql, params);
	}

	@Override
	public Long gerarCodigoMunicipioEstrangeiro() 
	{
		// Follows the same scheme as neighbourhood codes, but with type HMUNICESTR. The execute
		// call fills params, a null P_lastnum yields null, and longValue drops any fractional
		// part.
		Get_numero.Params params = new Get_numero.Params();
		params.setP_tipo("HMUNICESTR");
		params.setP_base("0");
		Get_numero.execute(getRepositorio(), params);
		BigDecimal codigoBairro = params.getP_lastnum();
		return codigoBairro == null ? null : codigoBairro.longValue();
	}
}
