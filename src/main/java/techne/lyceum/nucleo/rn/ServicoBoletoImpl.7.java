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
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.data.storedprocedures.A_especificacao_boleto;
import techne.lyceum.data.storedprocedures.Remove_boleto;
import techne.lyceum.data.storedprocedures.Vb_opcoes_ingresso;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.Boleto;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.td.EspecificacaoValorTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SortCriteria;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do serviço de boleto.
 */
@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {

	private Repositorio repositorio;

	private ServicoCobranca servicoCobranca;

	@Autowired
	private ServicoHades servicoHades;

	@Autowired
	private ServicoBoletoDAO servicoBoletoDAO;
	
	@Autowired
	private ServicoConfiguracao servicoConfiguracao; 

	@Override
	public void validaBoletoPessoaLogada(Long pessoaLogada, Long idBoleto) {
		if (Validacoes.ehNullOuVazio(pessoaLogada)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da pessoa logada"));
		}

		if (Validacoes.ehNullOuVazio(idBoleto)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do boleto"));
		}

		// Both ids must exist before ownership is checked, so a wrong id gets a "not found"
		// message instead of "access denied".
		Pessoa pessoa = (Pessoa) repositorio.buscarPorId(pessoaLogada, Pessoa.class);
		if (pessoa == null) {
			throw new LyceumException("Código da pessoa logada não foi localizado.");
		}

		Boleto boleto = (Boleto) repositorio.buscarPorId(idBoleto, Boleto.class);
		if (boleto == null) {
			throw new LyceumException("Boleto requisitado não foi localizado.");
		}

		List<DataMap> resultadoBoleto = new ArrayList<DataMap>();
		Map<String, Object> paramsBoleto = new HashMap<String, Object>();
		paramsBoleto.put("idBoleto", idBoleto);
		String consultaSQLBoleto = " SELECT DISTINCT B.BOLETO" + " FROM LY_BOLETO B"
				+ " WHERE B.BOLETO = :idBoleto "
				+ " AND dbo.fn_Permite_Impressao_Boleto  (b.banco, b.agencia, b.conta_banco, b.carteira, b.data_registro) = 'S' ";
		resultadoBoleto = repositorio.buscarSqlMap(consultaSQLBoleto, paramsBoleto);

		if (Validacoes.ehNullOuVazio(resultadoBoleto)) {
			throw new LyceumException("Boleto ainda não registrado, não é possível visualizá-lo no momento");
		}

		List<DataMap> map = new ArrayList<DataMap>();
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("idBoleto", idBoleto);
		params.put("pessoaAluno", pessoaLogada);
		params.put("pessoaResp", pessoaLogada);

		// Left joins let an item match through the student alone or through the financial
		// responsible alone. The logged-in person must be one of the two.
		String consultaSQL = " SELECT DISTINCT r.PESSOA as PessoaResp, a.PESSOA as PessoaAluno "
				+ " FROM LY_ITEM_LANC il left join  "
				+ " LY_ALUNO a on a.ALUNO = il.ALUNO left join "
				+ " LY_RESP_FINAN r on r.RESP = il.RESP "
				+ " WHERE il.BOLETO = :idBoleto AND (a.PESSOA = :pessoaAluno OR r.PESSOA = :pessoaResp)";
		map = repositorio.buscarSqlMap(consultaSQL, params);

		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Acesso negado - Boleto requisitado não pertence ao usuário.");
		}
	}

	@Override
	public void validaBoletoParaImpressao(String idAluno, Long idBoleto, Boolean validaConfigMatricula) {

		// A null flag counts as true, so the enrollment-configuration acceptance checks run unless
		// the caller passes false explicitly.
		if(validaConfigMatricula==null)validaConfigMatricula=true;
		
		if (Validacoes.ehNullOuVazio(idAluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do aluno"));
		}

		if (Validacoes.ehNullOuVazio(idBoleto)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do boleto"));
		}

		Aluno aluno = (Aluno) repositorio.buscarPorId(idAluno,
				Aluno.class);
		Validacoes.validarObjetoNuloOuVazio(
				aluno,
				"aonline.secretariaVirtual.boleto.aluno.nao.existe",
				new Object[] { idAluno });

		// Only a boleto for which dbo.fn_Permite_Impressao_Boleto returns 'S' may be shown. A null
		// result covers both a missing boleto and one the function does not yet allow to be
		// printed.
		Long codBoleto = (Long) repositorio
				.buscarPrimeiroCampo(
						"SELECT b.boleto FROM Ly_boleto b WHERE b.boleto = :boleto AND dbo.fn_Permite_Impressao_Boleto(b.banco, b.agencia, b.conta_banco, b.carteira, b.data_registro) = 'S'",
						new String[] { "boleto" }, new Object[] { idBoleto });

		if (codBoleto == null) {
			throw new LyceumException(
					"Boleto ainda não registrado, não é possível visualizá-lo no momento.");
		}

		// Printing is blocked if any item of the boleto belongs to a cobranca inside a pre-acordo
		// that is not cancelled. Cancelled pre-acordos do not count.
		Long codCobranca = (Long) repositorio.buscarPrimeiroCampo(
				"SELECT il.cobranca.cobranca "
						+ "FROM ItemLancamento il join il.cobranca cobra "
						+ "WHERE il.boleto.boleto = :boleto "
						+ "AND EXISTS( "
						+ "SELECT 1 "
						+ "FROM PreAcordoItem pai, PreAcordo pa "
						+ "WHERE pai.preAcordo = pa.preAcordo "
						+ "AND pai.cobranca = cobra.cobranca "
						+ "AND pa.cancelado = false " + ") ",
				new String[] { "boleto" }, new Object[] { idBoleto });

		if (codCobranca != null) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.boleto.cobranca.preacordada"));
		}

		Integer retValida = null;
		if(validaConfigMatricula) {
		ConfigMatricula configMatricula = servicoConfiguracao.obterConfigMatriculaSemValidacao(idAluno);
		
		if (configMatricula != null) {
			Short ano = configMatricula.getAnoShort();
			Byte periodo = configMatricula.getPeriodoByte();
			String boletoSemAceite = configMatricula.getBoleto_sem_aceite();
			String imprimeContrato = configMatricula.getContrato_habilit();
			String tipomatricula = configMatricula.getTipomatricula();

			Vb_opcoes_ingresso.Params pars = new Vb_opcoes_ingresso.Params();
			pars.setP_aluno(idAluno);
			pars.setP_ano(null);
			pars.setP_boleto_sem_aceite("");
			pars.setP_contrato_sem_boleto("");
			pars.setP_imprime_contrato("");
			pars.setP_msg("");
			pars.setP_progressaojarealizada(null);
			pars.setP_semestre(null);
			pars.setP_ver_curriculo(null);
			pars.setP_ver_curso(null);
			pars.setP_ver_turno(null);
			pars.setP_ver_unidade_fisica(null);
			// The procedure fills the output fields of pars. The blank and null values set above
			// are only starting values for it to overwrite.
			Vb_opcoes_ingresso.execute(repositorio, pars);

			String msg = pars.getP_msg();
			// The procedure's year, semester and flags replace the configuration values only when
			// it returns a non-empty message. Otherwise the ConfigMatricula values stay in use.
			if (!Validacoes.ehNullOuVazio(msg)) {
				ano = pars.getP_ano() == null ? null : pars.getP_ano()
						.shortValue();
				periodo = pars.getP_semestre() == null ? null : pars
						.getP_semestre().byteValue();
				boletoSemAceite = pars.getP_boleto_sem_aceite();
				imprimeContrato = pars.getP_imprime_contrato();
			}

			Map<String, Object> params = new HashMap<String, Object>();
			// The contract-acceptance rule applies only when a boleto requires acceptance
			// (boletoSemAceite = 'N') and contract printing is enabled ('S'). Any other
			// combination skips straight to the cobranca checks.
			if ("N".equalsIgnoreCase(boletoSemAceite)
					&& "S".equalsIgnoreCase(imprimeContrato)) {
				StringBuilder consulta = new StringBuilder(
						"  SELECT ca.aluno.codAluno AS aluno "
								+ "  FROM ContratoAluno ca "
								+ "  WHERE ca.periodoLetivo.id.ano = :ano "
								+ "    AND ca.periodoLetivo.id.periodo = :periodo "
								+ "    AND ca.aluno.codAluno = :codAluno " + "    AND ca.contratoAceito = true ");

				params.put("ano", ano);
				params.put("periodo", periodo);
				params.put("codAluno", idAluno);

				// An accepted contract for the student in this year and period ends the acceptance
				// checks. The queries below run only when no accepted contract exists.
				if (!repositorio.existeRegistro(consulta.toString(), params)) {
					consulta = new StringBuilder(
							"SELECT 1 "
									+ "FROM ItemLancamento il join il.lancDebito ld, AlunoMatricula am "
									+ "WHERE ld.lancDeb = am.lancDeb "
									+ "AND am.id.aluno = :codAluno "
									+ "AND il.boleto.boleto = :boleto ");

					// The next query binds only codAluno and boleto, so the ano and periodo
					// entries from the contract query are removed first.
					params.clear();

					params.put("codAluno", idAluno);
					params.put("boleto", idBoleto);

					// A boleto tied to the student's enrollment debit cannot be printed until the
					// contract is accepted.
					if (repositorio.existeRegistro(consulta.toString(), params)) {
						throw new LyceumException(
								MensagemLyceum
										.get("aonline.secretariaVirtual.boleto.precisa.aceite"));
					}

					// These values come straight from ConfigMatricula, not from the
					// procedure-adjusted ano and periodo used in the contract query above.
					params.put("ano", configMatricula.getAnoShort());
					params.put("periodo", configMatricula.getPeriodoByte());

					consulta = new StringBuilder("select distinct  i.boleto, b.resp, c.data_de_vencimento, r.titular from ly_aluno a, ly_cobranca c, ly_item_lanc i, ly_lanc_debito d, ly_resp_finan r, ly_opcoes_matricula o, ly_plano_pgto_periodo p, ly_boleto b, ");
					// The enrollment table is chosen by the configured enrollment type. Any value
					// other than "Pré-Matrícula" uses ly_matricula.
					if (tipomatricula.equalsIgnoreCase("Pré-Matrícula")) {
						consulta.append(" ly_pre_matricula m ");
					} else {
						consulta.append(" ly_matricula m ");
					}
					consulta.append("where a.aluno  = :codAluno and b.boleto= :boleto "
							+ "and m.ano= :ano "
							+ "and m.semestre= :periodo "
							+ "and p.impr_bol_matr_web = 'S' "
							+ "and a.curso = o.curso "
							+ "and o.ano = p.ano "
							+ "and  o.periodo = p.periodo "
							+ "and a.aluno = p.aluno "
							+ "and a.aluno = c.aluno "
							+ "and o.ano = c.ano "
							+ " and c.cobranca = i.cobranca "
							+ "and i.lanc_deb = d.lanc_deb "
							+ "and i.boleto = b.boleto "
							+ "and p.resp = b.resp "
							+ "and c.resp = p.resp "
							+ "and c.aluno = p.aluno "
							+ "and o.ano = p.ano "
							+ "and o.periodo = p.periodo "
							+ "and o.ano = d.ano_ref "
							+ "and o.periodo = d.periodo_ref "
							+ "and c.aluno = d.aluno "
							+ "and p.ano = d.ano_ref "
							+ "and p.periodo = d.periodo_ref "
							+ "and m.ano = p.ano "
							+ "and m.semestre = p.periodo "
							+ "and m.lanc_deb is not null "
							+ "and b.resp = r.resp "
							+ "and c.num_cobranca = 1 "
							+ "order by i.boleto desc");

					List<DataMap> cobrancas = repositorio.buscarSqlMap(
							consulta.toString(), params);

					// Any matching first cobranca (num_cobranca = 1) of a payment plan flagged
					// impr_bol_matr_web = 'S' for this period blocks printing until acceptance.
					if (cobrancas != null && !cobrancas.isEmpty()) {
						throw new LyceumException(MensagemLyceum
								.get("aonline.secretariaVirtual.boleto.precisa.aceite"));
					}
				}
			}
		}}
		
		StringBuilder query = new StringBuilder("SELECT DISTINCT C.COBRANCA AS COBRANCA"
								+ " FROM LY_COBRANCA C, LY_ITEM_LANC I "
								+ " Where c.Cobranca = i.Cobranca "
								+ " AND I.BOLETO = :codBoleto");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codBoleto", idBoleto);

		List<DataMap> cobrancas = repositorio.buscarSqlMap(query.toString(),
				params);

		// Each cobranca on the boleto is checked in this order: debit items without a boleto, then
		// credit items without a boleto, then an active protest. The first hit throws, so the
		// order decides which message the user sees.
		for (DataMap dataMap : cobrancas) {

			params.clear();
			params.put("cobranca", dataMap.getString("COBRANCA"));
			retValida = null;
			retValida = (Integer) repositorio.buscaPrimeiroCampoSql(
					"SELECT 1 FROM LY_ITEM_LANC "
							+ " WHERE BOLETO IS NULL "
							+ " AND COBRANCA = :cobranca ", params);
			if (retValida != null) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.secretariaVirtual.boleto.cobranca.acerto"));
			}

			retValida = (Integer) repositorio.buscaPrimeiroCampoSql(
					"SELECT 1 FROM LY_ITEM_CRED "
							+ " WHERE BOLETO IS NULL "
							+ " AND COBRANCA = :cobranca ", params);
			if (retValida != null) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.secretariaVirtual.boleto.cobranca.paga"));
			}

			retValida = (Integer) repositorio.buscaPrimeiroCampoSql(
					"SELECT 1 FROM LY_COBRANCA " + "WHERE PROTESTO = 'S' "
							+ "AND DATA_DE_PROTESTO IS NOT NULL "
							+ "AND DATA_CANC_PROTESTO IS NULL "
							+ "AND COBRANCA = :cobranca ", params);
			if (retValida != null) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.secretariaVirtual.boleto.cobranca.acerto"));
			}
		}
	}

	@Override
	public void removeBoleto(Long codBoleto) {
		// The id is required. Removal itself is delegated entirely to the stored procedure.
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do Boleto.");

		Remove_boleto.Params pars = new Remove_boleto.Params();
		pars.setP_boleto(new BigDecimal(codBoleto));
		Remove_boleto.execute(repositorio, pars);
	}

	@Override
	@Transactional
	public void removerBoletos(Long[] boletos, boolean desfazFaturamento) {
		// A null or empty array is rejected before the permission check, so no access lookup is
		// made for an empty request.
		if (boletos == null || boletos.length == 0) {
			throw new LyceumException("Nenhum boleto selecionado.");
		}

		// Permission is checked once for the whole batch, before any boleto is touched.
		if (!servicoHades.acessoTransacao("Lyceum",
				"Remove Boleto Resumo Financeiro", null, false)) {
			throw new LyceumException(
					"Usuário precisa ter acesso à transação 'Remove Boleto Resumo Financeiro' para poder remover boleto(s)!");
		}

		for (Long boleto : boletos) {

			Ly_boleto lyBoleto = servicoBoletoDAO.obter(boleto);
			if (lyBoleto == null) {
				throw new LyceumException("Boleto não encontrado para remoção.");
			}

			// LyceumException is unchecked, so any failure here rolls back the whole transaction,
			// including boletos removed earlier in the loop.
			try {

				// Billing is undone before the boleto is removed. This also happens when the
				// boleto is skipped below because it is already removed.
				if (desfazFaturamento) {

					Long[] cobrancasDoBoleto = obterCobrancasDoBoleto(boleto);
					for (Long cobranca : cobrancasDoBoleto) {
						servicoCobranca.desfazFaturamentoCorbanca(cobranca);
					}
				}

				// The removal procedure runs only when removido is "N" (case-insensitive). A null
				// or any other value leaves the boleto as it is without an error.
				if (lyBoleto.getRemovido() != null
						&& lyBoleto.getRemovido().equalsIgnoreCase("N")) {

					Remove_boleto.Params pars = new Remove_boleto.Params();
					pars.setP_boleto(new BigDecimal(boleto));

					Remove_boleto.execute(repositorio, pars);
				}
			} catch (Exception e) {
				throw new LyceumException(
						"Erro na remoção do boleto. " + e.getMessage());
			}
		}
	}

	@Override
	@Transactional
	public void cancelarBoleto(Long codBoleto, Long codCobranca,
			boolean desfazfaturamento) {
		// codBoleto is optional. With null, only the pre-acordo check and the optional billing
		// undo take place.
		if (codBoleto != null) {
			Validacoes.validarCampoObrigatorio(codBoleto, "Código do Boleto");
		}

		if (!servicoHades.acessoTransacao("Lyceum", "Botao Cancela Boleto",
				null, false)) {
			throw new LyceumException(
					"Usuário precisa ter acesso à transação 'Botao Cancela Boleto' para poder cancelar boleto!");
		}

		// The pre-acordo check uses codCobranca and runs before any billing undo or removal, so a
		// blocked cancel changes nothing.
		String sql = "SELECT 1 FROM LY_PRE_ACORDO_ITEM PAI, LY_PRE_ACORDO PA "
				+ " WHERE PAI.PRE_ACORDO = PA.PRE_ACORDO "
				+ "   AND PAI.COBRANCA = :cobranca " + "   AND PA.CANCELADO = 'N'";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", codCobranca);
		if (repositorio.existeRegistroSql(sql, params)) {
			throw new LyceumException(
					"O boleto não pode ser cancelado porque a cobrança foi pré-acordada!");
		}

		// Billing for the cobranca is undone before the boleto is removed, within the same
		// transaction.
		if (desfazfaturamento) {
			servicoCobranca.desfazFaturamentoCorbanca(codCobranca);
		}

		if (codBoleto != null) {

			try {
				Remove_boleto.Params pars = new Remove_boleto.Params();
				pars.setP_boleto(new BigDecimal(codBoleto));
				Remove_boleto.execute(repositorio, pars);
			} catch (Exception e) {
				throw new LyceumException(
						"Erro na remoção do boleto. " + e.getMessage());
			}
		}
	}

	@Override
	public List<DataMap> listarBoletoRemovidoPorBoleto(Long boleto) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("boleto", boleto);

		StringBuilder query = new StringBuilder(
				" select "
						+ "  ibr.id.boleto as boleto, "
						+ "  ibr.id.itemBoleto as itemBoleto, "
						+ "  ibr.cobranca as cobranca, "
						+ "  ibr.parcela as parcela, "
						+ "  ibr.descricao as descricao, "
						+ "  ibr.dtVenc as dtVenc, " + "  ibr.valor as valor "
						+ " from " + "  ItemBoletoRemovido ibr "
						+ " where " + "  ibr.id.boleto = :boleto");

		return repositorio.buscarJPQLMap(query.toString(), params);
	}

	/**
	 * Builds one specification per cobranca of the boleto, from debit items and credit items.
	 * Credit lancamentos listed in VwLancCreditoRemovido are left out.
	 */
	private List<EspecificacaoValorTD> obterEspecificacaoBoleto(Long codBoleto) {
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do Boleto");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codBoleto", codBoleto);

		StringBuilder query1 = new StringBuilder(
				" select "
						+ "  c.cobranca as cobranca, "
						+ "  c.ano as ano, "
						+ "  c.mes as mes, "
						+ "  c.numCobranca as numCobranca, "
						+ "  c.aluno.codAluno as codAluno, "
						+ "  a.nomeCompleto as nomeCompletoAluno, "
						+ "  cur.nome as nomeCurso, "
						+ "  a.anoIngresso as anoIngresso, "
						+ "  (case c.numCobranca when 2 then "
						+ "    ('ServiÃ§o referente a ' + "
						+ "(ISNULL(lower(dbo.Busca_Descricao_Servico(c.cobranca)) , '')) ) "
						+ "      else "
						+ "    (ISNULL(dbo.BUSCA_DESCRICAO(c.aluno.codAluno, c.mes, c.ano),'')) "
						+ "  end "
						+ "  ) as descr, "
						+ "  sum(il.valor) as valor "
						+ " from "
						+ "  Aluno a join "
						+ "  a.cobrancas c join "
						+ "  c.itemLancamentos il, "
						+ "  Curso cur "
						+ " where "
						+ "  (a.serie.id.codCurso = cur.curso) and "
						+ "  (il.boleto.boleto = :codBoleto) "
						+ " group by "
						+ "  c.cobranca, "
						+ "  c.ano, "
						+ "  c.mes, "
						+ "  c.numCobranca, "
						+ "  c.aluno.codAluno, "
						+ "  a.nomeCompleto, "
						+ "  cur.nome, " + "  a.anoIngresso ");

		StringBuilder query2 = new StringBuilder(
				" select "
						+ "  c.cobranca as cobranca, "
						+ "  c.ano as ano, "
						+ "  c.mes as mes, "
						+ "  c.numCobranca as numCobranca, "
						+ "  c.aluno.codAluno as codAluno, "
						+ "  a.nomeCompleto as nomeCompletoAluno, "
						+ "  cur.nome as nomeCurso, "
						+ "  a.anoIngresso as anoIngresso, "
						+ "  (case c.numCobranca when 2 then "
						+ "    ('ServiÃ§o referente a ' + "
						+ "(ISNULL(lower(dbo.Busca_Descricao_Servico(c.cobranca)),''))) "
						+ "      else "
						+ "    (ISNULL(dbo.BUSCA_DESCRICAO(c.aluno.codAluno, c.mes, c.ano),'')) "
						+ "  end "
						+ "  ) as descr, "
						+ "  sum(ic.valor) as valor "
						+ " from "
						+ "  Aluno a join "
						+ "  a.cobrancas c join "
						+ "  c.itemCreds ic, "
						+ "  Curso cur "
						+ " where "
						+ "  (a.serie.id.codCurso = cur.curso) and "
						+ "  (ic.boleto.boleto = :codBoleto) and "
						+ "  not exists (select 1 from VwLancCreditoRemovido lcr where lcr.id.lancCred = ic.id.lancCred) "
						+ " group by " + "  c.cobranca, " + "  c.ano, "
						+ "  c.mes, " + "  c.numCobranca, "
						+ "  c.aluno.codAluno, " + "  a.nomeCompleto, "
						+ "  cur.nome, " + "  a.anoIngresso");

		List<DataMap> list1 = repositorio
				.buscarJPQLMap(query1.toString(), params);
		List<DataMap> list2 = repositorio
				.buscarJPQLMap(query2.toString(), params);

		SortCriteria criterios = new SortCriteria();
		criterios.add("ano", "ASC");
		criterios.add("mes", "ASC");

		// The debit and credit rows are merged and sorted by year, then month, both ascending. For
		// example, 2023/12 comes before 2024/1.
		List<DataMap> result = Formatador.SQLUnionWithOrderBy(list1, list2,
				criterios);

		String especificacao = null;

		List<EspecificacaoValorTD> resultTD = new ArrayList<EspecificacaoValorTD>();

		for (DataMap dataMap : result) {

			// For numCobranca 2 the descr column already holds the service text. Every other
			// cobranca gets a "Referente a ano/mes" prefix, with descr appended at the end.
			if (dataMap.getShort("numCobranca") != 2) {

				especificacao = "Referente a "
						+ dataMap.get("ano")
						+ "/"
						+ dataMap.get("mes")
						+ " do(a) aluno(a) "
						+ dataMap.get("nomeCompletoAluno")
						+ "("
						+ dataMap.get("codAluno")
						+ ")" + " no Curso de "
						+ dataMap.get("nomeCurso") + " , T: "
						+ dataMap.get("anoIngresso") + "  " + dataMap.get("descr");
			} else {
				especificacao = dataMap.get("descr") + " do(a) aluno(a) "
						+ dataMap.get("nomeCompletoAluno") + "("
						+ dataMap.get("codAluno") + ")" + " no Curso de "
						+ dataMap.get("nomeCurso") + " , T: "
						+ dataMap.get("anoIngresso");
			}

			// The procedure may rewrite the text. The value read back from paramsEP, not the one
			// built above, is what goes into the result.
			A_especificacao_boleto.Params paramsEP = new A_especificacao_boleto.Params();
			paramsEP.setP_boleto(new BigDecimal(codBoleto));
			paramsEP.setP_especificacao(especificacao);
			A_especificacao_boleto
					.execute(repositorio, paramsEP);

			especificacao = paramsEP.getP_especificacao();

			dataMap.put("especificacao", especificacao);

			EspecificacaoValorTD especificacaoValorTD = new EspecificacaoValorTD();
			resultTD.add(ConversorMapEntidade.mapParaEntidade(dataMap,
					especificacaoValorTD));
		}

		return resultTD;
	}

}
