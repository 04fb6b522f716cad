/*
 * Validates and writes rows of the LY_ASSOC_TURMA_SUBTURMA table, which links a LY_TURMA row
 * (matched on ANO, PERIODO, DISCIPLINA and TURMA) to a SUBTURMA1 code and an optional SUBTURMA2
 * code. The column list, the size checks and the stored-procedure parameters all use the same
 * seven columns in the same order. validarCampos runs the null and size checks for each operation,
 * while validarPrimaryKey and validarForeignKey query the repository. Every failed check turns a
 * message key into text through getErrorMessage and throws LyceumException. The six execute hooks
 * each call their named procedure only when existeEP reports it present, and return its error
 * text; executePrI, executePrU and executePrD also copy the procedure's output values back into
 * the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_assoc_turma_subturma;

public abstract class ServicoAssocTurmaSubturmaDAOBase extends ServicoDAO<Ly_assoc_turma_subturma> {

	/**
	 * Physical table name for the inherited ServicoDAO machinery; the foreign-key query below
	 * names LY_TURMA directly instead.
	 */
	public String getTabela() {
		return "LY_ASSOC_TURMA_SUBTURMA";
	}

	/**
	 * Builds a fresh list on each call, one DataMap per column with keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The sizes (10, 4, 2 and 20 for each code) match the limits enforced in
	 * validarTamanhoCampos, so changing one without the other lets the two disagree.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap id_turma_subturma = new DataMap();
		id_turma_subturma.put("nomeColuna", "ID_TURMA_SUBTURMA");
		id_turma_subturma.put("tipoColuna", "T_NUMERO");
		id_turma_subturma.put("tamanhoColuna", 10);
		listaColunas.add(id_turma_subturma);
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);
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
		DataMap subturma1 = new DataMap();
		subturma1.put("nomeColuna", "SUBTURMA1");
		subturma1.put("tipoColuna", "T_CODIGO");
		subturma1.put("tamanhoColuna", 20);
		listaColunas.add(subturma1);
		DataMap subturma2 = new DataMap();
		subturma2.put("nomeColuna", "SUBTURMA2");
		subturma2.put("tipoColuna", "T_CODIGO");
		subturma2.put("tamanhoColuna", 20);
		listaColunas.add(subturma2);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text. When MensagemLyceum.get returns something other than the
	 * key itself, that text wins; a result equal to the key is treated as having no translation,
	 * and the built-in Portuguese default is used. A key matching no branch is returned unchanged,
	 * and a null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.campo.id_turma_subturma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id_turma_subturma não informado.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.id_turma_subturma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_turma_subturma não permitido.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano não informado.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo periodo não informado.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo periodo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.campo.disciplina.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo disciplina não informado.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo disciplina não permitido.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.campo.turma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo turma não informado.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turma não permitido.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.campo.subturma1.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo subturma1 não informado.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.subturma1.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo subturma1 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.subturma2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo subturma2 não permitido.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.assocturmasubturma.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "AssocTurmaSubturma não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.assocturmasubturma.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "AssocTurmaSubturma já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.assocturmasubturma")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Turma associado a AssocTurmaSubturma.";
			}
		} else if (chave.equals("lyceum.ly_assoc_turma_subturma.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.assocturmasubturma")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Turma associado a AssocTurmaSubturma.";
			}
		} else {
			return chave;
		}
	}

	/**************************
	 * 
	 * Valida campos nullable
	 *
	 ***********************/
	protected void validarNull(Ly_assoc_turma_subturma entidade, boolean validaIdentity) {

		// The identity id is checked only when validaIdentity is true. On insertion it may still
		// be absent, because executePrI can fill it from the procedure's output parameter.
		if (Validacoes.ehNullOuVazio(entidade.getId_turma_subturma()) && validaIdentity) {
			// Identity
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.campo.id_turma_subturma.nao.informado"));
		}
		// The checks run in column order and stop at the first failure, so only one missing field
		// is reported per call. SUBTURMA2 is not checked and may be null.
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.campo.periodo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.campo.disciplina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.campo.turma.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSubturma1())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.campo.subturma1.nao.informado"));
		}
	}

	/**************************
	 * 
	 * Valida tamanho dos campos
	 *
	 ***********************/
	protected void validarTamanhoCampos(Ly_assoc_turma_subturma entidade) {

		// Numeric fields are measured by the length of their decimal text. For example, ANO 2024
		// gives "2024" (4 characters, accepted) and 12345 gives 5 characters and is rejected. A
		// minus sign counts too, so PERIODO -10 gives "-10", which is 3 characters and over the
		// limit of 2.
		if (entidade.getId_turma_subturma() != null && entidade.getId_turma_subturma().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.id_turma_subturma.nao.permitido"));
		}
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		// String fields compare raw character counts with no trimming, so trailing spaces count
		// toward the 20-character limit.
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		if (entidade.getSubturma1() != null && entidade.getSubturma1().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.subturma1.nao.permitido"));
		}
		if (entidade.getSubturma2() != null && entidade.getSubturma2().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.tamanho.campo.subturma2.nao.permitido"));
		}

	}

	@Override
	protected void validarCampos(Ly_assoc_turma_subturma entidadeVelha, Ly_assoc_turma_subturma entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new record and lets the id be missing. Removal checks only the
		// old record, with the id required.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration both records must be complete and within size, with the id required.
			// The new record is checked first, so its faults are reported before any fault in the
			// old one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_assoc_turma_subturma entidadeVelha, Ly_assoc_turma_subturma entidadeNova, OperacaoDAO operacao) {
		// Removal fails when the old key is null or absent from the repository, so deleting an
		// unknown association raises "nao.cadastrado" rather than doing nothing.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_assoc_turma_subturma.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.assocturmasubturma.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null new key skips the lookup entirely; only a non-null key that is
			// not stored is rejected. Insertion gets no key check in this method.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_assoc_turma_subturma.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_assoc_turma_subturma.cadastro.assocturmasubturma.nao.cadastrado"));
			}
		}
	}

	/*************
	 * 
	 * Validar Foreign Key (Turma.FkAssocTurSubturTurma) na tabela Ly_assoc_turma_subturma
	 * 
	 ************/
	protected void validarForeignKeyFkAssocTurSubturTurma(Ly_assoc_turma_subturma entidadeVelha, Ly_assoc_turma_subturma entidadeNova, OperacaoDAO operacao) {
		// Only insertion and alteration consult LY_TURMA, and removal never does. SUBTURMA1 and
		// SUBTURMA2 take no part in this check.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any of the four matching fields is null, the lookup is skipped. The null check in
			// validarNull is what normally keeps this from letting an incomplete record through.
			if (entidadeNova.getPeriodo() == null || entidadeNova.getTurma() == null || entidadeNova.getAno() == null || entidadeNova.getDisciplina() == null) {
				return;
			}	
			if (operacao == OperacaoDAO.ALTERACAO) {
				// This skip is reached only when every one of the four fields equals the old
				// record. If any field changed, the check below runs.
				if  (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())
						&& entidadeNova.getTurma().equals(entidadeVelha.getTurma())
						&& entidadeNova.getAno().equals(entidadeVelha.getAno())
						&& entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) )
				return;
			}

			// Passes when at least one LY_TURMA row has the same SEMESTRE (from PERIODO), TURMA,
			// ANO and DISCIPLINA. DISTINCT 1 only tests for existence, so duplicate matching rows
			// do not matter.
			String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE "
				+ " LY_TURMA.SEMESTRE = :periodo "
				+ " AND "
				+ " LY_TURMA.TURMA = :turma "
				+ " AND "
				+ " LY_TURMA.ANO = :ano "
				+ " AND "
				+ " LY_TURMA.DISCIPLINA = :disciplina ";

			// Named parameters are bound through the map rather than spliced into the SQL text, so
			// entity values never become part of the query string.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeNova.getPeriodo());
			params.put("turma", entidadeNova.getTurma());
			params.put("ano", entidadeNova.getAno());
			params.put("disciplina", entidadeNova.getDisciplina());

			// The message key is built from the operation's lower-cased text. When that text is
			// "insercao" or "alteracao", the key matches one of the two keys in getErrorMessage;
			// otherwise the raw key becomes the message.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_assoc_turma_subturma.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turma.associado.a.assocturmasubturma"));
			}
		}
	}
	
	/**
	 * Only one foreign key is checked, so a new relation needs its own method called from here.
	 */
	@Override
	protected void validarForeignKey(Ly_assoc_turma_subturma entidadeVelha, Ly_assoc_turma_subturma entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkAssocTurSubturTurma(entidadeVelha, entidadeNova,  operacao);
	}

	/**
	 * Parameter 1 carries the procedure's error text, and parameters 2 to 8 carry the seven
	 * columns in the same order as getDefinicaoColunas. Each column is sent in and then read back
	 * out, so the procedure can rewrite the record.
	 */
	@Override
	protected String executePrI(Ly_assoc_turma_subturma entidade) {
		// Returns null with no database call when existeEP reports the procedure missing.
		if (!this.existeEP("a_APrI_LY_ASSOC_TURMA_SUBTURMA")) {
			return null;
		}
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ASSOC_TURMA_SUBTURMA(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Numbers are sent as BigDecimal with null passed through, matching the NUMERIC output
			// registration below.
			stmt.setBigDecimal(2, entidade.getId_turma_subturma() != null ? new BigDecimal(entidade.getId_turma_subturma()) : null);
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getDisciplina());
			stmt.setString(6, entidade.getTurma());
			stmt.setString(7, entidade.getSubturma1());
			stmt.setString(8, entidade.getSubturma2());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Per JDBC, getLong, getShort and getByte return 0 for SQL NULL, so a null id the
			// procedure leaves untouched comes back as 0, not null. getShort and getByte also
			// narrow the NUMERIC results, so values outside those ranges do not survive the round
			// trip.
			entidade.setId_turma_subturma(stmt.getLong(2));
			entidade.setAno(stmt.getShort(3));
			entidade.setPeriodo(stmt.getByte(4));
			entidade.setDisciplina(stmt.getString(5));
			entidade.setTurma(stmt.getString(6));
			entidade.setSubturma1(stmt.getString(7));
			entidade.setSubturma2(stmt.getString(8));
			return erro;

		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException carrying only the driver
			// message, whatever its error code; the original exception is not attached.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Same parameter layout as executePrI, but only the error text is registered as output.
	 * Whatever the procedure does to the column values is not copied back into the entity.
	 */
	@Override
	protected String executePoI(Ly_assoc_turma_subturma entidade) {
		if (!this.existeEP("a_APoI_LY_ASSOC_TURMA_SUBTURMA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ASSOC_TURMA_SUBTURMA(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_turma_subturma() != null ? new BigDecimal(entidade.getId_turma_subturma()) : null);
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getDisciplina());
			stmt.setString(6, entidade.getTurma());
			stmt.setString(7, entidade.getSubturma1());
			stmt.setString(8, entidade.getSubturma2());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * The signature takes the new record first, but the call sends the old record in positions 2
	 * to 8 and the new one in positions 9 to 15, so swapping the arguments sends both records in
	 * the wrong places.
	 */
	@Override
	protected String executePrU(Ly_assoc_turma_subturma entidadeNova, Ly_assoc_turma_subturma entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_ASSOC_TURMA_SUBTURMA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ASSOC_TURMA_SUBTURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values are input only, so the procedure can read them but cannot change the
			// caller's old entity.
			stmt.setBigDecimal(2, entidadeVelha.getId_turma_subturma() != null ? new BigDecimal(entidadeVelha.getId_turma_subturma()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(5, entidadeVelha.getDisciplina());
			stmt.setString(6, entidadeVelha.getTurma());
			stmt.setString(7, entidadeVelha.getSubturma1());
			stmt.setString(8, entidadeVelha.getSubturma2());
			stmt.setBigDecimal(9, entidadeNova.getId_turma_subturma() != null ? new BigDecimal(entidadeNova.getId_turma_subturma()) : null);
			stmt.setBigDecimal(10, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(11, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(12, entidadeNova.getDisciplina());
			stmt.setString(13, entidadeNova.getTurma());
			stmt.setString(14, entidadeNova.getSubturma1());
			stmt.setString(15, entidadeNova.getSubturma2());
			// Only the error text and the new-record positions 9 to 15 are outputs, and those are
			// read back into entidadeNova below.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The same JDBC rule applies here, so a NULL numeric output becomes 0 in entidadeNova.
			entidadeNova.setId_turma_subturma(stmt.getLong(9));
			entidadeNova.setAno(stmt.getShort(10));
			entidadeNova.setPeriodo(stmt.getByte(11));
			entidadeNova.setDisciplina(stmt.getString(12));
			entidadeNova.setTurma(stmt.getString(13));
			entidadeNova.setSubturma1(stmt.getString(14));
			entidadeNova.setSubturma2(stmt.getString(15));
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Sends the same 15 values as executePrU, but reads back only the error text, so entidadeNova
	 * is left unchanged.
	 */
	@Override
	protected String executePoU(Ly_assoc_turma_subturma entidadeNova, Ly_assoc_turma_subturma entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_ASSOC_TURMA_SUBTURMA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ASSOC_TURMA_SUBTURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_turma_subturma() != null ? new BigDecimal(entidadeVelha.getId_turma_subturma()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(5, entidadeVelha.getDisciplina());
			stmt.setString(6, entidadeVelha.getTurma());
			stmt.setString(7, entidadeVelha.getSubturma1());
			stmt.setString(8, entidadeVelha.getSubturma2());
			stmt.setBigDecimal(9, entidadeNova.getId_turma_subturma() != null ? new BigDecimal(entidadeNova.getId_turma_subturma()) : null);
			stmt.setBigDecimal(10, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(11, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(12, entidadeNova.getDisciplina());
			stmt.setString(13, entidadeNova.getTurma());
			stmt.setString(14, entidadeNova.getSubturma1());
			stmt.setString(15, entidadeNova.getSubturma2());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Uses the same eight-parameter layout and read-back as executePrI, applied to the record
	 * being removed. The procedure can therefore change the entity the caller holds before
	 * removal, including turning null numeric fields into 0.
	 */
	@Override
	protected String executePrD(Ly_assoc_turma_subturma entidade) {
		if (!this.existeEP("a_APrD_LY_ASSOC_TURMA_SUBTURMA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ASSOC_TURMA_SUBTURMA(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_turma_subturma() != null ? new BigDecimal(entidade.getId_turma_subturma()) : null);
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getDisciplina());
			stmt.setString(6, entidade.getTurma());
			stmt.setString(7, entidade.getSubturma1());
			stmt.setString(8, entidade.getSubturma2());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setId_turma_subturma(stmt.getLong(2));
			entidade.setAno(stmt.getShort(3));
			entidade.setPeriodo(stmt.getByte(4));
			entidade.setDisciplina(stmt.getString(5));
			entidade.setTurma(stmt.getString(6));
			entidade.setSubturma1(stmt.getString(7));
			entidade.setSubturma2(stmt.getString(8));
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Same call shape as executePoI for the removed record; only the error text returns, and the
	 * entity is not modified.
	 */
	@Override
	protected String executePoD(Ly_assoc_turma_subturma entidade) {
		if (!this.existeEP("a_APoD_LY_ASSOC_TURMA_SUBTURMA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ASSOC_TURMA_SUBTURMA(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_turma_subturma() != null ? new BigDecimal(entidade.getId_turma_subturma()) : null);
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getDisciplina());
			stmt.setString(6, entidade.getTurma());
			stmt.setString(7, entidade.getSubturma1());
			stmt.setString(8, entidade.getSubturma2());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


}
