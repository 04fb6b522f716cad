/*
 * Maps entities of type Ly_plan_didat_pedag_t onto table LY_PLAN_DIDAT_PEDAG_T for the ServicoDAO
 * framework. It describes the table's eleven columns, turns message keys into text, checks
 * entities before a write, and calls optional stored procedures around inserts, updates and
 * removals. The validation hooks share one pattern: each receives the old entity, the new entity
 * and the OperacaoDAO, and either returns normally or throws a LyceumException whose text comes
 * from getErrorMessage. The required-field and length checks need no database, while the key,
 * foreign-key and reference checks query through getRepositorio(). Each execute hook first asks
 * existeEP whether its procedure exists, returns null if not, and otherwise returns the
 * procedure's first output parameter as error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag_t;

/**
 * Declared abstract, so these rules are used only through subclasses, which inherit every check
 * and procedure call defined here.
 */
@SuppressWarnings("serial")
public abstract class ServicoPlanDidatPedagTDAOBase extends ServicoDAO<Ly_plan_didat_pedag_t> {

	public ServicoPlanDidatPedagTDAOBase() {
	}

	/**
	 * The six stored-procedure names in the execute hooks also embed this table name as literal
	 * text, so a rename must change them as well.
	 */
	public String getTabela() {
		return "LY_PLAN_DIDAT_PEDAG_T";
	}

