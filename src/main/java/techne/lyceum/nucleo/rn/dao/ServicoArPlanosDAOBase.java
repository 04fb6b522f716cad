/*
 * Holds the validation rules and optional stored-procedure hooks for rows of the LY_AR_PLANOS
 * table, as an abstract base that overrides the hooks of ServicoDAO. validarCampos picks which
 * entity to check for each operation: the new one, the old one or both. The key checks then use
 * the repository to confirm three things: the row exists, no other row holds the same PERIODO_REF,
 * TURMA, CURSO and ANO_REF, and CURSO exists in LY_CURSO. Every failure is thrown as a
 * LyceumException whose text comes from getErrorMessage, which prefers a MensagemLyceum
 * translation and falls back to built-in Portuguese text. The six executePr/executePo methods call
 * per-operation stored procedures only when existeEP finds them and return the procedure's error
 * text. The Pr variants also copy the procedure's output values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_ar_planos;

/**
 * Responsável pelas regras de negócio relacionadas ao Ly_ar_planos. Nos métodos
 * abaixo observa-se uma sequência lógica a seguir:
 * Métodos referentes a validação de campos NOT NULL:
 * <ul>
 * <li>validarNull</li>
 * </ul>
 * Métodos referentes a validação do tamanho dos campos:
 * <ul>
 * <li>validarTamanhoCampos</li>
 * </ul>
 * Métodos referentes a validação de PK:
 * <ul>
 * <li>validarPrimaryKey</li>
 * </ul>
 * Métodos referentes a validação de UK:
 * <ul>
 * <li>validarUniqueKey</li>
 * <li>validarUniqueKeyUqLyArPlanos</li>
 * </ul>
 * Métodos referentes a validação de FK:
 * <ul>
 * <li>validarForeignKey</li>
 * <li>validarForeignKeyFkLyArPlanosLyCurso</li>
 * </ul>
 * Método referente ao get do identity:
 * <ul>
 * <li>executePrI</li>
 * </ul>
 * Métodos referentes a Extension Points:
 * <ul>
 * <li>executePrI</li>
 * <li>executePoI</li>
 * <li>executePrU</li>
 * <li>executePoU</li>
 * <li>executePrD</li>
 * <li>executePoD</li>
 * </ul>
 */
@SuppressWarnings({ "unused", "deprecation" })
public abstract class ServicoArPlanosDAOBase extends ServicoDAO<Ly_ar_planos> {

	// Returns the fixed physical table name. The SQL in validarUniqueKeyUqLyArPlanos and the
	// stored procedure names in the execute methods are written against this same name.
	public String getTabela() {
		return "LY_AR_PLANOS";
	}

	/* Definição de mapeamento das colunas da tabela no banco de dados */
	public List<DataMap> getDefinicaoColunas() {

		// Builds a fresh list on every call, one DataMap per column in table order, each holding
		// the column name, its domain type name and its maximum size. The sizes here (10, 4, 2,
		// 20, 4, 2, 3, 20) are the same limits that validarTamanhoCampos enforces field by field.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// ID_AR_PLANOS is required only on update and delete, because validarCampos passes
		// validaIdentity as false on insertion.
		DataMap id_ar_planos = new DataMap();
		id_ar_planos.put("nomeColuna", "ID_AR_PLANOS");
		id_ar_planos.put("tipoColuna", "T_NUMERO");
		id_ar_planos.put("tamanhoColuna", 10);
		listaColunas.add(id_ar_planos);

		DataMap ano_ref = new DataMap();
		ano_ref.put("nomeColuna", "ANO_REF");
		ano_ref.put("tipoColuna", "T_ANO");
		ano_ref.put("tamanhoColuna", 4);
		listaColunas.add(ano_ref);

		// PERIODO_REF has a size of 2, so any value whose text form is longer than two characters
		// is rejected by validarTamanhoCampos.
		DataMap periodo_ref = new DataMap();
		periodo_ref.put("nomeColuna", "PERIODO_REF");
		periodo_ref.put("tipoColuna", "T_SEMESTRE2");
		periodo_ref.put("tamanhoColuna", 2);
		listaColunas.add(periodo_ref);

		// CURSO is part of the unique key and is also the column checked against LY_CURSO.CURSO in
		// validarForeignKeyFkLyArPlanosLyCurso.
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		DataMap ano_ini = new DataMap();
		ano_ini.put("nomeColuna", "ANO_INI");
		ano_ini.put("tipoColuna", "T_ANO");
		ano_ini.put("tamanhoColuna", 4);
		listaColunas.add(ano_ini);

		DataMap mes_ini = new DataMap();
		mes_ini.put("nomeColuna", "MES_INI");
		mes_ini.put("tipoColuna", "T_MES");
		mes_ini.put("tamanhoColuna", 2);
		listaColunas.add(mes_ini);

		DataMap num_parcelas = new DataMap();
		num_parcelas.put("nomeColuna", "NUM_PARCELAS");
		num_parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");
		num_parcelas.put("tamanhoColuna", 3);
		listaColunas.add(num_parcelas);

		// TURMA is the only column without a not-null check in validarNull, so it may be null. The
		// unique key query matches a null TURMA against stored nulls explicitly.
		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);

