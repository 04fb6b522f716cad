/*
 * Computes amounts for one cobranca by summing ItemLancamento rows filtered by launch code and by
 * discount, scholarship, agreement and link columns. It also reassigns cost centre and nature on
 * LY_ITEM_LANC rows. Read methods null-check the code with validaCobranca, pass one parameter and
 * read the first column through the Repositorio. Most use entity queries with buscarPrimeiroCampo,
 * while obterValorFaturadoDaCobranca uses native SQL. obterValorItensAPagar combines this
 * service's overall sum with the credit sum from the injected ServicoItemCredito.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.util.Validacoes;

@Service("servicoItemLancamento")
public class ServicoItemLancamentoImpl implements ServicoItemLancamento {

	/**
	 * Instancia de repositorio.
	 */
	Repositorio repositorio;

	/**
	 * Servico de credito.
	 */
	ServicoItemCredito itemCredito;

	/**
	 * Servico de boleto.
	 */
	ServicoBoleto boleto;

	
	ServicoCentroDeCusto servicoCentroDeCusto;
	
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

	/**
     * Injeta a instancia de servico de credito.
     * 
     * @param itemCredito
     *        O servico de credito.
     */
	@Autowired
	public void setItemCredito(ServicoItemCredito itemCredito) {
		this.itemCredito = itemCredito;
	}

	/**
     * Injeta a instancia de servico de boleto.
     * 
     * @param boleto
     *        O servico de boleto.
     */
	@Autowired
	public void setBoleto(ServicoBoleto boleto) {
        this.boleto = boleto;
    }

	@Autowired
	public void setServicoCentroDeCusto(
			ServicoCentroDeCusto servicoCentroDeCusto) {
		this.servicoCentroDeCusto = servicoCentroDeCusto;
	}
	
	@Override
	public BigDecimal obterValorDescontadoDivida(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select    (isnull(sum(il.valor),0) * -1) as total");
		sql.append(" from    ItemLancamento il");
		sql.append(" where    (il.cobranca.cobranca = :cobranca) and");
		// Discount rows are those whose descontoDebito has a motivoDesconto. The stored values are
		// negated, so discount rows totalling -30 return 30.
		sql.append("    (il.descontoDebito.id.motivoDesconto is not null) ");

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscarPrimeiroCampo(sql.toString(), parameters);
		
		return result; 
	}
	
	@Override
	public BigDecimal obterValorFaturadoDaCobranca(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		// Native SQL that sums only 'Acerto' rows and negates the result. No isnull is applied, so
		// with no such rows SQL SUM yields null and null is returned instead of zero.
		sql.append(" SELECT  SUM(VALOR) * -1 ");		
		sql.append("   FROM    LY_ITEM_LANC");
		sql.append("  WHERE   COBRANCA =  :codCobranca ");
		sql.append("  AND     CODIGO_LANC = 'Acerto' ");
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("codCobranca", cobranca);
	
		return (BigDecimal)repositorio.buscaPrimeiroCampoSql(sql.toString(), parameters);
	}

	@Override
	public BigDecimal obterValorFinalDaCobranca(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select    isnull(sum(il.valor),0) as total");
		sql.append(" from    ItemLancamento il");
		sql.append(" where    (il.cobranca.cobranca = :cobranca) and");
		// Sums every row except 'Acerto' ones, as stored, and still includes discount and
		// scholarship rows, which obterValorLancadoDivida excludes.
		sql.append("    (il.codLanc.codigoLanc <> 'Acerto') ");

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscarPrimeiroCampo(sql.toString(), parameters);
		
		return result; 
	}

	@Override
	public BigDecimal obterValorItensAPagar(Long cobranca) {
		// Adds the sum of all launch rows to the sum of all LY_ITEM_CRED rows for the cobranca,
		// and both sums default to zero. For example, launches of 500 and credits of -200 give
		// 300. The null check runs inside the first call, before either query.
		return (obterSomaValorItemLancamentoPorCobranca(cobranca).add(itemCredito.obterSomaValorItemCreditoPorCobranca(cobranca)));
		
	}
	
	@Override
	public BigDecimal obterValorItensAcerto(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select    (isnull(sum(il.valor),0) * -1) as total");
		sql.append(" from    ItemLancamento il");
		sql.append(" where    (il.cobranca.cobranca = :cobranca) and");
		// The counterpart of obterValorFinalDaCobranca: only 'Acerto' rows are summed, and the sum
		// is negated.
		sql.append("    (il.codLanc.codigoLanc = 'Acerto')");

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscarPrimeiroCampo(sql.toString(), parameters);
		
		return result; 
	}

	@Override
	public BigDecimal obterValorLancadoDivida(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select    isnull(sum(il.valor),0) as total ");
		sql.append(" from    ItemLancamento il");
		sql.append(" where    (il.cobranca.cobranca = :cobranca) and");
		// Keeps only plain debt rows. Each row must not be 'Acerto', not belong to an acordo, not
		// be linked to another launch item, not be a devolucao, and carry no discount and no
		// scholarship.
		sql.append("    (il.codLanc.codigoLanc <> 'Acerto') and");
		sql.append("    (il.acordo is null) and");
		sql.append("    (il.itemLancamento.id.cobranca is null) and");
		sql.append("    (il.itemLancamento.id.itemcobranca is null) and ");
		sql.append("     (il.devolucao is null) and");
		sql.append("    (il.descontoDebito.id.motivoDesconto is null) and");
		sql.append("    (il.bolsa.id.numBolsa is null) ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscarPrimeiroCampo(sql.toString(), params);
		
		return result; 
	}
	
	@Override 
	public BigDecimal obterValorTotalDeBolsaDaDivida(Long cobranca) {
		validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select    isnull(sum(il.valor),0) as total");
		sql.append(" from    ItemLancamento il");
		sql.append(" where    (il.cobranca.cobranca = :cobranca) and");
		// Scholarship rows are summed without a sign change.
		sql.append("    (il.bolsa.id.numBolsa is not null) ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscarPrimeiroCampo(sql.toString(), params);
		
		return result;	
	}

	@Override
	public BigDecimal obterSomaValorItemLancamentoPorCobranca(Long cobranca)
	{
		validaCobranca(cobranca);

		StringBuilder sql = new StringBuilder();
		// Sums every row of the cobranca with no filter and falls back to zero.
		sql.append(" select     isnull(sum(il.valor),0) ");
		sql.append(" from    ItemLancamento il");
		sql.append(" where    (il.cobranca.cobranca = :cobranca)");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		BigDecimal result = (BigDecimal) repositorio.buscarPrimeiroCampo(sql.toString(), params);
		
		return result; 
	}
	
	/**
	 * Altera os Itens de Lancamento Por Aluno.
	 * 
	 * @param codAluno
	 * @param centroCusto
	 * @param natureza
	 * @param cobranca
	 * @param itemCobranca
	 */
	@Override
	@Transactional
	public void alterarItensLancamentoDoAluno(String codAluno, String centroCusto, String natureza, Long cobranca, Short itemCobranca)
	{
		// Both required-field checks receive the same exception object, which
		// lancarLyceumException then acts on, so both missing fields can be reported together.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(centroCusto, "Código do Centro de Custo", lyceumException);
		Validacoes.validarCampoObrigatorio(natureza, "Natureza do Centro de Custo", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		// A null student skips the existence check and means the update is not limited by student.
		if (codAluno != null && !repositorio.existeId(codAluno, Ly_aluno.class))
		{
			throw new LyceumException(Mensagem.get("validacoes.aluno.nao.existe", codAluno));
		}
		
		// Each filter is optional, because a null parameter makes its clause true. For example, a
		// given student with null cobranca and itemCobranca updates all of that student's rows.
		final String atualizaItemLancSql=
				"UPDATE LY_ITEM_LANC " +
				"SET " +
					"CENTRO_DE_CUSTO = :centroCusto, " +
					"NATUREZA = :natureza " +
				"WHERE " +
					"(:codAluno is null OR (:codAluno is not null AND ALUNO = :codAluno)) AND "  +
					"(:itemCobranca is null OR (:itemCobranca is not null AND ITEMCOBRANCA = :itemCobranca)) AND "  +
					"(:cobranca is null OR (:cobranca is not null AND COBRANCA = :cobranca)) ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("centroCusto", centroCusto);
		params.put("natureza", natureza);
		params.put("cobranca", cobranca);
		params.put("itemCobranca", itemCobranca);
		
		int n = repositorio.executaSQL(atualizaItemLancSql, params);
		// A zero count means no row matched the filters, and that is reported as an error.
		if (n==0){
			throw new LyceumException(Mensagem.get("aonline.infoPessoais.itemLanc.nao.foi.alterado.nenhum.itemLanc"));
		}
	}
	
	private void validaCobranca(Long cobranca) {
		if (cobranca == null) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código Cobrança"));
		}
	}
}
