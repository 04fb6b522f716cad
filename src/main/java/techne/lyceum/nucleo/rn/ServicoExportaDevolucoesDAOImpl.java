/*
 * Reads rows of AY_EXPORTA_DEVOLUCOES for a Spring bean registered as
 * "servicoExportaDevolucoesDAO", using the repository inherited from the base class. listar
 * returns the whole table, while listarComFiltros builds the same SELECT with an optional WHERE
 * clause from whichever arguments are set. Both sort the same way, newest registration date first.
 * The validarOperacao hook is left empty, so this class adds no checks before writes.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.argyros.nucleo.rn.daobase.ServicoExportaDevolucoesDAOBase;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_devolucoes;
import techne.lyceum.util.Validacoes;

/**
 * 
 * Classe que implementa a interface ServicoExportaDevolucoesDAO e herda da classe base ServicoExportaDevolucoesDAOBase  
 *
 */

@Service("servicoExportaDevolucoesDAO")
public class ServicoExportaDevolucoesDAOImpl extends ServicoExportaDevolucoesDAOBase implements ServicoExportaDevolucoesDAO
{

	@Override
    public List<Ay_exporta_devolucoes> listar()
    {
		// The (NOLOCK) hint makes SQL Server read without taking shared locks, so rows from
		// uncommitted transactions can appear. Ties on DATA_REGISTRO_DEVOL are broken by
		// DATA_PREV_DEVOL, both descending.
		String query = " SELECT * " +
				" FROM AY_EXPORTA_DEVOLUCOES (NOLOCK) " +
				" ORDER BY DATA_REGISTRO_DEVOL DESC, DATA_PREV_DEVOL DESC ";

		// buscarSQLDTO maps each result row onto an Ay_exporta_devolucoes instance.
		return this.getRepositorio().buscarSQLDTO(query,  Ay_exporta_devolucoes.class);
    }
	
	/**
	 * Builds the SQL text and a map of named parameters side by side, so each placeholder added to
	 * the text has a matching map entry. A null argument adds no condition. With every argument
	 * null, the result matches listar.
	 */
	@Override
    public List<Ay_exporta_devolucoes> listarComFiltros(java.util.Date dtRegistroDevolIni, java.util.Date dtRegistroDevolFim, 
    		java.util.Date dtPrevDevolIni, java.util.Date dtPrevDevolFim, String unidadeEnsino, java.util.Date dtInclusaoIni, 
    		java.util.Date dtInclusaoFim, java.util.Date dtIntegracaoIni, java.util.Date dtIntegracaoFim, 
    		java.util.Date dtUltimoErroIni, java.util.Date dtUltimoErroFim, Boolean erroIntegracao)
    {
		
		// The constant WHERE 1=1 lets every optional condition start with AND, whichever ones end
		// up present.
		StringBuilder query = new StringBuilder(" SELECT * " +
				" FROM AY_EXPORTA_DEVOLUCOES (NOLOCK) " +
				" WHERE 1=1 ");
		
		Map<String, Object> params = new HashMap<>();
		
		// A condition is added only when Validacoes.ehNullOuVazio returns false for the argument.
		// Each Ini/Fim pair is inclusive at both ends, and either end may be given alone for an
		// open range.
		if (!Validacoes.ehNullOuVazio(dtRegistroDevolIni))
		{
			query.append(" AND DATA_REGISTRO_DEVOL >= :dtRegistroDevolIni ");
			params.put("dtRegistroDevolIni", dtRegistroDevolIni);
		}
		if (!Validacoes.ehNullOuVazio(dtRegistroDevolFim))
		{
			query.append(" AND DATA_REGISTRO_DEVOL <= :dtRegistroDevolFim ");
			params.put("dtRegistroDevolFim", dtRegistroDevolFim);
		}
		if (!Validacoes.ehNullOuVazio(dtPrevDevolIni))
		{
			query.append(" AND DATA_PREV_DEVOL >= :dtPrevDevolIni ");
			params.put("dtPrevDevolIni", dtPrevDevolIni);
		}
		if (!Validacoes.ehNullOuVazio(dtPrevDevolFim))
		{
			query.append(" AND DATA_PREV_DEVOL <= :dtPrevDevolFim ");
			params.put("dtPrevDevolFim", dtPrevDevolFim);
		}
		// The unit is an exact match on the UNIDADE column, not a pattern.
		if (!Validacoes.ehNullOuVazio(unidadeEnsino))
		{
			query.append(" AND UNIDADE = :unidadeEnsino ");
			params.put("unidadeEnsino", unidadeEnsino);
		}
		if (!Validacoes.ehNullOuVazio(dtInclusaoIni))
		{
			query.append(" AND DATA_INCLUSAO >= :dtInclusaoIni ");
			params.put("dtInclusaoIni", dtInclusaoIni);
		}
		if (!Validacoes.ehNullOuVazio(dtInclusaoFim))
		{
			query.append(" AND DATA_INCLUSAO <= :dtInclusaoFim ");
			params.put("dtInclusaoFim", dtInclusaoFim);
		}
		if (!Validacoes.ehNullOuVazio(dtIntegracaoIni))
		{
			query.append(" AND DATA_INTEGRACAO >= :dtIntegracaoIni ");
			params.put("dtIntegracaoIni", dtIntegracaoIni);
		}
		if (!Validacoes.ehNullOuVazio(dtIntegracaoFim))
		{
			query.append(" AND DATA_INTEGRACAO <= :dtIntegracaoFim ");
			params.put("dtIntegracaoFim", dtIntegracaoFim);
		}
		if (!Validacoes.ehNullOuVazio(dtUltimoErroIni))
		{
			query.append(" AND DATA_ULTIMO_ERRO >= :dtUltimoErroIni ");
			params.put("dtUltimoErroIni", dtUltimoErroIni);
		}
		if (!Validacoes.ehNullOuVazio(dtUltimoErroFim))
		{
			query.append(" AND DATA_ULTIMO_ERRO <= :dtUltimoErroFim ");
			params.put("dtUltimoErroFim", dtUltimoErroFim);
		}
		// The check runs before the Boolean is unboxed in the && expression. Only true filters to
		// rows whose ERRO_INTEGRACAO is set. False adds nothing, so it does not select rows
		// without an error. This condition binds no parameter.
		if (!Validacoes.ehNullOuVazio(erroIntegracao) && erroIntegracao)
		{
			query.append(" AND ERRO_INTEGRACAO IS NOT NULL ");
		}
		
		query.append( " ORDER BY DATA_REGISTRO_DEVOL DESC, DATA_PREV_DEVOL DESC ");
		
		// The overload without a map is used when no named parameter was added. For example, with
		// only erroIntegracao=true the text holds the IS NOT NULL clause but no :name
		// placeholders, so params stays empty.
		if(params.isEmpty()){
			return this.getRepositorio().buscarSQLDTO(query.toString(),  Ay_exporta_devolucoes.class);
		}else{
			return this.getRepositorio().buscarSQLDTO(query.toString(), params, Ay_exporta_devolucoes.class);
		}

    }
	
	//*** AQUI ADICIONE OS OVERRIDES NECESSARIOS ****
	@Override
	protected void validarOperacao(Ay_exporta_devolucoes entidadeVelha, Ay_exporta_devolucoes entidadeNova, OperacaoDAO operacao)
	{
		// Pode implementar validacoes
	}
	
}
