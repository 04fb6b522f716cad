/*
 * Reads and writes collection letters for student billings through the inherited repository.
 * listar returns letters already issued, joined to billing, student, course and financial
 * responsible, and adds a readable letter description looked up through servicoHades. listarEnvio
 * returns billings still eligible to receive a letter, enviarCartasCobranca inserts one letter per
 * selected billing, and buscarDetalhesCartasCobrancaArquivo gathers the address, amount and
 * description data for the latest letter of each billing. Each query is built as SQL text, with
 * optional filters appended one by one alongside their named parameters in a DataMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoCartaCobrancaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_carta_cobranca;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoCartaCobrancaDAO")
public class ServicoCartaCobrancaDAOImpl
		extends ServicoCartaCobrancaDAOBase
		implements ServicoCartaCobrancaDAO {

	/**
	 * Injected by Spring and used only by listar, once per row that has a letter code, to turn
	 * that code into a description.
	 */
	@Autowired
	private ServicoHades servicoHades;
	
	@Override
	public List<Ly_carta_cobranca> listar(String aluno, String faculdade, String unidade_fisica,
			Long cobranca, Date dt_emissao, Date dt_emissao_final , String curso) {
		
		// WHERE 1 = 1 lets each optional filter below start with AND whether or not another filter
		// came before it; the VALOR subquery sums the billing's item values, so the total is
		// computed without multiplying the letter rows.
		String sql = " SELECT cc.COBRANCA, NUM_COBRANCA, DATA_DE_VENCIMENTO, "
					+ " LOCAL, DT_EMISSAO, DT_COMPARECIMENTO, a.ALUNO, NOME_COMPL, "
					+ " NUM_COBRANCA TIPO, CARTA, c.RESP, TITULAR , "
					+ " (SELECT SUM(VALOR) FROM LY_ITEM_LANC WHERE COBRANCA = c.COBRANCA) AS VALOR "
					+ " FROM LY_CARTA_COBRANCA cc "
					+ " JOIN LY_COBRANCA c ON cc.COBRANCA = c.COBRANCA "
					+ " JOIN LY_ALUNO a ON c.ALUNO = a.ALUNO "	
					+ " JOIN LY_CURSO cur ON a.CURSO = cur.CURSO "
					+ " JOIN LY_RESP_FINAN r ON c.RESP = r.RESP "
					+ " WHERE 1 = 1 ";

		DataMap params = new DataMap();
		
		// Each filter is added only when its argument is neither null nor empty, so a call with
		// all arguments empty lists every letter.
		if (!Validacoes.ehNullOuVazio(faculdade)) {
			sql += " AND cur.FACULDADE = :faculdade ";
			params.put("faculdade" , faculdade);
		}
		
		if (!Validacoes.ehNullOuVazio(unidade_fisica)) {
			sql += " AND a.UNIDADE_FISICA = :unidade_fisica ";
			params.put("unidade_fisica" , unidade_fisica);
		}
		
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND c.ALUNO = :aluno ";
			params.put("aluno", aluno);
		}

		if (!Validacoes.ehNullOuVazio(cobranca)) {
			sql += " AND c.COBRANCA  = :cobranca ";
			params.put("cobranca", cobranca);
		}

		// The two emission dates form an inclusive range, and either end may be left open: with
		// only dt_emissao given, every letter issued on or after it is returned.
		if (!Validacoes.ehNullOuVazio(dt_emissao)) {
			sql += " AND DT_EMISSAO >= :dt_emissao ";
			params.put("dt_emissao", dt_emissao);
		}
		
		if (!Validacoes.ehNullOuVazio(dt_emissao_final)) {
			sql += " AND DT_EMISSAO   <= :dt_emissao_final ";
			params.put("dt_emissao_final", dt_emissao_final);
		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			
			sql += " AND cur.CURSO = :curso ";
			params.put("curso", curso);
		}
		

		// The ORDER BY must stay the last text appended, after every optional filter.
		sql += " ORDER BY a.ALUNO, c.COBRANCA, c.DATA_DE_VENCIMENTO";
		
		
		List<Ly_carta_cobranca> lista = getRepositorio().buscarSQLDTO(sql, params, Ly_carta_cobranca.class);
		
		for (Ly_carta_cobranca item : lista) {
			
			// Rows without a letter code get no descricao_carta entry; for code 3 with description
			// D, the entry becomes "3 - D".
			if (item.getCarta() != null) {
				
				String codCarta = item.getCarta().toString();
				
				String descricaoCarta = servicoHades.obterDescricaoCartaCobranca(codCarta);
				
				item.put("descricao_carta", codCarta + " - " + descricaoCarta);
			}
			
		}
		
		return lista;
	}

	@Override
	public List<Ly_carta_cobranca> listarEnvio(String aluno, String faculdade,
			String unidade_fisica, Long cobranca, Date dtVencimentoInicial,
			Date dtVencimentoFinal, String curso) {
		
		// Eligible billings are those that have been invoiced, are not under protest or judicial
		// collection, have no uncancelled promissory note lacking a custody or renegotiation date,
		// and were not credited through an uncancelled bounced cheque; MARCA is the constant 'N'
		// on every row.
		String sql = " SELECT 'N' MARCA, C.NUM_COBRANCA TIPO, V.COBRANCA, SUM(V.VALOR) VALOR, NUM_COBRANCA, "
					+" C.ANO, C.MES, C.DATA_DE_VENCIMENTO, "
					+" C.DATA_DE_FATURAMENTO, C.ALUNO, A.NOME_COMPL, "
					+" C.RESP , R.TITULAR, C.LOTE, CUR.CURSO "
					+" FROM VW_LANCAMENTOS_PAGAMENTOS V, LY_COBRANCA C, LY_ALUNO A, LY_RESP_FINAN R, LY_CURSO CUR "
					+" WHERE V.COBRANCA = C.COBRANCA "
					+" AND A.ALUNO = C.ALUNO "
					+" AND R.RESP = C.RESP  "
					+" AND A.CURSO = CUR.CURSO "
					+" AND C.DATA_DE_FATURAMENTO IS NOT NULL "
					+" AND (C.PROTESTO IS NULL OR C.PROTESTO = 'N') "
					+" AND (C.COBR_JUDICIAL IS NULL OR C.COBR_JUDICIAL = 'N') "
					+" AND NOT EXISTS ( "
					+" SELECT 1 FROM LY_NOTA_PROMISSORIA "
					+" WHERE COBRANCA = C.COBRANCA "
					+" AND DT_CANC IS NULL "
					+" AND (DATA_CUSTODIA IS NULL OR DATA_RENEGOCIACAO IS NULL)) "
					+" AND NOT EXISTS ( "
					+" SELECT 1 FROM LY_ITEM_CRED I, LY_LANC_CREDITO CR, LY_CHEQUES CH "
					+" WHERE I.COBRANCA = C.cobranca "
					+" AND I.LANC_CRED = CR.LANC_CRED "
					+" AND CR.BANCO = CH.BANCO "
					+" AND CR.AGENCIA = CH.AGENCIA "
					+" AND CR.CONTA_BANCO = CH.CONTA_BANCO "
					+" AND CR.NUMERO = CH.NUMERO "
					+" AND CR.SERIE = CH.SERIE "
					+" AND CH.SEM_FUNDOS = 'S' "
					+" AND CH.DT_CANC IS NULL) ";
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(faculdade)) {
			sql += " AND cur.FACULDADE = :faculdade ";
			params.put("faculdade" , faculdade);
		}
		
		if (!Validacoes.ehNullOuVazio(unidade_fisica)) {
			sql += " AND a.UNIDADE_FISICA = :unidade_fisica ";
			params.put("unidade_fisica" , unidade_fisica);
		}
		
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND c.ALUNO = :aluno ";
			params.put("aluno", aluno);
		}

		if (!Validacoes.ehNullOuVazio(cobranca)) {
			sql += " AND c.COBRANCA  = :cobranca ";
			params.put("cobranca", cobranca);
		}

		if (!Validacoes.ehNullOuVazio(dtVencimentoInicial)) {
			sql += " AND DATA_DE_VENCIMENTO >= :dtVencimentoInicial ";
			params.put("dtVencimentoInicial", dtVencimentoInicial);
		}
		
		if (!Validacoes.ehNullOuVazio(dtVencimentoFinal)) {
			sql += " AND DATA_DE_VENCIMENTO   <= :dtVencimentoFinal ";
			params.put("dtVencimentoFinal", dtVencimentoFinal);
		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND cur.CURSO = :curso ";
			params.put("curso", curso);
		}
		
		// GROUP BY must come after all optional filters, since they extend the WHERE clause;
		// HAVING keeps only billings whose summed view value is above zero, so a billing netting
		// to 0 is left out.
		sql += " GROUP BY C.NUM_COBRANCA, V.COBRANCA, C.ANO, C.MES, C.DATA_DE_VENCIMENTO, "
				+" C.DATA_DE_FATURAMENTO, C.ALUNO, A.NOME_COMPL, C.RESP, R.TITULAR, C.LOTE, CUR.CURSO "
				+" HAVING SUM(V.VALOR) > 0 "
				+" ORDER BY C.ALUNO, C.RESP, V.COBRANCA, C.DATA_DE_VENCIMENTO ";		
		
		List<Ly_carta_cobranca> listarEnvio = getRepositorio().buscarSQLDTO(sql, params, Ly_carta_cobranca.class);
				
		return listarEnvio;
	}

	@Override
	protected void validarOperacao(Ly_carta_cobranca entidadeVelha,
			Ly_carta_cobranca entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public void enviarCartasCobranca(String[] alunos, String[] nomeCompl, Long[] cobrancas,
			String[] resp, String[] titular, Byte[] numCobranca, Byte[] tipo,
			Long[] valor, Date[] dataVencimento, Date dataEmissao, Date dataComparecimento, String carta, 
			String localEmissao, Long[] lote) {
		
		
		// A null or empty cobrancas array inserts nothing and raises LyceumException with the "no
		// student selected" message.
		if (cobrancas != null && cobrancas.length > 0) {
			
		long qtdeCobrancasSelecionadas = cobrancas.length;	
		
		List<Ly_carta_cobranca> cartasCobranca = new ArrayList<>();
				
		for (int i = 0; i < qtdeCobrancasSelecionadas; i++) {
			
			Ly_carta_cobranca cartaCobranca = new Ly_carta_cobranca();
			
			cartaCobranca.setCobranca(cobrancas[i]);
			cartaCobranca.setLocal(localEmissao);
			// Location, letter code and both dates are shared by every letter in the call; only
			// the billing and the lot vary per index.
			cartaCobranca.setCarta(Formatador.converterCodCartaCobranca(carta));
			cartaCobranca.setDt_comparecimento(dataComparecimento);
			cartaCobranca.setDt_emissao(dataEmissao);
			// lote is read at the same index as cobrancas, so it needs at least as many entries.
			cartaCobranca.setLote(lote[i]);
			
			getRepositorio().inserir(cartaCobranca);
			
		}
		
		
		} else {
			
			throw new LyceumException(MensagemLyceum.get("ServicoCartaCobrancaDAO.nenhum.aluno.selecionado"));
			
		}		
		
	}

	@Override
	public List<DataMap> buscarDetalhesCartasCobrancaArquivo(Long[] cobrancas) {
		
	// The letter code is matched against HD_TABELAITEM rows of table 'CartaCobrança' to get its
	// description; the v subquery sums each billing's values once, and MAX(v.VALOR) just carries
	// that single total through the GROUP BY, which yields one row per installment.
	String sql = " SELECT cc.CARTA_COBRANCA, ti.ITEM, ti.DESCR, cc.LOCAL, cc.DT_EMISSAO, a.NOME_COMPL, cc.DT_COMPARECIMENTO, il.PARCELA, "
				+ " c.ANO, c.MES, MAX(v.VALOR) as VALOR , cur.CURSO, rf.TITULAR, rf.ENDERECO as endereco_resp, rf.END_NUM, rf.END_COMPL, "
				+ " rf.BAIRRO, rf.END_MUNICIPIO, m.NOME, m.UF, rf.CEP, a.UNIDADE_FISICA, f.NOME_COMP, f.ENDERECO as endereco_faculdade "
				+ " FROM HD_TABELAITEM ti "
				+ " JOIN LY_CARTA_COBRANCA cc ON ti.ITEM = cc.CARTA "
				+ " JOIN LY_COBRANCA c ON cc.COBRANCA = c.COBRANCA "
				+ " JOIN LY_ALUNO a ON c.ALUNO = a.ALUNO "
				+ " JOIN LY_CURSO cur ON a.CURSO = cur.CURSO "
				+ " JOIN LY_RESP_FINAN rf ON c.RESP = rf.RESP "
				+ " JOIN HD_MUNICIPIO m ON rf.END_MUNICIPIO = m.MUNICIPIO "
				+ " JOIN LY_FACULDADE f ON a.UNIDADE_FISICA  = f.FACULDADE "
				+ " JOIN LY_ITEM_LANC il ON c.COBRANCA = il.COBRANCA "
				+ " JOIN (SELECT COBRANCA, SUM(VALOR) AS VALOR FROM VW_LANCAMENTOS_PAGAMENTOS GROUP BY COBRANCA) v ON il.COBRANCA = v.COBRANCA "
				+ " WHERE ti.TABELA = 'CartaCobrança' ";
	
	DataMap params = new DataMap();
	
	
	// With no billings given, no IN filter is added and the latest letter of every billing is
	// returned.
	if (!Validacoes.ehNullOuVazio(cobrancas)) {
		
		sql += " AND c.COBRANCA IN ( :cobrancas ) ";
		
		// The array is copied into a List so that the named parameter :cobrancas carries all
		// values for the IN clause.
		List<Long> cobrancasLong = new ArrayList<Long>();
		
		for (Long cobranca: cobrancas) {
			
			cobrancasLong.add(cobranca);
			
		}
		
		params.put("cobrancas", cobrancasLong);

	}
	
	// Keeps only the highest CARTA_COBRANCA of each billing: a billing with letters 3 and 7 yields
	// only letter 7.
	sql += " AND cc.CARTA_COBRANCA IN (SELECT MAX(cc2.CARTA_COBRANCA) "
			+ " FROM LY_CARTA_COBRANCA cc2 "
			+ " WHERE cc2.COBRANCA = cc.COBRANCA "
			+ " GROUP BY cc2.COBRANCA) ";
	
	sql += " GROUP BY cc.CARTA_COBRANCA, ti.ITEM, ti.DESCR, cc.LOCAL, cc.DT_EMISSAO, a.NOME_COMPL, cc.DT_COMPARECIMENTO, il.PARCELA, "
			+ " c.ANO, c.MES, cur.CURSO, rf.TITULAR, rf.ENDERECO, rf.END_NUM, rf.END_COMPL, "
			+ " rf.BAIRRO, rf.END_MUNICIPIO, rf.CEP, m.NOME, m.UF, f.NOME_COMP, f.ENDERECO, a.UNIDADE_FISICA ";


	List<DataMap> listarEnvio = getRepositorio().buscarSqlMap(sql, params);
		
	return listarEnvio;	
		
	}
}
