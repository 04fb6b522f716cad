/*
 * Manages neighbourhood rows: validarOperacao rejects, on insert, a name already stored for the
 * same municipality; two listings build SQL with optional filters; the Get_numero stored procedure
 * supplies codes; and inserirBairro runs the whole insert in one transaction. The insert runs
 * preOperacao, validarOperacao, the executePrI hook, the base-class field, key and reference
 * checks, a direct INSERT, a re-read of the row, the executePoI hook and then posOperacao. A
 * non-empty message from either hook aborts the insert with a TechneException.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.TechneException;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.hades.dao.ServicoBairroDAOBase;
import techne.hades.nucleo.tabela.Hd_bairro;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.Get_numero;

@SuppressWarnings("serial")
@Service("servicoBairroDAO")
public class ServicoBairroDAOImpl extends ServicoBairroDAOBase implements ServicoBairroDAO 
{
	public ServicoBairroDAOImpl()
	{
		super();
	}
	
	@Override
	protected void validarOperacao(Hd_bairro entidadeVelha, Hd_bairro entidadeNova, OperacaoDAO operacao) 
	{
		if(operacao == OperacaoDAO.INSERCAO)
		{
			String sqlValidaBairro = "SELECT M.NOME + ' - ' + M.UF AS nomeMunicipio, B.* \n "
								   + "FROM HD_MUNICIPIO M \n "
								   + "INNER JOIN HD_BAIRRO B ON M.MUNICIPIO = B.MUNICIPIO \n "
								   + "WHERE B.NOME = :nome AND B.MUNICIPIO = :municipio";
			
			Map<String, Object> parsValidaBairro = new HashMap<>();
			parsValidaBairro.put("municipio", entidadeNova.getMunicipio());
			parsValidaBairro.put("nome", entidadeNova.getNome());
			DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sqlValidaBairro, parsValidaBairro);
			// A row found by the query blocks the insert only if its NOME equals the new name
			// exactly under String.equals, so a row the database matched under a looser comparison
			// is let through. The error names the municipality as "NOME - UF".
			if(!Validacoes.ehNullOuVazio(retorno) && retorno.getString("NOME").equals(entidadeNova.getNome()))
			{
				throw new LyceumException("Bairro ja cadastrado para o município " + retorno.getString("nomeMunicipio"));
			}
		}
	}

	@Override
	public List<DataMap> listarVwMunicipioBairro(String codigo, String nome, String municipio) 
	{
		// The view is joined to MUNICIPIO by name, so a view row appears once for each MUNICIPIO
		// row with that name, and not at all when no MUNICIPIO row has it.
		String sql = "SELECT *, VW.CODIGO AS bairro, VW.NOME AS nomeBairro \n "
				   + "FROM VW_MUNICIPIO_BAIRRO VW \n "
			   	   + "INNER JOIN MUNICIPIO M ON VW.NOME_MUN = M.NOME \n "
				   + "WHERE 1=1 \n";
		DataMap param = new DataMap();
		if(!Validacoes.ehNullOuVazio(codigo))
		{
			sql += " AND VW.CODIGO = :codigo \n";
			param.put("codigo", codigo);
		}
		if(!Validacoes.ehNullOuVazio(nome))
		{
			sql += " AND VW.NOME LIKE :nome \n";
			// This is a substring match: nome "Centro" becomes %Centro%.
			param.put("nome", "%"+nome+"%");
		}
		if(!Validacoes.ehNullOuVazio(municipio))
		{
			sql += " AND M.CODIGO = :municipio \n";
			param.put("municipio", municipio);
		}
		sql += " ORDER BY VW.NOME";
		return getRepositorio().buscarSqlMap(sql, param);
	}

	@Override
	public List<DataMap> listarBairrosPorMunicipio(String municipio, String bairro, QueryAttributes queryAttr) 
	{
		String sql = "SELECT * \n "
				   + "FROM HD_BAIRRO \n "
				   + "WHERE MUNICIPIO = :municipio \n" ;
		
		DataMap params = new DataMap();
		// Unlike bairro, municipio is bound on every call and is never optional.
		params.put("municipio", municipio);
		if(!Validacoes.ehNullOuVazio(bairro))
		{
			sql += " AND NOME LIKE :bairro \n";
			params.put("bairro", "%"+bairro+"%");
		}
		sql += " ORDER BY NOME ";
		return getRepositorio().buscarSqlMap(sql, params, queryAttr);
	}

	@Override
	public Long gerarCodigoBairro() 
	{
		// Calls the Get_numero stored procedure with type HMBAIRRO and base "0". The execute call
		// fills the same params object, and the code is then read from P_lastnum.
		Get_numero.Params params = new Get_numero.Params();
		params.setP_tipo("HMBAIRRO");
		params.setP_base("0");
		Get_numero.execute(getRepositorio(), params);
		BigDecimal codigoBairro = params.getP_lastnum();
		// A null P_lastnum yields null rather than an unboxing failure; any fractional part is
		// dropped by longValue.
		return codigoBairro == null ? null : codigoBairro.longValue();
	}
	
	/**
	 * Every exception that leaves this method is unchecked, since TechneException is thrown
	 * without a throws clause. Under Spring's default rules, any failure after the INSERT, such as
	 * an executePoI message, therefore rolls the INSERT back, but only when the call goes through
	 * the Spring proxy.
	 */
	@Override
	@Transactional
	public Hd_bairro inserirBairro(Hd_bairro novo) 
	{
		Hd_bairro ret = null;
		try 
		{
			preOperacao(null, novo, OperacaoDAO.INSERCAO);
			validarOperacao(null, novo, OperacaoDAO.INSERCAO);
			// executePrI reports problems as returned text instead of throwing, and any non-empty
			// text stops the insert before anything is written.
			String erroPre = executePrI(novo);
			if(!Validacoes.ehNullOuVazio(erroPre))
			{
				throw new TechneException(erroPre);
			}
			else
			{
				validarCampos(null, novo, OperacaoDAO.INSERCAO);
				validarPrimaryKey(null, novo, OperacaoDAO.INSERCAO);
				validarUniqueKey(null, novo, OperacaoDAO.INSERCAO);
				validarForeignKey(null, novo, OperacaoDAO.INSERCAO);
				validarReferencias(null, novo, OperacaoDAO.INSERCAO);
				
				String sqlInsert = "INSERT INTO HD_BAIRRO(MUNICIPIO, BAIRRO, NOME) \n "
								 + "VALUES(:municipio, :bairro, :nome)";
				
				Map<String, Object> parsInsert = new HashMap<>();
				parsInsert.put("municipio", novo.getMunicipio());
				parsInsert.put("bairro", novo.getBairro());
				parsInsert.put("nome", novo.getNome());
				// Only MUNICIPIO, BAIRRO and NOME are written. The caller must supply the BAIRRO
				// code, for example one taken from gerarCodigoBairro.
				getRepositorio().executaSQL(sqlInsert, parsInsert);
				
				String sqlSelect = "SELECT * \n "
								 + "FROM HD_BAIRRO \n "
								 + "WHERE MUNICIPIO = :municipio AND BAIRRO = :bairro";
				
				Map<String, Object> parsSelect = new HashMap<>();
				parsSelect.put("municipio", novo.getMunicipio());
				parsSelect.put("bairro", novo.getBairro());
				
				// Re-reads the row by MUNICIPIO and BAIRRO, so ret holds the row as stored, not
				// the caller's object.
				ret = getRepositorio().buscarResultadoUnicoSQLDTO(sqlSelect, parsSelect, Hd_bairro.class);
				
				String erroPos = executePoI(novo);
				if(!Validacoes.ehNullOuVazio(erroPos))
				{
					throw new TechneException(erroPos);
				}
			}
			posOperacao(null, ret, OperacaoDAO.INSERCAO);
			return ret;
		}
		catch (Exception e) 
		{
			// A TechneException passes through unchanged. Anything else is rethrown as a
			// RuntimeException that keeps its message and wraps it as the cause.
			if(e instanceof TechneException)
			{
				throw (TechneException) e;
			}
			throw new RuntimeException(e.getMessage(), e);
		}
		
	}
}
