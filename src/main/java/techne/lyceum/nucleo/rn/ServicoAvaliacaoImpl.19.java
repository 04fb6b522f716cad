package techne.lyceum.nucleo.rn;

import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.ParserFormulaAritmetica;
import techne.lyceum.util.Validacoes;

/**
 * Service that stores the evaluation criterion of a turma: the media and aprovacao formulas and
 * the minimum concepts for up to three evaluation units.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private Repositorio repositorio;

	/**
	 * Updates the evaluation criterion of the turma identified by disciplina, turma, ano and
	 * semestre. The whole criterion is validated first, and then only the keys present in the map
	 * are applied. Throws LyceumException when a required argument is missing, the map is null or
	 * empty, the disciplina or turma is not found, or validation fails.
	 */
	@Override
	@Transactional
	public void alterarCriterioDeAvaliacao(String codDisciplina, String codTurma, Short ano, Byte semestre, DataMap criterioAvaliacao) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		// An empty map is rejected, so a call always carries at least one key.
		if (criterioAvaliacao == null || criterioAvaliacao.isEmpty()) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Dados do critério de avaliação"));
		}

		// The disciplina supplies tem_nota, grupo_media and the number of decimal places that the
		// validation below depends on.
		Ly_disciplina d = (Ly_disciplina) repositorio.buscarPorId(codDisciplina, Ly_disciplina.class);
		if (d == null) {
			throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.erro.buscar.disciplina"));
		}

		Ly_turmaId tId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
		Ly_turma t = (Ly_turma) repositorio.buscarPorId(tId, Ly_turma.class);
		if (t == null) {
			throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.erro.buscar.turma"));
		}

		/* criterio de avaliação */
		String formulaMf1 = criterioAvaliacao.getString("formulaMf1");
		String formulaMf2 = criterioAvaliacao.getString("formulaMf2");
		String formulaMf3 = criterioAvaliacao.getString("formulaMf3");
		String formulaCa1 = criterioAvaliacao.getString("formulaCa1");
		String formulaCa2 = criterioAvaliacao.getString("formulaCa2");
		String formulaCa3 = criterioAvaliacao.getString("formulaCa3");
		String conceitoMin1 = criterioAvaliacao.getString("conceitoMin1");
		String conceitoMin2 = criterioAvaliacao.getString("conceitoMin2");
		String conceitoMin3 = criterioAvaliacao.getString("conceitoMin3");
		String conceitoMinEx = criterioAvaliacao.getString("conceitoMinEx");
		String conceitoMinEx2 = criterioAvaliacao.getString("conceitoMinEx2");

		String obsFormulaMf1 = criterioAvaliacao.getString("obsFormulaMf1");
		String obsFormulaMf2 = criterioAvaliacao.getString("obsFormulaMf2");
		String obsFormulaMf3 = criterioAvaliacao.getString("obsFormulaMf3");

		// Validation runs before any setter, so a rejected criterion leaves the turma untouched.
		// It sees only the values carried in the map, never the turma's stored ones, so a partial
		// update is checked as if the omitted fields were blank.
		validaCriterioDeAvaliacao(codDisciplina, codTurma, ano, semestre, formulaMf1, formulaMf2, formulaMf3, formulaCa1, formulaCa2, formulaCa3, conceitoMin1,
				conceitoMin2, conceitoMin3, conceitoMinEx, conceitoMinEx2, Formatador.formataBoolean(d.getTem_nota().toString()), d.getGrupo_media(),
				d.getN_casas_dec_media() == null ? null : d.getN_casas_dec_media().shortValue());

		// A key that is present but mapped to null or empty is still written, which clears that
		// field on the turma. Only a key absent from the map leaves the stored value unchanged.
		if (criterioAvaliacao.containsKey("formulaMf1"))
			t.setFormula_mf1(formulaMf1);
		if (criterioAvaliacao.containsKey("formulaMf2"))
			t.setFormula_mf2(formulaMf2);
		if (criterioAvaliacao.containsKey("formulaMf3"))
			t.setFormula_mf3(formulaMf3);
		if (criterioAvaliacao.containsKey("formulaCa1"))
			t.setFormula_ca1(formulaCa1);
		if (criterioAvaliacao.containsKey("formulaCa2"))
			t.setFormula_ca2(formulaCa2);
		if (criterioAvaliacao.containsKey("formulaCa3"))
			t.setFormula_ca3(formulaCa3);
		if (criterioAvaliacao.containsKey("conceitoMin1"))
			t.setConceito_min_1(conceitoMin1);
		if (criterioAvaliacao.containsKey("conceitoMin2"))
			t.setConceito_min_2(conceitoMin2);
		if (criterioAvaliacao.containsKey("conceitoMin3"))
			t.setConceito_min_3(conceitoMin3);
		if (criterioAvaliacao.containsKey("conceitoMinEx"))
			t.setConceito_min_ex(conceitoMinEx);
		if (criterioAvaliacao.containsKey("conceitoMinEx2"))
			t.setConceito_min_ex_2(conceitoMinEx2);

		if (criterioAvaliacao.containsKey("obsFormulaMf1"))
			t.setObs_formula_mf1(obsFormulaMf1);
		if (criterioAvaliacao.containsKey("obsFormulaMf2"))
			t.setObs_formula_mf2(obsFormulaMf2);
		if (criterioAvaliacao.containsKey("obsFormulaMf3"))
			t.setObs_formula_mf3(obsFormulaMf3);

		// The turma is changed only through its setters here, with no explicit save; flush sends
		// those changes to the database inside this transaction.
		repositorio.flush();
	}

	/**
	 * Checks cross-field rules and number formats, then each formula's syntax and the provas it
	 * references. Stops at the first rule broken, throwing LyceumException with a message that
	 * names the unit involved.
	 */
	private void validaCriterioDeAvaliacao(String codDisciplina, String codTurma, Short ano, Byte semestre, String formulaMf1, String formulaMf2, String formulaMf3,
			String formulaCa1, String formulaCa2, String formulaCa3, String conceitoMin1, String conceitoMin2, String conceitoMin3, String conceitoMinEx,
			String conceitoMinEx2, Boolean temNota, String grupoMedia, Short numCasasDec) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		// disciplina não possui seção nota
		if (!temNota) {
			if (!Validacoes.ehNullOuVazio(formulaCa1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.disciplina.sem.nota", "1"));
			}
			if (!Validacoes.ehNullOuVazio(formulaMf1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.disciplina.sem.nota", "1"));
			}
			if (!Validacoes.ehNullOuVazio(conceitoMin1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceito.minimo.disciplina.sem.nota", "1"));
			}
			if (!Validacoes.ehNullOuVazio(conceitoMinEx)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceito.minimo.exame.disciplina.sem.nota", "1"));
			}

			if (!Validacoes.ehNullOuVazio(formulaCa2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.disciplina.sem.nota", "2"));
			}
			if (!Validacoes.ehNullOuVazio(formulaMf2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.disciplina.sem.nota", "2"));
			}
			if (!Validacoes.ehNullOuVazio(conceitoMin2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceito.minimo.disciplina.sem.nota", "2"));
			}
			if (!Validacoes.ehNullOuVazio(conceitoMinEx2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceito.minimo.exame.disciplina.sem.nota", "2"));
			}

			if (!Validacoes.ehNullOuVazio(formulaCa3)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.disciplina.sem.nota", "3"));
			}
			if (!Validacoes.ehNullOuVazio(formulaMf3)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.disciplina.sem.nota", "3"));
			}
			if (!Validacoes.ehNullOuVazio(conceitoMin3)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceito.minimo.disciplina.sem.nota", "3"));
			}
		}

		// Validações para a avaliação P1 ------------------------------------------------------
		// unidade avaliativa se for preenchida f.aprovação então f.média e C.Final não podem ser nulas
		if (!Validacoes.ehNullOuVazio(formulaCa1)) {
			if (Validacoes.ehNullOuVazio(formulaMf1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.media.nula", "1", "1"));
			}
			if (Validacoes.ehNullOuVazio(conceitoMin1)) {
				throw new LyceumException(
						MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.conceito.minimo.nulo", "1", "1"));
			}
		}

		// unidade avaliativa se for preenchida f.média então f.aprovação e C.Final não podem ser nulas
		if (!Validacoes.ehNullOuVazio(formulaMf1)) {
			if (Validacoes.ehNullOuVazio(formulaCa1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.aprovacao.nula", "1", "1"));
			}
			if (Validacoes.ehNullOuVazio(conceitoMin1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.conceito.minimo.nulo", "1", "1"));
			}
		}

		if (!Validacoes.ehNullOuVazio(conceitoMin1)) {
			try {
				validaNota(conceitoMin1, grupoMedia, null, numCasasDec, null, null);
			} catch (LyceumException e) {
				// Only the message of the caught exception is carried into the new one, prefixed
				// with the field it came from.
				throw new LyceumException("Erro no conceito final minimo 1: " + e.getMessage());
			}
		}

		if (!Validacoes.ehNullOuVazio(conceitoMinEx)) {
			try {
				validaNota(conceitoMinEx, grupoMedia, null, numCasasDec, null, null);
			} catch (LyceumException e) {
				throw new LyceumException("Erro no conceito final minimo para exame 1: " + e.getMessage());
			}
			// An exam minimum for unit 1 is accepted only alongside the unit 1 final minimum.
			if (Validacoes.ehNullOuVazio(conceitoMin1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceitoex.preenchido.conceito.minimo.nulo", "1", "1"));
			}
		}

		// Validações para a avaliação P2 ------------------------------------------------------
		// se f.aprovação(ou f.média) for preenchida para a P2 então f.média P1, f.aprovação
		// para P1, Conceito Final mínimo P1 e Conceito mínimo para exame P1 não podem ser nulos
		if (!(Validacoes.ehNullOuVazio(formulaCa2)) || !(Validacoes.ehNullOuVazio(formulaMf2))) {
			if (Validacoes.ehNullOuVazio(formulaMf1) || Validacoes.ehNullOuVazio(formulaCa1) || Validacoes.ehNullOuVazio(conceitoMin1)) {
				throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.preencher.formulaUm.antes.formulaDois"));
			}

			if (Validacoes.ehNullOuVazio(conceitoMinEx)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres",
						"1", "2"));
			}

		}

		// unidade avaliativa se for preenchida f.aprovação então f.média e C.Final não podem ser nulas
		if (!Validacoes.ehNullOuVazio(formulaCa2)) {
			if (Validacoes.ehNullOuVazio(formulaMf2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.media.nula", "2", "2"));
			}
			if (Validacoes.ehNullOuVazio(conceitoMin2)) {
				throw new LyceumException(
						MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.conceito.minimo.nulo", "2", "2"));
			}
		}

		// unidade avaliativa se for preenchida f.média então f.aprovação e C.Final não podem ser nulas
		if (!Validacoes.ehNullOuVazio(formulaMf2)) {
			if (Validacoes.ehNullOuVazio(formulaCa2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.aprovacao.nula", "2", "2"));
			}
			if (Validacoes.ehNullOuVazio(conceitoMin2)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.conceito.minimo.nulo", "2", "2"));
			}
		}

		if (!(Validacoes.ehNullOuVazio(conceitoMin2))) {
			try {
				validaNota(conceitoMin2, grupoMedia, null, numCasasDec, null, null);
			} catch (LyceumException e) {
				throw new LyceumException("Erro no conceito final minimo 2: " + e.getMessage());
			}
		}

		if (!(Validacoes.ehNullOuVazio(conceitoMinEx2))) {
			try {
				validaNota(conceitoMinEx2, grupoMedia, null, numCasasDec, null, null);
			} catch (LyceumException e) {
				throw new LyceumException("Erro no conceito final minimo para exame 2: " + e.getMessage());
			}
			if (Validacoes.ehNullOuVazio(conceitoMin1)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.conceitoex.preenchido.conceito.minimo.nulo", "2", "2"));
			}
		}

		// Validações para a avaliação P3 ------------------------------------------------------
		// se f.aprovação ou f.média for preenchida para a P3 então f.aprovação e f.média P1 e P2,
		// Conceito Final mínimo e
		// Conceito mínimo para exame para P1 / P2 não podem ser nulos
		if (!(Validacoes.ehNullOuVazio(formulaCa3)) || !(Validacoes.ehNullOuVazio(formulaMf3))) {
			// Unit 3 requires units 1 and 2 to be complete and both exam minimums to be filled.
			if ((Validacoes.ehNullOuVazio(formulaMf1) || Validacoes.ehNullOuVazio(formulaCa1) || Validacoes.ehNullOuVazio(conceitoMin1)
					|| Validacoes.ehNullOuVazio(formulaMf2) || Validacoes.ehNullOuVazio(formulaCa2) || Validacoes.ehNullOuVazio(conceitoMin2))) {
				throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.preencher.formulaUm.formulaDois.antes.formulaTres"));
			}

			// When both exam minimums are missing, a single message names "1 e 2" instead of
			// reporting only the first one.
			if (Validacoes.ehNullOuVazio(conceitoMinEx) && Validacoes.ehNullOuVazio(conceitoMinEx2)) {
				throw new LyceumException(
						MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres", "1 e 2", "3"));
			} else {
				if (Validacoes.ehNullOuVazio(conceitoMinEx)) {
					throw new LyceumException(
							MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres", "1", "3"));
				}
				if (Validacoes.ehNullOuVazio(conceitoMinEx2)) {
					throw new LyceumException(
							MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.preencher.conceito.minimo.exame.antes.formulaDoisOuTres", "2", "3"));
				}
			}
		}

		// unidade avaliativa se for preenchida f.aprovação então f.média e C.Final não podem ser nulas
		if (!Validacoes.ehNullOuVazio(formulaCa3)) {
			if (Validacoes.ehNullOuVazio(formulaMf3)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.media.nula", "3", "3"));
			}
			if (Validacoes.ehNullOuVazio(conceitoMin3)) {
				throw new LyceumException(
						MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.aprovacao.preenchida.conceito.minimo.nulo", "3", "3"));
			}
		}

		// unidade avaliativa se for preenchida f.média então f.aprovação e C.Final não podem ser nulas
		if (!Validacoes.ehNullOuVazio(formulaMf3)) {
			if (Validacoes.ehNullOuVazio(formulaCa3)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.aprovacao.nula", "3", "3"));
			}
			if (Validacoes.ehNullOuVazio(conceitoMin3)) {
				throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.formula.media.preenchida.conceito.minimo.nulo", "3", "3"));
			}
		}

		if (!(Validacoes.ehNullOuVazio(conceitoMin3))) {
			try {
				validaNota(conceitoMin3, grupoMedia, null, numCasasDec, null, null);
			} catch (LyceumException e) {
				throw new LyceumException("Erro no conceito final minimo 3: " + e.getMessage());
			}
		}

		// Validações para a fórmula médias e aprovação 1, 2 e 3------------------------------------------------------
		if (!Validacoes.ehNullOuVazio(formulaMf1)) {
			try {
				ParserFormulaAritmetica.validaFormula(formulaMf1);
				validaProvasFormula(codDisciplina, codTurma, ano, semestre, formulaMf1);
			} catch (LyceumException e) {
				throw new LyceumException("Fórmula Media Final 1: " + e.getMessage());
			}
		}

		if (!Validacoes.ehNullOuVazio(formulaCa1)) {
			try {
				ParserFormulaAritmetica.validaFormula(formulaCa1);
				validaProvasFormula(codDisciplina, codTurma, ano, semestre, formulaCa1);
			} catch (LyceumException e) {
				throw new LyceumException("Fórmula Aprovação 1: " + e.getMessage());
			}
		}

		if (!Validacoes.ehNullOuVazio(formulaMf2)) {
			try {
				ParserFormulaAritmetica.validaFormula(formulaMf2);
				validaProvasFormula(codDisciplina, codTurma, ano, semestre, formulaMf2);
			} catch (LyceumException e) {
				throw new LyceumException("Fórmula Media Final 2: " + e.getMessage());
			}
		}

		if (!Validacoes.ehNullOuVazio(formulaCa2)) {
			try {
				ParserFormulaAritmetica.validaFormula(formulaCa2);
				validaProvasFormula(codDisciplina, codTurma, ano, semestre, formulaCa2);
			} catch (LyceumException e) {
				throw new LyceumException("Fórmula Aprovação 2: " + e.getMessage());
			}
		}

		if (!Validacoes.ehNullOuVazio(formulaMf3)) {
			try {
				ParserFormulaAritmetica.validaFormula(formulaMf3);
				validaProvasFormula(codDisciplina, codTurma, ano, semestre, formulaMf3);
			} catch (LyceumException e) {
				throw new LyceumException("Fórmula Media Final 3: " + e.getMessage());
			}
		}

		if (!Validacoes.ehNullOuVazio(formulaCa3)) {
			try {
				ParserFormulaAritmetica.validaFormula(formulaCa3);
				validaProvasFormula(codDisciplina, codTurma, ano, semestre, formulaCa3);
			} catch (LyceumException e) {
				throw new LyceumException("Fórmula Aprovação 3: " + e.getMessage());
			}
		}

	}

	/**
	 * Every prova code found in the formula must exist in ly_prova for the same disciplina, turma,
	 * ano and semestre. Each code gets its own query, and a code repeated in the formula is
	 * queried again.
	 */
	private void validaProvasFormula(String codDisciplina, String codTurma, Short ano, Byte semestre, String formula) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(formula, "Fórmula");

		String codProva;
		// The query text is built once and reused for every code; only the parameter map changes.
		StringBuilder consultaProva = new StringBuilder();
		consultaProva.append("select 1 from ly_prova ");
		consultaProva.append(" where disciplina = :codDisciplina ");
		consultaProva.append(" and turma = :codTurma ");
		consultaProva.append(" and ano = :ano ");
		consultaProva.append("  and semestre = :semestre ");
		consultaProva.append("  and prova = :codProva");

		List<String> listaProvas = ParserFormulaAritmetica.isolaProvas(formula);
		DataMap params;
		if (listaProvas != null && !listaProvas.isEmpty()) {
			for (String string : listaProvas) {
				codProva = string;
				// A fresh map per code keeps earlier values from leaking into the next query.
				params = new DataMap();
				params.put("codDisciplina", codDisciplina);
				params.put("codTurma", codTurma);
				params.put("ano", ano);
				params.put("semestre", semestre);
				params.put("codProva", codProva);
				if (!repositorio.existeRegistroSql(consultaProva.toString(), params)) {
					throw new LyceumException(MensagemLyceum.getReplace("donline.notas.criterio.avaliacao.prova.invalida.formula", codProva));
				}
			}
		} else {
			throw new LyceumException(MensagemLyceum.get("donline.notas.criterio.avaliacao.erro.validar.provas.formula"));
		}
	}

}