	/**
	 * Builds a fresh list on each call, one DataMap per column in table order, each with the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes agree with the limits in
	 * validarTamanhoCampos: 20 for the code columns, 4 for ANO, 2 for SEMESTRE, and 2000 or 4000
	 * for the text columns. STAMP_ATUALIZACAO, size 23, has no matching check. Because the list is
	 * new each time, a caller may change it without affecting later calls.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// DISCIPLINA is the first of the five columns that validarNull requires.
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);

		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);

		// ANO's size 4 matches the check on the length of its decimal text, not a byte width.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		// SEMESTRE is the only required column typed plain numeric. Its size 2 limits its printed
		// value to two characters.
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "numeric");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);

		// AULA is the last of the five required columns. It also takes part in the diario
		// reference lookup but not in the turma foreign-key lookup.
		DataMap aula = new DataMap();
		aula.put("nomeColuna", "AULA");
		aula.put("tipoColuna", "T_CODIGO");
		aula.put("tamanhoColuna", 20);
		listaColunas.add(aula);

		DataMap assunto_atividades = new DataMap();
		assunto_atividades.put("nomeColuna", "ASSUNTO_ATIVIDADES");
		assunto_atividades.put("tipoColuna", "T_ALFAEXTRALARGE");
		assunto_atividades.put("tamanhoColuna", 2000);
		listaColunas.add(assunto_atividades);

		// BIBLIOGRAFIA is plain varchar with twice the size of the other free-text columns, and
		// validarTamanhoCampos allows it 4000 characters to match.
		DataMap bibliografia = new DataMap();
		bibliografia.put("nomeColuna", "BIBLIOGRAFIA");
		bibliografia.put("tipoColuna", "varchar");
		bibliografia.put("tamanhoColuna", 4000);
		listaColunas.add(bibliografia);

		DataMap observacoes = new DataMap();
		observacoes.put("nomeColuna", "OBSERVACOES");
		observacoes.put("tipoColuna", "T_ALFAEXTRALARGE");
		observacoes.put("tamanhoColuna", 2000);
		listaColunas.add(observacoes);

		// SUBDISCIPLINA is optional: it is length-checked but never required.
		DataMap subdisciplina = new DataMap();
		subdisciplina.put("nomeColuna", "SUBDISCIPLINA");
		subdisciplina.put("tipoColuna", "T_CODIGO");
		subdisciplina.put("tamanhoColuna", 20);
		listaColunas.add(subdisciplina);

		DataMap recursos = new DataMap();
		recursos.put("nomeColuna", "RECURSOS");
		recursos.put("tipoColuna", "T_ALFAEXTRALARGE");
		recursos.put("tamanhoColuna", 2000);
		listaColunas.add(recursos);

		// The timestamp column is neither required nor length-checked. It only passes through the
		// stored-procedure calls.
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", 23);
		listaColunas.add(stamp_atualizacao);

		return listaColunas;
	}

	/**
	 * Resolves a message key in two stages. MensagemLyceum.get is asked first, and its answer is
	 * used only when it differs from the key itself. Otherwise the built-in Portuguese fallback
	 * for that key is returned. A key not listed here comes back unchanged, so when a check builds
	 * a key by concatenation and no branch matches, the raw key becomes the exception message.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_plan_didat_pedag_t.cadastro.campo.disciplina.nao.informado")) {
			// When a configured text is found, MensagemLyceum.get runs a second time to produce
			// the return value. Every branch below has this same shape.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			// The fallbacks use Unicode escapes for accented letters, so the source stays ASCII
			// while the returned text carries the accents.
			return "Campo disciplina n\u00e3o informado.";
		}
		if (chave
				.equals("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo disciplina n\u00e3o permitido.";
		}
		if (chave.equals("lyceum.ly_plan_didat_pedag_t.cadastro.campo.turma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo turma n\u00e3o informado.";
		}
		if (chave.equals("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turma n\u00e3o permitido.";
		}
		if (chave.equals("lyceum.ly_plan_didat_pedag_t.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo ano n\u00e3o informado.";
		}
		if (chave.equals("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano n\u00e3o permitido.";
		}
		if (chave.equals("lyceum.ly_plan_didat_pedag_t.cadastro.campo.semestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo semestre n\u00e3o informado.";
		}
		if (chave.equals("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo semestre n\u00e3o permitido.";
		}
		if (chave.equals("lyceum.ly_plan_didat_pedag_t.cadastro.campo.aula.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aula n\u00e3o informado.";
		}
		if (chave.equals("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.aula.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aula n\u00e3o permitido.";
		}
		if (chave
				.equals("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.assunto_atividades.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo assunto_atividades n\u00e3o permitido.";
		}
		if (chave
				.equals("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.bibliografia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo bibliografia n\u00e3o permitido.";
		}
		if (chave
				.equals("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.observacoes.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo observacoes n\u00e3o permitido.";
		}
		if (chave
				.equals("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.subdisciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo subdisciplina n\u00e3o permitido.";
		}
		if (chave
				.equals("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.recursos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo recursos n\u00e3o permitido.";
		}
		// The next two keys serve validarPrimaryKey. The not-registered text covers removal and
		// alteration; the already-registered text covers insertion.
		if (chave
				.equals("lyceum.ly_plan_didat_pedag_t.cadastro.plandidatpedagt.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "PlanDidatPedagT n\u00e3o cadastrado.";
		}
		if (chave.equals("lyceum.ly_plan_didat_pedag_t.cadastro.plandidatpedagt.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "PlanDidatPedagT j\u00e1 cadastrado.";
		}
		// These two keys are produced by concatenation in
		// validarForeignKeyFkLyPlanTurmaPlaLyTurma. They are found only when the lowercased
		// operation text there is exactly insercao or alteracao.
		if (chave
				.equals("lyceum.ly_plan_didat_pedag_t.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.plandidatpedagt")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Turma associado a PlanDidatPedagT.";
		}
		if (chave
				.equals("lyceum.ly_plan_didat_pedag_t.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.plandidatpedagt")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Turma associado a PlanDidatPedagT.";
		}
		// These are the keys for the diario reference rule.
		// validarReferenceFkLyDiariPlanoDiaLyPlan builds its key from the operation name and acts
		// only on removal.
		if (chave
				.equals("lyceum.ly_plan_didat_pedag_t.cadastro.remocao.nao.permitida.existe.plandidatpedagt.associado.a.diarioeletronico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remo\u00e7\u00e3o n\u00e3o permitida: existe PlanDidatPedagT associado a DiarioEletronico.";
		}
		if (chave
				.equals("lyceum.ly_plan_didat_pedag_t.cadastro.alteracao.nao.permitida.existe.plandidatpedagt.associado.a.diarioeletronico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Altera\u00e7\u00e3o n\u00e3o permitida: existe PlanDidatPedagT associado a DiarioEletronico.";
		}
		// Any key not matched above serves as its own message.
		return chave;
	}

	/**
	 * Rejects the entity at the first of five columns that Validacoes.ehNullOuVazio flags,
	 * checking disciplina, turma, ano, semestre and aula in that order. Only one missing field is
	 * reported per call. The text columns, subdisciplina and the timestamp are not required here.
	 * The entity argument itself must be non-null, since its getters are called directly.
	 */
	protected void validarNull(Ly_plan_didat_pedag_t entidade, boolean validaIdentity) {
		if ((Validacoes.ehNullOuVazio(entidade.getDisciplina())))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.campo.disciplina.nao.informado"));

		if ((Validacoes.ehNullOuVazio(entidade.getTurma())))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.campo.turma.nao.informado"));

		if ((Validacoes.ehNullOuVazio(entidade.getAno())))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.campo.ano.nao.informado"));

		if ((Validacoes.ehNullOuVazio(entidade.getSemestre())))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.campo.semestre.nao.informado"));

		if ((Validacoes.ehNullOuVazio(entidade.getAula())))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.campo.aula.nao.informado"));

	}