		return listaColunas;
	}

	// Resolves a message key to display text. For each key this class raises, the MensagemLyceum
	// result is used when it differs from the key itself; otherwise the hard-coded Portuguese text
	// is returned. chave must not be null, because chave.equals is called on it first.
	public String getErrorMessage(String chave) {

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.campo.id_ar_planos.nao.informado
		// Citação do campo: Campo id_ar_planos não informado.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.campo.id_ar_planos.nao.informado")) {
			// When MensagemLyceum.get gives back the key unchanged, this branch returns the
			// built-in text. Otherwise it calls the lookup a second time and returns that result.
			// Every block below repeats this pattern.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo id_ar_planos não informado.";
		}

		// Mensagem birt:
		// lyceum.ly_ar_planos.cadastro.tamanho.campo.id_ar_planos.nao.permitido
		// Citação do campo: Tamanho do campo id_ar_planos não permitido.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.tamanho.campo.id_ar_planos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo id_ar_planos não permitido.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.campo.ano_ref.nao.informado
		// Citação do campo: Campo ano_ref não informado.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.campo.ano_ref.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ano_ref não informado.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.tamanho.campo.ano_ref.nao.permitido
		// Citação do campo: Tamanho do campo ano_ref não permitido.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.tamanho.campo.ano_ref.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ano_ref não permitido.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.campo.periodo_ref.nao.informado
		// Citação do campo: Campo periodo_ref não informado.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.campo.periodo_ref.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo periodo_ref não informado.";
		}

		// Mensagem birt:
		// lyceum.ly_ar_planos.cadastro.tamanho.campo.periodo_ref.nao.permitido
		// Citação do campo: Tamanho do campo periodo_ref não permitido.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.tamanho.campo.periodo_ref.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo periodo_ref não permitido.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.campo.curso.nao.informado
		// Citação do campo: Campo curso não informado.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo curso não informado.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.tamanho.campo.curso.nao.permitido
		// Citação do campo: Tamanho do campo curso não permitido.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo curso não permitido.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.campo.ano_ini.nao.informado
		// Citação do campo: Campo ano_ini não informado.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.campo.ano_ini.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ano_ini não informado.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.tamanho.campo.ano_ini.nao.permitido
		// Citação do campo: Tamanho do campo ano_ini não permitido.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.tamanho.campo.ano_ini.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ano_ini não permitido.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.campo.mes_ini.nao.informado
		// Citação do campo: Campo mes_ini não informado.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.campo.mes_ini.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo mes_ini não informado.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.tamanho.campo.mes_ini.nao.permitido
		// Citação do campo: Tamanho do campo mes_ini não permitido.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.tamanho.campo.mes_ini.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo mes_ini não permitido.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.campo.num_parcelas.nao.informado
		// Citação do campo: Campo num_parcelas não informado.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.campo.num_parcelas.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo num_parcelas não informado.";
		}

		// Mensagem birt:
		// lyceum.ly_ar_planos.cadastro.tamanho.campo.num_parcelas.nao.permitido
		// Citação do campo: Tamanho do campo num_parcelas não permitido.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.tamanho.campo.num_parcelas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo num_parcelas não permitido.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.tamanho.campo.turma.nao.permitido
		// Citação do campo: Tamanho do campo turma não permitido.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.tamanho.campo.turma.nao.permitido")) {
			// There is no 'não informado' message for turma because validarNull never checks that
			// field; only its length is validated.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo turma não permitido.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.arplanos.nao.cadastrado
		// Citação do campo: ArPlanos não cadastrado.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.arplanos.nao.cadastrado")) {
			// Used by validarPrimaryKey when the row to update or delete cannot be found by its
			// PK.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ArPlanos não cadastrado.";
		}

		// Mensagem birt: lyceum.ly_ar_planos.cadastro.arplanos.ja.cadastrado
		// Citação do campo: ArPlanos já cadastrado.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.arplanos.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ArPlanos já cadastrado.";
		}

		// Mensagem birt:
		// lyceum.ly_ar_planos.cadastro.arplanos.uqlyarplanos.ja.cadastrado
		// Citação do campo: Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: PERIODO_REF,TURMA,CURSO,ANO_REF
		if (chave.equals("lyceum.ly_ar_planos.cadastro.arplanos.uqlyarplanos.ja.cadastrado")) {
			// Used by validarUniqueKeyUqLyArPlanos. The column list in the fallback text matches
			// the four columns of that query.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: PERIODO_REF,TURMA,CURSO,ANO_REF";
		}

		// Mensagem birt:
		// lyceum.ly_ar_planos.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.arplanos
		// Citação do campo: Inserção não permitida: não existe Curso associado a ArPlanos.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.arplanos")) {
			// This key and the next are never passed as literals.
			// validarForeignKeyFkLyArPlanosLyCurso assembles them at run time from the lowercased
			// operation name.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Curso associado a ArPlanos.";
		}

		// Mensagem birt:
		// lyceum.ly_ar_planos.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.arplanos
		// Citação do campo: Alteração não permitida: não existe Curso associado a ArPlanos.
		if (chave.equals("lyceum.ly_ar_planos.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.arplanos")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Curso associado a ArPlanos.";
		}

		// Any key not matched above is returned unchanged. This includes a foreign-key key whose
		// operation segment is neither 'insercao' nor 'alteracao'.
		return chave;
	}

	/***
	 * Valida se os campos não permitem NULL
	 */
	protected void validarNull(Ly_ar_planos entidade, boolean validaIdentity) {
		/* Validação do campo id_ar_planos */
		if (Validacoes.ehNullOuVazio(entidade.getId_ar_planos()) && validaIdentity) {
			// The identifier is required only when validaIdentity is true; with false, an empty id
			// passes and the remaining checks still run. What counts as empty is decided by
			// Validacoes.ehNullOuVazio. Fields are checked in column order and the first missing
			// one throws, so only one error is reported per call.
			throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.campo.id_ar_planos.nao.informado"));
		}

		/* Validação do campo ano_ref */
		if (Validacoes.ehNullOuVazio(entidade.getAno_ref())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.campo.ano_ref.nao.informado"));
		}

		/* Validação do campo periodo_ref */
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo_ref())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.campo.periodo_ref.nao.informado"));
		}

		/* Validação do campo curso */
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.campo.curso.nao.informado"));
		}

		/* Validação do campo ano_ini */
		if (Validacoes.ehNullOuVazio(entidade.getAno_ini())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.campo.ano_ini.nao.informado"));
		}

		/* Validação do campo mes_ini */
		if (Validacoes.ehNullOuVazio(entidade.getMes_ini())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.campo.mes_ini.nao.informado"));
		}

		/* Validação do campo num_parcelas */
		if (Validacoes.ehNullOuVazio(entidade.getNum_parcelas())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.campo.num_parcelas.nao.informado"));
		}
	}

	// Compares the length of each non-null field's text form with its column size and throws on
	// the first field that is too long; null fields are skipped here and left to validarNull. For
	// numbers the text form includes any minus sign. For example, ano_ref 2024 gives '2024'
	// (length 4) and passes, 10000 gives length 5 and fails, and -100 gives length 4 and passes.
	protected void validarTamanhoCampos(Ly_ar_planos entidade) {
		/* Validação do campo id_ar_planos */
		if (entidade.getId_ar_planos() != null)
			if (entidade.getId_ar_planos().toString().length() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.tamanho.campo.id_ar_planos.nao.permitido"));

		/* Validação do campo ano_ref */
		if (entidade.getAno_ref() != null)
			if (entidade.getAno_ref().toString().length() > 4)
				throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.tamanho.campo.ano_ref.nao.permitido"));

		/* Validação do campo periodo_ref */
		if (entidade.getPeriodo_ref() != null)
			if (entidade.getPeriodo_ref().toString().length() > 2)
				throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.tamanho.campo.periodo_ref.nao.permitido"));

		/* Validação do campo curso */
		if (entidade.getCurso() != null)
			if (entidade.getCurso().length() > 20)
				throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.tamanho.campo.curso.nao.permitido"));

		/* Validação do campo ano_ini */
		if (entidade.getAno_ini() != null)
			if (entidade.getAno_ini().toString().length() > 4)
				throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.tamanho.campo.ano_ini.nao.permitido"));

		/* Validação do campo mes_ini */
		if (entidade.getMes_ini() != null)
			if (entidade.getMes_ini().toString().length() > 2)
				throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.tamanho.campo.mes_ini.nao.permitido"));

		/* Validação do campo num_parcelas */
		if (entidade.getNum_parcelas() != null)
			if (entidade.getNum_parcelas().toString().length() > 3)
				throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.tamanho.campo.num_parcelas.nao.permitido"));

		/* Validação do campo turma */
		if (entidade.getTurma() != null)
			if (entidade.getTurma().length() > 20)
				throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.tamanho.campo.turma.nao.permitido"));
	}

	// Chooses the entity to check by operation. Insertion checks only the new entity and does not
	// require its id, and removal checks only the old entity with the id required. Alteration
	// checks the new entity first and then the old one, both with the id required. Any other
	// operation value passes without checks.
	@Override
	protected void validarCampos(Ly_ar_planos entidadeVelha, Ly_ar_planos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Because the new entity is checked first, a missing or oversized field in the new
			// values is reported before any problem in the old values.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	// On removal, the old entity must have a PK that the repository finds, and a null PK fails as
	// well. On alteration, only a non-null PK of the new entity is looked up, so a null PK skips
	// the check. Insertion is not checked here.
	@Override
	protected void validarPrimaryKey(Ly_ar_planos entidadeVelha, Ly_ar_planos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_ar_planos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.arplanos.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_ar_planos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro.arplanos.nao.cadastrado"));
			}
		}
	}

	// Enforces uniqueness of the combination PERIODO_REF, TURMA, CURSO, ANO_REF on insertion and
	// alteration; on removal the method does nothing.
	protected void validarUniqueKeyUqLyArPlanos(Ly_ar_planos entidadeVelha, Ly_ar_planos entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// On alteration the query is skipped when none of the four key columns changed, since
			// the existing row would otherwise match itself. Two nulls count as equal, and turma
			// and curso are compared ignoring case. For example, changing curso from 'abc' to
			// 'ABC' skips the query, while changing ano_ref from 2023 to 2024 runs it.
			if (operacao == OperacaoDAO.ALTERACAO)
				if (((entidadeVelha.getPeriodo_ref() == null && entidadeNova.getPeriodo_ref() == null)
						|| (entidadeVelha.getPeriodo_ref() != null
								&& entidadeVelha.getPeriodo_ref().equals(entidadeNova.getPeriodo_ref())))
						&& ((entidadeVelha.getTurma() == null && entidadeNova.getTurma() == null)
								|| (entidadeVelha.getTurma() != null
										&& entidadeVelha.getTurma().equalsIgnoreCase(entidadeNova.getTurma())))
						&& ((entidadeVelha.getCurso() == null && entidadeNova.getCurso() == null)
								|| (entidadeVelha.getCurso() != null
										&& entidadeVelha.getCurso().equalsIgnoreCase(entidadeNova.getCurso())))
						&& ((entidadeVelha.getAno_ref() == null && entidadeNova.getAno_ref() == null)
								|| (entidadeVelha.getAno_ref() != null
										&& entidadeVelha.getAno_ref().equals(entidadeNova.getAno_ref())))) {
					return;
				}

			// The query only tests whether a matching row exists and does not exclude the row
			// being altered. That is why the unchanged-key case must return before this point.
			String sBuffer = "";
			sBuffer += " SELECT DISTINCT 1 FROM LY_AR_PLANOS";
			sBuffer += " WHERE ";
			sBuffer += " PERIODO_REF = :periodo_ref ";
			sBuffer += " AND ";
			// TURMA uses an explicit null match because '=' is never true for NULL in SQL. With
			// turma null, an existing row with a null TURMA and the same other three values counts
			// as a conflict. The other three columns use plain '=', so a null parameter for them
			// matches no row.
			sBuffer += " (TURMA = :turma or ( TURMA is null and :turma is null) ) ";
			sBuffer += " AND ";
			sBuffer += " CURSO = :curso ";
			sBuffer += " AND ";
			sBuffer += " ANO_REF = :ano_ref ";

			// Map keys must match the ':name' placeholders in the SQL. Every value comes from the
			// new entity, never the old one.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo_ref", entidadeNova.getPeriodo_ref());
			params.put("turma", entidadeNova.getTurma());
			params.put("curso", entidadeNova.getCurso());
			params.put("ano_ref", entidadeNova.getAno_ref());
			// SELECT DISTINCT 1 yields at most one row, so existeRegistroSql answers only whether
			// any conflicting row exists.
			if (getRepositorio().existeRegistroSql(sBuffer.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_ar_planos.cadastro.arplanos.uqlyarplanos.ja.cadastrado"));
			}
		}
	}

	// The table has a single unique key, so the generic hook delegates to its one check.
	@Override
	protected void validarUniqueKey(Ly_ar_planos entidadeVelha, Ly_ar_planos entidadeNova, OperacaoDAO operacao) {
		validarUniqueKeyUqLyArPlanos(entidadeVelha, entidadeNova, operacao);
	}

	// Checks on insertion and alteration that the new entity's curso exists in LY_CURSO. A null
	// curso skips the check.
	protected void validarForeignKeyFkLyArPlanosLyCurso(Ly_ar_planos entidadeVelha, Ly_ar_planos entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCurso() == null)
				return;
			// The unchanged test uses case-sensitive equals. Changing 'abc' to 'ABC' is therefore
			// queried here, even though the unique key check treats it as unchanged.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
				return;
			}

			String sBuffer = "";
			sBuffer += " SELECT DISTINCT 1 FROM LY_CURSO";
			sBuffer += " WHERE ";
			sBuffer += " LY_CURSO.CURSO = :curso ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			// The message key is built from the operation. If operacao.toString() yields
			// 'INSERCAO', the key becomes
			// 'lyceum.ly_ar_planos.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.arplanos',
			// which is one of the two keys known to getErrorMessage.
			if (!getRepositorio().existeRegistroSql(sBuffer.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ar_planos.cadastro."
						+ operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.arplanos"));
			}

		}
	}

	// The table has a single foreign key, to LY_CURSO, so the generic hook only delegates.
	@Override
	protected void validarForeignKey(Ly_ar_planos entidadeVelha, Ly_ar_planos entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyArPlanosLyCurso(entidadeVelha, entidadeNova, operacao);
	}

	// Runs the pre-insert procedure a_APrI_LY_AR_PLANOS and returns null without preparing any
	// statement when existeEP does not report it. Parameter 1 carries the procedure's error text
	// out. Parameters 2 to 9 pass every column in definition order as in/out values, so the
	// procedure can change any field of the entity, the identifier included.
	@Override
	protected String executePrI(Ly_ar_planos entidade) {
		if (!existeEP("a_APrI_LY_AR_PLANOS"))
			return null;

		// The connection is taken from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AR_PLANOS(?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 starts as null and is registered below as a VARCHAR output; the value
			// read from it becomes the method's return.
			stmt.setString(1, null);

			// Each numeric field is sent as a BigDecimal built from its value, or as SQL null when
			// the field is null.
			stmt.setBigDecimal(2, entidade.getId_ar_planos() != null ? new BigDecimal(entidade.getId_ar_planos()) : null);
			stmt.setBigDecimal(3, entidade.getAno_ref() != null ? new BigDecimal(entidade.getAno_ref()) : null);
			stmt.setBigDecimal(4,
					entidade.getPeriodo_ref() != null ? new BigDecimal(entidade.getPeriodo_ref()) : null);
			stmt.setString(5, entidade.getCurso());
			stmt.setBigDecimal(6, entidade.getAno_ini() != null ? new BigDecimal(entidade.getAno_ini()) : null);
			stmt.setBigDecimal(7, entidade.getMes_ini() != null ? new BigDecimal(entidade.getMes_ini()) : null);
			stmt.setBigDecimal(8,
					entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas()) : null);
			stmt.setString(9, entidade.getTurma());
			// The output registrations make parameters 2 to 9 in/out. Their types, NUMERIC for
			// numbers and VARCHAR for curso and turma, must agree with the getters used when the
			// values are read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Every column is copied back from the procedure outputs and narrowed with getLong,
			// getShort or getByte to the width the setter takes.
			entidade.setId_ar_planos(stmt.getLong(2));
			entidade.setAno_ref(stmt.getShort(3));
			entidade.setPeriodo_ref(stmt.getByte(4));
			entidade.setCurso(stmt.getString(5));
			entidade.setAno_ini(stmt.getShort(6));
			entidade.setMes_ini(stmt.getByte(7));
			entidade.setNum_parcelas(stmt.getShort(8));
			entidade.setTurma(stmt.getString(9));
		} catch (SQLException e) {
			// Every SQLException is rethrown as a TechneApplicationException carrying the driver's
			// message, whatever its error code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	// Calls the post-insert procedure with the same nine-parameter layout as executePrI. Only
	// parameter 1 is an output, so the entity is sent as input and is not changed here.
	@Override
	protected String executePoI(Ly_ar_planos entidade) {
		if (!existeEP("a_APoI_LY_AR_PLANOS"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AR_PLANOS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getId_ar_planos() != null ? new BigDecimal(entidade.getId_ar_planos()) : null);
			stmt.setBigDecimal(3, entidade.getAno_ref() != null ? new BigDecimal(entidade.getAno_ref()) : null);
			stmt.setBigDecimal(4,
					entidade.getPeriodo_ref() != null ? new BigDecimal(entidade.getPeriodo_ref()) : null);
			stmt.setString(5, entidade.getCurso());
			stmt.setBigDecimal(6, entidade.getAno_ini() != null ? new BigDecimal(entidade.getAno_ini()) : null);
			stmt.setBigDecimal(7, entidade.getMes_ini() != null ? new BigDecimal(entidade.getMes_ini()) : null);
			stmt.setBigDecimal(8,
					entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas()) : null);
			stmt.setString(9, entidade.getTurma());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	// Calls the pre-update procedure with 17 parameters: 1 for the error text, 2 to 9 for the old
	// entity and 10 to 17 for the new one, each block in column order. The Java signature takes
	// the new entity first, but the procedure receives the old values first.
	@Override
	protected String executePrU(Ly_ar_planos entidadeNova, Ly_ar_planos entidadeVelha) {
		if (!existeEP("a_APrU_LY_AR_PLANOS"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_AR_PLANOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2,
					entidadeVelha.getId_ar_planos() != null ? new BigDecimal(entidadeVelha.getId_ar_planos()) : null);
			stmt.setBigDecimal(3,
					entidadeVelha.getAno_ref() != null ? new BigDecimal(entidadeVelha.getAno_ref()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPeriodo_ref() != null
					? new BigDecimal(entidadeVelha.getPeriodo_ref()) : null);
			stmt.setString(5, entidadeVelha.getCurso());
			stmt.setBigDecimal(6,
					entidadeVelha.getAno_ini() != null ? new BigDecimal(entidadeVelha.getAno_ini()) : null);
			stmt.setBigDecimal(7,
					entidadeVelha.getMes_ini() != null ? new BigDecimal(entidadeVelha.getMes_ini()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getNum_parcelas() != null
					? new BigDecimal(entidadeVelha.getNum_parcelas()) : null);
			stmt.setString(9, entidadeVelha.getTurma());
			stmt.setBigDecimal(10,
					entidadeNova.getId_ar_planos() != null ? new BigDecimal(entidadeNova.getId_ar_planos()) : null);
			stmt.setBigDecimal(11,
					entidadeNova.getAno_ref() != null ? new BigDecimal(entidadeNova.getAno_ref()) : null);
			stmt.setBigDecimal(12, entidadeNova.getPeriodo_ref() != null
					? new BigDecimal(entidadeNova.getPeriodo_ref()) : null);
			stmt.setString(13, entidadeNova.getCurso());
			stmt.setBigDecimal(14,
					entidadeNova.getAno_ini() != null ? new BigDecimal(entidadeNova.getAno_ini()) : null);
			stmt.setBigDecimal(15,
					entidadeNova.getMes_ini() != null ? new BigDecimal(entidadeNova.getMes_ini()) : null);
			stmt.setBigDecimal(16, entidadeNova.getNum_parcelas() != null
					? new BigDecimal(entidadeNova.getNum_parcelas()) : null);
			stmt.setString(17, entidadeNova.getTurma());
			// Only parameter 1 and parameters 10 to 17 are registered as outputs, so the old-value
			// block stays input only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Outputs are copied back into entidadeNova only; entidadeVelha keeps the values it
			// was passed with.
			entidadeNova.setId_ar_planos(stmt.getLong(10));
			entidadeNova.setAno_ref(stmt.getShort(11));
			entidadeNova.setPeriodo_ref(stmt.getByte(12));
			entidadeNova.setCurso(stmt.getString(13));
			entidadeNova.setAno_ini(stmt.getShort(14));
			entidadeNova.setMes_ini(stmt.getByte(15));
			entidadeNova.setNum_parcelas(stmt.getShort(16));
			entidadeNova.setTurma(stmt.getString(17));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	// Same 17-parameter layout as executePrU, but only the error text is read back, so neither
	// entity changes.
	@Override
	protected String executePoU(Ly_ar_planos entidadeNova, Ly_ar_planos entidadeVelha) {
		if (!existeEP("a_APoU_LY_AR_PLANOS"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_AR_PLANOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2,
					entidadeVelha.getId_ar_planos() != null ? new BigDecimal(entidadeVelha.getId_ar_planos()) : null);
			stmt.setBigDecimal(3,
					entidadeVelha.getAno_ref() != null ? new BigDecimal(entidadeVelha.getAno_ref()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPeriodo_ref() != null
					? new BigDecimal(entidadeVelha.getPeriodo_ref()) : null);
			stmt.setString(5, entidadeVelha.getCurso());
			stmt.setBigDecimal(6,
					entidadeVelha.getAno_ini() != null ? new BigDecimal(entidadeVelha.getAno_ini()) : null);
			stmt.setBigDecimal(7,
					entidadeVelha.getMes_ini() != null ? new BigDecimal(entidadeVelha.getMes_ini()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getNum_parcelas() != null
					? new BigDecimal(entidadeVelha.getNum_parcelas()) : null);
			stmt.setString(9, entidadeVelha.getTurma());
			stmt.setBigDecimal(10,
					entidadeNova.getId_ar_planos() != null ? new BigDecimal(entidadeNova.getId_ar_planos()) : null);
			stmt.setBigDecimal(11,
					entidadeNova.getAno_ref() != null ? new BigDecimal(entidadeNova.getAno_ref()) : null);
			stmt.setBigDecimal(12, entidadeNova.getPeriodo_ref() != null
					? new BigDecimal(entidadeNova.getPeriodo_ref()) : null);
			stmt.setString(13, entidadeNova.getCurso());
			stmt.setBigDecimal(14,
					entidadeNova.getAno_ini() != null ? new BigDecimal(entidadeNova.getAno_ini()) : null);
			stmt.setBigDecimal(15,
					entidadeNova.getMes_ini() != null ? new BigDecimal(entidadeNova.getMes_ini()) : null);
			stmt.setBigDecimal(16, entidadeNova.getNum_parcelas() != null
					? new BigDecimal(entidadeNova.getNum_parcelas()) : null);
			stmt.setString(17, entidadeNova.getTurma());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	// Pre-delete procedure with the same layout and in/out handling as executePrI. All nine
	// columns of the row being deleted can be rewritten by the procedure and are copied back into
	// entidade.
	@Override
	protected String executePrD(Ly_ar_planos entidade) {
		if (!existeEP("a_APrD_LY_AR_PLANOS"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AR_PLANOS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getId_ar_planos() != null ? new BigDecimal(entidade.getId_ar_planos()) : null);
			stmt.setBigDecimal(3, entidade.getAno_ref() != null ? new BigDecimal(entidade.getAno_ref()) : null);
			stmt.setBigDecimal(4,
					entidade.getPeriodo_ref() != null ? new BigDecimal(entidade.getPeriodo_ref()) : null);
			stmt.setString(5, entidade.getCurso());
			stmt.setBigDecimal(6, entidade.getAno_ini() != null ? new BigDecimal(entidade.getAno_ini()) : null);
			stmt.setBigDecimal(7, entidade.getMes_ini() != null ? new BigDecimal(entidade.getMes_ini()) : null);
			stmt.setBigDecimal(8,
					entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas()) : null);
			stmt.setString(9, entidade.getTurma());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setId_ar_planos(stmt.getLong(2));
			entidade.setAno_ref(stmt.getShort(3));
			entidade.setPeriodo_ref(stmt.getByte(4));
			entidade.setCurso(stmt.getString(5));
			entidade.setAno_ini(stmt.getShort(6));
			entidade.setMes_ini(stmt.getByte(7));
			entidade.setNum_parcelas(stmt.getShort(8));
			entidade.setTurma(stmt.getString(9));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	// Post-delete procedure. Like executePoI, it sends the nine columns as inputs and reads back
	// only the error text in parameter 1.
	@Override
	protected String executePoD(Ly_ar_planos entidade) {
		if (!existeEP("a_APoD_LY_AR_PLANOS"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AR_PLANOS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getId_ar_planos() != null ? new BigDecimal(entidade.getId_ar_planos()) : null);
			stmt.setBigDecimal(3, entidade.getAno_ref() != null ? new BigDecimal(entidade.getAno_ref()) : null);
			stmt.setBigDecimal(4,
					entidade.getPeriodo_ref() != null ? new BigDecimal(entidade.getPeriodo_ref()) : null);
			stmt.setString(5, entidade.getCurso());
			stmt.setBigDecimal(6, entidade.getAno_ini() != null ? new BigDecimal(entidade.getAno_ini()) : null);
			stmt.setBigDecimal(7, entidade.getMes_ini() != null ? new BigDecimal(entidade.getMes_ini()) : null);
			stmt.setBigDecimal(8,
					entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas()) : null);
			stmt.setString(9, entidade.getTurma());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

}
