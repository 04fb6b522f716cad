/*
 * Spring bean "servicoExportaMovContabDAO" that reads AY_EXPORTA_MOV_CONTAB through the inherited
 * repository. It sorts by DATACONTAB descending in both the plain and the filtered listing. The
 * filtered listing assembles the SQL from optional arguments together with a matching map of named
 * parameters. A separate query supplies event number/description pairs from AY_EVENTO as maps. The
 * validarOperacao hook performs no checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.argyros.nucleo.rn.daobase.ServicoExportaMovContabDAOBase;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_mov_contab;
import techne.lyceum.util.Validacoes;

/**
 * 
 * Classe que implementa a interface ServicoExportaMovContabDAO e herda da classe base ServicoExportaMovContabDAOBase 
 *
 */

@Service("servicoExportaMovContabDAO")
public class ServicoExportaMovContabDAOImpl extends ServicoExportaMovContabDAOBase implements ServicoExportaMovContabDAO
{

	@Override
    public List<Ay_exporta_mov_contab> listar()
    {
		// (NOLOCK) reads without shared locks, so uncommitted rows can be returned. Newest
		// DATACONTAB comes first.
		String query = " SELECT * " +
				" FROM AY_EXPORTA_MOV_CONTAB (NOLOCK) " +
				" ORDER BY DATACONTAB DESC ";

		return this.getRepositorio().buscarSQLDTO(query,  Ay_exporta_mov_contab.class);
    }
	
	/**
	 * Placeholder names in the SQL match the keys put into params one to one. Any null argument
	 * leaves its column unfiltered, and all nulls return the same rows as listar.
	 */
	@Override
    public List<Ay_exporta_mov_contab> listarComFiltros(java.util.Date dtContabIni, java.util.Date dtContabFim, 
    		String unidadeEnsino,  String centroDeCusto, Integer eventoNum, Long cobranca, Long lote, Long numAcordo, java.util.Date dtInclusaoIni, 
    		java.util.Date dtInclusaoFim, java.util.Date dtIntegracaoIni, java.util.Date dtIntegracaoFim, java.util.Date dtUltimoErroIni, 
    		java.util.Date dtUltimoErroFim, Boolean erroIntegracao)
    {
		// WHERE 1=1 lets each optional condition begin with AND.
		StringBuilder query = new StringBuilder(" SELECT * " +
				" FROM AY_EXPORTA_MOV_CONTAB (NOLOCK) " +
				" WHERE 1=1 ");
		
		Map<String, Object> params = new HashMap<>();
				
		// Date bounds use >= and <=, so both ends are inclusive and either may be given alone.
		if (!Validacoes.ehNullOuVazio(dtContabIni))
		{
			query.append(" AND DATACONTAB >= :dtContabIni ");
			params.put("dtContabIni", dtContabIni);
		}
		if (!Validacoes.ehNullOuVazio(dtContabFim))
		{
			query.append(" AND DATACONTAB <= :dtContabFim ");
			params.put("dtContabFim", dtContabFim); 
		}
		if (!Validacoes.ehNullOuVazio(unidadeEnsino))
		{
			query.append(" AND UNIDADE = :unidadeEnsino ");
			params.put("unidadeEnsino", unidadeEnsino);
		}
		if (!Validacoes.ehNullOuVazio(centroDeCusto))
		{
			query.append(" AND CENTRO_DE_CUSTO = :centroDeCusto ");
			params.put("centroDeCusto", centroDeCusto);
		}
		// The event, billing, batch and agreement filters are exact equality tests on numeric
		// columns.
		if (!Validacoes.ehNullOuVazio(eventoNum))
		{
			query.append(" AND EVENTO_NUM = :eventoNum ");
			params.put("eventoNum", eventoNum);
		}
		if (!Validacoes.ehNullOuVazio(cobranca))
		{
			query.append(" AND COBRANCA = :cobranca ");
			params.put("cobranca", cobranca);
		}
		if (!Validacoes.ehNullOuVazio(lote))
		{
			// The parameter is named lote, but it filters the LOTE_RECEBIMENTO column.
			query.append(" AND LOTE_RECEBIMENTO = :lote ");
			params.put("lote", lote);
		}
		if (!Validacoes.ehNullOuVazio(numAcordo))
		{
			query.append(" AND NUM_ACORDO = :numAcordo ");
			params.put("numAcordo", numAcordo);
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
		// The check guards the unboxing. Only true adds the condition, which binds no parameter;
		// false or null leaves ERRO_INTEGRACAO unfiltered.
		if (!Validacoes.ehNullOuVazio(erroIntegracao) && erroIntegracao)
		{
			query.append(" AND ERRO_INTEGRACAO IS NOT NULL ");
		}
		
		query.append( " ORDER BY DATACONTAB DESC ");
		
		// When only the error flag or no filter was set, params is empty and the overload without
		// a map runs, since the text then has no placeholders.
		if(params.isEmpty()){
			return this.getRepositorio().buscarSQLDTO(query.toString(),  Ay_exporta_mov_contab.class);
		}else{
			return this.getRepositorio().buscarSQLDTO(query.toString(), params, Ay_exporta_mov_contab.class);
		}
    }
	
	@Override
	public List<DataMap> listarEventosArgyros()
	{
		// NUM_DESCR joins the number and description for display. For example, NUM 12 with DESCR
		// "Taxa" gives "12 - Taxa". DISTINCT drops repeated rows across all three columns, and the
		// list is sorted by description rather than number.
		String sql = " SELECT DISTINCT NUM, "
				+ "        DESCR, "
				+ "        CONVERT(VARCHAR, NUM) + ' - ' + DESCR AS NUM_DESCR "
				+ " FROM AY_EVENTO "
				+ " ORDER BY DESCR ";
		
		// buscarSqlMap returns each row as a DataMap keyed by column alias instead of mapping it
		// to an entity.
		return this.getRepositorio().buscarSqlMap(sql);
	}
	
	//*** AQUI ADICIONE OS OVERRIDES NECESSARIOS ****
	@Override
	protected void validarOperacao(Ay_exporta_mov_contab entidadeVelha, Ay_exporta_mov_contab entidadeNova, OperacaoDAO operacao)
	{
		// Pode implementar validacoes
	}
	
}