	/**
	 * Compares each column with its size from getDefinicaoColunas and throws at the first value
	 * that is too long. Null values pass, so this method never requires a field; that is
	 * validarNull's job. String columns are measured in Java chars.
	 */
	protected void validarTamanhoCampos(Ly_plan_didat_pedag_t entidade) {
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.disciplina.nao.permitido"));

		if (entidade.getTurma() != null && entidade.getTurma().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.turma.nao.permitido"));

		// Ano is measured by its decimal text, sign included. For example, 2024 gives "2024",
		// length 4, accepted; 12345 gives length 5, rejected; -100 gives "-100", length 4,
		// accepted.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.ano.nao.permitido"));

		// Semestre is measured the same way. For example, 2 gives "2" and 12 gives "12", both
		// accepted; 100 and -10 each give three characters and are rejected.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.semestre.nao.permitido"));

		if (entidade.getAula() != null && entidade.getAula().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.aula.nao.permitido"));

		// The free-text columns follow. A 2001-character text fails for assunto_atividades,
		// observacoes or recursos but would pass for bibliografia.
		if (entidade.getAssunto_atividades() != null
				&& entidade.getAssunto_atividades().length() > 2000)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.assunto_atividades.nao.permitido"));

		if (entidade.getBibliografia() != null && entidade.getBibliografia().length() > 4000)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.bibliografia.nao.permitido"));

		if (entidade.getObservacoes() != null && entidade.getObservacoes().length() > 2000)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.observacoes.nao.permitido"));

		if (entidade.getSubdisciplina() != null && entidade.getSubdisciplina().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.subdisciplina.nao.permitido"));

		if (entidade.getRecursos() != null && entidade.getRecursos().length() > 2000)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.tamanho.campo.recursos.nao.permitido"));

	}

	/**
	 * Chooses which entity to check by operation. Insertion checks only the new entity, removal
	 * only the old one, and alteration both. Any other OperacaoDAO value skips all field checks.
	 */
	@Override
	protected void validarCampos(Ly_plan_didat_pedag_t entidadeVelha,
			Ly_plan_didat_pedag_t entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// In alteration the new entity is checked before the old one, so when both are invalid
			// the new entity's error is the one reported.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks whether the key exists through getRepositorio().existePK, with a different rule for
	 * each operation. Removal needs a non-null key that exists. Alteration rejects only a non-null
	 * new key that does not exist. Insertion rejects only a non-null new key that already exists.
	 * A null key therefore blocks removal but lets alteration and insertion pass this check.
	 */
	@Override
	protected void validarPrimaryKey(Ly_plan_didat_pedag_t entidadeVelha,
			Ly_plan_didat_pedag_t entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_plan_didat_pedag_t.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.plandidatpedagt.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration only the new entity's key is looked up; the old entity's key is not
			// consulted here.
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_plan_didat_pedag_t.class))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.plandidatpedagt.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(), Ly_plan_didat_pedag_t.class))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro.plandidatpedagt.ja.cadastrado"));
		}

	}

	/**
	 * Regra de existencia para o relacionamento "FK_LY_PLAN_TURMA_PLA_LY_TURMA"
	 * entre PlanDidatPedagT e Turma.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	protected void validarForeignKeyFkLyPlanTurmaPlaLyTurma(Ly_plan_didat_pedag_t entidadeVelha,
			Ly_plan_didat_pedag_t entidadeNova, OperacaoDAO operacao) {
		// Requires that the new entity's disciplina, ano, semestre and turma together match an
		// existing LY_TURMA row. The check runs only on insertion and alteration; removal never
		// reaches the query.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any of the four columns is null, the rule is skipped rather than failed. A
			// missing value is left for validarNull to reject.
			if (entidadeNova.getDisciplina() == null || entidadeNova.getAno() == null
					|| entidadeNova.getSemestre() == null || entidadeNova.getTurma() == null) {
				return;
			}
			// An alteration that keeps all four columns equal to the old entity's skips the query,
			// because the link being checked has not changed. For example, an edit that changes
			// only observacoes makes no database call here. This branch reads the old entity, so
			// entidadeVelha must be non-null on alteration.
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())
					&& entidadeNova.getAno().equals(entidadeVelha.getAno())
					&& entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())
					&& entidadeNova.getTurma().equals(entidadeVelha.getTurma())) {
				return;
			}
			// The values are bound as named parameters through params, not spliced into the SQL
			// text. DISTINCT 1 is enough because only the existence of a row matters.
			String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE "
					+ " LY_TURMA.DISCIPLINA = :disciplina " + " AND "
					+ " LY_TURMA.ANO = :ano " + " AND "
					+ " LY_TURMA.SEMESTRE = :semestre " + " AND "
					+ " LY_TURMA.TURMA = :turma ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("ano", entidadeNova.getAno());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("turma", entidadeNova.getTurma());

			// A false result means no matching turma exists. Calling toString() on a String
			// returns the same string.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key takes the lowercased operation text as its middle segment. When that
				// text is insercao or alteracao the key matches an entry in getErrorMessage; any
				// other text leaves the raw key as the message.
				throw new LyceumException(
						getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.turma.associado.a.plandidatpedagt"));
			}
		}
	}

	/**
	 * This is the table's only foreign-key rule; another relationship would need another call
	 * here.
	 */
	@Override
	protected void validarForeignKey(Ly_plan_didat_pedag_t entidadeVelha,
			Ly_plan_didat_pedag_t entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyPlanTurmaPlaLyTurma(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Regra de consistencia para o relacionamento
	 * "FK_LY_DIARI_PLANO_DIA_LY_PLAN" entre PlanDidatPedagT e
	 * DiarioEletronico.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	protected void validarReferenceFkLyDiariPlanoDiaLyPlan(Ly_plan_didat_pedag_t entidadeVelha,
			Ly_plan_didat_pedag_t entidadeNova, OperacaoDAO operacao) {
		// Blocks removal when any LY_DIARIO_ELETRONICO row carries the same ano, aula, semestre,
		// disciplina and turma. Insertion and alteration pass without a query.
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_DIARIO_ELETRONICO WHERE "
					+ " LY_DIARIO_ELETRONICO.ANO = :ano " + " AND "
					+ " LY_DIARIO_ELETRONICO.AULA = :aula " + " AND "
					+ " LY_DIARIO_ELETRONICO.SEMESTRE = :semestre " + " AND "
					+ " LY_DIARIO_ELETRONICO.DISCIPLINA = :disciplina " + " AND "
					+ " LY_DIARIO_ELETRONICO.TURMA = :turma ";

			// The values come from the old entity, because on removal that is the entity
			// validarCampos checks.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("aula", entidadeVelha.getAula());
			params.put("semestre", entidadeVelha.getSemestre());
			params.put("disciplina", entidadeVelha.getDisciplina());
			params.put("turma", entidadeVelha.getTurma());

			// This test is the reverse of the foreign-key test: here, finding a row is what fails
			// the operation. The key matches getErrorMessage only when the lowercased operation
			// text is remocao.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_plan_didat_pedag_t.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.existe.plandidatpedagt.associado.a.diarioeletronico"));
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_plan_didat_pedag_t entidadeVelha,
			Ly_plan_didat_pedag_t entidadeNova, OperacaoDAO operacao) {
		// Runs for every operation, but the delegate acts only on removal.
		validarReferenceFkLyDiariPlanoDiaLyPlan(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the procedure a_APrI_LY_PLAN_DIDAT_PEDAG_T with the entity being inserted. Parameter 1
	 * is the error output, and parameters 2 to 12 carry the columns in table order in both
	 * directions. The procedure can therefore rewrite any field, and the entity leaves this method
	 * holding the procedure's values. A null return means either that no procedure exists or that
	 * none reported an error.
	 */
	@Override
	protected String executePrI(Ly_plan_didat_pedag_t entidade) {
		// Each hook checks its own procedure name, so the before and after procedures can exist
		// independently.
		if (!existeEP("a_APrI_LY_PLAN_DIDAT_PEDAG_T"))
			return null;

		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_PLAN_DIDAT_PEDAG_T(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 starts as SQL NULL and is read back as the error text after execution.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			// Ano is sent as its short value and semestre as its byte value, each wrapped in a
			// BigDecimal for the NUMERIC slot. A null value stays SQL NULL.
			stmt.setBigDecimal(4,
					entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue())
							: null);
			stmt.setBigDecimal(5,
					entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()
							.byteValue()) : null);
			stmt.setString(6, entidade.getAula());
			stmt.setString(7, entidade.getAssunto_atividades());
			stmt.setString(8, entidade.getBibliografia());
			stmt.setString(9, entidade.getObservacoes());
			stmt.setString(10, entidade.getSubdisciplina());
			stmt.setString(11, entidade.getRecursos());
			// The timestamp is rebuilt from getTime(), which keeps the millisecond instant. A null
			// value maps to SQL NULL.
			stmt.setTimestamp(
					12,
					entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade
							.getStamp_atualizacao().getTime()) : null);

			// Every slot must be registered as output so the getters below can read it. The
			// registered types mirror those used when binding.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.TIMESTAMP);

			stmt.execute();

			// After execution, every getter reads a value the procedure may have changed.
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			// getShort and getByte return 0 when the procedure leaves SQL NULL, so a null ano or
			// semestre comes back as 0, not null.
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setAula(stmt.getString(6));
			entidade.setAssunto_atividades(stmt.getString(7));
			entidade.setBibliografia(stmt.getString(8));
			entidade.setObservacoes(stmt.getString(9));
			entidade.setSubdisciplina(stmt.getString(10));
			entidade.setRecursos(stmt.getString(11));
			entidade.setStamp_atualizacao(stmt.getTimestamp(12));

			return erro;
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, becomes a TechneApplicationException
			// built from the exception's message text alone.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the after-insert procedure. Unlike the before-insert call, it registers only the error
	 * slot, so the entity's fields are sent but never updated from the result.
	 */
	@Override
	protected String executePoI(Ly_plan_didat_pedag_t entidade) {
		if (!existeEP("a_APoI_LY_PLAN_DIDAT_PEDAG_T"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_PLAN_DIDAT_PEDAG_T(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4,
					entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue())
							: null);
			stmt.setBigDecimal(5,
					entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()
							.byteValue()) : null);
			stmt.setString(6, entidade.getAula());
			stmt.setString(7, entidade.getAssunto_atividades());
			stmt.setString(8, entidade.getBibliografia());
			stmt.setString(9, entidade.getObservacoes());
			stmt.setString(10, entidade.getSubdisciplina());
			stmt.setString(11, entidade.getRecursos());
			stmt.setTimestamp(
					12,
					entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade
							.getStamp_atualizacao().getTime()) : null);

			// Only slot 1 is an output; the other eleven are plain inputs.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the before-update procedure with 23 slots. Slot 1 is the error output, slots 2 to 12
	 * carry the old entity's columns as inputs, and slots 13 to 23 carry the new entity's columns
	 * in the same order as inputs and outputs. The procedure can rewrite the new values but not
	 * the old ones. The method takes the new entity first, while the call sends the old values
	 * first.
	 */
	@Override
	protected String executePrU(Ly_plan_didat_pedag_t entidadeNova,
			Ly_plan_didat_pedag_t entidadeVelha) {
		if (!existeEP("a_APrU_LY_PLAN_DIDAT_PEDAG_T"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_PLAN_DIDAT_PEDAG_T(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4,
					entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()
							.shortValue()) : null);
			stmt.setBigDecimal(5,
					entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha
							.getSemestre().byteValue()) : null);
			stmt.setString(6, entidadeVelha.getAula());
			stmt.setString(7, entidadeVelha.getAssunto_atividades());
			stmt.setString(8, entidadeVelha.getBibliografia());
			stmt.setString(9, entidadeVelha.getObservacoes());
			stmt.setString(10, entidadeVelha.getSubdisciplina());
			stmt.setString(11, entidadeVelha.getRecursos());
			stmt.setTimestamp(12, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(
					entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(13, entidadeNova.getDisciplina());
			stmt.setString(14, entidadeNova.getTurma());
			stmt.setBigDecimal(15,
					entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()
							.shortValue()) : null);
			stmt.setBigDecimal(16,
					entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova
							.getSemestre().byteValue()) : null);
			stmt.setString(17, entidadeNova.getAula());
			stmt.setString(18, entidadeNova.getAssunto_atividades());
			stmt.setString(19, entidadeNova.getBibliografia());
			stmt.setString(20, entidadeNova.getObservacoes());
			stmt.setString(21, entidadeNova.getSubdisciplina());
			stmt.setString(22, entidadeNova.getRecursos());
			stmt.setTimestamp(
					23,
					entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova
							.getStamp_atualizacao().getTime()) : null);

			// Slots 2 to 12 are not registered, so they remain inputs and the old entity is never
			// changed.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.TIMESTAMP);

			stmt.execute();

			erro = stmt.getString(1);
			// Each new-entity slot maps back to its column with an offset of 11: slot 13 is
			// disciplina, 14 is turma, and so on up to 23, stamp_atualizacao.
			entidadeNova.setDisciplina(stmt.getString(13));
			entidadeNova.setTurma(stmt.getString(14));
			// As in the before-insert call, SQL NULL in slot 15 or 16 becomes 0 here.
			entidadeNova.setAno(stmt.getShort(15));
			entidadeNova.setSemestre(stmt.getByte(16));
			entidadeNova.setAula(stmt.getString(17));
			entidadeNova.setAssunto_atividades(stmt.getString(18));
			entidadeNova.setBibliografia(stmt.getString(19));
			entidadeNova.setObservacoes(stmt.getString(20));
			entidadeNova.setSubdisciplina(stmt.getString(21));
			entidadeNova.setRecursos(stmt.getString(22));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(23));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the after-update procedure. It uses the same 23-slot layout as the before-update call,
	 * but only the error slot is an output, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_plan_didat_pedag_t entidadeNova,
			Ly_plan_didat_pedag_t entidadeVelha) {
		if (!existeEP("a_APoU_LY_PLAN_DIDAT_PEDAG_T"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_PLAN_DIDAT_PEDAG_T(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4,
					entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()
							.shortValue()) : null);
			stmt.setBigDecimal(5,
					entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha
							.getSemestre().byteValue()) : null);
			stmt.setString(6, entidadeVelha.getAula());
			stmt.setString(7, entidadeVelha.getAssunto_atividades());
			stmt.setString(8, entidadeVelha.getBibliografia());
			stmt.setString(9, entidadeVelha.getObservacoes());
			stmt.setString(10, entidadeVelha.getSubdisciplina());
			stmt.setString(11, entidadeVelha.getRecursos());
			stmt.setTimestamp(12, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(
					entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(13, entidadeNova.getDisciplina());
			stmt.setString(14, entidadeNova.getTurma());
			stmt.setBigDecimal(15,
					entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()
							.shortValue()) : null);
			stmt.setBigDecimal(16,
					entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova
							.getSemestre().byteValue()) : null);
			stmt.setString(17, entidadeNova.getAula());
			stmt.setString(18, entidadeNova.getAssunto_atividades());
			stmt.setString(19, entidadeNova.getBibliografia());
			stmt.setString(20, entidadeNova.getObservacoes());
			stmt.setString(21, entidadeNova.getSubdisciplina());
			stmt.setString(22, entidadeNova.getRecursos());
			stmt.setTimestamp(
					23,
					entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova
							.getStamp_atualizacao().getTime()) : null);

			// Only slot 1 is an output; slots 2 to 23 are plain inputs.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the before-removal procedure with the same 12-slot layout as the before-insert call.
	 * The entity being removed has its fields overwritten by whatever the procedure leaves in
	 * slots 2 to 12.
	 */
	@Override
	protected String executePrD(Ly_plan_didat_pedag_t entidade) {
		if (!existeEP("a_APrD_LY_PLAN_DIDAT_PEDAG_T"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_PLAN_DIDAT_PEDAG_T(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4,
					entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue())
							: null);
			stmt.setBigDecimal(5,
					entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()
							.byteValue()) : null);
			stmt.setString(6, entidade.getAula());
			stmt.setString(7, entidade.getAssunto_atividades());
			stmt.setString(8, entidade.getBibliografia());
			stmt.setString(9, entidade.getObservacoes());
			stmt.setString(10, entidade.getSubdisciplina());
			stmt.setString(11, entidade.getRecursos());
			stmt.setTimestamp(
					12,
					entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade
							.getStamp_atualizacao().getTime()) : null);

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.TIMESTAMP);

			stmt.execute();

			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			// SQL NULL in slot 4 or 5 comes back as 0 here too.
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setAula(stmt.getString(6));
			entidade.setAssunto_atividades(stmt.getString(7));
			entidade.setBibliografia(stmt.getString(8));
			entidade.setObservacoes(stmt.getString(9));
			entidade.setSubdisciplina(stmt.getString(10));
			entidade.setRecursos(stmt.getString(11));
			entidade.setStamp_atualizacao(stmt.getTimestamp(12));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the after-removal procedure. It sends all twelve slots but reads back only the error
	 * text.
	 */
	@Override
	protected String executePoD(Ly_plan_didat_pedag_t entidade) {
		if (!existeEP("a_APoD_LY_PLAN_DIDAT_PEDAG_T"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_PLAN_DIDAT_PEDAG_T(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4,
					entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue())
							: null);
			stmt.setBigDecimal(5,
					entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()
							.byteValue()) : null);
			stmt.setString(6, entidade.getAula());
			stmt.setString(7, entidade.getAssunto_atividades());
			stmt.setString(8, entidade.getBibliografia());
			stmt.setString(9, entidade.getObservacoes());
			stmt.setString(10, entidade.getSubdisciplina());
			stmt.setString(11, entidade.getRecursos());
			stmt.setTimestamp(
					12,
					entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade
							.getStamp_atualizacao().getTime()) : null);

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// A null here means the procedure set no error, which is the same value returned when
			// the procedure does not exist.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
