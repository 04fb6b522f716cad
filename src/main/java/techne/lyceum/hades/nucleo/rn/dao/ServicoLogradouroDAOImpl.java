/*
 * Inserts street records through an explicit sequence of steps: preOperacao, validarOperacao, the
 * executePrI hook, the base-class field, key and reference checks, a direct SQL INSERT, a re-read
 * by MUNICIPIO and LOGRADOURO, the executePoI hook and then posOperacao. A non-empty message from
 * either hook becomes a TechneException. The method has no @Transactional annotation, so it runs
 * in whatever transaction the caller provides, if any.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.TechneException;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.hades.dao.ServicoLogradouroDAOBase;
import techne.hades.nucleo.tabela.Hd_logradouro;

@Service("ServicoLogradouroDAO")
public class ServicoLogradouroDAOImpl extends ServicoLogradouroDAOBase implements ServicoLogradouroDAO 
{

	public ServicoLogradouroDAOImpl()
	{
		super();
	}

	/**
	 * This is an empty override, so the insert gets no business check beyond the base-class
	 * validations.
	 */
	@Override
	protected void validarOperacao(Hd_logradouro entidadeVelha, Hd_logradouro entidadeNova, OperacaoDAO operacao) {}

	@Override
	public Hd_logradouro incluirLogradouro(Hd_logradouro entidadeNova) {
		
		Hd_logradouro ret = null;
		
		try 
		{
			preOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
			validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
			String erroPre = executePrI(entidadeNova);
			if(!Validacoes.ehNullOuVazio(erroPre))
			{
				throw new TechneException(erroPre);
			}
			else
			{
				validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
				validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
				validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
				validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
				validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);		
				
				// All six columns are bound from the entity. The LOGRADOURO key must already be
				// set by the caller, because nothing here generates it.
				String sqlInsert = "INSERT INTO HD_LOGRADOURO(MUNICIPIO, LOGRADOURO , TIPO_LOGR, NOME, OFICIAL, SINONIMOS) "
									+ "VALUES(:municipio, :logradouro, :tipologr, :nome, :oficial, :sinonimos)";
				
				DataMap paramsInsert = new DataMap();
				paramsInsert.put("municipio", entidadeNova.getMunicipio());
				paramsInsert.put("logradouro", entidadeNova.getLogradouro());
				paramsInsert.put("tipologr", entidadeNova.getTipo_logr());
				paramsInsert.put("nome", entidadeNova.getNome());
				paramsInsert.put("oficial", entidadeNova.getOficial());
				paramsInsert.put("sinonimos", entidadeNova.getSinonimos());
				
				getRepositorio().executaInsert(sqlInsert, paramsInsert);
				
				String sqlSelect =  "SELECT * \n "
						+ "FROM HD_LOGRADOURO \n "
						+ "WHERE MUNICIPIO = :municipio \n "
						+ "AND LOGRADOURO = :logradouro";
				
				DataMap paramsSelect = new DataMap();
				paramsSelect.put("municipio", entidadeNova.getMunicipio());
				paramsSelect.put("logradouro", entidadeNova.getLogradouro());
				
				// The re-read row is the value returned. If executePoI then reports an error, that
				// row is not returned and the exception propagates instead.
				ret = getRepositorio().buscarResultadoUnicoSQLDTO(sqlSelect, paramsSelect,Hd_logradouro.class);
				
				String erroPos = executePoI(entidadeNova);
				if(!Validacoes.ehNullOuVazio(erroPos))
				{
					throw new TechneException(erroPos);
				}
			}
			// posOperacao receives the caller's entity, not the re-read ret that is returned.
			posOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
			return ret;
		}
		catch (Exception e) 
		{
			// A TechneException passes through unchanged. Other exceptions become a
			// RuntimeException that keeps their message and wraps them as the cause.
			if(e instanceof TechneException)
			{
				throw (TechneException) e;
			}
			throw new RuntimeException(e.getMessage(), e);
		}
	}	
}
