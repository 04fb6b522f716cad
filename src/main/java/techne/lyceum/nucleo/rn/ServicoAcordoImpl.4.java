package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.PeriodoLetivo;
import techne.lyceum.nucleo.modelo.PeriodoLetivoId;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.util.Validacoes;

@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {

	@Autowired
	private Repositorio repositorio;
	@Autowired
	private ServicoCobranca servicoCobranca;
	@Autowired
	private ServicoOpcoesAcordo servicoOpcaoAcordo;
	@Autowired
	private ServicoPessoa servicoPessoa;

	private void validaPessoa(Long codPessoa) {
		if (codPessoa == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa."));
		}
	}

	private void validaAluno(String codAluno) {
		// A code made only of spaces counts as missing.
		if (codAluno == null || codAluno.trim().equals("")) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno."));
		}
	}

	/*
	 * Esse método valida a lista original com a lista de cobranças recebidas do
	 * front-end.
	 */
	private void validaListaSelecionadaVsListaOriginal(List<CobrancaEmAbertoTD> listaDeCobrancaEmAberto,
			Long numeroDaVersao, String codAluno, Short ano, Byte mes, OpcoesAcordoTD opcoesDoAcordo) {

		List<CobrancaEmAbertoTD> lista = servicoCobranca.obterListaDeCobrancasEmAbertoParaAcordo(codAluno, ano, mes,
				opcoesDoAcordo);
		List<Long> listaDoSistema = new ArrayList<>();
		List<Long> listaDoOnline = new ArrayList<>();

		if (lista != null && !lista.isEmpty()) {
			for (CobrancaEmAbertoTD cobrancaEmAbertoTD : lista) {
				listaDoSistema.add(cobrancaEmAbertoTD.getCobranca());
			}

			for (CobrancaEmAbertoTD cobrancaEmAbertoTD : listaDeCobrancaEmAberto) {
				listaDoOnline.add(cobrancaEmAbertoTD.getCobranca());
			}

			for (Long cobranca : listaDoOnline) {
				if (!listaDoSistema.contains(cobranca)) {
					throw new LyceumException(MensagemLyceum.get("aonline.financeiro.acordo.acesso.negado.acordo.online"));
				}
			}
		} else {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.acordo.acesso.negado.acordo.online"));
		}
	}

	/**
	 * Access is allowed only when the person is a financial responsible of the student in the
	 * given year and period.
	 */
	public void validaPessoaRespAcordo(Long codPessoaRespFinan, String alunoAcordo, Short anoAcordo,
			Byte periodoAcordo) {
		String codigoResponsavelFinanceiro = servicoPessoa.getCodRespFinanDaPessoaSeExistir(codPessoaRespFinan,
				alunoAcordo, anoAcordo, periodoAcordo);

		if (codigoResponsavelFinanceiro == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.acesso.negado.somente.responsavel.financeiro"));
		}

	}

	/**
	 * Pre-agreements are read by native SQL from ly_pre_acordo and agreements through the entity
	 * model, so the flag must match the kind of code passed. A missing period is rejected before
	 * the responsible lookup.
	 */
	private void validaPessoaDoAcordo(Long codPessoaRespFinan, Long codAcordo, boolean ehPreAcordo) {
		String alunoAcordo = null;

		if (!ehPreAcordo)
			alunoAcordo = buscarAlunoDoAcordo(codAcordo);
		else
			alunoAcordo = buscarAlunoDoPreAcordo(codAcordo);

		PeriodoLetivo periodoLetivoAcordo = null;

		if (!ehPreAcordo)
			periodoLetivoAcordo = buscarPeriodoLetivoDoAcordo(codAcordo);
		else
			periodoLetivoAcordo = buscarPeriodoLetivoDoPreAcordo(codAcordo);
		if (periodoLetivoAcordo == null)
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.erro.recuperar.periodo.letivo.do.acordo"));
		PeriodoLetivoId periodoLetivoAcordoId = periodoLetivoAcordo.getId();

		String codigoResponsavelFinanceiro = servicoPessoa.getCodRespFinanDaPessoaSeExistir(codPessoaRespFinan,
				alunoAcordo, periodoLetivoAcordoId.getAno(), periodoLetivoAcordoId.getPeriodo());

		if (codigoResponsavelFinanceiro == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.acesso.negado.somente.responsavel.financeiro"));
		}
	}

	/**
	 * Retorna os códigos dos Responsáveis Financeiros do Acordo.
	 */
	@Override
	public List<String> buscarResponsavelFinanceiroDoAcordo(Long codAcordo) {
		if (Validacoes.ehNullOuVazio(codAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Acordo."));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		// The joins produce one row per charge item, so distinct leaves each responsible code
		// once.
		StringBuilder query = new StringBuilder(" select distinct    r.codResponsavelFinanceiro " + " from    Acordo a "
				+ " join    a.lancDebito ld join    ld.itemLancamentos il join    il.cobranca c join    c.responsavelFinanceiro r "
				+ " where    a.acordo = :codAcordo ");

		List<String> result = repositorio.buscarJPQL(query.toString(), params);

		return result;
	}

	/**
	 * Retorna o Período Letivo vinculado ao Acordo.
	 */
	@Override
	public PeriodoLetivo buscarPeriodoLetivoDoAcordo(Long codAcordo) {
		if (Validacoes.ehNullOuVazio(codAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Acordo."));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		StringBuilder query = new StringBuilder(" select    p " + " from    Acordo a "
				+ " join    a.lancDebito ld join    ld.periodoLetivo p " + " where    a.acordo = :codAcordo ");

		PeriodoLetivo result = (PeriodoLetivo) repositorio.buscarPrimeiroCampo(query.toString(), params);

		return result;
	}

	public PeriodoLetivo buscarPeriodoLetivoDoPreAcordo(Long codPreAcordo) {
		if (Validacoes.ehNullOuVazio(codPreAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Acordo."));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codPreAcordo);

		StringBuilder query = new StringBuilder(
				" select ano, periodo " + " from ly_pre_acordo where pre_acordo = :codAcordo ");

		DataMap resultado = repositorio.buscaResultadoUnicoSql(query.toString(), params);

		// The returned object is built here and holds only the year and period in its id.
		PeriodoLetivo retorno = new PeriodoLetivo();
		PeriodoLetivoId id = new PeriodoLetivoId();
		id.setAno(resultado.getShort("ano"));
		id.setPeriodo(resultado.getByte("periodo"));

		retorno.setId(id);

		return retorno;
	}

	private String buscarAlunoDoAcordo(Long codAcordo) {
		if (Validacoes.ehNullOuVazio(codAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Acordo."));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		StringBuilder query = new StringBuilder(
				" select    ld.aluno.codAluno " + " from    Acordo a " + " join    a.lancDebito ld "
						+ " where    a.acordo = :codAcordo ");

		String result = (String) repositorio.buscarPrimeiroCampo(query.toString(), params);

		return result;
	}
	
	private String buscarAlunoDoPreAcordo(Long codPreAcordo) {
		if (Validacoes.ehNullOuVazio(codPreAcordo)) 
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Acordo."));
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codPreAcordo);
		
		final StringBuilder query = new StringBuilder(" select aluno from ly_pre_acordo where pre_acordo = :codAcordo ");
		final String result = (String)repositorio.buscaPrimeiroCampoSql(query.toString(), params);
		return result;
	}

	@Override
	public DataMap obtemDetalhesAcordoComResponsavelEAluno(Long codPessoa, Long codAcordo, boolean secretaria,
			boolean ehPreAcordo) {

		// The back office skips the ownership check; everyone else must be a financial responsible
		// for the student in the agreement's period.
		if (!secretaria) {

			validaPessoaDoAcordo(codPessoa, codAcordo, ehPreAcordo);
		}

		// The two result maps use different keys, so putAll adds the student and responsible
		// fields without overwriting the agreement fields.
		DataMap detalhesAcordoMap = consultaDetalhesAcordo(codAcordo);
		DataMap detalhesPessoaAcordoMap = consultaDetalhesResponsavelEAlunoDoAcordo(codAcordo);
		detalhesAcordoMap.putAll(detalhesPessoaAcordoMap);

		return detalhesAcordoMap;

	}

	@Override
	public DataMap consultaDetalhesAcordo(Long codAcordo) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");

		// The agreement value is the debit minus charges plus discount: with valor 1000, encargo
		// 50 and desconto 30 it is 980. Here l.valor is labelled valorDevido, while the list query
		// labels the same expression valorDevido and l.valor as valor, so callers must read the
		// key of the query they used.
		StringBuilder queryHQL = new StringBuilder(
				" SELECT ac.acordo as numAcordo,   l.data as data," + "  ac.lancDebito.lancDeb as divida,  "
						+ "(l.valor - ac.encargo + ac.desconto) as valorAcordo,  ac.descricao as descricao,"
						+ "  ac.desconto as valorDesconto, ac.encargo  as encargos, "
						+ " l.valor  as valorDevido  FROM LancamentoDebito l  JOIN l.acordos ac " + " WHERE ac.acordo"
						+ " =:codAcordo ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		DataMap resultado = repositorio.buscarResultadoUnicoMap(queryHQL.toString(), params);

		return resultado;
	}

	@Override
	public DataMap consultaDetalhesResponsavelEAlunoDoAcordo(Long codAcordo) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");

		// Distinct collapses the per-item rows to one per student and responsible pair before a
		// single row is read.
		StringBuilder queryHQL = new StringBuilder(

				" select     distinct     al.codAluno as codAluno ,     al.nomeCompleto as nomeCompleto ,     rf.codResponsavelFinanceiro as codResponsavelFinanceiro ,     rf.titular as titular " +

						"  from       Acordo a " +

						" join     a.lancDebito ld " +

						" join     ld.itemLancamentos il " +

						" join     il.cobranca c " +

						" join     c.responsavelFinanceiro rf " +

						" join     ld.aluno al " +

						"  where    a.acordo = :codAcordo "

		);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		DataMap resultado = repositorio.buscarResultadoUnicoMap(queryHQL.toString(), params);

		return resultado;
	}

	@Override
	public ListaTotalizadaTD obterCobrancasGeradasPeloAcordo(Long codPessoa, Long codAcordo, boolean secretaria,
			boolean ehPreAcordo) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");

		if (!secretaria) {
			
			validaPessoaDoAcordo(codPessoa, codAcordo, ehPreAcordo);
		}

		return consultaCobrancasGeradasPeloAcordo(codAcordo);
	}

	@Override
	public ListaTotalizadaTD consultaCobrancasGeradasPeloAcordo(Long codAcordo) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");

		List<DataMap> resultados = new ArrayList<DataMap>();
		DataMap cobranca = new DataMap();

		// Each entry adds what is still owed on one charge: for a charge of 300.00 with 120.00
		// paid, 180.00 is added here and stored as "valorTotal", while "valor" keeps the full
		// 300.00.
		BigDecimal valorTotalTodasCobrancas = new BigDecimal(0);

		List<DataMap> cobrancasGeradasDoAcordo = servicoCobranca.cobrancasGeradasDoAcordo(codAcordo);

		int quantidadeCobrancas = cobrancasGeradasDoAcordo.size();

		for (int cont = 0; cont < quantidadeCobrancas; cont++) {

			DataMap cobrancaAtual = cobrancasGeradasDoAcordo.get(cont);
			Long codCobrancaAtual = cobrancaAtual.getLong("codCobranca");
			List<DataMap> valorTotalCobrancaGerada = servicoCobranca.valorTotalCobrancaGerada(codAcordo,
					codCobrancaAtual);
			// Only the first row of the charge total is used; any further rows are ignored.
			DataMap dataMapComValorTotalCobranca = valorTotalCobrancaGerada.get(0);
			BigDecimal valorTotalCobranca = dataMapComValorTotalCobranca.getBigDecimal("valor");
			List<DataMap> pagoCobrancaGerada = servicoCobranca.valorPagoCobrancaGerada(codAcordo, codCobrancaAtual);

			int numeroPagamentos = pagoCobrancaGerada.size();
			BigDecimal valorPagoTotal = new BigDecimal(0);

			// With several payment rows they are summed. With a single row, a null value there
			// counts as zero.
			if (numeroPagamentos > 1) {

				for (int i = 0; i < numeroPagamentos; i++) {

					DataMap dataMap = pagoCobrancaGerada.get(i);
					BigDecimal valorPago = dataMap.getBigDecimal("valor");
					valorPagoTotal = valorPagoTotal.add(valorPago);
				}

			} else {

				valorPagoTotal = pagoCobrancaGerada.get(0).get("valor") == null ? BigDecimal.ZERO
						: pagoCobrancaGerada.get(0).getBigDecimal("valor");
			}

			BigDecimal quantiaRestante = valorTotalCobranca.subtract(valorPagoTotal);

			valorTotalTodasCobrancas = valorTotalTodasCobrancas.add(quantiaRestante);

			cobranca.put("codCobranca", cobrancaAtual.get("codCobranca"));
			cobranca.put("ano", cobrancaAtual.get("ano"));
			cobranca.put("mes", cobrancaAtual.get("mes"));
			cobranca.put("dataVencimento", cobrancaAtual.get("dataVencimento"));
			cobranca.put("dataFaturamento", cobrancaAtual.get("dataFaturamento"));
			cobranca.put("lancamentoDebito", cobrancaAtual.get("lancamentoDebito"));

			cobranca.put("valor", valorTotalCobranca);
			cobranca.put("valorPago", valorPagoTotal);
			cobranca.put("valorTotal", quantiaRestante);

			cobranca.put("codBoleto", cobrancaAtual.get("codBoleto"));

			resultados.add(cobranca);

			// A fresh map is needed for every entry, because the list holds a reference to the map
			// just added; reusing it would make every entry show the last charge.
			cobranca = new DataMap();

		}

		DataMap totalMap = new DataMap();
		totalMap.put("total", valorTotalTodasCobrancas);

		return new ListaTotalizadaTD(resultados, totalMap);

	}

	@Override
	public List<DataMap> obterListaAcordos(Long idPessoa, String idAluno, Short ano, Byte mes) {
		// Without a student code, the agreements of every student related to the person are
		// gathered, each following that student's own options.
		if (idAluno != null) {
			return obterListaAcordosOuPreAcordoAluno(idPessoa, idAluno, ano, mes);
		} else {
			return obterAcordosTodosAlunosDaPessoa(idPessoa, ano, mes);
		}
	}

	private List<DataMap> obterAcordosTodosAlunosDaPessoa(Long idPessoa, Short ano, Byte mes) {
		List<DataMap> todosAcordosDeTodosAlunosDaPessoa = new ArrayList<DataMap>();
		for (String codigoAluno : servicoPessoa.buscarCodigosAlunosRelacionados(idPessoa)) {
			for (DataMap acordoAluno : obterListaAcordosOuPreAcordoAluno(idPessoa, codigoAluno, ano, mes))
				todosAcordosDeTodosAlunosDaPessoa.add(acordoAluno);
		}
		return todosAcordosDeTodosAlunosDaPessoa;
	}

	@Override
	@Transactional
	public List<DataMap> obterListaAcordosOuPreAcordoAluno(Long idPessoa, String idAluno, Short ano, Byte mes) {

		OpcoesAcordoTD opcoesDeAcordoDesseAluno = servicoOpcaoAcordo.consultarOpcoesAcordoOnlineParaAluno(idPessoa,
				idAluno);

		// A null pre-agreement option counts as false. The pre-agreement list ignores the person,
		// year and month.
		return opcoesDeAcordoDesseAluno.getUsaPreAcordo() != null && opcoesDeAcordoDesseAluno.getUsaPreAcordo()
				? listaDadosPreAcordo(idAluno)
				: obterListaAcordosConformeOpcoes(idPessoa, idAluno, ano, mes);
	}

	@Override
	public List<DataMap> obterListaAcordosConformeOpcoes(Long idPessoa, String idAluno, Short ano, Byte mes) {

		Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");

		// This is native SQL over the tables, not HQL, and only agreements not cancelled are
		// listed, newest code first.
		StringBuilder queryHQL = new StringBuilder(
				" SELECT  a.aluno as codAluno,  a.nome_compl as nomeCompleto,  " + " ac.acordo as codAcordo,  " + " "
						+ " l.data as data, " + " l.valor as valor, " + " ac.desconto as desconto, "
						+ " ac.encargo as encargo,  " + " (l.valor - ac.encargo + ac.desconto) as valorDevido, "
						+ "ac.descricao as descricao" + "  FROM ly_aluno a  " + "join ly_lanc_debito l "
						+ " on a.aluno = l.aluno  " + "join ly_acordo ac on  ac.lanc_deb = l.lanc_deb "
						+ " WHERE ac.cancelado = 'N' ");

		Map<String, Object> params = new HashMap<String, Object>();

		if (idAluno != null) {
			queryHQL.append(" AND a.aluno = :codAluno ");
			params.put("codAluno", idAluno);
		}

		if (mes != null) {

			// The month and year filters apply to the calendar date of the debit, not to the
			// academic period; they are widened to int for the comparison with month() and year().
			queryHQL.append(" AND month(l.data) =:mes ");
			int mesI = (int) mes;
			params.put("mes", mesI);
		}
		if (ano != null) {
			queryHQL.append(" AND year(l.data) =:ano ");
			int anoI = (int) ano;
			params.put("ano", anoI);
		}

		queryHQL.append(" ORDER BY ac.acordo desc ");

		return repositorio.buscarSqlMap(queryHQL.toString(), params);

	}
	
	private List<DataMap> listaDadosPreAcordo(String codAluno) {

		// The inner join leaves out pre-agreements without items, and valor is the sum of the
		// items. The list is in ascending code order, unlike the agreement list.
		final String sql = "SELECT pa.PRE_ACORDO as codAcordo,  pa.descricao as descricao,  pa.data as data,  SUM(i.VALOR) as valor  FROM LY_PRE_ACORDO pa "
				+ "inner join LY_PRE_ACORDO_ITEM i on pa.PRE_ACORDO = i.PRE_ACORDO  where pa.ALUNO = :codAluno and pa.CANCELADO = 'N' "
				+ " group by pa.PRE_ACORDO, pa.DESCRICAO, pa.DATA   order by pa.PRE_ACORDO";

		Map<String, Object> parametrosConsulta = new HashMap<>();

		parametrosConsulta.put("codAluno", codAluno);

		return repositorio.buscarSqlMap(sql, parametrosConsulta);
	}

}
