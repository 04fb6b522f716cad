/*
 * Validates and queries exam-per-discipline records (Ly_prova_discip) stored in LY_PROVA_DISCIP.
 * validarOperacao, which overrides the base class hook, checks inserts and changes: required
 * fields, the characters of the exam code, the official and group rules, unique order, recovery
 * links, the formula and the maximum grade. It throws LyceumException with a message key at the
 * first rule that fails. Many checks call the helper queries below and the injected discipline,
 * options, group, subperiod and flex-field services. The listing methods build SQL with optional
 * filters and run it through getRepositorio().
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoProvaDiscipDAOBase;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_prova_discip;
import techne.lyceum.util.ParserFormulaAritmetica;

@Service("servicoProvaDiscipDAO")
public class ServicoProvaDiscipDAOImpl extends ServicoProvaDiscipDAOBase implements ServicoProvaDiscipDAO {
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	@Autowired
	private ServicoDisciplinaDAO servicoDisciplinaDAO;
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	@Autowired
	private ServicoGrupoProvasDAO servicoGrupoProvasDAO;
	@Autowired
	private ServicoProvasPorGrupoDAO servicoProvasPorGrupoDAO;
	@Autowired
	private ServicoProvaDAO servicoProvaDAO;
	@Autowired
	private ServicoSubperiodoLetivoDAO servicoSubperiodoLetivoDAO;

	@Override
	protected void validarOperacao(Ly_prova_discip entidadeVelha, Ly_prova_discip entidadeNova, OperacaoDAO operacao) {

		// Only inserts and changes are validated; any other operation passes through with no
		// check.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina");
			Validacoes.validarCampoObrigatorio(entidadeNova.getProva(), "Prova");
			validarFlexFields(entidadeNova);
			// Runs before any check on the exam code, so a discipline whose tem_nota is not "S"
			// rejects every exam whatever its other fields hold.
			temNota(entidadeNova.getDisciplina());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula())) {
				// A formula is refused when the options of the discipline's faculty say exam
				// groups are in use.
				verificarDisciplina(entidadeNova.getDisciplina());
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getProva())) {
				// The code must be a single token: "P 1" is refused here, and "1P" is refused by
				// the next check because its first character is numeric.
				if (entidadeNova.getProva().contains(" ")) {
					throw new LyceumException(
							MensagemLyceum.get("ServicoProvaDiscipDAO.validarOperacao.prova.nao.pode.conter.espaco"));

				}
				// substring(0, 1) cannot fail here because the empty code was ruled out just
				// above.
				if (Validacoes.ehNumerico(entidadeNova.getProva().substring(0, 1))) {
					throw new LyceumException(
							MensagemLyceum.get("ServicoProvaDiscipDAO.validarOperacao.deve.comecar.com.letra"));

				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getProva())) {
				// Dots, commas and the four arithmetic signs are refused, so codes such as "P.1"
				// or "A+B" never reach the table.
				if (entidadeNova.getProva().contains(".") || entidadeNova.getProva().contains(",")
						|| entidadeNova.getProva().contains("+") || entidadeNova.getProva().contains("-")
						|| entidadeNova.getProva().contains("*") || entidadeNova.getProva().contains("/")) {
					throw new LyceumException(MensagemLyceum
							.getReplace("ServicoProvaDiscipDAO.validarOperacao.nao.pode.conter",
									entidadeNova.getProva()));

				}
			}

			/*
			 * Se a prova não é oficial, não pode estar no grupo de provas
			 */
			if ("N".equals(entidadeNova.getE_oficial())) {
				// A non-official exam is refused if the group service lists it for this
				// discipline.
				if (!Validacoes.ehNullOuVazio(
						servicoGrupoProvasDAO.listarGrupoProva(entidadeNova.getDisciplina(), entidadeNova.getProva()))) {
					throw new LyceumException(MensagemLyceum.getReplace(
							"ServicoProvaDiscipDAO.validarOperacao.prova.precisa.ser.oficial", entidadeNova.getProva()));

				}
			}
			/*
			 * Se a prova é oficial, não pode estar nas provas por grupo
			 */
			if (entidadeNova.getE_oficial().equals("S")) {
				// An official exam is refused if the per-group exam service already reports it for
				// this discipline.
				if (!Validacoes.ehNullOuVazio(servicoProvasPorGrupoDAO
						.existeProvaPorGrupo(entidadeNova.getDisciplina(), entidadeNova.getProva()))) {
					throw new LyceumException(MensagemLyceum.getReplace(
							"ServicoProvaDiscipDAO.validarOperacao.prova.nao.precisa.ser.oficial",
							entidadeNova.getProva()));
				}
			}

			/*
			 * Validação que não permite a mesma ordem para mais de uma prova na mesma
			 * disciplina
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getOrdem())) {
				// Order uniqueness is checked only on insert. On a change, obterOrdem would also
				// return the row being updated.
				if (operacao.equals(OperacaoDAO.INSERCAO)) {
					if (!Validacoes.ehNullOuVazio(
							obterOrdem(entidadeNova.getDisciplina(), entidadeNova.getOrdem()))) {
						throw new LyceumException(
								MensagemLyceum.get("ServicoProvaDiscipDAO.validarOperacao.ordem.deve.ser.unico"));

					}
				}

			}

			/*
			 * Se é prova de recuperação, a prova base de recuperação deve ser preenchida
			 */
			if ("S".equalsIgnoreCase(entidadeNova.getE_recuperacao())) {

				// "S" is matched ignoring case here, while the other flags in this method are
				// compared case-sensitively.
				if (Validacoes.ehNullOuVazio(entidadeNova.getProva_base_recuperacao())) {
					throw new LyceumException(MensagemLyceum.getReplace(
							"ServicoProvaDiscipDAO.validarOperacao.fornecer.prova.base.recuperacao",
							entidadeNova.getProva()));

				}
			}
			/*
			 * Se é prova base de recuperação, deve ser preenchida a nota_base_rec.
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getE_prova_base_rec())) {
				if (entidadeNova.getE_prova_base_rec().equals("S")) {
					// A base exam must carry the grade that is later compared with nota_max.
					if (Validacoes.ehNullOuVazio(entidadeNova.getNota_base_rec())) {
						throw new LyceumException(MensagemLyceum.getReplace(
								"ServicoProvaDiscipDAO.validarOperacao.fornecer.nota.base.rec",
								entidadeNova.getProva()));

					}

				}

				/*
				 * Não pode alterar a prova de base de recuperação para 'N' se já houver uma
				 * prova definida como base de recuperação
				 */
				if (entidadeNova.getE_prova_base_rec().equals("N")) {
					// Setting the flag to "N" fails while another exam of the discipline names
					// this exam as its PROVA_BASE_RECUPERACAO. The query runs a second time only
					// to put that exam's code in the message.
					if (!Validacoes.ehNullOuVazio(
							obterProvaBaseRec(entidadeNova.getDisciplina(), entidadeNova.getProva()))) {

						throw new LyceumException(MensagemLyceum.getReplace(
								"ServicoProvaDiscipDAO.validarOperacao.nao.pode.alterar.prova.base.rec",
								entidadeNova.getProva(),
								obterProvaBaseRec(entidadeNova.getDisciplina(), entidadeNova.getProva()).getProva()));
					}
				}
			}

			/*
			 * Parser para validar a formula
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula())) {
				// The order is passed on so that each exam named in the formula must come before
				// this one.
				validarFormulaProva(entidadeNova.getFormula(), entidadeNova.getDisciplina(), entidadeNova.getE_oficial(),
						entidadeNova.getProva(), entidadeNova.getOrdem());
			}
			/*
			 * Verificar pelo subperiodo letivo.
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getSubperiodo())) {

				// A filled subperiod must exist according to the subperiod service.
				if (Validacoes
						.ehNullOuVazio(servicoSubperiodoLetivoDAO.existeSubPeriodo(entidadeNova.getSubperiodo()))) {
					throw new LyceumException(
							MensagemLyceum.get("ServicoProvaDiscipDAO.validarOperacao.subperiodo.nao.existe"));

				}
			}

			/*
			 * Validação para nota_max
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNota_max())) {
				// The comma is turned into a dot and written back to the entity, so "7,5" is
				// stored as "7.5" and later steps see the dot form.
				String numero = entidadeNova.getNota_max().replaceAll(",", ".");
				entidadeNova.setNota_max(numero);

				if (!Validacoes.ehNumerico(entidadeNova.getNota_max())) {
					throw new LyceumException(
							MensagemLyceum.get("ServicoDisciplinaDAO.validarOperacao.nao.eh.numerico"));
				}

				String stringDecimais;
				if (entidadeNova.getNota_max().contains(".")) {
					// The decimals are the characters after the first dot: "7.25" gives "25"
					// (length 2), and "10" gives "" (length 0), which passes any limit.
					int indexOcorrencia = entidadeNova.getNota_max().indexOf(".");
					stringDecimais = entidadeNova.getNota_max().substring(indexOcorrencia + 1);
				} else {
					stringDecimais = "";
				}

				// The precision check is skipped when the discipline has no N_casas_dec. With
				// N_casas_dec 1, "7.25" is refused because 1 < 2.
				if (!Validacoes.ehNullOuVazio(servicoDisciplinaDAO.obter(entidadeNova.getDisciplina()).getN_casas_dec())) {
					Ly_disciplina disciplina = servicoDisciplinaDAO.obter(entidadeNova.getDisciplina());
					if (disciplina.getN_casas_dec().byteValue() < stringDecimais.length()) {
						throw new LyceumException(MensagemLyceum.get(
								"ServicoDisciplinaDAO.validarOperacao.numero.de.casas.decimais.maior.que.o.permitido"));
					}
				}
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNota_max())) {
				// The exam maximum may not exceed the discipline maximum when both are read as
				// floats. For example, a discipline at 10 refuses "10.5". If the discipline has no
				// nota_max, any exam maximum is refused.
				if (!Validacoes.ehNullOuVazio(servicoDisciplinaDAO.obter(entidadeNova.getDisciplina()).getNota_max())) {
					servicoDisciplinaDAO.obter(entidadeNova.getDisciplina());
					Float disciplinaNota = Float
							.parseFloat(servicoDisciplinaDAO.obter(entidadeNova.getDisciplina()).getNota_max().toString());
					Float provaNota = Float.parseFloat(entidadeNova.getNota_max());
					if (disciplinaNota < provaNota)
						throw new LyceumException(MensagemLyceum
								.get("ServicoProvaDiscipDAO.validarOperacao.nota.max.nao.pode.ser.superior"));

				} else {
					throw new LyceumException(MensagemLyceum
							.get("ServicoProvaDiscipDAO.validarOperacao.nota.max.nao.existe.na.tabela.disciplina"));

				}

			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNota_max())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getNota_base_rec())) {
				// nota_base_rec gets its own comma-to-dot change here but is not written back. For
				// example, base "6,0" against max "5" gives 6.0 > 5.0 and fails, while equal
				// values pass.
				int controlNota = Float.compare(Float.parseFloat(entidadeNova.getNota_base_rec().replace(",", ".")),
						Float.parseFloat(entidadeNova.getNota_max()));
				if (controlNota > 0) {
					throw new LyceumException(MensagemLyceum.getReplace(
							"ServicoProvaDiscipDAO.validarOperacao.nota.base.rec.maior.que.nota.max",
							entidadeNova.getProva()));

				}

			}

			/*
			 * Tratamento para prova_base_recuperacao
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getProva_base_recuperacao())) {
				// An exam cannot be the recovery base of itself.
				if (entidadeNova.getProva_base_recuperacao().equals(entidadeNova.getProva())) {
					throw new LyceumException(MensagemLyceum.getReplace(
							"ServicoProvaDiscipDAO.validarOperacao.prova.base.recuperacao.igual.a.prova",
							entidadeNova.getProva()));
				}

				// On a change, the old base is excluded. Keeping the same base always passes, and
				// switching to a base that another exam already uses fails. So each base serves at
				// most one recovery exam per discipline.
				if (operacao.equals(OperacaoDAO.ALTERACAO)) {
					if (!Validacoes
							.ehNullOuVazio(obterRegistro(entidadeNova.getDisciplina(),
									entidadeNova.getProva_base_recuperacao(),
									entidadeVelha.getProva_base_recuperacao()))) {
						throw new LyceumException(
								MensagemLyceum.get("ServicoProvaDiscipDAO.validarOperacao.ja.existe.registro.de.prova"));
					}
				}
				// On insert there is no exclusion, so any existing exam that uses the same base
				// makes the insert fail.
				if (operacao.equals(OperacaoDAO.INSERCAO)) {
					if (!Validacoes.ehNullOuVazio(
							obterRegistro(entidadeNova.getDisciplina(), entidadeNova.getProva_base_recuperacao(), null))) {
						throw new LyceumException(
								MensagemLyceum.get("ServicoProvaDiscipDAO.validarOperacao.ja.existe.registro.de.prova"));
					}
				}
				// The base must itself be a registered exam of the same discipline.
				if (Validacoes.ehNullOuVazio(validaProvas(entidadeNova.getDisciplina(),
						entidadeNova.getProva_base_recuperacao()))) {
					throw new LyceumException(
							MensagemLyceum.getReplace(
									"ServicoProvaDiscipDAO.validarOperacao.prova.base.recuperacao.nao.e.prova.base",
									entidadeNova.getProva_base_recuperacao()));

				}

			}

		}
	}

	/**
	 * Looks up the exam that already uses provaBaseRecuperacaoNovo as its base within the
	 * discipline. If the old value equals the new one, the two conditions contradict each other
	 * and nothing is found.
	 */
	public Ly_prova_discip obterRegistro(String disciplina, String provaBaseRecuperacaoNovo,
			String provaBaseRecuperacaoVelho) {
		DataMap param = new DataMap();
		String sql = "select * from LY_PROVA_DISCIP " + "where disciplina = :disciplina "
				+ "and PROVA_BASE_RECUPERACAO = :provaBaseRecuperacaoNovo ";

		// The exclusion and its parameter are added only when an old value is given; the insert
		// path passes null and gets the plain lookup.
		if (!Validacoes.ehNullOuVazio(provaBaseRecuperacaoVelho)) {
			sql += "and PROVA_BASE_RECUPERACAO <> :provaBaseRecuperacaoVelho ";
			param.put("provaBaseRecuperacaoVelho", provaBaseRecuperacaoVelho);
		}
		param.put("disciplina", disciplina);
		param.put("provaBaseRecuperacaoNovo", provaBaseRecuperacaoNovo);

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_prova_discip.class);
	}

	/*
	 * Faz as validações da fórmula, chamando a classe ParserFormulaAritmetica.
	 * parametros: formula, disciplina, e_oficial, prova, ordem
	 */
	public void validarFormulaProva(String formula, String disciplina, String eOficial, String prova, Short ordem) {
		// The formula's syntax is checked before the exam codes are extracted from it, so a
		// malformed formula fails before any database lookup.
		ParserFormulaAritmetica.validaFormula(formula);
		List<String> provas = ParserFormulaAritmetica.isolaProvas(formula);

		Iterator iterator = provas.iterator();

		while (iterator.hasNext()) {
			String string = (String) iterator.next();

			// Each code named in the formula must exist for the same discipline, otherwise the
			// "not registered" message is thrown.
			if (Validacoes.ehNullOuVazio(validaProvas(disciplina, string))) {
				throw new LyceumException(MensagemLyceum.get("ServicoProvaDiscipDAO.validarOperacao.prova.nao.cadastrada"));
			}

			Ly_prova_discip stringProva = obterProva(disciplina, string);

			// The order check runs only when both orders are known. The referenced exam must have
			// a strictly lower order: an exam at order 3 may use one at order 2, but not one at 3
			// or 5.
			if (!Validacoes.ehNullOuVazio(stringProva) && ordem != null && stringProva.getOrdem() != null) {
				if ((ordem.shortValue() < stringProva.getOrdem().shortValue() || ordem.equals(stringProva.getOrdem()))) {
					throw new LyceumException(MensagemLyceum.getReplace(
							"ServicoProvaDiscipDAO.validarOperacao.ordem.formula.maior.que.ordem.da.prova",
							stringProva.getProva(), formula));

				}

			}

		}
	}

	/**
	 * Returns one row per match. Callers treat an empty list as meaning the exam is not registered
	 * for the discipline.
	 */
	public List<DataMap> validaProvas(String disciplina, String prova) {
		String sql = "select 1 from LY_PROVA_DISCIP where disciplina = :disciplina and PROVA = :prova ";
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		param.put("prova", prova);

		return getRepositorio().buscarSqlMap(sql, param);
	}

	@Override
	public Ly_prova_discip obterProva(String disciplina, String prova) {
		// When either key is empty, an empty entity is returned instead of querying, so callers
		// get an object rather than null.
		if (!Validacoes.ehNullOuVazio(disciplina) && !Validacoes.ehNullOuVazio(prova)) {
			String sql = "select * from LY_PROVA_DISCIP where disciplina = :disciplina and PROVA = :prova ";
			DataMap param = new DataMap();
			param.put("disciplina", disciplina);
			param.put("prova", prova);
			return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_prova_discip.class);
		}
		return new Ly_prova_discip();
	}

	/**
	 * Finds the exam whose recovery base is the given exam. Only the prova column is selected.
	 */
	public Ly_prova_discip obterProvaBaseRec(String disciplina, String prova) {
		String sql = "select prova from Ly_prova_discip where disciplina = :disciplina and PROVA_BASE_RECUPERACAO = :prova";
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		param.put("prova", prova);
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_prova_discip.class);
	}

	/**
	 * Returns every exam of the discipline at that order; an empty list means the order is free.
	 */
	public List<Ly_prova_discip> obterOrdem(String disciplina, Short ordem) {
		String sql = "select * from Ly_prova_discip where disciplina = :disciplina and ordem = :ordem";
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		param.put("ordem", ordem);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_prova_discip.class);
	}

	public void temNota(String disciplina) {
		Ly_disciplina obtemDisciplina = servicoDisciplinaDAO.obter(disciplina);
		// tem_nota must be exactly "S"; any other value, including lowercase "s", rejects the
		// discipline.
		if (!obtemDisciplina.getTem_nota().equals("S")) {
			throw new LyceumException(MensagemLyceum.get("ServicoProvaDiscipDAO.validarOperacao.disciplina.nao.tem.nota"));
		}
	}

	public void verificarDisciplina(String disciplina) {
		Ly_disciplina obtemDisciplina = servicoDisciplinaDAO.obter(disciplina);
		// The options are fetched by the discipline's faculty, with null as the second argument.
		Ly_opcoes opcao = servicoOpcoes.obterOpcoes(obtemDisciplina.getFaculdade(), null);
		if ("S".equals(opcao.getUtiliza_prova_grupo())) {
			throw new LyceumException(MensagemLyceum.get("ServicoProvaDiscipDAO.validarOperacao.prova.nao.pode.ter.formula"));
		}
	}

	@Override
	protected void preOperacao(Ly_prova_discip entidadeVelha, Ly_prova_discip entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
		}
	}

	/**
	 * Each of the ten flex fields that is filled is validated against its LY_PROVA_DISCIP column
	 * and replaced by the value the service returns. Empty fields are left untouched.
	 */
	private void validarFlexFields(Ly_prova_discip entidade) {
		if (entidade == null)
			return;
		String novoValor;
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			novoValor = servicoFlexFields.validarFlexField("LY_PROVA_DISCIP", "FL_FIELD_01", entidade.getFl_field_01());
			entidade.setFl_field_01(novoValor);
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			novoValor = servicoFlexFields.validarFlexField("LY_PROVA_DISCIP", "FL_FIELD_02", entidade.getFl_field_02());
			entidade.setFl_field_02(novoValor);
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			novoValor = servicoFlexFields.validarFlexField("LY_PROVA_DISCIP", "FL_FIELD_03", entidade.getFl_field_03());
			entidade.setFl_field_03(novoValor);
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			novoValor = servicoFlexFields.validarFlexField("LY_PROVA_DISCIP", "FL_FIELD_04", entidade.getFl_field_04());
			entidade.setFl_field_04(novoValor);
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			novoValor = servicoFlexFields.validarFlexField("LY_PROVA_DISCIP", "FL_FIELD_05", entidade.getFl_field_05());
			entidade.setFl_field_05(novoValor);
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			novoValor = servicoFlexFields.validarFlexField("LY_PROVA_DISCIP", "FL_FIELD_06", entidade.getFl_field_06());
			entidade.setFl_field_06(novoValor);
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			novoValor = servicoFlexFields.validarFlexField("LY_PROVA_DISCIP", "FL_FIELD_07", entidade.getFl_field_07());
			entidade.setFl_field_07(novoValor);
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			novoValor = servicoFlexFields.validarFlexField("LY_PROVA_DISCIP", "FL_FIELD_08", entidade.getFl_field_08());
			entidade.setFl_field_08(novoValor);
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			novoValor = servicoFlexFields.validarFlexField("LY_PROVA_DISCIP", "FL_FIELD_09", entidade.getFl_field_09());
			entidade.setFl_field_09(novoValor);
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			novoValor = servicoFlexFields.validarFlexField("LY_PROVA_DISCIP", "FL_FIELD_10", entidade.getFl_field_10());
			entidade.setFl_field_10(novoValor);
		}
	}

	@Override
	public List<Ly_prova_discip> listar(String disciplina, QueryAttributes queryAttributes) {
		// The discipline name is joined in. The subperiod description uses a left join so exams
		// without a subperiod still appear. "WHERE 1=1" lets the optional filter start with "and".
		String sql = "SELECT distinct pd.*,d.NOME as nome_disciplina, spl.descricao as subperiodo_descricao "
				+ "FROM LY_PROVA_DISCIP pd "
				+ "join LY_DISCIPLINA d on pd.DISCIPLINA=d.DISCIPLINA "
				+ "left join LY_SUBPERIODO_LETIVO spl on pd.subperiodo=spl.subperiodo "
				+ "WHERE 1=1 ";

		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and pd.DISCIPLINA = :disciplina ";
			param.put("disciplina", disciplina);
		}

		// Rows are ordered by ORDEM, and queryAttributes is handed on to the repository with the
		// finished SQL.
		sql += "ORDER BY pd.ORDEM ";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_prova_discip.class, queryAttributes);
	}

	@Override
	public List<Ly_prova_discip> listarPorDisciplina(String disciplina) {
		// An empty discipline gives an empty list here, while listarPorDisciplinaEOficial returns
		// null for empty input.
		if (Validacoes.ehNullOuVazio(disciplina))
			return new ArrayList<Ly_prova_discip>();
		String sql = "SELECT * FROM LY_PROVA_DISCIP pd " + "WHERE DISCIPLINA = :disciplina ";
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);

		return getRepositorio().buscarSQLDTO(sql, param, Ly_prova_discip.class);
	}
	@Override
	public List<Ly_prova_discip> listarPorDisciplinaEOficial(String disciplina, String oficial) {
		if (Validacoes.ehNullOuVazio(disciplina) || Validacoes.ehNullOuVazio(oficial))
			return null;
		// nome_compl joins the code and description with " - ". item_local_trab comes from
		// ITEMTABELA rows of tab 'LocalTrabalho' whose descr equals local_trabalho, and the left
		// join keeps exams with no match.
		String sql = "select pd.*, pd.prova+' - '+pd.descricao as nome_compl,i.item as item_local_trab from ly_prova_discip pd left join ITEMTABELA i on i.tab='LocalTrabalho' and i.descr=pd.local_trabalho "
				+ "where pd.disciplina = :disciplina and pd.e_oficial = :oficial";
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		param.put("oficial", oficial);

		return getRepositorio().buscarSQLDTO(sql, param, Ly_prova_discip.class);
	}

	@Override
	public List<Ly_prova_discip> listarProvaProvaDiscip(String disciplina) {
		// Returns the distinct exam codes in alphabetical order, across all disciplines when none
		// is given.
		String sql = "select distinct prova from ly_prova_discip where 1=1 ";
		DataMap param = new DataMap();
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and disciplina = :disciplina ";
			param.put("disciplina", disciplina);
		}
		sql += "order by prova";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_prova_discip.class);
	}

	@Override
	public Ly_prova_discip obterPorDisciplinaEProva(String disciplina, String prova) {
		// Same query as obterProva, but without the empty-key guard, so empty keys are sent to the
		// database.
		String sql = "select * from ly_prova_discip where disciplina = :disciplina and prova = :prova";
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		param.put("prova", prova);

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_prova_discip.class);
	}

}
