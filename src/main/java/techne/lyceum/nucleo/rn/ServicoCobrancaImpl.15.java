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
import techne.lyceum.data.storedprocedures.Gera_proxima_cobranca;
import techne.lyceum.data.storedprocedures.Remove_conj_cobranca;
import techne.lyceum.data.storedprocedures.Restituicao_cobranca_pgtomaior;
import techne.lyceum.nucleo.tabela.Ly_aux_cobranca_acertar;
import techne.lyceum.nucleo.tabela.Ly_itens_aux;
import techne.lyceum.util.Validacoes;

/**
 * Billing service that generates, removes and refunds charges through stored procedures, with the
 * auxiliary tables keyed by the database session id.
 */
@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {

	private Repositorio repositorio;
	private DatabaseUtil databaseUtil;
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;

	/**
	 * Returns the group's default bank data, or null when the group has no default row.
	 */
	@Override
	public DataMap preencherDadosBancarios(String grupo) {

		Validacoes.validarCampoObrigatorio(grupo, "Grupo");
		Map<String, Object> params = new HashMap<>();
		params.put("grupo", grupo);
		String sql = "SELECT BANCO, AGENCIA, CONTA_BANCO, CONVENIO FROM LY_AGREGA_ITEM_COBRANCA  WHERE GRUPO = :grupo AND PADRAO = 'S' ";
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		if (retorno == null) return null;

		// Retorna também a carteira da tabela ly_conta_convenio, caso exista
		// uma associada.
		Map<String, Object> pars = new HashMap<>();
		pars.put("banco", retorno.getString("BANCO"));
		pars.put("agencia", retorno.getString("AGENCIA"));
		pars.put("conta", retorno.getString("CONTA_BANCO"));
		pars.put("convenio", retorno.getString("CONVENIO"));

		sql = " select carteira from ly_conta_convenio where banco = :banco and agencia = :agencia and conta_banco = :conta "
				+ " and convenio = :convenio and ativo = 'S' ";
		Object carteira = repositorio.buscaPrimeiroCampoSql(sql, pars);

		// CARTEIRA is added only when an active agreement matches all four bank fields.
		if (carteira != null) retorno.put("CARTEIRA", carteira);
		return retorno;

	}

	/**
	 * Looks up the discount and charge groups from the most specific match to the least specific.
	 * The steps are course, shift, curriculum and unit; then without unit; then course only; then
	 * the global options.
	 */
	@Override
	public DataMap listarGruposEncargoDescontoDoAluno(String aluno) {

		Validacoes.validarCampoObrigatorio(aluno, "Aluno");

		Map<String, Object> params = new HashMap<>();
		params.put("aluno", aluno);

		// 1
		String sql = " SELECT GRUPO_DESCONTO, GRUPO_ENCARGO " + "  FROM LY_GRUPOS_COBRANCA GC "
				+ "  INNER JOIN LY_ALUNO A ON " + "  A.CURSO = GC.CURSO " + "  AND A.TURNO = GC.TURNO "
				+ "  AND A.CURRICULO = GC.CURRICULO " + "  AND A.UNIDADE_FISICA = GC.UNIDADE_FISICA " + "  WHERE A.ALUNO = :aluno    ";
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		if (retorno != null) return retorno;

		// 2
		sql = " SELECT GRUPO_DESCONTO, GRUPO_ENCARGO " + "  FROM LY_GRUPOS_COBRANCA GC " + "  INNER JOIN LY_ALUNO A ON "
				+ "  A.CURSO = GC.CURSO " + "  AND A.TURNO = GC.TURNO  " + "  AND A.CURRICULO = GC.CURRICULO " + "  WHERE A.ALUNO = :aluno   ";
		retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		if (retorno != null) return retorno;

		// 3
		sql = " SELECT GRUPO_DESCONTO, GRUPO_ENCARGO " + "  FROM LY_GRUPOS_COBRANCA GC " + "  INNER JOIN LY_ALUNO A ON "
				+ "  A.CURSO = GC.CURSO " + "  WHERE A.ALUNO = :aluno   ";
		retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		if (retorno != null) return retorno;

		// 4
		sql = "SELECT GRUPO_DESCONTO, GRUPO_ENCARGO FROM LY_OPCOES_COBRANCA ";
		// The global options are the last fallback, so null is returned only when this table
		// yields no row either.
		retorno = repositorio.buscaResultadoUnicoSql(sql);
		if (retorno != null) return retorno;

		return null;

	}

	private void geraProximaCobranca(Gera_proxima_cobranca.Params params) {
		Gera_proxima_cobranca.execute(repositorio, params);
	}

	@Override
	public void gerarCobrancas(String resp, String aluno, String ano, String periodo, String tipoCobranca, Integer anoInicial, Integer mesInicial,
			Integer anoFinal, Integer mesFinal, String tipoArrasto, String codLanc, Date dataBase, Date dataLimite, Double valorLimite, Date dataVenc,
			String utilizaSerie, String utilizaData, String naoVerificaValor, String grupoEncargo, String grupoDesconto, String restituicao) {
		try {

			// Flags are passed to the procedure as "S"/"N" strings.
			String geraArrasto = "N";
			String geraProximaCobranca = "S";

			if (ano == null) {

				throw new LyceumException("Informar o ano do período letivo!");
			}

			if (periodo == null) {

				throw new LyceumException("Informar o período letivo!");
			}

			// Setting any one of the four period fields switches from "next charge" mode to an
			// explicit range, and then all four become required.
			if (!(anoInicial == null) || !(anoFinal == null) || !(mesInicial == null) || !(mesFinal == null)) {

				geraProximaCobranca = "N";
			}

			if (geraProximaCobranca.equalsIgnoreCase("N")) {

				if (anoInicial == null) {

					throw new LyceumException("Informar o ano de início para geração da cobrança!");
				}

				if (anoFinal == null) {

					throw new LyceumException("Informar o ano de término para geração da cobrança!");
				}

				if (mesInicial == null) {

					throw new LyceumException("Informar o mês de início para geração da cobrança!");
				}

				if (mesFinal == null) {

					throw new LyceumException("Informar o mês de término para geração da cobrança!");
				}

			}

			if (dataVenc == null) {

				throw new LyceumException("Informar a data de vencimento da cobrança!");
			}

			// Supplying any one of the carry-over fields turns carry-over on, which then requires
			// the permission and all three fields.
			if (tipoArrasto != null || dataBase != null || dataLimite != null) {

				geraArrasto = "S";

				if (!servicoHades.acessoTransacao("Lyceum", "Permite arrasto na geração de cobrança", null, true)) {

					throw new LyceumException("Usuário não possui acesso à transação Permite arrasto na geração de cobrança!");

				}

				if (tipoArrasto == null) {

					throw new LyceumException("Cobrança com Arrasto! Informe o tipo de arrasto.");
				}

				if (dataBase == null) {

					throw new LyceumException("Cobrança com Arrasto! Informe a data base do arrasto.");
				}

				if (dataLimite == null) {

					throw new LyceumException("Cobrança com Arrasto! Informe a data limite do arrasto.");

				}

			}

			// Snapshot of the existing charge codes, taken before the procedure runs, so the
			// charges it creates can be found afterwards by difference.
			List<Long> cobrancasExistentes = listarCodigosCobrancas(aluno, resp, null);

			// Optional numeric fields are passed as null rather than zero when they are absent.
			final Gera_proxima_cobranca.Params params = new Gera_proxima_cobranca.Params();
			params.setP_ano(new BigDecimal(ano));
			params.setP_periodo(new BigDecimal(periodo));
			params.setP_grupo_desconto(grupoDesconto);
			params.setP_grupo_encargo(grupoEncargo);
			params.setP_aluno(aluno);
			params.setP_resp(resp);
			params.setP_dtvenc(dataVenc);
			params.setP_utiliza_vencimento_pref(utilizaData);
			params.setP_gera_proxima_cobranca(geraProximaCobranca);
			params.setP_ano_ini(anoInicial != null ? new BigDecimal(anoInicial) : null);
			params.setP_mes_ini(mesInicial != null ? new BigDecimal(mesInicial) : null);
			params.setP_ano_fim(anoFinal != null ? new BigDecimal(anoFinal) : null);
			params.setP_mes_fim(mesFinal != null ? new BigDecimal(mesFinal) : null);
			params.setP_num_cobranca(tipoCobranca);
			params.setP_proxima_serie(utilizaSerie);
			params.setP_nverif_valor_a_lanc(naoVerificaValor);
			params.setP_gera_arrasto(geraArrasto);
			params.setP_dtbasearrasto(dataBase);
			params.setP_dtlimitearrasto(dataLimite);
			params.setP_tipo_arrasto(tipoArrasto);
			params.setP_cod_lanc_arrasto(codLanc);
			params.setP_vr_limite_arrasto(valorLimite != null ? new BigDecimal(valorLimite) : null);

			geraProximaCobranca(params);

			// Charges present now but absent from the earlier snapshot are the ones just
			// generated.
			List<Long> cobrancasAtual = listarCodigosCobrancas(aluno, resp, null);
			List<Long> cobrancasGeradas = new ArrayList<>();

			if (!Validacoes.ehNullOuVazio(cobrancasAtual)) {

				for (Long cobranca : cobrancasAtual) {

					// Sem cobranças anteriores, todas as atuais foram geradas agora
					if (Validacoes.ehNullOuVazio(cobrancasExistentes) || !cobrancasExistentes.contains(cobranca)) {

						cobrancasGeradas.add(cobranca);
					}
				}
			}

			if ((restituicao != null) && restituicao.equalsIgnoreCase("S")) {

				// With no responsible given, the responsibles come from the generated charges. A
				// responsible with several generated charges is listed once per charge, so
				// restitution runs once for each of those charges.
				if (Validacoes.ehNullOuVazio(resp)) {

					List<String> listaResps = new ArrayList<>();

					for (Long cobranca : cobrancasGeradas) {

						DataMap dadosCobranca = obterDadosDaCobranca(cobranca);
						listaResps.add(dadosCobranca.getString("codResponsavelFinanceiro"));
					}
					for (String resps : listaResps) {

						String sVerAlunoRestit = verificaRestricaoAlunoRespFinan(resps);

						// Restitution runs when the responsible's flag is N, or when it is S and a
						// student was given.
						if (sVerAlunoRestit.equalsIgnoreCase("N")
								|| (sVerAlunoRestit.equalsIgnoreCase("S") && !Validacoes.ehNullOuVazio(aluno))) {

							List<DataMap> pagasAMaior = listaCobrancasPgtoAMaior(resps);

							if (!(pagasAMaior == null) && !pagasAMaior.isEmpty()) {

								Date dtIniCobr = null;
								Date dtFimCobr = null;
								Date dtIniRest = null;
								Date dtFimRest = null;

								// The overpaid charges' earliest and latest due dates bound the
								// collection window. For example, dates of 10/03 and 10/01 give a
								// window from 10/01 to 10/03.
								for (DataMap maior : pagasAMaior) {

									Date aux = maior.getDate("DATA_DE_VENCIMENTO");

									if (dtIniCobr == null || dtIniCobr.compareTo(aux) > 0) {

										dtIniCobr = aux;
									}
									if (dtFimCobr == null || dtFimCobr.compareTo(aux) < 0) {

										dtFimCobr = aux;
									}
								}

								// The restitution window spans the generated charges' due dates.
								// If no charges were generated, both ends stay null.
								for (Long cobranca : cobrancasGeradas) {

									final DataMap dadosCobranca = obterDadosDaCobranca(cobranca);
									Date aux = dadosCobranca.getDate("dataDeVencimento");

									if (dtIniRest == null || dtIniRest.compareTo(aux) > 0) {

										dtIniRest = aux;
									}
									if (dtFimRest == null || dtFimRest.compareTo(aux) < 0) {

										dtFimRest = aux;
									}
								}

								// FIXME Criar método para centralizar a chamada
								final String sessaoId = databaseUtil.getCurrentSPID();
								// The session's auxiliary items are cleared first, so the
								// procedure sees only the rows inserted below.
								servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

								for (Long cobranca : cobrancasGeradas) {

									// Generated charges are stored with parcela 0 and overpaid
									// charges with parcela -1. Both sets share the session id and
									// a zero value.
									final Ly_itens_aux itensAux = new Ly_itens_aux();
									itensAux.setSessao_id(sessaoId);
									itensAux.setChave(servicoFinanceiroAuxiliar.obtemProximaChaveItemAux(sessaoId));
									itensAux.setCobranca(cobranca);
									itensAux.setValor(BigDecimal.ZERO);
									itensAux.setParcela(0L);
									itensAux.setDescricao("Inserção da cobranca " + cobranca + " para RESTITUICAO");
									servicoItensAuxDAO.incluir(itensAux);
								}

								for (DataMap maior : pagasAMaior) {

									final Ly_itens_aux itensAux = new Ly_itens_aux();
									itensAux.setSessao_id(sessaoId);
									itensAux.setChave(servicoFinanceiroAuxiliar.obtemProximaChaveItemAux(sessaoId));
									itensAux.setCobranca(maior.getLong("COBRANCA"));
									itensAux.setValor(BigDecimal.ZERO);
									itensAux.setParcela(-1L);
									itensAux.setDescricao("Inserção da cobranca " + maior.getLong("COBRANCA") + " para RESTITUICAO");
									servicoItensAuxDAO.incluir(itensAux);
								}

								final Restituicao_cobranca_pgtomaior.Params paramsRest = new Restituicao_cobranca_pgtomaior.Params();
								paramsRest.setP_resp(resps);
								paramsRest.setP_sessao_id(sessaoId);
								paramsRest.setP_dt_ini_cobr(dtIniCobr);
								paramsRest.setP_dt_fim_cobr(dtFimCobr);
								paramsRest.setP_dt_ini_rest(dtIniRest);
								paramsRest.setP_dt_fim_rest(dtFimRest);

								restituicaoPagtoAMaior(paramsRest);

							}
						}
					}

				}
				else {

					// Same restitution flow as above, but for the single responsible passed in.
					final String sVerAlunoRestit = verificaRestricaoAlunoRespFinan(resp);

					if ((sVerAlunoRestit.equalsIgnoreCase("N"))
							|| (sVerAlunoRestit.equalsIgnoreCase("S") && !Validacoes.ehNullOuVazio(aluno))) {

						List<DataMap> pagasAMaior = listaCobrancasPgtoAMaior(resp);

						if (!(pagasAMaior == null) && !pagasAMaior.isEmpty()) {

							Date dtIniCobr = null;
							Date dtFimCobr = null;
							Date dtIniRest = null;
							Date dtFimRest = null;

							for (DataMap maior : pagasAMaior) {

								Date aux = maior.getDate("DATA_DE_VENCIMENTO");

								if (dtIniCobr == null || dtIniCobr.compareTo(aux) > 0) {

									dtIniCobr = aux;
								}
								if (dtFimCobr == null || dtFimCobr.compareTo(aux) < 0) {

									dtFimCobr = aux;
								}
							}

							for (Long cobranca : cobrancasGeradas) {

								final DataMap dadosCobranca = obterDadosDaCobranca(cobranca);
								Date aux = dadosCobranca.getDate("data_de_vencimento");

								if (dtIniRest == null || dtIniRest.compareTo(aux) > 0) {

									dtIniRest = aux;
								}
								if (dtFimRest == null || dtFimRest.compareTo(aux) < 0) {

									dtFimRest = aux;
								}
							}

							// FIXME Criar método para centralizar a chamada
							final String sessaoId = databaseUtil.getCurrentSPID();
							servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

							for (Long cobranca : cobrancasGeradas) {

								// Generated charges are stored with parcela 0 and overpaid charges
								// with parcela -1, under the same session id.
								final Ly_itens_aux itensAux = new Ly_itens_aux();
								itensAux.setSessao_id(sessaoId);
								itensAux.setChave(servicoFinanceiroAuxiliar.obtemProximaChaveItemAux(sessaoId));
								itensAux.setCobranca(cobranca);
								itensAux.setValor(BigDecimal.ZERO);
								itensAux.setParcela(0L);
								itensAux.setDescricao("Inserção da cobranca " + cobranca + " para RESTITUICAO");
								servicoItensAuxDAO.incluir(itensAux);
							}

							for (DataMap maior : pagasAMaior) {

								final Ly_itens_aux itensAux = new Ly_itens_aux();
								itensAux.setSessao_id(sessaoId);
								itensAux.setChave(servicoFinanceiroAuxiliar.obtemProximaChaveItemAux(sessaoId));
								itensAux.setCobranca(maior.getLong("COBRANCA"));
								itensAux.setValor(BigDecimal.ZERO);
								itensAux.setParcela(-1L);
								itensAux.setDescricao("Inserção da cobranca " + maior.getLong("COBRANCA") + " para RESTITUICAO");
								servicoItensAuxDAO.incluir(itensAux);
							}

							final Restituicao_cobranca_pgtomaior.Params paramsRest = new Restituicao_cobranca_pgtomaior.Params();
							paramsRest.setP_resp(resp);
							paramsRest.setP_sessao_id(sessaoId);
							paramsRest.setP_dt_ini_cobr(dtIniCobr);
							paramsRest.setP_dt_fim_cobr(dtFimCobr);
							paramsRest.setP_dt_ini_rest(dtIniRest);
							paramsRest.setP_dt_fim_rest(dtFimRest);

							restituicaoPagtoAMaior(paramsRest);
						}
					}

				}
			}
		} catch (Exception e) {

			// Every failure, including the validation messages above and a non-numeric year or
			// period in the BigDecimal conversions, comes out as a LyceumException with this
			// prefix.
			throw new LyceumException("Erro na geração de cobrança:" + e.getMessage());
		}

	}

	// FIXME será que essa validação deve estar dentro do repositório?
	private String verificaRestricaoAlunoRespFinan(String resp) {

		Validacoes.validarCampoObrigatorio(resp, "Responsável Fiananceiro");
		Map<String, Object> params = new HashMap<>();
		params.put("resp", resp);
		// ISNULL turns a null flag into 'N', so a responsible row with no flag set counts as
		// unrestricted.
		String sql = "SELECT ISNULL(VER_ALUNO_RESTIT,'N') FROM LY_RESP_FINAN WHERE RESP = :resp";
		Object retorno = repositorio.buscaPrimeiroCampoSql(sql, params);
		return retorno.toString();

	}

	// FIXME será que essa validação deve estar dentro do repositório?
	private List<DataMap> listaCobrancasPgtoAMaior(String resp) {

		Validacoes.validarCampoObrigatorio(resp, "Responsável Fiananceiro");
		Map<String, Object> params = new HashMap<>();
		params.put("resp", resp);
		// Selects the responsible's charges whose summed view values are below zero. A charge with
		// no rows in the view has a NULL sum and is excluded.
		String sql = "SELECT C.COBRANCA, C.DATA_DE_VENCIMENTO FROM LY_COBRANCA C  WHERE (SELECT SUM(VALOR) FROM VW_LANCAMENTO_PAGTO_VERCHEQUE " +
				" WHERE COBRANCA = C.COBRANCA AND  EXISTS (SELECT 1 FROM LY_COBRANCA WHERE C.COBRANCA = COBRANCA )) < 0  " +
				" AND C.RESP = :resp ";
		List<DataMap> listaCobrancasMap = repositorio.buscarSqlMap(sql, params);
		return listaCobrancasMap;

	}

	/**
	 * Restitution works on the auxiliary items stored under the given session id.
	 */
	private void restituicaoPagtoAMaior(Restituicao_cobranca_pgtomaior.Params params) {
		Restituicao_cobranca_pgtomaior.execute(repositorio, params);
	}

	private void removeConjuntoCobrancas(Remove_conj_cobranca.Params params) {
		Remove_conj_cobranca.execute(repositorio, params);
	}

	@Autowired
	private ServicoItensAuxDAO servicoItensAuxDAO;

	@Override
	@Transactional
	public void removerCobrancas(Long[] cobrancas) {

		if (!servicoHades.acessoTransacao("Lyceum", "Remove Cobrança Resumo Financeiro", null, false)) {

			throw new LyceumException("Usuário precisa ter acesso à transação Remove Cobrança Resumo Financeiro para poder remover cobrança(s)!");

		}

		// The permission check above runs first, so an empty selection is reported only to users
		// who have access.
		if (cobrancas == null || cobrancas.length == 0) {

			throw new LyceumException("Nenhuma cobrança selecionada.");
		}

		// The connection's session id ties the auxiliary rows to this call, and the removal
		// procedure reads them by that id.
		final String sessaoID = databaseUtil.getCurrentSPID();

		for (Long cobranca : cobrancas) {

			// One billed charge aborts the whole removal, even when earlier charges in the array
			// have already been queued.
			if (verificaSeEstaFaturada(cobranca)) {

				throw new LyceumException("A cobrança " + cobranca + " está faturada e não pode ser removida.");
			}

			final Ly_aux_cobranca_acertar aux = new Ly_aux_cobranca_acertar();
			aux.setCobranca(cobranca);
			aux.setSessao_id(sessaoID);
			servicoAuxCobrancaAcertarDAO.incluir(aux);
		}

		try {

			final Remove_conj_cobranca.Params params = new Remove_conj_cobranca.Params();
			params.setP_sessao_id(sessaoID);

			Remove_conj_cobranca.execute(repositorio, params);

		} catch (Exception e) {

			throw new LyceumException("Não foi possível remover a(s) cobrança(s)." + e.getMessage());
		}

		// The queued rows are deleted after the procedure, so they do not carry over to a later
		// call on the same session.
		for (Long cobranca : cobrancas) {

			final Ly_aux_cobranca_acertar aux = new Ly_aux_cobranca_acertar();
			aux.setCobranca(cobranca);
			aux.setSessao_id(sessaoID);
			servicoAuxCobrancaAcertarDAO.remover(aux);
		}

	}

	@Autowired
	private ServicoAuxCobrancaAcertarDAO servicoAuxCobrancaAcertarDAO;

	@Autowired
	private ServicoHades servicoHades;
}
