/*
 * Supplies the table-specific parts of a ServicoDAO for Ly_prematgrade rows in LY_PREMATGRADE:
 * column metadata, message texts, field validation and stored-procedure calls. Validation runs
 * through validarCampos (required fields and lengths), validarPrimaryKey (key existence) and
 * validarForeignKey (five SELECT DISTINCT 1 lookups). Each of them throws LyceumException with a
 * text from getErrorMessage on the first failure. The six execute methods call a stored procedure
 * only when existeEP is true for its name, and pass every field by position, with parameter 1
 * bringing back a message string. Three of them also copy the procedure's returned values into an
 * entity. The repository from getRepositorio answers the existence queries and supplies the
 * connection for the procedure calls.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_prematgrade;

public abstract class ServicoPrematgradeDAOBase extends
		ServicoDAO<Ly_prematgrade> {

	/**
	 * Fixed table name; the column list, message keys and stored-procedure names in this class all
	 * refer to the same table.
	 */
	public String getTabela() {
		return "LY_PREMATGRADE";
	}

	/**
	 * Builds a new list on each call, with one DataMap per column holding nomeColuna, tipoColuna
	 * and tamanhoColuna. The order (ANO, PERIODO, ALUNO, CURSO, TURNO, CURRICULO, SERIE,
	 * FACULDADE, GRADE_ID, NUM_CHAMADA, NUM_CARTEIRA) is the same order the procedure calls use
	 * for their parameters. The sizes match the limits hard-coded in validarTamanhoCampos, so a
	 * size change has to be made in both places.
	 */
	public List<DataMap> getDefinicaoColunas() {

		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// ANO allows 4 characters; validarTamanhoCampos rejects a value whose decimal text is
		// longer.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		// Size 2 matches the two-character limit for periodo in validarTamanhoCampos; values the
		// procedures return for this column are read back with getByte.
		periodo.put("tipoColuna", "numeric");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);

		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);

		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna", 3);
		listaColunas.add(serie);

		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);

		// GRADE_ID, NUM_CHAMADA and NUM_CARTEIRA are the three columns validarNull does not
		// require; they only get a length check.
		DataMap grade_id = new DataMap();
		grade_id.put("nomeColuna", "GRADE_ID");
		grade_id.put("tipoColuna", "T_NUMERO_GRANDE");
		grade_id.put("tamanhoColuna", 15);
		listaColunas.add(grade_id);

		DataMap num_chamada = new DataMap();
		num_chamada.put("nomeColuna", "NUM_CHAMADA");
		num_chamada.put("tipoColuna", "T_NUMERO_PEQUENO");
		num_chamada.put("tamanhoColuna", 3);
		listaColunas.add(num_chamada);

		DataMap num_carteira = new DataMap();
		num_carteira.put("nomeColuna", "NUM_CARTEIRA");
		num_carteira.put("tipoColuna", "T_ALFASMALL_10");
		num_carteira.put("tamanhoColuna", 10);
		listaColunas.add(num_carteira);

		return listaColunas;
	}

	/**
	 * Asks MensagemLyceum.get first for each known key. When that call returns the key unchanged,
	 * the built-in Portuguese text is used instead; otherwise the looked-up text wins. A key that
	 * is not listed falls through to the end and is returned as is. A null chave throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		// Example: for the ano.nao.informado key, if MensagemLyceum.get gives back the same key
		// string, the inner equals holds and "Campo ano não informado." is returned.
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.campo.ano.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo ano não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo ano não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.campo.periodo.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo periodo não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo periodo não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.campo.aluno.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo aluno não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo aluno não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.campo.curso.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo curso não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo curso não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.campo.turno.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo turno não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo turno não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.campo.curriculo.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo curriculo não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo curriculo não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.campo.serie.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo serie não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo serie não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.campo.faculdade.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo faculdade não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo faculdade não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		// No "não informado" key exists for grade_id, num_chamada or num_carteira, which matches
		// validarNull: it never checks those three fields.
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.tamanho.campo.grade_id.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo grade_id não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.tamanho.campo.num_chamada.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo num_chamada não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.tamanho.campo.num_carteira.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo num_carteira não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		// These two keys come from validarPrimaryKey: nao.cadastrado for removal and update,
		// ja.cadastrado for insertion.
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.prematgrade.nao.cadastrado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Prematgrade não cadastrado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.prematgrade.ja.cadastrado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Prematgrade já cadastrado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		// The remaining keys are assembled at run time by the validarForeignKey helpers from the
		// lowercased operacao text. Only the insercao and alteracao forms are listed, one pair per
		// referenced table.
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.prematgrade")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe Aluno associado a Prematgrade.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.prematgrade")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe Aluno associado a Prematgrade.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.prematgrade")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe PeriodoLetivo associado a Prematgrade.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.prematgrade")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe PeriodoLetivo associado a Prematgrade.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.insercao.nao.permitida.nao.existe.gradeserie.associado.a.prematgrade")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe GradeSerie associado a Prematgrade.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.alteracao.nao.permitida.nao.existe.gradeserie.associado.a.prematgrade")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe GradeSerie associado a Prematgrade.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.prematgrade")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe Serie associado a Prematgrade.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.prematgrade")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe Serie associado a Prematgrade.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.prematgrade")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe UnidadeFisica associado a Prematgrade.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		if (chave
				.equals("lyceum.ly_prematgrade.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.prematgrade")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe UnidadeFisica associado a Prematgrade.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		// An unlisted key, including one built from another operation text, comes back unchanged
		// and becomes the exception text.
		return chave;
	}

	/**
	 * Checks the eight required fields in column order and throws LyceumException for the first
	 * one that Validacoes.ehNullOuVazio flags; fields after the failing one are not checked.
	 * grade_id, num_chamada and num_carteira may be left unset.
	 */
	protected void validarNull(Ly_prematgrade entidade, boolean validaIdentity) {

		// Validação de campos NOT NULL
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.campo.ano.nao.informado"));

		}
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.campo.periodo.nao.informado"));

		}
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.campo.aluno.nao.informado"));

		}
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.campo.curso.nao.informado"));

		}
		if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.campo.turno.nao.informado"));

		}
		if (Validacoes.ehNullOuVazio(entidade.getCurriculo())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.campo.curriculo.nao.informado"));

		}
		if (Validacoes.ehNullOuVazio(entidade.getSerie())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.campo.serie.nao.informado"));

		}
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.campo.faculdade.nao.informado"));

		}
	}

	/**
	 * Null fields pass here, since validarNull handles absence. Numeric fields are measured by the
	 * length of their toString text, so a minus sign counts: ano -123 gives "-123", 4 characters,
	 * and passes, while 12345 gives 5 and throws. String fields are measured with length(). The
	 * first field over its limit throws and ends the checks.
	 */
	protected void validarTamanhoCampos(Ly_prematgrade entidade) {

		// Validação de campos TAMANHO_COLUNA
		if ((entidade.getAno() != null)
				&& (entidade.getAno().toString().length() > 4)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if ((entidade.getPeriodo() != null)
				&& (entidade.getPeriodo().toString().length() > 2)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		if ((entidade.getAluno() != null)
				&& (entidade.getAluno().length() > 20)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if ((entidade.getCurso() != null)
				&& (entidade.getCurso().length() > 20)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if ((entidade.getTurno() != null)
				&& (entidade.getTurno().length() > 20)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if ((entidade.getCurriculo() != null)
				&& (entidade.getCurriculo().length() > 20)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		if ((entidade.getSerie() != null)
				&& (entidade.getSerie().toString().length() > 3)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.tamanho.campo.serie.nao.permitido"));
		}
		if ((entidade.getFaculdade() != null)
				&& (entidade.getFaculdade().length() > 20)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
		// grade_id allows up to 15 characters of decimal text: 123456789012345 passes, and one
		// more digit fails.
		if ((entidade.getGrade_id() != null)
				&& (entidade.getGrade_id().toString().length() > 15)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.tamanho.campo.grade_id.nao.permitido"));
		}
		if ((entidade.getNum_chamada() != null)
				&& (entidade.getNum_chamada().toString().length() > 3)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.tamanho.campo.num_chamada.nao.permitido"));
		}
		if ((entidade.getNum_carteira() != null)
				&& (entidade.getNum_carteira().length() > 10)) {
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_prematgrade.cadastro.tamanho.campo.num_carteira.nao.permitido"));
		}
	}

	/**
	 * Picks the entity to check by operation. Insertion checks only the new entity and removal
	 * only the old one. Update checks the new entity first and then the old one, so an update
	 * fails if either copy breaks a rule. Any other operacao value checks nothing. An entity is
	 * dereferenced only in the branches that use it, so the one not used may be null.
	 */
	@Override
	protected void validarCampos(Ly_prematgrade entidadeVelha,
			Ly_prematgrade entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Looks up the key with getRepositorio().existePK and the Ly_prematgrade class. Removal needs
	 * the old key to be non-null and stored. Update needs a non-null new key to exist already.
	 * Insertion needs a non-null new key not to exist yet. On update and insertion a null key
	 * skips the lookup and passes.
	 */
	@Override
	protected void validarPrimaryKey(Ly_prematgrade entidadeVelha,
			Ly_prematgrade entidadeNova, OperacaoDAO operacao) {

		// Validação para existência da PK
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null)
					|| (!this.getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_prematgrade.class))) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_prematgrade.cadastro.prematgrade.nao.cadastrado"));

			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The update check uses the new entity's key, so changing key fields to a combination
			// that is not stored fails with nao.cadastrado.
			if ((entidadeNova.getPK() != null)
					&& (!this.getRepositorio().existePK(entidadeNova.getPK(),
							Ly_prematgrade.class))) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_prematgrade.cadastro.prematgrade.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null)
					&& this.getRepositorio().existePK(entidadeNova.getPK(),
							Ly_prematgrade.class)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_prematgrade.cadastro.prematgrade.ja.cadastrado"));
			}
		}
	}

	/**
	 * Runs only for insertion and update. A null aluno skips the check. On update an unchanged
	 * aluno also skips it, so only a new or changed value costs a query.
	 */
	protected void validarForeignKeyFkLyPremaAlunoPreLyAluno(
			Ly_prematgrade entidadeVelha, Ly_prematgrade entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getAluno() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO) {
				// equals is called on the new value, which the test above has shown is non-null; a
				// null old value makes equals false, and the lookup runs.
				if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
					return;
				}
			}

			// The student code goes in through the params map under the name aluno, matching
			// :aluno, and is not spliced into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<String, Object>();

			params.put("aluno", entidadeNova.getAluno());

			if (!this.getRepositorio().existeRegistroSql(query.toString(),
					params)) {
				// The key is assembled from operacao.toString().toLowerCase(). It matches an entry
				// in getErrorMessage only when that text is insercao or alteracao; otherwise the
				// assembled key itself becomes the message.
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_prematgrade.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.aluno.associado.a.prematgrade"));
			}
		}
	}

	/**
	 * Checks periodo and ano together. If either is null the lookup is skipped. On update it is
	 * skipped only when both are unchanged. Example: old (periodo 1, ano 5) and new (periodo 1,
	 * ano 6) differ in ano, so LY_PERIODO_LETIVO is queried with periodo 1 and ano 6.
	 */
	protected void validarForeignKeyFkLyPremaPerletPrLyPerio(
			Ly_prematgrade entidadeVelha, Ly_prematgrade entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {

			if ((entidadeNova.getPeriodo() == null)
					|| (entidadeNova.getAno() == null)) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())
						&& entidadeNova.getAno().equals(entidadeVelha.getAno())) {
					return;
				}
			}

			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.PERIODO = :periodo  AND  LY_PERIODO_LETIVO.ANO = :ano ";
			Map<String, Object> params = new HashMap<String, Object>();

			params.put("periodo", entidadeNova.getPeriodo());
			params.put("ano", entidadeNova.getAno());

			if (!this.getRepositorio().existeRegistroSql(query.toString(),
					params)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_prematgrade.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.periodoletivo.associado.a.prematgrade"));
			}
		}
	}

	/**
	 * grade_id is optional, so a null value skips the lookup in LY_GRADE_SERIE. On update an
	 * unchanged grade_id, compared with equals, skips it as well.
	 */
	protected void validarForeignKeyFkLyPremaPrematrGLyGrade(
			Ly_prematgrade entidadeVelha, Ly_prematgrade entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getGrade_id() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getGrade_id().equals(
						entidadeVelha.getGrade_id())) {
					return;
				}
			}

			String query = " SELECT DISTINCT 1 FROM LY_GRADE_SERIE WHERE  LY_GRADE_SERIE.GRADE_ID = :grade_id ";
			Map<String, Object> params = new HashMap<String, Object>();

			params.put("grade_id", entidadeNova.getGrade_id());

			if (!this.getRepositorio().existeRegistroSql(query.toString(),
					params)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_prematgrade.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.gradeserie.associado.a.prematgrade"));
			}
		}
	}

	/**
	 * Four-part reference of curriculo, serie, curso and turno: any null part skips the check. On
	 * update all four must equal the old values for the lookup to be skipped. A change in any one
	 * of them, say turno alone, queries LY_SERIE with all four new values.
	 */
	protected void validarForeignKeyFkLyPremaSeriePreLySerie(
			Ly_prematgrade entidadeVelha, Ly_prematgrade entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {

			if ((entidadeNova.getCurriculo() == null)
					|| (entidadeNova.getSerie() == null)
					|| (entidadeNova.getCurso() == null)
					|| (entidadeNova.getTurno() == null)) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getCurriculo().equals(
						entidadeVelha.getCurriculo())
						&& entidadeNova.getSerie().equals(
								entidadeVelha.getSerie())
						&& entidadeNova.getCurso().equals(
								entidadeVelha.getCurso())
						&& entidadeNova.getTurno().equals(
								entidadeVelha.getTurno())) {
					return;
				}
			}

			String query = " SELECT DISTINCT 1 FROM LY_SERIE WHERE  LY_SERIE.CURRICULO = :curriculo  AND  LY_SERIE.SERIE = :serie  AND  LY_SERIE.CURSO = :curso  AND  LY_SERIE.TURNO = :turno ";
			Map<String, Object> params = new HashMap<String, Object>();

			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("serie", entidadeNova.getSerie());
			params.put("curso", entidadeNova.getCurso());
			params.put("turno", entidadeNova.getTurno());

			if (!this.getRepositorio().existeRegistroSql(query.toString(),
					params)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_prematgrade.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.serie.associado.a.prematgrade"));
			}
		}
	}

	/**
	 * The new faculdade value is looked up in column UNIDADE_FIS of LY_UNIDADE_FISICA, not in a
	 * column named FACULDADE; the message key uses unidadefisica to match.
	 */
	protected void validarForeignKeyFkLyPremaUnidFisLyFacul(
			Ly_prematgrade entidadeVelha, Ly_prematgrade entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getFaculdade() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getFaculdade().equals(
						entidadeVelha.getFaculdade())) {
					return;
				}
			}

			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :faculdade ";
			Map<String, Object> params = new HashMap<String, Object>();

			params.put("faculdade", entidadeNova.getFaculdade());

			if (!this.getRepositorio().existeRegistroSql(query.toString(),
					params)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_prematgrade.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.unidadefisica.associado.a.prematgrade"));
			}
		}
	}

	/**
	 * Runs the five reference checks in a fixed order: aluno, periodo letivo, grade serie, serie
	 * and unidade fisica. Each throws on failure, so only the first missing reference is reported
	 * and the later lookups do not run. Removals pass through all five without any query.
	 */
	@Override
	protected void validarForeignKey(Ly_prematgrade entidadeVelha,
			Ly_prematgrade entidadeNova, OperacaoDAO operacao) {

		validarForeignKeyFkLyPremaAlunoPreLyAluno(entidadeVelha, entidadeNova,
				operacao);

		validarForeignKeyFkLyPremaPerletPrLyPerio(entidadeVelha, entidadeNova,
				operacao);

		validarForeignKeyFkLyPremaPrematrGLyGrade(entidadeVelha, entidadeNova,
				operacao);

		validarForeignKeyFkLyPremaSeriePreLySerie(entidadeVelha, entidadeNova,
				operacao);

		validarForeignKeyFkLyPremaUnidFisLyFacul(entidadeVelha, entidadeNova,
				operacao);
	}

	/**
	 * Calls a_APrI_LY_PREMATGRADE with twelve parameters and returns the string in parameter 1.
	 * When existeEP is false for that name, it returns null without touching the database.
	 */
	@Override
	protected String executePrI(Ly_prematgrade entidade) {
		if (!this.existeEP("a_APrI_LY_PREMATGRADE")) {
			return null;
		}

		// The connection comes from the repository and is not closed here. The try-with-resources
		// closes only the CallableStatement, also when an exception is thrown.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
					"{call a_APrI_LY_PREMATGRADE(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Position 1 starts as null and is registered below as a VARCHAR out value; the
			// procedure returns its message through it.
			stmt.setString(1, null);
			// Numeric fields are sent as a BigDecimal built from the entity value, or as null when
			// the field is null. Text fields are passed as they are.
			stmt.setBigDecimal(
					2,
					entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(
					3,
					entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo())
							: null);
			stmt.setString(4, entidade.getAluno());
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setBigDecimal(
					8,
					entidade.getSerie() != null ? new BigDecimal(entidade.getSerie())
							: null);
			stmt.setString(9, entidade.getFaculdade());
			stmt.setBigDecimal(
					10,
					entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id())
							: null);
			stmt.setBigDecimal(
					11,
					entidade.getNum_chamada() != null ? new BigDecimal(
							entidade.getNum_chamada()) : null);
			stmt.setString(12, entidade.getNum_carteira());

			// Registering all twelve positions makes each one an in/out parameter, so the
			// procedure can change any field and the values are read back after execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.VARCHAR);

			stmt.execute();
			// The message is read before the fields are written back. getString gives null when
			// the procedure leaves it as SQL NULL.
			erro = stmt.getString(1);
			// getShort and getByte return 0 when the out value is SQL NULL. A null ano, periodo or
			// serie the procedure returns therefore reaches the entity as 0; grade_id and
			// num_chamada keep null.
			entidade.setAno(stmt.getShort(2));
			entidade.setPeriodo(stmt.getByte(3));
			entidade.setAluno(stmt.getString(4));
			entidade.setCurso(stmt.getString(5));
			entidade.setTurno(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			entidade.setSerie(stmt.getShort(8));
			entidade.setFaculdade(stmt.getString(9));
			// getObject is tested first so that SQL NULL stays null in these boxed fields; getLong
			// or getShort alone would give 0.
			entidade.setGrade_id(stmt.getObject(10) == null ? null : stmt.getLong(10));
			entidade.setNum_chamada(stmt.getObject(11) == null ? null : stmt.getShort(11));
			entidade.setNum_carteira(stmt.getString(12));
		} catch (SQLException e) {
			// A SQLException is rethrown as TechneApplicationException with the same message text;
			// its error code and cause are not carried over.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Sends the same twelve values as executePrI to a_APoI_LY_PREMATGRADE, but registers only
	 * parameter 1 as out. The entity is left unchanged and only the procedure's message comes
	 * back, or null when existeEP is false for that name.
	 */
	@Override
	protected String executePoI(Ly_prematgrade entidade) {
		if (!this.existeEP("a_APoI_LY_PREMATGRADE")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
					"{call a_APoI_LY_PREMATGRADE(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(
					3,
					entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo())
							: null);
			stmt.setString(4, entidade.getAluno());
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setBigDecimal(
					8,
					entidade.getSerie() != null ? new BigDecimal(entidade.getSerie())
							: null);
			stmt.setString(9, entidade.getFaculdade());
			stmt.setBigDecimal(
					10,
					entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id())
							: null);
			stmt.setBigDecimal(
					11,
					entidade.getNum_chamada() != null ? new BigDecimal(
							entidade.getNum_chamada()) : null);
			stmt.setString(12, entidade.getNum_carteira());

			// Only position 1 is read back; positions 2 to 12 are input only.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Calls a_APrU_LY_PREMATGRADE with 23 parameters: position 1 for the message, 2 to 12 for the
	 * old entity's fields and 13 to 23 for the new entity's, each block in column order. The
	 * method takes the new entity first and the old second, while the parameter layout puts the
	 * old block first.
	 */
	@Override
	protected String executePrU(Ly_prematgrade entidadeNova,
			Ly_prematgrade entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_PREMATGRADE")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall(
							"{call a_APrU_LY_PREMATGRADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// The old values in positions 2 to 12 are inputs only, so entidadeVelha is not changed
			// by this call.
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha
							.getAno()) : null);
			stmt.setBigDecimal(
					3,
					entidadeVelha.getPeriodo() != null ? new BigDecimal(
							entidadeVelha.getPeriodo()) : null);
			stmt.setString(4, entidadeVelha.getAluno());
			stmt.setString(5, entidadeVelha.getCurso());
			stmt.setString(6, entidadeVelha.getTurno());
			stmt.setString(7, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(
					8,
					entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha
							.getSerie()) : null);
			stmt.setString(9, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(
					10,
					entidadeVelha.getGrade_id() != null ? new BigDecimal(
							entidadeVelha.getGrade_id()) : null);
			stmt.setBigDecimal(
					11,
					entidadeVelha.getNum_chamada() != null ? new BigDecimal(
							entidadeVelha.getNum_chamada()) : null);
			stmt.setString(12, entidadeVelha.getNum_carteira());
			// The new block starts at 13. Position n+11 holds the field that executePrI puts at
			// position n; for example aluno is 4 in the old block and 15 in the new one.
			stmt.setBigDecimal(
					13,
					entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno())
							: null);
			stmt.setBigDecimal(
					14,
					entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova
							.getPeriodo()) : null);
			stmt.setString(15, entidadeNova.getAluno());
			stmt.setString(16, entidadeNova.getCurso());
			stmt.setString(17, entidadeNova.getTurno());
			stmt.setString(18, entidadeNova.getCurriculo());
			stmt.setBigDecimal(
					19,
					entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova
							.getSerie()) : null);
			stmt.setString(20, entidadeNova.getFaculdade());
			stmt.setBigDecimal(
					21,
					entidadeNova.getGrade_id() != null ? new BigDecimal(entidadeNova
							.getGrade_id()) : null);
			stmt.setBigDecimal(
					22,
					entidadeNova.getNum_chamada() != null ? new BigDecimal(
							entidadeNova.getNum_chamada()) : null);
			stmt.setString(23, entidadeNova.getNum_carteira());

			// Positions 1 and 13 to 23 are registered as out. This makes the new-value block
			// in/out, so the procedure can adjust the values that entidadeNova carries on.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.NUMERIC);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.NUMERIC);
			stmt.registerOutParameter(22, Types.NUMERIC);
			stmt.registerOutParameter(23, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// The adjusted new values replace those in entidadeNova. A SQL NULL ano, periodo or
			// serie becomes 0; grade_id and num_chamada keep null.
			entidadeNova.setAno(stmt.getShort(13));
			entidadeNova.setPeriodo(stmt.getByte(14));
			entidadeNova.setAluno(stmt.getString(15));
			entidadeNova.setCurso(stmt.getString(16));
			entidadeNova.setTurno(stmt.getString(17));
			entidadeNova.setCurriculo(stmt.getString(18));
			entidadeNova.setSerie(stmt.getShort(19));
			entidadeNova.setFaculdade(stmt.getString(20));
			entidadeNova.setGrade_id(stmt.getObject(21) == null ? null : stmt.getLong(21));
			entidadeNova.setNum_chamada(stmt.getObject(22) == null ? null : stmt.getShort(22));
			entidadeNova.setNum_carteira(stmt.getString(23));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Uses the same 23-parameter layout as executePrU for a_APoU_LY_PREMATGRADE, with only
	 * position 1 registered as out. Neither entity is modified, and the method returns the
	 * procedure's message, or null when existeEP is false for the name.
	 */
	@Override
	protected String executePoU(Ly_prematgrade entidadeNova,
			Ly_prematgrade entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_PREMATGRADE")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall(
							"{call a_APoU_LY_PREMATGRADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha
							.getAno()) : null);
			stmt.setBigDecimal(
					3,
					entidadeVelha.getPeriodo() != null ? new BigDecimal(
							entidadeVelha.getPeriodo()) : null);
			stmt.setString(4, entidadeVelha.getAluno());
			stmt.setString(5, entidadeVelha.getCurso());
			stmt.setString(6, entidadeVelha.getTurno());
			stmt.setString(7, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(
					8,
					entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha
							.getSerie()) : null);
			stmt.setString(9, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(
					10,
					entidadeVelha.getGrade_id() != null ? new BigDecimal(
							entidadeVelha.getGrade_id()) : null);
			stmt.setBigDecimal(
					11,
					entidadeVelha.getNum_chamada() != null ? new BigDecimal(
							entidadeVelha.getNum_chamada()) : null);
			stmt.setString(12, entidadeVelha.getNum_carteira());
			stmt.setBigDecimal(
					13,
					entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno())
							: null);
			stmt.setBigDecimal(
					14,
					entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova
							.getPeriodo()) : null);
			stmt.setString(15, entidadeNova.getAluno());
			stmt.setString(16, entidadeNova.getCurso());
			stmt.setString(17, entidadeNova.getTurno());
			stmt.setString(18, entidadeNova.getCurriculo());
			stmt.setBigDecimal(
					19,
					entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova
							.getSerie()) : null);
			stmt.setString(20, entidadeNova.getFaculdade());
			stmt.setBigDecimal(
					21,
					entidadeNova.getGrade_id() != null ? new BigDecimal(entidadeNova
							.getGrade_id()) : null);
			stmt.setBigDecimal(
					22,
					entidadeNova.getNum_chamada() != null ? new BigDecimal(
							entidadeNova.getNum_chamada()) : null);
			stmt.setString(23, entidadeNova.getNum_carteira());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Mirrors executePrI for a_APrD_LY_PREMATGRADE. All twelve positions are in/out, and the
	 * returned values overwrite the entity passed in, so after the call the caller's object holds
	 * what the procedure sent back, not what it supplied.
	 */
	@Override
	protected String executePrD(Ly_prematgrade entidade) {
		if (!this.existeEP("a_APrD_LY_PREMATGRADE")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
					"{call a_APrD_LY_PREMATGRADE(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(
					3,
					entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo())
							: null);
			stmt.setString(4, entidade.getAluno());
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setBigDecimal(
					8,
					entidade.getSerie() != null ? new BigDecimal(entidade.getSerie())
							: null);
			stmt.setString(9, entidade.getFaculdade());
			stmt.setBigDecimal(
					10,
					entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id())
							: null);
			stmt.setBigDecimal(
					11,
					entidade.getNum_chamada() != null ? new BigDecimal(
							entidade.getNum_chamada()) : null);
			stmt.setString(12, entidade.getNum_carteira());

			// As in executePrI, registering each position lets the procedure hand back every field
			// of the row.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// The write-back uses the same getters and position order as executePrI. A change to
			// the column set therefore has to be made here, in executePrI and in both blocks of
			// executePrU.
			entidade.setAno(stmt.getShort(2));
			entidade.setPeriodo(stmt.getByte(3));
			entidade.setAluno(stmt.getString(4));
			entidade.setCurso(stmt.getString(5));
			entidade.setTurno(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			entidade.setSerie(stmt.getShort(8));
			entidade.setFaculdade(stmt.getString(9));
			entidade.setGrade_id(stmt.getObject(10) == null ? null : stmt.getLong(10));
			entidade.setNum_chamada(stmt.getObject(11) == null ? null : stmt.getShort(11));
			entidade.setNum_carteira(stmt.getString(12));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Sends the twelve field values to a_APoD_LY_PREMATGRADE with only the message position
	 * registered as out, so the entity is not changed. It returns that message, or null when
	 * existeEP is false for the name.
	 */
	@Override
	protected String executePoD(Ly_prematgrade entidade) {
		if (!this.existeEP("a_APoD_LY_PREMATGRADE")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
					"{call a_APoD_LY_PREMATGRADE(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(
					3,
					entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo())
							: null);
			stmt.setString(4, entidade.getAluno());
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setBigDecimal(
					8,
					entidade.getSerie() != null ? new BigDecimal(entidade.getSerie())
							: null);
			stmt.setString(9, entidade.getFaculdade());
			stmt.setBigDecimal(
					10,
					entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id())
							: null);
			stmt.setBigDecimal(
					11,
					entidade.getNum_chamada() != null ? new BigDecimal(
							entidade.getNum_chamada()) : null);
			stmt.setString(12, entidade.getNum_carteira());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			// This message is the method's result; getString gives null when the procedure leaves
			// position 1 as SQL NULL.
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

}
