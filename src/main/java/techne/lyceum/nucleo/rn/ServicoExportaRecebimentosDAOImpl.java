/*
 * Spring bean "servicoExportaRecebimentosDAO" that reads AY_EXPORTA_RECEBIMENTOS through the
 * inherited repository. Both listings sort by DATA_DEPOSITO and then LOTE, descending. The
 * filtered listing grows the SQL and a named-parameter map together from the arguments that are
 * set. listaTiposPagamento returns a fixed in-memory list and queries nothing. The validarOperacao
 * hook performs no checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.argyros.nucleo.rn.daobase.ServicoExportaRecebimentosDAOBase;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_recebimentos;
import techne.lyceum.util.Validacoes;

/**
 * 
 * Classe que implementa a interface ServicoExportaRecebimentosDAO e herda da classe base ServicoExportaRecebimentosDAOBase  
 *
 */

@Service("servicoExportaRecebimentosDAO")
public class ServicoExportaRecebimentosDAOImpl extends ServicoExportaRecebimentosDAOBase implements ServicoExportaRecebimentosDAO
{

	@Override
    public List<Ay_exporta_recebimentos> listar()
    {
		// (NOLOCK) reads without shared locks, so uncommitted rows can appear. Within one deposit
		// date, the highest LOTE comes first.
		String query = " SELECT * " +
				" FROM AY_EXPORTA_RECEBIMENTOS (NOLOCK) " +
				" ORDER BY DATA_DEPOSITO DESC, LOTE DESC ";

		return this.getRepositorio().buscarSQLDTO(query,  Ay_exporta_recebimentos.class);
    }
	
	/**
	 * Each set argument adds one AND condition and, except for the error flag, one map entry under
	 * the same name as its placeholder. With all arguments null, the rows match listar.
	 */
	@Override
    public List<Ay_exporta_recebimentos> listarComFiltros(java.util.Date dtRegistroIni, java.util.Date dtRegistroFim, 
    		java.util.Date dtDepositoIni, java.util.Date dtDepositoFim, Long lote, String tipoLote, java.util.Date dtInclusaoIni, 
    		java.util.Date dtInclusaoFim, java.util.Date dtIntegracaoIni, java.util.Date dtIntegracaoFim, 
    		java.util.Date dtUltimoErroIni, java.util.Date dtUltimoErroFim, Boolean erroIntegracao)
    {
		
		// WHERE 1=1 lets every optional condition start with AND.
		StringBuilder query = new StringBuilder(" SELECT * " +
				" FROM AY_EXPORTA_RECEBIMENTOS (NOLOCK) " +
				" WHERE 1=1 ");
		
		Map<String, Object> params = new HashMap<>();
					
		// Date ranges are inclusive at both ends, and either end can be supplied alone.
		if (!Validacoes.ehNullOuVazio(dtRegistroIni))
		{
			query.append(" AND DATA_REGISTRO >= :dtRegistroIni ");
			params.put("dtRegistroIni", dtRegistroIni);
		}
		if (!Validacoes.ehNullOuVazio(dtRegistroFim))
		{
			query.append(" AND DATA_REGISTRO <= :dtRegistroFim ");
			params.put("dtRegistroFim", dtRegistroFim);
		}
		if (!Validacoes.ehNullOuVazio(dtDepositoIni))
		{
			query.append(" AND DATA_DEPOSITO >= :dtDepositoIni ");
			params.put("dtDepositoIni", dtDepositoIni);
		}
		if (!Validacoes.ehNullOuVazio(dtDepositoFim))
		{
			query.append(" AND DATA_DEPOSITO <= :dtDepositoFim ");
			params.put("dtDepositoFim", dtDepositoFim);
		}
		// Unlike the movement table, this table keeps the batch in a column named LOTE.
		if (!Validacoes.ehNullOuVazio(lote))
		{
			query.append(" AND LOTE = :lote ");
			params.put("lote", lote);
		}
		// The type is compared for exact equality with TIPO_LOTE.
		if (!Validacoes.ehNullOuVazio(tipoLote))
		{
			query.append(" AND TIPO_LOTE = :tipoLote ");
			params.put("tipoLote", tipoLote);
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
		// The check comes before unboxing. Only true restricts the result to rows with
		// ERRO_INTEGRACAO set, and it adds no parameter.
		if (!Validacoes.ehNullOuVazio(erroIntegracao) && erroIntegracao)
		{
			query.append(" AND ERRO_INTEGRACAO IS NOT NULL ");
		}
		
		query.append( " ORDER BY DATA_DEPOSITO DESC, LOTE DESC ");
		
		// An empty map selects the overload without parameters. This happens when nothing was set,
		// or only erroIntegracao=true, since the text then has no placeholders.
		if(params.isEmpty()){
			return this.getRepositorio().buscarSQLDTO(query.toString(),  Ay_exporta_recebimentos.class);
		}else{
			return this.getRepositorio().buscarSQLDTO(query.toString(), params, Ay_exporta_recebimentos.class);
		}

    }
	
	@Override
	public List<DataMap> listaTiposPagamento()
	{
		// A new list is built on each call, so a caller changing it does not affect later calls.
		List<DataMap> ret = new ArrayList<>();
		
		// Each entry uses the same text for id and descr. The four entries keep the insertion
		// order Banco, Dinheiro, Especial, Acordo.
		DataMap d1 = new DataMap();
		d1.put("id", "Banco");
		d1.put("descr", "Banco");
		
		DataMap d2 = new DataMap();
		d2.put("id", "Dinheiro");
		d2.put("descr", "Dinheiro");
		
		DataMap d3 = new DataMap();
		d3.put("id", "Especial");
		d3.put("descr", "Especial");
		
		DataMap d4 = new DataMap();
		d4.put("id", "Acordo");
		d4.put("descr", "Acordo");
		
		ret.add(d1);
		ret.add(d2);
		ret.add(d3);
		ret.add(d4);
		
		return ret;
	}
	
	//*** AQUI ADICIONE OS OVERRIDES NECESSARIOS ****
	@Override
	protected void validarOperacao(Ay_exporta_recebimentos entidadeVelha, Ay_exporta_recebimentos entidadeNova, OperacaoDAO operacao)
	{
		// Pode implementar validacoes
	}


	
}
