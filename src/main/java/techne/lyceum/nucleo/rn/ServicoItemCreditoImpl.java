/*
 * Answers payment questions about one cobranca by reading ItemCredito rows through an injected
 * Repositorio. Each public method first rejects a null code with validaCobranca, then builds a
 * query with a single :cobranca parameter and returns the first column of the first result. Most
 * queries target mapped entities and run through buscarPrimeiroCampo, while
 * obterSomaValorItemCreditoPorCobranca runs native SQL on LY_ITEM_CRED through
 * buscaPrimeiroCampoSql. Sums are wrapped in isnull(..., 0), so a cobranca with no matching rows
 * yields zero. Queries that multiply by -1 turn negative stored values into positive amounts.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;

@Service("servicoItemCredito")
public class ServicoItemCreditoImpl implements ServicoItemCredito {

	/**
	 * Instancia de repositorio.
	 */
	Repositorio repositorio;

	/**
	 * Injeta a instancia de {@link Repositorio}.
	 * 
	 * @param repositorio
	 *        O repositorio.
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Override
	public Date obterDataDoPagamento(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select    lc.dtCredito as dtCredito");
		sql.append(" from    LancamentoCredito lc");
		sql.append(" join    lc.itemCreds ic");
		sql.append(" where    (ic.cobranca.cobranca = :cobranca)");
		// Grouping by dtCredito gives one row per distinct credit date, and when there are several
		// dates only the first row's date is returned.
		sql.append(" group    by lc.dtCredito");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		Date result = (Date) repositorio.buscarPrimeiroCampo(sql.toString(), params);
		
		return result; 
	}
	
	
	@Override
	public BigDecimal obterValorTotalDescontoPagamento(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		// Rows with a tipoDesconto count as discount. For example, rows of -10 and -5 sum to -15,
		// which is returned as 15.
		sql.append(" select    ( isnull(sum(ic.valor), 0) * -1) as total");
		sql.append(" from    ItemCredito ic");
		sql.append(" where    (ic.cobranca.cobranca = :cobranca) and");
		sql.append("    (ic.tipoDesconto is not null) ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscarPrimeiroCampo(sql.toString(), params);
		
		return result; 	
	}

	
	@Override
	public BigDecimal obterValorTotalEncargoPagamento(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		// Encargo rows are summed as stored, with no sign change, unlike the discount and paid
		// totals.
		sql.append(" select    isnull(sum(ic.valor), 0) as total");
		sql.append(" from    ItemCredito ic");
		sql.append(" where    (ic.cobranca.cobranca = :cobranca) and");
		sql.append("    (ic.tipoEncargos is not null) ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscarPrimeiroCampo(sql.toString(), params);
		
		return result; 
	}

	
	@Override
	public BigDecimal obterValorTotalPago(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select    ( isnull(sum(ic.valor), 0) * -1) as total");
		sql.append(" from    ItemCredito ic");
		sql.append(" where    (ic.cobranca.cobranca = :cobranca) and");
		// Only rows with neither a discount type nor an encargo type count as payment, and the sum
		// is negated to give a positive amount.
		sql.append("    (ic.tipoDesconto is null) and");
		sql.append("    (ic.tipoEncargos is null) ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscarPrimeiroCampo(sql.toString(), params);
		
		return result; 	
	}


	@Override
	public BigDecimal buscarDescontosChequeSemFundo(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select    ( isnull(sum(ic.valor), 0) * -1) as total");
		sql.append(" from    ItemCredito ic");
		sql.append(" where    (ic.cobranca.cobranca = :cobranca) and");
		sql.append("    (ic.tipoDesconto is not null) and");
		// Same as the discount total, except that only negative rows count. Discount rows of -10
		// and +4 give 10 here instead of 6.
		sql.append("    (ic.valor < 0) ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscarPrimeiroCampo(sql.toString(), params);
		
		return result;
	}


	@Override
	public BigDecimal buscarEncargosChequeSemFundo(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select    isnull(sum(ic.valor), 0) as total");
		sql.append(" from    ItemCredito ic");
		sql.append(" where    (ic.cobranca.cobranca = :cobranca) and");
		sql.append("    (ic.tipoEncargos is not null) and");
		// Only positive encargo rows count. Rows of 8 and -3 give 8.
		sql.append("    (ic.valor > 0) ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscarPrimeiroCampo(sql.toString(), params);
		
		return result;
	}


	@Override
	public BigDecimal buscarValorPagamentoChequeSemFundo(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select    (isnull(sum(ic.valor), 0) * -1) as total");
		sql.append(" from    ItemCredito ic");
		sql.append(" where    (ic.cobranca.cobranca = :cobranca) and");
		sql.append("    (ic.tipoDesconto is null) and");
		sql.append("    (ic.tipoEncargos is null) and");
		// Only negative rows with neither type count, and the sum is negated.
		sql.append("    (ic.valor < 0) ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscarPrimeiroCampo(sql.toString(), params);
		
		return result;
	}
	
	
	@Override
	public BigDecimal obterSomaValorItemCreditoPorCobranca(Long cobranca)
	{
		validaCobranca(cobranca);

		StringBuilder sql = new StringBuilder();
		// Native SQL that sums every row of the cobranca with no type filter and no sign change;
		// ServicoItemLancamentoImpl.obterValorItensAPagar adds this total to its own.
		sql.append(" select     isnull(sum(ic.VALOR),0) ");
		sql.append(" from    LY_ITEM_CRED ic");
		sql.append(" where    (ic.COBRANCA = :cobranca)");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscaPrimeiroCampoSql(sql.toString(), params);
		
		return result; 
	}
	
	
	/**
	 * A null code raises a LyceumException with the required-field message before any query is
	 * built.
	 */
	private void validaCobranca(Long cobranca) {
		if (cobranca == null) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código Cobrança"));
		}
	}
}
