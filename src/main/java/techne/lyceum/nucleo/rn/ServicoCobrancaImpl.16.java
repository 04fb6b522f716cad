package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Acerta_cobranca_boleto;
import techne.lyceum.data.storedprocedures.Estorna_cobranca;
import techne.lyceum.data.storedprocedures.Parcelamento_cobranca;
import techne.lyceum.data.storedprocedures.Prorroga_dt_venc_cobranca;
import techne.lyceum.data.storedprocedures.Remove_boleto;
import techne.lyceum.nucleo.tabela.Ly_aux_cobranca_acertar;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {

	private Repositorio repositorio;

	private DatabaseUtil databaseUtil;
	private ServicoAluno servicoAluno;

	@Autowired
	private ServicoAuxCobrancaAcertarDAO servicoAuxCobrancaAcertarDAO;

	@Autowired
	private ServicoHades servicoHades;

	@Override
	@Transactional
	public List<DataMap> faturarCobrancas(Long[] codCobrancas, String banco, String agencia, String contaBanco, String convenio,
			String carteira, boolean gerarBoleto, boolean gerarBoletoZerado, boolean gerarBoletoNegativo, boolean removeBoletoGerado) {
		List<DataMap> cobrancas = new ArrayList<>();

		if (!servicoHades.acessoTransacao("Lyceum", "Gera Boleto Resumo Financeiro", null, true)) {
			throw new LyceumException("Usuário precisa ter acesso à transação Gera Boleto Resumo Financeiro para poder faturar cobrança(s)!");
		}

		if (codCobrancas == null || codCobrancas.length == 0) {
			throw new LyceumException("Nenhuma cobrança selecionada.");
		}

		for (Long codCobranca : codCobrancas) {

			// An already billed cobrança is accepted only when a boleto is being generated for it.
			if (this.verificaSeEstaFaturada(codCobranca) && !gerarBoleto) {
				throw new LyceumException("A cobrança " + codCobranca + " já está faturada.");
			}

			DataMap e = obterDadosDaCobranca(codCobranca);
			BigDecimal boletoAssociado = this.obterBoletoAssociado(new BigDecimal(codCobranca));
			e.put("boleto", boletoAssociado);

			String grupoCobranca = this.obterGrupoCobranca(new BigDecimal(codCobranca));
			e.put("grupo", grupoCobranca);

			// The value lookup takes an array, so the single code is wrapped in one.
			BigDecimal valor = this.obterValorFinalCobranca(new BigDecimal[] { new BigDecimal(codCobranca) });

			e.put("valor_final", valor);

			cobrancas.add(e);
		}

		if (gerarBoleto) {
			Validacoes.validarCampoObrigatorio(banco, "Banco");
			Validacoes.validarCampoObrigatorio(agencia, "Agência");
			Validacoes.validarCampoObrigatorio(contaBanco, "Conta");
			Validacoes.validarCampoObrigatorio(carteira, "Carteira");
			Validacoes.validarCampoObrigatorio(convenio, "Convênio");
		}

		int iNumCobrSelecionadas = 0;
		int iNumCobrNaoPagas = 0;
		int iNumCobrZeradas = 0;
		int iNumCobrNegativas = 0;
		int iNumBoletosGerados = 0;
		int iNumGruposDifer = 0;
		boolean primeiroGrupo = true;

		String grupoIni = "";

		for (DataMap cobranca : cobrancas) {

			// The first cobrança's group becomes the reference for all the others.
			if (primeiroGrupo) {
				grupoIni = cobranca.getString("grupo");
			}

			if (cobranca.get("boleto") == null) {

				Map<String, Object> params = new HashMap<>();
				params.put("cobranca", cobranca.getString("cobranca"));

				// A cobrança counts as paid only when it is billed and its launches and payments
				// sum to exactly zero, so unbilled cobranças always count as unpaid.
				String sql = "SELECT c.COBRANCA FROM VW_LANCAMENTOS_PAGAMENTOS lp, LY_COBRANCA c  WHERE lp.COBRANCA = c.COBRANCA AND c.COBRANCA = :cobranca  "
						+ "AND c.DATA_DE_FATURAMENTO IS NOT NULL  GROUP BY c.COBRANCA HAVING SUM(VALOR) = 0 ";

				boolean cobrancaPaga = repositorio.existeRegistroSql(sql, params);

				if (!cobrancaPaga) {
					iNumCobrNaoPagas++;
				}

				if (cobranca.getBigDecimal("valor_final").compareTo(BigDecimal.ZERO) == 0) {
					iNumCobrZeradas++;
				}

				if (cobranca.getBigDecimal("valor_final").compareTo(BigDecimal.ZERO) < 0) {
					iNumCobrNegativas++;
				}

			} else {
				iNumBoletosGerados++;
			}

			// Groups compare case-insensitively, with null read as an empty string. For groups
			// "A", "a" and null, the count here ends at 1, because only the null group differs
			// from "A".
			if (!primeiroGrupo && !Formatador.vaziaSeNull(cobranca.getString("grupo")).equalsIgnoreCase(Formatador.vaziaSeNull(grupoIni))) {
				iNumGruposDifer++;
			}

			primeiroGrupo = false;
		}

		if (iNumCobrNaoPagas == 0 && iNumBoletosGerados == 0) { // Nenhuma cobrança selecionada pode ser faturada): erro
			throw new LyceumException("A(s) cobrança(s) selecionada(s) está(ão) faturada(s) e quitada(s)!");
		}

		if (gerarBoleto) {

			if (iNumGruposDifer != 0) {
				throw new LyceumException(
						"As cobranças selecionadas estão em grupo de itens diferentes! Selecione cobranças de mesmo grupo ou cobranças sem grupo!");
			}

			// Old boletos are removed only when a boleto is generated and removal was asked for.
			// These removals share the method's transaction with the billing call below.
			if (removeBoletoGerado) {
				for (DataMap cobranca : cobrancas) {
					if (cobranca.get("boleto") != null) {
						Remove_boleto.Params paramsRemoveBoleto = new Remove_boleto.Params();
						paramsRemoveBoleto.setP_boleto(cobranca.getBigDecimal("boleto"));
						Remove_boleto.execute(repositorio, paramsRemoveBoleto);
					}
				}
			}

		}

		// A non-null banco must parse as a Short (-32768 to 32767), or a NumberFormatException is
		// thrown here after the field validation above.
		List<DataMap> retorno = faturarCobrancasEObterBoletosAssociados(cobrancas, banco != null ? new Short(banco) : null, agencia, contaBanco,
				convenio, carteira, null, !gerarBoleto, true);
		return retorno;

	}

	/**
	 * Returns false both for a cobrança without a billing date and for a code that does not exist.
	 */
	public boolean verificaSeEstaFaturada(Long cobranca) {
		Map<String, Object> params = new HashMap<>();
		params.put("cobranca", cobranca);

		String sql = " Select 1 from ly_cobranca  where  cobranca = :cobranca and data_de_faturamento is not null ";
		boolean faturada = repositorio.existeRegistroSql(sql, params);

		return faturada;
	}

	@Override
	public boolean validaResponsavelFinanceiro(Long[] listaCobrancas) {
		Validacoes.validarCampoObrigatorio(listaCobrancas, "Lista de Cobranças");

		// Returns false when any RESP occurs in more than one of the listed cobranças. For
		// example, cobranças 1 and 2 both with responsible X give false. IN ignores repeated
		// codes, so a code passed twice is counted once.
		StringBuilder sql = new StringBuilder(" SELECT 1 AS RESULTADO ");
		sql.append(" FROM LY_COBRANCA ");
		sql.append(" WHERE COBRANCA IN (:listaCobrancas) ");
		sql.append(" GROUP BY RESP ");
		sql.append(" HAVING COUNT(*) > 1 ");

		Map<String, Object> params = new HashMap<>();
		params.put("listaCobrancas", listaCobrancas);

		return !repositorio.existeRegistroSql(sql.toString(), params);
	}

	@Override
	public String obterResponsavelFinanceiroDasCobrancas(Long[] listaCobrancas) {
		Validacoes.validarCampoObrigatorio(listaCobrancas, "Lista de Cobranças");
		boolean primeiraCobranca = true;

		// Builds the IN list from the codes, so [5, 7] becomes "(5, 7) ". Without ORDER BY, the
		// RESP returned when several differ is whichever row the database yields first.
		String inCobrancas = "(";
		for (Long codCobranca : listaCobrancas) {
			if (primeiraCobranca) {
				inCobrancas += codCobranca;
				primeiraCobranca = false;
			} else {
				inCobrancas += ", " + codCobranca;
			}
		}
		inCobrancas += ") ";

		String sql = "SELECT RESP FROM LY_COBRANCA WHERE COBRANCA IN " + inCobrancas;
		return (String) repositorio.buscaPrimeiroCampoSql(sql);
	}

	@Override
	public void parcelarCobrancas(Long[] codCobrancas, Integer numParcelas, boolean faturar, boolean primeiraParcela, String grupoEncargo,
			String grupoDesconto, boolean semEncDesc) {
		try {

			if (!servicoHades.acessoTransacao("Lyceum", "Parcela Cobrança Resumo Financeiro", null, false)) {
				throw new LyceumException("Usuário precisa ter acesso à transação Acerta Cobrança para poder remover cobrança(s)!");
			}

			if (codCobrancas == null || codCobrancas.length == 0) {
				throw new LyceumException("Nenhuma cobrança selecionada.");
			}

			if (numParcelas == null || numParcelas.intValue() <= 1) {
				throw new LyceumException("Número de parcelas deve ser maior que 1.");
			}

			if (grupoEncargo == null && grupoDesconto == null && !semEncDesc) {
				throw new LyceumException(
						"Selecione a opção 'Parcelar sem encargos/descontos' para prosseguir ou selecione os grupos desejados.");
			}

			String sessaoID = databaseUtil.getCurrentSPID();

			for (Long cobranca : codCobrancas) {
				DataMap dadosCobranca = this.obterDadosCobranca(cobranca);

				// A cobrança with no data is skipped without error.
				if (dadosCobranca != null && !dadosCobranca.isEmpty()) {

					String responsavelFinanceiro = dadosCobranca.get("RESP") != null ? dadosCobranca.get("RESP").toString() : null;
					Date dataVencimento = dadosCobranca.get("DATA_DE_VENCIMENTO") != null ? (Date) dadosCobranca.get("DATA_DE_VENCIMENTO")
							: null;
					// ANO and MES are parsed from their text form, so they must be integers
					// fitting short and byte (MES at most 127).
					Short anoAux = dadosCobranca.get("ANO") != null ? Short.parseShort((dadosCobranca.get("ANO").toString())) : null;
					Byte mesAux = dadosCobranca.get("MES") != null ? Byte.parseByte((dadosCobranca.get("MES").toString())) : null;

					Parcelamento_cobranca.Params parametrosParcelamentoCobranca = new Parcelamento_cobranca.Params();
					parametrosParcelamentoCobranca.setP_sessao_id(sessaoID);
					parametrosParcelamentoCobranca.setP_resp(responsavelFinanceiro);
					parametrosParcelamentoCobranca.setP_ano(new BigDecimal(anoAux));
					parametrosParcelamentoCobranca.setP_mes(new BigDecimal(mesAux));
					parametrosParcelamentoCobranca.setP_cobranca(new BigDecimal(cobranca));
					parametrosParcelamentoCobranca.setP_numparcelas(new BigDecimal(numParcelas));
					parametrosParcelamentoCobranca.setP_grupo_desconto(grupoDesconto);
					parametrosParcelamentoCobranca.setP_grupo_encargo(grupoEncargo);
					parametrosParcelamentoCobranca.setP_primeira_parcela(primeiraParcela ? "S" : "N");
					parametrosParcelamentoCobranca.setP_fatura(faturar ? "S" : "N");

					Parcelamento_cobranca.execute(repositorio, parametrosParcelamentoCobranca);
				}
			}

		} catch (Exception e) {
			throw new LyceumException("Erro no parcelamento da cobrança:" + e.getMessage());
		}
	}

	@Override
	@Transactional
	public void acertarCobrancas(Long[] codCobrancas, Short ano, Byte periodo) {
		try {

			if (!servicoHades.acessoTransacao("Lyceum", "Acerta Cobrança", null, false)) {
				throw new LyceumException("Usuário precisa ter acesso à transação Acerta Cobrança para poder acertar cobrança(s)!");
			}

			if (codCobrancas == null || codCobrancas.length == 0) {
				throw new LyceumException("Nenhuma cobrança selecionada.");
			}

			// One session id is used for the aux rows and the procedure call alike, so both refer
			// to the same database session.
			String sessaoID = databaseUtil.getCurrentSPID();

			for (Long cobranca : codCobrancas) {
				boolean cobranDisc = false;
				boolean cobranCurso = false;
				DataMap dadosCobranca = this.obterDadosCobranca(cobranca);
				String aluno = dadosCobranca.getString("ALUNO");
				DataMap dadosAluno = servicoAluno.obterDadosAcademicos(aluno);

				String sql = " select c.COBRAN_DISC from ly_curso c inner join ly_aluno a on a.curso = c.curso  where a.aluno = :aluno ";
				Map<String, Object> parametrosConsulta = new HashMap<>();
				parametrosConsulta.put("aluno", aluno);

				Object cobranDiscObj = repositorio.buscaPrimeiroCampoSql(sql, parametrosConsulta);
				// Only the value 'S' marks the course as billed per discipline; null or any other
				// value leaves it false.
				if (cobranDiscObj != null) {
					Character cd = (Character) cobranDiscObj;
					if (cd == 'S') {
						cobranDisc = true;
					}
				}

				// The curriculum service is looked up only when billing is not per discipline.
				// Having a service marks the billing as per course.
				if (!cobranDisc) {
					sql = " select c.servico from ly_curriculo c inner join ly_aluno a on a.curriculo = c.curriculo and a.turno = c.turno and a.curso = c.curso  where a.aluno = :aluno ";
					Object servico = repositorio.buscaPrimeiroCampoSql(sql, parametrosConsulta);

					if (servico == null) {
						cobranCurso = false;
					} else {
						cobranCurso = true;
					}
				}

				// Ano and periodo are both required unless the billing is per course.
				if (ano == null && !cobranCurso) {
					throw new LyceumException("Para poder acertar cobrança/boleto é necessário fazer a busca por ano/período!");
				}

				if (periodo == null && !cobranCurso) {
					throw new LyceumException("Para poder acertar cobrança/boleto é necessário fazer a busca por ano/período!");
				}

				Short anoIngresso = dadosAluno.getShort("anoIngresso");
				Byte periodoIngresso = dadosAluno.getByte("semestreIngresso");

				Short anoCob;
				Byte periodoCob;

				// Cobrança por curso sem ano/período informados usa o ano/período de ingresso do aluno
				if (cobranCurso) {
					// For per-course billing, an informed ano also requires a periodo.
					if (ano != null) {
						anoCob = ano;
						if (periodo != null) {
							periodoCob = periodo;
						} else
							throw new LyceumException("Para poder acertar cobrança/boleto é necessário fazer a busca por ano/período!");
					} else {
						anoCob = anoIngresso;
						periodoCob = periodoIngresso;
					}
				} else {
					anoCob = ano;
					periodoCob = periodo;
				}

				// The procedure below receives only the session id, not the cobrança, so this
				// session's rows in Ly_aux_cobranca_acertar are how it learns what to process.
				// Older rows for the session are cleared first so that only the current cobrança
				// is present when it runs.
				Map<String, Object> parametrosAux = new HashMap<>();
				parametrosAux.put("sessao_id", sessaoID);
				StringBuilder query = new StringBuilder("SELECT cobranca FROM Ly_aux_cobranca_acertar Where sessao_id = :sessao_id ");

				List<Long> result = repositorio.buscarJPQL(query.toString(), parametrosAux);

				// The same instance is reused for each removal, with only its key fields reset.
				Ly_aux_cobranca_acertar aux = new Ly_aux_cobranca_acertar();

				for (Long cobrancaAux : result) {
					aux.setCobranca(cobrancaAux);
					aux.setSessao_id(sessaoID);
					servicoAuxCobrancaAcertarDAO.remover(aux);
				}

				aux = new Ly_aux_cobranca_acertar();
				aux.setCobranca(cobranca);
				aux.setSessao_id(sessaoID);
				servicoAuxCobrancaAcertarDAO.incluir(aux);

				Acerta_cobranca_boleto.Params acertaCobranca = new Acerta_cobranca_boleto.Params();
				acertaCobranca.setP_ano(new BigDecimal(anoCob));
				acertaCobranca.setP_periodo(new BigDecimal(periodoCob));
				acertaCobranca.setP_evadido("N");
				acertaCobranca.setP_sessao_id(sessaoID);

				Acerta_cobranca_boleto.execute(repositorio, acertaCobranca);

				// Removing the row after the call leaves the session's aux table empty for the
				// next cobrança in the loop.
				aux = new Ly_aux_cobranca_acertar();
				aux.setCobranca(cobranca);
				aux.setSessao_id(sessaoID);
				servicoAuxCobrancaAcertarDAO.remover(aux);
			}

		} catch (Exception e) {
			throw new LyceumException("Erro no acerto da cobrança:" + e.getMessage());
		}
	}

	@Override
	@Transactional
	public void prorrogarCobranca(Long[] cobrancas, Date dataVencimento) {

		if (!servicoHades.acessoTransacao("Lyceum", "Prorroga Dt Venc Cobr Resumo Financeiro", null, false)) {
			throw new LyceumException(
					"Usuário precisa ter acesso à transação Prorroga Dt Venc Cobr Resumo Financeiro para poder prorrogar cobrança(s)!");
		}

		if (cobrancas == null || cobrancas.length == 0) {
			throw new LyceumException("Nenhuma cobrança selecionada.");
		}

		// Due-date extension accepts exactly one cobrança.
		if (cobrancas.length != 1) {
			throw new LyceumException("Selecione somente uma cobrança para ser prorrogada a data de vencimento!");
		}

		if (dataVencimento == null) {
			throw new LyceumException("Necessário informar a data de vencimento.");
		}

		try {
			Prorroga_dt_venc_cobranca.Params parametros = new Prorroga_dt_venc_cobranca.Params();
			parametros.setP_cobranca(new BigDecimal(cobrancas[0]));
			parametros.setP_nova_data(dataVencimento);
			Prorroga_dt_venc_cobranca.execute(repositorio, parametros);
		} catch (Exception e) {
			throw new LyceumException("Não foi possível prorrogar a data de vencimento da cobrança." + e.getMessage());
		}
	}

	@Override
	@Transactional
	public void estornarCobrancas(Long[] cobrancas) {

		if (!servicoHades.acessoTransacao("Lyceum", "Estorno Resumo Financeiro", null, false)) {
			throw new LyceumException("Usuário precisa ter acesso à transação Estorno Resumo Financeiro para poder estornar cobrança(s)!");
		}

		if (cobrancas == null || cobrancas.length == 0) {
			throw new LyceumException("Nenhuma cobrança selecionada.");
		}

		try {
			for (Long cobranca : cobrancas) {
				// One paid cobrança stops the loop. Cobranças reversed before it were processed in
				// this same transaction.
				if (this.verificaSeCobrancaEstaPaga(new BigDecimal(cobranca))) {
					throw new LyceumException("Cobrança paga totalmente ou parcialmente não pode ser estornada.");
				}

				Estorna_cobranca.Params params = new Estorna_cobranca.Params();
				params.setP_cobranca(new BigDecimal(cobranca));

				Estorna_cobranca.execute(repositorio, params);
			}
		} catch (Exception e) {
			throw new LyceumException("Não foi possível estornar a(s) cobrança(s)." + e.getMessage());
		}
	}

	@Override
	public boolean verificaSeCobrancaPossuiChequeDevolvido(Long cobranca) {
		Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");
		Map<String, Object> params = new HashMap<>();
		params.put("cobranca", cobranca);

		// True only when the row exists with PROTESTO = 'S'. An unknown cobrança gives false.
		String sql = " SELECT 1 ";
		sql += " FROM LY_COBRANCA ";
		sql += " WHERE COBRANCA = :cobranca ";
		sql += "   AND PROTESTO = 'S' ";

		return repositorio.existeRegistroSql(sql, params);
	}

}
